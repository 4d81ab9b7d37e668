/*
 * Screen that shows the activity_all_info layout, binds its RecyclerView and back button through
 * ButterKnife, and closes when back is pressed. It implements ResponseCallback, but success
 * ignores every response, and failure shows the error message through the inherited common helper.
 */
package com.app.take5app.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.take5app.R;
import com.app.take5app.view.adapter.AllInfoAdapter;
import com.app.take5app.view.common.BaseActivity;
import com.app.take5app.view.data.model.beSafeModel.Data;
import com.app.take5app.view.view_interface.ResponseCallback;

import java.util.ArrayList;

public class AllInfoActivity extends BaseActivity implements ResponseCallback {
    @BindView(R.id.allInfoRecycle)
    RecyclerView allInfoRecycle;
    AllInfoAdapter allInfoAdapter;
    ArrayList<Data> infoList=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_info);

        // Binding must follow setContentView, because the views are looked up in the layout just
        // set.
        ButterKnife.bind(this);

    }

    /**
     * The annotation wires only btnBack, so the switch has a single case.
     */
    @OnClick(R.id.btnBack)
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.btnBack:
                finish();
                break;
        }

    }

    @Override
    public <T> void success(T response, Context context) {

    }

    @Override
    public void failure(Throwable e, Context context) {
        common.showMsgOnUI(e.getMessage(), this);
    }
}
