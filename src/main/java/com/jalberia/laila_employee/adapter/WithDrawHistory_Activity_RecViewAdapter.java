/*
 * Shows a list of WithDrawalsHistory records in a RecyclerView, one inflated row per record, with
 * its date, amount, account type, account, payee and status. The adapter itself is the click
 * listener for every row. Each bind stores the row's position in the view's tag, and onClick
 * passes that tag to an optional item listener registered by setOnItemClickListener.
 */
package com.jalberia.laila_employee.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalberia.kisstools.utils.DateTimeUtil;
import com.jalberia.laila_employee.R;
import com.jalberia.laila_employee.models.WithDrawalsHistory;
import com.jalberia.laila_employee.utils.MyApplication;

import java.util.List;

/**
 * One row per withdrawal. A tap reports the row's position as a decimal string.
 */
public class WithDrawHistory_Activity_RecViewAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private Context context;
    /**
     * Stored as given; a null list displays as empty.
     */
    private List<WithDrawalsHistory> list;

    public WithDrawHistory_Activity_RecViewAdapter(Context context, List<WithDrawalsHistory> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params, but not attached; RecyclerView
        // attaches it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_withdrawlist, parent, false);
        // Set once per created view. The position comes from the tag, not from the listener.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        WithDrawalsHistory model = list.get(position);
        // Rewritten on every bind because holders are recycled, so a row bound at position 3
        // carries "3".
        viewHolder.itemView.setTag(String.valueOf(position));
        // The stored date is milliseconds and is shown as yyyy-MM-dd HH:mm:ss; the amount gets "元"
        // appended.
        viewHolder.tv_createdata.setText(DateTimeUtil.format(DateTimeUtil.getDateFromMillis(model.getCreateDate()), "yyyy-MM-dd HH:mm:ss"));
        viewHolder.tv_amount.setText(MyApplication.numberFormattter(model.getAmount()) + "元");
        viewHolder.tv_accounttype.setText(model.getAccountTypeLabel());
        viewHolder.tv_account.setText(model.getAccount());
        viewHolder.tv_payee.setText(model.getPayee());
        viewHolder.tv_status.setText(model.getStatusLabel());
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // Without a registered listener the click is ignored.
            mOnItemClickListener.onItemClick(v, (String) v.getTag());
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_createdata, tv_amount, tv_accounttype, tv_account, tv_payee, tv_status;

        ViewHolder(View view) {
            super(view);
            tv_createdata = (TextView) view.findViewById(R.id.tv_createdata);
            tv_amount = (TextView) view.findViewById(R.id.tv_amount);
            tv_accounttype = (TextView) view.findViewById(R.id.tv_accounttype);
            tv_account = (TextView) view.findViewById(R.id.tv_account);
            tv_payee = (TextView) view.findViewById(R.id.tv_payee);
            tv_status = (TextView) view.findViewById(R.id.tv_status);
        }
    }

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public interface OnRecyclerViewItemClickListener {
        /**
         * data is the clicked row's position as a decimal string.
         */
        void onItemClick(View view, String data);
    }

    /**
     * May be changed or set to null at any time; the next click uses whatever is set then.
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
