/*
 * Attaches SplashActivity's start button and passcode field to views found by id under a root
 * view. Clicks on the button go to onStartHere. unbind nulls both fields, removes the listener,
 * and throws if called a second time.
 */
package com.app.take5app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.take5app.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View startHereView;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // Looks in the window's decor view, so it needs the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.start_here, "field 'startHere' and method 'onStartHere'");
    target.startHere = Utils.castView(view, R.id.start_here, "field 'startHere'", Button.class);
    startHereView = view;
    // Taps that arrive before the previous one is handled are ignored, so a quick double tap runs
    // onStartHere only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartHere();
      }
    });
    target.passcodeEdit = Utils.findRequiredViewAsType(source, R.id.passcode, "field 'passcodeEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // target is cleared on the first call, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startHere = null;
    target.passcodeEdit = null;

    startHereView.setOnClickListener(null);
    startHereView = null;
  }
}
