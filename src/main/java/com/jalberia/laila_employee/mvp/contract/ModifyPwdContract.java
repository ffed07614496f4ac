/*
 * Password change: the presenter sends the request as a parameter map, and the view gets the raw
 * ResponseBody on success.
 */
package com.jalberia.laila_employee.mvp.contract;

import com.jalberia.laila_employee.utils.rxjava.base.BaseView;

import java.util.Map;

import okhttp3.ResponseBody;

public interface ModifyPwdContract {
    interface View extends BaseView {

        void modifyPwdSuccess(ResponseBody responseBody);
    }

    interface Presenter {
        void modifyPwd(Map<String, String> map);
    }

    interface Model {
    }
}
