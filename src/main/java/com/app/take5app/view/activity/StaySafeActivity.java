/*
 * Runs the last step of a multi-screen form. onCreate reads the earlier screens' answers from
 * Intent extras into fields. The radio listeners then record four yes/no answers as "1" or "0"
 * strings, and a signature is drawn on the pad. Choosing No on guidance, control or
 * safe-to-proceed sends all collected state to another activity instead of submitting. Save
 * validates the answers and writes the signature as a JPEG; only if that succeeds does submitData
 * build one JSON body from every field and pass it to the data manager, with the result coming
 * back through success or failure.
 */
package com.app.take5app.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.Html;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.AppController;
import com.app.take5app.R;
import com.app.take5app.view.common.BaseActivity;
import com.app.take5app.view.data.model.MainAtivitySavedData;
import com.app.take5app.view.data.model.SubmissionBean;
import com.app.take5app.view.data.model.beSafeModel.AllCoshData;
import com.app.take5app.view.view_interface.ResponseCallback;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
public class StaySafeActivity extends BaseActivity implements ResponseCallback {

    @BindView(R.id.groupGuidence)
    RadioGroup groupGuidence;
    @BindView(R.id.groupControl)
    RadioGroup groupControl;
    @BindView(R.id.groupSafeProceed)
    RadioGroup groupSafeProceed;
    @BindView(R.id.groupChanges)
    RadioGroup radioChanges;
    @BindView(R.id.ifJobTxt)
    TextView ifJobText;
    @BindView(R.id.signature_pad)
    SignaturePad signaturePad;
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.btnClear)
    Button btnClear;
    @BindView(R.id.head_title)
    TextView title;
    @BindView(R.id.controlMessureEdit)
    EditText controlEdit;

    /**
     * Request code passed to requestPermissionsSafely and compared again in
     * onRequestPermissionsResult; the two must stay equal for Save to resume after a grant.
     */
    private int PERMISSION_ALL = 1;
    /**
     * Both storage permissions are checked before any signature JPEG is written to the public
     * Pictures folder.
     */
    private String[] PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * Text of the changes box, read again from controlEdit at the start of each forward and each
     * submit so it is never stale.
     */
    String controlE = "";
    String novalue = "";
    /**
     * Base64 PNG of the latest signature bitmap, overwritten by whichever of Save, the permission
     * result or a forwarding path ran last, and sent as signaturesImage.
     */
    String byteArray = "";
    ArrayList<String> thinkSafeArray = new ArrayList<>();
    HashMap<String, String> thinkHashmap = new HashMap<>();
    HashMap<String, String> besafeHash = new HashMap<>();
    HashMap<String, String> heightHash = new HashMap<>();
    /**
     * Only when groupCheck equals "1" is heightHash passed on to the next activity, while
     * submitData reads heightHash either way.
     */
    String groupCheck = "";
    String insertCheck = "";
    /**
     * Defaults to "0"; submitData fills risk_assessment only when this equals "1", so without the
     * extra that object is sent empty.
     */
    String otherJob = "0";
    String distributeCheck = "";
    MainAtivitySavedData formData;
    /**
     * These three start empty; checkValidation treats an empty value as unanswered, and the radio
     * listeners set each to "1" or "0".
     */
    String guidenceCheck = "";
    String controlCheck = "";
    String safeCheck = "";
    String likelyhood = "";
    String severity = "";
    /**
     * Set by addJpgSignatureToGallery after each write attempt and cleared by the pad's onClear
     * callback.
     */
    Boolean isImageFound = false;
    /**
     * Starts at "0", so leaving the changes question unanswered counts as No and passes
     * validation.
     */
    String changeCheck = "0";
    /**
     * Starts as an empty list so size() works when the images extra is absent; it is passed on
     * only when non-empty.
     */
    ArrayList<AllCoshData> imgList = new ArrayList<>();
    HashMap<String, String> dynamicHash = new HashMap<>();
    /**
     * These four stay null unless the matching extras arrive, and are passed on or added to the
     * JSON as they are.
     */
    String otherDynamic;
    String controlDynamic;
    String confinedVal;
    String isSafe;
    Bitmap bitmap;
    /**
     * Decides where No on the safe-to-proceed question leads: DynamicRiskActivity when true,
     * SuperVisorActivity otherwise; it is false unless the extra says true.
     */
    boolean fromForm;

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stay_safe);
        // Binding has to follow setContentView, which creates the views, and precede every use of
        // a bound view below.
        ButterKnife.bind(this);
        title.setText("Stay Safe");
        title.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        // Html.fromHtml renders the font tag, so STOP shows in red inside the sentence.
        ifJobText.setText(Html.fromHtml("If the job changes or you need to use other types of tools / equipments - <font color='#ff2121'>STOP</font> and review your Take 5 and enter details of any change in box below"));
        // Each extra replaces its field only when the key is present, so absent keys keep the
        // empty strings, empty collections, false or null set above.
        if (getIntent() != null) {
            if (getIntent().hasExtra("whoInjured")) {
                thinkSafeArray = getIntent().getStringArrayListExtra("whoInjured");
            }
            if (getIntent().hasExtra("besafeHash")) {
                // The cast is unchecked; the sender must put a HashMap<String, String> under this
                // key or a ClassCastException follows later when entries are read.
                besafeHash = (HashMap<String, String>) getIntent().getSerializableExtra("besafeHash");
            }
            if (getIntent().hasExtra("thinkHash")) {
                thinkHashmap = (HashMap<String, String>) getIntent().getSerializableExtra("thinkHash");
            }
            if (getIntent().hasExtra("heightHash")) {
                heightHash = (HashMap<String, String>) getIntent().getSerializableExtra("heightHash");
            }
            if (getIntent().hasExtra("novalue")) {
                novalue = getIntent().getStringExtra("novalue");
            }
            if (getIntent().hasExtra("groupHeightCheck")) {
                groupCheck = getIntent().getStringExtra("groupHeightCheck");
            }
            if (getIntent().hasExtra("formData")) {
                // submitData reads formData's fields directly, so a submission depends on this
                // extra having been sent.
                formData = getIntent().getParcelableExtra("formData");
            }
            if (getIntent().hasExtra("distributeCheck")) {
                distributeCheck = getIntent().getStringExtra("distributeCheck");
            }
            if (getIntent().hasExtra("otherJob")) {
                otherJob = getIntent().getStringExtra("otherJob");
            }
            if (getIntent().hasExtra("likelyhood")) {
                likelyhood = getIntent().getStringExtra("likelyhood");
            }
            if (getIntent().hasExtra("severity")) {
                severity = getIntent().getStringExtra("severity");
            }
            if (getIntent().hasExtra("images")) {
                imgList = getIntent().getParcelableArrayListExtra("images");
            }
            if (getIntent().hasExtra("otherDynamic")) {
                otherDynamic = getIntent().getStringExtra("otherDynamic");
            }
            if (getIntent().hasExtra("controlDynamic")) {
                controlDynamic = getIntent().getStringExtra("controlDynamic");
            }
            if (getIntent().hasExtra("isSafe")) {
                isSafe = getIntent().getStringExtra("isSafe");
            }
            if (getIntent().hasExtra("hashDynamic")) {
                dynamicHash = (HashMap<String, String>) getIntent().getSerializableExtra("hashDynamic");
            }
            if (getIntent().hasExtra("confinedDynamic")) {
                confinedVal = getIntent().getStringExtra("confinedDynamic");
            }
            if (getIntent().hasExtra("fromForm")) {
                fromForm = getIntent().getBooleanExtra("fromForm", false);
            }
        }
        // Selecting No navigates at once, before Save, carrying whatever answers and signature
        // exist at that moment; a checked id that matches no case, such as -1 after the group is
        // cleared, changes nothing.
        groupGuidence.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.radioGuidenceYes:
                        guidenceCheck = "1";
                        break;
                    case R.id.radioGuidenceNo:
                        guidenceCheck = "0";
                        sendDataToSupervisor();
                        break;
                }
            }
        });
        // Only records the answer; No on this question does not navigate.
        radioChanges.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.radioChangeYes:
                        changeCheck = "1";
                        break;
                    case R.id.radioChangeNo:
                        changeCheck = "0";
                        break;
                }
            }
        });
        // No here forwards to the supervisor screen exactly as the guidance question does.
        groupControl.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.radioControlYes:
                        controlCheck = "1";
                        break;
                    case R.id.radioControlNo:
                        controlCheck = "0";
                        sendDataToSupervisor();
                        break;
                }
            }
        });
        groupSafeProceed.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.btnYesSafe:
                        safeCheck = "1";
                        break;
                    case R.id.btnSafeNo:
                        safeCheck = "0";
                        // Only this question can lead to DynamicRiskActivity; No on guidance or
                        // control always goes to SuperVisorActivity.
                        if (fromForm) {
                            sendToDynamic();
                        } else {
                            sendDataToSupervisor();
                        }
                        break;
                }
            }
        });
        signaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
                // Drawing enables both buttons and hides the soft keyboard, which may still be
                // open from the changes box.
                btnClear.setEnabled(true);
                btnSave.setEnabled(true);
                hideKeyboard(StaySafeActivity.this);
            }

            @Override
            public void onSigned() {
            }

            @Override
            public void onClear() {
                // Only Clear is disabled here; Save stays enabled and still rejects a blank pad
                // through its isEmpty check.
                btnClear.setEnabled(false);
                isImageFound = false;
            }
        });
    }

    /**
     * Puts the same extras under the same keys as sendDataToSupervisor, so the next screen
     * receives every value this screen got plus the four answers and the changes text; keep both
     * key lists in step.
     */
    private void sendToDynamic() {
        controlE = controlEdit.getText().toString();
        final Intent intent = new Intent(StaySafeActivity.this, DynamicRiskActivity.class);
        intent.putStringArrayListExtra("whoInjured", thinkSafeArray);
        intent.putExtra("formData", formData);
        intent.putExtra("thinkHash", thinkHashmap);
        intent.putExtra("besafeHash", besafeHash);
        intent.putExtra("otherJob", otherJob);
        // heightHash goes along only when groupCheck is "1", while groupHeightCheck is sent in
        // both branches.
        if (groupCheck.equals("1")) {
            intent.putExtra("heightHash", heightHash);
            intent.putExtra("groupHeightCheck", groupCheck);
        } else {
            intent.putExtra("groupHeightCheck", groupCheck);
        }
        intent.putExtra("insertOtherCheck", insertCheck);
        intent.putExtra("distributeCheck", distributeCheck);
        // With an empty list the images key is left out, so the receiver sees no such extra rather
        // than an empty list.
        if (imgList.size() > 0) {
            intent.putExtra("images", imgList);
        }
        intent.putExtra("hashDynamic", dynamicHash);
        intent.putExtra("confinedDynamic", confinedVal);
        intent.putExtra("otherDynamic", otherDynamic);
        intent.putExtra("controlDynamic", controlDynamic);
        intent.putExtra("likelyhood", likelyhood);
        intent.putExtra("severity", severity);
        intent.putExtra("novalue", novalue);
        intent.putExtra("isSafe", isSafe);
        intent.putExtra("safeCheck", safeCheck);
        intent.putExtra("controlCheck", controlCheck);
        intent.putExtra("guidenceCheck", guidenceCheck);
        intent.putExtra("changeCheck", changeCheck);
        intent.putExtra("controlE", controlE);
        // The signature travels only if permission is already held and the JPEG write succeeds;
        // otherwise the next screen starts without byteArray, and no permission request is made
        // here.
        if (hasPermissions(StaySafeActivity.this, PERMISSIONS)) {
            if (signaturePad.getSignatureBitmap() != null) {
                Bitmap bitmap = signaturePad.getSignatureBitmap();
                byteArray = imageString(bitmap);
                if (addJpgSignatureToGallery(bitmap)) {
                    intent.putExtra("byteArray", byteArray);
                }
            }
        }
        // startActivity without finish keeps this screen on the back stack.
        startActivity(intent);
    }

    /**
     * Same extras as sendToDynamic, aimed at SuperVisorActivity; reached from No on guidance or
     * control, and from No on safe-to-proceed when fromForm is false.
     */
    private void sendDataToSupervisor() {
        controlE = controlEdit.getText().toString();
        final Intent intent = new Intent(StaySafeActivity.this, SuperVisorActivity.class);
        intent.putStringArrayListExtra("whoInjured", thinkSafeArray);
        intent.putExtra("formData", formData);
        intent.putExtra("thinkHash", thinkHashmap);
        intent.putExtra("besafeHash", besafeHash);
        intent.putExtra("otherJob", otherJob);
        if (groupCheck.equals("1")) {
            intent.putExtra("heightHash", heightHash);
            intent.putExtra("groupHeightCheck", groupCheck);
        } else {
            intent.putExtra("groupHeightCheck", groupCheck);
        }
        intent.putExtra("insertOtherCheck", insertCheck);
        intent.putExtra("distributeCheck", distributeCheck);
        if (imgList.size() > 0) {
            intent.putExtra("images", imgList);
        }
        intent.putExtra("hashDynamic", dynamicHash);
        intent.putExtra("confinedDynamic", confinedVal);
        intent.putExtra("otherDynamic", otherDynamic);
        intent.putExtra("controlDynamic", controlDynamic);
        intent.putExtra("likelyhood", likelyhood);
        intent.putExtra("severity", severity);
        intent.putExtra("novalue", novalue);
        intent.putExtra("isSafe", isSafe);
        intent.putExtra("safeCheck", safeCheck);
        intent.putExtra("controlCheck", controlCheck);
        intent.putExtra("guidenceCheck", guidenceCheck);
        intent.putExtra("changeCheck", changeCheck);
        intent.putExtra("controlE", controlE);
        if (hasPermissions(StaySafeActivity.this, PERMISSIONS)) {
            if (signaturePad.getSignatureBitmap() != null) {
                Bitmap bitmap = signaturePad.getSignatureBitmap();
                byteArray = imageString(bitmap);
                if (addJpgSignatureToGallery(bitmap)) {
                    intent.putExtra("byteArray", byteArray);
                }
            }
        }
        startActivity(intent);
    }

    @OnClick({R.id.btnBack, R.id.btnClear, R.id.btnSave})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.btnSave:
                // Order is: answers validated, then permission checked, then JPEG written, then
                // the pad required to be non-empty; without permission a request is made and the
                // flow continues in onRequestPermissionsResult.
                if (checkValidation()) {
                    if (hasPermissions(this, PERMISSIONS)) {
                        Bitmap bitmap = signaturePad.getSignatureBitmap();
                        // imageString encodes the pad bitmap even when nothing is drawn; the
                        // isEmpty check below is what keeps a blank signature from being
                        // submitted.
                        byteArray = imageString(bitmap);
                        if (addJpgSignatureToGallery(bitmap)) {
                            if (isImageFound) {
                                if (!signaturePad.isEmpty()) {
                                    submitData();
                                } else {
                                    Toast.makeText(StaySafeActivity.this, "Please make sure you have added your signature.", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(StaySafeActivity.this, "Please make sure you have added your signature.", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(StaySafeActivity.this, "Please make sure you have added your signature.", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        requestPermissionsSafely(PERMISSIONS, PERMISSION_ALL, StaySafeActivity.this);
                    }
                }
                break;
            case R.id.btnClear:
                signaturePad.clear();
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Index 1 is READ_EXTERNAL_STORAGE because of the order in PERMISSIONS, so only that grant
        // is checked. Any other outcome, a cancelled request included, asks the user to allow
        // storage; Save asks for it again.
        if (requestCode == PERMISSION_ALL && grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            // Repeats the Save path after a grant without calling checkValidation again, because
            // the request is only made after validation has passed.
            Bitmap bitmap = signaturePad.getSignatureBitmap();
            byteArray = imageString(bitmap);
            if (addJpgSignatureToGallery(bitmap)) {
                if (isImageFound) {
                    if (!signaturePad.isEmpty()) {
                        submitData();
                    } else {
                        Toast.makeText(StaySafeActivity.this, "Please make sure you have added your signature.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(StaySafeActivity.this, "Please make sure you have added your signature.", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(StaySafeActivity.this, "Please make sure you have added your signature.", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(StaySafeActivity.this, "Please allow storage access to save your signature.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Writes the SVG text to a new file in the same Pictures/SignaturePad folder and hands it to
     * the media scanner; returns false and prints the stack trace on IOException.
     */
    public boolean addSvgSignatureToGallery(String signatureSvg) {
        boolean result = false;
        try {
            File svgFile = new File(getAlbumStorageDir("SignaturePad"), String.format("Signature_%d.svg", System.currentTimeMillis()));
            OutputStream stream = new FileOutputStream(svgFile);
            OutputStreamWriter writer = new OutputStreamWriter(stream);
            writer.write(signatureSvg);
            // Closing the writer flushes its buffered characters into the file.
            writer.close();
            stream.flush();
            stream.close();
            scanMediaFile(svgFile);
            result = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Broadcasts ACTION_MEDIA_SCANNER_SCAN_FILE with a file Uri so the media scanner indexes the
     * new file and gallery apps can list it.
     */
    private void scanMediaFile(File photo) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(photo);
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);
    }

    /**
     * mkdirs also returns false when the folder already exists, so this error is logged on each
     * save after the first; the File is returned in every case and a real failure shows up later
     * as an IOException on write.
     */
    public File getAlbumStorageDir(String albumName) {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), albumName);
        if (!file.mkdirs()) {
            Log.e("SignaturePad", "Directory not created");
        }
        return file;
    }

    /**
     * Returns true and sets isImageFound only when the JPEG is written; on IOException both end
     * false and the media scan is skipped.
     */
    public boolean addJpgSignatureToGallery(Bitmap signature) {
        boolean result = false;
        try {
            // Each call creates a new file named from System.currentTimeMillis(), leaving earlier
            // signature files in place.
            File photo = new File(getAlbumStorageDir("SignaturePad"), String.format("Signature_%d.jpg", System.currentTimeMillis()));
            saveBitmapToJPG(signature, photo);
            scanMediaFile(photo);
            result = true;
            isImageFound = true;
        } catch (IOException e) {
            e.printStackTrace();
            isImageFound = false;
        }
        return result;
    }

    public void saveBitmapToJPG(Bitmap bitmap, File photo) throws IOException {
        // JPEG has no alpha channel, so the signature is drawn over a white canvas of the same
        // size first; otherwise the pad's transparent background would not come out white.
        Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        OutputStream stream = new FileOutputStream(photo);
        // Quality 80 on the 0 to 100 scale trades some sharpness for a smaller file.
        newBitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        stream.close();
    }

    /**
     * Builds the request body in five sections, user_details, think_safe, be_safe, risk_assessment
     * and stay_safe, from the extras and this screen's answers, then submits it with this activity
     * as the callback.
     */
    public void submitData(){
        controlE=controlEdit.getText().toString();
        JsonObject jsonObject=new JsonObject();
        JsonObject userObj=new JsonObject();
        userObj.addProperty("address",formData.address);
        userObj.addProperty("contract",formData.contact);
        userObj.addProperty("current_date",formData.date);
        userObj.addProperty("event_number",formData.eventNum);
        userObj.addProperty("current_time",formData.time);
        userObj.addProperty("isReviewOfAnotherJob",formData.isReview);
        userObj.addProperty("uniqueId",formData.uniqueNum);
        userObj.addProperty("businessStream",formData.businessStream);
        userObj.addProperty("name",formData.name);
        userObj.addProperty("job",formData.task);

        jsonObject.add("user_details",userObj);
        JsonObject thinkSafeObj=new JsonObject();
        JsonArray injuredArray=new JsonArray();
        // Injured entries are copied in their list order.
        for(int i=0;i<thinkSafeArray.size();i++){
            injuredArray.add(thinkSafeArray.get(i));
        }
        thinkSafeObj.add("injured",injuredArray);
        // With no think-safe answers, five fixed keys are sent with empty strings so the section
        // still has its fields; otherwise the map's own keys and values are sent in HashMap order.
        if(thinkHashmap.size()>0){
            for (Map.Entry<String, String> entry : thinkHashmap.entrySet()) {
                thinkSafeObj.addProperty(entry.getKey(),entry.getValue());
            }
        }
        else{
            thinkSafeObj.addProperty("Understand","");
            thinkSafeObj.addProperty("PPE","");
            thinkSafeObj.addProperty("Trained","");
            thinkSafeObj.addProperty("Tools","");
            thinkSafeObj.addProperty("Good_Look","");
        }
        jsonObject.add("think_safe",thinkSafeObj);
        JsonObject beSafeObj=new JsonObject();
        beSafeObj.addProperty("Disturbing_building",distributeCheck);
        beSafeObj.addProperty("height",groupCheck);
        beSafeObj.addProperty("is_coshhData",novalue);
        beSafeObj.addProperty("other_job",otherJob);
        JsonArray workheightArray=new JsonArray();
        // Only keys whose value is "1" are listed, e.g. {A=1, B=0} gives ["A"]; both branches add
        // the array, so an empty heightHash sends [].
        if(heightHash.size()>0){
            for (Map.Entry<String, String> entry : heightHash.entrySet()) {
                if(entry.getValue().equals("1")) {
                    workheightArray.add(entry.getKey());
                }
            }
            beSafeObj.add("workheight",workheightArray);
        }
        else{
            beSafeObj.add("workheight",workheightArray);
        }
        JsonArray coshhArray=new JsonArray();
        // COSHH ids of selected images are sent only when novalue is "0" and images exist; in any
        // other case coshh_data is [].
        if(novalue.equals("0")&&imgList.size()>0){
            for(int i=0;i<imgList.size();i++){
                if(imgList.get(i).isSelected){
                    coshhArray.add(imgList.get(i).id);
                }
            }
        }
        beSafeObj.add("coshh_data",coshhArray);
        // When besafeHash is null, information_data is left out of be_safe entirely rather than
        // sent as an empty array.
        if(besafeHash!=null){
            JsonArray infoArray=new JsonArray();
            for (Map.Entry<String, String> entry : besafeHash.entrySet()) {
                if(entry.getValue().equals("1")) {
                    infoArray.add(entry.getKey());
                }
            }
            beSafeObj.add("information_data",infoArray);
        }
        jsonObject.add("be_safe",beSafeObj);
        JsonObject riskObject=new JsonObject();
        // Dynamic risk fields are filled only when otherJob is "1"; for any other value
        // risk_assessment is still added, as an empty object.
        if(otherJob.equals("1")){
            riskObject.addProperty("other",otherDynamic);
            riskObject.addProperty("controlDynamic",controlDynamic);
            riskObject.addProperty("safe",isSafe);
            riskObject.addProperty("confined",confinedVal);
            riskObject.addProperty("likehood_data",likelyhood);
            riskObject.addProperty("severity_data",severity);
            JsonArray hazardArray=new JsonArray();
            if(dynamicHash!=null){
                for (Map.Entry<String, String> entry : dynamicHash.entrySet()) {
                    // Same rule as workheight: only hazard keys marked "1" are listed.
                    if(entry.getValue().equals("1")) {
                        hazardArray.add(entry.getKey());
                    }
                }
            }
            riskObject.add("hazard_identification_data",hazardArray);
        }
        jsonObject.add("risk_assessment",riskObject);
        JsonObject stayObj=new JsonObject();
        stayObj.addProperty("safe",safeCheck);
        stayObj.addProperty("discussed_issues",controlCheck);
        stayObj.addProperty("guidance_notes",guidenceCheck);
        stayObj.addProperty("changes",changeCheck);
        stayObj.addProperty("changes_made",controlE);
        // This is the Base64 PNG from the caller's imageString call, not the JPEG file written to
        // storage.
        stayObj.addProperty("signaturesImage",byteArray);

        jsonObject.add("stay_safe",stayObj);
        // The outcome arrives later through success or failure on this activity.
        AppController.getInstance().getDataManager().submission(jsonObject, this, this);
    }

    /**
     * Encodes the bitmap as lossless PNG, where the quality value of 100 has no effect, and
     * returns it as Base64 with DEFAULT flags, which insert line breaks into the text.
     */
    public static String imageString(Bitmap bitmap) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);

        return Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT);
    }

    @Override
    public <T> void success(T response, Context context) {
        // The response is cast without a check, so the data manager must deliver a SubmissionBean
        // here.
        SubmissionBean rsp=(SubmissionBean) response;
        // Status 1 means accepted: the message is shown, the app restarts at SplashActivity and
        // this screen finishes; any other status calls common.dismissDialog and shows the returned
        // message, leaving the form open for another Save.
        if(rsp.status==1){
            common.showMsgOnUI(rsp.message,StaySafeActivity.this);
            startActivity(new Intent(StaySafeActivity.this,SplashActivity.class));
            finish();
        }
        else{
            common.dismissDialog();
            common.showMsgOnUI(rsp.message,StaySafeActivity.this);
        }
    }

    @Override
    public void failure(Throwable e, Context context) {
        // Only the exception's message is shown; the form and its answers stay as they are, so
        // Save can be pressed again.
        common.showMsgOnUI(e.getMessage(),StaySafeActivity.this);
    }

    /**
     * Checks guidance, control, safe, then changes, stopping at the first failure with its
     * message; e.g. guidance "1", control "", safe "0" fails at control. With changeCheck "1" the
     * box must be non-empty, and spaces alone count as text since nothing is trimmed.
     */
    private Boolean checkValidation() {
        if (guidenceCheck.equals("")) {
            common.showMsgOnUI("Please answer the above questions.", this);
            return false;
        }
        else if (controlCheck.equals("")) {
            common.showMsgOnUI("Please answer the above questions.", this);
            return false;
        }
        else if (safeCheck.equals("")) {
            common.showMsgOnUI("Please answer the above questions.", this);
            return false;
        }
        else if(changeCheck.equals("1") && controlEdit.getText().toString().isEmpty()){
            common.showMsgOnUI("You have selected 'Yes' to changes made. Please enter details in the box provided.", this);
            return false;
        }

        return true;
    }
}
