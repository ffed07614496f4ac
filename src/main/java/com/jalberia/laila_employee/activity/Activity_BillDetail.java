/*
 * Shows one delivery order to a rider and lets the rider act on it. The order id arrives in the
 * launching intent's extras. The presenter fetches the order, and getOrderDetailSuccess rebuilds
 * the grouped rows in listModels, which BillDetailAdapter displays, then sets the action button
 * from the order and delivery status. The action button confirms an accept, pick-up or delivery
 * step through the presenter, and a success reloads the order. Row taps, adapter messages through
 * handler, and long presses open the map, the dialer, the tracking page or a copy sheet; they read
 * theBillModel or listModels, so they rely on a load having completed.
 */
package com.jalberia.laila_employee.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemLongClick;

import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.dou361.dialogui.listener.DialogUIListener;
import com.jalberia.kisstools.utils.DateTimeUtil;
import com.jalberia.laila_employee.R;
import com.jalberia.laila_employee.adapter.BillDetailAdapter;
import com.jalberia.laila_employee.mvp.contract.BillDetailContract;
import com.jalberia.laila_employee.mvp.model.BillModel;
import com.jalberia.laila_employee.mvp.model.GroupModel;
import com.jalberia.laila_employee.mvp.model.KeyValueModel;
import com.jalberia.laila_employee.mvp.presenter.BillDetailPresenter;
import com.jalberia.laila_employee.utils.ConfigInfo;
import com.jalberia.laila_employee.utils.MyApplication;
import com.jalberia.laila_employee.utils.rxjava.base.MvpActivity;
import com.jalberia.pulltorefreshview.PullToRefreshView;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * 订单详情页面
 */

