/*
 * Binds the stay-safe screen's views into the fields of a StaySafeActivity and routes taps on the
 * clear, save and back buttons to its single onClick method. The constructor looks up every view
 * under a root view. It keeps the three clicked views so that unbind can later detach their
 * listeners and null the activity's fields. unbind may run once per binding; a second call throws.
 */
package com.app.take5app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.take5app.R;
import com.github.gcacace.signaturepad.views.SignaturePad;

public class StaySafeActivity_ViewBinding implements Unbinder {
  private StaySafeActivity target;

  /**
   * The clicked views are kept here because unbind must remove all three listeners, and the back
   * button has no field in the activity.
   */
  private View btnClearView;

  private View btnSaveView;

  private View btnBackView;

  @UiThread
  public StaySafeActivity_ViewBinding(StaySafeActivity target) {
    // The window's decor view is the search root, so the content view must already be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StaySafeActivity_ViewBinding(final StaySafeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the id is absent from the layout or the view has
    // another type; the quoted text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'title'", TextView.class);
    target.signaturePad = Utils.findRequiredViewAsType(source, R.id.signature_pad, "field 'signaturePad'", SignaturePad.class);
    view = Utils.findRequiredView(source, R.id.btnClear, "field 'btnClear' and method 'onClick'");
    target.btnClear = Utils.castView(view, R.id.btnClear, "field 'btnClear'", Button.class);
    btnClearView = view;
    // All three listeners call the same onClick, which must tell the buttons apart by the view
    // passed in; the debouncing listener suppresses rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.groupGuidence = Utils.findRequiredViewAsType(source, R.id.groupGuidence, "field 'groupGuidence'", RadioGroup.class);
    target.groupControl = Utils.findRequiredViewAsType(source, R.id.groupControl, "field 'groupControl'", RadioGroup.class);
    target.groupSafeProceed = Utils.findRequiredViewAsType(source, R.id.groupSafeProceed, "field 'groupSafeProceed'", RadioGroup.class);
    target.controlEdit = Utils.findRequiredViewAsType(source, R.id.controlMessureEdit, "field 'controlEdit'", EditText.class);
    target.radioChanges = Utils.findRequiredViewAsType(source, R.id.groupChanges, "field 'radioChanges'", RadioGroup.class);
    target.ifJobText = Utils.findRequiredViewAsType(source, R.id.ifJobTxt, "field 'ifJobText'", TextView.class);
    // The back button is bound only for its click; the activity holds no field for it.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onClick'");
    btnBackView = view;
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
    StaySafeActivity target = this.target;
    // Setting target to null before anything else makes a repeated unbind throw here instead of
    // touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.signaturePad = null;
    target.btnClear = null;
    target.btnSave = null;
    target.groupGuidence = null;
    target.groupControl = null;
    target.groupSafeProceed = null;
    target.controlEdit = null;
    target.radioChanges = null;
    target.ifJobText = null;

    btnClearView.setOnClickListener(null);
    btnClearView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
