/*
 * Binds the views of the fragment_read_setting layout, whose root is a LinearLayout, to seven
 * public fields: one LinearLayout container, a SettingTitleLayout, two RelativeLayout containers
 * and three TextViews. inflate creates the view tree and hands it to bind, which looks up each id
 * in turn and either returns a fully filled binding or throws with the name of the first id it
 * could not find.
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

import com.zenritec.recite.R;
import com.zenritec.recite.widget.SettingTitleLayout;

/**
 * Immutable once built; the private constructor leaves bind as the only way to create one.
 */
public final class FragmentReadSettingBinding implements ViewBinding {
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

  private FragmentReadSettingBinding(@NonNull LinearLayout rootView,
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
  public static FragmentReadSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReadSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the returned view is the layout root itself, then added
    // to parent only on request; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_read_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReadSettingBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the error path can report which one failed.
    int id;
    missingId: {
      // Seven lookups run in fixed order; the first null result breaks out of the labeled block.
      id = R.id.change_level_container;
      LinearLayout changeLevelContainer = rootView.findViewById(id);
      if (changeLevelContainer == null) {
        break missingId;
      }

      id = R.id.cn_explain_view;
      SettingTitleLayout cnExplainView = rootView.findViewById(id);
      if (cnExplainView == null) {
        break missingId;
      }

      id = R.id.decrease_container;
      RelativeLayout decreaseContainer = rootView.findViewById(id);
      if (decreaseContainer == null) {
        break missingId;
      }

      id = R.id.increase_container;
      RelativeLayout increaseContainer = rootView.findViewById(id);
      if (increaseContainer == null) {
        break missingId;
      }

      id = R.id.tv_change_level;
      TextView tvChangeLevel = rootView.findViewById(id);
      if (tvChangeLevel == null) {
        break missingId;
      }

      id = R.id.tv_change_level_title;
      TextView tvChangeLevelTitle = rootView.findViewById(id);
      if (tvChangeLevelTitle == null) {
        break missingId;
      }

      id = R.id.tv_original;
      TextView tvOriginal = rootView.findViewById(id);
      if (tvOriginal == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root type in the layout throws
      // ClassCastException here even when every child was found.
      return new FragmentReadSettingBinding((LinearLayout) rootView, changeLevelContainer,
          cnExplainView, decreaseContainer, increaseContainer, tvChangeLevel, tvChangeLevelTitle,
          tvOriginal);
    }
    // For example, if tv_original alone were missing, six lookups pass, id ends as
    // R.id.tv_original and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
