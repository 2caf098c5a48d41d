/*
 * Binds a ConstraintLayout root to four required children: a ViewPager2, a StatusLayout, a
 * TitleBar and a plain View. It also exposes the root a second time as practiceRootView. inflate
 * creates the tree and passes it to bind. bind casts the root, then looks up each child by id and
 * throws a NullPointerException naming the first one missing.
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
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.TitleBar;
import androidx.viewpager2.widget.ViewPager2;

public final class FragmentPracticeRoomContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView and getRoot, so it needs no separate id in the layout.
   */
  @NonNull
  public final ConstraintLayout practiceRootView;

  @NonNull
  public final ViewPager2 questionContent;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final View vGuideLine;

  private FragmentPracticeRoomContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout practiceRootView, @NonNull ViewPager2 questionContent,
      @NonNull StatusLayout statusLayout, @NonNull TitleBar titleBar, @NonNull View vGuideLine) {
    this.rootView = rootView;
    this.practiceRootView = practiceRootView;
    this.questionContent = questionContent;
    this.statusLayout = statusLayout;
    this.titleBar = titleBar;
    this.vGuideLine = vGuideLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPracticeRoomContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPracticeRoomContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_practice_room_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPracticeRoomContainerBinding bind(@NonNull View rootView) {
    int id;
    // practiceRootView comes from a cast and not from a lookup, so no id check covers it. A root
    // that is not a ConstraintLayout throws ClassCastException here, before any child is searched.
    missingId: {
      // The root view itself is the practice root view
      ConstraintLayout practiceRootView = (ConstraintLayout) rootView;

      // id is updated before each search, so a break leaves it naming the child that could not be
      // found.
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

      // Typed as plain View, so any view class carrying this id passes the lookup.
      id = R.id.v_guide_line;
      View vGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (vGuideLine == null) {
        break missingId;
      }

      // Both the first and the second argument are the same root object.
      return new FragmentPracticeRoomContainerBinding((ConstraintLayout) rootView,
          practiceRootView, questionContent, statusLayout, titleBar, vGuideLine);
    }
    // Reached only via a break, so id is the first missing child in the order question_content,
    // status_layout, title_bar, v_guide_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
