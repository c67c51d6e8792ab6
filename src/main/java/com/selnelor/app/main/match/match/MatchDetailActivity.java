/*
 * Shows one match: a WebView page with JavaScript enabled, loaded from the "url" extra, plus the
 * deadline text taken from the extras. article_id is kept in a package field. The apply button's
 * ApplyNavListener receives this activity. onDestroy releases the WebView before the activity
 * goes.
 */
package com.selnelor.app.main.match.match;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.selnelor.app.R;
import com.selnelor.app.core.activity.BaseActivity;

/**
 * One match: its page (the "url" extra), the sign-up deadline, and the apply button.
 */
public class MatchDetailActivity extends BaseActivity {
    String articleId;

    private WebView webView;

    @Override
    protected int getContentView() {
        return R.layout.activity_match_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setToolBarBackColor(Color.parseColor(getString(R.string.white)));
        setTitleColorBlack();
        setTopLeftButton(R.mipmap.icon_back, new CloseDetailListener(this));
        setTopRightGone();
        setTitle(getString(R.string.match_detail_title));

        articleId = getIntent().getStringExtra("article_id");
        // The callers put the deadline under this key.
        String deadline = getIntent().getStringExtra("getBaomingjiezhi_time");
        ((TextView) findViewById(R.id.tv_match_deadline)).setText(getString(R.string.match_deadline, deadline));

        webView = findViewById(R.id.match_web);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // With no url the page area stays blank, but the deadline and the apply button still work.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
        findViewById(R.id.btn_match_apply).setOnClickListener(new ApplyNavListener(this));
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy so its resources are released while the
        // activity is torn down.
        webView.destroy();
        super.onDestroy();
    }
}
