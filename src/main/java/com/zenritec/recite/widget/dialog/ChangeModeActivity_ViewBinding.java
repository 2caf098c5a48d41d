/*
 * Binds a ChangeModeActivity's title bar, the high and free mode layouts with their text views, a
 * preview image, the settings layout, the constraint layout and two VIP icons to its fields.
 * Clicks on either mode layout go to onclickView. A lookup throws if an id is absent or has the
 * wrong type. unbind nulls every field and detaches both click listeners, and a second unbind
 * throws.
 */
package com.zenritec.recite.widget.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.TitleBar;

public class ChangeModeActivity_ViewBinding implements Unbinder {
  private ChangeModeActivity target;

  /**
   * Kept only so unbind can remove the click listeners; both mode layouts share onclickView, which
   * must tell them apart by the view it receives.
   */
  private View highButton;

  private View freeButton;

  @UiThread
  public ChangeModeActivity_ViewBinding(ChangeModeActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set when this runs; otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeModeActivity_ViewBinding(final ChangeModeActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleBar'", TitleBar.class);
    View view = Utils.findRequiredView(source, R.id.layout_high, "field 'vgHigh' and method 'onclickView'");
    target.vgHigh = Utils.castView(view, R.id.layout_high, "field 'vgHigh'", ViewGroup.class);
    highButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickView(p0);
      }
    });
    View view1 = Utils.findRequiredView(source, R.id.layout_free, "field 'vgFree' and method 'onclickView'");
    target.vgFree = Utils.castView(view1, R.id.layout_free, "field 'vgFree'", ViewGroup.class);
    freeButton = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickView(p0);
      }
    });
    target.tvHigh = Utils.findRequiredViewAsType(source, R.id.tv_high_scroe, "field 'tvHigh'", TextView.class);
    target.tvHighDes = Utils.findRequiredViewAsType(source, R.id.tv_high_des, "field 'tvHighDes'", TextView.class);
    target.tvFree = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'tvFree'", TextView.class);
    target.tvFreeDes = Utils.findRequiredViewAsType(source, R.id.tv_free_des, "field 'tvFreeDes'", TextView.class);
    target.preView = Utils.findRequiredViewAsType(source, R.id.high_mode_preview, "field 'preView'", ImageView.class);
    // Bound as a plain View with no type check, unlike the other fields.
    target.layoutSetting = Utils.findRequiredView(source, R.id.layout_settting, "field 'layoutSetting'");
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constrait_layout, "field 'constraintLayout'", ConstraintLayout.class);
    target.ivVipSpeechWord = Utils.findRequiredViewAsType(source, R.id.iv_speech_word_vip, "field 'ivVipSpeechWord'", ImageView.class);
    target.ivVipSpeechSentence = Utils.findRequiredViewAsType(source, R.id.iv_speech_sentence_vip, "field 'ivVipSpeechSentence'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeModeActivity target = this.target;
    // A null target means unbind already ran, so a repeat call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.vgHigh = null;
    target.vgFree = null;
    target.tvHigh = null;
    target.tvHighDes = null;
    target.tvFree = null;
    target.tvFreeDes = null;
    target.preView = null;
    target.layoutSetting = null;
    target.constraintLayout = null;
    target.ivVipSpeechWord = null;
    target.ivVipSpeechSentence = null;

    // Clearing the listeners breaks the link from the views back to the activity, which the
    // anonymous listener classes hold.
    highButton.setOnClickListener(null);
    highButton = null;
    freeButton.setOnClickListener(null);
    freeButton = null;
  }
}
