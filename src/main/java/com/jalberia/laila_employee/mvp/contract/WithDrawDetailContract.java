/*
 * Withdrawal detail contract: the presenter loads one withdrawal by id plus a parameter map, and
 * the view receives the result as a BillModel list.
 */
package com.jalberia.laila_employee.mvp.contract;

import com.jalberia.laila_employee.mvp.model.BillModel;
import com.jalberia.laila_employee.utils.rxjava.base.BaseView;

import java.util.ArrayList;
import java.util.Map;

public interface WithDrawDetailContract {
    interface View extends BaseView {
        void getWithdrawalsDetailSuccess(ArrayList<BillModel> data);

    }

    interface Presenter {
        void getWithdrawalsDetail(String id, Map<String, String> map);
    }

    interface Model {
    }
}
