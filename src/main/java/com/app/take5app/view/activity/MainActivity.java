/*
 * Collects a job-safety form stamped with the current date and time, validates it, and moves the
 * user to the next screen. On creation it requests the business stream list. All answers reach
 * success, which branches on the response type. Choosing the first radio option sends a checkJob
 * request and the second requests a unique number. Both options, like the Proceed button, first
 * pass checkValidation and copy the fields into savedData. The business stream comes from a
 * dropdown whose selection sets businessId, and validation requires that id.
 */
package com.app.take5app.view.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.AppController;
import com.app.take5app.R;
import com.app.take5app.view.adapter.CustomerListAdapter;
import com.app.take5app.view.common.BaseActivity;
import com.app.take5app.view.data.model.MainAtivitySavedData;
import com.app.take5app.view.data.model.SubmissionBean;
import com.app.take5app.view.data.model.UniqueNumBean;
import com.app.take5app.view.data.model.uniqueNumModel.GetBusinessBean;
import com.app.take5app.view.data.model.uniqueNumModel.Stream;
import com.app.take5app.view.view_interface.PopupWindowListener;
import com.app.take5app.view.view_interface.ResponseCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class MainActivity extends BaseActivity implements PopupWindowListener, ResponseCallback {

    @BindView(R.id.btnYesDouneed)
    RadioButton radioInternal;
    @BindView(R.id.btnNoDouneed)
    RadioButton radioExternal;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.date_edit)
    EditText dateEdit;
    @BindView(R.id.time_edit)
    EditText timeEdit;
    @BindView(R.id.uniqueLay)
    LinearLayout uniqueLayout;
    @BindView(R.id.yournameTxt)
    EditText yournameTxt;
    @BindView(R.id.eventTaskEdit) EditText eventTaskEdit;
    @BindView(R.id.contactEdit)
    EditText contactTxt;
    @BindView(R.id.businessStreamTxt)
    EditText businessStreamTxt;
    @BindView(R.id.workplaceAddressEdit) EditText addressTxt;
    @BindView(R.id.taskTxt)
    EditText taskTxt;
    @BindView(R.id.btnLogout)
    ImageView btnOut;
    @BindView(R.id.btnMore)
    TextView btnMore;
    @BindView(R.id.uniqueIdTxt)
    EditText uniqueNum;
    /**
     * Dialog builder passed to logout. From API 21 on it uses the Material alert theme, otherwise
     * the default theme.
     */
    AlertDialog.Builder builder;
    String date_n = "";
    /**
     * Set to "1" or "0" by the radio choice and copied into savedData by saveData, so the snapshot
     * records which option started the request.
     */
    String isReview = "";
    /**
     * Id of the stream picked in the dropdown. Text typed into businessStreamTxt does not change
     * it, and validation fails while it is empty.
     */
    String businessId = "";
    String uniqueNumber = "";
    /**
     * One snapshot object reused for every request and sent as the formData extra. putExtra
     * accepts it, so its type is Serializable or Parcelable.
     */
    MainAtivitySavedData savedData = new MainAtivitySavedData();
    private String[] categories = {"Cyclical", "Planned", "Responsive", "Projects", "Offices"};

    String uniqueId = "";
    PopupWindow popupWindow;
    /**
     * Streams from the last successful list response. The dropdown shows this list and
     * popUpDismiss indexes it by position, so it is empty until that response arrives.
     */
    ArrayList<Stream> stream = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        btnBack.setVisibility(View.GONE);
        btnMore.setVisibility(View.GONE);
        btnOut.setVisibility(View.GONE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(this);
        }
        // Both stamps are taken once at creation and are not refreshed while the screen stays
        // open.
        date_n = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(new Date());
        String time = new SimpleDateFormat("hh:mm:ss aa", Locale.getDefault()).format(new Date());
        // The hh pattern gives a 12-hour time. Some locales write the marker as "a.m." or "p.m.",
        // so "02:07:09 p.m." becomes "02:07:09 PM".
        time = time.replace("a.m.", "AM");
        time = time.replace("p.m.", "PM");
        // The answer comes back in success as a GetBusinessBean, where it fills stream.
        AppController.getInstance().getDataManager().getBusinessStream(this,this);

        dateEdit.setText(date_n);
        timeEdit.setText(time);

        // Selecting either option sends a request at once. Unchecking a button in code calls this
        // again with that button's id, so only a button that is now checked counts.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // clearCheck in uncheckRadio reports -1, and that value is discarded too, so
                // resetting the buttons never sends a request.
                if (checkedId == -1 || !((RadioButton) group.findViewById(checkedId)).isChecked()) return;
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.btnYesDouneed:
                        isReview = "1";
                        // saveData runs only after validation passes, so a failed check leaves the
                        // earlier snapshot unchanged.
                        if (checkValidation()) {
                            saveData();
                            HashMap<String, String> map = new HashMap<>();
                            // job_ID is read from eventTaskEdit, which checkValidation does not
                            // test, so it may be sent empty.
                            map.put("job_ID",eventTaskEdit.getText().toString());
                            map.put("name",yournameTxt.getText().toString());
                            AppController.getInstance().getDataManager().checkJob(map, MainActivity.this,MainActivity.this);
                        }
                        break;
                    case R.id.btnNoDouneed:
                        isReview = "0";
                        if (checkValidation()) {
                            saveData();
                            // On this path the next screen opens only once the unique number
                            // arrives in success.
                            AppController.getInstance().getDataManager().getUniqueNum(MainActivity.this, MainActivity.this);
                        }
                        break;

                }
            }
        });

    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.btnLogout, R.id.btnProceed,R.id.businessStreamTxt,R.id.btnMore})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnLogout:
                logout(this, builder);
                break;
            case R.id.btnProceed:
                // Proceed sends no request. savedData.uniqueNum is whatever the unique number
                // field holds, which stays empty until a number has been received.
                if (checkValidation()) {
                    saveData();
                    Intent intent = new Intent(this, ThinkSafeActivity.class);
                    intent.putExtra("formData", savedData);
                    startActivity(intent);
                }
                break;
                case R.id.btnMore:
                Intent intent= new Intent(this,AllInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.businessStreamTxt:
                // Tapping this field opens the stream list instead of editing text, so the
                // keyboard is hidden first.
                hideKeyboard(this);
                dropDown(businessStreamTxt);
                break;

        }
    }

    /**
     * businessStream receives the picked id, not the title shown in the field. uniqueNum is
     * overwritten later if a number arrives.
     */
    public void saveData() {
        savedData.uniqueNum = uniqueNum.getText().toString();
        savedData.date = dateEdit.getText().toString();
        savedData.time = timeEdit.getText().toString();
        savedData.name = yournameTxt.getText().toString();
        savedData.eventNum = eventTaskEdit.getText().toString();
        savedData.address = addressTxt.getText().toString();
        savedData.contact = contactTxt.getText().toString();
        savedData.businessStream = businessId;
        savedData.task = taskTxt.getText().toString();
        savedData.isReview = isReview;
    }

    /**
     * Checks run in a fixed order and stop at the first failure. For example, if the name is
     * filled and the address is empty, only the address check fires. Every failure clears the
     * radio buttons, so picking the same option again retries.
     */
    private Boolean checkValidation() {
        if (_utils.checkEmpty(yournameTxt, "Name")) {
            uncheckRadio();
            return false;
        } else if (_utils.checkEmpty(addressTxt, "Workplace Address")) {
            uncheckRadio();
            return false;
        } else if (_utils.checkEmpty(contactTxt, "Contact")) {
            uncheckRadio();
            return false;
        } else if (businessId.isEmpty()) {
            common.showMsgOnUI("Business Stream should not be empty", this);
            uncheckRadio();
            return false;
        } else if (_utils.checkEmpty(taskTxt, "Job")) {
            uncheckRadio();
            return false;

        }

        return true;
    }

    /**
     * Both buttons and the group are cleared. Each change re-enters the listener, whose guard
     * ignores it.
     */
    private void uncheckRadio() {
        radioInternal.setChecked(false);
        radioExternal.setChecked(false);
        radioGroup.clearCheck();
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void dropDown(EditText editText) {
        // A new popup is built on each tap over the current stream list, sized to the field's
        // width and shown below it.
        popupWindow = common.popupWindowSort(this,
                new CustomerListAdapter(this, stream), this, editText,
                "uniquNum");
        popupWindow.setWidth(businessStreamTxt.getWidth());
        popupWindow.showAsDropDown(businessStreamTxt);
    }



    @Override
    public void popUpDismiss(AdapterView<?> adapterView, View view, int
            position, EditText ed_bus, String uniquNum) {
        // position indexes the same stream list the adapter was given. The field shows the title
        // while businessId keeps the id.
        ed_bus.setText(stream.get(position).title);
        businessId = stream.get(position).id;

    }

    @Override
    public <T> void success(T bean, Context context) {

        // The list and unique-number responses act only when status is 1.
        if (bean instanceof GetBusinessBean)
        {
            GetBusinessBean resBean = (GetBusinessBean) bean;
            if (resBean.status ==1)
            {
                // Clearing and refilling keeps the same list object that the dropdown and
                // popUpDismiss use.
                stream.clear();
                stream.addAll(resBean.stream);
            }

        }else if (bean instanceof UniqueNumBean) {
            UniqueNumBean resBean = (UniqueNumBean) bean;
            if (resBean.status == 1) {
                // savedData is updated here because saveData ran before this number existed.
                sharedPrefsHelper.put("uniqueNum", resBean.uniqueNo);
                uniqueId = resBean.uniqueNo;
                savedData.uniqueNum = uniqueId;
                uniqueNum.setText(uniqueId);
                uniqueLayout.setVisibility(View.VISIBLE);
                uncheckRadio();
                Intent intent = new Intent(MainActivity.this, ThinkSafeActivity.class);
                intent.putExtra("formData", savedData);
                // SINGLE_TOP reuses ThinkSafeActivity if it is already on top, instead of stacking
                // a second copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        }

        else if (bean instanceof SubmissionBean) {
            SubmissionBean resBean = (SubmissionBean) bean;
            if (resBean.status == 1)
            {
                uncheckRadio();
                Intent intent = new Intent(MainActivity.this, StaySafeActivity.class);
                intent.putExtra("formData", savedData);
                // fromForm is set to true only on this path.
                intent.putExtra("fromForm", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            } else {
                common.showMsgOnUI(resBean.message, this);
                AppController.getInstance().getDataManager().getUniqueNum(this, null);
                uncheckRadio();
            }


        }
    }

    @Override
    public void failure(Throwable t, Context context) {
        // Any failed request shows its message and clears the buttons, so choosing an option again
        // retries.
        common.showMsgOnUI(t.getMessage(), this);
        uncheckRadio();
    }
}
