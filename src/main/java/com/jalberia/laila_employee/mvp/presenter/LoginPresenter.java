/*
 * Runs two login requests for the view attached in the constructor: loginCode, whose reply is a
 * list of LoginCompanyModel, and login, whose reply is a LoginModel. Both go through apiStores and
 * addSubscription with a SubscriberCallBack-wrapped ApiCallback. They handle progress differently:
 * loginCode shows it at the start and hides it only on failure, while login never shows it but
 * hides it on completion.
 */
package com.jalberia.laila_employee.mvp.presenter;

import com.jalberia.laila_employee.mvp.contract.LoginContract;
import com.jalberia.laila_employee.mvp.model.LoginCompanyModel;
import com.jalberia.laila_employee.mvp.model.LoginModel;
import com.jalberia.laila_employee.utils.rxjava.ApiCallback;
import com.jalberia.laila_employee.utils.rxjava.SubscriberCallBack;
import com.jalberia.laila_employee.utils.rxjava.base.BasePresenter;

import java.util.ArrayList;
import java.util.Map;

public class LoginPresenter extends BasePresenter<LoginContract.View>
        implements LoginContract.Presenter {

    public LoginPresenter(LoginContract.View mView){
        attachView(mView);
    }

    /**
     * On failure the indicator is hidden before the error is reported. onCompleted is empty, so
     * after a success the indicator stays as it is while loginCodeSuccess runs.
     */
    @Override
    public void loginCode(Map<String, String> params) {
        addSubscription(apiStores.loginCode(params)
                , new SubscriberCallBack<>(new ApiCallback<ArrayList<LoginCompanyModel>>() {
                    @Override
                    public void onStart() {
                        mvpView.showProgress();
                    }

                    @Override
                    public void onSuccess(ArrayList<LoginCompanyModel> model) {
                        mvpView.loginCodeSuccess(model);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.hideProgress();
                        mvpView.showFailureMsg(code, msg);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * onStart shows nothing, yet onCompleted calls hideProgress, so an indicator left up by the
     * success path of loginCode can be cleared here. The LoginModel goes to loginSuccess.
     */
    @Override
    public void login(Map<String, String> params) {
        addSubscription(apiStores.login(params)
                , new SubscriberCallBack<>(new ApiCallback<LoginModel>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(LoginModel model) {
                        mvpView.loginSuccess(model);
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
