/*
 * Binds QuestionBarLayout's type label, status view and collect icon from source. Collect-icon
 * taps go to the no-argument onViewClicked, so the tapped view is not passed on. unbind clears the
 * three fields and the icon's listener, and it throws if called twice.
 */
package com.zenritec.recite.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.img.CollectImageView;

public class QuestionBarLayout_ViewBinding implements Unbinder {
  public QuestionBarLayout target;

  /**
   * Kept so that unbind can detach the collect icon's listener after target's fields are nulled.
   */
  public View viewCollect;

  @UiThread
  public QuestionBarLayout_ViewBinding(QuestionBarLayout target) {
    this(target, target);
  }

  @UiThread
  public QuestionBarLayout_ViewBinding(final QuestionBarLayout target, View source) {
    this.target = target;

    View view;
    target.mTvQuestionType = Utils.findRequiredViewAsType(source, R.id.tv_question_type, "field 'mTvQuestionType'", TextView.class);
    // Cast to QuestionStatusView, so the layout must hold that type under this id or binding fails
    // here.
    target.mViewQuestionStatus = Utils.findRequiredViewAsType(source, R.id.view_question_status, "field 'mViewQuestionStatus'", QuestionStatusView.class);
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'mIvCollect' and method 'onViewClicked'");
    target.mIvCollect = Utils.castView(view, R.id.iv_collect, "field 'mIvCollect'", CollectImageView.class);
    viewCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Drops clickedView because the target's handler has only one source and takes no
        // parameters.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionBarLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvQuestionType = null;
    target.mViewQuestionStatus = null;
    target.mIvCollect = null;

    viewCollect.setOnClickListener(null);
    viewCollect = null;
  }
}
