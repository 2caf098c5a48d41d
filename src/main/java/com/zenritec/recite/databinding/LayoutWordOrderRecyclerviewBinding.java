/*
 * Binds the word-order screen layout: a RelativeLayout root containing title buttons, a scroll
 * view, a RecyclerView, an ad layout and a status layout. inflate builds the tree and passes it to
 * bind, which resolves six children by id and reuses the root itself as contentContainer. The
 * binding holds the root twice, as the private rootView for getRoot and as the public
 * contentContainer. The first missing child ends binding with an exception naming its id.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learn.widge.MeaningCardEquityAdLayout;
import com.zenritec.recite.widget.StatusLayout;

public final class LayoutWordOrderRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnMoreOrder;

  @NonNull
  public final TextView btnSearch;

  /**
   * Not a child lookup: bind assigns the root itself here, so this is the same object getRoot()
   * returns.
   */
  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final RecyclerView exampleRecycler;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final MeaningCardEquityAdLayout orderAdLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final StatusLayout statusLayout;

  private LayoutWordOrderRecyclerviewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnMoreOrder, @NonNull TextView btnSearch,
      @NonNull RelativeLayout contentContainer, @NonNull RecyclerView exampleRecycler,
      @NonNull RelativeLayout layoutTitle, @NonNull MeaningCardEquityAdLayout orderAdLayout,
      @NonNull NestedScrollView scrollView, @NonNull StatusLayout statusLayout) {
    this.rootView = rootView;
    this.btnMoreOrder = btnMoreOrder;
    this.btnSearch = btnSearch;
    this.contentContainer = contentContainer;
    this.exampleRecycler = exampleRecycler;
    this.layoutTitle = layoutTitle;
    this.orderAdLayout = orderAdLayout;
    this.scrollView = scrollView;
    this.statusLayout = statusLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWordOrderRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent is used only for layout params during inflation because attach is false; attaching
   * afterwards with attachToParent true needs a non-null parent.
   */
  @NonNull
  public static LayoutWordOrderRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_word_order_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up btn_more_order, btn_search, example_recycler, layout_title, order_ad_layout,
   * scroll_view and status_layout in that order; for example, if scroll_view is absent, five
   * lookups succeed and the sixth leaves id at R.id.scroll_view for the error.
   */
  @NonNull
  public static LayoutWordOrderRecyclerviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_more_order;
      TextView btnMoreOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreOrder == null) {
        break missingId;
      }

      id = R.id.btn_search;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      // The root is taken by cast rather than looked up, so it needs no null check; a
      // non-RelativeLayout root throws ClassCastException here, after only the two button lookups
      // have run.
      RelativeLayout contentContainer = (RelativeLayout) rootView;

      id = R.id.example_recycler;
      RecyclerView exampleRecycler = ViewBindings.findChildViewById(rootView, id);
      if (exampleRecycler == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.order_ad_layout;
      MeaningCardEquityAdLayout orderAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderAdLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.status_layout;
      StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      // Passes the same root for both rootView and contentContainer, so the two always refer to
      // one view.
      return new LayoutWordOrderRecyclerviewBinding((RelativeLayout) rootView, btnMoreOrder,
          btnSearch, contentContainer, exampleRecycler, layoutTitle, orderAdLayout, scrollView,
          statusLayout);
    }
    // Reached only by a break, when id holds the first child that could not be found; the message
    // gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
