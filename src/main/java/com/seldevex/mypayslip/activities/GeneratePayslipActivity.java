/*
 * Collects one payslip's identity fields, earnings and deductions on a form, keeps gross pay,
 * total deductions and net pay up to date while the user types, and posts every field to a remote
 * service through Retrofit. onCreate reads the month, year and button label from the launching
 * intent, optionally pre-fills the form from a PaySlipModel, then wires the listeners. Earning
 * fields feed addEarning and deduction fields feed addDeduction; each writes its sum into a
 * display field whose own listener calls calculateNetPay. Saving runs CheckValidation, then
 * insertPayDetails, whose success callback shows ViewDialog to move to another screen.
 */
package com.seldevex.mypayslip.activities;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.seldevex.mypayslip.R;
import com.seldevex.mypayslip.classes.AndyUtils;
import com.seldevex.mypayslip.classes.ServiceGenerator;
import com.seldevex.mypayslip.classes.TextChangedListener;
import com.seldevex.mypayslip.interfaces.AddProductsClient;
import com.seldevex.mypayslip.model.InsertPayDetailsModel;
import com.seldevex.mypayslip.model.PaySlipModel;

import java.io.File;
import java.math.BigDecimal;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Form state lives only in the view fields; the three sums are recomputed from field text on each
 * edit, never cached. The calls form a fixed chain: an input edit runs addEarning or addDeduction,
 * that result is written into the gross or total field, and that write reaches calculateNetPay.
 * Net pay is therefore only as fresh as the last edit that went down the chain.
 */
public class GeneratePayslipActivity extends AppCompatActivity {


    private LinearLayout ll_pdflayout_manually;
    /**
     * Computed outputs shown to the user: gross and total are written by addEarning and
     * addDeduction, net by calculateNetPay. Their text is also what insertPayDetails sends.
     */
    private TextView txt_net_pay_in_words_manually, txt_net_pay_manually, txt_total_deduction_manually,
            txt_gross_earning_manually;
    /**
     * User-editable inputs. Earning and deduction amounts must parse as whole numbers for the live
     * sums. The identity fields are the ones CheckValidation requires before saving.
     */
    private EditText txt_school_manually, txt_accie_inssue_deduction_manually, txt_income_tax_deduction_manually,
            txt_bank_deduction_manually, txt_society_four_manually, txt_society_three_manually, txt_society_two_manually,
            txt_society_one_manually, txt_socity_deduction, txt_pt_deduction_manually, txt_dcps_deduction_manually,
            txt_gis_deduction_manually, txt_gpf_deduction_manually, txt_revenue_stamp_deduction_manually,
            txt_other_deduction_manually, txt_lic_deduction_manually, txt_fa_deduction_manually, txt_other_all_earning_manually,
            txt_matrix_level_manually, txt_designation_manually, txt_gpf_number_manually,
            txt_name_manually, txt_da_earning_manually, txt_ta_earning_manually, txt_hra_earning_manually, txt_dcps_earning_manually,
            txt_basic_earning_manually, txt_special_allownce_earning_manually, txt_fa_earning_manually, txt_month_year_manually,
            txt_School_name_manually;
    /**
     * Labelled from the "btn_txt" extra; a click validates the form and, if that passes, submits
     * it.
     */
    public Button btn_save;
    private EditText editText;
    /**
     * activity holds the month text from the "activity" extra and is sent as the month on save;
     * year comes from the "year" extra; btn_txt is the save button label.
     */
    String activity, year, btn_txt;
    AdView mAdView;
    AdRequest adRequest;
    /**
     * Slip passed in as the "data" extra; when present its values pre-fill the form, otherwise the
     * form starts empty.
     */
    PaySlipModel paySlipModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those lookups find
        // nothing.
        setContentView(R.layout.activity_generate_payslip);

        // The support action bar is null when the theme has none, so the up button and title are
        // only set when it exists.
        if (getSupportActionBar() != null) {

            ActionBar actionBar = getSupportActionBar();
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Manage Your Own Payment Details");


        }
        // The launching intent must carry extras: getExtras() returns null when there are none,
        // and reading strings from it would then throw.
        Bundle extras = getIntent().getExtras();
        activity = extras.getString("activity");
        year = extras.getString("year");
        btn_txt = extras.getString("btn_txt");
        if (getIntent().getExtras() != null) {
            // getParcelableExtra gives null when no "data" extra was sent, which leaves every
            // field blank for a new entry.
            paySlipModel = getIntent().getParcelableExtra("data");
        }
        txt_basic_earning_manually = findViewById(R.id.txt_basic_earning_manually);

        txt_da_earning_manually = findViewById(R.id.txt_da_earning_manually);

        txt_hra_earning_manually = findViewById(R.id.txt_hra_earning_manually);

