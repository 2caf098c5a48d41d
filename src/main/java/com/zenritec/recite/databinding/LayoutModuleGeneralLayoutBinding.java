/*
 * Binds the layout_module_general_layout layout, a LinearLayout root with three SettingTitleLayout
 * children found by ID. inflate produces the tree and calls bind. bind either checks all three
 * children and builds the object, or throws naming the first one that is absent.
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
import com.zenritec.recite.widget.SettingTitleLayout;

public final class LayoutModuleGeneralLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All three rows have the same SettingTitleLayout class, so only their IDs tell them apart. If
   * two IDs were swapped in the layout, the wrong rows would be bound and no error would occur.
   */
  @NonNull
  public final SettingTitleLayout clearCacheView;

  @NonNull
  public final SettingTitleLayout syncLearnData;

  @NonNull
  public final SettingTitleLayout upgradeVersionView;

  private LayoutModuleGeneralLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SettingTitleLayout clearCacheView, @NonNull SettingTitleLayout syncLearnData,
      @NonNull SettingTitleLayout upgradeVersionView) {
    this.rootView = rootView;
    this.clearCacheView = clearCacheView;
    this.syncLearnData = syncLearnData;
    this.upgradeVersionView = upgradeVersionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutModuleGeneralLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutModuleGeneralLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params. Attaching is done separately, so bind sees the
    // LinearLayout root itself.
    View root = inflater.inflate(R.layout.layout_module_general_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutModuleGeneralLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clear_cache_view;
      SettingTitleLayout clearCacheView = ViewBindings.findChildViewById(rootView, R.id.clear_cache_view);
      if (clearCacheView == null) {
        break missingId;
      }

      id = R.id.sync_learn_data;
      SettingTitleLayout syncLearnData = ViewBindings.findChildViewById(rootView, R.id.sync_learn_data);
      if (syncLearnData == null) {
        break missingId;
      }

      id = R.id.upgrade_version_view;
      SettingTitleLayout upgradeVersionView = ViewBindings.findChildViewById(rootView, R.id.upgrade_version_view);
      if (upgradeVersionView == null) {
        break missingId;
      }

      // The cast to LinearLayout comes last. A root of another class throws ClassCastException
      // only after all three rows are found.
      return new LayoutModuleGeneralLayoutBinding((LinearLayout) rootView, clearCacheView,
          syncLearnData, upgradeVersionView);
    }
    // The exception names the full resource, for example com.zenritec.recite:id/sync_learn_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
