/*
 * Connects BesafeActivity to its layout. The constructor looks up three RecyclerViews, two
 * TextViews, two LinearLayouts and seven CheckBoxes and writes them into the activity's fields. It
 * then sends clicks on btnProceed and btnBack to the activity's single onClick, which tells them
 * apart by id. unbind reverses this, nulling every field and removing both listeners.
 */
package com.app.take5app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.take5app.R;

public class BesafeActivity_ViewBinding implements Unbinder {
  private BesafeActivity target;

  private View btnProceedView;

  private View btnBackView;

  @UiThread
  public BesafeActivity_ViewBinding(BesafeActivity target) {
    // The one-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BesafeActivity_ViewBinding(final BesafeActivity target, View source) {
    this.target = target;

    View view;
    // Fields are assigned directly, so they cannot be private in the activity; each lookup throws
    // if its id is missing or the view has another type.
    target.recycle_grid = Utils.findRequiredViewAsType(source, R.id.recycle_grid, "field 'recycle_grid'", RecyclerView.class);
    target.recycle_grid_small = Utils.findRequiredViewAsType(source, R.id.recycle_grid_small, "field 'recycle_grid_small'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'title'", TextView.class);
    target.jobTxt = Utils.findRequiredViewAsType(source, R.id.jobTxt, "field 'jobTxt'", TextView.class);
    target.heightNoCheck = Utils.findRequiredViewAsType(source, R.id.radioHeightNo, "field 'heightNoCheck'", CheckBox.class);
    target.smallGridPart = Utils.findRequiredViewAsType(source, R.id.smallGridPart, "field 'smallGridPart'", LinearLayout.class);
    target.smallGridPart2 = Utils.findRequiredViewAsType(source, R.id.smallGridPart2, "field 'smallGridPart2'", LinearLayout.class);
    target.insertOtherRadio = Utils.findRequiredViewAsType(source, R.id.insertOtherRadio, "field 'insertOtherRadio'", CheckBox.class);
    target.radioHeightLadder = Utils.findRequiredViewAsType(source, R.id.radioHeightLadder, "field 'radioHeightLadder'", CheckBox.class);
    target.distributeRadio = Utils.findRequiredViewAsType(source, R.id.distributeRadio, "field 'distributeRadio'", CheckBox.class);
    target.noRadioBtn = Utils.findRequiredViewAsType(source, R.id.radioBtnNo, "field 'noRadioBtn'", CheckBox.class);
    target.otherJobRadio = Utils.findRequiredViewAsType(source, R.id.otherJobRadio, "field 'otherJobRadio'", CheckBox.class);
    target.imgRecycle = Utils.findRequiredViewAsType(source, R.id.img_recycle, "field 'imgRecycle'", RecyclerView.class);
    target.rungLadderCheck = Utils.findRequiredViewAsType(source, R.id.rungLadder, "field 'rungLadderCheck'", CheckBox.class);
    // The view reference is kept so unbind can remove the listener later.
    view = Utils.findRequiredView(source, R.id.btnProceed, "method 'onClick'");
    btnProceedView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap on Proceed does not
    // start two screens.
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
    BesafeActivity target = this.target;
    // A second unbind call throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle_grid = null;
    target.recycle_grid_small = null;
    target.title = null;
    target.jobTxt = null;
    target.heightNoCheck = null;
    target.smallGridPart = null;
    target.smallGridPart2 = null;
    target.insertOtherRadio = null;
    target.radioHeightLadder = null;
    target.distributeRadio = null;
    target.noRadioBtn = null;
    target.otherJobRadio = null;
    target.imgRecycle = null;
    target.rungLadderCheck = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener objects.
    btnProceedView.setOnClickListener(null);
    btnProceedView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
