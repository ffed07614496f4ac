/*
 * Contract for withdrawal payment with four presenter requests, each taking a parameter map: save
 * the account, get a verification code, withdraw, and load the account. Only the account load has
 * a failure callback, which receives an error code and a message; the other three report success
 * with the raw ResponseBody.
 */
package com.jalberia.laila_employee.mvp.contract;

import com.jalberia.laila_employee.mvp.model.WithDrawPayMentModel;
import com.jalberia.laila_employee.utils.rxjava.base.BaseView;

import java.util.Map;

import okhttp3.ResponseBody;

public interface WithDrawPaymentContract {
    interface View extends BaseView {
        void saveWithdrawalAccountSuccess(ResponseBody responseBody);

        void getVarCodeSuccess(ResponseBody responseBody);

        void doWithdrawalsSuccess(ResponseBody responseBody);

        void getWithdrawalAccountSuccess(WithDrawPayMentModel model);

        void getWithdrawalAccountFailure(int error_code, String errorMessage);

    }

    interface Presenter {
        void saveWithdrawalAccount(Map<String, String> map);

        void getVarCode(Map<String, String> map);

        void doWithdrawals(Map<String, String> map);

        void getWithdrawalAccount(Map<String, String> map);
    }

    interface Model {
    }
}
