/*
 * Lays out a rider's user-info list in one RecyclerView: statistic key/value rows first, then a
 * single "show more" row, then one row per bill. getItemViewType picks the row kind from the
 * position alone, onCreateViewHolder inflates the matching layout, and onBindViewHolder maps the
 * position back into either the statistic list or the bill list. For bills it subtracts the
 * statistic count and one. Clicks on the show-more row and on bill rows both reach this adapter's
 * onClick, which forwards the view's String tag ("more" or the bill index) to the registered
 * listener. Both lists are kept as the references passed to the constructor, so item counts follow
 * whatever the caller puts in them before notifying.
 */
package com.jalberia.laila_employee.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalberia.kisstools.utils.DateTimeUtil;
import com.jalberia.laila_employee.R;
import com.jalberia.laila_employee.models.BillModel;
import com.jalberia.laila_employee.models.StatisticModel;
import com.jalberia.laila_employee.utils.MyApplication;
import com.jalberia.laila_employee.utils.TimeUtil;

import java.util.List;

public class UserInfo_Order_RecViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private Context context;
    private List<BillModel> listModel;
    private List<StatisticModel> statisticModelList;
    /**
     * View-type codes returned by getItemViewType; onCreateViewHolder treats any code other than
     * STATISTIC and SHOWMORE as an order row.
     */
    private static final int ORDERS = 2;
    private static final int SHOWMORE = 1;
    private static final int STATISTIC = 0;
    /**
     * Receives the tag of a clicked row; while it is null, clicks are ignored.
     */
    private UserInfo_Order_RecViewAdapter.OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public UserInfo_Order_RecViewAdapter(Context ctx, List<BillModel> list, List<StatisticModel> statisticModelList) {
        this.listModel = list;
        this.context = ctx;
        this.statisticModelList = statisticModelList;
    }

    @Override
    public int getItemViewType(int position) {

        // Example: with 3 statistics, positions 0 to 2 give 0 (STATISTIC), position 3 gives 1
        // (SHOWMORE), and 4 onward give 2 (ORDERS); the literals here match the constants above.
        int type = position < statisticModelList.size() ? 0 : position == statisticModelList.size() ? 1 : 2;
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int
      viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == STATISTIC) {
            View view = LayoutInflater.from(parent.getContext()).
              inflate(R.layout.item_userinfo_statistic, parent, false);
            holder = new Static_ViewHolder(view);
        } else if (viewType == SHOWMORE) {
            View view = LayoutInflater.from(parent.getContext()).
              inflate(R.layout.item_userinfo_showmore, parent, false);
            holder = new ShowMore_ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).
              inflate(R.layout.item_userinfo_allorder, parent, false);
            holder = new Order_ViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        // Bill index for order rows; it stays 0 for the other two row kinds.
        int p = 0;
        // Statistic rows use the adapter position directly, because they occupy positions 0 up to
        // the statistic count.
        if (viewHolder instanceof Static_ViewHolder) {
            ((Static_ViewHolder) viewHolder).tv_key.setText(statisticModelList.get(position).getKey());
            ((Static_ViewHolder) viewHolder).tv_value.setText(statisticModelList.get(position).getValue());
        } else if (viewHolder instanceof ShowMore_ViewHolder) {
            ((ShowMore_ViewHolder) viewHolder).ll_more.setVisibility(View.VISIBLE);
            ((ShowMore_ViewHolder) viewHolder).ll_more.setTag("more");
            ((ShowMore_ViewHolder) viewHolder).ll_more.setOnClickListener(this);
        } else {
            // order rows come after the statistic rows and the "show more" row
            p = position - statisticModelList.size() - 1;
            Order_ViewHolder holder = (Order_ViewHolder) viewHolder;
            BillModel model = listModel.get(p);

            holder.ll_content.setOnClickListener(this);
            // The tag carries the bill index, not the adapter position, so the listener can index
            // listModel directly. For example, with 3 statistics, position 5 is tagged "1".
            holder.ll_content.setTag(String.valueOf(p));

            holder.lbl_type.setText(MyApplication.getInstance().getOrderType(model.getOrderType()));



            // Bills created today show only the time, while older ones show only month and day.
            if (DateUtils.isToday(model.getCreateDate())) {
                holder.lbl_time.setText(DateTimeUtil.format(DateTimeUtil.getDateFromMillis(model
                  .getCreateDate()), "HH:mm"));
            } else {
                holder.lbl_time.setText(DateTimeUtil.format(DateTimeUtil.getDateFromMillis(model
                  .getCreateDate()), "MM-dd"));
            }
            holder.lbl_pay.setText(MyApplication.getInstance().getDecimalFormat().format(model.getAmount()));

            // The shown duration is the completion time minus the processing time, passed through
            // TimeUtil.getCountdown.
            holder.tv_totalusedate.setText(String.valueOf(TimeUtil.getCountdown(model.getCompleteDate
              () - model.getProcessDate())));

            // An empty address or remark hides its row. Otherwise the row is set back to visible,
            // because a recycled holder may still be GONE from an earlier bill.
            if (model.getFromLongAddress().equals("")) {
                holder.layout_fromaddress.setVisibility(View.GONE);
            } else {
                holder.layout_fromaddress.setVisibility(View.VISIBLE);
                holder.lbl_fromaddress.setText(model.getFromLongAddress());
            }

            if (model.getToLongAddress().equals("")) {
                holder.layout_toaddress.setVisibility(View.GONE);
            } else {
                holder.layout_toaddress.setVisibility(View.VISIBLE);
                holder.lbl_toaddress.setText(model.getToLongAddress());
            }

            if (model.getRemark().equals("")) {
                holder.lbl_remark.setVisibility(View.GONE);
            } else {
                holder.lbl_remark.setVisibility(View.VISIBLE);
                holder.lbl_remark.setText(model.getRemark());
            }

            // Each branch empties layout_tips before adding a fresh tag view, so a recycled holder
            // does not stack tags from earlier binds.
            if (model.isRiderCollection()) {
                holder.layout_tips.setVisibility(View.VISIBLE);
                holder.layout_tips.removeAllViews();
                TextView textView = new TextView(context);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout
                  .LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(5, 5, 5, 5);

                textView.setLayoutParams(layoutParams);
                textView.setBackgroundResource(R.drawable.bg_corner_white_tips);
                textView.setTextColor(context.getResources().getColor(R.color.textColor));
                textView.setText("需收款");
                holder.layout_tips.addView(textView);


                // Payment status 1 and 2 each show their own label; any other value hides the
                // payment row.
                if (model.getPaymentStatus() == 1) {
                    holder.ll_paymentstatus.setVisibility(View.VISIBLE);
                    holder.tv_paymentstatuslbl.setText("未交款");
                } else if (model.getPaymentStatus() == 2) {
                    holder.ll_paymentstatus.setVisibility(View.VISIBLE);
                    holder.tv_paymentstatuslbl.setText("已交款");

                } else {
                    holder.ll_paymentstatus.setVisibility(View.GONE);
                }

            } else {
                // Bills without rider collection get the green tag and always hide the payment
                // status row.
                holder.layout_tips.setVisibility(View.VISIBLE);
                holder.layout_tips.removeAllViews();
                TextView textView = new TextView(context);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout
                  .LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(5, 5, 5, 5);

                textView.setLayoutParams(layoutParams);
                textView.setBackgroundResource(R.drawable.bg_corner_green_tips);
                textView.setTextColor(context.getResources().getColor(R.color.teal));
                textView.setText("不需收款");
                holder.layout_tips.addView(textView);

                holder.ll_paymentstatus.setVisibility(View.GONE);
            }


            // Rider type 1 hides both reward views. Type 2 fills R.string.reward with the bill's
            // reward amount and shows tv_reward. Other types leave both views as an earlier bind
            // left them.
            if (1 == MyApplication.getInstance().getUserModel().getRiderType()) {
                holder.tv_reward.setVisibility(View.GONE);
                holder.ll_reward.setVisibility(View.GONE);

            } else if (2 == MyApplication.getInstance().getUserModel().getRiderType()) {
                String str = context.getResources().getString(R.string.reward);
                holder.tv_reward.setText(String.format(str, model
                  .getRewardAmount()));
                holder.tv_reward.setVisibility(View.VISIBLE);
            }




            holder.tv_ordernum.setText(String.valueOf(model.getOrderNum()));
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot holds the show-more row; for example, 3 statistics and 10 bills give 14
        // items.
        return listModel != null && statisticModelList != null ? listModel.size() + statisticModelList.size() + 1 : 1;
    }

    @Override
    public void onClick(View v) {

        // The cast expects a String tag, which onBindViewHolder sets on both clickable row kinds.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取position
            mOnItemClickListener.onItemClick(v, (String) v.getTag());
        }
    }

    //自定义的ViewHolder，持有每个Item的的所有界面元素
    public static class ShowMore_ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout ll_more;
        public ImageView img_more;

        ShowMore_ViewHolder(View view) {
            super(view);
            img_more = (ImageView) view.findViewById(R.id.img_more_userinfo_item);
            ll_more = (LinearLayout) view.findViewById(R.id.ll_more_userinfo_item);
        }
    }

    public static class Order_ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views of one bill row, looked up once per inflated layout so that binding does not
         * search the hierarchy again.
         */
        TextView lbl_type, lbl_time, lbl_pay, lbl_fromaddress, lbl_toaddress, lbl_remark;
        LinearLayout layout_fromaddress, layout_toaddress, layout_tips;
        TextView tv_reward, tv_ordernum, tv_totalusedate, tv_avgdate,tv_paymentstatuslbl;
        LinearLayout ll_reward, ll_content,ll_paymentstatus;
        ImageView img_get;
        TextView lbl_get;


        Order_ViewHolder(View view) {
            super(view);
            lbl_type = (TextView) view.findViewById(R.id.lbl_type);
            lbl_time = (TextView) view.findViewById(R.id.lbl_time);
            lbl_pay = (TextView) view.findViewById(R.id.lbl_pay);
            lbl_fromaddress = (TextView) view.findViewById(R.id.lbl_fromaddress);
            lbl_toaddress = (TextView) view.findViewById(R.id.lbl_toaddress);
            lbl_remark = (TextView) view.findViewById(R.id.lbl_remark);
            layout_tips = (LinearLayout) view.findViewById(R.id.layout_tips);
            layout_fromaddress = (LinearLayout) view.findViewById(R.id.layout_fromaddress);
            layout_toaddress = (LinearLayout) view.findViewById(R.id.layout_toaddress);
            tv_reward = (TextView) view.findViewById(R.id.tv_reward_userinfo_item);
            ll_reward = (LinearLayout) view.findViewById(R.id.ll_reward_userinfo_item);
            ll_content = (LinearLayout) view.findViewById(R.id.ll_content_userinfo_item);
            tv_ordernum = (TextView) view.findViewById(R.id.tv_ordernum_userinfo_item);
            tv_totalusedate = (TextView) view.findViewById(R.id.tv_totalusedate_userinfo_item);
            tv_avgdate = (TextView) view.findViewById(R.id.tv_avgdate_userinfo_item);
            ll_paymentstatus = (LinearLayout) view.findViewById(R.id.ll_paymentstatus_userinfo_item);
            tv_paymentstatuslbl=(TextView) view.findViewById(R.id.tv_paymentstatuslbl_userinfo_item);

        }
    }

    public static class Static_ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Key and value views of one statistic row.
         */
        TextView tv_key, tv_value;

        Static_ViewHolder(View view) {
            super(view);
            tv_key = (TextView) view.findViewById(R.id.tv_key_item);
            tv_value = (TextView) view.findViewById(R.id.tv_value_item);
        }
    }

    //define interface
    public interface OnRecyclerViewItemClickListener {
        public void onItemClick(View v, String s);
    }

    /**
     * Replaces any earlier listener; passing null stops click forwarding.
     */
    public void setOnItemClickListener(UserInfo_Order_RecViewAdapter.OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
