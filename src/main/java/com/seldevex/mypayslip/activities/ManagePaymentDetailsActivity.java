/*
 * Shows which months of a March-to-February payroll year hold a payslip for the mobile number
 * stored in the "SP" preferences, and opens the right screen when a month is tapped. Picking a
 * year in the spinner stores its start and end years and calls getPaylist. getPaylist fetches that
 * year's payslips over Retrofit. On reply it resets every month button and model, stores each
 * returned payslip in its month's field and colours the button by the payslip's admin id. A month
 * tap passes the stored model to genIntent, which chooses between editing, viewing or creating a
 * payslip. The month fields are shared between the network callback and the click handler, so a
 * tap before the first reply treats every month as having no payslip.
 */
package com.seldevex.mypayslip.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.util.CollectionUtils;
import com.seldevex.mypayslip.R;
import com.seldevex.mypayslip.classes.AndyUtils;
import com.seldevex.mypayslip.classes.QuickHelp;
import com.seldevex.mypayslip.classes.Url;
import com.seldevex.mypayslip.interfaces.GetProductsByIdClient;
import com.seldevex.mypayslip.model.PaySlipModel;

import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The activity is the listener for both the year spinner and the twelve month buttons, so all of
 * those events arrive at onItemSelected and onClick here.
 */
