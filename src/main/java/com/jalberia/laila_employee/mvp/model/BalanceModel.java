/*
 * Answer body of the balance request; Gson sets the private field directly.
 */
package com.jalberia.laila_employee.mvp.model;

/**
 * 说明：: 可提现余额(元)。
 */
public class BalanceModel {
    private double amount;

    public double getAmount() {
        return amount;
    }
}
