/*
 * Binds the edit-profile activity's views: the cancel image, save and title texts, the content
 * field and the illegal-name tip container. The constructors look each one up by id under the
 * window's decor view and assign it to the activity's fields. unbind clears those same fields and
 * the target. Calling unbind a second time throws.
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

public class EditProfileActivity_ViewBinding implements Unbinder {
  public EditProfileActivity target;

  @UiThread
  public EditProfileActivity_ViewBinding(EditProfileActivity target) {
    // The one-argument form searches the whole window, so it needs the activity's content view to
    // be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditProfileActivity_ViewBinding(EditProfileActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType fails when the id is missing or the view is not of the
    // given class. The quoted field name is only used in that error message.
    target.mImgCancel = Utils.findRequiredViewAsType(source, R.id.img_cancel, "field 'mImgCancel'", ImageView.class
        );
    target.saveTv = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'saveTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.contentEdit = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'contentEdit'", EditText.class
        );
    target.illegalTip = Utils.findRequiredViewAsType(source, R.id.illegal_name_container, "field 'illegalTip'", LinearLayout.class
        );
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProfileActivity target = this.target;
    // The target is cleared before the fields are nulled, so a repeated unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgCancel = null;
    target.saveTv = null;
    target.titleTv = null;
    target.contentEdit = null;
    target.illegalTip = null;
  }
}
