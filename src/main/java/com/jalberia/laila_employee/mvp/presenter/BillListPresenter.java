/*
 * Loads a bill list and runs actions on single bills for the view attached in the constructor.
 * Both methods pass an apiStores request and an ApiCallback wrapped in SubscriberCallBack to
 * addSubscription. The callbacks send the typed result to the view's success method, send errors
 * to showFailureMsg with their code and message, and call showProgress or hideProgress.
 */
package com.jalberia.laila_employee.mvp.presenter;

import com.jalberia.laila_employee.mvp.contract.BillListContract;
import com.jalberia.laila_employee.mvp.model.BillModel;
import com.jalberia.laila_employee.utils.rxjava.ApiCallback;
import com.jalberia.laila_employee.utils.rxjava.SubscriberCallBack;
import com.jalberia.laila_employee.utils.rxjava.base.BasePresenter;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.ResponseBody;

public class BillListPresenter extends BasePresenter<BillListContract.View>
        implements BillListContract.Presenter {

    public BillListPresenter(BillListContract.View mView){
        attachView(mView);
    }

    /**
     * Starts without showing progress but hides it in onCompleted. The whole ArrayList of
     * BillModel is passed to getOrdersSuccess in one call.
     */
    @Override
    public void getOrders(Map<String, String> params) {
        addSubscription(apiStores.getOrders(params)
                , new SubscriberCallBack<>(new ApiCallback<ArrayList<BillModel>>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(ArrayList<BillModel> models) {
                        mvpView.getOrdersSuccess(models);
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
     * Sends the same apiStores.actionOrders request as BillDetailPresenter and passes the id
     * through unchanged. Unlike there, onCompleted here hides the progress that onStart shows.
     */
    @Override
    public void actionOrders(String id, Map<String, String> params) {
        addSubscription(apiStores.actionOrders(id,params)
                , new SubscriberCallBack<>(new ApiCallback<ResponseBody>() {
                    @Override
                    public void onStart() {
                        mvpView.showProgress();
                    }

                    @Override
                    public void onSuccess(ResponseBody model) {
                        mvpView.actionOrdersSuccess(model);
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
