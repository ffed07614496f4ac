/*
 * Contract for the main screen that pairs five presenter requests with five view success
 * callbacks, for account, status, location, device token and device token binding. All but
 * updateLocation take a parameter map, deviceTokensBend also takes an id, and results arrive as
 * typed models or a raw ResponseBody.
 */
package com.jalberia.laila_employee.mvp.contract;

import com.jalberia.laila_employee.mvp.model.DeviceUuidModel;
import com.jalberia.laila_employee.mvp.model.StatusModel;
import com.jalberia.laila_employee.mvp.model.UserModel;
import com.jalberia.laila_employee.utils.rxjava.base.BaseView;

import java.util.Map;

import okhttp3.ResponseBody;

public interface MainContract {
    interface View extends BaseView {
        void setStatusSuccess(StatusModel statusModel);

        void updateLocationSuccess(ResponseBody responseBody);

        void deviceTokensSuccess(DeviceUuidModel deviceUuidModel);

        void deviceTokensBendSuccess(ResponseBody responseBody);

        void getAccountSuccess(UserModel user);
    }

    interface Presenter {
        void getAccount(Map<String, String> map);

        void setStatus(Map<String, String> map);

        /**
         * Unlike the other requests it takes typed values rather than a map: company, employee and
         * device ids, a latitude and longitude pair, and collect_time.
         */
        void updateLocation(String company_code, String employee_id, String device_id, double latitude, double longitude, long collect_time);

        void deviceTokens(Map<String, String> map);

        void deviceTokensBend(String id, Map<String, String> map);

    }

    interface Model {
    }
}
