/*
 * Lists pay slips as rows labelled with month and year, and opens the detail screen for a slip
 * when its view-more link is tapped. onCreateViewHolder inflates pay_slip_list_item, MyViewHolder
 * caches its views, and onBindViewHolder fills the label and sets the tap handler.
 */
package com.seldevex.mypayslip.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldevex.mypayslip.R;
import com.seldevex.mypayslip.activities.PaySlipInDetailsActivity;
import com.seldevex.mypayslip.interfaces.ClickListener;
import com.seldevex.mypayslip.model.PaySlipModel;

import java.util.List;

public class PaySlipAdapter extends RecyclerView.Adapter<PaySlipAdapter.MyViewHolder> {
    private Context context;
    private List<PaySlipModel> itemList;
    private ClickListener clicklistener = null;
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public PaySlipAdapter(Context context, List<PaySlipModel> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clicklistener = clickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.pay_slip_list_item, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        PaySlipModel item = itemList.get(position);
        // Month and year are joined with a hyphen into one label.
        holder.txt_month.setText(item.getMonth() + "-" + item.getYear());
        holder.txt_view_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation happens only when an OnItemClickListener has been set; without one,
                // tapping view-more does nothing. The listener is told first, then
                // PaySlipInDetailsActivity starts with the slip's id under the "id" extra.
                if (mListener != null) {
                    mListener.onItemClick(position);
                    // The slip is looked up again by the position captured at bind time, so the
                    // list must not shrink between bind and tap, or get throws
                    // IndexOutOfBoundsException.
                    Intent intent=new Intent(context.getApplicationContext(), PaySlipInDetailsActivity.class);
                    intent.putExtra("id",itemList.get(position).getId());
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can exist before data is loaded.
        return (null == itemList ? 0 : itemList.size());
    }

    /**
     * Finds the label, view-more link and layout once per inflation so binds reuse them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txt_view_more, txt_month;
        private ImageView img_crop;
        public LinearLayout linear_layout_pay_slip;


        public MyViewHolder(View view) {
            super(view);

            txt_view_more = (TextView) view.findViewById(R.id.txt_view_more);
            txt_month = (TextView) view.findViewById(R.id.txt_month);
            linear_layout_pay_slip = (LinearLayout) view.findViewById(R.id.linear_layout_pay_slip);
        }
    }
}
