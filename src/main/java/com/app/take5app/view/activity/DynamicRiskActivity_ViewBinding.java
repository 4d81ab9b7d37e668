/*
 * Binds the risk-assessment screen's views to fields of DynamicRiskActivity and clears them again.
 * The constructor looks up each view by its layout ID and assigns it to the matching activity
 * field. unbind() nulls the same fields. No click listeners are attached here, so unbinding only
 * drops references. A binding can be cleared once; a second unbind() call throws.
 */
package com.app.take5app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.take5app.R;

public class DynamicRiskActivity_ViewBinding implements Unbinder {
  private DynamicRiskActivity target;

  @UiThread
  public DynamicRiskActivity_ViewBinding(DynamicRiskActivity target) {
    // Uses the window's decor view as the search root, so every ID below must exist somewhere in
    // the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicRiskActivity_ViewBinding(DynamicRiskActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent or the view is not of the given class, and the quoted
    // text names the field in that error. A missing view therefore fails at bind time rather than
    // as a later null field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_grid, "field 'recyclerView'", RecyclerView.class);
    target.otherEdit = Utils.findRequiredViewAsType(source, R.id.otherEdit, "field 'otherEdit'", EditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'title'", TextView.class);
    target.controlEdit = Utils.findRequiredViewAsType(source, R.id.controlsEdit, "field 'controlEdit'", EditText.class);
    target.safeRadioGroup = Utils.findRequiredViewAsType(source, R.id.safeRadioGroup, "field 'safeRadioGroup'", RadioGroup.class);
    target.btnYes = Utils.findRequiredViewAsType(source, R.id.btnYesSafe, "field 'btnYes'", RadioButton.class);
    target.btnNo = Utils.findRequiredViewAsType(source, R.id.btnNoSafe, "field 'btnNo'", RadioButton.class);
    target.confinedCheck = Utils.findRequiredViewAsType(source, R.id.confinesCheck, "field 'confinedCheck'", CheckBox.class);
    target.btnStop = Utils.findRequiredViewAsType(source, R.id.btnStop, "field 'btnStop'", Button.class);
    target.likelyEdit = Utils.findRequiredViewAsType(source, R.id.likelihoodEdit, "field 'likelyEdit'", EditText.class);
    target.severityEdit = Utils.findRequiredViewAsType(source, R.id.severityEdit, "field 'severityEdit'", EditText.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'layout'", LinearLayout.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'backBtn'", ImageView.class);
    target.confinedTxt = Utils.findRequiredViewAsType(source, R.id.confinedTxt, "field 'confinedTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicRiskActivity target = this.target;
    // Nulling target before clearing fields makes a repeated unbind() hit this check and throw,
    // instead of silently clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected even if this binding object outlives
    // the activity.
    target.recyclerView = null;
    target.otherEdit = null;
    target.title = null;
    target.controlEdit = null;
    target.safeRadioGroup = null;
    target.btnYes = null;
    target.btnNo = null;
    target.confinedCheck = null;
    target.btnStop = null;
    target.likelyEdit = null;
    target.severityEdit = null;
    target.layout = null;
    target.backBtn = null;
    target.confinedTxt = null;
  }
}
