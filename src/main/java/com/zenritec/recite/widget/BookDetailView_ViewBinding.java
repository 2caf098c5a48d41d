/*
 * Wires a BookDetailView to the views of its inflated layout. Each field is looked up by id under
 * a source view and cast to its declared type, and the description also gets a debounced click
 * listener that calls onViewClicked. unbind reverses this, clearing every field and the listener,
 * and may run only once.
 */
package com.zenritec.recite.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.collect.widget.WordListStatusTextView;

public class BookDetailView_ViewBinding implements Unbinder {
  public BookDetailView target;

  public View viewDescription;

  @UiThread
  public BookDetailView_ViewBinding(BookDetailView target) {
    // Uses the target itself as the root to search.
    this(target, target);
  }

  @UiThread
  public BookDetailView_ViewBinding(final BookDetailView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has a different type, so the
    // layout must contain every one of these ids.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", StatusCoverView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", WordListStatusTextView.class);
    // Description is looked up once and kept in viewDescription so unbind can detach its click
    // listener.
    view = Utils.findRequiredView(source, R.id.description, "field 'description' and method 'onViewClicked'");
    target.description = Utils.castView(view, R.id.description, "field 'description'", TextView.class);
    viewDescription = view;
    // The debouncing listener ignores clicks that arrive right after one it has just handled, so a
    // rapid double tap toggles the description only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMasterPercent = Utils.findRequiredViewAsType(source, R.id.master_percent, "field 'mMasterPercent'", TextView.class);
    target.mTvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'mTvPercent'", TextView.class);
    target.mImgEdit = Utils.findRequiredViewAsType(source, R.id.img_edit, "field 'mImgEdit'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookDetailView target = this.target;
    // A second unbind fails here, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
    target.count = null;
    target.mTvStatus = null;
    target.description = null;
    target.mMasterPercent = null;
    target.mTvPercent = null;
    target.mImgEdit = null;

    // Detaches the listener so the description view no longer holds the anonymous listener that
    // refers to target.
    viewDescription.setOnClickListener(null);
    viewDescription = null;
  }
}
