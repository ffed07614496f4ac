/* Working replacement for the maker's kisstools library (not served): text checks. */
package com.jalberia.kisstools.utils;

public class StringUtil {
    /** A mobile number, or a fixed-line number with an optional area code. */
    public static boolean isMobile(String s) {
        return s != null && s.matches("1\\d{10}|(0\\d{2,3}-?)?\\d{7,8}");
    }

    public static boolean isEmail(String s) {
        return s != null && s.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    }
}
