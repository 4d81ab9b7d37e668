/*
 * Runs the dynamic risk assessment step. It fetches hazards and likelihood and severity choices
 * from the server, and the user adds a confined-space tick, free-text controls and other notes,
 * and a Yes/No "safe" answer. onCreate loads answers from earlier screens out of intent extras,
 * and once both likelihood and severity are picked the server returns a rating colour that paints
 * btnStop. Yes validates the step and builds one JSON submission from everything gathered, while
 * No forwards the same data to SuperVisorActivity. Every server reply reaches success(), which
 * tells the replies apart by class, and a failure or rejected submission clears the Yes/No choice
 * so the user can answer again.
 */
package com.app.take5app.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.AppController;
import com.app.take5app.R;
import com.app.take5app.view.adapter.CustomerListAdapter;
import com.app.take5app.view.adapter.DynamicQueAdapter;
import com.app.take5app.view.common.BaseActivity;
import com.app.take5app.view.data.model.MainAtivitySavedData;
import com.app.take5app.view.data.model.QuestionBean;
import com.app.take5app.view.data.model.SubmissionBean;
import com.app.take5app.view.data.model.beSafeModel.AllCoshData;
import com.app.take5app.view.data.model.dynamicModel.DynamicDataBean;
import com.app.take5app.view.data.model.riskAssessmentModel.HazardIdentificationDatum;
import com.app.take5app.view.data.model.riskAssessmentModel.RiskAssessmentBean;
import com.app.take5app.view.data.model.uniqueNumModel.Stream;
import com.app.take5app.view.view_interface.PopupWindowListener;
import com.app.take5app.view.view_interface.ResponseCallback;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DynamicRiskActivity extends BaseActivity implements PopupWindowListener, ResponseCallback {
    /*Binding The View With Field*/
    @BindView(R.id.recycle_grid)
    RecyclerView recyclerView;

    @BindView(R.id.btnBack)
    ImageView backBtn;
    @BindView(R.id.head_title)
    TextView title;

    @BindView(R.id.safeRadioGroup)
    RadioGroup safeRadioGroup;

    @BindView(R.id.btnNoSafe)
    RadioButton btnNo;
    @BindView(R.id.btnYesSafe)
    RadioButton btnYes;

    @BindView(R.id.confinesCheck)
    CheckBox confinedCheck;
    @BindView(R.id.confinedTxt)
    TextView confinedTxt;

    @BindView(R.id.bottomLayout)
    LinearLayout layout;

    @BindView(R.id.btnStop)
    Button btnStop;

    @BindView(R.id.likelihoodEdit)
    EditText likelyEdit;
    @BindView(R.id.severityEdit)
    EditText severityEdit;
    @BindView(R.id.controlsEdit)
    EditText controlEdit;
    @BindView(R.id.otherEdit)
    EditText otherEdit;

    /*Class Instances*/

    DynamicQueAdapter adapter;
    ArrayList<QuestionBean> queList = new ArrayList<>();
    /* This Array for Storing the who else involve data got in previous screen*/
    ArrayList<String> thinkSafeArray = new ArrayList<>();
    ArrayList<AllCoshData> imgList = new ArrayList<>();

    /* This HashMap for Storing the Switch Status*/
    HashMap<String, String> thinkHashmap = new HashMap<>();
    /**
     * Keys whose value is "1" become the information_data array in submitData, and the map is
     * replaced whole when the intent carries besafeHash.
     */
    HashMap<String, String> besafeHash = new HashMap<>();
    /**
     * Its keys valued "1" form workheight in the submission, and it is forwarded to the supervisor
     * screen only when groupCheck is "1".
     */
    HashMap<String, String> heightHash = new HashMap<>();

    /**
     * These pass-through flags from earlier screens go unchanged into be_safe (height,
     * Disturbing_building) and into the supervisor intent.
     */
    String groupCheck = "";
    String insertCheck = "";
    String distributeCheck = "";

    /**
     * likelyhood and severity hold the picked titles that are submitted on Yes, while likeId and
     * severityId hold the ids used for validation, colour requests and the No path. An empty id
     * means that rating has not been picked yet.
     */
    String likelyhood = "";
    String severity = "";
    String likeId = "";
    String severityId = "";
    /**
     * When it is "0", the selected COSHH images are listed in coshh_data, and any other value
     * leaves that array empty. It is sent as is_coshhData.
     */
    String novalue = "";

    String otherDynamic = "";
    String controlDynamic = "";

    /**
     * Set to "1" only after Yes passes validation, and No sets it back to "0" before forwarding.
     */
    String isSafe = "0";
    /**
     * Holds "1" while the confined-space box is ticked. That skips the likelihood/severity check
     * and stops rating colours from repainting btnStop.
     */
    String confinedVal = "0";
    MainAtivitySavedData formData;
    String otherJob = "";
    /**
     * saveDynamicData replaces this with the adapter's map, and the ids valued "1" are submitted
     * as hazard_identification_data.
     */
    public HashMap<String, String> hashMapDynamic = new HashMap<>();
    HashMap<String, String> dynamicHash = new HashMap<>();


    /**
     * Only entries with isSelected set add their id to coshh_data.
     */
    private ArrayList<AllCoshData> checkedImagesList = new ArrayList<>();
    private String[] workTypes = {
            "Cyclical",
            "Planned",
            "Responsive",
            "Projects",
            "Offices"};
    ArrayList<HazardIdentificationDatum> identificationList = new ArrayList<>();
    /**
     * Both lists are filled from the risk assessment reply, and a popup position in popUpDismiss
     * indexes straight into them.
     */
    ArrayList<Stream> likelyHoodList = new ArrayList<>();
    ArrayList<Stream> severityList = new ArrayList<>();
    PopupWindow popupWindow;
    /**
     * These stay-safe answers from the previous screen are copied unchanged into the stay_safe
     * object of the submission.
     */
    String guidenceCheck = "0";
    String controlCheck = "0";
    String safeCheck = "0";
    String controlE = "";
    String changeCheck = "0";



    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_risk);
        // bind must follow setContentView so the views exist, and every listener below uses the
        // bound fields.
        ButterKnife.bind(this);
        title.setText("Dynamic Risk Assessment");
        title.setTextColor(getResources().getColor(R.color.colorPrimary));
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        confinedTxt.setText(Html.fromHtml("Confined Spaces (<font color='#ff2121'>do not enter, contact H & S </font>)"));

        // This request fills the hazard adapter and the likelihood and severity lists in
        // success(). Until it returns, the dropdowns have nothing to show and the hazard adapter
        // is empty.
        adapter = new DynamicQueAdapter(this, identificationList);
        AppController.getInstance().getDataManager().getRiskAssessment(this, this);
        // Each extra replaces its field only when present, so an absent extra leaves the declared
        // default: an empty string, "0" or an empty collection.
        if (getIntent() != null) {

            if (getIntent().hasExtra("formData")) {
                formData = getIntent().getParcelableExtra("formData");
            }
            if (getIntent().hasExtra("whoInjured")) {
                thinkSafeArray = getIntent().getStringArrayListExtra("whoInjured");
            }
            if (getIntent().hasExtra("thinkHash")) {
                thinkHashmap = (HashMap<String, String>) getIntent().getSerializableExtra("thinkHash");
            }
            if (getIntent().hasExtra("besafeHash")) {
                besafeHash = (HashMap<String, String>) getIntent().getSerializableExtra("besafeHash");
            }



            if (getIntent().hasExtra("heightHash")) {
                heightHash = (HashMap<String, String>) getIntent().getSerializableExtra("heightHash");

            }

            if (getIntent().hasExtra("groupHeightCheck")) {
                groupCheck = getIntent().getStringExtra("groupHeightCheck");

            }


            if (getIntent().hasExtra("insertOtherCheck")) {
                insertCheck = getIntent().getStringExtra("insertOtherCheck");

            }
            if (getIntent().hasExtra("distributeCheck")) {
                distributeCheck = getIntent().getStringExtra("distributeCheck");

            }

            if (getIntent().hasExtra("images")) {
                checkedImagesList = getIntent().getParcelableArrayListExtra("images");
            }

            if (getIntent().hasExtra("otherJob")) {
                otherJob = getIntent().getStringExtra("otherJob");
            }
            if (getIntent().hasExtra("novalue")) {
                novalue = getIntent().getStringExtra("novalue");
            }

            if (getIntent().hasExtra("safeCheck")) {
                safeCheck = getIntent().getStringExtra("safeCheck");
            }

            if (getIntent().hasExtra("controlCheck")) {
                controlCheck = getIntent().getStringExtra("controlCheck");
            }
            if (getIntent().hasExtra("guidenceCheck")) {
                guidenceCheck = getIntent().getStringExtra("guidenceCheck");
            }
            if (getIntent().hasExtra("changeCheck")) {
                changeCheck = getIntent().getStringExtra("changeCheck");
            }
            if (getIntent().hasExtra("controlE")) {
                controlE = getIntent().getStringExtra("controlE");
            }

            if (getIntent().hasExtra("byteArray")) {
                byteArray = getIntent().getStringExtra("byteArray");
            }

            // The likelihood and severity fields open a list popup instead of taking typed text,
            // and the keyboard is hidden first so it does not cover the list.
            likelyEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideKeyboard(DynamicRiskActivity.this);
                    dropDown(likelyEdit,"likelyhood");
                }
            });
            severityEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideKeyboard(DynamicRiskActivity.this);
                    dropDown(severityEdit,"severity");
                }
            });
        }

        confinedCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Ticking paints btnStop red with STOP. Unticking blanks it and, if both ids are
                // already picked, asks the server again for the rating colour so the button gets
                // its colour back.
                if (isChecked){
                    confinedVal = "1";
                    btnStop.setBackgroundColor(getResources().getColor(R.color.red));
                    btnStop.setTextColor(getResources().getColor(R.color.white));
                    btnStop.setText("STOP");
                }else{
                    confinedVal = "0";
                    btnStop.setBackgroundColor(getResources().getColor(R.color.white));
                    btnStop.setText("");
                    if (!likeId.isEmpty() && !severityId.isEmpty()){
                        HashMap<String,String> hashcolor = new HashMap<>();
                        hashcolor.put("likehood",likeId);
                        hashcolor.put("severity",severityId);
                        AppController.getInstance().getDataManager().getDynamicColor(hashcolor,DynamicRiskActivity.this,DynamicRiskActivity.this);
                    }
                }
            }
        });

        safeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Unchecking a button in code calls this again with that button's id, so only a
                // button that is now checked counts.
                if (checkedId == -1 || !((RadioButton) group.findViewById(checkedId)).isChecked()) return;
                switch (group.getCheckedRadioButtonId()) {

                    case R.id.btnYesSafe:

                        // On failure checkValidation shows its own message and clears the group,
                        // so nothing is submitted until Yes is picked again.
                        if (checkValidation()) {
                            // saveDynamicData must run first because submitData reads
                            // otherDynamic, controlDynamic and hashMapDynamic. The titles, not the
                            // ids, of the picked ratings are what get submitted.
                            saveDynamicData();
                            likelyhood = likelyEdit.getText().toString();
                            severity = severityEdit.getText().toString();
                            isSafe = "1";
                           submitData();
                        }
                        break;
                    case R.id.btnNoSafe:

                        isSafe = "0";
                        // Every collected value travels to SuperVisorActivity, with ratings sent
                        // as ids rather than titles, and this screen stays open underneath.
                        Intent intent = new Intent(DynamicRiskActivity.this, SuperVisorActivity.class);
                        saveDynamicData();
                        intent.putStringArrayListExtra("whoInjured", thinkSafeArray);
                        intent.putExtra("formData", formData);
                        intent.putExtra("thinkHash", thinkHashmap);
                        intent.putExtra("besafeHash", besafeHash);
                        intent.putExtra("otherJob", otherJob);
                        // heightHash goes along only when groupCheck is "1", while
                        // groupHeightCheck is sent either way.
                        if (groupCheck.equals("1")) {
                            intent.putExtra("heightHash", heightHash);
                            intent.putExtra("groupHeightCheck", groupCheck);
                        } else {
                            intent.putExtra("groupHeightCheck", groupCheck);
                        }

                        intent.putExtra("insertOtherCheck", insertCheck);
                        intent.putExtra("distributeCheck", distributeCheck);
                        // images is added only for a non-empty list, so the next screen sees no
                        // extra rather than an empty one.
                        if (checkedImagesList.size() > 0) {
                            intent.putExtra("images", checkedImagesList);
                        }

                        intent.putExtra("hashDynamic", hashMapDynamic);
                        intent.putExtra("confinedDynamic", confinedVal);
                        intent.putExtra("otherDynamic", otherDynamic);
                        intent.putExtra("controlDynamic", controlDynamic);
                        intent.putExtra("likelyhood", likeId);
                        intent.putExtra("severity", severityId);
                        intent.putExtra("novalue", novalue);
                        intent.putExtra("isSafe",isSafe);

                        startActivity(intent);


                        break;
                }
            }
        });



    }

    /* Getting Dynamic Checked Data From Adapter*/
    private void saveDynamicData() {

        // Copies both text boxes and the adapter's hazard map into fields. Both the Yes submission
        // and the No intent read these fields, so this must run before either.
        otherDynamic = otherEdit.getText().toString();
        controlDynamic = controlEdit.getText().toString();

        hashMapDynamic = adapter.gethashMapDynamic();



    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void dropDown(EditText editText,String isCheckLike) {

        // Builds a popup over the matching list, and the isCheckLike tag comes back in
        // popUpDismiss to tell the two fields apart.
        if (isCheckLike.equals("likelyhood")) {
            popupWindow = common.popupWindowSort(this, new CustomerListAdapter(this, likelyHoodList),  this, editText, isCheckLike);
        } else {
            popupWindow = common.popupWindowSort(this, new CustomerListAdapter(this, severityList),  this, editText, isCheckLike);
        }
        // The popup is twice the field's width plus 5 pixels, so a 300 px field gets a 605 px
        // popup.
        popupWindow.setWidth(editText.getWidth() + editText.getWidth() + 5);
        popupWindow.showAsDropDown(editText);

    }
    @Override
    public void popUpDismiss(AdapterView<?> parent, View view, int position, EditText editText, String isCheckLike) {


        // Puts the picked title in the field and its id in likeId or severityId, then asks for the
        // rating colour only if the other id is already set. For example, picking likelihood first
        // sends no request, and picking severity next sends one with both ids.
        if (isCheckLike.equals("likelyhood")) {
            editText.setText(likelyHoodList.get(position).title);
            likeId = likelyHoodList.get(position).id;

            HashMap<String, String> hashcolor = new HashMap<>();
            hashcolor.put("likehood", likeId);
            hashcolor.put("severity", severityId);

            if (!severityId.equals(""))
                AppController.getInstance().getDataManager().getDynamicColor(hashcolor, this, this);

        } else {
            editText.setText(severityList.get(position).title);
            severityId = severityList.get(position).id;

            HashMap<String, String> hashcolor = new HashMap<>();
            hashcolor.put("likehood", likeId);
            hashcolor.put("severity", severityId);
            if (!likeId.equals(""))
                AppController.getInstance().getDataManager().getDynamicColor(hashcolor, this, this);
        }

    }
    @Override
    public <T> void success(T response, Context context) {
        // The same callback receives the risk data, colour and submission replies, so the class of
        // the response decides the branch.
        if (response instanceof RiskAssessmentBean) {
            RiskAssessmentBean riskAssessmentBean = (RiskAssessmentBean) response;
            if (riskAssessmentBean.status==1) {
                identificationList.clear();
                identificationList.addAll(riskAssessmentBean.hazardIdentificationData);
                // A new adapter over the refreshed list replaces the empty one attached in
                // onCreate, and a status other than 1 leaves all three lists empty.
                adapter = new DynamicQueAdapter(this, identificationList);
                recyclerView.setAdapter(adapter);

                /* Likelyhood and severity List*/
                likelyHoodList.clear();
                likelyHoodList.addAll(riskAssessmentBean.likehoodData);

                severityList.clear();
                severityList.addAll(riskAssessmentBean.severityData);

            }

        }else if (response instanceof DynamicDataBean) {

            DynamicDataBean dynamicDataBean = (DynamicDataBean) response;
            // A ticked confined space keeps its red STOP, whatever rating colour arrives.
            if (dynamicDataBean.status==1 && confinedVal.equals("0")){
                // Color.parseColor reads the server's colour string, for example "#RRGGBB". The
                // title, when non-null and non-empty, replaces the blanked text.
                btnStop.setBackgroundColor(Color.parseColor(dynamicDataBean.data.color));
                btnStop.setText("");
                if (dynamicDataBean.data.title!=null && !dynamicDataBean.data.title.equals("")){
                    btnStop.setText(dynamicDataBean.data.title);
                }
            }


        } else if (response instanceof SubmissionBean) {

            SubmissionBean submissionBean = (SubmissionBean) response;
            if (submissionBean.status == 1) {

                // On success the stored unique number is cleared and the app restarts at
                // SplashActivity. Calling finish() means Back will not return to this completed
                // form.
                sharedPrefsHelper.put("uniqueNum","");
                common.showMsgOnUI(submissionBean.message, this);
                startActivity(new Intent(this, SplashActivity.class));
                finish();

            } else {
                // On rejection any shown dialog is dismissed and the Yes/No choice cleared,
                // leaving the entered data in place for another try.
                common.dismissDialog();
                common.showMsgOnUI(submissionBean.message, this);
                uncheckRadio();
            }
        }
    }
    @Override
    public void failure(Throwable throwable, Context context) {
        // A request failure shows the error's message and clears the Yes/No choice, so the user
        // can answer again without re-entering anything.
        common.showMsgOnUI(throwable.getMessage(), this);
        uncheckRadio();
    }


    private Boolean checkValidation() {



            // Any hazard ticked in the adapter requires a non-empty Controls box, and this check
            // runs even when a confined space is ticked.
            if (adapter.selectedDynamic().size()>0){
                if (controlEdit.getText().toString().isEmpty()){
                    common.showMsgOnUI("You have identified hazards above, please give details in the Controls box to explain what you are going to do to complete the job safely.",this);
                    uncheckRadio();
                    return false;
                }
            }

            // With no confined space ticked, likelihood is checked before severity, and each
            // missing one stops validation with its own message. A ticked confined space returns
            // true without checking either rating.
            if (confinedVal.equals("0")) {
                if (likeId.isEmpty()) {
                    common.showMsgOnUI("Select likelyhood first.",this);
                    uncheckRadio();

                    return false;
                } else if (severityId.isEmpty()) {
                    common.showMsgOnUI("Select severity first.",this);
                    uncheckRadio();

                    return false;
                } else {
                    return true;

                }
            }








        return true;

    }

    private void uncheckRadio() {
        // Clearing both buttons and the group lets the user pick the same answer again, because a
        // RadioGroup reports only a change of selection.
        btnYes.setChecked(false);
        btnNo.setChecked(false);
        safeRadioGroup.clearCheck();
    }



    public void submitData() {
        // Builds one JSON body with five sections (user_details, think_safe, be_safe,
        // risk_assessment, stay_safe) from fields filled earlier, then posts it. The reply returns
        // to success() as a SubmissionBean. formData must be set, since every user_details value
        // is read from it.
        JsonObject submitObj = new JsonObject();
        /* user Detail Json*/
        JsonObject userDetail = new JsonObject();
        userDetail.addProperty("address", formData.address);
        userDetail.addProperty("contract", formData.contact);
        userDetail.addProperty("current_date", formData.date);
        userDetail.addProperty("current_time", formData.time);
        userDetail.addProperty("isReviewOfAnotherJob", formData.isReview);
        userDetail.addProperty("uniqueId", formData.uniqueNum);
        userDetail.addProperty("businessStream", formData.businessStream);
        userDetail.addProperty("name", formData.name);
        userDetail.addProperty("event_number", formData.eventNum);
        userDetail.addProperty("job", formData.task);


        submitObj.add("user_details", userDetail);
        /* User Detail Json End*/

        /* Think Safe Json*/
        JsonObject thinkSafeJson = new JsonObject();

        JsonObject besafeJson;
        JsonArray injuredArray = new JsonArray();
        for (int i = 0; i < thinkSafeArray.size(); i++) {
            injuredArray.add(thinkSafeArray.get(i));
        }


        thinkSafeJson.add("injured", injuredArray);

        // With no think-safe answers the five keys are still sent with empty values, so the
        // section keeps the same shape.
        if (thinkHashmap.size() > 0) {
            for (Map.Entry<String, String> entry : thinkHashmap.entrySet()) {
                thinkSafeJson.addProperty(entry.getKey(), entry.getValue());
            }
        } else {
            thinkSafeJson.addProperty("Understand", "");
            thinkSafeJson.addProperty("PPE", "");
            thinkSafeJson.addProperty("Trained", "");
            thinkSafeJson.addProperty("Tools", "");
            thinkSafeJson.addProperty("Good_Look", "");
        }

        submitObj.add("think_safe", thinkSafeJson);
        /* Think safe Json End*/


        /* Be Safe Json*/
        besafeJson = new JsonObject();

        besafeJson.addProperty("Disturbing_building",distributeCheck );
        besafeJson.addProperty("height",groupCheck );
        besafeJson.addProperty("is_coshhData",novalue );
        besafeJson.addProperty("other_job",otherJob );


        JsonArray heightArray = new JsonArray();
        // workheight is added in both branches, so it is always present, and it is empty when no
        // height entry is "1".
        if (heightHash.size()>0){
            for (Map.Entry<String,String> entry : heightHash.entrySet()){
                if (entry.getValue().equals("1")) {
                    heightArray.add(entry.getKey());
                }
            }
            besafeJson.add("workheight",heightArray);
        }else {
            besafeJson.add("workheight",heightArray);
        }


        JsonArray besafeJsonArray = new JsonArray();
        // COSHH ids are sent only when novalue is "0" and only for images still marked selected,
        // and coshh_data is added even when empty.
        if (novalue.equals("0")){
            if (checkedImagesList.size() > 0) {
                for (int i = 0; i < checkedImagesList.size(); i++) {
                    if (checkedImagesList.get(i).isSelected){
                        besafeJsonArray.add(checkedImagesList.get(i).id);
                    }

                }
            }
        }
        besafeJson.add("coshh_data",besafeJsonArray);


        // information_data is left out entirely when besafeHash is null.
        if (besafeHash != null) {
            JsonArray besafeobj = new JsonArray();
            for (Map.Entry<String, String> entry : besafeHash.entrySet()) {
                if (entry.getValue().equals("1")) {
                    besafeobj.add(entry.getKey());
                }
            }

            besafeJson.add("information_data", besafeobj);


        }

        submitObj.add("be_safe", besafeJson);
        /* Be Safe Json End*/

        /* Risk assessiment json */
        JsonObject riskAssessiment = new JsonObject();
        riskAssessiment.addProperty("other",otherDynamic);
        riskAssessiment.addProperty("controlDynamic",controlDynamic);
        riskAssessiment.addProperty("safe",isSafe);
        riskAssessiment.addProperty("confined",confinedVal);
        riskAssessiment.addProperty("likehood_data",likelyhood);
        riskAssessiment.addProperty("severity_data",severity);


        JsonArray dynamicArray = new JsonArray();
        // Only hazards valued "1" are listed, and a null map leaves an empty array.
        if (hashMapDynamic!=null){
            for (Map.Entry<String,String> entry : hashMapDynamic.entrySet()){
                if (entry.getValue().equals("1")){
                    dynamicArray.add(entry.getKey());
                }

            }
        }
        riskAssessiment.add("hazard_identification_data",dynamicArray);
        submitObj.add("risk_assessment",riskAssessiment);
        /* Risk assessiment json until here*/
        /* Stay safe json here*/
        JsonObject staySafeObj = new JsonObject();
        // These values come straight from the intent extras, or from the "0" and empty-string
        // defaults when an extra was absent.
        staySafeObj.addProperty("safe",safeCheck);
        staySafeObj.addProperty("discussed_issues",controlCheck);
        staySafeObj.addProperty("guidance_notes",guidenceCheck);
        staySafeObj.addProperty("changes",changeCheck);
        staySafeObj.addProperty("changes_made",controlE);
        // The signature string from the previous screen.
        staySafeObj.addProperty("signaturesImage",byteArray);


        submitObj.add("stay_safe",staySafeObj);

        AppController.getInstance().getDataManager().submission(submitObj,this,this);


    }




    /**
     * Starts empty so signaturesImage is still sent when no byteArray extra was passed.
     */
    String byteArray = "";
}
