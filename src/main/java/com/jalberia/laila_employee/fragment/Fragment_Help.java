/*
 * Shows the help pages from the API server in a DWebView inside a fragment that has a bottom back
 * button. ButterKnife binds the views in onCreateView, and onActivityCreated then sets the
 * WebViewClient and loads the menu page. Each page start and finish shows and hides one shared
 * progress dialog, which onDestroy dismisses. Link clicks load in the same web view, so the back
 * button can step back through that history.
 */
package com.jalberia.laila_employee.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dou361.dialogui.DialogUIUtils;
import com.jalberia.laila_employee.R;
import com.jalberia.laila_employee.utils.ConfigInfo;
import com.jalberia.laila_employee.utils.MyApplication;
import com.jalberia.laila_employee.utils.rxjava.base.BaseFragment;

import wendu.dsbridge.DWebView;

public class Fragment_Help extends BaseFragment {
    @BindView(R.id.web_view)
    DWebView webView;
    @BindView(R.id.btn_bar_left_bottom)
    ImageButton btnBarLeftBottom;
    private Dialog mDialog;
    Unbinder unbinder;

    @Override
    @SuppressLint("InflateParams")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_help, null);
        super.onViewCreated(view, savedInstanceState);
        // The returned Unbinder is kept so onDestroyView can clear the bound fields; webView and
        // btnBarLeftBottom are null until this runs.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //        底部返回图标
        btnBarLeftBottom.setImageResource(R.drawable.icon_goback);
//        webview
        webView.setWebViewClient(client);
        // The help URL is the configured API server URL with a fixed static path appended.
        webView.loadUrl(ConfigInfo.getApiServerUrl() + "/static/help-mobile/mobile/menu.html");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DialogUIUtils.dismiss(mDialog);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife bindings for this view, so webView and btnBarLeftBottom are null
        // until the next onCreateView.
        unbinder.unbind();
    }
    private WebViewClient client = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            showProgress();
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            hideProgress();
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Navigation stays inside this web view and is added to its history, which btnOnClick
            // walks back through.
            view.loadUrl(url); // 加载新的url
            return true; // 返回true,代表事件已处理,事件流到此终止
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            // The super call keeps WebViewClient's default handling of SSL errors.
            super.onReceivedSslError(view, handler, error);
        }
    };
    public void showProgress() {
        // The first call only obtains the dialog from MyApplication.getDialog; later calls re-show
        // that same dialog instance.
        if (mDialog == null) {
            mDialog = MyApplication.getDialog(mActivity);
        } else {
            mDialog.show();
        }
    }

    public void hideProgress() {
        DialogUIUtils.dismiss(mDialog);
    }
    @OnClick({R.id.btn_bar_left_bottom})
    public void btnOnClick(View view) {
        switch (view.getId()) {
//            返回上一页
            case R.id.btn_bar_left_bottom:
                // With no page history the click does nothing; it never leaves the fragment.
                if (this.webView.canGoBack()) {
                    this.webView.goBack();
                }
                break;
            default:
                break;
        }
    }
}
