/*
 * Shows the detail of one pay slip. onCreate binds six text views and then requests the slip whose
 * id came in the starting intent; the reply is a list, and only its first element is shown, with
 * month and year joined on one line. No preferences are read here: the id alone selects the slip.
 * While the request runs a progress dialog covers the screen.
 */
package com.seldevex.mypayslip.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.util.CollectionUtils;
import com.seldevex.mypayslip.R;
import com.seldevex.mypayslip.classes.AndyUtils;
import com.seldevex.mypayslip.classes.ServiceGenerator;
import com.seldevex.mypayslip.interfaces.GetProductsByIdClient;
import com.seldevex.mypayslip.model.PaySlipInDetailsModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows one pay slip, given by its id in the extra "id".
 */
public class PaySlipInDetailsActivity extends AppCompatActivity {
    /**
     * Bound in onCreate before the request is sent, so the callback can fill them.
     */
    private TextView txt_month_year_details, txt_employee_name_details, txt_designation_details,
            txt_gross_earning_details, txt_total_deduction_details, txt_net_pay_details;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_slip_in_details);
        if (getSupportActionBar() != null) {
            ActionBar actionBar = getSupportActionBar();
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Pay Slip Details");
        }

        txt_month_year_details = findViewById(R.id.txt_month_year_details);
        txt_employee_name_details = findViewById(R.id.txt_employee_name_details);
        txt_designation_details = findViewById(R.id.txt_designation_details);
        txt_gross_earning_details = findViewById(R.id.txt_gross_earning_details);
        txt_total_deduction_details = findViewById(R.id.txt_total_deduction_details);
        txt_net_pay_details = findViewById(R.id.txt_net_pay_details);

        // A missing "id" extra gives null, which is passed on to the request as is.
        getPaySlipDetails(getIntent().getStringExtra("id"));
    }

    public void getPaySlipDetails(String id) {
        if (!AndyUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, "Internet is required!", Toast.LENGTH_SHORT).show();
            return;
        }
        final ProgressDialog mDialog = new ProgressDialog(this);
        mDialog.setMessage("Please wait...");
        mDialog.show();
        GetProductsByIdClient client = ServiceGenerator.createService(GetProductsByIdClient.class);
        Call<ArrayList<PaySlipInDetailsModel>> call = client.getPaySlipinDetails(id);
        call.enqueue(new Callback<ArrayList<PaySlipInDetailsModel>>() {
            @Override
            public void onResponse(Call<ArrayList<PaySlipInDetailsModel>> call, Response<ArrayList<PaySlipInDetailsModel>> response) {
                // A late reply for a closed screen is dropped before any view is touched.
                if (isDestroyed()) {
                    return;
                }
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                ArrayList<PaySlipInDetailsModel> details = response.body();
                // CollectionUtils.isEmpty is true for a null list and for an empty one, so a
                // failed or empty reply leaves the layout text in place.
                if (!CollectionUtils.isEmpty(details)) {
                    // Only the first entry is used; any further entries in the list are ignored.
                    PaySlipInDetailsModel model = details.get(0);
                    // Month and year are joined with a space; for month "April" and year "2021"
                    // the line reads "April 2021".
                    txt_month_year_details.setText(model.getMonth() + " " + model.getYear());
                    txt_employee_name_details.setText(model.getEmployeeName());
                    txt_designation_details.setText(model.getDesignation());
                    // Amounts arrive as strings and are shown exactly as sent, with no formatting
                    // or arithmetic.
                    txt_gross_earning_details.setText(model.getGrossPayment());
                    txt_total_deduction_details.setText(model.getTotalDeduction());
                    txt_net_pay_details.setText(model.getNetPay());
                }
            }

            @Override
            public void onFailure(Call<ArrayList<PaySlipInDetailsModel>> call, Throwable t) {
                // On failure the dialog closes if the screen still exists, and the error is only
                // logged.
                if (!isDestroyed() && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                Log.d("PaySlipInDetails", "onFailure: " + t.getMessage());
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up is treated as Back, returning to the screen that opened this one.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