        txt_ta_earning_manually = findViewById(R.id.txt_ta_earning_manually);

        txt_dcps_earning_manually = findViewById(R.id.txt_dcps_earning_manually);

        txt_fa_earning_manually = findViewById(R.id.txt_fa_earning_manually);

        txt_special_allownce_earning_manually = findViewById(R.id.txt_special_allownce_earning_manually);

        txt_other_all_earning_manually = findViewById(R.id.txt_other_all_earning_manually);
        txt_fa_deduction_manually = findViewById(R.id.txt_fa_deduction_manually);

        txt_revenue_stamp_deduction_manually = findViewById(R.id.txt_revenue_stamp_deduction_manually);

        txt_gpf_deduction_manually = findViewById(R.id.txt_gpf_deduction_manually);

        txt_pt_deduction_manually = findViewById(R.id.txt_pt_deduction_manually);

        txt_gis_deduction_manually = findViewById(R.id.txt_gis_deduction_manually);

        txt_dcps_deduction_manually = findViewById(R.id.txt_dcps_deduction_manually);

        txt_lic_deduction_manually = findViewById(R.id.txt_lic_deduction_manually);

        txt_socity_deduction = findViewById(R.id.txt_socity_deduction);

        txt_society_one_manually = findViewById(R.id.txt_society_one_manually);
        txt_society_two_manually = findViewById(R.id.txt_society_two_manually);

        txt_society_three_manually = findViewById(R.id.txt_society_three_manually);
        txt_society_four_manually = findViewById(R.id.txt_society_four_manually);
        txt_bank_deduction_manually = findViewById(R.id.txt_bank_deduction_manually);

        txt_income_tax_deduction_manually = findViewById(R.id.txt_income_tax_deduction_manually);

        txt_accie_inssue_deduction_manually = findViewById(R.id.txt_accie_inssue_deduction_manually);

        txt_other_deduction_manually = findViewById(R.id.txt_other_deduction_manually);
        txt_school_manually = findViewById(R.id.txt_school_manually);

        txt_name_manually = findViewById(R.id.txt_name_manually);

        txt_gpf_number_manually = findViewById(R.id.txt_gpf_number_manually);

        txt_designation_manually = findViewById(R.id.txt_designation_manually);

        txt_School_name_manually = findViewById(R.id.txt_School_name_manually);

        txt_matrix_level_manually = findViewById(R.id.txt_matrix_level_manually);

        txt_month_year_manually = findViewById(R.id.txt_month_year_manually);
        txt_gross_earning_manually = findViewById(R.id.txt_gross_earning_manually);
        txt_total_deduction_manually = findViewById(R.id.txt_total_deduction_manually);
        txt_net_pay_manually = findViewById(R.id.txt_net_pay_manually);

        ll_pdflayout_manually = findViewById(R.id.ll_pdflayout_manually);
        btn_save = findViewById(R.id.btn_save);
        btn_save.setText(btn_txt);
        // Shows the month, a slash, then the year; a missing extra is concatenated as the text
        // "null".
        txt_month_year_manually.setText(activity + "/" + year);
        // Pre-filling happens before any text listener is attached further down. The stored gross,
        // total and net are therefore shown exactly as saved and are not recomputed until the user
        // edits an amount.
        if (paySlipModel != null) {

            txt_school_manually.setText(paySlipModel.getCluster_office_name());
            txt_name_manually.setText(paySlipModel.getEmployeeName());
            txt_gpf_number_manually.setText(paySlipModel.getGpfNumber());
            txt_designation_manually.setText(paySlipModel.getDesignation());

            txt_School_name_manually.setText(paySlipModel.getOffice_school_name());

            txt_matrix_level_manually.setText(paySlipModel.getMatrixLevel());

            txt_basic_earning_manually.setText(paySlipModel.getBasicPay());

            txt_da_earning_manually.setText(paySlipModel.getDa());

            txt_hra_earning_manually.setText(paySlipModel.getHra());

            txt_ta_earning_manually.setText(paySlipModel.getTa());

            txt_dcps_earning_manually.setText(paySlipModel.getDcps());

            txt_fa_earning_manually.setText(paySlipModel.getFa_allowance());

            txt_special_allownce_earning_manually.setText(paySlipModel.getEmail());

            txt_other_all_earning_manually.setText(paySlipModel.getOther_allowance());
            txt_gross_earning_manually.setText(paySlipModel.getGrossPayment());


            txt_fa_deduction_manually.setText(paySlipModel.getFa_deduction());

            txt_revenue_stamp_deduction_manually.setText(paySlipModel.getRevenueStamp());

            txt_gpf_deduction_manually.setText(paySlipModel.getPf());

            txt_pt_deduction_manually.setText(paySlipModel.getPt());

            txt_gis_deduction_manually.setText(paySlipModel.getGis());

            txt_dcps_deduction_manually.setText(paySlipModel.getDCPS_amt());

            txt_lic_deduction_manually.setText(paySlipModel.getLic());

            txt_socity_deduction.setText(paySlipModel.getSociety());
            txt_society_one_manually.setText(paySlipModel.getSociety_one());
            txt_society_two_manually.setText(paySlipModel.getSociety_two());

            txt_society_three_manually.setText(paySlipModel.getSociety_three());
            txt_society_four_manually.setText(paySlipModel.getSociety_four());
            txt_bank_deduction_manually.setText(paySlipModel.getBank_deduction());

            txt_income_tax_deduction_manually.setText(paySlipModel.getIncomeTax());

            txt_accie_inssue_deduction_manually.setText(paySlipModel.getAccidentalInsurance());

            txt_other_deduction_manually.setText(paySlipModel.getOther_deduction());

            txt_total_deduction_manually.setText(paySlipModel.getTotalDeduction());
            txt_net_pay_manually.setText(paySlipModel.getNetPay());

        }

