/*
 * Builds and shows a configurable confirm dialog from a serializable Builder: the caller sets
 * text, buttons, margins and callbacks on the Builder, calls create(), then show(FragmentManager).
 * show first reads the DialogSettings entry named by withReminderName, and if it equals 1 it runs
 * onPositive without displaying anything. Otherwise initView reads each Builder option through its
 * static getters to set up the title, one or two buttons, message views, images and margins, and
 * wires the click listeners. A confirm tap with the "no remind" row checked writes 1 under the
 * same name, so later shows of a dialog with that name skip straight to onPositive.
 */
package com.zenritec.recite.widget.dialog.common;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.utils.ConstraintBuilder;
import com.zenritec.recite.utils.DialogSettings;
import com.zenritec.recite.widget.dialog.component.DialogButtonView;
import com.zenritec.recite.widget.dialog.component.DialogContainerView;
import com.zenritec.recite.widget.dialog.component.DialogTitleView;

import java.io.Serializable;
import com.torlalin.enviornment.utils.ScreenUtils2;
import throttle.ClickThrottle;

/**
 * Every lifecycle method here reads builder directly, so a dialog made with the no-argument
 * constructor needs builder assigned before initView, show or onDismiss run.
 */
public class SelectDialog extends BaseDialog {
    public static final String SELECT_ARGS_KEY = "select_args";
    public static final String ADD_TO_MASTER_NEW_KEY = "add_to_master_new";
    public static final String REMOVE_TO_MASTER_KEY = "remove_to_master";
    public static final String RELEARN_KEY = "relearn";
    public static final String GLOBAL_REVIEW_KEY = "global_review";
    /**
     * The "no remind" row; initView makes it and its icon and text visible only when
     * withReminderName is non-empty.
     */
    @BindView(R.id.ll_no_remind)
    public LinearLayout mLlNoRemind;

    @BindView(R.id.dialog_title)
    public DialogTitleView mDialogTitle;
    @BindView(R.id.iv_no_remind)
    public ImageView mIvNoRemind;
    @BindView(R.id.tv_no_remind)
    public TextView mTvNoRemind;
    @BindView(R.id.tv_message)
    public TextView mTvMessage;
    @BindView(R.id.tv_message_2)
    public TextView mTvMessage2;
    @BindView(R.id.img_content)
    public ImageView imageContent;
    @BindView(R.id.dialog_button)
    public DialogButtonView mDialogButton;
    @BindView(R.id.cl_container)
    public ConstraintLayout constraintLayout;
    @BindView(R.id.rootView)
    public DialogContainerView mRootView;
    @BindView(R.id.img_right_top)
    public ImageView imgRightTop;
    //记录用户是否勾选 ‘不在提醒’
    public boolean noRemindChecked = false;
    /**
     * Kept by reference, and the click listeners read it at click time rather than copying its
     * values.
     */
    public Builder builder;

    public SelectDialog(Builder builder) {
        this.builder = builder;
    }

    public SelectDialog() {
    }

    @Override
    public int getContentViewResourceId() {
        return R.layout.dialog_select;
    }


