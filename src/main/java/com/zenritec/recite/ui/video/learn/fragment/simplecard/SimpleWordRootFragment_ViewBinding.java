/*
 * Binds SimpleWordRootFragment's annotated fields to the views of the inflated layout, and routes
 * taps on the more-info and search views to its onViewClick. The constructor fails if a required
 * id is missing or has the wrong type. unbind clears every field and both listeners, and may run
 * only once.
 */
package com.zenritec.recite.ui.video.learn.fragment.simplecard;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.simplemcard.SimpleWordRootView;

public class SimpleWordRootFragment_ViewBinding implements Unbinder {
  private SimpleWordRootFragment target;

  /**
   * The two saved views exist only so unbind can detach their click listeners.
   */
  private View viewTvMoreInfo;

  private View viewTvSearch;

  @UiThread
  public SimpleWordRootFragment_ViewBinding(final SimpleWordRootFragment target, View source) {
    this.target = target;

    View view;
    target.simpleWordRootView = Utils.findRequiredViewAsType(source, R.id.simple_word_root, "field 'simpleWordRootView'", SimpleWordRootView.class);
    // Each clickable view is looked up once, cast into its field, then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_more_info, "field 'tvMoreInfo' and method 'onViewClick'");
    target.tvMoreInfo = Utils.castView(view, R.id.tv_more_info, "field 'tvMoreInfo'", TextView.class);
    viewTvMoreInfo = view;
    // Debouncing drops rapid repeat taps, so a burst opens only one screen or dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.simpleWordRootContainer = Utils.findRequiredViewAsType(source, R.id.simple_word_root_container, "field 'simpleWordRootContainer'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleWordRootFragment target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleWordRootView = null;
    target.tvMoreInfo = null;
    target.tvSearch = null;
    target.simpleWordRootContainer = null;

    // Detaching the listeners drops the views' references to target.
    viewTvMoreInfo.setOnClickListener(null);
    viewTvMoreInfo = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
