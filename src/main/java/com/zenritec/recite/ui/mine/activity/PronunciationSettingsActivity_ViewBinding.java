/*
 * Connects PronunciationSettingsActivity to its layout. The constructor finds each required view
 * in source, casts it to the field's type and stores it on the activity. It also gives each of the
 * seven clickable rows a debouncing listener that forwards to onViewClicked. It keeps its own
 * references to those seven rows so that unbind can still remove their listeners after clearing
 * the activity's fields. The constructor runs once per bind and unbind once afterwards; a second
 * unbind throws.
 */
package com.zenritec.recite.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.ShSwitchView;
import com.zenritec.recite.widget.TitleBar;

public class PronunciationSettingsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private PronunciationSettingsActivity target;

  /**
   * Kept apart from the activity's fields so unbind can detach the row's listener after those
   * fields have been nulled.
   */
  private View viewRlPhonetic1;

  private View viewRlPhonetic2;

  private View viewRlPhonetic3;

  private View viewRlPhonetic4;

  private View viewRlSpeed1;

  private View viewRlSpeed2;

  private View viewRlSpeed3;

  /**
   * Runs on the UI thread. A missing id or a wrong view type makes the Utils lookups throw, with
   * the description string naming the field involved.
   */
  @UiThread
  public PronunciationSettingsActivity_ViewBinding(final PronunciationSettingsActivity target,
      View source) {
    this.target = target;

    View view;
    // Views that take no clicks need only a single lookup-and-cast step.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mImgPhonetic1 = Utils.findRequiredViewAsType(source, R.id.img_phonetic_1, "field 'mImgPhonetic1'", ImageView.class);
    // Clickable rows are first found as plain Views and cast separately, because the same instance
    // is also stored here and given the listener.
    view = Utils.findRequiredView(source, R.id.rl_phonetic_1, "field 'mRlPhonetic1' and method 'onViewClicked'");
    target.mRlPhonetic1 = Utils.castView(view, R.id.rl_phonetic_1, "field 'mRlPhonetic1'", RelativeLayout.class);
    viewRlPhonetic1 = view;
    // DebouncingOnClickListener drops rapid repeat clicks. doClick hands the row itself to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mImgPhonetic2 = Utils.findRequiredViewAsType(source, R.id.img_phonetic_2, "field 'mImgPhonetic2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_phonetic_2, "field 'mRlPhonetic2' and method 'onViewClicked'");
    target.mRlPhonetic2 = Utils.castView(view, R.id.rl_phonetic_2, "field 'mRlPhonetic2'", RelativeLayout.class);
    viewRlPhonetic2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mImgPhonetic3 = Utils.findRequiredViewAsType(source, R.id.img_phonetic_3, "field 'mImgPhonetic3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_phonetic_3, "field 'mRlPhonetic3' and method 'onViewClicked'");
    target.mRlPhonetic3 = Utils.castView(view, R.id.rl_phonetic_3, "field 'mRlPhonetic3'", RelativeLayout.class);
    viewRlPhonetic3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mImgPhonetic4 = Utils.findRequiredViewAsType(source, R.id.img_phonetic_4, "field 'mImgPhonetic4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_phonetic_4, "field 'mRlPhonetic4' and method 'onViewClicked'");
    target.mRlPhonetic4 = Utils.castView(view, R.id.rl_phonetic_4, "field 'mRlPhonetic4'", RelativeLayout.class);
    viewRlPhonetic4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mImgSpeed08Checked = Utils.findRequiredViewAsType(source, R.id.img_speed_0_8_checked, "field 'mImgSpeed08Checked'", ImageView.class);
    // The speed rows follow the same pattern and share onViewClicked with the phonetic rows.
    view = Utils.findRequiredView(source, R.id.rl_speed_1, "field 'mRlSpeed1' and method 'onViewClicked'");
    target.mRlSpeed1 = Utils.castView(view, R.id.rl_speed_1, "field 'mRlSpeed1'", RelativeLayout.class);
    viewRlSpeed1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mImgSpeed10Checked = Utils.findRequiredViewAsType(source, R.id.img_speed_1_0_checked, "field 'mImgSpeed10Checked'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_speed_2, "field 'mRlSpeed2' and method 'onViewClicked'");
    target.mRlSpeed2 = Utils.castView(view, R.id.rl_speed_2, "field 'mRlSpeed2'", RelativeLayout.class);
    viewRlSpeed2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mImgSpeed12Checked = Utils.findRequiredViewAsType(source, R.id.img_speed_1_2_checked, "field 'mImgSpeed12Checked'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_speed_3, "field 'mRlSpeed3' and method 'onViewClicked'");
    target.mRlSpeed3 = Utils.castView(view, R.id.rl_speed_3, "field 'mRlSpeed3'", RelativeLayout.class);
    viewRlSpeed3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvPhonetic1 = Utils.findRequiredViewAsType(source, R.id.tv_phonetic_1, "field 'mTvPhonetic1'", TextView.class);
    target.mTvPhonetic2 = Utils.findRequiredViewAsType(source, R.id.tv_phonetic_2, "field 'mTvPhonetic2'", TextView.class);
    target.mTvPhonetic3 = Utils.findRequiredViewAsType(source, R.id.tv_phonetic_3, "field 'mTvPhonetic3'", TextView.class);
    target.mTvPhonetic4 = Utils.findRequiredViewAsType(source, R.id.tv_phonetic_4, "field 'mTvPhonetic4'", TextView.class);
    // The switch is only bound here; the activity attaches its listener in initView.
    target.mSwitchAutoRead = Utils.findRequiredViewAsType(source, R.id.switch_auto_read, "field 'mSwitchAutoRead'", ShSwitchView.class);
  }

  /**
   * Releases in a fixed order: take the target, mark the binding cleared, null every bound field
   * on the activity, then detach and drop the seven click listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    PronunciationSettingsActivity target = this.target;
    // A second call finds target null and throws IllegalStateException instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mImgPhonetic1 = null;
    target.mRlPhonetic1 = null;
    target.mImgPhonetic2 = null;
    target.mRlPhonetic2 = null;
    target.mImgPhonetic3 = null;
    target.mRlPhonetic3 = null;
    target.mImgPhonetic4 = null;
    target.mRlPhonetic4 = null;
    target.mImgSpeed08Checked = null;
    target.mRlSpeed1 = null;
    target.mImgSpeed10Checked = null;
    target.mRlSpeed2 = null;
    target.mImgSpeed12Checked = null;
    target.mRlSpeed3 = null;
    target.mTvPhonetic1 = null;
    target.mTvPhonetic2 = null;
    target.mTvPhonetic3 = null;
    target.mTvPhonetic4 = null;
    target.mSwitchAutoRead = null;

    // The rows are reached through the binding's own fields because the activity's row fields were
    // nulled just above. Setting the listener to null stops clicks from reaching the released
    // activity.
    viewRlPhonetic1.setOnClickListener(null);
    viewRlPhonetic1 = null;
    viewRlPhonetic2.setOnClickListener(null);
    viewRlPhonetic2 = null;
    viewRlPhonetic3.setOnClickListener(null);
    viewRlPhonetic3 = null;
    viewRlPhonetic4.setOnClickListener(null);
    viewRlPhonetic4 = null;
    viewRlSpeed1.setOnClickListener(null);
    viewRlSpeed1 = null;
    viewRlSpeed2.setOnClickListener(null);
    viewRlSpeed2 = null;
    viewRlSpeed3.setOnClickListener(null);
    viewRlSpeed3 = null;
  }
}
