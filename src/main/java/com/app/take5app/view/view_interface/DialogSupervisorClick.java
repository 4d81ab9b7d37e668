/*
 * Callback that receives the supervisor record of a clicked dialog item.
 */
package com.app.take5app.view.view_interface;

import com.app.take5app.view.data.model.supervisor_model.SupervisorData;

public interface DialogSupervisorClick {
    void onItemClicked(SupervisorData supervisorData);
}
