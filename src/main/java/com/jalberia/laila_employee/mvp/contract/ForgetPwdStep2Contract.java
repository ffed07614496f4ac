/*
 * Second password-reset step: the presenter submits the reset with a parameter map, and the view
 * gets the raw ResponseBody on success.
 */
package com.jalberia.laila_employee.mvp.contract;

import com.jalberia.laila_employee.utils.rxjava.base.BaseView;

import java.util.Map;

import okhttp3.ResponseBody;

public interface ForgetPwdStep2Contract {
    interface View extends BaseView {

        void forgetPwdSuccess(ResponseBody responseBody);
    }

    interface Presenter {
        void forgetPwd(Map<String, String> map);
    }

    interface Model {
    }
}
