/*
 * Shows the bills that belong to one withdrawal, identified by the "id" string in the extras of
 * the launching intent. onCreate reads that id and asks the presenter for the bills through
 * getData. The presenter answers with getWithdrawalsDetailSuccess, which refills listModels, or
 * with showFailureMsg. Until bills arrive, and whenever the result is empty, the list is hidden
 * and the empty button is shown; pressing it repeats the request with the same id.
 */
package com.jalberia.laila_employee.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dou361.dialogui.DialogUIUtils;
import com.jalberia.laila_employee.R;
import com.jalberia.laila_employee.adapter.WithDrawDetailAdapter;
import com.jalberia.laila_employee.mvp.contract.WithDrawDetailContract;
import com.jalberia.laila_employee.mvp.model.BillModel;
import com.jalberia.laila_employee.mvp.presenter.WithDrawDetailPresenter;
import com.jalberia.laila_employee.utils.MyApplication;
import com.jalberia.laila_employee.utils.rxjava.base.MvpActivity;

import java.util.ArrayList;
import java.util.Map;

public class Activity_WithDrawDetail extends MvpActivity<WithDrawDetailPresenter> implements WithDrawDetailContract.View {


    @BindView(R.id.lbl_title)
    TextView lblTitle;
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.btn_empty)
    Button btnEmpty;
    private ArrayList<BillModel> listModels;
    private WithDrawDetailAdapter listAdapter;
    private Dialog mDialog;
    /**
     * Withdrawal id taken from the intent; it stays null when the intent has no extras and is
     * passed unchanged on every retry.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawdetail);
        // Binds the fields here, before the title and list are used below.
        ButterKnife.bind(this);
        lblTitle.setText("提现详情");
        listModels = new ArrayList<>();
        listAdapter = new WithDrawDetailAdapter(mActivity, listModels);
        list.setAdapter(listAdapter);
        list.setVisibility(View.GONE);
        btnEmpty.setVisibility(View.VISIBLE);
        Bundle bundle = getIntent().getExtras();
        // Without extras no request is made, so the screen stays on the empty button until it is
        // pressed.
        if (bundle != null) {
            id = bundle.getString("id");
            getData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DialogUIUtils.dismiss(mDialog);
    }

    @Override
    public void showProgress() {
        // The first call gets the dialog from MyApplication.getDialog; later calls show the stored
        // one again, which hideProgress and onDestroy dismiss.
        if (mDialog == null) {
            mDialog = MyApplication.getDialog(this);
        } else {
            mDialog.show();
        }
    }

    @Override
    public void hideProgress() {
        DialogUIUtils.dismiss(mDialog);
    }

    @Override
    public void showFailureMsg(int code, String msg) {
        // When isOutOfLine accepts the code, the offline toast is shown and the login screen is
        // opened; other codes only show msg.
        if (MyApplication.isOutOfLine(code)) {
            toastShow(getString(R.string.offline));
            startActivity(new Intent(mActivity, Activity_Login.class));
        } else {
            toastShow(msg);
        }
    }

    @Override
    public void getWithdrawalsDetailSuccess(ArrayList<BillModel> list) {
        // Replaces the list contents in place so that the adapter built in onCreate picks up the
        // new bills on notifyDataSetChanged.
        listModels.clear();
        for (int i = 0; i < list.size(); i++) {
            listModels.add(list.get(i));
        }
        listAdapter.notifyDataSetChanged();
        if (listModels.size() > 0) {
            this.list.setVisibility(View.VISIBLE);
            btnEmpty.setVisibility(View.GONE);
        } else {
            this.list.setVisibility(View.GONE);
            btnEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected WithDrawDetailPresenter createPresenter() {
        return new WithDrawDetailPresenter(this);
    }

    @OnClick({R.id.btn_bar_left, R.id.btn_empty})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_bar_left:
                finish();
                break;
            case R.id.btn_empty:
                getData();
                break;
        }
    }

    private void getData() {
        Map<String, String> map = MyApplication.getInstance().getDefaultParamsUseToken();
        mvpPresenter.getWithdrawalsDetail(id, map);
    }

}
