/*
 * Withdrawal list contract: the presenter requests withdrawals with a parameter map, and the view
 * receives them as a WithDrawalsModel list.
 */
package com.jalberia.laila_employee.mvp.contract;

import com.jalberia.laila_employee.mvp.model.WithDrawalsModel;
import com.jalberia.laila_employee.utils.rxjava.base.BaseView;

import java.util.ArrayList;
import java.util.Map;

public interface WithDrawListContract {
    interface View extends BaseView {
        void getWithdrawalsListSuccess(ArrayList<WithDrawalsModel> data);

    }

    interface Presenter {
        void getWithdrawalsList(Map<String, String> map);
    }

    interface Model {
    }
}
