/*
 * Builds a dialog with two buttons, one button or none from a CustomDialogBuilder: callers set
 * titles, texts, an optional custom view and callbacks on the builder, call build, then show the
 * result. onCreate copies the builder's cancelable flag into the base class before BaseDialog
 * reads it. initView, which runs after ButterKnife binding, fills the title and button views from
 * the builder. A button click may dismiss first, then runs the consumer that receives the dialog,
 * then the plain action. onDismiss runs the builder's dismiss action after the base listener.
 */
package com.zenritec.recite.widget.dialog.common;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.StringRes;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.BtnTextView;
import com.zenritec.recite.widget.dialog.component.DialogButtonView;
import com.zenritec.recite.widget.dialog.component.DialogContainerView;
import com.zenritec.recite.widget.dialog.component.DialogTitleView;

import java.io.Serializable;

public class CustomDialog extends BaseDialog {
    public static final String ARGS_KEY = "custom_args";
    /**
     * Set by the builder constructor; initView, the click handlers and onDismiss all read it.
     */
    public CustomDialogBuilder builder;
    /**
     * Separate from BaseDialog's private canCancel; the builder's flag reaches the base one
     * through setCanCancel in onCreate, not through this field.
     */
    public boolean canCancel = true;

    /**
     * These views are bound from layout_custom_dialog by BaseDialog.onCreateView before initView
     * runs.
     */
    @BindView(R.id.dialog_title)
    public DialogTitleView mDialogTitle;

    @BindView(R.id.dialog_button)
    public DialogButtonView mDialogButton;
    @BindView(R.id.fl_container)
    public FrameLayout mFlContainer;
    @BindView(R.id.rootView)
    public DialogContainerView mRootView;

    /**
     * Needed so the framework can re-create the fragment; builder stays null.
     */
    public CustomDialog() {
    }

    /**
     * build() calls this, so a dialog shares its builder and callbacks with every other dialog
     * built from the same builder.
     */
    public CustomDialog(CustomDialogBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A dialog re-created on restore has no builder; BaseDialog.onCreate dismisses it.
        if (getBuilder(this) != null) {
            // Copied before super.onCreate, because BaseDialog.onCreate reads canCancel to call
            // setCancelable.
            setCanCancel(getBuilder(this).cancelable);
        }
        super.onCreate(savedInstanceState);
    }
    @Override
    public int getContentViewResourceId() {
        return R.layout.layout_custom_dialog;
    }

    @Override
    public int getAnimId() {
        return super.getAnimId();
    }

