/*
 * Binds the views of the activity_search_words layout, whose root is a SoftObservableFrameLayout.
 * inflate inflates the layout and passes its root to bind. bind looks up required children by id
 * in a fixed order, wraps the search_bar child in its own LayoutSearchWordNewBinding, and builds
 * the object through the private constructor. If any child is absent, bind throws before a binding
 * exists, so each public field is non-null.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.mine.SoftObservableFrameLayout;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.SupportImageView;
import com.zenritec.recite.widget.img.CollectImageView;

/**
 * View Binding for activity_search_words.xml layout.
 * 用于单词查询页面的视图绑定。
 */
public final class ActivitySearchWordsBinding implements ViewBinding {
  /**
   * The layout root; searchRoot holds this same view, because bind passes rootView for both.
   */
  @NonNull
  private final SoftObservableFrameLayout rootView;

  @NonNull
  public final SupportImageView bgHeader;

  @NonNull
  public final CollectImageView collect;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final LinearLayout flTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView modeSwitch;

  /**
   * Not the layout root: this is the descendant with id R.id.root, distinct from rootView and from
   * what getRoot returns.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * Holds a nested binding built from the search_bar child rather than the view itself; its views
   * are reached through this object.
   */
  @NonNull
  public final LayoutSearchWordNewBinding searchBar;

  /**
   * Always the same object as getRoot(), cast from rootView in bind.
   */
  @NonNull
  public final SoftObservableFrameLayout searchRoot;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final ConstraintLayout titleBar;

  private ActivitySearchWordsBinding(@NonNull SoftObservableFrameLayout rootView,
      @NonNull SupportImageView bgHeader, @NonNull CollectImageView collect,
      @NonNull FrameLayout content, @NonNull LinearLayout flTitle, @NonNull ImageView ivBack,
      @NonNull ImageView ivMore, @NonNull ImageView ivShare, @NonNull ImageView modeSwitch,
      @NonNull RelativeLayout root, @NonNull LayoutSearchWordNewBinding searchBar,
      @NonNull SoftObservableFrameLayout searchRoot, @NonNull StatusLayout statusLayout,
      @NonNull ConstraintLayout titleBar) {
    this.rootView = rootView;
    this.bgHeader = bgHeader;
    this.collect = collect;
    this.content = content;
    this.flTitle = flTitle;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.ivShare = ivShare;
    this.modeSwitch = modeSwitch;
    this.root = root;
    this.searchBar = searchBar;
    this.searchRoot = searchRoot;
    this.statusLayout = statusLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public SoftObservableFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it directly.
   * Otherwise the parent only supplies layout parameters for the inflated root.
   */
  @NonNull
  public static ActivitySearchWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchWordsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that lookup, so only the first absent
    // child is named in the exception.
    missingId: {
      id = R.id.bg_header;
      SupportImageView bgHeader = ViewBindings.findChildViewById(rootView, id);
      if (bgHeader == null) {
        break missingId;
      }

      id = R.id.collect;
      CollectImageView collect = ViewBindings.findChildViewById(rootView, id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.fl_title;
      LinearLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.mode_switch;
      ImageView modeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (modeSwitch == null) {
        break missingId;
      }

      id = R.id.root;
      RelativeLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.search_bar;
      // Looked up as a plain View because its children are bound by
      // LayoutSearchWordNewBinding.bind, not here.
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      // Runs before status_layout and title_bar are checked, so any exception thrown by this
      // nested bind surfaces before those two lookups happen.
      LayoutSearchWordNewBinding binding_searchBar = LayoutSearchWordNewBinding.bind(searchBar);

      // The root is taken directly instead of looked up by id, because findChildViewById searches
      // only below rootView and so could not return the root itself. The cast throws
      // ClassCastException if the layout root is not a SoftObservableFrameLayout.
      SoftObservableFrameLayout searchRoot = (SoftObservableFrameLayout) rootView;

      id = R.id.status_layout;
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivitySearchWordsBinding((SoftObservableFrameLayout) rootView, bgHeader,
          collect, content, flTitle, ivBack, ivMore, ivShare, modeSwitch, root, binding_searchBar,
          searchRoot, statusLayout, titleBar);
    }
    // Resolves the recorded id to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
