/*
 * Wraps the fragment_consolidation layout, whose root FrameLayout is the only view it exposes.
 * bind needs no id lookups: it checks the root for null and uses that same view as both rootView
 * and questionContentContainer.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenritec.recite.R;

public final class FragmentConsolidationBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout questionContentContainer;

    private FragmentConsolidationBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout questionContentContainer) {
        this.rootView = rootView;
        this.questionContentContainer = questionContentContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentConsolidationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentConsolidationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gives the root layout parameters for parent without attaching
        // it yet.
        View root = inflater.inflate(R.layout.fragment_consolidation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConsolidationBinding bind(@NonNull View rootView) {
        // With no lookup that could fail, this explicit check is the only way bind reports a
        // missing view; the message names the parameter rather than a resource id.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The container is the root itself, so anything added to questionContentContainer becomes
        // a direct child of getRoot(). A root that is not a FrameLayout throws ClassCastException
        // here.
        FrameLayout questionContentContainer = (FrameLayout) rootView;

        return new FragmentConsolidationBinding((FrameLayout) rootView, questionContentContainer);
    }
}
