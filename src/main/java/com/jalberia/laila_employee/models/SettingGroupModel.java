/*
 * Pairs a title with a list of SettingChildrenModel rows. The constructor and the setter store the
 * given list reference itself, so edits made through that reference elsewhere show up here. No
 * no-argument constructor exists.
 */
package com.jalberia.laila_employee.models;

import java.util.ArrayList;

public class SettingGroupModel {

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

    public SettingGroupModel(String groupTitle, ArrayList<SettingChildrenModel> childModels) {
        this.groupTitle = groupTitle;
        this.childModels = childModels;
    }
}
