/*
 * Connects the views of a SpeechActivity layout to the activity's fields and routes their clicks
 * back to the activity. The binding constructor looks up each view by id under a source view,
 * which is the window's decor view by default. It stores each view in the matching target field
 * and attaches a debouncing click listener to the clickable ones. It also keeps its own reference
 * to every clickable view, so that unbind can detach those listeners later. Unbind nulls every
 * target field and listener and may run only once per binding instance.
 */
package com.zenritec.recite.ui.speech;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.InterceptFrameLayout;
import com.zenritec.recite.widget.RoundProgressBar;
import com.zenritec.recite.widget.StatusLayout;

/**
 * Holds the activity between binding and unbind, plus the clickable views whose listeners must be
 * removed on unbind.
 */
public class SpeechActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value marks the binding as already
     * released.
     */
    private SpeechActivity target;

    /**
     * These thirteen references are kept only so unbind can call setOnClickListener(null) on the
     * same view objects; views bound without a click method get no slot here.
     */
    private View autoOrManualView;
    private View speedView;
    private View difficultyContainerView;
    private View sentenceTipView;
    private View speechStandardView;
    private View speechMineView;
    private View nextQuestionView;
    private View pauseView;
    private View moreSettingView;
    private View lottieView;
    private View backView;
    private View stopRecordView;
    private View speechRestartView;

    @UiThread
    public SpeechActivity_ViewBinding(SpeechActivity target) {
        // Uses the decor view as the search root, so ids anywhere in the activity's window,
        // including the status and action areas, can be resolved.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SpeechActivity_ViewBinding(SpeechActivity target, View source) {
        // The target must be assigned first because the anonymous click listeners below read this
        // field when a click arrives.
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is
        // not a StatusLayout; the quoted string names the field in that error message.
        target.mStatusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'mStatusLayout'", StatusLayout.class);
        View view;
        // A view that both fills a field and triggers a method is fetched untyped first, so the
        // same reference can be cast for the field and stored for the listener.
        view = Utils.findRequiredView(source, R.id.icon_auto_or_manual, "field 'iconAutoOrManual' and method 'onViewClicked'");
        target.iconAutoOrManual = Utils.castView(view, R.id.icon_auto_or_manual, "field 'iconAutoOrManual'", ImageView.class);
        autoOrManualView = view;
        // DebouncingOnClickListener ignores a second click that arrives while the first is still
        // being handled, so onViewClicked cannot run twice for one quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Each click handler passes the clicked view, so onViewClicked must tell the
                // buttons apart, for example by comparing v.getId() with R.id.icon_auto_or_manual.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.icon_speed, "field 'iconSpeed' and method 'onViewClicked'");
        target.iconSpeed = Utils.castView(view, R.id.icon_speed, "field 'iconSpeed'", ImageView.class);
        speedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Plain field bindings with no click handler leave no extra reference behind; unbind only
        // nulls the target field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.beginSpeechContainer = Utils.findRequiredViewAsType(source, R.id.begin_speech_container, "field 'beginSpeechContainer'", ConstraintLayout.class);
        target.tvBeginSpeech = Utils.findRequiredViewAsType(source, R.id.tv_begin_speech, "field 'tvBeginSpeech'", TextView.class);
        target.mRoundProgressBar = Utils.findRequiredViewAsType(source, R.id.round_progress_bar, "field 'mRoundProgressBar'", RoundProgressBar.class);
        target.leftImg = Utils.findRequiredViewAsType(source, R.id.left_img, "field 'leftImg'", SimpleDraweeView.class);
        target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", SimpleDraweeView.class);
        target.stopSpeechContainer = Utils.findRequiredViewAsType(source, R.id.stop_speech_container, "field 'stopSpeechContainer'", ConstraintLayout.class);
        target.loadSpeech = Utils.findRequiredViewAsType(source, R.id.load_speech, "field 'loadSpeech'", LottieAnimationView.class);
        target.loadSpeechContainer = Utils.findRequiredViewAsType(source, R.id.load_speech_container, "field 'loadSpeechContainer'", ConstraintLayout.class);
        target.restartSpeechContainer = Utils.findRequiredViewAsType(source, R.id.restart_speech_container, "field 'restartSpeechContainer'", ConstraintLayout.class);
        target.imgCrown = Utils.findRequiredViewAsType(source, R.id.img_crown, "field 'imgCrown'", ImageView.class);
        target.tvCrownNum = Utils.findRequiredViewAsType(source, R.id.tv_crown_num, "field 'tvCrownNum'", TextView.class);
        target.crownContainer = Utils.findRequiredViewAsType(source, R.id.crown_container, "field 'crownContainer'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.difficulty_container, "field 'difContainer' and method 'onViewClicked'");
        // No cast is made here, so difContainer is typed as a plain View and any layout type for
        // difficulty_container is accepted.
        target.difContainer = view;
        difficultyContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvDifficulty = Utils.findRequiredViewAsType(source, R.id.tv_difficulty, "field 'tvDifficulty'", TextView.class);
        target.vgContent = Utils.findRequiredViewAsType(source, R.id.vg_content, "field 'vgContent'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.img_sentence_tip, "field 'imgSentenceTip' and method 'onViewClicked'");
        target.imgSentenceTip = Utils.castView(view, R.id.img_sentence_tip, "field 'imgSentenceTip'", ImageView.class);
        sentenceTipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.imgGuide = Utils.findRequiredViewAsType(source, R.id.img_guide, "field 'imgGuide'", ImageView.class);
        target.vg_root = Utils.findRequiredViewAsType(source, R.id.vg_root, "field 'vg_root'", InterceptFrameLayout.class);
        view = Utils.findRequiredView(source, R.id.img_speech_standard, "field 'imgSpeechStandard' and method 'onViewClicked'");
        target.imgSpeechStandard = Utils.castView(view, R.id.img_speech_standard, "field 'imgSpeechStandard'", ImageView.class);
        speechStandardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_speech_mine, "field 'imgSpeechMine' and method 'onViewClicked'");
        target.imgSpeechMine = Utils.castView(view, R.id.img_speech_mine, "field 'imgSpeechMine'", ImageView.class);
        speechMineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.icon_next_question, "field 'mIconNextQuestion' and method 'onViewClicked'");
        target.mIconNextQuestion = Utils.castView(view, R.id.icon_next_question, "field 'mIconNextQuestion'", TextView.class);
        nextQuestionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mContentEmpty = Utils.findRequiredViewAsType(source, R.id.content_empty, "field 'mContentEmpty'", TextView.class);
        view = Utils.findRequiredView(source, R.id.icon_pause, "field 'imgPause' and method 'onViewClicked'");
        target.imgPause = Utils.castView(view, R.id.icon_pause, "field 'imgPause'", ImageView.class);
        pauseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.icon_speech_more_setting, "field 'iconSpeechMoreSetting' and method 'onViewClicked'");
        target.iconSpeechMoreSetting = Utils.castView(view, R.id.icon_speech_more_setting, "field 'iconSpeechMoreSetting'", ImageView.class);
        moreSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Unlike the other clickable views, the lottie view calls onClick with no argument, so
        // that handler never learns which view was clicked.
        view = Utils.findRequiredView(source, R.id.lottie, "field 'lottie' and method 'onClick'");
        target.lottie = Utils.castView(view, R.id.lottie, "field 'lottie'", LottieAnimationView.class);
        lottieView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.mImgBeginSpeech = Utils.findRequiredViewAsType(source, R.id.img_begin_speech, "field 'mImgBeginSpeech'", ImageView.class);
        // The back button is bound only for its click; the activity has no field for it, so
        // backView is the only reference to it.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Like the back button, the stop-record and restart views have no target field; only their
        // listeners are wired.
        view = Utils.findRequiredView(source, R.id.icon_stop_record, "method 'onViewClicked'");
        stopRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_speech_restart, "method 'onViewClicked'");
        speechRestartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field is cleared before the views are released,
        // so a second call fails fast instead of half-clearing the activity.
        SpeechActivity target = this.target;
        // Calling unbind twice throws IllegalStateException; callers must pair each binding with
        // exactly one unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The target fields are nulled in the same set that the constructor assigned. Any field
        // added to the constructor must also be cleared here, or the activity keeps a reference to
        // its view.
        target.mStatusLayout = null;
        target.iconAutoOrManual = null;
        target.iconSpeed = null;
        target.tvTitle = null;
        target.mViewPager = null;
        target.beginSpeechContainer = null;
        target.tvBeginSpeech = null;
        target.mRoundProgressBar = null;
        target.leftImg = null;
        target.rightImg = null;
        target.stopSpeechContainer = null;
        target.loadSpeech = null;
        target.loadSpeechContainer = null;
        target.restartSpeechContainer = null;
        target.imgCrown = null;
        target.tvCrownNum = null;
        target.crownContainer = null;
        target.difContainer = null;
        target.tvDifficulty = null;
        target.vgContent = null;
        target.imgSentenceTip = null;
        target.imgGuide = null;
        target.vg_root = null;
        target.imgSpeechStandard = null;
        target.imgSpeechMine = null;
        target.mIconNextQuestion = null;
        target.mContentEmpty = null;
        target.imgPause = null;
        target.iconSpeechMoreSetting = null;
        target.lottie = null;
        target.mImgBeginSpeech = null;

        // Each listener is detached before its reference is dropped, because the anonymous
        // listener captures the target and would otherwise keep the activity reachable from the
        // view tree.
        autoOrManualView.setOnClickListener(null);
        autoOrManualView = null;
        speedView.setOnClickListener(null);
        speedView = null;
        difficultyContainerView.setOnClickListener(null);
        difficultyContainerView = null;
        sentenceTipView.setOnClickListener(null);
        sentenceTipView = null;
        speechStandardView.setOnClickListener(null);
        speechStandardView = null;
        speechMineView.setOnClickListener(null);
        speechMineView = null;
        nextQuestionView.setOnClickListener(null);
        nextQuestionView = null;
        pauseView.setOnClickListener(null);
        pauseView = null;
        moreSettingView.setOnClickListener(null);
        moreSettingView = null;
        lottieView.setOnClickListener(null);
        lottieView = null;
        backView.setOnClickListener(null);
        backView = null;
        stopRecordView.setOnClickListener(null);
        stopRecordView = null;
        speechRestartView.setOnClickListener(null);
        speechRestartView = null;
    }
}
