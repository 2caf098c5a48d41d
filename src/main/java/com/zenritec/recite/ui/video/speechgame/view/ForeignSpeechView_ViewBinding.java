/*
 * Connects ForeignSpeechView to its inflated layout. The constructor finds each child by id, casts
 * it to the field's type and assigns it on the target. It also gives the five clickable views
 * listeners that forward to target.onClick. The listeners are DebouncingOnClickListener instances,
 * so repeated fast taps are filtered before onClick runs. The binder keeps its own references to
 * the clickable views so that unbind can detach their listeners; unbind clears every field and can
 * run only once.
 */
package com.zenritec.recite.ui.video.speechgame.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.RoundProgressBar;

public class ForeignSpeechView_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    public ForeignSpeechView target;

    /**
     * These view references exist only so unbind can remove the click listeners it set.
     */
    public View mineView;

    public View playForeignView;

    public View startRecordingView;

    public View stopRecordingView;

    public View skipView;

    @UiThread
    public ForeignSpeechView_ViewBinding(ForeignSpeechView target) {
        // Uses the target itself as the root that ids are searched under.
        this(target, target);
    }

    @UiThread
    public ForeignSpeechView_ViewBinding(final ForeignSpeechView target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or of another type, and the message
        // names the field.
        target.mContentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'mContentContainer'", ConstraintLayout.class);
        target.mTvFollowSentence = Utils.findRequiredViewAsType(source, R.id.tv_follow_sentence, "field 'mTvFollowSentence'", TextView.class);
        // Clickable children are found and cast in two steps because the same View is then kept
        // and given a listener.
        view = Utils.findRequiredView(source, R.id.btn_play_foreign, "field 'mBtnPlayForeign' and method 'onClick'");
        target.mBtnPlayForeign = Utils.castView(view, R.id.btn_play_foreign, "field 'mBtnPlayForeign'", TextView.class);
        playForeignView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mLayoutStartRecording = Utils.findRequiredViewAsType(source, R.id.layout_start_recording, "field 'mLayoutStartRecording'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_start_recording, "field 'mBtnStartRecording' and method 'onClick'");
        target.mBtnStartRecording = Utils.castView(view, R.id.btn_start_recording, "field 'mBtnStartRecording'", ConstraintLayout.class);
        startRecordingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_mine, "field 'mBtnMine' and method 'onClick'");
        target.mBtnMine = Utils.castView(view, R.id.btn_mine, "field 'mBtnMine'", ConstraintLayout.class);
        mineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_skip, "field 'mBtnSkip' and method 'onClick'");
        target.mBtnSkip = Utils.castView(view, R.id.btn_skip, "field 'mBtnSkip'", ConstraintLayout.class);
        skipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvbStartTip = Utils.findRequiredViewAsType(source, R.id.tv_start_tip, "field 'mTvbStartTip'", TextView.class);
        target.imgSpeechMine = Utils.findRequiredViewAsType(source, R.id.img_speech_mine, "field 'imgSpeechMine'", ImageView.class);
        target.mLayoutStopRecording = Utils.findRequiredViewAsType(source, R.id.layout_stop_recording, "field 'mLayoutStopRecording'", ConstraintLayout.class);
        target.mWave1 = Utils.findRequiredViewAsType(source, R.id.wave1, "field 'mWave1'", SoundEffectView.class);
        target.mWave2 = Utils.findRequiredViewAsType(source, R.id.wave2, "field 'mWave2'", SoundEffectView.class);
        target.mRecordProgress = Utils.findRequiredViewAsType(source, R.id.record_progress, "field 'mRecordProgress'", RoundProgressBar.class);
        target.mRecordIdentifyingLayout = Utils.findRequiredViewAsType(source, R.id.record_identifying_layout, "field 'mRecordIdentifyingLayout'", ConstraintLayout.class);
        target.mRecordIdentifyingAnim = Utils.findRequiredViewAsType(source, R.id.record_identifying_anim, "field 'mRecordIdentifyingAnim'", LottieAnimationView.class);
        target.mResultAni = Utils.findRequiredViewAsType(source, R.id.result_ani, "field 'mResultAni'", LottieAnimationView.class);
        // The stop-recording button has no field on the target; only its listener is set, through
        // the reference kept here.
        view = Utils.findRequiredView(source, R.id.btn_stop_recording, "method 'onClick'");
        stopRecordingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ForeignSpeechView target = this.target;
        // A second unbind throws instead of silently repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContentContainer = null;
        target.mTvFollowSentence = null;
        target.mBtnPlayForeign = null;
        target.mLayoutStartRecording = null;
        target.mBtnStartRecording = null;
        target.mBtnMine = null;
        target.mBtnSkip = null;
        target.mTvbStartTip = null;
        target.imgSpeechMine = null;
        target.mLayoutStopRecording = null;
        target.mWave1 = null;
        target.mWave2 = null;
        target.mRecordProgress = null;
        target.mRecordIdentifyingLayout = null;
        target.mRecordIdentifyingAnim = null;
        target.mResultAni = null;

        // Removing the listeners drops the anonymous classes that hold the target, so the views no
        // longer reach the released target.
        playForeignView.setOnClickListener(null);
        playForeignView = null;
        startRecordingView.setOnClickListener(null);
        startRecordingView = null;
        mineView.setOnClickListener(null);
        mineView = null;
        skipView.setOnClickListener(null);
        skipView = null;
        stopRecordingView.setOnClickListener(null);
        stopRecordingView = null;
    }
}
