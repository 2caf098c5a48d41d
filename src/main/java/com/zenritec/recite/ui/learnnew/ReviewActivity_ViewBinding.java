/*
 * Extends the base learn-activity binding to attach the review screen's own views to
 * ReviewActivity fields. Taps on four of those views (network retry, close video, last word,
 * memory number tag) go to onClickView. The parent binds first, in the super constructor, and is
 * unbound last, after this class has cleared its own fields and listeners. Each clickable view is
 * kept in its own field so that unbind can remove the listener it set. A required view that is
 * missing or of the wrong type makes the lookup throw, so the layout must contain every id used
 * here.
 */
package com.zenritec.recite.ui.learnnew;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.jigsaw.widget.JigsawCollectionView;
import com.zenritec.recite.ui.learnnew.learn.widget.MemoryNumberTagTextView;
import com.zenritec.recite.ui.learnnew.widget.LastWordView;
import com.zenritec.recite.ui.learnnew.widget.LearnTitleBar;

public final class ReviewActivity_ViewBinding extends BaseLearnActivity_ViewBinding {
  /**
   * Kept separate from the parent's own target reference; a null value marks this level as already
   * unbound.
   */
  public ReviewActivity target;

  public View netRetryView;

  public View closeVideoView;

  public View lastWordView;

  public View memoryNumberTagView;

  @UiThread
  public ReviewActivity_ViewBinding(ReviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviewActivity_ViewBinding(final ReviewActivity target, View source) {
    // The parent binds its views first; unbind mirrors this order by calling super.unbind last.
    super(target, source);

    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", ConstraintLayout.class);
    target.mVJigsawCollect = Utils.findRequiredViewAsType(source, R.id.v_jigsaw_collect, "field 'mVJigsawCollect'", JigsawCollectionView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", LearnTitleBar.class);
    target.netDisableLayout = Utils.findRequiredViewAsType(source, R.id.net_disable_layout, "field 'netDisableLayout'", RelativeLayout.class);
    View view;
    // The same View object becomes tvNetRetry, netRetryView and the click source; the other three
    // clickable views follow the same pattern.
    view = Utils.findRequiredView(source, R.id.sv_error_retry, "field 'tvNetRetry' and method 'onClickView'");
    target.tvNetRetry = Utils.castView(view, R.id.sv_error_retry, "field 'tvNetRetry'", TextView.class);
    netRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.mSvDesc = Utils.findRequiredViewAsType(source, R.id.sv_desc, "field 'mSvDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close_video, "field 'tvCloseVideo' and method 'onClickView'");
    target.tvCloseVideo = Utils.castView(view, R.id.close_video, "field 'tvCloseVideo'", LinearLayout.class);
    closeVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_last_word, "field 'mVLastWord' and method 'onClickView'");
    target.mVLastWord = Utils.castView(view, R.id.v_last_word, "field 'mVLastWord'", LastWordView.class);
    lastWordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_memory_number_tag, "field 'tvMemoryNumberTag' and method 'onClickView'");
    target.tvMemoryNumberTag = Utils.castView(view, R.id.tv_memory_number_tag, "field 'tvMemoryNumberTag'", MemoryNumberTagTextView.class);
    memoryNumberTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    ReviewActivity target = this.target;
    // A repeated unbind throws here, before the parent's own check is reached.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rootView = null;
    target.mVJigsawCollect = null;
    target.mTitle = null;
    target.netDisableLayout = null;
    target.tvNetRetry = null;
    target.mSvDesc = null;
    target.tvCloseVideo = null;
    target.mVLastWord = null;
    target.tvMemoryNumberTag = null;

    netRetryView.setOnClickListener(null);
    netRetryView = null;
    closeVideoView.setOnClickListener(null);
    closeVideoView = null;
    lastWordView.setOnClickListener(null);
    lastWordView = null;
    memoryNumberTagView.setOnClickListener(null);
    memoryNumberTagView = null;

    // Runs after this level is cleared, so the parent tears down its own fields and listeners
    // last.
    super.unbind();
  }
}
