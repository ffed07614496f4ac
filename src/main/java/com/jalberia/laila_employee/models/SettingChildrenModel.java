/*
 * Holds one settings row: a key text, a value text, an optional icon drawable and a showRight
 * flag. The only constructor takes the key, value and icon and sets showRight to true, so the flag
 * is false only after setShowRight(false). Because a constructor is declared, Java provides no
 * no-argument one.
 */
package com.jalberia.laila_employee.models;

import android.graphics.drawable.Drawable;

public class SettingChildrenModel {

    private String key;

    private String value;

    private boolean showRight;

    private Drawable imgDrawable;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Drawable getImgDrawable() {
        return imgDrawable;
    }

    public void setImgDrawable(Drawable imgDrawable) {
        this.imgDrawable = imgDrawable;
    }

    public boolean isShowRight() {
        return showRight;
    }

    public void setShowRight(boolean showRight) {
        this.showRight = showRight;
    }

    public SettingChildrenModel(String key, String value, Drawable imgDrawable) {
        this.key = key;
        this.value = value;
        this.imgDrawable = imgDrawable;
        showRight = true;
    }
}
