/*
 * Binds the permission helper popup layout, whose FrameLayout root holds one required content text
 * view. Callers either inflate the layout, which then binds the new root, or bind an existing view
 * tree. A missing child ends in a NullPointerException that names the absent id.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class PopupwindowPermissionHandlerAssistBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView txtContent;

    private PopupwindowPermissionHandlerAssistBinding(@NonNull FrameLayout rootView,
            @NonNull TextView txtContent) {
        this.rootView = rootView;
        this.txtContent = txtContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupwindowPermissionHandlerAssistBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupwindowPermissionHandlerAssistBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached, with parent used only for layout params. It is added to
        // the parent by hand only when attachToParent is set. In that case a null parent makes
        // addView throw.
        View root = inflater.inflate(R.layout.popupwindow_permission_handler_assist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupwindowPermissionHandlerAssistBinding bind(@NonNull View rootView) {
        int id;
        // There is one lookup, so a break from this block always leaves id equal to
        // R.id.txt_content.
        missingId: {
            id = R.id.txt_content;
            TextView txtContent = ViewBindings.findChildViewById(rootView, id);
            if (txtContent == null) {
                break missingId;
            }

            // The root is cast only after the child is found, so a root that is not a FrameLayout
            // fails here with a ClassCastException.
            return new PopupwindowPermissionHandlerAssistBinding((FrameLayout) rootView,
                    txtContent);
        }
        // The id is resolved to its resource name so the exception says which view the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
