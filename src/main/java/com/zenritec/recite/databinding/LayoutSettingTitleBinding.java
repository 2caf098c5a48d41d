/*
 * Binds a settings title block whose ConstraintLayout root holds eleven required children: three
 * further ConstraintLayouts, three ImageViews, four TextViews and a ShSwitchView. Both inflate
 * overloads go through bind, which takes the root itself as the container. bind then resolves the
 * eleven child IDs one by one and throws on the first that is missing. The finished holder exposes
 * the same root under two names, getRoot and container, and every child as a non-null final field.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.ShSwitchView;

public final class LayoutSettingTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout descriptionContainer;

  @NonNull
  public final ConstraintLayout foldContainer;

  @NonNull
  public final ImageView imgDescription;

  @NonNull
  public final ImageView imgFold;

  @NonNull
  public final ImageView imgUpdate;

  @NonNull
  public final ShSwitchView settingSwitch;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvFold;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final ConstraintLayout updateContainer;

  /**
   * All parameters are stored as given, with no checks. The non-null guarantees come from bind,
   * which throws before reaching this constructor if any lookup fails.
   */
  private LayoutSettingTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout descriptionContainer,
      @NonNull ConstraintLayout foldContainer, @NonNull ImageView imgDescription,
      @NonNull ImageView imgFold, @NonNull ImageView imgUpdate,
      @NonNull ShSwitchView settingSwitch, @NonNull TextView tvDescription,
      @NonNull TextView tvFold, @NonNull TextView tvTitle, @NonNull TextView tvUpdate,
      @NonNull ConstraintLayout updateContainer) {
    this.rootView = rootView;
    this.container = container;
    this.descriptionContainer = descriptionContainer;
    this.foldContainer = foldContainer;
    this.imgDescription = imgDescription;
    this.imgFold = imgFold;
    this.imgUpdate = imgUpdate;
    this.settingSwitch = settingSwitch;
    this.tvDescription = tvDescription;
    this.tvFold = tvFold;
    this.tvTitle = tvTitle;
    this.tvUpdate = tvUpdate;
    this.updateContainer = updateContainer;
  }

  /**
   * Returns the root typed as ConstraintLayout, narrower than ViewBinding's View, so callers can
   * use ConstraintLayout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflated ConstraintLayout, not parent, is returned and
    // handed to bind. Attaching happens below only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_setting_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts only a view that is a ConstraintLayout or a subclass; otherwise the cast below throws
   * ClassCastException before any ID lookup runs.
   */
  @NonNull
  public static LayoutSettingTitleBinding bind(@NonNull View rootView) {

      // The root view itself is the container
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Lookups run in field order, which is alphabetical by name. So when both
      // description_container and update_container are absent, the NullPointerException names
      // description_container.
      ConstraintLayout descriptionContainer =
          ViewBindings.findChildViewById(rootView, R.id.description_container);
      if (descriptionContainer == null) {
      // getResourceName runs only on the failure path. It turns the numeric ID into a readable
      // name for the message, such as com.zenritec.recite:id/description_container.
      String missingId =
              rootView.getResources().getResourceName(R.id.description_container);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

      ConstraintLayout foldContainer =
          ViewBindings.findChildViewById(rootView, R.id.fold_container);
      if (foldContainer == null) {
      String missingId =
              rootView.getResources().getResourceName(R.id.fold_container);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

      ImageView imgDescription =
          ViewBindings.findChildViewById(rootView, R.id.img_description);
      if (imgDescription == null) {
      String missingId =
              rootView.getResources().getResourceName(R.id.img_description);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

      ImageView imgFold =
          ViewBindings.findChildViewById(rootView, R.id.img_fold);
      if (imgFold == null) {
      String missingId =
              rootView.getResources().getResourceName(R.id.img_fold);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

      ImageView imgUpdate =
          ViewBindings.findChildViewById(rootView, R.id.img_update);
      if (imgUpdate == null) {
      String missingId =
              rootView.getResources().getResourceName(R.id.img_update);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

      // The typed lookups rely on an unchecked generic return. A view with a matching ID but a
      // different class would fail with ClassCastException at the assignment, not with the
      // missing-view message.
      ShSwitchView settingSwitch =
          ViewBindings.findChildViewById(rootView, R.id.setting_switch);
      if (settingSwitch == null) {
      String missingId =
              rootView.getResources().getResourceName(R.id.setting_switch);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

      TextView tvDescription =
          ViewBindings.findChildViewById(rootView, R.id.tv_description);
      if (tvDescription == null) {
      String missingId =
              rootView.getResources().getResourceName(R.id.tv_description);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

      TextView tvFold =
          ViewBindings.findChildViewById(rootView, R.id.tv_fold);
      if (tvFold == null) {
      String missingId =
              rootView.getResources().getResourceName(R.id.tv_fold);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

      TextView tvTitle =
          ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
      String missingId =
              rootView.getResources().getResourceName(R.id.tv_title);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

      TextView tvUpdate =
          ViewBindings.findChildViewById(rootView, R.id.tv_update);
      if (tvUpdate == null) {
      String missingId =
              rootView.getResources().getResourceName(R.id.tv_update);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

      ConstraintLayout updateContainer =
          ViewBindings.findChildViewById(rootView, R.id.update_container);
      if (updateContainer == null) {
      String missingId =
              rootView.getResources().getResourceName(R.id.update_container);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

    // container fills both the rootView and container slots. The remaining eleven arguments follow
    // the constructor's parameter order, which matches the lookup order above.
    return new LayoutSettingTitleBinding(container, container,
        descriptionContainer, foldContainer, imgDescription, imgFold, imgUpdate, settingSwitch,
        tvDescription, tvFold, tvTitle, tvUpdate, updateContainer);
  }
}
