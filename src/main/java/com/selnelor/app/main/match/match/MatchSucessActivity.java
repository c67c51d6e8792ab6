/*
 * Holds the participants of one sign-up in contactList, which ContactAdapter displays.
 * Participants arrive only through intents: the first comes with the launching intent, and later
 * ones come through onNewIntent when AddContactActivity brings this screen back to the top. A
 * cancel reply removes the entry at cancelPosition and deletes the matching "<id>,<name>;" part
 * from the "add" preference, keeping the two in step. A successful order reply opens the pay
 * screen.
 */
package com.selnelor.app.main.match.match;

import android.content.Intent;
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
import com.selnelor.app.main.index.entity.AddContactEntity;
import com.selnelor.app.main.index.entity.OrderEntity;
import com.selnelor.app.main.mine.login.UserInfoUtils;
import com.selnelor.app.main.mine.login.entity.BaseEntity;
import com.selnelor.app.network.ApiUtils;
import com.selnelor.app.network2.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The participants signed up so far: tap one to cancel it, add another, or submit them all as one
 * match order (type "1"), which opens the pay screen.
 */
public class MatchSucessActivity extends BaseActivity implements ResponseCallback {
    /**
     * Both ids are overwritten from every incoming intent, including one that carries no contact.
     */
    String articleId;
    String activityItemId;
    /**
     * The adapter was given this same list object, so reassigning the field would disconnect it.
     * Mutate the list in place and then call notifyDataSetChanged.
     */
    List<AddContactEntity.DataEntity> contactList = new ArrayList<>();
    /**
     * This is the contactList index the matchCancelApply reply removes. It has to hold the tapped
     * row when that reply arrives.
     */
    int cancelPosition;

    private ContactAdapter adapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_match_success;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setToolBarBackColor(Color.parseColor(getString(R.string.white)));
        setTitleColorBlack();
        setTopLeftButton(R.mipmap.icon_back, new CloseRegisterListener(this));
        setTopRightGone();
        setTitle(getString(R.string.match_success_title));

        RecyclerView recyclerView = findViewById(R.id.rv_contact);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new BottomSpaceDecoration((int) (ApiUtils.getDensity() * 2f)));
        adapter = new ContactAdapter(this, contactList);
        adapter.setOnItemSelectListener(new CancelSubscribeListener(this));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.tv_add_contact).setOnClickListener(new OpenAddContactListener(this));
        findViewById(R.id.btn_match_submit).setOnClickListener(new MatchSubmitListener(this));
        // This runs after the adapter is created, because addContact calls
        // adapter.notifyDataSetChanged.
        addContact(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // getIntent() still returns the first intent, so each later participant is read from the
        // intent passed in here.
        addContact(intent);
    }

    /** Takes the ids of the intent and appends the participant it brings. */
    private void addContact(Intent intent) {
        articleId = intent.getStringExtra("article_id");
        activityItemId = intent.getStringExtra("activity_item_id");
        AddContactEntity.DataEntity contact = intent.getParcelableExtra("contact");
        // An intent without "contact" only updates the ids. Delivering the same contact twice
        // lists it twice.
        if (contact != null) {
            contactList.add(contact);
            adapter.notifyDataSetChanged();
        }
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
        if (code == ApiEndpoint.matchCancelApply.getCode()) {
            BaseEntity baseEntity = (BaseEntity) entity;
            if (baseEntity.getCode() == 0) {
                // Example: with "add" = "5,A;7,B;" and B cancelled, the replace below leaves
                // "5,A;". String.replace removes every equal occurrence.
                AddContactEntity.DataEntity removed = contactList.remove(cancelPosition);
                AppPrefs.putString2("add", AppPrefs.getString2("add")
                        .replace(removed.getActivity_subscrib_id() + "," + removed.getName() + ";", ""));
                // Rows hold their bind-time positions, so all of them are bound again.
                adapter.notifyDataSetChanged();
            } else if (baseEntity.getCode() == 13) {
                UserInfoUtils.clear();
                ApiUtils.startLoginActivity(this);
            }
            // The server message is shown for every code, after any removal or login redirect.
            Toast.makeText(this, baseEntity.getMessage(), Toast.LENGTH_SHORT).show();
        } else if (code == ApiEndpoint.order.getCode()) {
            OrderEntity orderEntity = (OrderEntity) entity;
            if (orderEntity.getCode() == 0) {
                // The pay screen receives the match_order_name text, the money, type "1", and the
                // reply's order_sn and order_id. This screen stays open behind it.
                ApiUtils.startWxPayActivity(this, getString(R.string.match_order_name),
                        orderEntity.getData().getMoney(), "1",
                        orderEntity.getData().getOrder_sn(), orderEntity.getData().getOrder_id());
            } else if (orderEntity.getCode() == 13 || orderEntity.getCode() == 20) {
                // Codes 13 and 20 both lead to login here, while the cancel branch above treats
                // only 13 that way.
                UserInfoUtils.clear();
                ApiUtils.startLoginActivity(this);
            } else {
                Toast.makeText(this, orderEntity.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
