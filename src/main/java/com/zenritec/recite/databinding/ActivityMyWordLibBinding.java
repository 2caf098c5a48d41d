/*
 * Ties the activity_my_word_lib layout to typed fields. The root is a LinearLayout and also fills
 * llRoot. inflate creates the tree and passes its root to bind. bind looks up the tab strip, title
 * bar and StaticViewPager by id and stores them in a new instance, or throws when one is missing.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.TitleBar;
import com.zenritec.recite.widget.viewpager.StaticViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public final class ActivityMyWordLibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final SmartTabLayout tab;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final StaticViewPager viewpager;

  private ActivityMyWordLibBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
      @NonNull SmartTabLayout tab, @NonNull TitleBar titleBar, @NonNull StaticViewPager viewpager) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tab = tab;
    this.titleBar = titleBar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyWordLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWordLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params at this point. Attaching happens on the next
    // lines, and only when attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.activity_my_word_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWordLibBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // llRoot is the root view itself, cast rather than looked up, so it needs no missing-id
      // check. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout llRoot = (LinearLayout) rootView;

      // Order of checks: tab, title_bar, viewpager. id always holds the view being looked up, so a
      // break reports the first one absent.
      id = R.id.tab;
      SmartTabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      StaticViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // llRoot and rootView are the same object here.
      return new ActivityMyWordLibBinding((LinearLayout) rootView, llRoot, tab, titleBar, viewpager);
    }
    // Builds the message from the resource name of the id still held in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
