/*
 * Wraps the layout_spell_option_view tree in a holder that exposes its RelativeLayout root and one
 * FlexboxLayout child. Both inflate overloads lead into bind, which looks the child up once. After
 * that, callers reach flContent directly with no further view search.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.zenritec.recite.R;

public final class LayoutSpellOptionViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FlexboxLayout flContent;

  private LayoutSpellOptionViewBinding(@NonNull RelativeLayout rootView,
      @NonNull FlexboxLayout flContent) {
    this.rootView = rootView;
    this.flContent = flContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpellOptionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpellOptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching is
    // deferred to the next step, so attachToParent alone decides whether the view joins the
    // parent.
    View root = inflater.inflate(R.layout.layout_spell_option_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpellOptionViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.fl_content;
      FlexboxLayout flContent = ViewBindings.findChildViewById(rootView, R.id.fl_content);
      if (flContent == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind expects a RelativeLayout at the top of the
      // tree and searches only for the child.
      return new LayoutSpellOptionViewBinding((RelativeLayout) rootView, flContent);
    }
    // getResourceName turns the numeric id into a package:type/entry string, giving a message such
    // as Missing required view with ID: com.zenritec.recite:id/fl_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
