/*
 * Wraps a header layout whose only bound view is its LinearLayout root. There are no child
 * lookups, so bind can fail only on a null view or one of the wrong type.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenritec.recite.R;

public final class LayoutDayWordListHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private LayoutDayWordListHeaderBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDayWordListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDayWordListHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_day_word_list_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDayWordListHeaderBinding bind(@NonNull View rootView) {
        // The explicit check throws a NullPointerException with the message "rootView" before the
        // cast is reached.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException when the view is not a LinearLayout.
        return new LayoutDayWordListHeaderBinding((LinearLayout) rootView);
    }
}
