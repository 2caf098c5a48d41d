/*
 * Binds the dialog_complain layout: a RelativeLayout root with six required views found inside it
 * (a container, a content area, a button view, a title, a divider and a RecyclerView). inflate
 * builds the tree and passes its root to bind. bind checks the six ids in turn and either returns
 * a binding with every view set or throws a NullPointerException naming the first missing id. Only
 * bind calls the private constructor, so no field of a returned binding is null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.dialog.component.DialogButtonView;
import com.zenritec.recite.widget.dialog.component.DialogContainerView;

public final class DialogComplainBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final DialogContainerView containerView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final DialogButtonView dialogButton;

    @NonNull
    public final TextView dialogTitle;

    /**
     * Typed only as View, so callers get no widget-specific methods on it; its real class comes
     * from the layout.
     */
    @NonNull
    public final View divider0;

    /**
     * A plain RecyclerView. No adapter or layout manager is set here; the code using the binding
     * must supply them.
     */
    @NonNull
    public final RecyclerView recyclerContent;

    private DialogComplainBinding(@NonNull RelativeLayout rootView, @NonNull DialogContainerView containerView,
            @NonNull ConstraintLayout contentLayout, @NonNull DialogButtonView dialogButton,
            @NonNull TextView dialogTitle, @NonNull View divider0, @NonNull RecyclerView recyclerContent) {
        this.rootView = rootView;
        this.containerView = containerView;
        this.contentLayout = contentLayout;
        this.dialogButton = dialogButton;
        this.dialogTitle = dialogTitle;
        this.divider0 = divider0;
        this.recyclerContent = recyclerContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogComplainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogComplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached, so root is the layout's own top view, then added to parent by hand.
        // If attachToParent is true and parent is null, the call fails at addView.
        View root = inflater.inflate(R.layout.dialog_complain, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogComplainBinding bind(@NonNull View rootView) {
        // On the first missing view, jump out with its id for the error below.
        int id;
        missingId: {
            id = R.id.container_view;
            DialogContainerView containerView = ViewBindings.findChildViewById(rootView, id);
            if (containerView == null) {
                break missingId;
            }

            id = R.id.content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.dialog_button;
            DialogButtonView dialogButton = ViewBindings.findChildViewById(rootView, id);
            if (dialogButton == null) {
                break missingId;
            }

            id = R.id.dialog_title;
            TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogTitle == null) {
                break missingId;
            }

            // Any view type passes this check, since the result is only assigned to View.
            id = R.id.divider_0;
            View divider0 = ViewBindings.findChildViewById(rootView, id);
            if (divider0 == null) {
                break missingId;
            }

            id = R.id.recycler_content;
            RecyclerView recyclerContent = ViewBindings.findChildViewById(rootView, id);
            if (recyclerContent == null) {
                break missingId;
            }

            // The cast requires the bound root to be a RelativeLayout; any other type throws
            // ClassCastException before a binding exists.
            return new DialogComplainBinding((RelativeLayout) rootView, containerView, contentLayout, dialogButton,
                    dialogTitle, divider0, recyclerContent);
        }
        // getResourceName turns the numeric id into its full resource name, for example
        // package:id/divider_0, so the message shows which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
