/*
 * Connects InfoSettingActivity to its layout. Each id is looked up in a source view, cast to the
 * field's type and stored on the activity. Clickable ids get a DebouncingOnClickListener that
 * forwards to onModeChangeClick, onSpeedClick or onCheckModeDetailClick. The clickable views are
 * also kept in this object's fields so unbind can detach their listeners later. Construction needs
 * the layout already in place, since a missing id fails, and unbind may succeed only once.
 */
package com.zenritec.recite.ui.listen;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.dialog.component.DialogButtonView;
import com.zenritec.recite.widget.dialog.component.DialogContainerView;
import com.zenritec.recite.widget.dialog.component.DialogTitleView;

/**
 * The target reference marks whether bindings are live: it is set in the constructor and cleared
 * by unbind.
 */
public final class InfoSettingActivity_ViewBinding implements Unbinder {
  public InfoSettingActivity target;

  /**
   * Clickable views are held here so unbind can remove their listeners, which capture the
   * activity.
   */
  public View viewMaskView;

  public View viewStandardModeContainer;

  public View viewDictateModeContainer;

  public View viewListenModeContainer;

  public View viewRunningModeContainer;

  public View viewSpeed1_2;

  public View viewSpeed1_0;

  public View viewSpeed0_8;

  /**
   * The four modify links have no field on the activity, so these are the only references through
   * which unbind can reach them.
   */
  public View viewDictateModify;

  public View viewRunningModify;

  public View viewListenModify;

  public View viewStandardModify;

