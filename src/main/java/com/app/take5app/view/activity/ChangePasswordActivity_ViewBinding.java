/*
 * Binds a ChangePasswordActivity's views to its fields and sends taps on the submit button to the
 * activity's onClick, then undoes all of that in unbind(). The one-argument constructor searches
 * the window's decor view, and the two-argument constructor searches any root view it is given.
 * Each lookup throws if the id is missing or the view has the wrong type, so binding either fully
 * succeeds or fails. unbind() may run only once, because a second call finds target already null
 * and throws.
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

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(), and a null value here is how a repeated unbind is detected.
   */
  private ChangePasswordActivity target;

  private View submitOtpView;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'edtPassword'", EditText.class);
    target.edtConfirmPassword =
        Utils.findRequiredViewAsType(source, R.id.confirm_password, "field 'edtConfirmPassword'", EditText.class);
    target.edtOTP = Utils.findRequiredViewAsType(source, R.id.Otp, "field 'edtOTP'", EditText.class);
    // One view serves as both the button field and the click source. It is kept in submitOtpView so
    // unbind() can detach the listener.
    view = Utils.findRequiredView(source, R.id.submit_otp, "field 'btnChangePassword' and method 'onClick'");
    target.btnChangePassword = Utils.castView(view, R.id.submit_otp, "field 'btnChangePassword'", Button.class);
    submitOtpView = view;
    // DebouncingOnClickListener ignores a tap that arrives right after an earlier one, so a quick
    // double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPassword = null;
    target.edtConfirmPassword = null;
    target.edtOTP = null;
    target.btnChangePassword = null;

    // Detaching the listener drops its reference to the activity.
    submitOtpView.setOnClickListener(null);
    submitOtpView = null;
  }
}
