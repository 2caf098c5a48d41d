/*
 * Binds the four views that DayWordListActivity marks with BindView, looking each up by id in the
 * given source view. By default the source is the activity window's decor view, and each found
 * view is cast to the field's type. Butter Knife's findRequiredViewAsType throws, naming the
 * field, when an id is missing. unbind clears the fields and the stored target, so a second call
 * throws.
 */
package com.zenritec.recite.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.TitleBar;

public class DayWordListActivity_ViewBinding implements Unbinder {
  public DayWordListActivity target;

  @UiThread
  public DayWordListActivity_ViewBinding(DayWordListActivity target) {
    // With no explicit source the search root is the decor view, so the activity's content layout
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DayWordListActivity_ViewBinding(DayWordListActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mReviewTipTv = Utils.findRequiredViewAsType(source, R.id.tv_review_tip, "field 'mReviewTipTv'", TextView.class);
    target.mWordRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mWordRecyclerView'", RecyclerView.class);
    target.mStatusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'mStatusLayout'", StatusLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DayWordListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mReviewTipTv = null;
    target.mWordRecyclerView = null;
    target.mStatusLayout = null;
  }
}
