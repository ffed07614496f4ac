/* Working replacement for the DialogUI library (not served): one sheet item. */
package com.dou361.dialogui.bean;

public class TieBean {
    private final String title;

    public TieBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
