/*
 * Binds layout_item_practice_room_home_title, whose ConstraintLayout root holds one required
 * TextView. inflate creates the view tree and passes its root to bind, which finds tvAbility below
 * that root or throws, naming the missing id.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutItemPracticeRoomHomeTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAbility;

  private LayoutItemPracticeRoomHomeTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAbility) {
    this.rootView = rootView;
    this.tvAbility = tvAbility;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemPracticeRoomHomeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is neither given layout params nor attached; the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemPracticeRoomHomeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to build layout params. Attaching happens below only when asked,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_item_practice_room_home_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemPracticeRoomHomeTitleBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break can only mean tv_ability was not found, so the exception
    // always names that id.
    missingId: {
      id = R.id.tv_ability;
      TextView tvAbility = ViewBindings.findChildViewById(rootView, id);
      if (tvAbility == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new LayoutItemPracticeRoomHomeTitleBinding((ConstraintLayout) rootView, tvAbility);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
