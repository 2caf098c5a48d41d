/*
 * Binds the activity_practice_room_home layout to ten typed child views of several kinds, among
 * them a NestedScrollView, a RecyclerView, a StatusLayout, a TitleBar and a ViewPager2. inflate
 * builds the tree and bind resolves every child by id in a fixed order, stopping at the first
 * missing one with a NullPointerException that names it. Fields are assigned once in the
 * constructor and are never null, so callers can read any of them right after binding.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.TitleBar;
import androidx.viewpager2.widget.ViewPager2;

/**
 * activity_practice_room_home布局的ViewBinding
 */
public final class ActivityPracticeRoomHomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout rlScrollContent;

    @NonNull
    public final RecyclerView rvContent;

    @NonNull
    public final StatusLayout statusLayout;

    @NonNull
    public final NestedScrollView svScrollContent;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView titleText;

    /**
     * unitBgLine, vGuideLine and vTitleBg are typed only as View, so bind accepts any view class
     * under those ids.
     */
    @NonNull
    public final View unitBgLine;

    @NonNull
    public final View vGuideLine;

    @NonNull
    public final View vTitleBg;

    /**
     * This ViewPager2 is the androidx one, the class that the layout declares. Code using this
     * field must use that type.
     */
    @NonNull
    public final ViewPager2 viewPage;

    private ActivityPracticeRoomHomeBinding(@NonNull ConstraintLayout rootView,
            @NonNull RelativeLayout rlScrollContent, @NonNull RecyclerView rvContent,
            @NonNull StatusLayout statusLayout, @NonNull NestedScrollView svScrollContent,
            @NonNull TitleBar titleBar, @NonNull TextView titleText, @NonNull View unitBgLine,
            @NonNull View vGuideLine, @NonNull View vTitleBg, @NonNull ViewPager2 viewPage) {
        this.rootView = rootView;
        this.rlScrollContent = rlScrollContent;
        this.rvContent = rvContent;
        this.statusLayout = statusLayout;
        this.svScrollContent = svScrollContent;
        this.titleBar = titleBar;
        this.titleText = titleText;
        this.unitBgLine = unitBgLine;
        this.vGuideLine = vGuideLine;
        this.vTitleBg = vTitleBg;
        this.viewPage = viewPage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPracticeRoomHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPracticeRoomHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the call returns the inflated root instead of parent. parent is
        // passed only for layout params, and the root is added to parent by hand when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_practice_room_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPracticeRoomHomeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookup order follows the field order. For example, if both title_text and viewPage
            // are absent, id is left at title_text when the block is exited, and only that name
            // appears in the exception.
            id = R.id.rl_scroll_content;
            RelativeLayout rlScrollContent = ViewBindings.findChildViewById(rootView, id);
            if (rlScrollContent == null) {
                break missingId;
            }

            id = R.id.rv_content;
            RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
            if (rvContent == null) {
                break missingId;
            }

            id = R.id.status_layout;
            StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
            if (statusLayout == null) {
                break missingId;
            }

            id = R.id.sv_scroll_content;
            NestedScrollView svScrollContent = ViewBindings.findChildViewById(rootView, id);
            if (svScrollContent == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Plain View lookups never fail on type; only a missing id sends control to the throw.
            id = R.id.unit_bg_line;
            View unitBgLine = ViewBindings.findChildViewById(rootView, id);
            if (unitBgLine == null) {
                break missingId;
            }

            id = R.id.v_guide_line;
            View vGuideLine = ViewBindings.findChildViewById(rootView, id);
            if (vGuideLine == null) {
                break missingId;
            }

            id = R.id.v_title_bg;
            View vTitleBg = ViewBindings.findChildViewById(rootView, id);
            if (vTitleBg == null) {
                break missingId;
            }

            // This id is viewPage in camelCase, unlike the snake_case ids above. Renaming it in
            // the layout also changes the R.id constant used here.
            id = R.id.viewPage;
            // If the view under this id is not that ViewPager2 class, the generic result fails
            // with ClassCastException on assignment rather than taking the missing-view path.
            ViewPager2 viewPage = ViewBindings.findChildViewById(rootView, id);
            if (viewPage == null) {
                break missingId;
            }

            // Reached only once all ten lookups returned non-null. The root cast needs a
            // ConstraintLayout at the top of the layout.
            return new ActivityPracticeRoomHomeBinding((ConstraintLayout) rootView, rlScrollContent,
                    rvContent, statusLayout, svScrollContent, titleBar, titleText, unitBgLine,
                    vGuideLine, vTitleBg, viewPage);
        }
        // id still holds the failing lookup, so its resource name identifies exactly which
        // required view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
