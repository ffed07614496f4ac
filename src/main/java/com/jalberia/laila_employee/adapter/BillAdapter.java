/*
 * Renders delivery orders as list rows and reports taps on a row's controls to a Handler supplied
 * by the caller. getView recycles row views, and a new ViewHolder binds its views and attaches
 * four click listeners once. fillView then rewrites the row from the BillModel at that position,
 * choosing texts, colours and which panel shows from the order's assignment, status, delivery step
 * and the signed-in rider's type. Each listener reads the row's current position from the tag on
 * lblType and posts it to the Handler under its own message code.
 */
package com.jalberia.laila_employee.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalberia.laila_employee.R;
import com.jalberia.laila_employee.mvp.model.BillModel;
import com.jalberia.laila_employee.utils.MyApplication;

import java.util.ArrayList;

public class BillAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Used only to resolve colour resources in fillView.
     */
    private Context context;
    /**
     * Receives every row-tap message; its owner tells the taps apart by codes 0x1111 to 0x1114 and
     * reads the position from the message data.
     */
    private Handler mHandler;


    /**
     * One holder exists per inflated row view and is reused for whatever position the row shows
     * next, which is why fillView sets both the visible and the gone states explicitly rather than
     * only one.
     */
    public class ViewHolder {
        @BindView(R.id.lbl_type)
        TextView lblType;
        @BindView(R.id.lbl_recmoney)
        TextView lblRecmoney;
        @BindView(R.id.layout_nav)
        LinearLayout layoutNav;
        @BindView(R.id.lbl_fromaddress)
        TextView lblFromaddress;
        @BindView(R.id.lbl_toaddress)
        TextView lblToaddress;
        @BindView(R.id.lbl_number)
        TextView lblNumber;
        @BindView(R.id.lbl_remark)
        TextView lblRemark;
        @BindView(R.id.tv_getbill)
        TextView tvGetbill;
        @BindView(R.id.tv_tips)
        TextView tvTips;
        @BindView(R.id.layout_getbill)
        LinearLayout layoutGetbill;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.layout_phone)
        LinearLayout layoutPhone;
        @BindView(R.id.btn_confirm)
        TextView btnConfirm;
        @BindView(R.id.layout_state)
        LinearLayout layoutState;
        @BindView(R.id.layout_num)
        LinearLayout layoutNum;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);

            // The tag on lblType carries the row's current position; -1 marks a holder that
            // fillView has not filled yet, and a tap at that point would post position -1.
            lblType.setTag(-1);

            // Listeners are attached once per holder and read the position only at tap time, so
            // they follow the row when it is reused for another item.
            layoutGetbill.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View p1) {
                    // A tap on layoutGetbill posts code 0x1111 with the position under the bundle
                    // key position; for example, a tap on the fourth row sends position 3.
                    int position = Integer.parseInt(lblType.getTag().toString());
                    Message msg = new Message();
                    Bundle data = new Bundle();
                    data.putInt("position", position);
                    msg.setData(data);
                    msg.what = 0x1111;
                    // sendMessage queues the message on the Handler's looper, so it is handled
                    // later and not inside this click.
                    mHandler.sendMessage(msg);

                }
            });
            layoutPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same message shape as above, with code 0x1112 for the phone panel.
                    int position = Integer.parseInt(lblType.getTag().toString());
                    Message msg = new Message();
                    Bundle data = new Bundle();
                    data.putInt("position", position);
                    msg.setData(data);
                    msg.what = 0x1112;
                    mHandler.sendMessage(msg);
                }
            });
            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Code 0x1113 for the confirm button.
                    int position = Integer.parseInt(lblType.getTag().toString());
                    Message msg = new Message();
                    Bundle data = new Bundle();
                    data.putInt("position", position);
                    msg.setData(data);
                    msg.what = 0x1113;
                    mHandler.sendMessage(msg);
                }
            });
            layoutNav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Code 0x1114 for the navigation panel.
                    int position = Integer.parseInt(lblType.getTag().toString());
                    Message msg = new Message();
                    Bundle data = new Bundle();
                    data.putInt("position", position);
                    msg.setData(data);
                    msg.what = 0x1114;
                    mHandler.sendMessage(msg);
                }
            });
        }

        public void fillView(int index) {
            // index is the position from getView and must lie within mModels.
            final BillModel model = mModels.get(index);
            // Stores the position for the click listeners before anything else in the row changes.
            lblType.setTag(index);
            lblType.setText(model.getOrderTypeLabel());
            //是否需要代收货款
            if (model.isRiderCollection()) {
                lblRecmoney.setVisibility(View.VISIBLE);
            } else {
                lblRecmoney.setVisibility(View.GONE);
            }

            lblFromaddress.setText(model.getTheFromAddress());
            lblToaddress.setText(model.getTheToAddress());

            // Only takeout orders show the number line, built as client name, a space, then the
            // serial number; for example, name Shop with serial 12 gives Shop 12.
            if (model.getOrderType().equals("takeout")) {
                layoutNum.setVisibility(View.VISIBLE);
                lblNumber.setText(model.getFromClientName() + " " + model.getTakeSerialNumber());
            } else {
                layoutNum.setVisibility(View.GONE);

            }

            lblRemark.setText(model.getRemarks() );
            //判断是否重新分配
             if(!TextUtils.isEmpty(model.getAssignRiderId())&&!model.getAssignRiderId().equals(MyApplication.getInstance().getUserModel().getId())){
                 layoutGetbill.setVisibility(View.VISIBLE);
                 layoutState.setVisibility(View.GONE);
                 tvTips.setVisibility(View.GONE);
                 tvGetbill.setText("该订单已经被重新分配");
                 layoutGetbill.setBackgroundResource(R.drawable.bg_corner_gray);
                 tvGetbill.setTextColor(context.getResources().getColor(R.color.textColor));
                 layoutGetbill.setEnabled(false);

             }else {
                 //正常订单状态
                 switch (model.getOrderStatus()) {
                     // Only order status 2 looks at the delivery step; statuses 3, 4, 5 and any
                     // other value all produce the same grey, disabled panel and differ only in
                     // its text.
                     case 2://正常状态
                         switch (model.getDeliveryStatus()){
                             // Delivery step 0 offers taking the order: the panel is enabled and
                             // its look depends on the signed-in rider's type.
                             case 0://receive
                                 layoutGetbill.setVisibility(View.VISIBLE);
                                 layoutState.setVisibility(View.GONE);
                                 layoutGetbill.setEnabled(true);
                                 // Rider type 1 gets no commission tip; assign mode 1 shows a blue
                                 // immediate-accept panel, and any other mode shows a red grab
                                 // panel.
                                 if(1==MyApplication.getInstance().getUserModel().getRiderType()){
                                     //专职骑手
                                     tvTips.setVisibility(View.GONE);
                                     if(1 == model.getAssignMode()){
                                         //立即接单
                                         tvGetbill.setText("立即接单");
                                         tvGetbill.setTextColor(context.getResources().getColor(R.color.white_normalColor));
                                         layoutGetbill.setBackgroundResource(R.drawable.bg_corner_pressed_blue);
                                     }else {
                                         //抢单
                                         tvGetbill.setText("抢单");
                                         tvGetbill.setTextColor(context.getResources().getColor(R.color.white_normalColor));
                                         layoutGetbill.setBackgroundResource(R.drawable.bg_corner_pressed_red);
                                     }
                                 }else if(2==MyApplication.getInstance().getUserModel().getRiderType()){
                                     //兼职骑手
                                     layoutGetbill.setBackgroundResource(R.drawable.bg_corner_pressed_red);
                                     // Rider type 2 always gets the red grab panel plus a tip with
                                     // the reward amount formatted by
                                     // MyApplication.numberFormattter.
                                     tvTips.setVisibility(View.VISIBLE);
                                     tvTips.setText("(本单佣金¥" + MyApplication.numberFormattter(model.getRewardAmount()) + ")");
                                     tvGetbill.setText("抢单");
                                     tvGetbill.setTextColor(context.getResources().getColor(R.color.white_normalColor));
                                 }
                                 break;
                             case 1://send
                                 // Steps 1 and 2 swap the take-order panel for the phone and
                                 // confirm panel, changing only the labels between pickup and
                                 // delivery.
                                 layoutGetbill.setVisibility(View.GONE);
                                 layoutState.setVisibility(View.VISIBLE);
                                     tvPhone.setText("取件电话");
                                     btnConfirm.setText("确认取件");
                                 break;
                             case 2://arrive
                                 layoutGetbill.setVisibility(View.GONE);
                                 layoutState.setVisibility(View.VISIBLE);
                                 tvPhone.setText("收件电话");
                                 btnConfirm.setText("确认送达");
                                 break;
                             default:
                                 // Any other delivery step shows the same grey, disabled completed
                                 // panel as order status 4.
                                 layoutGetbill.setVisibility(View.VISIBLE);
                                 layoutState.setVisibility(View.GONE);
                                 tvTips.setVisibility(View.GONE);
                                 tvGetbill.setText("已完成");
                                 layoutGetbill.setBackgroundResource(R.drawable.bg_corner_gray);
                                 tvGetbill.setTextColor(context.getResources().getColor(R.color.textColor));
                                 layoutGetbill.setEnabled(false);
                                 break;
                         }
                         break;
                     case 3://已取消
                         layoutGetbill.setVisibility(View.VISIBLE);
                         layoutState.setVisibility(View.GONE);
                         tvTips.setVisibility(View.GONE);
                         tvGetbill.setText("已取消");
                         layoutGetbill.setBackgroundResource(R.drawable.bg_corner_gray);
                         tvGetbill.setTextColor(context.getResources().getColor(R.color.textColor));
                         layoutGetbill.setEnabled(false);
                         break;
                     case 4://已完成
                         layoutGetbill.setVisibility(View.VISIBLE);
                         layoutState.setVisibility(View.GONE);
                         tvTips.setVisibility(View.GONE);
                         tvGetbill.setText("已完成");
                         layoutGetbill.setBackgroundResource(R.drawable.bg_corner_gray);
                         tvGetbill.setTextColor(context.getResources().getColor(R.color.textColor));
                         layoutGetbill.setEnabled(false);
                         break;
                     case 5://已过期
                         layoutGetbill.setVisibility(View.VISIBLE);
                         layoutState.setVisibility(View.GONE);
                         tvTips.setVisibility(View.GONE);
                         tvGetbill.setText("已过期");
                         layoutGetbill.setBackgroundResource(R.drawable.bg_corner_gray);
                         tvGetbill.setTextColor(context.getResources().getColor(R.color.textColor));
                         layoutGetbill.setEnabled(false);
                         break;
                     default:

                         // Unlisted order statuses reuse the expired text.
                         layoutGetbill.setVisibility(View.VISIBLE);
                         layoutState.setVisibility(View.GONE);
                         tvTips.setVisibility(View.GONE);
                         tvGetbill.setText("已过期");
                         layoutGetbill.setBackgroundResource(R.drawable.bg_corner_gray);
                         tvGetbill.setTextColor(context.getResources().getColor(R.color.textColor));
                         layoutGetbill.setEnabled(false);
                         break;
                 }
            }


        }
    }

    /**
     * The holders read this list through the outer instance; the caller's list is kept, not
     * copied, so changes to it appear after the next redraw.
     */
    private ArrayList<BillModel> mModels;

    /**
     * Expects a non-null handler, since each tap calls sendMessage on it.
     */
    public BillAdapter(Context context, ArrayList<BillModel> mModels, Handler mHandler) {
        this.context = context;
        this.mModels = mModels;
        inflater = LayoutInflater.from(context);
        this.mHandler = mHandler;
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
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // A new row view gets a holder that binds its views and listeners once; a reused view
            // already carries its holder in its tag.
            convertView = inflater.inflate(R.layout.item_billitem_style1, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Runs for new and reused rows alike, so the row always reflects the model at this
        // position.
        holder.fillView(position);

        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        // A single view type keeps every recycled view an inflated bill row, which the tag cast in
        // getView relies on.
        return 1;
    }

}
