/*
 * Fills the title text and checkbox fields of an AllInfoAdapter row holder from its row view, and
 * nulls them again on unbind. The constructor must run first, and unbind may run only once, since
 * a second call throws.
 */
package com.app.take5app.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.take5app.R;

public class AllInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AllInfoAdapter.ViewHolder target;

  @UiThread
  public AllInfoAdapter$ViewHolder_ViewBinding(AllInfoAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row has no view with this id; the quoted string names the field in that error.
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.title, "field 'nameTxt'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.radioHeight, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllInfoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTxt = null;
    target.checkBox = null;
  }
}
