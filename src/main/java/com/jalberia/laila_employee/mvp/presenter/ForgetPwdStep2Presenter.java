/*
 * Sends one forgetPwd request through apiStores, registered with addSubscription, for the view
 * attached in the constructor. It uses the same progress pattern as ForgetPwdStep1Presenter,
 * showing progress in onStart and hiding it in onCompleted. It forwards either the unparsed
 * ResponseBody or the failure's code and message to the view.
 */
package com.jalberia.laila_employee.mvp.presenter;

import com.jalberia.laila_employee.mvp.contract.ForgetPwdStep2Contract;
import com.jalberia.laila_employee.utils.rxjava.ApiCallback;
import com.jalberia.laila_employee.utils.rxjava.SubscriberCallBack;
import com.jalberia.laila_employee.utils.rxjava.base.BasePresenter;

import java.util.Map;

import okhttp3.ResponseBody;

public class ForgetPwdStep2Presenter extends BasePresenter<ForgetPwdStep2Contract.View>
        implements ForgetPwdStep2Contract.Presenter {

    public ForgetPwdStep2Presenter(ForgetPwdStep2Contract.View mView){
        attachView(mView);
    }

    /**
     * No validation happens here: the map goes to apiStores as given, so the view must fill it
     * before calling.
     */
    @Override
    public void forgetPwd(Map<String, String> params) {
        addSubscription(apiStores.forgetPwd(params)
                , new SubscriberCallBack<>(new ApiCallback<ResponseBody>() {
                    @Override
                    public void onStart() {
                        mvpView.showProgress();
                    }

                    @Override
                    public void onSuccess(ResponseBody model) {
                        mvpView.forgetPwdSuccess(model);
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
