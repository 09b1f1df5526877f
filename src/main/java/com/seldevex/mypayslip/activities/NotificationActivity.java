/*
 * Lists the day's notifications for the mobile number stored in the "SP" preferences in a
 * single-column RecyclerView, and lets the user delete them all from the menu. onCreate starts
 * getNotification, whose reply replaces the list's adapter; a reply with no body sends the user to
 * MainActivity. The delete menu item asks for confirmation and then calls getDeleteNotification,
 * which reloads through getNotification on the server's exact success message. QuickHelp requests
 * an ad in onCreate and shows it when the user leaves by back or the up arrow.
 */
package com.seldevex.mypayslip.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.seldevex.mypayslip.R;
import com.seldevex.mypayslip.adapter.NotificationAdapter;
import com.seldevex.mypayslip.classes.AndyUtils;
import com.seldevex.mypayslip.classes.QuickHelp;
import com.seldevex.mypayslip.classes.ServiceGenerator;
import com.seldevex.mypayslip.interfaces.AddProductsClient;
import com.seldevex.mypayslip.model.DeleteIndividualsNotiModel;
import com.seldevex.mypayslip.model.NotificationModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationActivity extends AppCompatActivity {
    /**
     * The banner view is found and loaded at the end of onCreate with a default request.
     */
    AdView mAdView;
    AdRequest adRequest;
    private RecyclerView recycleview_noti;
    private NotificationAdapter notificationAdapter;
    /**
     * This empty list goes to the first adapter; each reply builds an adapter over its own list
     * instead of filling this one.
     */
    private List<NotificationModel> notificationModels = new ArrayList<>();
    private NotificationAdapter.ContactsAdapterListener listener;
    private TextView txt_delete_noti_all;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);

        // load Fb Ads
        QuickHelp.loadFBAds(this);

        if (getSupportActionBar() != null) {
            ActionBar actionBar = getSupportActionBar();
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            actionBar.setTitle("Notification");
        }

        recycleview_noti = findViewById(R.id.recycleview_noti);
        recycleview_noti = findViewById(R.id.recycleview_noti);
        notificationAdapter = new NotificationAdapter(this, this, notificationModels, listener);
        // A GridLayoutManager with a span of 1 lays the rows out as a single column.
        recycleview_noti.setLayoutManager(new GridLayoutManager(this, 1));
        getNotification();

        mAdView = findViewById(R.id.adView_notification);
        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.delete_notification, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true so the delete item is handled here; only OK in the dialog starts the
        // request, and Cancel just closes the dialog.
        if (item.getItemId() == R.id.action_delete_notification) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Delete all notification");
            builder.setMessage("You want to Delete all notification");
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    getDeleteNotification();
                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
            return true;
        }
        // The up arrow goes through onBackPressed, so it shows the ad too.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Shows the ad requested by loadFBAds in onCreate; the normal back handling then finishes
        // the screen.
        QuickHelp.showFBAds();
        super.onBackPressed();
    }

    public void getNotification() {

        if (!AndyUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, "Internet is required!", Toast.LENGTH_SHORT).show();
        } else {
            final ProgressDialog mDialog = new ProgressDialog(NotificationActivity.this);
            mDialog.show();
            SharedPreferences prefs = getSharedPreferences("SP", MODE_PRIVATE);
            AddProductsClient addProductsClient = ServiceGenerator.createService(AddProductsClient.class);
            // The list is requested by the mobile number saved under "mobileNo".
            Call<ArrayList<NotificationModel>> call = addProductsClient.getDailyNotification(prefs.getString("mobileNo", null));
            call.enqueue(new Callback<ArrayList<NotificationModel>>() {
                @Override
                public void onResponse(Call<ArrayList<NotificationModel>> call, Response<ArrayList<NotificationModel>> response) {
                    ArrayList<NotificationModel> products = response.body();
                    // After the activity is destroyed the reply is dropped without touching the
                    // dialog or the list.
                    if (isDestroyed()) {
                        return;
                    }
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    // Each pass builds an adapter over the whole reply and sets it, so the adapter
                    // left in place shows every notification. An empty list runs no pass and
                    // leaves the screen as it was. A null body, which Retrofit also gives for an
                    // error status, goes to MainActivity.
                    if (products != null) {
                        for (int i = 0; i < products.size(); i++) {
                            notificationAdapter = new NotificationAdapter(NotificationActivity.this, NotificationActivity.this, products, listener);
                            initRecyclerView(notificationAdapter);
                            notificationAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // There are no new Notification for today

                        startActivity(new Intent(NotificationActivity.this, MainActivity.class));

                    }

                }

                @Override
                public void onFailure(Call<ArrayList<NotificationModel>> call, Throwable t) {
                    if (isDestroyed()) {
                        return;
                    }
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    // A failed call leaves the current list and shows the exception message after
                    // the word "error".
                    Toast.makeText(NotificationActivity.this, "error" + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    private void initRecyclerView(RecyclerView.Adapter adapter) {

        recycleview_noti.setAdapter(adapter);
    }

    /**
     * Deletes every notification for the stored mobile number; it is reached only from the OK
     * button of the confirmation dialog.
     */
    private void getDeleteNotification() {

        if (!AndyUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, "Internet is required!", Toast.LENGTH_SHORT).show();
        } else {
            SharedPreferences prefs = getSharedPreferences("SP", MODE_PRIVATE);
            final ProgressDialog mDialog = new ProgressDialog(this);
            mDialog.setMessage("Please wait...");
            mDialog.show();
            AddProductsClient addProductsClient = ServiceGenerator.createService(AddProductsClient.class);
            Call<DeleteIndividualsNotiModel> call = addProductsClient.deleteAll((prefs.getString("mobileNo", null)));
            call.enqueue(new Callback<DeleteIndividualsNotiModel>() {
                @Override
                public void onResponse(Call<DeleteIndividualsNotiModel> call, Response<DeleteIndividualsNotiModel> response) {
                    // The dialog closes for any HTTP response, successful or not.
                    if (mDialog.isShowing())
                        mDialog.dismiss();

                    if (response.isSuccessful()) {
                        if ((response.body()) != null) {

                            // Only this exact message counts as success. Any other text, a null
                            // body or an error status closes the dialog and changes nothing else.
                            if ((response.body().getMessage().equals("Notification Deleted Successfully"))) {
                                Toast.makeText(NotificationActivity.this, "Notification Deleted Successfully", Toast.LENGTH_SHORT).show();
                                // Reload the list; with nothing left the app goes home.
                                getNotification();

                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<DeleteIndividualsNotiModel> call, Throwable t) {
                    // A failed delete closes the dialog if the screen still exists, logs the
                    // message and leaves the list as shown.
                    if (!isDestroyed() && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    Log.e("Upload error:", String.valueOf(t.getMessage()));

                }
            });
        }
    }
}
