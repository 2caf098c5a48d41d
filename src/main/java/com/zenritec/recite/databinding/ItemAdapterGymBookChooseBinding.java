/*
 * Binds the item_adapter_gym_book_choose layout to eleven typed child fields under a
 * ConstraintLayout root. Each field matches one list item's views: text labels, two LinearLayouts,
 * a Fresco SimpleDraweeView and an RYGScopeIndicator. Every path to an instance runs through bind.
 * bind checks the children in a fixed order and stops at the first absent one, so the caller's
 * adapter code can use any field without null checks. The binding keeps no other state, and it is
 * rebuilt only when a new item view is inflated.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.learn.detail.widget.RYGScopeIndicator;

public final class ItemAdapterGymBookChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView familarLabel;

  @NonNull
  public final LinearLayout filterLayout;

  /**
   * SimpleDraweeView is Fresco's image view; images are set through its URI or controller APIs
   * instead of plain ImageView drawables.
   */
  @NonNull
  public final SimpleDraweeView img;

  @NonNull
  public final LinearLayout layoutFamiliar;

  @NonNull
  public final TextView learn;

  /**
   * The field's type is the project's own indicator view. bind casts the found view to it, so the
   * layout must declare that exact class or a subclass.
   */
  @NonNull
  public final RYGScopeIndicator rygLayout;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvMasterState;

  @NonNull
  public final TextView tvScopeLabel;

  @NonNull
  public final TextView tvSouceCount;

  private ItemAdapterGymBookChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView familarLabel, @NonNull LinearLayout filterLayout,
      @NonNull SimpleDraweeView img, @NonNull LinearLayout layoutFamiliar, @NonNull TextView learn,
      @NonNull RYGScopeIndicator rygLayout, @NonNull TextView tvBookName, @NonNull TextView tvDes,
      @NonNull TextView tvMasterState, @NonNull TextView tvScopeLabel,
      @NonNull TextView tvSouceCount) {
    this.rootView = rootView;
    this.familarLabel = familarLabel;
    this.filterLayout = filterLayout;
    this.img = img;
    this.layoutFamiliar = layoutFamiliar;
    this.learn = learn;
    this.rygLayout = rygLayout;
    this.tvBookName = tvBookName;
    this.tvDes = tvDes;
    this.tvMasterState = tvMasterState;
    this.tvScopeLabel = tvScopeLabel;
    this.tvSouceCount = tvSouceCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterGymBookChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // This form gives a detached view with no parent layout params. It is meant for callers that
    // add the view themselves later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterGymBookChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent false so that it returns the item root and not the parent.
    // The addView below does the attaching when it is asked for.
    View root = inflater.inflate(R.layout.item_adapter_gym_book_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterGymBookChooseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The checks follow the order of the fields, alphabetical by id, so if both img and tv_des are
    // absent, the error reports img because it comes first.
    missingId: {
      id = R.id.familar_label;
      TextView familarLabel = rootView.findViewById(R.id.familar_label);
      if (familarLabel == null) {
        break missingId;
      }

      id = R.id.filter_layout;
      LinearLayout filterLayout = rootView.findViewById(R.id.filter_layout);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.img;
      SimpleDraweeView img = rootView.findViewById(R.id.img);
      if (img == null) {
        break missingId;
      }

      id = R.id.layout_familiar;
      LinearLayout layoutFamiliar = rootView.findViewById(R.id.layout_familiar);
      if (layoutFamiliar == null) {
        break missingId;
      }

      id = R.id.learn;
      TextView learn = rootView.findViewById(R.id.learn);
      if (learn == null) {
        break missingId;
      }

      id = R.id.ryg_layout;
      RYGScopeIndicator rygLayout = rootView.findViewById(R.id.ryg_layout);
      if (rygLayout == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = rootView.findViewById(R.id.tv_book_name);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(R.id.tv_des);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_master_state;
      TextView tvMasterState = rootView.findViewById(R.id.tv_master_state);
      if (tvMasterState == null) {
        break missingId;
      }

      id = R.id.tv_scope_label;
      TextView tvScopeLabel = rootView.findViewById(R.id.tv_scope_label);
      if (tvScopeLabel == null) {
        break missingId;
      }

      id = R.id.tv_souce_count;
      TextView tvSouceCount = rootView.findViewById(R.id.tv_souce_count);
      if (tvSouceCount == null) {
        break missingId;
      }

      // The constructor gets the root cast to ConstraintLayout. A layout whose root is another
      // type fails here with ClassCastException after every id lookup has succeeded.
      return new ItemAdapterGymBookChooseBinding((ConstraintLayout) rootView, familarLabel,
          filterLayout, img, layoutFamiliar, learn, rygLayout, tvBookName, tvDes, tvMasterState,
          tvScopeLabel, tvSouceCount);
    }
    // The resource name, not the raw integer, goes into the message, so a missing view is named by
    // its id entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
