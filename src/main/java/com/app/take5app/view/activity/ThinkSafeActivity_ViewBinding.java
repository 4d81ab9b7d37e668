/*
 * Connects ThinkSafeActivity's annotated fields and click handler to its layout. The constructor
 * looks up each view by id, fails if a required one is absent, and stores the typed views into the
 * activity's fields. It also attaches a debouncing listener to the five labels and the two
 * buttons, which forwards each click to the activity's onClick. The click views are kept in fields
 * so unbind can detach their listeners; unbind then nulls everything and may run only once.
 */
package com.app.take5app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.take5app.R;

public class ThinkSafeActivity_ViewBinding implements Unbinder {
  private ThinkSafeActivity target;

  /**
   * Views that carry click listeners, kept so unbind can remove those listeners.
   */
  private View txtYourselfView;
  private View txtMopView;
  private View txtResidentView;
  private View txtEmployeeView;
  private View txtPersonView;
  private View btnProceedView;
  private View btnBackView;

  @UiThread
  public ThinkSafeActivity_ViewBinding(ThinkSafeActivity target) {
    // Uses the window's decor view as the root for every id lookup, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThinkSafeActivity_ViewBinding(final ThinkSafeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, naming the
    // field in the message.
    target.queRecycle = Utils.findRequiredViewAsType(source, R.id.queRecycle, "field 'queRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txtYourself, "field 'txtYourself' and method 'onClick'");
    target.txtYourself = Utils.castView(view, R.id.txtYourself, "field 'txtYourself'", TextView.class);
    txtYourselfView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick. doClick
    // hands the clicked view to onClick, where its id picks the case.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtMop, "field 'txtMop' and method 'onClick'");
    target.txtMop = Utils.castView(view, R.id.txtMop, "field 'txtMop'", TextView.class);
    txtMopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtResident, "field 'txtResident' and method 'onClick'");
    target.txtResident = Utils.castView(view, R.id.txtResident, "field 'txtResident'", TextView.class);
    txtResidentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtemployee, "field 'txtemployee' and method 'onClick'");
    target.txtemployee = Utils.castView(view, R.id.txtemployee, "field 'txtemployee'", TextView.class);
    txtEmployeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtPerson, "field 'txtPerson' and method 'onClick'");
    target.txtPerson = Utils.castView(view, R.id.txtPerson, "field 'txtPerson'", TextView.class);
    txtPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.radioGroupUnderstood = Utils.findRequiredViewAsType(source, R.id.radioUnderstood, "field 'radioGroupUnderstood'", RadioGroup.class);
    target.layoutAssessment = Utils.findRequiredViewAsType(source, R.id.layoutAssesmentNo, "field 'layoutAssessment'", LinearLayout.class);
    target.editAssessment = Utils.findRequiredViewAsType(source, R.id.editAssessment, "field 'editAssessment'", EditText.class);
    // Proceed and Back have no activity fields; only their views are kept here, for unbind.
    view = Utils.findRequiredView(source, R.id.btnProceed, "method 'onClick'");
    btnProceedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    ThinkSafeActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.queRecycle = null;
    target.txtYourself = null;
    target.txtMop = null;
    target.txtResident = null;
    target.txtemployee = null;
    target.txtPerson = null;
    target.radioGroupUnderstood = null;
    target.layoutAssessment = null;
    target.editAssessment = null;

    // Detaching the listeners drops the references the anonymous listeners hold to the activity.
    txtYourselfView.setOnClickListener(null);
    txtYourselfView = null;
    txtMopView.setOnClickListener(null);
    txtMopView = null;
    txtResidentView.setOnClickListener(null);
    txtResidentView = null;
    txtEmployeeView.setOnClickListener(null);
    txtEmployeeView = null;
    txtPersonView.setOnClickListener(null);
    txtPersonView = null;
    btnProceedView.setOnClickListener(null);
    btnProceedView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
