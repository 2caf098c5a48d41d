/*
 * Wraps the view tree of the activity_word_store_book layout, whose root must be a
 * ConstraintLayout, and exposes eight of its descendant views as non-null final fields. A caller
 * either calls inflate, which builds the tree and passes its root to bind, or calls bind directly
 * on a tree inflated elsewhere. bind is the only caller of the private constructor. An instance
 * therefore exists only once every lookup has succeeded; otherwise bind throws
 * NullPointerException naming the first id it could not find.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.BookDetailView;
import com.zenritec.recite.widget.BtnTextView;
import com.zenritec.recite.widget.WordOperateLayout;
import com.zenritec.recite.widget.viewpager.StaticViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public final class ActivityDalviRixBookBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout through the cast in bind and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final BookDetailView bookDetail;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final WordOperateLayout rlOperate;

  @NonNull
  public final SmartTabLayout smartTabLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final BtnTextView tvBtn;

  @NonNull
  public final StaticViewPager viewPager;

  /**
   * Private, so only bind creates instances, and only after every lookup returned non-null; that
   * is what makes the NonNull field annotations hold.
   */
  private ActivityDalviRixBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull BookDetailView bookDetail,
      @NonNull CoordinatorLayout coordinator, @NonNull WordOperateLayout rlOperate,
      @NonNull SmartTabLayout smartTabLayout, @NonNull Toolbar toolBar,
      @NonNull BtnTextView tvBtn, @NonNull StaticViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bookDetail = bookDetail;
    this.coordinator = coordinator;
    this.rlOperate = rlOperate;
    this.smartTabLayout = smartTabLayout;
    this.toolBar = toolBar;
    this.tvBtn = tvBtn;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDalviRixBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDalviRixBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can build layout params from it
    // without adding the view. Attaching is done by hand below, so bind always receives the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_word_store_book, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDalviRixBookBinding bind(@NonNull View rootView) {
    // Views are looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of the labeled block with id still holding the id that failed;
    // only a run in which every view is found reaches the constructor call.
    missingId: {
      id = R.id.appBarLayout;
      // findViewById searches rootView and its descendants. Its generic result is cast to the
      // local's type, so a view with this id but another class throws ClassCastException instead
      // of the missing-view error.
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.book_detail;
      BookDetailView bookDetail = rootView.findViewById(id);
      if (bookDetail == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = rootView.findViewById(id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.rl_operate;
      WordOperateLayout rlOperate = rootView.findViewById(id);
      if (rlOperate == null) {
        break missingId;
      }

      id = R.id.smart_tab_layout;
      SmartTabLayout smartTabLayout = rootView.findViewById(id);
      if (smartTabLayout == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      BtnTextView tvBtn = rootView.findViewById(id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.view_pager;
      StaticViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, and throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivityDalviRixBookBinding((ConstraintLayout) rootView, appBarLayout, bookDetail,
          coordinator, rlOperate, smartTabLayout, toolBar, tvBtn, viewPager);
    }
    // Turns the int id into its full resource name, of the form package:id/entry, for example
    // ending in id/tool_bar when the toolbar lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
