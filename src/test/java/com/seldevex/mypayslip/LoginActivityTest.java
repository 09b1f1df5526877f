/*
 * Exercises the login screen against the test backend. signInWith fills the mobile number and
 * password and clicks login. The tests then check three outcomes. A right password stores the
 * number in the "SP" preferences, starts the home screen and finishes login. A wrong one shows the
 * server's message as a toast and starts nothing. An empty field is flagged before any request or
 * dialog appears.
 */
package com.seldevex.mypayslip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.EditText;

import com.seldevex.mypayslip.activities.LoginActivity;
import com.seldevex.mypayslip.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends BackendTestCase {

    /**
     * Types both fields and clicks once; any network reply arrives later, so callers wait on its
     * effects.
     */
    private LoginActivity signInWith(String mobileNo, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etx_mobile_no)).setText(mobileNo);
        ((EditText) activity.findViewById(R.id.etx_password)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
        return activity;
    }

    @Test
    public void aSeededEmployeeSignsInAndGoesHome() throws Exception {
        LoginActivity activity = signInWith(ASHA, "asha@123");
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The number is saved under "mobileNo" in the private "SP" preferences.
        assertEquals(ASHA, RuntimeEnvironment.getApplication().getSharedPreferences("SP", Context.MODE_PRIVATE)
                .getString("mobileNo", null));
        // Login finishes itself so it is not left behind the home screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() throws Exception {
        LoginActivity activity = signInWith(ASHA, "wrong");
        // The toast text is the server's reply, not a message built on the device.
        waitFor(() -> "Invalid mobile number or password".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }

    @Test
    public void anEmptyFieldIsMarkedAndNothingIsSent() {
        LoginActivity activity = signInWith(ASHA, "");
        assertEquals("Enter Password", ((EditText) activity.findViewById(R.id.etx_password)).getError().toString());
        // No progress dialog appeared, which shows validation stopped the click before any
        // request.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
