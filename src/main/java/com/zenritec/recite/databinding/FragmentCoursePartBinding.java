/*
 * Binds fragment_course_part, a ConstraintLayout root that holds a single RecyclerView with id
 * rv_syllabus. inflate creates the layout and passes the root to bind, which looks up that one
 * child, throws naming its id if it is absent, and otherwise returns an object holding both views.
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

public final class FragmentCoursePartBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvSyllabus;

    /**
     * Private, so instances come only from bind after the RecyclerView was found.
     */
    private FragmentCoursePartBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvSyllabus) {
        this.rootView = rootView;
        this.rvSyllabus = rvSyllabus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCoursePartBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCoursePartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gives the root layout parameters for parent without attaching
        // it yet.
        View root = inflater.inflate(R.layout.fragment_course_part, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCoursePartBinding bind(@NonNull View rootView) {
        // A missing view breaks out to the error below, reporting its id.
        int id;
        missingId: {
            // The only lookup, so a failure here always reports rv_syllabus.
            id = R.id.rv_syllabus;
            RecyclerView rvSyllabus = ViewBindings.findChildViewById(rootView, id);
            if (rvSyllabus == null) {
                break missingId;
            }

            // The root is cast only after the lookup succeeds; a root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new FragmentCoursePartBinding((ConstraintLayout) rootView, rvSyllabus);
        }
        // getResourceName turns the id into its full resource name, of the form package:id/entry,
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
