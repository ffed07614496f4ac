/*
 * Holds one settings entry: a key and value text pair, a Drawable, and a showRight flag. The
 * constructor turns the flag on, so it can only be cleared afterwards through setShowRight.
 */
package com.jalberia.laila_employee.mvp.model;

import android.graphics.drawable.Drawable;

public class SettingChildrenModel {

    private String key;
    private String value;
    private Drawable imgDrawable;
    private boolean showRight;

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

    /**
     * Sets showRight to true for every new entry, and stores imgDrawable exactly as given, so it
     * may be null.
     */
    public SettingChildrenModel(String key, String value,Drawable imgDrawable) {
        this.key = key;
        this.value = value;
        this.imgDrawable=imgDrawable;
        this.showRight = true;
    }
}
