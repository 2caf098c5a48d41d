/*
 * Binds the inflated layout_foreign_speech view tree to typed fields, so callers reach its
 * buttons, labels, animations, progress bar and wave views without searching for them. Either
 * inflate overload inflates the layout and hands the root to bind. bind looks up all twenty-four
 * child views by id in a fixed order and passes them, with the root, to the private constructor. A
 * binding is produced only when every lookup succeeds. The first id that cannot be found stops the
 * search and is reported in a NullPointerException. The object holds view references and no other
 * state.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.video.speechgame.view.SoundEffectView;
import com.zenritec.recite.widget.RoundProgressBar;
import com.zenritec.recite.widget.SupportLottieAnimationView;

public final class LayoutForeignSpeechBinding implements ViewBinding {
    /**
     * The layout's outermost view, private and exposed through getRoot. bind casts whatever root
     * it receives to ConstraintLayout, so a root of any other type fails with a
     * ClassCastException, and only after every child lookup has passed.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public child reference is final and set once by the constructor. None can be null,
     * because bind refuses to build the binding when any lookup returns null.
     */
    @NonNull
    public final ConstraintLayout btnMine;

    @NonNull
    public final TextView btnPlayForeign;

    @NonNull
    public final ConstraintLayout btnSkip;

    @NonNull
    public final ConstraintLayout btnStartRecording;

    @NonNull
    public final ImageView btnStopRecording;

    @NonNull
    public final ConstraintLayout contentContainer;

    @NonNull
    public final ImageView imgSkip;

    @NonNull
    public final ImageView imgSpeechMine;

    @NonNull
    public final ImageView imgStartRecord;

    @NonNull
    public final ConstraintLayout layoutSound;

    @NonNull
    public final ConstraintLayout layoutStartRecording;

    @NonNull
    public final ConstraintLayout layoutStopRecording;

    /**
     * bind requests this view as SupportLottieAnimationView through a generic lookup, so the view
     * with id record_identifying_anim must be of that type or the assignment fails with a
     * ClassCastException.
     */
    @NonNull
    public final SupportLottieAnimationView recordIdentifyingAnim;

    @NonNull
    public final ConstraintLayout recordIdentifyingLayout;

    @NonNull
    public final RoundProgressBar recordProgress;

    @NonNull
    public final LottieAnimationView resultAni;

    @NonNull
    public final TextView tvFollowSentence;

    @NonNull
    public final TextView tvLoadSpeech;

    @NonNull
    public final TextView tvMine;

    @NonNull
    public final TextView tvSkip;

    @NonNull
    public final TextView tvStartTip;

    @NonNull
    public final TextView tvStopRecording;

    /**
     * wave1 and wave2 share the SoundEffectView type but are separate views, found under separate
     * ids.
     */
    @NonNull
    public final SoundEffectView wave1;

    @NonNull
    public final SoundEffectView wave2;

    /**
     * Private, so bind is the only way to build an instance. It stores the references exactly as
     * passed, so its parameter order must stay in step with the argument list at the end of bind.
     */
    private LayoutForeignSpeechBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout btnMine, @NonNull TextView btnPlayForeign,
            @NonNull ConstraintLayout btnSkip, @NonNull ConstraintLayout btnStartRecording,
            @NonNull ImageView btnStopRecording, @NonNull ConstraintLayout contentContainer,
            @NonNull ImageView imgSkip, @NonNull ImageView imgSpeechMine,
            @NonNull ImageView imgStartRecord, @NonNull ConstraintLayout layoutSound,
            @NonNull ConstraintLayout layoutStartRecording,
            @NonNull ConstraintLayout layoutStopRecording,
            @NonNull SupportLottieAnimationView recordIdentifyingAnim,
            @NonNull ConstraintLayout recordIdentifyingLayout, @NonNull RoundProgressBar recordProgress,
            @NonNull LottieAnimationView resultAni, @NonNull TextView tvFollowSentence,
            @NonNull TextView tvLoadSpeech, @NonNull TextView tvMine, @NonNull TextView tvSkip,
            @NonNull TextView tvStartTip, @NonNull TextView tvStopRecording,
            @NonNull SoundEffectView wave1, @NonNull SoundEffectView wave2) {
        this.rootView = rootView;
        this.btnMine = btnMine;
        this.btnPlayForeign = btnPlayForeign;
        this.btnSkip = btnSkip;
        this.btnStartRecording = btnStartRecording;
        this.btnStopRecording = btnStopRecording;
        this.contentContainer = contentContainer;
        this.imgSkip = imgSkip;
        this.imgSpeechMine = imgSpeechMine;
        this.imgStartRecord = imgStartRecord;
        this.layoutSound = layoutSound;
        this.layoutStartRecording = layoutStartRecording;
        this.layoutStopRecording = layoutStopRecording;
        this.recordIdentifyingAnim = recordIdentifyingAnim;
        this.recordIdentifyingLayout = recordIdentifyingLayout;
        this.recordProgress = recordProgress;
        this.resultAni = resultAni;
        this.tvFollowSentence = tvFollowSentence;
        this.tvLoadSpeech = tvLoadSpeech;
        this.tvMine = tvMine;
        this.tvSkip = tvSkip;
        this.tvStartTip = tvStartTip;
        this.tvStopRecording = tvStopRecording;
        this.wave1 = wave1;
        this.wave2 = wave2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutForeignSpeechBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutForeignSpeechBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false here, so the inflater returns the layout's own root
        // rather than parent, and a given parent only supplies layout params; attaching happens
        // separately below.
        View root = inflater.inflate(R.layout.layout_foreign_speech, parent, false);
        // When attachToParent is true the root is added to parent before binding, so a parent has
        // to be supplied in that case.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so if an id is missing the exception is thrown even
        // though the root is already inside parent.
        return bind(root);
    }

    @NonNull
    public static LayoutForeignSpeechBinding bind(@NonNull View rootView) {
        // Holds the id of the search in progress. It is set before each search, so after a break
        // it names exactly the view that was absent.
        int id;
        // Labeled block used as the single exit for every missing view: a break skips the
        // constructor call and falls through to the error below, while full success returns from
        // inside the block.
        missingId: {
            // Each lookup searches below rootView for one id, in alphabetical order of ids. That
            // order decides which id is reported when several are missing: with both btn_mine and
            // wave2 absent, only btn_mine is named.
            id = R.id.btn_mine;
            ConstraintLayout btnMine = ViewBindings.findChildViewById(rootView, id);
            if (btnMine == null) {
                break missingId;
            }

            id = R.id.btn_play_foreign;
            TextView btnPlayForeign = ViewBindings.findChildViewById(rootView, id);
            if (btnPlayForeign == null) {
                break missingId;
            }

            id = R.id.btn_skip;
            ConstraintLayout btnSkip = ViewBindings.findChildViewById(rootView, id);
            if (btnSkip == null) {
                break missingId;
            }

            id = R.id.btn_start_recording;
            ConstraintLayout btnStartRecording = ViewBindings.findChildViewById(rootView, id);
            if (btnStartRecording == null) {
                break missingId;
            }

            id = R.id.btn_stop_recording;
            ImageView btnStopRecording = ViewBindings.findChildViewById(rootView, id);
            if (btnStopRecording == null) {
                break missingId;
            }

            id = R.id.content_container;
            ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.img_skip;
            ImageView imgSkip = ViewBindings.findChildViewById(rootView, id);
            if (imgSkip == null) {
                break missingId;
            }

            id = R.id.img_speech_mine;
            ImageView imgSpeechMine = ViewBindings.findChildViewById(rootView, id);
            if (imgSpeechMine == null) {
                break missingId;
            }

            id = R.id.img_start_record;
            ImageView imgStartRecord = ViewBindings.findChildViewById(rootView, id);
            if (imgStartRecord == null) {
                break missingId;
            }

            id = R.id.layout_sound;
            ConstraintLayout layoutSound = ViewBindings.findChildViewById(rootView, id);
            if (layoutSound == null) {
                break missingId;
            }

            id = R.id.layout_start_recording;
            ConstraintLayout layoutStartRecording = ViewBindings.findChildViewById(rootView, id);
            if (layoutStartRecording == null) {
                break missingId;
            }

            id = R.id.layout_stop_recording;
            ConstraintLayout layoutStopRecording = ViewBindings.findChildViewById(rootView, id);
            if (layoutStopRecording == null) {
                break missingId;
            }

            id = R.id.record_identifying_anim;
            SupportLottieAnimationView recordIdentifyingAnim = ViewBindings.findChildViewById(rootView, id);
            if (recordIdentifyingAnim == null) {
                break missingId;
            }

            id = R.id.record_identifying_layout;
            ConstraintLayout recordIdentifyingLayout = ViewBindings.findChildViewById(rootView, id);
            if (recordIdentifyingLayout == null) {
                break missingId;
            }

            id = R.id.record_progress;
            RoundProgressBar recordProgress = ViewBindings.findChildViewById(rootView, id);
            if (recordProgress == null) {
                break missingId;
            }

            id = R.id.result_ani;
            LottieAnimationView resultAni = ViewBindings.findChildViewById(rootView, id);
            if (resultAni == null) {
                break missingId;
            }

            id = R.id.tv_follow_sentence;
            TextView tvFollowSentence = ViewBindings.findChildViewById(rootView, id);
            if (tvFollowSentence == null) {
                break missingId;
            }

            id = R.id.tv_load_speech;
            TextView tvLoadSpeech = ViewBindings.findChildViewById(rootView, id);
            if (tvLoadSpeech == null) {
                break missingId;
            }

            id = R.id.tv_mine;
            TextView tvMine = ViewBindings.findChildViewById(rootView, id);
            if (tvMine == null) {
                break missingId;
            }

            id = R.id.tv_skip;
            TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
            if (tvSkip == null) {
                break missingId;
            }

            id = R.id.tv_start_tip;
            TextView tvStartTip = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTip == null) {
                break missingId;
            }

            id = R.id.tv_stop_recording;
            TextView tvStopRecording = ViewBindings.findChildViewById(rootView, id);
            if (tvStopRecording == null) {
                break missingId;
            }

            // The last two lookups; the constructor is reached only once wave2 is also found, that
            // is, after all twenty-four checks have passed.
            id = R.id.wave1;
            SoundEffectView wave1 = ViewBindings.findChildViewById(rootView, id);
            if (wave1 == null) {
                break missingId;
            }

            id = R.id.wave2;
            SoundEffectView wave2 = ViewBindings.findChildViewById(rootView, id);
            if (wave2 == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order exactly. Many neighbours
            // share a type, such as the six TextViews at the end, so a swap would still compile
            // but bind the wrong views.
            return new LayoutForeignSpeechBinding((ConstraintLayout) rootView, btnMine,
                    btnPlayForeign, btnSkip, btnStartRecording, btnStopRecording, contentContainer,
                    imgSkip, imgSpeechMine, imgStartRecord, layoutSound, layoutStartRecording,
                    layoutStopRecording, recordIdentifyingAnim, recordIdentifyingLayout,
                    recordProgress, resultAni, tvFollowSentence, tvLoadSpeech, tvMine, tvSkip,
                    tvStartTip, tvStopRecording, wave1, wave2);
        }
        // Reached only through a break. getResourceName turns the failing id into its full
        // package:type/entry name, so the message shows a name such as one ending in :id/tv_skip
        // rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports a layout that lacks a view this binding requires, for example "Missing required
        // view with ID: <package>:id/tv_skip".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