public class ManagePaymentDetailsActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    /**
     * The twelve month buttons share the onClick below; btn_contact_your_admin gets its own
     * listener, which opens AdminContactActivity.
     */
    public Button btn_march, btn_april, btn_may, btn_june, btn_july, btn_august, btn_september, btn_october, btn_november, btn_december, btn_january, btn_february, btn_contact_your_admin;
    public Spinner spinner_select_year_manage_payment_own;
    RelativeLayout adView_manage_payment;
    /**
     * There is one model per month of the selected year, null when the last handled reply had no
     * payslip for that month. latestPaySlipModel is the first row of the last non-empty reply and
     * prefills a new payslip.
     */
    PaySlipModel latestPaySlipModel, marPaySlipModel, aprPaySlipModel, mayPaySlipModel, junPaySlipModel, julyPaySlipModel, augPaySlipModel, septPaySlipModel, octPaySlipModel, novPaySlipModel, decPaySlipModel, janPaySlipModel, febPaySlipModel;
    /**
     * selectedYear is the year used for March to December and the request; nextSelectedYear is
     * used for January and February. Both are cut from the spinner text.
     */
    String selectedYear, nextSelectedYear, activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_payment_details);
        if (getSupportActionBar() != null) {
            ActionBar actionBar = getSupportActionBar();
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Manage Your Payment Details");
        }

        btn_contact_your_admin = findViewById(R.id.btn_contact_your_admin);
        adView_manage_payment = findViewById(R.id.adView_manage_payment);
        QuickHelp.setAds(this, adView_manage_payment);

        btn_contact_your_admin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ManagePaymentDetailsActivity.this, AdminContactActivity.class));
            }
        });

        spinner_select_year_manage_payment_own = findViewById(R.id.spinner_select_year_manage_payment_own);
        btn_march = findViewById(R.id.btn_march);
        btn_april = findViewById(R.id.btn_april);
        btn_may = findViewById(R.id.btn_may);
        btn_june = findViewById(R.id.btn_june);
        btn_july = findViewById(R.id.btn_july);
        btn_august = findViewById(R.id.btn_august);
        btn_september = findViewById(R.id.btn_september);
        btn_october = findViewById(R.id.btn_october);
        btn_november = findViewById(R.id.btn_november);
        btn_december = findViewById(R.id.btn_december);
        btn_january = findViewById(R.id.btn_january);
        btn_february = findViewById(R.id.btn_february);

        // The spinner reports its initial selection once laid out, so the first listed year loads
        // without a tap.
        spinner_select_year_manage_payment_own.setOnItemSelectedListener(this);
        String[] yearSelectionArray = getResources().getStringArray(R.array.year_arrays);
        ArrayAdapter<String> yearselectionArrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, yearSelectionArray);
        yearselectionArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_select_year_manage_payment_own.setAdapter(yearselectionArrayAdapter);

        btn_march.setOnClickListener(this);
        btn_april.setOnClickListener(this);
        btn_may.setOnClickListener(this);
        btn_june.setOnClickListener(this);
        btn_july.setOnClickListener(this);
        btn_august.setOnClickListener(this);
        btn_september.setOnClickListener(this);
        btn_october.setOnClickListener(this);
        btn_november.setOnClickListener(this);
        btn_december.setOnClickListener(this);
        btn_january.setOnClickListener(this);
        btn_february.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // March to December pass selectedYear and January and February pass nextSelectedYear, so
        // one spinner entry covers March of its first year to February of the next. Every month
        // also hands over latestPaySlipModel for prefilling an empty month.
        switch (v.getId()) {
            case R.id.btn_march:
                genIntent(marPaySlipModel, latestPaySlipModel, "March", selectedYear);
                break;
            case R.id.btn_april:
                genIntent(aprPaySlipModel, latestPaySlipModel, "April", selectedYear);
                break;
            case R.id.btn_may:
                genIntent(mayPaySlipModel, latestPaySlipModel, "May", selectedYear);
                break;
            case R.id.btn_june:
                genIntent(junPaySlipModel, latestPaySlipModel, "June", selectedYear);
                break;
            case R.id.btn_july:
                genIntent(julyPaySlipModel, latestPaySlipModel, "July", selectedYear);
                break;
            case R.id.btn_august:
                genIntent(augPaySlipModel, latestPaySlipModel, "August", selectedYear);
                break;
            case R.id.btn_september:
                genIntent(septPaySlipModel, latestPaySlipModel, "September", selectedYear);
                break;
            case R.id.btn_october:
                genIntent(octPaySlipModel, latestPaySlipModel, "October", selectedYear);
                break;
            case R.id.btn_november:
                genIntent(novPaySlipModel, latestPaySlipModel, "November", selectedYear);
                break;
            case R.id.btn_december:
                genIntent(decPaySlipModel, latestPaySlipModel, "December", selectedYear);
                break;
            case R.id.btn_january:
                genIntent(janPaySlipModel, latestPaySlipModel, "January", nextSelectedYear);
                break;
            case R.id.btn_february:
                genIntent(febPaySlipModel, latestPaySlipModel, "February", nextSelectedYear);
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow goes through onBackPressed, so it also returns to MainActivity instead
            // of finishing.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back goes home: the main screen already under this one is brought back and every
        // screen above it closes.
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        spinner_select_year_manage_payment_own.setOnItemSelectedListener(this);
        // Each spinner entry must hold a four-digit year at indexes 6 to 9 and another at 23 to
        // 26. An entry shorter than 27 characters makes substring throw
        // StringIndexOutOfBoundsException.
        selectedYear = parent.getItemAtPosition(position).toString().substring(6, 10); // first year
        nextSelectedYear = parent.getItemAtPosition(position).toString().substring(23, 27); // next year
        // getPaylist reads selectedYear, so both year fields are set before it runs.
        getPaylist();

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    public void getPaylist() {
        // Without a network only a toast shows; the buttons and models keep whatever the last
        // handled reply left.
        if (!AndyUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, "Internet is required!", Toast.LENGTH_SHORT).show();
        } else {

            // Each call shows its own dialog, held final so that call's callback dismisses exactly
            // this one.
            final ProgressDialog mDialog = new ProgressDialog(this);
            mDialog.setMessage("Please wait...");
            mDialog.show();
            SharedPreferences prefs = getSharedPreferences("SP", MODE_PRIVATE);
            // Bodies carry the mobile number and salary data, so only a debuggable build logs them.
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor()
                    .setLevel((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0
                            ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

            // A fresh OkHttp client and Retrofit instance are built for every request, with the
            // logging interceptor set up above.
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(interceptor)
                    .build();

            Retrofit retrofit = new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(Url.BASE_URL)
                    .client(client)
                    .build();

            GetProductsByIdClient getProductsClient = retrofit.create(GetProductsByIdClient.class);

            // The year is captured when the request is sent so that the reply can be checked
            // against the selection current when it arrives. Example: pick year A, then B before A
            // answers; A's reply closes A's dialog, sees selectedYear is B and returns, and B's
            // reply fills the buttons.
            final String requestedYear = selectedYear;
            Call<ArrayList<PaySlipModel>> call = getProductsClient.getPaySlip(prefs.getString("mobileNo", null), requestedYear);

            call.enqueue(new Callback<ArrayList<PaySlipModel>>() {
                @Override
                public void onResponse(Call<ArrayList<PaySlipModel>> call, Response<ArrayList<PaySlipModel>> response) {
                    // Once the activity is destroyed the reply is ignored, so neither the dialog
                    // nor the buttons are touched.
                    if (isDestroyed()) {
                        return;
                    }
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    // A reply for a year that is no longer selected is dropped.
                    if (!requestedYear.equals(selectedYear)) {
                        return;
                    }

                    // Every button is first set to not-available, so a month missing from this
                    // reply does not keep the previous year's colour.
                    btn_march.setBackgroundResource(R.drawable.oval_shape_btn_data_not_available);
                    btn_april.setBackgroundResource(R.drawable.oval_shape_btn_data_not_available);
                    btn_may.setBackgroundResource(R.drawable.oval_shape_btn_data_not_available);
                    btn_june.setBackgroundResource(R.drawable.oval_shape_btn_data_not_available);
                    btn_july.setBackgroundResource(R.drawable.oval_shape_btn_data_not_available);
                    btn_august.setBackgroundResource(R.drawable.oval_shape_btn_data_not_available);
                    btn_september.setBackgroundResource(R.drawable.oval_shape_btn_data_not_available);
                    btn_october.setBackgroundResource(R.drawable.oval_shape_btn_data_not_available);
                    btn_november.setBackgroundResource(R.drawable.oval_shape_btn_data_not_available);
                    btn_december.setBackgroundResource(R.drawable.oval_shape_btn_data_not_available);
                    btn_january.setBackgroundResource(R.drawable.oval_shape_btn_data_not_available);
                    btn_february.setBackgroundResource(R.drawable.oval_shape_btn_data_not_available);
                    // Forget the previously selected year's payslips
                    marPaySlipModel = aprPaySlipModel = mayPaySlipModel = junPaySlipModel = julyPaySlipModel = augPaySlipModel = septPaySlipModel = octPaySlipModel = novPaySlipModel = decPaySlipModel = janPaySlipModel = febPaySlipModel = null;

                    // For an error status Retrofit gives a null body. CollectionUtils.isEmpty
                    // treats that like an empty list, so all months stay not-available.
                    ArrayList<PaySlipModel> productsources = response.body();

                    if (!CollectionUtils.isEmpty(productsources)) {
                        // The server's first row becomes the template for months without a
                        // payslip. An empty or failed reply leaves the earlier latestPaySlipModel
                        // in place.
                        latestPaySlipModel = productsources.get(0);
                        for (PaySlipModel model : productsources) {
                            // Month names are matched case-insensitively in full or three-letter
                            // form, e.g. "Sep" and "SEPTEMBER" both land in septPaySlipModel.
                            // Unknown names are skipped, and a later row for the same month
                            // replaces the earlier model and recolours the button.
                            switch (model.getMonth().toLowerCase()) {
                                case "march":
                                case "mar":
                                    marPaySlipModel = model;
                                    setBtnColor(marPaySlipModel.getAdmin_id(), btn_march);
                                    break;

                                case "april":
                                case "apr":
                                    aprPaySlipModel = model;
                                    setBtnColor(aprPaySlipModel.getAdmin_id(), btn_april);
                                    break;

                                case "may":
                                    mayPaySlipModel = model;
                                    setBtnColor(mayPaySlipModel.getAdmin_id(), btn_may);
                                    break;

                                case "jun":
                                case "june":
                                    junPaySlipModel = model;
                                    setBtnColor(junPaySlipModel.getAdmin_id(), btn_june);
                                    break;

                                case "july":
                                case "jul":
                                    julyPaySlipModel = model;
                                    setBtnColor(julyPaySlipModel.getAdmin_id(), btn_july);
                                    break;

                                case "aug":
                                case "august":
                                    augPaySlipModel = model;
                                    setBtnColor(augPaySlipModel.getAdmin_id(), btn_august);
                                    break;

                                case "sep":
                                case "september":
                                    septPaySlipModel = model;
                                    setBtnColor(septPaySlipModel.getAdmin_id(), btn_september);
                                    break;

                                case "oct":
                                case "october":
                                    octPaySlipModel = model;
                                    setBtnColor(octPaySlipModel.getAdmin_id(), btn_october);
                                    break;

                                case "nov":
                                case "november":
                                    novPaySlipModel = model;
                                    setBtnColor(novPaySlipModel.getAdmin_id(), btn_november);
                                    break;

                                case "dec":
                                case "december":
                                    decPaySlipModel = model;
                                    setBtnColor(decPaySlipModel.getAdmin_id(), btn_december);
                                    break;

                                case "jan":
                                case "january":
                                    janPaySlipModel = model;
                                    setBtnColor(janPaySlipModel.getAdmin_id(), btn_january);
                                    break;

                                case "feb":
                                case "february":
                                    febPaySlipModel = model;
                                    setBtnColor(febPaySlipModel.getAdmin_id(), btn_february);
                                    break;
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ArrayList<PaySlipModel>> call, Throwable t) {
                    // A transport failure only closes the dialog and logs the message; the buttons
                    // and models keep their earlier state, and no year check is made.
                    if (!isDestroyed() && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    Log.d("ProductByCat", "onFailure: " + t.getMessage());
                }
            });
        }
    }

    /**
     * Opens one of three screens for a month. An existing row with admin id 0 opens
     * GeneratePayslipActivity in Update mode with that row. A row with any other admin id opens
     * PaySlipInDetailsActivity by the row's id. No row opens GeneratePayslipActivity in Save mode,
     * prefilled with latestPaySlipModel, which is null until a non-empty reply has arrived.
     */
    public void genIntent(PaySlipModel currentPaySlipModel, PaySlipModel latestPaySlipModel, String currentactivity, String year) {
        if (currentPaySlipModel != null) {
            // The admin id arrives as a string and must parse as an integer.
            int admin_id = Integer.parseInt(currentPaySlipModel.getAdmin_id());
            if (admin_id == 0) {
                Intent i = new Intent(getApplicationContext(), GeneratePayslipActivity.class);
                Bundle bundle = new Bundle();
                // The form receives the model under "data", the month name under "activity", the
                // year under "year" and its button label under "btn_txt".
                bundle.putParcelable("data", currentPaySlipModel);
                i.putExtras(bundle);
                i.putExtra("activity", currentactivity);
                i.putExtra("year", year);
                i.putExtra("btn_txt", "Update");
                startActivity(i);
                Toast.makeText(this, "update", Toast.LENGTH_SHORT).show();
            } else {
                Intent i = new Intent(getApplicationContext(), PaySlipInDetailsActivity.class);
                i.putExtra("id", currentPaySlipModel.getId());
                startActivity(i);
            }
        }
        else {
            // Save mode hands over the latest row instead of a month row, so the form starts from
            // the most recent payslip's values.
            Intent i = new Intent(getApplicationContext(), GeneratePayslipActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", latestPaySlipModel);
            i.putExtras(bundle);
            i.putExtra("activity", currentactivity);
            i.putExtra("year", year);
            i.putExtra("btn_txt", "Save");
            startActivity(i);
            // Data is null
        }
    }

    /**
     * Applies the same admin-id rule as genIntent. A value of 0 gets the update drawable, matching
     * the Update form, and any other value gets the available drawable, matching the details
     * screen, so a button's colour and its tap action agree.
     */
    private void setBtnColor(String admin_id, Button button) {
        int admin_id_int = Integer.parseInt(admin_id);
        if (admin_id_int == 0) {
            button.setBackgroundResource(R.drawable.oval_shape_btn_data_update);
        } else {
            button.setBackgroundResource(R.drawable.oval_shape_btn_data_available);
        }
    }
}
