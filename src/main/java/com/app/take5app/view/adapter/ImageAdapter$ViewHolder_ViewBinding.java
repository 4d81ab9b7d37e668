/*
 * Fills the image and checkbox fields of an ImageAdapter row holder from its row view, and nulls
 * them on unbind so the holder no longer points at those views. Unbind works once; a second call
 * throws.
 */
package com.app.take5app.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.take5app.R;

public class ImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ImageAdapter.ViewHolder target;

  @UiThread
  public ImageAdapter$ViewHolder_ViewBinding(ImageAdapter.ViewHolder target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img_sign, "field 'img'", ImageView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.imageRadio, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any repeat call fails the check above.
    this.target = null;

    target.img = null;
    target.checkBox = null;
  }
}
