/*
 * Binds the views of the activity_app_about layout to typed fields so callers can reach them
 * without their own findViewById calls. Each inflate overload expands the layout and hands its
 * root to bind. bind looks up ten required children by ID and throws at the first one it cannot
 * find; only when all ten are found does it build the instance through the private constructor.
 * Every field is final and set once there, and getRoot returns the same ConstraintLayout that bind
 * was given.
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

public final class ActivityAppAboutBinding implements ViewBinding {
  /**
   * Holds the root passed to bind, already cast to ConstraintLayout; it stays private and is
   * exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView desc1;

  @NonNull
  public final RecyclerView groupRecycler;

  @NonNull
  public final ImageView imgAboutLogo;

  @NonNull
  public final ImageView ivCopyRightDesc;

  @NonNull
  public final RelativeLayout rlCopyRightDesc;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView txtAppVersion;

  @NonNull
  public final TextView txtBackNumber;

  @NonNull
  public final RelativeLayout versionLayout;

  /**
   * Private, so bind is the only way to build one, and bind calls it only after every lookup
   * returned a view; hence each public field is non-null.
   */
  private ActivityAppAboutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView desc1,
      @NonNull RecyclerView groupRecycler, @NonNull ImageView imgAboutLogo,
      @NonNull ImageView ivCopyRightDesc, @NonNull RelativeLayout rlCopyRightDesc,
      @NonNull NestedScrollView scrollView, @NonNull TitleBar titleBar,
      @NonNull TextView txtAppVersion, @NonNull TextView txtBackNumber,
      @NonNull RelativeLayout versionLayout) {
    this.rootView = rootView;
    this.desc1 = desc1;
    this.groupRecycler = groupRecycler;
    this.imgAboutLogo = imgAboutLogo;
    this.ivCopyRightDesc = ivCopyRightDesc;
    this.rlCopyRightDesc = rlCopyRightDesc;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.txtAppVersion = txtAppVersion;
    this.txtBackNumber = txtBackNumber;
    this.versionLayout = versionLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so the returned root has no container and no
   * layout params taken from one.
   */
  @NonNull
  public static ActivityAppAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the root's layout params here, while the false flag stops inflate from
    // attaching it; the addView below does the attaching when asked, before bind checks the
    // children.
    View root = inflater.inflate(R.layout.activity_app_about, parent, false);
    // A true attachToParent needs a non-null parent, since parent.addView would otherwise throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppAboutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its ID left in id.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the ID names, so if both title_bar and version_layout
      // are missing, only title_bar is reported and version_layout is never searched.
      id = R.id.desc1;
      TextView desc1 = ViewBindings.findChildViewById(rootView, id);
      if (desc1 == null) {
        break missingId;
      }

      id = R.id.group_recycler;
      RecyclerView groupRecycler = ViewBindings.findChildViewById(rootView, id);
      if (groupRecycler == null) {
        break missingId;
      }

      id = R.id.img_about_logo;
      ImageView imgAboutLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgAboutLogo == null) {
        break missingId;
      }

      id = R.id.iv_copy_right_desc;
      ImageView ivCopyRightDesc = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyRightDesc == null) {
        break missingId;
      }

      id = R.id.rl_copy_right_desc;
      RelativeLayout rlCopyRightDesc = ViewBindings.findChildViewById(rootView, id);
      if (rlCopyRightDesc == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.txt_app_version;
      TextView txtAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtAppVersion == null) {
        break missingId;
      }

      id = R.id.txt_back_number;
      TextView txtBackNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtBackNumber == null) {
        break missingId;
      }

      id = R.id.version_layout;
      RelativeLayout versionLayout = ViewBindings.findChildViewById(rootView, id);
      if (versionLayout == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, even after
      // all ten children were found.
      return new ActivityAppAboutBinding((ConstraintLayout) rootView, desc1, groupRecycler,
          imgAboutLogo, ivCopyRightDesc, rlCopyRightDesc, scrollView, titleBar, txtAppVersion,
          txtBackNumber, versionLayout);
    }
    // getResourceName gives the qualified name, for example "com.zenritec.recite:id/title_bar".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a caller never receives a binding with some fields
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
