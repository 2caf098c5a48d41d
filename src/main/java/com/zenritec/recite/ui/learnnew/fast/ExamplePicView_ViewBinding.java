/*
 * ButterKnife binding for ExamplePicView. The constructor looks up each required view in source,
 * casts it and stores it on the target. It also gives the two example texts and the voice icon
 * debouncing click listeners that call target.onViewClicked. unbind reverses this by nulling the
 * target's fields and removing the listeners, and it can succeed only once.
 */
package com.zenritec.recite.ui.learnnew.fast;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.widget.SpeakScrollView;
import com.zenritec.recite.ui.learnnew.widget.TipTextView;

public class ExamplePicView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which also uses it as the already-cleared flag.
   */
  public ExamplePicView target;

  /**
   * The three clickable views are kept here so unbind can detach their listeners after nulling the
   * target's fields.
   */
  public View enExampleView;

  public View cnExampleView;

  public View voiceView;

  /**
   * The single-argument form searches for views inside the target itself.
   */
  @UiThread
  public ExamplePicView_ViewBinding(ExamplePicView target) {
    this(target, target);
  }

  @UiThread
  public ExamplePicView_ViewBinding(final ExamplePicView target, View source) {
    this.target = target;

    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", SimpleDraweeView.class);
    target.mLayoutExampleImg = Utils.findRequiredViewAsType(source, R.id.layout_example_img, "field 'mLayoutExampleImg'", ConstraintLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_en_example, "field 'mTvEnExample' and method 'onViewClicked'");
    target.mTvEnExample = Utils.castView(view, R.id.tv_en_example, "field 'mTvEnExample'", TextView.class);
    enExampleView = view;
    // The debouncing listener swallows a repeat click that arrives before the previous one has
    // finished posting.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLayoutExampleText = Utils.findRequiredViewAsType(source, R.id.layout_example_text, "field 'mLayoutExampleText'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cn_example, "field 'mTvCnExample' and method 'onViewClicked'");
    target.mTvCnExample = Utils.castView(view, R.id.tv_cn_example, "field 'mTvCnExample'", TextView.class);
    cnExampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mPicTvTip = Utils.findRequiredViewAsType(source, R.id.pic_tv_tip, "field 'mPicTvTip'", TipTextView.class);
    view = Utils.findRequiredView(source, R.id.img_voice, "field 'mImgVoice' and method 'onViewClicked'");
    target.mImgVoice = Utils.castView(view, R.id.img_voice, "field 'mImgVoice'", ImageView.class);
    voiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", SpeakScrollView.class);
    target.mClContainer = Utils.findRequiredViewAsType(source, R.id.cl_container, "field 'mClContainer'", ConstraintLayout.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.cl_example_pic_root, "field 'mRoot'", ConstraintLayout.class);
    // Plain lookup with no cast, because the field is typed as View.
    target.mExamplePicSpace = Utils.findRequiredView(source, R.id.space_example_pic_text_bottom, "field 'mExamplePicSpace'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamplePicView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.mLayoutExampleImg = null;
    target.mTvEnExample = null;
    target.mLayoutExampleText = null;
    target.mTvCnExample = null;
    target.mPicTvTip = null;
    target.mImgVoice = null;
    target.scrollView = null;
    target.mClContainer = null;
    target.mRoot = null;
    target.mExamplePicSpace = null;

    // Listeners are removed through the saved views, because the target's matching fields were
    // nulled above.
    enExampleView.setOnClickListener(null);
    enExampleView = null;
    cnExampleView.setOnClickListener(null);
    cnExampleView = null;
    voiceView.setOnClickListener(null);
    voiceView = null;
  }
}
