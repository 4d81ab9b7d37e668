/*
 * Connects the supervisor screen's RecyclerView to a field of SuperVisorActivity and sends
 * back-button taps to its onClick. unbind clears the field and removes the listener, and it may
 * run only once.
 */
package com.app.take5app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.take5app.R;

public class SuperVisorActivity_ViewBinding implements Unbinder {
  private SuperVisorActivity target;

  private View btnBackView;

  @UiThread
  public SuperVisorActivity_ViewBinding(SuperVisorActivity target) {
    // The decor view is the lookup root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuperVisorActivity_ViewBinding(final SuperVisorActivity target, View source) {
    this.target = target;

    View view;
    target.superRecycle = Utils.findRequiredViewAsType(source, R.id.supervisorRecycle, "field 'superRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onClick'");
    btnBackView = view;
    // The clicked view is kept in btnBackView so unbind can detach its listener, because the
    // activity holds no field for the button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperVisorActivity target = this.target;
    // A second unbind throws here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.superRecycle = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
