package com.selnelor.app.main.index.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import com.selnelor.app.R;
import com.selnelor.app.core.activity.BaseActivity;
import com.selnelor.app.main.index.entity.TrainListEntity;

/**
 * One training class, passed in as the "classEntity" extra: its name and price, and an apply
 * button that opens ApplyClassActivity.
 */
public class ClassDetailActivity extends BaseActivity {

    /**
     * This is set once in init from the intent extra.
     */
    TrainListEntity.DataEntity.ListEntity classEntity;

    @Override
    protected int getContentView() {
        return R.layout.activity_class_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setToolBarBackColor(Color.parseColor(getString(R.string.white)));
        setTitleColorBlack();
        setTopLeftButton(R.mipmap.icon_back, new ClassDetailFinishListener(this));
        setTopRightGone();
        setTitle("课程详情");

        // Set before the apply button is wired, since its listener reads it.
        classEntity = getIntent().getParcelableExtra("classEntity");

        TextView nameView = findViewById(R.id.tv_class_name);
        TextView priceView = findViewById(R.id.tv_class_price);
        // The "classEntity" extra must be present, because the name and price are read straight
        // from it.
        nameView.setText(classEntity.getName());
        // The price is shown as the entity returns it, after a "¥" sign.
        priceView.setText("¥" + classEntity.getPrice());

        findViewById(R.id.btn_apply_class).setOnClickListener(new ClassDetailApplyListener(this));
    }
}
