/*
 * Fetches suggestion strings and submits feedback for the view attached in the constructor. Each
 * method passes an apiStores request and an ApiCallback wrapped in SubscriberCallBack to
 * addSubscription. Both methods follow the same progress pattern: showProgress in onStart and
 * hideProgress in onCompleted. Success results, and the code and message of any failure, are
 * forwarded to the view.
 */
package com.jalberia.laila_employee.mvp.presenter;

import com.jalberia.laila_employee.mvp.contract.FeedBackContract;
import com.jalberia.laila_employee.utils.rxjava.ApiCallback;
import com.jalberia.laila_employee.utils.rxjava.SubscriberCallBack;
import com.jalberia.laila_employee.utils.rxjava.base.BasePresenter;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.ResponseBody;

public class FeedBackPresenter extends BasePresenter<FeedBackContract.View>
        implements FeedBackContract.Presenter {

    public FeedBackPresenter(FeedBackContract.View mView){
        attachView(mView);
    }

    /**
     * The reply is parsed as an ArrayList of String and handed unchanged to getSuggestionsSuccess.
     */
    @Override
    public void getSuggestions(Map<String, String> params) {
        addSubscription(apiStores.getSuggestions(params)
                , new SubscriberCallBack<>(new ApiCallback<ArrayList<String>>() {
                    @Override
                    public void onStart() {
                        mvpView.showProgress();
                    }

                    @Override
                    public void onSuccess(ArrayList<String> model) {
                        mvpView.getSuggestionsSuccess(model);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.showFailureMsg(code, msg);
                    }

                    @Override
                    public void onCompleted() {
                        mvpView.hideProgress();
                    }
                }));
    }

    /**
     * Sends feedback under the given id with params. The ResponseBody reaches
     * submitFeedbackSuccess without parsing, so reading its content is left to the view.
     */
    @Override
    public void submitFeedback(String id, Map<String, String> params) {
        addSubscription(apiStores.submitFeedback(id,params)
                , new SubscriberCallBack<>(new ApiCallback<ResponseBody>() {
                    @Override
                    public void onStart() {
                        mvpView.showProgress();
                    }

                    @Override
                    public void onSuccess(ResponseBody model) {
                        mvpView.submitFeedbackSuccess(model);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.showFailureMsg(code, msg);
                    }

                    @Override
                    public void onCompleted() {
                        mvpView.hideProgress();
                    }
                }));
    }
}
