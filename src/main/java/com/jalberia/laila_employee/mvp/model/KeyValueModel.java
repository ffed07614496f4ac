/*
 * Holds one key and value pair for display, with extras stored alongside it: the sel, showRight
 * and canCopy flags, an image Drawable, an int style and two tags. Apart from isPhone and isEMail,
 * which pass value to StringUtil checks, every accessor only reads or writes a field.
 */
package com.jalberia.laila_employee.mvp.model;

import android.graphics.drawable.Drawable;

import com.jalberia.kisstools.utils.StringUtil;

public class KeyValueModel {
    private String key;
    private String value;
    private boolean sel;
    private Drawable imgDrawable;
    private boolean showRight;
    /**
     * Defaults to 0; no constructor sets it, so only setStyle changes it.
     */
    private int style;  //显示类型

    /**
     * Only key is set here; value and imgDrawable stay null.
     */
    public KeyValueModel(String key) {
        this.key = key;
        this.showRight = false;
    }

    /**
     * The only constructor that sets imgDrawable and can make showRight true.
     */
    public KeyValueModel(String key, String value, Drawable imgDrawable, boolean showRight) {
        this.key = key;
        this.value = value;
        this.imgDrawable = imgDrawable;
        this.showRight = showRight;
    }

    public KeyValueModel(String key, String value) {
        this.key = key;
        this.value = value;
        this.showRight = false;
    }

    /**
     * The only constructor that sets sel; it leaves showRight at its default of false.
     */
    public KeyValueModel(String key, String value, boolean sel) {
        this.key = key;
        this.value = value;
        this.sel = sel;
    }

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

    /**
     * The result depends only on StringUtil.isMobile applied to value; key is not consulted.
     */
    public boolean isPhone() {
        return StringUtil.isMobile(value);
    }

    public boolean isEMail() {
        return StringUtil.isEmail(value);
    }

    public boolean isSel() {
        return sel;
    }

    public void setSel(boolean sel) {
        this.sel = sel;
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

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    private String tag1;

    public String getTag1() {
        return tag1;
    }

    public void setTag1(String tag1) {
        this.tag1 = tag1;
    }

    private boolean canCopy;

    public boolean isCanCopy() {
        return canCopy;
    }

    public void setCanCopy(boolean canCopy) {
        this.canCopy = canCopy;
    }

    private String tag2;

    public String getTag2() {
        return tag2;
    }

    public void setTag2(String tag2) {
        this.tag2 = tag2;
    }
}
