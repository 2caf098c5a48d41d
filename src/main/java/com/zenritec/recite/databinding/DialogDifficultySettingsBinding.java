/*
 * Binds the dialog_difficulty_settings layout. inflate builds it, and bind finds a button view, a
 * title view, a MaxHeightRecyclerView and a container by id, returning a binding with all four or
 * throwing with the first missing id's name. There are two roots: the private rootView_ is the
 * RelativeLayout that getRoot returns, while the public rootView is the inner DialogContainerView
 * with the id rootView.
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
import com.zenritec.recite.widget.dialog.component.DialogButtonView;
import com.zenritec.recite.widget.dialog.component.DialogContainerView;
import com.zenritec.recite.widget.dialog.component.DialogTitleView;

public final class DialogDifficultySettingsBinding implements ViewBinding {
    /**
     * getRoot returns this view, not the public rootView field below.
     */
    @NonNull
    private final RelativeLayout rootView_;

    @NonNull
    public final DialogButtonView dialogButton;

    @NonNull
    public final DialogTitleView dialogTitle;

    @NonNull
    public final MaxHeightRecyclerView recycler;

    /**
     * An inner view found under the id rootView, distinct from the view getRoot returns.
     */
    @NonNull
    public final DialogContainerView rootView;

    /**
     * The constructor's rootView parameter is the top view and goes to rootView_, while rootView2
     * goes to the public rootView field. Because the names cross over, check both when editing.
     */
    private DialogDifficultySettingsBinding(@NonNull RelativeLayout rootView, @NonNull DialogButtonView dialogButton,
            @NonNull DialogTitleView dialogTitle, @NonNull MaxHeightRecyclerView recycler,
            @NonNull DialogContainerView rootView2) {
        this.rootView_ = rootView;
        this.dialogButton = dialogButton;
        this.dialogTitle = dialogTitle;
        this.recycler = recycler;
        this.rootView = rootView2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static DialogDifficultySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDifficultySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached, so root is the layout's top RelativeLayout, then added by hand when
        // attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_difficulty_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDifficultySettingsBinding bind(@NonNull View rootView) {
        // On the first missing view, jump out with its id for the error below.
        int id;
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

            id = R.id.recycler;
            MaxHeightRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            // Looked up last. The search covers rootView's children, so it returns the inner
            // container and never the top view itself.
            id = R.id.rootView;
            DialogContainerView rootView2 = ViewBindings.findChildViewById(rootView, id);
            if (rootView2 == null) {
                break missingId;
            }

            return new DialogDifficultySettingsBinding((RelativeLayout) rootView, dialogButton, dialogTitle, recycler,
                    rootView2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
