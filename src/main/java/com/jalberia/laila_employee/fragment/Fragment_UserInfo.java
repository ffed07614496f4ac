/*
 * Shows a rider's balance, delivery statistics and finished orders in one expandable list,
 * filtered by a date range. getData rebuilds the groups and starts a chain of presenter calls.
 * Each success callback adds its rows and asks for the next step: balance (rider type 2 only),
 * then performance, then the first page of orders. The statistics group sits second from last and
 * the orders group last, and the callbacks find them by those positions. Range changes come either
 * as messages from the adapter through handler or from the custom date panel, and both reload from
 * page 1.
 */
package com.jalberia.laila_employee.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.qqtheme.framework.picker.DatePicker;

import com.dou361.dialogui.DialogUIUtils;
import com.jalberia.kisstools.utils.DateTimeUtil;
import com.jalberia.laila_employee.R;
import com.jalberia.laila_employee.activity.Activity_BillDetail;
import com.jalberia.laila_employee.activity.Activity_Login;
import com.jalberia.laila_employee.activity.Activity_WithDrawApply;
import com.jalberia.laila_employee.adapter.UserInfoAdapter;
import com.jalberia.laila_employee.mvp.contract.UserInfoContract;
import com.jalberia.laila_employee.mvp.model.BalanceModel;
import com.jalberia.laila_employee.mvp.model.BillModel;
import com.jalberia.laila_employee.mvp.model.GroupModel;
import com.jalberia.laila_employee.mvp.model.KeyValueModel;
import com.jalberia.laila_employee.mvp.model.PerformanceModel;
import com.jalberia.laila_employee.mvp.presenter.UserInfoPresenter;
import com.jalberia.laila_employee.utils.MyApplication;
import com.jalberia.laila_employee.utils.rxjava.base.MvpFragment;
import com.jalberia.pulltorefreshview.PullToRefreshView;

import java.util.ArrayList;
import java.util.Map;

/**
 * Acts as the presenter's view and as listener for pulls and list clicks; these callbacks share
 * state only through the fields below.
 */
public class Fragment_UserInfo extends MvpFragment<UserInfoPresenter> implements UserInfoContract.View, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener, ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener{

