/*
 * Shows a web page inside the app under a title bar, with both the page and the title taken from
 * the launching intent. startAgentWebActivity packs the "title" and "url" extras. initView shows
 * the title, wires the back button and configures mWebView, and initData loads the url into it.
 * The back key steps through page history before it closes the screen.
 */
package com.melrolia.islands.activitys.h5;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.melrolia.islands.R;
import com.melrolia.islands.base.BaseActivity;
import com.melrolia.islands.utils.StatusBarUtil;

/**
 * 网页（用户协议、隐私政策等）
 */
public class AgentWebActivity extends BaseActivity {

    private WebView mWebView;

    /**
     * These extra keys must match the ones read back in initView and initData.
     */
    public static void startAgentWebActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, AgentWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void initBinding(Bundle savedInstanceState) {
        setContentView(R.layout.agent_web_activity);
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        ((TextView) findViewById(R.id.agent_web_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.agent_web_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mWebView = findViewById(R.id.agent_web_view);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        mWebView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        // Needs initView to have run first, because mWebView is assigned there.
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // Back first pops web history; only when none is left does the activity handle it and
        // close.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
