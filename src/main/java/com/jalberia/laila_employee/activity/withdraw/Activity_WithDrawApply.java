/*
 * Lets the rider choose orders that can be withdrawn and start a payout for them. initView builds
 * the list and hands listModel and booleanArray to the adapter. loadValue wires the item,
 * select-all and pull-to-refresh callbacks and triggers the first getData, which fetches
 * /api/rider/withdrawals/orders and rebuilds the list. Each selection change made through the item
 * click or the select-all icon goes through calculatorResult to refresh the count and amount line.
 * Submitting passes the chosen order ids to Activity_WithDrawPayment for a result; on RESULT_OK
 * the history screen is opened and this list is reloaded with the selection cleared.
 */
package com.jalberia.laila_employee.activity.withdraw;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.jalberia.kisstools.utils.JSONUtil;
import com.jalberia.kisstools.utils.MessageHelper;
import com.jalberia.kisstools.utils.MsgToastUtil;
import com.jalberia.kisstools.utils.NetworkHelper;
import com.jalberia.laila_employee.R;
import com.jalberia.laila_employee.activity.Activity_Base;
import com.jalberia.laila_employee.adapter.WithDrawApply_Activity_RecViewAdapter;
import com.jalberia.laila_employee.models.BillModel;
import com.jalberia.laila_employee.utils.MyApplication;
import com.jalberia.laila_employee.utils.MyHttpRestClient;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 提现申请
 */
public class Activity_WithDrawApply extends Activity_Base implements View.OnClickListener {

    /**
     * Set to this activity in initView and used as the context for network failure reporting and
     * for starting other screens from callbacks.
     */
    private Context context;
    private TextView lbl_title;
    private ImageButton btn_bar_left;

    private TextView tv_history;          //历史提现记录
    private ImageView img_selectall;   //全选
    private TextView tv_result;           //结算结果
    private Button btn_submit;        //提现订单

    private RecyclerView recyclerView;
    private WithDrawApply_Activity_RecViewAdapter adapter;
    private SwipeToLoadLayout swipeToLoadLayout;
    private TextView tv_totalcount;

    /**
     * Rows from the last successful load; getData clears and refills this same instance and never
     * reassigns it, and the adapter was built with it in initView.
     */
    private ArrayList<BillModel> listModel = new ArrayList<>(); //数据源
    /**
     * Keys are positions in listModel; passed to the adapter at construction and cleared before
     * the rows are replaced, since old positions would point at the wrong orders.
     */
    private SparseBooleanArray booleanArray = new SparseBooleanArray(); //记录哪些item被选中

    /**
     * Non-null only while a load is pending; getData creates it when null and each response
     * callback dismisses it and sets it back to null.
     */
    private ProgressDialog proDialog;

    /**
     * Starts this screen without extras; nothing is read from the intent.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, Activity_WithDrawApply.class);
        context.startActivity(intent);
    }

    /**
     * The request code is not checked, so any result delivered to this screen is handled here. On
     * RESULT_OK the history screen is opened and, beneath it, this list is reloaded from scratch
     * with the selection dropped.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_CANCELED) {
            MsgToastUtil.MsgBox(Activity_WithDrawApply.this, "用户取消提现");
        } else if (resultCode == RESULT_OK) {
            MsgToastUtil.MsgBox(Activity_WithDrawApply.this, "提现成功");

            //跳转提现历史页面
            Activity_WithDrawHistory.startActivity(context);

            //清除
            booleanArray.clear();
            getData();
        }

    }

    /**
     * initView must run before loadValue, which sets text and listeners on the views and adapter
     * that initView assigns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_apply);
        initView();
        loadValue();
    }

    private void initView() {
        context = this;

        lbl_title = findViewById(R.id.lbl_title);
        btn_bar_left = findViewById(R.id.btn_bar_left);

        tv_history = findViewById(R.id.tv_history_withdrawapply);
        img_selectall = findViewById(R.id.img_selectall_withdrawapply);
        btn_submit = findViewById(R.id.btn_submit_withdrawapply);
        tv_result = findViewById(R.id.tv_result_withdrawwapply);
        tv_totalcount = findViewById(R.id.tv_totalcount_withdrawapply);

        //获取控件
        swipeToLoadLayout = findViewById(R.id.swipeToLoadLayout);
        recyclerView = findViewById(R.id.swipe_target);
        // Built over listModel and booleanArray; getData refills that list in place and then
        // notifies this adapter.
        adapter = new WithDrawApply_Activity_RecViewAdapter(this,listModel,booleanArray);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        btn_bar_left.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
        tv_history.setOnClickListener(this);
        img_selectall.setOnClickListener(this);
    }

    /**
     * 配置适配器
     */

