/*
 * Lists the bills that can currently be withdrawn, lets the user pick some, and hands the ids of
 * the picked bills to the payment screen. Each load runs from getNewData through the presenter,
 * which answers with getCanWithdrawalOrdersSuccess or showFailureMsg. Each successful load
 * rebuilds the list, its selection flags and the select-all state. Row clicks and the select-all
 * control change the flags on the shared listModels, and every such change is followed by
 * notifyDataSetChanged and sumCount so the list and the totals line stay in step. A successful
 * return from the payment screen reloads the list.
 */
package com.jalberia.laila_employee.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.dou361.dialogui.DialogUIUtils;
import com.jalberia.kisstools.utils.DateTimeUtil;
import com.jalberia.laila_employee.R;
import com.jalberia.laila_employee.adapter.WithDrawApplyBillAdapter;
import com.jalberia.laila_employee.mvp.contract.WithDrawApplyContract;
import com.jalberia.laila_employee.mvp.model.BillModel;
import com.jalberia.laila_employee.mvp.presenter.WithDrawApplyPresenter;
import com.jalberia.laila_employee.utils.MyApplication;
import com.jalberia.laila_employee.utils.rxjava.base.MvpActivity;
import com.jalberia.pulltorefreshview.PullToRefreshView;

import java.util.ArrayList;
import java.util.Map;

