/*
 * Binds the layout_fragment_selected_example view tree, whose root is a RelativeLayout, to six
 * typed children: an ad layout, an example RecyclerView, a FixedSpringView, two NestedScrollViews
 * and a StatusLayout. The inflate overloads inflate the layout without attaching it, optionally
 * add it to a parent, and pass the root to bind. bind looks the children up by id in a fixed order
 * and builds the binding only when all six are found. The first absent child is reported in a
 * NullPointerException.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learn.widge.MeaningCardEquityAdLayout;
import com.zenritec.recite.widget.FixedSpringView;
import com.zenritec.recite.widget.StatusLayout;

public final class LayoutFragmentSelectedExampleBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout, unlike the ConstraintLayout roots of the other bindings, because
     * bind casts the root to that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MeaningCardEquityAdLayout exampleAdLayout;

    @NonNull
    public final RecyclerView exampleRecycler;

    @NonNull
    public final FixedSpringView refreshLayout;

    /**
     * scrollView and statusScrollView are both NestedScrollView, found under different ids, so
     * they can only be told apart by field name.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final StatusLayout statusLayout;

    @NonNull
    public final NestedScrollView statusScrollView;

    private LayoutFragmentSelectedExampleBinding(@NonNull RelativeLayout rootView,
            @NonNull MeaningCardEquityAdLayout exampleAdLayout,
            @NonNull RecyclerView exampleRecycler, @NonNull FixedSpringView refreshLayout,
            @NonNull NestedScrollView scrollView, @NonNull StatusLayout statusLayout,
            @NonNull NestedScrollView statusScrollView) {
        this.rootView = rootView;
        this.exampleAdLayout = exampleAdLayout;
        this.exampleRecycler = exampleRecycler;
        this.refreshLayout = refreshLayout;
        this.scrollView = scrollView;
        this.statusLayout = statusLayout;
        this.statusScrollView = statusScrollView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentSelectedExampleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentSelectedExampleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false, so the returned view is the layout's own root; parent,
        // if given, only supplies layout params.
        View root = inflater.inflate(R.layout.layout_fragment_selected_example, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentSelectedExampleBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each of the six searches, so a break leaves it naming the missing view.
        missingId: {
            id = R.id.example_ad_layout;
            MeaningCardEquityAdLayout exampleAdLayout = ViewBindings.findChildViewById(rootView, id);
            if (exampleAdLayout == null) {
                break missingId;
            }

            id = R.id.example_recycler;
            RecyclerView exampleRecycler = ViewBindings.findChildViewById(rootView, id);
            if (exampleRecycler == null) {
                break missingId;
            }

            // Looked up as FixedSpringView; a view of another type under refresh_layout fails the
            // assignment with a ClassCastException.
            id = R.id.refresh_layout;
            FixedSpringView refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.status_layout;
            StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
            if (statusLayout == null) {
                break missingId;
            }

            id = R.id.status_scroll_view;
            NestedScrollView statusScrollView = ViewBindings.findChildViewById(rootView, id);
            if (statusScrollView == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order; the two NestedScrollViews sit at
            // different positions and must not be swapped, since that would still compile.
            return new LayoutFragmentSelectedExampleBinding((RelativeLayout) rootView, exampleAdLayout,
                    exampleRecycler, refreshLayout, scrollView, statusLayout, statusScrollView);
        }
        // getResourceName turns the failing id into its package:type/entry name, so the exception
        // names a view such as one ending in :id/status_scroll_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
