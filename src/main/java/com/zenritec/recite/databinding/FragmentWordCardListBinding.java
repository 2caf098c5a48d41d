/*
 * Binds the fragment_word_card_list layout to sixteen typed public fields plus a private
 * ConstraintLayout root. Two of those fields, emptyView and layoutError, are nested bindings
 * rather than views. They are built by passing the found view to ViewStatusEmptyBinding.bind and
 * ViewStatusErrorBinding.bind. Both inflate overloads finish in bind, which searches the ids in
 * field order, stops at the first absent one and throws with its name. Only a complete set reaches
 * the private constructor.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.ListActionBar;
import com.zenritec.recite.widget.indexbar.IndexBarRecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.zenritec.recite.widget.viewpager2.widget.ViewPager2Container;
import com.zenritec.recite.widget.viewpager2.widget.ViewPager2Container1;

public final class FragmentWordCardListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ViewPager2 bottomVpLayout;

    /**
     * Looked up by its own id in bind, independently of bottomVpLayout, so the two must both exist
     * in the layout.
     */
    @NonNull
    public final ViewPager2Container1 bottomVpLayoutContainer;

    /**
     * Holds a binding over the view with id empty_view, not the view itself; code reaches that
     * view through the nested binding.
     */
    @NonNull
    public final ViewStatusEmptyBinding emptyView;

    @NonNull
    public final RecyclerView gridRv;

    @NonNull
    public final FrameLayout gridRvContainer;

    @NonNull
    public final IndexBarRecyclerView indexBar;

    /**
     * Same pattern as emptyView: a binding built from the view with id layout_error.
     */
    @NonNull
    public final ViewStatusErrorBinding layoutError;

    @NonNull
    public final ListActionBar listActionBar;

    @NonNull
    public final ConstraintLayout mainPor;

    /**
     * This is the androidx ViewPager2, as is the imported one that bottomVpLayout uses.
     */
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 mainRv;

    @NonNull
    public final ViewPager2Container mainRvContainer;

    @NonNull
    public final ImageView tvFlip;

    @NonNull
    public final TextView tvLike;

    @NonNull
    public final FrameLayout tvLikeLayout;

    @NonNull
    public final TextView tvShare;

    @NonNull
    public final FrameLayout tvShareLayout;

    /**
     * Argument order must match the call in bind. Several parameters share a type (three
     * FrameLayouts, two TextViews, two ViewPager2s), so swapping two of them still compiles but
     * binds the wrong views.
     */
    private FragmentWordCardListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ViewPager2 bottomVpLayout,
            @NonNull ViewPager2Container1 bottomVpLayoutContainer,
            @NonNull ViewStatusEmptyBinding emptyView, @NonNull RecyclerView gridRv,
            @NonNull FrameLayout gridRvContainer, @NonNull IndexBarRecyclerView indexBar,
            @NonNull ViewStatusErrorBinding layoutError, @NonNull ListActionBar listActionBar,
            @NonNull ConstraintLayout mainPor, @NonNull androidx.viewpager2.widget.ViewPager2 mainRv,
            @NonNull ViewPager2Container mainRvContainer, @NonNull ImageView tvFlip,
            @NonNull TextView tvLike, @NonNull FrameLayout tvLikeLayout,
            @NonNull TextView tvShare, @NonNull FrameLayout tvShareLayout) {
        this.rootView = rootView;
        this.bottomVpLayout = bottomVpLayout;
        this.bottomVpLayoutContainer = bottomVpLayoutContainer;
        this.emptyView = emptyView;
        this.gridRv = gridRv;
        this.gridRvContainer = gridRvContainer;
        this.indexBar = indexBar;
        this.layoutError = layoutError;
        this.listActionBar = listActionBar;
        this.mainPor = mainPor;
        this.mainRv = mainRv;
        this.mainRvContainer = mainRvContainer;
        this.tvFlip = tvFlip;
        this.tvLike = tvLike;
        this.tvLikeLayout = tvLikeLayout;
        this.tvShare = tvShare;
        this.tvShareLayout = tvShareLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWordCardListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWordCardListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so inflate returns this layout's root; attachToParent true
        // needs a non-null parent for addView below.
        View root = inflater.inflate(R.layout.fragment_word_card_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWordCardListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // A missing view breaks out with id still holding its own id, so only the first absent
        // view in this order is reported, even when several are missing.
        missingId: {
            id = R.id.bottom_vp_layout;
            ViewPager2 bottomVpLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomVpLayout == null) {
                break missingId;
            }

            id = R.id.bottom_vp_layout_container;
            ViewPager2Container1 bottomVpLayoutContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomVpLayoutContainer == null) {
                break missingId;
            }

            id = R.id.empty_view;
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            // The null check runs before the nested bind so that bind is never given null; a
            // missing empty_view is reported here like any other view.
            if (emptyView == null) {
                break missingId;
            }
            // Any exception thrown by the nested bind propagates straight out of this method and
            // does not pass through the missingId handling below.
            ViewStatusEmptyBinding bindingEmptyView = ViewStatusEmptyBinding.bind(emptyView);

            id = R.id.grid_rv;
            RecyclerView gridRv = ViewBindings.findChildViewById(rootView, id);
            if (gridRv == null) {
                break missingId;
            }

            id = R.id.grid_rv_container;
            FrameLayout gridRvContainer = ViewBindings.findChildViewById(rootView, id);
            if (gridRvContainer == null) {
                break missingId;
            }

            // R.id.index_bar is one shared constant, and FragmentWordListBinding looks up the same
            // id as an IndexBarView; the expected type here comes from this layout alone.
            id = R.id.index_bar;
            IndexBarRecyclerView indexBar = ViewBindings.findChildViewById(rootView, id);
            if (indexBar == null) {
                break missingId;
            }

            id = R.id.layout_error;
            View layoutError = ViewBindings.findChildViewById(rootView, id);
            if (layoutError == null) {
                break missingId;
            }
            // Built only after layout_error was found, in the same order as the empty view binding
            // above.
            ViewStatusErrorBinding bindingLayoutError = ViewStatusErrorBinding.bind(layoutError);

            id = R.id.list_action_bar;
            ListActionBar listActionBar = ViewBindings.findChildViewById(rootView, id);
            if (listActionBar == null) {
                break missingId;
            }

            id = R.id.main_por;
            ConstraintLayout mainPor = ViewBindings.findChildViewById(rootView, id);
            if (mainPor == null) {
                break missingId;
            }

            id = R.id.main_rv;
            // Written with the fully qualified name, but the same ViewPager2 class as
            // bottomVpLayout.
            androidx.viewpager2.widget.ViewPager2 mainRv = ViewBindings.findChildViewById(rootView, id);
            if (mainRv == null) {
                break missingId;
            }

            id = R.id.main_rv_container;
            ViewPager2Container mainRvContainer = ViewBindings.findChildViewById(rootView, id);
            if (mainRvContainer == null) {
                break missingId;
            }

            id = R.id.tv_flip;
            ImageView tvFlip = ViewBindings.findChildViewById(rootView, id);
            if (tvFlip == null) {
                break missingId;
            }

            id = R.id.tv_like;
            TextView tvLike = ViewBindings.findChildViewById(rootView, id);
            if (tvLike == null) {
                break missingId;
            }

            id = R.id.tv_like_layout;
            FrameLayout tvLikeLayout = ViewBindings.findChildViewById(rootView, id);
            if (tvLikeLayout == null) {
                break missingId;
            }

            id = R.id.tv_share;
            TextView tvShare = ViewBindings.findChildViewById(rootView, id);
            if (tvShare == null) {
                break missingId;
            }

            id = R.id.tv_share_layout;
            FrameLayout tvShareLayout = ViewBindings.findChildViewById(rootView, id);
            if (tvShareLayout == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeed; the cast needs the layout root to be
            // a ConstraintLayout, and the argument order follows the constructor exactly.
            return new FragmentWordCardListBinding((ConstraintLayout) rootView, bottomVpLayout,
                    bottomVpLayoutContainer, bindingEmptyView, gridRv, gridRvContainer, indexBar,
                    bindingLayoutError, listActionBar, mainPor, mainRv, mainRvContainer, tvFlip,
                    tvLike, tvLikeLayout, tvShare, tvShareLayout);
        }
        // Converts the integer id of the first missing view into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
