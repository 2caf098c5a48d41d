/*
 * Wraps an inflated fragment_strengthen_container hierarchy in an object whose public final fields
 * hold its four required child views. Both inflate overloads end in bind. bind is the only caller
 * of the private constructor and throws a NullPointerException naming the first missing child.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.teaching.widget.StepProgressBar;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.TitleBar;
import androidx.viewpager2.widget.ViewPager2;

public final class FragmentStrengthenContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StepProgressBar progress;

  @NonNull
  public final ViewPager2 questionContent;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final TitleBar titleBar;

  private FragmentStrengthenContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull StepProgressBar progress, @NonNull ViewPager2 questionContent,
      @NonNull StatusLayout statusLayout, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.progress = progress;
    this.questionContent = questionContent;
    this.statusLayout = statusLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStrengthenContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters to LayoutInflater. The root is attached through
   * addView, so passing attachToParent as true needs a non-null parent.
   */
  @NonNull
  public static FragmentStrengthenContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_strengthen_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, and only the cast in the return checks it, after the four
   * lookups.
   */
  @NonNull
  public static FragmentStrengthenContainerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // id tracks the lookup in progress, so a break reaches the throw with the failing ID. If only
    // status_layout is absent, progress and question_content are found first and status_layout is
    // reported, while title_bar is never looked up.
    missingId: {
      id = R.id.progress;
      // The result is cast to StepProgressBar on assignment, so a view of another class under this
      // ID throws ClassCastException instead of breaking out.
      StepProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.question_content;
      ViewPager2 questionContent = ViewBindings.findChildViewById(rootView, id);
      if (questionContent == null) {
        break missingId;
      }

      id = R.id.status_layout;
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new FragmentStrengthenContainerBinding((ConstraintLayout) rootView, progress,
          questionContent, statusLayout, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
