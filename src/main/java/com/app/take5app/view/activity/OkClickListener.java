package com.app.take5app.view.activity;

/**
 * Callback taking an action string and a contact number or address.
 */
public interface OkClickListener {

	public void onBtnClick(String action, String contactNumber);
}
