/*
 * Shows web content in one WebView, from one of two sources chosen in init. A non-empty "url"
 * extra is loaded directly. Otherwise a non-zero "type" extra sends a notice request, and its HTML
 * reply is rendered in place. With neither extra the page stays blank.
 */
package com.selnelor.app.main.index.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selnelor.app.R;
import com.selnelor.app.api.ApiEndpoint;
import com.selnelor.app.core.activity.BaseActivity;
import com.selnelor.app.main.index.entity.NoticeEntity;
import com.selnelor.app.main.mine.MineApi;
import com.selnelor.app.network2.ResponseCallback;

/**
 * Shows the page of the "url" extra. Opened from settings with "type" 1 and no url, it shows the
 * server's notice of that type.
 */
public class NewsDetailActivity extends BaseActivity implements ResponseCallback {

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

        webView = findViewById(R.id.news_web);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this page instead of an outside browser.
        webView.setWebViewClient(new WebViewClient());

        String url = getIntent().getStringExtra("url");
        // 0 is the default, so a missing "type" counts as no notice.
        int type = getIntent().getIntExtra("type", 0);
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        } else if (type != 0) {
            // The int becomes the request's string parameter, so type 1 is sent as "1".
            MineApi.getNoticeList(this, type + "", "notice");
        }
    }

    @Override
    public boolean dispatchResult(String result) {
        return false;
    }

    @Override
    public void onFail(Exception e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(Parcelable response, int code, boolean fromNetwork, Object body) {
        if (code == ApiEndpoint.notice.getCode() && ((NoticeEntity) response).getCode() == 0) {
            // With a null base URL the page loads as about:blank, so the notice's HTML is rendered
            // without a site origin.
            webView.loadDataWithBaseURL(null, ((NoticeEntity) response).getData().getContent(),
                    "text/html", "utf-8", null);
        }
    }

    @Override
    protected void onDestroy() {
        // Frees the WebView's resources when the screen goes away; the view must not be used after
        // this call.
        webView.destroy();
        super.onDestroy();
    }
}
