/*
 * Logs a user in and routes to sign-up or password reset. onCreate fetches the Firebase instance
 * token once. A sign-in tap validates the fields, builds a request with email, password, device
 * type and token, and sends it through the data manager with this activity as callback. On a
 * status of 1 the login flag and user ID are saved to shared preferences before MainActivity
 * opens. The other two buttons just start their screens.
 */
package com.app.take5app.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.AppController;
import com.app.take5app.R;
import com.app.take5app.view.common.BaseActivity;
import com.app.take5app.view.data.model.loginmodel.LoginBean;
import com.app.take5app.view.view_interface.ResponseCallback;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.HashMap;

public class LoginActivity extends BaseActivity implements ResponseCallback {
    @BindView(R.id.email)
    EditText mEmail;
    @BindView(R.id.password)
    EditText mPassword;
    String email, password;
    /**
     * Read once in onCreate, so a token that becomes available later is not picked up until the
     * activity is recreated.
     */
    String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        token=FirebaseInstanceId.getInstance().getToken();
    }

    /**
     * All three buttons share this handler, and the switch picks the action by view ID.
     */
    @OnClick({R.id.btn_sign_in, R.id.btn_sign_up, R.id.forgor_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sign_in:
                if (checkValidation()) {
                    email=mEmail.getText().toString();
                    password=mPassword.getText().toString();
                    HashMap<String, String> map = new HashMap<>();
                    map.put("email", email);
                    map.put("password", password);
                    map.put("device_type", "Android");
                    // The token can be null when none has been issued yet, so both null and empty
                    // are sent as an empty "device_token" and the key is always present.
                    if (token!=null && !token.equals("")){
                        map.put("device_token", token);
                    }else{
                        map.put("device_token", "");
                    }
                    AppController.getInstance().getDataManager().login(map, this, this);
                }
                break;
            case R.id.btn_sign_up:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.forgor_password:
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;
        }
    }

    @Override
    public <T> void success(T response, Context context) {
        LoginBean bean = (LoginBean) response;
        // On status 1, "islogin" is set to true and "userid" to the returned id before leaving.
        // finish() keeps Back from returning to the login form.
        if (bean.status == 1) {
            sharedPrefsHelper.put("islogin", true);
            sharedPrefsHelper.put("userid", bean.id);
            common.showMsgOnUI(bean.message, this);
            startActivity(new Intent(this,MainActivity.class));
            finish();
        } else {
            // Any non-1 status leaves the user on the form, with the dialog closed and the server
            // message shown.
            common.dismissDialog();
            common.showMsgOnUI(bean.message, this);
        }
    }

    @Override
    public void failure(Throwable error, Context context) {
        common.showMsgOnUI(error.getMessage(), this);
    }

    /**
     * Checks run in order: email empty, then password empty, then email format. The first failure
     * dismisses any dialog and returns false. For example, a blank email with a blank password
     * reports only the email.
     */
    private Boolean checkValidation() {
        if (_utils.checkEmpty(mEmail, "Email")) {
            common.dismissDialog();
            return false;
        }
        if (_utils.checkEmpty(mPassword, "Password")) {
            common.dismissDialog();
            return false;
        }
        if (!common.isEmailValid(mEmail.getText().toString())) {
            common.dismissDialog();
            common.showMsgOnUI("Please enter valid Email.", this);
            return false;
        }
        return true;
    }
}
