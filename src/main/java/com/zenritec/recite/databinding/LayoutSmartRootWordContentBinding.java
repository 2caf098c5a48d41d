/*
 * Binds a layout whose LinearLayout root contains one required LinearLayout with the
 * affix_container id. The inflate methods delegate to bind, which either returns a binding holding
 * both views or throws with the missing id's resource name.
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

public final class LayoutSmartRootWordContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout affixContainer;

  private LayoutSmartRootWordContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout affixContainer) {
    this.rootView = rootView;
    this.affixContainer = affixContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmartRootWordContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmartRootWordContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so passing true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.layout_smart_root_word_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmartRootWordContentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    // With a single lookup, the reported id is always affix_container when this block is left
    // early.
    missingId: {
      id = R.id.affix_container;
      LinearLayout affixContainer = ViewBindings.findChildViewById(rootView, id);
      if (affixContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after the child
      // was found.
      return new LayoutSmartRootWordContentBinding((LinearLayout) rootView, affixContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
