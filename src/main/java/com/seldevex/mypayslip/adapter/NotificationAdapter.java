/*
 * Shows notifications in RecyclerView rows, where each row can be expanded to read its description
 * or deleted after confirmation, and both actions can call the server through Retrofit. A status
 * of "1" marks an entry whose unread count is sent to the server when it is expanded or deleted,
 * while a status of "0" gets a different card background. Each server call first checks
 * connectivity, shows a progress dialog and dismisses it in both the success and failure
 * callbacks. After a successful delete, the adapter asks the owning NotificationActivity to reload
 * the list rather than removing the row itself.
 */
package com.seldevex.mypayslip.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.seldevex.mypayslip.R;
import com.seldevex.mypayslip.activities.NotificationActivity;
import com.seldevex.mypayslip.classes.AndyUtils;
import com.seldevex.mypayslip.classes.ServiceGenerator;
import com.seldevex.mypayslip.interfaces.AddProductsClient;
import com.seldevex.mypayslip.interfaces.ClickListener;
import com.seldevex.mypayslip.model.DeleteIndividualsNotiModel;
import com.seldevex.mypayslip.model.NotificationModel;
import com.seldevex.mypayslip.model.updateNotificationCountModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.MyViewHolder> {
    private Context context;
    /**
     * Both names point at the same list given to the constructor: rows are read from itemList
     * while getItemCount reads contactListFiltered, so the two must stay the same size.
     */
    private List<NotificationModel> itemList, contactListFiltered;
    private int[] image;
    private ClickListener clicklistener = null;
    private OnItemClickListener mListener;
    private ContactsAdapterListener listener;
    private String age, emailofmatch;
    /**
     * Holds the NotificationActivity given to the constructor; the delete callback casts it back
     * to call getNotification.
     */
    Activity activity;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * context is used to build AlertDialog and ProgressDialog windows, so it needs to be an
     * Activity context; a null list makes getItemCount throw.
     */
    public NotificationAdapter(Context context, NotificationActivity notificationActivity, List<NotificationModel> notificationModel, ContactsAdapterListener listener) {
        this.context = context;
        this.activity = notificationActivity;
        this.listener = listener;
        this.itemList = notificationModel;
        contactListFiltered = notificationModel;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clicklistener = clickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_notification, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int i) {

        final NotificationModel row = itemList.get(i);
        // Status is compared as text, ignoring case; any value other than "0" gets the white card,
        // and every bind sets a colour so a recycled card never keeps the previous row's colour.
        if (row.getStatus().equalsIgnoreCase("0")) {
            holder.cardview_daily_activity_notification.setCardBackgroundColor(255);
        } else {
            holder.cardview_daily_activity_notification.setCardBackgroundColor(Color.WHITE);
        }
        holder.txt_title_noti.setText(row.getTitle());
        holder.txt_des_notification.setText(row.getDescription());
        // A recycled row starts collapsed again.
        holder.txt_des_notification.setVisibility(View.GONE);
        holder.txt_read_more_notification.setVisibility(View.VISIBLE);
        // Deleting asks for confirmation first; Cancel only dismisses the dialog.
        holder.txt_delete_noti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Delete");
                builder.setMessage("You want to Delete notification");
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                       // The delete request and the unread-count update are sent back to back
                       // without waiting on each other, each with its own progress dialog; the
                       // status check uses the row captured at bind time.
                       getDeleteNotification();
                        if (row.getStatus().equalsIgnoreCase("1")) {
                            getUndredmsgcount1();
                        }
                    }


                    // Sends deleteIndividuals with the row id; with no network it only shows a
                    // toast and returns without sending anything.
                    private void getDeleteNotification() {
                        if (!AndyUtils.isNetworkAvailable(context)) {
                            Toast.makeText(context, "Internet is required!", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        final ProgressDialog mDialog = new ProgressDialog(context);
                        mDialog.setMessage("Please wait...");
                        mDialog.show();
                        AddProductsClient uploadAPIs = ServiceGenerator.createService(AddProductsClient.class);
                        Call<DeleteIndividualsNotiModel> upload = uploadAPIs.deleteIndividuals(row.getId());
                        upload.enqueue(new Callback<DeleteIndividualsNotiModel>() {
                            @Override
                            public void onResponse(Call<DeleteIndividualsNotiModel> call, Response<DeleteIndividualsNotiModel> response) {
                                if (mDialog.isShowing()) {
                                    mDialog.dismiss();
                                }

                                if (response.isSuccessful()) {
                                    if (response.body() != null) {
                                        // Success is recognised only by this exact server message;
                                        // any other text, an unsuccessful HTTP code or a null body
                                        // leaves the list unchanged and shows nothing.
                                        if (response.body().getMessage().equals("Notification Deleted Successfully")) {
                                            Toast.makeText(context, "Notification Deleted Successfully", Toast.LENGTH_SHORT).show();
                                            ((NotificationActivity) activity).getNotification();
                                        }
                                    }

                                }
                            }

                            @Override
                            public void onFailure(Call<DeleteIndividualsNotiModel> call, Throwable t) {
                                if (mDialog.isShowing()) {
                                    mDialog.dismiss();
                                }
                                // String.valueOf turns a null exception message into the text
                                // "null" before logging.
                                Log.e("Upload error:", String.valueOf(t.getMessage()));
                            }
                        });
                    }


                    // Sends updateUnreadCount with "0", the row id and "0"; the reply only closes
                    // the progress dialog and nothing is shown to the user.
                    private void getUndredmsgcount1() {
                        if (!AndyUtils.isNetworkAvailable(context)) {
                            Toast.makeText(context, "Internet is required!", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        final ProgressDialog mDialog = new ProgressDialog(context);
                        mDialog.setMessage("Please wait...");
                        mDialog.show();
                        AddProductsClient uploadAPIs = ServiceGenerator.createService(AddProductsClient.class);
                        Call<updateNotificationCountModel> upload = uploadAPIs.updateUnreadCount("0", row.getId(), "0");
                        upload.enqueue(new Callback<updateNotificationCountModel>() {
                            @Override
                            public void onResponse(Call<updateNotificationCountModel> call, Response<updateNotificationCountModel> response) {
                                if (mDialog.isShowing()) {
                                    mDialog.dismiss();
                                }

                                if (response.isSuccessful()) {
                                    if (response.body().getMessage().equals("Record Updated Successfully")) {
                                        if (response.body() != null) {
                                        }
                                    }

                                }
                            }

                            @Override
                            public void onFailure(Call<updateNotificationCountModel> call, Throwable t) {
                                if (mDialog.isShowing()) {
                                    mDialog.dismiss();
                                }
                                Log.e("Upload error:", String.valueOf(t.getMessage()));
                            }
                        });
                    }
                });
                builder.setNegativeButton(
                        "Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                builder.show();
            }
        });


        // Expanding shows the description and hides the link; the row stays expanded until it is
        // rebound, which collapses it again.
        holder.txt_read_more_notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.txt_des_notification.setVisibility(View.VISIBLE);
                holder.txt_read_more_notification.setVisibility(View.GONE);

                // Only status "1" entries report the read to the server; the row's status is not
                // changed here, so expanding again after a rebind sends the same request again.
                if (row.getStatus().equalsIgnoreCase("1")) {
                    getUndredmsgcount();
                }
            }

            // This sends the same request as the one in the delete path, so a change to that
            // request has to be made in both places.
            private void getUndredmsgcount() {
                if (!AndyUtils.isNetworkAvailable(context)) {
                    Toast.makeText(context, "Internet is required!", Toast.LENGTH_SHORT).show();
                    return;
                }
                final ProgressDialog mDialog = new ProgressDialog(context);
                mDialog.setMessage("Please wait...");
                mDialog.show();
                AddProductsClient uploadAPIs = ServiceGenerator.createService(AddProductsClient.class);
                Call<updateNotificationCountModel> upload = uploadAPIs.updateUnreadCount("0", row.getId(), "0");
                upload.enqueue(new Callback<updateNotificationCountModel>() {
                    @Override
                    public void onResponse(Call<updateNotificationCountModel> call, Response<updateNotificationCountModel> response) {
                        if (mDialog.isShowing()) {
                            mDialog.dismiss();
                        }

                        if (response.isSuccessful()) {
                            if (response.body().getMessage().equals("Record Updated Successfully")) {
                                if (response.body() != null) {
                                }
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<updateNotificationCountModel> call, Throwable t) {
                        if (mDialog.isShowing()) {
                            mDialog.dismiss();
                        }
                        Log.e("Upload error:", String.valueOf(t.getMessage()));
                    }
                });
            }
        });


    }

    @Override
    public int getItemCount() {
        // Counts contactListFiltered rather than itemList; both must hold the same entries or
        // onBindViewHolder can index past the end of itemList.
        return contactListFiltered.size();
    }


    /**
     * Caches the row's title, description, read-more and delete text views and the card once per
     * inflation.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txt_title_noti, txt_des_notification, txt_read_more_notification, txt_delete_noti;
        public CardView cardview_daily_activity_notification;
        public ImageView image;
        public RelativeLayout relativeLayout_our;

        public MyViewHolder(View view) {
            super(view);
            txt_title_noti = view.findViewById(R.id.txt_title_noti);
            txt_des_notification = view.findViewById(R.id.txt_des_notification);
            txt_read_more_notification = view.findViewById(R.id.txt_read_more_notification);
            txt_delete_noti = view.findViewById(R.id.txt_delete_noti);
            cardview_daily_activity_notification = view.findViewById(R.id.cardview_daily_activity_notification);
        }
    }

    /**
     * Callback for a chosen notification; the instance is supplied through the constructor.
     */
    public interface ContactsAdapterListener {
        void onContactSelected(NotificationModel itemNotificationModel);
    }

}
