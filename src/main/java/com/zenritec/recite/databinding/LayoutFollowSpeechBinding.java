/*
 * Binds the views of the layout_follow_speech layout to typed fields, so callers reach its
 * twenty-two child views without looking each one up. An instance comes from inflate, which builds
 * the layout and passes its root to bind, or from calling bind directly on a root the caller
 * already holds. bind looks up each child by id in a fixed order and hands them all to the private
 * constructor, so an instance exists only when every view was found. At the first id with no
 * matching view, bind throws instead of returning.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.video.speechgame.view.SoundEffectView;
import com.zenritec.recite.widget.SupportLottieAnimationView;
import com.zenritec.recite.widget.avatar.RoundImageView;

public final class LayoutFollowSpeechBinding implements ViewBinding {
    /**
     * Root of the layout, kept private and exposed through getRoot; bind casts the view it is
     * given to ConstraintLayout to fill this field.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Fresco drawee view found under R.id.ani_view; like every public field here, it is final and
     * set once by the constructor.
     */
    @NonNull
    public final SimpleDraweeView aniView;

    @NonNull
    public final FrameLayout animationLayout;

    @NonNull
    public final ConstraintLayout beginSpeechContainer;

    @NonNull
    public final TextView beginSpeechTitle;

    @NonNull
    public final RoundImageView bgOptionRoot;

    /**
     * Declared as a TextView, so only TextView methods are reachable through this field; the same
     * holds for imgBeginSpeech below.
     */
    @NonNull
    public final TextView iconStopRecord;

    @NonNull
    public final TextView imgBeginSpeech;

    @NonNull
    public final ImageView imgFollowSpeechResult1;

    @NonNull
    public final ImageView imgFollowSpeechResult2;

    @NonNull
    public final SupportLottieAnimationView loadSpeech;

    @NonNull
    public final ConstraintLayout loadSpeechContainer;

    @NonNull
    public final LinearLayout resultImgLayout;

    @NonNull
    public final ProgressBar roundProgressBar;

    /**
     * A Space found under R.id.sp_skip; bind still requires it, so a layout without it fails like
     * one missing any other view.
     */
    @NonNull
    public final Space spSkip;

    @NonNull
    public final ConstraintLayout stopSpeechContainer;

    @NonNull
    public final TextView tvLoadSpeech;

    @NonNull
    public final TextView tvNext;

    @NonNull
    public final TextView tvSkip;

    @NonNull
    public final TextView tvStopSpeech;

    @NonNull
    public final TextView tvUnknown;

    /**
     * wave1 and wave2 share the SoundEffectView type and differ only by their ids, R.id.wave1 and
     * R.id.wave2.
     */
    @NonNull
    public final SoundEffectView wave1;

    @NonNull
    public final SoundEffectView wave2;

    /**
     * Private, so bind is the only way to get an instance, and bind passes a non-null view for
     * every parameter; the constructor only stores them.
     */
    private LayoutFollowSpeechBinding(@NonNull ConstraintLayout rootView, @NonNull SimpleDraweeView aniView,
            @NonNull FrameLayout animationLayout, @NonNull ConstraintLayout beginSpeechContainer,
            @NonNull TextView beginSpeechTitle, @NonNull RoundImageView bgOptionRoot,
            @NonNull TextView iconStopRecord, @NonNull TextView imgBeginSpeech,
            @NonNull ImageView imgFollowSpeechResult1, @NonNull ImageView imgFollowSpeechResult2,
            @NonNull SupportLottieAnimationView loadSpeech,
            @NonNull ConstraintLayout loadSpeechContainer, @NonNull LinearLayout resultImgLayout,
            @NonNull ProgressBar roundProgressBar, @NonNull Space spSkip,
            @NonNull ConstraintLayout stopSpeechContainer, @NonNull TextView tvLoadSpeech,
            @NonNull TextView tvNext, @NonNull TextView tvSkip, @NonNull TextView tvStopSpeech,
            @NonNull TextView tvUnknown, @NonNull SoundEffectView wave1,
            @NonNull SoundEffectView wave2) {
        this.rootView = rootView;
        this.aniView = aniView;
        this.animationLayout = animationLayout;
        this.beginSpeechContainer = beginSpeechContainer;
        this.beginSpeechTitle = beginSpeechTitle;
        this.bgOptionRoot = bgOptionRoot;
        this.iconStopRecord = iconStopRecord;
        this.imgBeginSpeech = imgBeginSpeech;
        this.imgFollowSpeechResult1 = imgFollowSpeechResult1;
        this.imgFollowSpeechResult2 = imgFollowSpeechResult2;
        this.loadSpeech = loadSpeech;
        this.loadSpeechContainer = loadSpeechContainer;
        this.resultImgLayout = resultImgLayout;
        this.roundProgressBar = roundProgressBar;
        this.spSkip = spSkip;
        this.stopSpeechContainer = stopSpeechContainer;
        this.tvLoadSpeech = tvLoadSpeech;
        this.tvNext = tvNext;
        this.tvSkip = tvSkip;
        this.tvStopSpeech = tvStopSpeech;
        this.tvUnknown = tvUnknown;
        this.wave1 = wave1;
        this.wave2 = wave2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same view that was passed to bind, which is the object a caller adds to or
        // sets as its content.
        return rootView;
    }

    @NonNull
    public static LayoutFollowSpeechBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no layout parameters
        // from a parent and the caller must place it in a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFollowSpeechBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's layout
        // parameters from parent while leaving it unattached; the attaching is done by the next
        // step instead.
        View root = inflater.inflate(R.layout.layout_follow_speech, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so if a lookup fails, the root has already been added to
        // parent when the exception is thrown.
        return bind(root);
    }

    @NonNull
    public static LayoutFollowSpeechBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the id of the failed lookup can still be read
        // after a break.
        int id;
        // Each step sets id before its lookup and breaks on null, which skips every later lookup
        // and the constructor; for example, if tv_next has no view, the lookups from ani_view
        // through tv_load_speech succeed, id is left at R.id.tv_next, and control jumps to the
        // throw below.
        missingId: {
            id = R.id.ani_view;
            // findChildViewById searches the views under rootView for this id and returns null
            // when none matches; if a view of another class carries the id, the assignment throws
            // ClassCastException.
            SimpleDraweeView aniView = ViewBindings.findChildViewById(rootView, id);
            if (aniView == null) {
                break missingId;
            }

            id = R.id.animation_layout;
            FrameLayout animationLayout = ViewBindings.findChildViewById(rootView, id);
            if (animationLayout == null) {
                break missingId;
            }

            id = R.id.begin_speech_container;
            ConstraintLayout beginSpeechContainer = ViewBindings.findChildViewById(rootView, id);
            if (beginSpeechContainer == null) {
                break missingId;
            }

            id = R.id.begin_speech_title;
            TextView beginSpeechTitle = ViewBindings.findChildViewById(rootView, id);
            if (beginSpeechTitle == null) {
                break missingId;
            }

            id = R.id.bg_option_root;
            RoundImageView bgOptionRoot = ViewBindings.findChildViewById(rootView, id);
            if (bgOptionRoot == null) {
                break missingId;
            }

            id = R.id.icon_stop_record;
            TextView iconStopRecord = ViewBindings.findChildViewById(rootView, id);
            if (iconStopRecord == null) {
                break missingId;
            }

            id = R.id.img_begin_speech;
            TextView imgBeginSpeech = ViewBindings.findChildViewById(rootView, id);
            if (imgBeginSpeech == null) {
                break missingId;
            }

            id = R.id.img_follow_speech_result1;
            ImageView imgFollowSpeechResult1 = ViewBindings.findChildViewById(rootView, id);
            if (imgFollowSpeechResult1 == null) {
                break missingId;
            }

            id = R.id.img_follow_speech_result2;
            ImageView imgFollowSpeechResult2 = ViewBindings.findChildViewById(rootView, id);
            if (imgFollowSpeechResult2 == null) {
                break missingId;
            }

            id = R.id.load_speech;
            SupportLottieAnimationView loadSpeech = ViewBindings.findChildViewById(rootView, id);
            if (loadSpeech == null) {
                break missingId;
            }

            id = R.id.load_speech_container;
            ConstraintLayout loadSpeechContainer = ViewBindings.findChildViewById(rootView, id);
            if (loadSpeechContainer == null) {
                break missingId;
            }

            id = R.id.result_img_layout;
            LinearLayout resultImgLayout = ViewBindings.findChildViewById(rootView, id);
            if (resultImgLayout == null) {
                break missingId;
            }

            id = R.id.round_progress_bar;
            ProgressBar roundProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (roundProgressBar == null) {
                break missingId;
            }

            id = R.id.sp_skip;
            Space spSkip = ViewBindings.findChildViewById(rootView, id);
            if (spSkip == null) {
                break missingId;
            }

            id = R.id.stop_speech_container;
            ConstraintLayout stopSpeechContainer = ViewBindings.findChildViewById(rootView, id);
            if (stopSpeechContainer == null) {
                break missingId;
            }

            id = R.id.tv_load_speech;
            TextView tvLoadSpeech = ViewBindings.findChildViewById(rootView, id);
            if (tvLoadSpeech == null) {
                break missingId;
            }

            id = R.id.tv_next;
            TextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }

            id = R.id.tv_skip;
            TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
            if (tvSkip == null) {
                break missingId;
            }

            id = R.id.tv_stop_speech;
            TextView tvStopSpeech = ViewBindings.findChildViewById(rootView, id);
            if (tvStopSpeech == null) {
                break missingId;
            }

            id = R.id.tv_unknown;
            TextView tvUnknown = ViewBindings.findChildViewById(rootView, id);
            if (tvUnknown == null) {
                break missingId;
            }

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

            // Reached only when all twenty-two lookups returned a view; the cast throws
            // ClassCastException if the root given to bind is not a ConstraintLayout.
            return new LayoutFollowSpeechBinding((ConstraintLayout) rootView, aniView,
                    animationLayout, beginSpeechContainer, beginSpeechTitle, bgOptionRoot,
                    iconStopRecord, imgBeginSpeech, imgFollowSpeechResult1,
                    imgFollowSpeechResult2, loadSpeech, loadSpeechContainer, resultImgLayout,
                    roundProgressBar, spSkip, stopSpeechContainer, tvLoadSpeech, tvNext, tvSkip,
                    tvStopSpeech, tvUnknown, wave1, wave2);
        }
        // getResourceName turns the numeric id into its full name, in the form package:type/entry,
        // so the message names the view rather than giving a number.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is a NullPointerException whose message ends with that name, and it
        // reports only the first id that failed in lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
