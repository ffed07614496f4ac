/*
 * Shows the rider's orders in three swipeable tabs and loads them page by page from the orders
 * endpoint. Each tab is a pull-to-refresh list with its own model list and adapter. initView
 * builds the three tab views and wires the listeners, and loadData then attaches the views to the
 * pager, loads page 1 of tab 0 and starts listening for the local refreshOrder broadcast. Tab
 * buttons, page swipes, pulls, the empty button and the broadcast all lead into getData. getData
 * tags the request with the current tab's sort and writes the answer into that tab's list.
 * showType, iPageIndex, isLastPage and proDialog are state shared by all these paths.
 */
package com.jalberia.laila_employee.fragment;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.jalberia.kisstools.utils.DateTimeUtil;
import com.jalberia.kisstools.utils.JSONUtil;
import com.jalberia.kisstools.utils.MessageHelper;
import com.jalberia.kisstools.utils.MsgToastUtil;
import com.jalberia.kisstools.utils.NetworkHelper;
import com.jalberia.laila_employee.R;
import com.jalberia.laila_employee.activity.Activity_BillDetail;
import com.jalberia.laila_employee.adapter.BillAdapter;
import com.jalberia.laila_employee.adapter.MainPagerAdapter;
import com.jalberia.laila_employee.models.BillModel;
import com.jalberia.laila_employee.utils.MyApplication;
import com.jalberia.laila_employee.utils.MyHttpRestClient;
import com.jalberia.pulltorefreshview.PullToRefreshView;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

