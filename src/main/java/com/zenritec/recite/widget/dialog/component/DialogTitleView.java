/*
 * Shows a dialog title and an optional extra text, inflating its layout into itself and binding
 * four children with ButterKnife. The text setters treat a zero id or an empty string as a request
 * to hide this whole view; otherwise they only make the matching text view visible.
 * setTitleGravity and adjustTitleLayout change the layout params of the title and its container at
 * run time.
 */
package com.zenritec.recite.widget.dialog.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenritec.recite.R;

/**
 * Dialog title with an optional extra text.
 */
public class DialogTitleView extends ConstraintLayout {

  @BindView(R.id.tv_dialog_title)
  public TextView mTitle;
  @BindView(R.id.bg_dialog_title)
  public View mBgDialogTitle;
  @BindView(R.id.tv_dialog_title_extra)
  public TextView mTvExtra;
  @BindView(R.id.ll_dialog_title_container)
  public LinearLayout mTitleContainer;

  public DialogTitleView(Context context) {
    this(context, null);
  }

  public DialogTitleView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public DialogTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
  }

  // Hides the title background and aligns the title container to the parent's left edge.
  public void adjustTitleLayout() {
    mBgDialogTitle.setVisibility(GONE);
    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mTitleContainer.getLayoutParams();
    // The old left-to-right constraint is cleared so that only the parent's left edge holds the
    // container.
    layoutParams.leftToRight = ConstraintLayout.LayoutParams.UNSET;
    layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
    // Both the start and the left margin are zeroed so that neither leaves an offset once the
    // layout direction is resolved.
    layoutParams.setMarginStart(0);
    layoutParams.leftMargin = 0;
    mTitleContainer.setLayoutParams(layoutParams);
    // With the direction fixed to LTR, left and start are the same side.
    mTitleContainer.setLayoutDirection(LAYOUT_DIRECTION_LTR);
  }

  public final void initView() {
    LayoutInflater.from(getContext()).inflate(R.layout.layout_dialog_title, this);
    ButterKnife.bind(this);
  }

  public void setTitleGravity(int gravity) {
    mTitle.setGravity(gravity);
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mTitle.getLayoutParams();
    // Gravity.CENTER (0x11) gives 0x11 & 0x01 = 0x01 and removes the title's left margin, while
    // Gravity.TOP (0x30) gives 0 and keeps it. The cast requires the title to sit in a
    // LinearLayout.
    if ((gravity & Gravity.CENTER_HORIZONTAL) == Gravity.CENTER_HORIZONTAL) {
      params.leftMargin = 0;
      mTitle.setLayoutParams(params);
    }
    // CENTER_VERTICAL is always added, so the container keeps its content vertically centred
    // whatever gravity is passed.
    mTitleContainer.setGravity(gravity | Gravity.CENTER_VERTICAL);
  }

  public void setTitleText(@StringRes int title) {
    if (title == 0) {
      // Hides the whole view, not just mTitle; the else branch does not make the view visible
      // again.
      setVisibility(View.GONE);
    } else {
      mTitle.setVisibility(View.VISIBLE);
      mTitle.setText(title);
    }

  }

  public void setTitleText(String title) {
    if (TextUtils.isEmpty(title)) {
      setVisibility(View.GONE);
    } else {
      mTitle.setVisibility(View.VISIBLE);
      mTitle.setText(title);
    }
  }

  public void setTitleTextColor(int color) {
    mTitle.setTextColor(color);
  }

  public void setTitleTextExtra(@StringRes int title) {
    if (title == 0) {
      // A missing extra text hides the whole view, including the title.
      setVisibility(View.GONE);
    } else {
      mTvExtra.setVisibility(View.VISIBLE);
      mTvExtra.setText(title);
    }
  }

  public void setTitleTextExtra(String title) {
    if (TextUtils.isEmpty(title)) {
      setVisibility(View.GONE);
    } else {
      mTvExtra.setVisibility(View.VISIBLE);
      mTvExtra.setText(title);
    }
  }
}
