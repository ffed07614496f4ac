package com.jalberia.laila_employee;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalberia.laila_employee.activity.Activity_WithDrawApply;
import com.jalberia.laila_employee.activity.Activity_WithDrawDetail;
import com.jalberia.laila_employee.activity.Activity_WithDrawList;
import com.jalberia.laila_employee.activity.Activity_WithDrawPayment;
import com.jalberia.pulltorefreshview.PullToRefreshView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class WithdrawTest extends AppTestCase {

    private Activity_WithDrawPayment payment(String... ids) throws Exception {
        Intent intent = new Intent().putStringArrayListExtra("ordernum", new ArrayList<>(Arrays.asList(ids)));
        final Activity_WithDrawPayment payment = Robolectric.buildActivity(Activity_WithDrawPayment.class, intent).setup().get();
        waitFor(() -> payment.findViewById(R.id.txt_account).isEnabled());
        assertEquals("尚未设置提现账户", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // edit mode starts on Alipay: no bank-name row
        assertEquals(View.GONE, payment.findViewById(R.id.layout_bankname).getVisibility());
        assertEquals("支付宝账号", ((EditText) payment.findViewById(R.id.txt_account)).getHint().toString());
        ((EditText) payment.findViewById(R.id.txt_account)).setText("rider@example.com");
        ((EditText) payment.findViewById(R.id.txt_name)).setText("张三");
        click(payment.findViewById(R.id.btn_getvarcode));
        waitForToast("验证码已经发送至你的手机");
        return payment;
    }

    @Test
    public void twoBillsAreWithdrawnToANewAlipayAccountAndListed() throws Exception {
        loginAs("1001", "123456");
        final Activity_WithDrawApply apply = start(Activity_WithDrawApply.class, new Intent());
        final ListView bills = apply.findViewById(R.id.list);
        waitFor(() -> bills.getAdapter().getCount() == 3);
        assertEquals("3", text(apply, R.id.tv_totalcount));
        click(apply.findViewById(R.id.btn_submit));
        assertEquals("请先选择要提现的订单", ShadowToast.getTextOfLatestToast());
        shadowOf(bills).performItemClick(0);
        shadowOf(bills).performItemClick(1);
        assertEquals("2笔结算单 共16元", text(apply, R.id.tv_result));
        click(apply.findViewById(R.id.btn_submit));
        ShadowActivity.IntentForResult toPayment = shadowOf(apply).getNextStartedActivityForResult();
        assertEquals(Arrays.asList("o4", "o5"), toPayment.intent.getStringArrayListExtra("ordernum"));

        final Activity_WithDrawPayment payment = payment("o4", "o5");
        ((EditText) payment.findViewById(R.id.txt_varcode)).setText(backend.codeFor("r1"));
        click(payment.findViewById(R.id.btn_ok));
        waitFor(payment::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(payment).getResultCode());
        JsonObject withdrawal = backend.withdrawals().get(0);
        assertEquals(16, withdrawal.get("amount").getAsDouble(), 1e-9);
        assertEquals("rider@example.com", withdrawal.get("account").getAsString());

        shadowOf(apply).receiveResult(toPayment.intent, Activity.RESULT_OK, null);
        assertEquals("提现申请提交成功", ShadowToast.getTextOfLatestToast());
        waitFor(() -> bills.getAdapter().getCount() == 1);
        assertEquals("0笔结算单 共0元", text(apply, R.id.tv_result));

        click(apply.findViewById(R.id.btn_history));
        assertEquals(Activity_WithDrawList.class.getName(), shadowOf(apply).getNextStartedActivity().getComponent().getClassName());
        final Activity_WithDrawList history = start(Activity_WithDrawList.class, new Intent());
        final ListView withdrawals = history.findViewById(R.id.list);
        waitFor(() -> withdrawals.getAdapter().getCount() == 1);
        TextView status = withdrawals.getAdapter().getView(0, null, withdrawals).findViewById(R.id.tv_status);
        assertEquals("审核中", status.getText().toString());
        shadowOf(withdrawals).performItemClick(0);
        Intent toDetail = shadowOf(history).getNextStartedActivity();
        final Activity_WithDrawDetail detail = start(Activity_WithDrawDetail.class, toDetail);
        final ListView detailBills = detail.findViewById(R.id.list);
        waitFor(() -> detailBills.getAdapter().getCount() == 2);

        // the saved account is shown read-only the next time
        final Activity_WithDrawPayment again = start(Activity_WithDrawPayment.class, new Intent().putStringArrayListExtra("ordernum", new ArrayList<>(Arrays.asList("o6"))));
        waitFor(() -> "rider@example.com".equals(text(again, R.id.txt_account)));
        assertFalse(again.findViewById(R.id.txt_account).isEnabled());

        // a pull-down on the bills that fails ends
        PullToRefreshView pull = apply.findViewById(R.id.main_pull_refresh_view);
        backend.stop();
        pull.headerRefreshing();
        waitFor(() -> pull.getChildAt(0).getVisibility() == View.GONE);
    }

    @Test
    public void aWrongCodeSavesNothing() throws Exception {
        loginAs("1001", "123456");
        Activity_WithDrawPayment payment = payment("o6");
        click(payment.findViewById(R.id.btn_ok));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        ((EditText) payment.findViewById(R.id.txt_varcode)).setText("x");
        click(payment.findViewById(R.id.btn_ok));
        waitForToast("验证码错误");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(payment.isFinishing());
        assertEquals(0, backend.withdrawals().size());
    }
}
