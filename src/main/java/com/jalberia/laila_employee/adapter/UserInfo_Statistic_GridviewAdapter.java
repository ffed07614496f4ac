/*
 * Feeds statistic key/value pairs to a grid-style AdapterView, reusing the item_userinfo_statistic
 * layout. Each cell shows one model's value and key, and item ids are simply the positions.
 */
package com.jalberia.laila_employee.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalberia.laila_employee.R;
import com.jalberia.laila_employee.models.StatisticModel;

import java.util.List;

public class UserInfo_Statistic_GridviewAdapter extends BaseAdapter {

    private Context ctx;
    private List<StatisticModel> statisticModelList;
    private int numColumns;

    public UserInfo_Statistic_GridviewAdapter(Context ctx, List<StatisticModel> statisticModelList, int numColumns) {

        this.ctx = ctx;
        this.statisticModelList = statisticModelList;
        this.numColumns = numColumns;

    }


    @Override
    public int getCount() {
        // A null list gives an empty grid instead of failing here.
        return statisticModelList == null ? 0 : statisticModelList.size();
    }

    @Override
    public Object getItem(int position) {
        return statisticModelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every call inflates a new view, and convertView is never reused. Inflating with a null
        // parent means the root's layout parameters from the XML are not applied.
        View view = LayoutInflater.from(ctx).inflate(R.layout.item_userinfo_statistic, null);
        TextView tv_value = (TextView) view.findViewById(R.id.tv_value_item);
        TextView tv_key = (TextView) view.findViewById(R.id.tv_key_item);

        tv_value.setText(String.valueOf(statisticModelList.get(position).getValue()));
        tv_key.setText(String.valueOf(statisticModelList.get(position).getKey()));
        return view;
    }


}
