/*
 * Binds the root and three child views of layout_follow_speech_result_ani, an ImageView, a
 * LottieAnimationView and a TextView, to typed fields. inflate passes the built root to bind,
 * which looks up img_jigsaw, lottie and tv in that order and returns a binding only when all three
 * exist; otherwise it throws and names the first id that was not found.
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

/**
 * 跟随朗读结果动画
 */
public final class LayoutFollowSpeechResultAniBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgJigsaw;

    /**
     * A view from the Lottie library, found under R.id.lottie; it is required, like the other two
     * fields.
     */
    @NonNull
    public final LottieAnimationView lottie;

    @NonNull
    public final TextView tv;

    private LayoutFollowSpeechResultAniBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgJigsaw, @NonNull LottieAnimationView lottie,
            @NonNull TextView tv) {
        this.rootView = rootView;
        this.imgJigsaw = imgJigsaw;
        this.lottie = lottie;
        this.tv = tv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFollowSpeechResultAniBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFollowSpeechResultAniBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout parameters here; it is added to parent only
        // when attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.layout_follow_speech_result_ani, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFollowSpeechResultAniBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the lookup in progress; if lottie is absent, img_jigsaw is found, id
        // stays R.id.lottie, and tv is never looked up.
        missingId: {
            id = R.id.img_jigsaw;
            ImageView imgJigsaw = ViewBindings.findChildViewById(rootView, id);
            if (imgJigsaw == null) {
                break missingId;
            }

            id = R.id.lottie;
            LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
            if (lottie == null) {
                break missingId;
            }

            id = R.id.tv;
            TextView tv = ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            // The root given to bind must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            return new LayoutFollowSpeechResultAniBinding((ConstraintLayout) rootView, imgJigsaw,
                    lottie, tv);
        }
        // The failed numeric id is turned into its resource name for the NullPointerException
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
