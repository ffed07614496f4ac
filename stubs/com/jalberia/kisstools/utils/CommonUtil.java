/* Working replacement for the maker's kisstools library (not served): phone number helpers. */
package com.jalberia.kisstools.utils;

public class CommonUtil {
    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isHandset(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    /** 13812345678 gives 138****5678. */
    public static String HidePhone(String phone) {
        if (phone == null || phone.length() < 7) return phone;
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }
}
