/*
 * Binds the layout_fragment_phrase view tree, whose only required child is a
 * SimplePhraseRecyclerView with id recycler_view. The inflate overloads inflate the layout and
 * call bind. bind either returns a binding holding the root and that list or throws a
 * NullPointerException naming the missing id.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.learn.fragment.view.SimplePhraseRecyclerView;

public final class LayoutFragmentPhraseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SimplePhraseRecyclerView recyclerView;

    private LayoutFragmentPhraseBinding(@NonNull ConstraintLayout rootView,
            @NonNull SimplePhraseRecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentPhraseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentPhraseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; parent only supplies layout params, and addView below attaches the
        // root when asked.
        View root = inflater.inflate(R.layout.layout_fragment_phrase, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentPhraseBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The only lookup, so recycler_view is the only id the error below can ever name.
            id = R.id.recycler_view;
            SimplePhraseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a root of another type fails here with a
            // ClassCastException.
            return new LayoutFragmentPhraseBinding((ConstraintLayout) rootView, recyclerView);
        }
        // Reached only when the list is missing; the id becomes its package:type/entry name in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
