/*
 * Binds a layout whose root is itself the only view, a TextView, so no id lookups take place and
 * nothing can be reported missing.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenritec.recite.R;

/**
 * 布局'@layout/layout_primary_word_item'的ViewBinding实现类
 */
public final class LayoutPrimaryWordItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * Same object as rootView; both fields are filled from the one root view given to bind.
     */
    @NonNull
    public final TextView tvWord;

    private LayoutPrimaryWordItemBinding(@NonNull TextView rootView, @NonNull TextView tvWord) {
        this.rootView = rootView;
        this.tvWord = tvWord;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPrimaryWordItemBinding bind(@NonNull View rootView) {
        // The only failure checked by hand; a root that is not a TextView instead fails at the
        // cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView tvWord = (TextView) rootView;

        return new LayoutPrimaryWordItemBinding((TextView) rootView, tvWord);
    }

    @NonNull
    public static LayoutPrimaryWordItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPrimaryWordItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params during inflation; attaching happens afterwards
        // through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_primary_word_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