        // Each of the eight earning fields gets its own listener that recomputes the whole gross
        // from scratch. It does not adjust the gross by the change, so edits in any order give the
        // same sum.
        txt_basic_earning_manually.addTextChangedListener(new TextChangedListener<EditText>(editText) {
            @Override
            public void onTextChanged(EditText target, Editable editable) {
                addEarning();

            }
        });
        txt_da_earning_manually.addTextChangedListener(new TextChangedListener<EditText>(editText) {
            @Override
            public void onTextChanged(EditText target, Editable editable) {
                addEarning();

            }
        });
        txt_hra_earning_manually.addTextChangedListener(new TextChangedListener<EditText>(editText) {
            @Override
            public void onTextChanged(EditText target, Editable editable) {
                addEarning();

            }
        });
        txt_ta_earning_manually.addTextChangedListener(new TextChangedListener<EditText>(editText) {
            @Override
            public void onTextChanged(EditText target, Editable editable) {
                addEarning();

            }
        });
        txt_dcps_earning_manually.addTextChangedListener(new TextChangedListener<EditText>(editText) {
            @Override
            public void onTextChanged(EditText target, Editable editable) {
                addEarning();

            }
        });
        txt_fa_earning_manually.addTextChangedListener(new TextChangedListener<EditText>(editText) {
            @Override
            public void onTextChanged(EditText target, Editable editable) {
                addEarning();

            }
        });
        txt_special_allownce_earning_manually.addTextChangedListener(new TextChangedListener<EditText>(editText) {
            @Override
            public void onTextChanged(EditText target, Editable editable) {
                addEarning();

            }
        });
        txt_other_all_earning_manually.addTextChangedListener(new TextChangedListener<EditText>(editText) {
            @Override
            public void onTextChanged(EditText target, Editable editable) {
                addEarning();

            }
        });


        // Each deduction field gets its own listener that recomputes the full total deduction from
        // all sixteen deduction fields.
        txt_fa_deduction_manually.addTextChangedListener(new TextChangedListener<EditText>(editText) {
            @Override
            public void onTextChanged(EditText target, Editable editable) {
                addDeduction();

            }
        });
        txt_revenue_stamp_deduction_manually.addTextChangedListener(new TextChangedListener<EditText>(editText) {
            @Override
            public void onTextChanged(EditText target, Editable editable) {
                addDeduction();

            }
        });
        txt_gpf_deduction_manually.addTextChangedListener(new TextChangedListener<EditText>(editText) {
            @Override
            public void onTextChanged(EditText target, Editable editable) {
                addDeduction();

            }
        });
        txt_pt_deduction_manually.addTextChangedListener(new TextChangedListener<EditText>(editText) {
            @Override
            public void onTextChanged(EditText target, Editable editable) {
                addDeduction();

            }
        });
        txt_gis_deduction_manually.addTextChangedListener(new TextChangedListener<EditText>(editText) {
            @Override
            public void onTextChanged(EditText target, Editable editable) {
                addDeduction();

            }
        });
        txt_dcps_deduction_manually.addTextChangedListener(new TextChangedListener<EditText>(editText) {
            @Override
            public void onTextChanged(EditText target, Editable editable) {
                addDeduction();

            }
        });
        txt_lic_deduction_manually.addTextChangedListener(new TextChangedListener<EditText>(editText) {
            @Override
            public void onTextChanged(EditText target, Editable editable) {
                addDeduction();

            }
        });
        txt_socity_deduction.addTextChangedListener(new TextChangedListener<EditText>(editText) {
            @Override
            public void onTextChanged(EditText target, Editable editable) {
                addDeduction();

            }
        });
        txt_society_one_manually.addTextChangedListener(new TextChangedListener<EditText>(editText) {
            @Override
            public void onTextChanged(EditText target, Editable editable) {
                addDeduction();

            }
        });
        txt_society_two_manually.addTextChangedListener(new TextChangedListener<EditText>(editText) {
            @Override
            public void onTextChanged(EditText target, Editable editable) {
                addDeduction();

            }
        });
        txt_society_three_manually.addTextChangedListener(new TextChangedListener<EditText>(editText) {
            @Override
            public void onTextChanged(EditText target, Editable editable) {
                addDeduction();

            }
        });
        txt_society_four_manually.addTextChangedListener(new TextChangedListener<EditText>(editText) {
            @Override
            public void onTextChanged(EditText target, Editable editable) {
                addDeduction();

            }
        });

