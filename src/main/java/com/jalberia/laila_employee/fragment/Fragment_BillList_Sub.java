/*
 * Shows one sort of orders as a list that loads ten orders per page from BillListPresenter.
 * getData sends the token defaults plus pageNumber, pageSize and orderSort, and the answer comes
 * back through getOrdersSuccess or showFailureMsg. A pull-down, the empty button or a matching
 * "refreshOrder" broadcast starts again at page 1, and a pull-up asks for the next page until
 * lastPage is set. Buttons on the rows post Messages to handler. For the order actions, handler
 * asks for confirmation and calls actionOrders, whose success removes actionModel from the list.
 * Whenever the list changes, the list is shown when it has rows and btnEmpty is shown when it has
 * none.
 */
package com.jalberia.laila_employee.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.Unbinder;

import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;
import com.jalberia.kisstools.utils.DateTimeUtil;
import com.jalberia.laila_employee.R;
import com.jalberia.laila_employee.activity.Activity_BillDetail;
import com.jalberia.laila_employee.activity.Activity_Login;
import com.jalberia.laila_employee.activity.Activity_Map;
import com.jalberia.laila_employee.adapter.BillAdapter;
import com.jalberia.laila_employee.mvp.contract.BillListContract;
import com.jalberia.laila_employee.mvp.model.BillModel;
import com.jalberia.laila_employee.mvp.presenter.BillListPresenter;
import com.jalberia.laila_employee.utils.MyApplication;
import com.jalberia.laila_employee.utils.rxjava.base.MvpFragment;
import com.jalberia.pulltorefreshview.PullToRefreshView;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * Also acts as the header and footer listener for the pull view.
 */
