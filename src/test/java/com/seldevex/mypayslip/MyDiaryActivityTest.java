/*
 * Tests the diary screen's four collapsible sections. Each section row lists its arrow, panel, one
 * field and save button. The arrow opens the panel and saving collapses it. Saved values reappear
 * in a freshly launched activity, so they are stored outside the activity instance. A picked birth
 * date is written as year-month-day.
 */
package com.seldevex.mypayslip;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.seldevex.mypayslip.activities.MyDiaryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyDiaryActivityTest {

    private static MyDiaryActivity launch() {
        return Robolectric.buildActivity(MyDiaryActivity.class).setup().get();
    }

    private static void type(MyDiaryActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(MyDiaryActivity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void eachSectionSavesCollapsesAndShowsAgainOnNextLaunch() {
        MyDiaryActivity activity = launch();
        // Indexes per row: 0 arrow, 1 panel, 2 sample field, 3 save button.
        int[][] sections = {
                {R.id.img_down_arrow_personal, R.id.personal_info_relative, R.id.etx_pancard, R.id.btn_save_personal_info},
                {R.id.img_down_arrow_financial, R.id.financial_info_relative, R.id.etx_ifsc_code, R.id.btn_save_financial_info},
                {R.id.img_down_arrow_policy, R.id.policy_info_relative, R.id.etx_health_insurance, R.id.btn_save_policy_info},
                {R.id.img_down_arrow_service, R.id.service_info_relative, R.id.etx_edu_qualification, R.id.btn_service_info}};
        for (int[] section : sections) {
            assertEquals(View.GONE, activity.findViewById(section[1]).getVisibility());
            activity.findViewById(section[0]).performClick();
            assertEquals(View.VISIBLE, activity.findViewById(section[1]).getVisibility());
            // The field id is part of the text, so each section gets a distinct value and a mix-up
            // between sections would show.
            type(activity, section[2], "value " + section[2]);
            activity.findViewById(section[3]).performClick();
            assertEquals(View.GONE, activity.findViewById(section[1]).getVisibility());
            // After saving, the panel hides and the arrow stays visible to reopen it.
            assertEquals(View.VISIBLE, activity.findViewById(section[0]).getVisibility());
        }

        // A second instance only sees the values if saving stored them outside the first activity.
        MyDiaryActivity again = launch();
        for (int[] section : sections) {
            assertEquals("value " + section[2], text(again, section[2]));
        }
    }

    @Test
    public void aPickedDateIsStoredAsYearMonthDay() {
        MyDiaryActivity activity = launch();
        // The service section is opened first because the birth date field sits inside its panel.
        activity.findViewById(R.id.img_down_arrow_service).performClick();
        activity.findViewById(R.id.etx_date_of_birth).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so month 2 is March and the field should read
        // 1990-03-05.
        dialog.updateDate(1990, 2, 5);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs callbacks the positive button posted to the main looper before the field is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1990-03-05", text(activity, R.id.etx_date_of_birth));

        // Saving the service section is what makes the date survive into the next launch.
        activity.findViewById(R.id.btn_service_info).performClick();
        assertEquals("1990-03-05", text(launch(), R.id.etx_date_of_birth));
    }
}
