/*
 * Drives the payslip entry form for the signed-in employee from opening to saving. openForm clicks
 * a month on the payment details screen and builds the form from the intent that click starts. The
 * tests then type amounts and read back the totals. save clicks the save button and returns the
 * confirmation dialog. Its fab_view button leads to the payslip list, and from there to the detail
 * screen. The backend table, sign-in and the waitFor, count and row helpers come from
 * BackendTestCase.
 */
package com.seldevex.mypayslip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.seldevex.mypayslip.activities.GeneratePayslipActivity;
import com.seldevex.mypayslip.activities.ManagePaymentDetailsActivity;
import com.seldevex.mypayslip.activities.PaySlipActivity;
import com.seldevex.mypayslip.activities.PaySlipInDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GeneratePayslipActivityTest extends BackendTestCase {

    @Before
    public void signInAsha() {
        signIn(ASHA);
    }

    /** Opens the form for a month the way the payment details screen does. */
    private GeneratePayslipActivity openForm(int monthButton) throws Exception {
        ManagePaymentDetailsActivity months = Robolectric.buildActivity(ManagePaymentDetailsActivity.class).setup().get();
        Button april = months.findViewById(R.id.btn_april);
        int uploaded = months.getColor(R.color.month_available);
        // Waits until April shows the uploaded color, so the month states have loaded before a
        // month is clicked and the intent carries what that screen derived from them.
        waitFor(() -> ((GradientDrawable) april.getBackground()).getColor().getDefaultColor() == uploaded);
        months.findViewById(monthButton).performClick();
        // Takes the intent the month click queued; building the form from it reproduces how the
        // app opens the form.
        Intent intent = shadowOf(months).getNextStartedActivity();
        return Robolectric.buildActivity(GeneratePayslipActivity.class, intent).setup().get();
    }

    private static void type(GeneratePayslipActivity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Saves, then waits for a dialog holding fab_view, the button that moves on to the list. Tests
     * that need the dialog click that button themselves.
     */
    private Dialog save(GeneratePayslipActivity form) throws Exception {
        form.findViewById(R.id.btn_save).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.fab_view) != null);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Builds the list screen from the given intent; the update test passes null and opens it
     * directly.
     */
    private PaySlipActivity payslipList(Intent intent) throws Exception {
        PaySlipActivity list = Robolectric.buildActivity(PaySlipActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycleview_pay_slip);
        waitFor(() -> count(rows) >= 0);
        return list;
    }

    @Test
    public void typingAmountsUpdatesTheTotals() throws Exception {
        GeneratePayslipActivity form = openForm(R.id.btn_march);
        type(form, R.id.txt_basic_earning_manually, "30000");
        type(form, R.id.txt_da_earning_manually, "12000");
        type(form, R.id.txt_hra_earning_manually, "3000");
        type(form, R.id.txt_ta_earning_manually, "");
        type(form, R.id.txt_special_allownce_earning_manually, "");
        type(form, R.id.txt_other_all_earning_manually, "");
        // Only basic, DA and HRA carry values: 30000 + 12000 + 3000 = 45000.
        assertEquals("45000", text(form, R.id.txt_gross_earning_manually));
        type(form, R.id.txt_gpf_deduction_manually, "5000");
        type(form, R.id.txt_revenue_stamp_deduction_manually, "");
        type(form, R.id.txt_gis_deduction_manually, "");
        type(form, R.id.txt_lic_deduction_manually, "");
        type(form, R.id.txt_income_tax_deduction_manually, "1300");
        // 6500 is 200 more than the 5000 + 1300 typed here, so the total includes deduction fields
        // this test leaves as opened.
        assertEquals("6500", text(form, R.id.txt_total_deduction_manually));
        // Net pay is gross less deductions: 45000 - 6500 = 38500.
        assertEquals("38500", text(form, R.id.txt_net_pay_manually));
    }

    @Test
    public void netPayFollowsAnEmptyOrDecimalTotal() throws Exception {
        // With no slip yet, the form opens with every total empty.
        Intent blank = new Intent(RuntimeEnvironment.getApplication(), GeneratePayslipActivity.class)
                .putExtra("activity", "March").putExtra("year", "2026").putExtra("btn_txt", "Save");
        // No "data" extra is put, so the form has nothing to fill from and typing basic pay alone
        // sets net pay.
        GeneratePayslipActivity form = Robolectric.buildActivity(GeneratePayslipActivity.class, blank).setup().get();
        type(form, R.id.txt_basic_earning_manually, "30000");
        assertEquals("30000", text(form, R.id.txt_net_pay_manually));

        // Every stored slip gets the decimal total, so whichever slip fills the reopened form
        // carries it.
        for (JsonObject slip : backend.table("payslips")) {
            slip.addProperty("totalDeduction", "7961.50");
        }
        form = openForm(R.id.btn_march);
        type(form, R.id.txt_basic_earning_manually, "38600");
        // Both sides keep two decimals: 59750.00 gross less 7961.50 deductions gives 51788.50.
        assertEquals("51788.50", text(form, R.id.txt_net_pay_manually));
    }

    @Test
    public void anEmptyRequiredFieldIsMarkedAndNothingIsSent() throws Exception {
        GeneratePayslipActivity form = openForm(R.id.btn_march);
        type(form, R.id.txt_designation_manually, "");
        form.findViewById(R.id.btn_save).performClick();
        assertEquals("Enter Designation", ((EditText) form.findViewById(R.id.txt_designation_manually)).getError().toString());
        // The two slips already in the table are all that remain, so no save request was sent.
        assertEquals(2, backend.table("payslips").size());
        // Without a successful save, the latest dialog has no fab_view button.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.fab_view));
    }

    @Test
    public void aSavedSlipIsListedAndShownInDetail() throws Exception {
        GeneratePayslipActivity form = openForm(R.id.btn_march);
        type(form, R.id.txt_basic_earning_manually, "40000");
        Dialog dialog = save(form);
        dialog.findViewById(R.id.fab_view).performClick();
        Intent toList = shadowOf(form).getNextStartedActivity();
        assertEquals(PaySlipActivity.class.getName(), toList.getComponent().getClassName());

        PaySlipActivity list = payslipList(toList);
        RecyclerView rows = list.findViewById(R.id.recycleview_pay_slip);
        // The two existing slips plus the newly saved March one; March sits at position 2.
        assertEquals(3, count(rows));
        assertEquals("March-2026", ((TextView) row(rows, 2).findViewById(R.id.txt_month)).getText().toString());
        row(rows, 2).findViewById(R.id.txt_view_more).performClick();
        Intent toDetails = shadowOf(list).getNextStartedActivity();
        assertEquals(PaySlipInDetailsActivity.class.getName(), toDetails.getComponent().getClassName());

        PaySlipInDetailsActivity details = Robolectric.buildActivity(PaySlipInDetailsActivity.class, toDetails).setup().get();
        waitFor(() -> text(details, R.id.txt_month_year_details).length() > 0);
        assertEquals("March 2026", text(details, R.id.txt_month_year_details));
        assertEquals("Asha Patil", text(details, R.id.txt_employee_name_details));
        // The detail screen must show the same net pay the form computed, not a recomputed one.
        assertEquals(text(form, R.id.txt_net_pay_manually), text(details, R.id.txt_net_pay_details));
    }

    @Test
    public void anUpdateReplacesTheMonth() throws Exception {
        // The first save creates the March slip, so reopening March switches the form to update
        // mode.
        save(openForm(R.id.btn_march));
        GeneratePayslipActivity update = openForm(R.id.btn_march);
        assertEquals("Update", ((TextView) update.findViewById(R.id.btn_save)).getText().toString());
        type(update, R.id.txt_basic_earning_manually, "41000");
        save(update);

        RecyclerView rows = payslipList(null).findViewById(R.id.recycleview_pay_slip);
        // Still three rows: the update replaced March instead of adding a fourth slip.
        assertEquals(3, count(rows));
        // The March slip at index 2 now holds the basic pay typed into the update.
        assertEquals("41000", backend.table("payslips").get(2).get("basicPay").getAsString());
    }
}
