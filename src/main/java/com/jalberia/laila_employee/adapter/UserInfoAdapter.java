/*
 * Adapts GroupModel groups whose children are mixed objects for the user centre. getChildType
 * splits children into three view types: BillModel orders, the style-3 filter row, and every other
 * KeyValueModel. getChildView inflates a different layout and holder for each type. Because the
 * list recycles views per type, a reused convertView always carries the holder that matches its
 * type. The filter buttons and the show-more row state are driven by model fields, and button taps
 * go out as Handler messages.
 */
package com.jalberia.laila_employee.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalberia.kisstools.utils.DateTimeUtil;
import com.jalberia.laila_employee.R;
import com.jalberia.laila_employee.mvp.model.BillModel;
import com.jalberia.laila_employee.mvp.model.GroupModel;
import com.jalberia.laila_employee.mvp.model.KeyValueModel;
import com.jalberia.laila_employee.utils.MyApplication;

import java.util.ArrayList;

/**
 * The user centre: KeyValueModel rows by style (1 group header, 2 balance, 3 the "选项" filters,
 * 4 a figure, 5 the show-more toggle) and BillModel rows for the finished orders. The filters send
 * 4369 all, 4370 today, 4371 yesterday, 4372 last seven days and 4373 a date range.
 */
public class UserInfoAdapter extends BaseExpandableListAdapter {

    private LayoutInflater inflater;

    /**
     * Children are untyped: each is either a BillModel or a KeyValueModel, and any other class
     * fails in the cast in getChildType.
     */
    private ArrayList<GroupModel<Object>> mModels;

    private Handler handler;

