/*
 * Shows a feedback screen where suggested texts loaded by the presenter fill a list, tapping one
 * copies it into the remark box, and submit sends the remark for an order. onCreate sets the
 * layout and attaches an adapter to listModels. It requests suggestions only when the starting
 * intent carries extras. The presenter then reports back through getSuggestionsSuccess,
 * submitFeedbackSuccess, showFailureMsg and the progress methods. listModels is shared with the
 * adapter, so it is changed in place and never replaced.
 */
package com.jalberia.laila_employee.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.dou361.dialogui.DialogUIUtils;
import com.jalberia.kisstools.utils.DeviceUtil;
import com.jalberia.laila_employee.R;
import com.jalberia.laila_employee.adapter.SuggestionsAdapter;
import com.jalberia.laila_employee.mvp.contract.FeedBackContract;
import com.jalberia.laila_employee.mvp.presenter.FeedBackPresenter;
import com.jalberia.laila_employee.utils.MyApplication;
import com.jalberia.laila_employee.utils.rxjava.base.MvpActivity;
import com.jalberia.listviewforscrollview.ListViewForScrollView;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.ResponseBody;

public class Activity_FeedBack extends MvpActivity<FeedBackPresenter> implements FeedBackContract.View {

    @BindView(R.id.lbl_title)
    TextView lblTitle;

    @BindView(R.id.list)
    ListViewForScrollView list;
    @BindView(R.id.txt_remark)
    EditText txtRemark;

    private Dialog mDialog;
    private SuggestionsAdapter listAdapter;
    private ArrayList<String> listModels;
    /**
     * Stays null when the activity starts without extras, and is then passed to submitFeedback as
     * null.
     */
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        lblTitle.setText("问题反馈");
        listModels = new ArrayList<>();

        // The adapter gets this same list instance, so later edits to listModels become visible
        // once notifyDataSetChanged runs.
        listAdapter = new SuggestionsAdapter(this, listModels);
        list.setAdapter(listAdapter);

        Bundle bundle = getIntent().getExtras();
        // Without extras no suggestions are requested and the list stays empty.
        if (bundle != null) {
            orderId = bundle.getString("orderId");
            Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
            mvpPresenter.getSuggestions(params);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DialogUIUtils.dismiss(mDialog);
    }

    @Override
    public void showProgress() {
        // The first call builds the dialog through MyApplication.getDialog; later calls show that
        // same instance again.
        if (mDialog == null) {
            mDialog = MyApplication.getDialog(this);
        } else
            mDialog.show();
    }

    @Override
    public void hideProgress() {
        DialogUIUtils.dismiss(mDialog);
    }

    @Override
    public void showFailureMsg(int code, String msg) {
        // An offline code shows the offline message and opens the login screen; this activity
        // stays in the back stack.
        if (MyApplication.isOutOfLine(code)) {
            toastShow(getString(R.string.offline));
            startActivity(new Intent(mActivity, Activity_Login.class));
        } else {
            toastShow(msg);
        }
    }

    @Override
    public void getSuggestionsSuccess(ArrayList<String> rootBean) {
        // Clearing and refilling keeps the adapter's list reference valid; a null rootBean would
        // throw at size().
        listModels.clear();
        for (int i = 0; i < rootBean.size(); i++) {
            listModels.add(rootBean.get(i));
        }
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void submitFeedbackSuccess(ResponseBody response) {
        toastShow("问题反馈提交成功");
        finish();
    }

    @Override
    protected FeedBackPresenter createPresenter() {
        return new FeedBackPresenter(this);
    }

    @OnClick({R.id.btn_bar_left, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_bar_left:
                finish();
                break;
            case R.id.btn_submit:
                postRemark();
                break;
        }
    }

    @OnItemClick(R.id.list)
    public void onListItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // position indexes listModels directly, because the adapter was built on that same list.
        txtRemark.setText(listModels.get(position));
    }

    private void postRemark() {
        DeviceUtil.hideKeyboard(txtRemark);
        // TextUtils.isEmpty tests only length, so a whitespace-only remark is still sent.
        if (TextUtils.isEmpty(txtRemark.getText().toString())) {
            toastShow("请输入您要反馈的内容");
            return;
        }
        Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
        params.put("remarks", txtRemark.getText().toString());
        // orderId is passed on its own; the text travels in params under "remarks" next to the
        // token defaults.
        mvpPresenter.submitFeedback(orderId, params);
    }
}
