/*
 * Binds the child views of a MeaningCardView2 by resource id into its fields in the constructor
 * and attaches click listeners to three of them; unbind clears both the fields and the listeners.
 * Every lookup throws if the id is absent or the view is not of the named type. All three
 * listeners are debounced and forward the clicked view to the target's onViewClicked(View), so the
 * target receives the menu icon, the read-follow button or the live-pronounce button itself. The
 * clicked views are also held here so unbind can detach them, and a second unbind throws.
 */
package com.zenritec.recite.ui.learnnew.learn.widget;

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
    /**
     * Null once unbind has run; the guard in unbind relies on that.
     */
    public MeaningCardView2 target;
    /**
     * Kept so unbind can remove the listener. The read-follow and live-pronounce buttons have no
     * target field, so these fields are the only references this class keeps to them.
     */
    public View tabOrderMenuView;
    public View readFollowView;
    public View livePronounceView;

    @UiThread
    public MeaningCardView2_ViewBinding(MeaningCardView2 meaningCardView2) {
        // Searches for the ids under the card view itself.
        this(meaningCardView2, meaningCardView2);
    }

    @Override
    @CallSuper
    public void unbind() {
        MeaningCardView2 meaningCardView2 = this.target;
        if (meaningCardView2 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        meaningCardView2.mPhoneticView = null;
        meaningCardView2.livePronounceGroup = null;
        meaningCardView2.readFollowGroup = null;
        meaningCardView2.mnemonicRecyclerView = null;
        meaningCardView2.mTvExplain = null;
        meaningCardView2.transformLayout = null;
        meaningCardView2.appBarLayout = null;
        meaningCardView2.smartTabLayout = null;
        meaningCardView2.tabPager = null;
        meaningCardView2.meaningCardNetStatusView = null;
        meaningCardView2.imgTabOrderMenu = null;
        // The target fields are nulled first. Then each stored clickable view loses its listener,
        // which also drops that listener's reference to the target.
        this.tabOrderMenuView.setOnClickListener(null);
        this.tabOrderMenuView = null;
        this.readFollowView.setOnClickListener(null);
        this.readFollowView = null;
        this.livePronounceView.setOnClickListener(null);
        this.livePronounceView = null;
    }

    @UiThread
    public MeaningCardView2_ViewBinding(final MeaningCardView2 target, View source) {
        this.target = target;
        target.mPhoneticView = Utils.findRequiredViewAsType(source, R.id.phonetic_view, "field 'mPhoneticView'", PhoneticView.class);
        target.livePronounceGroup = Utils.findRequiredViewAsType(source, R.id.live_pronounce_group, "field 'livePronounceGroup'", Group.class);
        target.readFollowGroup = Utils.findRequiredViewAsType(source, R.id.read_follow_group, "field 'readFollowGroup'", Group.class);
        target.mnemonicRecyclerView = Utils.findRequiredViewAsType(source, R.id.vp_mnemonic, "field 'mnemonicRecyclerView'", RecyclerView.class);
        target.mTvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'mTvExplain'", TextView.class);
        target.transformLayout = Utils.findRequiredViewAsType(source, R.id.transform_layout, "field 'transformLayout'", WordTransformFLowLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
        target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'smartTabLayout'", TabLayout.class);
        target.tabPager = Utils.findRequiredViewAsType(source, R.id.tab_pager, "field 'tabPager'", ViewPager2.class);
        target.meaningCardNetStatusView = Utils.findRequiredViewAsType(source, R.id.net_status, "field 'meaningCardNetStatusView'", MeaningCardNetStatusView.class);
        // The error text names both the field and the method because this view serves as both.
        View view = Utils.findRequiredView(source, R.id.img_tab_order_menu, "field 'imgTabOrderMenu' and method 'onViewClicked'");
        target.imgTabOrderMenu = Utils.castView(view, R.id.img_tab_order_menu, "field 'imgTabOrderMenu'", ImageView.class);
        this.tabOrderMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound only for clicks: the message names just the method, and no target field is
        // assigned.
        View view2 = Utils.findRequiredView(source, R.id.btn_read_follow, "method 'onViewClicked'");
        this.readFollowView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view3) {
                target.onViewClicked(view3);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.btn_live_pronounce, "method 'onViewClicked'");
        this.livePronounceView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view4) {
                target.onViewClicked(view4);
            }
        });
    }
}
