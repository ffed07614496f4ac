/*
 * Pairs a group title with a list of SettingChildrenModel entries, giving a two-level structure of
 * a group and its children.
 */
package com.jalberia.laila_employee.mvp.model;

import java.util.ArrayList;

public class SettingGroupModel {
    /**
     * groupTitle : qq
     * childModels : [{"key":"我","value":"我"},{"key":"qqqq","value":"qqqqq"},{"key":"wwwwww","value":"wwwwwww"}]
     */

    private String groupTitle;
    private ArrayList<SettingChildrenModel> childModels;

    public String getGroupTitle() {
        return groupTitle;
    }

    public void setGroupTitle(String groupTitle) {
        this.groupTitle = groupTitle;
    }

    public ArrayList<SettingChildrenModel> getChildModels() {
        return childModels;
    }

    public void setChildModels(ArrayList<SettingChildrenModel> childModels) {
        this.childModels = childModels;
    }

    /**
     * Keeps the passed ArrayList itself, not a copy, so later changes made through the caller's
     * reference or through getChildModels show up in this group.
     */
    public SettingGroupModel(String groupTitle, ArrayList<SettingChildrenModel> childModels) {
        this.groupTitle = groupTitle;
        this.childModels = childModels;
    }
}
