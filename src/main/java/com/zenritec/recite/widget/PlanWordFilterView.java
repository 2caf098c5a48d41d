/*
 * Shows two selectable filter tiles, one for mastered words and one for review words, each with a
 * count label and a check icon. A tap on a tile flips that tile's flag, restyles it and then calls
 * the optional click callback, so the callback can already read the new state through the getters.
 * Both flags start true and the layout is styled for them as soon as it is bound; counts are shown
 * only after their setters run, and getFilterState combines the state into a single code for
 * callers.
 */
package com.zenritec.recite.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenritec.recite.R;

public class PlanWordFilterView extends LinearLayout {

  /**
   * Both tiles start selected; initView applies this state after binding.
   */
  private boolean masterSelected = true;
  private boolean reviewSelected = true;
  @BindView(R.id.text_master)
  TextView mTextMaster;
  @BindView(R.id.text_review)
  TextView mTextReview;
  @BindView(R.id.text_review_count)
  TextView mTextReviewCount;
  @BindView(R.id.text_master_count)
  TextView mTextMasterCount;

  @BindView(R.id.rl_master_container)
  RelativeLayout mRlMasterContainer;
  @BindView(R.id.rl_review_container)
  RelativeLayout mRlReviewContainer;
  @BindView(R.id.img_selected_icon)
  ImageView imgSelectedView;
  @BindView(R.id.img2_selected_icon)
  ImageView img2SelectedView;
  private int masterCount;
  private int reviewCount;
  /**
   * Called after a tile's flag changes and is restyled, with the tapped tile as argument.
   */
  private OnClickListener clickCallBack;


  public PlanWordFilterView(Context context) {
    this(context, null, 0);
  }

  public PlanWordFilterView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }
  public PlanWordFilterView(Context context, AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();

  }

  public boolean isMasterSelected() {
    return masterSelected;
  }

  public boolean isReviewSelected() {
    return reviewSelected;
  }

  /**
   * Reapplies the stored master count and its selection styling; the review tile is left as it is.
   */
  public void refreshCounts() {
    refreshMasterCount();
    updateMasterState();
  }

  public void refreshMasterCount() {
    setMasterCount(masterCount);
  }


  /**
   * Only the master flag decides the result: 7 when it is selected, 5 otherwise, whatever the
   * review flag is.
   */
  public int getFilterState() {
    if(isMasterSelected()) {
      return 7;
    }
    return 5;
  }

  private void initView() {
    setOrientation(HORIZONTAL);
    LayoutInflater.from(getContext()).inflate(R.layout.layout_plan_word_filter, this);
    // Binding must come before the state updates, which style the bound child views.
    ButterKnife.bind(this);
    updateMasterState();
    updateReviewState();
  }

  /**
   * Selected means the check icon shows, the container is marked selected and both texts use the
   * accent colour; unselected hides the icon and turns the texts grey.
   */
  private void updateMasterState() {
    if (masterSelected) {
      imgSelectedView.setVisibility(View.VISIBLE);
      mRlMasterContainer.setSelected(true);
      mTextMaster.setTextColor(getResources().getColor(R.color.color_6060e8));
      mTextMasterCount.setTextColor(getResources().getColor(R.color.color_6060e8));
    } else {
      mRlMasterContainer.setSelected(false);
      imgSelectedView.setVisibility(View.GONE);
      mTextMaster.setTextColor(getResources().getColor(R.color.color_text_grey_lv1));
      mTextMasterCount.setTextColor(getResources().getColor(R.color.color_text_grey_lv1));
    }
  }

  private void updateReviewState() {
    if (reviewSelected) {
      mRlReviewContainer.setSelected(true);
      img2SelectedView.setVisibility(View.VISIBLE);
      mTextReview.setTextColor(getResources().getColor(R.color.color_6060e8));
      mTextReviewCount.setTextColor(getResources().getColor(R.color.color_6060e8));
    } else {
      mRlReviewContainer.setSelected(false);
      img2SelectedView.setVisibility(View.GONE);
      mTextReview.setTextColor(getResources().getColor(R.color.color_text_grey_lv1));
      mTextReviewCount.setTextColor(getResources().getColor(R.color.color_text_grey_lv1));
    }
  }

  /**
   * A positive count is followed by a fixed suffix, so 12 becomes the digits 12 and the suffix;
   * zero or a negative count shows a fixed empty text in its place.
   */
  private String formatCount(int count) {
    if (count > 0) {
      return count + "个单词";
    } else {
      return "暂无单词";
    }
  }

  @OnClick({R.id.rl_master_container, R.id.rl_review_container})
  public void onViewClicked(View view) {
    int id = view.getId();
    // Each tile is handled on its own, so clicking one never changes the other's flag.
    if (id == R.id.rl_master_container) {
      masterSelected = !masterSelected;
      updateMasterState();
      if(clickCallBack != null) {
        clickCallBack.onClick(view);
      }
    } else if (id == R.id.rl_review_container) {
      reviewSelected = !reviewSelected;
      updateReviewState();
      if(clickCallBack != null) {
        clickCallBack.onClick(view);
      }
    }
  }

  /**
   * Stores the count so refreshMasterCount can show it again later.
   */
  public void setMasterCount(int masterCount) {
    this.masterCount = masterCount;
    mTextMasterCount.setText(formatCount(masterCount));
  }

  /**
   * Changes the flag and its styling without calling the click callback.
   */
  public void setMasterSelect(boolean masterSelect) {
    this.masterSelected = masterSelect;
    updateMasterState();
  }

  public void setReviewCount(int reviewCount) {
    this.reviewCount = reviewCount;
    mTextReviewCount.setText(formatCount(reviewCount));
  }

  public void setReviewSelect(boolean reviewSelect) {
    this.reviewSelected = reviewSelect;
    updateReviewState();
  }

  public void setOnClickCallBack(OnClickListener clickCallBack) {
    this.clickCallBack = clickCallBack;
  }
}