    @BindView(R.id.list)
    ExpandableListView list;
    @BindView(R.id.main_pull_refresh_view)
    PullToRefreshView mainPullRefreshView;
    @BindView(R.id.btn_begin)
    Button btnBegin;
    @BindView(R.id.btn_end)
    Button btnEnd;
    @BindView(R.id.layout_back)
    RelativeLayout layoutBack;
    /**
     * One picker serves both date buttons; showForBegin decides which button receives the picked
     * date.
     */
    private DatePicker picker;
    /**
     * Groups shown by listAdapter, in order: balance (rider type 2 only), statistics, orders. Code
     * reaches the last two as size()-2 and size()-1, so those indexes hold for either rider type.
     */
    private ArrayList<GroupModel<Object>> listModels;
    /**
     * Holds the seven statistics rows from the last performance response; the first four are the
     * collapsed view and all seven the expanded one.
     */
    private ArrayList<KeyValueModel> moreItem;//更多选项，默认显示4项更多选项
    /**
     * Read by getPerformanceSuccess to choose four or seven rows; the toggle in onChildClick
     * redraws the group from the toggle row's own flag instead of this field.
     */
    private boolean isloadMoreItem;//是否展开更多选项
    private UserInfoAdapter listAdapter;
    private Dialog mDialog;
    /**
     * 1-based page of the order list. getData resets it to 1, getMoreData advances it and a
     * failure takes it back.
     */
    private int pagesNum;
    /**
     * Set once a page returns fewer than 10 orders; it stops further pull-ups until getData clears
     * it.
     */
    private boolean lastPage;
    /**
     * Boxed, so null until a date button is pressed; the picker is only shown after onClick has
     * set it.
     */
    private Boolean showForBegin;
    /**
     * Dates as y-m-d text; empty means no bound, and the request builders then leave that
     * parameter out.
     */
    private String beginDate,endDate;
    /**
     * Quick range chosen through handler, 0 to 3; passed to the adapter as the value of the
     * style-3 option row.
     */
    private int dayIndex;
    Unbinder unbinder;

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_userinfo, null);
        super.onViewCreated(view, savedInstanceState);
        // The returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        moreItem = new ArrayList<>();
        isloadMoreItem = false;
        listModels = new ArrayList<>();
        // The adapter receives handler so its option row can post range messages back to this
        // fragment.
        listAdapter = new UserInfoAdapter(mActivity, listModels, handler);
        list.setAdapter(listAdapter);
        list.setOnChildClickListener(this);
        list.setOnGroupClickListener(this);
        mainPullRefreshView.setOnHeaderRefreshListener(this);
        mainPullRefreshView.setOnFooterRefreshListener(this);
        picker = new DatePicker(mActivity, DatePicker.YEAR_MONTH_DAY);
        picker.setRangeStart(DateTimeUtil.getYear() - 2, 1, 1);//开始范围，往前数两年
        picker.setRangeEnd(DateTimeUtil.getYear(), 12, 31);//结束范围，今年年底
        picker.setSelectedItem(DateTimeUtil.getYear(), DateTimeUtil.getMonth(), DateTimeUtil.getDay(DateTimeUtil.getNowDateTime()));//默认选择为当前日期
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // Tag "1" marks the button as picked, which the btn_ok check relies on.
                if (showForBegin) {
                    btnBegin.setText(year + "-" + month + "-" + day);
                    btnBegin.setTag("1");
                } else {
                    btnEnd.setText(year + "-" + month + "-" + day);
                    btnEnd.setTag("1");
                }
            }
        });
        // 初始化时默认获取全部数据
        beginDate = "";
        endDate = "";
        getNewData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DialogUIUtils.dismiss(mDialog);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView; the bound view fields are null afterwards.
        unbinder.unbind();
    }

    @Override
    public void showProgress() {
        // The first call builds the dialog through MyApplication.getDialog; later calls show that
        // same instance again.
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
    public void getBananceSuccess(BalanceModel model) {
        // Appends the formatted amount as a style-2 row under the balance header at index 0, a
        // group that exists only for rider type 2, the only type that requests a balance.
        KeyValueModel keyValueModel = new KeyValueModel(MyApplication.numberFormattter(model.getAmount()));
        keyValueModel.setStyle(2);
        listModels.get(0).getData().add(keyValueModel);
        // Continues the load chain with statistics.
        getPerformance();
    }

    @Override
    public void getOrdersSuccess(ArrayList<BillModel> list) {
        // Rows go into the orders group, the last one; a pull-up adds to the rows already there
        // instead of replacing them.
        for (int i = 0; i < list.size(); i++) {
            listModels.get(listModels.size() - 1).getData().add(list.get(i));
        }
        // Page size is 10, so a shorter page is the last: 10 rows leave paging open, 7 close it.
        // If the final page holds exactly 10, the next pull-up returns 0 rows and closes it then.
        if (list.size() < 10) {
            lastPage = true;
        }
        listAdapter.notifyDataSetChanged();
        // 设置列表全部展开
        for (int i = 0; i < listAdapter.getGroupCount(); i++) {
            this.list.expandGroup(i);
        }
        // Both completions are called because this one callback ends either a pull-down or a
        // pull-up.
        mainPullRefreshView.onFooterRefreshComplete();
        mainPullRefreshView.onHeaderRefreshComplete("最近更新于:" + DateTimeUtil.format(DateTimeUtil.getNowDateTime(),"HH:mm"));
        if (lastPage) {
            // The hidden footer is made visible again by the next getData.
            mainPullRefreshView.setVisibleFooter(View.INVISIBLE);
        }
    }

    @Override
    public void getPerformanceSuccess(PerformanceModel model) {
        // Cleared first so a reload doesn't stack the seven rows onto those from an earlier
        // response.
        moreItem.clear();
        KeyValueModel item = new KeyValueModel("订单总量", model.getOrderCount() + "单");
        item.setStyle(4);
        moreItem.add(item);
        item = new KeyValueModel("线下代收款总额", MyApplication.numberFormattter(model.getOffLineAmount()) + "元");
        item.setStyle(4);
        moreItem.add(item);
        item = new KeyValueModel("订单金额总计", MyApplication.numberFormattter(model.getTotalAmount()) + "元");
        item.setStyle(4);
        moreItem.add(item);
        // The time values are multiplied by 60 before conversion; a value of 2.5 reaches the
        // helper as 150.
        item = new KeyValueModel("平均每单用时", DateTimeUtil.getDateStringFromMillis((long)(model.getAvgUseDate()*60.0)));
        item.setStyle(4);
        moreItem.add(item);
        item = new KeyValueModel("平均每公里用时", DateTimeUtil.getDateStringFromMillis((long) (model.getAvgDistanceDate()*60.0)));
        item.setStyle(4);
        moreItem.add(item);
        item = new KeyValueModel("配送总用时", DateTimeUtil.getDateStringFromMillis((long) (model.getTotalUseDate()*60.0)));
        item.setStyle(4);
        moreItem.add(item);
        item = new KeyValueModel("订单总路程", model.getTotalDistance() + "公里");
        item.setStyle(4);
        moreItem.add(item);
        // Adds either all seven rows or the first four to the statistics group, second from last.
        if (isloadMoreItem) {
            for (int i = 0; i < moreItem.size(); i++) {
                listModels.get(listModels.size() - 2).getData().add(moreItem.get(i));
            }
        } else {
            for (int i = 0; i < 4; i++) {
                listModels.get(listModels.size() - 2).getData().add(moreItem.get(i));
            }
        }
        //更多信息开关
        item = new KeyValueModel("向上向下", "", isloadMoreItem);
        // Style 5 marks the toggle row; its flag records whether the group is expanded, and
        // onChildClick reads it.
        item.setStyle(5);
        listModels.get(listModels.size() - 2).getData().add(item);
        // Last step of the chain: the first page of orders.
        getBillHistory();
    }

    @Override
    public void showFailureMsg(int code, String msg) {
        // A session-expired code sends the user to login. Any other failure only shows the
        // message. A pull ends; only a pull-up has a page past 1, and it is asked for again.
        if (pagesNum > 1) {
            pagesNum = pagesNum - 1;
        }
        mainPullRefreshView.onFooterRefreshComplete();
        mainPullRefreshView.onHeaderRefreshComplete();
        if (MyApplication.isOutOfLine(code)) {
            toastShow(getString(R.string.offline));
            startActivity(new Intent(mActivity, Activity_Login.class));
        } else {
            toastShow(msg);
        }
    }

    @Override
    protected UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(this);
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Group positions depend on rider type: for type 2 they are balance 0, statistics 1,
        // orders 2; for type 1, statistics 0 and orders 1.
        if (MyApplication.getInstance().getUserModel().getRiderType() == 2 && groupPosition == 0) {
            // Only the balance header row, child 0, opens the withdrawal screen.
            if (childPosition == 0) {
                startActivity(new Intent(mActivity, Activity_WithDrawApply.class));

            }
        } else if ((MyApplication.getInstance().getUserModel().getRiderType() == 2 && groupPosition == 1 || MyApplication.getInstance().getUserModel().getRiderType() == 1 && groupPosition == 0) && childPosition == listModels.get(groupPosition).getData().size() - 1) {
            // isSel true means expanded, so the group is rebuilt collapsed: header, option row,
            // the first four rows and a toggle set to false. Otherwise it is rebuilt with all
            // seven rows and a toggle set to true.
            if (((KeyValueModel) listModels.get(groupPosition).getData().get(childPosition)).isSel()) {
                listModels.get(listModels.size() - 2).getData().clear();
                KeyValueModel item = new KeyValueModel("订单配送统计", "", mActivity.getResources().getDrawable(R.drawable.icon_statistics), false);
                item.setStyle(1);
                listModels.get(listModels.size() - 2).getData().add(item);
                item = new KeyValueModel("选项", dayIndex + "");
                item.setStyle(3);
                listModels.get(listModels.size() - 2).getData().add(item);
                for (int i = 0; i < 4; i++) {
                    listModels.get(listModels.size() - 2).getData().add(moreItem.get(i));
                }
                item = new KeyValueModel("向上向下", "", false);
                item.setStyle(5);
                listModels.get(listModels.size() - 2).getData().add(item);
            } else {
                listModels.get(listModels.size() - 2).getData().clear();
                KeyValueModel item = new KeyValueModel("订单配送统计", "", mActivity.getResources().getDrawable(R.drawable.icon_statistics), false);
                item.setStyle(1);
                listModels.get(listModels.size() - 2).getData().add(item);
                item = new KeyValueModel("选项", dayIndex + "");
                item.setStyle(3);
                listModels.get(listModels.size() - 2).getData().add(item);
                for (int i = 0; i < moreItem.size(); i++) {
                    listModels.get(listModels.size() - 2).getData().add(moreItem.get(i));
                }
                item = new KeyValueModel("向上向下", "", true);
                item.setStyle(5);
                listModels.get(listModels.size() - 2).getData().add(item);
            }
            listAdapter.notifyDataSetChanged();
        } else if (MyApplication.getInstance().getUserModel().getRiderType() == 2 && groupPosition == 2 || MyApplication.getInstance().getUserModel().getRiderType() == 1 && groupPosition == 1) {
            // Every child of the orders group is a BillModel, so the cast holds; its id goes to
            // the detail screen as orderId.
            BillModel mbill = (BillModel) listModels.get(groupPosition).getData().get(childPosition);
            Intent intent=new Intent(getActivity(),Activity_BillDetail.class);
            Bundle bundle=new Bundle();
            bundle.putString("orderId",mbill.getId());
            intent.putExtras(bundle);
            mActivity.startActivity(intent);
        }
        return false;
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Once the last page is in, the footer is only closed and no request is made.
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

    @OnClick({R.id.btn_cancel, R.id.btn_begin, R.id.btn_end, R.id.btn_ok, R.id.layout_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_begin:
                showForBegin = true;
                picker.setTitleText("请选择开始日期");
                picker.show();
                break;
            case R.id.btn_end:
                showForBegin = false;
                picker.setTitleText("请选择结束日期");
                picker.show();
                break;
            case R.id.btn_ok:
                // Tag "0" is set when the panel opens and "1" when a date is picked, so a button
                // still at "0" has no date.
                if (btnBegin.getTag().toString().equals("0")) {
                    toastShow("请选择开始日期");
                } else if (btnEnd.getTag().toString().equals("0")) {
                    toastShow("请选择结束日期");
                } else {
                    // Button text holds the y-m-d written by onDatePicked.
                    beginDate = btnBegin.getText().toString();
                    endDate = btnEnd.getText().toString();
                    // A custom range reloads with dayIndex left unchanged.
                    getData();
                    layoutBack.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_cancel:
                layoutBack.setVisibility(View.GONE);
                break;

            case R.id.layout_back:
                layoutBack.setVisibility(View.GONE);
                break;
        }
    }

    private void getNewData() {
        getData();
    }

    private void getData() {
        // Paging and the footer are reset, and the list is emptied and the adapter notified before
        // the new groups are added.
        pagesNum = 1;
        lastPage = false;
        mainPullRefreshView.setVisibleFooter(View.VISIBLE);
        listModels.clear();
        listAdapter.notifyDataSetChanged();
        // 初始化查看收入列表索引值
        if (MyApplication.getInstance().getUserModel().getRiderType() == 2) {
            GroupModel<Object> group = new GroupModel<>();
            KeyValueModel item = new KeyValueModel("订单佣金总额", "申请提现", mActivity.getResources().getDrawable(R.drawable.icon_walletmoney), true);
            item.setStyle(1);
            group.getData().add(item);
            listModels.add(group);
        }
        // 初始化查看订单统计列表索引值
        GroupModel<Object> orderGroup = new GroupModel<>();
        KeyValueModel item = new KeyValueModel("订单配送统计", "", mActivity.getResources().getDrawable(R.drawable.icon_statistics), false);
        item.setStyle(1);
        orderGroup.getData().add(item);
        item = new KeyValueModel("选项", dayIndex + "");
        item.setStyle(3);
        orderGroup.getData().add(item);
        listModels.add(orderGroup);
        // 初始化查看订单流水列表索引值
        GroupModel<Object> ordersGroup = new GroupModel<>();
        listModels.add(ordersGroup);
        showProgress();
        // Only types 1 and 2 start a request. Type 1 has no balance group and goes straight to
        // performance.
        if (MyApplication.getInstance().getUserModel().getRiderType() == 1) {
            getPerformance();
        } else if (MyApplication.getInstance().getUserModel().getRiderType() == 2) {
            Map<String, String> map = MyApplication.getInstance().getDefaultParamsUseToken();
            mvpPresenter.getBanance(map);
        }
    }

    private void getMoreData() {
        // The page advances before the request; showFailureMsg steps it back if the call fails.
        pagesNum = pagesNum + 1;
        showProgress();
        getBillHistory();
    }

    private void getBillHistory() {
        Map<String, String> map = MyApplication.getInstance().getDefaultParamsUseToken();
        // The page number is 1-based, and the page size is fixed at 10 to match the check in
        // getOrdersSuccess.
        map.put("pageNumber", pagesNum + "");
        map.put("pageSize", "10");
        map.put("orderSort", "finished");
        // Whole days: the begin date gets 00:00:00 and the end date 23:59:59, so equal dates cover
        // that one day.
        if (!TextUtils.isEmpty(beginDate)) {
            map.put("beginDate", beginDate + " 00:00:00");
        }
        if (!TextUtils.isEmpty(endDate)) {
            map.put("endDate", endDate + " 23:59:59");
        }
        mvpPresenter.getOrders(map);
    }

    private void getPerformance() {
        Map<String, String> map = MyApplication.getInstance().getDefaultParamsUseToken();
        // Same bounds as getBillHistory, so statistics and orders cover one range.
        if (!TextUtils.isEmpty(beginDate)) {
            map.put("beginDate", beginDate + " 00:00:00");
        }
        if (!TextUtils.isEmpty(endDate)) {
            map.put("endDate", endDate + " 23:59:59");
        }
        mvpPresenter.getPerformance(map);
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Returning true consumes group clicks, so groups stay expanded as getOrdersSuccess left
        // them.
        return true;
    }


    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 4369:// 全部
                    // Empty bounds send no date filter.
                    dayIndex = 0;
                    beginDate = "";
                    endDate = "";
                    getData();
                    break;
                case 4370:// 今天
                    dayIndex = 1;
                    beginDate = DateTimeUtil.format(DateTimeUtil.getNowDateTime());
                    // The same day for both bounds; the suffixes make it a whole day.
                    endDate = beginDate;
                    getData();
                    break;
                case 4371:// 昨天
                    dayIndex = 2;
                    beginDate = DateTimeUtil.format(DateTimeUtil.addDate("day", DateTimeUtil.getNowDateTime(), -1));
                    endDate = beginDate;
                    getData();
                    break;
                case 4372:// 近七天
                    dayIndex = 3;
                    // Starts 7 days before today and ends today, so with the whole-day suffixes it
                    // spans 8 calendar days.
                    beginDate = DateTimeUtil.format(DateTimeUtil.addDate("day", DateTimeUtil.getNowDateTime(), -7));
                    endDate = DateTimeUtil.format(DateTimeUtil.getNowDateTime());
                    getData();
                    break;
                case 4373:// 显示自定义日期选择
                    layoutBack.setVisibility(View.VISIBLE);
                    btnBegin.setText("选择开始时间");
                    btnBegin.setTag("0");
                    btnEnd.setText("选择结束时间");
                    btnEnd.setTag("0");
                    break;
            }
        }
    };
}
