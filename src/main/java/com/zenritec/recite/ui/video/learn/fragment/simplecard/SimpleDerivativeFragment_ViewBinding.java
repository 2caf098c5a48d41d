/*
 * Connects SimpleDerivativeFragment to its inflated layout. The constructor finds four required
 * views by id in the source view, checks their types and stores them in the fragment's fields.
 * Clicks on the more-info and search text views go through debouncing listeners to the fragment's
 * onViewClick. Those two views are also kept here so unbind can detach their listeners, and unbind
 * may run only once, after which the fragment's bound fields are null.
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
import com.zenritec.recite.ui.learnnew.simplemcard.SimpleDerivativeView;

public class SimpleDerivativeFragment_ViewBinding implements Unbinder {
  private SimpleDerivativeFragment target;

  /**
   * Kept only so unbind can remove the click listener; the fragment's own field is nulled
   * separately.
   */
  private View viewTvMoreInfo;

  private View viewTvSearch;

  @UiThread
  public SimpleDerivativeFragment_ViewBinding(final SimpleDerivativeFragment target, View source) {
    this.target = target;

    View view;
    target.simpleDerivativeView = Utils.findRequiredViewAsType(source, R.id.derivative_container, "field 'simpleDerivativeView'", SimpleDerivativeView.class);
    // One lookup serves both the field and the click handler, so the view is fetched untyped and
    // cast afterwards; a missing id or a wrong type fails here with the quoted description.
    view = Utils.findRequiredView(source, R.id.tv_more_info, "field 'tvMoreInfo' and method 'onViewClick'");
    target.tvMoreInfo = Utils.castView(view, R.id.tv_more_info, "field 'tvMoreInfo'", TextView.class);
    viewTvMoreInfo = view;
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
    target.derivativeRootContainer = Utils.findRequiredViewAsType(source, R.id.derivative_root_container, "field 'derivativeRootContainer'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleDerivativeFragment target = this.target;
    // A second unbind throws here instead of failing later on the already nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleDerivativeView = null;
    target.tvMoreInfo = null;
    target.tvSearch = null;
    target.derivativeRootContainer = null;

    viewTvMoreInfo.setOnClickListener(null);
    viewTvMoreInfo = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
