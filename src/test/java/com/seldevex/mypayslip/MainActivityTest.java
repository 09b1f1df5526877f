/*
 * Checks that each home screen button starts its screen. buttons and screens are parallel arrays
 * matched by index.
 */
package com.seldevex.mypayslip;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.seldevex.mypayslip.activities.MainActivity;
import com.seldevex.mypayslip.activities.ManagePaymentDetailsActivity;
import com.seldevex.mypayslip.activities.MyDiaryActivity;
import com.seldevex.mypayslip.activities.NotificationActivity;
import com.seldevex.mypayslip.activities.PaySlipActivity;
import com.seldevex.mypayslip.activities.TaxCalculatorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachButtonStartsItsScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] buttons = {R.id.btn_pay_slips, R.id.btn_manage_payment_details, R.id.btn_tax_calculator,
                R.id.btn_notification, R.id.btn_my_diary};
        Class<?>[] screens = {PaySlipActivity.class, ManagePaymentDetailsActivity.class, TaxCalculatorActivity.class,
                NotificationActivity.class, MyDiaryActivity.class};
        // getNextStartedActivity consumes the intent, so each iteration checks only the screen its
        // own click started.
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
