/*
 * Runs the main screen for a delivery staff member. A left drawer of four entries swaps fragments
 * in the content frame, and the header shows the account's avatar, name and work status, with a
 * button that switches between online and offline on the server. onCreate loads the first
 * fragment, requests the account, and may open an order detail from a push extra.
 * getAccountSuccess then registers the push device, restores the stored online flag, submits it,
 * and starts location tracing or asks for location permission. Server replies come back through
 * the MainContract.View callbacks, which update the button and label and persist the flag under
 * "onoff_line".
 */
package com.jalberia.laila_employee.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import cn.jpush.android.api.JPushInterface;

import com.dou361.dialogui.DialogUIUtils;
import com.jalberia.kisstools.utils.DeviceUtil;
import com.jalberia.kisstools.utils.FileUtil;
import com.jalberia.kisstools.utils.JSONUtil;
import com.jalberia.kisstools.utils.MsgToastUtil;
import com.jalberia.laila_employee.R;
import com.jalberia.laila_employee.adapter.LeftDrawerAdapter;
import com.jalberia.laila_employee.fragment.Fragment_BillList;
import com.jalberia.laila_employee.fragment.Fragment_Help;
import com.jalberia.laila_employee.fragment.Fragment_Setting;
import com.jalberia.laila_employee.fragment.Fragment_UserInfo;
import com.jalberia.laila_employee.mvp.contract.MainContract;
import com.jalberia.laila_employee.mvp.model.DeviceUuidModel;
import com.jalberia.laila_employee.mvp.model.LeftDrawerModel;
import com.jalberia.laila_employee.mvp.model.StatusModel;
import com.jalberia.laila_employee.mvp.model.UserModel;
import com.jalberia.laila_employee.mvp.presenter.MainPresenter;
import com.jalberia.laila_employee.utils.ConfigInfo;
import com.jalberia.laila_employee.utils.MyApplication;
import com.jalberia.laila_employee.utils.rxjava.base.MvpActivity;
import com.jalberia.roundimageview.RoundImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * TitleBar:配送中心
 * BtnLeft:侧滑菜单
 * BtnRight:上/下班
 * */
public class Activity_Main extends MvpActivity<MainPresenter> implements MainContract.View,DrawerLayout.DrawerListener {
    /**
     * These bound views are filled in by Activity_Main_ViewBinding, which assigns the fields
     * directly, so they must stay non-private.
     */
    @BindView(R.id.btn_bar_left) ImageButton btnBarLeft;
    @BindView(R.id.lbl_title) TextView lblTitle;
    @BindView(R.id.content_frame) FrameLayout contentFrame;
    @BindView(R.id.layout_content) LinearLayout layoutContent;
    @BindView(R.id.img_head) RoundImageView imgHead;
    @BindView(R.id.lbl_name) TextView lblName;
    @BindView(R.id.lbl_workstatus) TextView lblWorkstatus;
    @BindView(R.id.btn_onoff) ImageButton btnOnoff;
    @BindView(R.id.list) ListView list;
    @BindView(R.id.drawer_layout) DrawerLayout drawerLayout;

    /**
     * Set in onCreate to the newest instance; public and static so that other code can reach the
     * running activity, for example to call updateLocation.
     */
    public static Activity_Main instance ;
    /**
     * The position of each entry in this list is the index that onListItemClick receives and
     * switches on.
     */
    private ArrayList<LeftDrawerModel> listModels;
    private LeftDrawerAdapter listAdapter;
    /**
     * Fragment索引
     * 0-配送中心
     * 1-个人中心
     * 2-帮助中心
     * 3-设置
     * */
    private int fragementIndex;

    /**
     * 上下线状态
     * true:上线
     * false:下线
     * */
    private boolean isOnline;
    /**
     * Created on the first showProgress call and reused after that.
     */
    private Dialog mDialog;

    /**
     * Time of the last unhandled back press, used by onKeyDown for the two-second double-press
     * exit.
     */
    private long mkeyTime = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        instance = this;
        MyApplication.getInstance().setHaveMainActivity(true);
        MyApplication.getInstance().getUpdateChecker().update(this);

        drawerLayout.addDrawerListener(this);