public class Fragment_BillList_Sub extends MvpFragment<BillListPresenter> implements BillListContract.View, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
    Unbinder unbinder;
    private Dialog mDialog;
    @BindView(R.id.btn_empty)
    Button btnEmpty;
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.main_pull_refresh_view)
    PullToRefreshView mainPullRefreshView;

    /**
     * pagesNum is 1-based. lastPage is true once a response returns fewer than 10 items.
     * pagesLoaded is the pagesNum of the last page that arrived; a failed pull-up goes back to it.
     */
    private int pagesNum, pagesLoaded;
    private boolean lastPage;
    private BillAdapter listAdapter;
    private ArrayList<BillModel> listModels;

    /**
     * The order whose action was last confirmed; actionOrdersSuccess removes it.
     */
    private BillModel actionModel;
    /**
     * The sort key sent to the server, which is also compared with the sort key in incoming
     * "refreshOrder" broadcasts.
     */
    private String orderSort;
    private RefreshOrderReceiver refreshOrderReceiver;

    /**
     * Passes the sort key through the arguments Bundle; onActivityCreated reads it back.
     */
    public static Fragment_BillList_Sub newInstance(String orderSort) {
        Bundle args = new Bundle();
        args.putString("orderSort", orderSort);
        Fragment_BillList_Sub fragment = new Fragment_BillList_Sub();
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_billlist_sub, null);
        super.onViewCreated(v, savedInstanceState);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshOrderReceiver = new RefreshOrderReceiver();
        // Registered here and unregistered in onDestroyView, so each created view holds one
        // registration.
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(refreshOrderReceiver, new IntentFilter("refreshOrder"));
        // A saved state takes precedence over the arguments when the fragment is recreated.
        if (savedInstanceState != null) {
            orderSort = savedInstanceState.getString("orderSort");
        } else {
            orderSort = getArguments().getString("orderSort");
        }
        listModels = new ArrayList<>();
        listAdapter = new BillAdapter(mActivity, listModels, handler);
        list.setAdapter(listAdapter);
        mainPullRefreshView.setOnHeaderRefreshListener(this);
        mainPullRefreshView.setOnFooterRefreshListener(this);
        // Before the first page arrives, the list stays hidden and lastPage is true, so a pull-up
        // does not send a request.
        mainPullRefreshView.setVisibility(View.GONE);
        btnEmpty.setVisibility(View.VISIBLE);
        lastPage = true;
        pagesNum = 1;
        getData();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("orderSort", orderSort);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        DialogUIUtils.dismiss(mDialog);
        unbinder.unbind();
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(refreshOrderReceiver);
    }

    /**
     * On the first call the dialog comes from MyApplication.getDialog and show() is not called
     * here. Later calls show the dialog that was kept.
     */
    @Override
    public void showProgress() {
        if (mDialog == null) {
            mDialog = MyApplication.getDialog(mActivity);
        } else {
            mDialog.show();
        }
    }

    @Override
    public void hideProgress() {
        DialogUIUtils.dismiss(mDialog);
    }

    @Override
    public void getOrdersSuccess(ArrayList<BillModel> orderModels) {
        // Page 1 replaces the list rather than adding to it, and turns the footer back on because
        // more pages may follow.
        if (pagesNum == 1) {
            listModels.clear();
            lastPage = false;
            mainPullRefreshView.setVisibleFooter(View.VISIBLE);
        }
        // A page with fewer than 10 items is taken to be the last one. For example, page 1 returns
        // 10 and page 2 returns 4: lastPage becomes true, the footer is hidden and the list holds
        // 14 rows.
        if (orderModels.size() < 10) {
            lastPage = true;
        }
        for (int i = 0; i < orderModels.size(); i++) {
            listModels.add(orderModels.get(i));
        }
        listAdapter.notifyDataSetChanged();
        // Records the page that arrived, which showFailureMsg goes back to after a failed pull-up.
        pagesLoaded = pagesNum;
        mainPullRefreshView.onFooterRefreshComplete();
        mainPullRefreshView.onHeaderRefreshComplete("最近更新于:" + DateTimeUtil.format(DateTimeUtil.getNowDateTime(), "HH:mm"));
        if (lastPage) {
            mainPullRefreshView.setVisibleFooter(View.INVISIBLE);
        }
        if (listModels.size() > 0) {
            mainPullRefreshView.setVisibility(View.VISIBLE);
            btnEmpty.setVisibility(View.GONE);
        } else {
            mainPullRefreshView.setVisibility(View.GONE);
            btnEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void actionOrdersSuccess(ResponseBody body) {
        toastShow("操作成功");
        // After a reload the order is no longer in the list, and nothing is removed.
        listModels.remove(actionModel);
        // After the removal, shows btnEmpty if that was the last row.
        listAdapter.notifyDataSetChanged();
        if (listModels.size() > 0) {
            mainPullRefreshView.setVisibility(View.VISIBLE);
            btnEmpty.setVisibility(View.GONE);
        } else {
            mainPullRefreshView.setVisibility(View.GONE);
            btnEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showFailureMsg(int code, String errMsg) {
        // A code that MyApplication treats as signed out sends the user to the login screen. A
        // pull ends, and the next pull-up asks again for the page that failed.
        if (pagesNum > pagesLoaded) {
            // For example, with pagesLoaded at 2, a failed pull-up for page 3 sets pagesNum back
            // to 2. If the very first request fails, pagesLoaded is still 0 and pagesNum drops to
            // 0; lastPage is still true, so only a pull-down or the empty button sends a new
            // request, starting at 1.
            pagesNum = pagesLoaded;
        }
        mainPullRefreshView.onFooterRefreshComplete();
        mainPullRefreshView.onHeaderRefreshComplete();
        if (MyApplication.isOutOfLine(code)) {
            toastShow(getString(R.string.offline));
            startActivity(new Intent(mActivity, Activity_Login.class));
        } else {
            toastShow(errMsg);
        }
    }

    @Override
    protected BillListPresenter createPresenter() {
        return new BillListPresenter(this);
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Ends the footer animation even though no request is sent.
        if (lastPage) {
            toastShow("没有更多的数据了");
            mainPullRefreshView.onFooterRefreshComplete();
        } else {
            getMoreData();
        }
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        getNewData();
    }

    /**
     * Used by the pull-down and the empty button. It shows the progress dialog, which refreshOrder
     * does not.
     */
    private void getNewData() {
        pagesNum = 1;
        showProgress();
        getData();
    }

    private void getMoreData() {
        // Increments before the request, which is why a failure has to step pagesNum back.
        pagesNum++;
        getData();
    }

    @OnClick(R.id.btn_empty)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_empty:
                getNewData();
                break;
        }
    }

    @OnItemClick(R.id.list)
    public void onListItemClick(int position) {
        BillModel billModel = listModels.get(position);
        Intent intent = new Intent(getActivity(), Activity_BillDetail.class);
        Bundle bundle = new Bundle();
        bundle.putString("orderId", billModel.getId());
        intent.putExtras(bundle);
        getActivity().startActivity(intent);
    }

    private void getData() {
        // pageSize here must stay 10 to match the size check in getOrdersSuccess.
        Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
        params.put("pageNumber", "" + pagesNum);
        params.put("pageSize", "10");
        params.put("orderSort", orderSort);
        mvpPresenter.getOrders(params);
    }

    /**
     * A broadcast-driven reload to page 1, without the progress dialog.
     */
    private void refreshOrder() {
        pagesNum = 1;
        getData();
    }

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle b = msg.getData();
            // The dialog callbacks act on this row's order, even if another row is tapped or the
            // list reloads before the confirm.
            int position = b.getInt("position");
            // The row is read from listModels when the message arrives, so the position must still
            // be valid at that moment.
            final BillModel billModel = listModels.get(position);
            switch (msg.what) {
                case 0x1111:
                    // The accept request is sent from the listener's onNegative callback;
                    // onPositive does nothing.
                    DialogUIUtils.showAlert(mActivity, "提示", "确定要接该单吗？", "", "", "取消", "确定", false, true, true, new DialogUIListener() {
                        @Override
                        public void onPositive() {

                        }

                        @Override
                        public void onNegative() {
                            actionModel = billModel;
                            Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
                            params.put("action", "accept");
                            mvpPresenter.actionOrders(billModel.getId(), params);
                        }
                    }).show();
                    break;
                case 0x1112:
                    // Status 1 dials the sender's number and status 2 the recipient's. Any other
                    // status has no number to dial.
                    if (billModel.getDeliveryStatus() == 1) {
                        // The number is stored in MyApplication rather than in a local variable.
                        MyApplication.getInstance().setTelPhone(billModel.getFromCellphone());
                    } else if (billModel.getDeliveryStatus() == 2) {
                        MyApplication.getInstance().setTelPhone(billModel.getToCellphone());
                    } else {
                        MyApplication.getInstance().setTelPhone("");
                    }
                    if (TextUtils.isEmpty(MyApplication.getInstance().getTelPhone())) {
                        toastShow("暂无电话号码");
                        return;
                    }
                    // Without CALL_PHONE the permission is requested and this tap ends with no
                    // dial.
                    if (!MyApplication.getInstance().checkSelfPermission(permissionsCALLPHONE)) {
                        ActivityCompat.requestPermissions(mActivity, permissionsCALLPHONE, 322);
                        return;
                    }
                    Intent intent2 = new Intent(Intent.ACTION_DIAL);
                    Uri data2 = Uri.parse("tel:" + MyApplication.getInstance().getTelPhone());
                    intent2.setData(data2);
                    startActivity(intent2);
                    break;
                case 0x1113:
                    // Status 1 sends "picked" and status 2 sends "finish". Any other status shows
                    // no dialog.
                    if (billModel.getDeliveryStatus() == 1) {
                        DialogUIUtils.showAlert(mActivity, "提示", "确定已取货？", "", "", "取消", "确定", false, true, true, new DialogUIListener() {
                            @Override
                            public void onPositive() {

                            }

                            @Override
                            public void onNegative() {
                                actionModel = billModel;
                                Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
                                params.put("action", "picked");
                                mvpPresenter.actionOrders(billModel.getId(), params);
                            }
                        }).show();
                    } else if (billModel.getDeliveryStatus() == 2) {
                        DialogUIUtils.showAlert(mActivity, "提示", "确定已收件？", "", "", "取消", "确定", false, true, true, new DialogUIListener() {
                            @Override
                            public void onPositive() {

                            }

                            @Override
                            public void onNegative() {
                                actionModel = billModel;
                                Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
                                params.put("action", "finish");
                                mvpPresenter.actionOrders(billModel.getId(), params);
                            }
                        }).show();
                    }
                    break;
                case 0x1114:
                    // The map is refused only when all four coordinates are exactly 0; if only one
                    // end is 0, it still opens.
                    if (billModel.getFromLat() == 0 && billModel.getFromLng() == 0 && billModel.getToLat() == 0 && billModel.getToLng() == 0) {
                        toastShow("坐标信息不全，无法显示地图");
                        return;
                    }
                    Bundle bundle2 = new Bundle();
                    bundle2.putDouble("naviLatFrom", billModel.getFromLat());
                    bundle2.putDouble("naviLngFrom", billModel.getFromLng());
                    bundle2.putDouble("naviLatTo", billModel.getToLat());
                    bundle2.putDouble("naviLngTo", billModel.getToLng());
                    bundle2.putString("fromAddress", billModel.getTheFromAddress());
                    bundle2.putString("toAddress", billModel.getTheToAddress());
                    Intent intent1 = new Intent(mActivity, Activity_Map.class);
                    intent1.putExtras(bundle2);
                    startActivity(intent1);
                    break;
            }
        }
    };

    /**
     * A single-element array that is used both for the permission check and for the request.
     */
    private String[] permissionsCALLPHONE = {Manifest.permission.CALL_PHONE,};

    /**
     * Reloads page 1 when a broadcast names this list's sort, and reloads every registered list
     * when the broadcast has no extras.
     */
    private class RefreshOrderReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("refreshOrder".equals(intent.getAction())) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    String orderSort = bundle.getString("orderSort");
                    if (orderSort.equals(Fragment_BillList_Sub.this.orderSort)) {
                        refreshOrder();
                    }
                } else {
                    refreshOrder();
                }
            }
        }
    }
}
