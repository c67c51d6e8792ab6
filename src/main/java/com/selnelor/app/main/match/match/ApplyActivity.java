/*
 * Lists the items of one match and lets the user choose one. The items are fetched through
 * MatchApi using the stored area_id and the article_id extra. onResponse fills the RecyclerView
 * with a PriceAdapter and attaches an ApplyItemSelectListener built from the whole reply.
 * ApplyNextListener then reads articleId and activityItemId from this activity to open
 * AddContactActivity. init also resets the "add" participant string.
 */
package com.selnelor.app.main.match.match;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.selnelor.app.R;
import com.selnelor.app.api.ApiEndpoint;
import com.selnelor.app.core.activity.BaseActivity;
import com.selnelor.app.core.prefs.AppPrefs;
import com.selnelor.app.main.index.adapter.BottomSpaceDecoration;
import com.selnelor.app.main.index.entity.MatchItemListEntity;
import com.selnelor.app.main.match.MatchApi;
import com.selnelor.app.network.ApiUtils;
import com.selnelor.app.network2.ResponseCallback;

import java.util.List;

/**
 * Picks the match item (and so its price) to sign up for; next opens the contact form.
 */
public class ApplyActivity extends BaseActivity implements ResponseCallback {
    /**
     * These fields are package-visible so listeners in this package can read them directly. A null
     * or empty activityItemId blocks the next step.
     */
    String articleId;
    String itemName;
    String activityItemId;
    String itemPrice;

    private RecyclerView recyclerView;

    @Override
    protected int getContentView() {
        return R.layout.activity_apply;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setToolBarBackColor(Color.parseColor(getString(R.string.white)));
        setTitleColorBlack();
        setTopLeftButton(R.mipmap.icon_back, new FinishApplyListener(this));
        setTopRightGone();
        setTitle(getString(R.string.match_apply_title));

        articleId = getIntent().getStringExtra("article_id");
        // A new sign-up starts with no participants.
        AppPrefs.putString2("add", "");
        recyclerView = findViewById(R.id.rv_price);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The gap below each row is 10 dp. For example, a density of 3.0 gives 30 px, and the cast
        // truncates any fraction.
        recyclerView.addItemDecoration(new BottomSpaceDecoration((int) (ApiUtils.getDensity() * 10f)));
        findViewById(R.id.btn_apply_next).setOnClickListener(new ApplyNextListener(this));

        // The reply arrives later in onResponse, which uses recyclerView, so the view is set up
        // before the request is sent.
        MatchApi.getMatchItemList(this, AppPrefs.getString2("area_id"), articleId, "item");
    }

    @Override
    public boolean dispatchResult(String body) {
        return false;
    }

    @Override
    public void onFail(Exception e) {
        e.printStackTrace();
    }

    @Override
    public void onResponse(Parcelable entity, int code, boolean fromNetwork, Object body) {
        if (code == ApiEndpoint.matchitemlist.getCode()) {
            MatchItemListEntity itemEntity = (MatchItemListEntity) entity;
            if (itemEntity.getCode() == 0) {
                // items may be null. It is handed to the adapter as is, and the single-item check
                // below guards against null.
                List<MatchItemListEntity.DataEntity.ItemEntity> items = itemEntity.getData().getItem();
                PriceAdapter adapter = new PriceAdapter(this, items);
                ApplyItemSelectListener listener = new ApplyItemSelectListener(this, itemEntity);
                adapter.setOnItemSelectListener(listener);
                recyclerView.setAdapter(adapter);
                // A single item is drawn selected, so it is the choice from the start.
                if (items != null && items.size() == 1) {
                    // Calling the listener directly for row 0 produces the same state a tap would,
                    // so Next works without a tap.
                    listener.onItemClick(0);
                }
            } else {
                // A non-zero code leaves the list without an adapter. Unlike the other screens,
                // code 13 gets no login redirect here, only the message.
                Toast.makeText(this, itemEntity.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
