/*
 * Looks up the create-example screen's views by id inside a source view, stores them in the
 * activity's fields, and sends clicks on the save, clear and cancel views to the activity's
 * onBtnClick. unbind reverses this by nulling the fields and detaching the listeners. Construction
 * must happen after the layout is inflated. unbind may run only once, because a second call
 * throws. The three clickable views are also kept on this object, so their listeners can still be
 * removed after the activity's fields are nulled.
 */
package com.zenritec.recite.ui.video.learn;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class CreateExampleUgcActivity_ViewBinding implements Unbinder {
  private CreateExampleUgcActivity target;

  private View tvSaveView;

  private View clearContainerView;

  private View tvCancelView;

  @UiThread
  public CreateExampleUgcActivity_ViewBinding(CreateExampleUgcActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateExampleUgcActivity_ViewBinding(final CreateExampleUgcActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
    View view;
    // The save view is both a field and a click source, so it is found once, then cast for the
    // field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onBtnClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the first one has been
    // handled, so onBtnClick is not run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    target.tvExampleEnProgress = Utils.findRequiredViewAsType(source, R.id.tvExampleEnProgress, "field 'tvExampleEnProgress'", TextView.class);
    target.tvExampleCnProgress = Utils.findRequiredViewAsType(source, R.id.tvExampleCnProgress, "field 'tvExampleCnProgress'", TextView.class);
    target.tvExampleSourceProgress = Utils.findRequiredViewAsType(source, R.id.tvExampleSourceProgress, "field 'tvExampleSourceProgress'", TextView.class);
    target.editExampleEn = Utils.findRequiredViewAsType(source, R.id.edit_example_en, "field 'editExampleEn'", AppCompatEditText.class);
    target.editExampleCn = Utils.findRequiredViewAsType(source, R.id.edit_example_cn, "field 'editExampleCn'", AppCompatEditText.class);
    target.editExampleSource = Utils.findRequiredViewAsType(source, R.id.edit_example_source, "field 'editExampleSource'", AppCompatEditText.class);
    target.operateView = Utils.findRequiredViewAsType(source, R.id.ll_operate, "field 'operateView'", LinearLayout.class);
    target.contentScrollView = Utils.findRequiredViewAsType(source, R.id.content_scroll, "field 'contentScrollView'", ScrollView.class);
    // The clear container has no field on the activity, so the reference kept here is the only way
    // unbind can reach it.
    view = Utils.findRequiredView(source, R.id.clear_container, "method 'onBtnClick'");
    clearContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onBtnClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateExampleUgcActivity target = this.target;
    // A null target means unbind already ran; a second call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWord = null;
    target.tvSave = null;
    target.tvExampleEnProgress = null;
    target.tvExampleCnProgress = null;
    target.tvExampleSourceProgress = null;
    target.editExampleEn = null;
    target.editExampleCn = null;
    target.editExampleSource = null;
    target.operateView = null;
    target.contentScrollView = null;

    // The listeners are detached through the views kept here, because the activity's fields were
    // nulled just above.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    clearContainerView.setOnClickListener(null);
    clearContainerView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
