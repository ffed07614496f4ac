/*
 * Feeds a list of withdrawal records to an AdapterView. getView inflates a new row or reuses an
 * old one. The row's ViewHolder then copies one record's date, amount, account type, account,
 * payee, status and optional approval text into its views. The adapter and every holder read the
 * same list, so a position from the list view indexes straight into it.
 */
package com.jalberia.laila_employee.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalberia.kisstools.utils.DateTimeUtil;
import com.jalberia.laila_employee.R;
import com.jalberia.laila_employee.mvp.model.WithDrawalsModel;
import com.jalberia.laila_employee.utils.MyApplication;

import java.util.ArrayList;

public class WithDrawListAdapter extends BaseAdapter {


    /**
     * This is the caller's list itself, not a copy, so the count and the rows follow its current
     * contents.
     */
    private ArrayList<WithDrawalsModel> mModels;
    private LayoutInflater inflater;
    private Context context;

    public WithDrawListAdapter(Context context, ArrayList<WithDrawalsModel> models) {
        this.context = context;
        this.mModels = models;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mModels.size();
    }

    @Override
    public WithDrawalsModel getItem(int position) {
        return mModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when the list is reordered.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Rows are recycled. A row is inflated and bound only when no old view is offered, and its
        // holder is stored as the tag so later calls skip the view lookups.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_withdrawlist, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.fillView(position);
        return convertView;
    }


    public class ViewHolder {
        @BindView(R.id.tv_createdata)
        TextView tvCreatedata;
        @BindView(R.id.tv_accounttype)
        TextView tvAccounttype;
        @BindView(R.id.tv_account)
        TextView tvAccount;
        @BindView(R.id.tv_payee)
        TextView tvPayee;
        @BindView(R.id.tv_amount)
        TextView tvAmount;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_approvecontent)
        TextView tvApprovecontent;
        @BindView(R.id.layout_approvecontent)
        LinearLayout layoutApprovecontent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void fillView(int position) {
            WithDrawalsModel model = mModels.get(position);
            // getCreateDate is read as epoch milliseconds and shown as year-month-day
            // hour:minute:second.
            tvCreatedata.setText(DateTimeUtil.format(DateTimeUtil.getDateFromMillis(model.getCreateDate()), "yyyy-MM-dd HH:mm:ss"));
            // The amount goes through the app's number formatter, and the 元 unit is appended.
            tvAmount.setText(MyApplication.numberFormattter(model.getAmount()) + "元");
            // String.valueOf turns a null label into the text "null" instead of throwing.
            tvAccounttype.setText(String.valueOf(model.getAccountTypeLabel()));
            tvAccount.setText(String.valueOf(model.getAccount()));
            tvPayee.setText(String.valueOf(model.getPayee()));
            tvStatus.setText(String.valueOf(model.getStatusLabel()));

            // Both branches set visibility because a recycled row may still show the approval
            // block from the record it held before. A null or empty approval text hides the whole
            // block.
            if(!TextUtils.isEmpty(model.getApproveContent())){
                tvApprovecontent.setText(model.getApproveContent());
                layoutApprovecontent.setVisibility(View.VISIBLE);
            }else{
                layoutApprovecontent.setVisibility(View.GONE);
            }
        }
    }

}
