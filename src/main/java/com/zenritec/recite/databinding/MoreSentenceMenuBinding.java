/*
 * Gives typed access to the more_sentence_menu layout, a LinearLayout root with two TextViews.
 * Either inflate overload builds the view tree and passes it to bind. bind finds both TextViews by
 * ID and returns a holder, or throws naming the first one it could not find. bind can also wrap a
 * tree that was inflated elsewhere.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class MoreSentenceMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAllSentence;

  @NonNull
  public final TextView tvEssentialSentence;

  private MoreSentenceMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAllSentence,
      @NonNull TextView tvEssentialSentence) {
    this.rootView = rootView;
    this.tvAllSentence = tvAllSentence;
    this.tvEssentialSentence = tvEssentialSentence;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreSentenceMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreSentenceMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout root, which bind needs,
    // rather than the parent. The parent still supplies layout params. The view is then added to
    // the parent by hand, so parent must be non-null whenever attachToParent is true, or addView
    // fails.
    View root = inflater.inflate(R.layout.more_sentence_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreSentenceMenuBinding bind(@NonNull View rootView) {
    // id always holds the last ID tried, so after a break it names the view that was absent. For
    // example, if tv_all_sentence is found but tv_essential_sentence is not, the exception names
    // tv_essential_sentence.
    int id;
    missingId: {
      id = R.id.tv_all_sentence;
      TextView tvAllSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSentence == null) {
        break missingId;
      }

      id = R.id.tv_essential_sentence;
      TextView tvEssentialSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvEssentialSentence == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a LinearLayout, even when
      // both children were found.
      return new MoreSentenceMenuBinding((LinearLayout) rootView, tvAllSentence,
          tvEssentialSentence);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
