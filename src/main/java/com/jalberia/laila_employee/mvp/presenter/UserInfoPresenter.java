/*
 * Fetches the balance, performance and order-list (BillModel) data for the user screen and
 * forwards each result to the attached view. Each method passes the caller's parameter map to the
 * matching apiStores call and registers it with addSubscription, wrapped in an ApiCallback. On
 * success the decoded model goes to a view method named after the request; on failure the error
 * code and message go to showFailureMsg. None of the three requests shows progress itself.
 */
package com.jalberia.laila_employee.mvp.presenter;

import com.jalberia.laila_employee.mvp.contract.UserInfoContract;
import com.jalberia.laila_employee.mvp.model.BalanceModel;
import com.jalberia.laila_employee.mvp.model.BillModel;
import com.jalberia.laila_employee.mvp.model.PerformanceModel;
import com.jalberia.laila_employee.utils.rxjava.ApiCallback;
import com.jalberia.laila_employee.utils.rxjava.SubscriberCallBack;
import com.jalberia.laila_employee.utils.rxjava.base.BasePresenter;

import java.util.ArrayList;
import java.util.Map;

public class UserInfoPresenter extends BasePresenter<UserInfoContract.View> implements UserInfoContract.Presenter {

    /**
     * The view is attached at construction, so every callback below, which reports through
     * mvpView, has a view to call from the first request on.
     */
    public UserInfoPresenter(UserInfoContract.View view) {
        super();
        attachView(view);
    }


    @Override
    public void getBanance(Map<String, String> map) {
        // onStart and onCompleted are left empty here, so a successful balance request never
        // touches the progress indicator.
        addSubscription(apiStores.getBanance(map), new SubscriberCallBack<>(new ApiCallback<BalanceModel>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onSuccess(BalanceModel model) {
                mvpView.getBananceSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Progress is hidden only on the failure path of this request and of
                // getPerformance, so after a success the view must clear any indicator it showed
                // itself.
                mvpView.hideProgress();
                mvpView.showFailureMsg(code, msg);
            }

        }));
    }

    @Override
    public void getPerformance(Map<String, String> map) {
        addSubscription(apiStores.getPerformance(map), new SubscriberCallBack<>(new ApiCallback<PerformanceModel>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onSuccess(PerformanceModel model) {
                mvpView.getPerformanceSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideProgress();
                mvpView.showFailureMsg(code, msg);
            }

        }));
    }

    @Override
    public void getOrders(Map<String, String> map) {
        addSubscription(apiStores.getOrders(map), new SubscriberCallBack<>(new ApiCallback<ArrayList<BillModel>>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {
                // Unlike the other two requests, the order list hides progress in onCompleted
                // rather than in onFailure, so its failure handler below only reports the error.
                mvpView.hideProgress();
            }

            @Override
            public void onSuccess(ArrayList<BillModel> model) {
                mvpView.getOrdersSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.showFailureMsg(code, msg);
            }

        }));
    }
}
