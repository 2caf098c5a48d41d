/*
 * Gives typed access to the activity_subject layout: a recycler, a spring refresh view, a status
 * layout and a title bar inside a ConstraintLayout root. inflate creates the view tree and passes
 * its root to bind. bind resolves the four ids in order and builds the binding only when all
 * exist; otherwise it throws a NullPointerException naming the first absent view.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.TitleBar;
import com.zenritec.recite.widget.FixedSpringView;

/**
 * activity_subject 布局的 Binding 类
 * 提供类型安全的视图绑定访问
 */
public final class ActivitySubjectBinding implements ViewBinding {
    /**
     * The root is reachable only through getRoot; it is the view bind was given, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final FixedSpringView refresh;

    @NonNull
    public final StatusLayout statusLayout;

    @NonNull
    public final TitleBar titleBar;

    private ActivitySubjectBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recycler,
            @NonNull FixedSpringView refresh,
            @NonNull StatusLayout statusLayout,
            @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.refresh = refresh;
        this.statusLayout = statusLayout;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySubjectBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySubjectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, with addView done by hand, so the returned binding's root
        // is the layout root. A true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_subject, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySubjectBinding bind(@NonNull View rootView) {
        int id;
        // Because id is updated before each lookup, a break leaves the failing id behind. For
        // example, if refresh is missing, recycler resolves first and refresh is named in the
        // message.
        missingId:
        {
            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.refresh;
            FixedSpringView refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.status_layout;
            StatusLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
            if (statusLayout == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs last, after all four children were found, and throws
            // ClassCastException for any other root type.
            return new ActivitySubjectBinding((ConstraintLayout) rootView, recycler,
                    refresh, statusLayout, titleBar);
        }
        // Converts the failing id to its package:id/name string for the exception text.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
