/*
 * Coach booking screen. It shows one coach passed in the intent, lets the user pick one of the
 * coach's items and a lesson count, keeps the total as count times the item's unit price, and
 * sends a sign-up request. The fields teacherEntity, count, price, selectedItemId and
 * totalPriceView are package-visible so that TeacherItemSelectListener can change the selection
 * and the total. The sign-up result comes back through onResponse, which goes to the success
 * screen or, for some codes, to login.
 */
package com.selnelor.app.main.index.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.selnelor.app.R;
import com.selnelor.app.api.ApiEndpoint;
import com.selnelor.app.network.ApiUtils;
import com.selnelor.app.core.activity.BaseActivity;
import com.selnelor.app.main.index.CoachApi;
import com.selnelor.app.main.index.adapter.BottomSpaceDecoration;
import com.selnelor.app.main.index.adapter.TeacherAdapter;
import com.selnelor.app.main.index.entity.TeacherListEntity;
import com.selnelor.app.main.mine.login.UserInfoUtils;
import com.selnelor.app.main.mine.login.entity.BaseEntity;
import com.selnelor.app.network2.ResponseCallback;

public class TeacherActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {

    /**
     * Coach read from the "entity" intent extra in init; the name, grade, avatar and items on
     * screen all come from it.
     */
    TeacherListEntity.DataEntity.ListEntity teacherEntity;
    private TextView minusView;
    private TextView plusView;
    private TextView countView;
    /**
     * Lesson count. init overwrites it with the number in the count view's layout text, and the
     * minus button never takes it below 1.
     */
    int count = 1;
    TextView totalPriceView;
    private TextView selectedCountView;
    /**
     * Unit price of the selected item; it stays 0.0 when the coach has no items.
     */
    double price;
    /**
     * Id of the selected item, sent with the sign-up; it stays null when the coach has no items.
     */
    String selectedItemId;

    private Button enrollButton;
    private ImageView avatarView;
    private TextView nameView;
    private TextView gradeView;
    private RecyclerView itemList;

    @Override
    protected int getContentView() {
        return R.layout.activity_teacher;
    }

    @Override protected void init(Bundle savedInstanceState) {

        setToolBarBackColor(Color.parseColor(getString(R.string.white)));
        setTitleColorBlack();

        setTopLeftButton(R.mipmap.icon_back, new TeacherFinishListener(this));
        setTitle("教练预约");

        teacherEntity = getIntent().getParcelableExtra("entity");

        enrollButton = findViewById(R.id.btn_enroll);
        enrollButton.setOnClickListener(this);

        avatarView = findViewById(R.id.iv_avatar);
        nameView = findViewById(R.id.tv_name);
        gradeView = findViewById(R.id.tv_grade);
        findViewById(R.id.btn_item_select);
        itemList = findViewById(R.id.item_list);
        minusView = findViewById(R.id.tv_minus);
        plusView = findViewById(R.id.tv_plus);
        countView = findViewById(R.id.tv_count);
        selectedCountView = findViewById(R.id.tv_selected_count);
        totalPriceView = findViewById(R.id.tv_total_price);
        minusView.setOnClickListener(this);
        plusView.setOnClickListener(this);
        // The starting count is parsed from the layout text, so that text must be an integer or
        // init throws NumberFormatException.
        count = Integer.parseInt(countView.getText().toString().trim());

        Glide.with(this).load(teacherEntity.getImg()).into(avatarView);
        nameView.setText(teacherEntity.getName());
        gradeView.setText(teacherEntity.getGrade());

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Converts 10 dp of bottom spacing to pixels: a density of 2.0 gives a 20 px margin.
        float density = ApiUtils.getDensity();
        int margin = (int) (density * 10f);
        itemList.addItemDecoration(new BottomSpaceDecoration(margin));
        itemList.setLayoutManager(layoutManager);

        // The first item is preselected so that id and price are set before any tap; with no items
        // both keep their defaults.
        if (teacherEntity.getItem() != null && teacherEntity.getItem().size() > 0) {
            selectedItemId = teacherEntity.getItem().get(0).getId();
            // The price arrives as a string, and a non-numeric value throws here.
            price = Double.parseDouble(teacherEntity.getItem().get(0).getPrice());
        }

        selectedCountView.setText("已选择" + count + "课时");
        // The first total shown is the unit price alone; count times price is computed only by the
        // click handlers and on item selection.
        totalPriceView.setText("总金额 " + price + "元");

        // The adapter reports taps through TeacherItemSelectListener, which updates
        // selectedItemId, price and the total text.
        TeacherAdapter teacherAdapter = new TeacherAdapter(this, teacherEntity.getItem(), new TeacherItemSelectListener(this));
        itemList.setAdapter(teacherAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_enroll:
                // The count is sent as a string, and the result comes back in onResponse under the
                // baoming endpoint code.
                CoachApi.getInstance().signUpCoach(this, teacherEntity.getId(), selectedItemId, count + "", "baoming");
                break;
            case R.id.tv_minus:
                // At count 1 a minus tap leaves the count at 1.
                if (count > 1) {
                    count--;
                } else {
                    count = 1;
                }
                countView.setText(count + "");
                selectedCountView.setText("已选择" + count + "课时");
                // For example, count 3 at price 40.0 shows 总金额 120.0元; the double always prints
                // with a decimal point.
                double decreasedTotal = count * price;
                totalPriceView.setText("总金额 " + decreasedTotal + "元");
                break;
            case R.id.tv_plus:
                // The plus button has no upper limit on the count.
                count++;
                countView.setText(count + "");
                selectedCountView.setText("已选择" + count + "课时");
                double increasedTotal = count * price;
                totalPriceView.setText("总金额 " + increasedTotal + "元");
                break;
        }
    }

    @Override
    public boolean dispatchResult(String methodType) {
        return false;
    }

    @Override
    public void onFail(Exception e) {
        e.printStackTrace();
        // Every failure passed to this callback shows the same failure toast.
        Toast.makeText(this, "预约失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Parcelable entity, int methodId, boolean fromNetwork, Object body) {
        // Only the sign-up response is handled, and other method ids are ignored.
        if (methodId == ApiEndpoint.baoming.getCode()) {
            BaseEntity baseEntity = (BaseEntity) entity;
            // The server message is shown for every code, before the code is checked.
            Toast.makeText(this, baseEntity.getMessage(), Toast.LENGTH_SHORT).show();
            if (baseEntity.getCode() == 0) {
                ApiUtils.startApplySuccessActivity(this);
            } else if (baseEntity.getCode() == 13 || baseEntity.getCode() == 20) {
                UserInfoUtils.clear();
                ApiUtils.startLoginActivity(this);
            }
        }
    }
}
