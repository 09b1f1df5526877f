/*
 * Builds a salary income tax estimate under two slab schedules from monthly salary records. The
 * records are fetched from a web service for the user's mobile number and a chosen year. A fetch
 * fills the form with totals projected to a full year. After that, every edit flows through a
 * chain of text-change listeners: input fields feed summing methods, whose results land in
 * computed fields whose own listeners trigger the next step. The first schedule subtracts
 * exemptions, capped 80C savings and other deductions before calculateTax, while the second taxes
 * total income directly through calculatenewTax; both end with a rebate when tax is at most 12500,
 * a 4% cess and a final payable figure.
 */
package com.seldevex.mypayslip.activities;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.util.CollectionUtils;
import com.seldevex.mypayslip.R;
import com.seldevex.mypayslip.classes.AndyUtils;
import com.seldevex.mypayslip.classes.QuickHelp;
import com.seldevex.mypayslip.classes.ServiceGenerator;
import com.seldevex.mypayslip.classes.TextChangedListener;
import com.seldevex.mypayslip.interfaces.AddProductsClient;
import com.seldevex.mypayslip.model.IncomeTaxModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as both the screen and the year spinner's selection listener. All calculation state lives
 * in the view fields, so each computed EditText is the output of one step and the input of the
 * next.
 */
public class TaxCalculatorActivity extends AppCompatActivity  implements AdapterView.OnItemSelectedListener  {

 AdView mAdView;
 AdRequest adRequest;
 ProgressDialog progressDialog;
 private LinearLayout ll_tax_calculator;
 /**
  * Mixes user inputs with computed results. Computed fields such as total income, taxable income,
  * tax, rebate, cess and payable are still EditTexts, and their text-change listeners carry a
  * change on to the next calculation. Typing into any of them by hand therefore recomputes
  * everything after it.
  */
 private EditText txt_name_tax_calculator,txt_hra_tax_calculator,txt_pf_gpf_dcps_tax_calculator,
         txt_grp_insurance_tax_calculator,txt_education_expenses_tax_calculator,txt_repayment_of_housing_loan_tax_calculator,
         txt_sukanya_samriddhi_tax_calculator,txt_deduction_u_s_80c_tax_calculator,txt_nps_deduction_80ccd_tax_calculator,
         txt_health_insu_80d_tax_calculator,txt_interest_on_loan_tax_calculator,txt_deduction_under_tax_calculator,
         txt_total_income_tax_calculator,txt_total_dedu_uder_10_16_tax_calculator,txt_other_deduction_tax_calculator,
         total_of_misc_deductio,txt_taxable_income_tax_calculator,txt_tax_o_total_income_tax_calculator,
         txt_rebate_under_87a_tax_calculator,txt_tax_payable_tax_calculator,txt_education_cess_tax_calculator,
         txt_total_tax_payable_tax_calculator,txt_Dob_tax_calculator,txt_moile_numer_tax_calculator,
         txt_a_y_tax_calculator,txt_pan_tax_calculator,txt_adhar_number_tax_calculator,txt_due_date_tax_calculator,editText,
         txt_gross_salary_tax_calculator,txt_income_other_source_tax_calculator,txt_stadard_deduction_tax_calculator,txt_tax_on_employment_tax_calculator,txt_life_isu_premia_tax_calculator,txt_insurance_tax_calculator,
         txt_newregime_taxable_income_tax_calculator,txt_newregime_tax_o_total_income_tax_calculator,txt_newregime_rebate_under_87a_tax_calculator,txt_newregime_tax_payable_tax_calculator,txt_newregime_education_cess_tax_calculator,
         txt_newregime_total_tax_payable_tax_calculator;
 public static int REQUEST_PERMISSIONS = 1;
 boolean boolean_permission;
Bitmap bitmap;
boolean boolean_save;

