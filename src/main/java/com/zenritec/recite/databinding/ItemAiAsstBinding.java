/*
 * Holds typed references to the views of the item_ai_asst layout, including a constraint
 * Guideline. inflate builds the view tree and passes it to bind. bind checks four required
 * children in order and builds the holder only if all are found; otherwise it throws naming the
 * first missing id. The root must be a ConstraintLayout and is returned by getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class ItemAiAsstBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout llIsDevelop;

  @NonNull
  public final TextView tvIsDevelop;

  private ItemAiAsstBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull ImageView ivBg, @NonNull LinearLayout llIsDevelop, @NonNull TextView tvIsDevelop) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivBg = ivBg;
    this.llIsDevelop = llIsDevelop;
    this.tvIsDevelop = tvIsDevelop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiAsstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiAsstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off lets parent shape the layout params while the addView below
    // decides attachment. A null parent must therefore come with attachToParent false.
    View root = inflater.inflate(R.layout.item_ai_asst, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiAsstBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    // Each step stores the id before searching, so a break leaves id on the view that was missing.
    // For example, if iv_bg is absent, the exception reports iv_bg and ll_is_develop and
    // tv_is_develop are never looked up.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ll_is_develop;
      LinearLayout llIsDevelop = ViewBindings.findChildViewById(rootView, id);
      if (llIsDevelop == null) {
        break missingId;
      }

      id = R.id.tv_is_develop;
      TextView tvIsDevelop = ViewBindings.findChildViewById(rootView, id);
      if (tvIsDevelop == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemAiAsstBinding((ConstraintLayout) rootView, guideline, ivBg, llIsDevelop,
          tvIsDevelop);
    }
    // Only reached through a break; turns the id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
