/*
 * Shows the "mine" tab. It has a header that switches between a login prompt and the stored user's
 * avatar, nickname and mobile, four order-status shortcuts, and an eight-item menu list.
 * onCreateView inflates the layout and stores the host activity in the package-visible activity
 * field that every click listener here reads. It also wires each shortcut and the menu to a
 * listener class that checks the login token before navigating. onResume re-reads the token and
 * profile from preferences on each return, so the header reflects a login or logout done on
 * another screen.
 */
package com.selnelor.app.main.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selnelor.app.R;
import com.selnelor.app.core.prefs.AppPrefs;
import com.selnelor.app.main.index.adapter.BottomSpaceDecoration;
import com.selnelor.app.main.mine.login.LoginDelegate;
import com.selnelor.app.main.mine.menu.MenuItem;
import com.selnelor.app.main.mine.menu.MenuItemBuilder;
import com.selnelor.app.main.mine.menu.MenuRecyclerAdapter;
import com.selnelor.app.network.ApiUtils;

import java.util.ArrayList;

public final class MineFragment extends Fragment implements View.OnClickListener {

    private RecyclerView menuRecycler = null;
    private RelativeLayout userInfoLayout = null;
    private ImageView avatarView;
    private TextView nicknameView;
    private TextView phoneView;
    private LinearLayout loginLayout = null;
    private ScrollView scrollView;

    /**
     * Package-private so the click listeners can start activities from it. It is set in
     * onCreateView, so it stays null until the view has been created.
     */
    Activity activity;

    /**
     * Only the login prompt uses this listener, registered in onResume while logged out; any other
     * id falls to default and is ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.loginmain_layout:
                Intent intent = new Intent(activity, LoginDelegate.class);
                activity.startActivity(intent);
                break;

            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_mineinfo1, container, false);

        // Stored before any listener below is created, since each listener reads it when clicked.
        activity = getActivity();

        avatarView = view.findViewById(R.id.userinfo_head);
        nicknameView = view.findViewById(R.id.userinfo_nickname);
        phoneView = view.findViewById(R.id.userinfo_phonenum);
        menuRecycler = view.findViewById(R.id.menu_recycler);
        userInfoLayout = view.findViewById(R.id.userinfo_layout);
        loginLayout = view.findViewById(R.id.loginmain_layout);

        View personalInfo = view.findViewById(R.id.personal_info);
        personalInfo.setOnClickListener(new PersonalInfoClickListener(this));

        //待付款订单列表
        View toPaidOrder = view.findViewById(R.id.topaid_order);
        toPaidOrder.setOnClickListener(new PendingPaymentClickListener(this));

        //已付款订单列表
        View paidOrder = view.findViewById(R.id.paid_order);
        paidOrder.setOnClickListener(new PaidOrderClickListener(this));

        //已取消订单列表
        View dropOrder = view.findViewById(R.id.drop_order);
        dropOrder.setOnClickListener(new CancelledOrderClickListener(this));

        //已完成订单列表
        View finishOrder = view.findViewById(R.id.finish_order);
        finishOrder.setOnClickListener(new CompletedOrderClickListener(this));

        // All eight items share type 20. Their index runs 1 to 8, while MenuItemClickListener's
        // cases run 0 to 7 in the same order.
        MenuItem menuItem1 = new MenuItemBuilder()
                .setType(20)
                .setIndex(1)
                .setTitle("我的会员卡")
                .build();

        MenuItem menuItem2 = new MenuItemBuilder()
                .setType(20)
                .setIndex(2)
                .setTitle("场地预约")
                .build();

        MenuItem menuItem3 = new MenuItemBuilder()
                .setType(20)
                .setIndex(3)
                .setTitle("我的门票")
                .build();

        MenuItem menuItem4 = new MenuItemBuilder()
                .setType(20)
                .setIndex(4)
                .setTitle("我的培训班")
                .build();

        MenuItem menuItem5 = new MenuItemBuilder()
                .setType(20)
                .setIndex(5)
                .setTitle("我的商品")
                .build();

        MenuItem menuItem6 = new MenuItemBuilder()
                .setType(20)
                .setIndex(6)
                .setTitle("我的私教")
                .build();

        MenuItem menuItem7 = new MenuItemBuilder()
                .setType(20)
                .setIndex(7)
                .setTitle("我的赛事")
                .build();

        MenuItem menuItem8 = new MenuItemBuilder()
                .setType(20)
                .setIndex(8)
                .setTitle("设置")
                .build();

        // The order of these adds must stay in step with the case order in MenuItemClickListener,
        // which picks the screen by position.
        ArrayList<MenuItem> dataset = new ArrayList<>();
        dataset.add(menuItem1);
        dataset.add(menuItem2);
        dataset.add(menuItem3);
        dataset.add(menuItem4);
        dataset.add(menuItem5);
        dataset.add(menuItem6);
        dataset.add(menuItem7);
        dataset.add(menuItem8);

        RecyclerView.LayoutManager manager = new LinearLayoutManager(activity);
        menuRecycler.setLayoutManager(manager);

        MenuRecyclerAdapter adapter = new MenuRecyclerAdapter(
                activity,
                dataset,
                new MenuItemClickListener(this)
        );

        // The spacing is one density-independent pixel, converted to pixels and truncated: density
        // 3.0 gives 3 px, and density 1.5 gives 1 px.
        float density = ApiUtils.getDensity();
        menuRecycler.addItemDecoration(new BottomSpaceDecoration((int)(density * 1)));
        menuRecycler.setAdapter(adapter);
        // With nested scrolling off, the list leaves scrolling to the enclosing ScrollView instead
        // of scrolling on its own.
        menuRecycler.setNestedScrollingEnabled(false);

        scrollView = view.findViewById(R.id.scrollView);
        // Starts the page at the top.
        scrollView.smoothScrollTo(0, 0);

        // Keeps the list from taking focus, which could otherwise move the ScrollView away from
        // the top position set just above.
        menuRecycler.setFocusable(false);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Checked on every resume, not just once, so coming back from the login screen switches
        // the header without recreating the view.
        String token = AppPrefs.getString2("token");
        if (TextUtils.isEmpty(token)) {
            userInfoLayout.setVisibility(View.GONE);
            loginLayout.setVisibility(View.VISIBLE);

            // The listener is set only on this branch. While logged in, the login layout is
            // hidden, so its earlier listener cannot be clicked.
            loginLayout.setOnClickListener(this);
        } else {
            userInfoLayout.setVisibility(View.VISIBLE);
            loginLayout.setVisibility(View.GONE);

            String userMobile = AppPrefs.getString2("mobile");
            String userNickname = AppPrefs.getString2("nickname");
            String userAvatarUrl = AppPrefs.getString2("img");

            // circleCrop makes Glide draw the avatar as a circle.
            RequestOptions options = new RequestOptions().circleCrop();

            // Empty nickname or mobile are skipped, so those views keep their previous text. An
            // empty avatar clears the image, so it never shows a previous user's avatar.
            if (!TextUtils.isEmpty(userAvatarUrl)) {
                Glide.with(activity)
                        .load(userAvatarUrl)
                        .apply(options)
                        .into(avatarView);
            } else {
                Glide.with(activity).clear(avatarView);
            }

            if (!TextUtils.isEmpty(userNickname)) {
                nicknameView.setText(userNickname);
            }

            if (!TextUtils.isEmpty(userMobile)) {
                phoneView.setText(userMobile);
            }
        }
    }
}
