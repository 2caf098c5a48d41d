/*
 * Binds QuestionStatusView's nine child views by id from source. The three indicators are taken as
 * plain Views, and the icons and rows are cast to their widget types. No click handlers are set,
 * so unbind only clears the target's fields. It nulls target first, so a second call throws.
 */
package com.zenritec.recite.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class QuestionStatusView_ViewBinding implements Unbinder {
  public QuestionStatusView target;

  @UiThread
  public QuestionStatusView_ViewBinding(QuestionStatusView target) {
    this(target, target);
  }

  @UiThread
  public QuestionStatusView_ViewBinding(QuestionStatusView target, View source) {
    this.target = target;

    target.mIconKnow = Utils.findRequiredViewAsType(source, R.id.icon_know, "field 'mIconKnow'", ImageView.class);
    // findRequiredView needs no cast here because the field is a plain View. A missing id still
    // fails at this point, with the field name in the message.
    target.mIndicatorKnow = Utils.findRequiredView(source, R.id.indicator_know, "field 'mIndicatorKnow'");
    target.mIconListen = Utils.findRequiredViewAsType(source, R.id.icon_listen, "field 'mIconListen'", ImageView.class);
    target.mIndicatorListen = Utils.findRequiredView(source, R.id.indicator_listen, "field 'mIndicatorListen'");
    target.mIconSpeak = Utils.findRequiredViewAsType(source, R.id.icon_speak, "field 'mIconSpeak'", ImageView.class);
    target.mIndicatorSpeak = Utils.findRequiredView(source, R.id.indicator_speak, "field 'mIndicatorSpeak'");
    target.mLl1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'mLl1'", LinearLayout.class);
    target.mLl2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'mLl2'", LinearLayout.class);
    target.mLl3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'mLl3'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionStatusView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so that the check above rejects any later call.
    this.target = null;

    target.mIconKnow = null;
    target.mIndicatorKnow = null;
    target.mIconListen = null;
    target.mIndicatorListen = null;
    target.mIconSpeak = null;
    target.mIndicatorSpeak = null;
    target.mLl1 = null;
    target.mLl2 = null;
    target.mLl3 = null;
  }
}
