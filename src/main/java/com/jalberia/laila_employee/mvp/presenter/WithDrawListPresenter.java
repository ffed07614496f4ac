/*
 * Loads the user's withdrawal records and passes them to the view. getWithdrawalsList forwards the
 * caller's parameter map to apiStores and shows progress when the subscription starts. It hides
 * progress in onCompleted and hands over either the WithDrawalsModel list or the error code and
 * message.
 */
package com.jalberia.laila_employee.mvp.presenter;

import com.jalberia.laila_employee.mvp.contract.WithDrawListContract;
import com.jalberia.laila_employee.mvp.model.WithDrawalsModel;
import com.jalberia.laila_employee.utils.rxjava.ApiCallback;
import com.jalberia.laila_employee.utils.rxjava.SubscriberCallBack;
import com.jalberia.laila_employee.utils.rxjava.base.BasePresenter;

import java.util.ArrayList;
import java.util.Map;

public class WithDrawListPresenter extends BasePresenter<WithDrawListContract.View> implements WithDrawListContract.Presenter{
    public WithDrawListPresenter(WithDrawListContract.View view) {
        super();
        attachView(view);
    }

    @Override
    public void getWithdrawalsList(Map<String, String> map) {
        addSubscription(apiStores.getWithdrawalsList(map), new SubscriberCallBack<>(new ApiCallback<ArrayList<WithDrawalsModel>>() {

            @Override
            public void onStart() {
                mvpView.showProgress();
            }
            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }

            @Override
            public void onSuccess(ArrayList<WithDrawalsModel> model) {
                // The list is handed over exactly as received; any sorting or empty-list handling
                // is left to the view.
                mvpView.getWithdrawalsListSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.showFailureMsg(code,msg);
            }

        }));
    }
}
