/*
 * Collects the views of fragment_study_summary, including a ViewStub, into final typed fields.
 * inflate builds the tree and hands it to bind. bind finds each of the eleven child ids in a fixed
 * order, builds the object only when all are present, and reports the first missing id in a
 * NullPointerException. The stub is looked up like any other view, so bind needs the tree before
 * the stub has been inflated.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageButton;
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

public final class FragmentStudySummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContentContainer;

  @NonNull
  public final RelativeLayout ibSummaryToPlus;

  @NonNull
  public final ImageButton ibSummaryToResult;

  @NonNull
  public final RelativeLayout ibSummaryToResultFull;

  @NonNull
  public final RecyclerView recylerview;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Typed as ImageView, so a view of another type under tv_card_icon makes bind fail with a
   * ClassCastException.
   */
  @NonNull
  public final ImageView tvCardIcon;

  @NonNull
  public final TextView tvCardRest;

  @NonNull
  public final TextView tvCardText;

  /**
   * Once inflated, the stub removes itself from the tree, so this field keeps pointing at the
   * detached stub and not at the inflated content.
   */
  @NonNull
  public final ViewStub viewStubTip;

  private FragmentStudySummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContentContainer, @NonNull RelativeLayout ibSummaryToPlus,
      @NonNull ImageButton ibSummaryToResult, @NonNull RelativeLayout ibSummaryToResultFull,
      @NonNull RecyclerView recylerview, @NonNull NestedScrollView scrollView,
      @NonNull TitleBar titleBar, @NonNull ImageView tvCardIcon, @NonNull TextView tvCardRest,
      @NonNull TextView tvCardText, @NonNull ViewStub viewStubTip) {
    this.rootView = rootView;
    this.clContentContainer = clContentContainer;
    this.ibSummaryToPlus = ibSummaryToPlus;
    this.ibSummaryToResult = ibSummaryToResult;
    this.ibSummaryToResultFull = ibSummaryToResultFull;
    this.recylerview = recylerview;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.tvCardIcon = tvCardIcon;
    this.tvCardRest = tvCardRest;
    this.tvCardText = tvCardText;
    this.viewStubTip = viewStubTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudySummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without parent-derived layout params and left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is never passed to the inflater. The root is inflated unattached, so bind receives
    // the layout's own root, and it is then added to parent when asked, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_study_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudySummaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes its id first, so the value left in id after a break names the first
    // missing child. For example, if both tv_card_rest and view_stub_tip are absent, only
    // tv_card_rest is reported.
    missingId: {
      id = R.id.cl_content_container;
      ConstraintLayout clContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContentContainer == null) {
        break missingId;
      }

      id = R.id.ib_summary_to_plus;
      RelativeLayout ibSummaryToPlus = ViewBindings.findChildViewById(rootView, id);
      if (ibSummaryToPlus == null) {
        break missingId;
      }

      id = R.id.ib_summary_to_result;
      ImageButton ibSummaryToResult = ViewBindings.findChildViewById(rootView, id);
      if (ibSummaryToResult == null) {
        break missingId;
      }

      id = R.id.ib_summary_to_result_full;
      RelativeLayout ibSummaryToResultFull = ViewBindings.findChildViewById(rootView, id);
      if (ibSummaryToResultFull == null) {
        break missingId;
      }

      id = R.id.recylerview;
      RecyclerView recylerview = ViewBindings.findChildViewById(rootView, id);
      if (recylerview == null) {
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

      id = R.id.tv_card_icon;
      ImageView tvCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvCardIcon == null) {
        break missingId;
      }

      id = R.id.tv_card_rest;
      TextView tvCardRest = ViewBindings.findChildViewById(rootView, id);
      if (tvCardRest == null) {
        break missingId;
      }

      id = R.id.tv_card_text;
      TextView tvCardText = ViewBindings.findChildViewById(rootView, id);
      if (tvCardText == null) {
        break missingId;
      }

      id = R.id.view_stub_tip;
      // This lookup finds the stub only while it is still in the tree, before it has been
      // inflated.
      ViewStub viewStubTip = ViewBindings.findChildViewById(rootView, id);
      if (viewStubTip == null) {
        break missingId;
      }

      // The root cast comes after all eleven lookups, so a missing child is reported before a
      // wrong root type when both apply.
      return new FragmentStudySummaryBinding((ConstraintLayout) rootView, clContentContainer,
          ibSummaryToPlus, ibSummaryToResult, ibSummaryToResultFull, recylerview, scrollView,
          titleBar, tvCardIcon, tvCardRest, tvCardText, viewStubTip);
    }
    // Resolves the id to its full resource name for the message; an id unknown to these resources
    // throws Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
