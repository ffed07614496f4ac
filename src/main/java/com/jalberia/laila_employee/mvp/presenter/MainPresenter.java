/*
 * Sends five kinds of request: account lookup, device token registration, the id-keyed
 * deviceTokensBend call, status change and location upload. Each method passes one apiStores
 * request and an ApiCallback wrapped in SubscriberCallBack to addSubscription. The callback sends
 * the typed result to a matching success method on the view attached in the constructor, and any
 * failure to showFailureMsg. None of the five callbacks touches progress, since every onStart and
 * onCompleted is empty. This class declares no fields of its own, so results reach the app only
 * through the view.
 */
package com.jalberia.laila_employee.mvp.presenter;

import com.jalberia.laila_employee.mvp.contract.MainContract;
import com.jalberia.laila_employee.mvp.model.DeviceUuidModel;
import com.jalberia.laila_employee.mvp.model.StatusModel;
import com.jalberia.laila_employee.mvp.model.UserModel;
import com.jalberia.laila_employee.utils.rxjava.ApiCallback;
import com.jalberia.laila_employee.utils.rxjava.SubscriberCallBack;
import com.jalberia.laila_employee.utils.rxjava.base.BasePresenter;

import java.util.Map;

import okhttp3.ResponseBody;

public class MainPresenter extends BasePresenter<MainContract.View>
implements MainContract.Presenter {

    public MainPresenter(MainContract.View mView){
        attachView(mView);
    }


    /**
     * The parsed UserModel goes to getAccountSuccess, and no progress is shown or hidden for this
     * lookup.
     */
    @Override
    public void getAccount(Map<String, String> params) {
        addSubscription(apiStores.getAccount(params)
        , new SubscriberCallBack<>(new ApiCallback<UserModel>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(UserModel model) {
                mvpView.getAccountSuccess(model);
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

    /**
     * params is forwarded unchanged, and the reply, parsed as a DeviceUuidModel, is passed to
     * deviceTokensSuccess.
     */
    @Override
    public void deviceTokens(Map<String, String> params) {
        addSubscription(apiStores.deviceTokens(params)
                , new SubscriberCallBack<>(new ApiCallback<DeviceUuidModel>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(DeviceUuidModel model) {
                        mvpView.deviceTokensSuccess(model);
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

    /**
     * Unlike deviceTokens, this request is keyed by an id, and its reply is left as a raw
     * ResponseBody for deviceTokensBendSuccess.
     */
    @Override
    public void deviceTokensBend(String id, Map<String, String> params) {
        addSubscription(apiStores.deviceTokensBend(id,params)
                , new SubscriberCallBack<>(new ApiCallback<ResponseBody>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(ResponseBody model) {
                        mvpView.deviceTokensBendSuccess(model);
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

    /**
     * The parsed StatusModel goes to setStatusSuccess. A failure, as with the other calls here, is
     * reported only through showFailureMsg.
     */
    @Override
    public void setStatus(Map<String, String> params) {
        addSubscription(apiStores.setStatus(params)
                , new SubscriberCallBack<>(new ApiCallback<StatusModel>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(StatusModel model) {
                        mvpView.setStatusSuccess(model);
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

    /**
     * Takes its fields as separate arguments instead of a params map and passes all six to
     * apiStores.updateLocation in the same order, so callers must keep latitude before longitude.
     * collect_time is a long and is forwarded without conversion.
     */
    @Override
    public void updateLocation(String company_code
                               , String employee_id
                               , String device_id
                               , double latitude
                               , double longitude
                               , long collect_time) {
        // Each call adds a new subscription, and nothing here merges or drops repeated updates, so
        // calling it for every location fix sends one request per fix.
        addSubscription(apiStores.updateLocation(company_code,employee_id,device_id,latitude,longitude,collect_time)
                , new SubscriberCallBack<>(new ApiCallback<ResponseBody>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(ResponseBody model) {
                        mvpView.updateLocationSuccess(model);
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
