/*
 * Lists WordMeaningGroup items, binding each into a SmartRootItemView with the adapter's shared
 * settings: target word, dark mode, bottom line, source tag and text listener. These come from the
 * setters, so set them before the rows bind. Tapping a row's expand control checks the user's
 * smart-root right. Without it, a purchase dialog opens on fragmentManager; with it, the group's
 * expanded flag flips and only that row is redrawn. The first item gets the remember tip and its
 * own top margin.
 */
package com.zenritec.recite.ui.learn.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.learn.bean.WordMeaningGroup;
import com.zenritec.recite.ui.learn.widge.SmartRootItemView;
import com.zenritec.recite.ui.vip.PurchaseDialog;
import com.zenritec.recite.ui.vip.UserRightProvider;
import com.zenritec.recite.utils.ResourceUtils2;
import com.zenritec.recite.utils.text.WMTextListener;

import org.jetbrains.annotations.NotNull;

/**
 * 巧记词根词缀列表
 */
public class SmartRootAdapter extends BaseQuickAdapter<WordMeaningGroup, BaseViewHolder> {
  public FragmentManager fragmentManager;
  public boolean forceDark;
  public boolean showBottomLine;
  public String targetWord = "";
  public WMTextListener wmTextListener;
  public String from;

  public SmartRootAdapter(String from) {
    super(R.layout.layout_smart_root_res);
    this.from = from;
  }

  @Override
  public void convert(@NotNull BaseViewHolder baseViewHolder, WordMeaningGroup smartRootBean) {
    View itemView = baseViewHolder.getView(R.id.smart_root_item);
    SmartRootItemView smartRootItemView = (SmartRootItemView) itemView;
    smartRootItemView.setWMTextListener(wmTextListener);
    smartRootItemView.bindData(targetWord, smartRootBean, forceDark, showBottomLine, from);
    // The lambda captures this group, so the toggle acts on it even after rows move.
    smartRootItemView.setExpandableClickListener(() -> {
      toggleExpand(smartRootBean);
    });
    smartRootItemView.setShowTipRemember(getItemPosition(smartRootBean) == 0);
    // The cast assumes the item view sits in a LinearLayout parent.
    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) smartRootItemView.getLayoutParams();
    if (getItemPosition(smartRootBean) == 0) {
      layoutParams.topMargin = ResourceUtils2.getDimenPx(R.dimen.word_root_item_first_margin_top);
    } else {
      layoutParams.topMargin = ResourceUtils2.getDimenPx(R.dimen.word_root_item_margin_top);
    }
    smartRootItemView.setLayoutParams(layoutParams);
  }

  /**
   * 展开，收起动作
   */
  private void toggleExpand(WordMeaningGroup smartRootBean) {
    if (!UserRightProvider.getInstance().hasSmartRoot()) {
      // fragmentManager must be set through setFragmentManager before any toggle can show this
      // dialog.
      PurchaseDialog.showPurchaseDialogForTab("smart_root", "shorthand_root", fragmentManager);
    } else {
      // Marks the group as clicked before flipping its expanded state, so the item view can tell
      // it was touched.
      smartRootBean.setClicked(true);
      smartRootBean.setExpand(!smartRootBean.isExpand());
      int itemPosition = getItemPosition(smartRootBean);
      // getItemPosition counts data items only, so with a header the adapter position is one
      // higher. For example, data index 2 becomes row 3.
      notifyItemChanged(hasHeaderLayout() ? itemPosition + 1 : itemPosition);
    }
  }

  public boolean isForceDark() {
    return forceDark;
  }

  public void setForceDark(boolean forceDark) {
    this.forceDark = forceDark;
  }

  public void setFragmentManager(FragmentManager fragmentManager) {
    this.fragmentManager = fragmentManager;
  }

  public void setShowBottomLine(boolean showBottomLine) {
    this.showBottomLine = showBottomLine;
  }

  public void setTargetWord(String word) {
    this.targetWord = word;
  }

  public void setWmTextListener(WMTextListener wmTextListener) {
    this.wmTextListener = wmTextListener;
  }
}
