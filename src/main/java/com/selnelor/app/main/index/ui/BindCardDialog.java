/*
 * Binds a sports card. The user picks an area from a spinner filled from the local database,
 * enters account and password, and confirm sends these with the selected area id through
 * MineApi.bindCard. The dialog is its own network callback: a bind response with code 0 closes it,
 * any other code shows the server message, and a failure shows a toast. AreaSelectListener writes
 * areaText and areaId back into this dialog, which is why those two fields are package-private.
 * The window is centred when the view is created, and onStart then fixes its width at 290 dp.
 */
package com.selnelor.app.main.index.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.selnelor.app.R;
import com.selnelor.app.main.index.entity.AreaEntity;
import com.selnelor.app.main.index.sportmall.AppDatabase;
import com.selnelor.app.main.mine.MineApi;
import com.selnelor.app.main.mine.login.entity.BaseEntity;
import com.selnelor.app.api.ApiEndpoint;
import com.selnelor.app.network2.ResponseCallback;
import com.selnelor.app.util.PhoneValidator;

import java.util.List;

/**
 * 绑定体育卡Dialog
 */
public final class BindCardDialog extends DialogFragment implements View.OnClickListener, ResponseCallback {

    /**
     * Area id sent with the bind request. It starts as "1" and is replaced with the id of
     * whichever area the spinner last reported as selected, so "1" is sent if no selection has
     * been reported.
     */
    String areaId = "1";
    private Button cancelButton;
    private Button confirmButton;
    private EditText accountEdit;
    private EditText passwordEdit;
    private Spinner areaSpinner;
    TextView areaText;


    /**
     * Puts the number into the argument bundle rather than a constructor parameter, because
     * fragments are re-created through the no-argument constructor and only their arguments
     * survive.
     */
    public static BindCardDialog newInstance(String number) {
        Bundle args = new Bundle();
        args.putString("number", number);
        BindCardDialog dialog = new BindCardDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if(id == R.id.btn_confirm){
            // No empty check is made here, so blank fields are sent as empty strings.
            String account = accountEdit.getText().toString().trim();
            String password = passwordEdit.getText().toString().trim();
            MineApi.getInstance().bindCard(this, areaId, account, password, "bind");
        }else if(id == R.id.btn_cancel){
            dismiss();
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        // Requires creation through newInstance. Without arguments, getArguments() returns null
        // and this line throws.
        String number = arguments.getString("number");
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(),R.style.dialog_style);
        View root = View.inflate(getActivity(), R.layout.dialog_bind_card, null);
        areaText = root.findViewById(R.id.text_area);
        accountEdit = root.findViewById(R.id.edit_account);
        passwordEdit = root.findViewById(R.id.edit_card_password);
        areaSpinner = root.findViewById(R.id.spinner_area);
        // Area names are copied into a parallel array, so position i in the spinner, in areas and
        // in areaList all refer to the same area. An empty list gives an empty spinner.
        final List<AreaEntity> areaList = AppDatabase.getInstance(getActivity()).queryAllAreas();
        String[] areas = new String[areaList.size()];
        for(int i=0; i<areaList.size(); i++){
            areas[i] = areaList.get(i).getArea_name();
        }
        ArrayAdapter<String> areaAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, areas);
        areaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        areaSpinner.setAdapter(areaAdapter);
        // Drops the dropdown 35 dp below the spinner, converted to pixels for the screen density.
        areaSpinner.setDropDownVerticalOffset(PhoneValidator.dpToPx(getActivity(), 35.0F));
        areaSpinner.setOnItemSelectedListener(new AreaSelectListener(this, areas, areaList));
        confirmButton = root.findViewById(R.id.btn_confirm);
        cancelButton = root.findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        dialog.setContentView(root);
        return dialog;
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog() is already set here because the dialog is built before the view is
        // requested. The super call returns null, so the content set in onCreateDialog stays the
        // dialog's view.
        WindowManager.LayoutParams attributes = this.getDialog().getWindow().getAttributes();
        attributes.gravity = Gravity.CENTER;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final boolean dispatchResult(String json) {
        return false;
    }

    @Override
    public final void onFail(Exception exception) {
        exception.printStackTrace();
        // The button's context stays valid when the dialog was closed before the failure came.
        Toast.makeText(confirmButton.getContext(), "绑定失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onResponse(Parcelable parcelable, int requestCode, boolean fromNetwork, Object tag) {
        // Only the bind endpoint's request code is handled; responses for any other code are
        // ignored.
        if (requestCode == ApiEndpoint.bind.getCode()) {
            // Assumes the bind response parses to BaseEntity. Code 0 closes the dialog; any other
            // code leaves it open with the server's message for another try.
            BaseEntity entity = (BaseEntity) parcelable;
            if(entity.getCode()==0){
                dismiss();
            }else{
                Toast.makeText(getActivity(), entity.getMessage(),Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            // Runs after onCreateView, so this 290 dp width replaces the MATCH_PARENT width set
            // there, while the height wraps the content.
            dialog.getWindow().setLayout(PhoneValidator.dpToPx(getActivity(), 290.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

}
