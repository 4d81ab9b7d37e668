package com.app.take5app.view.common;

import android.widget.EditText;

/**
 * Form helpers shared by the screens.
 */
public class Utils {

    private Common common;

    public Utils(Common common) {
        this.common = common;
    }

    /**
     * Returns true when the field holds no text, and then tells the user "label should not be
     * empty".
     */
    public boolean checkEmpty(EditText editText, String label) {
        if (editText.getText().toString().trim().isEmpty()) {
            common.showMsgOnUI(label + " should not be empty", editText.getContext());
            return true;
        }
        return false;
    }
}
