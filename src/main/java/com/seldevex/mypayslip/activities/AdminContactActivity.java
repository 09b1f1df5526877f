/*
 * Looks up the admin for the employee whose mobile number sign-in stored under "SP" "mobileNo",
 * and fills three text views with the reply. onCreate binds the views before calling
 * getAdminDetails, so the asynchronous reply finds them set. A modal progress dialog covers the
 * screen from request to reply or failure, and the Up button returns to the previous screen.
 */
package com.seldevex.mypayslip.activities;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.seldevex.mypayslip.R;
import com.seldevex.mypayslip.classes.AndyUtils;
import com.seldevex.mypayslip.classes.ServiceGenerator;
import com.seldevex.mypayslip.interfaces.AddProductsClient;
import com.seldevex.mypayslip.model.AdminDetailsModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows how to reach the signed-in employee's admin.
 */
public class AdminContactActivity extends AppCompatActivity {
    /**
     * Bound in onCreate; written only from the Retrofit callback, which Retrofit runs on the main
     * thread on Android.
     */
    private TextView txt_admin_name, txt_admin_mobile, txt_admin_email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_contact);
        if (getSupportActionBar() != null) {
            ActionBar actionBar = getSupportActionBar();
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Contact Your Admin");
        }

        txt_admin_name = findViewById(R.id.txt_admin_name);
        txt_admin_mobile = findViewById(R.id.txt_admin_mobile);
        txt_admin_email = findViewById(R.id.txt_admin_email);

        getAdminDetails();
    }

    public void getAdminDetails() {
        // With no connection the screen keeps its layout text and no dialog is shown; nothing
        // retries later.
        if (!AndyUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, "Internet is required!", Toast.LENGTH_SHORT).show();
            return;
        }
        final ProgressDialog mDialog = new ProgressDialog(this);
        mDialog.setMessage("Please wait...");
        mDialog.show();
        SharedPreferences prefs = getSharedPreferences("SP", MODE_PRIVATE);
        AddProductsClient client = ServiceGenerator.createService(AddProductsClient.class);
        // If nobody has signed in, the stored number is missing and the lookup key passed here is
        // null.
        Call<AdminDetailsModel> call = client.getAdminDetails(prefs.getString("mobileNo", null));
        call.enqueue(new Callback<AdminDetailsModel>() {
            @Override
            public void onResponse(Call<AdminDetailsModel> call, Response<AdminDetailsModel> response) {
                // A reply can arrive after the user has left; the dialog and views of a destroyed
                // activity are then left alone.
                if (isDestroyed()) {
                    return;
                }
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                // body() is null for a non-2xx reply or an empty body, in which case the three
                // fields keep their layout text.
                AdminDetailsModel admin = response.body();
                if (admin != null) {
                    txt_admin_name.setText(admin.getName());
                    txt_admin_mobile.setText(admin.getMobileNo());
                    txt_admin_email.setText(admin.getEmail());
                }
            }

            @Override
            public void onFailure(Call<AdminDetailsModel> call, Throwable t) {
                // Failures are only logged; the user sees the dialog close and the fields
                // unchanged.
                if (!isDestroyed() && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                Log.d("AdminContact", "onFailure: " + t.getMessage());
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
