/*
 * Binds the search_and_mnemonic_float_window_right view tree: a LinearLayout root with a back_item
 * TextView, a content LinearLayout and an icon ImageView. Its fields and bind logic match the
 * left-side window binding, but it inflates its own layout. The container field is the root
 * itself, and bind resolves back_item, content and icon in order before constructing the binding.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

/**
 * A view binding class for the view {@code R.layout.search_and_mnemonic_float_window_right}.
 */
public final class SearchAndMnemonicFloatWindowRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backItem;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView icon;

  private SearchAndMnemonicFloatWindowRightBinding(@NonNull LinearLayout rootView,
      @NonNull TextView backItem, @NonNull LinearLayout container, @NonNull LinearLayout content,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.backItem = backItem;
    this.container = container;
    this.content = content;
    this.icon = icon;
  }

  @NonNull
  public static SearchAndMnemonicFloatWindowRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchAndMnemonicFloatWindowRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root matching layout params without attaching it;
    // attaching follows only if requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.search_and_mnemonic_float_window_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return SearchAndMnemonicFloatWindowRightBinding.bind(root);
  }

  @NonNull
  public static SearchAndMnemonicFloatWindowRightBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.back_item;
      TextView backItem = ViewBindings.findChildViewById(rootView, id);
      if (backItem == null) {
        break missingId;
      }

      // No lookup is needed for container because it is the root; the cast throws
      // ClassCastException for any other root type, before content and icon are checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon;
      // If back_item and content are present but icon is missing, the exception names R.id.icon,
      // the last id assigned before the break.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new SearchAndMnemonicFloatWindowRightBinding((LinearLayout) rootView, backItem,
          container, content, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
