/*
 * Connects SimpleInspirationFragment to its inflated layout. The constructor finds six required
 * views by id, checks their types and fills the fragment's bound fields. The add and search text
 * views get debouncing click listeners that call the fragment's onViewClick. Those two views are
 * held in private fields so unbind can clear their listeners after nulling the fragment's fields;
 * the binding holds the fragment until unbind, and a second unbind throws IllegalStateException.
 */
package com.zenritec.recite.ui.video.learn.fragment.simplecard;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.StatusLayout;

public class SimpleInspirationFragment_ViewBinding implements Unbinder {
  private SimpleInspirationFragment target;

  private View viewTvAdd;

  private View viewTvSearch;

  @UiThread
  public SimpleInspirationFragment_ViewBinding(final SimpleInspirationFragment target,
      View source) {
    this.target = target;

    View view;
    target.simpleInspirationContainer = Utils.findRequiredViewAsType(source, R.id.inspiration_container, "field 'simpleInspirationContainer'", LinearLayoutCompat.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", StatusLayout.class);
    target.simpleInspirationRootContainer = Utils.findRequiredViewAsType(source, R.id.simple_inspiration_root_container, "field 'simpleInspirationRootContainer'", ConstraintLayout.class);
    // A missing view fails here with the quoted field and method names; the lookup is untyped so
    // the same view can be cast for the field and also wired for clicks.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAddInspirationView' and method 'onViewClick'");
    target.tvAddInspirationView = Utils.castView(view, R.id.tv_add, "field 'tvAddInspirationView'", TextView.class);
    viewTvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // viewLine is bound as a plain View, so no type check applies to it.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearchView' and method 'onViewClick'");
    target.tvSearchView = Utils.castView(view, R.id.tv_search, "field 'tvSearchView'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleInspirationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.simpleInspirationContainer = null;
    target.statusLayout = null;
    target.simpleInspirationRootContainer = null;
    target.tvAddInspirationView = null;
    target.viewLine = null;
    target.tvSearchView = null;

    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
