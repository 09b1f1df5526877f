/*
 * Lists the signed-in employee's pay slips for one financial year. The spinner is filled from the
 * year_arrays resource; each selection, including the initial one the spinner reports once laid
 * out, cuts a four-character year out of the entry and calls getPaySlipList. That method sends the
 * stored mobile number and the year, and each reply replaces the list's adapter with a new
 * PaySlipAdapter over the returned slips. A progress dialog spans each request, and Up goes back.
 */
package com.seldevex.mypayslip.activities;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldevex.mypayslip.R;
import com.seldevex.mypayslip.adapter.PaySlipAdapter;
import com.seldevex.mypayslip.classes.AndyUtils;
import com.seldevex.mypayslip.classes.ServiceGenerator;
import com.seldevex.mypayslip.interfaces.GetProductsByIdClient;
import com.seldevex.mypayslip.model.PaySlipModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the pay slips of the selected financial year; "view more" opens one in detail.
 */
public class PaySlipActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    private Spinner spinner_select_year_pay_slip;
    private RecyclerView recycleview_pay_slip;
    private PaySlipAdapter paySlipAdapter;
    /**
     * Set in onItemSelected just before getPaySlipList reads it; null until the spinner reports a
     * selection.
     */
    String selectedYear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_slip);
        if (getSupportActionBar() != null) {
            ActionBar actionBar = getSupportActionBar();
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Pay Slips");
        }

        recycleview_pay_slip = findViewById(R.id.recycleview_pay_slip);
        recycleview_pay_slip.setLayoutManager(new LinearLayoutManager(this));

        spinner_select_year_pay_slip = findViewById(R.id.spinner_select_year_pay_slip);
        spinner_select_year_pay_slip.setOnItemSelectedListener(this);
        String[] yearSelectionArray = getResources().getStringArray(R.array.year_arrays);
        ArrayAdapter<String> yearselectionArrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, yearSelectionArray);
        yearselectionArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_select_year_pay_slip.setAdapter(yearselectionArrayAdapter);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Takes the characters at indices 6 to 9 of the entry text; every year_arrays entry needs
        // at least 10 characters, or substring throws StringIndexOutOfBoundsException.
        selectedYear = parent.getItemAtPosition(position).toString().substring(6, 10); // first year
        // Each new selection starts a fresh request with its own progress dialog.
        getPaySlipList();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    public void getPaySlipList() {
        // Offline, the list keeps whatever adapter an earlier reply set, which may belong to
        // another year.
        if (!AndyUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, "Internet is required!", Toast.LENGTH_SHORT).show();
            return;
        }
        final ProgressDialog mDialog = new ProgressDialog(this);
        mDialog.setMessage("Please wait...");
        mDialog.show();
        SharedPreferences prefs = getSharedPreferences("SP", MODE_PRIVATE);
        GetProductsByIdClient client = ServiceGenerator.createService(GetProductsByIdClient.class);
        Call<ArrayList<PaySlipModel>> call = client.getPaySlip(prefs.getString("mobileNo", null), selectedYear);
        call.enqueue(new Callback<ArrayList<PaySlipModel>>() {
            @Override
            public void onResponse(Call<ArrayList<PaySlipModel>> call, Response<ArrayList<PaySlipModel>> response) {
                // Stops before touching the dialog or views once the activity is gone.
                if (isDestroyed()) {
                    return;
                }
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                // A new adapter per reply means the list shows only this reply's slips; body() is
                // null for a non-2xx reply and is handed to the adapter as is.
                paySlipAdapter = new PaySlipAdapter(PaySlipActivity.this, response.body());
                // The adapter opens the details screen itself once a listener is set.
                paySlipAdapter.setOnItemClickListener(new PaySlipAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                    }
                });
                // Setting the adapter swaps out the previous year's rows in one step.
                recycleview_pay_slip.setAdapter(paySlipAdapter);
            }

            @Override
            public void onFailure(Call<ArrayList<PaySlipModel>> call, Throwable t) {
                // Failures are only logged; the list keeps its previous rows.
                if (!isDestroyed() && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                Log.d("PaySlip", "onFailure: " + t.getMessage());
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up is handled as Back, returning to the screen that started this one.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
