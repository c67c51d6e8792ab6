/*
 * Sports mall screen with a category list, a goods list, a cart icon with a count badge, a total
 * line and a checkout button. init sets up the toolbar, the click listeners and the badge. Each
 * onResume requests the categories and recomputes the cart. onResponse sorts replies by endpoint
 * code: categories build the category adapter and load the first category's goods, a goods list
 * builds the goods adapter, and an order clears the cart and opens payment. categoryAdapter and
 * selectedCategory are package-visible so CategoryItemListener can change them, and database is
 * set in refreshCart before it is used for orders.
 */
package com.selnelor.app.main.index.sportmall;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnelor.app.R;
import com.selnelor.app.core.activity.BaseActivity;
import com.selnelor.app.main.index.adapter.BottomSpaceDecoration;
import com.selnelor.app.main.index.entity.OrderEntity;
import com.selnelor.app.main.index.sportmall.category.CategoryAdapter;
import com.selnelor.app.main.index.sportmall.entity.CategoryEntity;
import com.selnelor.app.main.index.sportmall.entity.GoodListEntity;
import com.selnelor.app.main.index.sportmall.entity.GoodsEntity;
import com.selnelor.app.main.index.sportmall.goods.GoodsAdapter;
import com.selnelor.app.main.index.sportmall.shopanim.BadgeView;
import com.selnelor.app.main.index.sportmall.shopanim.CartFlyAnimator;
import com.selnelor.app.main.mine.login.UserInfoUtils;
import com.selnelor.app.network.ApiUtils;
import com.selnelor.app.api.ApiEndpoint;
import com.selnelor.app.network2.ResponseCallback;

import java.util.List;

public class SportMallActivity extends BaseActivity implements ResponseCallback {


    private RecyclerView categoryList;
    private RecyclerView goodsList;
    private LinearLayout searchBar;
    private Button checkoutButton;
    /**
     * Package-visible so CategoryItemListener can move the highlighted row; it is replaced on each
     * category reply.
     */
    CategoryAdapter categoryAdapter;
    private ImageView cartIcon;
    private TextView totalText;
    private BadgeView cartBadge;
    private CartFlyAnimator animator;
    private LinearLayoutManager categoryLayoutManager;
    /**
     * Index of the chosen category, written only by CategoryItemListener; it starts at 0.
     */
    int selectedCategory;
    /**
     * Assigned in refreshCart; the order branch of onResponse uses it, which relies on refreshCart
     * having run in onResume first.
     */
    private AppDatabase database;

    @Override
    protected int getContentView() {
        return R.layout.activity_sport_mall;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setToolBarBackColor(Color.parseColor(getString(R.string.gray_bg)));
        setTitleColorBlack();
        setTopLeftButton(R.mipmap.icon_back, new BackClickListener(this));
        setTopRightGone();
        setTitle("运动商城");
        //小球动画
        animator = new CartFlyAnimator();
        cartIcon = findViewById(R.id.img_cart);
        cartIcon.setOnClickListener(new OpenCartClickListener(this));
        searchBar = findViewById(R.id.layout_picker);
        searchBar.setOnClickListener(new OpenSearchClickListener(this));
        checkoutButton = findViewById(R.id.btn_checkout);
        checkoutButton.setOnClickListener(new CheckoutClickListener(this));
        totalText = findViewById(R.id.tv_total_price);
        // The badge is attached to the cart icon; refreshCart shows it with the total count or
        // hides it.
        cartBadge = new BadgeView(this, cartIcon);
        cartBadge.setTextColor(Color.WHITE);
        cartBadge.setBadgeBackgroundColor(Color.RED);
        cartBadge.setTextSize(9);
    }

    @Override
    public void onResume() {
        super.onResume();

        // This runs on every resume, so both lists are loaded again; the goods list gets its
        // spacing decoration only once.
        categoryList = findViewById(R.id.category_list);
        goodsList = findViewById(R.id.goods_list);
        categoryLayoutManager = new LinearLayoutManager(this);
        categoryList.setLayoutManager(categoryLayoutManager);
        LinearLayoutManager goodsLayoutManager = new LinearLayoutManager(this);
        goodsList.setLayoutManager(goodsLayoutManager);
        if (goodsList.getItemDecorationCount() == 0) {
            // One dp of bottom spacing, scaled by the screen density and truncated to whole
            // pixels: a density of 3 gives 3 px.
            goodsList.addItemDecoration(new BottomSpaceDecoration((int) (1.0f * ApiUtils.getDensity())));
        }
        // The reply arrives in onResponse with the cate endpoint code.
        SportMallApi.getInstance().loadCategories(this, "cate");

        // Running this on every resume picks up cart changes made on other screens, such as the
        // cart screen.
        refreshCart();
    }

