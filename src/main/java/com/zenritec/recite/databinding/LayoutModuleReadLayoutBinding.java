/*
 * Gives typed, non-null access to seven views of a LinearLayout-rooted layout: a
 * SettingTitleLayout, a LinearLayout container, two RelativeLayout containers and three TextViews.
 * Inflation, whether detached or attached to a parent, always ends in bind. bind resolves the IDs
 * one after another and only then calls the private constructor. Any absent view stops binding
 * with a NullPointerException carrying that view's resource name, so callers never receive a
 * partly filled binding.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.SettingTitleLayout;

public final class LayoutModuleReadLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout changeLevelContainer;

  @NonNull
  public final SettingTitleLayout cnExplainView;

  @NonNull
  public final RelativeLayout decreaseContainer;

  @NonNull
  public final RelativeLayout increaseContainer;

  @NonNull
  public final TextView tvChangeLevel;

  @NonNull
  public final TextView tvChangeLevelTitle;

  @NonNull
  public final TextView tvOriginal;

  private LayoutModuleReadLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout changeLevelContainer, @NonNull SettingTitleLayout cnExplainView,
      @NonNull RelativeLayout decreaseContainer, @NonNull RelativeLayout increaseContainer,
      @NonNull TextView tvChangeLevel, @NonNull TextView tvChangeLevelTitle,
      @NonNull TextView tvOriginal) {
    this.rootView = rootView;
    this.changeLevelContainer = changeLevelContainer;
    this.cnExplainView = cnExplainView;
    this.decreaseContainer = decreaseContainer;
    this.increaseContainer = increaseContainer;
    this.tvChangeLevel = tvChangeLevel;
    this.tvChangeLevelTitle = tvChangeLevelTitle;
    this.tvOriginal = tvOriginal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutModuleReadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params; the caller decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutModuleReadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToRoot false applies the parent's layout params without adding
    // the view, so the addView below adds it at most once.
    View root = inflater.inflate(R.layout.layout_module_read_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutModuleReadLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      // The order of the lookups decides which ID is reported. If both decrease_container and
      // tv_original are absent, only decrease_container appears in the exception, because the
      // block is left at the first failure.
      id = R.id.change_level_container;
      LinearLayout changeLevelContainer = ViewBindings.findChildViewById(rootView, id);
      if (changeLevelContainer == null) {
        break missingId;
      }

      id = R.id.cn_explain_view;
      SettingTitleLayout cnExplainView = ViewBindings.findChildViewById(rootView, id);
      if (cnExplainView == null) {
        break missingId;
      }

      id = R.id.decrease_container;
      RelativeLayout decreaseContainer = ViewBindings.findChildViewById(rootView, id);
      if (decreaseContainer == null) {
        break missingId;
      }

      id = R.id.increase_container;
      RelativeLayout increaseContainer = ViewBindings.findChildViewById(rootView, id);
      if (increaseContainer == null) {
        break missingId;
      }

      id = R.id.tv_change_level;
      TextView tvChangeLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLevel == null) {
        break missingId;
      }

      id = R.id.tv_change_level_title;
      TextView tvChangeLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLevelTitle == null) {
        break missingId;
      }

      id = R.id.tv_original;
      TextView tvOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginal == null) {
        break missingId;
      }

      // Reached only after all seven lookups found their view. The cast throws ClassCastException
      // if the bound root is not a LinearLayout.
      return new LayoutModuleReadLayoutBinding((LinearLayout) rootView, changeLevelContainer,
          cnExplainView, decreaseContainer, increaseContainer, tvChangeLevel, tvChangeLevelTitle,
          tvOriginal);
    }
    // At this point id is the ID whose lookup returned null, turned into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
