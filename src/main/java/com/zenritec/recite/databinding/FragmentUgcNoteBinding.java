/*
 * Binds the fragment_ugc_note layout to five typed child-view fields under a ConstraintLayout
 * root, following the same path as the inspiration binding. inflate builds the tree, bind resolves
 * every required child in order, and the private constructor stores them. An instance exists only
 * when all lookups succeed; otherwise bind throws, naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.FixedSpringView;
import com.zenritec.recite.widget.StatusLayout;

public final class FragmentUgcNoteBinding implements ViewBinding
{
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llNoteTop;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final FixedSpringView springView;

    /**
     * Typed as StatusLayout rather than the StatusLayout2 used by the inspiration layout, so the
     * status_layout element in this layout must be a StatusLayout or subclass.
     */
    @NonNull
    public final StatusLayout statusLayout;

    @NonNull
    public final TextView tvNoteCount;

    private FragmentUgcNoteBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llNoteTop,
                                   @NonNull RecyclerView recyclerView, @NonNull FixedSpringView springView,
                                   @NonNull StatusLayout statusLayout, @NonNull TextView tvNoteCount)
    {
        this.rootView = rootView;
        this.llNoteTop = llNoteTop;
        this.recyclerView = recyclerView;
        this.springView = springView;
        this.statusLayout = statusLayout;
        this.tvNoteCount = tvNoteCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot()
    {
        return rootView;
    }

    @NonNull
    public static FragmentUgcNoteBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUgcNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent)
    {
        // parent supplies layout params even when the root is not attached; the addView below
        // attaches it only when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_ugc_note, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUgcNoteBinding bind(@NonNull View rootView)
    {
        int id;
        missingId:
        {
            id = R.id.ll_note_top;
            LinearLayout llNoteTop = ViewBindings.findChildViewById(rootView, id);
            if (llNoteTop == null)
            {
                break missingId;
            }

            id = R.id.recycler_view;
            // Declared as plain RecyclerView, so any RecyclerView subclass in the layout binds
            // without a cast error.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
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
            StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
            if (statusLayout == null)
            {
                break missingId;
            }

            id = R.id.tv_note_count;
            TextView tvNoteCount = ViewBindings.findChildViewById(rootView, id);
            if (tvNoteCount == null)
            {
                break missingId;
            }

            // The cast requires the layout's root element to be a ConstraintLayout. A different
            // root type fails here with ClassCastException even though every child was found.
            return new FragmentUgcNoteBinding((ConstraintLayout) rootView, llNoteTop, recyclerView,
                    springView, statusLayout, tvNoteCount);
        }
        // Only reached through a break, so id is the first view that came back null; for example,
        // tv_note_count when the four earlier lookups all succeed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
