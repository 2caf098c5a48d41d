/*
 * Binds the dialog button layout, which holds a LinearLayout multiContainer and three
 * BtnTextViews: singleContainer, tvLeftBtn and tvRightBtn. inflate creates the view and passes it
 * to bind. bind requires all four children, so a layout missing any one of them cannot be bound
 * and throws instead.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.BtnTextView;

public final class LayoutDialogButtonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found under R.id.multi_container; the binding only holds the reference and sets no state on
     * it.
     */
    @NonNull
    public final LinearLayout multiContainer;

    @NonNull
    public final BtnTextView singleContainer;

    @NonNull
    public final BtnTextView tvLeftBtn;

    @NonNull
    public final BtnTextView tvRightBtn;

    private LayoutDialogButtonBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout multiContainer, @NonNull BtnTextView singleContainer,
            @NonNull BtnTextView tvLeftBtn, @NonNull BtnTextView tvRightBtn) {
        this.rootView = rootView;
        this.multiContainer = multiContainer;
        this.singleContainer = singleContainer;
        this.tvLeftBtn = tvLeftBtn;
        this.tvRightBtn = tvRightBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDialogButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the result is detached and has no layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDialogButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument stays false so inflate returns the new root itself instead of the
        // parent, which is the view bind needs.
        View root = inflater.inflate(R.layout.layout_dialog_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDialogButtonBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before calling findChildViewById, so after a break id names the
        // missing view. For example, it is R.id.tv_leftBtn when both containers exist but the left
        // button does not.
        missingId: {
            id = R.id.multi_container;
            LinearLayout multiContainer = ViewBindings.findChildViewById(rootView, id);
            if (multiContainer == null) {
                break missingId;
            }

            id = R.id.single_container;
            BtnTextView singleContainer = ViewBindings.findChildViewById(rootView, id);
            if (singleContainer == null) {
                break missingId;
            }

            id = R.id.tv_leftBtn;
            BtnTextView tvLeftBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvLeftBtn == null) {
                break missingId;
            }

            id = R.id.tv_rightBtn;
            BtnTextView tvRightBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvRightBtn == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout at the top of the layout.
            return new LayoutDialogButtonBinding((ConstraintLayout) rootView, multiContainer,
                    singleContainer, tvLeftBtn, tvRightBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
