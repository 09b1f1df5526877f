/*
 * Binds one IncomeTaxModel row through IncomeTaxAdapter inside a real RecyclerView and reads the
 * text each field shows. The model mixes amounts that appear as given with amounts the adapter
 * combines. The expected values pin down those combinations.
 */
package com.seldevex.mypayslip;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldevex.mypayslip.activities.MainActivity;
import com.seldevex.mypayslip.adapter.IncomeTaxAdapter;
import com.seldevex.mypayslip.model.IncomeTaxModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class IncomeTaxAdapterTest {

    @Test
    public void bindsARowWithItsComputedTotals() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        IncomeTaxModel model = new IncomeTaxModel();
        model.setMonth("April");
        model.setYear("2026");
        model.setGrossPayment("50000");
        model.setOther_allowance("2000");
        model.setFa_allowance("1000");
        model.setTa("800");
        model.setPt("200");
        model.setLic("700");
        model.setPf("3000");
        model.setDCPS_amt("1500");
        model.setGis("60");
        model.setHra("4000");
        model.setIncomeTax("1300");

        // The RecyclerView needs a layout manager, then a measure and layout pass, before it
        // creates and binds view holders. Without that pass, findViewHolderForAdapterPosition
        // would find no holder for position 0.
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(new IncomeTaxAdapter(activity, Collections.singletonList(model)));
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 4000);
        View row = recyclerView.findViewHolderForAdapterPosition(0).itemView;

        // Month and year are joined by a line break.
        assertEquals("April\n2026", text(row, R.id.txt_month_year_income_tax));
        // Matches gross 50000 less the 2000 and 1000 allowances: 47000.
        assertEquals("47000", text(row, R.id.txt_total_pay_income_tax));
        assertEquals("2000", text(row, R.id.txt_farkachi_amount_income_tax));
        // Matches 47000 plus the 2000 other allowance: 49000.
        assertEquals("49000", text(row, R.id.txt_total_income_tax));
        // Matches PF 3000 plus DCPS 1500: 4500.
        assertEquals("4500", text(row, R.id.txt_bhanini_income_tax));
        // HRA and income tax pass through unchanged.
        assertEquals("4000", text(row, R.id.txt_home_bhade_income_tax));
        assertEquals("1300", text(row, R.id.txt_ikar_income_tax));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