public class Activity_WithDrawApply extends MvpActivity<WithDrawApplyPresenter>
        implements WithDrawApplyContract.View, PullToRefreshView.OnHeaderRefreshListener {


    @BindView(R.id.lbl_title)
    TextView lblTitle;
    @BindView(R.id.tv_totalcount)
    TextView tvTotalcount;
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.main_pull_refresh_view)
    PullToRefreshView mainPullRefreshView;
    @BindView(R.id.tv_selectall)
    TextView tvSelectall;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.btn_empty)
    Button btnEmpty;
    @BindView(R.id.img_selectall)
    ImageView imgSelectall;
    /**
     * Bills shown in the list and handed to the adapter in onCreate. The list is cleared and
     * refilled in place on each load, and each BillModel's sel flag is the only record of which
     * rows are chosen.
     */
    private ArrayList<BillModel> listModels;
    private WithDrawApplyBillAdapter listAdapter;
    /**
     * Progress dialog, obtained on the first showProgress call and reused afterwards; hideProgress
     * dismisses it, and onDestroy dismisses it again.
     */
    private Dialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawapply);
        lblTitle.setText("申请提现");
        listModels = new ArrayList<>();
        listAdapter = new WithDrawApplyBillAdapter(mActivity, listModels);
        list.setAdapter(listAdapter);
        // Pulling down on the header reloads through onHeaderRefresh; the footer is hidden, so the
        // header refresh is the only refresh gesture.
        mainPullRefreshView.setOnHeaderRefreshListener(this);
        mainPullRefreshView.setVisibleFooter(View.GONE);
        // Until a load returns at least one bill, the list area is hidden and the empty button,
        // which retries the load when pressed, is shown.
        mainPullRefreshView.setVisibility(View.GONE);
        btnEmpty.setVisibility(View.VISIBLE);
        getNewData();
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
        // Ends the header refresh so a failed pull-down does not leave the refresh indicator
        // running.
        mainPullRefreshView.onHeaderRefreshComplete();
        // When isOutOfLine accepts the code, the offline message is shown and the login screen is
        // opened; any other failure only shows the server message.
        if (MyApplication.isOutOfLine(code)) {
            toastShow(getString(R.string.offline));
            startActivity(new Intent(mActivity, Activity_Login.class));
        } else {
            toastShow(msg);
        }
    }

    @Override
    public void getCanWithdrawalOrdersSuccess(ArrayList<BillModel> models) {
        listModels.clear();
        // The new bills start unselected, and so does the select-all control.
        tvSelectall.setText("全选");
        tvSelectall.setTag("0");
        imgSelectall.setBackgroundResource(R.drawable.icon_withdraw_point);
        // Clearing sel here, after listModels was emptied, keeps the totals at zero right after a
        // reload or a return from the payment screen.
        for (int i = 0; i < models.size(); i++) {
            BillModel model = models.get(i);
            model.setSel(false);
            listModels.add(model);
        }
        listAdapter.notifyDataSetChanged();
        // Refreshes the loaded-count label and the selected-total line; with nothing selected, the
        // line shows zero bills and a zero amount.
        sumCount();
        // Completes the pull-down with a last-updated label holding the current time as HH:mm.
        mainPullRefreshView.onHeaderRefreshComplete("最近更新于:" + DateTimeUtil.format(DateTimeUtil.getNowDateTime(), "HH:mm"));
        // An empty result hides the list and shows the empty button, which retries the load.
        if (listModels.size() > 0) {
            mainPullRefreshView.setVisibility(View.VISIBLE);
            btnEmpty.setVisibility(View.GONE);
        } else {
            mainPullRefreshView.setVisibility(View.GONE);
            btnEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected WithDrawApplyPresenter createPresenter() {
        return new WithDrawApplyPresenter(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the one submit uses to open the payment screen. Only an OK result
        // reloads, and the reload also clears every selection; a cancelled return keeps the
        // current selection.
        if (resultCode == RESULT_OK && requestCode == 1) {
            toastShow("提现申请提交成功");
            getNewData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        getNewData();
    }

    /**
     * Single path for reloading, used by onCreate, the pull-down, the empty button and a
     * successful payment return.
     */
    private void getNewData() {
        getData();
    }

    @OnClick({R.id.btn_bar_left, R.id.btn_empty, R.id.layout_selectall, R.id.btn_history, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_bar_left:
                finish();
                break;
            case R.id.layout_selectall:
                // The tag on tvSelectall holds the select-all state. With "0", the press selects
                // every bill and stores "1"; with "1", the press clears every bill and stores "0".
                // The loop below applies isChecked to all loaded bills.
                boolean isChecked = false;
                if (tvSelectall.getTag().toString().equals("0")) {
                    tvSelectall.setText("全选");
                    tvSelectall.setTag("1");
                    imgSelectall.setBackgroundResource(R.drawable.icon_withdraw_point_selected);
                    isChecked = true;
                } else {
                    tvSelectall.setText("全否");
                    tvSelectall.setTag("0");
                    imgSelectall.setBackgroundResource(R.drawable.icon_withdraw_point);
                    isChecked = false;
                }
                for (int i = 0; i < listModels.size(); i++) {
                    BillModel billModel = listModels.get(i);
                    billModel.setSel(isChecked);
                }
                listAdapter.notifyDataSetChanged();
                sumCount();
                break;
            case R.id.btn_history:
                startActivity(new Intent(this, Activity_WithDrawList.class));
                break;
            case R.id.btn_empty:
                getNewData();
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    @OnItemClick(R.id.list)
    public void onListItemClick(int position) {
        // position comes from the ListView item listener set up in the view binding; the row's sel
        // flag is flipped and the totals are recomputed.
        BillModel billModel = listModels.get(position);
        listModels.get(position).setSel(!billModel.isSel());
        listAdapter.notifyDataSetChanged();
        sumCount();
    }

    private void getData() {
        // Request parameters come from getDefaultParamsUseToken; the presenter answers through
        // getCanWithdrawalOrdersSuccess or showFailureMsg.
        Map<String, String> map = MyApplication.getInstance().getDefaultParamsUseToken();
        mvpPresenter.getCanWithdrawalOrders(map);
    }

    private void sumCount() {
        // tvTotalcount shows how many bills are loaded, not how many are selected.
        tvTotalcount.setText(listModels.size() + "");
        double totalAmount = 0;
        int totalCount = 0;
        // Counts and sums only the selected bills. For example, with three loaded bills and two
        // selected carrying reward amounts 10.5 and 4.5, totalCount is 2 and totalAmount is 15.0,
        // while tvTotalcount shows 3.
        for (int i = 0; i < listModels.size(); i++) {
            BillModel model = listModels.get(i);
            if (model.isSel()) {
                totalCount += 1;
                totalAmount += model.getRewardAmount();
            }
        }
        tvResult.setText(totalCount + "笔结算单 共" + MyApplication.numberFormattter_nonzero(totalAmount) + "元");
    }

    private void submit() {
        // Collects the ids of the selected bills in list order; this local list shadows the
        // ListView field of the same name.
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < listModels.size(); i++) {
            BillModel model = listModels.get(i);
            if (model.isSel()) {
                list.add(model.getId());
            }
        }
        // With nothing selected, a toast asks the user to choose bills first, and the payment
        // screen is not opened.
        if (list.size() == 0) {
            toastShow("请先选择要提现的订单");
            return;
        }
        Intent intent = new Intent(this, Activity_WithDrawPayment.class);
        Bundle bundle = new Bundle();
        // The ids are passed under the key "ordernum"; request code 1 is matched again in
        // onActivityResult.
        bundle.putStringArrayList("ordernum", list);
        intent.putExtras(bundle);
        startActivityForResult(intent, 1);
    }
}
