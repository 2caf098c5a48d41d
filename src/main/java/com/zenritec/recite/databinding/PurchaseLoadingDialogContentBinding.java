/*
 * Binds content that is inflated straight into a caller's parent rather than into a new root of
 * its own. After inflating, the parent itself becomes the binding's root. `inflate` adds the
 * layout's views to the parent and then calls `bind` on that parent. `bind` checks three required
 * children in order. Because no detached root exists, only the two-argument inflate is offered.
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
import com.zenritec.recite.widget.BtnTextView;

public final class PurchaseLoadingDialogContentBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final BtnTextView btnTextView;

    @NonNull
    public final ImageView imgRight;

    @NonNull
    public final TextView tvContent;

    private PurchaseLoadingDialogContentBinding(@NonNull View rootView,
            @NonNull BtnTextView btnTextView, @NonNull ImageView imgRight,
            @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.btnTextView = btnTextView;
        this.imgRight = imgRight;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The NonNull annotation is not enforced at runtime, so the explicit check turns a null parent
     * into a NullPointerException named parent.
     */
    @NonNull
    public static PurchaseLoadingDialogContentBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent. Its return value is not
        // needed, because binding is done against parent.
        inflater.inflate(R.layout.purchase_loading_dialog_content, parent);
        // The new children now live under parent, so bind searches parent, and getRoot later
        // returns that same parent.
        return bind(parent);
    }

    @NonNull
    public static PurchaseLoadingDialogContentBinding bind(@NonNull View rootView) {
        int id;
        // Lookups stop at the first missing child of btn_text_view, img_right and tv_content. id
        // keeps that child's id for the message.
        missingId: {
            id = R.id.btn_text_view;
            BtnTextView btnTextView = ViewBindings.findChildViewById(rootView, id);
            if (btnTextView == null) {
                break missingId;
            }

            id = R.id.img_right;
            ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
            if (imgRight == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // The root is kept as a plain View with no cast, so any view containing the three
            // children can be bound.
            return new PurchaseLoadingDialogContentBinding(rootView, btnTextView, imgRight,
                    tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
