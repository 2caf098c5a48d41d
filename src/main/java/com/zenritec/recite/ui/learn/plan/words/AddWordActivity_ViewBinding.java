/*
 * Binds AddWordActivity's five @BindView fields to views found in the activity's decor view;
 * Butter Knife's required-view lookup fails if an id is missing or has the wrong type. unbind
 * nulls the target and all five fields, and a second unbind throws IllegalStateException, so it
 * may be called at most once per binding.
 */
package com.zenritec.recite.ui.learn.plan.words;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.soundread.widget.PastEditText;
import com.zenritec.recite.widget.TitleBar;

public class AddWordActivity_ViewBinding implements Unbinder {
  public AddWordActivity target;

  @UiThread
  public AddWordActivity_ViewBinding(AddWordActivity target) {
    // The one-argument form searches the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddWordActivity_ViewBinding(AddWordActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.pastEditText = Utils.findRequiredViewAsType(source, R.id.edit_txt, "field 'pastEditText'", PastEditText.class);
    target.mRlBottomBar = Utils.findRequiredViewAsType(source, R.id.rl_bottom_bar, "field 'mRlBottomBar'", RelativeLayout.class);
    target.mIvPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mIvPhoto'", ImageView.class);
    target.mTvHideSoftware = Utils.findRequiredViewAsType(source, R.id.tv_hide_software, "field 'mTvHideSoftware'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddWordActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared first, so a repeated call fails the check above.
    this.target = null;

    target.titleBar = null;
    target.pastEditText = null;
    target.mRlBottomBar = null;
    target.mIvPhoto = null;
    target.mTvHideSoftware = null;
  }
}
