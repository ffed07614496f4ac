/*
 * Feeds an expandable list with groups of key/value rows: each GroupModel is a group, and each
 * KeyValueModel in its data list is a child row. Counts and lookups read straight from the list
 * given to the constructor, which is kept by reference, so the caller's later edits show on the
 * next redraw. Child rows reuse recycled views through a ViewHolder kept in the view's tag, and
 * that holder's fillView gets its model back through getChild.
 */
package com.jalberia.laila_employee.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalberia.laila_employee.R;
import com.jalberia.laila_employee.mvp.model.GroupModel;
import com.jalberia.laila_employee.mvp.model.KeyValueModel;

import java.util.ArrayList;

@SuppressWarnings("all")
public class SettingAdapter extends BaseExpandableListAdapter {


    private LayoutInflater inflater;

    /**
     * The outer list index is the group position, and the index into each group's data is the
     * child position.
     */
    private ArrayList<GroupModel<KeyValueModel>> mModels;

    public SettingAdapter(Context context, ArrayList<GroupModel<KeyValueModel>> models) {
        inflater = LayoutInflater.from(context);
        this.mModels = models;
    }

    @Override
    public KeyValueModel getChild(int groupPosition, int childPosition) {
        // For groupPosition 1 and childPosition 2 this returns the third entry of the second
        // group's data; an index out of range throws from the list.
        return mModels.get(groupPosition).getData().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain child positions, so child 0 of every group has id 0; hasStableIds returns
        // false to match.
        return childPosition;
    }


    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated and bound only when no recycled view is offered; otherwise the holder
        // saved in the tag is reused.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_keyvalue_style3,
                    null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.fillView(groupPosition,childPosition);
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

        // The group header carries no data, so the same inflated layout is returned unchanged for
        // every group.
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

    public class ViewHolder {
        @BindView(R.id.img_pic)
        ImageView imgPic;

        @BindView(R.id.lbl_key)
        TextView lblKey;

        @BindView(R.id.lbl_value)
        TextView lblValue;

        @BindView(R.id.img_right)
        ImageView imgRight;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void fillView(int groupPosition, int childPosition ) {

            KeyValueModel model = getChild(groupPosition, childPosition);
            imgPic.setImageDrawable(model.getImgDrawable());
            lblKey.setText(model.getKey());

            // Both visibility branches are set because a recycled row keeps whatever state the
            // previous child left; an empty value hides the value label entirely.
            if(model.getValue().equals("")) {
                lblValue.setVisibility(View.GONE);
            }

            else{
                lblValue.setVisibility(View.VISIBLE);
                lblValue.setText(model.getValue());
            }
            if(model.isShowRight()){
                imgRight.setVisibility(View.VISIBLE);
            }
            else {
                imgRight.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public int getChildTypeCount() {
        return 1;
    }
}
