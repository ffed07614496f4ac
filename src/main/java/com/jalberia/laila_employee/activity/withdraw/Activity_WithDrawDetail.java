/*
 * Shows the orders that make up one past withdrawal. The withdrawal id arrives as the "id" extra
 * put by startActivity. loadValue reads it, and getWithdrawalsOrders fetches
 * /api/rider/withdrawals/{id}/orders, then replaces listModel and notifies the adapter. There is
 * no pull-to-refresh, so the list loads only when the screen is created.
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

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.jalberia.kisstools.utils.JSONUtil;
import com.jalberia.kisstools.utils.MessageHelper;
import com.jalberia.kisstools.utils.MsgToastUtil;
import com.jalberia.kisstools.utils.NetworkHelper;
import com.jalberia.laila_employee.R;
import com.jalberia.laila_employee.activity.Activity_Base;
import com.jalberia.laila_employee.adapter.WithDrawDetail_Activity_RecViewAdapter;
import com.jalberia.laila_employee.models.BillModel;
import com.jalberia.laila_employee.utils.MyApplication;
import com.jalberia.laila_employee.utils.MyHttpRestClient;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

public class Activity_WithDrawDetail extends Activity_Base implements View.OnClickListener {

    private Context context;
    private TextView lbl_title;
    private ImageButton btn_bar_left;

    private RecyclerView recyclerView;
    private WithDrawDetail_Activity_RecViewAdapter adapter;
    /**
     * Cleared and refilled in place on each successful load, so the adapter built in initView
     * keeps working on the same list instance.
     */
    private ArrayList<BillModel> listModel = new ArrayList<>(); //数据源

    /**
     * Withdrawal id taken from the launching intent; it becomes a path segment of the request URL.
     */
    private String id;

    /**
     * Created when a load starts and dismissed and set to null by whichever response callback
     * runs.
     */
    private ProgressDialog proDialog;

    /**
     * The id given here is the only input this screen reads, so it should be opened through this
     * method so that loadValue finds the "id" extra.
     */
    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, Activity_WithDrawDetail.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_recyclerview_toolsbar);

        // initView must run first, since loadValue sets text on its views and the load notifies
        // the adapter it creates.
        initView();

        loadValue();
    }

    private void initView() {
        context = this;

        lbl_title = findViewById(R.id.lbl_title);
        btn_bar_left = findViewById(R.id.btn_bar_left);

        recyclerView = findViewById(R.id.recyclerview);
        adapter = new WithDrawDetail_Activity_RecViewAdapter(context, listModel);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        btn_bar_left.setOnClickListener(this);
    }

    private void loadValue() {
        // Reads the extra written by startActivity; the bundle is expected to be present.
        Bundle bundle = getIntent().getExtras();
        id = bundle.getString("id");

        lbl_title.setText(R.string.withdrawdetail_title);
        btn_bar_left.setImageResource(R.drawable.icon_back);

        getWithdrawalsOrders(id);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_bar_left:
                finish();
                break;
        }
    }

    private void getWithdrawalsOrders(String withdrawId) {
        // With no network only a toast is shown and the list stays empty.
        if (NetworkHelper.checkNetWorkStatus()) {

            if (proDialog == null) {
                proDialog = MessageHelper.showProgress(this, null, "正在加载...", false, true, R.drawable.loading);
            }

            RequestParams params = MyApplication.getInstance().getDefaultRequestParams();

            // The id is concatenated straight into the path, so id 42 requests
            // /api/rider/withdrawals/42/orders.
            MyHttpRestClient.get("/api/rider/withdrawals/" + withdrawId + "/orders", params, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                    if (proDialog != null) {
                        proDialog.dismiss();
                        proDialog = null;
                    }
                    // Other statuses reaching onSuccess are reported with an empty response body,
                    // and the list is left as it was.
                    if (statusCode == 200) {

                        listModel.clear();
                        // One BillModel per array element, in response order.
                        for (int i = 0; i < response.length(); i++) {
                            JSONObject jsonObject = JSONUtil.getJSONObject(response, i);
                            BillModel model = new BillModel();
                            model.initWithJSONObject(jsonObject);
                            listModel.add(model);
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

                    // Text-body failure; the JSON-body overload below does the same cleanup and
                    // reporting with the parsed error object.
                    MyApplication.getInstance().onFailureProduct(statusCode, context, responseString, "获取可提现订单失败!");

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    if (proDialog != null) {
                        proDialog.dismiss();
                        proDialog = null;
                    }

                    MyApplication.getInstance().onFailureProduct(statusCode, context, errorResponse, "获取可提现订单失败!");

                }
            });
        } else {
            MsgToastUtil.MsgBox(this, "当前手机没有可用的网络连接！");
        }

    }

}
