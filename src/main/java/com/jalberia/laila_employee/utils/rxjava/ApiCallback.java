package com.jalberia.laila_employee.utils.rxjava;

/**
 * What a request reports: onStart before it goes out, then onSuccess or onFailure, and
 * onCompleted last.
 */
public interface ApiCallback<T> {
    void onStart();

    void onSuccess(T model);

    /**
     * code is the HTTP status, or 0 when no answer came; msg is the server's message.
     */
    void onFailure(int code, String msg);

    void onCompleted();
}
