/*
 * One withdrawal record, filled by Gson from the withdrawals list answer or by a subclass from
 * JSON; the fields are protected so that such a subclass can write them directly.
 */
package com.jalberia.laila_employee.mvp.model;

/**
 * 说明：: 提现记录。
 */
public class WithDrawalsModel {
    protected String id;
    /**
     * Kept as the raw long from the answer; nothing in this class turns it into a date.
     */
    protected long createDate;
    protected double amount;
    protected String accountTypeLabel;
    protected String account;
    protected String payee;
    protected String statusLabel;
    protected String approveContent;

    public String getId() {
        return id;
    }

    public long getCreateDate() {
        return createDate;
    }

    public double getAmount() {
        return amount;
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

    public String getApproveContent() {
        return approveContent;
    }
}
