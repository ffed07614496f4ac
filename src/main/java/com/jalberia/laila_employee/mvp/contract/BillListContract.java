/*
 * Contract for an order list screen: the presenter requests orders with a parameter map or acts on
 * one order by id, and each request is named to pair with a view success callback carrying a
 * BillModel list or the raw ResponseBody.
 */
package com.jalberia.laila_employee.mvp.contract;

import com.jalberia.laila_employee.mvp.model.BillModel;
import com.jalberia.laila_employee.utils.rxjava.base.BaseView;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.ResponseBody;

public interface BillListContract {
    interface View extends BaseView {
        void getOrdersSuccess(ArrayList<BillModel> billModels);

        void actionOrdersSuccess(ResponseBody responseBody);
    }

    interface Presenter {
        void getOrders(Map<String, String> map);

        void actionOrders(String id, Map<String, String> map);
    }

    interface Model {
    }
}
