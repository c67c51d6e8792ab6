/*
 * Displays a match description page in a WebView by loading a URL fetched for the current area.
 * The URL is requested on every onResume and again whenever an AreaChangedEvent reports a change.
 * Both paths read the area id from AppPrefs and route the reply to onResponse, which loads the URL
 * on success. The fragment is registered with EventBus while its view exists.
 */
package com.selnelor.app.main.match.description;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.selnelor.app.R;
import com.selnelor.app.api.ApiEndpoint;
import com.selnelor.app.core.prefs.AppPrefs;
import com.selnelor.app.main.index.event.AreaChangedEvent;
import com.selnelor.app.main.index.entity.MatchDescripeEntity;
import com.selnelor.app.main.match.MatchApi;
import com.selnelor.app.network2.ResponseCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class DescriptionFragment extends Fragment implements ResponseCallback {

    private WebView webView;

    @Override
    public final boolean dispatchResult(String result) {
        return false;
    }

    /**
     * Runs on the main thread and refetches only when the event reports a change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void event(AreaChangedEvent event) {
        if (event.isChanged()) {
            String areaId = AppPrefs.getString2("area_id");
            MatchApi.getInstance().getMatchDescripe(this, areaId, "descripe");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_description, container, false);
        // Registered here and unregistered in onDestroyView, so a recreated view registers again.
        EventBus.getDefault().register(this);
        this.webView = view.findViewById(R.id.match_description);
        WebSettings webSettings = this.webView.getSettings();
        // Enables JavaScript and fits the page to the screen width with zoom disabled.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        // Serves cached resources whenever they exist, even stale ones, and goes to the network
        // only on a cache miss.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // Disables file-system access from the WebView.
        webSettings.setAllowFileAccess(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView, so no events arrive after the view is
        // gone.
        EventBus.getDefault().unregister(this);

    }

    @Override
    public final void onFail(Exception e) {
        e.printStackTrace();
    }

    @Override
    public final void onResponse(Parcelable response, int code, boolean fromNetwork, Object body) {
        // Only the match description reply is handled. Other codes are ignored.
        if (code == ApiEndpoint.matchdes.getCode()) {
            MatchDescripeEntity matchDescripeEntity = (MatchDescripeEntity) response;
            // A body code of 0 means success. Any other code leaves the current page in place.
            if (matchDescripeEntity.getCode() == 0) {
                String url = matchDescripeEntity.getData().getUrl();
                this.webView.loadUrl(url);
            }
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        String areaId = AppPrefs.getString2("area_id");
        // Refetches on every resume, so returning to this tab reloads the description for the area
        // currently saved.
        MatchApi.getInstance().getMatchDescripe(this, areaId, "descripe");
    }
}
