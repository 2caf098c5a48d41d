/*
 * Binds the video-learn scroll-toast layout: a ConstraintLayout root holding one TextView,
 * tvContent. inflate passes the new tree to bind, which throws naming tv_content if that view is
 * absent.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenritec.recite.R;

public final class LayoutVideoLearnScrollToastBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final TextView tvContent;

private LayoutVideoLearnScrollToastBinding(@NonNull ConstraintLayout rootView,
        @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
    return rootView;
}

@NonNull
public static LayoutVideoLearnScrollToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static LayoutVideoLearnScrollToastBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout root is returned; a given parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.layout_video_learn_scroll_toast, parent, false);
    // A true attachToParent requires a non-null parent here.
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static LayoutVideoLearnScrollToastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
        id = R.id.tv_content;
        TextView tvContent = rootView.findViewById(id);
        if (tvContent == null) {
            break missingId;
        }

        // tv_content is the only ID that can be reported missing. A root that is not a
        // ConstraintLayout fails at this cast instead.
        return new LayoutVideoLearnScrollToastBinding((ConstraintLayout) rootView, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
