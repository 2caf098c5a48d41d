/*
 * Shows a title, a scrollable message and one or two buttons, all configured through a
 * serializable Builder that the dialog keeps by reference and reads in initView, show and
 * onDismiss. initView copies the builder's texts into the bound views and wires the button
 * callbacks. An optional "no remind" row toggles noRemindChecked; when it is checked and a
 * reminder name is set, a positive or center click stores 1 under that name in DialogSettings.
 * Later show calls that find the stored 1 run onPositive at once and never display the dialog.
 */
package com.zenritec.recite.widget.dialog.common;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.utils.DialogSettings;
import com.zenritec.recite.widget.dialog.component.DialogButtonView;
import com.zenritec.recite.widget.dialog.component.DialogContainerView;
import com.zenritec.recite.widget.dialog.component.DialogTitleView;

import java.io.Serializable;
import com.torlalin.enviornment.utils.ScreenUtils2;

public class GymFinishSelectDialog extends BaseDialog {

    public static final String SELECT_ARGS_KEY = "select_args";
    public static final String ADD_TO_MASTER_KEY = "add_to_master";
    public static final String RELEARN_KEY = "relearn";
    public static final String GLOBAL_REVIEW_KEY = "global_review";

    @BindView(R.id.dialog_button)
    public DialogButtonView mDialogButton;
    @BindView(R.id.dialog_title)
    public DialogTitleView mDialogTitle;
    @BindView(R.id.iv_no_remind)
    public ImageView mIvNoRemind;
    @BindView(R.id.ll_no_remind)
    public LinearLayout mLlNoRemind;
    @BindView(R.id.rootView)
    public DialogContainerView mRootView;
    @BindView(R.id.tv_message)
    public TextView mTvMessage;
    @BindView(R.id.tv_no_remind)
    public TextView mTvNoRemind;

    /**
     * Starts false, so nothing is persisted unless the user taps the reminder row; it is read only
     * by the positive and center click handlers.
     */
    public boolean noRemindChecked = false;

    public Builder builder;

    public GymFinishSelectDialog() {

    }

    public GymFinishSelectDialog(Builder builder) {
        this.builder = builder;
    }

    @Override
    public int getContentViewResourceId() {
        return R.layout.dialog_select_gym_finish;
    }

