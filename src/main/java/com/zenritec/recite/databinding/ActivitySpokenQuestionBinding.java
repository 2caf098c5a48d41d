/*
 * Gives typed access to the views of the activity_spoken_question layout. An instance comes only
 * from inflate or bind. inflate builds the view tree from the layout resource, can add it to a
 * parent, and hands the root to bind. bind looks up seven child views by id in a fixed order and
 * stores them with the root in final fields. The first missing view stops binding with a
 * NullPointerException that names its resource.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zenritec.recite.R;

/**
 * activity_spoken_question 布局的 Binding 类
 * 提供类型安全的视图绑定访问
 */
public final class ActivitySpokenQuestionBinding implements ViewBinding {
    /**
     * The root is exposed only through getRoot and is the same object bind received, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guideLineToast;

    @NonNull
    public final FrameLayout questionTitle;

    @NonNull
    public final ViewPager2 questionVp;

    @NonNull
    public final ImageView titleBack;

    @NonNull
    public final TextView tvEndDelete;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvToast;

    /**
     * The constructor is private, so every instance comes from bind, which has already checked
     * that each view argument is non-null.
     */
    private ActivitySpokenQuestionBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline guideLineToast,
            @NonNull FrameLayout questionTitle,
            @NonNull ViewPager2 questionVp,
            @NonNull ImageView titleBack,
            @NonNull TextView tvEndDelete,
            @NonNull TextView tvTitle,
            @NonNull TextView tvToast) {
        this.rootView = rootView;
        this.guideLineToast = guideLineToast;
        this.questionTitle = questionTitle;
        this.questionVp = questionVp;
        this.titleBack = titleBack;
        this.tvEndDelete = tvEndDelete;
        this.tvTitle = tvTitle;
        this.tvToast = tvToast;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySpokenQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller places the returned root
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySpokenQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and attaches by hand below, so the result is
        // the layout root rather than parent. When attachToParent is true, parent must be
        // non-null, because addView is called on it directly.
        View root = inflater.inflate(R.layout.activity_spoken_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySpokenQuestionBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before its lookup, so a null result that breaks out of this
        // block leaves that view's id in id. For example, if title_back is absent, the first three
        // lookups succeed and the error names title_back.
        missingId:
        {
            id = R.id.guide_line_toast;
            Guideline guideLineToast = ViewBindings.findChildViewById(rootView, id);
            if (guideLineToast == null) {
                break missingId;
            }

            id = R.id.question_title;
            FrameLayout questionTitle = ViewBindings.findChildViewById(rootView, id);
            if (questionTitle == null) {
                break missingId;
            }

            id = R.id.question_vp;
            ViewPager2 questionVp = ViewBindings.findChildViewById(rootView, id);
            if (questionVp == null) {
                break missingId;
            }

            id = R.id.title_back;
            ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
            if (titleBack == null) {
                break missingId;
            }

            id = R.id.tv_end_delete;
            TextView tvEndDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvEndDelete == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_toast;
            TextView tvToast = ViewBindings.findChildViewById(rootView, id);
            if (tvToast == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout, even when every
            // child was found.
            return new ActivitySpokenQuestionBinding((ConstraintLayout) rootView, guideLineToast, questionTitle, questionVp, titleBack, tvEndDelete, tvTitle, tvToast);
        }
        // Reached only through a break; getResourceName turns the id into a package:type/entry
        // string such as package:id/tv_toast.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
