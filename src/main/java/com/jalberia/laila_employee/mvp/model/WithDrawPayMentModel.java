/*
 * Payout account as the withdrawal-account request returns it; Gson fills the private fields, and
 * accountType stays the raw integer code.
 */
package com.jalberia.laila_employee.mvp.model;

/**
 * 说明：: 提现账户。accountType 1 支付宝, 2 银行卡。
 */
public class WithDrawPayMentModel {
    private int accountType;
    private String account;
    private String payee;
    private String bankBranchName;

    public int getAccountType() {
        return accountType;
    }

    public String getAccount() {
        return account;
    }

    public String getPayee() {
        return payee;
    }

    public String getBankBranchName() {
        return bankBranchName;
    }
}
