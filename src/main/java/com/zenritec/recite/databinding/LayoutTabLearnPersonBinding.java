/*
 * Binds the learn-tab person layout: two TextViews, a header image, an info container, a user-name
 * TextView and a nested search-word binding. bind looks up each ID in order. For the search
 * section it finds the view under ll_search_container and passes it to
 * LayoutSearchWordBinding.bind, so the nested binding is ready when this one is returned. The
 * first missing ID ends bind with a NullPointerException that names it.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;

public final class LayoutTabLearnPersonBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final TextView headRedPoint;

@NonNull
public final SimpleDraweeView headerImage;

@NonNull
public final ConstraintLayout infoContainer;

/**
 * Holds a binding object, not a view. The included view found by bind is not kept as a separate
 * field here.
 */
@NonNull
public final LayoutSearchWordBinding searchContainer;

@NonNull
public final TextView tvPersonCenter;

@NonNull
public final TextView txtUserName;

private LayoutTabLearnPersonBinding(@NonNull ConstraintLayout rootView,
        @NonNull TextView headRedPoint, @NonNull SimpleDraweeView headerImage,
        @NonNull ConstraintLayout infoContainer, @NonNull LayoutSearchWordBinding searchContainer,
        @NonNull TextView tvPersonCenter, @NonNull TextView txtUserName) {
    this.rootView = rootView;
    this.headRedPoint = headRedPoint;
    this.headerImage = headerImage;
    this.infoContainer = infoContainer;
    this.searchContainer = searchContainer;
    this.tvPersonCenter = tvPersonCenter;
    this.txtUserName = txtUserName;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
    return rootView;
}

@NonNull
public static LayoutTabLearnPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static LayoutTabLearnPersonBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_tab_learn_person, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static LayoutTabLearnPersonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
        id = R.id.head_red_point;
        TextView headRedPoint = rootView.findViewById(id);
        if (headRedPoint == null) {
            break missingId;
        }

        id = R.id.header_image;
        SimpleDraweeView headerImage = rootView.findViewById(id);
        if (headerImage == null) {
            break missingId;
        }

        id = R.id.info_container;
        ConstraintLayout infoContainer = rootView.findViewById(id);
        if (infoContainer == null) {
            break missingId;
        }

        // The lookup uses ll_search_container while the field is named searchContainer, so the
        // field name does not match the ID in the layout.
        id = R.id.ll_search_container;
        View llSearchContainer = rootView.findViewById(id);
        if (llSearchContainer == null) {
            break missingId;
        }
        // Any exception thrown inside this nested bind propagates straight out of this method
        // rather than reaching the throw below.
        LayoutSearchWordBinding searchContainer = LayoutSearchWordBinding.bind(llSearchContainer);

        id = R.id.tv_person_center;
        TextView tvPersonCenter = rootView.findViewById(id);
        if (tvPersonCenter == null) {
            break missingId;
        }

        id = R.id.txt_user_name;
        TextView txtUserName = rootView.findViewById(id);
        if (txtUserName == null) {
            break missingId;
        }

        // The layout root must be a ConstraintLayout for this cast to succeed.
        return new LayoutTabLearnPersonBinding((ConstraintLayout) rootView, headRedPoint,
                headerImage, infoContainer, searchContainer, tvPersonCenter, txtUserName);
    }
    // Reached only through a break, with id holding the failed lookup, for example
    // R.id.txt_user_name when only the last view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
