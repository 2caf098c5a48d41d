/*
 * Connects ArtfulMnemonicFragment to its inflated layout. The constructor looks up each required
 * view by id into the fragment's public fields and attaches debounced click listeners to the like
 * and share icons, both forwarding to onViewClicked. After forwarding, the share listener hides
 * the count, share and like icons around a MnemonicBottomSheetDialogFragment.shareCardImage call
 * on the share container, then shows them again. unbind clears the fields and listeners and may
 * run once per binding.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.video.learn.MnemonicBottomSheetDialogFragment;
import com.zenritec.recite.widget.StatusLayout;

public class ArtfulMnemonicFragment_ViewBinding implements Unbinder {
  public ArtfulMnemonicFragment target;

  /**
   * The clicked views are kept here so unbind can detach their listeners after the fragment's
   * fields are nulled.
   */
  public View likeView;
  public View shareView;

  @UiThread
  public ArtfulMnemonicFragment_ViewBinding(final ArtfulMnemonicFragment target, View source) {
    this.target = target;
    // findRequiredViewAsType throws when the id is absent or the view has another type, so the
    // layout must contain every id bound here.
    target.tvTitle = Utils.findRequiredViewAsType(source, 2131298564, "field 'tvTitle'", TextView.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, 2131297957, "field 'statusLayout'", StatusLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, 2131297332, "field 'llContent'", LinearLayout.class);
    target.titleContainer = Utils.findRequiredViewAsType(source, 2131298165, "field 'titleContainer'", ConstraintLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, 2131298276, "field 'tvCount'", TextView.class);
    View likeButton = Utils.findRequiredView(source, 2131296957, "field 'imgLike' and method 'onViewClicked'");
    target.imgLike = Utils.castView(likeButton, 2131296957, "field 'imgLike'", ImageView.class);
    likeView = likeButton;
    // The debouncing listener ignores a rapid repeat click, so one tap toggles the like once.
    likeButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    View shareButton = Utils.findRequiredView(source, 2131297005, "field 'mImgShare', method 'onViewClicked', and method 'onViewClicked'");
    target.mImgShare = Utils.castView(shareButton, 2131297005, "field 'mImgShare'", ImageView.class);
    shareView = shareButton;
    shareButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // onViewClicked ignores this id, so the share work is all in the lines below.
        target.onViewClicked(clicked);
        //隐藏数据，绘制分享图片, 显示数据
        ArtfulMnemonicFragment fragment = target;
        // The count and icons are made invisible only around the shareCardImage call, and the same
        // three are made visible again right after it.
        fragment.tvCount.setVisibility(View.INVISIBLE);
        fragment.mImgShare.setVisibility(View.INVISIBLE);
        fragment.imgLike.setVisibility(View.INVISIBLE);
        RelativeLayout shareContent = fragment.mLayoutShareContent;
        fragment.mRootView.getHeight();
        // Passes the fragment's mnemonicItem, which is null when no "content" argument was set.
        MnemonicBottomSheetDialogFragment.shareCardImage(fragment, shareContent, fragment.mnemonicItem);
        fragment.tvCount.setVisibility(View.VISIBLE);
        fragment.mImgShare.setVisibility(View.VISIBLE);
        fragment.imgLike.setVisibility(View.VISIBLE);
      }
    });
    target.mRootView = Utils.findRequiredViewAsType(source, 2131297784, "field 'mRootView'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.mLayoutShareContent = Utils.findRequiredViewAsType(source, 2131297250, "field 'mLayoutShareContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtfulMnemonicFragment target = this.target;
    // Nulling target first makes a second unbind call throw here instead of clearing again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTitle = null;
    target.statusLayout = null;
    target.llContent = null;
    target.titleContainer = null;
    target.tvCount = null;
    target.imgLike = null;
    target.mImgShare = null;
    target.mRootView = null;
    target.scrollView = null;
    target.mLayoutShareContent = null;

    // Listeners are removed through the stored views, since the fragment's view fields were
    // already nulled above.
    likeView.setOnClickListener(null);
    likeView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
