/*
 * Binds the ConstraintLayout root of layout_follow_speech_result_view and its two children, a
 * FollowSpeechAnimView from the app's teaching widgets and a LottieAnimationView. bind looks up
 * follow_speech_view, then lottie_study_result, and returns a binding only when both are found.
 * inflate builds the layout and hands its root to bind, and a missing view makes bind throw with
 * that view's resource name.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.teaching.widget.FollowSpeechAnimView;

public final class LayoutFollowSpeechResultViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * An app-specific view type found under R.id.follow_speech_view; if a view of another class
     * has that id, bind throws ClassCastException.
     */
    @NonNull
    public final FollowSpeechAnimView followSpeechView;

    @NonNull
    public final LottieAnimationView lottieStudyResult;

    private LayoutFollowSpeechResultViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull FollowSpeechAnimView followSpeechView,
            @NonNull LottieAnimationView lottieStudyResult) {
        this.rootView = rootView;
        this.followSpeechView = followSpeechView;
        this.lottieStudyResult = lottieStudyResult;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFollowSpeechResultViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFollowSpeechResultViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_follow_speech_result_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so a failed lookup leaves the root already
        // attached to parent.
        return bind(root);
    }

    @NonNull
    public static LayoutFollowSpeechResultViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If follow_speech_view is absent, the break leaves id at that value, and
            // lottie_study_result is never looked up.
            id = R.id.follow_speech_view;
            FollowSpeechAnimView followSpeechView = ViewBindings.findChildViewById(rootView, id);
            if (followSpeechView == null) {
                break missingId;
            }

            id = R.id.lottie_study_result;
            LottieAnimationView lottieStudyResult = ViewBindings.findChildViewById(rootView, id);
            if (lottieStudyResult == null) {
                break missingId;
            }

            return new LayoutFollowSpeechResultViewBinding((ConstraintLayout) rootView,
                    followSpeechView, lottieStudyResult);
        }
        // Reached only through a break; getResourceName gives the full package:type/entry name
        // used in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
