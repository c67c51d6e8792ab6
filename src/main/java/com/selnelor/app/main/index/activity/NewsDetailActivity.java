package com.selnelor.app.main.index.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selnelor.app.R;
import com.selnelor.app.core.activity.BaseActivity;

/**
 * Shows the page of the "url" extra. Opened from settings with "type" 1 and no url, it shows the
 * empty page under the same title.
 */
public class NewsDetailActivity extends BaseActivity {

    private WebView webView;

    @Override
    protected int getContentView() {
        return R.layout.activity_news_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setToolBarBackColor(Color.parseColor(getString(R.string.white)));
        setTitleColorBlack();
        setTopLeftButton(R.mipmap.icon_back, new NewsDetailBackListener(this));
        setTopRightGone();
        setTitle(getString(R.string.news_detail_title));

        webView = (WebView) findViewById(R.id.news_web);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this page instead of an outside browser.
        webView.setWebViewClient(new WebViewClient());

        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
