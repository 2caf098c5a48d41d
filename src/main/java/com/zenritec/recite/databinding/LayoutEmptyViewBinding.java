/*
 * Inflates the empty view layout straight into a required parent and binds against that parent, so
 * the holder's root is the caller's container rather than a view of its own. Only one inflate
 * overload exists and it always attaches. bind then finds two TextViews and a TitleBar by id under
 * whatever view it is given, throwing with the first missing id.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.TitleBar;

/**
 * 空view
 */
public final class LayoutEmptyViewBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class; after inflate it is the parent ViewGroup itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView btnAction;

  @NonNull
  public final TextView emptyDesc;

  @NonNull
  public final TitleBar emptyTopBar;

  private LayoutEmptyViewBinding(@NonNull View rootView, @NonNull TextView btnAction,
      @NonNull TextView emptyDesc, @NonNull TitleBar emptyTopBar) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.emptyDesc = emptyDesc;
    this.emptyTopBar = emptyTopBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Parent is mandatory because the layout is attached into it; a null parent fails here with
    // message "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, and its return value is
    // not used; binding against parent means ids are resolved under the parent.
    inflater.inflate(R.layout.layout_empty_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutEmptyViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_action;
      TextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.empty_desc;
      TextView emptyDesc = ViewBindings.findChildViewById(rootView, id);
      if (emptyDesc == null) {
        break missingId;
      }

      id = R.id.empty_top_bar;
      TitleBar emptyTopBar = ViewBindings.findChildViewById(rootView, id);
      if (emptyTopBar == null) {
        break missingId;
      }

      // No cast is applied to the root, so any view type is accepted as root as long as the three
      // children are found under it.
      return new LayoutEmptyViewBinding(rootView, btnAction, emptyDesc, emptyTopBar);
    }
    // Example: btn_action found but empty_desc absent leaves id = R.id.empty_desc, so its resource
    // name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
