/*
 * Binds the share-learn-result-old layout by holding typed references to its nine child views plus
 * the root. inflate builds the tree and calls bind, which looks up each ID in a fixed order. bind
 * stops at the first missing ID with a NullPointerException that names it, so only a complete set
 * of views reaches the private constructor.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.tabmain.view.UserNameView;
import com.zenritec.recite.widget.avatar.RoundImageView;

/**
 * All fields are final and come only from bind, so each instance refers to a single inflated tree.
 */
public final class LayoutShareLearnResultOldBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final SimpleDraweeView avatar;

@NonNull
public final ImageView imageView;

@NonNull
public final ImageView ivContent;

@NonNull
public final RoundImageView ivQrCode;

@NonNull
public final LinearLayout llDesc;

@NonNull
public final TextView tv1;

@NonNull
public final UserNameView tvUsername;

@NonNull
public final ConstraintLayout vCapture;

@NonNull
public final RelativeLayout vgInfo;

/**
 * Two parameters are ImageViews and two are ConstraintLayouts, counting the root. The argument
 * order in bind must therefore match this list, or views would silently land in the wrong fields.
 */
private LayoutShareLearnResultOldBinding(@NonNull ConstraintLayout rootView,
        @NonNull SimpleDraweeView avatar, @NonNull ImageView imageView,
        @NonNull ImageView ivContent, @NonNull RoundImageView ivQrCode, @NonNull LinearLayout llDesc,
        @NonNull TextView tv1, @NonNull UserNameView tvUsername,
        @NonNull ConstraintLayout vCapture, @NonNull RelativeLayout vgInfo) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.imageView = imageView;
    this.ivContent = ivContent;
    this.ivQrCode = ivQrCode;
    this.llDesc = llDesc;
    this.tv1 = tv1;
    this.tvUsername = tvUsername;
    this.vCapture = vCapture;
    this.vgInfo = vgInfo;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
    return rootView;
}

@NonNull
public static LayoutShareLearnResultOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static LayoutShareLearnResultOldBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root. The parent, when given, only
    // supplies layout params until the manual addView below.
    View root = inflater.inflate(R.layout.layout_share_learn_result_old, parent, false);
    // A true attachToParent needs a non-null parent for this call.
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static LayoutShareLearnResultOldBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the throw with id still set. For example, if
    // ll_desc is absent, avatar through iv_qr_code resolve and id equals R.id.ll_desc, so the
    // message names it.
    missingId: {
        id = R.id.avatar;
        SimpleDraweeView avatar = rootView.findViewById(id);
        if (avatar == null) {
            break missingId;
        }

        id = R.id.imageView;
        ImageView imageView = rootView.findViewById(id);
        if (imageView == null) {
            break missingId;
        }

        id = R.id.iv_content;
        ImageView ivContent = rootView.findViewById(id);
        if (ivContent == null) {
            break missingId;
        }

        id = R.id.iv_qr_code;
        RoundImageView ivQrCode = rootView.findViewById(id);
        if (ivQrCode == null) {
            break missingId;
        }

        id = R.id.ll_desc;
        LinearLayout llDesc = rootView.findViewById(id);
        if (llDesc == null) {
            break missingId;
        }

        id = R.id.tv1;
        TextView tv1 = rootView.findViewById(id);
        if (tv1 == null) {
            break missingId;
        }

        id = R.id.tv_username;
        UserNameView tvUsername = rootView.findViewById(id);
        if (tvUsername == null) {
            break missingId;
        }

        id = R.id.v_capture;
        ConstraintLayout vCapture = rootView.findViewById(id);
        if (vCapture == null) {
            break missingId;
        }

        id = R.id.vg_info;
        RelativeLayout vgInfo = rootView.findViewById(id);
        if (vgInfo == null) {
            break missingId;
        }

        // The layout root must be a ConstraintLayout for this cast to succeed.
        return new LayoutShareLearnResultOldBinding((ConstraintLayout) rootView, avatar, imageView,
                ivContent, ivQrCode, llDesc, tv1, tvUsername, vCapture, vgInfo);
    }
    // Runs only after a break, so id always holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
