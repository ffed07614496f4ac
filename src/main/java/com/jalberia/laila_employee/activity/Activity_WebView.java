/*
 * Shows a web page in a DWebView under a title bar. onCreate reads the URL and title from the
 * launching intent's extras. The WebViewClient shows a progress dialog when a page starts loading
 * and dismisses it when the page finishes or a certificate error is reported. The bar's left
 * button closes the screen.
 */
package com.jalberia.laila_employee.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dou361.dialogui.DialogUIUtils;

import com.jalberia.laila_employee.R;
import com.jalberia.laila_employee.utils.MyApplication;
import com.jalberia.laila_employee.utils.rxjava.base.BaseActivity;

import wendu.dsbridge.DWebView;

public class Activity_WebView extends BaseActivity {
   @BindView(R.id.web_View) DWebView webView;
   @BindView(R.id.lbl_title) TextView lblTitle;
   private Dialog mDialog;
   private String titleString ;
   private String webUrl;

   @Override protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_webview);
      webView.setWebViewClient(client);
      // Without extras, neither the title nor any page is set.
      Bundle bundle = getIntent().getExtras();
      if (bundle != null) {
         webUrl = bundle.getString("webUrl");
         titleString = bundle.getString("titleString");
         lblTitle.setText(titleString);
         webView.loadUrl(webUrl);
         webView.clearCache(true);
      }
   }

   @Override public void onDestroy() {
      super.onDestroy();
      // Dismisses a dialog still showing when the screen is destroyed, for example if the user
      // leaves before a page finishes.
      DialogUIUtils.dismiss(mDialog);
   }

   @OnClick({R.id.btn_bar_left}) public void btnOnClick(View view) {
      switch (view.getId()) {
         case R.id.btn_bar_left: {
            finish();
            break;
         }
      }
   }

   /**
    * The first call only gets the dialog from MyApplication.getDialog; later calls re-show that
    * same instance after hideProgress dismissed it.
    */
   public void showProgress() { //显示进度条
      if (mDialog == null) {
         mDialog = MyApplication.getDialog(this);
      } else {
         mDialog.show();
      }
   }

   public void hideProgress() {
      DialogUIUtils.dismiss(mDialog);
   }

   private WebViewClient client = new WebViewClient() {

      @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
         showProgress();
         super.onPageStarted(view, url, favicon);
      }

      @Override public void onPageFinished(WebView view, String url) {
         hideProgress();
         super.onPageFinished(view, url);
      }

      // Every link is loaded in this same view; returning true tells WebView the navigation has
      // been handled here.
      @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
         view.loadUrl(url);
         return true;
      }

      @Override public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
         // Stop loading when the certificate cannot be verified
         hideProgress();
         // The base WebViewClient cancels the load on an SSL error; the dialog is hidden first so
         // it does not stay up after the cancelled load.
         super.onReceivedSslError(view, handler, error);
      }
   };
}
