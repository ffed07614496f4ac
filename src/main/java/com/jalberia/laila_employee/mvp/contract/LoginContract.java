/*
 * Login contract with two requests that take only a parameter map: login answers with one
 * LoginModel, while loginCode answers with a list of LoginCompanyModel entries, and neither
 * success callback gets a raw ResponseBody.
 */
package com.jalberia.laila_employee.mvp.contract;

import com.jalberia.laila_employee.mvp.model.LoginCompanyModel;
import com.jalberia.laila_employee.mvp.model.LoginModel;
import com.jalberia.laila_employee.utils.rxjava.base.BaseView;

import java.util.ArrayList;
import java.util.Map;

public interface LoginContract {
    interface View extends BaseView {
        void loginSuccess(LoginModel loginModel);

        void loginCodeSuccess(ArrayList<LoginCompanyModel> loginCompanyModels);
    }

    interface Presenter {
        void login(Map<String, String> map);

        void loginCode(Map<String, String> map);
    }

    interface Model {
    }
}
