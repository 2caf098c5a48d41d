/*
 * Connects MeaningCardContainerView's layout views to its fields and attaches click handlers to
 * six of them. Taps on the memory number tag, collect, share and more views go to
 * onViewClicked(View), which can tell them apart by the clicked view. The bottom area and the
 * cancel icon call the no-argument onViewClicked instead. Every lookup is required, so a missing
 * id or a mismatched view type throws at binding time. unbind nulls every field, removes the six
 * listeners and throws if called again.
 */
package com.zenritec.recite.ui.video.learn.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learn.ani.FamiliarBtn;
import com.zenritec.recite.widget.MeaningCardTitleBar;
import com.zenritec.recite.widget.img.CollectImageView;

public class MeaningCardContainerView_ViewBinding implements Unbinder {
  private MeaningCardContainerView target;

  /**
   * Each of these holds a clickable view so unbind can remove its listener; the matching target
   * field holds the same view cast to its declared type.
   */
  private View llBottomView;

  private View tvMemoryNumberTagView;

  private View collectView;

  private View imgShareView;

  private View moreView;

  private View imgCancelView;

  @UiThread
  public MeaningCardContainerView_ViewBinding(MeaningCardContainerView target) {
    this(target, target);
  }

  @UiThread
  public MeaningCardContainerView_ViewBinding(MeaningCardContainerView target, View source) {
    this.target = target;

    View view;
    target.mFamiliarBtn = Utils.findRequiredViewAsType(source, R.id.familiar_btn, "field 'mFamiliarBtn'", FamiliarBtn.class);
    target.mTvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'mTvNext'", TextView.class);
    target.mRlNext = Utils.findRequiredViewAsType(source, R.id.rl_next, "field 'mRlNext'", RelativeLayout.class);
    target.mTvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'mTvClose'", TextView.class);
    target.mRlClose = Utils.findRequiredViewAsType(source, R.id.rl_close, "field 'mRlClose'", LinearLayout.class);
    // The bottom area and the cancel icon below both call the no-argument onViewClicked, which
    // receives no clicked view.
    view = Utils.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom' and method 'onViewClicked'");
    target.mLlBottom = Utils.castView(view, R.id.ll_bottom, "field 'mLlBottom'", FrameLayout.class);
    llBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", MeaningCardTitleBar.class);
    // Only the nested card itself is bound here; its inner views have their own binding class,
    // MeaningCardView2_ViewBinding.
    target.meaningCardView2 = Utils.findRequiredViewAsType(source, R.id.meaning_card2, "field 'meaningCardView2'", MeaningCardView2.class);
    target.mTxtWordLayout = Utils.findRequiredViewAsType(source, R.id.txt_word, "field 'mTxtWordLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_memory_number_tag, "field 'tvMemoryNumberTag' and method 'onViewClicked'");
    // The view is cast to MemoryNumberTagTextView; castView throws if the layout holds another
    // type under this id.
    target.tvMemoryNumberTag = Utils.castView(view, R.id.tv_memory_number_tag, "field 'tvMemoryNumberTag'", MemoryNumberTagTextView.class);
    tvMemoryNumberTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect, "field 'mCollect' and method 'onViewClicked'");
    target.mCollect = Utils.castView(view, R.id.collect, "field 'mCollect'", CollectImageView.class);
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
    target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
    imgShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'moreIv' and method 'onViewClicked'");
    target.moreIv = Utils.castView(view, R.id.iv_more, "field 'moreIv'", ImageView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_cancel, "field 'mImgCancel' and method 'onViewClicked'");
    target.mImgCancel = Utils.castView(view, R.id.img_cancel, "field 'mImgCancel'", ImageView.class);
    imgCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.tvPronounceTip = Utils.findRequiredViewAsType(source, R.id.tv_pronounce_tip, "field 'tvPronounceTip'", TextView.class);
    // The two shadow views are bound as plain View, so no type cast is made for them.
    target.mShadow = Utils.findRequiredView(source, R.id.view_meaning_card_shadow, "field 'mShadow'");
    target.mFamiliarShadow = Utils.findRequiredView(source, R.id.view_familiar_shadow, "field 'mFamiliarShadow'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MeaningCardContainerView target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running the
    // clean-up again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFamiliarBtn = null;
    target.mTvNext = null;
    target.mRlNext = null;
    target.mTvClose = null;
    target.mRlClose = null;
    target.mLlBottom = null;
    target.mTitleBar = null;
    target.meaningCardView2 = null;
    target.mTxtWordLayout = null;
    target.tvMemoryNumberTag = null;
    target.mCollect = null;
    target.imgShare = null;
    target.moreIv = null;
    target.mImgCancel = null;
    target.tvPronounceTip = null;
    target.mShadow = null;
    target.mFamiliarShadow = null;

    // Listeners are removed through the saved views because the matching fields were already set
    // to null above.
    llBottomView.setOnClickListener(null);
    llBottomView = null;
    tvMemoryNumberTagView.setOnClickListener(null);
    tvMemoryNumberTagView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    imgCancelView.setOnClickListener(null);
    imgCancelView = null;
  }
}
