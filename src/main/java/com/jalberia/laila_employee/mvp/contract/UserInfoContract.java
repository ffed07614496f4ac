/*
 * Contract for the user info screen with three independent presenter requests, balance, orders and
 * performance, each taking a parameter map and each answered by its own view callback with a
 * BalanceModel, a BillModel list or a PerformanceModel.
 */
package com.jalberia.laila_employee.mvp.contract;

import com.jalberia.laila_employee.mvp.model.BalanceModel;
import com.jalberia.laila_employee.mvp.model.BillModel;
import com.jalberia.laila_employee.mvp.model.PerformanceModel;
import com.jalberia.laila_employee.utils.rxjava.base.BaseView;

import java.util.ArrayList;
import java.util.Map;

public interface UserInfoContract {
    interface View extends BaseView {
        void getBananceSuccess(BalanceModel bm);

        void getOrdersSuccess(ArrayList<BillModel> obs);

        void getPerformanceSuccess(PerformanceModel performanceModel);
    }

    interface Presenter {
        void getBanance(Map<String, String> map);

        void getOrders(Map<String, String> map);

        void getPerformance(Map<String, String> map);
    }

    interface Model {
    }
}
