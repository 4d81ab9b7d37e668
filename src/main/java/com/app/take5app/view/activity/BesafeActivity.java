/*
 * Runs the "Be Safe" step: it loads three lists of choices from the server, records the user's
 * answers in string flags of "0" or "1", checks them and opens the next step. onCreate reads the
 * earlier steps' data from the intent, sets up empty adapters and requests the lists through
 * DataManager.getAllBesafe. It then attaches checkbox listeners that set the flags and clear
 * conflicting selections. success dispatches on the response type, either refilling the lists or
 * showing detail dialogs. On Proceed, checkValidation gates an Intent to DynamicRiskActivity or
 * StaySafeActivity that carries the earlier data plus this step's answers.
 */
package com.app.take5app.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.AppController;
import com.app.take5app.R;
import com.app.take5app.view.adapter.AllInfoAdapter;
import com.app.take5app.view.adapter.ImageAdapter;
import com.app.take5app.view.adapter.QueAdapter;
import com.app.take5app.view.adapter.SmallGridAdapter;
import com.app.take5app.view.common.BaseActivity;
import com.app.take5app.view.data.model.MainAtivitySavedData;
import com.app.take5app.view.data.model.QuestionBean;
import com.app.take5app.view.data.model.beSafeModel.AllCoshData;
import com.app.take5app.view.data.model.beSafeModel.BeSafeBean;
import com.app.take5app.view.data.model.beSafeModel.Data;
import com.app.take5app.view.data.model.beSafeModel.Workheight;
import com.app.take5app.view.data.model.coshDetailModel.GetCoshDetailBean;
import com.app.take5app.view.data.model.disturbingModel.DisturbingBean;
import com.app.take5app.view.data.model.heightDetailModel.HeightDetailBean;
import com.app.take5app.view.data.model.info_detail_model.InformationDetailBean;
import com.app.take5app.view.view_interface.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;

