/*
 * Binds the dialog_collection layout. inflate creates the views, and bind looks up the title, a
 * container and the list by id, returning a binding with all three or throwing with the name of
 * the first id not found. There are two roots: the private rootView_ is the RelativeLayout that
 * getRoot returns, while the public rootView is a DialogContainerView found inside it under the id
 * rootView.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.speech.view.MaxHeightRecyclerView;
import com.zenritec.recite.widget.dialog.component.DialogContainerView;
import com.zenritec.recite.widget.dialog.component.DialogTitleView;

public final class DialogCollectionBinding implements ViewBinding {
    /**
     * The top view handed to bind. The trailing underscore keeps it apart from the public rootView
     * field, which is a different, inner view.
     */
    @NonNull
    private final RelativeLayout rootView_;

    @NonNull
    public final DialogTitleView dialogTitle;

    /**
     * A child with the id rootView, not the view getRoot returns; callers that need the top-level
     * view use getRoot instead.
     */
    @NonNull
    public final DialogContainerView rootView;

    @NonNull
    public final MaxHeightRecyclerView rvCollection;

    private DialogCollectionBinding(@NonNull RelativeLayout rootView, @NonNull DialogTitleView dialogTitle,
            @NonNull DialogContainerView rootView2, @NonNull MaxHeightRecyclerView rvCollection) {
        this.rootView_ = rootView;
        this.dialogTitle = dialogTitle;
        // The second constructor argument, rootView2, fills the public rootView field.
        this.rootView = rootView2;
        this.rvCollection = rvCollection;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static DialogCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_collection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCollectionBinding bind(@NonNull View rootView) {
        // On the first missing view, jump out with its id for the error below.
        int id;
        missingId: {
            id = R.id.dialog_title;
            DialogTitleView dialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogTitle == null) {
                break missingId;
            }

            // The lookup searches rootView's children, so it finds an inner view with the id
            // rootView and never the top view itself.
            id = R.id.rootView;
            DialogContainerView rootView2 = ViewBindings.findChildViewById(rootView, id);
            if (rootView2 == null) {
                break missingId;
            }

            id = R.id.rv_collection;
            MaxHeightRecyclerView rvCollection = ViewBindings.findChildViewById(rootView, id);
            if (rvCollection == null) {
                break missingId;
            }

            return new DialogCollectionBinding((RelativeLayout) rootView, dialogTitle, rootView2, rvCollection);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
