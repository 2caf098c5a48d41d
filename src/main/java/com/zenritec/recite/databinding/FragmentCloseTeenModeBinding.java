/*
 * Binds the views of the fragment_close_teen_mode layout: a VerifyEditText and three TextViews
 * under a ConstraintLayout root. inflate creates the layout and passes its root to bind, which
 * looks the four children up by id in a fixed order. The first missing id ends the lookup with a
 * NullPointerException that names it; otherwise an object holding all four references plus the
 * root is returned.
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

public final class FragmentCloseTeenModeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final VerifyEditText editor;

    @NonNull
    public final TextView txtGetBackPassword;

    @NonNull
    public final TextView txtSubTitle;

    @NonNull
    public final TextView txtTitle;

    /**
     * Private, so instances come only from bind after all four children were found.
     */
    private FragmentCloseTeenModeBinding(@NonNull ConstraintLayout rootView,
            @NonNull VerifyEditText editor, @NonNull TextView txtGetBackPassword,
            @NonNull TextView txtSubTitle, @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.editor = editor;
        this.txtGetBackPassword = txtGetBackPassword;
        this.txtSubTitle = txtSubTitle;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCloseTeenModeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the caller decides where the root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCloseTeenModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout parameters for parent without
        // attaching; the attach happens below only when asked.
        View root = inflater.inflate(R.layout.fragment_close_teen_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCloseTeenModeBinding bind(@NonNull View rootView) {
        // A missing view breaks out to the error below, reporting its id.
        int id;
        missingId: {
            // editor is checked first, so if both editor and txt_title are absent, only editor's
            // id appears in the message.
            id = R.id.editor;
            VerifyEditText editor = ViewBindings.findChildViewById(rootView, id);
            if (editor == null) {
                break missingId;
            }

            id = R.id.txt_get_back_password;
            TextView txtGetBackPassword = ViewBindings.findChildViewById(rootView, id);
            if (txtGetBackPassword == null) {
                break missingId;
            }

            id = R.id.txt_subTitle;
            TextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtSubTitle == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // The root is cast only here, after every child has been found; a root of another type
            // throws ClassCastException at this point.
            return new FragmentCloseTeenModeBinding((ConstraintLayout) rootView, editor,
                    txtGetBackPassword, txtSubTitle, txtTitle);
        }
        // getResourceName turns the id of the failed lookup into its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
