/*
 * Tests the notification list for the signed-in number. open waits until both of that number's
 * notifications are listed. Tapping read more shows the text and marks the item read in the
 * backend. Deleting one or all asks for confirmation through an AlertDialog. storedFor counts what
 * the backend still holds per number, to show that deletion stays within the signed-in number.
 */
package com.seldevex.mypayslip;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.seldevex.mypayslip.activities.MainActivity;
import com.seldevex.mypayslip.activities.NotificationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest extends BackendTestCase {
    private NotificationActivity activity;
    private RecyclerView list;

    @Before
    public void open() throws Exception {
        signIn(ASHA);
        activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        list = activity.findViewById(R.id.recycleview_noti);
        // The table also holds another number's notification, so exactly two rows means the list
        // is filtered by number.
        waitFor(() -> count(list) == 2);
    }

    private long storedFor(String mobileNo) {
        // Counts stored notifications whose mobileNo matches, read directly from the backend
        // table.
        return backend.table("notifications").stream().filter(n -> n.get("mobileNo").getAsString().equals(mobileNo)).count();
    }

    /**
     * Presses the positive button of the latest confirmation dialog; call it only after an action
     * that opened one.
     */
    private static void confirm() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void theSignedInNumbersRowsShow() {
        assertEquals("April salary credited", ((TextView) row(list, 0).findViewById(R.id.txt_title_noti)).getText().toString());
        assertEquals("Office closed on Friday", ((TextView) row(list, 1).findViewById(R.id.txt_title_noti)).getText().toString());
    }

    @Test
    public void readMoreShowsTheTextAndMarksAnUnreadOneRead() throws Exception {
        View row = row(list, 0);
        // The description starts hidden until read more is tapped.
        assertEquals(View.GONE, row.findViewById(R.id.txt_des_notification).getVisibility());
        row.findViewById(R.id.txt_read_more_notification).performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.txt_des_notification).getVisibility());
        JsonObject stored = backend.table("notifications").get(0);
        // The backend update is asynchronous; status "0" marks the first notification read.
        waitFor(() -> stored.get("status").getAsString().equals("0"));
    }

    @Test
    public void deletingOneRemovesItAndReloadsTheList() throws Exception {
        row(list, 1).findViewById(R.id.txt_delete_noti).performClick();
        confirm();
        // The list reloads from the backend, so the count drops only after the delete completes.
        waitFor(() -> count(list) == 1);
        assertEquals(1, storedFor(ASHA));
        assertEquals("April salary credited", ((TextView) row(list, 0).findViewById(R.id.txt_title_noti)).getText().toString());
    }

    @Test
    public void deletingAllEmptiesItAndGoesHome() throws Exception {
        shadowOf(activity).clickMenuItem(R.id.action_delete_notification);
        confirm();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, storedFor(ASHA));
        // Delete all removes only the signed-in number's notifications; the other number's one
        // stays.
        assertEquals(1, storedFor("9000000002"));
    }
}
