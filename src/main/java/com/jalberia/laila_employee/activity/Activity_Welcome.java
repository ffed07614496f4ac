/*
 * Splash screen that shows the app version and sizes a square image area from the screen width. It
 * then spins the background image, and when the spin ends it opens the main screen if a login
 * token is kept, or the login screen otherwise. Any extras it was started with are passed along,
 * and the screen closes itself.
 */
package com.jalberia.laila_employee.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalberia.kisstools.utils.DeviceUtil;
import com.jalberia.kisstools.utils.SystemUtil;
import com.jalberia.laila_employee.R;
import com.jalberia.laila_employee.utils.MyApplication;
import com.jalberia.laila_employee.utils.rxjava.base.BaseActivity;

public class Activity_Welcome extends BaseActivity {
  @BindView(R.id.img_bg)
  ImageView imgBg;
  @BindView(R.id.img_for)
  ImageView imgFor;
  @BindView(R.id.layout_image)
  RelativeLayout layoutImage;
  @BindView(R.id.lblBeta)
  TextView lblBeta;
  private Bundle bundle;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_welcome);
    MyApplication.setWindowStatusBarColor(this, R.color.white_normalColor);
    // Kept in a field because the animation's end callback reads it later; it may be null when
    // started without extras.
    bundle = getIntent().getExtras();
    //显示测试版本号
    lblBeta.setText("V" + SystemUtil.GetSystemVersionName(this) + " (Build " +
            SystemUtil.GetSystemVersionCode(this) + ") 测试版");

    // Sizes derive from the screen width in pixels. For example, 1080 gives a 1080 x 1080 area, a
    // 720 px background (two thirds, truncated to int) and a 288 px foreground (720 / 2.5), both
    // centred.
    int width=DeviceUtil.getWidth_px();
    LinearLayout.LayoutParams params1=new LinearLayout.LayoutParams(width,width);
    layoutImage.setLayoutParams(params1);
    int bgSize = (int) (width * 2.0 / 3);
    RelativeLayout.LayoutParams params2=new RelativeLayout.LayoutParams(bgSize,bgSize);
    params2.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
    imgBg.setLayoutParams(params2);
    int forSize = (int) (bgSize / 2.5);
    RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(forSize, forSize);
    params3.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
    imgFor.setLayoutParams(params3);

    // The pivot is at 0.5 of the image's own width and height, so it turns about its centre.
    Animation rotate = new RotateAnimation(0, 360,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f);
    rotate.setInterpolator(new LinearInterpolator());
    rotate.setRepeatCount(1);//动画的重复次数
    rotate.setFillAfter(true);//设置为true，动画转化结束后被应用
    // The first run plus one repeat gives two full turns of 2000 ms each, so the next screen opens
    // about 4 seconds after start.
    rotate.setDuration(2000);

    rotate.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {

      }

      @Override
      public void onAnimationEnd(Animation animation) {
        Intent intent;
        //如果有保留Token，便不需要登录，直接进入主界面
        if (MyApplication.getInstance().getLoginModel().isHaveToken()) {
          intent = new Intent(Activity_Welcome.this, Activity_Main.class);
        } else {//否则进入登录界面
          intent = new Intent(Activity_Welcome.this, Activity_Login.class);
        }
        if (bundle != null) {//如果有带bundle便需要传递过去
          intent.putExtras(bundle);
        }
        startActivity(intent);//跳转
        // Stop the held end state on the image once the next screen has been started, then close
        // this one.
        imgBg.clearAnimation();
        finish();
      }

      @Override
      public void onAnimationRepeat(Animation animation) {

      }
    });
    imgBg.startAnimation(rotate);

  }

}