    public UserInfoAdapter(Context context, ArrayList<GroupModel<Object>> models, Handler handler) {
        inflater = LayoutInflater.from(context);
        this.mModels = models;
        this.handler = handler;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mModels.get(groupPosition).getData().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Must equal the number of values getChildType returns (0, 1 and 2), because the list uses
     * these as indexes into its recycle bins.
     */
    @Override
    public int getChildTypeCount() {
        return 3;
    }

    /**
     * 0 a key/value row, 1 the filter row, 2 an order.
     */
    @Override
    public int getChildType(int groupPosition, int childPosition) {
        Object child = getChild(groupPosition, childPosition);
        if (child instanceof BillModel) {
            return 2;
        }
        // Any child that is not a BillModel is assumed to be a KeyValueModel.
        return ((KeyValueModel) child).getStyle() == 3 ? 1 : 0;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        // The type decides the layout. A recycled convertView comes from the same type's bin, so
        // its tag is already the matching holder.
        int type = getChildType(groupPosition, childPosition);
        Object child = getChild(groupPosition, childPosition);
        if (convertView == null) {
            if (type == 0) {
                convertView = inflater.inflate(R.layout.item_keyvalue_style3, null);
                convertView.setTag(new KeyValueHolder(convertView));
            } else if (type == 1) {
                convertView = inflater.inflate(R.layout.item_userinfo_filter, null);
                convertView.setTag(new FilterHolder(convertView));
            } else {
                convertView = inflater.inflate(R.layout.item_withdrawdetail, null);
                convertView.setTag(new OrderHolder(convertView));
            }
        }
        // Filling happens on both new and recycled views; the holder alone decides how its model
        // is shown.
        if (type == 0) {
            ((KeyValueHolder) convertView.getTag()).fillView((KeyValueModel) child);
        } else if (type == 1) {
            ((FilterHolder) convertView.getTag()).fillView((KeyValueModel) child);
        } else {
            ((OrderHolder) convertView.getTag()).fillView((BillModel) child);
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mModels.get(groupPosition).getData().size();
    }

    @Override
    public GroupModel<Object> getGroup(int groupPosition) {
        return mModels.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return mModels.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Groups show a blank spacer with no data of their own.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_group_notitle, null);
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public class KeyValueHolder {
        ImageView imgPic, imgRight;
        TextView lblKey, lblValue;

        KeyValueHolder(View view) {
            imgPic = view.findViewById(R.id.img_pic);
            lblKey = view.findViewById(R.id.lbl_key);
            lblValue = view.findViewById(R.id.lbl_value);
            imgRight = view.findViewById(R.id.img_right);
        }

        void fillView(KeyValueModel model) {
            imgPic.setImageDrawable(model.getImgDrawable());
            // Rows without a drawable hide the image entirely.
            imgPic.setVisibility(model.getImgDrawable() == null ? View.GONE : View.VISIBLE);
            // Style 2 is the balance in yuan; style 5 toggles between four and all figures.
            if (model.getStyle() == 2) {
                // The key holds the amount, so a key of "12.50" shows "12.50元" in 24sp text.
                lblKey.setText(model.getKey() + "元");
            } else if (model.getStyle() == 5) {
                lblKey.setText(model.isSel() ? "收起" : "查看更多");
            } else {
                lblKey.setText(model.getKey());
            }
            lblKey.setTextSize(model.getStyle() == 2 ? 24 : 15);
            // An empty or null value hides the label.
            lblValue.setVisibility(TextUtils.isEmpty(model.getValue()) ? View.GONE : View.VISIBLE);
            lblValue.setText(model.getValue());
            imgRight.setVisibility(model.isShowRight() ? View.VISIBLE : View.GONE);
        }
    }

    public class FilterHolder {
        /**
         * Button index i matches message code 4369 + i.
         */
        TextView[] buttons;

        FilterHolder(View view) {
            buttons = new TextView[]{view.findViewById(R.id.btn_day0), view.findViewById(R.id.btn_day1),
                    view.findViewById(R.id.btn_day2), view.findViewById(R.id.btn_day3), view.findViewById(R.id.btn_day4)};
        }

        /**
         * The value is the selected quick filter, 0 to 3; the fifth button opens the date range.
         */
        void fillView(KeyValueModel model) {
            for (int i = 0; i < buttons.length; i++) {
                // For example, i = 2 sends 4371 and i = 4 sends 4373.
                final int what = 4369 + i;
                // Selection is a string match against the index: value "1" selects only the second
                // button, and a null value selects none.
                buttons[i].setSelected(String.valueOf(i).equals(model.getValue()));
                buttons[i].setTextColor(buttons[i].isSelected() ? Color.WHITE : Color.DKGRAY);
                // The listener is replaced on every fill, which keeps the capture of `what` valid
                // for a recycled row.
                buttons[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.sendEmptyMessage(what);
                    }
                });
            }
        }
    }

    public class OrderHolder {
        TextView lblType, lblRecmoney, tvReward, tvTime, tvOrderNum, tvFromaddress, tvToaddress;

        OrderHolder(View view) {
            lblType = view.findViewById(R.id.lbl_type);
            lblRecmoney = view.findViewById(R.id.lbl_recmoney);
            tvReward = view.findViewById(R.id.tv_reward);
            tvTime = view.findViewById(R.id.tv_time);
            tvOrderNum = view.findViewById(R.id.tv_orderNum);
            tvFromaddress = view.findViewById(R.id.tv_fromaddress);
            tvToaddress = view.findViewById(R.id.tv_toaddress);
        }

        /**
         * Shows the reward with "元" appended, formats the completion time from milliseconds as
         * yyyy-MM-dd HH:mm:ss, and shows lblRecmoney only when the order is a rider collection.
         */
        void fillView(BillModel model) {
            lblType.setText(model.getOrderTypeLabel());
            lblRecmoney.setVisibility(model.isRiderCollection() ? View.VISIBLE : View.GONE);
            tvReward.setText(MyApplication.numberFormattter(model.getRewardAmount()) + "元");
            tvTime.setText(DateTimeUtil.format(DateTimeUtil.getDateFromMillis(model.getCompleteDate()), "yyyy-MM-dd HH:mm:ss"));
            tvOrderNum.setText(model.getOrderNum());
            tvFromaddress.setText(model.getTheFromAddress());
            tvToaddress.setText(model.getTheToAddress());
        }
    }
}
