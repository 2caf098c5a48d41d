/*
 * Binds fragment_confirm_password, a layout with a VerifyEditText and a title TextView under a
 * ConstraintLayout root. inflate creates the layout and passes the root to bind, which looks the
 * two children up by id and either returns an object holding them or throws, naming the first one
 * it could not find.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.teen.view.VerifyEditText;

public final class FragmentConfirmPasswordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final VerifyEditText editor;

    @NonNull
    public final TextView txtTitle;

    /**
     * Private, so instances come only from bind after both children were found.
     */
    private FragmentConfirmPasswordBinding(@NonNull ConstraintLayout rootView,
            @NonNull VerifyEditText editor, @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.editor = editor;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentConfirmPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentConfirmPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets parent shape the layout parameters while the attach step
        // stays under the caller's control.
        View root = inflater.inflate(R.layout.fragment_confirm_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConfirmPasswordBinding bind(@NonNull View rootView) {
        // A missing view breaks out to the error below, reporting its id.
        int id;
        missingId: {
            // editor is looked up before txt_title, so when both are absent the message names
            // editor.
            id = R.id.editor;
            VerifyEditText editor = ViewBindings.findChildViewById(rootView, id);
            if (editor == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // The root is cast only after both lookups succeed; a root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new FragmentConfirmPasswordBinding((ConstraintLayout) rootView, editor, txtTitle);
        }
        // getResourceName turns the failed id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
