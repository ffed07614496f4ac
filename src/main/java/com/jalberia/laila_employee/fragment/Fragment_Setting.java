/*
 * Builds the settings screen as an ExpandableListView with two fixed groups: four entries (about,
 * message settings, password change, update check) and a logout entry. Child clicks are dispatched
 * by group and child index to activities, the update checker, or a logout confirmation. When
 * confirmed, the logout goes through SettingPresenter. Its success and failure callbacks both open
 * the login activity, and a failure also shows a toast. Group clicks are consumed so the groups
 * stay expanded.
 */
package com.jalberia.laila_employee.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;
import com.jalberia.kisstools.utils.SystemUtil;
import com.jalberia.laila_employee.R;
import com.jalberia.laila_employee.activity.Activity_AboutUs;
import com.jalberia.laila_employee.activity.Activity_Login;
import com.jalberia.laila_employee.activity.Activity_MessageSet;
import com.jalberia.laila_employee.activity.Activity_ModifyPWD;
import com.jalberia.laila_employee.adapter.SettingAdapter;
import com.jalberia.laila_employee.mvp.contract.SettingContract;
import com.jalberia.laila_employee.mvp.model.GroupModel;
import com.jalberia.laila_employee.mvp.model.KeyValueModel;
import com.jalberia.laila_employee.mvp.presenter.SettingPresenter;
import com.jalberia.laila_employee.utils.MyApplication;
import com.jalberia.laila_employee.utils.rxjava.base.MvpFragment;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * Acts as the presenter's view (progress and logout results) and as both click listeners of its
 * own list.
 */
public class Fragment_Setting extends MvpFragment<SettingPresenter> implements SettingContract.View, ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener {
    @BindView(R.id.list)
    ExpandableListView list;
    private ArrayList<GroupModel<KeyValueModel>> listModels;
    private SettingAdapter listAdapter;
    Unbinder unbinder;
    private Dialog mDialog;

    @Override
    @SuppressLint("InflateParams")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting, null);
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        listModels = new ArrayList<>();
        String versionName = SystemUtil.GetSystemVersionName(mActivity);
        int versionCode = SystemUtil.GetSystemVersionCode(mActivity);
        // With versionName "1.2" and versionCode 5 this yields "V 1.2(Build 5)测试版", shown as the
        // subtitle of the update-check row.
        String subTitle = "V " + versionName + "(Build " + versionCode + ")测试版";
        ArrayList<KeyValueModel> listItems = new ArrayList<>();
        listItems.add(new KeyValueModel("关于我们", "", mActivity.getResources().getDrawable(R.drawable.icon_item1), true));
        listItems.add(new KeyValueModel("消息设置", "", mActivity.getResources().getDrawable(R.drawable.icon_item2), true));
        listItems.add(new KeyValueModel("修改密码", "", mActivity.getResources().getDrawable(R.drawable.icon_item5), true));
        listItems.add(new KeyValueModel("检查更新", subTitle, mActivity.getResources().getDrawable(R.drawable.icon_item3), true));
        GroupModel<KeyValueModel> listModel = new GroupModel<>(listItems);
        listModels.add(listModel);
        ArrayList<KeyValueModel> listItems2 = new ArrayList<>();
        listItems2.add(new KeyValueModel("退出登录", "", mActivity.getResources().getDrawable(R.drawable.icon_item6), true));
        GroupModel<KeyValueModel> listModel2 = new GroupModel<>(listItems2);
        listModels.add(listModel2);
        listAdapter = new SettingAdapter(mActivity, listModels);
        list.setAdapter(listAdapter);
        list.setOnChildClickListener(this);
        list.setOnGroupClickListener(this);
        // Expands every group once; onGroupClick returning true keeps them from being collapsed
        // afterwards.
        for (int i = 0, count = listAdapter.getGroupCount(); i < count; i++) {
            list.expandGroup(i);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DialogUIUtils.dismiss(mDialog);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Like the help fragment, the first call only obtains the dialog and later calls re-show the
     * same instance.
     */
    @Override
    public void showProgress() {
        if (mDialog == null) {
            mDialog = MyApplication.getDialog(mActivity);
        } else {
            mDialog.show();
        }
    }

    @Override
    public void hideProgress() {
        DialogUIUtils.dismiss(mDialog);
    }

    @Override
    public void logoutSuccess(ResponseBody responseBody) {
        startActivity(new Intent(mActivity, Activity_Login.class));
    }

    @Override
    public void showFailureMsg(int code, String msg) {
        toastShow(msg);
        startActivity(new Intent(mActivity, Activity_Login.class));
    }

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter(this);
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Positions follow the order the groups and items were added in onActivityCreated, so
        // reordering those lists requires updating these cases.
        switch (groupPosition) {
            case 0:
                switch (childPosition) {
                    //关于我们
                    case 0:
                        Intent intent = new Intent(mActivity, Activity_AboutUs.class);
                        mActivity.startActivity(intent);
                        break;
                    //消息设置
                    case 1:
                        Intent intent1 = new Intent(mActivity, Activity_MessageSet.class);
                        mActivity.startActivity(intent1);
                        break;
//            修改密码
                    case 2:
                        Intent i = new Intent(mActivity, Activity_ModifyPWD.class);
                        mActivity.startActivity(i);
                        break;
                    //检查更新
                    case 3:
                        MyApplication.getInstance().getUpdateChecker().checkForDialog(mActivity);
                        break;
                }
                break;
            case 1://退出登录
                // The logout request is sent from onNegative; onPositive is left empty.
                DialogUIUtils.showAlert(mActivity, "提示", "确定要退出当前用户吗？",
                        "", "",
                        "取消", "确定",
                        false, true, true,
                        new DialogUIListener() {
                            @Override
                            public void onPositive() {
                            }

                            @Override
                            public void onNegative() {
                                // Default request parameters that carry the login token are what
                                // the presenter's logout receives.
                                Map<String, String> param = MyApplication.getInstance().getDefaultParamsUseToken();
                                mvpPresenter.logout(param);
                            }
                        }).show();
                break;
        }
        // Returning false reports the child click as not consumed by this handler.
        return false;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Returning true consumes the click, so ExpandableListView skips its default expand or
        // collapse on group headers.
        return true;
    }
}
