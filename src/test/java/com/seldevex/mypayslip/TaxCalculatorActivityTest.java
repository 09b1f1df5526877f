/*
 * Tests the tax calculator on two generated April and May slips in the financial year that today
 * falls in. open replaces the table's slips with them, signs in and calls openScreen. openScreen
 * waits until the employee's name and the new regime total appear, which means the fetch and both
 * computations have finished. The tests check the projected yearly figures, the loan interest
 * limit, fetching another year and a comma-decimal default locale.
 */
package com.seldevex.mypayslip;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.seldevex.mypayslip.activities.TaxCalculatorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class TaxCalculatorActivityTest extends BackendTestCase {
    private TaxCalculatorActivity activity;
    private int year;

    /** April and May slips of the financial year that today falls in, which the screen asks for. */
    @Before
    public void open() throws Exception {
        Calendar today = Calendar.getInstance();
        // Calendar months count from 0, so January and February give MONTH < MARCH and belong to
        // the year that began the previous March; in February 2027 year is 2026.
        year = today.get(Calendar.YEAR) - (today.get(Calendar.MONTH) < Calendar.MARCH ? 1 : 0);
        backend.table("payslips").clear();
        for (String month : new String[]{"April", "May"}) {
            JsonObject slip = new JsonObject();
            // The month name's length gives distinct ids: April 5, May 3.
            slip.addProperty("id", month.length());
            slip.addProperty("mobileNo", ASHA);
            slip.addProperty("admin_id", "1");
            slip.addProperty("month", month);
            slip.addProperty("year", String.valueOf(year));
            slip.addProperty("employeeName", "Asha Patil");
            // Zeroing these amounts leaves gross pay and PF as the only inputs to the totals.
            for (String amount : new String[]{"other_allowance", "fa_allowance", "DCPS_amt", "lic", "gis", "hra"}) {
                slip.addProperty(amount, "0");
            }
            slip.addProperty("grossPayment", "80000");
            slip.addProperty("pf", "15000");
            backend.table("payslips").add(slip);
        }
        signIn(ASHA);
        openScreen();
    }

    private void openScreen() throws Exception {
        activity = Robolectric.buildActivity(TaxCalculatorActivity.class).setup().get();
        // 59280.00 is the new regime's 57000.00 tax plus 2280.00 cess.
        waitFor(() -> text(R.id.txt_name_tax_calculator).equals("Asha Patil")
                && text(R.id.txt_newregime_total_tax_payable_tax_calculator).equals("59280.00"));
    }

    private String text(int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void projectsTheYearAndComputesBothRegimes() {
        // Two months received, ten projected from May: 80000 x 11 = 880000 gross, PF 15000 x 11.
        assertEquals("880000", text(R.id.txt_gross_salary_tax_calculator));
        // PF projected: 15000 x 11 = 165000.
        assertEquals("165000", text(R.id.txt_pf_gpf_dcps_tax_calculator));
        // The 80C deduction shows 150000, less than the 165000 PF figure.
        assertEquals("150000", text(R.id.txt_deduction_u_s_80c_tax_calculator));
        assertEquals("52500", text(R.id.txt_total_dedu_uder_10_16_tax_calculator));

        // 880000 - 150000 - 52500 = 677500.00.
        assertEquals("677500.00", text(R.id.txt_taxable_income_tax_calculator));
        assertEquals("48000.00", text(R.id.txt_tax_o_total_income_tax_calculator));
        assertEquals("0", text(R.id.txt_rebate_under_87a_tax_calculator));
        // Cess is 4% of tax: 48000 x 0.04 = 1920, giving a 49920.00 total.
        assertEquals("1920.00", text(R.id.txt_education_cess_tax_calculator));
        assertEquals("49920.00", text(R.id.txt_total_tax_payable_tax_calculator));

        assertEquals("880000", text(R.id.txt_newregime_taxable_income_tax_calculator));
        assertEquals("57000.00", text(R.id.txt_newregime_tax_o_total_income_tax_calculator));
        // 57000 x 0.04 = 2280.
        assertEquals("2280.00", text(R.id.txt_newregime_education_cess_tax_calculator));
    }

    @Test
    public void interestOnLoanAbove200000IsRefused() {
        ((EditText) activity.findViewById(R.id.txt_interest_on_loan_tax_calculator)).setText("250000");
        // Entering more than 200000 shows this toast and resets the field to 0, keeping the misc
        // total at 0.
        assertEquals("Max exemtion 2Lac", ShadowToast.getTextOfLatestToast());
        assertEquals("0", text(R.id.txt_interest_on_loan_tax_calculator));
        assertEquals("0", text(R.id.total_of_misc_deductio));
    }

    @Test
    public void theSelectedYearIsFetched() throws Exception {
        // Copies the April slip, so the March slip for the previous year differs only in month,
        // year and gross pay.
        JsonObject march = backend.table("payslips").get(0).deepCopy();
        march.addProperty("month", "March");
        march.addProperty("year", String.valueOf(year - 1));
        march.addProperty("grossPayment", "60000");
        backend.table("payslips").add(march);
        Spinner years = activity.findViewById(R.id.spinner_select_year_tax_calculator);
        // Selects the year entry that starts in March of the previous year; without a match,
        // nothing is selected.
        for (int i = 0; i < years.getCount(); i++) {
            if (years.getItemAtPosition(i).toString().startsWith("March " + (year - 1))) {
                years.setSelection(i);
            }
        }
        // One slip received and eleven projected from March: 60000 x 12.
        waitFor(() -> text(R.id.txt_gross_salary_tax_calculator).equals("720000"));
    }

    @Test
    public void aCommaDecimalLocaleComputesTheSame() throws Exception {
        Locale locale = Locale.getDefault();
        // The screen is opened under a comma-decimal locale. openScreen's wait still expects the
        // dot-formatted "59280.00".
        Locale.setDefault(Locale.GERMANY);
        try {
            openScreen();
        } finally {
            // The default locale is restored even if the wait fails, so later tests run
            // unaffected.
            Locale.setDefault(locale);
        }
    }
}
