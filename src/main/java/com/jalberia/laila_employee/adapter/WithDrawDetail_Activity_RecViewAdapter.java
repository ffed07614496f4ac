/*
 * Shows the bills of a withdrawal record as read-only rows with the date, reward, order number,
 * addresses and a collection tag. Each inflated row view gets this adapter as its click listener.
 * onBindViewHolder stores the row position as a String tag, so onClick can pass the clicked view
 * and that tag to the registered listener.
 */
package com.jalberia.laila_employee.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalberia.kisstools.utils.DateTimeUtil;
import com.jalberia.laila_employee.R;
import com.jalberia.laila_employee.models.BillModel;

import java.util.List;

public class WithDrawDetail_Activity_RecViewAdapter extends RecyclerView.Adapter implements View
  .OnClickListener {

    private Context context;
    private List<BillModel> list;

    public WithDrawDetail_Activity_RecViewAdapter(Context context, List<BillModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int
      viewType) {
        View view = LayoutInflater.from(parent.getContext()).
          inflate(R.layout.item_withdrawdetail_activity, parent, false);
        // The listener is attached once per inflated view; the tag set at bind time is what tells
        // rows apart when a recycled view is clicked.
        view.setOnClickListener(this);
        //View将它传入到ViewHolder的构造函数中
        //创建一个ViewHolder
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ViewHolder viewHolder = (ViewHolder) holder;
        BillModel model = list.get(position);
        // onClick hands this position on as the tag.
        viewHolder.itemView.setTag(String.valueOf(position));


        viewHolder.tv_date.setText(DateTimeUtil.format(DateTimeUtil.getDateFromMillis(model
          .getCreateDate()), "yyyy-MM-dd HH:mm:ss"));

        // R.string.reward is used as a format string, with the bill's reward amount as its
        // argument.
        String str = context.getResources().getString(R.string.reward);
        viewHolder.tv_reward.setText(String.format(str, model
          .getRewardAmount()));

        viewHolder.tv_ordernum.setText(String.valueOf(model
          .getOrderNum()));

        // Empty addresses hide their text view; non-empty ones set it back to visible, since
        // holders are recycled.
        if (model.getFromLongAddress().equals("")) {
            viewHolder.tv_fromaddress.setVisibility(View.GONE);
        } else {
            viewHolder.tv_fromaddress.setVisibility(View.VISIBLE);
            viewHolder.tv_fromaddress.setText(model.getFromLongAddress());
        }

        if (model.getToLongAddress().equals("")) {
            viewHolder.tv_toaddress.setVisibility(View.GONE);
        } else {
            viewHolder.tv_toaddress.setVisibility(View.VISIBLE);
            viewHolder.tv_toaddress.setText(model.getToLongAddress());
        }

        // The tips area is emptied before adding a tag, so rebinding a recycled row never shows
        // two tags; bills without collection hide the area.
        if (model.isRiderCollection()) {
            viewHolder.layout_tips.setVisibility(View.VISIBLE);
            viewHolder.layout_tips.removeAllViews();
            TextView textView = new TextView(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout
              .LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(5, 5, 5, 5);

            textView.setLayoutParams(layoutParams);
            textView.setBackgroundResource(R.drawable.bg_corner_white_tips);
            textView.setTextColor(context.getResources().getColor(R.color.red));
            textView.setText("需收款");
            viewHolder.layout_tips.addView(textView);

        } else {
            viewHolder.layout_tips.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public void onClick(View v) {

        // The cast expects the String tag from onBindViewHolder, which every inflated row receives
        // before it is shown.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取position
            mOnItemClickListener.onItemClick(v, (String) v.getTag());
        }
    }

    //自定义的ViewHolder，持有每个Item的的所有界面元素
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_date;
        private TextView tv_reward;
        private TextView tv_ordernum;
        private TextView tv_fromaddress;
        private TextView tv_toaddress;
        private LinearLayout ll_content, layout_tips;


        ViewHolder(View view) {
            super(view);

            ll_content = (LinearLayout) view.findViewById(R.id.ll_content_withdrawdetail_item);
            tv_date = (TextView) view.findViewById(R.id.tv_time_withdrawdetail_item);
            tv_reward = (TextView) view.findViewById(R.id.tv_reward_withdrawdetail_item);
            tv_ordernum = (TextView) view.findViewById(R.id.tv_orderNum_withdrawdetail_item);
            tv_fromaddress = (TextView) view.findViewById(R.id.tv_fromlocationname_withdrawdetail_item);
            tv_toaddress = (TextView) view.findViewById(R.id.tv_tolocationname_withdrawdetail_item);
            layout_tips = (LinearLayout) view.findViewById(R.id.layout_tips);

        }
    }


    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    //define interface
    public interface OnRecyclerViewItemClickListener {
        public void onItemClick(View v, String s);


    }

    /**
     * Replaces any earlier listener; passing null stops click forwarding.
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


}
