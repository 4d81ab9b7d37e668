package com.app.take5app.view.activity;

/**
 * Callback taking an action string and a user id.
 */
public interface OkClickListener {

	public void onBtnClick(String action, String user_id);
}
