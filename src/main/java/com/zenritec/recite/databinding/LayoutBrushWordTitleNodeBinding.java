/*
 * Binds the views of a brush-word title node layout whose root is a ConstraintLayout. Four child
 * views are looked up by id, and bind throws a NullPointerException naming the first one it cannot
 * find. rootTitleNode is not looked up but is the root itself, so it and getRoot return the same
 * object. The inflate overloads create the root without attaching it, attach it only on request,
 * and pass it to bind.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

/**
 * A view binding class for the XML layout file "layout_brush_word_title_node.xml".
 * <p>
 * It links views that have IDs specified in the XML file to properties with
 * similar names.
 */
public final class LayoutBrushWordTitleNodeBinding implements ViewBinding {
    /**
     * The root view, accessible via {@link #getRoot()}.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found under R.id.iv_expand; required, so bind fails if it is absent.
     */
    @NonNull
    public final ImageView ivExpand;

    /**
     * The root itself, stored by bind without a lookup; it is the same object that getRoot
     * returns.
     */
    @NonNull
    public final ConstraintLayout rootTitleNode;

    @NonNull
    public final TextView tvTitle;

    /**
     * A view bound to the id view_divider.
     */
    @NonNull
    public final View viewDivider;

    /**
     * A view bound to the id view_indicator.
     */
    @NonNull
    public final ImageView viewIndicator;

    /**
     * Only bind calls this, passing the root both as rootView and as rootTitleNode.
     */
    private LayoutBrushWordTitleNodeBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull ImageView ivExpand,
                                            @NonNull ConstraintLayout rootTitleNode,
                                            @NonNull TextView tvTitle,
                                            @NonNull View viewDivider,
                                            @NonNull ImageView viewIndicator) {
        this.rootView = rootView;
        this.ivExpand = ivExpand;
        this.rootTitleNode = rootTitleNode;
        this.tvTitle = tvTitle;
        this.viewDivider = viewDivider;
        this.viewIndicator = viewIndicator;
    }

    /**
     * Returns the same ConstraintLayout that is exposed as rootTitleNode.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching.
     */
    @NonNull
    public static LayoutBrushWordTitleNodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBrushWordTitleNodeBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here; a non-null parent only supplies layout params for the root.
        View root = inflater.inflate(R.layout.layout_brush_word_title_node, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBrushWordTitleNodeBinding bind(@NonNull View rootView) {
        // id holds the lookup in progress so the exception after the block can name the missing
        // view.
        int id;
        missingId: {
            id = R.id.iv_expand;
            ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
            if (ivExpand == null) {
                break missingId;
            }

            // No null check is needed because the root is used directly; the cast throws
            // ClassCastException if the root is not a ConstraintLayout, before tv_title is looked
            // up.
            ConstraintLayout rootTitleNode = (ConstraintLayout) rootView;

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_divider;
            // Typed as plain View, so a view of any class under R.id.view_divider is accepted.
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            id = R.id.view_indicator;
            ImageView viewIndicator = ViewBindings.findChildViewById(rootView, id);
            if (viewIndicator == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded; the second cast of rootView yields the
            // same object as rootTitleNode.
            return new LayoutBrushWordTitleNodeBinding((ConstraintLayout) rootView, ivExpand, rootTitleNode, tvTitle, viewDivider, viewIndicator);
        }
        // For example, if view_indicator is missing, the earlier lookups succeed, id holds
        // R.id.view_indicator, and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