public class Fragment_Main extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener,
        PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {


    /**
     * Segment buttons whose index 0, 1 or 2 matches both the pager page and the value of showType.
     */
    private Button btn_tab1, btn_tab2, btn_tab3;
    private LayoutInflater mInflater;
    private ViewPager tabpager;
    /**
     * Each of the three comes from its own copy of view_main_tab, so the fields with the same
     * number (view, pull view, list, adapter, model list, empty button) form one tab and are
     * picked by showType.
     */
    private PullToRefreshView mPullToRefreshView1, mPullToRefreshView2, mPullToRefreshView3;
    private ListView list1, list2, list3;
    private BillAdapter listAdapter1, listAdapter2, listAdapter3;
    /**
     * Backing lists the adapters display; getData clears or appends to them and then notifies the
     * matching adapter.
     */
    private ArrayList<BillModel> listModel1, listModel2, listModel3;
    private Button btn_empty1, btn_empty2, btn_empty3;
    private ArrayList<View> viewList;
    private View view1, view2, view3;
    /**
     * Page last requested through getData; onFooterRefresh increments it to ask for the next page.
     */
    private int iPageIndex;
    /**
     * Selected tab, 0 to 2. It chooses the orderSort value sent and which numbered set of views
     * and lists each switch touches; any other value matches no case.
     */
    private int showType;
    /**
     * Non-null while a load is shown. getData creates it only when it is null, and every callback
     * dismisses and clears it, so overlapping requests share one dialog.
     */
    private ProgressDialog proDialog;
    private MainPagerAdapter mainPagerAdapter;
    /**
     * One flag for all three tabs, overwritten by each successful response; onFooterRefresh reads
     * it to choose between loading more and stopping.
     */
    private boolean isLastPage = false;

    /**
     * Lets other screens ask for a reload through a local broadcast with the action refreshOrder.
     */
    private final BroadcastReceiver orderBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads page 1 of the current tab only while the fragment is attached and marked
            // visible to the user; otherwise the broadcast is ignored.
            if (isAdded() && getUserVisibleHint()) {
                getData(1);
            }
        }
    };

    @Override
    public int setContentView() {
        return R.layout.fragment_main;
    }

    @Override
    protected void initView() {

        // loadData uses view1 to view3 built here, so this must run before it.
        btn_tab1 = (Button) rootView.findViewById(R.id.btn_tab1);
        btn_tab2 = (Button) rootView.findViewById(R.id.btn_tab2);
        btn_tab3 = (Button) rootView.findViewById(R.id.btn_tab3);
        btn_tab1.setOnClickListener(this);
        btn_tab2.setOnClickListener(this);
        btn_tab3.setOnClickListener(this);
        tabpager = (ViewPager) rootView.findViewById(R.id.tabpager);

        mInflater = LayoutInflater.from(getActivity());
        // The same layout is inflated three times with no parent. Each copy has its own children
        // under the same ids, which is why each lookup below goes through its own view.
        view1 = mInflater.inflate(R.layout.view_main_tab, null);
        view2 = mInflater.inflate(R.layout.view_main_tab, null);
        view3 = mInflater.inflate(R.layout.view_main_tab, null);

        mPullToRefreshView1 = (PullToRefreshView) view1.findViewById(R.id.main_pull_refresh_view);
        mPullToRefreshView2 = (PullToRefreshView) view2.findViewById(R.id.main_pull_refresh_view);
        mPullToRefreshView3 = (PullToRefreshView) view3.findViewById(R.id.main_pull_refresh_view);
        list1 = (ListView) view1.findViewById(R.id.list);
        list2 = (ListView) view2.findViewById(R.id.list);
        list3 = (ListView) view3.findViewById(R.id.list);
        btn_empty1 = (Button) view1.findViewById(R.id.btn_empty);
        btn_empty2 = (Button) view2.findViewById(R.id.btn_empty);
        btn_empty3 = (Button) view3.findViewById(R.id.btn_empty);
        listModel1 = new ArrayList<BillModel>();
        listModel2 = new ArrayList<BillModel>();
        listModel3 = new ArrayList<BillModel>();
        // getData changes these model lists in place and then calls notifyDataSetChanged on the
        // matching adapter.
        listAdapter1 = new BillAdapter(getActivity(), listModel1);
        listAdapter2 = new BillAdapter(getActivity(), listModel2);
        listAdapter3 = new BillAdapter(getActivity(), listModel3);

        list1.setAdapter(listAdapter1);
        list2.setAdapter(listAdapter2);
        list3.setAdapter(listAdapter3);

        // One handler serves all three lists; it picks the model list by showType, not by the
        // adapterView it is given.
        list1.setOnItemClickListener(this);
        list2.setOnItemClickListener(this);
        list3.setOnItemClickListener(this);

        // Header pulls reload page 1 and footer pulls load the next page, whichever tab's view is
        // pulled.
        mPullToRefreshView1.setOnFooterRefreshListener(this);
        mPullToRefreshView1.setOnHeaderRefreshListener(this);
        mPullToRefreshView2.setOnFooterRefreshListener(this);
        mPullToRefreshView2.setOnHeaderRefreshListener(this);
        mPullToRefreshView3.setOnFooterRefreshListener(this);
        mPullToRefreshView3.setOnHeaderRefreshListener(this);

        // The three empty buttons share the id btn_empty, so a single case in onClick handles them
        // all.
        btn_empty1.setOnClickListener(this);
        btn_empty2.setOnClickListener(this);
        btn_empty3.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        // The order of this list gives the pages indices 0, 1 and 2, which showType and the tab
        // buttons rely on.
        viewList = new ArrayList<View>();// 将要分页显示的View装入数组中
        viewList.add(view1);
        viewList.add(view2);
        viewList.add(view3);
        // 填充ViewPager的数据适配器
        mainPagerAdapter = new MainPagerAdapter(viewList);
        tabpager.setAdapter(mainPagerAdapter);
        tabpager.addOnPageChangeListener(new pageChange());
        // Starts on tab 0 and fetches its first page before any page change happens.
        showType = 0;
        getData(1);
        // Registered here and removed in onDestroyView, so broadcasts reach the receiver only
        // while the view exists.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(orderBroadcastReceiver,
                new IntentFilter("refreshOrder"));
    }

    @Override
    public void onDestroyView() {
        // Unregisters the receiver registered in loadData.
        super.onDestroyView();
        if (orderBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(orderBroadcastReceiver);
        }
    }

    // 自定义监听器
    public class pageChange implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        /**
         * Runs on swipes, and on tab taps through setCurrentItem. It restyles the buttons the same
         * way onClick does, so the selected tab shows white text on the pressed background.
         */
        @Override
        public void onPageSelected(int position) {
            showType = position;
            switch (showType) {
                case 0:
                    btn_tab1.setBackgroundResource(R.drawable.bg_corner_tab_left_pressed);
                    btn_tab1.setTextColor(Color.WHITE);
                    btn_tab2.setBackgroundColor(Color.WHITE);
                    btn_tab2.setTextColor(getActivity().getResources().getColor(R.color.tabPressedColor));
                    btn_tab3.setBackgroundResource(R.drawable.bg_corner_tab_right_normal);
                    btn_tab3.setTextColor(getActivity().getResources().getColor(R.color.tabPressedColor));
                    break;
                case 1:
                    btn_tab1.setBackgroundResource(R.drawable.bg_corner_tab_left_normal);
                    btn_tab1.setTextColor(getActivity().getResources().getColor(R.color.tabPressedColor));
                    btn_tab2.setBackgroundColor(getActivity().getResources().getColor(R.color.tabPressedColor));
                    btn_tab2.setTextColor(Color.WHITE);
                    btn_tab3.setBackgroundResource(R.drawable.bg_corner_tab_right_normal);
                    btn_tab3.setTextColor(getActivity().getResources().getColor(R.color.tabPressedColor));
                    break;
                case 2:
                    btn_tab1.setBackgroundResource(R.drawable.bg_corner_tab_left_normal);
                    btn_tab1.setTextColor(getActivity().getResources().getColor(R.color.tabPressedColor));
                    btn_tab2.setBackgroundColor(Color.WHITE);
                    btn_tab2.setTextColor(getActivity().getResources().getColor(R.color.tabPressedColor));
                    btn_tab3.setBackgroundResource(R.drawable.bg_corner_tab_right_pressed);
                    btn_tab3.setTextColor(Color.WHITE);
                    break;

            }
            // Every page change reloads page 1 of the new tab, and that response clears the tab's
            // list, so pages loaded earlier in that tab are replaced.
            getData(1);
        }

    }

    /**
     * 上拉刷新
     *
     * @param view
     */
    public void onFooterRefresh(PullToRefreshView view) {
        // When the last response said there are no more pages, only the current tab's spinners are
        // stopped and a toast is shown; no request is sent.
        if (isLastPage) {
            switch (showType) {
                case 0:
                    mPullToRefreshView1.onFooterRefreshComplete();
                    mPullToRefreshView1.onHeaderRefreshComplete("最近更新于:"
                            + DateTimeUtil.format(DateTimeUtil.getNowDateTime(), "HH:mm"));
                    break;
                case 1:
                    mPullToRefreshView2.onFooterRefreshComplete();
                    mPullToRefreshView2.onHeaderRefreshComplete("最近更新于:"
                            + DateTimeUtil.format(DateTimeUtil.getNowDateTime(), "HH:mm"));
                    break;
                case 2:
                    mPullToRefreshView3.onFooterRefreshComplete();
                    mPullToRefreshView3.onHeaderRefreshComplete("最近更新于:"
                            + DateTimeUtil.format(DateTimeUtil.getNowDateTime(), "HH:mm"));
                    break;
            }
            // Shown each time the user pulls past the end, since isLastPage stays set until a
            // later response clears it.
            MsgToastUtil.MsgBox(getActivity(), "已经是最后一页啦");
        } else {
            // Example: after page 1 is loaded iPageIndex is 1, so this pull asks for page 2 and
            // its rows are appended.
            iPageIndex++;
            getData(iPageIndex);
        }
    }

    /**
     * 下拉刷新
     *
     * @param view
     */
    public void onHeaderRefresh(PullToRefreshView view) {
        // A header pull always starts again from page 1, which clears the tab's list when the
        // response comes.
        getData(1);
    }

    /**
     * 点击进入订单详情
     *
     * @param adapterView
     * @param view
     * @param position
     * @param id
     */
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The position indexes the model list of the current tab, and the list shown under the
        // finger belongs to that same tab.
        BillModel model = null;
        switch (showType) {
            case 0:
                model = listModel1.get(position);
                break;
            case 1:
                model = listModel2.get(position);
                break;
            case 2:
                model = listModel3.get(position);
                break;
        }
        // An order opens when its assigned rider id is empty or equals the current user's id; an
        // order assigned to another rider only shows a toast.
        if (!"".equals(model.getAssignRiderId())
                && !model.getAssignRiderId().equals(MyApplication.getInstance().getUserModel().getId())) {
            MsgToastUtil.MsgBox(getActivity(), "该订单已经被重新分配,不允许查看!");
        } else {
            Intent intent = new Intent(getActivity(), Activity_BillDetail.class);
            Bundle bundle = new Bundle();
            // Only the order id is passed on, under the key id.
            bundle.putString("id", model.getId());
            intent.putExtras(bundle);
            getActivity().startActivity(intent);
        }
    }

    /**
     * 列表头部切换事件
     *
     * @param view 视图
     */
    public void onClick(View view) {
        // Tab buttons set showType, restyle all three buttons and move the pager; the empty button
        // reloads page 1 of the current tab.
        switch (view.getId()) {
            case R.id.btn_tab1:
                showType = 0;
                btn_tab1.setBackgroundResource(R.drawable.bg_corner_tab_left_pressed);
                btn_tab1.setTextColor(Color.WHITE);
                btn_tab2.setBackgroundColor(Color.WHITE);
                btn_tab2.setTextColor(getActivity().getResources().getColor(R.color.tabPressedColor));
                btn_tab3.setBackgroundResource(R.drawable.bg_corner_tab_right_normal);
                btn_tab3.setTextColor(getActivity().getResources().getColor(R.color.tabPressedColor));
                // ViewPager calls onPageSelected when the page changes, and that call repeats the
                // styling and starts the load; tapping the tab already shown sends no request.
                tabpager.setCurrentItem(showType);
                break;
            case R.id.btn_tab2:
                showType = 1;
                btn_tab1.setBackgroundResource(R.drawable.bg_corner_tab_left_normal);
                btn_tab1.setTextColor(getActivity().getResources().getColor(R.color.tabPressedColor));
                btn_tab2.setBackgroundColor(getActivity().getResources().getColor(R.color.tabPressedColor));
                btn_tab2.setTextColor(Color.WHITE);
                btn_tab3.setBackgroundResource(R.drawable.bg_corner_tab_right_normal);
                btn_tab3.setTextColor(getActivity().getResources().getColor(R.color.tabPressedColor));
                tabpager.setCurrentItem(showType);
                break;
            case R.id.btn_tab3:
                showType = 2;
                btn_tab1.setBackgroundResource(R.drawable.bg_corner_tab_left_normal);
                btn_tab1.setTextColor(getActivity().getResources().getColor(R.color.tabPressedColor));
                btn_tab2.setBackgroundColor(Color.WHITE);
                btn_tab2.setTextColor(getActivity().getResources().getColor(R.color.tabPressedColor));
                btn_tab3.setBackgroundResource(R.drawable.bg_corner_tab_right_pressed);
                btn_tab3.setTextColor(Color.WHITE);
                tabpager.setCurrentItem(showType);
                break;
            // Shared by all three empty buttons, which all reload the currently selected tab.
            case R.id.btn_empty:
                getData(1);
                break;
        }
    }

    /**
     * 获取数据并绑定
     *
     * @param iPageIndex
     */
    private void getData(int iPageIndex) {
        // The page index is stored before the network check, so a later footer pull continues from
        // this value even when no request was sent. The callbacks use the tab and the page of this
        // request, so an answer that comes after a tab switch or another request fills its own tab.
        this.iPageIndex = iPageIndex;
        final int showType = this.showType;
        // With no network, the spinners on all three tabs are stopped and no request is made, but
        // iPageIndex already holds the requested page.
        if (!NetworkHelper.checkNetWorkStatus()) {
            mPullToRefreshView1.onFooterRefreshComplete();
            mPullToRefreshView1.onHeaderRefreshComplete();
            mPullToRefreshView2.onFooterRefreshComplete();
            mPullToRefreshView2.onHeaderRefreshComplete();
            mPullToRefreshView3.onFooterRefreshComplete();
            mPullToRefreshView3.onHeaderRefreshComplete();
            MsgToastUtil.MsgBox(getActivity(), "当前手机没有可用的网络连接！");
        } else {
            // Reuses a dialog that is still open, so a second request started during a load does
            // not stack another one.
            if (proDialog == null) {
                proDialog = MessageHelper.showProgress(getActivity(), null, "正在加载...", false, true, R.drawable.loading);
            }
            RequestParams params = MyApplication.getInstance().getDefaultRequestParams();
            // Pages hold 10 orders; for example pageNumber 3 asks for orders 21 to 30 of the
            // chosen sort.
            params.put("pageNumber", iPageIndex);
            params.put("pageSize", 10);
            // Tab 0 asks for waiting orders, tab 1 for picking and tab 2 for delivering.
            switch (showType) {
                case 0:
                    params.put("orderSort", "wait");
                    break;
                case 1:
                    params.put("orderSort", "picking");
                    break;
                case 2:
                    params.put("orderSort", "delivering");
                    break;
            }
            // The response handler is an anonymous class that uses this request's tab and page,
            // and it updates the fragment's fields and views when the answer arrives.
            MyHttpRestClient.get("/api/rider/orders", params, new JsonHttpResponseHandler() {
                /**
                 * 获取到订单集合
                 * @param responseBody 订单数组
                 */
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONArray responseBody) {
                    if (proDialog != null) {
                        proDialog.dismiss();
                        proDialog = null;
                    }
                    // Any success status other than 200 goes to the shared failure handler with an
                    // empty body and leaves the list unchanged.
                    if (statusCode == 200) {
                        int pageCount = 0;
                        int pageNumber = 0;
                        // Paging comes from the page-count and page-number response headers; if a
                        // header is missing its value stays 0, and a non-numeric value makes
                        // parseInt throw.
                        for (Header header : headers) {
                            if (header.getName().equals("page-count")) {
                                pageCount = Integer.parseInt(header.getValue());
                            }
                            if (header.getName().equals("page-number")) {
                                pageNumber = Integer.parseInt(header.getValue());
                            }
                        }
                        // Example: page-number 3 with page-count 3 marks the last page, and 2 with
                        // 3 does not. With both headers missing, 0 >= 0 also marks the last page.
                        if (pageNumber >= pageCount) {
                            isLastPage = true;
                        } else {
                            isLastPage = false;
                        }
                        // Only a page-1 response replaces the list; any other page is appended.
                        if (iPageIndex == 1) {
                            switch (showType) {
                                case 0:
                                    listModel1.clear();
                                    break;
                                case 1:
                                    listModel2.clear();
                                    break;
                                case 2:
                                    listModel3.clear();
                                    break;
                            }
                        }
                        // Each array element becomes one BillModel, added in server order to the
                        // end of this request's tab list.
                        for (int i = 0; i < responseBody.length(); i++) {
                            JSONObject jsonObject = JSONUtil.getJSONObject(responseBody, i);
                            BillModel model = new BillModel();
                            model.initWithJSONObject(jsonObject);
                            switch (showType) {
                                case 0:
                                    listModel1.add(model);
                                    break;
                                case 1:
                                    listModel2.add(model);
                                    break;
                                case 2:
                                    listModel3.add(model);
                                    break;
                            }
                        }
                        // The empty button shows only when the tab's list has no rows after this
                        // update. The header's refresh label is stamped with the current time in
                        // hours and minutes.
                        switch (showType) {
                            case 0:
                                if (listModel1.size() > 0) {
                                    btn_empty1.setVisibility(View.GONE);
                                } else {
                                    btn_empty1.setVisibility(View.VISIBLE);
                                }
                                listAdapter1.notifyDataSetChanged();
                                mPullToRefreshView1.onFooterRefreshComplete();
                                mPullToRefreshView1.onHeaderRefreshComplete("最近更新于:"
                                        + DateTimeUtil.format(DateTimeUtil.getNowDateTime(), "HH:mm"));
                                break;
                            case 1:
                                if (listModel2.size() > 0) {
                                    btn_empty2.setVisibility(View.GONE);
                                } else {
                                    btn_empty2.setVisibility(View.VISIBLE);
                                }
                                listAdapter2.notifyDataSetChanged();
                                mPullToRefreshView2.onFooterRefreshComplete();
                                mPullToRefreshView2.onHeaderRefreshComplete("最近更新于:"
                                        + DateTimeUtil.format(DateTimeUtil.getNowDateTime(), "HH:mm"));
                                break;
                            case 2:
                                if (listModel3.size() > 0) {
                                    btn_empty3.setVisibility(View.GONE);
                                } else {
                                    btn_empty3.setVisibility(View.VISIBLE);
                                }
                                listAdapter3.notifyDataSetChanged();
                                mPullToRefreshView3.onFooterRefreshComplete();
                                mPullToRefreshView3.onHeaderRefreshComplete("最近更新于:"
                                        + DateTimeUtil.format(DateTimeUtil.getNowDateTime(), "HH:mm"));
                                break;
                        }
                    } else {
                        // A non-200 success status shows the shared failure message without
                        // stopping this tab's spinners.
                        MyApplication.getInstance().onFailureProduct(statusCode, getActivity(), "",
                                "订单获取失败！");
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    if (proDialog != null) {
                        proDialog.dismiss();
                        proDialog = null;
                    }
                    switch (showType) {
                        case 0:
                            mPullToRefreshView1.onFooterRefreshComplete();
                            mPullToRefreshView1.onHeaderRefreshComplete();
                            break;
                        case 1:
                            mPullToRefreshView2.onFooterRefreshComplete();
                            mPullToRefreshView2.onHeaderRefreshComplete();
                            break;
                        case 2:
                            mPullToRefreshView3.onFooterRefreshComplete();
                            mPullToRefreshView3.onHeaderRefreshComplete();
                            break;
                    }
                    // 请求失败
                    MyApplication.getInstance().onFailureProduct(statusCode, getActivity(), responseString,
                            "订单获取失败！");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable e, JSONObject errorResponse) {
                    if (proDialog != null) {
                        proDialog.dismiss();
                        proDialog = null;
                    }
                    switch (showType) {
                        case 0:
                            mPullToRefreshView1.onFooterRefreshComplete();
                            mPullToRefreshView1.onHeaderRefreshComplete();
                            break;
                        case 1:
                            mPullToRefreshView2.onFooterRefreshComplete();
                            mPullToRefreshView2.onHeaderRefreshComplete();
                            break;
                        case 2:
                            mPullToRefreshView3.onFooterRefreshComplete();
                            mPullToRefreshView3.onHeaderRefreshComplete();
                            break;
                    }
                    // 请求失败
                    MyApplication.getInstance().onFailureProduct(statusCode, getActivity(), errorResponse,
                            "订单获取失败！");
                }
            });
        }
    }

}
