/*
 * Binds the six child views of a brush-word summary header layout, whose root must be a
 * ConstraintLayout. The inflate overloads create the root without attaching it, attach it only
 * when asked, and pass it to bind. bind looks up each required id in order and throws a
 * NullPointerException naming the first one it cannot find. A binding exists only when every
 * lookup succeeded, so each public field is non-null.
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
import com.zenritec.recite.ui.brushword.widget.BrushWordResultNumView;
import com.zenritec.recite.widget.SupportImageView;

/**
 * A view binding class for the XML layout file "layout_brush_word_summary_header.xml".
 * <p>
 * It links views that have IDs specified in the XML file to properties with
 * similar names.
 */
public final class LayoutBrushWordSummaryHeaderBinding implements ViewBinding {
    /**
     * The root view, accessible via {@link #getRoot()}.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the project's SupportImageView found under R.id.bg_header.
     */
    @NonNull
    public final SupportImageView bgHeader;

    /**
     * Found under R.id.brush_word_summary_frame and held as a LinearLayout.
     */
    @NonNull
    public final LinearLayout brushWordSummaryFrame;

    /**
     * Looked up among the root's descendants, so this ConstraintLayout is a separate view from the
     * ConstraintLayout root.
     */
    @NonNull
    public final ConstraintLayout summaryHeaderContent;

    @NonNull
    public final TextView tvStat;

    @NonNull
    public final LinearLayout usedTimeLayout;

    /**
     * Uses the same BrushWordResultNumView class as the brush-word animation layout, found here
     * under R.id.word_num_view.
     */
    @NonNull
    public final BrushWordResultNumView wordNumView;

    /**
     * Private; bind passes the already cast root and six views it has checked against null.
     */
    private LayoutBrushWordSummaryHeaderBinding(@NonNull ConstraintLayout rootView,
                                                @NonNull SupportImageView bgHeader,
                                                @NonNull LinearLayout brushWordSummaryFrame,
                                                @NonNull ConstraintLayout summaryHeaderContent,
                                                @NonNull TextView tvStat,
                                                @NonNull LinearLayout usedTimeLayout,
                                                @NonNull BrushWordResultNumView wordNumView) {
        this.rootView = rootView;
        this.bgHeader = bgHeader;
        this.brushWordSummaryFrame = brushWordSummaryFrame;
        this.summaryHeaderContent = summaryHeaderContent;
        this.tvStat = tvStat;
        this.usedTimeLayout = usedTimeLayout;
        this.wordNumView = wordNumView;
    }

    /**
     * Typed as ConstraintLayout, matching the cast made in bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBrushWordSummaryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the root is left outside any view tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBrushWordSummaryHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced to false so that a given parent only supplies layout params; the actual
        // attaching is done below.
        View root = inflater.inflate(R.layout.layout_brush_word_summary_header, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBrushWordSummaryHeaderBinding bind(@NonNull View rootView) {
        // id stores the id being looked up, so the code after the labeled block knows which view
        // was missing.
        int id;
        missingId: {
            id = R.id.bg_header;
            SupportImageView bgHeader = ViewBindings.findChildViewById(rootView, id);
            if (bgHeader == null) {
                break missingId;
            }

            id = R.id.brush_word_summary_frame;
            LinearLayout brushWordSummaryFrame = ViewBindings.findChildViewById(rootView, id);
            if (brushWordSummaryFrame == null) {
                break missingId;
            }

            id = R.id.summary_header_content;
            // findChildViewById returns its generic type unchecked, so a view of another class
            // under this id fails with a ClassCastException at this assignment rather than
            // returning null.
            ConstraintLayout summaryHeaderContent = ViewBindings.findChildViewById(rootView, id);
            if (summaryHeaderContent == null) {
                break missingId;
            }

            id = R.id.tv_stat;
            TextView tvStat = ViewBindings.findChildViewById(rootView, id);
            if (tvStat == null) {
                break missingId;
            }

            id = R.id.used_time_layout;
            LinearLayout usedTimeLayout = ViewBindings.findChildViewById(rootView, id);
            if (usedTimeLayout == null) {
                break missingId;
            }

            id = R.id.word_num_view;
            BrushWordResultNumView wordNumView = ViewBindings.findChildViewById(rootView, id);
            if (wordNumView == null) {
                break missingId;
            }

            // All six children were found; the root is never looked up, only cast, so it must be a
            // ConstraintLayout.
            return new LayoutBrushWordSummaryHeaderBinding((ConstraintLayout) rootView, bgHeader, brushWordSummaryFrame, summaryHeaderContent, tvStat, usedTimeLayout, wordNumView);
        }
        // Turns the numeric id left in id into a resource name, e.g. one ending in "id/tv_stat"
        // when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
