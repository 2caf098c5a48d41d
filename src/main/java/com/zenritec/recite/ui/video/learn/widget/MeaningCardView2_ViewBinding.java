/*
 * Connects MeaningCardView2's layout views to its fields, among them the phonetic view, the
 * mnemonic list, the tabs with their pager and a network status view. Three views get click
 * handlers that pass the clicked view to onViewClicked(View): the tab order menu icon and the
 * read-follow and live-pronounce buttons. The two buttons are found only to attach listeners and
 * are stored in no target field. unbind clears the fields, removes the three listeners and throws
 * on a second call.
 */
package com.zenritec.recite.ui.video.learn.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.MeaningCardNetStatusView;
import com.zenritec.recite.widget.PhoneticView;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager2.widget.ViewPager2;

public class MeaningCardView2_ViewBinding implements Unbinder {
  private MeaningCardView2 target;

  private View imgTabOrderMenuView;

  private View btnReadFollowView;

  private View btnLivePronounceView;

  @UiThread
  public MeaningCardView2_ViewBinding(MeaningCardView2 target) {
    this(target, target);
  }

  @UiThread
  public MeaningCardView2_ViewBinding(MeaningCardView2 target, View source) {
    this.target = target;

    View view;
    target.mPhoneticView = Utils.findRequiredViewAsType(source, R.id.phonetic_view, "field 'mPhoneticView'", PhoneticView.class);
    // Both are ConstraintLayout Group objects, which set the visibility of the views they
    // reference together.
    target.livePronounceGroup = Utils.findRequiredViewAsType(source, R.id.live_pronounce_group, "field 'livePronounceGroup'", Group.class);
    target.readFollowGroup = Utils.findRequiredViewAsType(source, R.id.read_follow_group, "field 'readFollowGroup'", Group.class);
    // The id vp_mnemonic is bound as a RecyclerView, so the layout element under that id must be a
    // RecyclerView or binding throws.
    target.mnemonicRecyclerView = Utils.findRequiredViewAsType(source, R.id.vp_mnemonic, "field 'mnemonicRecyclerView'", RecyclerView.class);
    target.mTvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'mTvExplain'", TextView.class);
    target.transformLayout = Utils.findRequiredViewAsType(source, R.id.transform_layout, "field 'transformLayout'", WordTransformFLowLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'smartTabLayout'", TabLayout.class);
    target.tabPager = Utils.findRequiredViewAsType(source, R.id.tab_pager, "field 'tabPager'", ViewPager2.class);
    target.meaningCardNetStatusView = Utils.findRequiredViewAsType(source, R.id.net_status, "field 'meaningCardNetStatusView'", MeaningCardNetStatusView.class);
    view = Utils.findRequiredView(source, R.id.img_tab_order_menu, "field 'imgTabOrderMenu' and method 'onViewClicked'");
    target.imgTabOrderMenu = Utils.castView(view, R.id.img_tab_order_menu, "field 'imgTabOrderMenu'", ImageView.class);
    imgTabOrderMenuView = view;
    // Debouncing ignores a tap that arrives right after one it has just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Looked up with only a method description, so no target field is written; the saved reference
    // is the only way to clear this listener later.
    view = Utils.findRequiredView(source, R.id.btn_read_follow, "method 'onViewClicked'");
    btnReadFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_live_pronounce, "method 'onViewClicked'");
    btnLivePronounceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeaningCardView2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneticView = null;
    target.livePronounceGroup = null;
    target.readFollowGroup = null;
    target.mnemonicRecyclerView = null;
    target.mTvExplain = null;
    target.transformLayout = null;
    target.appBarLayout = null;
    target.smartTabLayout = null;
    target.tabPager = null;
    target.meaningCardNetStatusView = null;
    target.imgTabOrderMenu = null;

    // Only the three views that got listeners need clearing; the views bound only to fields just
    // lose their references above.
    imgTabOrderMenuView.setOnClickListener(null);
    imgTabOrderMenuView = null;
    btnReadFollowView.setOnClickListener(null);
    btnReadFollowView = null;
    btnLivePronounceView.setOnClickListener(null);
    btnLivePronounceView = null;
  }
}
