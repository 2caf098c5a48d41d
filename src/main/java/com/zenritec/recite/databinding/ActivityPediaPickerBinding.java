/*
 * Gives typed access to the RecyclerView and TitleBar of the activity_pedia_picker layout. inflate
 * builds the layout and bind resolves both views from the root in order, so the first one missing
 * decides the exception. A successful bind yields an instance whose fields are never null, and
 * getRoot() returns the ConstraintLayout root.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.TitleBar;

/**
 * activity_pedia_picker布局的ViewBinding
 */
public final class ActivityPediaPickerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TitleBar titleBar;

    private ActivityPediaPickerBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPediaPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPediaPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout root itself. parent only supplies
        // layout params, and it is attached explicitly when requested.
        View root = inflater.inflate(R.layout.activity_pedia_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPediaPickerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // id is overwritten before each lookup, so if titleBar is missing the error names
            // title_bar even though recycler_view was found.
            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // The cast assumes the root of the layout is a ConstraintLayout; any other root type
            // fails here with ClassCastException.
            return new ActivityPediaPickerBinding((ConstraintLayout) rootView, recyclerView,
                    titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
