/*
 * Settings contract: the presenter logs out with a parameter map, and the view gets the raw
 * ResponseBody on success.
 */
package com.jalberia.laila_employee.mvp.contract;

import com.jalberia.laila_employee.utils.rxjava.base.BaseView;

import java.util.Map;

import okhttp3.ResponseBody;

public interface SettingContract {
    interface View extends BaseView {

        void logoutSuccess(ResponseBody responseBody);
    }

    interface Presenter {
        void logout(Map<String, String> map);
    }

    interface Model {
    }
}
