/*
 * Callback contract for the positive and negative buttons of an alert dialog.
 */
package com.app.take5app.view.view_interface;

public interface AlertDialogListener {

    void positiveBtnPressed();
    void negativeBtnPressed();
}