    @Override
    public void initView() {
        super.initView();

        // A non-zero string resource id wins; otherwise the plain title is used, which may be
        // null.
        if (builder.titleStringId != 0) {
            mDialogTitle.setTitleText(builder.titleStringId);
        } else {
            mDialogTitle.setTitleText(builder.title);
        }
        // Single-button mode uses button type 1 and a center label, falling back to a fixed
        // resource when centerText is null or empty.
        if (builder.withSingleBtn) {
            mDialogButton.setButtonType(1);
            if (!TextUtils.isEmpty(builder.centerText)) {
                mDialogButton.setCenterText(builder.centerText);
            } else {
                mDialogButton.setCenterText(R.string.change_review_scope_no);
            }
        } else {
            // In two-button mode a resource id beats plain text for each side; if neither is set,
            // the button view keeps its own default label.
            mDialogButton.setButtonType(2);
            if (builder.negativeStringId != 0) {
                mDialogButton.setNegativeText(builder.negativeStringId);
            } else if (!TextUtils.isEmpty(builder.negativeText)) {
                mDialogButton.setNegativeText(builder.negativeText);
            }

            if (builder.positiveStringId != 0) {
                mDialogButton.setPositiveText(builder.positiveStringId);
            } else if (!TextUtils.isEmpty(builder.positiveText)) {
                mDialogButton.setPositiveText(builder.positiveText);
            }
        }

        // With no title at all, the message is enlarged to 20dp text and the container gets a
        // 168dp minimum height, converted to pixels.
        if (TextUtils.isEmpty(builder.title) && builder.titleStringId == 0) {
            mTvMessage.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            mRootView.setMinHeight(ScreenUtils2.dp2px(168));
        }

        // Empty content leaves the layout's own text; the scrolling movement method lets long
        // content scroll inside the TextView.
        if (!TextUtils.isEmpty(builder.content)) {
            mTvMessage.setText(builder.content);
            mTvMessage.setMovementMethod(ScrollingMovementMethod.getInstance());
        }

        // The checkbox icon and label become visible only when a reminder name is set, although
        // the row's click listener below is attached in every case.
        if (!TextUtils.isEmpty(builder.withReminderName)) {
            mIvNoRemind.setVisibility(View.VISIBLE);
            mTvNoRemind.setVisibility(View.VISIBLE);
        }

        mDialogButton.setPositiveClick(view -> {
            onPositiveClick(view);
        });
        // The negative path dismisses and runs onNegative but never stores the reminder setting,
        // even if the box is ticked.
        mDialogButton.setNegativeClick(view -> {
            dismissSelf();
            if (null != builder.onNegative) {
                builder.onNegative.run();
            }
        });

        // Repeats onPositiveClick's steps for the single center button, so both modes persist the
        // reminder the same way.
        mDialogButton.setCenterClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissSelf();

                if (noRemindChecked && !TextUtils.isEmpty(builder.withReminderName)) {
                    DialogSettings.putDialogSetting(builder.withReminderName, 1);
                }

                if (null != builder.onPositive) {
                    builder.onPositive.run();
                }
            }
        }
        );

        mLlNoRemind.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Each tap flips the flag and swaps the icon to
                                                // match, so the image always reflects the current
                                                // state.
                                                noRemindChecked = !noRemindChecked;
                                                if (noRemindChecked) {
                                                    mIvNoRemind.setImageResource(R.drawable.bg_remind_checked);
                                                } else {
                                                    mIvNoRemind.setImageResource(R.drawable.bg_remind_unchecked);
                                                }
                                            }
                                        }
        );

        // Builder.cancelable defaults to false, so a dialog is not cancellable unless the caller
        // opts in.
        setCanCancel(builder.cancelable);
    }

    /**
     * Dismisses first, then stores 1 under the reminder name if the box is ticked, then runs
     * onPositive. The stored 1 is the exact value show() tests for.
     */
    private void onPositiveClick(View view) {
        dismissSelf();

        if (noRemindChecked && !TextUtils.isEmpty(builder.withReminderName)) {
            DialogSettings.putDialogSetting(builder.withReminderName, 1);
        }

        if (null != builder.onPositive) {
            builder.onPositive.run();
        }
    }

    /**
     * Runs the optional onDismiss callback after the base class has handled the dismissal.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        if (null != builder.onDismiss) {
            builder.onDismiss.run();
        }
    }

    @Override
    public void show(FragmentManager fragmentManager) {
        // Example: if the reminder name was stored as 1, onPositive runs and the method returns
        // without adding the dialog, so neither initView nor onDismiss runs. Any other stored
        // value, or an empty name, shows the dialog normally.
        if (!TextUtils.isEmpty(builder.withReminderName) && DialogSettings.getDialogSetting(builder.withReminderName) == 1) {
            if (null != builder.onPositive) {
                builder.onPositive.run();
            }
            return;
        }

        super.show(fragmentManager);
    }

    /**
     * Fields left unset keep their defaults (0, null, false), and initView treats 0 ids and empty
     * texts as absent. Every setter returns this, so calls can be chained before build().
     */
    public static class Builder
            implements Serializable {

        /**
         * 0 means no resource, because initView tests the id against 0 before using it.
         */
        @StringRes
        private int positiveStringId;
        @StringRes
        private int negativeStringId;
        private CharSequence negativeText;
        private CharSequence positiveText;
        private CharSequence content;

        /**
         * These callbacks are public and may stay null; every call site checks them before
         * running.
         */
        public DialogAction onDismiss;
        public DialogAction onPositive;
        public DialogAction onNegative;

        private int titleStringId;
        private String title;
        private boolean withSingleBtn;
        private boolean cancelable = false;
        private CharSequence centerText;
        private boolean contentTextLayoutCenter;
        /**
         * An empty or null name disables both the reminder row and the skip-on-show check.
         */
        private String withReminderName;

        public Builder() {
        }

        public GymFinishSelectDialog build() {
            // The dialog keeps this same builder rather than a copy, so later changes to it are
            // seen when initView runs.
            return new GymFinishSelectDialog(this);
        }

        public Builder setTitleStringId(@StringRes int titleStringId) {
            this.titleStringId = titleStringId;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setWithReminderName(String withReminderName) {
            this.withReminderName = withReminderName;
            return this;
        }

        public Builder setWithSingleBtn(boolean withSingleBtn) {
            this.withSingleBtn = withSingleBtn;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCenterText(CharSequence centerText) {
            this.centerText = centerText;
            return this;
        }

        public Builder setContent(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder setContentTextLayoutCenter(boolean contentTextLayoutCenter) {
            this.contentTextLayoutCenter = contentTextLayoutCenter;
            return this;
        }

        public Builder setNegativeStringId(@StringRes int negativeStringId) {
            this.negativeStringId = negativeStringId;
            return this;
        }

        /**
         * Takes a String but stores it as a CharSequence; it is used only when negativeStringId is
         * 0.
         */
        public Builder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder setOnDismiss(DialogAction onDismiss) {
            this.onDismiss = onDismiss;
            return this;
        }

        public Builder setOnNegative(DialogAction onNegative) {
            this.onNegative = onNegative;
            return this;
        }

        public Builder setOnPositive(DialogAction onPositive) {
            this.onPositive = onPositive;
            return this;
        }

        public Builder setPositiveStringId(@StringRes int positiveStringId) {
            this.positiveStringId = positiveStringId;
            return this;
        }

        public Builder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }
    }
}
