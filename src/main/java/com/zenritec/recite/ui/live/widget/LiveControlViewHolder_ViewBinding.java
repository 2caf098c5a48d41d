/*
 * Wires the views of a live-room control layout into a LiveControlViewHolder, routes their clicks
 * to it, and later undoes both. The constructor looks up each view by id under source, casts it
 * where the field's type needs it, and stores it on the target. Twelve of the views also get a
 * debouncing click listener that forwards the clicked view to target.onViewClick. Those clickable
 * views are kept in this object's own fields so unbind can later strip their listeners, including
 * the three that have no field on the target. unbind may run only once, after construction, and
 * leaves the target holding no view references.
 */
package com.zenritec.recite.ui.live.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.BtnTextView;
import com.melmemex.chatroom.widget.like.TCHeartLayout;
import com.melmemex.chatroom.widget.messagelist.ChatMessageView;
import com.tencent.liteav.demo.play.view.TCPointSeekBar;

public class LiveControlViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; it becomes null once unbind has run, which is how a second unbind is
   * detected.
   */
  public LiveControlViewHolder target;

  /**
   * This and the other View fields below hold each clickable view only so unbind can remove its
   * listener without a fresh lookup.
   */
  public View anchorLayoutView;

  public View followView;

  public View inputLayoutView;

  public View vodControllerView;

  public View vodPauseView;

  public View vodSpeedView;

  public View netRetryView;

  public View heartLayoutView;

  public View liveForbidView;

  public View liveCloseView;

  public View liveHistoryView;

  public View rootView;

  /**
   * Must run on the UI thread with source already inflated. Every lookup here is required, so a
   * missing id or a view of the wrong class throws at once, and the message names the field or
   * method that needed it.
   */
  @UiThread
  public LiveControlViewHolder_ViewBinding(final LiveControlViewHolder target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are split here so the same view can be stored on the target and also given a
    // click listener. The shared view local is reused by each such pair below.
    view = Utils.findRequiredView(source, R.id.rl_anchor_layout, "field 'mAnchorLayout' and method 'onViewClick'");
    target.mAnchorLayout = Utils.castView(view, R.id.rl_anchor_layout, "field 'mAnchorLayout'", ConstraintLayout.class);
    anchorLayoutView = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself. It
    // passes the clicked view on, so one handler on the target serves all twelve views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Fields with no click handler use the one-step find-and-cast form.
    target.mAnchorIv = Utils.findRequiredViewAsType(source, R.id.iv_anchor_icon, "field 'mAnchorIv'", SimpleDraweeView.class);
    target.mAnchorNameTv = Utils.findRequiredViewAsType(source, R.id.iv_anchor_name, "field 'mAnchorNameTv'", TextView.class);
    target.mAnchorDescTv = Utils.findRequiredViewAsType(source, R.id.iv_anchor_desc, "field 'mAnchorDescTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'mFollowTv' and method 'onViewClick'");
    target.mFollowTv = Utils.castView(view, R.id.tv_follow, "field 'mFollowTv'", BtnTextView.class);
    followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mLottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie_live_statue, "field 'mLottieAnimationView'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.ll_input_layout, "field 'mInputLayout' and method 'onViewClick'");
    target.mInputLayout = Utils.castView(view, R.id.ll_input_layout, "field 'mInputLayout'", LinearLayout.class);
    inputLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.tv_input, "field 'mInputEt'", TextView.class);
    target.mMessageContainer = Utils.findRequiredViewAsType(source, R.id.fl_message_container, "field 'mMessageContainer'", FrameLayout.class);
    target.mAudienceCountTv = Utils.findRequiredViewAsType(source, R.id.tv_audience_count, "field 'mAudienceCountTv'", TextView.class);
    target.mLiveShareIv = Utils.findRequiredViewAsType(source, R.id.iv_live_share, "field 'mLiveShareIv'", ImageView.class);
    target.mLiveAudienceCountLayout = Utils.findRequiredViewAsType(source, R.id.ll_live_audience_count, "field 'mLiveAudienceCountLayout'", LinearLayout.class);
    target.mLiveStatusTv = Utils.findRequiredViewAsType(source, R.id.tv_live_status, "field 'mLiveStatusTv'", TextView.class);
    target.chatMessageView = Utils.findRequiredViewAsType(source, R.id.chat_view, "field 'chatMessageView'", ChatMessageView.class);
    // Stored as a plain View, so no cast or type check is made.
    target.mCleanLayout = Utils.findRequiredView(source, R.id.clean_layout, "field 'mCleanLayout'");
    // The clear area is a LiveControllerRoot, whose slop-limited tap listener is set apart from
    // the click routing done here.
    target.mCleanView = Utils.findRequiredViewAsType(source, R.id.clear_view, "field 'mCleanView'", LiveControllerRoot.class);
    view = Utils.findRequiredView(source, R.id.vod_controller_view, "field 'mVodControllerView' and method 'onViewClick'");
    // Stored uncast, so the target field accepts any View.
    target.mVodControllerView = view;
    vodControllerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The progress texts and seek bar get no click handlers; among the playback views, only the
    // controller area, pause and speed views forward clicks.
    target.mVodCurrentProgress = Utils.findRequiredViewAsType(source, R.id.tv_current_progress, "field 'mVodCurrentProgress'", TextView.class);
    target.mVodProgressBar = Utils.findRequiredViewAsType(source, R.id.vod_progress_bar, "field 'mVodProgressBar'", TCPointSeekBar.class);
    target.mVodDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'mVodDuration'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_pause, "field 'mVodPause' and method 'onViewClick'");
    target.mVodPause = Utils.castView(view, R.id.iv_pause, "field 'mVodPause'", ImageView.class);
    vodPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_speed, "field 'mVodSpeed' and method 'onViewClick'");
    target.mVodSpeed = Utils.castView(view, R.id.tv_speed, "field 'mVodSpeed'", ImageView.class);
    vodSpeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mCoverLayout = Utils.findRequiredViewAsType(source, R.id.default_cover_layout, "field 'mCoverLayout'", RelativeLayout.class);
    target.mPrepareLiveTv = Utils.findRequiredViewAsType(source, R.id.tv_prepare_live, "field 'mPrepareLiveTv'", TextView.class);
    target.mPrepareLiveDescTv = Utils.findRequiredViewAsType(source, R.id.tv_prepare_live_desc, "field 'mPrepareLiveDescTv'", TextView.class);
    target.mNetDisableLayout = Utils.findRequiredViewAsType(source, R.id.net_disable_layout, "field 'mNetDisableLayout'", RelativeLayout.class);
    target.mNetDesc = Utils.findRequiredViewAsType(source, R.id.tv_net_desc, "field 'mNetDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_net_retry, "field 'mNetRetry' and method 'onViewClick'");
    target.mNetRetry = Utils.castView(view, R.id.tv_net_retry, "field 'mNetRetry'", TextView.class);
    netRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mLikeLayout = Utils.findRequiredView(source, R.id.rl_like_layout, "field 'mLikeLayout'");
    view = Utils.findRequiredView(source, R.id.heart_layout, "field 'mTCHeartLayout' and method 'onViewClick'");
    target.mTCHeartLayout = Utils.castView(view, R.id.heart_layout, "field 'mTCHeartLayout'", TCHeartLayout.class);
    heartLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mLikeCountTv = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'mLikeCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_forbid_live, "field 'mLiveForbidTv' and method 'onViewClick'");
    target.mLiveForbidTv = Utils.castView(view, R.id.tv_forbid_live, "field 'mLiveForbidTv'", AppCompatTextView.class);
    liveForbidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The close, history and root views have no target field. Only this binding keeps them, both
    // to route their clicks to onViewClick and to clear their listeners later.
    view = Utils.findRequiredView(source, R.id.iv_live_close, "method 'onViewClick'");
    liveCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_live_history, "method 'onViewClick'");
    liveHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.root_view, "method 'onViewClick'");
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * Clears the holder's view fields first, then detaches and drops each stored click view, so
   * neither object keeps views alive afterwards. Subclasses that override this must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    LiveControlViewHolder target = this.target;
    // A second call, or any call after target was cleared, fails here before touching anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled up front, so even if a later step throws, a retry fails at the check above instead of
    // repeating work.
    this.target = null;

    target.mAnchorLayout = null;
    target.mAnchorIv = null;
    target.mAnchorNameTv = null;
    target.mAnchorDescTv = null;
    target.mFollowTv = null;
    target.mLottieAnimationView = null;
    target.mInputLayout = null;
    target.mInputEt = null;
    target.mMessageContainer = null;
    target.mAudienceCountTv = null;
    target.mLiveShareIv = null;
    target.mLiveAudienceCountLayout = null;
    target.mLiveStatusTv = null;
    target.chatMessageView = null;
    target.mCleanLayout = null;
    target.mCleanView = null;
    target.mVodControllerView = null;
    target.mVodCurrentProgress = null;
    target.mVodProgressBar = null;
    target.mVodDuration = null;
    target.mVodPause = null;
    target.mVodSpeed = null;
    target.mCoverLayout = null;
    target.mPrepareLiveTv = null;
    target.mPrepareLiveDescTv = null;
    target.mNetDisableLayout = null;
    target.mNetDesc = null;
    target.mNetRetry = null;
    target.mLikeLayout = null;
    target.mTCHeartLayout = null;
    target.mLikeCountTv = null;
    target.mLiveForbidTv = null;

    // Each listener is set to null before its field is dropped. The view may outlive this binding,
    // and a listener left on it would still call back into the old holder.
    anchorLayoutView.setOnClickListener(null);
    anchorLayoutView = null;
    followView.setOnClickListener(null);
    followView = null;
    inputLayoutView.setOnClickListener(null);
    inputLayoutView = null;
    vodControllerView.setOnClickListener(null);
    vodControllerView = null;
    vodPauseView.setOnClickListener(null);
    vodPauseView = null;
    vodSpeedView.setOnClickListener(null);
    vodSpeedView = null;
    netRetryView.setOnClickListener(null);
    netRetryView = null;
    heartLayoutView.setOnClickListener(null);
    heartLayoutView = null;
    liveForbidView.setOnClickListener(null);
    liveForbidView = null;
    // These three are cleared only here, since the target never held them.
    liveCloseView.setOnClickListener(null);
    liveCloseView = null;
    liveHistoryView.setOnClickListener(null);
    liveHistoryView = null;
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
