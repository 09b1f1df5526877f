/*
 * Binds a list of IncomeTaxModel records into RecyclerView rows, one row per record, using the
 * list passed to the constructor. onCreateViewHolder inflates income_tax_list_item and
 * MyViewHolder caches its text views; onBindViewHolder fills them, showing some fields as given
 * and computing three totals from numeric string fields. A tap on a row is passed to whichever of
 * the two optional listeners has been set.
 */
package com.seldevex.mypayslip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldevex.mypayslip.R;
import com.seldevex.mypayslip.interfaces.ClickListener;
import com.seldevex.mypayslip.model.IncomeTaxModel;

import java.util.List;

public class IncomeTaxAdapter extends RecyclerView.Adapter<IncomeTaxAdapter.MyViewHolder> {
    private Context context;
    private List<IncomeTaxModel> itemList;
    /**
     * Two independent, optional tap callbacks: if both are set, both fire for the same tap,
     * mListener first.
     */
    private ClickListener clicklistener = null;
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * The list is kept by reference, so changes the owner makes to it show only after the owner
     * calls one of the adapter's notify methods.
     */
    public IncomeTaxAdapter(Context context, List<IncomeTaxModel> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clicklistener = clickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.income_tax_list_item, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int i) {
        IncomeTaxModel item = itemList.get(i);

        holder.txt_month_year_income_tax.setText(item.getMonth() + "\n" + item.getYear());
        // Each amount is a numeric string; Integer.parseInt throws NumberFormatException for null,
        // empty or non-integer text such as "1200.50", which aborts the bind. Example: gross
        // 30000, other allowance 2000, FA allowance 1000 gives t_p = 30000 - 2000 - 1000 = 27000.
        int total_pay=Integer.parseInt(item.getGrossPayment());
        int farkachi=Integer.parseInt(item.getOther_allowance());
        int bhanini=Integer.parseInt(item.getFa_allowance());
      int t_p=  total_pay-farkachi-bhanini;
        holder.txt_total_pay_income_tax.setText(String.valueOf(t_p));
        holder.txt_farkachi_amount_income_tax.setText(item.getOther_allowance());



        // This total subtracts only the FA allowance: with the figures above, totan = 30000 - 1000
        // = 29000.
        int gross_payment=Integer.parseInt(item.getGrossPayment());
        int bhani=Integer.parseInt(item.getFa_allowance());
                int totan=gross_payment-bhani;
                holder.txt_total_income_tax.setText(String.valueOf(totan));
                holder.txt_ta_income_tax.setText(item.getTa());
                holder.txt_tax_income_tax.setText(item.getPt());
                holder.txt_lic_income_tax.setText(item.getLic());
                String pf = item.getPf();
                String dcps_amt = item.getDCPS_amt();

                // PF and DCPS are summed into one displayed value, e.g. 1500 + 500 = 2000;
                // Integer.valueOf rejects non-numeric text the same way parseInt does.
                int intPf= Integer.valueOf(pf);
                int intdcps= Integer.valueOf(dcps_amt);
                int sumPfDcpsamt=intPf+intdcps;
                holder.txt_bhanini_income_tax.setText(String.valueOf(sumPfDcpsamt));
                holder.txt_gat_vima_income_tax.setText(item.getGis());
               holder.txt_home_bhade_income_tax.setText(item.getHra());
                holder.txt_ikar_income_tax.setText(item.getIncomeTax());
        // A new listener is set on every bind and captures i from that bind, so the reported index
        // is the position at bind time, not the current adapter position if items have moved
        // since.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(i);
                }
                if (clicklistener != null) {
                    clicklistener.itemClicked(v, i);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before data arrives.
        return (null == itemList ? 0 : itemList.size());
    }

    /**
     * Looks up the row's text views once per inflation so later binds reuse them instead of
     * calling findViewById again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView  txt_month_year_income_tax, txt_total_pay_income_tax, txt_farkachi_amount_income_tax, txt_total_income_tax, txt_ta_income_tax, txt_tax_income_tax, txt_lic_income_tax, txt_bhanini_income_tax, txt_gat_vima_income_tax, txt_post_vima_income_tax, txt_lic_pension_income_tax, txt_home_loan_income_tax, txt_tuetion_fees_income_tax, txt_home_bhade_income_tax, txt_ikar_income_tax;


        public MyViewHolder(View view) {
            super(view);

            txt_month_year_income_tax = view.findViewById(R.id.txt_month_year_income_tax);
            txt_total_pay_income_tax = view.findViewById(R.id.txt_total_pay_income_tax);
            txt_farkachi_amount_income_tax = view.findViewById(R.id.txt_farkachi_amount_income_tax);
            txt_total_income_tax = view.findViewById(R.id.txt_total_income_tax);
            txt_ta_income_tax = view.findViewById(R.id.txt_ta_income_tax);
            txt_tax_income_tax = view.findViewById(R.id.txt_tax_income_tax);
            txt_lic_income_tax = view.findViewById(R.id.txt_lic_income_tax);
            txt_bhanini_income_tax = view.findViewById(R.id.txt_bhanini_income_tax);
            txt_gat_vima_income_tax = view.findViewById(R.id.txt_gat_vima_income_tax);
            txt_post_vima_income_tax = view.findViewById(R.id.txt_post_vima_income_tax);
            txt_lic_pension_income_tax = view.findViewById(R.id.txt_lic_pension_income_tax);
            txt_home_loan_income_tax = view.findViewById(R.id.txt_home_loan_income_tax);
            txt_tuetion_fees_income_tax = view.findViewById(R.id.txt_tuetion_fees_income_tax);
            txt_home_bhade_income_tax = view.findViewById(R.id.txt_home_bhade_income_tax);
            txt_ikar_income_tax = view.findViewById(R.id.txt_ikar_income_tax);
        }
    }
}
