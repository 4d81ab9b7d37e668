/*
 * Runs the think-safe step of a form. It shows five fixed questions through a QueAdapter, a yes/no
 * radio group that reveals an assessment-number field, and five tappable labels naming who could
 * be injured. onCreate binds the views, captures the label texts, asks the data manager for PPE
 * data (the reply arrives in success) and builds the adapter. Proceed runs checkValidation, stores
 * the assessment choice and number in shared preferences, then opens BesafeActivity with the form
 * data, the injured list and the adapter's answer map.
 */
package com.app.take5app.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.AppController;
import com.app.take5app.R;
import com.app.take5app.view.adapter.QueAdapter;
import com.app.take5app.view.common.BaseActivity;
import com.app.take5app.view.data.model.MainAtivitySavedData;
import com.app.take5app.view.data.model.QuestionBean;
import com.app.take5app.view.data.model.ppeModel.PpeBean;
import com.app.take5app.view.view_interface.ResponseCallback;

import java.util.ArrayList;
import java.util.Map;

public class ThinkSafeActivity extends BaseActivity implements ResponseCallback {
    @BindView(R.id.queRecycle)
    RecyclerView queRecycle;
    @BindView(R.id.txtYourself)
    TextView txtYourself;
    @BindView(R.id.txtMop)
    TextView txtMop;
    @BindView(R.id.txtResident)
    TextView txtResident;
    @BindView(R.id.txtemployee)
    TextView txtemployee;
    @BindView(R.id.txtPerson)
    TextView txtPerson;
    @BindView(R.id.radioUnderstood)
    RadioGroup radioGroupUnderstood;
    @BindView(R.id.layoutAssesmentNo)
    LinearLayout layoutAssessment;
    @BindView(R.id.editAssessment)
    EditText editAssessment;

    /**
     * Backing list filled by queList(). Each call appends the five questions again, so it is built
     * once, in onCreate.
     */
    ArrayList<QuestionBean> queList = new ArrayList<>();
    /**
     * Created in onCreate. Its answer map is read both by checkValidation and when thinkHash is
     * passed to the next screen.
     */
    public QueAdapter adapter;
    /**
     * Parcelable taken from the launching intent's formData extra and put unchanged into the
     * intent for BesafeActivity. It stays null if that extra is missing.
     */
    public MainAtivitySavedData formData;

    /**
     * Selection flags for the five labels: 0 means unselected and 1 means selected. onClick flips
     * each one together with its colour and its injuredList entry.
     */
    int yourself = 0, mop = 0, resident = 0, employee = 0, person = 0;


