/*
 * Pairs a side-menu title with its icon, both fixed in the constructor and only read back through
 * the two getters.
 */
package com.jalberia.laila_employee.mvp.model;

import android.graphics.drawable.Drawable;

/**
 * 说明：: 侧滑菜单项。
 */
public class LeftDrawerModel {
    private String title;
    private Drawable imgDrawable;

    public LeftDrawerModel(String title, Drawable imgDrawable) {
        this.title = title;
        this.imgDrawable = imgDrawable;
    }

    public String getTitle() {
        return title;
    }

    public Drawable getImgDrawable() {
        return imgDrawable;
    }
}
