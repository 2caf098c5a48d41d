/*
 * Exposes the FrameLayout flFragmentLayout of the activity_person_center layout through a typed
 * holder. inflate builds the tree and bind looks up the FrameLayout from the root, throwing when
 * it is absent, so fields are never null once constructed.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

/**
 * activity_person_center布局的ViewBinding
 */
public final class ActivityPersonCenterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flFragmentLayout;

    private ActivityPersonCenterBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flFragmentLayout) {
        this.rootView = rootView;
        this.flFragmentLayout = flFragmentLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPersonCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPersonCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false gives the root proper layout params while still
        // returning the root rather than parent. Attaching happens only when requested.
        View root = inflater.inflate(R.layout.activity_person_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPersonCenterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This is the only required child. If the layout lacks fl_fragment_layout, the lookup
            // returns null and control jumps to the throw below.
            id = R.id.fl_fragment_layout;
            FrameLayout flFragmentLayout = ViewBindings.findChildViewById(rootView, id);
            if (flFragmentLayout == null) {
                break missingId;
            }

            return new ActivityPersonCenterBinding((ConstraintLayout) rootView, flFragmentLayout);
        }
        // getResourceName turns the int id into its resource name, so the exception shows a
        // readable identifier instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
