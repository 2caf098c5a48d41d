/*
 * Looks up the motto editor's seven views by id from a root view and assigns them to the
 * activity's bound fields; unbind nulls them again. No click listeners are set here, because the
 * activity installs its own in initView.
 */
package com.zenritec.recite.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class EditManifestoActivity_ViewBinding implements Unbinder {
  public EditManifestoActivity target;

  @UiThread
  public EditManifestoActivity_ViewBinding(EditManifestoActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditManifestoActivity_ViewBinding(EditManifestoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.mImgCanel = Utils.findRequiredViewAsType(source, R.id.img_cancel, "field 'mImgCanel'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'mTvSave'", TextView.class);
    target.mLlTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'mLlTitle'", LinearLayout.class);
    target.mEditContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'mEditContent'", EditText.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditManifestoActivity target = this.target;
    // Calling unbind twice throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgCanel = null;
    target.mTvTitle = null;
    target.mTvSave = null;
    target.mLlTitle = null;
    target.mEditContent = null;
    target.mTvCount = null;
    target.mLlContent = null;
  }
}
