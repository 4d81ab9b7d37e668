/*
 * Callback for a popup list choice, passing the adapter view, row, position, target field and a
 * kind string.
 */
package com.app.take5app.view.view_interface;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

public interface PopupWindowListener {
    void popUpDismiss(AdapterView<?> adapterView, View view, int position, EditText editTextName, String kind);
}
