/*
 * Wires the dictation screen's views into its activity. The constructor looks up each view by id
 * under the given root, stores it in the activity's fields and attaches debounced click listeners;
 * unbind reverses this. The seven clickable views are also kept in this object's own fields, so
 * unbind can detach their listeners after the activity's fields are cleared. Every lookup here is
 * a required one and fails if its id is absent, so binding must happen after the layout is in
 * place, and unbind may run only once.
 */
package com.zenritec.recite.ui.dictation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import androidx.viewpager2.widget.ViewPager2;

public class LearningDictationActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. Unbind sets this to null, which is how a second unbind call is detected.
   */
  public LearningDictationActivity target;

  /**
   * This field and the six below hold the clickable views, so unbind can remove their listeners
   * without going through the activity, whose fields it has already nulled.
   */
  public View iconTtsPlayOrPause;

  public View iconTtsPlayTiming;

  public View imgBack;

  public View imgResourceSetting;

  public View iconTtsPlayList;

  public View iconTtsPlayPre;

  public View iconTtsPlayNext;

  @UiThread
  public LearningDictationActivity_ViewBinding(LearningDictationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearningDictationActivity_ViewBinding(final LearningDictationActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The description string only feeds the error message thrown when the view is missing or has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.icon_tts_play_or_pause, "field 'mIconTtsPlayOrPause' and method 'onViewClick'");
    target.mIconTtsPlayOrPause = Utils.castView(view, R.id.icon_tts_play_or_pause, "field 'mIconTtsPlayOrPause'", ImageView.class);
    iconTtsPlayOrPause = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a fast double tap reaches
    // onViewClick once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClick(view);
      }
    });
    target.mTxtTiming = Utils.findRequiredViewAsType(source, R.id.tv_tts_play_timing, "field 'mTxtTiming'", TextView.class);
    view = Utils.findRequiredView(source, R.id.icon_tts_play_timing, "field 'mIconTtsPlayTiming' and method 'onViewClick'");
    target.mIconTtsPlayTiming = Utils.castView(view, R.id.icon_tts_play_timing, "field 'mIconTtsPlayTiming'", ImageView.class);
    iconTtsPlayTiming = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onViewClick'");
    target.mImgBack = Utils.castView(view, R.id.img_back, "field 'mImgBack'", ImageView.class);
    imgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_resource_setting, "field 'mImgResourceSetting' and method 'onViewClick'");
    // castView requires the view with this id to be a TextView; any other view type throws here.
    target.mImgResourceSetting = Utils.castView(view, R.id.img_resource_setting, "field 'mImgResourceSetting'", TextView.class);
    imgResourceSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClick(view);
      }
    });
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", ConstraintLayout.class);
    // The play-list icon is the only click here routed to onViewClick2; the other six clickable
    // views all go to onViewClick.
    view = Utils.findRequiredView(source, R.id.icon_tts_play_list, "field 'mIconTtsPlayList' and method 'onViewClick2'");
    target.mIconTtsPlayList = Utils.castView(view, R.id.icon_tts_play_list, "field 'mIconTtsPlayList'", ImageView.class);
    iconTtsPlayList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClick2(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_tts_play_pre, "field 'mIconTtsPlayPre' and method 'onViewClick'");
    target.mIconTtsPlayPre = Utils.castView(view, R.id.icon_tts_play_pre, "field 'mIconTtsPlayPre'", ImageView.class);
    iconTtsPlayPre = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_tts_play_next, "field 'mIconTtsPlayNext' and method 'onViewClick'");
    target.mIconTtsPlayNext = Utils.castView(view, R.id.icon_tts_play_next, "field 'mIconTtsPlayNext'", ImageView.class);
    iconTtsPlayNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClick(view);
      }
    });
    target.mPlayerControllerContainer = Utils.findRequiredViewAsType(source, R.id.player_controller_container, "field 'mPlayerControllerContainer'", ConstraintLayout.class);
    target.mViewPager2 = Utils.findRequiredViewAsType(source, R.id.listen_words_pager, "field 'mViewPager2'", ViewPager2.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.ivGuide = Utils.findRequiredViewAsType(source, R.id.iv_first_guide, "field 'ivGuide'", ImageView.class);
    // guideView is bound as a plain View, with no cast and no click handler.
    target.guideView = Utils.findRequiredView(source, R.id.v_guide_view, "field 'guideView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and clears target first, so a repeated unbind finds null and throws instead of
    // touching the views twice.
    LearningDictationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields releases the views with the layout; activity code that
    // reads these fields after unbind will see null.
    target.mTvTitle = null;
    target.mIconTtsPlayOrPause = null;
    target.mTxtTiming = null;
    target.mIconTtsPlayTiming = null;
    target.mImgBack = null;
    target.mImgResourceSetting = null;
    target.mTitleBar = null;
    target.mIconTtsPlayList = null;
    target.mIconTtsPlayPre = null;
    target.mIconTtsPlayNext = null;
    target.mPlayerControllerContainer = null;
    target.mViewPager2 = null;
    target.tvTip = null;
    target.ivGuide = null;
    target.guideView = null;

    // Each listener captures the activity, so leaving them attached would keep the activity
    // reachable through its views.
    iconTtsPlayOrPause.setOnClickListener(null);
    iconTtsPlayOrPause = null;
    iconTtsPlayTiming.setOnClickListener(null);
    iconTtsPlayTiming = null;
    imgBack.setOnClickListener(null);
    imgBack = null;
    imgResourceSetting.setOnClickListener(null);
    imgResourceSetting = null;
    iconTtsPlayList.setOnClickListener(null);
    iconTtsPlayList = null;
    iconTtsPlayPre.setOnClickListener(null);
    iconTtsPlayPre = null;
    iconTtsPlayNext.setOnClickListener(null);
    iconTtsPlayNext = null;
  }
}
