/*
 * Fills eleven view fields of a SearchWordActivity from a view tree and wires iv_more, iv_share,
 * mode_switch and iv_back to its btnClick method through debounced click listeners. The four
 * clickable views are also kept in this object, so unbind can detach their listeners after
 * clearing the activity's fields. One instance binds once and can be unbound once; afterwards
 * target is null and a further unbind throws.
 */
package com.zenritec.recite.ui.search;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.mine.SoftObservableFrameLayout;
import com.zenritec.recite.ui.tabmain.view.SearchWordContainerNew;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.SupportImageView;
import com.zenritec.recite.widget.img.CollectImageView;

public final class SearchWordActivity_ViewBinding implements Unbinder {
  public SearchWordActivity target;

  /**
   * These four fields hold the views whose listeners must be removed in unbind; they are set only
   * in the binding constructor.
   */
  public View ivMoreView;

  public View ivShareView;

  public View modeSwitchView;

  public View ivBackView;

  @UiThread
  public SearchWordActivity_ViewBinding(SearchWordActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchWordActivity_ViewBinding(final SearchWordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not of the requested class,
    // naming the field in the message.
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", RelativeLayout.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", FrameLayout.class);
    target.mCollect = Utils.findRequiredViewAsType(source, R.id.collect, "field 'mCollect'", CollectImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'btnClick'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    // DebouncingOnClickListener drops a second click delivered before it re-enables itself on the
    // main thread. All four clickable views share btnClick, so that method has to tell them apart
    // by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'btnClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    target.mSearchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'mSearchBar'", SearchWordContainerNew.class);
    target.mStatusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'mStatusLayout'", StatusLayout.class);
    // The field is bound from the search_root id, not from an id of the same name.
    target.softObservableFrameLayout = Utils.findRequiredViewAsType(source, R.id.search_root, "field 'softObservableFrameLayout'", SoftObservableFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.mode_switch, "field 'mSwitchBtn' and method 'btnClick'");
    target.mSwitchBtn = Utils.castView(view, R.id.mode_switch, "field 'mSwitchBtn'", ImageView.class);
    modeSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    target.mBgHeader = Utils.findRequiredViewAsType(source, R.id.bg_header, "field 'mBgHeader'", SupportImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'btnClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchWordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared first; the listeners are then detached so the old target can no longer be
    // reached through these views.
    target.mRoot = null;
    target.mContent = null;
    target.mCollect = null;
    target.ivMore = null;
    target.ivShare = null;
    target.mSearchBar = null;
    target.mStatusLayout = null;
    target.softObservableFrameLayout = null;
    target.mSwitchBtn = null;
    target.mBgHeader = null;
    target.mIvBack = null;

    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    modeSwitchView.setOnClickListener(null);
    modeSwitchView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
