/*
 * Wires ForgetPasswordActivity to its layout by binding the email field and attaching a click
 * listener to the OTP button. The listener view is kept in a field so unbind() can detach it.
 * unbind() clears the field and the listener, and a second call throws.
 */
package com.app.take5app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.take5app.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  /**
   * Held only so unbind() can remove the listener it attached.
   */
  private View otpView;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.emailTxt = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailTxt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.otp, "method 'onClick'");
    otpView = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, so a fast
    // double tap sends one request.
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
    ForgetPasswordActivity target = this.target;
    // Nulling target first makes any later unbind() call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailTxt = null;

    // Detaching the listener breaks the reference from the button back to the activity through the
    // anonymous class.
    otpView.setOnClickListener(null);
    otpView = null;
  }
}
