/*
 * Binds the layout_same_affix_list_header layout: a RelativeLayout root with two TextViews,
 * tv_header_count and tv_header_title. inflate creates the view and calls bind, which looks up
 * both by id and returns the holder, or throws naming the first one it could not find.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenritec.recite.R;

public final class LayoutSameAffixListHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView headerCount;

  @NonNull
  public final TextView headerTitle;

  private LayoutSameAffixListHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView headerCount, @NonNull TextView headerTitle) {
    this.rootView = rootView;
    this.headerCount = headerCount;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSameAffixListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSameAffixListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so bind gets the header root; if attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_same_affix_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSameAffixListHeaderBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // The count view is checked first, so when both are missing the message names tv_header_count.
    missingId: {
      id = R.id.tv_header_count;
      TextView headerCount = (TextView) rootView.findViewById(id);
      if (headerCount == null) {
        break missingId;
      }

      id = R.id.tv_header_title;
      TextView headerTitle = (TextView) rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new LayoutSameAffixListHeaderBinding((RelativeLayout) rootView, headerCount,
          headerTitle);
    }
    // The failing id is turned into its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
