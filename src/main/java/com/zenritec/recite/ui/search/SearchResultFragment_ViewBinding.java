/*
 * Binds the fragment's meaning card container. The constructor looks the view up in the source
 * view and assigns it to the fragment's field, and unbind clears that field so the fragment no
 * longer holds the view.
 */
package com.zenritec.recite.ui.search;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.video.learn.widget.MeaningCardContainerView;

public final class SearchResultFragment_ViewBinding implements Unbinder {
  private SearchResultFragment target;

  @UiThread
  public SearchResultFragment_ViewBinding(SearchResultFragment target, View source) {
    this.target = target;

    // The required lookup throws if the id is absent from source or the view is not a
    // MeaningCardContainerView.
    target.mMeaningCardContainer = Utils.findRequiredViewAsType(source, R.id.meaning_card_container, "field 'mMeaningCardContainer'", MeaningCardContainerView.class);
  }

  @Override
  public void unbind() {
    SearchResultFragment target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMeaningCardContainer = null;
  }
}
