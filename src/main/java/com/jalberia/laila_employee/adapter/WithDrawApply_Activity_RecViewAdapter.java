/*
 * Lists bills for a withdrawal request with a check mark per row, tracking the selection in a
 * SparseBooleanArray shared with the caller. Row taps only report the adapter position to the
 * listener. Selection changes come from switchSelectedState, setAllSelected and clearSelected,
 * which edit the array and refresh rows. switchSelectedState also tells the listener whether every
 * bill is now selected.
 */
package com.jalberia.laila_employee.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalberia.kisstools.utils.DateTimeUtil;
import com.jalberia.laila_employee.R;
import com.jalberia.laila_employee.models.BillModel;

import java.util.List;

/**
 * 申请提现页面适配器
 */
public class WithDrawApply_Activity_RecViewAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<BillModel> list;
    /**
     * Keys are adapter positions. A selected position is stored as true, and unselecting deletes
     * its key. getBooleanArray hands out this same instance.
     */
    private SparseBooleanArray booleanArray;

    public WithDrawApply_Activity_RecViewAdapter(Context context, List<BillModel> list, SparseBooleanArray booleanArray) {
        this.list = list;
        this.booleanArray = booleanArray;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int
      viewType) {
        View view = LayoutInflater.from(parent.getContext()).
          inflate(R.layout.item_withdrawapply_activity, parent, false);
        //View将它传入到ViewHolder的构造函数中
        //创建一个ViewHolder
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int
      position) {

        // A missing key reads as false, so unselected rows need no entry.
        if (booleanArray.get(position)) {
            ((ViewHolder) holder).img_check.setSelected(true);
        } else {
            ((ViewHolder) holder).img_check.setSelected(false);
        }

        ViewHolder viewHolder = (ViewHolder) holder;
        BillModel model = list.get(position);


        viewHolder.tv_date.setText(DateTimeUtil.format(DateTimeUtil.getDateFromMillis(model
          .getCreateDate()), "yyyy-MM-dd HH:mm:ss"));

        String str = context.getResources().getString(R.string.reward);
        viewHolder.tv_reward.setText(String.format(str, model
          .getRewardAmount()));
        viewHolder.tv_ordernum.setText(String.valueOf(model
          .getOrderNum()));

        // Empty addresses hide their text view; non-empty ones set it back to visible for recycled
        // holders.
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

        // Bills needing collection get one freshly built tag after the old tags are cleared; other
        // bills hide the tips area entirely.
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


    //自定义的ViewHolder，持有每个Item的的所有界面元素
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv_date;
        private TextView tv_reward;
        private TextView tv_ordernum;
        private TextView tv_fromaddress;
        private TextView tv_toaddress;
        private LinearLayout ll_content, layout_tips;

        private ImageView img_check;

        ViewHolder(View view) {
            super(view);

            img_check = (ImageView) view.findViewById(R.id.img_check_withdrawapply_item);
            ll_content = (LinearLayout) view.findViewById(R.id.ll_content_withdrawapply_item);
            tv_date = (TextView) view.findViewById(R.id.tv_time_withdrawapply_item);
            tv_reward = (TextView) view.findViewById(R.id.tv_reward_withdrawapply_item);
            tv_ordernum = (TextView) view.findViewById(R.id.tv_orderNum_withdrawapply_item);
            tv_fromaddress = (TextView) view.findViewById(R.id.tv_fromlocationname_withdrawapply_item);
            tv_toaddress = (TextView) view.findViewById(R.id.tv_tolocationname_withdrawapply_item);
            layout_tips = (LinearLayout) view.findViewById(R.id.layout_tips);


            // Both the check image and the content area report the same position through onClick
            // below.
            img_check.setOnClickListener(this);
            ll_content.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // getAdapterPosition gives the holder's current place in the adapter, not the
                // position it was bound at.
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    //define interface
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(int positon);

        void isAllSelected(boolean selected);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    public void switchSelectedState(int position) {
        // Unselecting deletes the key instead of storing false. This keeps booleanArray.size()
        // equal to the number of selected rows, which the all-selected test below relies on.
        // Example: with 3 bills and positions 0 and 2 set, toggling 1 makes the size 3 and reports
        // true.
        if (booleanArray.get(position, false)) {
            booleanArray.delete(position);
        } else {
            booleanArray.put(position, true);
        }
        notifyItemChanged(position);

        if (null != mOnItemClickListener) {
            if (booleanArray.size() == list.size()) {
                mOnItemClickListener.isAllSelected(true);
            } else {
                mOnItemClickListener.isAllSelected
                  (false);
            }
        }

    }


    /**
     * Redraws every row unchecked, but it does not call isAllSelected; only switchSelectedState
     * reports that state.
     */
    public void clearSelected() {
        booleanArray.clear();
        notifyDataSetChanged();
    }

    /**
     * 全选
     */
    public void setAllSelected() {

        // A null list leaves the selection as it is. Otherwise, clearing first drops keys that lie
        // beyond the current list size.
        if (list != null) {
            booleanArray.clear();
            for (int i = 0; i < list.size(); i++) {
                booleanArray.put(i, true);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live array itself, so changes made by the caller affect later binds.
     */
    public SparseBooleanArray getBooleanArray() {
        return booleanArray;
    }
}
