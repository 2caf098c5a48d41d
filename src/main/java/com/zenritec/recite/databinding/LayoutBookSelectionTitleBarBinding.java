/*
 * Binds the five views of a title-bar layout whose root must be a ConstraintLayout. Both inflate
 * overloads create a root without attaching it, optionally add it to a parent, and pass it to
 * bind. bind looks up each required id in order and throws a NullPointerException naming the first
 * one that is missing. Only a fully found set reaches the private constructor, so every public
 * field is non-null for the binding's life.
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

import com.zenritec.recite.R;

/**
 * A view binding class for the XML layout file "layout_book_selection_title_bar.xml".
 * <p>
 * It links views that have IDs specified in the XML file to properties with
 * similar names.
 */
public final class LayoutBookSelectionTitleBarBinding implements ViewBinding {
    /**
     * The root view, accessible via {@link #getRoot()}.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found under R.id.img_left_first; img_left_second is a separate required view.
     */
    @NonNull
    public final ImageView imgLeftFirst;

    @NonNull
    public final ImageView imgLeftSecond;

    @NonNull
    public final TextView tvCenter;

    /**
     * A view bound to the id tv_left.
     */
    @NonNull
    public final TextView tvLeft;

    @NonNull
    public final TextView tvRight;

    /**
     * Called only from bind, with values already checked against null and the root already cast.
     */
    private LayoutBookSelectionTitleBarBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull ImageView imgLeftFirst,
                                               @NonNull ImageView imgLeftSecond,
                                               @NonNull TextView tvCenter, @NonNull TextView tvLeft,
                                               @NonNull TextView tvRight) {
        this.rootView = rootView;
        this.imgLeftFirst = imgLeftFirst;
        this.imgLeftSecond = imgLeftSecond;
        this.tvCenter = tvCenter;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
    }

    /**
     * Returns the ConstraintLayout type rather than View, so callers can use it as a
     * ConstraintLayout without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root gets no layout params from a parent and is not attached
     * anywhere.
     */
    @NonNull
    public static LayoutBookSelectionTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBookSelectionTitleBarBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while forcing attach to false lets the inflater build the root's layout
        // params from parent without adding the root yet.
        View root = inflater.inflate(R.layout.layout_book_selection_title_bar, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBookSelectionTitleBarBinding bind(@NonNull View rootView) {
        // id records the id currently being looked up, so the message after the block names the
        // view that was not found.
        int id;
        missingId: {
            id = R.id.img_left_first;
            ImageView imgLeftFirst = ViewBindings.findChildViewById(rootView, id);
            if (imgLeftFirst == null) {
                break missingId;
            }

            id = R.id.img_left_second;
            ImageView imgLeftSecond = ViewBindings.findChildViewById(rootView, id);
            if (imgLeftSecond == null) {
                break missingId;
            }

            id = R.id.tv_center;
            TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
            if (tvCenter == null) {
                break missingId;
            }

            id = R.id.tv_left;
            TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvLeft == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            // The cast requires the view given to bind to be a ConstraintLayout; any other type
            // fails with a ClassCastException here, and only after all five children were found.
            return new LayoutBookSelectionTitleBarBinding((ConstraintLayout) rootView, imgLeftFirst, imgLeftSecond, tvCenter, tvLeft, tvRight);
        }
        // For example, if tv_right is absent, the four earlier lookups succeed, id still holds
        // R.id.tv_right, and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
