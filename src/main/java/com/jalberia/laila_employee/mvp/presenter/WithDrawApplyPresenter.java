/*
 * Loads the list of bills that can be chosen for a withdrawal and hands it to the view.
 * getCanWithdrawalOrders passes the caller's map to apiStores and shows progress when the
 * subscription starts. It hides progress in onCompleted and delivers either the BillModel list or
 * the error code and message.
 */
package com.jalberia.laila_employee.mvp.presenter;

import com.jalberia.laila_employee.mvp.contract.WithDrawApplyContract;
import com.jalberia.laila_employee.mvp.model.BillModel;
import com.jalberia.laila_employee.utils.rxjava.ApiCallback;
import com.jalberia.laila_employee.utils.rxjava.SubscriberCallBack;
import com.jalberia.laila_employee.utils.rxjava.base.BasePresenter;

import java.util.ArrayList;
import java.util.Map;

public class WithDrawApplyPresenter extends BasePresenter<WithDrawApplyContract.View> implements WithDrawApplyContract.Presenter{
    /**
     * The view is attached before any request is made, because every callback reports through
     * mvpView.
     */
    public WithDrawApplyPresenter(WithDrawApplyContract.View view) {
        super();
        attachView(view);
    }

    @Override
    public void getCanWithdrawalOrders(Map<String, String> map) {
        addSubscription(apiStores.getCanWithdrawalOrders(map), new SubscriberCallBack<>(new ApiCallback<ArrayList<BillModel>>() {

            @Override
            public void onStart() {
                  mvpView.showProgress();
            }
            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }

            @Override
            public void onSuccess(ArrayList<BillModel> model) {
                mvpView.getCanWithdrawalOrdersSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failure only reports the error; progress is cleared solely by onCompleted.
                mvpView.showFailureMsg(code,msg);
            }

        }));

    }
}
