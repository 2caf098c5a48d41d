/*
 * Binds LifeWordFragment's views after the parent binding has bound the inherited ones: each
 * required view is found by id, cast and stored in a fragment field. Two views also get debounced
 * click listeners that forward to onViewClicked; the binding keeps those two views so unbind can
 * detach their listeners. unbind nulls every field it set, throws if it is called a second time,
 * and then lets the parent clear its own bindings.
 */
package com.zenritec.recite.ui.learn.wordlibrary;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;

public final class LifeWordFragment_ViewBinding extends AbstractWordLibraryFragment_ViewBinding {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  public LifeWordFragment target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  public View tvVerifyTipView;

  public View ivNotifyView;

  @UiThread
  public LifeWordFragment_ViewBinding(final LifeWordFragment target, View source) {
    // The parent binding fills the inherited fields before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the
    // description string is used in that error message.
    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIconTitleRight = Utils.findRequiredViewAsType(source, R.id.icon_title_right, "field 'mIconTitleRight'", ImageView.class);
    target.mImgEdit = Utils.findRequiredViewAsType(source, R.id.img_edit, "field 'mImgEdit'", ImageView.class);
    target.mImgAddResource = Utils.findRequiredViewAsType(source, R.id.img_add_resource, "field 'mImgAddResource'", ImageView.class);
    target.tv_seen = Utils.findRequiredViewAsType(source, R.id.tv_seen, "field 'tv_seen'", TextView.class);
    target.tv_learned = Utils.findRequiredViewAsType(source, R.id.tv_learned, "field 'tv_learned'", TextView.class);
    target.tv_remember = Utils.findRequiredViewAsType(source, R.id.tv_remember, "field 'tv_remember'", TextView.class);
    // Looked up with findRequiredView and cast separately because the raw view is also needed to
    // attach the click listener.
    view = Utils.findRequiredView(source, R.id.tv_life_word_verify_tip, "field 'tvLifeWordVerifyTip' and method 'onViewClicked'");
    target.tvLifeWordVerifyTip = Utils.castView(view, R.id.tv_life_word_verify_tip, "field 'tvLifeWordVerifyTip'", TextView.class);
    tvVerifyTipView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so onViewClicked
    // runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLifeWordVerifyTip = Utils.findRequiredViewAsType(source, R.id.ll_life_word_verify_tip, "field 'llLifeWordVerifyTip'", LinearLayout.class);
    target.ivLimitedTimeFree = Utils.findRequiredViewAsType(source, R.id.iv_limited_time_free, "field 'ivLimitedTimeFree'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_notify, "field 'ivNotify' and method 'onViewClicked'");
    target.ivNotify = Utils.castView(view, R.id.iv_notify, "field 'ivNotify'", ImageView.class);
    ivNotifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clContentContainer = Utils.findRequiredViewAsType(source, R.id.cl_content_container, "field 'clContentContainer'", ConstraintLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'content'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    LifeWordFragment target = this.target;
    // A second unbind call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBack = null;
    target.mTvTitle = null;
    target.mIconTitleRight = null;
    target.mImgEdit = null;
    target.mImgAddResource = null;
    target.tv_seen = null;
    target.tv_learned = null;
    target.tv_remember = null;
    target.tvLifeWordVerifyTip = null;
    target.llLifeWordVerifyTip = null;
    target.ivLimitedTimeFree = null;
    target.ivNotify = null;
    target.clContentContainer = null;
    target.content = null;

    // Detaching the listeners stops these views from keeping a reference to the fragment.
    tvVerifyTipView.setOnClickListener(null);
    tvVerifyTipView = null;
    ivNotifyView.setOnClickListener(null);
    ivNotifyView = null;

    // The parent is unbound last, after this class has cleared its own fields.
    super.unbind();
  }
}
