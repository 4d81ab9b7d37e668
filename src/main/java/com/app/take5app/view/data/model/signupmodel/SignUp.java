/*
 * Gson-mapped server reply made of a numeric status code and a message read from the msg key.
 */
package com.app.take5app.view.data.model.signupmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignUp {

    @SerializedName("status")
    @Expose
    public Integer status;
    @SerializedName("msg")
    @Expose
    public String msg;

}
