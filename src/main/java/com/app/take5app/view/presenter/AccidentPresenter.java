/*
 * Holds a supervisor screen and the data manager obtained from the application controller
 * singleton; it defines no other behaviour.
 */
package com.app.take5app.view.presenter;

import com.app.AppController;
import com.app.take5app.view.activity.SuperVisorActivity;
import com.app.take5app.view.data.DataManager;

public class AccidentPresenter {

    private SuperVisorActivity context;
    private DataManager dataManager;

    public AccidentPresenter(SuperVisorActivity context) {
        this.context = context;
        // Looked up once here instead of being passed in by the caller.
        dataManager = AppController.getInstance().getDataManager();
    }



}
