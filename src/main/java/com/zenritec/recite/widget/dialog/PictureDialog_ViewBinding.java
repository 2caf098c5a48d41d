/*
 * Connects a PictureDialog to its layout: both text views are looked up, stored on the dialog, and
 * given click listeners that forward to the dialog's one onClick, which must tell them apart by
 * view id. Unbind reverses this once, clearing the dialog's fields and the listeners.
 */
package com.zenritec.recite.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class PictureDialog_ViewBinding implements Unbinder {
  public PictureDialog target;

  public View viewTakePicture;

  public View viewChooseFromAlbum;

  @UiThread
  public PictureDialog_ViewBinding(final PictureDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source lacks this id, naming the quoted field and method in its
    // message; castView then throws unless the view is a TextView.
    view = Utils.findRequiredView(source, R.id.take_picture, "field 'take_picture' and method 'onClick'");
    target.take_picture = Utils.castView(view, R.id.take_picture, "field 'take_picture'", TextView.class);
    viewTakePicture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_from_album, "field 'chooseFromAlbum' and method 'onClick'");
    target.chooseFromAlbum = Utils.castView(view, R.id.choose_from_album, "field 'chooseFromAlbum'", TextView.class);
    viewChooseFromAlbum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureDialog target = this.target;
    // Unbinding twice fails here, because target is cleared before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.take_picture = null;
    target.chooseFromAlbum = null;

    viewTakePicture.setOnClickListener(null);
    viewTakePicture = null;
    viewChooseFromAlbum.setOnClickListener(null);
    viewChooseFromAlbum = null;
  }
}
