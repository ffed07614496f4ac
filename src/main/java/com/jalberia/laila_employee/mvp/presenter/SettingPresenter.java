/*
 * Sends one logout request through apiStores, registered with addSubscription, for the view
 * attached in the constructor. onStart shows progress and onCompleted hides it. The ResponseBody
 * reaches logoutSuccess unparsed, and a failure's code and message go to showFailureMsg.
 */
package com.jalberia.laila_employee.mvp.presenter;

import com.jalberia.laila_employee.mvp.contract.SettingContract;
import com.jalberia.laila_employee.utils.rxjava.ApiCallback;
import com.jalberia.laila_employee.utils.rxjava.SubscriberCallBack;
import com.jalberia.laila_employee.utils.rxjava.base.BasePresenter;

import java.util.Map;

import okhttp3.ResponseBody;

public class SettingPresenter extends BasePresenter<SettingContract.View>
        implements SettingContract.Presenter {

    public SettingPresenter(SettingContract.View mView){
        attachView(mView);
    }

    /**
     * This presenter only relays the server's reply and changes no local state itself, so any work
     * on the device after logout has to happen in the view's logoutSuccess.
     */
    @Override
    public void logout(Map<String, String> params) {
        addSubscription(apiStores.logout(params)
                , new SubscriberCallBack<>(new ApiCallback<ResponseBody>() {
                    @Override
                    public void onStart() {
                        mvpView.showProgress();
                    }

                    @Override
                    public void onSuccess(ResponseBody model) {
                        mvpView.logoutSuccess(model);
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
