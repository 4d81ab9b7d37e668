/*
 * Connects AllInfoActivity to its layout. The constructor finds allInfoRecycle and btnBack in the
 * source view, stores the recycler in the activity's field and routes back clicks to onClick.
 * unbind later drops those references and the listener.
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

public class AllInfoActivity_ViewBinding implements Unbinder {
  private AllInfoActivity target;

  private View btnBackView;

  @UiThread
  public AllInfoActivity_ViewBinding(AllInfoActivity target) {
    // Without an explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllInfoActivity_ViewBinding(final AllInfoActivity target, View source) {
    this.target = target;

    View view;
    target.allInfoRecycle = Utils.findRequiredViewAsType(source, R.id.allInfoRecycle, "field 'allInfoRecycle'", RecyclerView.class);
    // Required lookups throw when the id is missing from the layout, so a layout change fails at
    // bind time rather than at first use.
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
    AllInfoActivity target = this.target;
    // A second unbind call throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allInfoRecycle = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
