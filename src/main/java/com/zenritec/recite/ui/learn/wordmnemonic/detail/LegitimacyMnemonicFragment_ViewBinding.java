/*
 * Binds the fragment's public view fields to views in the inflated layout and wires the like and
 * share icons to onViewClicked through debouncing listeners. The constructor looks up each view by
 * id in the source view and assigns it straight into the fragment; the findRequired helpers throw
 * when a view is missing or of the wrong type, naming the field in the message. unbind reverses
 * this once: it clears the target, nulls every field, then detaches the two listeners through its
 * own copies of those views.
 */
package com.zenritec.recite.ui.learn.wordmnemonic.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.zenritec.recite.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.widget.StatusLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LegitimacyMnemonicFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null target marks the binding as already released.
   */
  public LegitimacyMnemonicFragment target;

  /**
   * Both clickable views are also kept here, because unbind nulls the fragment fields before it
   * detaches their listeners.
   */
  public View mImgShare;

  public View imgLike;

  @UiThread
  public LegitimacyMnemonicFragment_ViewBinding(final LegitimacyMnemonicFragment frag, View source) {
    target = frag;
    frag.tvDerivation = Utils.findRequiredViewAsType(source, 2131298293, "field \'tvDerivation\'", TextView.class);
    frag.tvOriginContent = Utils.findRequiredViewAsType(source, 2131298435, "field \'tvOriginContent\'", TextView.class);
    frag.tvPrefixTitle = Utils.findRequiredViewAsType(source, 2131298463, "field \'tvPrefixTitle\'", TextView.class);
    frag.llPrefixContent = Utils.findRequiredViewAsType(source, 2131297358, "field \'llPrefixContent\'", LinearLayout.class);
    frag.tvSuffixTitle = Utils.findRequiredViewAsType(source, 2131298549, "field \'tvSuffixTitle\'", TextView.class);
    frag.llSuffixContent = Utils.findRequiredViewAsType(source, 2131297375, "field \'llSuffixContent\'", LinearLayout.class);
    frag.tvOriginTitle = Utils.findRequiredViewAsType(source, 2131298436, "field \'tvOriginTitle\'", TextView.class);
    frag.llContent = Utils.findRequiredViewAsType(source, 2131297332, "field \'llContent\'", LinearLayout.class);
    frag.tvRootTitle = Utils.findRequiredViewAsType(source, 2131298491, "field \'tvRootTitle\'", TextView.class);
    frag.llRootContent = Utils.findRequiredViewAsType(source, 2131297362, "field \'llRootContent\'", LinearLayout.class);
    frag.tvTitle = Utils.findRequiredViewAsType(source, 2131298564, "field \'tvTitle\'", TextView.class);
    frag.tvTitle2 = Utils.findRequiredViewAsType(source, 2131298565, "field \'tvTitle2\'", TextView.class);
    frag.statusLayout = Utils.findRequiredViewAsType(source, 2131297957, "field \'statusLayout\'", StatusLayout.class);
    frag.titleContainer = Utils.findRequiredViewAsType(source, 2131298165, "field \'titleContainer\'", ConstraintLayout.class);
      // The like icon is fetched once as a plain View for the listener and then cast separately
      // for the typed field; the message names both the field and the method.
      View img = Utils.findRequiredView(source, 2131296957, "field \'imgLike\' and method \'onViewClicked\'");
      frag.imgLike = Utils.castView(img, 2131296957, "field \'imgLike\'", ImageView.class);
      imgLike = img;
      // ButterKnife's debouncing listener ignores further clicks until it re-enables itself on the
      // main thread, so a fast double tap reaches onViewClicked once.
      img.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          frag.onViewClicked(v);
        }
      });
    frag.tvCount = Utils.findRequiredViewAsType(source, 2131298276, "field \'tvCount\'", TextView.class);
      // The share icon follows the same pattern and goes to the same onViewClicked switch, which
      // branches on the view id.
      View icon = Utils.findRequiredView(source, 2131297005, "field \'mImgShare\' and method \'onViewClicked\'");
      frag.mImgShare = Utils.castView(icon, 2131297005, "field \'mImgShare\'", ImageView.class);
      mImgShare = icon;
      icon.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          frag.onViewClicked(v);
        }
      });
    frag.mRootView = Utils.findRequiredViewAsType(source, 2131297784, "field \'mRootView\'", RelativeLayout.class);
    frag.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field \'scrollView\'", NestedScrollView.class);
    frag.mLayoutShareContent = Utils.findRequiredViewAsType(source, 2131297250, "field \'mLayoutShareContent\'", RelativeLayout.class);
    frag.mBg = Utils.findRequiredViewAsType(source, 2131296395, "field \'mBg\'", SimpleDraweeView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    LegitimacyMnemonicFragment frag = target;
    // A second unbind throws instead of silently doing nothing.
    if (frag == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
      target = null;
      frag.tvDerivation = null;
      frag.tvOriginContent = null;
      frag.tvPrefixTitle = null;
      frag.llPrefixContent = null;
      frag.tvSuffixTitle = null;
      frag.llSuffixContent = null;
      frag.tvOriginTitle = null;
      frag.llContent = null;
      frag.tvRootTitle = null;
      frag.llRootContent = null;
      frag.tvTitle = null;
      frag.tvTitle2 = null;
      frag.statusLayout = null;
      frag.titleContainer = null;
      frag.imgLike = null;
      frag.tvCount = null;
      frag.mImgShare = null;
      frag.mRootView = null;
      frag.scrollView = null;
      frag.mLayoutShareContent = null;
      frag.mBg = null;
    // Listeners are removed through the binding's own copies, because the fragment fields were
    // nulled above.
    this.imgLike.setOnClickListener(null);
      imgLike = null;
    this.mImgShare.setOnClickListener(null);
      mImgShare = null;
  }
}
