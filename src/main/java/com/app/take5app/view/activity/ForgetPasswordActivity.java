/*
 * Requests a password reset for an entered email address. A tap on the button reads and validates
 * the email field, then passes it to the shared data manager with this activity as callback. On a
 * status of 1 the email is saved to shared preferences and the user moves to
 * ChangePasswordActivity. Other statuses and failures only show a message.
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
import com.app.take5app.view.data.model.ForgetPassBean;
import com.app.take5app.view.view_interface.ResponseCallback;

import java.util.HashMap;

public class ForgetPasswordActivity extends BaseActivity implements ResponseCallback {
    @BindView(R.id.email) EditText emailTxt;
    /**
     * Set on each tap and read again in success(), so the saved email is the one from the most
     * recent request.
     */
    String email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.otp})
    public void onClick(View view){
        // Only the OTP button is routed here, but the ID check keeps other views from triggering a
        // request.
        if (view.getId()==R.id.otp){
            email=emailTxt.getText().toString();

            if (checkValidation()) {
                HashMap<String, String> map = new HashMap<>();
                map.put("email", email);
                // This activity is passed as both the Context and the ResponseCallback, so
                // success() or failure() below receives the result.
                AppController.getInstance().getDataManager().forgetPass(map, this, this);
            }
        }
    }

    @Override
    public <T> void success(T response, Context context) {
        ForgetPassBean bean=(ForgetPassBean)response;
        // A status of 1 means the request was accepted; any other value is treated as a rejection
        // carrying a message.
        if (bean.status==1){
            common.showMsgOnUI(bean.message,this);
            sharedPrefsHelper.put("email",email);
            startActivity(new Intent(this, ChangePasswordActivity.class));
            // Finishing removes this screen from the back stack, so Back from the next screen does
            // not return here.
            finish();
        }else {
            common.dismissDialog();
            common.showMsgOnUI(bean.message,this);
        }
    }

    @Override
    public void failure(Throwable error, Context context) {
        common.showMsgOnUI(error.getMessage(),this);
    }

    /**
     * Checks run in order, empty first and then format, and the first failing check stops
     * validation after dismissing any dialog. For example, "a@b" fails only if common.isEmailValid
     * rejects it.
     */
    private Boolean checkValidation() {
        if (_utils.checkEmpty(emailTxt, "Email")) {
            common.dismissDialog();
            return false;
        }
        if (!common.isEmailValid(emailTxt.getText().toString())) {
            common.dismissDialog();
            common.showMsgOnUI("Please enter valid Email.", this);
            return false;
        }
        return true;
    }

}
