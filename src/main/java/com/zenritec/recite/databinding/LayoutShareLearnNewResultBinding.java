/*
 * Binds the share-learn-new-result layout by holding typed references to its nineteen child views
 * plus the root. Both inflate overloads build the view tree and pass it to bind. bind resolves
 * each child ID in turn and hands the views to the private constructor. No other code here calls
 * that constructor, so every field of a returned instance is non-null. The first missing ID makes
 * bind throw an exception that names it, so callers never receive a partly filled binding.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.share.widget.ShareCalendarView;
import com.zenritec.recite.ui.tabmain.view.UserHeaderView;
import com.zenritec.recite.ui.tabmain.view.UserNameView;
import com.zenritec.recite.widget.SupportLottieAnimationView;
import com.zenritec.recite.widget.avatar.RoundImageView;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the one view
 * tree it was built from.
 */
public final class LayoutShareLearnNewResultBinding implements ViewBinding {
/**
 * Kept private and exposed only through getRoot; it is the same object passed to bind, cast to
 * ConstraintLayout.
 */
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final UserHeaderView avatar;

@NonNull
public final ConstraintLayout bottomLayout;

@NonNull
public final ShareCalendarView calendarView;

@NonNull
public final LinearLayout dayNumLayout;

@NonNull
public final SupportLottieAnimationView iconLoading;

@NonNull
public final SimpleDraweeView ivContent;

@NonNull
public final RoundImageView ivQrCode;

@NonNull
public final LinearLayout reviewNumLayout;

@NonNull
public final LinearLayout titleLayout;

@NonNull
public final TextView tvDayNum;

@NonNull
public final TextView tvDayNumDesc;

@NonNull
public final TextView tvHideCalendar;

@NonNull
public final UserNameView tvName;

@NonNull
public final TextView tvReviewNum;

@NonNull
public final TextView tvReviewNumDesc;

@NonNull
public final TextView tvWordNum;

@NonNull
public final TextView tvWordNumDesc;

@NonNull
public final ConstraintLayout vCapture;

@NonNull
public final LinearLayout wordNumLayout;

/**
 * Private, so bind is the only way to create an instance. Seven parameters are TextViews and four
 * are LinearLayouts. Swapping two of them in bind's call would still compile but would put views
 * into the wrong fields, so the argument order there must match this list.
 */
private LayoutShareLearnNewResultBinding(@NonNull ConstraintLayout rootView, @NonNull UserHeaderView avatar,
        @NonNull ConstraintLayout bottomLayout, @NonNull ShareCalendarView calendarView,
        @NonNull LinearLayout dayNumLayout, @NonNull SupportLottieAnimationView iconLoading,
        @NonNull SimpleDraweeView ivContent, @NonNull RoundImageView ivQrCode,
        @NonNull LinearLayout reviewNumLayout, @NonNull LinearLayout titleLayout,
        @NonNull TextView tvDayNum, @NonNull TextView tvDayNumDesc, @NonNull TextView tvHideCalendar,
        @NonNull UserNameView tvName, @NonNull TextView tvReviewNum, @NonNull TextView tvReviewNumDesc,
        @NonNull TextView tvWordNum, @NonNull TextView tvWordNumDesc,
        @NonNull ConstraintLayout vCapture, @NonNull LinearLayout wordNumLayout) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bottomLayout = bottomLayout;
    this.calendarView = calendarView;
    this.dayNumLayout = dayNumLayout;
    this.iconLoading = iconLoading;
    this.ivContent = ivContent;
    this.ivQrCode = ivQrCode;
    this.reviewNumLayout = reviewNumLayout;
    this.titleLayout = titleLayout;
    this.tvDayNum = tvDayNum;
    this.tvDayNumDesc = tvDayNumDesc;
    this.tvHideCalendar = tvHideCalendar;
    this.tvName = tvName;
    this.tvReviewNum = tvReviewNum;
    this.tvReviewNumDesc = tvReviewNumDesc;
    this.tvWordNum = tvWordNum;
    this.tvWordNumDesc = tvWordNumDesc;
    this.vCapture = vCapture;
    this.wordNumLayout = wordNumLayout;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
    // Returns the inflated top-level view; after the one-argument inflate it has no parent yet.
    return rootView;
}

@NonNull
public static LayoutShareLearnNewResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied at inflation time.
    return inflate(inflater, null, false);
}

