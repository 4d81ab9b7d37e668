/*
 * Gson model with a supervisor's name, email and phone. SupervisorAdapter shows all three and
 * passes phone or email to its action buttons.
 */
package com.app.take5app.view.data.model.supervisor_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One supervisor of the all_supervisor reply.
 */
public class SupervisorData {

    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("email")
    @Expose
    public String email;
    @SerializedName("phone")
    @Expose
    public String phone;

}