    private void loadValue() {

        lbl_title.setText(R.string.userinfo_withdraw_apply);
        btn_bar_left.setImageResource(R.drawable.icon_back);

        //recycleview的点击事件
        adapter.setOnItemClickListener(new WithDrawApply_Activity_RecViewAdapter.OnRecyclerViewItemClickListener() {
            //点击recycleview的item触发
            @Override
            public void onItemClick(int position) {
                // Toggling must happen before calculatorResult, which reads the adapter's
                // selection to rebuild the count and amount line.
                adapter.switchSelectedState(position);//将该item切换选中状态
                calculatorResult();
            }

            //全选状态回调
            @Override
            public void isAllSelected(boolean b) {
                //item全部为选中状态
                img_selectall.setSelected(b);
            }

        });

        //下拉刷新
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-down runs the same full reload as the first load.
                getData();
            }
        });

        // First load when the screen opens; no refresh is in progress then, so only the progress
        // dialog shows.
        getData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //点击左上角返回按钮
            case R.id.btn_bar_left:
                finish();
                break;

            //全选
            case R.id.img_selectall_withdrawapply:
                // The icon's selected flag decides the direction: if it is set, every selection is
                // cleared, otherwise every row is selected, and the icon is flipped to match.
                if (img_selectall.isSelected()) {
                    //取消全选
                    adapter.clearSelected();
                    img_selectall.setSelected(false);
                } else {
                    //全选
                    adapter.setAllSelected();
                    img_selectall.setSelected(true);
                }
                calculatorResult();
                break;

            //提现订单
            case R.id.btn_submit_withdrawapply:
                // An empty selection array means nothing is chosen, so no payment screen is
                // opened.
                if (adapter.getBooleanArray().size() == 0) {
                    MsgToastUtil.MsgBox(Activity_WithDrawApply.this, "请先选择要提现的订单");
                } else {
                    ArrayList<String> arrayList = new ArrayList<>();
                    SparseBooleanArray booleanArray = adapter.getBooleanArray();
                    // Each stored key is taken as a chosen list position and mapped to that row's
                    // id in ascending key order; for keys 0 and 3 the extra holds the ids of the
                    // first and fourth rows.
                    for (int i = 0; i < booleanArray.size(); i++) {
                        int key = booleanArray.keyAt(i);
                        String str = listModel.get(key).getId();
                        arrayList.add(str);
                    }

                    //跳转
                    Intent intent = new Intent(context, Activity_WithDrawPayment.class);
                    intent.putStringArrayListExtra("ordernum", arrayList);
                    // Request code 1; the outcome comes back through onActivityResult.
                    startActivityForResult(intent, 1);


                }
                break;

            //历史提现记录查询
            case R.id.tv_history_withdrawapply:
                Activity_WithDrawHistory.startActivity(this);
                break;
        }
    }


    /**
     * 获取网络数据
     */

    private void getData() {
        // Without a network only the refresh indicator is reset and a toast is shown; the list,
        // selection and totals stay as they were.
        if (NetworkHelper.checkNetWorkStatus()) {

            // Reusing an existing dialog keeps a second call made during a pending load from
            // opening another dialog.
            if (proDialog == null) {
                proDialog = MessageHelper.showProgress(this, null, "正在加载...", false, true, R.drawable.loading);
            }

            RequestParams params = MyApplication.getInstance().getDefaultRequestParams();

            MyHttpRestClient.get("/api/rider/withdrawals/orders", params, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                    if (proDialog != null) {
                        proDialog.dismiss();
                        proDialog = null;
                    }

                    // The refresh indicator is handled on success, on both failure paths and with
                    // no network, so a pull-down ends whatever the outcome. setRefreshing(false) is
                    // only called when isRefreshing() returns true.
                    if (swipeToLoadLayout.isRefreshing()) {
                        swipeToLoadLayout.setRefreshing(false);
                    }

                    // Any other status passed to onSuccess is reported with an empty response
                    // body, and the rows and selection cleared just below stay untouched.
                    if (statusCode == 200) {

                        // Selections are list positions, so they are dropped with the old rows,
                        // and the select-all icon and the count and total line follow.
                        booleanArray.clear();
                        img_selectall.setSelected(false);
                        listModel.clear();

                        // Each array element becomes one BillModel in response order, so row
                        // positions follow the server's order.
                        for (int i = 0; i < response.length(); i++) {
                            JSONObject jsonObject = JSONUtil.getJSONObject(response, i);
                            BillModel model = new BillModel();
                            model.initWithJSONObject(jsonObject);
                            listModel.add(model);
                        }
                        String strCount = getResources().getString(R.string.totalcount_withdrawapply);
                        // The count shown is every loaded row, not the selected ones, filled into
                        // the totalcount_withdrawapply format string.
                        tv_totalcount.setText(String.format(strCount, listModel.size()));
                        adapter.notifyDataSetChanged();
                        // Recomputed after the rebuild so the bottom line comes from the selection
                        // as it now stands rather than from the old rows.
                        calculatorResult();
                    } else {
                        MyApplication.getInstance().onFailureProduct(statusCode, context, "", "获取可提现订单失败！");

                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    if (proDialog != null) {
                        proDialog.dismiss();
                        proDialog = null;
                    }

                    if (swipeToLoadLayout.isRefreshing()) {
                        swipeToLoadLayout.setRefreshing(false);
                    }

                    // Both failure overloads do the same cleanup and differ only in whether the
                    // error body arrived as text or as parsed JSON.
                    MyApplication.getInstance().onFailureProduct(statusCode, context, responseString, "获取可提现订单失败!");

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    if (proDialog != null) {
                        proDialog.dismiss();
                        proDialog = null;
                    }

                    if (swipeToLoadLayout.isRefreshing()) {
                        swipeToLoadLayout.setRefreshing(false);
                    }

                    MyApplication.getInstance().onFailureProduct(statusCode, context, errorResponse, "获取可提现订单失败!");

                }
            });
        } else {
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }
            MsgToastUtil.MsgBox(this, "当前手机没有可用的网络连接！");
        }

    }

    /**
     * 选中状态变化后，底部的"共*件,共计*元"的字符串跟着变化
     * 用于计算件数及总价
     */

    private void calculatorResult() {
        //记录数量
        int num = 0;

        //记录金额
        double cost = 0;

        //用于判断多个item选择框是否被选中
        SparseBooleanArray booleanArray = adapter.getBooleanArray();

        // Every key counts as one selected order and adds that row's getRewardAmount. With rows 1
        // and 4 selected at 3.5 and 2.0, num becomes 2 and cost 5.5, and an empty selection gives
        // 0 and 0.0. Each key must be a valid index into listModel.
        for (int i = 0; i < booleanArray.size(); i++) {
            int key = booleanArray.keyAt(i);
            cost = cost + listModel.get(key).getRewardAmount();
            num++;
        }
        String str = getResources().getString(R.string.result_withdrawapply);
        // The format string receives the count first, then the summed amount.
        tv_result.setText(String.format(str, num, cost));
    }


}
