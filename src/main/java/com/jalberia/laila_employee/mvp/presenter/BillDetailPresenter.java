/*
 * Sends bill detail requests and reports the results to the view. Each method passes one apiStores
 * request and an ApiCallback wrapped in SubscriberCallBack to addSubscription, and the callback
 * forwards the outcome to the attached view. Results go to the view's typed success method, and
 * any failure arrives at showFailureMsg as a code and a message. The constructor attaches the
 * view, and the callbacks write to mvpView.
 */
package com.jalberia.laila_employee.mvp.presenter;

import com.jalberia.laila_employee.mvp.contract.BillDetailContract;
import com.jalberia.laila_employee.mvp.model.BillModel;
import com.jalberia.laila_employee.utils.rxjava.ApiCallback;
import com.jalberia.laila_employee.utils.rxjava.SubscriberCallBack;
import com.jalberia.laila_employee.utils.rxjava.base.BasePresenter;

import java.util.Map;

import okhttp3.ResponseBody;

public class BillDetailPresenter extends BasePresenter<BillDetailContract.View>
        implements BillDetailContract.Presenter {

    public BillDetailPresenter(BillDetailContract.View mView){
        attachView(mView);
    }

    /**
     * onStart leaves the progress indicator alone, while onCompleted hides it. The parsed
     * BillModel goes to getOrderDetailSuccess.
     */
    @Override
    public void getOrderDetail(String id, Map<String, String> params) {
        addSubscription(apiStores.getOrderDetail(id,params)
                , new SubscriberCallBack<>(new ApiCallback<BillModel>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(BillModel model) {
                        mvpView.getOrderDetailSuccess(model);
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
     * Shows progress as soon as the request starts, but nothing in this callback hides it. The raw
     * ResponseBody is handed to the view unparsed.
     */
    @Override
    public void actionOrders(String id, Map<String, String> params) {
        addSubscription(apiStores.actionOrders(id,params),
                new SubscriberCallBack<>(new ApiCallback<ResponseBody>() {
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

                    }

                }));
    }
}
