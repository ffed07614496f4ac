/*
 * Drives the withdrawal payment screen through four requests: reading the saved withdrawal
 * account, saving it, requesting a verification code and submitting the withdrawal. Each method
 * passes the caller's map to the matching apiStores call. It shows progress when the subscription
 * starts and hides it in onCompleted. On success the view gets the result through a matching
 * method. The three write requests return an undecoded okhttp ResponseBody, which the view must
 * read itself.
 */
package com.jalberia.laila_employee.mvp.presenter;

import com.jalberia.laila_employee.mvp.contract.WithDrawPaymentContract;
import com.jalberia.laila_employee.mvp.model.WithDrawPayMentModel;
import com.jalberia.laila_employee.utils.rxjava.ApiCallback;
import com.jalberia.laila_employee.utils.rxjava.SubscriberCallBack;
import com.jalberia.laila_employee.utils.rxjava.base.BasePresenter;

import java.util.Map;

import okhttp3.ResponseBody;

public class WithDrawPaymentPresenter extends BasePresenter<WithDrawPaymentContract.View> implements WithDrawPaymentContract.Presenter{
    public WithDrawPaymentPresenter(WithDrawPaymentContract.View view) {
        super();
        attachView(view);
    }

    @Override
    public void getWithdrawalAccount(Map<String, String> map) {
        // Only this request decodes its reply into a model, WithDrawPayMentModel; the other three
        // hand the raw body on.
        addSubscription(apiStores.getWithdrawalAccount(map), new SubscriberCallBack<>(new ApiCallback<WithDrawPayMentModel>() {

            @Override
            public void onStart() {
                mvpView.showProgress();
            }
            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }

            @Override
            public void onSuccess(WithDrawPayMentModel model) {
                mvpView.getWithdrawalAccountSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failures here go to getWithdrawalAccountFailure instead of the shared
                // showFailureMsg, so the view can react to a failed account lookup separately.
                mvpView.getWithdrawalAccountFailure(code,msg);
            }

        }));
    }

    @Override
    public void saveWithdrawalAccount(Map<String, String> map) {
        // The saved account data comes entirely from the caller's map; nothing is checked or added
        // here before sending.
        addSubscription(apiStores.saveWithdrawalAccount(map), new SubscriberCallBack<>(new ApiCallback<ResponseBody>() {

            @Override
            public void onStart() {
                mvpView.showProgress();
            }
            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }

            @Override
            public void onSuccess(ResponseBody model) {
                mvpView.saveWithdrawalAccountSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.showFailureMsg(code,msg);
            }

        }));
    }

    @Override
    public void getVarCode(Map<String, String> map) {
        // The verification-code response is passed through as a ResponseBody, so reading its
        // content is the view's job.
        addSubscription(apiStores.getVarCode(map), new SubscriberCallBack<>(new ApiCallback<ResponseBody>() {

            @Override
            public void onStart() {
                mvpView.showProgress();
            }
            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }

            @Override
            public void onSuccess(ResponseBody model) {
                mvpView.getVarCodeSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.showFailureMsg(code,msg);
            }

        }));
    }

    @Override
    public void doWithdrawals(Map<String, String> map) {
        // The withdrawal is submitted with the caller's map as is, and the view receives the raw
        // response body in doWithdrawalsSuccess.
        addSubscription(apiStores.doWithdrawals(map), new SubscriberCallBack<>(new ApiCallback<ResponseBody>() {

            @Override
            public void onStart() {
                mvpView.showProgress();
            }
            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }

            @Override
            public void onSuccess(ResponseBody model) {
                mvpView.doWithdrawalsSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.showFailureMsg(code,msg);
            }

        }));
    }
}
