/*
 * Binds the activity_preview_word_list layout, whose root is a LinearLayout holding a filter
 * container, a not-found tip, a list, a submit button, a title bar and a modify-word text. inflate
 * creates the tree and hands the root to bind. bind looks up the six ids in a fixed order and
 * builds the holder only when all of them are found. The public final fields give callers direct
 * access to those views. getRoot returns the LinearLayout to attach or display.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.BtnTextView;
import com.zenritec.recite.widget.TitleBar;

public final class ActivityPreviewWordListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its type is LinearLayout here, unlike the
   * ConstraintLayout roots of the neighbouring layouts.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flFilterContainer;

  @NonNull
  public final LinearLayout llNotFoundTip;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BtnTextView submit;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvModifyWord;

  /**
   * Reached only from bind after all six lookups succeed. It stores each view once, so the fields
   * stay fixed for the life of the binding.
   */
  private ActivityPreviewWordListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flFilterContainer, @NonNull LinearLayout llNotFoundTip,
      @NonNull RecyclerView recyclerView, @NonNull BtnTextView submit, @NonNull TitleBar titleBar,
      @NonNull TextView tvModifyWord) {
    this.rootView = rootView;
    this.flFilterContainer = flFilterContainer;
    this.llNotFoundTip = llNotFoundTip;
    this.recyclerView = recyclerView;
    this.submit = submit;
    this.titleBar = titleBar;
    this.tvModifyWord = tvModifyWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewWordListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root still has to be placed by
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewWordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching happens in the next step, so that bind receives
    // the inflated root itself whatever the caller chose. attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_preview_word_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewWordListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // Lookups run in the order flFilterContainer, llNotFoundTip, recyclerView, submit, titleBar,
    // tvModifyWord. The first null ends the block with id set to that view's id.
    missingId: {
      id = R.id.fl_filter_container;
      FrameLayout flFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFilterContainer == null) {
        break missingId;
      }

      id = R.id.ll_not_found_tip;
      LinearLayout llNotFoundTip = ViewBindings.findChildViewById(rootView, id);
      if (llNotFoundTip == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.submit;
      BtnTextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_modify_word;
      TextView tvModifyWord = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyWord == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout's root is some other
      // type.
      return new ActivityPreviewWordListBinding((LinearLayout) rootView, flFilterContainer,
          llNotFoundTip, recyclerView, submit, titleBar, tvModifyWord);
    }
    // Reached only through a break. For example, if submit is absent, id equals R.id.submit and
    // the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
