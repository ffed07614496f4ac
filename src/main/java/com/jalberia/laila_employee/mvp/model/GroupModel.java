/*
 * Wraps one list of items; the no-argument form starts with an empty list, and getData hands out
 * the held list itself.
 */
package com.jalberia.laila_employee.mvp.model;

import java.util.ArrayList;

/**
 * 说明：: 列表中的一组。
 */
public class GroupModel<T> {
    private ArrayList<T> data;

    public GroupModel() {
        this(new ArrayList<T>());
    }

    public GroupModel(ArrayList<T> data) {
        this.data = data;
    }

    public ArrayList<T> getData() {
        return data;
    }
}
