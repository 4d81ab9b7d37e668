/*
 * Shows a list of supervisors fetched from the data manager and, once the user contacts one, sends
 * the whole assessment gathered on earlier screens as one JSON submission. onCreate copies the
 * optional intent extras into fields and requests the supervisor list; success fills the
 * RecyclerView with the reply. Tapping a supervisor opens an email dialog, and a successful send
 * triggers submitData. The call, message and email buttons also run submitData after
 * performAction. Every server reply comes through success or failure, told apart by the type of
 * the response bean, and a successful submission returns to the splash screen.
 */
package com.app.take5app.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.AppController;
import com.app.take5app.R;
import com.app.take5app.view.adapter.SupervisorAdapter;
import com.app.take5app.view.common.BaseActivity;
import com.app.take5app.view.data.model.MainAtivitySavedData;
import com.app.take5app.view.data.model.SendEmailBean;
import com.app.take5app.view.data.model.SubmissionBean;
import com.app.take5app.view.data.model.beSafeModel.AllCoshData;
import com.app.take5app.view.data.model.supervisor_model.SupervisorBean;
import com.app.take5app.view.data.model.supervisor_model.SupervisorData;
import com.app.take5app.view.view_interface.DialogSupervisorClick;
import com.app.take5app.view.view_interface.ResponseCallback;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SuperVisorActivity extends BaseActivity implements ResponseCallback, DialogSupervisorClick, OkClickListener {

    @BindView(R.id.supervisorRecycle)
    RecyclerView superRecycle;
    /**
     * Each successful supervisor reply appends to this list, and nothing here clears it.
     */
    ArrayList<SupervisorData> supervisorList = new ArrayList<>();
    SupervisorAdapter adapter;
    /**
     * These defaults apply when the matching extra is absent, and submitData sends them unchanged
     * in the be_safe and stay_safe sections.
     */
    String novalue="",groupCheck="",insertCheck="",otherJob="0",distributeCheck="",guidenceCheck="0",controlCheck="0",safeCheck="0",likelyhood="",severity="";
    ArrayList<String> thinkSafeArray =new ArrayList<>();
    HashMap<String,String> thinkHashmap = new HashMap<>();
    HashMap<String,String> besafeHash = new HashMap<>();
    HashMap<String,String> heightHash = new HashMap<>();
    MainAtivitySavedData formData;
    /**
     * An entry adds its id to coshh_data only if its isSelected is set and novalue is "0".
     */
    ArrayList<AllCoshData> imgList = new ArrayList<>();
    /**
     * submitData reads this only when otherJob is "1"; keys whose value is "1" become
     * hazard_identification_data.
     */
    HashMap<String,String> dynamicHash = new HashMap<>();
    String otherDynamic="",controlDynamic="",isSafe="",confinedVal="",changeCheck="0",byteArray="",controlE="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_super_visor);

        ButterKnife.bind(this);
        // Every extra is optional. The keys must match those set by the previous screen. Some keys
        // differ from the field names: "confinedDynamic" fills confinedVal and "hashDynamic" fills
        // dynamicHash.
        if (getIntent()!=null)
        {
            if (getIntent().hasExtra("whoInjured"))
            {
                thinkSafeArray = getIntent().getStringArrayListExtra("whoInjured");
            }
            if (getIntent().hasExtra("besafeHash"))
            {
                besafeHash = (HashMap<String, String>)getIntent().getSerializableExtra("besafeHash");
            }
            if (getIntent().hasExtra("thinkHash"))
            {
                thinkHashmap = (HashMap<String, String>)getIntent().getSerializableExtra("thinkHash");
            }
            if (getIntent().hasExtra("heightHash"))
            {
                heightHash = (HashMap<String, String>)getIntent().getSerializableExtra("heightHash");
            }if (getIntent().hasExtra("novalue"))
            {
                novalue = getIntent().getStringExtra("novalue");
            }if (getIntent().hasExtra("groupHeightCheck"))
            {
                groupCheck = getIntent().getStringExtra("groupHeightCheck");
            }if (getIntent().hasExtra("formData"))
            {
                formData = getIntent().getParcelableExtra("formData");
            }if (getIntent().hasExtra("distributeCheck"))
            {
                distributeCheck = getIntent().getStringExtra("distributeCheck");
            }if (getIntent().hasExtra("otherJob"))
            {
                otherJob = getIntent().getStringExtra("otherJob");
            }if (getIntent().hasExtra("likelyhood"))
            {
                likelyhood = getIntent().getStringExtra("likelyhood");
            }if (getIntent().hasExtra("severity"))
            {
                severity = getIntent().getStringExtra("severity");
            }
            if (getIntent().hasExtra("images"))
            {
                imgList = getIntent().getParcelableArrayListExtra("images");
            }if (getIntent().hasExtra("otherDynamic"))
            {
                otherDynamic = getIntent().getStringExtra("otherDynamic");
            }if (getIntent().hasExtra("controlDynamic"))
            {
                controlDynamic = getIntent().getStringExtra("controlDynamic");
            }if (getIntent().hasExtra("isSafe"))
            {
                isSafe = getIntent().getStringExtra("isSafe");
            }if (getIntent().hasExtra("hashDynamic"))
            {
                dynamicHash = (HashMap<String, String>) getIntent().getSerializableExtra("hashDynamic");
            }
            if (getIntent().hasExtra("confinedDynamic"))
            {
                confinedVal = getIntent().getStringExtra("confinedDynamic");
            }
            if (getIntent().hasExtra("safeCheck"))
            {
                safeCheck = getIntent().getStringExtra("safeCheck");
            }
            if (getIntent().hasExtra("controlCheck"))
            {
                controlCheck = getIntent().getStringExtra("controlCheck");
            }
            if (getIntent().hasExtra("guidenceCheck"))
            {
                guidenceCheck = getIntent().getStringExtra("guidenceCheck");
            }
            if (getIntent().hasExtra("changeCheck"))
            {
                changeCheck = getIntent().getStringExtra("changeCheck");
            }if (getIntent().hasExtra("controlE"))
            {
                controlE = getIntent().getStringExtra("controlE");
            }if (getIntent().hasExtra("byteArray"))
            {
                byteArray = getIntent().getStringExtra("byteArray");
            }
        }
        // This activity serves as both context and callback; the list appears only when success
        // receives a SupervisorBean with status 1.
        AppController.getInstance().getDataManager().getSupervisor(this,this);
    }

    @OnClick({R.id.btnBack})
    public void onClick(View v){
        if (v.getId()==R.id.btnBack)
            finish();
    }

    @Override
    public <T> void success(T responseBean, Context context) {
        if(responseBean instanceof  SupervisorBean){
            SupervisorBean bean= (SupervisorBean) responseBean;
            if (bean.status==1){
                // A new adapter is built over the same list on each reply, so a second reply shows
                // the earlier entries followed by the new ones.
                supervisorList.addAll(bean.data);

                adapter = new SupervisorAdapter(SuperVisorActivity.this,supervisorList,SuperVisorActivity.this);
                superRecycle.setAdapter(adapter);

            }
            else {
                common.dismissDialog();
                common.showSneakBar(SuperVisorActivity.this,bean.message);

            }
        }
        else if(responseBean instanceof SendEmailBean){
            SendEmailBean bean = (SendEmailBean) responseBean;
            if (bean.status==1)
            {
                // The assessment is submitted only after the email request succeeded; its own
                // reply arrives later as a SubmissionBean.
                submitData();
                common.showMsgOnUI(bean.message,SuperVisorActivity.this);
            }
            else {
                common.dismissDialog();
                common.showSneakBar(SuperVisorActivity.this,bean.message);
            }
        }
        else if (responseBean instanceof SubmissionBean)
        {
            SubmissionBean bean = (SubmissionBean)responseBean;
            if (bean.status==1)
            {
                // An empty "uniqueNum" is stored before the splash screen starts, and finish
                // removes this screen so back does not return to it.
                sharedPrefsHelper.put("uniqueNum","");
                common.showMsgOnUI(bean.message,SuperVisorActivity.this);
                startActivity(new Intent(SuperVisorActivity.this,SplashActivity.class));
                finish();
            }
            else {
                common.dismissDialog();
                common.showMsgOnUI(bean.message,SuperVisorActivity.this);
            }
        }
    }

    @Override
    public void failure(Throwable t, Context context) {
        // A transport error only shows its message; no dialog is dismissed here and nothing is
        // retried.
        common.showMsgOnUI(t.getMessage(),SuperVisorActivity.this);
    }

    /**
     * Opens the email dialog for the chosen supervisor. The entered sender address, subject and
     * message are sent with the supervisor's address and an empty user name, and the reply reaches
     * success as a SendEmailBean.
     */
    public void forwardEmail(final SupervisorData data) {
        common.showDialog(data,SuperVisorActivity.this, new DialogCallback() {
            @Override
            public void onBtnClick(SupervisorData data,String userEmail,String sub,String msg) {

                HashMap<String,String> params =new HashMap<>();
                params.put("user_email",userEmail);
                params.put("user_name","");
                params.put("supervisor_email",data.email);
                params.put("subject",sub);
                params.put("message",msg);
                AppController.getInstance().getDataManager().sendEmail(params,SuperVisorActivity.this,SuperVisorActivity.this);

            }
        });

    }

    @Override
    public void onItemClicked(SupervisorData data) {
        forwardEmail(data);
    }

    @Override
    public void onBtnClick(String type, String contactNumber) {
        performAction(type,contactNumber);
        submitData();
    }

    /**
     * Starts the contact action named by type; a type other than "Call", "Message" or "Email"
     * matches no case and does nothing. In the "Email" case, contactNumber is used as the mail
     * address.
     */
    public void performAction(String type, String contactNumber)
    {
        switch (type)
        {
            case "Call":
                Intent call = new Intent(Intent.ACTION_CALL);
                call.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                call.setData(Uri.parse("tel:"+contactNumber));
                // The call intent is started only when CALL_PHONE is already granted; this method
                // does not request the permission.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) !=
                        PackageManager.PERMISSION_GRANTED) {
                    // Without the call permission nothing is started
                    return;
                }
                call.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(call);
                break;
            case "Message":
                // The default SMS app's package is read from secure settings, and the SMS intent
                // starts only if that package has a launch intent.
                String defaultSmsPackageName = Settings.Secure.getString(
                        getContentResolver(), "sms_default_application");
                Intent intent =getPackageManager().getLaunchIntentForPackage(defaultSmsPackageName);
                Uri messageUri = Uri.parse("smsto:" + contactNumber);
                if(intent!=null) {
                    Intent smsIntent = new Intent(Intent.ACTION_SENDTO, messageUri);
                    smsIntent.putExtra("sms_body", "");
                    startActivity(smsIntent);
                }
                break;
            case "Email":
                // createChooser lets the user pick which mail app handles the mailto address.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto",contactNumber, null));
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Wara app");
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Body");
                startActivity(Intent.createChooser(emailIntent, "Send email..."));
                break;
        }
    }

    /**
     * Builds the submission JSON with the sections user_details, think_safe, be_safe,
     * risk_assessment and stay_safe, then posts it. formData must have been passed in, because
     * every user_details field is read from it.
     */
    public void submitData(){
        JsonObject parent = new JsonObject();

        JsonObject userDetailObj = new JsonObject();
        userDetailObj.addProperty("address",formData.address);
        userDetailObj.addProperty("contract",formData.contact);
        userDetailObj.addProperty("current_date",formData.date);
        userDetailObj.addProperty("current_time",formData.time);
        userDetailObj.addProperty("event_number",formData.eventNum);
        userDetailObj.addProperty("isReviewOfAnotherJob",formData.isReview);
        userDetailObj.addProperty("uniqueId",formData.uniqueNum);
        userDetailObj.addProperty("businessStream",formData.businessStream);
        userDetailObj.addProperty("name",formData.name);
        userDetailObj.addProperty("job",formData.task);
        parent.add("user_details",userDetailObj);

        JsonObject thinkSafeObj = new JsonObject();
        JsonObject beSafeObj = new JsonObject();
        JsonArray whoArray = new JsonArray();
        for (int i = 0;i<thinkSafeArray.size();i++)
        {
            whoArray.add(thinkSafeArray.get(i));
        }
        thinkSafeObj.add("injured",whoArray);
        // With no answers received, the five fixed keys are sent with empty values; otherwise only
        // the keys present in the map are sent.
        if (thinkHashmap.size()>0)
        {
            for (Map.Entry<String,String> entry:thinkHashmap.entrySet())
            {
                thinkSafeObj.addProperty(entry.getKey(),entry.getValue());
            }
        }
        else
        {
            thinkSafeObj.addProperty("Understand","");
            thinkSafeObj.addProperty("PPE","");
            thinkSafeObj.addProperty("Trained","");
            thinkSafeObj.addProperty("Tools","");
            thinkSafeObj.addProperty("Good_Look","");
        }
        parent.add("think_safe",thinkSafeObj);

        beSafeObj.addProperty("Disturbing_building",distributeCheck);
        beSafeObj.addProperty("height",groupCheck);
        beSafeObj.addProperty("is_coshhData",novalue);
        beSafeObj.addProperty("other_job",otherJob);

        // Only keys whose value is "1" are listed: for example, {A:"1", B:"0"} gives ["A"]. An
        // empty map still adds an empty workheight array.
        JsonArray workHeightArray = new JsonArray();
        if (heightHash.size()>0)
        {
            for (Map.Entry<String,String> entry:heightHash.entrySet())
            {
                if (entry.getValue().equals("1"))
                {
                    workHeightArray.add(entry.getKey());
                }
            }
            beSafeObj.add("workheight",workHeightArray);
        }else
        {
            beSafeObj.add("workheight",workHeightArray);
        }
        JsonArray coshArray = new JsonArray();
        // coshh_data stays an empty array unless novalue is exactly "0"; in that case it holds the
        // ids of the selected images in list order.
        if (novalue.equals("0"))
        {
            if (imgList.size()>0)
            {
                for (int i = 0;i<imgList.size();i++)
                {
                    if (imgList.get(i).isSelected)
                    {
                        coshArray.add(imgList.get(i).id);
                    }
                }
            }
        }
        beSafeObj.add("coshh_data",coshArray);
        // When besafeHash is null, information_data is left out of be_safe.
        if (besafeHash!=null)
        {
            JsonArray beSafeArray = new JsonArray();
            for (Map.Entry<String,String> entry:besafeHash.entrySet())
            {
                if (entry.getValue().equals("1"))
                {
                    beSafeArray.add(entry.getKey());
                }
            }
            beSafeObj.add("information_data",beSafeArray);
        }
        parent.add("be_safe",beSafeObj);

        JsonObject riskObj = new JsonObject();
        // For any otherJob value other than "1", risk_assessment is sent as an empty object. With
        // "1", it carries the dynamic answers and the keys of dynamicHash whose value is "1".
        if (otherJob.equals("1"))
        {
            riskObj.addProperty("other",otherDynamic);
            riskObj.addProperty("controlDynamic",controlDynamic);
            riskObj.addProperty("safe",isSafe);
            riskObj.addProperty("confined",confinedVal);
            riskObj.addProperty("likehood_data",likelyhood);
            riskObj.addProperty("severity_data",severity);
            JsonArray risArray = new JsonArray();
            if (dynamicHash!=null)
            {
                for (Map.Entry<String,String> entry:dynamicHash.entrySet())
                {
                    if (entry.getValue().equals("1"))
                    {
                        risArray.add(entry.getKey());
                    }
                }
            }
            riskObj.add("hazard_identification_data",risArray);
        }
        parent.add("risk_assessment",riskObj);

        JsonObject staySafeObj = new JsonObject();
        staySafeObj.addProperty("safe",safeCheck);
        staySafeObj.addProperty("discussed_issues",controlCheck);
        staySafeObj.addProperty("guidance_notes",guidenceCheck);
        staySafeObj.addProperty("changes",changeCheck);
        staySafeObj.addProperty("changes_made",controlE);
        // The string from the "byteArray" extra is sent unchanged as the signature image.
        staySafeObj.addProperty("signaturesImage",byteArray);
        parent.add("stay_safe",staySafeObj);

        // The reply comes back to success as a SubmissionBean.
        AppController.getInstance().getDataManager().submission(parent,SuperVisorActivity.this,this);
    }
}