    @Override
    public void initView() {
        super.initView();
        // A non-zero title resource id wins over the title string; 0 means no id was set.
        if (Builder.getTitleStringId(builder) != 0) {
            mDialogTitle.setTitleText(Builder.getTitleStringId(builder));
        } else {
            mDialogTitle.setTitleText(Builder.getTitle(builder));
        }
        if (Builder.isTitleCenter(builder)) {
            mDialogTitle.setTitleGravity(Gravity.CENTER_HORIZONTAL);
        }
        if (Builder.isBoldTitle(builder)) {
            mDialogTitle.mTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        if (Builder.isHideTitleDecorate(builder)) {
            mDialogTitle.adjustTitleLayout();
        }
        // forceLight is checked separately for the title, the container and both message views,
        // each with the same light title color.
        if (Builder.isForceLight(builder)) {
            mDialogTitle.setTitleTextColor(ContextCompat.getColor(mDialogTitle.getContext(), R.color.color_text_title_main_light));
        }
        // In single-button mode the center text falls back to R.string.change_review_scope_no when
        // centerText is null or empty; negative and positive settings are ignored.
        if (Builder.isWithSingleBtn(builder)) {
            mDialogButton.setButtonType(1);
            if (!TextUtils.isEmpty(Builder.getCenterText(builder))) {
                mDialogButton.setCenterText(Builder.getCenterText(builder));
            } else {
                mDialogButton.setCenterText(R.string.change_review_scope_no);
            }
        } else {
            mDialogButton.setButtonType(2);
            // For each button label, a resource id beats the plain text; if neither is set the
            // button keeps whatever text it already has.
            if (Builder.getNegativeStringId(builder) != 0) {
                mDialogButton.setNegativeText(Builder.getNegativeStringId(builder));
            } else if (!TextUtils.isEmpty(Builder.getNegativeText(builder))) {
                mDialogButton.setNegativeText(Builder.getNegativeText(builder));
            }
            if (Builder.getPositiveStringId(builder) != 0) {
                mDialogButton.setPositiveText(Builder.getPositiveStringId(builder));
            } else if (!TextUtils.isEmpty(Builder.getPositiveText(builder))) {
                mDialogButton.setPositiveText(Builder.getPositiveText(builder));
            }
            // Backgrounds and weights use 0 as "not set", so an explicit weight of 0 cannot be
            // applied through the Builder.
            if (Builder.getNegativeBackground(builder) != 0) {
                mDialogButton.setNegativeBackground(Builder.getNegativeBackground(builder));
            }
            if (Builder.getPositiveBackground(builder) != 0) {
                mDialogButton.setPositiveBackground(Builder.getPositiveBackground(builder));
            }
            if (Builder.getPositiveWeight(builder) != 0) {
                mDialogButton.setPositiveWeight(Builder.getPositiveWeight(builder));
            }
            if (Builder.getNegativeWeight(builder) != 0) {
                mDialogButton.setNegativeWeight(Builder.getNegativeWeight(builder));
            }
            // Both colors are passed every time, as 0 when setButtonTextColors was never called.
            mDialogButton.setTextColors(Builder.getNegativeTextColor(builder), Builder.getPositiveTextColor(builder));
        }
        // With no title at all (null or empty string and id 0), the message grows to 20dp text,
        // the container gets a 168dp minimum height and the title view is removed; the small
        // background flag is applied only when a title exists.
        if (TextUtils.isEmpty(Builder.getTitle(builder)) && Builder.getTitleStringId(builder) == 0) {
            mTvMessage.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            mRootView.setMinHeight(ScreenUtils2.dp2px(168));
            mDialogTitle.setVisibility(View.GONE);
        } else {
            mRootView.setSmallBg(Builder.isSmallBg(builder));
        }
        if (Builder.isForceLight(builder)) {
            mRootView.setForceLight(true);
        }
        // containerMaxHeightDp is in dp, so e.g. 300 becomes ScreenUtils2.dp2px(300) pixels on the
        // container.
        if (Builder.getContainerMaxHeightDp(builder) != null) {
            mRootView.setMaxHeightPx(ScreenUtils2.dp2px(Builder.getContainerMaxHeightDp(builder)));
        }
        // boldContent defaults to true in the Builder, so the message is bold unless
        // setBoldContent(false) was called.
        if (Builder.isBoldContent(builder)) {
            mTvMessage.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            mTvMessage.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        // The scrolling movement method lets long text scroll inside the max height applied
        // further down.
        if (!TextUtils.isEmpty(Builder.getContent(builder))) {
            mTvMessage.setVisibility(View.VISIBLE);
            mTvMessage.setText(Builder.getContent(builder));
            mTvMessage.setMovementMethod(ScrollingMovementMethod.getInstance());
        }
        if (Builder.isForceLight(builder)) {
            mTvMessage.setTextColor(ContextCompat.getColor(mTvMessage.getContext(), R.color.color_text_title_main_light));
        }
        if (!TextUtils.isEmpty(Builder.getSubContent(builder))) {
            mTvMessage2.setVisibility(View.VISIBLE);
            mTvMessage2.setText(Builder.getSubContent(builder));
            mTvMessage2.setMovementMethod(ScrollingMovementMethod.getInstance());
        }
        //可设置图片内容
        if (Builder.getImgContent(builder) != 0) {
            imageContent.setVisibility(View.VISIBLE);
            imageContent.setImageResource(Builder.getImgContent(builder));
        }
        if (Builder.isForceLight(builder)) {
            mTvMessage2.setTextColor(ContextCompat.getColor(mTvMessage2.getContext(), R.color.color_text_title_main_light));
        }
        // Showing the row, icon and label together keeps the toggle usable; with no reminder name
        // they stay as the layout leaves them.
        if (!TextUtils.isEmpty(Builder.getWithReminderName(builder))) {
            mLlNoRemind.setVisibility(View.VISIBLE);
            mIvNoRemind.setVisibility(View.VISIBLE);
            mTvNoRemind.setVisibility(View.VISIBLE);
        }
        // One pixel value caps both message views, e.g. 120dp gives dp2px(120) for each.
        if (Builder.getContentMaxHeightDp(builder) != null) {
            int maxHeightPx = ScreenUtils2.dp2px(Builder.getContentMaxHeightDp(builder));
            mTvMessage.setMaxHeight(maxHeightPx);
            mTvMessage2.setMaxHeight(maxHeightPx);
        }
        // These run after all visibility changes; each returns at once when its Builder values are
        // null, so defaults from the layout stay in place.
        adjustRootMargins();
        adjustButtonTopMargin();
        adjustButtonBottomMargin();
        SelectDialog dialog = this;
        // The positive button goes through handlePositiveClick, which holds the ClickThrottle
        // check.
        mDialogButton.setPositiveClick(v -> dialog.handlePositiveClick(v));
        // The negative path never writes the "no remind" setting, so a checked box followed by a
        // negative tap stores nothing.
        mDialogButton.setNegativeClick(v -> {
            if (Builder.isAutoDismissWhenClick(builder)) {
                dismissSelf();
            }
            if (builder.onNegative != null) {
                builder.onNegative.run();
            }
        });
        mDialogButton.setCenterClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Builder.isAutoDismissWhenClick(builder)) {
                    dismissSelf();
                }
                // The center button (single-button mode) stores the "no remind" choice like the
                // positive button does, but it has no ClickThrottle check, so every tap that reaches
                // it runs onPositive.
                if (noRemindChecked && !TextUtils.isEmpty(Builder.getWithReminderName(builder))) {
                    DialogSettings.putDialogSetting(Builder.getWithReminderName(builder), 1);
                }
                if (builder.onPositive != null) {
                    builder.onPositive.run();
                }
            }
        });
        // Toggling only flips the flag and swaps the icon; the flag is read only when a confirm
        // button is tapped.
        mLlNoRemind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noRemindChecked = !noRemindChecked;
                if (noRemindChecked) {
                    mIvNoRemind.setImageResource(R.drawable.bg_remind_checked);
                } else {
                    mIvNoRemind.setImageResource(R.drawable.bg_remind_unchecked);
                }
            }
        });
        // Throws whenever the container's params are not ConstraintLayout.LayoutParams, even when
        // no top-right image is set, so the layout's root arrangement must stay as it is.
        ViewGroup.LayoutParams layoutParams = mRootView.getLayoutParams();
        if (layoutParams instanceof ConstraintLayout.LayoutParams) {
            if (Builder.getImgTopRightRes(builder) != 0) {
                imgRightTop.setVisibility(View.VISIBLE);
                imgRightTop.setImageResource(Builder.getImgTopRightRes(builder));
                // The top margin is passed as imgTopRightResMarginTop exactly as given, without
                // the dp2px conversion used for the other margins.
                new ConstraintBuilder(constraintLayout)
                        .beginBuild()
                        .setTopMargin(R.id.rootView, Builder.getImgTopRightResMarginTop(builder))
                        .applyOriginal();
            }
        } else {
            throw new RuntimeException("不应该修改根布局，如果要修改应该把用到根布局的LayoutParam一起修改");
        }
        // cancelable defaults to true in the Builder.
        setCanCancel(Builder.isCancelable(builder));
    }

    /**
     * When not throttled, the order is dismiss (if autoDismissWhenClick), then store 1 under the
     * reminder name if the box is checked and the name non-empty, then onPositive.
     */
    private void handlePositiveClick(View v) {
        // A tap that ClickThrottle reports as fast is ignored whole: the dialog stays open and
        // nothing is stored, so the next tap can still confirm.
        if (ClickThrottle.isWithinInterval()) return;
        if (Builder.isAutoDismissWhenClick(builder)) {
            dismissSelf();
        }
        if (noRemindChecked && !TextUtils.isEmpty(Builder.getWithReminderName(builder))) {
            DialogSettings.putDialogSetting(Builder.getWithReminderName(builder), 1);
        }
        if (builder.onPositive != null) {
            builder.onPositive.run();
        }
    }

    /**
     * LinearLayout.MarginLayoutParams is the inherited ViewGroup.MarginLayoutParams, so the cast
     * holds for any margin-capable parent; e.g. 16 sets bottomMargin to dp2px(16).
     */
    public final void adjustButtonBottomMargin() {
        if (Builder.getButtonBottomMarginDp(builder) == null) {
            return;
        }
        // Setting the params again is what makes the view lay out with the new margin.
        LinearLayout.MarginLayoutParams layoutParams = (LinearLayout.MarginLayoutParams) mDialogButton.getLayoutParams();
        layoutParams.bottomMargin = ScreenUtils2.dp2px(Builder.getButtonBottomMarginDp(builder));
        mDialogButton.setLayoutParams(layoutParams);
    }

    public final void adjustButtonTopMargin() {
        if (Builder.getButtonTopMarginDp(builder) == null) {
            return;
        }
        LinearLayout.MarginLayoutParams layoutParams = (LinearLayout.MarginLayoutParams) mDialogButton.getLayoutParams();
        layoutParams.topMargin = ScreenUtils2.dp2px(Builder.getButtonTopMarginDp(builder));
        mDialogButton.setLayoutParams(layoutParams);
    }

    /**
     * Applies only the margins that were set; unlike initView, this returns quietly when the
     * container's params are not ConstraintLayout.LayoutParams.
     */
    public final void adjustRootMargins() {
        if (Builder.getMarginTopDp(builder) == null
                && Builder.getMarginBottomDp(builder) == null
                && Builder.getMarginStartDp(builder) == null
                && Builder.getMarginEndDp(builder) == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = mRootView.getLayoutParams();
        if (!(layoutParams instanceof ConstraintLayout.LayoutParams)) {
            return;
        }

        ConstraintLayout.LayoutParams marginParams = (ConstraintLayout.LayoutParams) layoutParams;
        // Start and end set both the relative margin and left or right, so the value holds
        // whichever one the layout resolves; e.g. setHorizontalMarginDp(24) puts dp2px(24) on both
        // sides and leaves top and bottom untouched.
        if (Builder.getMarginStartDp(builder) != null) {
            int marginPx = ScreenUtils2.dp2px(Builder.getMarginStartDp(builder));
            marginParams.setMarginStart(marginPx);
            marginParams.leftMargin = marginPx;
        }
        if (Builder.getMarginEndDp(builder) != null) {
            int marginPx = ScreenUtils2.dp2px(Builder.getMarginEndDp(builder));
            marginParams.setMarginEnd(marginPx);
            marginParams.rightMargin = marginPx;
        }
        if (Builder.getMarginTopDp(builder) != null) {
            marginParams.topMargin = ScreenUtils2.dp2px(Builder.getMarginTopDp(builder));
        }
        if (Builder.getMarginBottomDp(builder) != null) {
            marginParams.bottomMargin = ScreenUtils2.dp2px(Builder.getMarginBottomDp(builder));
        }
        mRootView.setLayoutParams(marginParams);
    }

    /**
     * The base dismiss handling runs first, then the Builder's onDismiss callback if one was
     * given.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (builder.onDismiss != null) {
            builder.onDismiss.run();
        }
    }

    /**
     * When the stored setting is 1 the dialog is not shown, so only onPositive runs and the caller
     * sees the same result as a confirm tap.
     */
    @Override
    public void show(FragmentManager fragmentManager) {
        if (!TextUtils.isEmpty(Builder.getWithReminderName(builder)) && DialogSettings.getDialogSetting(Builder.getWithReminderName(builder)) == 1) {
            if (builder.onPositive != null) {
                builder.onPositive.run();
            }
            return;
        }
        super.show(fragmentManager);
    }

    /**
     * Being Serializable, the Builder serializes only if every field value does too, including the
     * DialogAction callbacks.
     */
    public static class Builder implements Serializable {
        /**
         * Key passed to DialogSettings; a non-empty value both shows the "no remind" row and lets
         * show skip the dialog once 1 is stored.
         */
        private String withReminderName;
        private String tag;
        private boolean cancelable = true;
        private boolean withSingleBtn;
        private boolean optionEnabled;
        private CharSequence centerText;

        /**
         * String ids use 0 as "not set" and take precedence over the matching CharSequence fields.
         */
        @StringRes
        private int negativeStringId;
        private CharSequence negativeText;
        @StringRes
        private int positiveStringId;
        private CharSequence positiveText;
        private int titleStringId;
        private String title;
        @DrawableRes
        private int negativeBackGroundResource;
        @DrawableRes
        private int positiveBackGroundResource;

        /**
         * A weight of 0 leaves the button's own weight unchanged.
         */
        private float positiveWeight;
        private float negativeWeight;
        /**
         * Color resource ids handed to DialogButtonView.setTextColors as 0 unless
         * setButtonTextColors is called.
         */
        @ColorRes
        private int negativeTextColor;
        @ColorRes
        private int positiveTextColor;
        private boolean isSmallBg = false;
        /**
         * Max heights and margins are in dp and are converted with ScreenUtils2.dp2px when the view
         * is set up.
         */
        private Integer containerMaxHeightDp;
        private CharSequence content;
        private CharSequence subContent;
        private boolean boldContent = true;
        private boolean boldTitle;
        private boolean contentTextLayoutCenter;
        /**
         * onPositive is run by the positive button, the center button and by show when the dialog
         * is suppressed.
         */
        public DialogAction onPositive;
        public DialogAction onNegative;
        public DialogAction onDismiss;
        /**
         * These are Integer so that null means "not set", unlike the int fields where 0 plays that
         * role.
         */
        private Integer marginStartDp;
        private Integer marginEndDp;
        private Integer marginTopDp;
        private Integer marginBottomDp;
        private Integer buttonTopMarginDp;
        private Integer buttonBottomMarginDp;
        private boolean hideTitleDecorate = false;
        private boolean forceLight;
        private boolean titleCenter = false;
        @DrawableRes
        private int imgTopRightRes;//图片右上角
        private int imgTopRightResMarginTop;//右上角的图片margin
        /**
         * When false, button taps only run the callbacks and store the setting, and the dialog
         * stays open.
         */
        private boolean autoDismissWhenClick = true;
        @DrawableRes
        private int imgContent;//内容的图片
        /**
         * Applied in dp to both message views through dp2px.
         */
        private Integer contentMaxHeightDp;//内容的最大高度
        /**
         * The int argument is boxed, so calling this always makes the margin count as set, even
         * for 0.
         */
        public Builder setMarginStartDp(int marginDp) {
            this.marginStartDp = marginDp;
            return this;
        }

        public Builder setMarginTopDp(int marginDp) {
            this.marginTopDp = marginDp;
            return this;
        }

        /**
         * Both colors are set in one call; either may be 0.
         */
        public Builder setButtonTextColors(@ColorRes int negative,@ColorRes int positive){
            negativeTextColor = negative;
            positiveTextColor = positive;
            return this;
        }
        /**
         * Each call makes a new dialog sharing this same Builder, so setter calls made before a
         * dialog's initView runs still affect it.
         */
        public SelectDialog create() {
            return new SelectDialog(this);
        }

        /**
         * Sets top and bottom together, e.g. 12 gives both dp2px(12) in adjustRootMargins.
         */
        public Builder setVerticalMarginDp(int marginDp) {
            this.marginTopDp = marginDp;
            this.marginBottomDp = marginDp;
            return this;
        }

        /**
         * Sets start and end together; adjustRootMargins writes each to both the relative and the
         * left or right margin.
         */
        public Builder setHorizontalMarginDp(int marginDp) {
            this.marginStartDp = marginDp;
            this.marginEndDp = marginDp;
            return this;
        }

        /**
         * The image and its margin are used only when drawable is non-zero; marginTop reaches
         * ConstraintBuilder without conversion.
         */
        public Builder setTopRightImage(@DrawableRes int drawable, int marginTop) {
            this.imgTopRightRes = drawable;
            this.imgTopRightResMarginTop = marginTop;
            return this;
        }

        /**
         * The static getters take the Builder explicitly, so passing null throws
         * NullPointerException.
         */
        public static boolean isCancelable(Builder builder) {
            return builder.cancelable;
        }

        public static Integer getButtonTopMarginDp(Builder builder) {
            return builder.buttonTopMarginDp;
        }

        public static Integer getButtonBottomMarginDp(Builder builder) {
            return builder.buttonBottomMarginDp;
        }

        public static Integer getMarginTopDp(Builder builder) {
            return builder.marginTopDp;
        }

        public static Integer getMarginBottomDp(Builder builder) {
            return builder.marginBottomDp;
        }

        public static Integer getMarginStartDp(Builder builder) {
            return builder.marginStartDp;
        }

        public static Integer getMarginEndDp(Builder builder) {
            return builder.marginEndDp;
        }

        public static boolean isForceLight(Builder builder) {
            return builder.forceLight;
        }

        public static boolean isWithSingleBtn(Builder builder) {
            return builder.withSingleBtn;
        }

        public static CharSequence getCenterText(Builder builder) {
            return builder.centerText;
        }

        public static int getNegativeStringId(Builder builder) {
            return builder.negativeStringId;
        }

        public static CharSequence getNegativeText(Builder builder) {
            return builder.negativeText;
        }

        public static int getPositiveStringId(Builder builder) {
            return builder.positiveStringId;
        }

        public static int getTitleStringId(Builder builder) {
            return builder.titleStringId;
        }

        public static String getTitle(Builder builder) {
            return builder.title;
        }

        public static CharSequence getPositiveText(Builder builder) {
            return builder.positiveText;
        }

        public static int getNegativeBackground(Builder builder) {
            return builder.negativeBackGroundResource;
        }

        public static int getPositiveBackground(Builder builder) {
            return builder.positiveBackGroundResource;
        }

        public static float getPositiveWeight(Builder builder) {
            return builder.positiveWeight;
        }

        public static float getNegativeWeight(Builder builder) {
            return builder.negativeWeight;
        }

        public static int getNegativeTextColor(Builder builder) {
            return builder.negativeTextColor;
        }

        public static int getPositiveTextColor(Builder builder) {
            return builder.positiveTextColor;
        }

        public static boolean isSmallBg(Builder builder) {
            return builder.isSmallBg;
        }

        public static Integer getContainerMaxHeightDp(Builder builder) {
            return builder.containerMaxHeightDp;
        }

        public static boolean isBoldContent(Builder builder) {
            return builder.boldContent;
        }

        public static boolean isBoldTitle(Builder builder) {
            return builder.boldTitle;
        }

        public static boolean isTitleCenter(Builder builder) {
            return builder.titleCenter;
        }

        public static CharSequence getContent(Builder builder) {
            return builder.content;
        }

        public static CharSequence getSubContent(Builder builder) {
            return builder.subContent;
        }

        public static int getImgContent(Builder builder) {
            return builder.imgContent;
        }

        public static String getWithReminderName(Builder builder) {
            return builder.withReminderName;
        }

        public static Integer getContentMaxHeightDp(Builder builder) {
            return builder.contentMaxHeightDp;
        }

        public static boolean isAutoDismissWhenClick(Builder builder) {
            return builder.autoDismissWhenClick;
        }

        public static int getImgTopRightRes(Builder builder) {
            return builder.imgTopRightRes;
        }

        public static int getImgTopRightResMarginTop(Builder builder) {
            return builder.imgTopRightResMarginTop;
        }

        public static boolean isHideTitleDecorate(Builder builder) {
            return builder.hideTitleDecorate;
        }

        /**
         * Ignored in single-button mode, as are the other negative and positive settings.
         */
        public Builder setNegativeBackground(@DrawableRes int bg) {
            this.negativeBackGroundResource = bg;
            return this;
        }

        /**
         * A non-zero id here overrides any text from setNegativeText.
         */
        public Builder setNegativeTextRes(@StringRes int id) {
            this.negativeStringId = id;
            return this;
        }

        public Builder setNegativeText(String text) {
            this.negativeText = text;
            return this;
        }

        /**
         * 0 counts as "not set" and is skipped in initView.
         */
        public Builder setNegativeWeight(float w) {
            this.negativeWeight = w;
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

        public Builder(){}

        public Builder setPositiveBackground(@DrawableRes int bg) {
            this.positiveBackGroundResource = bg;
            return this;
        }

        /**
         * A non-zero id here overrides any text from setPositiveText.
         */
        public Builder setPositiveTextRes(@StringRes int id) {
            this.positiveStringId = id;
            return this;
        }

        public Builder setPositiveText(String text) {
            this.positiveText = text;
            return this;
        }

        public Builder setPositiveWeight(float w) {
            this.positiveWeight = w;
            return this;
        }

        /**
         * Affects the positive, negative and center buttons alike.
         */
        public Builder setAutoDismissWhenClick(boolean autoDismissWhenClick) {
            this.autoDismissWhenClick = autoDismissWhenClick;
            return this;
        }

        /**
         * Only takes effect when the dialog has a title.
         */
        public Builder setSmallBg(boolean smallBg) {
            isSmallBg = smallBg;
            return this;
        }

        public Builder setSubContent(CharSequence subContent) {
            this.subContent = subContent;
            return this;
        }

        public Builder setBoldContent(boolean boldContent) {
            this.boldContent = boldContent;
            return this;
        }

        public Builder setBoldTitle(boolean boldTitle) {
            this.boldTitle = boldTitle;
            return this;
        }

        /**
         * Overrides setTitle; the dialog counts as untitled only when both this id is 0 and the
         * title string is empty.
         */
        public Builder setTitleRes(@StringRes int id) {
            this.titleStringId = id;
            return this;
        }

        public Builder setButtonBottomMarginDp(int buttonBottomMarginDp) {
            this.buttonBottomMarginDp = buttonBottomMarginDp;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * The tag the caller shows the dialog under; kept on the builder (BaseDialog.show adds
         * every dialog under its own TAG).
         */
        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setTitleCenter(boolean titleCenter) {
            this.titleCenter = titleCenter;
            return this;
        }

        public Builder setButtonTopMarginDp(int buttonTopMarginDp) {
            this.buttonTopMarginDp = buttonTopMarginDp;
            return this;
        }

        /**
         * Name under which DialogSettings stores 1 after a checked confirm; reusing a name shares
         * that stored choice between dialogs.
         */
        public Builder setWithReminderName(String prefName) {
            this.withReminderName = prefName;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * When true, only the center button is wired to content, with text from setCenterText or
         * the fallback string.
         */
        public Builder setWithSingleBtn(boolean withSingleBtn) {
            this.withSingleBtn = withSingleBtn;
            return this;
        }

        // Which option this enables is not given by any file; kept as a plain builder flag.
        public Builder setOptionEnabled(boolean optionEnabled) {
            this.optionEnabled = optionEnabled;
            return this;
        }

        /**
         * Used only in single-button mode; null or empty falls back to the default string.
         */
        public Builder setCenterText(CharSequence text) {
            this.centerText = text;
            return this;
        }

        /**
         * Value in dp; boxing makes it count as set even for 0.
         */
        public Builder setContainerMaxHeightDp(int containerMaxHeightDp) {
            this.containerMaxHeightDp = containerMaxHeightDp;
            return this;
        }

        /**
         * Null or empty content leaves the message view as the layout defines it.
         */
        public Builder setContent(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder setContentMaxHeightDp(int contentMaxHeightDp) {
            this.contentMaxHeightDp = contentMaxHeightDp;
            return this;
        }

        public Builder setContentTextLayoutCenter(boolean contentTextLayoutCenter) {
            this.contentTextLayoutCenter = contentTextLayoutCenter;
            return this;
        }

        /**
         * Forces the light title color onto the title and both message views and puts the
         * container into forced-light mode.
         */
        public Builder setForceLight(boolean forceLight) {
            this.forceLight = forceLight;
            return this;
        }

        /**
         * When true, initView calls adjustTitleLayout on the title view.
         */
        public Builder setHideTitleDecorate(boolean hideTitleDecorate) {
            this.hideTitleDecorate = hideTitleDecorate;
            return this;
        }

        /**
         * 0 means no image; a non-zero id makes the image view visible.
         */
        public Builder setImgContent(@DrawableRes int imgContent) {
            this.imgContent = imgContent;
            return this;
        }

        public Builder setMarginBottomDp(int marginDp) {
            this.marginBottomDp = marginDp;
            return this;
        }

        public Builder setMarginEndDp(int marginDp) {
            this.marginEndDp = marginDp;
            return this;
        }
    }
}
