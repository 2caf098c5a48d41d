/*
 * Binds the dialog_dictation_play_setting layout, whose FrameLayout root holds thirteen required
 * TextViews: two btn views, a main title, two section titles, five step views and three times
 * views. inflate builds the tree and hands its root to bind, which looks up each id in a fixed
 * order. The first lookup that returns null stops the run, and that id's resource name is thrown
 * in a NullPointerException. A returned binding always has all thirteen fields set. Adding or
 * removing a view means changing the field, the constructor signature, the lookup and the
 * constructor call together, since they are matched by position.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;

public final class DialogDictationPlaySettingBinding implements ViewBinding {
    /**
     * The view passed to bind, kept so getRoot can return it.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final TextView tvMain;

    @NonNull
    public final TextView tvSectionPlayStepTitle;

    @NonNull
    public final TextView tvSectionPlayTimesTitle;

    /**
     * The five step views are separate fields, not a list, so code that walks them in order must
     * name each one.
     */
    @NonNull
    public final TextView tvStep1;

    @NonNull
    public final TextView tvStep2;

    @NonNull
    public final TextView tvStep3;

    @NonNull
    public final TextView tvStep4;

    @NonNull
    public final TextView tvStep5;

    /**
     * Likewise, the three times views are separate fields, found under tv_times_1 to tv_times_3.
     */
    @NonNull
    public final TextView tvTimes1;

    @NonNull
    public final TextView tvTimes2;

    @NonNull
    public final TextView tvTimes3;

    /**
     * Arguments are matched by position. The thirteen TextView arguments share one type, so
     * swapping two in the call in bind still compiles but puts a view in the wrong field.
     */
    private DialogDictationPlaySettingBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
            @NonNull TextView btnConfirm, @NonNull TextView tvMain, @NonNull TextView tvSectionPlayStepTitle,
            @NonNull TextView tvSectionPlayTimesTitle, @NonNull TextView tvStep1, @NonNull TextView tvStep2,
            @NonNull TextView tvStep3, @NonNull TextView tvStep4, @NonNull TextView tvStep5,
            @NonNull TextView tvTimes1, @NonNull TextView tvTimes2, @NonNull TextView tvTimes3) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.tvMain = tvMain;
        this.tvSectionPlayStepTitle = tvSectionPlayStepTitle;
        this.tvSectionPlayTimesTitle = tvSectionPlayTimesTitle;
        this.tvStep1 = tvStep1;
        this.tvStep2 = tvStep2;
        this.tvStep3 = tvStep3;
        this.tvStep4 = tvStep4;
        this.tvStep5 = tvStep5;
        this.tvTimes1 = tvTimes1;
        this.tvTimes2 = tvTimes2;
        this.tvTimes3 = tvTimes3;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDictationPlaySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root is created detached, with no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDictationPlaySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps root as the layout's own FrameLayout instead of parent. When a
        // parent is given, it only supplies layout params until the addView below. If
        // attachToParent is true and parent is null, the call fails at addView.
        View root = inflater.inflate(R.layout.dialog_dictation_play_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDictationPlaySettingBinding bind(@NonNull View rootView) {
        // On the first missing view, jump out with its id for the error below.
        int id;
        missingId: {
            id = R.id.btn_cancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.tv_main;
            TextView tvMain = ViewBindings.findChildViewById(rootView, id);
            if (tvMain == null) {
                break missingId;
            }

            id = R.id.tv_section_play_step_title;
            TextView tvSectionPlayStepTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSectionPlayStepTitle == null) {
                break missingId;
            }

            id = R.id.tv_section_play_times_title;
            TextView tvSectionPlayTimesTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSectionPlayTimesTitle == null) {
                break missingId;
            }

            id = R.id.tv_step_1;
            TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
            if (tvStep1 == null) {
                break missingId;
            }

            id = R.id.tv_step_2;
            TextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
            if (tvStep2 == null) {
                break missingId;
            }

            id = R.id.tv_step_3;
            TextView tvStep3 = ViewBindings.findChildViewById(rootView, id);
            if (tvStep3 == null) {
                break missingId;
            }

            id = R.id.tv_step_4;
            TextView tvStep4 = ViewBindings.findChildViewById(rootView, id);
            if (tvStep4 == null) {
                break missingId;
            }

            id = R.id.tv_step_5;
            TextView tvStep5 = ViewBindings.findChildViewById(rootView, id);
            if (tvStep5 == null) {
                break missingId;
            }

            id = R.id.tv_times_1;
            TextView tvTimes1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTimes1 == null) {
                break missingId;
            }

            id = R.id.tv_times_2;
            TextView tvTimes2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTimes2 == null) {
                break missingId;
            }

            id = R.id.tv_times_3;
            TextView tvTimes3 = ViewBindings.findChildViewById(rootView, id);
            if (tvTimes3 == null) {
                break missingId;
            }

            // Reached only once all thirteen lookups returned non-null. The cast requires the root
            // to be a FrameLayout.
            return new DialogDictationPlaySettingBinding((FrameLayout) rootView, btnCancel, btnConfirm, tvMain,
                    tvSectionPlayStepTitle, tvSectionPlayTimesTitle, tvStep1, tvStep2, tvStep3, tvStep4, tvStep5,
                    tvTimes1, tvTimes2, tvTimes3);
        }
        // Example: if tv_step_3 and tv_times_2 are both absent, the run stops at tv_step_3 because
        // it is checked first, and the error names only that id. tv_times_2 is reported only after
        // the first one is present.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
