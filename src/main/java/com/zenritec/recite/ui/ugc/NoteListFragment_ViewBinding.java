/*
 * Resolves the note list's five views under the root view into the fragment's fields. Each goes
 * through findRequiredViewAsType, so a missing id or a wrong view type fails at bind time rather
 * than at first use. unbind releases those references.
 */
package com.zenritec.recite.ui.ugc;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.FixedSpringView;
import com.zenritec.recite.widget.StatusLayout;

public class NoteListFragment_ViewBinding implements Unbinder {
  public NoteListFragment target;

  @UiThread
  public NoteListFragment_ViewBinding(NoteListFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'mRefreshLayout'", FixedSpringView.class);
    target.mLlNoteTop = Utils.findRequiredViewAsType(source, R.id.ll_note_top, "field 'mLlNoteTop'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mNoteCountTv = Utils.findRequiredViewAsType(source, R.id.tv_note_count, "field 'mNoteCountTv'", TextView.class);
    target.mStatusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'mStatusLayout'", StatusLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoteListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means a repeated unbind throws IllegalStateException instead of
    // nulling an already released fragment's views a second time.
    this.target = null;

    target.mRefreshLayout = null;
    target.mLlNoteTop = null;
    target.mRecyclerView = null;
    target.mNoteCountTv = null;
    target.mStatusLayout = null;
  }
}
