/*
 * Collects one participant's details for the chosen match item and handles the server's sign-up
 * reply. init reads article_id and activity_item_id from the launching intent and wires the submit
 * button. The reply arrives in onResponse. On code 0 it appends the participant to the "add"
 * preference string, passes the returned data and both ids on to MatchSucessActivity, and closes
 * the form. On code 13 it clears the stored user and opens login instead.
 */
package com.selnelor.app.main.match.match;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.EditText;
import android.widget.Toast;

import com.bigkoo.pickerview.a_2;
import com.bigkoo.pickerview.b_2;
import com.selnelor.app.R;
import com.selnelor.app.api.ApiEndpoint;
import com.selnelor.app.core.activity.BaseActivity;
import com.selnelor.app.core.prefs.AppPrefs;
import com.selnelor.app.main.index.entity.AddContactEntity;
import com.selnelor.app.main.mine.login.UserInfoUtils;
import com.selnelor.app.network.ApiUtils;
import com.selnelor.app.network2.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * The participant form of a match item: name, phone, id number, address, clothing size (picked
 * from a wheel) and remark. A sign-up the server accepts joins the participant list.
 */
public class AddContactActivity extends BaseActivity implements ResponseCallback {
    /**
     * AddContactActivity_ViewBinding fills these six fields when ButterKnife.bind runs in init.
     * They are null before that call and after unbind.
     */
    EditText mEtName;
    EditText mEtPhone;
    EditText mEtId;
    EditText mEtAdreess;
    EditText mEtNum;
    EditText mRemark;

    /**
     * Both ids come from the launching intent and are forwarded unchanged with every accepted
     * sign-up, so MatchSucessActivity always receives them again.
     */
    String articleId;
    String activityItemId;

    a_2 numPicker;
    List<SizeItem> sizeItems = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_add_contact;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setToolBarBackColor(Color.parseColor(getString(R.string.white)));
        setTitleColorBlack();
        setTopLeftButton(R.mipmap.icon_back, new CloseAddContactListener(this));
        setTopRightGone();
        setTitle(getString(R.string.match_add_contact_title));

        // bind must run before any of the EditText fields is read. It also attaches the size
        // field's click handler.
        ButterKnife.bind(this);
        // A missing extra gives null here, and the null is forwarded as it is.
        articleId = getIntent().getStringExtra("article_id");
        activityItemId = getIntent().getStringExtra("activity_item_id");
        findViewById(R.id.btn_contact_submit).setOnClickListener(new ApplySubmitListener(this));
    }

    /** Opens the size wheel; its finish button copies the chosen size into mEtNum. */
    void showNum() {
        // The list is cleared first, so a second tap on the size field does not append the array a
        // second time.
        sizeItems.clear();
        String[] sizes = getResources().getStringArray(R.array.match_sizes);
        for (int i = 0; i < sizes.length; i++) {
            sizeItems.add(new SizeItem(this, i, sizes[i]));
        }
        numPicker = new a_2(new b_2(this, new SizeSelectListener(this))
                .a(R.layout.layout_size_picker, new PickerLayoutListener(this)));
        numPicker.a(sizeItems);
        numPicker.d();
    }

    @Override
    public boolean dispatchResult(String body) {
        // Returning false lets the raw body go on to parsing, so onResponse receives the entity.
        return false;
    }

    @Override
    public void onFail(Exception e) {
        // Failures are only logged. The form stays open and the user sees no message.
        e.printStackTrace();
    }

    @Override
    public void onResponse(Parcelable entity, int code, boolean fromNetwork, Object body) {
        // Replies from any other endpoint are ignored.
        if (code == ApiEndpoint.matchapply.getCode()) {
            AddContactEntity contactEntity = (AddContactEntity) entity;
            // The server message is shown for every code, including success.
            Toast.makeText(this, contactEntity.getMessage(), Toast.LENGTH_SHORT).show();
            if (contactEntity.getCode() == 0) {
                AddContactEntity.DataEntity data = contactEntity.getData();
                // Read back by MatchSubmitListener: "<id>,<name>;" per participant.
                AppPrefs.putString2("add", AppPrefs.getString2("add")
                        + data.getActivity_subscrib_id() + "," + data.getName() + ";");
                // Back to the participant list if it is open, else a new one.
                Intent intent = new Intent(this, MatchSucessActivity.class);
                // With SINGLE_TOP, an open list receives this intent in onNewIntent and appends
                // the participant to the ones it already holds. Without it, the list would be
                // recreated holding only this participant.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("article_id", articleId);
                intent.putExtra("activity_item_id", activityItemId);
                // The same key is read back with getParcelableExtra in
                // MatchSucessActivity.addContact.
                intent.putExtra("contact", data);
                startActivity(intent);
                // This call is needed when no list was open, because CLEAR_TOP then has nothing
                // above to clear and the form would stay on the stack.
                finish();
            } else if (contactEntity.getCode() == 13) {
                // Code 13 is treated as an expired login. The stored user is cleared before login
                // opens, and the form itself is left open.
                UserInfoUtils.clear();
                ApiUtils.startLoginActivity(this);
            }
        }
    }
}
