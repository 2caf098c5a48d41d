/*
 * Binds the views of the more-real-question item layout, whose root is a LinearLayout. inflate
 * builds the tree from R.layout.layout_item_more_real_question and passes the root to bind. bind
 * resolves six children in a fixed order and returns a binding holding them. Otherwise it throws
 * NullPointerException naming the first missing id, so a partial binding is never returned.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutItemMoreRealQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the AndroidX LinearLayoutCompat rather than LinearLayout. The view under
   * more_real_con must be of that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat moreRealCon;

  @NonNull
  public final LinearLayout optionLayout;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvQuestionStem;

  /**
   * viewDivider and viewEmpty are typed as plain View, so any view class passes the lookup for
   * these ids.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewEmpty;

  private LayoutItemMoreRealQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat moreRealCon, @NonNull LinearLayout optionLayout,
      @NonNull TextView tvDesc, @NonNull TextView tvQuestionStem, @NonNull View viewDivider,
      @NonNull View viewEmpty) {
    this.rootView = rootView;
    this.moreRealCon = moreRealCon;
    this.optionLayout = optionLayout;
    this.tvDesc = tvDesc;
    this.tvQuestionStem = tvQuestionStem;
    this.viewDivider = viewDivider;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemMoreRealQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemMoreRealQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout parameters. Attaching, if requested, happens on the next
    // line, so a true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_item_more_real_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemMoreRealQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order matters for the error message: if option_layout and tv_desc are both absent, the
      // block stops at option_layout and the message names it.
      id = R.id.more_real_con;
      LinearLayoutCompat moreRealCon = ViewBindings.findChildViewById(rootView, id);
      if (moreRealCon == null) {
        break missingId;
      }

      id = R.id.option_layout;
      LinearLayout optionLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_question_stem;
      TextView tvQuestionStem = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionStem == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_empty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root cast requires a LinearLayout.
      return new LayoutItemMoreRealQuestionBinding((LinearLayout) rootView, moreRealCon,
          optionLayout, tvDesc, tvQuestionStem, viewDivider, viewEmpty);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
