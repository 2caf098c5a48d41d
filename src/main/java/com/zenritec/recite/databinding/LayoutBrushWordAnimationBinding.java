/*
 * Binds the five views of a brush-word animation layout under a RelativeLayout root, among them a
 * Lottie animation view and the project's BrushWordResultNumView. The inflate overloads create the
 * root without attaching it, add it to a parent only on request, and hand it to bind. bind checks
 * each required id in a fixed order and throws a NullPointerException naming the first one it
 * cannot find. A binding is built only when all five views are present.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.brushword.widget.BrushWordResultNumView;

/**
 * A view binding class for the XML layout file "layout_brush_word_animation.xml".
 * <p>
 * It links views that have IDs specified in the XML file to properties with
 * similar names.
 */
public final class LayoutBrushWordAnimationBinding implements ViewBinding {
    /**
     * The root view, accessible via {@link #getRoot()}.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Found under R.id.anim_area and held as a LinearLayout, so the view with that id must be of
     * that class.
     */
    @NonNull
    public final LinearLayout animArea;

    /**
     * A view bound to the id img_add.
     */
    @NonNull
    public final ImageView imgAdd;

    @NonNull
    public final ImageView imgWord;

    /**
     * A view bound to the id lottie.
     */
    @NonNull
    public final LottieAnimationView lottie;

    @NonNull
    public final BrushWordResultNumView numberView;

    /**
     * Private; bind is the only caller and passes only non-null views, with the root already cast
     * to RelativeLayout.
     */
    private LayoutBrushWordAnimationBinding(@NonNull RelativeLayout rootView,
                                            @NonNull LinearLayout animArea, @NonNull ImageView imgAdd,
                                            @NonNull ImageView imgWord,
                                            @NonNull LottieAnimationView lottie,
                                            @NonNull BrushWordResultNumView numberView) {
        this.rootView = rootView;
        this.animArea = animArea;
        this.imgAdd = imgAdd;
        this.imgWord = imgWord;
        this.lottie = lottie;
        this.numberView = numberView;
    }

    /**
     * Typed as RelativeLayout to match the cast done in bind.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBrushWordAnimationBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument overload with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBrushWordAnimationBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here even when a parent is given; the parent only supplies layout
        // params, and attaching happens below.
        View root = inflater.inflate(R.layout.layout_brush_word_animation, parent, false);
        // parent must not be null when attachToParent is true, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBrushWordAnimationBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress so the exception after the labeled block can name the
        // missing view.
        int id;
        missingId: {
            id = R.id.anim_area;
            LinearLayout animArea = ViewBindings.findChildViewById(rootView, id);
            if (animArea == null) {
                break missingId;
            }

            id = R.id.img_add;
            ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
            if (imgAdd == null) {
                break missingId;
            }

            id = R.id.img_word;
            ImageView imgWord = ViewBindings.findChildViewById(rootView, id);
            if (imgWord == null) {
                break missingId;
            }

            id = R.id.lottie;
            // findChildViewById returns its generic type unchecked, so a view of an unrelated
            // class under R.id.lottie would fail with a ClassCastException at this assignment
            // rather than returning null.
            LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
            if (lottie == null) {
                break missingId;
            }

            id = R.id.number_view;
            BrushWordResultNumView numberView = ViewBindings.findChildViewById(rootView, id);
            if (numberView == null) {
                break missingId;
            }

            // All five lookups succeeded; the root itself is not looked up but must be a
            // RelativeLayout for this cast to pass.
            return new LayoutBrushWordAnimationBinding((RelativeLayout) rootView, animArea, imgAdd, imgWord, lottie, numberView);
        }
        // Converts the numeric id left in id into its resource name for the message, e.g. a name
        // ending in "id/number_view" when that view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
