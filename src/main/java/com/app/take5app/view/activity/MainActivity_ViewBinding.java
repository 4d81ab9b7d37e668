/*
 * Attaches MainActivity's annotated view fields to views found by id under a root view. It also
 * routes clicks on four views to target.onClick. The constructor must run after the layout is set,
 * which MainActivity's onCreate does by calling ButterKnife.bind after setContentView. unbind
 * reverses the work by nulling the fields and removing the listeners, and it may be called only
 * once.
 */
package com.app.take5app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.take5app.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Clickable views are kept so unbind can detach their listeners. btnProceedView has no matching
   * field in the activity.
   */
  private View businessStreamTxtView;
  private View btnLogoutView;
  private View btnMoreView;
  private View btnProceedView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The window's decor view is the search root, so views are found only once the content view is
    // in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing from the layout or the view is of
    // another class, and the error names the field.
    target.radioInternal = Utils.findRequiredViewAsType(source, R.id.btnYesDouneed, "field 'radioInternal'", RadioButton.class);
    target.radioExternal = Utils.findRequiredViewAsType(source, R.id.btnNoDouneed, "field 'radioExternal'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageView.class);
    target.dateEdit = Utils.findRequiredViewAsType(source, R.id.date_edit, "field 'dateEdit'", EditText.class);
    target.timeEdit = Utils.findRequiredViewAsType(source, R.id.time_edit, "field 'timeEdit'", EditText.class);
    target.uniqueLayout = Utils.findRequiredViewAsType(source, R.id.uniqueLay, "field 'uniqueLayout'", LinearLayout.class);
    target.yournameTxt = Utils.findRequiredViewAsType(source, R.id.yournameTxt, "field 'yournameTxt'", EditText.class);
    target.eventTaskEdit = Utils.findRequiredViewAsType(source, R.id.eventTaskEdit, "field 'eventTaskEdit'", EditText.class);
    target.contactTxt = Utils.findRequiredViewAsType(source, R.id.contactEdit, "field 'contactTxt'", EditText.class);
    // A view with both a field and a click handler is looked up once, then cast for the field and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.businessStreamTxt, "field 'businessStreamTxt' and method 'onClick'");
    target.businessStreamTxt = Utils.castView(view, R.id.businessStreamTxt, "field 'businessStreamTxt'", EditText.class);
    businessStreamTxtView = view;
    // The debouncing listener drops a click that arrives before the previous one is handled, so a
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.addressTxt = Utils.findRequiredViewAsType(source, R.id.workplaceAddressEdit, "field 'addressTxt'", EditText.class);
    target.taskTxt = Utils.findRequiredViewAsType(source, R.id.taskTxt, "field 'taskTxt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnLogout, "field 'btnOut' and method 'onClick'");
    target.btnOut = Utils.castView(view, R.id.btnLogout, "field 'btnOut'", ImageView.class);
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMore, "field 'btnMore' and method 'onClick'");
    target.btnMore = Utils.castView(view, R.id.btnMore, "field 'btnMore'", TextView.class);
    btnMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.uniqueNum = Utils.findRequiredViewAsType(source, R.id.uniqueIdTxt, "field 'uniqueNum'", EditText.class);
    // btnProceed is bound only for its click. No field holds it.
    view = Utils.findRequiredView(source, R.id.btnProceed, "method 'onClick'");
    btnProceedView = view;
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
    MainActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioInternal = null;
    target.radioExternal = null;
    target.radioGroup = null;
    target.btnBack = null;
    target.dateEdit = null;
    target.timeEdit = null;
    target.uniqueLayout = null;
    target.yournameTxt = null;
    target.eventTaskEdit = null;
    target.contactTxt = null;
    target.businessStreamTxt = null;
    target.addressTxt = null;
    target.taskTxt = null;
    target.btnOut = null;
    target.btnMore = null;
    target.uniqueNum = null;

    // Removing the listeners stops the views from holding the captured activity.
    businessStreamTxtView.setOnClickListener(null);
    businessStreamTxtView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
    btnMoreView.setOnClickListener(null);
    btnMoreView = null;
    btnProceedView.setOnClickListener(null);
    btnProceedView = null;
  }
}
