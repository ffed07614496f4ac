/*
 * First password-reset step: the presenter requests a verification code with a parameter map, and
 * the view gets the raw ResponseBody on success.
 */
package com.jalberia.laila_employee.mvp.contract;

import com.jalberia.laila_employee.utils.rxjava.base.BaseView;

import java.util.Map;

import okhttp3.ResponseBody;

public interface ForgetPwdStep1Contract {
    interface View extends BaseView {

        void getForgotVarCodeSuccess(ResponseBody responseBody);
    }

    interface Presenter {
        void getForgotVarCode(Map<String, String> map);
    }

    interface Model {
    }
}
