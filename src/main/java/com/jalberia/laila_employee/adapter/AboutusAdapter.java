/*
 * Shows a list of key/value pairs as rows, one KeyValueModel per row. getView inflates a row only
 * when no view is offered for reuse, attaches a ViewHolder to it through the view tag, and refills
 * that holder's two labels from the model at the row's position. The adapter keeps the caller's
 * list rather than a copy, so later changes to it show up on the next redraw.
 */
package com.jalberia.laila_employee.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalberia.laila_employee.R;
import com.jalberia.laila_employee.mvp.model.KeyValueModel;

import java.util.List;

public class AboutusAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<KeyValueModel> mModels;


	class ViewHolder
	{
		@BindView(R.id.lbl_key)
		TextView lblKey;
		@BindView(R.id.lbl_value)
		TextView lblValue;

		/**
		 * Must run before fillView, since both labels are null until they are bound.
		 */
		public void loadViews(View v){
			ButterKnife.bind(this, v);
		}

		public void fillView(int index){
			KeyValueModel model = mModels.get(index);
			lblKey.setText(model.getKey());
			lblValue.setText(model.getValue());
		}
	}

	public AboutusAdapter(Context context, List<KeyValueModel> mModels) {
		this.mModels = mModels;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return mModels.size();
	}

	@Override
	public KeyValueModel getItem(int position) {
		return mModels.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift when items are added or removed.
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
			convertView = inflater.inflate(R.layout.item_keyvalue_style1, null);
			holder = new ViewHolder();
			holder.loadViews(convertView);
			convertView.setTag(holder);
		}
		else{
			holder = (ViewHolder)convertView.getTag();
		}
		holder.fillView(position);

		return convertView;
	}

	@Override
	public int getViewTypeCount() {
		return 1;
	}

}
