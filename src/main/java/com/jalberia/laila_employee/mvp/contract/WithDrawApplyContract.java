/*
 * Withdrawal application contract: the presenter asks, with a parameter map, for orders that can
 * be withdrawn, and the view receives them as a BillModel list.
 */
package com.jalberia.laila_employee.mvp.contract;

import com.jalberia.laila_employee.mvp.model.BillModel;
import com.jalberia.laila_employee.utils.rxjava.base.BaseView;

import java.util.ArrayList;
import java.util.Map;

public interface WithDrawApplyContract {
    interface View extends BaseView {
        void getCanWithdrawalOrdersSuccess(ArrayList<BillModel> data);
    }

    interface Presenter {
        void getCanWithdrawalOrders(Map<String, String> map);
    }

    interface Model {
    }
}
