package com.seldevex.mypayslip;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.seldevex.mypayslip.classes.Url;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;
import java.util.function.BooleanSupplier;

import stub.BackendStub;

/**
 * Starts the backend stand-in with the shipped seed at the app's base URL for each test.
 */
public abstract class BackendTestCase {
    protected static final String ASHA = "9000000001";
    protected BackendStub backend;

    @Before
    public void startBackend() throws Exception {
        backend = new BackendStub("stubs/server/seed.json", URI.create(Url.BASE_URL).getPort());
        backend.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    protected static void signIn(String mobileNo) {
        RuntimeEnvironment.getApplication().getSharedPreferences("SP", Context.MODE_PRIVATE)
                .edit().putString("mobileNo", mobileNo).commit();
    }

    /** Runs the main looper until the condition holds, as replies arrive on it. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    protected static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** Lays out the list's whole window at a phone size, so a row shows only if the screen has room for it. */
    protected static View row(RecyclerView list, int position) {
        View window = ((Activity) list.getContext()).getWindow().getDecorView();
        window.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1480, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 720, 1480);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertTrue("row " + position + " not on screen", holder != null);
        return holder.itemView;
    }
}
