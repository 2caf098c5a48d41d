/*
 * Binds the views of the book-detail layout to typed final fields, so callers can reach them
 * without repeated lookups. Unlike the other bindings here, inflate adds the layout's views
 * straight into a caller-supplied parent and then binds from that parent, so the parent itself
 * becomes the root. bind looks up nine required ids in a fixed order and stops at the first one it
 * cannot find, reporting that id's resource name in a NullPointerException. Only when all nine are
 * found does it call the private constructor, which stores each view.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.collect.widget.WordListStatusTextView;
import com.zenritec.recite.widget.StatusCoverView;

import java.util.Objects;

/**
 * A view binding class for the XML layout file "layout_book_detail.xml".
 * <p>
 * It links views that have IDs specified in the XML file to properties with
 * similar names.
 */
public final class LayoutBookDetailBinding implements ViewBinding {
    /**
     * The root view, accessible via {@link #getRoot()}.
     */
    @NonNull
    private final View rootView;

    /**
     * A view bound to the id count.
     */
    @NonNull
    public final TextView count;

    /**
     * A view bound to the id description.
     */
    @NonNull
    public final TextView description;

    /**
     * A view bound to the id icon.
     */
    @NonNull
    public final StatusCoverView icon;

    /**
     * Bound from R.id.img_edit; like every public field here, it is never null once bind has
     * returned.
     */
    @NonNull
    public final ImageView imgEdit;

    /**
     * Bound from R.id.ll_title_container and held as a LinearLayout, so the view with that id must
     * be a LinearLayout or a subclass.
     */
    @NonNull
    public final LinearLayout llTitleContainer;

    /**
     * A view bound to the id master_percent.
     */
    @NonNull
    public final TextView masterPercent;

    /**
     * A view bound to the id title.
     */
    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvPercent;

    /**
     * Holds the project's own WordListStatusTextView found under R.id.tv_status.
     */
    @NonNull
    public final WordListStatusTextView tvStatus;

    /**
     * Only bind calls this constructor, and only after it has checked every argument against null,
     * so the fields need no later checks.
     */
    private LayoutBookDetailBinding(@NonNull View rootView, @NonNull TextView count,
                                    @NonNull TextView description, @NonNull StatusCoverView icon,
                                    @NonNull ImageView imgEdit, @NonNull LinearLayout llTitleContainer,
                                    @NonNull TextView masterPercent, @NonNull TextView title,
                                    @NonNull TextView tvPercent, @NonNull WordListStatusTextView tvStatus) {
        this.rootView = rootView;
        this.count = count;
        this.description = description;
        this.icon = icon;
        this.imgEdit = imgEdit;
        this.llTitleContainer = llTitleContainer;
        this.masterPercent = masterPercent;
        this.title = title;
        this.tvPercent = tvPercent;
        this.tvStatus = tvStatus;
    }

    /**
     * Returns the View passed to bind; after inflate this is the caller's parent ViewGroup, not a
     * view created from the layout.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * parent is required here and there is no attach flag: the layout's views always end up inside
     * parent.
     */
    @NonNull
    public static LayoutBookDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                 @NonNull ViewGroup parent) {
        // Fails fast with the message "parent" on a null parent, before the inflater is called.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches the new views to parent because parent is non-null;
        // the returned view is ignored because bind searches from parent.
        inflater.inflate(R.layout.layout_book_detail, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutBookDetailBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so when the block is left early it
        // names the view that was missing.
        int id;
        // Each break jumps past the return to the exception code below; the block completes
        // normally only if every lookup found a view.
        missingId: {
            id = R.id.count;
            // findChildViewById searches rootView's descendants and returns null when no view has
            // the id, which is what each null check tests.
            TextView count = ViewBindings.findChildViewById(rootView,id);
            if (count == null) {
                break missingId;
            }
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }
            id = R.id.icon;
            StatusCoverView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.img_edit;
            ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
            if (imgEdit == null) {
                break missingId;
            }
            id = R.id.ll_title_container;
            LinearLayout llTitleContainer = ViewBindings.findChildViewById(rootView, id);
            if (llTitleContainer == null) {
                break missingId;
            }
            id = R.id.master_percent;
            TextView masterPercent = ViewBindings.findChildViewById(rootView, id);
            if (masterPercent == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.tv_percent;
            TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvPercent == null) {
                break missingId;
            }
            id = R.id.tv_status;
            WordListStatusTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            // Reaching here means all nine views were found; rootView is stored as a plain View,
            // so no cast is needed.
            return new LayoutBookDetailBinding(rootView, count, description, icon, imgEdit, llTitleContainer, masterPercent, title, tvPercent, tvStatus);
        }
        // getResourceName turns the numeric id into its full resource name; for example, a missing
        // count view yields a name ending in "id/count".
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException, not a checked exception, is thrown, so callers of bind and
        // inflate are not forced to handle it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
