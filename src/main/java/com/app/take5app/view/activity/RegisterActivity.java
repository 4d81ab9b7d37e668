/*
 * Registration screen that checks the name, company, email and password fields, then sends them in
 * a map to register. success reads the answer as a RegisterBean. On status 1 it shows a
 * confirmation and closes the screen. Otherwise it shows the server's message, and failure shows
 * the error's message.
 */
package com.app.take5app.view.activity;

import android.content.Context;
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
import com.app.take5app.view.data.model.RegisterBean;
import com.app.take5app.view.view_interface.ResponseCallback;

import java.util.HashMap;

public class RegisterActivity extends BaseActivity implements ResponseCallback
{
    @BindView(R.id.btnreg)
    Button mBtnRegister;
    @BindView(R.id.email) EditText mEmail;
    @BindView(R.id.pass) EditText mPassword;
    @BindView(R.id.name) EditText mName;
    @BindView(R.id.comp) EditText mCompany;
    /**
     * Filled from the fields only when a submission passes validation.
     */
    String name,email,companyname,password;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);

    }

    @OnClick({R.id.btnreg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnreg:
                // Nothing is sent and no fields are read unless every check passes.
                if (checkValidation())
                {
                    name= mName.getText().toString();
                    email = mEmail.getText().toString();
                    password= mPassword.getText().toString();
                    companyname = mCompany.getText().toString();
                    HashMap<String, String> map = new HashMap<>();
                    map.put("name", name);
                    map.put("email", email);
                    map.put("password", password);
                    map.put("company_name", companyname);
                    AppController.getInstance().getDataManager().register(map,RegisterActivity.this, this);

                }

                break;
        }
    }

    @Override
    public <T> void success(T postBean, Context context) {

        // The cast assumes a RegisterBean, since register is the only request this activity makes.
        RegisterBean bean = (RegisterBean) postBean;
        if (bean.status == 1) {
            common.showMsgOnUI("User Registered successfully",this);
            RegisterActivity.this.finish();

        } else {
            // On a rejected registration the screen stays open, so the user can edit the fields
            // and submit again.
            common.dismissDialog();
            common.showMsgOnUI(bean.message, RegisterActivity.this);
        }
    }

    @Override
    public void failure(Throwable t, Context context) {
        common.showMsgOnUI(t.getMessage(),this);
    }

    private Boolean checkValidation()
    {
        // Checks stop at the first failure. Email format is tested last, so an empty email gets
        // the empty-field check rather than the format message.
        if (_utils.checkEmpty(mName, "Name"))
        {
            common.dismissDialog();
            return false;
        }
        else if (_utils.checkEmpty(mCompany, "Company"))
        {
            common.dismissDialog();
            return false;
        }
        else if (_utils.checkEmpty(mEmail, "Email"))
        {
            common.dismissDialog();
            return false;
        } else if (_utils.checkEmpty(mPassword, "Password")) {
            common.dismissDialog();
            return false;
        } else if (!common.isEmailValid(mEmail.getText().toString()))
        {
            common.dismissDialog();
            common.showMsgOnUI("Please enter valid Email.", this);
            return false;

        }
        return true;
    }


}
