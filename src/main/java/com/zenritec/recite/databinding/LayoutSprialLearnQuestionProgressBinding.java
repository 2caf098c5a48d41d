/*
 * Binds the question-progress layout, exposing an icon ImageView, a title TextView and the root,
 * which also serves as the content layout. inflate passes the new tree to bind, which throws an
 * exception naming the first ID it cannot find.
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

import com.zenritec.recite.R;

public final class LayoutSprialLearnQuestionProgressBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final ImageView imgIcon;

@NonNull
public final ConstraintLayout contentLayout;

@NonNull
public final TextView tvTitle;

/**
 * bind passes the same object as rootView and contentLayout, so these two fields refer to one
 * view.
 */
private LayoutSprialLearnQuestionProgressBinding(@NonNull ConstraintLayout rootView,
        @NonNull ImageView imgIcon, @NonNull ConstraintLayout contentLayout,
        @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.contentLayout = contentLayout;
    this.tvTitle = tvTitle;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
    return rootView;
}

@NonNull
public static LayoutSprialLearnQuestionProgressBinding inflate(
        @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static LayoutSprialLearnQuestionProgressBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_sprial_learn__question_progress, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static LayoutSprialLearnQuestionProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
        id = R.id.img_icon;
        ImageView imgIcon = rootView.findViewById(id);
        if (imgIcon == null) {
            break missingId;
        }

        // The root view itself serves as the content layout
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;

        // contentLayout needs no lookup, so img_icon and tv_title are the only IDs that can be
        // reported missing.
        id = R.id.tv_title;
        TextView tvTitle = rootView.findViewById(id);
        if (tvTitle == null) {
            break missingId;
        }

        // The earlier cast of the root to contentLayout already checked its type. A root that is
        // not a ConstraintLayout fails with ClassCastException before tv_title is looked up.
        return new LayoutSprialLearnQuestionProgressBinding((ConstraintLayout) rootView, imgIcon,
                contentLayout, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
