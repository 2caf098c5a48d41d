/*
 * Connects Feedback2Activity's feedback form to its fields and routes clicks on ten views to the
 * activity's single onViewClick handler. The clickable views are the back and submit controls,
 * four TextViews, the root layout, the word text and two containers. The constructor resolves
 * everything under one root by id and casts typed fields. It keeps each clickable view in its own
 * field so that unbind can strip the listeners and null both these fields and the activity's.
 * Binding must follow layout inflation, and unbind works exactly once before it starts throwing.
 */
package com.zenritec.recite.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.mine.SoftObservableFrameLayout;

public class Feedback2Activity_ViewBinding implements Unbinder {
  public Feedback2Activity target;

  /**
   * The ten click targets are held here only for unbind; clear_container and rl_content_layout
   * have no activity field and are reachable only through these references.
   */
  public View backView;

  public View submitView;

  public View suggestView;

  public View functionView;

  public View contentView;

  public View otherView;

  public View rootSoftView;

  public View wordView;

  public View clearContainerView;

  public View contentLayoutView;

  @UiThread
  public Feedback2Activity_ViewBinding(Feedback2Activity target) {
    // Uses the whole window as the search root, so the activity's content view must already be set
    // or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Feedback2Activity_ViewBinding(final Feedback2Activity target, View source) {
    this.target = target;

    View view;
    // The back and submit controls follow the same four steps as every clickable field: look the
    // view up, cast it into the field, store it for unbind, then attach the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mBackIv' and method 'onViewClick'");
    target.mBackIv = Utils.castView(view, R.id.iv_back, "field 'mBackIv'", ImageView.class);
    backView = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, so a
    // double tap on submit reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class forwards to the same method, so the activity must branch on
        // the clicked view p0.
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mSubmitTv' and method 'onViewClick'");
    target.mSubmitTv = Utils.castView(view, R.id.tv_submit, "field 'mSubmitTv'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Both recyclers and the four ImageViews below are bound as plain fields with no listener.
    target.mContentFeedbackRecycler = Utils.findRequiredViewAsType(source, R.id.content_feedback_recycler, "field 'mContentFeedbackRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_feedback_suggest, "field 'suggestTv' and method 'onViewClick'");
    target.suggestTv = Utils.castView(view, R.id.tv_feedback_suggest, "field 'suggestTv'", TextView.class);
    suggestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback_function, "field 'functionTv' and method 'onViewClick'");
    target.functionTv = Utils.castView(view, R.id.tv_feedback_function, "field 'functionTv'", TextView.class);
    functionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback_content, "field 'contentTv' and method 'onViewClick'");
    target.contentTv = Utils.castView(view, R.id.tv_feedback_content, "field 'contentTv'", TextView.class);
    contentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback_other, "field 'otherTv' and method 'onViewClick'");
    target.otherTv = Utils.castView(view, R.id.tv_feedback_other, "field 'otherTv'", TextView.class);
    otherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // These four ImageViews get no listener; only the four TextViews bound above forward clicks to
    // the activity.
    target.suggestIv = Utils.findRequiredViewAsType(source, R.id.iv_feedback_suggest, "field 'suggestIv'", ImageView.class);
    target.functionIv = Utils.findRequiredViewAsType(source, R.id.iv_feedback_function, "field 'functionIv'", ImageView.class);
    target.contentIv = Utils.findRequiredViewAsType(source, R.id.iv_feedback_content, "field 'contentIv'", ImageView.class);
    target.otherIv = Utils.findRequiredViewAsType(source, R.id.iv_feedback_other, "field 'otherIv'", ImageView.class);
    target.scopeLayout = Utils.findRequiredViewAsType(source, R.id.ll_scope_layout, "field 'scopeLayout'", LinearLayout.class);
    // Because the root layout itself is clickable, a tap that no child consumes reaches
    // onViewClick with this root as the view.
    view = Utils.findRequiredView(source, R.id.root_soft_layout, "field 'rootSoftLayout' and method 'onViewClick'");
    target.rootSoftLayout = Utils.castView(view, R.id.root_soft_layout, "field 'rootSoftLayout'", SoftObservableFrameLayout.class);
    rootSoftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.operateLayout = Utils.findRequiredViewAsType(source, R.id.ll_operate, "field 'operateLayout'", LinearLayout.class);
    // The two EditTexts and the counter get no listeners here, so any text watching has to be set
    // up by the activity.
    target.contactEt = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'contactEt'", EditText.class);
    target.feedbackContentEt = Utils.findRequiredViewAsType(source, R.id.edit_feedback_content, "field 'feedbackContentEt'", EditText.class);
    target.feedbackContentNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'feedbackContentNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_word, "field 'wordTv' and method 'onViewClick'");
    target.wordTv = Utils.castView(view, R.id.tv_word, "field 'wordTv'", TextView.class);
    wordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.wordTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_word_title, "field 'wordTitleTv'", TextView.class);
    target.uploadImgRecycler = Utils.findRequiredViewAsType(source, R.id.upload_img_recycler, "field 'uploadImgRecycler'", RecyclerView.class);
    target.groupRecycler = Utils.findRequiredViewAsType(source, R.id.group_recycler, "field 'groupRecycler'", RecyclerView.class);
    // Bound for clicks only; unbind reaches this view solely through clearContainerView.
    view = Utils.findRequiredView(source, R.id.clear_container, "method 'onViewClick'");
    clearContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_content_layout, "method 'onViewClick'");
    contentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Feedback2Activity target = this.target;
    // A second call stops here, because target was nulled by the first call and the stored views
    // below are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-one activity fields are cleared so that they no longer hold the view tree.
    target.mBackIv = null;
    target.mSubmitTv = null;
    target.mContentFeedbackRecycler = null;
    target.suggestTv = null;
    target.functionTv = null;
    target.contentTv = null;
    target.otherTv = null;
    target.suggestIv = null;
    target.functionIv = null;
    target.contentIv = null;
    target.otherIv = null;
    target.scopeLayout = null;
    target.rootSoftLayout = null;
    target.operateLayout = null;
    target.contactEt = null;
    target.feedbackContentEt = null;
    target.feedbackContentNum = null;
    target.wordTv = null;
    target.wordTitleTv = null;
    target.uploadImgRecycler = null;
    target.groupRecycler = null;

    // Each listener is removed before its view reference is dropped, which releases the anonymous
    // listener's hold on target.
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    suggestView.setOnClickListener(null);
    suggestView = null;
    functionView.setOnClickListener(null);
    functionView = null;
    contentView.setOnClickListener(null);
    contentView = null;
    otherView.setOnClickListener(null);
    otherView = null;
    rootSoftView.setOnClickListener(null);
    rootSoftView = null;
    wordView.setOnClickListener(null);
    wordView = null;
    clearContainerView.setOnClickListener(null);
    clearContainerView = null;
    contentLayoutView.setOnClickListener(null);
    contentLayoutView = null;
  }
}
