/*
 * Displays one stadium's bookable slots as a grid and turns the user's selection into an order.
 * onCreate reads the stadium parcel from the "entity" argument. onCreateView builds row titles
 * from the fields, column titles from the first field's slots, and a grid holding one list per
 * slot index. It passes these to a ScheduleAdapter, whose cell taps go to SubscribCellListener,
 * which edits this fragment's package-visible fields. Submit checks the selection, the login token
 * and the stored agreement in that order before calling OrderApi. onResponse then opens payment,
 * or clears the user and opens login.
 */
package com.selnelor.app.main.reservation.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.zhouchaoyuan.excelpanel.ExcelPanel;

import com.selnelor.app.R;
import com.selnelor.app.core.prefs.AppPrefs;
import com.selnelor.app.main.index.entity.ColTitleEntity;
import com.selnelor.app.main.index.entity.FieldEntity;
import com.selnelor.app.main.index.entity.OrderEntity;
import com.selnelor.app.main.index.entity.ReservationEntity;
import com.selnelor.app.main.index.entity.RowTitleEntity;
import com.selnelor.app.main.index.entity.SubscribEntity;
import com.selnelor.app.main.match.NoticeDialogFragment;
import com.selnelor.app.main.match.OrderApi;
import com.selnelor.app.main.mine.login.UserInfoUtils;
import com.selnelor.app.main.reservation.adapter.ScheduleAdapter;
import com.selnelor.app.main.reservation.ui.MyLinearLayout;
import com.selnelor.app.network.ApiUtils;
import com.selnelor.app.api.ApiEndpoint;
import com.selnelor.app.network2.ResponseCallback;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class SubscribSelectFragment extends Fragment implements View.OnClickListener, ResponseCallback {
    private ExcelPanel excelPanel;
    /**
     * Package-visible so SubscribCellListener can look up field names by row index.
     */
    List<RowTitleEntity> rowTitles;
    private List<ColTitleEntity> colTitles;
    /**
     * The outer index is the slot (column) and the inner index is the field (row); null marks a
     * slot that a field lacks.
     */
    private List<List<SubscribEntity>> grid;
    private ScheduleAdapter excelAdapter;

    private ReservationEntity.DataEntity.ListEntity stadium;

    MyLinearLayout selectedList;
    LinearLayout summaryBar;
    private Button submitButton;
    TextView priceText;
    /**
     * Running sum of the selected slot prices, updated by SubscribCellListener on each toggle.
     */
    Double totalPrice = 0.0;
    /**
     * SubscribCellListener keeps this at two entries or fewer, in the same order as the rows shown
     * in selectedList.
     */
    List<SubscribEntity> selected = new LinkedList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, stadium stays null and onCreateView throws when it reads the fields.
        if (getArguments() != null) {
            stadium = getArguments().getParcelable("entity");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subscrib, container, false);
        summaryBar = view.findViewById(R.id.summaryBar);
        submitButton = view.findViewById(R.id.submitButton);
        submitButton.setOnClickListener(this);
        priceText = view.findViewById(R.id.priceText);
        selectedList = view.findViewById(R.id.selectedList);
        excelPanel = view.findViewById(R.id.excelPanel);
        excelAdapter = new ScheduleAdapter(getActivity());
        excelPanel.setAdapter(excelAdapter);
        // The price display starts at zero before any selection is made.
        priceText.setText(String.format(getString(R.string.price_symbol), "0.0"));
        rowTitles = new ArrayList<>();
        grid = new ArrayList<>();
        colTitles = new ArrayList<>();
        // The column count comes from the first field alone; a field with fewer slots gets empty
        // cells for the slots it lacks. An empty field list throws here, outside the try block.
        int maxSection = stadium.getField().get(0).getSubscrib().size();
        int howManySubField = stadium.getField().size();
        try {
            for (int k = 0; k < howManySubField; k++) {
                FieldEntity field = stadium.getField().get(k);
                rowTitles.add(new RowTitleEntity(field.getName(), field.getId()));
            }
            // Column titles pair the first field's id with each of its slot begin times.
            FieldEntity firstFieldEntity = stadium.getField().get(0);
            for (int i = 0; i < firstFieldEntity.getSubscrib().size(); i++) {
                SubscribEntity scribEntity = firstFieldEntity.getSubscrib().get(i);
                ColTitleEntity col = new ColTitleEntity(scribEntity.getField_id(), scribEntity.getBegin());
                colTitles.add(col);
            }

            // one list per time slot, each holding that slot of every field
            for (int i = 0; i < maxSection; i++) {

                List<SubscribEntity> slotCells = new ArrayList<>();
                grid.add(slotCells);
                for (int j = 0; j < howManySubField; j++) {
                    FieldEntity field = stadium.getField().get(j);
                    // A null field adds no cell, so that slot's list ends up shorter than the
                    // field count.
                    if (field != null) {
                        List<SubscribEntity> slots = field.getSubscrib();
                        // A slot this field lacks stays an empty cell, so the later fields keep
                        // their own columns.
                        if (slots != null && slots.size() > i) {
                            SubscribEntity subscribEntity = slots.get(i);
                            // Here horizontal is the slot index and vertical is the field index;
                            // SubscribCellListener overwrites both when the cell is selected.
                            subscribEntity.setHorizontalPosition(i);
                            subscribEntity.setVerticalPosition(j);
                            // Every cell starts unselected when the grid is built.
                            subscribEntity.setClicked(false);
                            slotCells.add(subscribEntity);
                        } else {
                            slotCells.add(null);
                        }
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Data is set only when a column exists; the prepare and refresh calls run either way.
        if (colTitles != null && colTitles.size() > 0) {
            excelAdapter.setAllData(colTitles, rowTitles, grid);
        }
        excelAdapter.prepareRows();
        excelAdapter.prepareColumns();
        excelAdapter.refreshPanel();
        excelAdapter.setCellClickListener(new SubscribCellListener(this));
        return view;

    }

    /**
     * The checks run in a fixed order: empty selection, missing "token", then agreement. Only when
     * all pass is an order sent.
     */
    @Override
    public void onClick(View v) {
        if (selected.size()<=0)
        {
            Toast.makeText(getActivity(), "至少选择一个场地", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(AppPrefs.getString2("token"))) {
            Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
            ApiUtils.startLoginActivity(getActivity());
        } else {
            final boolean isAgree = Boolean.valueOf(AppPrefs.isAgreed("reservation"));
            if (isAgree) {
                // Joins the ids with commas; for example, ids 12 and 15 give "12,15,", and the
                // substring drops the trailing comma. The selection is non-empty here, so the
                // string is never empty.
                String ordersID = "";
                for (int i = 0; i < selected.size(); i++) {
                    ordersID += selected.get(i).getId() + ",";
                }

                // The same "6" appears as the notice dialog type and the payment type. The reply
                // arrives in onResponse under the order endpoint's code.
                OrderApi.getInstance().getOrder(this, ordersID.substring(0, ordersID.length() - 1), "6", "stadium");
            } else {
                Toast.makeText(getActivity(), "请阅读并同意订场须知", Toast.LENGTH_SHORT).show();
                // Nothing is ordered on this tap. An order goes out on a later tap, once the
                // "reservation" flag reads as agreed.
                FragmentManager fm = getChildFragmentManager();
                NoticeDialogFragment noticeDialog = new NoticeDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("type", 6);
                noticeDialog.setArguments(bundle);
                noticeDialog.show(fm, "fragment_dialog");
            }
        }

    }

    @Override
    public boolean dispatchResult(String result) {
        return false;
    }

    /**
     * Only replies matching the order endpoint are handled. Code 0 opens WeChat payment with the
     * server's amount, order number and order id.
     */
    @Override
    public void onResponse(Parcelable entity, int code, boolean fromNetwork, Object body) {
        if (code == ApiEndpoint.order.getCode()) {
            OrderEntity order = (OrderEntity) entity;
            if (order.getCode() == 0) {
                ApiUtils.startWxPayActivity(getActivity(), "场地预订", order.getData().getMoney(), "6", order.getData().getOrder_sn(), order.getData().getOrder_id());
            } else if (order.getCode() == 11 || order.getCode() == 13) {
                UserInfoUtils.clear();
                ApiUtils.startLoginActivity(getActivity());
                Toast.makeText(getActivity(), order.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Failures are only printed. The selection is kept, so the user can submit again.
     */
    @Override
    public void onFail(Exception e) {
        e.printStackTrace();
    }
}
