/*
 * Holds direct references to the views of the fragment_book_selection_new_comer layout, so callers
 * can reach twelve child views without looking them up again. Both inflate overloads inflate the
 * layout and pass the root to bind. bind finds every required child by id and builds the instance
 * through the private constructor. bind can also be called on its own, on a hierarchy that was
 * inflated elsewhere. All fields are final and set once, so a binding never picks up views that
 * are added or replaced later.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.newcomer.widget.BookSelectionTitleBar;
import com.zenritec.recite.widget.StatusLayout;

public final class FragmentBookSelectionNewComerBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as ConstraintLayout rather
   * than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ConstraintLayout identityContainer;

  @NonNull
  public final ImageView imgIdentity;

  /**
   * recyclerView and rvMenu share a type but come from the distinct ids recycler_view and rv_menu.
   * Swapping either the ids in bind or the constructor arguments would still compile and would
   * bind the wrong list.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final BookSelectionTitleBar titleLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvIdentity;

  @NonNull
  public final BridgeWebView webView;

  /**
   * Private so that every instance comes from bind, which has already rejected any null lookup
   * before calling it.
   */
  private FragmentBookSelectionNewComerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ConstraintLayout identityContainer, @NonNull ImageView imgIdentity,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView rvMenu,
      @NonNull StatusLayout statusLayout, @NonNull BookSelectionTitleBar titleLayout,
      @NonNull Toolbar toolBar, @NonNull TextView tvDescription, @NonNull TextView tvIdentity,
      @NonNull BridgeWebView webView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.identityContainer = identityContainer;
    this.imgIdentity = imgIdentity;
    this.recyclerView = recyclerView;
    this.rvMenu = rvMenu;
    this.statusLayout = statusLayout;
    this.titleLayout = titleLayout;
    this.toolBar = toolBar;
    this.tvDescription = tvDescription;
    this.tvIdentity = tvIdentity;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookSelectionNewComerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout attributes are not turned into LayoutParams,
    // because there is no parent to resolve them against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookSelectionNewComerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes resolve against it, but attaching is
    // done in the next step. If attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_book_selection_new_comer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing view fails the same way on both
    // paths.
    return bind(root);
  }

  @NonNull
  public static FragmentBookSelectionNewComerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing one is reported.
    int id;
    // Each failed check breaks out of this labeled block to the shared error code after it; only a
    // run where every lookup succeeds reaches the return inside.
    missingId: {
      id = R.id.app_bar;
      // findViewById searches rootView and all its descendants, so these views may sit at any
      // depth in the layout.
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsing_tool_bar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = rootView.findViewById(id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.identity_container;
      ConstraintLayout identityContainer = rootView.findViewById(id);
      if (identityContainer == null) {
        break missingId;
      }

      id = R.id.img_identity;
      ImageView imgIdentity = rootView.findViewById(id);
      if (imgIdentity == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      RecyclerView rvMenu = rootView.findViewById(id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.status_layout;
      StatusLayout statusLayout = rootView.findViewById(id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      BookSelectionTitleBar titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_identity;
      TextView tvIdentity = rootView.findViewById(id);
      if (tvIdentity == null) {
        break missingId;
      }

      id = R.id.web_view;
      BridgeWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout. Any other root
      // throws ClassCastException here, and only after all twelve lookups have succeeded.
      return new FragmentBookSelectionNewComerBinding((ConstraintLayout) rootView, appBar,
          collapsingToolbarLayout, identityContainer, imgIdentity, recyclerView, rvMenu,
          statusLayout, titleLayout, toolBar, tvDescription, tvIdentity, webView);
    }
    // id still holds the lookup that failed. For example, if tv_description and web_view are both
    // absent, the block stops at tv_description, and getResourceName turns that id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
