/*
 * Shows one information item fetched by ID. onCreate reads the "id" extra and asks the data
 * manager for the details, with this activity as callback. success() fills the title and renders
 * the HTML description when the status is 1, and otherwise shows the server message. The back
 * button simply finishes the activity.
 */
package com.app.take5app.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.AppController;
import com.app.take5app.R;
import com.app.take5app.view.common.BaseActivity;
import com.app.take5app.view.common.UlTagHandler;
import com.app.take5app.view.data.model.info_detail_model.InformationDetailBean;
import com.app.take5app.view.view_interface.ResponseCallback;

import java.util.HashMap;

public class InfoDetailActvity extends BaseActivity implements ResponseCallback {
    @BindView(R.id.titleTxt) TextView titleTxt;
    @BindView(R.id.descripTxt) TextView descripTxt;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_detail_actvity);
        ButterKnife.bind(this);

        // The request is sent even when the extra is absent, in which case the map holds a null
        // "id" value.
        if (getIntent() != null){
            String id=getIntent().getStringExtra("id");
            HashMap<String, String> map = new HashMap<>();
            map.put("id",id);
            AppController.getInstance().getDataManager().showInfoDetail(map,this,this);
        }
    }

    @OnClick(R.id.btnBack)
    public void onClick(View view){
        if (view.getId()==R.id.btnBack){
            finish();
        }
    }

    @Override
    public <T> void success(T response, Context context) {
        InformationDetailBean bean=(InformationDetailBean)response;
        if (bean.status == 1) {
            titleTxt.setText(bean.data.title);
            // Html.fromHtml parses the description, and any tag it does not handle itself is
            // passed to UlTagHandler. A null image getter means image tags are not loaded.
            descripTxt.setText(Html.fromHtml(bean.data.fullDesc, null, new UlTagHandler()));
        } else {
            // On a non-1 status the text views keep whatever the layout set, and only the message
            // is shown.
            common.showMsgOnUI(bean.message, this);
        }
    }

    @Override
    public void failure(Throwable error, Context context) {
        common.showMsgOnUI(error.getMessage(),this);
    }
}