  /**
   * Binds against the window's decor view, so the whole window hierarchy is searched. The content
   * layout must already be set, or the required lookups below fail.
   */
  @UiThread
  public InfoSettingActivity_ViewBinding(InfoSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails with a message naming the field and method if the id is absent.
   * castView fails if the view found is not of the field's type.
   */
  @UiThread
  public InfoSettingActivity_ViewBinding(final InfoSettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mask_view, "field 'mMaskView' and method 'onModeChangeClick'");
    target.mMaskView = view;
    viewMaskView = view;
    // DebouncingOnClickListener drops a click that arrives before the re-enable it posts after an
    // earlier click. The guard is shared across all views bound this way, not just this one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onModeChangeClick(p0);
      }
    });
    target.mStandard = Utils.findRequiredViewAsType(source, R.id.standard, "field 'mStandard'", TextView.class);
    target.mTextStandardMode = Utils.findRequiredViewAsType(source, R.id.text_standard_mode, "field 'mTextStandardMode'", TextView.class);
    target.mStandardModeModifyContainer = Utils.findRequiredViewAsType(source, R.id.standard_mode_modify_container, "field 'mStandardModeModifyContainer'", LinearLayout.class);
    // Card containers use findRequiredView plus castView because the same view is stored typed as
    // RelativeLayout on the activity and kept untyped here for its listener.
    view = Utils.findRequiredView(source, R.id.standard_mode_container, "field 'mStandardModeContainer' and method 'onModeChangeClick'");
    target.mStandardModeContainer = Utils.castView(view, R.id.standard_mode_container, "field 'mStandardModeContainer'", RelativeLayout.class);
    viewStandardModeContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onModeChangeClick(p0);
      }
    });
    target.mDictate = Utils.findRequiredViewAsType(source, R.id.dictate, "field 'mDictate'", TextView.class);
    target.mTextDictateMode = Utils.findRequiredViewAsType(source, R.id.text_dictate_mode, "field 'mTextDictateMode'", TextView.class);
    target.mDictateModeModifyContainer = Utils.findRequiredViewAsType(source, R.id.dictate_mode_modify_container, "field 'mDictateModeModifyContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dictate_mode_container, "field 'mDictateModeContainer' and method 'onModeChangeClick'");
    target.mDictateModeContainer = Utils.castView(view, R.id.dictate_mode_container, "field 'mDictateModeContainer'", RelativeLayout.class);
    viewDictateModeContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onModeChangeClick(p0);
      }
    });
    target.mListen = Utils.findRequiredViewAsType(source, R.id.listen, "field 'mListen'", TextView.class);
    target.mTextListenMode = Utils.findRequiredViewAsType(source, R.id.text_listen_mode, "field 'mTextListenMode'", TextView.class);
    target.mListenModeModifyContainer = Utils.findRequiredViewAsType(source, R.id.listen_mode_modify_container, "field 'mListenModeModifyContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.listen_mode_container, "field 'mListenModeContainer' and method 'onModeChangeClick'");
    target.mListenModeContainer = Utils.castView(view, R.id.listen_mode_container, "field 'mListenModeContainer'", RelativeLayout.class);
    viewListenModeContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onModeChangeClick(p0);
      }
    });
    target.mRunning = Utils.findRequiredViewAsType(source, R.id.running, "field 'mRunning'", TextView.class);
    target.mTextRunningMode = Utils.findRequiredViewAsType(source, R.id.text_running_mode, "field 'mTextRunningMode'", TextView.class);
    target.mRunningModeModifyContainer = Utils.findRequiredViewAsType(source, R.id.running_mode_modify_container, "field 'mRunningModeModifyContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.running_mode_container, "field 'mRunningModeContainer' and method 'onModeChangeClick'");
    target.mRunningModeContainer = Utils.castView(view, R.id.running_mode_container, "field 'mRunningModeContainer'", RelativeLayout.class);
    viewRunningModeContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onModeChangeClick(p0);
      }
    });
    // Dialog parts take no clicks, so only the typed lookup is needed.
    target.mDialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'mDialogTitle'", DialogTitleView.class);
    target.mDialogButton = Utils.findRequiredViewAsType(source, R.id.dialog_button, "field 'mDialogButton'", DialogButtonView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mRootView'", DialogContainerView.class);
    // Speed chips route to onSpeedClick, which picks the rate by view id.
    view = Utils.findRequiredView(source, R.id.tv_speed_1_2, "field 'mTvSpeed1_2' and method 'onSpeedClick'");
    target.mTvSpeed1_2 = Utils.castView(view, R.id.tv_speed_1_2, "field 'mTvSpeed1_2'", TextView.class);
    viewSpeed1_2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSpeedClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_speed_1_0, "field 'mTvSpeed1_0' and method 'onSpeedClick'");
    target.mTvSpeed1_0 = Utils.castView(view, R.id.tv_speed_1_0, "field 'mTvSpeed1_0'", TextView.class);
    viewSpeed1_0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSpeedClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_speed_0_8, "field 'mTvSpeed0_8' and method 'onSpeedClick'");
    target.mTvSpeed0_8 = Utils.castView(view, R.id.tv_speed_0_8, "field 'mTvSpeed0_8'", TextView.class);
    viewSpeed0_8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSpeedClick(p0);
      }
    });
    // Modify links are bound only for clicks. onCheckModeDetailClick also checks ClickThrottle, so
    // these taps pass two separate guards.
    view = Utils.findRequiredView(source, R.id.tv_dictate_modify, "method 'onCheckModeDetailClick'");
    viewDictateModify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckModeDetailClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_running_modify, "method 'onCheckModeDetailClick'");
    viewRunningModify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckModeDetailClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_listen_modify, "method 'onCheckModeDetailClick'");
    viewListenModify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckModeDetailClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_standard_modify, "method 'onCheckModeDetailClick'");
    viewStandardModify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckModeDetailClick(p0);
      }
    });
  }

  /**
   * Clears the target first, so a second call hits the null check and throws instead of unbinding
   * twice.
   */
  @Override
  public void unbind() {
    InfoSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any activity method that touches these fields, such as updateModeSelection
    // or refreshModeLabels, would throw NullPointerException, so none may run once unbound.
    target.mMaskView = null;
    target.mStandard = null;
    target.mTextStandardMode = null;
    target.mStandardModeModifyContainer = null;
    target.mStandardModeContainer = null;
    target.mDictate = null;
    target.mTextDictateMode = null;
    target.mDictateModeModifyContainer = null;
    target.mDictateModeContainer = null;
    target.mListen = null;
    target.mTextListenMode = null;
    target.mListenModeModifyContainer = null;
    target.mListenModeContainer = null;
    target.mRunning = null;
    target.mTextRunningMode = null;
    target.mRunningModeModifyContainer = null;
    target.mRunningModeContainer = null;
    target.mDialogTitle = null;
    target.mDialogButton = null;
    target.mRootView = null;
    target.mTvSpeed1_2 = null;
    target.mTvSpeed1_0 = null;
    target.mTvSpeed0_8 = null;

    // Removing each listener detaches the anonymous listeners, which hold the activity, from their
    // views. A clickable view left out here would still reference the activity.
    viewMaskView.setOnClickListener(null);
    viewMaskView = null;
    viewStandardModeContainer.setOnClickListener(null);
    viewStandardModeContainer = null;
    viewDictateModeContainer.setOnClickListener(null);
    viewDictateModeContainer = null;
    viewListenModeContainer.setOnClickListener(null);
    viewListenModeContainer = null;
    viewRunningModeContainer.setOnClickListener(null);
    viewRunningModeContainer = null;
    viewSpeed1_2.setOnClickListener(null);
    viewSpeed1_2 = null;
    viewSpeed1_0.setOnClickListener(null);
    viewSpeed1_0 = null;
    viewSpeed0_8.setOnClickListener(null);
    viewSpeed0_8 = null;
    viewDictateModify.setOnClickListener(null);
    viewDictateModify = null;
    viewRunningModify.setOnClickListener(null);
    viewRunningModify = null;
    viewListenModify.setOnClickListener(null);
    viewListenModify = null;
    viewStandardModify.setOnClickListener(null);
    viewStandardModify = null;
  }
}
