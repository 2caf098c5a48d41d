/*
 * Binds the layout_fragment_collins view tree, exposing a CollinsRecyclerView, a StatusLayout and
 * a NestedScrollView, and exposing the root a second time as simpleCollinsRootContainer. The
 * inflate overloads inflate the layout and pass the root to bind. bind finds the three children by
 * id and reuses the root as the container. Any missing child stops binding with a
 * NullPointerException naming its id.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.learn.fragment.view.CollinsRecyclerView;
import com.zenritec.recite.widget.StatusLayout;

public final class LayoutFragmentCollinsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CollinsRecyclerView recyclerView;

    /**
     * Always the same object as rootView, because bind passes the root for both, so this field and
     * getRoot are interchangeable.
     */
    @NonNull
    public final ConstraintLayout simpleCollinsRootContainer;

    @NonNull
    public final StatusLayout statusLayout;

    @NonNull
    public final NestedScrollView statusLayoutRoot;

    private LayoutFragmentCollinsBinding(@NonNull ConstraintLayout rootView,
            @NonNull CollinsRecyclerView recyclerView,
            @NonNull ConstraintLayout simpleCollinsRootContainer, @NonNull StatusLayout statusLayout,
            @NonNull NestedScrollView statusLayoutRoot) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.simpleCollinsRootContainer = simpleCollinsRootContainer;
        this.statusLayout = statusLayout;
        this.statusLayoutRoot = statusLayoutRoot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentCollinsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentCollinsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach; parent only lends layout params, and attaching is
        // done by addView below when requested.
        View root = inflater.inflate(R.layout.layout_fragment_collins, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentCollinsBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search, so a break leaves it naming the missing view for the error
        // below.
        missingId: {
            id = R.id.recycler_view;
            CollinsRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root view itself is the simple Collins root container
            ConstraintLayout simpleCollinsRootContainer = (ConstraintLayout) rootView;

            // The container needs no lookup, so a failure can only name recycler_view,
            // status_layout or status_layout_root, whichever is absent first in that order.
            id = R.id.status_layout;
            StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
            if (statusLayout == null) {
                break missingId;
            }

            id = R.id.status_layout_root;
            NestedScrollView statusLayoutRoot = ViewBindings.findChildViewById(rootView, id);
            if (statusLayoutRoot == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout and passed twice, once as the root and once as
            // the container.
            return new LayoutFragmentCollinsBinding((ConstraintLayout) rootView, recyclerView,
                    simpleCollinsRootContainer, statusLayout, statusLayoutRoot);
        }
        // getResourceName turns the failing id into its package:type/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
