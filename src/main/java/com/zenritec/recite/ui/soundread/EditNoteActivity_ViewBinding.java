/*
 * Connects the note editor's three views to EditNoteActivity's fields and routes the save tap to
 * onViewClick; unbind reverses this and can run only once.
 */
package com.zenritec.recite.ui.soundread;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.zenritec.recite.R;

/**
 * Binds the editor views to EditNoteActivity. The save button's clicks pass through
 * DebouncingOnClickListener before reaching onViewClick.
 */
public class EditNoteActivity_ViewBinding implements Unbinder {
  public EditNoteActivity target;

  public View saveView;

  @UiThread
  public EditNoteActivity_ViewBinding(EditNoteActivity target) {
    // The one-argument form searches the whole window, starting at its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditNoteActivity_ViewBinding(final EditNoteActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequired calls fail with the quoted description when the id is absent or
    // the view has another type.
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", AppCompatEditText.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    // Kept separately so unbind can detach the listener after tvSave itself has been nulled.
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditNoteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind throw at the check above.
    this.target = null;

    target.editContent = null;
    target.tvNumber = null;
    target.tvSave = null;

    saveView.setOnClickListener(null);
    saveView = null;
  }
}
