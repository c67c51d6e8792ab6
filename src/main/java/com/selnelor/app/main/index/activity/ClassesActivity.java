/*
 * Runs the class picker in two requests. init asks for class groups. The groups reply wires the
 * group and child adapters, selects the first group and its first child directly rather than
 * through a click, then requests that pair's classes. ClassesGroupSelectListener and
 * ClassesChildSelectListener each receive the whole groups reply and their own adapter. onResponse
 * tells the two replies apart by endpoint code, and every successful classes reply replaces the
 * class list's adapter.
 */
package com.selnelor.app.main.index.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.selnelor.app.R;
import com.selnelor.app.api.ApiEndpoint;
import com.selnelor.app.core.activity.BaseActivity;
import com.selnelor.app.main.index.CoachApi;
import com.selnelor.app.main.index.adapter.BottomSpaceDecoration;
import com.selnelor.app.main.index.adapter.ClassTypeAdapter;
import com.selnelor.app.main.index.adapter.ClassTypeChildAdapter;
import com.selnelor.app.main.index.adapter.TrainListAdapter;
import com.selnelor.app.main.index.entity.ClassTypeEntity;
import com.selnelor.app.main.index.entity.TrainListEntity;
import com.selnelor.app.network.ApiUtils;
import com.selnelor.app.network2.ResponseCallback;

import java.util.List;

/**
 * Training classes: class groups, the children of the picked group, and the classes for that
 * pair. A class row's buy button opens ClassDetailActivity.
 */
public class ClassesActivity extends BaseActivity implements ResponseCallback {

    /**
     * Id of the group whose classes are requested; set to the first group when the groups reply
     * arrives.
     */
    String selectedTypeId;

    /**
     * Set from the first child of the first group, and only when that group has children.
     */
    String selectedChildId;

    ClassTypeChildAdapter childAdapter;

    RecyclerView childList;

    private RecyclerView typeList;

    private RecyclerView classList;

    @Override
    protected int getContentView() {
        return R.layout.activity_classes;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setToolBarBackColor(Color.parseColor(getString(R.string.white)));
        setTitleColorBlack();
        setTopLeftButton(R.mipmap.icon_back, new ClassesBackListener(this));
        setTopRightGone();
        setTitle("培训课程");

        typeList = findViewById(R.id.rv_class_type);
        childList = findViewById(R.id.rv_class_child);
        classList = findViewById(R.id.rv_class_list);
        typeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        childList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        classList.setLayoutManager(new LinearLayoutManager(this));
        // A 10dp gap below each class row.
        classList.addItemDecoration(new BottomSpaceDecoration((int) (ApiUtils.getDensity() * 10f)));

        // Classes are not requested yet because they need a group id, which only the groups reply
        // supplies.
        CoachApi.loadClassTypes(this, "trainType");
    }

    /**
     * Loads the classes of one group and child; the reply replaces the class list.
     */
    final void loadTrainList(String typeId, String childId) {
        CoachApi.loadTrainList(this, typeId, childId, "trainList");
    }

    @Override
    public boolean dispatchResult(String methodType) {
        return false;
    }

    @Override
    public void onFail(Exception e) {
        // Failures are only logged; the lists keep their current adapters.
        e.printStackTrace();
    }

    @Override
    public void onResponse(Parcelable entity, int methodId, boolean fromNetwork, Object body) {
        if (methodId == ApiEndpoint.traintype.getCode()) {
            ClassTypeEntity typeEntity = (ClassTypeEntity) entity;
            // Any of these cases leaves all three lists empty and sends no class request.
            if (typeEntity.getCode() != 0 || typeEntity.getData() == null
                    || typeEntity.getData().getList() == null
                    || typeEntity.getData().getList().size() == 0) {
                return;
            }
            List<ClassTypeEntity.DataEntity.ListEntity> types = typeEntity.getData().getList();
            ClassTypeAdapter typeAdapter = new ClassTypeAdapter(this, types);
            typeAdapter.setListener(new ClassesGroupSelectListener(this, typeEntity, typeAdapter));
            typeList.setAdapter(typeAdapter);

            // The first group and its first child start selected.
            selectedTypeId = types.get(0).getId();
            // Example: groups [A with children a1, a2; B] start with group A and child a1, and the
            // child row lists a1 and a2.
            List<ClassTypeEntity.DataEntity.ListEntity.ChildEntity> children = types.get(0).get_child();
            if (children != null && children.size() > 0) {
                selectedChildId = children.get(0).getId();
            }
            childAdapter = new ClassTypeChildAdapter(this, children);
            childAdapter.setListener(new ClassesChildSelectListener(this, typeEntity, childAdapter));
            childList.setAdapter(childAdapter);
            // Sent last, after both ids are stored, so the request carries the pair just picked.
            loadTrainList(selectedTypeId, selectedChildId);
        } else if (methodId == ApiEndpoint.trainlist.getCode()) {
            TrainListEntity trainEntity = (TrainListEntity) entity;
            // Only a success code with data replaces the list; otherwise the previous classes
            // stay.
            if (trainEntity.getCode() == 0 && trainEntity.getData() != null) {
                classList.setAdapter(new TrainListAdapter(this, trainEntity.getData().getList()));
            }
        }
    }
}
