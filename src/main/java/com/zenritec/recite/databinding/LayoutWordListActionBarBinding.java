package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

import java.util.Objects;

/**
 * A view binding class for the layout {@code layout_word_list_action_bar.xml}.
 *
 */
@SuppressWarnings("unused")
public final class LayoutWordListActionBarBinding implements ViewBinding {
    /**
     * This is the parent passed to inflate(), not an inflated root element. It may hold other
     * children besides this layout's views.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView tvFilter;

    @NonNull
    public final TextView tvLeft;

    @NonNull
    public final TextView tvSort;

    private LayoutWordListActionBarBinding(
            @NonNull View rootView,
            @NonNull View divider,
            @NonNull TextView tvFilter,
            @NonNull TextView tvLeft,
            @NonNull TextView tvSort
    ) {
        this.rootView = rootView;
        this.divider = divider;
        this.tvFilter = tvFilter;
        this.tvLeft = tvLeft;
        this.tvSort = tvSort;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of LayoutWordListActionBarBinding into the
     * {@code parent}, which becomes the binding's root.
     *
     * @param inflater inflater
     * @param parent parent, must not be {@code null}
     * @return LayoutWordListActionBarBinding.
     */
    @NonNull
    public static LayoutWordListActionBarBinding inflate(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent
    ) {
        // Checked up front because the layout is inflated directly into parent, and parent then
        // becomes the binding's root.
        Objects.requireNonNull(parent, "parent");
        // With a non-null root, the two-argument inflate attaches the inflated content to parent.
        inflater.inflate(R.layout.layout_word_list_action_bar, parent);
        // Lookups run over everything under parent. If this layout is inflated into the same
        // parent twice, the ids are duplicated and each lookup returns whichever match it reaches
        // first.
        return bind(parent);
    }

    /**
     * Binds a new instance of LayoutWordListActionBarBinding using the provided {@code view}.
     *
     * @param view view.
     * @return LayoutWordListActionBarBinding.
     * @throws NullPointerException will be thrown if {@code view} is {@code null}
     */
    @NonNull
    public static LayoutWordListActionBarBinding bind(@NonNull View view) {
        // id always holds the id of the lookup tried last, so the error path names the view that
        // was not found.
        int id;
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(view, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.tv_filter;
            TextView tvFilter = ViewBindings.findChildViewById(view, id);
            if (tvFilter == null) {
                break missingId;
            }

            id = R.id.tv_left;
            TextView tvLeft = ViewBindings.findChildViewById(view, id);
            if (tvLeft == null) {
                break missingId;
            }

            id = R.id.tv_sort;
            TextView tvSort = ViewBindings.findChildViewById(view, id);
            if (tvSort == null) {
                break missingId;
            }

            // The root is kept as a plain View, with no cast, so any view holding these children
            // can be bound.
            return new LayoutWordListActionBarBinding(view, divider, tvFilter, tvLeft, tvSort);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