    /**
     * Sums price times count and adds up the counts over every cart row. For example, rows priced
     * "12.5" x2 and "3" x1 give 28.0 and a badge of 3. Each price must parse as a number, or
     * Double.parseDouble throws.
     */
    final void refreshCart() {
        database = AppDatabase.getInstance(this);
        List<GoodsEntity> cartGoods = database.queryAllGoods();
        double allPrice = 0;
        int allCount = 0;
        for (int i = 0, size = cartGoods.size(); i < size; i++) {
            GoodsEntity goodsEntity = cartGoods.get(i);
            allPrice += Double.parseDouble(goodsEntity.getPrice()) * goodsEntity.getNum();
            allCount += goodsEntity.getNum();
        }
        if (allCount > 0) {
            cartBadge.setText(allCount + "");
            cartBadge.show();
        } else {
            cartBadge.hide();
        }
        // A double joined into the string prints in Java's default form, so 28 shows as "28.0".
        totalText.setText("总金额:" + allPrice + "元");
    }


    @Override
    public boolean dispatchResult(String result) {
        return false;
    }

    @Override
    public void onResponse(Parcelable parcelable, int code, boolean fromNetwork, Object body) {
        // Responses are matched by endpoint code; for categories, the first category's goods are
        // loaded at once, when there is a category.
        if (code == ApiEndpoint.cate.getCode()) {
            CategoryEntity categoryEntity = (CategoryEntity) parcelable;
            // With no categories, no goods are requested, but the adapter is still set with the
            // empty list.
            if (!categoryEntity.getData().getList().isEmpty()) {
                loadGoods(categoryEntity.getData().getList().get(0).getGoods_cat_id());
            }
            categoryAdapter = new CategoryAdapter(this,
                    categoryEntity.getData().getList(),
                    new CategoryItemListener(this, categoryEntity));
            categoryList.setAdapter(categoryAdapter);
        } else if (code == ApiEndpoint.goodlist.getCode()) {
            final GoodListEntity goodListEntity = (GoodListEntity) parcelable;
            // A goods reply with a nonzero code leaves the previous goods adapter in place.
            if (goodListEntity.getCode() == 0) {
                GoodsAdapter goodsAdapter = new GoodsAdapter(this,
                        goodListEntity.getData().getList(), new GoodsItemClickListener(this, goodListEntity));
                goodsList.setAdapter(goodsAdapter);
                // The callback is attached right after the adapter is set; CartAnimListener then
                // updates the cart and runs the fly animation on each add.
                goodsAdapter.setAddToCartCallback(new CartAnimListener(this));
            }
        } else if (code == ApiEndpoint.order.getCode()) {
            final OrderEntity orderEntity = (OrderEntity) parcelable;
            if (orderEntity.getCode() == 0) {
                // The local cart is emptied as soon as the order is created, before the payment
                // screen opens.
                database.clearGoods();
                ApiUtils.startWxPayActivity(this, "商品销售",
                        orderEntity.getData().getMoney(), "2",
                        orderEntity.getData().getOrder_sn(),
                        orderEntity.getData().getOrder_id());
            } else if (orderEntity.getCode() == 13 || orderEntity.getCode() == 20) {
                UserInfoUtils.clear();
                ApiUtils.startLoginActivity(this);
            }
        }
    }

    @Override
    public void onFail(Exception e) {
        e.printStackTrace();
    }

    public final void loadGoods(String catId) {
        // The reply arrives in onResponse with the goodlist endpoint code.
        SportMallApi.getInstance().loadGoodsList(this, catId, "goodList");
    }

    public void startAnim(View view) {
        int[] start_location = new int[2];// 一个整型数组，用来存储按钮的在屏幕的X、Y坐标
        int[] end_location = new int[2];
        view.getLocationInWindow(start_location);// 这是获取购买按钮的在屏幕的X、Y坐标（这也是动画开始的坐标）

        cartIcon.getLocationInWindow(end_location);// 这是用来存储动画结束位置的X、Y坐标

        ImageView ball = new ImageView(this);// 动画的小球图片

        ball.setImageResource(R.mipmap.icon_cart);// 设置小球的图片
        // 开始执行动画

        animator.startFly(this, ball, start_location, end_location);
        // 动画结束后的监听器
        animator.setListener(new ShopAnimCallback(this));
    }
}
