/*
 * Signs an employee in with mobile number and password. The button first runs CheckValidation, and
 * only when both fields are filled does userLogin check the connection and post the credentials
 * asynchronously. A reply with status "Success" stores the returned mobile number in preferences,
 * opens MainActivity and closes this screen; any other status shows the server's message, and a
 * transport failure shows its error text.
 */
package com.seldevex.mypayslip.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.seldevex.mypayslip.R;
import com.seldevex.mypayslip.classes.AndyUtils;
import com.seldevex.mypayslip.classes.ServiceGenerator;
import com.seldevex.mypayslip.interfaces.AddProductsClient;
import com.seldevex.mypayslip.model.LoginModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sign-in: on success the employee's mobile number is stored under "SP" "mobileNo", which every
 * other screen reads, and the home screen opens.
 */
public class LoginActivity extends AppCompatActivity {
    private EditText etx_mobile_no, etx_password;
    private Button btn_login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        etx_mobile_no = findViewById(R.id.etx_mobile_no);
        etx_password = findViewById(R.id.etx_password);
        btn_login = findViewById(R.id.btn_login);

        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckValidation()) {
                    userLogin();
                }
            }
        });
    }

    /**
     * Checks the fields in order, mobile number first, so only the first empty one is flagged;
     * text of only spaces counts as filled because TextUtils.isEmpty tests length alone.
     */
    private boolean CheckValidation() {
        if (TextUtils.isEmpty(etx_mobile_no.getText().toString())) {

            etx_mobile_no.setError("Enter Mobile Number");
            Toast.makeText(this, "Enter Mobile Number", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(etx_password.getText().toString())) {

            etx_password.setError("Enter Password");
            Toast.makeText(this, "Enter Password", Toast.LENGTH_SHORT).show();
            return false;
        } else {

            return true;
        }
    }

    private void userLogin() {
        if (!AndyUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, "Internet is required!", Toast.LENGTH_SHORT).show();
            return;
        }
        final ProgressDialog mDialog = new ProgressDialog(this);
        mDialog.setMessage("Please wait...");
        mDialog.show();
        AddProductsClient client = ServiceGenerator.createService(AddProductsClient.class);
        // The raw field text is sent, without trimming.
        Call<LoginModel> call = client.userLogin(etx_mobile_no.getText().toString(), etx_password.getText().toString());
        call.enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                // Skips all dialog and view work if the user left before the reply came.
                if (isDestroyed()) {
                    return;
                }
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                LoginModel loginModel = response.body();
                // A null body, from a non-2xx reply or an empty body, leaves the screen as it is
                // and shows no message.
                if (loginModel == null) {
                    return;
                }
                // The constant is the receiver, so a null status falls to the else branch instead
                // of throwing.
                if ("Success".equalsIgnoreCase(loginModel.getStatus())) {
                    SharedPreferences.Editor editor = getSharedPreferences("SP", MODE_PRIVATE).edit();
                    editor.putString("mobileNo", loginModel.getData().getMobileNo());
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, so the screens opened next already see the number.
                    editor.apply();
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    // Finishing removes sign-in from the back stack, so Back from the home screen
                    // does not return here.
                    finish();
                } else {
                    Toast.makeText(LoginActivity.this, loginModel.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LoginModel> call, Throwable t) {
                if (!isDestroyed() && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                Log.e("Login error:", String.valueOf(t.getMessage()));
                Toast.makeText(LoginActivity.this, "error" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
