/*
 * Binds the speak-question fragment to its inflated layout. The constructor looks up each required
 * view by id, casts it to the field's type and writes it into the fragment's public fields. It
 * also wires five clickable views to the fragment's onViewClicked and keeps those views so unbind
 * can detach their listeners after nulling every bound field. The binder must be created after the
 * layout exists, and it can be unbound only once.
 */
package com.zenritec.recite.ui.learn.question;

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
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.learn.ani.PerfectResultAni;
import com.zenritec.recite.ui.speech.view.GifTextView;
import com.zenritec.recite.widget.QuestionBarLayout;
import com.zenritec.recite.widget.RoundProgressBar;

/**
 * 中英-说英文页面
 */
public class ChnSpeakWordQuestionFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; unbind nulls it, which is how a second unbind is detected.
     */
    public ChnSpeakWordQuestionFragment target;

    /**
     * These five views are kept only so unbind can remove the click listeners set in the
     * constructor.
     */
    public View tipContainerView;
    public View imgSpeechView;
    public View answerContainerView;
    public View imgCannotRememberClearlyView;
    public View stopRecordView;

    /**
     * A view that is missing or has the wrong type makes the lookup throw, and the quoted
     * description names the field in the message.
     */
    @UiThread
    public ChnSpeakWordQuestionFragment_ViewBinding(final ChnSpeakWordQuestionFragment target, View source) {
        this.target = target;

        target.tvAnswer = Utils.findRequiredViewAsType(
                source,
                R.id.tv_answer,
                "field 'tvAnswer'",
                GifTextView.class);
        target.tvMeaning = Utils.findRequiredViewAsType(
                source,
                R.id.tv_meaning,
                "field 'tvMeaning'",
                TextView.class);
        target.tvOption1 = Utils.findRequiredViewAsType(
                source,
                R.id.tv_option1,
                "field 'tvOption1'",
                TextView.class);
        target.tvOption2 = Utils.findRequiredViewAsType(
                source,
                R.id.tv_option2,
                "field 'tvOption2'",
                TextView.class);
        target.tvOption3 = Utils.findRequiredViewAsType(
                source,
                R.id.tv_option3,
                "field 'tvOption3'",
                TextView.class);
        target.tvOption4 = Utils.findRequiredViewAsType(
                source,
                R.id.tv_option4,
                "field 'tvOption4'",
                TextView.class);
        // Clickable views are fetched as plain View first and then cast, so the same reference
        // serves both the field and the stored copy used for listener removal.
        View view = Utils.findRequiredView(source, R.id.tip_container, "field 'tipContainer' and method 'onViewClicked'");

        target.tipContainer = Utils.castView(view,
                R.id.tip_container,
                "field 'tipContainer'",
                ConstraintLayout.class);
        tipContainerView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before forwarding; each clickable
        // view routes to the single onViewClicked, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.tvSpeechTip = Utils.findRequiredViewAsType(
                source,
                R.id.tv_speech_tip,
                "field 'tvSpeechTip'",
                TextView.class);
        // The microphone image; tapping it checks permissions and starts a recording in
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.img_speech, "field 'imgSpeech' and method 'onViewClicked'");

        target.imgSpeech = Utils.castView(view,
                R.id.img_speech,
                "field 'imgSpeech'",
                ImageView.class);
        imgSpeechView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.beginSpeechContainer = Utils.findRequiredViewAsType(
                source,
                R.id.begin_speech_container,
                "field 'beginSpeechContainer'",
                ConstraintLayout.class);
        target.imgAnswer = Utils.findRequiredViewAsType(
                source,
                R.id.img_answer,
                "field 'imgAnswer'",
                ImageView.class);
        target.tvAnswerTip = Utils.findRequiredViewAsType(
                source,
                R.id.tv_answer_tip,
                "field 'tvAnswerTip'",
                TextView.class);
        // Tapping the result area makes onViewClicked forward the verdict through the bus.
        view = Utils.findRequiredView(source, R.id.answer_container, "field 'answerContainer' and method 'onViewClicked'");

        target.answerContainer = Utils.castView(view,
                R.id.answer_container,
                "field 'answerContainer'",
                ConstraintLayout.class);
        answerContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.stopSpeechContainer = Utils.findRequiredViewAsType(
                source,
                R.id.stop_speech_container,
                "field 'stopSpeechContainer'",
                ConstraintLayout.class);
        target.loadSpeech = Utils.findRequiredViewAsType(
                source,
                R.id.load_speech,
                "field 'loadSpeech'",
                LottieAnimationView.class);
        target.loadSpeechContainer = Utils.findRequiredViewAsType(
                source,
                R.id.load_speech_container,
                "field 'loadSpeechContainer'",
                ConstraintLayout.class);
        target.mRoundProgressBar = Utils.findRequiredViewAsType(
                source,
                R.id.mRoundProgressBar,
                "field 'mRoundProgressBar'",
                RoundProgressBar.class);
        target.leftImg = Utils.findRequiredViewAsType(
                source,
                R.id.left_img,
                "field 'leftImg'",
                SimpleDraweeView.class);
        target.rightImg = Utils.findRequiredViewAsType(
                source,
                R.id.right_img,
                "field 'rightImg'",
                SimpleDraweeView.class);

        view = Utils.findRequiredView(source, R.id.img_cannot_remember_clearly,
                "field 'imgCannotRememberClearly' and method 'onViewClicked'");

        // No cast is needed because the fragment declares this field as a plain View.
        target.imgCannotRememberClearly = view;
        imgCannotRememberClearlyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.mQuestionBar = Utils.findRequiredViewAsType(
                source,
                R.id.mQuestionBar,
                "field 'mQuestionBar'",
                QuestionBarLayout.class);
        // The stop-recording icon; this listener is the only route from a tap to stopRecording.
        view = Utils.findRequiredView(source, R.id.mIconStopRecord, "field 'mIconStopRecord' and method 'onViewClicked'");

        target.mIconStopRecord = Utils.castView(view,
                R.id.mIconStopRecord,
                "field 'mIconStopRecord'",
                ImageView.class);
        stopRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.mTvStopSpeech = Utils.findRequiredViewAsType(
                source,
                R.id.mTvStopSpeech,
                "field 'mTvStopSpeech'",
                TextView.class);
        target.mTvLoadSpeech = Utils.findRequiredViewAsType(
                source,
                R.id.mTvLoadSpeech,
                "field 'mTvLoadSpeech'",
                TextView.class);
        target.root = Utils.findRequiredViewAsType(
                source,
                R.id.root,
                "field 'root'",
                ConstraintLayout.class);
        target.vGood = Utils.findRequiredViewAsType(
                source,
                R.id.v_good,
                "field 'vGood'",
                PerfectResultAni.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChnSpeakWordQuestionFragment fragment = this.target;

        // A second call finds target already null and throws instead of silently succeeding.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared before the fields so the binder no longer refers to the fragment.
            target = null;

            // Each view field the constructor set is nulled one for one, so fragment code running
            // after unbind sees null; the fragment's checks on mQuestionBar and loadSpeech cover
            // this case.
            fragment.tvAnswer = null;
            fragment.tvMeaning = null;
            fragment.tvOption1 = null;
            fragment.tvOption2 = null;
            fragment.tvOption3 = null;
            fragment.tvOption4 = null;
            fragment.tipContainer = null;
            fragment.tvSpeechTip = null;
            fragment.imgSpeech = null;
            fragment.beginSpeechContainer = null;
            fragment.imgAnswer = null;
            fragment.tvAnswerTip = null;
            fragment.answerContainer = null;
            fragment.stopSpeechContainer = null;
            fragment.loadSpeech = null;
            fragment.loadSpeechContainer = null;
            fragment.mRoundProgressBar = null;
            fragment.leftImg = null;
            fragment.rightImg = null;
            fragment.imgCannotRememberClearly = null;
            fragment.mQuestionBar = null;
            fragment.mIconStopRecord = null;
            fragment.mTvStopSpeech = null;
            fragment.mTvLoadSpeech = null;
            fragment.root = null;
            fragment.vGood = null;

            // Listeners are removed so the detached views no longer call into the fragment, and
            // each stored reference is then dropped.
            tipContainerView.setOnClickListener(null);
            tipContainerView = null;

            imgSpeechView.setOnClickListener(null);
            imgSpeechView = null;

            answerContainerView.setOnClickListener(null);
            answerContainerView = null;

            imgCannotRememberClearlyView.setOnClickListener(null);
            imgCannotRememberClearlyView = null;

            stopRecordView.setOnClickListener(null);
            stopRecordView = null;
        }
    }
}
