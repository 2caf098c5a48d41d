/*
 * Binds a dialog item layout made of a LinearLayout root and one TextView, tv. bind checks only
 * tv, since the root field is the passed view itself.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class LayoutDialogItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same object as rootView, exposed publicly as a LinearLayout; getRoot returns it as well.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView tv;

    private LayoutDialogItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
            @NonNull TextView tv) {
        this.rootView = rootView;
        this.root = root;
        this.tv = tv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDialogItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_dialog_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDialogItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // root needs no lookup because it is the view that was passed in; the cast throws
            // ClassCastException if that view is not a LinearLayout.
            LinearLayout root = (LinearLayout) rootView;

            id = R.id.tv;
            // tv is the only required child; if it is absent, id still equals R.id.tv for the
            // error message.
            TextView tv = ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            return new LayoutDialogItemBinding((LinearLayout) rootView, root, tv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
