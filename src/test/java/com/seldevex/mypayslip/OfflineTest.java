/*
 * Simulates a device with no active network and checks that the networked screens fail with the
 * same "Internet is required!" toast. goOffline clears the active network before each test. Both
 * tests then read the latest toast.
 */
package com.seldevex.mypayslip;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.seldevex.mypayslip.activities.GeneratePayslipActivity;
import com.seldevex.mypayslip.activities.ManagePaymentDetailsActivity;
import com.seldevex.mypayslip.activities.NotificationActivity;
import com.seldevex.mypayslip.activities.TaxCalculatorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * With no network, every networked screen still opens and says what it needs.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineTest {

    @Before
    public void goOffline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what the screens read as being offline.
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    @Test
    public void listScreensOpenAndAskForInternet() {
        Class<?>[] screens = {NotificationActivity.class, ManagePaymentDetailsActivity.class, TaxCalculatorActivity.class};
        for (Class<?> screen : screens) {
            // Clears earlier toasts, so each screen must raise its own message.
            ShadowToast.reset();
            Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup();
            // The screen's simple name labels a failure with the screen that did not show the
            // toast.
            assertEquals(screen.getSimpleName(), "Internet is required!", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void savingAPaySlipAsksForInternet() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GeneratePayslipActivity.class)
                .putExtra("activity", "April").putExtra("year", "2026").putExtra("btn_txt", "Save");
        GeneratePayslipActivity activity = Robolectric.buildActivity(GeneratePayslipActivity.class, intent).setup().get();
        // Filling these six fields with "x" gets past the empty-field checks, so the save click
        // reaches the network check.
        int[] required = {R.id.txt_name_manually, R.id.txt_gpf_number_manually, R.id.txt_designation_manually,
                R.id.txt_School_name_manually, R.id.txt_matrix_level_manually, R.id.txt_school_manually};
        for (int id : required) {
            ((EditText) activity.findViewById(id)).setText("x");
        }
        activity.findViewById(R.id.btn_save).performClick();
        assertEquals("Internet is required!", ShadowToast.getTextOfLatestToast());
    }
}
