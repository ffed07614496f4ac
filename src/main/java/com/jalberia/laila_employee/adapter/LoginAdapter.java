/*
 * Lists LoginCompanyModel entries as one-label rows, each showing a company name. getView inflates
 * a row only when no view is offered for reuse, builds a ViewHolder1 that binds its label and
 * stores it in the tag, then sets the label from the model at the position.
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
import com.jalberia.laila_employee.mvp.model.LoginCompanyModel;

import java.util.List;

public class LoginAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<LoginCompanyModel> mModels;


	public class ViewHolder1 {

		@BindView(R.id.lbl_key)
		TextView lblKey;

		/**
		 * Binding happens in the constructor here, so the holder is usable as soon as it exists,
		 * with no separate load step.
		 */
		ViewHolder1(View view) {

			ButterKnife.bind(this, view);
		}

		public void fillView(int index) {

			LoginCompanyModel model = mModels.get(index);
			lblKey.setText(model.getCompanyName());
		}
	}


	public LoginAdapter(Context context, List<LoginCompanyModel> mModels) {
		this.mModels = mModels;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return mModels.size();
	}

	@Override
	public LoginCompanyModel getItem(int position) {
		return mModels.get(position);
	}
	@Override
	public long getItemId(int position) {
		// Ids equal positions, so they are not stable if the list changes.
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder1 holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_keyvalue_style2, null);

			holder = new ViewHolder1(convertView);

			convertView.setTag(holder);
		}
		else{
			holder = (ViewHolder1)convertView.getTag();

		}
		holder.fillView(position);

		return convertView;
	}

	@Override
	public int getViewTypeCount() {
		return 1;
	}

}
