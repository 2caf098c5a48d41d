/*
 * Gives typed, non-null fields for each required view of the activity_gym_source_select layout.
 * inflate creates the layout and passes it to bind. bind looks up each id in a fixed order and
 * throws at the first one it cannot find. The top-level view must be a ConstraintLayout, because
 * it is cast to that type and kept as root.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.learn.detail.widget.RYGScopeIndicator;
import com.zenritec.recite.widget.BtnTextView;
import com.zenritec.recite.widget.TitleBar;
import com.zenritec.recite.widget.viewpager.FixedViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * Every field is set once in the constructor and is never null, because bind builds an instance
 * only after all lookups succeed.
 */
public final class ActivityGymSourceSelectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final FixedViewPager bookViewpager;

    @NonNull
    public final TextView familiarLabel;

    @NonNull
    public final SimpleDraweeView imgBook;

    @NonNull
    public final ConstraintLayout layoutCurrentLearning;

    @NonNull
    public final LinearLayout layoutFamiliar;

    @NonNull
    public final RYGScopeIndicator rygLayout;

    @NonNull
    public final SmartTabLayout tab;

    @NonNull
    public final TitleBar title;

    @NonNull
    public final TextView tvBookName;

    @NonNull
    public final TextView tvCurrentLabel;

    @NonNull
    public final BtnTextView tvFilter;

    @NonNull
    public final TextView tvFilterLabel;

    @NonNull
    public final TextView tvMasterState;

    @NonNull
    public final TextView tvScopeLabel;

    /**
     * Only bind calls this constructor, and it passes the views in the same order as the fields.
     */
    private ActivityGymSourceSelectBinding(@NonNull ConstraintLayout rootView,
            @NonNull FixedViewPager bookViewpager, @NonNull TextView familiarLabel,
            @NonNull SimpleDraweeView imgBook, @NonNull ConstraintLayout layoutCurrentLearning,
            @NonNull LinearLayout layoutFamiliar, @NonNull RYGScopeIndicator rygLayout,
            @NonNull SmartTabLayout tab, @NonNull TitleBar title, @NonNull TextView tvBookName,
            @NonNull TextView tvCurrentLabel, @NonNull BtnTextView tvFilter,
            @NonNull TextView tvFilterLabel, @NonNull TextView tvMasterState,
            @NonNull TextView tvScopeLabel) {
        this.root = rootView;
        this.bookViewpager = bookViewpager;
        this.familiarLabel = familiarLabel;
        this.imgBook = imgBook;
        this.layoutCurrentLearning = layoutCurrentLearning;
        this.layoutFamiliar = layoutFamiliar;
        this.rygLayout = rygLayout;
        this.tab = tab;
        this.title = title;
        this.tvBookName = tvBookName;
        this.tvCurrentLabel = tvCurrentLabel;
        this.tvFilter = tvFilter;
        this.tvFilterLabel = tvFilterLabel;
        this.tvMasterState = tvMasterState;
        this.tvScopeLabel = tvScopeLabel;
    }

    /**
     * Returns the ConstraintLayout that bind received as rootView.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityGymSourceSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root has no layout params from a parent and is not
        // attached to any view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGymSourceSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false to inflate and then calling addView keeps the returned root the inflated
        // layout rather than the parent. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_gym_source_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGymSourceSelectBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the view that was
        // missing.
        int id;
        // The labelled block works as an early exit: any failed lookup breaks out to the error
        // code below. Only full success reaches the return inside the block.
        missingId: {
            // Ids are checked in this order, so when several views are missing, the error names
            // the first one in this sequence.
            id = R.id.book_viewpager;
            FixedViewPager bookViewpager = rootView.findViewById(id);
            if (bookViewpager == null) {
                break missingId;
            }

            id = R.id.familar_label;
            TextView familiarLabel = rootView.findViewById(id);
            if (familiarLabel == null) {
                break missingId;
            }

            id = R.id.img_book;
            SimpleDraweeView imgBook = rootView.findViewById(id);
            if (imgBook == null) {
                break missingId;
            }

            id = R.id.layout_current_learning;
            ConstraintLayout layoutCurrentLearning = rootView.findViewById(id);
            if (layoutCurrentLearning == null) {
                break missingId;
            }

            id = R.id.layout_familiar;
            LinearLayout layoutFamiliar = rootView.findViewById(id);
            if (layoutFamiliar == null) {
                break missingId;
            }

            id = R.id.ryg_layout;
            RYGScopeIndicator rygLayout = rootView.findViewById(id);
            if (rygLayout == null) {
                break missingId;
            }

            id = R.id.tab;
            SmartTabLayout tab = rootView.findViewById(id);
            if (tab == null) {
                break missingId;
            }

            id = R.id.title;
            TitleBar title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_book_name;
            TextView tvBookName = rootView.findViewById(id);
            if (tvBookName == null) {
                break missingId;
            }

            id = R.id.tv_current_label;
            TextView tvCurrentLabel = rootView.findViewById(id);
            if (tvCurrentLabel == null) {
                break missingId;
            }

            id = R.id.tv_filter;
            BtnTextView tvFilter = rootView.findViewById(id);
            if (tvFilter == null) {
                break missingId;
            }

            id = R.id.tv_filter_labal;
            TextView tvFilterLabel = rootView.findViewById(id);
            if (tvFilterLabel == null) {
                break missingId;
            }

            id = R.id.tv_master_state;
            TextView tvMasterState = rootView.findViewById(id);
            if (tvMasterState == null) {
                break missingId;
            }

            id = R.id.tv_scope_label;
            TextView tvScopeLabel = rootView.findViewById(id);
            if (tvScopeLabel == null) {
                break missingId;
            }

            // The rootView cast throws ClassCastException if the layout's top view is not a
            // ConstraintLayout.
            return new ActivityGymSourceSelectBinding((ConstraintLayout) rootView, bookViewpager,
                    familiarLabel, imgBook, layoutCurrentLearning, layoutFamiliar, rygLayout, tab,
                    title, tvBookName, tvCurrentLabel, tvFilter, tvFilterLabel, tvMasterState,
                    tvScopeLabel);
        }
        // getResourceName turns the numeric id into its full resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        // Missing views surface as a NullPointerException that carries the resource name, not as a
        // null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
