/*
 * Binds the report page's views and click handlers for CheckResultActivity. The constructor finds
 * each view in the source view, assigns it to the matching field of the target, and gives each
 * clickable view a listener that forwards to onViewClicked. It keeps its own references to the
 * clickable views so that unbind can remove their listeners, and unbind also clears the target's
 * fields; unbind works only once per instance.
 */
package com.zenritec.recite.ui.learn.complete;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.google.android.material.appbar.AppBarLayout;
import com.zenritec.recite.widget.BtnTextView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public final  class CheckResultActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings have already been
   * released.
   */
  public CheckResultActivity target;

  /**
   * Each of these views gets a listener in the constructor and is kept only so that unbind can
   * detach it; detailView, crossView and shareButtonView have no matching field on the activity.
   */
  public View tvMoreView;

  public View tvShareView;

  public View tvRestView;

  public View imgBeginReviewView;

  public View detailView;

  public View crossView;

  public View shareButtonView;

  @UiThread
  public CheckResultActivity_ViewBinding(CheckResultActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, and the quoted text names the field in the error message.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleDescription = Utils.findRequiredViewAsType(source, R.id.tv_title_description, "field 'tvTitleDescription'", TextView.class);
    target.tvCurLearnNum = Utils.findRequiredViewAsType(source, R.id.tv_cur_learn_num, "field 'tvCurLearnNum'", TextView.class);
    target.tvLearntNum = Utils.findRequiredViewAsType(source, R.id.tv_learnt_num, "field 'tvLearntNum'", TextView.class);
    target.tvLearntNumDescription = Utils.findRequiredViewAsType(source, R.id.tv_learnt_num_description, "field 'tvLearntNumDescription'", TextView.class);
    target.tvLearntDay = Utils.findRequiredViewAsType(source, R.id.tv_learnt_day, "field 'tvLearntDay'", TextView.class);
    // view is reused for each click-bound id: findRequiredView finds it once, castView types it
    // for the field, and the same instance receives the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    // DebouncingOnClickListener drops a click that comes before the main thread has handled the
    // previous one, so a double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rest, "field 'tvRest' and method 'onViewClicked'");
    target.tvRest = Utils.castView(view, R.id.tv_rest, "field 'tvRest'", TextView.class);
    tvRestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'tvDetailTitle'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.clipTopLayout = Utils.findRequiredViewAsType(source, R.id.clip_top_layout, "field 'clipTopLayout'", LinearLayout.class);
    target.rlTool = Utils.findRequiredViewAsType(source, R.id.rl_tool, "field 'rlTool'", RelativeLayout.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.iconLearnDetail = Utils.findRequiredViewAsType(source, R.id.icon_learn_detail, "field 'iconLearnDetail'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvLearnTitle = Utils.findRequiredViewAsType(source, R.id.tv_learn_title, "field 'tvLearnTitle'", TextView.class);
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_begin_review, "field 'imgBeginReview' and method 'onViewClicked'");
    target.imgBeginReview = Utils.castView(view, R.id.img_begin_review, "field 'imgBeginReview'", BtnTextView.class);
    imgBeginReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This id is bound for clicks only; the activity has no field for it, and onViewClicked treats
    // it as the detail toggle.
    view = Utils.findRequiredView(source, 2131297343, "method 'onViewClicked'");
    detailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close_detail, "method 'onViewClicked'");
    crossView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close_share, "method 'onViewClicked'");
    shareButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CheckResultActivity target = this.target;
    // A second call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.container = null;
    target.tvTitle = null;
    target.tvTitleDescription = null;
    target.tvCurLearnNum = null;
    target.tvLearntNum = null;
    target.tvLearntNumDescription = null;
    target.tvLearntDay = null;
    target.tvMore = null;
    target.tvShare = null;
    target.tvRest = null;
    target.tvDetailTitle = null;
    target.appBarLayout = null;
    target.clipTopLayout = null;
    target.rlTool = null;
    target.mToolBar = null;
    target.iconLearnDetail = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tvLearnTitle = null;
    target.contentContainer = null;
    target.imgBeginReview = null;

    // Each listener is removed before its view reference is cleared, so the views no longer call
    // into the activity.
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvRestView.setOnClickListener(null);
    tvRestView = null;
    imgBeginReviewView.setOnClickListener(null);
    imgBeginReviewView = null;
    detailView.setOnClickListener(null);
    detailView = null;
    crossView.setOnClickListener(null);
    crossView = null;
    shareButtonView.setOnClickListener(null);
    shareButtonView = null;
  }
}
