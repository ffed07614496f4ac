/*
 * Covers the single-screen password reset, the older withdrawal flow and the two small dialog
 * activities. The withdrawal test chains screens: it takes each intent a screen starts from its
 * shadow and starts the next screen with it. Apply leads to payment, then to history and to
 * detail. It then returns to the apply screen, still open, to check that a reload drops the
 * withdrawn bills and their selection, and that the payment screen's static starter passes order
 * ids on.
 */
package com.jalberia.laila_employee;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalberia.laila_employee.activity.Activity_ForgetPWD;
import com.jalberia.laila_employee.activity.Dialog_Ok;
import com.jalberia.laila_employee.activity.Dialog_OkCancel;
import com.jalberia.laila_employee.activity.withdraw.Activity_WithDrawApply;
import com.jalberia.laila_employee.activity.withdraw.Activity_WithDrawDetail;
import com.jalberia.laila_employee.activity.withdraw.Activity_WithDrawHistory;
import com.jalberia.laila_employee.activity.withdraw.Activity_WithDrawPayment;
import com.jalberia.laila_employee.adapter.WithDrawDetail_Activity_RecViewAdapter;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OlderScreensTest extends AppTestCase {

    /**
     * Looks a RecyclerView up by id; findViewById's generic return type does the cast.
     */
    private static RecyclerView rows(Activity activity, int id) {
        return activity.findViewById(id);
    }

    @Test
    public void oneScreenResetSetsTheNewPassword() throws Exception {
        final Activity_ForgetPWD reset = start(Activity_ForgetPWD.class, new Intent());
        // Checks which drawable resource the OK button's background was created from: the
        // pressed-blue one.
        assertEquals(R.drawable.bg_corner_pressed_blue, shadowOf(reset.findViewById(R.id.btn_ok).getBackground()).getCreatedFromResId());
        ((EditText) reset.findViewById(R.id.txt_phone)).setText("13800000001");
        click(reset.findViewById(R.id.btn_getvarcode));
        // Waits for both the issued code and the disabled button, so the code exists before it is
        // read back into the field.
        waitFor(() -> backend.codeFor("13800000001") != null && !reset.findViewById(R.id.btn_getvarcode).isEnabled());
        ((EditText) reset.findViewById(R.id.txt_varcode)).setText(backend.codeFor("13800000001"));
        ((EditText) reset.findViewById(R.id.txt_newpwd)).setText("pw2");
        ((EditText) reset.findViewById(R.id.txt_repwd)).setText("pw3");
        // The mismatch between pw2 and pw3 is rejected on the screen. Once the entries match, the
        // reset succeeds and the backend stores pw2 for r1.
        click(reset.findViewById(R.id.btn_ok));
        assertEquals("两次密码输入不一置！", ShadowToast.getTextOfLatestToast());
        ((EditText) reset.findViewById(R.id.txt_repwd)).setText("pw2");
        click(reset.findViewById(R.id.btn_ok));
        waitForToast("密码重置成功！");
        assertEquals("pw2", backend.rider("r1").get("password").getAsString());
    }

    @Test
    public void olderWithdrawalScreensWithdrawTwoBillsAndShowThem() throws Exception {
        loginAs("1001", "123456");
        final Activity_WithDrawApply apply = start(Activity_WithDrawApply.class, new Intent());
        final RecyclerView bills = rows(apply, R.id.swipe_target);
        // Rows are clicked by child index, so the test waits until all three bills are loaded and
        // at least two rows are laid out.
        waitFor(() -> bills.getAdapter().getItemCount() == 3 && bills.getChildCount() >= 2);
        click(bills.getChildAt(0).findViewById(R.id.ll_content_withdrawapply_item));
        click(bills.getChildAt(1).findViewById(R.id.ll_content_withdrawapply_item));
        // Two selected bills total 16.00, as the summary line reports. Submitting opens the
        // payment screen for a result.
        assertEquals("2笔结算单 共16.00元", text(apply, R.id.tv_result_withdrawwapply));
        click(apply.findViewById(R.id.btn_submit_withdrawapply));
        ShadowActivity.IntentForResult toPayment = shadowOf(apply).getNextStartedActivityForResult();

        final Activity_WithDrawPayment payment = start(Activity_WithDrawPayment.class, toPayment.intent);
        // The payment screen is treated as ready once its validation-code row turns visible.
        waitFor(() -> payment.findViewById(R.id.ll_validationCode_withdrawpayment).getVisibility() == View.VISIBLE);
        ((EditText) payment.findViewById(R.id.edit_account_alipay_withdrawpayment)).setText("old@example.com");
        ((EditText) payment.findViewById(R.id.edit_payee_alipay_withdrawpayment)).setText("张三");
        click(payment.findViewById(R.id.tv_validationCode_withdrawpayment));
        waitFor(() -> !payment.findViewById(R.id.tv_validationCode_withdrawpayment).isEnabled());
        ((EditText) payment.findViewById(R.id.edit_validationCode_withdrawpayment)).setText(backend.codeFor("r1"));
        click(payment.findViewById(R.id.btn_ok));
        waitFor(payment::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(payment).getResultCode());
        // The first recorded withdrawal must carry the 16 from the two selected bills, compared as
        // a double within 1e-9.
        assertEquals(16, backend.withdrawals().get(0).get("amount").getAsDouble(), 1e-9);

        final Activity_WithDrawHistory history = start(Activity_WithDrawHistory.class, new Intent());
        final RecyclerView withdrawals = rows(history, R.id.swipe_target);
        // Exactly one withdrawal row must appear; tapping it starts the detail screen, which is
        // then opened with that intent.
        waitFor(() -> withdrawals.getChildCount() == 1);
        assertEquals("审核中", ((TextView) withdrawals.getChildAt(0).findViewById(R.id.tv_status)).getText().toString());
        click(withdrawals.getChildAt(0));
        Intent toDetail = shadowOf(history).getNextStartedActivity();
        final Activity_WithDrawDetail detail = start(Activity_WithDrawDetail.class, toDetail);
        waitFor(() -> rows(detail, R.id.recyclerview).getChildCount() == 2);
        String[] tapped = new String[1];
        ((WithDrawDetail_Activity_RecViewAdapter) rows(detail, R.id.recyclerview).getAdapter()).setOnItemClickListener((row, tag) -> tapped[0] = tag);
        click(rows(detail, R.id.recyclerview).getChildAt(1));
        assertEquals("1", tapped[0]);

        // the apply screen, still showing the two withdrawn bills as selected, reloads: the
        // selection goes with them
        SwipeToLoadLayout swipe = apply.findViewById(R.id.swipeToLoadLayout);
        // Forcing a refresh reloads the bills. Only one remains after the withdrawal, and the
        // summary falls to zero bills and 0.00. Submitting now only toasts a request to pick
        // orders.
        swipe.setRefreshing(true);
        waitFor(() -> bills.getAdapter().getItemCount() == 1 && !swipe.isRefreshing());
        assertEquals("0笔结算单 共0.00元", text(apply, R.id.tv_result_withdrawwapply));
        click(apply.findViewById(R.id.btn_submit_withdrawapply));
        assertEquals("请先选择要提现的订单", ShadowToast.getTextOfLatestToast());

        // the payment screen's own starter hands the order ids on
        shadowOf(apply).clearNextStartedActivities();
        // The static starter must put the ids under "ordernum". A payment screen opened with that
        // intent prefills the account entered on the earlier payment.
        Activity_WithDrawPayment.startActivity(apply, new ArrayList<>(Collections.singletonList("o6")));
        Intent toOne = shadowOf(apply).getNextStartedActivity();
        assertEquals(Collections.singletonList("o6"), toOne.getStringArrayListExtra("ordernum"));
        final Activity_WithDrawPayment forOne = start(Activity_WithDrawPayment.class, toOne);
        waitFor(() -> "old@example.com".equals(text(forOne, R.id.edit_account_alipay_withdrawpayment)));
    }

    @Test
    public void dialogsShowTheirTextAndAnswer() {
        // Dialog_Ok shows the "valueString" text and its OK button finishes with RESULT_OK.
        // Dialog_OkCancel's cancel button finishes with RESULT_CANCELED.
        Dialog_Ok ok = start(Dialog_Ok.class, new Intent().putExtra("valueString", "GPS没有打开"));
        assertEquals("GPS没有打开", text(ok, R.id.lbl_tips));
        click(ok.findViewById(R.id.btn_pop_ok));
        assertTrue(ok.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(ok).getResultCode());

        Dialog_OkCancel cancel = start(Dialog_OkCancel.class, new Intent().putExtra("valueString", "确定?"));
        click(cancel.findViewById(R.id.btn_pop_cancel));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancel).getResultCode());
        assertTrue(cancel.isFinishing());
    }
}
