/*
 * Shows a list of withdrawal records and opens the detail screen for the one tapped. onCreate
 * hides the list, shows the empty button and requests the records. The presenter answers with
 * showFailureMsg or with getWithdrawalsListSuccess, which refills listModels and shows either the
 * list or the empty button depending on whether any record came back. A row click passes that
 * record's id under the key "id", which Activity_WithDrawDetail reads to load its bills.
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
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.dou361.dialogui.DialogUIUtils;
import com.jalberia.laila_employee.R;
import com.jalberia.laila_employee.adapter.WithDrawListAdapter;
import com.jalberia.laila_employee.mvp.contract.WithDrawListContract;
import com.jalberia.laila_employee.mvp.model.WithDrawalsModel;
import com.jalberia.laila_employee.mvp.presenter.WithDrawListPresenter;
import com.jalberia.laila_employee.utils.MyApplication;
import com.jalberia.laila_employee.utils.rxjava.base.MvpActivity;

import java.util.ArrayList;
import java.util.Map;

public class Activity_WithDrawList extends MvpActivity<WithDrawListPresenter> implements WithDrawListContract.View {


    @BindView(R.id.lbl_title)
    TextView lblTitle;
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.btn_empty)
    Button btnEmpty;
    /**
     * Records shown in the list, handed to the adapter in onCreate and refilled in place on each
     * load; onListItemClick indexes it by row position.
     */
    private ArrayList<WithDrawalsModel> listModels;
    private WithDrawListAdapter listAdapter;
    private Dialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawlist);
        lblTitle.setText("提现记录");
        listModels = new ArrayList<>();
        listAdapter = new WithDrawListAdapter(mActivity, listModels);
        list.setAdapter(listAdapter);
        list.setVisibility(View.GONE);
        btnEmpty.setVisibility(View.VISIBLE);
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DialogUIUtils.dismiss(mDialog);
    }

    @Override
    public void showProgress() {
        // The first call gets the dialog from MyApplication.getDialog; later calls show the same
        // stored instance again.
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
    public void getWithdrawalsListSuccess(ArrayList<WithDrawalsModel> list) {
        // Clearing before copying keeps a retry from appending a second copy of the records.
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
    protected WithDrawListPresenter createPresenter() {
        return new WithDrawListPresenter(this);
    }

    @OnClick({R.id.btn_bar_left, R.id.btn_empty})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_bar_left:
                finish();
                break;
            case R.id.btn_empty:
                // The empty button also acts as retry and repeats the same request.
                getData();
                break;
        }
    }

    @OnItemClick(R.id.list)
    public void onListItemClick(int position) {
        WithDrawalsModel model = listModels.get(position);
        Intent intent = new Intent(this, Activity_WithDrawDetail.class);
        Bundle bundle = new Bundle();
        // Only the id is passed; the detail screen fetches its own data from it.
        bundle.putString("id", model.getId());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void getData() {
        // Parameters come from getDefaultParamsUseToken; the presenter reports back through
        // getWithdrawalsListSuccess or showFailureMsg.
        Map<String, String> map = MyApplication.getInstance().getDefaultParamsUseToken();
        mvpPresenter.getWithdrawalsList(map);
    }

}
