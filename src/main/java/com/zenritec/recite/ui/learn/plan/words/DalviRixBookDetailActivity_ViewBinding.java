/*
 * Connects DalviRixBookDetailActivity to its layout. The constructor looks up each required view
 * by id and stores it in one of the activity's fields. For the three clickable views it also
 * attaches a debounced click listener that calls the activity's onViewClicked, and keeps the view
 * in a field of this object. unbind clears the binding once, after which the activity's view
 * fields are null.
 */
package com.zenritec.recite.ui.learn.plan.words;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.BookDetailView;
import com.zenritec.recite.widget.BtnTextView;
import com.zenritec.recite.widget.WordOperateLayout;
import com.zenritec.recite.widget.viewpager.StaticViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * Binds the views and click handlers of DalviRixBookDetailActivity. unbind undoes every
 * assignment made in the constructor.
 */
public class DalviRixBookDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, and that null is what marks the
   * binding as already cleared.
   */
  private DalviRixBookDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener from the edit-word image.
   */
  private View viewImgEditWord;

  /**
   * Kept only so unbind can remove the click listener from the left menu image.
   */
  private View viewImgDalviRixMenuLeft;

  /**
   * Kept only so unbind can remove the click listener from the top-left image, which has no field
   * in the activity.
   */
  private View viewTopLeftImage;

  @UiThread
  public DalviRixBookDetailActivity_ViewBinding(DalviRixBookDetailActivity target) {
    // Searches from the window's decor view, so any view in the activity's whole hierarchy can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DalviRixBookDetailActivity_ViewBinding(final DalviRixBookDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener. The view is looked up once and
    // then cast, so the field and the listener share the same instance.
    View view;
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_title_center, "field 'mTitleCenter'", TextView.class);
    target.bookDetail = Utils.findRequiredViewAsType(source, R.id.book_detail, "field 'bookDetail'", BookDetailView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mTvBtn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'mTvBtn'", BtnTextView.class);
    // The description string names both the field and the method, so a failed lookup reports both
    // uses of the id.
    view = Utils.findRequiredView(source, R.id.img_edit_word, "field 'mImgEditWord' and method 'onViewClicked'");
    target.mImgEditWord = Utils.castView(view, R.id.img_edit_word, "field 'mImgEditWord'", ImageView.class);
    viewImgEditWord = view;
    // The debouncing listener ignores repeat clicks that arrive before the first one has been
    // handled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_word_store_menu_left, "field 'mImgDalviRixMenuLeft' and method 'onViewClicked'");
    target.mImgDalviRixMenuLeft = Utils.castView(view, R.id.img_word_store_menu_left, "field 'mImgDalviRixMenuLeft'", ImageView.class);
    viewImgDalviRixMenuLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlOperate = Utils.findRequiredViewAsType(source, R.id.rl_operate, "field 'mRlOperate'", WordOperateLayout.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.smart_tab_layout, "field 'mTabLayout'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", StaticViewPager.class);
    // Bound only for its click, which goes to the same onViewClicked as the other two, so the
    // handler must tell the views apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.top_left_image, "method 'onViewClicked'");
    viewTopLeftImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DalviRixBookDetailActivity target = this.target;
    // A second call throws instead of passing silently, because the first call nulls target just
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleCenter = null;
    target.bookDetail = null;
    target.mAppBarLayout = null;
    target.mTvBtn = null;
    target.mImgEditWord = null;
    target.mImgDalviRixMenuLeft = null;
    target.mRlOperate = null;
    target.mToolBar = null;
    target.mTabLayout = null;
    target.viewPager = null;

    // Listeners are detached before the references are dropped, so the views stop holding
    // listeners that capture the activity.
    viewImgEditWord.setOnClickListener(null);
    viewImgEditWord = null;
    viewImgDalviRixMenuLeft.setOnClickListener(null);
    viewImgDalviRixMenuLeft = null;
    viewTopLeftImage.setOnClickListener(null);
    viewTopLeftImage = null;
  }
}
