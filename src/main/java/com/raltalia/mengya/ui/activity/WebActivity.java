/*
 * Shows a web page in a WebView: MainActivity opens it for a banner whose mode is "0", with the
 * banner's link.
 */
package com.raltalia.mengya.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltalia.mengya.R;
import com.raltalia.mengya.api.component.AppComponent;
import com.raltalia.mengya.base.BaseActivity;

/**
 * 网页
 */
public class WebActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;

    /**
     * 打开网页
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initView() {
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this WebView rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void initData() {
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void injectComponent(AppComponent appComponent) {

    }

    @OnClick(R.id.leftView)
    public void onClick() {
        onBackPressed();
    }
}
