/*
 * Contract for a single order's screen: the presenter loads an order or acts on it, both by id
 * plus a parameter map, and the view gets a BillModel or the raw ResponseBody back; Model declares
 * no methods.
 */
package com.jalberia.laila_employee.mvp.contract;

import com.jalberia.laila_employee.mvp.model.BillModel;
import com.jalberia.laila_employee.utils.rxjava.base.BaseView;

import java.util.Map;

import okhttp3.ResponseBody;

public interface BillDetailContract {
    interface View extends BaseView {
        void getOrderDetailSuccess(BillModel billModel);

        void actionOrdersSuccess(ResponseBody responseBody);
    }

    interface Presenter {
        void getOrderDetail(String id, Map<String, String> map);

        void actionOrders(String id, Map<String, String> map);
    }

    interface Model {
    }
}
