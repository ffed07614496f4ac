package com.jalberia.laila_employee.models;

import com.jalberia.kisstools.utils.JSONUtil;

import org.json.JSONObject;

/**
 * One withdrawal of the history, read from a GET /api/rider/withdrawals item.
 */
public class WithDrawalsHistory {
    private String id, accountTypeLabel, account, payee, statusLabel;
    private long createDate;
    private double amount;

    public String getId() {
        return id;
    }

    public String getAccountTypeLabel() {
        return accountTypeLabel;
    }

    public String getAccount() {
        return account;
    }

    public String getPayee() {
        return payee;
    }

    public String getStatusLabel() {
        return statusLabel;
    }

    public long getCreateDate() {
        return createDate;
    }

    public double getAmount() {
        return amount;
    }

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
