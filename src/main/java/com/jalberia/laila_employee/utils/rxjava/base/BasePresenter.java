package com.jalberia.laila_employee.utils.rxjava.base;

import com.jalberia.laila_employee.utils.rxjava.ApiStores;
import com.jalberia.laila_employee.utils.rxjava.AppClient;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Requests run on the io scheduler and report on the main thread. detachView drops the
 * subscriptions that are still running, so their views hear nothing more; a request made after it
 * still goes out, and its answer is dropped.
 */
public class BasePresenter<V> {
    public V mvpView;
    protected ApiStores apiStores;
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    public void attachView(V mvpView) {
        this.mvpView = mvpView;
        apiStores = AppClient.retrofit().create(ApiStores.class);
    }

    public void detachView() {
        mCompositeSubscription.unsubscribe();
    }

    public <T> void addSubscription(Observable<T> observable, Subscriber<T> subscriber) {
        if (mCompositeSubscription.isUnsubscribed()) {
            observable.subscribeOn(Schedulers.io()).onErrorResumeNext(Observable.<T>empty()).subscribe();
            return;
        }
        mCompositeSubscription.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }
}
