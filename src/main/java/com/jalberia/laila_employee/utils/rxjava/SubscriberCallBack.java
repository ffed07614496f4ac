package com.jalberia.laila_employee.utils.rxjava;

import org.json.JSONObject;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * Hands an Rx subscription's events to an ApiCallback. An HTTP error gives its status and the
 * "message" of its body; any other error gives 0 and a network message. A failure ends the
 * request as a success does, with onCompleted.
 */
public class SubscriberCallBack<T> extends Subscriber<T> {
    private ApiCallback<T> apiCallback;

    public SubscriberCallBack(ApiCallback<T> apiCallback) {
        this.apiCallback = apiCallback;
    }

    @Override
    public void onStart() {
        apiCallback.onStart();
    }

    @Override
    public void onNext(T t) {
        apiCallback.onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            String msg = httpException.message();
            try {
                msg = new JSONObject(httpException.response().errorBody().string()).optString("message", msg);
            } catch (Exception ignored) {
                // not a JSON body: the status text stays
            }
            apiCallback.onFailure(httpException.code(), msg);
        } else {
            apiCallback.onFailure(0, "网络连接失败，请检查网络");
        }
        apiCallback.onCompleted();
    }

    @Override
    public void onCompleted() {
        apiCallback.onCompleted();
    }
}
