/*
 * Adapts a list of GroupModel groups, each holding KeyValueModel rows, to an expandable list of
 * order details. Group views are plain spacers. Each child view is filled by a reused ViewHolder
 * that shows or hides its labels and buttons according to the row's style. The map and call
 * buttons report through the shared Handler: the call message carries group and child positions in
 * a Bundle, while the map message is empty. Group and child positions are also written to view
 * tags on every bind.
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
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalberia.laila_employee.R;
import com.jalberia.laila_employee.mvp.model.GroupModel;
import com.jalberia.laila_employee.mvp.model.KeyValueModel;

import java.util.ArrayList;

/**
 * The rows of an order, drawn by KeyValueModel style: 1 type and status with the commission,
 * 2 section header, 3 pickup or drop-off with map and phone, 4 key and value, 5 takeout client and
 * serial number, 6 goods, 7 customer with phone. The map button sends 4369 and the phone button
 * 4370 with the row's positions. Every row carries its positions in the view1 and view2 tags.
 */
public class BillDetailAdapter extends BaseExpandableListAdapter {

    private LayoutInflater inflater;

    /**
     * The caller's list is stored as given and read on every adapter call, so changes to it appear
     * after the list is refreshed.
     */
    private ArrayList<GroupModel<KeyValueModel>> mModels;

    /**
     * Receives the button messages on whatever thread owns its looper.
     */
    private Handler handler;

    public BillDetailAdapter(Context context, ArrayList<GroupModel<KeyValueModel>> models, Handler handler) {
        inflater = LayoutInflater.from(context);
        this.mModels = models;
        this.handler = handler;
    }

    @Override
    public KeyValueModel getChild(int groupPosition, int childPosition) {
        return mModels.get(groupPosition).getData().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are just positions; with hasStableIds() false the list does not rely on them across
        // changes.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // A new view gets a holder stored as its plain tag. A recycled view reuses its holder.
            convertView = inflater.inflate(R.layout.item_billdetail, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Reset on every bind, not only on creation, because a recycled view may now show a
        // different row. For example, a view reused for group 1 child 3 gets view1 = 1 and view2 =
        // 3.
        convertView.setTag(R.id.view1, groupPosition);
        convertView.setTag(R.id.view2, childPosition);
        holder.fillView(groupPosition, childPosition);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mModels.get(groupPosition).getData().size();
    }

    @Override
    public GroupModel<KeyValueModel> getGroup(int groupPosition) {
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
        if (convertView == null) {
            // A spacer has no holder; only its position tags change between uses.
            convertView = inflater.inflate(R.layout.item_group_notitle, null);
        }
        // A long press on the group's spacer stands for its first row.
        convertView.setTag(R.id.view1, groupPosition);
        convertView.setTag(R.id.view2, 0);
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

    public class ViewHolder {
        TextView lblKey, lblValue, lblTag1, btnMap, btnCall;
        ImageView imgRight;

        ViewHolder(View view) {
            lblKey = view.findViewById(R.id.lbl_key);
            lblValue = view.findViewById(R.id.lbl_value);
            lblTag1 = view.findViewById(R.id.lbl_tag1);
            btnMap = view.findViewById(R.id.btn_map);
            btnCall = view.findViewById(R.id.btn_call);
            imgRight = view.findViewById(R.id.img_right);
        }

        /**
         * Every visibility and listener is set on every call, so a recycled holder carries nothing
         * over from its previous row.
         */
        public void fillView(final int groupPosition, final int childPosition) {
            KeyValueModel model = getChild(groupPosition, childPosition);
            int style = model.getStyle();
            // Style 5 joins key and value on one line: key "A" and value "12" show "A 12", and the
            // value label is hidden.
            lblKey.setText(style == 5 ? model.getKey() + " " + model.getValue() : model.getKey());
            // Section headers (style 2) use 13sp text; all other styles use 15sp.
            lblKey.setTextSize(style == 2 ? 13 : 15);
            show(lblValue, style == 5 || style == 6 || style == 2 ? "" : model.getValue());
            show(lblTag1, style == 1 || style == 3 ? model.getTag1() : "");
            // Selected rows give the value label the first colour; all other rows use the second.
            lblValue.setTextColor(model.isSel() ? 0xFFE53935 : 0xFF333333);
            btnMap.setVisibility(style == 3 ? View.VISIBLE : View.GONE);
            // The call button needs both a style of 3 or 7 and a non-empty tag2. Style 3 with an
            // empty tag2 shows only the map button.
            btnCall.setVisibility((style == 3 || style == 7) && !TextUtils.isEmpty(model.getTag2()) ? View.VISIBLE : View.GONE);
            imgRight.setVisibility(model.isShowRight() ? View.VISIBLE : View.GONE);
            // The map message carries no row data, so the handler receives only what code 4369.
            btnMap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.sendEmptyMessage(4369);
                }
            });
            btnCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the handler's pooled Message; the positions travel under the
                    // "groupPosition" and "childPosition" keys.
                    Message msg = handler.obtainMessage(4370);
                    Bundle bundle = new Bundle();
                    bundle.putInt("groupPosition", groupPosition);
                    bundle.putInt("childPosition", childPosition);
                    msg.setData(bundle);
                    handler.sendMessage(msg);
                }
            });
        }

        /**
         * Hides the label when text is null or empty, so a blank value takes no space.
         */
        private void show(TextView view, String text) {
            view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            view.setText(text);
        }
    }
}
