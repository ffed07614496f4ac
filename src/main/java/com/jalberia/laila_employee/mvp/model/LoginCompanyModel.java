/*
 * One entry of the loginCode answer list; Gson fills both private fields, which have no setters.
 */
package com.jalberia.laila_employee.mvp.model;

/**
 * 说明：: 手机号所属的公司及其登录编码。
 */
public class LoginCompanyModel {
    private String loginCode;
    private String companyName;

    public String getLoginCode() {
        return loginCode;
    }

    public String getCompanyName() {
        return companyName;
    }
}
