/*
 * Lists BillModel entries in rows that show the order type, a collection label, the reward, the
 * creation time, the order number, both addresses and a selection mark. The list passed in is kept
 * by reference. Rows therefore reflect the current isSel flag and other fields whenever they are
 * next drawn. getView recycles rows through a ViewHolder held in the view tag, and fillView then
 * reads the model at that position from the shared list.
 */
package com.jalberia.laila_employee.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalberia.kisstools.utils.DateTimeUtil;
import com.jalberia.laila_employee.R;
import com.jalberia.laila_employee.mvp.model.BillModel;
import com.jalberia.laila_employee.utils.MyApplication;

import java.util.ArrayList;

public class WithDrawApplyBillAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<BillModel> mModels;
    private LayoutInflater inflater;

    public WithDrawApplyBillAdapter(Context context, ArrayList<BillModel> mModels) {
        this.context=context;
        this.mModels=mModels;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mModels.size();
    }

    @Override
    public BillModel getItem(int position) {
        return mModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // New rows are inflated and bound once; a reused row keeps its holder and is only
        // refilled.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_withdrawapply, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.fillView(position);
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public class ViewHolder {
        @BindView(R.id.img_check)
        ImageView imgCheck;
        @BindView(R.id.lbl_type)
        TextView lblType;
        @BindView(R.id.lbl_recmoney)
        TextView lblRecmoney;
        @BindView(R.id.tv_reward)
        TextView tvReward;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_orderNum)
        TextView tvOrderNum;
        @BindView(R.id.tv_fromaddress)
        TextView tvFromaddress;
        @BindView(R.id.tv_toaddress)
        TextView tvToaddress;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void fillView(int position) {

            BillModel model = mModels.get(position);
            lblType.setText(model.getOrderTypeLabel());
            // Both branches run so that a recycled row never keeps the collection label from a
            // previous bill.
            if (model.isRiderCollection()) {
                lblRecmoney.setVisibility(View.VISIBLE);
            }
            else {
                lblRecmoney.setVisibility(View.GONE);
            }
            // The reward amount is formatted by MyApplication.numberFormattter, and the 元 unit is
            // appended.
            tvReward.setText(MyApplication.numberFormattter(model.getRewardAmount()) + "元");
            // createDate is read as epoch milliseconds, turned into a Date and formatted with the
            // pattern given.
            tvTime.setText(DateTimeUtil.format(DateTimeUtil.getDateFromMillis(model.getCreateDate()), "yyyy-MM-dd HH:mm:ss"));
            tvOrderNum.setText(model.getOrderNum());
            tvFromaddress.setText(model.getTheFromAddress());
            tvToaddress.setText(model.getTheToAddress());
            // The check mark is a background resource chosen from the model's isSel flag, so a
            // selection change shows only once this row is filled again.
            if (model.isSel()) {
                imgCheck.setBackgroundResource(R.drawable.icon_withdraw_point_selected);
            } else {
                imgCheck.setBackgroundResource(R.drawable.icon_withdraw_point);
            }
        }
    }
}
