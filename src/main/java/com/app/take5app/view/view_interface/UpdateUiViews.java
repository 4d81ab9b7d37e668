/*
 * Contract a screen implements so results can update its views, title, footer and error message.
 */
package com.app.take5app.view.view_interface;

public interface UpdateUiViews {

    <T> void updateViews(T data);
    <T> void onFalseViews(T data);
    void setActionBarData(String name);
    void setFooterName(String name);
    void error(String dialogMessage);

}
