/*
 * Binds the search screen's back and clear icons, search field, result list and status layout into
 * WordBookSearchActivity, and sends clicks on both icons to its onViewClick. Lookups start from
 * the window's decor view unless a root view is passed, and each throws if its id is missing or
 * the view has the wrong class. unbind nulls the fields and detaches both listeners, and throws if
 * it is called twice.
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

public class WordBookSearchActivity_ViewBinding implements Unbinder {
  public WordBookSearchActivity target;

  /**
   * Kept so unbind can clear the back icon's listener after target.mBackIv has been nulled.
   */
  public View backView;

  public View clearView;

  @UiThread
  public WordBookSearchActivity_ViewBinding(WordBookSearchActivity target) {
    // The decor view lets lookups reach the whole window without the caller passing a root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WordBookSearchActivity_ViewBinding(final WordBookSearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mBackIv' and method 'onViewClick'");
    target.mBackIv = Utils.castView(view, R.id.iv_back, "field 'mBackIv'", ImageView.class);
    backView = view;
    // Both listeners call the same onViewClick, so the activity tells back from clear by the
    // view's id; the debouncing listener suppresses rapid repeat clicks.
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
    WordBookSearchActivity target = this.target;
    // A second call throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mSearchEditView = null;
    target.mClearIv = null;
    target.mRecyclerView = null;
    target.mStatusLayout = null;

    // The listeners are removed because each one captures the activity as target.
    backView.setOnClickListener(null);
    backView = null;
    clearView.setOnClickListener(null);
    clearView = null;
  }
}
