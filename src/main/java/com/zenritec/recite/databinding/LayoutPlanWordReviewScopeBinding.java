/*
 * Wraps the views of the layout_plan_word_review_scope layout in typed fields so callers reach
 * them without repeated lookups. A binding comes from inflate, which adds the layout's views into
 * a required parent, or from bind on a view that already contains them. bind resolves six child
 * ids in a fixed order and fails fast on the first one that is absent. The stored root is whatever
 * view bind received, so after inflate it is the parent itself.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutPlanWordReviewScopeBinding implements ViewBinding {
    /**
     * Holds the view passed to bind; unlike the other fields it is not found by id, and no
     * particular layout type is required of it.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView img2SelectedIcon;

    @NonNull
    public final ImageView imgSelectedIcon;

    @NonNull
    public final RelativeLayout rlAllContainer;

    @NonNull
    public final RelativeLayout rlCurrentContainer;

    @NonNull
    public final TextView textAll;

    @NonNull
    public final TextView textCurrent;

    /**
     * Private so instances only come from bind, after every argument has been found.
     */
    private LayoutPlanWordReviewScopeBinding(@NonNull View rootView, @NonNull ImageView img2SelectedIcon,
            @NonNull ImageView imgSelectedIcon, @NonNull RelativeLayout rlAllContainer,
            @NonNull RelativeLayout rlCurrentContainer, @NonNull TextView textAll, @NonNull TextView textCurrent) {
        this.rootView = rootView;
        this.img2SelectedIcon = img2SelectedIcon;
        this.imgSelectedIcon = imgSelectedIcon;
        this.rlAllContainer = rlAllContainer;
        this.rlCurrentContainer = rlCurrentContainer;
        this.textAll = textAll;
        this.textCurrent = textCurrent;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * findChildViewById searches the views below rootView, so rootView's own id is never matched;
     * on the first null result control leaves the labeled block with id still holding that view's
     * id.
     */
    @NonNull
    public static LayoutPlanWordReviewScopeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        missingId: {
            id = R.id.img2_selected_icon;
            ImageView img2SelectedIcon = ViewBindings.findChildViewById(rootView, id);
            if (img2SelectedIcon == null) {
                break missingId;
            }

            id = R.id.img_selected_icon;
            ImageView imgSelectedIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgSelectedIcon == null) {
                break missingId;
            }

            id = R.id.rl_all_container;
            RelativeLayout rlAllContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlAllContainer == null) {
                break missingId;
            }

            id = R.id.rl_current_container;
            RelativeLayout rlCurrentContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlCurrentContainer == null) {
                break missingId;
            }

            id = R.id.text_all;
            TextView textAll = ViewBindings.findChildViewById(rootView, id);
            if (textAll == null) {
                break missingId;
            }

            id = R.id.text_current;
            TextView textCurrent = ViewBindings.findChildViewById(rootView, id);
            if (textCurrent == null) {
                break missingId;
            }

            return new LayoutPlanWordReviewScopeBinding(rootView, img2SelectedIcon, imgSelectedIcon, rlAllContainer,
                    rlCurrentContainer, textAll, textCurrent);
        }
        // Turns the numeric id into its package:type/entry resource name, e.g. a layout lacking
        // text_all is reported under that entry after the four earlier lookups succeeded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutPlanWordReviewScopeBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // There is no overload without a parent and no attach flag: the two-argument inflate
        // attaches the layout's views directly to parent, and bind then searches under the parent,
        // which becomes the root.
        if (parent == null) {
            throw new NullPointerException("parent");
        } else {
            inflater.inflate(R.layout.layout_plan_word_review_scope, parent);
            return bind(parent);
        }
    }
}
