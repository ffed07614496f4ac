/*
 * Sends one getForgotVarCode request through apiStores, registered with addSubscription, and
 * reports back to the view attached in the constructor. onStart shows progress and onCompleted
 * hides it. The unparsed ResponseBody goes to getForgotVarCodeSuccess, and a failure's code and
 * message go to showFailureMsg.
 */
package com.jalberia.laila_employee.mvp.presenter;

import com.jalberia.laila_employee.mvp.contract.ForgetPwdStep1Contract;
import com.jalberia.laila_employee.utils.rxjava.ApiCallback;
import com.jalberia.laila_employee.utils.rxjava.SubscriberCallBack;
import com.jalberia.laila_employee.utils.rxjava.base.BasePresenter;

import java.util.Map;

import okhttp3.ResponseBody;

public class ForgetPwdStep1Presenter extends BasePresenter<ForgetPwdStep1Contract.View>
        implements ForgetPwdStep1Contract.Presenter {

    public ForgetPwdStep1Presenter(ForgetPwdStep1Contract.View mView){
        attachView(mView);
    }

    /**
     * params is forwarded untouched: this presenter adds no fields and makes no checks, so
     * anything the request needs must already be in the map.
     */
    @Override
    public void getForgotVarCode(Map<String, String> params) {
        addSubscription(apiStores.getForgotVarCode(params)
                , new SubscriberCallBack<>(new ApiCallback<ResponseBody>() {
                    @Override
                    public void onStart() {
                        mvpView.showProgress();
                    }

                    @Override
                    public void onSuccess(ResponseBody model) {
                        mvpView.getForgotVarCodeSuccess(model);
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
