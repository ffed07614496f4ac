package com.jalberia.laila_employee.widget;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on a "get code" button: "N秒后再发" and disabled while running, finishText and
 * enabled again at the end.
 */
public class MyCountDownTimer extends CountDownTimer {
    private TextView view;
    private String finishText;

    public MyCountDownTimer(long millisInFuture, long countDownInterval, TextView view, String finishText) {
        super(millisInFuture, countDownInterval);
        this.view = view;
        this.finishText = finishText;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        view.setEnabled(false);
        view.setText((millisUntilFinished + 999) / 1000 + "秒后再发");
    }

    @Override
    public void onFinish() {
        view.setText(finishText);
        view.setEnabled(true);
    }
}
