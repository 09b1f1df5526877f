/*
 * Tests the month grid of the payment details screen. The table holds the admin's April and May
 * slips plus an added June slip with admin_id "0". The button color marks each month's state:
 * uploaded by the admin, entered by the employee, or empty. Taps open the detail screen for
 * uploaded months. They open the form in update mode for entered months and in save mode for empty
 * ones. open adds June before signing in and waits until June's color shows the loaded state;
 * every test starts from there.
 */
package com.seldevex.mypayslip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.seldevex.mypayslip.activities.AdminContactActivity;
import com.seldevex.mypayslip.activities.GeneratePayslipActivity;
import com.seldevex.mypayslip.activities.ManagePaymentDetailsActivity;
import com.seldevex.mypayslip.activities.PaySlipInDetailsActivity;
import com.seldevex.mypayslip.model.PaySlipModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ManagePaymentDetailsActivityTest extends BackendTestCase {
    private ManagePaymentDetailsActivity activity;

    @Before
    public void open() throws Exception {
        // Besides the admin's April and May, June 2026 is one the employee typed in.
        JsonObject june = backend.table("payslips").get(1).deepCopy();
        june.addProperty("id", "50");
        june.addProperty("admin_id", "0");
        june.addProperty("month", "June");
        june.addProperty("netPay", "52000");
        backend.table("payslips").add(june);
        signIn(ASHA);
        activity = Robolectric.buildActivity(ManagePaymentDetailsActivity.class).setup().get();
        // June turns to the update color only after the fetched slips are applied, so the tests
        // start from loaded state.
        waitFor(() -> colorOf(R.id.btn_june) == activity.getColor(R.color.month_update));
    }

    private int colorOf(int button) {
        return ((GradientDrawable) activity.findViewById(button).getBackground()).getColor().getDefaultColor();
    }

    /**
     * Clicks a button and returns the intent it queued, consuming it.
     */
    private Intent tap(int button) {
        activity.findViewById(button).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void theFirstYearLoadsAndMonthsShowTheirState() {
        // The first entry of the year list is selected on open, and years run March to February.
        assertEquals("March 2026 To February 2027",
                ((Spinner) activity.findViewById(R.id.spinner_select_year_manage_payment_own)).getSelectedItem());
        assertEquals(activity.getColor(R.color.month_available), colorOf(R.id.btn_april));
        assertEquals(activity.getColor(R.color.month_update), colorOf(R.id.btn_june));
        assertEquals(activity.getColor(R.color.month_not_available), colorOf(R.id.btn_march));
        // January has no slip, and it falls in 2027 within the March 2026 to February 2027 year.
        assertEquals(activity.getColor(R.color.month_not_available), colorOf(R.id.btn_january));
    }

    @Test
    public void aReleaseBuildLogsNoPayslipData() {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // No log line may contain the signed-in number or the netPay field name.
            assertFalse(item.msg, item.msg.contains(ASHA) || item.msg.contains("netPay"));
        }
    }

    @Test
    public void anEmptyMonthOpensTheFormToSaveFilledFromTheNewestSlip() {
        Intent intent = tap(R.id.btn_january);
        assertEquals(GeneratePayslipActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Save", intent.getStringExtra("btn_txt"));
        assertEquals("January", intent.getStringExtra("activity"));
        // January takes the second calendar year of the March-to-February span.
        assertEquals("2027", intent.getStringExtra("year"));
        // The form is filled from June, the newest slip, since January has none.
        assertEquals("June", intent.<PaySlipModel>getParcelableExtra("data").getMonth());
    }

    @Test
    public void aTypedInMonthOpensTheFormToUpdateWithItsValues() {
        Intent intent = tap(R.id.btn_june);
        assertEquals("Update", intent.getStringExtra("btn_txt"));
        PaySlipModel june = intent.getParcelableExtra("data");
        // Update mode carries the slip's own id, so saving replaces it.
        assertEquals("50", june.getId());
        assertEquals("52000", june.getNetPay());
    }

    @Test
    public void anUploadedMonthOpensItsDetails() {
        Intent intent = tap(R.id.btn_april);
        assertEquals(PaySlipInDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // An admin-uploaded month passes only its id to the detail screen.
        assertEquals("4", intent.getStringExtra("id"));
    }

    @Test
    public void contactYourAdminShowsTheAdmin() throws Exception {
        Intent intent = tap(R.id.btn_contact_your_admin);
        AdminContactActivity contact = Robolectric.buildActivity(AdminContactActivity.class, intent).setup().get();
        TextView name = contact.findViewById(R.id.txt_admin_name);
        // The admin's details arrive asynchronously, so the test waits for the name before reading
        // the other fields.
        waitFor(() -> name.getText().length() > 0);
        assertEquals("Meena Joshi", name.getText().toString());
        assertEquals("9000000100", ((TextView) contact.findViewById(R.id.txt_admin_mobile)).getText().toString());
        assertEquals("meena.joshi@office.example", ((TextView) contact.findViewById(R.id.txt_admin_email)).getText().toString());
    }
}
