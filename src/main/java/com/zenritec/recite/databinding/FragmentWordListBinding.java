/*
 * Binds the fragment_word_list layout to a RelativeLayout root and six typed children: an
 * EmptyLayout, an IndexBarView, a RecyclerView, a RelativeLayout, a WordOperateLayout and a
 * WordToolsLayout. Both inflate overloads end in bind, which finds the children by id in a fixed
 * order. It throws, naming the first one absent, so only a full set reaches the private
 * constructor.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.EmptyLayout;
import com.zenritec.recite.widget.WordOperateLayout;
import com.zenritec.recite.widget.WordToolsLayout;
import com.zenritec.recite.widget.indexbar.IndexBarView;

public final class FragmentWordListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EmptyLayout empty;

    @NonNull
    public final IndexBarView indexBar;

    @NonNull
    public final RecyclerView recycler;

    /**
     * Looked up by id under the root in bind; getRoot, not this field, returns the layout root.
     */
    @NonNull
    public final RelativeLayout rlContainer;

    @NonNull
    public final WordOperateLayout rlOperate;

    @NonNull
    public final WordToolsLayout wordToolsLayout;

    /**
     * Parameter order must match the call in bind; rootView and rlContainer are both
     * RelativeLayouts, so swapping them still compiles.
     */
    private FragmentWordListBinding(@NonNull RelativeLayout rootView, @NonNull EmptyLayout empty,
            @NonNull IndexBarView indexBar, @NonNull RecyclerView recycler,
            @NonNull RelativeLayout rlContainer, @NonNull WordOperateLayout rlOperate,
            @NonNull WordToolsLayout wordToolsLayout) {
        this.rootView = rootView;
        this.empty = empty;
        this.indexBar = indexBar;
        this.recycler = recycler;
        this.rlContainer = rlContainer;
        this.rlOperate = rlOperate;
        this.wordToolsLayout = wordToolsLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWordListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWordListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so inflate returns this layout's root; attachToParent true
        // requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_word_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWordListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookups run as empty, index_bar, recycler, rl_container, rl_operate, word_tools_layout;
        // if recycler and rl_operate were both missing, id would end as R.id.recycler and only
        // that name is reported.
        missingId: {
            id = R.id.empty;
            EmptyLayout empty = ViewBindings.findChildViewById(rootView, id);
            if (empty == null) {
                break missingId;
            }

            // The same shared id constant is looked up in FragmentWordCardListBinding as an
            // IndexBarRecyclerView; here the layout must supply an IndexBarView.
            id = R.id.index_bar;
            IndexBarView indexBar = ViewBindings.findChildViewById(rootView, id);
            if (indexBar == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.rl_container;
            RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlContainer == null) {
                break missingId;
            }

            id = R.id.rl_operate;
            WordOperateLayout rlOperate = ViewBindings.findChildViewById(rootView, id);
            if (rlOperate == null) {
                break missingId;
            }

            id = R.id.word_tools_layout;
            WordToolsLayout wordToolsLayout = ViewBindings.findChildViewById(rootView, id);
            if (wordToolsLayout == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed; the cast needs the layout root to be a
            // RelativeLayout.
            return new FragmentWordListBinding((RelativeLayout) rootView, empty, indexBar, recycler,
                    rlContainer, rlOperate, wordToolsLayout);
        }
        // Resolves the failing integer id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
