/*
 * Shows a list of strings, one per row, in a single key label. The list is kept by reference and
 * is read for the count, for each item and for each row fill. Rows are recycled through a
 * ViewHolder kept in the view's tag, and its constructor sets the label colour once for each
 * inflated row.
 */
package com.jalberia.laila_employee.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalberia.laila_employee.R;

import java.util.ArrayList;

public class SuggestionsAdapter extends BaseAdapter {

    private ArrayList<String> mModels;
    private Context context;
    private LayoutInflater inflater;

    public SuggestionsAdapter(Context context, ArrayList<String> mModels) {
        this.mModels = mModels;
        this.inflater = LayoutInflater.from(context);
        this.context=context;
    }

    @Override
    public int getCount() {
        return this.mModels.size();
    }

    @Override
    public String getItem(int position) {
        return this.mModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        ViewHolder holder;
        // Inflation and binding happen only for new rows, so the colour set in the ViewHolder
        // constructor carries over to reused rows.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_keyvalue_style2, null);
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
        @BindView(R.id.lbl_key)
        TextView lblKey;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            lblKey.setTextColor(context.getResources().getColor(R.color.textColor));
        }

        public void fillView(int position) {

            // Four spaces are put in front of the text, so "abc" shows as "    abc".
            lblKey.setText("    " +mModels.get(position));

        }
    }
}
