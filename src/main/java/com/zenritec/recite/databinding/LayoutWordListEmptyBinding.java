package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

/**
 * A view binding class for the layout {@code layout_word_list_empty.xml}.
 *
 */
@SuppressWarnings("unused")
public final class LayoutWordListEmptyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView create;

    private LayoutWordListEmptyBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView create
    ) {
        // Root element of the layout. bind() casts the given view to LinearLayout, so any other
        // root class throws ClassCastException.
        this.rootView = rootView;
        this.create = create;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of LayoutWordListEmptyBinding
     *
     * @param inflater inflater
     * @return LayoutWordListEmptyBinding.
     */
    @NonNull
    public static LayoutWordListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of LayoutWordListEmptyBinding, optionally attached to the
     * {@code parent}.
     *
     * @param inflater inflater
     * @param parent parent, required when {@code attachToParent} is true
     * @param attachToParent whether inflated hierarchy should be attached to
     *     {@code parent}
     * @return LayoutWordListEmptyBinding.
     */
    @NonNull
    public static LayoutWordListEmptyBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent supplies layout params only. A null parent drops the root's layout_*
        // attributes.
        View view = inflater.inflate(R.layout.layout_word_list_empty, parent, false);
        // A null parent with attachToParent true throws NullPointerException here.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds a new instance of LayoutWordListEmptyBinding using the provided {@code view}.
     *
     * @param view view.
     * @return LayoutWordListEmptyBinding.
     * @throws NullPointerException will be thrown if {@code view} is {@code null}
     */
    @NonNull
    public static LayoutWordListEmptyBinding bind(@NonNull View view) {
        // Set before the lookup so that a missing view is reported by its id.
        int id;
        missingId: {
            id = R.id.create;
            TextView create = ViewBindings.findChildViewById(view, id);
            if (create == null) {
                break missingId;
            }

            // The cast runs only after create is found. A non-LinearLayout root therefore fails
            // here with ClassCastException, not the missing-view error.
            return new LayoutWordListEmptyBinding((LinearLayout) view, create);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
