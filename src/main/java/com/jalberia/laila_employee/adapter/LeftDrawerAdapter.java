/*
 * Lists drawer entries as rows with an icon and a title, one LeftDrawerModel per row. getView
 * inflates a row only when no view is offered for reuse, binds a ViewHolder to it and keeps that
 * holder in the view's tag. It then fills the icon and title from the model at the requested
 * position, and the list passed in is kept as given.
 */
package com.jalberia.laila_employee.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalberia.laila_employee.R;
import com.jalberia.laila_employee.mvp.model.LeftDrawerModel;

import java.util.List;

public class LeftDrawerAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<LeftDrawerModel> mModels;


	class ViewHolder
	{
		@BindView(R.id.img_pic)
		ImageView imgPic;
		@BindView(R.id.lbl_title)
		TextView lblTitle;

		/**
		 * Must be called before fillView; getView does so right after inflating.
		 */
		public void loadViews(View v){
			ButterKnife.bind(this, v);
		}

		public void fillView(int index){
			LeftDrawerModel model = mModels.get(index);
			lblTitle.setText(model.getTitle());
			imgPic.setImageDrawable(model.getImgDrawable());
		}
	}

	public LeftDrawerAdapter(Context context, List<LeftDrawerModel> mModels) {
		this.mModels = mModels;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return mModels.size();
	}

	@Override
	public LeftDrawerModel getItem(int position) {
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
			convertView = inflater.inflate(R.layout.item_leftdrawer, null);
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
		// A single view type lets any recycled view be cast back to this holder.
		return 1;
	}

}
