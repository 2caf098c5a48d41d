/*
 * Wraps the inflated fragment_ugc_inspiration layout so callers reach its six required child views
 * through typed final fields. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up each child by id in a fixed order and hands them all to the private constructor. An
 * instance therefore exists only when every field is non-null; otherwise bind throws, so no caller
 * ever holds a partly filled binding.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learn.wordmnemonic.widget.InspirationRecyclerView;
import com.zenritec.recite.widget.FixedSpringView;
import com.zenritec.recite.widget.StatusLayout2;

public final class FragmentUgcInspirationBinding implements ViewBinding
{
    /**
     * Private and typed as ConstraintLayout because bind casts the root to that class; callers
     * reach it only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llInspirationTop;

    @NonNull
    public final InspirationRecyclerView recyclerView;

    @NonNull
    public final FixedSpringView springView;

    @NonNull
    public final StatusLayout2 statusLayout;

    @NonNull
    public final TextView tvInspirationCount;

    @NonNull
    public final TextView tvOrder;

    private FragmentUgcInspirationBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull LinearLayout llInspirationTop, @NonNull InspirationRecyclerView recyclerView,
                                          @NonNull FixedSpringView springView, @NonNull StatusLayout2 statusLayout,
                                          @NonNull TextView tvInspirationCount, @NonNull TextView tvOrder)
    {
        this.rootView = rootView;
        this.llInspirationTop = llInspirationTop;
        this.recyclerView = recyclerView;
        this.springView = springView;
        this.statusLayout = statusLayout;
        this.tvInspirationCount = tvInspirationCount;
        this.tvOrder = tvOrder;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot()
    {
        return rootView;
    }

    @NonNull
    public static FragmentUgcInspirationBinding inflate(@NonNull LayoutInflater inflater)
    {
        // With no parent, the root gets no layout params from a container and stays detached until
        // the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUgcInspirationBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent)
    {
        // attachToParent is fixed at false here, yet parent is still passed so the root's layout
        // params are built for that parent's type. Attaching is left to the explicit addView
        // below, which keeps the returned view the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_ugc_inspiration, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUgcInspirationBinding bind(@NonNull View rootView)
    {
        int id;
        // The labelled block lets any failed lookup jump straight to the error path, with id still
        // holding the id that failed; reaching the return inside means all six views were found.
        missingId:
        {
            id = R.id.ll_inspiration_top;
            LinearLayout llInspirationTop = ViewBindings.findChildViewById(rootView, id);
            if (llInspirationTop == null)
            {
                break missingId;
            }

            // The lookup is scoped to this rootView, so the same recycler_view id used by other
            // layouts does not clash. Assigning to InspirationRecyclerView throws
            // ClassCastException if the layout declares another class.
            id = R.id.recycler_view;
            InspirationRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null)
            {
                break missingId;
            }

            id = R.id.spring_view;
            FixedSpringView springView = ViewBindings.findChildViewById(rootView, id);
            if (springView == null)
            {
                break missingId;
            }

            id = R.id.status_layout;
            StatusLayout2 statusLayout = ViewBindings.findChildViewById(rootView, id);
            if (statusLayout == null)
            {
                break missingId;
            }

            id = R.id.tv_inspiration_count;
            TextView tvInspirationCount = ViewBindings.findChildViewById(rootView, id);
            if (tvInspirationCount == null)
            {
                break missingId;
            }

            id = R.id.tv_order;
            TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
            if (tvOrder == null)
            {
                break missingId;
            }

            return new FragmentUgcInspirationBinding((ConstraintLayout) rootView, llInspirationTop,
                    recyclerView, springView, statusLayout, tvInspirationCount, tvOrder);
        }
        // Lookups stop at the first gap, so if both recycler_view and tv_order are absent the
        // message names recycler_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
