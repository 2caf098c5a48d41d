/*
 * Turns the activity_parse_net_monitor layout into a holder with typed access to its one TextView.
 * inflate builds the view tree and passes its root to bind. bind finds the TextView by id or
 * throws, so every instance holds non-null views. getRoot() returns the root for use as the
 * activity's content view.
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

/**
 * activity_parse_net_monitor布局的ViewBinding
 */
public final class ActivityParseNetMonitorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvContent;

    private ActivityParseNetMonitorBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityParseNetMonitorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityParseNetMonitorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attach set to false so the result is the layout root, not
        // parent. parent only supplies layout params, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_parse_net_monitor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityParseNetMonitorBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            return new ActivityParseNetMonitorBinding((ConstraintLayout) rootView, tvContent);
        }
        // Reached only when the lookup fails; the id set just before the lookup names the missing
        // view in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