        listModels = new ArrayList<LeftDrawerModel>();
        // The order of these adds must match the switch in onListItemClick: 0 bill list, 1 user
        // info, 2 help, 3 settings.
        listModels.add(new LeftDrawerModel("配送中心", getResources().getDrawable(R.drawable.icon_menu1)));
        listModels.add(new LeftDrawerModel("个人中心", getResources().getDrawable(R.drawable.icon_menu2)));
        listModels.add(new LeftDrawerModel("帮助中心", getResources().getDrawable(R.drawable.icon_menu3)));
        listModels.add(new LeftDrawerModel("设置", getResources().getDrawable(R.drawable.icon_menu4)));
        listAdapter = new LeftDrawerAdapter(this, listModels);
        list.setAdapter(listAdapter);

        btnBarLeft.setBackgroundResource(R.drawable.icon_menu);
        lblTitle.setText("配送中心");
        // Starting at 0 matches the fragment loaded on the next line, so tapping the first entry
        // at once does not reload it.
        fragementIndex = 0;
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new Fragment_BillList()).commitAllowingStateLoss();

        Map<String,String> params = MyApplication.getInstance().getDefaultParamsUseToken();
        // The reply, getAccountSuccess, drives the rest of startup: push registration, status
        // submission and location tracing.
        mvpPresenter.getAccount(params);
        if(!DeviceUtil.isGPSOpen()){
            alertShow("GPS功能没有打开，部分功能将无法使用，请打开GPS！");
        }
        // When launched from a push, "ExtraString" holds JSON. Only uri "myorders/detail" with a
        // non-empty id opens Activity_BillDetail; for example {"id":"42","uri":"myorders/detail"}
        // opens it with orderId "42".
        Bundle extras = getIntent().getExtras();
        if(extras!=null){
            String jsonString = extras.getString("ExtraString");
            if(jsonString!=null){
                JSONObject jsonObject = JSONUtil.parseObject(jsonString);
                String orderId = JSONUtil.getString(jsonObject,"id");
                String uri = JSONUtil.getString(jsonObject,"uri");
                if("myorders/detail".equals(uri)){
                    if(orderId!=null && !orderId.equals("")){
                        Intent intent = new Intent(this,Activity_BillDetail.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId",orderId);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DialogUIUtils.dismiss(mDialog);
        // "disconnected" is sent on every destroy, whether or not the rider was online.
        submitStatus("disconnected");
    }
    @Override
    public void showProgress() {
        // The first call only creates the dialog through MyApplication.getDialog; later calls show
        // that same dialog again.
        if (mDialog == null) {
            mDialog = MyApplication.getDialog(this);
        } else {
            mDialog.show();
        }
    }

    @Override
    public void hideProgress() {
        DialogUIUtils.dismiss(mDialog);
    }
    @Override
    public void showFailureMsg(int status, String msg) {
        // A status that MyApplication treats as logged out opens the login screen. This activity
        // is not finished here. The online flag goes back to the last state the server confirmed.
        isOnline = FileUtil.readSharedBoolean("laila_staffsystem","onoff_line");
        if(MyApplication.isOutOfLine(status)){
            toastShow(getString(R.string.offline));
            Intent intent = new Intent(this,Activity_Login.class);
            startActivity(intent);
        }else{
            toastShow(msg);
        }
    }
    @Override
    public void getAccountSuccess(UserModel model) {
        MyApplication.getInstance().setUser(model);
        // The avatar value is appended to the API server URL to form the image address.
        ImageLoader.getInstance().displayImage(ConfigInfo.getApiServerUrl() + model.getAvatar(), imgHead, MyApplication.getInstance().getOptionsUser());
        lblName.setText(model.getRealName());

        // Chain: deviceTokens, then deviceTokensSuccess stores the device uuid, then
        // deviceTokensBend links it to the login token.
        deviceTokens();

        // Restores the flag last written by setStatusSuccess and sets the button and label
        // directly from it.
        isOnline = FileUtil.readSharedBoolean("laila_staffsystem","onoff_line");
        if(isOnline){
            btnOnoff.setBackgroundResource(R.drawable.icon_on);
            lblWorkstatus.setText("工作中");

        }else{
            btnOnoff.setBackgroundResource(R.drawable.icon_off);
            lblWorkstatus.setText("休息中");
        }
        // Sends the stored state to the server on each account load and sets the matching push
        // tag.
        submitRiderStatus();
        /**
         * 未获得定位权限时发起系统级的权限请求
         * */
        if(!MyApplication.getInstance().checkSelfPermission(permissionsLOCATION)) {
            // Request code 321 is handled in onRequestPermissionsResult, which starts tracing once
            // the permissions are granted.
            ActivityCompat.requestPermissions(mActivity,
                    permissionsLOCATION, 321);
        }else{
            MyApplication.getInstance().startTrace();
        }
    }

    @Override
    public void deviceTokensSuccess(DeviceUuidModel model) {
        // deviceTokensBend runs only when this uuid is non-empty.
        MyApplication.getInstance().getLoginModel().setDeviceUuid(model.getId());
        deviceTokensBend();
    }
    @Override
    public void deviceTokensBendSuccess(ResponseBody response) {

    }

    @Override
    public void setStatusSuccess(StatusModel model) {
        // Only "online" and "offline" change the UI and the stored flag; any other status value
        // leaves them as they are.
        if(model.getStatus().equals("online")){
            btnOnoff.setBackgroundResource(R.drawable.icon_on);
            lblWorkstatus.setText("工作中");
            toastShow("你已上线！");

            // This stored value is read back by getAccountSuccess and showFailureMsg.
            FileUtil.writeShared("laila_staffsystem", true, "onoff_line");
        }else if(model.getStatus().equals("offline")){
            btnOnoff.setBackgroundResource(R.drawable.icon_off);
            lblWorkstatus.setText("休息中");
            toastShow("你已下线！");

            FileUtil.writeShared("laila_staffsystem", false, "onoff_line");
        }
    }

    @Override
    public void updateLocationSuccess(ResponseBody response) {

    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @OnClick({R.id.btn_bar_left,R.id.btn_onoff})
    public void onBtnClick(View view){
        switch (view.getId()){
            case R.id.btn_bar_left:
                // The same button both opens and closes the drawer, depending on its current
                // state.
                if(drawerLayout.isDrawerOpen(Gravity.START)){
                    drawerLayout.closeDrawer(Gravity.START);
                }else{
                    drawerLayout.openDrawer(Gravity.START);
                }
                break;
            case R.id.btn_onoff:
                // The flag flips before the server answers. The button and label change only when
                // setStatusSuccess confirms the new state; a failure restores the stored flag.
                isOnline = !isOnline;
                submitRiderStatus();
                break;
        }
    }

    @OnItemClick(R.id.list)
    public void onListItemClick(int index){
        // Choosing the entry already shown keeps the current fragment and only closes the drawer.
        if(fragementIndex != index){
            fragementIndex = index;
            switch (fragementIndex){
                case 0:
                    lblTitle.setText("配送中心");
                    getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new Fragment_BillList()).commitAllowingStateLoss();
                    break;
                case 1:
                    lblTitle.setText("个人中心");
                    getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new Fragment_UserInfo()).commitAllowingStateLoss();
                    break;
                case 2:
                    lblTitle.setText("帮助中心");
                    getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new Fragment_Help()).commitAllowingStateLoss();
                    break;
                case 3:
                    lblTitle.setText("设置");
                    getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new Fragment_Setting()).commitAllowingStateLoss();
                    break;
            }
        }
        // The drawer closes after every item click.
        drawerLayout.closeDrawer(Gravity.START);
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // The content layout stays disabled while the drawer is open; onDrawerClosed enables it
        // again.
        layoutContent.setEnabled(false);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        layoutContent.setEnabled(true);
    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first launch this runs before getAccountSuccess, while isOnline is still false,
        // so the first "connected" comes from submitRiderStatus. On later resumes an online rider
        // sends it again. Tracing is restarted on every resume.
        if(isOnline){
            submitStatus("connected");
        }
        MyApplication.getInstance().startTrace();
    }
    /**
     * 上/下班
     * isOnline = true 上班
     * isOnline = false 下班
     * */
    private void submitRiderStatus(){
        // Online sends two requests, "online" then "connected"; offline sends only "offline".
        if(isOnline){
            submitStatus("online");
            submitStatus("connected");
        }else{
            submitStatus("offline");
        }
        // The set holds exactly one tag, "online" or "offline", so pushes can be aimed at riders
        // by work state.
        Set<String> sets = new HashSet<String>();
        if(isOnline){
            sets.add("online");
        }else{
            sets.add("offline");
        }

        JPushInterface.setTags(this,0,sets);
    }
    /**
     * Token parameters plus "action"; the reply reaches setStatusSuccess or showFailureMsg.
     */
    public void submitStatus(String status) {
        Map<String,String> params = MyApplication.getInstance().getDefaultParamsUseToken();
        params.put("action", status);
        mvpPresenter.setStatus(params);
    }
    @Override  
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {// 拦截返回键
            if (drawerLayout.isDrawerOpen(Gravity.START)) {
                drawerLayout.closeDrawer(Gravity.START);
            } else {
                // A press at t=10000 ms records the time and shows the hint. A second press at
                // 11500 (1500 ≤ 2000) finishes the activity; one at 12500 (2500 > 2000) shows the
                // hint again and resets the time.
                if (System.currentTimeMillis() - mkeyTime > 2000) {
                    mkeyTime = System.currentTimeMillis();
                    MsgToastUtil.MsgBox(this, "再按一次退出程序");
                } else {
                    finish();
                }
            }
            // Returning true consumes the back key, so the system's default back handling never
            // runs for it.
            return true;
        }  
        return super.onKeyDown(keyCode, event);  
    }
    /**
     * Although declared below its use, this field is initialised at construction, so
     * getAccountSuccess can always read it.
     */
    private String[] permissionsLOCATION = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    /**
     * 权限获取代码
     * 321定位相关权限
     * 322拨打电话
     * 333版本升级-下载文件
     * 334版本升级-安装
     * */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any denied permission gives the same toast, whatever the request code.
        if(MyApplication.getInstance().checkSelfPermission(permissions)){
            if(requestCode==321){
                MyApplication.getInstance().startTrace();
            }
            else if(requestCode==322){
                // Dials only when MyApplication holds a phone number; ACTION_DIAL opens the dialer
                // without placing the call.
                if(!TextUtils.isEmpty(MyApplication.getInstance().getTelPhone())){
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:"+ MyApplication.getInstance().getTelPhone());
                    intent.setData(data);
                    startActivity(intent);
                }
            }
            else if(requestCode==333){
                MyApplication.getInstance().getUpdateChecker().downFile();
            }
            else if(requestCode==334){
                MyApplication.getInstance().getUpdateChecker().InstallApk();
            }
        }else {
            toastShow("无法获取相关权限");
        }
    }

    public void deviceTokens(){
        // Without a push registration id nothing is sent, so deviceTokensSuccess and the token
        // binding never happen.
        if(!TextUtils.isEmpty(MyApplication.getInstance().getLoginModel().getRegistrationId())){
            // Uses the parameters without a token, unlike the other requests in this class.
            Map<String, String> params = MyApplication.getDefaultParams();
            params.put("deviceName", Build.MODEL);
            params.put("deviceType", "android");
            params.put("jRegistrationId", MyApplication.getInstance().getLoginModel().getRegistrationId());
            params.put("osVersion", Build.VERSION.RELEASE);
            mvpPresenter.deviceTokens(params);
        }
    }
    public void deviceTokensBend(){
        // Requires both a login token and the uuid stored by deviceTokensSuccess.
        if(MyApplication.getInstance().getLoginModel().isHaveToken() && !TextUtils.isEmpty(MyApplication.getInstance().getLoginModel().getDeviceUuid())){
            Map<String,String> params = MyApplication.getInstance().getDefaultParamsUseToken();
            mvpPresenter.deviceTokensBend(MyApplication.getInstance().getLoginModel().getDeviceUuid(), params);
        }
    }
    public void updateLocation(String company_code,String employee_id,String device_id,double latitude,double longitude,long collect_time){
        // Forwards one location sample to the presenter; the reply goes to updateLocationSuccess,
        // which ignores it.
        mvpPresenter.updateLocation(company_code, employee_id, device_id,latitude,longitude,collect_time);
    }
}
