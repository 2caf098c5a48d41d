/*
 * Binds the back and clear icons, search field, result list and status layout into
 * WordBookSearchBrushWordActivity, using the same ids and the same onViewClick routing as the word
 * book search activity. Lookups start from the decor view unless a root view is passed, and each
 * throws on a missing id or the wrong view class. unbind nulls the fields and detaches both
 * listeners, and may run only once.
 */
package com.zenritec.recite.ui.learn.plan;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.StatusLayout;

public class WordBookSearchBrushWordActivity_ViewBinding implements Unbinder {
  public WordBookSearchBrushWordActivity target;

  public View backView;

  public View clearView;

  @UiThread
  public WordBookSearchBrushWordActivity_ViewBinding(WordBookSearchBrushWordActivity target) {
    // Starting from the decor view means the caller does not have to find the content root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WordBookSearchBrushWordActivity_ViewBinding(final WordBookSearchBrushWordActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mBackIv' and method 'onViewClick'");
    target.mBackIv = Utils.castView(view, R.id.iv_back, "field 'mBackIv'", ImageView.class);
    // Holding the raw view lets unbind detach its listener even after the activity's field is
    // nulled.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mSearchEditView = Utils.findRequiredViewAsType(source, R.id.et_search_wordbook, "field 'mSearchEditView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'mClearIv' and method 'onViewClick'");
    target.mClearIv = Utils.castView(view, R.id.iv_clear, "field 'mClearIv'", ImageView.class);
    clearView = view;
    // The clear icon shares onViewClick with the back icon, so the handler must tell them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_result_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mStatusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'mStatusLayout'", StatusLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordBookSearchBrushWordActivity target = this.target;
    // A repeated unbind throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mSearchEditView = null;
    target.mClearIv = null;
    target.mRecyclerView = null;
    target.mStatusLayout = null;

    // Detaching matters because each listener captures the activity as target.
    backView.setOnClickListener(null);
    backView = null;
    clearView.setOnClickListener(null);
    clearView = null;
  }
}
