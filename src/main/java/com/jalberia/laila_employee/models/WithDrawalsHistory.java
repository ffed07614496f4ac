/*
 * Fills the inherited withdrawal-record fields by hand from one parsed JSON object, reading each
 * key under the same name as its field.
 */
package com.jalberia.laila_employee.models;

import com.jalberia.kisstools.utils.JSONUtil;
import com.jalberia.laila_employee.mvp.model.WithDrawalsModel;

import org.json.JSONObject;

/**
 * The older screens' WithDrawalsModel, read from a GET /api/rider/withdrawals item.
 */
public class WithDrawalsHistory extends WithDrawalsModel {
    /**
     * Seven of the eight inherited fields are read here; approveContent is not read and keeps
     * whatever value it already had.
     */
    public void initWithJSONObject(JSONObject object) {
        id = JSONUtil.getString(object, "id");
        accountTypeLabel = JSONUtil.getString(object, "accountTypeLabel");
        account = JSONUtil.getString(object, "account");
        payee = JSONUtil.getString(object, "payee");
        statusLabel = JSONUtil.getString(object, "statusLabel");
        createDate = JSONUtil.getLong(object, "createDate");
        amount = JSONUtil.getDouble(object, "amount");
    }
}
