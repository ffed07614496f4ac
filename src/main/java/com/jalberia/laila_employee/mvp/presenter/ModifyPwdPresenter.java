/*
 * Sends one modifyPwd request through apiStores, registered with addSubscription, for the view
 * attached in the constructor. Progress is shown in onStart and hidden in onCompleted. The
 * unparsed ResponseBody goes to modifyPwdSuccess, and a failure's code and message go to
 * showFailureMsg.
 */
package com.jalberia.laila_employee.mvp.presenter;

import com.jalberia.laila_employee.mvp.contract.ModifyPwdContract;
import com.jalberia.laila_employee.utils.rxjava.ApiCallback;
import com.jalberia.laila_employee.utils.rxjava.SubscriberCallBack;
import com.jalberia.laila_employee.utils.rxjava.base.BasePresenter;

import java.util.Map;

import okhttp3.ResponseBody;

public class ModifyPwdPresenter extends BasePresenter<ModifyPwdContract.View>
        implements ModifyPwdContract.Presenter {

    public ModifyPwdPresenter(ModifyPwdContract.View mView){
        attachView(mView);
    }

    /**
     * params reaches apiStores exactly as the view built it: this method adds no fields and makes
     * no checks of its own.
     */
    @Override
    public void modifyPwd(Map<String, String> params) {
        addSubscription(apiStores.modifyPwd(params)
                , new SubscriberCallBack<>(new ApiCallback<ResponseBody>() {
                    @Override
                    public void onStart() {
                        mvpView.showProgress();
                    }

                    @Override
                    public void onSuccess(ResponseBody model) {
                        mvpView.modifyPwdSuccess(model);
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
