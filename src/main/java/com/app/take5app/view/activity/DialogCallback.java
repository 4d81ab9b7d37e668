package com.app.take5app.view.activity;

import com.app.take5app.view.data.model.supervisor_model.SupervisorData;

/**
 * Used when a dialog button is pressed on a supervisor record.
 */
public interface DialogCallback {

    /**
     * Passes the record along with the user's email, the subject and the message entered.
     */
    public void onBtnClick(SupervisorData supervisorData, String userEmail, String subject,String message);
}
