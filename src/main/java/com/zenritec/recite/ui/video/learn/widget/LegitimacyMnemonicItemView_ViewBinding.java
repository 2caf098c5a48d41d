/*
 * Connects the views of LegitimacyMnemonicItemView's inflated layout to its fields and routes taps
 * on the like icon to onViewClicked. The one-argument constructor, reached through
 * ButterKnife.bind(this) in the view, searches the view itself. Each lookup throws if an id is
 * missing or holds the wrong view type. unbind clears the fields and the click listener, and a
 * second call throws.
 */
package com.zenritec.recite.ui.video.learn.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;

public class LegitimacyMnemonicItemView_ViewBinding implements Unbinder {
  private LegitimacyMnemonicItemView target;

  /**
   * Kept so unbind can detach the listener from the like icon after the field itself has been
   * cleared.
   */
  private View imgLikeView;

  @UiThread
  public LegitimacyMnemonicItemView_ViewBinding(LegitimacyMnemonicItemView target) {
    this(target, target);
  }

  @UiThread
  public LegitimacyMnemonicItemView_ViewBinding(LegitimacyMnemonicItemView target, View source) {
    this.target = target;

    View view;
    target.tvDerivation = Utils.findRequiredViewAsType(source, R.id.tv_derivation, "field 'tvDerivation'", TextView.class);
    target.tvOriginContent = Utils.findRequiredViewAsType(source, R.id.tv_origin_content, "field 'tvOriginContent'", TextView.class);
    target.prefixLayout = Utils.findRequiredViewAsType(source, R.id.prefix_layout, "field 'prefixLayout'", ConstraintLayout.class);
    target.tvPrefixTitle = Utils.findRequiredViewAsType(source, R.id.tv_prefix_title, "field 'tvPrefixTitle'", TextView.class);
    target.llPrefixContent = Utils.findRequiredViewAsType(source, R.id.ll_prefix_content, "field 'llPrefixContent'", LinearLayout.class);
    target.suffixTitleLayout = Utils.findRequiredViewAsType(source, R.id.suffix_title_layout, "field 'suffixTitleLayout'", ConstraintLayout.class);
    target.llSuffixContent = Utils.findRequiredViewAsType(source, R.id.ll_suffix_content, "field 'llSuffixContent'", LinearLayout.class);
    target.tvOriginTitle = Utils.findRequiredViewAsType(source, R.id.tv_origin_title, "field 'tvOriginTitle'", TextView.class);
    target.rootContentLayout = Utils.findRequiredViewAsType(source, R.id.root_content_layout, "field 'rootContentLayout'", ConstraintLayout.class);
    target.llRootContent = Utils.findRequiredViewAsType(source, R.id.ll_root_content, "field 'llRootContent'", LinearLayout.class);
    // The like icon is looked up once and serves both as the field value and as the click source.
    view = Utils.findRequiredView(source, R.id.img_like, "field 'imgLike' and method 'onViewClicked'");
    target.imgLike = Utils.castView(view, R.id.img_like, "field 'imgLike'", ImageView.class);
    imgLikeView = view;
    // DebouncingOnClickListener ignores a tap that arrives right after one it has just handled,
    // which limits rapid repeated like toggles.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(clickedView);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LegitimacyMnemonicItemView target = this.target;
    // Clearing target first makes a repeated unbind fail at once instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDerivation = null;
    target.tvOriginContent = null;
    target.prefixLayout = null;
    target.tvPrefixTitle = null;
    target.llPrefixContent = null;
    target.suffixTitleLayout = null;
    target.llSuffixContent = null;
    target.tvOriginTitle = null;
    target.rootContentLayout = null;
    target.llRootContent = null;
    target.imgLike = null;
    target.tvCount = null;

    imgLikeView.setOnClickListener(null);
    imgLikeView = null;
  }
}
