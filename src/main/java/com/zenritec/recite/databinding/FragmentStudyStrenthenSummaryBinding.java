/*
 * Gives typed, final references to the views of fragment_study_strenthen_summary. inflate produces
 * the view tree and passes it to bind. bind finds all eight child ids in order and builds the
 * object only if none is missing; otherwise it throws a NullPointerException naming the first
 * missing id. bind can also wrap a tree inflated elsewhere, as long as that tree's root is a
 * ConstraintLayout.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.TitleBar;

public final class FragmentStudyStrenthenSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContentContainer;

  @NonNull
  public final RelativeLayout ibSummaryStrengthCotinue;

  /**
   * Looked up from rootView on its own, like every other field; the binding does not check that it
   * sits inside ibSummaryStrengthCotinue.
   */
  @NonNull
  public final TextView ibSummaryStrengthCotinueText;

  @NonNull
  public final ImageView ivSmileWhenZero;

  @NonNull
  public final RecyclerView recylerview;

  @NonNull
  public final RelativeLayout rlSummaryMiddle;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TitleBar titleBar;

  private FragmentStudyStrenthenSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContentContainer,
      @NonNull RelativeLayout ibSummaryStrengthCotinue,
      @NonNull TextView ibSummaryStrengthCotinueText, @NonNull ImageView ivSmileWhenZero,
      @NonNull RecyclerView recylerview, @NonNull RelativeLayout rlSummaryMiddle,
      @NonNull NestedScrollView scrollView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.clContentContainer = clContentContainer;
    this.ibSummaryStrengthCotinue = ibSummaryStrengthCotinue;
    this.ibSummaryStrengthCotinueText = ibSummaryStrengthCotinueText;
    this.ivSmileWhenZero = ivSmileWhenZero;
    this.recylerview = recylerview;
    this.rlSummaryMiddle = rlSummaryMiddle;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudyStrenthenSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated detached and without parent-derived layout params;
    // the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudyStrenthenSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of the flag, so the view returned is the layout's own root,
    // which bind needs. Attaching happens afterwards through addView, and that requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_study_strenthen_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudyStrenthenSummaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so after a break it identifies the failing child. The
    // checks stop at the first null, so only one missing id is reported per call.
    missingId: {
      id = R.id.cl_content_container;
      ConstraintLayout clContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContentContainer == null) {
        break missingId;
      }

      id = R.id.ib_summary_strength_cotinue;
      RelativeLayout ibSummaryStrengthCotinue = ViewBindings.findChildViewById(rootView, id);
      if (ibSummaryStrengthCotinue == null) {
        break missingId;
      }

      id = R.id.ib_summary_strength_cotinue_text;
      TextView ibSummaryStrengthCotinueText = ViewBindings.findChildViewById(rootView, id);
      if (ibSummaryStrengthCotinueText == null) {
        break missingId;
      }

      id = R.id.iv_smile_when_zero;
      ImageView ivSmileWhenZero = ViewBindings.findChildViewById(rootView, id);
      if (ivSmileWhenZero == null) {
        break missingId;
      }

      id = R.id.recylerview;
      RecyclerView recylerview = ViewBindings.findChildViewById(rootView, id);
      if (recylerview == null) {
        break missingId;
      }

      id = R.id.rl_summary_middle;
      RelativeLayout rlSummaryMiddle = ViewBindings.findChildViewById(rootView, id);
      if (rlSummaryMiddle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root cast happens after every lookup has passed, so a wrong root type shows up as a
      // ClassCastException only when all eight children exist.
      return new FragmentStudyStrenthenSummaryBinding((ConstraintLayout) rootView,
          clContentContainer, ibSummaryStrengthCotinue, ibSummaryStrengthCotinueText,
          ivSmileWhenZero, recylerview, rlSummaryMiddle, scrollView, titleBar);
    }
    // getResourceName gives the full resource name for the message, and throws
    // Resources.NotFoundException if the id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