@NonNull
public static LayoutShareLearnNewResultBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so this call returns the layout's own root rather
    // than parent. A non-null parent still supplies matching layout params, and attaching is then
    // done by hand below.
    View root = inflater.inflate(R.layout.layout_share_learn_new_result, parent, false);
    if (attachToParent) {
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static LayoutShareLearnNewResultBinding bind(@NonNull View rootView) {
    // Set before every lookup because the throw after the block reads it to name the view that was
    // not found.
    int id;
    // Each break leaves this labeled block, skipping the return and falling to the throw with id
    // still set. For example, if tv_day_num is absent, the first nine lookups succeed and id
    // equals R.id.tv_day_num when tvDayNum is null, so the message names tv_day_num.
    missingId: {
        id = R.id.avatar;
        UserHeaderView avatar = rootView.findViewById(id);
        if (avatar == null) {
            break missingId;
        }

        id = R.id.bottom_layout;
        ConstraintLayout bottomLayout = rootView.findViewById(id);
        if (bottomLayout == null) {
            break missingId;
        }

        id = R.id.calendar_view;
        ShareCalendarView calendarView = rootView.findViewById(id);
        if (calendarView == null) {
            break missingId;
        }

        id = R.id.day_num_layout;
        LinearLayout dayNumLayout = rootView.findViewById(id);
        if (dayNumLayout == null) {
            break missingId;
        }

        id = R.id.icon_loading;
        SupportLottieAnimationView iconLoading = rootView.findViewById(id);
        if (iconLoading == null) {
            break missingId;
        }

        id = R.id.iv_content;
        SimpleDraweeView ivContent = rootView.findViewById(id);
        if (ivContent == null) {
            break missingId;
        }

        id = R.id.iv_qr_code;
        RoundImageView ivQrCode = rootView.findViewById(id);
        if (ivQrCode == null) {
            break missingId;
        }

        id = R.id.review_num_layout;
        LinearLayout reviewNumLayout = rootView.findViewById(id);
        if (reviewNumLayout == null) {
            break missingId;
        }

        id = R.id.title_layout;
        LinearLayout titleLayout = rootView.findViewById(id);
        if (titleLayout == null) {
            break missingId;
        }

        id = R.id.tv_day_num;
        TextView tvDayNum = rootView.findViewById(id);
        if (tvDayNum == null) {
            break missingId;
        }

        id = R.id.tv_day_num_desc;
        TextView tvDayNumDesc = rootView.findViewById(id);
        if (tvDayNumDesc == null) {
            break missingId;
        }

        id = R.id.tv_hide_calendar;
        TextView tvHideCalendar = rootView.findViewById(id);
        if (tvHideCalendar == null) {
            break missingId;
        }

        id = R.id.tv_name;
        UserNameView tvName = rootView.findViewById(id);
        if (tvName == null) {
            break missingId;
        }

        id = R.id.tv_review_num;
        TextView tvReviewNum = rootView.findViewById(id);
        if (tvReviewNum == null) {
            break missingId;
        }

        id = R.id.tv_review_num_desc;
        TextView tvReviewNumDesc = rootView.findViewById(id);
        if (tvReviewNumDesc == null) {
            break missingId;
        }

        id = R.id.tv_word_num;
        TextView tvWordNum = rootView.findViewById(id);
        if (tvWordNum == null) {
            break missingId;
        }

        id = R.id.tv_word_num_desc;
        TextView tvWordNumDesc = rootView.findViewById(id);
        if (tvWordNumDesc == null) {
            break missingId;
        }

        id = R.id.v_capture;
        ConstraintLayout vCapture = rootView.findViewById(id);
        if (vCapture == null) {
            break missingId;
        }

        id = R.id.word_num_layout;
        LinearLayout wordNumLayout = rootView.findViewById(id);
        if (wordNumLayout == null) {
            break missingId;
        }

        // The cast requires the layout root to be a ConstraintLayout; any other root type throws
        // ClassCastException here, after all lookups have passed.
        return new LayoutShareLearnNewResultBinding((ConstraintLayout) rootView, avatar, bottomLayout,
                calendarView, dayNumLayout, iconLoading, ivContent, ivQrCode, reviewNumLayout,
                titleLayout, tvDayNum, tvDayNumDesc, tvHideCalendar, tvName, tvReviewNum,
                tvReviewNumDesc, tvWordNum, tvWordNumDesc, vCapture, wordNumLayout);
    }
    // getResourceName gives the full package:id/entry form, so the message shows exactly which
    // required view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
