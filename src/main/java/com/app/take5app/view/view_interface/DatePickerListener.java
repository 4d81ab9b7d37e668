/*
 * Callback for a chosen date, carrying the picker, its parts and the target text field.
 */
package com.app.take5app.view.view_interface;

import android.widget.DatePicker;
import android.widget.EditText;

public interface DatePickerListener {
    void onDateSetListener(DatePicker datePicker, int year, int month, int dayOfMonth, EditText editTextDate);
}
