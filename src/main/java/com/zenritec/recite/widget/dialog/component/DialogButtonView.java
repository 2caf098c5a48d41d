/*
 * Builds a dialog's button bar by inflating a layout into itself and binding four child views: two
 * side-by-side buttons inside a LinearLayout and one standalone text view. setButtonType decides
 * which of the two areas is shown. The other setters fill in text, colors, backgrounds, click
 * listeners and weights on the children the caller means to show. Zero resource ids and null texts
 * are ignored, so earlier values stay. The positive click listener is shared by the right button
 * and the single button.
 */
package com.zenritec.recite.widget.dialog.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenritec.recite.R;
import com.zenritec.recite.course.extensions.ViewKt;
import com.zenritec.recite.widget.BtnTextView;

/**
 * Dialog button bar: either a single centered button or a negative/positive pair.
 */
public class DialogButtonView extends ConstraintLayout {

  /**
   * Values for setButtonType; any other value hides both button areas.
   */
  public static final int SINGLE_TYPE = 1;
  public static final int MULTI_TYPE = 2;

  /**
   * These fields are public so the binding class can assign them, and they stay null until
   * ButterKnife.bind runs in initView.
   */
  @BindView(R.id.tv_leftBtn)
  public BtnTextView mTvLeftBtn;
  @BindView(R.id.tv_rightBtn)
  public BtnTextView mTvRightBtn;
  @BindView(R.id.multi_container)
  public LinearLayout mMultiContainer;
  @BindView(R.id.single_container)
  public TextView mSingleContainer;

  public DialogButtonView(Context context) {
    this(context, null);
  }

  public DialogButtonView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public DialogButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
  }

  public TextView getLeftButton() {
    return mTvLeftBtn;
  }

  public TextView getRightButton() {
    return mTvRightBtn;
  }

  public TextView getSingleButton() {
    return mSingleContainer;
  }

  /**
   * Final, so the constructor always runs this body. ButterKnife.bind must follow the inflate
   * because it finds the children by id in the inflated layout, and the left button can only be
   * styled once binding has made its field non-null. Calling this again inflates a second copy of
   * the layout.
   */
  public final void initView() {
    LayoutInflater.from(getContext()).inflate(R.layout.layout_dialog_button, this);
    ButterKnife.bind(this);
    mTvLeftBtn.setUnselectedStyle();
  }

  /**
   * A 0 argument leaves that button's color unchanged, since 0 is never a valid resource id; for
   * example setTextColors(0, R.color.x) changes only the right button.
   */
  public void setTextColors(@ColorRes int negativeTextColor, @ColorRes int positiveTextColor) {
    if (negativeTextColor != 0) {
      ViewKt.setColor(mTvLeftBtn, negativeTextColor);
    }
    if (positiveTextColor != 0) {
      ViewKt.setColor(mTvRightBtn, positiveTextColor);
    }
  }

  public void setButtonType(int mType) {
    switch (mType) {
      case MULTI_TYPE:
        mMultiContainer.setVisibility(View.VISIBLE);
        mSingleContainer.setVisibility(View.GONE);
        break;
      case SINGLE_TYPE:
        mMultiContainer.setVisibility(View.GONE);
        mSingleContainer.setVisibility(View.VISIBLE);
        break;
      // For example setButtonType(0) leaves neither area visible.
      default:
        mMultiContainer.setVisibility(View.GONE);
        mSingleContainer.setVisibility(View.GONE);
        break;
    }
  }

  /**
   * Replaces only the single button's listener; a later setPositiveClick overwrites it again.
   */
  public void setCenterClick(OnClickListener centerClickListener) {
    mSingleContainer.setOnClickListener(centerClickListener);
  }

  public void setCenterText(@StringRes int text) {
    if (text != 0) {
      mSingleContainer.setText(text);
    }
  }

  /**
   * Null keeps the previous text, while an empty string clears it; the other CharSequence setters
   * behave the same way.
   */
  public void setCenterText(CharSequence text) {
    if (text != null) {
      mSingleContainer.setText(text);
    }
  }

  public void setNegativeBackground(@DrawableRes int layoutResId) {
    mTvLeftBtn.setEnableBackGround(true);
    mTvLeftBtn.setBackgroundResource(layoutResId);
  }
  public void setNegativeClick(OnClickListener leftClickListener) {
    mTvLeftBtn.setOnClickListener(leftClickListener);
  }

  public void setNegativeText(@StringRes int negativeText) {
    if (negativeText != 0) {
      mTvLeftBtn.setText(negativeText);
    }
  }

  public void setNegativeText(CharSequence negativeText) {
    if (negativeText != null) {
      mTvLeftBtn.setText(negativeText);
    }
  }

  /**
   * The cast requires the left button to sit in a LinearLayout. With weights 1 on the left and 2
   * on the right, the left button gets one third of the space the row shares out by weight.
   * setLayoutParams is what makes the new weight take effect.
   */
  public void setNegativeWeight(float weight) {
    LinearLayout.LayoutParams leftParams = (LinearLayout.LayoutParams) mTvLeftBtn.getLayoutParams();
    leftParams.weight = weight;
    mTvLeftBtn.setLayoutParams(leftParams);
  }

  public void setPositiveBackground(@DrawableRes int layoutResId) {
    mTvRightBtn.setEnableBackGround(true);
    mTvRightBtn.setBackgroundResource(layoutResId);
  }

  /**
   * The same listener also goes to the single button, so in SINGLE_TYPE the center button triggers
   * the positive action unless setCenterClick is called afterwards.
   */
  public void setPositiveClick(OnClickListener mRightClickListener) {
    mTvRightBtn.setOnClickListener(mRightClickListener);
    mSingleContainer.setOnClickListener(mRightClickListener);
  }

  public void setPositiveText(@StringRes int positiveText) {
    if (positiveText != 0) {
      mTvRightBtn.setText(positiveText);
    }
  }

  public void setPositiveText(CharSequence positiveText) {
    if (positiveText != null) {
      mTvRightBtn.setText(positiveText);
    }

  }

  public void setPositiveWeight(float weight) {
    LinearLayout.LayoutParams leftParams = (LinearLayout.LayoutParams) mTvRightBtn.getLayoutParams();
    leftParams.weight = weight;
    mTvRightBtn.setLayoutParams(leftParams);
  }

}
