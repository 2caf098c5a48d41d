/*
 * Binds the view_ai_asst_hi layout, a ConstraintLayout root holding an ImageView and two
 * TextViews. Both inflate overloads produce the root and pass it to bind. bind resolves iv_head,
 * tv_desc and tv_name_welcome in that order and constructs the binding only once all three are
 * found, so ivHead, tvDesc and tvNameWelcome are never null on an instance.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class ViewAiAsstHiBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivHead;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvNameWelcome;

    private ViewAiAsstHiBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHead,
            @NonNull TextView tvDesc, @NonNull TextView tvNameWelcome) {
        this.rootView = rootView;
        this.ivHead = ivHead;
        this.tvDesc = tvDesc;
        this.tvNameWelcome = tvNameWelcome;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAiAsstHiBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes get no matching layout params until the
        // view is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAiAsstHiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the inflated root as the return value. Attaching is done
        // afterwards with addView, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_ai_asst_hi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAiAsstHiBinding bind(@NonNull View rootView) {
        int id;
        // A break here jumps to the throw with id at the failing lookup. A missing iv_head, for
        // instance, ends the search before tv_desc or tv_name_welcome is tried.
        missingId: {
            id = R.id.iv_head;
            ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_name_welcome;
            TextView tvNameWelcome = ViewBindings.findChildViewById(rootView, id);
            if (tvNameWelcome == null) {
                break missingId;
            }

            // Throws ClassCastException if the supplied root is not a ConstraintLayout, even when
            // all three children were found.
            return new ViewAiAsstHiBinding((ConstraintLayout) rootView, ivHead, tvDesc,
                    tvNameWelcome);
        }
        // getResourceName turns the failing integer id into its resource entry name for the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