public class Activity_BillDetail extends MvpActivity<BillDetailPresenter> implements BillDetailContract.View, ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
    @BindView(R.id.lbl_title)
    TextView lblTitle;
    @BindView(R.id.btn_bar_right)
    Button btnBarRight;
    @BindView(R.id.list)
    ExpandableListView list;
    @BindView(R.id.main_pull_refresh_view)
    PullToRefreshView mainPullRefreshView;
    @BindView(R.id.btn_empty)
    Button btnEmpty;
    @BindView(R.id.btn_get)
    Button btnGet;
    /**
     * Progress dialog, created lazily by showProgress and dismissed by hideProgress and onDestroy.
     */
    private Dialog mDialog;
    /**
     * Read once from the "orderId" extra. It is used for the detail request, the order actions,
     * the feedback page and the tracking URL.
     */
    private String orderId;
    /**
     * Replaced by each successful load. doActionOrder and showMap read it, so they expect a load
     * to have finished first.
     */
    private BillModel theBillModel;
    /**
     * The same list object the adapter holds. It is cleared and refilled in place and then
     * notifyDataSetChanged is called, so it must not be swapped for a new list.
     */
    private ArrayList<GroupModel<KeyValueModel>> listModels;
    private BillDetailAdapter listAdapter;
    private String[] permissionsCALLPHONE = {Manifest.permission.CALL_PHONE};
    /**
     * The number chosen for dialing, kept in a field so that cellPhone can still use it after the
     * permission prompt returns.
     */
    private String telPhone;
    /**
     * Held in a field so the copy sheet's listener reads the value chosen at long-press time.
     */
    private String copyString;


    /**
     * Until data arrives, the pull-to-refresh list is hidden and the empty button is shown, and
     * tapping that button retries the load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billdetail);
        lblTitle.setText("订单详情");
        btnBarRight.setText("问题反馈");
        btnBarRight.setVisibility(View.GONE);

        listModels = new ArrayList<>();
        // The handler is passed to the adapter so that rows can post the map and call messages
        // that handler acts on.
        listAdapter = new BillDetailAdapter(this, listModels, handler);
        list.setAdapter(listAdapter);
        list.setOnChildClickListener(this);
        list.setOnGroupClickListener(this);
        mainPullRefreshView.setOnHeaderRefreshListener(this);
        mainPullRefreshView.setOnFooterRefreshListener(this);
        // The footer is hidden because this page loads a single order and has nothing to page.
        mainPullRefreshView.setVisibleFooter(View.GONE);
        mainPullRefreshView.setVisibility(View.GONE);
        btnEmpty.setVisibility(View.VISIBLE);

        // Without extras, orderId stays null and no request is made, so the page stays on the
        // empty button.
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            orderId = bundle.getString("orderId");
            getNewData();
        }
    }

    /**
     * Dismisses any progress dialog still open when the page closes.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        DialogUIUtils.dismiss(mDialog);
    }

    /**
     * The first call obtains the dialog from MyApplication.getDialog. Later calls re-show the kept
     * dialog.
     */
    @Override
    public void showProgress() {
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
        // An offline failure shows a notice and opens the login screen, while this page stays on
        // the back stack. Any other failure shows the server message. Either way a pull-down ends.
        mainPullRefreshView.onHeaderRefreshComplete();
        if (MyApplication.isOutOfLine(code)) {
            toastShow(getString(R.string.offline));
            startActivity(new Intent(mActivity, Activity_Login.class));
        } else {
            toastShow(msg);
        }
    }

    /**
     * Rebuilds the rows in a fixed order: order type and delivery status; addresses (a header,
     * then the pick-up and drop-off rows); for takeout orders with a pickup serial number, a shop
     * row plus an optional goods row; collection info; remarks; and a final group of order number,
     * customer, time, payment method and progress. onChildClick matches group 1 and the last row
     * of the last group, so moving groups changes what those taps do. Style numbers select the
     * adapter's row layout.
     */
    @Override
    public void getOrderDetailSuccess(BillModel billModel) {
        theBillModel = billModel;
        listModels.clear();
        GroupModel<KeyValueModel> groupModel = new GroupModel<>();

        KeyValueModel infoModel = new KeyValueModel(billModel.getOrderTypeLabel(), billModel.getDeliveryStatusLabel());
        // A commission is shown only for delivery orders when the rider type is 2. The reward
        // amount is passed through MyApplication.numberFormattter and wrapped in the commission
        // text; otherwise tag1 is blank.
        if (billModel.getOrderType().equals("delivery") && 2 == MyApplication.getInstance().getUserModel().getRiderType()) {
            infoModel.setTag1("佣金" + MyApplication.numberFormattter(billModel.getRewardAmount()) + "元");
        } else {
            infoModel.setTag1("");
        }
        infoModel.setStyle(1);
        groupModel.getData().add(infoModel);
        listModels.add(groupModel);

        groupModel = new GroupModel<>();
        KeyValueModel fromModel = new KeyValueModel("取送地址");
        fromModel.setStyle(2);
        groupModel.getData().add(fromModel);
        fromModel = new KeyValueModel("取", billModel.getFromName());
        fromModel.setTag1(billModel.getTheFromAddress());
        fromModel.setTag2(billModel.getFromCellphone());
        fromModel.setStyle(3);
        groupModel.getData().add(fromModel);
        fromModel = new KeyValueModel("送", billModel.getToName());
        fromModel.setTag1(billModel.getTheToAddress());
        fromModel.setTag2(billModel.getToCellphone());
        fromModel.setStyle(3);
        groupModel.getData().add(fromModel);

        listModels.add(groupModel);

        // The takeout group is inserted after group 1, so the address rows stay at group 1 whether
        // or not it appears.
        if (billModel.getOrderType().equals("takeout") && !TextUtils.isEmpty(billModel.getTakeSerialNumber())) {
            groupModel = new GroupModel<>();
            fromModel = new KeyValueModel(billModel.getFromClientName(), billModel.getTakeSerialNumber());
            fromModel.setStyle(5);
            groupModel.getData().add(fromModel);
            if (!TextUtils.isEmpty(billModel.getGoodsInfo())) {
                KeyValueModel keyValueModel = new KeyValueModel(billModel.getGoodsInfo());
                keyValueModel.setStyle(6);
                groupModel.getData().add(keyValueModel);
            }
            listModels.add(groupModel);
        }

        groupModel = new GroupModel<>();
        // sel records whether the rider must collect payment, and it matches the choice between
        // the amount text and the no-collection text.
        if (billModel.isRiderCollection()) {
            fromModel = new KeyValueModel("收款信息", "需要收款" + MyApplication.numberFormattter(billModel.getAmount()) + "元");
            fromModel.setSel(true);
        } else {
            fromModel = new KeyValueModel("收款信息", "不需要收款");
            fromModel.setSel(false);
        }
        fromModel.setShowRight(false);
        fromModel.setStyle(4);
        groupModel.getData().add(fromModel);
        listModels.add(groupModel);

        groupModel = new GroupModel<>();
        fromModel = new KeyValueModel("备注", billModel.getRemarks());
        fromModel.setShowRight(false);
        fromModel.setStyle(4);
        groupModel.getData().add(fromModel);
        listModels.add(groupModel);

        groupModel = new GroupModel<>();
        fromModel = new KeyValueModel("订单编号", billModel.getOrderNum());
        fromModel.setShowRight(false);
        fromModel.setStyle(4);
        // Only the order number is marked copyable, which onItemLongClick checks before offering
        // the copy sheet.
        fromModel.setCanCopy(true);
        groupModel.getData().add(fromModel);
        fromModel = new KeyValueModel("下单人", billModel.getCustomRealName());
        fromModel.setShowRight(false);
        // Style 7 marks the customer row. onChildClick dials the number held in its tag2.
        fromModel.setStyle(7);
        fromModel.setTag2(billModel.getCustomCellphone());
        groupModel.getData().add(fromModel);
        fromModel = new KeyValueModel("下单时间", billModel.getCreateDateString());
        fromModel.setShowRight(false);
        fromModel.setStyle(4);
        groupModel.getData().add(fromModel);
        fromModel = new KeyValueModel("支付方式", billModel.getPaymentMethodLabel());
        fromModel.setShowRight(false);
        fromModel.setStyle(4);
        groupModel.getData().add(fromModel);
        // The progress row is the last child of the last group, and tapping it opens the tracking
        // web page.
        fromModel = new KeyValueModel("配送进度", "");
        fromModel.setShowRight(true);
        fromModel.setStyle(4);
        groupModel.getData().add(fromModel);
        listModels.add(groupModel);

        // An order assigned to a different rider gets a disabled grey button whatever its status.
        // An empty assignee falls through to the status checks.
        if (!TextUtils.isEmpty(billModel.getAssignRiderId()) && !billModel.getAssignRiderId().equals(MyApplication.getInstance().getUserModel().getId())) {
            btnGet.setBackgroundColor(getResources().getColor(R.color.grayColor));
            btnGet.setText("该订单已经被重新分配");
            btnGet.setEnabled(false);
        } else {
            // Only order status 2 can leave the button enabled. Delivery status 0, 1 and 2 then
            // map to accept or grab, confirm pick-up and confirm delivery, the same cases
            // doActionOrder handles.
            switch (billModel.getOrderStatus()) {
                case 0:
                case 1:
                    btnGet.setBackgroundColor(getResources().getColor(R.color.grayColor));
                    btnGet.setText("已过期");
                    btnGet.setEnabled(false);
                    break;
                case 2:
                    switch (billModel.getDeliveryStatus()) {
                        case 0:
                            // For rider type 1, assign mode 1 gives a blue accept-now button and
                            // any other mode gives a red grab button. Rider type 2 always gets the
                            // red grab button.
                            if (1 == MyApplication.getInstance().getUserModel().getRiderType()) {
                                if (1 == billModel.getAssignMode()) {
                                    btnGet.setText("立即接单");
                                    btnGet.setBackgroundResource(R.drawable.bg_blue_presse);
                                } else {
                                    btnGet.setText("抢单");
                                    btnGet.setBackgroundResource(R.drawable.bg_red_presse);
                                }
                            } else if (2 == MyApplication.getInstance().getUserModel().getRiderType()) {
                                btnGet.setBackgroundResource(R.drawable.bg_red_presse);
                                btnGet.setText("抢单");
                            }
                            btnGet.setEnabled(true);
                            break;
                        case 1:
                            btnGet.setBackgroundResource(R.drawable.bg_blue_presse);
                            btnGet.setText("确认取件");
                            btnGet.setEnabled(true);
                            break;
                        case 2:
                            btnGet.setBackgroundResource(R.drawable.bg_blue_presse);
                            btnGet.setText("确认送达");
                            btnGet.setEnabled(true);
                            break;
                        default:
                            btnGet.setBackgroundColor(getResources().getColor(R.color.grayColor));
                            btnGet.setText("已完成");
                            btnGet.setEnabled(false);
                            break;
                    }

                    break;
                case 3:
                    //已取消
                    btnGet.setBackgroundColor(getResources().getColor(R.color.grayColor));
                    btnGet.setText("已取消");
                    btnGet.setEnabled(false);
                    break;
                case 4:
                    //已完成
                    btnGet.setBackgroundColor(getResources().getColor(R.color.grayColor));
                    btnGet.setText("已完成");
                    btnGet.setEnabled(false);
                    break;
                case 5:
                    //已过期
                    btnGet.setBackgroundColor(getResources().getColor(R.color.grayColor));
                    btnGet.setText("已过期");
                    btnGet.setEnabled(false);
                    break;
                default:
                    btnGet.setBackgroundColor(getResources().getColor(R.color.grayColor));
                    btnGet.setText("已过期");
                    btnGet.setEnabled(false);
                    break;
            }
        }

        listAdapter.notifyDataSetChanged();
        // Ends a pull-down refresh and labels it with the current time as HH:mm.
        mainPullRefreshView.onHeaderRefreshComplete("最近更新于:" + DateTimeUtil.format(DateTimeUtil.getNowDateTime(), "HH:mm"));

        // At least five groups are built above, so after a load the list is shown and the empty
        // button hidden.
        if (listModels.size() > 0) {
            mainPullRefreshView.setVisibility(View.VISIBLE);
            btnEmpty.setVisibility(View.GONE);
        } else {
            mainPullRefreshView.setVisibility(View.GONE);
            btnEmpty.setVisibility(View.VISIBLE);
        }

        // Expands every group. Because onGroupClick returns true, the groups then stay open.
        for (int i = 0; i < listAdapter.getGroupCount(); i++) {
            list.expandGroup(i);
        }
    }

    @Override
    public void actionOrdersSuccess(ResponseBody data) {
        toastShow("操作成功");
        getData();
    }

    @Override
    protected BillDetailPresenter createPresenter() {
        return new BillDetailPresenter(this);
    }

    /**
     * The feedback button is hidden in onCreate but still routed here, passing orderId to the
     * feedback page.
     */
    @OnClick({R.id.btn_bar_left, R.id.btn_bar_right, R.id.btn_empty, R.id.btn_get})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_bar_left:
                finish();
                break;
            case R.id.btn_bar_right:
                Bundle bundle = new Bundle();
                bundle.putString("orderId", orderId);
                Intent intent = new Intent(this, Activity_FeedBack.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.btn_empty:
                getNewData();
                break;
            case R.id.btn_get:
                doActionOrder();
                break;
        }
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        if (groupPosition == 1 && (childPosition == 1 || childPosition == 2)) {
            showMap();
        } else if (groupPosition == (listModels.size() - 1) && (childPosition == listModels.get(groupPosition).getData().size() - 1)) {
            Intent intent = new Intent(this, Activity_WebView.class);
            Bundle bundle = new Bundle();
            bundle.putString("webUrl", ConfigInfo.getApiServerUrl() + "/orderPlus/orders/" + orderId + "/track");
            bundle.putString("titleString", "更多状态");
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            KeyValueModel fromModel = listModels.get(groupPosition).getData().get(childPosition);
            if (fromModel.getStyle() == 7) {
                if (!TextUtils.isEmpty(fromModel.getTag2())) {
                    telPhone = fromModel.getTag2();
                    // When CALL_PHONE is not granted it is requested with code 322. The number
                    // stays in telPhone so onRequestPermissionsResult can dial it.
                    if (!MyApplication.getInstance().checkSelfPermission(permissionsCALLPHONE)) {
                        ActivityCompat.requestPermissions(mActivity, permissionsCALLPHONE, 322);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + telPhone);
                        intent.setData(data);
                        startActivity(intent);
                    }
                } else {
                    toastShow("空的电话号码！");
                }
            }
        }
        return false;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true;
    }

    @OnItemLongClick(R.id.list)
    public boolean onItemLongClick(View v) {
        int groupPosition = (int) v.getTag(R.id.view1);
        int childPosition = (int) v.getTag(R.id.view2);
        final KeyValueModel fromModel = listModels.get(groupPosition).getData().get(childPosition);
        if (fromModel.isCanCopy()) {
            copyString = fromModel.getValue();
            DialogUIUtils.showSheet(mActivity, new ArrayList<TieBean>() {
                {
                    add(new TieBean("复制 " + fromModel.getValue()));
                }
            }, "取消", Gravity.BOTTOM, true, true, new DialogUIItemListener() {
                @Override
                public void onItemClick(CharSequence text, int position) {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    //  将文本内容放到系统剪贴板里。
                    cmb.setPrimaryClip(ClipData.newPlainText("data", copyString));
                    toastShow("已经复制到剪贴板！");
                }

                @Override
                public void onBottomBtnClick() {

                }
            }).show();
        }
        return false;
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        getNewData();
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        mainPullRefreshView.onFooterRefreshComplete();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (MyApplication.getInstance().checkSelfPermission(permissions)) {
            switch (requestCode) {
                case 322:
                    cellPhone();
                    break;
            }
        } else {
            toastShow("无法获取相关权限，请前往设置中开启");
        }
    }

    /**
     * Passed to the adapter in onCreate. Message 4369 opens the map. Message 4370 carries
     * groupPosition and childPosition in its data bundle and dials that row's tag2 number, using
     * the same permission flow as onChildClick.
     */
    @SuppressLint({"HandlerLeak"})
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 4369:
                    // 查看地图
                    showMap();
                    break;
                case 4370:
                    // 拨打电话
                    Bundle bundle = msg.getData();
                    int groupPosition = bundle.getInt("groupPosition");
                    int childPosition = bundle.getInt("childPosition");
                    KeyValueModel fromModel = listModels.get(groupPosition).getData().get(childPosition);
                    if (!TextUtils.isEmpty(fromModel.getTag2())) {
                        telPhone = fromModel.getTag2();
                        if (!MyApplication.getInstance().checkSelfPermission(permissionsCALLPHONE)) {
                            ActivityCompat.requestPermissions(mActivity, permissionsCALLPHONE, 322);
                        } else {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + telPhone);
                            intent.setData(data);
                            startActivity(intent);
                        }
                    } else {
                        toastShow("空的电话号码！");
                    }
                    break;
            }
        }
    };

    /**
     * Shows progress and then requests. Used for the first load, the empty-button retry and a
     * pull-down.
     */
    private void getNewData() {
        showProgress();
        getData();
    }

    /**
     * Sends the default token params from MyApplication. The reply arrives in
     * getOrderDetailSuccess or showFailureMsg.
     */
    private void getData() {
        Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
        mvpPresenter.getOrderDetail(orderId, params);
    }

    /**
     * Mirrors the button states. For an order assigned to another rider it does nothing. For order
     * status 2 and delivery status 0, 1 or 2, it confirms and sends action accept, picked or
     * finish, and any other delivery status shows a not-operable toast. Other order statuses do
     * nothing. Only onNegative sends a request; onPositive is empty. Example: delivery status 1,
     * confirm pick-up, action=picked is sent, then actionOrdersSuccess reloads.
     */
    private void doActionOrder() {
        if (!(TextUtils.isEmpty(theBillModel.getAssignRiderId())) && !(theBillModel.getAssignRiderId().equals(MyApplication.getInstance().getUserModel().getId()))) {

        } else {
            if (theBillModel.getOrderStatus() == 2) {
                if (theBillModel.getDeliveryStatus() == 0) {
                    DialogUIUtils.showAlert(mActivity, "提示", "确定接该单吗？", "", "", "取消", "确定", false, true, true, new DialogUIListener() {
                        @Override
                        public void onPositive() {

                        }

                        @Override
                        public void onNegative() {
                            Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
                            params.put("action", "accept");
                            mvpPresenter.actionOrders(orderId, params);
                        }
                    }).show();
                } else if (theBillModel.getDeliveryStatus() == 1) {
                    DialogUIUtils.showAlert(mActivity, "提示", "确定已取货？", "", "", "取消", "确定", false, true, true, new DialogUIListener() {
                        @Override
                        public void onPositive() {

                        }

                        @Override
                        public void onNegative() {
                            Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
                            params.put("action", "picked");
                            mvpPresenter.actionOrders(orderId, params);
                        }
                    }).show();
                } else if (theBillModel.getDeliveryStatus() == 2) {
                    DialogUIUtils.showAlert(mActivity, "提示", "确定已送达？", "", "", "取消", "确定", false, true, true, new DialogUIListener() {
                        @Override
                        public void onPositive() {

                        }

                        @Override
                        public void onNegative() {
                            Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
                            params.put("action", "finish");
                            mvpPresenter.actionOrders(orderId, params);
                        }
                    }).show();
                } else {
                    toastShow("当前订单不可操作!");
                }
            }
        }
    }

    /**
     * Refuses only when all four coordinates are zero. If the pick-up end is 0,0 but the drop-off
     * end is set, the map still opens with both pairs and both addresses.
     */
    private void showMap() {
        if (theBillModel.getFromLat() == 0 && theBillModel.getFromLng() == 0 && theBillModel.getToLat() == 0 && theBillModel.getToLng() == 0) {
            toastShow("坐标信息不全，无法显示地图");
        } else {
            Bundle bundle = new Bundle();
            bundle.putDouble("naviLatFrom", theBillModel.getFromLat());
            bundle.putDouble("naviLngFrom", theBillModel.getFromLng());
            bundle.putDouble("naviLatTo", theBillModel.getToLat());
            bundle.putDouble("naviLngTo", theBillModel.getToLng());
            bundle.putString("fromAddress", theBillModel.getTheFromAddress());
            bundle.putString("toAddress", theBillModel.getTheToAddress());
            Intent intent = new Intent(this, Activity_Map.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Opens the dialer with telPhone filled in. ACTION_DIAL shows the number without placing the
     * call.
     */
    public void cellPhone() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + telPhone);
        intent.setData(data);
        startActivity(intent);
    }
}
