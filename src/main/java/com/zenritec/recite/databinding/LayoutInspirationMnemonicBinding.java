/*
 * Binds the mnemonic layout, whose RelativeLayout root holds seven required child views of app and
 * library types. The inflate overloads create the root and pass it to bind, which looks up each
 * view by ID in a fixed order. bind either returns a binding with all fields set or throws for the
 * first ID it cannot find.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learn.widge.MeaningCardEquityAdLayout;
import com.zenritec.recite.ui.learn.wordmnemonic.widget.InspirationRecyclerView;
import com.zenritec.recite.widget.FixedSpringView;
import com.zenritec.recite.widget.StatusLayout;

public final class LayoutInspirationMnemonicBinding implements ViewBinding {
  /**
   * Unlike the sibling bindings, the root here is a RelativeLayout, and getRoot returns that type.
   * Passing bind a root of any other class fails at the cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MeaningCardEquityAdLayout inspirationAdLayout;

  @NonNull
  public final InspirationRecyclerView recyclerView;

  /**
   * Both NestedScrollView fields share a class and differ only by ID (scroll_view and
   * status_scroll_view), so swapping the IDs would bind them the wrong way round with no error.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FixedSpringView springView;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final NestedScrollView statusScrollView;

  /**
   * Declared as LinearLayout. The header binding also has a tvAdd, found under the same ID name in
   * another layout, but that one is a TextView, so the two fields are not interchangeable.
   */
  @NonNull
  public final LinearLayout tvAdd;

  /**
   * Private, and called only from bind after all seven lookups succeed, so every field is
   * non-null.
   */
  private LayoutInspirationMnemonicBinding(@NonNull RelativeLayout rootView,
      @NonNull MeaningCardEquityAdLayout inspirationAdLayout,
      @NonNull InspirationRecyclerView recyclerView, @NonNull NestedScrollView scrollView,
      @NonNull FixedSpringView springView, @NonNull StatusLayout statusLayout,
      @NonNull NestedScrollView statusScrollView, @NonNull LinearLayout tvAdd) {
    this.rootView = rootView;
    this.inspirationAdLayout = inspirationAdLayout;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.springView = springView;
    this.statusLayout = statusLayout;
    this.statusScrollView = statusScrollView;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInspirationMnemonicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInspirationMnemonicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is added to it below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_inspiration_mnemonic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInspirationMnemonicBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // The first missing ID stops the block. For example, with recycler_view absent, id holds
    // R.id.recycler_view, and scroll_view and the later views are never looked up.
    missingId: {
      id = R.id.inspiration_ad_layout;
      MeaningCardEquityAdLayout inspirationAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (inspirationAdLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      InspirationRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.spring_view;
      FixedSpringView springView = ViewBindings.findChildViewById(rootView, id);
      if (springView == null) {
        break missingId;
      }

      id = R.id.status_layout;
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.status_scroll_view;
      NestedScrollView statusScrollView = ViewBindings.findChildViewById(rootView, id);
      if (statusScrollView == null) {
        break missingId;
      }

      id = R.id.tv_add;
      LinearLayout tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a missing child is reported ahead
      // of a wrong root class.
      return new LayoutInspirationMnemonicBinding((RelativeLayout) rootView, inspirationAdLayout,
          recyclerView, scrollView, springView, statusLayout, statusScrollView, tvAdd);
    }
    // Reports only the first missing ID, by its resource name, even if later views are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
