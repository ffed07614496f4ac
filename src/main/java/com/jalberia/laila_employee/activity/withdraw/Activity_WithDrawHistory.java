/*
 * Lists the rider's past withdrawals and opens the order breakdown of one when it is tapped.
 * initView builds the adapter over list. loadValue wires pull-to-refresh and the item click and
 * triggers the first getWithdrawalsHistory, which fetches /api/rider/withdrawals and rebuilds the
 * list. A tap turns the adapter's position string back into an index and starts
 * Activity_WithDrawDetail with that row's id. Activity_WithDrawApply opens this screen from its
 * history link and after a successful payout.
 */
package com.jalberia.laila_employee.activity.withdraw;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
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
import com.jalberia.laila_employee.adapter.WithDrawHistory_Activity_RecViewAdapter;
import com.jalberia.laila_employee.models.WithDrawalsHistory;
import com.jalberia.laila_employee.utils.MyApplication;
import com.jalberia.laila_employee.utils.MyHttpRestClient;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 历史提现记录
 */
public class Activity_WithDrawHistory extends Activity_Base implements View.OnClickListener {

    private Context context;
    private TextView lbl_title;
    private ImageButton btn_bar_left;

    private RecyclerView recyclerView;
    private SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Rows from the last successful load, cleared and refilled in place so the adapter built in
     * initView keeps the same instance. Item clicks index into it, so it has to match what the
     * adapter shows.
     */
    private List<WithDrawalsHistory> list = new ArrayList<>();
    private WithDrawHistory_Activity_RecViewAdapter adapter;

    /**
     * Non-null only while a load is pending; each callback dismisses and clears it so the next
     * load can show a new one.
     */
    private ProgressDialog proDialog;

    /**
     * Takes no extras; the screen loads the full history itself.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, Activity_WithDrawHistory.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawhistory);

        // initView must come first, because loadValue attaches listeners to the adapter and
        // refresh layout it creates.
        initView();

        loadValue();
    }

    private void initView() {
        context = this;

        lbl_title = findViewById(R.id.lbl_title);
        btn_bar_left = findViewById(R.id.btn_bar_left);

        swipeToLoadLayout = findViewById(R.id.swipeToLoadLayout);
        recyclerView = findViewById(R.id.swipe_target);
        adapter = new WithDrawHistory_Activity_RecViewAdapter(context, list);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        btn_bar_left.setOnClickListener(this);
    }

    private void loadValue() {

        lbl_title.setText(R.string.withdrawhistory_title);
        btn_bar_left.setImageResource(R.drawable.icon_back);

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-down runs the same full reload as the initial one.
                getWithdrawalsHistory();
            }
        });

        adapter.setOnItemClickListener(new WithDrawHistory_Activity_RecViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, String data) {
                // The adapter reports the position as a string, which is parsed back to an index,
                // so "2" opens the detail of the third row. The string must be a decimal position
                // inside list.
                int position = Integer.parseInt(data);
                // Starts the detail screen from the tapped view's context, passing that row's
                // withdrawal id.
                Activity_WithDrawDetail.startActivity(view.getContext(), list.get(position).getId());
            }
        });
        // Initial load when the screen opens.
        getWithdrawalsHistory();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_bar_left:
                finish();
                break;
        }
    }

    private void getWithdrawalsHistory() {
        // Without a network only the refresh indicator is reset and a toast is shown; the current
        // list is kept.
        if (NetworkHelper.checkNetWorkStatus()) {

            if (proDialog == null) {
                proDialog = MessageHelper.showProgress(this, null, "正在加载...", false, true, R.drawable.loading);
            }

            RequestParams params = MyApplication.getInstance().getDefaultRequestParams();

            MyHttpRestClient.get("/api/rider/withdrawals", params, new JsonHttpResponseHandler() {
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

                    // Other statuses in onSuccess are reported with an empty body and leave the
                    // list unchanged.
                    if (statusCode == 200) {

                        list.clear();
                        // One WithDrawalsHistory per array element in response order, so click
                        // positions map straight to list indices.
                        for (int i = 0; i < response.length(); i++) {
                            JSONObject jsonObject = JSONUtil.getJSONObject(response, i);
                            WithDrawalsHistory model = new WithDrawalsHistory();
                            model.initWithJSONObject(jsonObject);
                            list.add(model);
                        }
                        adapter.notifyDataSetChanged();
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

                    // Text-body failure; the JSON-body overload below is the same apart from
                    // passing the parsed error object.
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
}
