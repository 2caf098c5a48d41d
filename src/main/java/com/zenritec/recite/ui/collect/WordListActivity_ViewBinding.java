/*
 * Links WordListActivity's annotated fields to views found under a root view and forwards taps on
 * the create button to createClick. unbind clears those links and the click listener, and it can
 * run only once. Each lookup throws if the required view is missing or has the wrong type.
 */
package com.zenritec.recite.ui.collect;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.TitleBar;

public class WordListActivity_ViewBinding implements Unbinder {
  private WordListActivity target;

  private View createView;

  @UiThread
  public WordListActivity_ViewBinding(WordListActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WordListActivity_ViewBinding(final WordListActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleBar'", TitleBar.class);
    target.mStatusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'mStatusLayout'", StatusLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_create, "field 'tvCreateView' and method 'createClick'");
    target.tvCreateView = Utils.castView(view, R.id.tv_create, "field 'tvCreateView'", TextView.class);
    createView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so one burst of taps triggers
    // createClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WordListActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mStatusLayout = null;
    target.mRecyclerView = null;
    target.tvCreateView = null;

    // Removing the listener releases the view's reference to the activity.
    createView.setOnClickListener(null);
    createView = null;
  }
}