    @Override
    public void initView() {
        super.initView();
        // A custom view, if set, is added to fl_container.
        if (CustomDialogBuilder.getCustomView(getBuilder(this)) != null) {
            mFlContainer.addView(CustomDialogBuilder.getCustomView(getBuilder(this)));
        }
        // A non-zero title string id wins over the plain title; with neither set, the null title
        // is passed on.
        if (CustomDialogBuilder.getTitleStringId(getBuilder(this)) != 0) {
            mDialogTitle.setTitleText(CustomDialogBuilder.getTitleStringId(getBuilder(this)));
        } else {
            mDialogTitle.setTitleText(CustomDialogBuilder.getTitle(getBuilder(this)));
        }

        // The extra title is set only when its id is non-zero.
        if (CustomDialogBuilder.getTitleStringExtraId(getBuilder(this)) != 0) {
            mDialogTitle.setTitleTextExtra(CustomDialogBuilder.getTitleStringExtraId(getBuilder(this)));
        }

        // The type is 0 when the default buttons are hidden, else 1 for a single button, else 2;
        // if both flags are true, hideDefaultBtn wins and the type is 0.
        if (CustomDialogBuilder.isHideDefaultBtn(getBuilder(this))) {
            mDialogButton.setButtonType(0);
        } else  if (CustomDialogBuilder.isWithSingleBtn(getBuilder(this))) {
            mDialogButton.setButtonType(1);
            // A null or empty centre text falls back to R.string.change_review_scope_no.
            if (!TextUtils.isEmpty(CustomDialogBuilder.getCenterText(getBuilder(this)))) {
                mDialogButton.setCenterText(CustomDialogBuilder.getCenterText(getBuilder(this)));
            } else {
                mDialogButton.setCenterText(R.string.change_review_scope_no);
            }
        } else {
            mDialogButton.setButtonType(2);
            // On each side a non-zero string id wins over text; with neither, no setter is called
            // and the button keeps the text it had.
            if (CustomDialogBuilder.getNegativeStringId(getBuilder(this)) != 0) {
                mDialogButton.setNegativeText(CustomDialogBuilder.getNegativeStringId(getBuilder(this)));
            } else if (!TextUtils.isEmpty(CustomDialogBuilder.getNegativeText(getBuilder(this)))) {
                mDialogButton.setNegativeText(CustomDialogBuilder.getNegativeText(getBuilder(this)));
            }

            if (CustomDialogBuilder.getPositiveStringId(getBuilder(this)) != 0) {
                mDialogButton.setPositiveText(CustomDialogBuilder.getPositiveStringId(getBuilder(this)));
            } else if (!TextUtils.isEmpty(CustomDialogBuilder.getPositiveText(getBuilder(this)))) {
                mDialogButton.setPositiveText(CustomDialogBuilder.getPositiveText(getBuilder(this)));
            }
        }
        // Handlers are attached to all three buttons whatever the type.
        mDialogButton.setPositiveClick(this::onPositiveClick);
        mDialogButton.setNegativeClick(this::onNegativeClick);
        mDialogButton.setCenterClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The single button always dismisses, ignoring onClickDismiss, then runs the
                // positive consumer followed by the positive action.
                dismissSelf();
                if (getBuilder(CustomDialog.this).onPositiveNew != null) {
                    builder.onPositiveNew.run(CustomDialog.this);
                }
                if (builder.onPositive != null) {
                    builder.onPositive.run();
                }
            }
        });
        // The right button is looked up inside the button view and cast to BtnTextView.
        positiveBtn = (BtnTextView) mDialogButton.findViewById(R.id.tv_rightBtn);
        // The builder sets the starting state: enabled means alpha 1.0 and clickable, disabled
        // means alpha 0.3 and not clickable.
        if (CustomDialogBuilder.isPositiveBtnState(getBuilder(this))) {
            positiveBtn.setAlpha(1.0f);
            positiveBtn.setClickable(true);
        } else {
            positiveBtn.setAlpha(0.3f);
            positiveBtn.setClickable(false);
        }

    }

    public void setButtonsEnabled(boolean enable){
    }

    /**
     * Set in initView and null before the view is created.
     */
    public BtnTextView positiveBtn;

    public void setPositiveButtonEnabled(boolean enable){
        // Before initView this call does nothing, so a starting state belongs on the builder
        // through setPositiveBtnState.
        if (positiveBtn==null){
            return;
        }
        if (enable) {
            positiveBtn.setAlpha(1.0f);
            positiveBtn.setClickable(true);
        } else {
            positiveBtn.setAlpha(0.3f);
            positiveBtn.setClickable(false);
        }
    }

    private void onNegativeClick(View v) {
        // When onClickDismiss is true, the default, the dialog is dismissed before the callbacks;
        // when false, a callback can keep it open and call dismissSelf later.
        if (CustomDialogBuilder.isOnClickDismiss(builder)) {
            dismissSelf();
        }

        // The consumer gets this dialog, then the plain action runs; either may be null.
        if (builder.onNegativeNew != null) {
            builder.onNegativeNew.run(this);
        }

        if (builder.onNegative != null) {
            builder.onNegative.run();
        }
    }

    private void onPositiveClick(View v) {
        if (CustomDialogBuilder.isOnClickDismiss(builder)) {
            dismissSelf();
        }

        // Same order as the negative side: dismiss if allowed, then the consumer, then the action.
        if (builder.onPositiveNew != null) {
            builder.onPositiveNew.run(this);
        }

        if (builder.onPositive != null) {
            builder.onPositive.run();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The base listener runs first, then the builder's dismiss action.
        super.onDismiss(dialog);

        if (builder.onDismiss != null) {
            builder.onDismiss.run();
        }
    }

    /**
     * Set through chained setters and read by CustomDialog through the static getters; its
     * callback types extend Serializable.
     */
    public static class CustomDialogBuilder implements Serializable {
        private View mCustomView;
        /**
         * 0 means unset; a non-zero id takes precedence over title.
         */
        @StringRes
        private int titleStringId;
        private String title;
        @StringRes
        private int titleStringExtraId;
        /**
         * 0 means unset; a non-zero id takes precedence over positiveText.
         */
        @StringRes
        private int positiveStringId;
        private CharSequence positiveText;
        /**
         * 0 means unset; a non-zero id takes precedence over negativeText.
         */
        @StringRes
        private int negativeStringId;
        private CharSequence negativeText;
        /**
         * Used only in single-button mode; when empty, a string resource is used instead.
         */
        private CharSequence centerText;
        private CharSequence content;
        private String withReminderName;
        /**
         * Plain actions run after the matching consumer on each click.
         */
        public BaseDialog.DialogAction onPositive;
        public BaseDialog.DialogAction onNegative;
        public BaseDialog.DialogAction onDismiss;
        /**
         * Consumers receive the CustomDialog, for example to call setPositiveButtonEnabled or
         * dismissSelf.
         */
        public DialogConsumer<CustomDialog> onNegativeNew;
        public DialogConsumer<CustomDialog> onPositiveNew;
        /**
         * Defaults: clicks dismiss, two buttons are shown, the dialog is cancelable and the
         * positive button is enabled.
         */
        private boolean onClickDismiss = true;
        private boolean hideDefaultBtn = false;
        private boolean withSingleBtn = false;
        private boolean cancelable = true;
        private boolean contentTextLayoutCenter;
        private boolean positiveBtnState = true;

        public CustomDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public CustomDialogBuilder setCenterText(CharSequence centerText) {
            this.centerText = centerText;
            return this;
        }

        public CustomDialogBuilder setContent(CharSequence content) {
            this.content = content;
            return this;
        }

        public CustomDialogBuilder setContentTextLayoutCenter(boolean setContentTextLayoutCenter) {
            this.contentTextLayoutCenter = setContentTextLayoutCenter;
            return this;
        }

        public CustomDialogBuilder setHideDefaultBtn(boolean hideBtn) {
            this.hideDefaultBtn = hideBtn;
            return this;
        }

        public CustomDialogBuilder setNegativeStringId(@StringRes int negativeStringId) {
            this.negativeStringId = negativeStringId;
            return this;
        }

        public CustomDialogBuilder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public CustomDialogBuilder setCustomView(View customView) {
            mCustomView = customView;
            return this;
        }

        public CustomDialogBuilder setOnClickDismiss(boolean onClickDismiss) {
            this.onClickDismiss = onClickDismiss;
            return this;
        }

        public CustomDialogBuilder setOnDismiss(DialogAction onDismiss) {
            this.onDismiss = onDismiss;
            return this;
        }

        public CustomDialogBuilder setOnNegative(DialogAction onNegative) {
            this.onNegative = onNegative;
            return this;
        }

        public CustomDialogBuilder setOnNegativeNew(DialogConsumer<CustomDialog> onNegativeNew) {
            this.onNegativeNew = onNegativeNew;
            return this;
        }

        public CustomDialogBuilder setOnPositive(DialogAction onPositive) {
            this.onPositive = onPositive;
            return this;
        }

        public CustomDialogBuilder setOnPositiveNew(DialogConsumer<CustomDialog> onPositiveNew) {
            this.onPositiveNew = onPositiveNew;
            return this;
        }

        public CustomDialogBuilder setPositiveStringId(@StringRes int positiveStringId) {
            this.positiveStringId = positiveStringId;
            return this;
        }

        public CustomDialogBuilder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }
        /**
         * This sets only the starting state; after initView, use setPositiveButtonEnabled to
         * change it.
         */
        public CustomDialogBuilder setPositiveBtnState(boolean positiveBtnState) {
            this.positiveBtnState = positiveBtnState;
            return this;
        }


        public CustomDialogBuilder setTitleStringId(@StringRes int titleStringId) {
            this.titleStringId = titleStringId;
            return this;
        }

        public CustomDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public CustomDialogBuilder setTitleStringExtraId(@StringRes int titleStringExtraId) {
            this.titleStringExtraId = titleStringExtraId;
            return this;
        }

        public CustomDialogBuilder setWithReminderName(String reminderName) {
            withReminderName = reminderName;
            return this;
        }

        public CustomDialogBuilder setWithSingleBtn(boolean withSingleBtn) {
            this.withSingleBtn = withSingleBtn;
            return this;
        }

        /**
         * Each call makes a new dialog that holds this same builder instance.
         */
        public CustomDialog build() {
            return new CustomDialog(this);
        }

        /**
         * The static getters read private fields for CustomDialog, and each one dereferences the
         * builder it is given.
         */
        public static View getCustomView(CustomDialogBuilder builder) {
            return builder.mCustomView;
        }

        public static int getTitleStringExtraId(CustomDialogBuilder builder) {
            return builder.titleStringExtraId;
        }
        public static int getTitleStringId(CustomDialogBuilder builder) {
            return builder.titleStringId;
        }
        public static String getTitle(CustomDialogBuilder builder) {
            return builder.title;
        }

        public static int getPositiveStringId(CustomDialogBuilder builder) {
            return builder.positiveStringId;
        }

        public static CharSequence getPositiveText(CustomDialogBuilder builder) {
            return builder.positiveText;
        }

        public static int getNegativeStringId(CustomDialogBuilder builder) {
            return builder.negativeStringId;
        }
        public static boolean isPositiveBtnState(CustomDialogBuilder builder) {
            return builder.positiveBtnState;
        }

        public static boolean isHideDefaultBtn(CustomDialogBuilder builder) {
            return builder.hideDefaultBtn;
        }

        public static boolean isWithSingleBtn(CustomDialogBuilder builder) {
            return builder.withSingleBtn;
        }

        public static boolean isOnClickDismiss(CustomDialogBuilder builder) {
            return builder.onClickDismiss;
        }

        public static CharSequence getCenterText(CustomDialogBuilder builder) {
            return builder.centerText;
        }
        public static CharSequence getNegativeText(CustomDialogBuilder builder) {
            return builder.negativeText;
        }
    }

    /**
     * Null when the dialog was made with the no-argument constructor.
     */
    public static CustomDialogBuilder getBuilder(CustomDialog dialog) {
        return dialog.builder;
    }
}
