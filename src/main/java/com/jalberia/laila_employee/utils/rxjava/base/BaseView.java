/*
 * Callbacks that a presenter calls on its view: progress on and off, and a failure with its status
 * code and message.
 */
package com.jalberia.laila_employee.utils.rxjava.base;

public interface BaseView {
    void showProgress();

    void hideProgress();

    void showFailureMsg(int code, String msg);
}