        txt_bank_deduction_manually.addTextChangedListener(new TextChangedListener<EditText>(editText) {
            @Override
            public void onTextChanged(EditText target, Editable editable) {
                addDeduction();

            }
        });
        txt_income_tax_deduction_manually.addTextChangedListener(new TextChangedListener<EditText>(editText) {
            @Override
            public void onTextChanged(EditText target, Editable editable) {
                addDeduction();

            }
        });

        txt_accie_inssue_deduction_manually.addTextChangedListener(new TextChangedListener<EditText>(editText) {
            @Override
            public void onTextChanged(EditText target, Editable editable) {
                addDeduction();

            }
        });
        txt_other_deduction_manually.addTextChangedListener(new TextChangedListener<EditText>(editText) {
            @Override
            public void onTextChanged(EditText target, Editable editable) {
                addDeduction();

            }
        });

        // Gross and total are changed by code, not only by typing. These two listeners link the
        // sums to net pay, so a change on either side refreshes net pay.
        txt_gross_earning_manually.addTextChangedListener(new TextChangedListener<EditText>(editText) {
            @Override
            public void onTextChanged(EditText target, Editable editable) {
                calculateNetPay();

            }
        });
        txt_total_deduction_manually.addTextChangedListener(new TextChangedListener<EditText>(editText) {
            @Override
            public void onTextChanged(EditText target, Editable editable) {

                calculateNetPay();
            }
        });
//Ads..........

