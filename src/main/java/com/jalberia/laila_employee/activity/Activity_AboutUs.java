/*
 * Shows an about screen with a version label, fixed introductory text and a four-row contact list.
 * Tapping a row either asks for confirmation before opening the dialer or mail app, or copies the
 * row's value to the clipboard. The view fields and click routing are wired by
 * Activity_AboutUs_ViewBinding. onListItemClick picks its action by list position, so it depends
 * on onCreate having filled listModels in a fixed order: phone, email, WeChat, QQ group.
 */
package com.jalberia.laila_employee.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;
import com.jalberia.kisstools.utils.SystemUtil;
import com.jalberia.laila_employee.R;
import com.jalberia.laila_employee.adapter.AboutusAdapter;
import com.jalberia.laila_employee.mvp.model.KeyValueModel;
import com.jalberia.laila_employee.utils.rxjava.base.BaseActivity;

import java.util.ArrayList;

/**
 * 关于我们
 */
public class Activity_AboutUs extends BaseActivity {
    @BindView(R.id.lbl_title)
    TextView lblTitle;
    @BindView(R.id.lbl_version)
    TextView lblVersion;
    @BindView(R.id.lbl_content)
    TextView lblContent;
    @BindView(R.id.list)
    ListView list;
    private AboutusAdapter listAdapter;
    private String email;
    private String phoneNum;
    private ArrayList<KeyValueModel> listModels;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound fields are used right after this call, so they must already be bound when it
        // returns.
        setContentView(R.layout.activity_aboutus);
        lblTitle.setText("关于我们");
        // A version name of 1.2 and a version code of 5 would display as "V 1.2(Build 5)测试版".
        lblVersion.setText("V " + SystemUtil.GetSystemVersionName(this) + "(Build " + SystemUtil.GetSystemVersionCode(this) + ")测试版");
        String str =
                "        来啦，专业的同城配送服务商。我们看好同城配送这个领域，也愿意长期深耕这块市场，希望能与各配送小伙伴们一同成长，帮助小伙伴们在各自领域将这块市场做大做强。\n" +
                        "        来啦目前主要包括以下三个方面：\n" +
                        "        1、配送公司后台人员管理以及派单系统。\n" +
                        "        2、配送公司骑士端app\n" +
                        "        3、微信下单系统。";
        lblContent.setText(str);
        // The dial and mail callbacks build their URIs from these two fields, not from the clicked
        // row, so they must match rows 0 and 1.
        phoneNum = "0000-12345678";
        email = "support@mail.example";
        // The order of the rows added here sets the positions that the switch in onListItemClick
        // relies on.
        listModels = new ArrayList<>();
        listModels.add(new KeyValueModel("客服电话", phoneNum));
        listModels.add(new KeyValueModel("客服邮箱", email));
        listModels.add(new KeyValueModel("微信", "demo_account"));
        listModels.add(new KeyValueModel("QQ群", "100000000"));
        listAdapter = new AboutusAdapter(this, listModels);
        list.setAdapter(listAdapter);
    }

    @OnClick({R.id.btn_bar_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_bar_left:
                finish();
                break;
        }
    }

    /**
     * index is the adapter position. Only positions 0 to 3 are handled, and any other position
     * does nothing.
     */
    @OnItemClick(R.id.list)
    public void onListItemClick(int index) {
        String content = listModels.get(index).getValue();
        switch (index) {
            case 0:
                // Only onNegative acts: it opens the dialer. onPositive just lets the alert close.
                DialogUIUtils.showAlert(this, "提示", "拨打电话：" + content, "", "", "取消", "确定", false, true, true, new DialogUIListener() {
                    @Override
                    public void onPositive() {

                    }

                    @Override
                    public void onNegative() {
                        Uri uri = Uri.parse("tel:" + phoneNum);
                        // ACTION_DIAL opens the dialer with the number filled in and does not
                        // place the call.
                        Intent it = new Intent(Intent.ACTION_DIAL, uri);
                        startActivity(it);
                    }

                }).show();
                break;
            case 1:
                DialogUIUtils.showAlert(this, "提示", "发邮件：" + content, "", "", "取消", "确定", false, true, true, new DialogUIListener() {
                    @Override
                    public void onPositive() {

                    }

                    @Override
                    public void onNegative() {
                        Uri uri = Uri.parse("mailto:" + email);
                        // With a mailto URI, ACTION_SENDTO is offered only to apps that handle
                        // that scheme.
                        Intent it = new Intent(Intent.ACTION_SENDTO, uri);
                        startActivity(it);
                    }

                }).show();
                break;
            // Rows 2 and 3 have no intent to open, so their value is copied as plain text and a
            // toast confirms it.
            case 2: {
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("data", content);
                cmb.setPrimaryClip(clip);
                toastShow("内容已经复制到剪贴板！");
                break;
            }
            case 3: {
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("data", content);
                cmb.setPrimaryClip(clip);
                toastShow("内容已经复制到剪贴板！");
                break;
            }
        }
    }
}
