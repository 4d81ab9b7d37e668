/*
 * Completes a password reset. onCreate reads the stored "email" from shared preferences, or an
 * empty string if none is stored. On submit, the code, new password and confirmation are read,
 * validated and sent with the email to DataManager.resetPassword. A reply with status 1 shows the
 * server message, opens LoginActivity and finishes this screen; any other status dismisses
 * common's dialog and shows the message.
 */
package com.app.take5app.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.AppController;
import com.app.take5app.R;
import com.app.take5app.view.common.BaseActivity;
import com.app.take5app.view.data.model.ResetPassBean;
import com.app.take5app.view.view_interface.ResponseCallback;

import java.util.HashMap;

public class ChangePasswordActivity extends BaseActivity implements ResponseCallback {
    @BindView(R.id.password)
    EditText edtPassword;
    @BindView(R.id.Otp)
    EditText edtOTP;
    @BindView(R.id.confirm_password)
    EditText edtConfirmPassword;
    @BindView(R.id.submit_otp)
    Button btnChangePassword;
    String email;
    String code;
    String password, confirmPassword;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
        email = sharedPrefsHelper.get("email", "");
    }

    @OnClick({R.id.submit_otp})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit_otp:
                // The fields are read before validation because checkValidation compares password
                // with confirmPassword.
                code = edtOTP.getText().toString();
                password = edtPassword.getText().toString();
                confirmPassword = edtConfirmPassword.getText().toString();
                if (checkValidation()) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("email", email);
                    map.put("code", code);
                    // Validation has made the two passwords equal, so sending confirmPassword
                    // sends the typed password.
                    map.put("password", confirmPassword);
                    AppController.getInstance().getDataManager().resetPassword(map, this, this);
                }
                break;
        }
    }

    @Override
    public <T> void success(T response, Context context) {
        ResetPassBean resetPassBean = (ResetPassBean) response;
        if (resetPassBean.status == 1) {
            common.showMsgOnUI(resetPassBean.message, ChangePasswordActivity.this);
            Intent i = new Intent(ChangePasswordActivity.this, LoginActivity.class);
            startActivity(i);
            finish();
        } else {
            common.dismissDialog();
            common.showMsgOnUI(resetPassBean.message, ChangePasswordActivity.this);
        }
    }

    @Override
    public void failure(Throwable e, Context context) {
        common.showMsgOnUI(e.getMessage(), ChangePasswordActivity.this);
    }
    /**
     * Checks run in the order password, confirmation, match, code, and stop at the first failure.
     * For example, "abc1" and "abc2" with an empty code report the mismatch, not the missing code.
     */
    private Boolean checkValidation() {
        if (_utils.checkEmpty(edtPassword, "Password")) {
            return false;
        }
        else if (_utils.checkEmpty(edtConfirmPassword, "Confirm Password")) {
            return false;
        }
        else if (!password.equals(confirmPassword)) {
            // equals is case-sensitive and does not trim, so "Abc" against "abc", or a trailing
            // space, fails here.
            common.showMsgOnUI("Password and Confirm Password must be same", ChangePasswordActivity.this);
            return false;
        }
        else if (_utils.checkEmpty(edtOTP, "Code")) {
            return false;
        }
        return true;
    }
}
