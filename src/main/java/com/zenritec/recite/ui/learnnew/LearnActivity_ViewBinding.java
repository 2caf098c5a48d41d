/*
 * Binds views of the learn screen to fields of a LearnActivity, on top of the bindings made by
 * BaseLearnActivity_ViewBinding, and wires a debounced click on the last-word view to the
 * activity's onClickView. Construction runs the parent binding first. unbind reverses it, clearing
 * this class's fields and the click listener before handing over to the parent's unbind.
 */
package com.zenritec.recite.ui.learnnew;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.jigsaw.widget.JigsawCollectionView;
import com.zenritec.recite.ui.learnnew.widget.LastWordView;
import com.zenritec.recite.ui.learnnew.widget.LearnTitleBar;

public final class LearnActivity_ViewBinding extends BaseLearnActivity_ViewBinding {
  public LearnActivity activity2;

  public View clickView;

  @UiThread
  public LearnActivity_ViewBinding(LearnActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearnActivity_ViewBinding(final LearnActivity activity2, View source) {
    super(activity2, source);

    this.activity2 = activity2;

    activity2.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", LearnTitleBar.class);
    activity2.vJigsawCollect = Utils.findRequiredViewAsType(source, R.id.v_jigsaw_collect, "field 'vJigsawCollect'", JigsawCollectionView.class);
    activity2.llTransFormTip = Utils.findRequiredViewAsType(source, R.id.transform_tip, "field 'llTransFormTip'", LinearLayout.class);
    activity2.imgTransformIcon = Utils.findRequiredViewAsType(source, R.id.transform_tip_icon, "field 'imgTransformIcon'", ImageView.class);
    activity2.reviewTipAnim = Utils.findRequiredViewAsType(source, R.id.review_lottie_anim, "field 'reviewTipAnim'", LottieAnimationView.class);
    activity2.tvTransformText = Utils.findRequiredViewAsType(source, R.id.transform_tip_text, "field 'tvTransformText'", TextView.class);
    View view;
    // The view is looked up once and kept in clickView so that unbind can detach the same listener
    // that is set here.
    view = Utils.findRequiredView(source, R.id.v_last_word, "field 'mVLastWord' and method 'onClickView'");
    activity2.mVLastWord = Utils.castView(view, R.id.v_last_word, "field 'mVLastWord'", LastWordView.class);
    clickView = view;
    // Butterknife's DebouncingOnClickListener ignores a click that arrives while a previous one is
    // still being handled, so rapid taps reach onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        activity2.onClickView(clickView);
      }
    });
  }

  @Override
  public void unbind() {
    LearnActivity target = this.activity2;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity2 = null;

    target.mTitle = null;
    target.vJigsawCollect = null;
    target.llTransFormTip = null;
    target.imgTransformIcon = null;
    target.reviewTipAnim = null;
    target.tvTransformText = null;
    target.mVLastWord = null;

    clickView.setOnClickListener(null);
    clickView = null;

    // Runs last so the parent clears its own bindings after this class has released its views;
    // leaving it out would keep the base fields attached.
    super.unbind();
  }
}
