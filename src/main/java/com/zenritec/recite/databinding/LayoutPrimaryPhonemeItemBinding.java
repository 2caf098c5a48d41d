/*
 * Binds a ConstraintLayout-rooted item holding a LinearLayout and a TextView, looked up in that
 * order under the root. The inflate overloads build the tree, optionally add it to a parent, and
 * hand it to bind, which throws with the resource name of the first view not found.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

/**
 * 布局'@layout/layout_primary_phoneme_item'的ViewBinding实现类
 */
public final class LayoutPrimaryPhonemeItemBinding implements ViewBinding {
    /**
     * Reached only through getRoot; bind casts the passed view to ConstraintLayout, so any other
     * root type fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llPhoneme;

    @NonNull
    public final TextView tvPhoneme;

    private LayoutPrimaryPhonemeItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout llPhoneme, @NonNull TextView tvPhoneme) {
        this.rootView = rootView;
        this.llPhoneme = llPhoneme;
        this.tvPhoneme = tvPhoneme;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPrimaryPhonemeItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        missingId: {
            // If ll_phoneme is absent the search stops here and tv_phoneme is never checked, so
            // with both missing the message names ll_phoneme.
            id = R.id.ll_phoneme;
            LinearLayout llPhoneme = ViewBindings.findChildViewById(rootView, id);
            if (llPhoneme == null) {
                break missingId;
            }

            id = R.id.tv_phoneme;
            TextView tvPhoneme = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneme == null) {
                break missingId;
            }

            return new LayoutPrimaryPhonemeItemBinding((ConstraintLayout) rootView, llPhoneme, tvPhoneme);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutPrimaryPhonemeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // For a detached view: with no parent the inflater applies no parent layout params, and
        // nothing is added anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPrimaryPhonemeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_primary_phoneme_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