    private File filePath;
    private static final int PERMISSION_REQUEST_CODE = 1;
    private String directory;
    private Spinner spinner_select_year_tax_calculator;
    private File pdfFile;
    /**
     * selectedYear holds four characters taken from the chosen spinner item by onItemSelected.
     * getIncomeTaxCal sends it only once the spinner has a selection, and compares it with the
     * year a reply was requested for.
     */
    private String selectedYear="2020",file;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tax_calculator);

        //toolbar
        if (getSupportActionBar() != null) {
            ActionBar actionBar = getSupportActionBar();
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Tax calculator");// set the top title
        }

        // Paired with QuickHelp.showFBAds, which onBackPressed calls.
        QuickHelp.loadFBAds(this);

        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        txt_name_tax_calculator=findViewById(R.id.txt_name_tax_calculator);
        txt_Dob_tax_calculator=findViewById(R.id.txt_Dob_tax_calculator);
        txt_moile_numer_tax_calculator=findViewById(R.id.txt_moile_numer_tax_calculator);
        txt_a_y_tax_calculator=findViewById(R.id.txt_a_y_tax_calculator);
        txt_pan_tax_calculator=findViewById(R.id.txt_pan_tax_calculator);
        txt_adhar_number_tax_calculator=findViewById(R.id.txt_adhar_number_tax_calculator);
        txt_due_date_tax_calculator=findViewById(R.id.txt_due_date_tax_calculator);

        txt_gross_salary_tax_calculator=findViewById(R.id.txt_gross_salary_tax_calculator);
        txt_income_other_source_tax_calculator=findViewById(R.id.txt_income_other_source_tax_calculator);
        txt_hra_tax_calculator =findViewById(R.id.txt_hra_tax_calculator);
        txt_stadard_deduction_tax_calculator =findViewById(R.id.txt_stadard_deduction_tax_calculator);
        txt_tax_on_employment_tax_calculator=findViewById(R.id.txt_tax_on_employment_tax_calculator);

        txt_pf_gpf_dcps_tax_calculator =findViewById(R.id.txt_pf_gpf_dcps_tax_calculator);
        txt_life_isu_premia_tax_calculator=findViewById(R.id.txt_life_isu_premia_tax_calculator);
        txt_grp_insurance_tax_calculator =findViewById(R.id.txt_grp_insurance_tax_calculator);
        txt_insurance_tax_calculator=findViewById(R.id.txt_insurance_tax_calculator);
        txt_repayment_of_housing_loan_tax_calculator =findViewById(R.id.txt_repayment_of_housing_loan_tax_calculator);
        txt_education_expenses_tax_calculator =findViewById(R.id.txt_education_expenses_tax_calculator);
        txt_sukanya_samriddhi_tax_calculator =findViewById(R.id.txt_sukanya_samriddhi_tax_calculator);
        txt_deduction_u_s_80c_tax_calculator=findViewById(R.id.txt_deduction_u_s_80c_tax_calculator);
        txt_nps_deduction_80ccd_tax_calculator =findViewById(R.id.txt_nps_deduction_80ccd_tax_calculator);
        txt_health_insu_80d_tax_calculator=findViewById(R.id.txt_health_insu_80d_tax_calculator);
        txt_interest_on_loan_tax_calculator =findViewById(R.id.txt_interest_on_loan_tax_calculator);
        txt_deduction_under_tax_calculator=findViewById(R.id.txt_deduction_under_tax_calculator);
        txt_taxable_income_tax_calculator=findViewById(R.id.txt_taxable_income_tax_calculator);
        txt_tax_o_total_income_tax_calculator =findViewById(R.id.txt_tax_o_total_income_tax_calculator);
        txt_rebate_under_87a_tax_calculator =findViewById(R.id.txt_rebate_under_87a_tax_calculator);
        txt_tax_payable_tax_calculator =findViewById(R.id.txt_tax_payable_tax_calculator);
        txt_education_cess_tax_calculator=findViewById(R.id.txt_education_cess_tax_calculator);
        txt_total_tax_payable_tax_calculator =findViewById(R.id.txt_total_tax_payable_tax_calculator);
        txt_total_income_tax_calculator =findViewById(R.id.txt_total_income_tax_calculator);
        txt_total_dedu_uder_10_16_tax_calculator =findViewById(R.id.txt_total_dedu_uder_10_16_tax_calculator);
        txt_other_deduction_tax_calculator =findViewById(R.id.txt_other_deduction_tax_calculator);
        total_of_misc_deductio=findViewById(R.id.total_of_misc_deductio);

        txt_newregime_taxable_income_tax_calculator=findViewById(R.id.txt_newregime_taxable_income_tax_calculator);
        txt_newregime_tax_o_total_income_tax_calculator=findViewById(R.id.txt_newregime_tax_o_total_income_tax_calculator);
        txt_newregime_rebate_under_87a_tax_calculator=findViewById(R.id.txt_newregime_rebate_under_87a_tax_calculator);
        txt_newregime_tax_payable_tax_calculator=findViewById(R.id.txt_newregime_tax_payable_tax_calculator);
        txt_newregime_education_cess_tax_calculator=findViewById(R.id.txt_newregime_education_cess_tax_calculator);
        txt_newregime_total_tax_payable_tax_calculator=findViewById(R.id.txt_newregime_total_tax_payable_tax_calculator);

        ll_tax_calculator=findViewById(R.id.ll_tax_calculator);
        spinner_select_year_tax_calculator=findViewById(R.id.spinner_select_year_tax_calculator);

        // Runs before the spinner has an adapter, so getSelectedItem is null and the request uses
        // the financial year that today falls in. The reply arrives asynchronously and fills the
        // form after the setup below has finished.
        getIncomeTaxCal();

         //call all method
        setTotalIncome();
        // Together with the calls around it, runs each summing step once before any listener
        // exists. This gives every computed field a numeric value built from the layout's starting
        // text, which the parses further down depend on.
        setTotalDedu();
        setTotalmiscDeductio();
        setTotalTaxaleIcome();
        setTotalTaxaPayale();
        setTotalEducatioalCess();
        setTotalEducatioalCessNew();
        setFinaltaxpayale();
        setFinaltaxpayaleNew();
        setTotalTaxaPayalenew();
        setNewRegimeTotalTaxableIncome();

        // Caps the loan interest entry: a value above 200000 shows a toast and is replaced with 0,
        // which fires this listener again with a value that passes. A second listener on the same
        // field, registered further down, adds it into the miscellaneous total, and both run on
        // each change.
        txt_interest_on_loan_tax_calculator.addTextChangedListener(new TextChangedListener<EditText>(editText){
            @Override
            public void onTextChanged(EditText target, Editable s) {
                    if(txt_interest_on_loan_tax_calculator.getText().length()>0 ){
                        if(Integer.parseInt(txt_interest_on_loan_tax_calculator.getText().toString())>200000){
                            Toast.makeText(TaxCalculatorActivity.this,"Max exemtion 2Lac",Toast.LENGTH_SHORT).show();
                            txt_interest_on_loan_tax_calculator.setText("0");
                        }
                    }
            }
        });
        // HRA, standard deduction and employment tax make up the exemption total, so a change to
        // any of the three re-sums it through setTotalDedu.
        txt_tax_on_employment_tax_calculator.addTextChangedListener(new TextChangedListener<EditText>(editText){
            @Override
            public void onTextChanged(EditText target, Editable s) {
                setTotalDedu();
            }
        });  txt_hra_tax_calculator.addTextChangedListener(new TextChangedListener<EditText>(editText){
            @Override
            public void onTextChanged(EditText target, Editable s) {
                setTotalDedu();
            }
        });
        txt_stadard_deduction_tax_calculator.addTextChangedListener(new TextChangedListener<EditText>(editText){
            @Override
            public void onTextChanged(EditText target, Editable s) {
                setTotalDedu();
            }
        });

        // Gross salary and other income feed total income. setTotalIncome must run first, because
        // setNewRegimeTotalTaxableIncome copies the total income field and would otherwise copy
        // the old value.
        txt_gross_salary_tax_calculator.addTextChangedListener(new TextChangedListener<EditText>(editText){
            @Override
            public void onTextChanged(EditText target, Editable s) {
                setTotalIncome();
                setNewRegimeTotalTaxableIncome();
            }
        });
        txt_income_other_source_tax_calculator.addTextChangedListener(new TextChangedListener<EditText>(editText){
            @Override
            public void onTextChanged(EditText target, Editable s) {
                setTotalIncome();
                setNewRegimeTotalTaxableIncome();
            }
        });
        // Each of the seven savings fields re-sums the capped 80C total. This one also recopies
        // total income into the second schedule's taxable income. setNewRegimeTotalTaxableIncome
        // does not read the PF field.
        txt_pf_gpf_dcps_tax_calculator .addTextChangedListener(new TextChangedListener<EditText>(editText){
            @Override
            public void onTextChanged(EditText target, Editable s) {
               add80cDeduction();
                setNewRegimeTotalTaxableIncome();
            }
        });
        txt_life_isu_premia_tax_calculator.addTextChangedListener(new TextChangedListener<EditText>(editText){
            @Override
            public void onTextChanged(EditText target, Editable s) {
                add80cDeduction();
            }
        });
        txt_grp_insurance_tax_calculator .addTextChangedListener(new TextChangedListener<EditText>(editText){
            @Override
            public void onTextChanged(EditText target, Editable s) {
                add80cDeduction();
            }
        });
        txt_insurance_tax_calculator  .addTextChangedListener(new TextChangedListener<EditText>(editText){
            @Override
            public void onTextChanged(EditText target, Editable s) {
                add80cDeduction();
            }
        });
        txt_education_expenses_tax_calculator  .addTextChangedListener(new TextChangedListener<EditText>(editText){
            @Override
            public void onTextChanged(EditText target, Editable s) {
                add80cDeduction();
            }
        });
        txt_repayment_of_housing_loan_tax_calculator .addTextChangedListener(new TextChangedListener<EditText>(editText){
            @Override
            public void onTextChanged(EditText target, Editable s) {
                add80cDeduction();
            }
        });
        txt_sukanya_samriddhi_tax_calculator  .addTextChangedListener(new TextChangedListener<EditText>(editText){
            @Override
            public void onTextChanged(EditText target, Editable s) {
                add80cDeduction();
            }
        });
      //misc

        txt_nps_deduction_80ccd_tax_calculator  .addTextChangedListener(new TextChangedListener<EditText>(editText){
            @Override
            public void onTextChanged(EditText target, Editable s) {
                setTotalmiscDeductio();
            }
        });
        // The five fields wired to setTotalmiscDeductio here are NPS, the deduction field, health
        // insurance, loan interest and other deductions. Their sum is not capped.
        txt_deduction_under_tax_calculator .addTextChangedListener(new TextChangedListener<EditText>(editText){
            @Override
            public void onTextChanged(EditText target, Editable s) {
                setTotalmiscDeductio();
            }
        });
        txt_health_insu_80d_tax_calculator .addTextChangedListener(new TextChangedListener<EditText>(editText){
            @Override
            public void onTextChanged(EditText target, Editable s) {
                setTotalmiscDeductio();
            }
        });
        txt_interest_on_loan_tax_calculator.addTextChangedListener(new TextChangedListener<EditText>(editText){
            @Override
            public void onTextChanged(EditText target, Editable s) {
                setTotalmiscDeductio();
            }
        });
        txt_other_deduction_tax_calculator.addTextChangedListener(new TextChangedListener<EditText>(editText){
            @Override
            public void onTextChanged(EditText target, Editable s) {
                setTotalmiscDeductio();

            }
        });

        // Taxable income has four inputs: total income, the exemption total, the capped 80C total
        // and the miscellaneous total. A change to any of them recomputes it.
        txt_total_income_tax_calculator.addTextChangedListener(new TextChangedListener<EditText>(editText){
            @Override
            public void onTextChanged(EditText target, Editable s) {
                setTotalTaxaleIcome();
            }
        });
        txt_total_dedu_uder_10_16_tax_calculator.addTextChangedListener(new TextChangedListener<EditText>(editText){
            @Override
            public void onTextChanged(EditText target, Editable s) {
                setTotalTaxaleIcome();

            }
        });
        txt_deduction_u_s_80c_tax_calculator.addTextChangedListener(new TextChangedListener<EditText>(editText){
            @Override
            public void onTextChanged(EditText target, Editable s) {
                setTotalTaxaleIcome();
            }
        });
        total_of_misc_deductio.addTextChangedListener(new TextChangedListener<EditText>(editText){
            @Override
            public void onTextChanged(EditText target, Editable s) {
                setTotalTaxaleIcome();
            }
        });

        // Applies the rebate. When tax on total income is at most 12500, the rebate equals the
        // tax, so payable drops to 0; above 12500 the rebate is 0. For example, taxable income
        // 500000 gives tax 12500.00, rebate 12500.00 and payable 0.00, while 500001 gives tax
        // 12500.20 and no rebate. The length checks leave the rebate untouched when the tax field
        // is cleared.
        txt_tax_o_total_income_tax_calculator.addTextChangedListener(new TextChangedListener<EditText>(editText){
            @Override
            public void onTextChanged(EditText target, Editable s) {

                if(txt_tax_o_total_income_tax_calculator.getText().toString().length()>0
                        && (Double.valueOf(txt_tax_o_total_income_tax_calculator.getText().toString()))<=12500){
                    txt_rebate_under_87a_tax_calculator.setText(txt_tax_o_total_income_tax_calculator.getText().toString());
                }else if(txt_tax_o_total_income_tax_calculator.getText().length()>0
                        && (Double.valueOf(txt_tax_o_total_income_tax_calculator.getText().toString()))>12500){
                    txt_rebate_under_87a_tax_calculator.setText("0");
                }
            }
        });
        // Applies the same rebate rule to the second schedule. With its slabs, a taxable income of
        // 500000 also gives exactly 12500 tax, so nothing is paid.
        txt_newregime_tax_o_total_income_tax_calculator.addTextChangedListener(new TextChangedListener<EditText>(editText){
            @Override
            public void onTextChanged(EditText target, Editable s) {

                if(txt_newregime_tax_o_total_income_tax_calculator.getText().toString().length()>0
                        && (Double.valueOf(txt_newregime_tax_o_total_income_tax_calculator.getText().toString()))<=12500){
                    txt_newregime_rebate_under_87a_tax_calculator.setText(txt_newregime_tax_o_total_income_tax_calculator.getText().toString());
                }else if(txt_newregime_tax_o_total_income_tax_calculator.getText().length()>0
                        && (Double.valueOf(txt_newregime_tax_o_total_income_tax_calculator.getText().toString()))>12500){
                    txt_newregime_rebate_under_87a_tax_calculator.setText("0");
                }
            }
        });
        // A second listener on the tax field recomputes payable. Setting the rebate in the
        // listener above also fires the rebate listener below, so payable can be computed more
        // than once per change. Whichever computation runs last sees both the new tax and the new
        // rebate.
        txt_tax_o_total_income_tax_calculator.addTextChangedListener(new TextChangedListener<EditText>(editText){
            @Override
            public void onTextChanged(EditText target, Editable s) {
                setTotalTaxaPayale();
            }
        });
        txt_rebate_under_87a_tax_calculator.addTextChangedListener(new TextChangedListener<EditText>(editText){
            @Override
            public void onTextChanged(EditText target, Editable s) {
                setTotalTaxaPayale();

            }
        });
        txt_newregime_tax_o_total_income_tax_calculator.addTextChangedListener(new TextChangedListener<EditText>(editText){
            @Override
            public void onTextChanged(EditText target, Editable s) {
                setTotalTaxaPayalenew();
            }
        });
        txt_newregime_rebate_under_87a_tax_calculator.addTextChangedListener(new TextChangedListener<EditText>(editText){
            @Override
            public void onTextChanged(EditText target, Editable s) {
                setTotalTaxaPayalenew();

            }
        });

        // Payable feeds both the 4% cess and the final total. The cess change itself re-runs
        // setFinaltaxpayale, so the final total settles on payable plus the new cess whichever
        // listener runs first.
        txt_tax_payable_tax_calculator.addTextChangedListener(new TextChangedListener<EditText>(editText){
            @Override
            public void onTextChanged(EditText target, Editable s) {
                setTotalEducatioalCess();
            }
        });
        txt_newregime_tax_payable_tax_calculator.addTextChangedListener(new TextChangedListener<EditText>(editText){
            @Override
            public void onTextChanged(EditText target, Editable s) {
                setTotalEducatioalCessNew();
            }
        });
        txt_tax_payable_tax_calculator.addTextChangedListener(new TextChangedListener<EditText>(editText){
            @Override
            public void onTextChanged(EditText target, Editable s) {
                setFinaltaxpayale();
            }
        });
        txt_education_cess_tax_calculator.addTextChangedListener(new TextChangedListener<EditText>(editText){
            @Override
            public void onTextChanged(EditText target, Editable s) {
                setFinaltaxpayale();
            }
        });
        txt_newregime_tax_payable_tax_calculator.addTextChangedListener(new TextChangedListener<EditText>(editText){
            @Override
            public void onTextChanged(EditText target, Editable s) {
                setFinaltaxpayaleNew();
            }
        });
        txt_newregime_education_cess_tax_calculator.addTextChangedListener(new TextChangedListener<EditText>(editText){
            @Override
            public void onTextChanged(EditText target, Editable s) {
                setFinaltaxpayaleNew();
            }
        });

       // Maps taxable income to tax with calculateTax and writes it with two decimals under
       // Locale.US. The decimal separator is therefore a dot, which the Double parses in the
       // rebate and payable listeners accept.
       txt_taxable_income_tax_calculator.addTextChangedListener(new TextChangedListener<EditText>(editText){
            //editText will be null
            @Override
            public void onTextChanged(EditText target, Editable s) {
                    double taxableIncome = Double.parseDouble(txt_taxable_income_tax_calculator.getText().toString());
                    double taxAmount = calculateTax(taxableIncome);
                    txt_tax_o_total_income_tax_calculator.setText(String.format(Locale.US, "%.2f",taxAmount))   ;

            }
        });
        // Seeds the first schedule's tax once, now that the listeners exist. setTotalTaxaleIcome
        // has already written a formatted number into taxable income. Setting the tax field fires
        // the rebate, payable, cess and final-total listeners in turn.
        double taxableIncome = Double.parseDouble(txt_taxable_income_tax_calculator.getText().toString());
        double taxAmount = calculateTax(taxableIncome);
        txt_tax_o_total_income_tax_calculator.setText(String.format(Locale.US, "%.2f",taxAmount));
        // The second schedule's taxable income is total income with no deductions. calculatenewTax
        // applies narrower slabs to it.
        txt_newregime_taxable_income_tax_calculator.addTextChangedListener(new TextChangedListener<EditText>(editText){
            //editText will be null
            @Override
            public void onTextChanged(EditText target, Editable s) {
                double taxableIncome = Double.parseDouble(txt_newregime_taxable_income_tax_calculator.getText().toString());
                double taxAmount = calculatenewTax(taxableIncome);
                txt_newregime_tax_o_total_income_tax_calculator.setText(String.format(Locale.US, "%.2f",taxAmount))   ;

            }
        });
        // Applies the same seeding to the second schedule. setNewRegimeTotalTaxableIncome has
        // written an integer string here, which parseDouble accepts.
        double newtaxableIncome = Double.parseDouble(txt_newregime_taxable_income_tax_calculator.getText().toString());
        double newtaxAmount = calculatenewTax(newtaxableIncome);
        txt_newregime_tax_o_total_income_tax_calculator.setText(String.format(Locale.US, "%.2f",newtaxAmount));




        // The listener is attached before the adapter. Once the adapter is set, the spinner
        // selects its first item and onItemSelected refetches for that year.
        spinner_select_year_tax_calculator.setOnItemSelectedListener(this);
        String[] year = getResources().getStringArray(R.array.year_arrays);
        ArrayAdapter<String> yearadapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, year);
        yearadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_select_year_tax_calculator.setAdapter(yearadapter);

        // Loads the banner ad into the view from the layout.
        mAdView=findViewById(R.id.adView_tax_calculator);
        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    //call api for the income tax statement
    public void getIncomeTaxCal() {
        // Returns with a toast when offline, before any dialog is created, so no dialog is left
        // open on that path.
        if (!AndyUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, "Internet is required!", Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog is a local captured by the callback, which dismisses it on both success and
        // failure.
        ProgressDialog mDialog=new ProgressDialog(this);
        mDialog.setMessage("Please wait...");
        mDialog.show();
        // The mobile number stored under mobileNo in the SP preferences identifies whose
        // statements are requested.
        SharedPreferences pref = getSharedPreferences("SP", MODE_PRIVATE);
        String MobileNo = pref.getString("mobileNo", "");

        Calendar cal = Calendar.getInstance();
        // Calendar.MONTH is zero-based, which is why it is compared with the Calendar constants
        // and not with month numbers.
        int month = cal.get(Calendar.MONTH) ;
        int year = cal.get(Calendar.YEAR);
        int pre_year;
        // January and February still belong to the previous financial year
        if(Calendar.JANUARY==month || Calendar.FEBRUARY==month){
            pre_year=year-1;
        }else{
            pre_year=year;
        }
        // Until the year spinner holds a selection, the financial year that today falls in is asked for.
        final String statementYear = spinner_select_year_tax_calculator.getSelectedItem() == null ? String.valueOf(pre_year) : selectedYear;
        // The year string is fixed before the call, so the callback can tell which year this reply
        // belongs to.
        Call<ArrayList<IncomeTaxModel>> getAllProducts = ServiceGenerator.createService(AddProductsClient.class).getIncomeTAxStatement(MobileNo,statementYear);
        getAllProducts.enqueue(new Callback<ArrayList<IncomeTaxModel>>() {
            @Override
            public void onResponse(Call<ArrayList<IncomeTaxModel>> call, Response<ArrayList<IncomeTaxModel>> response) {
                // Ignores replies that arrive after the activity is destroyed, before touching the
                // dialog or any view.
                if(isDestroyed()){
                    return;
                }

                // The dialog is dismissed before the stale-reply check, so a dropped reply still
                // closes it.
                if (mDialog!=null && mDialog.isShowing()){
                    mDialog.dismiss();
                }
                // A reply for a year that is no longer selected is dropped.
                if (spinner_select_year_tax_calculator.getSelectedItem() != null && !statementYear.equals(selectedYear)) {
                    return;
                }

                // Retrofit gives a null body on an error status. CollectionUtils.isEmpty treats
                // null like an empty list, so in that case the form is left as it was.
                ArrayList<IncomeTaxModel> itemList = response.body();
                if (!CollectionUtils.isEmpty(itemList)){
                    int ansess= Integer.parseInt(itemList.get(0).getYear().trim());
                    String uaname=itemList.get(0).getEmployeeName();
                    String mobile=itemList.get(0).getMobileNo();
                    // Name and mobile number come from the first record; the amounts below use all
                    // records.
                    txt_name_tax_calculator.setText(uaname);
                    txt_moile_numer_tax_calculator.setText(mobile);
                    ArrayList<String> item_list_month = new ArrayList<>();
                    // Month names are lowercased and joined with spaces into one string. The chain
                    // below then matches by substring across all records at once, so a short form
                    // such as oct matches as well as october.
                    for (int i = 0; i < itemList.size(); i++) {
                        item_list_month .add(itemList.get(i).getMonth().toLowerCase());
                    }
                    // number of remaining months to project from the latest month received
                    int remainingMonths=0;
                    String values = TextUtils.join(" ", item_list_month);

                        // The checks run from the cycle's last month back to its first, so the
                        // latest month present wins. Records from March through November contain
                        // november and give 3 remaining months, while any February record gives 0.
                        // With no recognized month, the count stays 0 and nothing is projected.
                        if (values.contains("february") || values.contains("feb")) {
                            remainingMonths=0;
                        } else if (values.contains("january") ||values.contains("jan")) {
                            remainingMonths=1;
                        } else if (values.contains("december") || values.contains("dec")) {
                            remainingMonths=2;
                        }else if (values.contains("november") ||values.contains("nov")) {
                            remainingMonths=3;
                        }else if (values.contains("october") ||values.contains("oct")) {
                            remainingMonths=4;
                        }else if (values.contains("september") || values.contains("sept")) {
                            remainingMonths=5;
                        }else if (values.contains("august") ||values.contains("aug")) {
                            remainingMonths=6;
                        }else if (values.contains("jully") || values.contains("jul")) {
                            remainingMonths=7;
                        }else if (values.contains("june") || values.contains("jun")) {
                            remainingMonths=8;
                        }else if (values.contains("may")) {
                            remainingMonths=9;
                        }else if (values.contains("april") ||values.contains("apr")) {
                            remainingMonths=10;
                        }else if (values.contains("march") ||values.contains("mar")) {
                            remainingMonths=11;
                        }

                    // Resets the form before filling it. Standard deduction becomes 50000,
                    // employment tax 2500, and the other listed deduction, savings and computed
                    // fields 0. Each setText fires its listeners, so the chain recomputes as
                    // fields change, and edits made for a previously shown year are dropped.
                    txt_stadard_deduction_tax_calculator .setText("50000");
                    txt_tax_on_employment_tax_calculator .setText("2500");
                    txt_nps_deduction_80ccd_tax_calculator.setText("0");
                    txt_health_insu_80d_tax_calculator.setText("0");
                    txt_interest_on_loan_tax_calculator.setText("0");
                    txt_deduction_under_tax_calculator.setText("0");
                    txt_taxable_income_tax_calculator.setText("0");
                    txt_tax_o_total_income_tax_calculator.setText("0");
                    txt_rebate_under_87a_tax_calculator.setText("0");
                    txt_tax_payable_tax_calculator.setText("0");
                    txt_education_cess_tax_calculator.setText("0");
                    txt_total_tax_payable_tax_calculator.setText("0");
                    txt_pf_gpf_dcps_tax_calculator.setText("0");
                    txt_life_isu_premia_tax_calculator.setText("0");
                    txt_grp_insurance_tax_calculator.setText("0");
                    txt_insurance_tax_calculator.setText("0");
                    txt_repayment_of_housing_loan_tax_calculator.setText("0");
                    txt_education_expenses_tax_calculator.setText("0");
                    txt_sukanya_samriddhi_tax_calculator.setText("0");

                    //for newregime
                    txt_newregime_total_tax_payable_tax_calculator.setText("0");
                    txt_newregime_education_cess_tax_calculator.setText("0");
                    txt_newregime_rebate_under_87a_tax_calculator.setText("0");
                    txt_newregime_tax_o_total_income_tax_calculator.setText("0");
                    txt_newregime_tax_payable_tax_calculator.setText("0");
                    txt_newregime_taxable_income_tax_calculator.setText("0");

                    // All amounts arrive as strings and are parsed as whole numbers. basicTotal
                    // and pfDcpsTotal are rewritten on each pass. After the loop they hold gross
                    // minus other and FA allowances, and PF plus DCPS, summed over all records.
                    int grossTotal = 0, basicTotal = 0, faTotal = 0, pfTotal = 0, dcpsTotal = 0, licTotal = 0, gisTotal = 0, hraTotal = 0,otherallowance=0,pfDcpsTotal=0;
                    for (IncomeTaxModel model : itemList){
                        grossTotal += Integer.parseInt(model.getGrossPayment());
                        otherallowance += Integer.parseInt(model.getOther_allowance());
                        faTotal += Integer.parseInt(model.getFa_allowance());
                        pfTotal += Integer.parseInt(model.getPf());
                        dcpsTotal += Integer.parseInt(model.getDCPS_amt());
                        licTotal += Integer.parseInt(model.getLic());
                        gisTotal += Integer.parseInt(model.getGis());
                        hraTotal += Integer.parseInt(model.getHra());
                        basicTotal=grossTotal-otherallowance-faTotal;
                        pfDcpsTotal=pfTotal+dcpsTotal;
                    }

                    // The list's last element supplies the monthly amounts that are projected over
                    // the remaining months.
                    IncomeTaxModel lastMonth = itemList.get(itemList.size() - 1);
                    int lastMonthSalary = Integer.parseInt(lastMonth.getGrossPayment()) - Integer.parseInt(lastMonth.getOther_allowance()) - Integer.parseInt(lastMonth.getFa_allowance());

                 // Worked example: nine months, each gross 50000, other 2000, fa 1000. That gives
                 // basicTotal 423000 and otherallowance 18000. Then lastMonthSalary = 47000 and
                 // remainingMonths = 2, so grss = 423000 + 18000 + 94000 = 535000. FA allowance is
                 // left out of the total, and projected months add no other allowance.
                 int grss=basicTotal+otherallowance+(lastMonthSalary*remainingMonths);

                    // Writing gross salary triggers setTotalIncome and the second schedule's
                    // taxable income, which carries the new figures through both tax chains.
                    txt_gross_salary_tax_calculator.setText(String.valueOf(grss));

                 // PF and DCPS are projected together: the last month's combined amount times
                 // remainingMonths is added to the received total.
                 int pf1=pfDcpsTotal+((Integer.parseInt(lastMonth.getPf())+Integer.parseInt(lastMonth.getDCPS_amt()))*remainingMonths);
                    // Each of these savings writes re-runs add80cDeduction. The 80C total is
                    // recomputed and capped at 150000, and its listener then updates taxable
                    // income.
                    txt_pf_gpf_dcps_tax_calculator.setText(String.valueOf(pf1));

                 // LIC, GIS and HRA follow the same pattern: the received total plus the last
                 // element's amount times remainingMonths. For example, with remainingMonths 3,
                 // received HRA 36000 and a last-month HRA of 4000, hra1 = 36000 + 12000 = 48000.
                 int lic1=licTotal+Integer.parseInt(lastMonth.getLic())*remainingMonths;
                    txt_life_isu_premia_tax_calculator.setText(String.valueOf(lic1));

                    int GIS1=gisTotal+Integer.parseInt(lastMonth.getGis())*remainingMonths;
                    txt_grp_insurance_tax_calculator.setText(String.valueOf(GIS1));

                    int hra1=hraTotal+Integer.parseInt(lastMonth.getHra())*remainingMonths;
                    // Writing HRA re-runs setTotalDedu, so the exemption total includes the
                    // projected HRA alongside the 50000 and 2500 set above.
                    txt_hra_tax_calculator.setText(String.valueOf(hra1));

                }

            }

            @Override
            public void onFailure(Call<ArrayList<IncomeTaxModel>> call, Throwable t) {
                // Logs the failure message and shows it in a toast. The form keeps whatever values
                // it had.
                Log.d("ProductByCat", "onFailure: "+t.getMessage());
                // mDialog is never null here, so only the destroyed state and visibility are
                // checked before dismissing.
                if (!isDestroyed() && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                Toast.makeText(TaxCalculatorActivity.this, "error" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Sums the seven savings fields, skipping empty ones, and caps the result at 150000. For
     * example, PF 120000, LIC 25000 and GIS 10000 give 155000, which is written as 150000. The
     * write fires the 80C listener, which recomputes taxable income.
     */
    private void add80cDeduction() {
        int finaltotal=0;
        if(txt_pf_gpf_dcps_tax_calculator.getText().length()>0){
            finaltotal+=Integer.parseInt(txt_pf_gpf_dcps_tax_calculator.getText().toString());
        }
        if(txt_life_isu_premia_tax_calculator.getText().length()>0){
            finaltotal+=Integer.parseInt(txt_life_isu_premia_tax_calculator.getText().toString());
        }
        if(txt_grp_insurance_tax_calculator.getText().length()>0){
            finaltotal+=Integer.parseInt(txt_grp_insurance_tax_calculator.getText().toString());
        }
        if(txt_insurance_tax_calculator.getText().length()>0){
            finaltotal+=Integer.parseInt(txt_insurance_tax_calculator.getText().toString());
        }
        if(txt_repayment_of_housing_loan_tax_calculator.getText().length()>0){
            finaltotal+=Integer.parseInt(txt_repayment_of_housing_loan_tax_calculator.getText().toString());
        }
        if(txt_education_expenses_tax_calculator.getText().length()>0){
            finaltotal+=Integer.parseInt(txt_education_expenses_tax_calculator.getText().toString());
        }
        if(txt_sukanya_samriddhi_tax_calculator.getText().length()>0){
            finaltotal+=Integer.parseInt(txt_sukanya_samriddhi_tax_calculator.getText().toString());
        }
        if(finaltotal>150000){
            finaltotal=150000;
        }
        txt_deduction_u_s_80c_tax_calculator.setText(String.valueOf(finaltotal));

    }
    /**
     * Adds gross salary and other income, counting an empty field as 0, and writes an integer
     * string; its listener then recomputes taxable income. This method does not update the second
     * schedule, so callers run setNewRegimeTotalTaxableIncome after it.
     */
    private void setTotalIncome() {
        int finaltotal=0;
        if(txt_gross_salary_tax_calculator.getText().length()>0){
            finaltotal+=Integer.parseInt(txt_gross_salary_tax_calculator.getText().toString());
        }
        if(txt_income_other_source_tax_calculator.getText().length()>0){
            finaltotal+=Integer.parseInt(txt_income_other_source_tax_calculator.getText().toString());
        }
        txt_total_income_tax_calculator.setText(String.valueOf(finaltotal));

    }
    /**
     * Copies total income unchanged into the second schedule's taxable income, whose listener
     * applies calculatenewTax. An empty total gives 0.
     */
    private void setNewRegimeTotalTaxableIncome() {
        int finaltotal=0;
        if(txt_total_income_tax_calculator.getText().length()>0){
            finaltotal=Integer.parseInt(txt_total_income_tax_calculator.getText().toString());
        }
        txt_newregime_taxable_income_tax_calculator.setText(String.valueOf(finaltotal));
    }

    /**
     * Sums HRA, standard deduction and employment tax into the exemption total. After a fetch with
     * projected HRA 48000, this gives 48000 + 50000 + 2500 = 100500.
     */
    private void setTotalDedu() {
        int finaltotal=0;
        if(txt_hra_tax_calculator.getText().length()>0){
            finaltotal+=Integer.parseInt(txt_hra_tax_calculator.getText().toString());
        }
        if(txt_stadard_deduction_tax_calculator.getText().length()>0){
            finaltotal+=Integer.parseInt(txt_stadard_deduction_tax_calculator.getText().toString());
        }
        if(txt_tax_on_employment_tax_calculator.getText().length()>0){
            finaltotal+=Integer.parseInt(txt_tax_on_employment_tax_calculator.getText().toString());
        }

        txt_total_dedu_uder_10_16_tax_calculator.setText(String.valueOf(finaltotal));

    }
    /**
     * Sums the five miscellaneous fields with no cap; only loan interest is limited, by its own
     * listener, to 200000.
     */
    private void setTotalmiscDeductio() {
        int finaltotal=0;
        if(txt_nps_deduction_80ccd_tax_calculator.getText().length()>0){
            finaltotal+=Integer.parseInt(txt_nps_deduction_80ccd_tax_calculator.getText().toString());
        }
        if(txt_health_insu_80d_tax_calculator.getText().length()>0){
            finaltotal+=Integer.parseInt(txt_health_insu_80d_tax_calculator.getText().toString());
        }
        if(txt_interest_on_loan_tax_calculator.getText().length()>0){
            finaltotal+=Integer.parseInt(txt_interest_on_loan_tax_calculator.getText().toString());
        }
        if(txt_deduction_under_tax_calculator.getText().length()>0){
            finaltotal+=Integer.parseInt(txt_deduction_under_tax_calculator.getText().toString());
        }
        if(txt_other_deduction_tax_calculator.getText().length()>0){
            finaltotal+=Integer.parseInt(txt_other_deduction_tax_calculator.getText().toString());
        }
        total_of_misc_deductio.setText(String.valueOf(finaltotal));

    }
    /**
     * Taxable income is total income minus exemptions, the capped 80C total and miscellaneous
     * deductions, with empty fields counted as 0. For example, 535000 - 100500 - 150000 - 0 =
     * 284500.00, which is taxed (284500 - 250000) × 0.05 = 1725. Deductions larger than income
     * give a negative result, which calculateTax maps to 0. The result uses double and two
     * decimals because it feeds the tax listener.
     */
    private void setTotalTaxaleIcome(){
        double finaltotal=0;
        if(txt_total_income_tax_calculator.getText().length()>0){
            finaltotal+=Double.valueOf(txt_total_income_tax_calculator.getText().toString());
        }
        if(txt_total_dedu_uder_10_16_tax_calculator.getText().length()>0){
            finaltotal-=Double.valueOf(txt_total_dedu_uder_10_16_tax_calculator.getText().toString());
        }
        if(txt_deduction_u_s_80c_tax_calculator.getText().length()>0){
            finaltotal-=Double.valueOf(txt_deduction_u_s_80c_tax_calculator.getText().toString());
        }
        if(total_of_misc_deductio.getText().length()>0){
            finaltotal-=Double.valueOf(total_of_misc_deductio.getText().toString());

        }
        txt_taxable_income_tax_calculator.setText(String.format(Locale.US, "%.2f", finaltotal));
    }
    /**
     * Tax payable is tax minus rebate; with the rebate rule this is either 0 or the full tax.
     * Continuing the example, 1725.00 minus a 1725.00 rebate gives 0.00.
     */
    private void setTotalTaxaPayale(){
                double finaltotal=0;
                if(txt_tax_o_total_income_tax_calculator.getText().length()>0){
                    finaltotal+=Double.valueOf(txt_tax_o_total_income_tax_calculator.getText().toString());
                }
                if(txt_rebate_under_87a_tax_calculator.getText().length()>0){
                    finaltotal-=Double.valueOf(txt_rebate_under_87a_tax_calculator.getText().toString());
                }
                txt_tax_payable_tax_calculator.setText(String.format(Locale.US, "%.2f", finaltotal));
    }
    /**
     * Applies the same subtraction to the second schedule's tax and rebate fields.
     */
    private void setTotalTaxaPayalenew(){
                double finaltotal=0;
                if(txt_newregime_tax_o_total_income_tax_calculator.getText().length()>0){
                    finaltotal+=Double.valueOf(txt_newregime_tax_o_total_income_tax_calculator.getText().toString());
                }
                if(txt_newregime_rebate_under_87a_tax_calculator.getText().length()>0){
                    finaltotal-=Double.valueOf(txt_newregime_rebate_under_87a_tax_calculator.getText().toString());
                }
                txt_newregime_tax_payable_tax_calculator.setText(String.format(Locale.US, "%.2f", finaltotal));
    }
    /**
     * Cess is 4% of tax payable: 32500.00 gives 1300.00, and a payable of 0.00 gives 0.00.
     */
    private void setTotalEducatioalCess() {
                double finaltotal = 0;
                if (txt_tax_payable_tax_calculator.getText().length() > 0) {
                    finaltotal += Double.parseDouble(txt_tax_payable_tax_calculator.getText().toString()) * 0.04;
                }

                txt_education_cess_tax_calculator.setText(String.format(Locale.US, "%.2f", finaltotal));
    }
    /**
     * Computes the 4% cess on the second schedule's payable, written with two decimals like the
     * first.
     */
    private void setTotalEducatioalCessNew() {
                double finaltotal=0;
                if(txt_newregime_tax_payable_tax_calculator.getText().length()>0){
                    finaltotal+=Double.parseDouble(txt_newregime_tax_payable_tax_calculator.getText().toString())*0.04;
                }

                txt_newregime_education_cess_tax_calculator.setText(String.format(Locale.US, "%.2f", finaltotal));
    }
    /**
     * The final figure is tax payable plus cess; for example, 32500.00 + 1300.00 = 33800.00.
     */
    private void setFinaltaxpayale(){
                double finaltotal=0;
                if(txt_tax_payable_tax_calculator.getText().length()>0){
                    finaltotal+=Double.valueOf(txt_tax_payable_tax_calculator.getText().toString());
                }
                if(txt_education_cess_tax_calculator.getText().length()>0){
                    finaltotal+=Double.valueOf(txt_education_cess_tax_calculator.getText().toString());
                }
                txt_total_tax_payable_tax_calculator.setText(String.format(Locale.US, "%.2f", finaltotal));
    }
    /**
     * Adds the second schedule's payable and cess the same way.
     */
    private void setFinaltaxpayaleNew(){
                double finaltotal=0;
                if(txt_newregime_tax_payable_tax_calculator.getText().length()>0){
                    finaltotal+=Double.valueOf(txt_newregime_tax_payable_tax_calculator.getText().toString());
                }
                if(txt_newregime_education_cess_tax_calculator.getText().length()>0){
                    finaltotal+=Double.valueOf(txt_newregime_education_cess_tax_calculator.getText().toString());
                }
                txt_newregime_total_tax_payable_tax_calculator.setText(String.format(Locale.US, "%.2f", finaltotal));
    }

    /**
     * Takes characters 6 to 9 of the chosen item as the year and refetches. The item text must be
     * at least ten characters long, or substring throws.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        spinner_select_year_tax_calculator.setOnItemSelectedListener(this);
       // Must be set before getIncomeTaxCal, which reads selectedYear both for the request and for
       // its stale-reply check.
       selectedYear=parent.getItemAtPosition(position).toString().substring(6,10);
        getIncomeTaxCal();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
    /**
     * Maps the toolbar's up arrow to the back action, so both paths go through onBackPressed.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Calls QuickHelp.showFBAds before the usual back handling closes the screen.
     */
    @Override
    public void onBackPressed() {
        QuickHelp.showFBAds();
        super.onBackPressed();
    }
    /**
     * Computes slab tax for the first schedule: 0 up to 250000, 5% of the part from 250000 to
     * 500000, 20% from 500000 to 1000000 and 30% above. Each added constant is the tax on all
     * lower slabs: 12500 = 250000 × 5% and 112500 = 12500 + 500000 × 20%. For example, 600000
     * gives 100000 × 0.20 + 12500 = 32500. Zero or negative income falls in the first branch.
     */
    public double calculateTax(double taxableIncome) {
        double taxPayable = 0;

        if (taxableIncome <= 250000) {
            taxPayable = 0;
        } else if (taxableIncome <= 500000) {
            taxPayable = (taxableIncome - 250000) * 0.05;
        } else if (taxableIncome <= 1000000) {
            taxPayable = (taxableIncome - 500000) * 0.20 + 12500;
        } else {
            taxPayable = (taxableIncome - 1000000) * 0.30 + 112500;
        }

        return taxPayable;
    }
    /**
     * Computes slab tax for the second schedule: 0 up to 250000, then bands of 250000 at 5%, 10%,
     * 15%, 20% and 25% up to 1500000, then 30% above. The constants are cumulative: 37500 = 12500
     * + 25000, then 75000, 125000 and 187500. For example, 900000 gives 150000 × 0.15 + 37500 =
     * 60000, against 92500 from calculateTax.
     */
    public double calculatenewTax(double taxableIncome) {
        double taxPayable = 0;

        if (taxableIncome <= 250000) {
            taxPayable = 0;
        } else if (taxableIncome <= 500000) {
            taxPayable = (taxableIncome - 250000) * 0.05;
        } else if (taxableIncome <= 750000) {
            taxPayable = (taxableIncome - 500000) * 0.10 + 12500;
        } else if (taxableIncome <= 1000000) {
            taxPayable = (taxableIncome - 750000) * 0.15 + 37500;
        } else if (taxableIncome <= 1250000) {
            taxPayable = (taxableIncome - 1000000) * 0.2 + 75000;
        } else if (taxableIncome <= 1500000) {
            taxPayable = (taxableIncome - 1250000) * 0.25 + 125000;
        } else {
            taxPayable = (taxableIncome - 1500000) * 0.30 + 187500;
        }

        return taxPayable;
    }
}
