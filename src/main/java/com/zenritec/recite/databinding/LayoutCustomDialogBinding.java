/*
 * Finds the five views of the custom dialog layout once and keeps them in final fields, so callers
 * can reach them without calling findViewById again. Both inflate overloads end in bind. bind
 * checks each required child in a fixed order and either builds the binding or throws, naming the
 * first missing ID. getRoot returns the outer RelativeLayout, which is a different view from the
 * public rootView field.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.dialog.component.DialogButtonView;
import com.zenritec.recite.widget.dialog.component.DialogContainerView;
import com.zenritec.recite.widget.dialog.component.DialogTitleView;

public final class LayoutCustomDialogBinding implements ViewBinding {
    /**
     * The outer view of the layout, cast in bind; getRoot returns it.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final DialogButtonView dialogButton;

    @NonNull
    public final DialogTitleView dialogTitle;

    @NonNull
    public final FrameLayout flContainer;

    /**
     * A child found under R.id.rootView. It is not the binding's root and is a separate view from
     * rootLayout.
     */
    @NonNull
    public final DialogContainerView rootView;

    private LayoutCustomDialogBinding(@NonNull RelativeLayout rootLayout,
            @NonNull DialogButtonView dialogButton, @NonNull DialogTitleView dialogTitle,
            @NonNull FrameLayout flContainer, @NonNull DialogContainerView rootView) {
        this.rootLayout = rootLayout;
        this.dialogButton = dialogButton;
        this.dialogTitle = dialogTitle;
        this.flContainer = flContainer;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attachToRoot as false still lets parent supply layout params, and the view is
        // added below only when asked. attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.layout_custom_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCustomDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before the lookup, so breaking out leaves id naming the
        // missing view. For example, a layout without dialog_title stops at the second step with
        // id = R.id.dialog_title.
        missingId: {
            id = R.id.dialog_button;
            DialogButtonView dialogButton = ViewBindings.findChildViewById(rootView, id);
            if (dialogButton == null) {
                break missingId;
            }

            id = R.id.dialog_title;
            DialogTitleView dialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogTitle == null) {
                break missingId;
            }

            id = R.id.fl_container;
            FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
            if (flContainer == null) {
                break missingId;
            }

            id = R.id.rootView;
            // The trailing underscore avoids a clash with the rootView parameter.
            DialogContainerView rootView_ = ViewBindings.findChildViewById(rootView, id);
            if (rootView_ == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's top view is not a RelativeLayout.
            return new LayoutCustomDialogBinding((RelativeLayout) rootView, dialogButton,
                    dialogTitle, flContainer, rootView_);
        }
        // getResourceName turns the int ID into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
