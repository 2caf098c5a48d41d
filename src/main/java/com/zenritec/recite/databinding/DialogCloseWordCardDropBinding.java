/*
 * Gives typed access to the views of the dialog_close_word_card_drop layout. Either inflate
 * overload builds the view tree and hands its root to bind, which looks up six child views by id.
 * bind returns a binding only when all six are found; otherwise it throws with the name of the
 * first missing id. The private constructor is reached only from bind, so every field of a
 * returned binding is non-null, and getRoot returns the same view bind was given, cast to
 * ConstraintLayout.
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

public final class DialogCloseWordCardDropBinding implements ViewBinding {
    /**
     * The view passed to bind. It must be a ConstraintLayout, or the cast in bind fails with
     * ClassCastException before any binding exists.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnAction;

    @NonNull
    public final TextView btnBack;

    @NonNull
    public final ConstraintLayout clDialog;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvContent1;

    @NonNull
    public final TextView tvMain;

    private DialogCloseWordCardDropBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAction,
            @NonNull TextView btnBack, @NonNull ConstraintLayout clDialog, @NonNull TextView tvContent,
            @NonNull TextView tvContent1, @NonNull TextView tvMain) {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.btnBack = btnBack;
        this.clDialog = clDialog;
        this.tvContent = tvContent;
        this.tvContent1 = tvContent1;
        this.tvMain = tvMain;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCloseWordCardDropBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and stays
        // detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCloseWordCardDropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps root pointing at the layout's own top view rather than at parent,
        // and bind needs that top view. parent is still passed so it can supply layout params.
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.dialog_close_word_card_drop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCloseWordCardDropBinding bind(@NonNull View rootView) {
        // On the first missing view, jump out with its id for the error below.
        int id;
        missingId: {
            id = R.id.btn_action;
            TextView btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }

            id = R.id.btn_back;
            TextView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.cl_dialog;
            ConstraintLayout clDialog = ViewBindings.findChildViewById(rootView, id);
            if (clDialog == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_content1;
            TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
            if (tvContent1 == null) {
                break missingId;
            }

            id = R.id.tv_main;
            TextView tvMain = ViewBindings.findChildViewById(rootView, id);
            if (tvMain == null) {
                break missingId;
            }

            // Reached only after all six lookups returned non-null views.
            return new DialogCloseWordCardDropBinding((ConstraintLayout) rootView, btnAction, btnBack, clDialog,
                    tvContent, tvContent1, tvMain);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
