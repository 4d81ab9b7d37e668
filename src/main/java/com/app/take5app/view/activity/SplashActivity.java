/*
 * Entry screen whose start button opens MainActivity once the call permission is held, or asks for
 * it otherwise. onRequestPermissionsResult opens MainActivity when the answer is a grant. A denial
 * leaves the user here, and the next tap asks again. A ForgetPassBean answer with status 1 follows
 * the same permission path.
 */
package com.app.take5app.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.take5app.R;
import com.app.take5app.view.common.BaseActivity;
import com.app.take5app.view.data.model.ForgetPassBean;
import com.app.take5app.view.view_interface.ResponseCallback;

public class SplashActivity extends BaseActivity implements ResponseCallback {
    /**
     * Request code of the CALL_PHONE request, matched in onRequestPermissionsResult.
     */
    private final int PERMISSION_ALL = 1;
    /**
     * Holds only CALL_PHONE, so grantResults[0] in the result handler is its answer.
     */
    private String[] PERMISSIONS = {Manifest.permission.CALL_PHONE};
    @BindView(R.id.start_here)
    Button startHere;
    @BindView(R.id.passcode)
    EditText passcodeEdit;
    boolean isLogin ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);


    }

    @OnClick(R.id.start_here)
    void onStartHere() {
        // finish removes this screen, so going back from MainActivity does not return here.
        if (hasPermissions(this, PERMISSIONS)) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        } else {
            requestPermissionsSafely(PERMISSIONS, PERMISSION_ALL, this);
        }


    }


    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[]
            grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_ALL:
                // An interrupted request returns empty arrays, which the length test treats as not
                // granted.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
                break;

        }
    }

    @Override
    public <T> void success(T bean, Context context) {
        if (bean instanceof ForgetPassBean) {
            ForgetPassBean resBean = (ForgetPassBean) bean;
            // Any other status shows the server message and stays on this screen.
            if (resBean.status == 1) {
                if (hasPermissions(this, PERMISSIONS)) {
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    requestPermissionsSafely(PERMISSIONS, PERMISSION_ALL, this);
                }
            } else {
                common.showMsgOnUI(resBean.message, this);
            }
        }
    }

    @Override
    public void failure(Throwable t, Context context) {

    }
}
