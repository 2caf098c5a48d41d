/*
 * Connects SimplePhraseFragment to its inflated layout. The constructor finds four required views
 * by id, checks their types and fills the fragment's fields. The more-info and search text views
 * get debouncing listeners that forward clicks to onViewClick. Those two views are kept here so
 * unbind can detach their listeners once it has nulled the fragment's fields, and unbind throws if
 * it is called a second time.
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
import com.zenritec.recite.ui.learnnew.simplemcard.SimplePhraseView;

public class SimplePhraseFragment_ViewBinding implements Unbinder {
  private SimplePhraseFragment target;

  private View viewTvSearch;

  private View viewTvMoreInfo;

  @UiThread
  public SimplePhraseFragment_ViewBinding(final SimplePhraseFragment target, View source) {
    this.target = target;

    View view;
    target.simplePhraseView = Utils.findRequiredViewAsType(source, R.id.phrase_container, "field 'simplePhraseView'", SimplePhraseView.class);
    // Fetched untyped because the same view is both cast for the field and wired for clicks; a
    // missing id fails with the quoted names.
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
    target.phraseRootContainer = Utils.findRequiredViewAsType(source, R.id.phrase_root_container, "field 'phraseRootContainer'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimplePhraseFragment target = this.target;
    // Guards against a repeat unbind, which would otherwise reach the already-cleared listener
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simplePhraseView = null;
    target.tvMoreInfo = null;
    target.tvSearch = null;
    target.phraseRootContainer = null;

    viewTvMoreInfo.setOnClickListener(null);
    viewTvMoreInfo = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
