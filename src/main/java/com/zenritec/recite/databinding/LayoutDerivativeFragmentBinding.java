/*
 * Binds the derivative fragment layout: a DerivativeRecyclerView, a StatusLayout, a
 * NestedScrollView and a FastToPositionView under a ConstraintLayout root. Callers either use
 * inflate, which creates the tree and binds it, or call bind on an existing view. bind resolves
 * the four children in declaration order and throws on the first it cannot find, so a constructed
 * binding never holds a null field.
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
import com.zenritec.recite.ui.learnnew.learn.fragment.view.DerivativeRecyclerView;
import com.zenritec.recite.ui.learnnew.learn.widget.FastToPositionView;
import com.zenritec.recite.widget.StatusLayout;

public final class LayoutDerivativeFragmentBinding implements ViewBinding {
    /**
     * The top of the inflated tree; getRoot returns it typed as a ConstraintLayout, so callers
     * need no cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final DerivativeRecyclerView derivativeRy;

    @NonNull
    public final StatusLayout statusLayout;

    @NonNull
    public final NestedScrollView statusScrollView;

    @NonNull
    public final FastToPositionView vFastToPosition;

    /**
     * Private, so instances come only from bind after every child has been checked.
     */
    private LayoutDerivativeFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull DerivativeRecyclerView derivativeRy, @NonNull StatusLayout statusLayout,
            @NonNull NestedScrollView statusScrollView,
            @NonNull FastToPositionView vFastToPosition) {
        this.rootView = rootView;
        this.derivativeRy = derivativeRy;
        this.statusLayout = statusLayout;
        this.statusScrollView = statusScrollView;
        this.vFastToPosition = vFastToPosition;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDerivativeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDerivativeFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached and then adding manually gives one path for both attach choices.
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.layout_derivative_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDerivativeFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labeled block is the only failure path. id still holds the ID of
        // the lookup that returned null, for example R.id.status_scroll_view if the first two
        // views were found.
        missingId: {
            id = R.id.derivative_ry;
            DerivativeRecyclerView derivativeRy = ViewBindings.findChildViewById(rootView, id);
            if (derivativeRy == null) {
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

            id = R.id.v_fast_to_position;
            FastToPositionView vFastToPosition = ViewBindings.findChildViewById(rootView, id);
            if (vFastToPosition == null) {
                break missingId;
            }

            // Throws ClassCastException here if the layout's top view is not a ConstraintLayout.
            return new LayoutDerivativeFragmentBinding((ConstraintLayout) rootView, derivativeRy,
                    statusLayout, statusScrollView, vFastToPosition);
        }
        // Reported as a NullPointerException that carries the view's resource name rather than its
        // raw int.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
