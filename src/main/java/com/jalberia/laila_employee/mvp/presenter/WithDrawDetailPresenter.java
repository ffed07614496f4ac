/*
 * Loads the bills that belong to one withdrawal and passes them to the view. getWithdrawalsDetail
 * sends the withdrawal id and the caller's parameter map to apiStores. It shows progress when the
 * subscription starts and hides it in onCompleted, then delivers the BillModel list or the error
 * code and message.
 */
package com.jalberia.laila_employee.mvp.presenter;

import com.jalberia.laila_employee.mvp.contract.WithDrawDetailContract;
import com.jalberia.laila_employee.mvp.model.BillModel;
import com.jalberia.laila_employee.utils.rxjava.ApiCallback;
import com.jalberia.laila_employee.utils.rxjava.SubscriberCallBack;
import com.jalberia.laila_employee.utils.rxjava.base.BasePresenter;

import java.util.ArrayList;
import java.util.Map;

public class WithDrawDetailPresenter extends BasePresenter<WithDrawDetailContract.View> implements WithDrawDetailContract.Presenter{

    public WithDrawDetailPresenter(WithDrawDetailContract.View view) {
        super();
        attachView(view);
    }
    @Override
    public void getWithdrawalsDetail(String id, Map<String, String> map) {
        // The id travels as its own argument beside the map, and the result is a list of BillModel
        // entries, not a single record.
        addSubscription(apiStores.getWithdrawalsDetail(id,map), new SubscriberCallBack<>(new ApiCallback<ArrayList<BillModel>>() {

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
                mvpView.getWithdrawalsDetailSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.showFailureMsg(code,msg);
            }

        }));
    }
}