public class BesafeActivity extends BaseActivity implements ResponseCallback {
    @BindView(R.id.recycle_grid)
    RecyclerView recycle_grid;
    @BindView(R.id.recycle_grid_small)
    RecyclerView recycle_grid_small;
    QueAdapter adapter;
    ImageAdapter imageAdapter;
    SmallGridAdapter smallGridAdapter;
    @BindView(R.id.head_title)
    TextView title;
    @BindView(R.id.jobTxt)
    TextView jobTxt;
    @BindView(R.id.radioHeightNo)
    public CheckBox heightNoCheck;
    ArrayList<QuestionBean> jobList=new ArrayList<>();
    ArrayList<Workheight>heightList=new ArrayList<>();
    AllInfoAdapter allInfoAdapter;
    @BindView(R.id.smallGridPart)
    LinearLayout smallGridPart;
    @BindView(R.id.smallGridPart2)
    LinearLayout smallGridPart2;
    @BindView(R.id.insertOtherRadio)
    CheckBox insertOtherRadio;
    String interOtherCheck="";
    @BindView(R.id.radioHeightLadder)
    public CheckBox radioHeightLadder;
    @BindView(R.id.distributeRadio)
    CheckBox distributeRadio;
    @BindView(R.id.otherJobRadio)
    public CheckBox otherJobRadio;
    @BindView(R.id.radioBtnNo)
    public CheckBox noRadioBtn;
    @BindView(R.id.rungLadder)
    CheckBox rungLadderCheck;
    @BindView(R.id.img_recycle)
    RecyclerView imgRecycle;
    MainAtivitySavedData formData;
    ArrayList<String> thinkSafeArray=new ArrayList<>();
    ArrayList<AllCoshData>imageList=new ArrayList<>();
    HashMap<String,String>heightMap;
    HashMap<String,String>thinkHashmap=new HashMap<>();
    /**
     * Starting at "1" means validation demands a height choice until heightNoCheck is ticked,
     * which switches it to "0".
     */
    public String groupHeightCheck="1";
    public String heightLadderCheck="";
    public String rungLadderVal="";
    /**
     * distributeCheck and otherJobCheck start at "0", and the listeners in onCreate keep them in
     * step with distributeRadio and otherJobRadio.
     */
    public String distributeCheck="0";
    public String otherJobCheck="0";
    private ArrayList<AllCoshData> checkedList=new ArrayList<>();
    /**
     * "1" while noRadioBtn is checked, which exempts the image grid from validation and keeps
     * images out of the Proceed intent.
     */
    public String noValue="0";
    ArrayList<Data> infoList=new ArrayList<>();
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_besafe);

        ButterKnife.bind(this);
        title.setText("Be Safe");
        title.setTextColor(getResources().getColor(R.color.green));
        if (getIntent()!=null)
        {
            // An extra absent from the intent makes its getter return null, replacing the field's
            // initial empty list or map.
            thinkSafeArray=getIntent().getStringArrayListExtra("whoInjured");
            thinkHashmap=(HashMap<String, String>)getIntent().getSerializableExtra("thinkHash");
            formData=getIntent().getParcelableExtra("formData");
        }
        // The three adapters start empty, so the listeners below and Proceed work before this
        // request succeeds; success() replaces them with filled ones on status 1.
        imageAdapter = new ImageAdapter(BesafeActivity.this, imageList, imageLoader);
        allInfoAdapter = new AllInfoAdapter(BesafeActivity.this, infoList);
        smallGridAdapter = new SmallGridAdapter(BesafeActivity.this, heightList);
        // Requested before the listeners are attached; success refills the lists when a BeSafeBean
        // arrives.
        AppController.getInstance().getDataManager().
                getAllBesafe(BesafeActivity.this,BesafeActivity.this);
       // heightLadderCheck stays "" until this box changes for the first time, then holds "1" or
       // "0".
       radioHeightLadder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
           @Override
           public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
               if (isChecked)
               {
                   heightLadderCheck="1";
               }
               else {
                   heightLadderCheck="0";
               }
           }
       });
        rungLadderCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                {

                    rungLadderVal="1";
                }
                else {
                    rungLadderVal="0";
                }

            }
        });
       distributeRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
           @Override
           public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
               if (isChecked)
               {
                   // Checking this box unchecks otherJobRadio, whose listener then also sets
                   // otherJobCheck to "0", so the two choices exclude each other.
                   distributeCheck="1";
                   otherJobCheck="0";
                   otherJobRadio.setChecked(false);
                   // Requests details for this choice; a DisturbingBean reply with status 1 opens
                   // a job dialog in success.
                   AppController.getInstance().getDataManager().
                           disturbingBuilding(BesafeActivity.this,BesafeActivity.this);
               }
               else {
                   distributeCheck="0";
               }
           }
       });
       heightNoCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
           @Override
           public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                {
                    // Clears the picks in the items, in the adapter's checked list and in its
                    // height map, so no stale height choice passes validation or reaches the
                    // intent; the notify redraws the grid unchecked.
                    for (int i=0;i<heightList.size();i++)
                    {
                        heightList.get(i).isSelected=false;
                    }
                    smallGridAdapter.checkedList.clear();
                    smallGridAdapter.heightHashMap.clear();
                    smallGridAdapter.notifyDataSetChanged();
                    jobTxt.setText("Does your task involve any of the following ?");
                    // "0" makes checkValidation skip the height grid and makes onClick leave out
                    // heightHash.
                    groupHeightCheck="0";
                }
                else {
                    jobTxt.setText("Any of the following ?");
                    groupHeightCheck="1";
                }
           }
       });
       otherJobRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
           @Override
           public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
               if (isChecked)
               {
                   otherJobCheck="1";
                   // Choosing the other job drops every information pick and both of the adapter's
                   // maps. It also unchecks distributeRadio, whose listener resets distributeCheck
                   // to "0".
                   for (int i=0;i<infoList.size();i++)
                   {
                       infoList.get(i).isSelected=false;
                   }
                   allInfoAdapter.besafeHashId().clear();
                   allInfoAdapter.hashMapBesafe.clear();
                   distributeRadio.setChecked(false);
                   allInfoAdapter.notifyDataSetChanged();

               }else {
                   otherJobCheck="0";
               }
           }
       });
       noRadioBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
           @Override
           public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
               if (isChecked)
               {
                     noValue="1";
                     // Clears image picks so checkedImg is empty while "No" is chosen.
                     for (int i=0;i<imageList.size();i++)
                     {
                         imageList.get(i).isSelected=false;
                     }
                     imageAdapter.checkedImg().clear();
                     imageAdapter.notifyDataSetChanged();
               }
               else {
                   noValue="0";
               }

           }
       });
       insertOtherRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
           @Override
           public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
               if (isChecked)
               {
                   interOtherCheck="1";
               }else {
                   interOtherCheck="0";
               }
           }
       });

    }

    @OnClick({R.id.btnProceed,R.id.btnBack})
    public void onClick(View view) {
      switch (view.getId())
      {
          case R.id.btnBack:
              finish();
              break;
          case R.id.btnProceed:
              // The height map is read before validation but is only put in the intent when
              // groupHeightCheck is "1".
              heightMap=smallGridAdapter.getHeightHashMap();
              if (checkValidation())
              {
                  Intent i;

                  // otherJobCheck "1" routes to DynamicRiskActivity; any other value, including
                  // the default "0", routes to StaySafeActivity.
                  if (otherJobCheck.equals("1"))
                  {
                      i=new Intent(this,DynamicRiskActivity.class);
                  }
                  else {
                      i=new Intent(BesafeActivity.this,StaySafeActivity.class);
                  }
                  i.putStringArrayListExtra("whoInjured",thinkSafeArray);
                  i.putExtra("formData",formData);
                  i.putExtra("thinkHash",thinkHashmap);
                  if (groupHeightCheck.equals("1")) {
                      i.putExtra("heightHash",heightMap);
                  }
                  i.putExtra("groupHeightCheck",groupHeightCheck);
                  i.putExtra("distributeCheck",distributeCheck);
                  if (otherJobCheck.equals("0")) {
                      // besafeHash is sent only on the normal job path, since choosing the other
                      // job cleared it.
                      i.putExtra("besafeHash",allInfoAdapter.getHashMapBesafe());
                  }
                  i.putExtra("otherJob",otherJobCheck);
                  // Images are sent only when noValue is "0", in which case validation has already
                  // required at least one checked image.
                  if (noValue.equals("0")) {
                      if (imageAdapter.checkedImg().size()>0) {
                          checkedList=imageAdapter.checkedImg();
                          i.putExtra("images", checkedList);
                      }
                  }
                  i.putExtra("novalue",noValue);
                  startActivity(i);
              }
              break;
      }
    }

    /**
     * Checks the images, then the height grid, then the information grid; the first unanswered one
     * shows the same message and returns false.
     */
    private Boolean checkValidation() {
        if (noValue.equals("0"))
        {
            if (imageAdapter.checkedImg().size()<=0)
            {
                common.showMsgOnUI("Please answer the above questions",BesafeActivity.this);
                return false;
            }

        }
        if (groupHeightCheck.equals("1"))
        {
            if (smallGridAdapter.checkHeightList().size()<=0)
            {
                common.showMsgOnUI("Please answer the above questions",BesafeActivity.this);
                return false;
            }

        }
        if (otherJobCheck.equals("0"))
        {
            // Because && binds tighter than ||, this reads "null, or (empty and distributeCheck is
            // "0")". With no information pick but distributeRadio checked, distributeCheck is "1",
            // so the check passes.
            if (allInfoAdapter.besafeHashId()==null ||
                    allInfoAdapter.besafeHashId().size()<=0 && distributeCheck.equals("0"))
            {
                common.showMsgOnUI("Please answer the above questions",BesafeActivity.this);
                return false;
            }
        }
        if (groupHeightCheck.equals(""))
        {
            common.showMsgOnUI("Please answer the above questions",BesafeActivity.this);
            return false;
        }
        return true;
    }

    @Override
    public <T> void success(T response, Context context) {
        if (response instanceof BeSafeBean)
        {

            BeSafeBean beSafeBean=(BeSafeBean)response;
            // Any other status leaves the empty lists and adapters from onCreate in place and
            // shows no message.
            if (beSafeBean.status==1)
            {
                // Lists are cleared and refilled in place rather than replaced, because the
                // listeners and onClick read these same list objects; the new adapters replace the
                // empty ones from onCreate.
                imageList.clear();
                imageList.addAll(beSafeBean.coshhData);
                imageAdapter = new ImageAdapter(BesafeActivity.this, imageList ,imageLoader);
                imgRecycle.setAdapter(imageAdapter);
                infoList.clear();
                infoList.addAll(beSafeBean.informationData);
                allInfoAdapter= new AllInfoAdapter(BesafeActivity.this, infoList );
                recycle_grid.setAdapter(allInfoAdapter);
                heightList.clear();
                heightList.addAll(beSafeBean.workheight);
                smallGridAdapter= new SmallGridAdapter(BesafeActivity.this, heightList );
                recycle_grid_small.setAdapter(smallGridAdapter);
            }

        }
        else if (response instanceof InformationDetailBean)
        {
            InformationDetailBean informationDetailBean=(InformationDetailBean)response;
            if (informationDetailBean.status==1)
            {
                // A status other than 1 dismisses common's dialog and shows the server message
                // instead.
                common.showJobDialog(BesafeActivity.this,informationDetailBean.data.title,informationDetailBean.data.shortDesc,informationDetailBean.data.fullDesc,informationDetailBean.data.images);
            }
            else {
                common.dismissDialog();
                common.showMsgOnUI(informationDetailBean.message,BesafeActivity.this);
            }


        }
        else if (response instanceof GetCoshDetailBean)
        {
            GetCoshDetailBean getCoshDetailBean=(GetCoshDetailBean)response;
            if (getCoshDetailBean.status==1)
            {
                // For the cosh, height and disturbing replies, a status other than 1 does nothing.
                common.showCoshDialog(BesafeActivity.this,getCoshDetailBean.data.image,getCoshDetailBean.data.title,getCoshDetailBean.data.description,imageLoader);
            }

        }
        else if (response instanceof HeightDetailBean)
        {
            HeightDetailBean heightDetailBean=(HeightDetailBean)response;
            if (heightDetailBean.status==1)
            {
                common.showJobDialog(BesafeActivity.this,heightDetailBean.data.title,heightDetailBean.data.shortDesc,heightDetailBean.data.fullDesc,heightDetailBean.data.images);
            }

        }
        else if (response instanceof DisturbingBean)
        {
            DisturbingBean disturbingBean=(DisturbingBean)response;
            if (disturbingBean.status==1)
            {
                common.showJobDialog(BesafeActivity.this,disturbingBean.data.title,disturbingBean.data.shortDesc,disturbingBean.data.fullDesc,disturbingBean.data.images);
            }
        }
        }

    @Override
    public void failure(Throwable e, Context context) {
        common.showMsgOnUI(e.getMessage(), BesafeActivity.this);
    }
}