    /**
     * Label texts captured once by injuredData. These are the values added to and removed from
     * injuredList.
     */
    String yourselfTxt, mopTxt, residentTxt, employeeTxt, personTxt;
    /**
     * Texts of the currently selected labels, in the order they were tapped. For example, tapping
     * Yourself, then Mop, then Yourself again leaves only mopTxt.
     */
    public ArrayList<String> injuredList = new ArrayList<>();
    /**
     * Empty until a radio button is chosen, then "1" for the yes button and "0" for the no button.
     * It is saved as assessmentcheck on proceed.
     */
    String assessment = "";
    /**
     * These stay empty unless success receives a PpeBean with status 1.
     */
    public String ppeTitle = "", ppeDescription = "", goodLookTitle = "", goodLookDescription = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_think_safe);
        // Binding must come before injuredData, which reads the bound TextViews.
        ButterKnife.bind(this);


        injuredData();
        if (getIntent() != null) {
            formData = getIntent().getParcelableExtra("formData");
        }

        // Passes this activity as the callback, so the reply lands in success or failure.
        AppController.getInstance().getDataManager().getPpe(this, this);

        // queList() is called only here, so the adapter gets exactly five questions. The "think"
        // string and formData are handed to the adapter as given.
        adapter = new QueAdapter(ThinkSafeActivity.this, queList(), "think", formData);
        queRecycle.setAdapter(adapter);


        radioGroupUnderstood.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

                // Switches on the group's checked id. A change that leaves neither known button
                // checked leaves assessment and the layout untouched.
                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.yesUnderstandRadio:
                        layoutAssessment.setVisibility(View.VISIBLE);
                        assessment = "1";

                        break;
                    case R.id.noUnderstandRadio:
                        layoutAssessment.setVisibility(View.GONE);
                        assessment = "0";
                        // Clearing the field keeps a number typed under yes from being saved once
                        // no is chosen.
                        editAssessment.setText("");
                        break;
                }
            }
        });
    }

    /**
     * Appends five QuestionBean entries to the field and returns that same list. Each entry pairs
     * a display string with a short key.
     */
    public ArrayList<QuestionBean> queList() {
        queList.add(new QuestionBean(getString(R.string.do_you_understand), "Understand"));
        queList.add(new QuestionBean(getString(R.string.do_you_need_to_wear), "PPE"));
        queList.add(new QuestionBean(getString(R.string.do_you_have_the), "Tools"));
        queList.add(new QuestionBean(getString(R.string.are_you_trained), "Trained"));
        queList.add(new QuestionBean(getString(R.string.have_you_had), "Good_Look"));

        return queList;
    }

    /**
     * The colour helpers call setBackground, which needs API 16, the level this annotation
     * declares.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @OnClick({R.id.btnProceed, R.id.txtYourself, R.id.txtMop, R.id.txtResident, R.id.txtemployee, R.id.txtPerson, R.id.btnBack})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnProceed:
                // Nothing is saved and no screen is started unless every check passes.
                if (checkValidation()) {
                    // assessmentNo holds the typed number, which is empty unless "1" was chosen.
                    sharedPrefsHelper.put("assessmentcheck", assessment);
                    sharedPrefsHelper.put("assessmentNo", editAssessment.getText().toString());

                    Intent intent = new Intent(this, BesafeActivity.class);
                    intent.putExtra("formData", formData);
                    intent.putStringArrayListExtra("whoInjured", injuredList);
                    // Passes the same adapter answer map that checkValidation just counted.
                    intent.putExtra("thinkHash", adapter.gethashMapThink());

                    startActivity(intent);
                }
                break;
            case R.id.txtYourself:

                // A first tap selects the label: blue style, and its text is added to the list. A
                // second tap reverses both. The other four cases follow the same pattern with
                // their own flag.
                if (yourself == 0) {
                    changeBlueBackground(txtYourself);
                    injuredList.add(yourselfTxt);
                    yourself = 1;
                } else {
                    changeWhiteBackground(txtYourself);
                    // remove(Object) drops the first entry equal to the text, which is the one
                    // added by the earlier tap.
                    injuredList.remove(yourselfTxt);
                    yourself = 0;
                }
                break;
            case R.id.txtMop:
                if (mop == 0) {
                    changeBlueBackground(txtMop);
                    injuredList.add(mopTxt);
                    mop = 1;
                } else {
                    changeWhiteBackground(txtMop);
                    injuredList.remove(mopTxt);
                    mop = 0;
                }
                break;
            case R.id.txtResident:
                if (resident == 0) {
                    changeBlueBackground(txtResident);
                    injuredList.add(residentTxt);
                    resident = 1;
                } else {
                    changeWhiteBackground(txtResident);
                    injuredList.remove(residentTxt);
                    resident = 0;
                }
                break;
            case R.id.txtemployee:
                if (employee == 0) {
                    changeBlueBackground(txtemployee);
                    injuredList.add(employeeTxt);
                    employee = 1;
                } else {
                    changeWhiteBackground(txtemployee);
                    injuredList.remove(employeeTxt);
                    employee = 0;
                }
                break;

            case R.id.txtPerson:
                if (person == 0) {
                    changeBlueBackground(txtPerson);
                    injuredList.add(personTxt);
                    person = 1;
                } else {
                    changeWhiteBackground(txtPerson);
                    injuredList.remove(personTxt);
                    person = 0;

                }
                break;
            case R.id.btnBack:
                finish();
                break;
        }
    }

    /**
     * Unselected style: bordered background with black text.
     */
    public void changeWhiteBackground(TextView textView) {
        textView.setBackground(getResources().getDrawable(R.drawable.border));
        textView.setTextColor(getResources().getColor(R.color.black));
    }


    /**
     * Selected style: blue-bordered background with white text.
     */
    public void changeBlueBackground(TextView textView) {
        textView.setBackground(getResources().getDrawable(R.drawable.blue_border));
        textView.setTextColor(getResources().getColor(R.color.white));
    }

    /// get injuredPerson Data.......
    public void injuredData() {
        // Reads the label texts from the bound views. onCreate calls this after ButterKnife.bind,
        // since these fields are null before binding.
        yourselfTxt = txtYourself.getText().toString();
        mopTxt = txtMop.getText().toString();
        residentTxt = txtResident.getText().toString();
        employeeTxt = txtemployee.getText().toString();
        personTxt = txtPerson.getText().toString();
    }

    private Boolean checkValidation() {

        // The number is required only when yes was chosen. With no choice at all, assessment is
        // still empty and this check is skipped.
        if (assessment.equals("1") && _utils.checkEmpty(editAssessment, "assessment number"))
            return false;
        ArrayList<String> data = new ArrayList<>();
        // Counts only answers whose value is exactly "1" or "0"; any other value counts as
        // unanswered.
        for (Map.Entry<String, String> entry : adapter.gethashMapThink().entrySet()) {

            if (entry.getValue().equals("1")) {
                data.add("1");
            } else if (entry.getValue().equals("0")) {
                data.add("0");
            }
        }

        // At least five counted answers are needed. For example, four answered questions give size
        // 4, and the user is told to answer all.
        if (data.size() < 5) {
            common.showMsgOnUI("Please answer all the above questions", this);
            return false;
        }

        // At least one label must be selected.
        if (injuredList.size() <= 0) {
            common.showMsgOnUI("Select who could be injured first.", this);
            return false;
        }

        return true;
    }

    @Override
    public <T> void success(T response, Context context) {


        if (response instanceof PpeBean) {
            PpeBean ppeBean = (PpeBean) response;
            // Only a status of 1 copies the titles and descriptions. Any other status leaves the
            // fields as they were.
            if (ppeBean.status == 1) {
                ppeTitle = ppeBean.ppeData.title;
                ppeDescription = ppeBean.ppeData.description;
                goodLookTitle = ppeBean.goodLooksData.title;
                goodLookDescription = ppeBean.goodLooksData.description;
            }
        }
    }


    @Override
    public void failure(Throwable throwable, Context context) {

    }
}
