/*
 * Binds the fragment_word_group layout, whose root is itself a RecyclerView, so bind performs no
 * child lookup and both fields point at the same object.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenritec.recite.R;

public final class FragmentWordGroupBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentWordGroupBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWordGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWordGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_word_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWordGroupBinding bind(@NonNull View rootView) {
        // Checked by hand because, with no id lookups, nothing else would reject a null root;
        // casting null succeeds silently.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast requires the inflated root to be a RecyclerView; any other root type fails with
        // ClassCastException.
        RecyclerView recyclerView = (RecyclerView) rootView;

        // rootView and recyclerView receive the same instance, so getRoot() and recyclerView are
        // interchangeable.
        return new FragmentWordGroupBinding((RecyclerView) rootView, recyclerView);
    }
}
