/*
 * Binds the activity_add_master_word layout, rooted in a RelativeLayout, to its word tool bar,
 * word operation layout, list, status layout and title bar. bind finds the five children by id in
 * declaration order and returns only when every one is found, so holders of a binding can use each
 * field without null checks. A missing child ends bind with an exception naming it. Both inflate
 * overloads end in bind.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.TitleBar;
import com.zenritec.recite.widget.WordOperateLayout;
import com.zenritec.recite.widget.WordToolsLayout;

public final class ActivityAddMasterWordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * llTools and rlOperate are typed as the app's WordToolsLayout and WordOperateLayout. The views
   * under those ids must be of these classes, or the casts in bind fail.
   */
  @NonNull
  public final WordToolsLayout llTools;

  @NonNull
  public final WordOperateLayout rlOperate;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final TitleBar titleBar;

  private ActivityAddMasterWordBinding(@NonNull RelativeLayout rootView,
      @NonNull WordToolsLayout llTools, @NonNull WordOperateLayout rlOperate,
      @NonNull RecyclerView rv, @NonNull StatusLayout statusLayout, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.llTools = llTools;
    this.rlOperate = rlOperate;
    this.rv = rv;
    this.statusLayout = statusLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddMasterWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddMasterWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_master_word, parent, false);
    // Returning bind(root) keeps the binding on the layout's own root, even when that root has
    // just been attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddMasterWordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_tools;
      WordToolsLayout llTools = (WordToolsLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTools == null) {
        break missingId;
      }

      id = R.id.rl_operate;
      WordOperateLayout rlOperate = (WordOperateLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlOperate == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.status_layout;
      StatusLayout statusLayout = (StatusLayout) ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout. This cast runs only after all lookups succeed.
      return new ActivityAddMasterWordBinding((RelativeLayout) rootView, llTools, rlOperate, rv,
          statusLayout, titleBar);
    }
    // Reached only through a break, when id holds the id of the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
