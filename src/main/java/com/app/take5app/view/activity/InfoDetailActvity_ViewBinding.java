/*
 * Connects InfoDetailActvity to its layout by binding the title and description views and hooking
 * the back button to the activity's onClick. The back view is stored so unbind() can remove its
 * listener. unbind() clears everything it set and throws if it is called a second time.
 */
package com.app.take5app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.take5app.R;

public class InfoDetailActvity_ViewBinding implements Unbinder {
  private InfoDetailActvity target;

  /**
   * Kept so unbind() can detach the click listener set in the constructor.
   */
  private View btnBackView;

  @UiThread
  public InfoDetailActvity_ViewBinding(InfoDetailActvity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoDetailActvity_ViewBinding(final InfoDetailActvity target, View source) {
    this.target = target;

    View view;
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
    target.descripTxt = Utils.findRequiredViewAsType(source, R.id.descripTxt, "field 'descripTxt'", TextView.class);
    // Only the back button is bound for clicks, and the quoted text names the target method if the
    // view is missing.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onClick'");
    btnBackView = view;
    // Debouncing ignores repeat taps until the main thread re-enables clicks, so finish() is not
    // queued twice by a double tap.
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
    InfoDetailActvity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind() fail fast.
    this.target = null;

    target.titleTxt = null;
    target.descripTxt = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