        mAdView = findViewById(R.id.adView_maually_payslip);
        // A default ad request with no targeting, loaded once when the screen is created.
        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Nothing is sent unless every required text field is filled. The network check
                // and the upload happen only inside insertPayDetails.
                if (CheckValidation()) {

                    insertPayDetails();
                }
            }
        });

    }

    /**
     * Checks the fields in a fixed order and stops at the first empty one. Only that field gets an
     * error mark and a toast, so a form with several gaps needs one save attempt per gap. Amount
     * fields are not checked here; they only hold "0" if a recompute has already filled them.
     */
    private boolean CheckValidation() {
        if (TextUtils.isEmpty(txt_name_manually.getText().toString())) {

            txt_name_manually.setError("Enter Full Name");
            Toast.makeText(this, "Enter Full Name", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(txt_gpf_number_manually.getText().toString())) {

            txt_gpf_number_manually.setError("Enter GPF  No.");
            Toast.makeText(this, "Enter GPF  No.", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(txt_designation_manually.getText().toString())) {

            txt_designation_manually.setError("Enter Designation");
            Toast.makeText(this, "Enter Designation", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(txt_School_name_manually.getText().toString())) {

            txt_School_name_manually.setError("Enter School Name");
            Toast.makeText(this, "Enter School Name", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(txt_matrix_level_manually.getText().toString())) {

            txt_matrix_level_manually.setError("Enter Matrix Level");
            Toast.makeText(this, "Enter Matrix Level", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(txt_school_manually.getText().toString())) {

            txt_school_manually.setError("Enter School Name");
            Toast.makeText(this, "Enter School Name", Toast.LENGTH_SHORT).show();
            return false;
        } else {

            return true;
        }
    }

    /**
     * Sums the sixteen deduction fields as ints and writes the result to the total field. Example:
     * GPF 3000, PT 200, LIC 1500 and every other field empty gives 4700. Each empty field is also
     * rewritten to "0" along the way.
     */
    private void addDeduction() {

        // Each amount starts at 0, so a field that is never reached because of a parse failure
        // adds nothing to the total.
        int fa_deduction_amt = 0, revenue_stamp_amt = 0, gpf_amt = 0, pt_amt = 0, gis_amt = 0, dcps_amt = 0, lic_amt = 0,
                society_deduction_amt = 0, society_one_amt = 0, society_two_amt = 0, society_three_amt = 0, society_four_amt = 0,
                bank_deduction_amt = 0, income_tax_amt = 0, accie_insurance_amt = 0, other_deduction_amt = 0;

        try {
            // An empty field is filled with "0", which then parses to 0. The "0" stays visible and
            // is the text insertPayDetails later sends for that field.
            if (txt_fa_deduction_manually.getText().length() < 1) {
                txt_fa_deduction_manually.setText("0");
                fa_deduction_amt = Integer.parseInt(txt_fa_deduction_manually.getText().toString());
            } else {
                // Adding to the starting 0 leaves just the parsed field value; parseInt accepts
                // only whole numbers within int range.
                fa_deduction_amt = fa_deduction_amt + Integer.parseInt(txt_fa_deduction_manually.getText().toString());

            }

            if (txt_revenue_stamp_deduction_manually.getText().length() < 1) {
                txt_revenue_stamp_deduction_manually.setText("0");
                revenue_stamp_amt = Integer.parseInt(txt_revenue_stamp_deduction_manually.getText().toString());
            } else {

                revenue_stamp_amt = revenue_stamp_amt + Integer.parseInt(txt_revenue_stamp_deduction_manually.getText().toString());
            }

            if (txt_gpf_deduction_manually.getText().length() < 1) {
                txt_gpf_deduction_manually.setText("0");
                gpf_amt = Integer.parseInt(txt_gpf_deduction_manually.getText().toString());
            } else {
                gpf_amt = gpf_amt + Integer.parseInt(txt_gpf_deduction_manually.getText().toString());

            }

            if (txt_pt_deduction_manually.getText().length() < 1) {
                txt_pt_deduction_manually.setText("0");
                pt_amt = Integer.parseInt(txt_pt_deduction_manually.getText().toString());
            } else {
                pt_amt = pt_amt + Integer.parseInt(txt_pt_deduction_manually.getText().toString());
            }

            if (txt_gis_deduction_manually.getText().length() < 1) {
                txt_gis_deduction_manually.setText("0");
                gis_amt = Integer.parseInt(txt_gis_deduction_manually.getText().toString());
            } else {
                gis_amt = gis_amt + Integer.parseInt(txt_gis_deduction_manually.getText().toString());
            }

            if (txt_dcps_deduction_manually.getText().length() < 1) {
                txt_dcps_deduction_manually.setText("0");
                dcps_amt = Integer.parseInt(txt_dcps_deduction_manually.getText().toString());
            } else {
                dcps_amt = dcps_amt + Integer.parseInt(txt_dcps_deduction_manually.getText().toString());
            }

            if (txt_lic_deduction_manually.getText().length() < 1) {
                txt_lic_deduction_manually.setText("0");
                lic_amt = Integer.parseInt(txt_lic_deduction_manually.getText().toString());
            } else {
                lic_amt = lic_amt + Integer.parseInt(txt_lic_deduction_manually.getText().toString());
            }

            if (txt_socity_deduction.getText().length() < 1) {
                txt_socity_deduction.setText("0");
                society_deduction_amt = Integer.parseInt(txt_socity_deduction.getText().toString());
            } else {
                society_deduction_amt = society_deduction_amt + Integer.parseInt(txt_socity_deduction.getText().toString());
            }

            if (txt_society_one_manually.getText().length() < 1) {
                txt_society_one_manually.setText("0");
                society_one_amt = Integer.parseInt(txt_society_one_manually.getText().toString());
            } else {
                society_one_amt = society_one_amt + Integer.parseInt(txt_society_one_manually.getText().toString());
            }

            if (txt_society_two_manually.getText().length() < 1) {
                txt_society_two_manually.setText("0");
                society_two_amt = Integer.parseInt(txt_society_two_manually.getText().toString());
            } else {
                society_two_amt = society_two_amt + Integer.parseInt(txt_society_two_manually.getText().toString());
            }
            if (txt_society_three_manually.getText().length() < 1) {
                txt_society_three_manually.setText("0");
                society_three_amt = Integer.parseInt(txt_society_three_manually.getText().toString());
            } else {
                society_three_amt = society_three_amt + Integer.parseInt(txt_society_three_manually.getText().toString());
            }
            if (txt_society_four_manually.getText().length() < 1) {
                txt_society_four_manually.setText("0");
                society_four_amt = Integer.parseInt(txt_society_four_manually.getText().toString());
            } else {
                society_four_amt = society_four_amt + Integer.parseInt(txt_society_four_manually.getText().toString());
            }
            if (txt_bank_deduction_manually.getText().length() < 1) {
                txt_bank_deduction_manually.setText("0");
                bank_deduction_amt = Integer.parseInt(txt_bank_deduction_manually.getText().toString());
            } else {
                bank_deduction_amt = bank_deduction_amt + Integer.parseInt(txt_bank_deduction_manually.getText().toString());
            }
            if (txt_income_tax_deduction_manually.getText().length() < 1) {
                txt_income_tax_deduction_manually.setText("0");
                income_tax_amt = Integer.parseInt(txt_income_tax_deduction_manually.getText().toString());
            } else {
                income_tax_amt = income_tax_amt + Integer.parseInt(txt_income_tax_deduction_manually.getText().toString());
            }
            if (txt_accie_inssue_deduction_manually.getText().length() < 1) {
                txt_accie_inssue_deduction_manually.setText("0");
                accie_insurance_amt = Integer.parseInt(txt_accie_inssue_deduction_manually.getText().toString());
            } else {
                accie_insurance_amt = accie_insurance_amt + Integer.parseInt(txt_accie_inssue_deduction_manually.getText().toString());
            }
            if (txt_other_deduction_manually.getText().length() < 1) {
                txt_other_deduction_manually.setText("0");
                other_deduction_amt = Integer.parseInt(txt_other_deduction_manually.getText().toString());
            } else {
                other_deduction_amt = other_deduction_amt + Integer.parseInt(txt_other_deduction_manually.getText().toString());
            }

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Plain int addition, so a sum past 2147483647 wraps to a negative number without any
        // error.
        int total_deduction = fa_deduction_amt + revenue_stamp_amt + gpf_amt + pt_amt + gis_amt + dcps_amt + lic_amt +
                society_deduction_amt + society_one_amt + society_two_amt + society_three_amt + society_four_amt + bank_deduction_amt + income_tax_amt + accie_insurance_amt +
                other_deduction_amt;
        // Writing the total reaches the listener registered on this field, which recomputes net
        // pay from the new total.
        txt_total_deduction_manually.setText(String.valueOf(total_deduction));

    }


    /**
     * Sums the eight earning fields as ints and writes the result to the gross field, with the
     * same empty-field and parse-failure rules as addDeduction. Example: basic 40000, DA 4000, HRA
     * 1000 and the rest empty gives gross 45000, and the five empty fields are set to "0".
     */
    private void addEarning() {
        int basic_pay = 0, da_amt = 0, hra_amt = 0, ta_amt = 0, dcps_amt = 0, fa_amt = 0, spe_all_amt = 0, other_all = 0;
        try {
            if (txt_basic_earning_manually.getText().length() < 1) {
                txt_basic_earning_manually.setText("0");
                basic_pay = Integer.parseInt(txt_basic_earning_manually.getText().toString());
            } else {
                basic_pay = basic_pay + Integer.parseInt(txt_basic_earning_manually.getText().toString());

            }

            if (txt_da_earning_manually.getText().length() < 1) {
                txt_da_earning_manually.setText("0");
                da_amt = Integer.parseInt(txt_da_earning_manually.getText().toString());
            } else {
                da_amt = da_amt + Integer.parseInt(txt_da_earning_manually.getText().toString());
            }

            if (txt_hra_earning_manually.getText().length() < 1) {
                txt_hra_earning_manually.setText("0");
                hra_amt = Integer.parseInt(txt_hra_earning_manually.getText().toString());
            } else {
                hra_amt = hra_amt + Integer.parseInt(txt_hra_earning_manually.getText().toString());
            }

            if (txt_ta_earning_manually.getText().length() < 1) {
                txt_ta_earning_manually.setText("0");
                ta_amt = Integer.parseInt(txt_ta_earning_manually.getText().toString());
            } else {
                ta_amt = ta_amt + Integer.parseInt(txt_ta_earning_manually.getText().toString());
            }

            if (txt_dcps_earning_manually.getText().length() < 1) {
                txt_dcps_earning_manually.setText("0");
                dcps_amt = Integer.parseInt(txt_dcps_earning_manually.getText().toString());
            } else {
                dcps_amt = dcps_amt + Integer.parseInt(txt_dcps_earning_manually.getText().toString());
            }

            if (txt_fa_earning_manually.getText().length() < 1) {
                txt_fa_earning_manually.setText("0");
                fa_amt = Integer.parseInt(txt_fa_earning_manually.getText().toString());
            } else {
                fa_amt = fa_amt + Integer.parseInt(txt_fa_earning_manually.getText().toString());
            }

            if (txt_special_allownce_earning_manually.getText().length() < 1) {
                txt_special_allownce_earning_manually.setText("0");
                spe_all_amt = Integer.parseInt(txt_special_allownce_earning_manually.getText().toString());
            } else {
                spe_all_amt = spe_all_amt + Integer.parseInt(txt_special_allownce_earning_manually.getText().toString());

            }

            if (txt_other_all_earning_manually.getText().length() < 1) {
                txt_other_all_earning_manually.setText("0");
                other_all = Integer.parseInt(txt_other_all_earning_manually.getText().toString());
            } else {
                other_all = other_all + Integer.parseInt(txt_other_all_earning_manually.getText().toString());
            }

        } catch (NumberFormatException e) {
            // As in addDeduction, the first unparsable field ends the scan. Earnings already read
            // are kept, the rest count as 0, and the partial gross is still written below.
            e.printStackTrace();
        }
        int gross_pay = basic_pay + da_amt + hra_amt + ta_amt + dcps_amt + fa_amt + spe_all_amt + other_all;
        // This write reaches the gross field's listener, which recomputes net pay.
        txt_gross_earning_manually.setText(String.valueOf(gross_pay));

    }


    /**
     * An empty field counts as 0, as on a form opened with no slip; a stored total may carry
     * decimals. The result is negative when deductions exceed gross. Gross 45000 and total 6500
     * give 38500, while gross 5000 and total 6500 give -1500.
     */
    private void calculateNetPay() {
        // Parsing as BigDecimal rather than int lets a stored gross or total with decimals, such
        // as "45000.50", be subtracted exactly.
        BigDecimal gross_pay = new BigDecimal(txt_gross_earning_manually.getText().length() > 0 ? txt_gross_earning_manually.getText().toString() : "0");
        BigDecimal total_dedu = new BigDecimal(txt_total_deduction_manually.getText().length() > 0 ? txt_total_deduction_manually.getText().toString() : "0");
        // Exact decimal subtraction: 45000.50 minus 6500 gives 38500.50, keeping the larger of the
        // two scales.
        BigDecimal net_pay = gross_pay.subtract(total_dedu);
        // toPlainString avoids exponent notation: a value held as 1E+3 is shown as "1000" rather
        // than "1E+3".
        txt_net_pay_manually.setText(net_pay.toPlainString());


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow arrives as android.R.id.home and acts like the system back button.
        // Every item, including home, still goes on to the superclass handler, whose result is
        // returned.
        switch (item.getItemId()) {
            case android.R.id.home:
                GeneratePayslipActivity.this.onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Sends every form field as text in one asynchronous Retrofit call. The progress dialog stays
     * up until one of the two callbacks dismisses it. A result dialog appears only when the server
     * reports a "Success" status.
     */
    private void insertPayDetails() {

        // Without a network the method returns before any dialog is shown, so there is nothing to
        // dismiss.
        if (!AndyUtils.isNetworkAvailable(GeneratePayslipActivity.this)) {
            Toast.makeText(this, "Internet is required!", Toast.LENGTH_SHORT).show();
            return;
        }
        // Shown before the request is queued and dismissed in both onResponse and onFailure, so
        // every outcome of the call closes it.
        final ProgressDialog mDialog = new ProgressDialog(GeneratePayslipActivity.this);
        mDialog.setMessage("Please wait...");
        mDialog.show();
        AddProductsClient client = ServiceGenerator.createService(AddProductsClient.class);


        // The mobile number is read from the private "SP" preferences. If "mobileNo" was never
        // stored it is null and is passed on as null.
        SharedPreferences sharedPreferences = getSharedPreferences("SP", MODE_PRIVATE);
        String mobileNo = sharedPreferences.getString("mobileNo", null);

        // The month comes from the launching intent's "activity" extra, not from the editable
        // month/year field.
        String month = activity;
        // cluster_Off_Name and off_school_name both take txt_school_manually's text;
        // office_school_name below comes from txt_School_name_manually.
        String cluster_Off_Name = txt_school_manually.getText().toString();
        String off_school_name = txt_school_manually.getText().toString();
        String special_allowance = txt_special_allownce_earning_manually.getText().toString();
        String name = txt_name_manually.getText().toString();
        String designation = txt_designation_manually.getText().toString();
        String office_school_name = txt_School_name_manually.getText().toString();
        String gpfNo = txt_gpf_number_manually.getText().toString();
        String matrixLevel = txt_matrix_level_manually.getText().toString();
        String basicPay = txt_basic_earning_manually.getText().toString();
        String da = txt_da_earning_manually.getText().toString();
        String hra = txt_hra_earning_manually.getText().toString();
        String ta = txt_ta_earning_manually.getText().toString();
        String dcps = txt_dcps_earning_manually.getText().toString();
        String other_allowance = txt_other_all_earning_manually.getText().toString();
        String fa_allowance = txt_fa_earning_manually.getText().toString();
        // Gross, total and net are sent as displayed. For an unedited pre-filled slip these are
        // the stored values, because no recompute has run yet.
        String grossPayment = txt_gross_earning_manually.getText().toString();
        String fa_deduction = txt_fa_deduction_manually.getText().toString();
        String revenue_stamp = txt_revenue_stamp_deduction_manually.getText().toString();
        String pf = txt_gpf_deduction_manually.getText().toString();
        String pt = txt_pt_deduction_manually.getText().toString();
        String gis = txt_gis_deduction_manually.getText().toString();
        String dcps_amt = txt_dcps_deduction_manually.getText().toString();
        String lic = txt_lic_deduction_manually.getText().toString();
        String society = txt_socity_deduction.getText().toString();
        String other_deduction = txt_other_deduction_manually.getText().toString();
        String bank_deduction = txt_bank_deduction_manually.getText().toString();
        String incomeTax = txt_income_tax_deduction_manually.getText().toString();
        String accidentalInsurance = txt_accie_inssue_deduction_manually.getText().toString();
        String totalDeduction = txt_total_deduction_manually.getText().toString();
        String netPay = txt_net_pay_manually.getText().toString();
        String society_one = txt_society_one_manually.getText().toString();
        String society_two = txt_society_two_manually.getText().toString();
        String society_three = txt_society_three_manually.getText().toString();
        String society_four = txt_society_four_manually.getText().toString();


        // Arguments are passed by position, so their order must match the parameter order of
        // insertPayDetailsData exactly; swapping two same-typed strings would compile but send
        // values under the wrong names.
        Call<InsertPayDetailsModel> call =
                client.insertPayDetailsData(null, mobileNo, month, year, cluster_Off_Name,
                        off_school_name, special_allowance, name, designation, office_school_name, gpfNo, matrixLevel,
                        basicPay, da, hra, ta, dcps, other_allowance, fa_allowance, grossPayment, fa_deduction,
                        revenue_stamp, pf, pt, gis, dcps_amt, lic, society, other_deduction, bank_deduction,
                        incomeTax, accidentalInsurance, totalDeduction, netPay, society_one, society_two,
                        society_three, society_four);
        // enqueue returns at once and runs the request off the main thread. On Android, Retrofit
        // delivers both callbacks on the main thread, which is why they can touch dialogs and
        // toasts directly.
        call.enqueue(new Callback<InsertPayDetailsModel>() {

            @Override
            public void onResponse(Call<InsertPayDetailsModel> call, Response<InsertPayDetailsModel> response) {
                // The isShowing guard skips dismissal when the dialog is already gone.
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                // isSuccessful covers only HTTP 2xx responses; any other status code goes to the
                // else branch with the same "Data not saved" toast.
                if (response.isSuccessful()) {

                    // Calling equalsIgnoreCase on the literal means a null status compares as
                    // false and falls to "Data not saved". Any letter case of "Success" counts as
                    // saved.
                    if ("Success".equalsIgnoreCase(response.body().getStatus())) {
                        ViewDialog alert = new ViewDialog();
                        alert.showDialog(GeneratePayslipActivity.this);
                        Toast.makeText(GeneratePayslipActivity.this, "Data Inserted Successfully", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(GeneratePayslipActivity.this, "Data not saved", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(GeneratePayslipActivity.this, "Data not saved", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<InsertPayDetailsModel> call, Throwable t) {
                // onFailure covers requests that got no usable response, such as a lost connection
                // or a body that could not be converted.
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                // String.valueOf turns a null exception message into the text "null" for the log;
                // the toast concatenation does the same.
                Log.e("Upload error:", String.valueOf(t.getMessage()));
                Toast.makeText(GeneratePayslipActivity.this, "error" + t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });

    }


    public static int REQUEST_PERMISSIONS = 1;
    boolean boolean_permission;
    boolean boolean_save;
    Bitmap bitmap;
    ProgressDialog progressDialog;
    private File filePath;

    private static final int PERMISSION_REQUEST_CODE = 1;

    // Custom dialog class............
    public class ViewDialog {

        /**
         * As an inner class, ViewDialog uses the enclosing activity for the dialog and for
         * startActivity. Each of the two floating buttons closes the dialog and then opens a
         * different screen.
         */
        public void showDialog(Activity activity) {
            final Dialog dialog = new Dialog(GeneratePayslipActivity.this);
            // The dialog's content is the custom layout, so both button lookups below depend on
            // that layout defining fab_view and fab_go_Back.
            dialog.setContentView(R.layout.custom_dailog_layout);

            // A transparent window background lets the custom layout's own background and shape
            // show instead of the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();

            FloatingActionButton fab_view = dialog.findViewById(R.id.fab_view);
            fab_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog is cancelled before the next activity starts, so it is not left
                    // open over this screen when the user returns.
                    dialog.cancel();

                    startActivity(new Intent(GeneratePayslipActivity.this, PaySlipActivity.class));
                }
            });
            FloatingActionButton fab_go_Back = dialog.findViewById(R.id.fab_go_Back);
            fab_go_Back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same order as the other button: close the dialog first, then open the
                    // payment-details management screen.
                    dialog.cancel();

                    startActivity(new Intent(GeneratePayslipActivity.this, ManagePaymentDetailsActivity.class));
                }
            });

        }
    }


}
