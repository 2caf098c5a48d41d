/*
 * Binds the title bar's close icon, title icon and title text. Unlike the other bindings here,
 * inflate adds the layout's views straight into a required parent and binds that parent. As a
 * result getRoot returns the caller's ViewGroup rather than a view created from the layout.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

import java.util.Objects;

public final class LayoutCustomTitleBarBinding implements ViewBinding {
    /**
     * Holds whichever view bind received; after inflate this is the parent that was passed in.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView imgCustomClose;

    @NonNull
    public final ImageView imgTitle;

    @NonNull
    public final TextView tvCustomTitle;

    private LayoutCustomTitleBarBinding(@NonNull View rootView, @NonNull ImageView imgCustomClose,
            @NonNull ImageView imgTitle, @NonNull TextView tvCustomTitle) {
        this.rootView = rootView;
        this.imgCustomClose = imgCustomClose;
        this.imgTitle = imgTitle;
        this.tvCustomTitle = tvCustomTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCustomTitleBarBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Fails early with the message "parent", because the layout is always attached to and then
        // searched inside this parent.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches the inflated views to parent itself, so no separate
        // addView is needed.
        inflater.inflate(R.layout.layout_custom_title_bar, parent);
        // Binding parent rather than the inflated view lets the lookups find the children that
        // were just added under it.
        return bind(parent);
    }

    @NonNull
    public static LayoutCustomTitleBarBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it naming the child that was missing,
        // such as R.id.img_title when only the close icon was found.
        missingId: {
            id = R.id.img_custom_close;
            ImageView imgCustomClose = ViewBindings.findChildViewById(rootView, id);
            if (imgCustomClose == null) {
                break missingId;
            }

            id = R.id.img_title;
            ImageView imgTitle = ViewBindings.findChildViewById(rootView, id);
            if (imgTitle == null) {
                break missingId;
            }

            id = R.id.tv_custom_title;
            TextView tvCustomTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomTitle == null) {
                break missingId;
            }

            return new LayoutCustomTitleBarBinding(rootView, imgCustomClose, imgTitle,
                    tvCustomTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
