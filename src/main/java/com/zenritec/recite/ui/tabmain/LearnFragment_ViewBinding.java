/*
 * Assigns nine LearnFragment fields from views found by id in the given source, and nulls all of
 * them on unbind. There are no click bindings, so unbind only clears fields. Every id must exist
 * in whichever layout the fragment inflated, or binding fails.
 */
package com.zenritec.recite.ui.tabmain;

import android.view.View;
import android.widget.Space;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.header.TwoLevelHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.wordcard.widget.PullDownHeader;

/**
 * Binds LearnFragment's @BindView fields from its layout (fragment_learn / fragment_learn_land).
 */
public class LearnFragment_ViewBinding implements Unbinder {
  /**
   * Not null from construction until unbind.
   */
  public LearnFragment target;

  @UiThread
  public LearnFragment_ViewBinding(LearnFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The three guide views are bound as plain View, so their types are not checked.
    target.guidePractice = Utils.findRequiredView(source, R.id.view_guide_2, "field 'guidePractice'");
    target.guideExtend = Utils.findRequiredView(source, R.id.view_guide_4, "field 'guideExtend'");
    target.guideMine = Utils.findRequiredView(source, R.id.view_guide_5, "field 'guideMine'");
    target.guideTopEnd = Utils.findRequiredViewAsType(source, R.id.guide_space, "field 'guideTopEnd'", Space.class);
    // refresh_layout, second_floor_header and pull_down_header must have exactly the widget types
    // named here, or findRequiredViewAsType throws.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.twoLevelHeader = Utils.findRequiredViewAsType(source, R.id.second_floor_header, "field 'twoLevelHeader'", TwoLevelHeader.class);
    target.secondFloorContent = Utils.findRequiredView(source, R.id.second_floor_content, "field 'secondFloorContent'");
    target.pullDownHeader = Utils.findRequiredViewAsType(source, R.id.pull_down_header, "field 'pullDownHeader'", PullDownHeader.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnFragment target = this.target;
    // A repeated unbind throws, because the first one set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling every field drops the fragment's references to the views.
    target.mRecyclerView = null;
    target.guidePractice = null;
    target.guideExtend = null;
    target.guideMine = null;
    target.guideTopEnd = null;
    target.refreshLayout = null;
    target.twoLevelHeader = null;
    target.secondFloorContent = null;
    target.pullDownHeader = null;
  }
}
