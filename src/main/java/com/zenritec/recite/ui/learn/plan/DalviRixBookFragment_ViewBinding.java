/*
 * Implements ButterKnife's Unbinder for DalviRixBookFragment: it fills the fragment's nine view
 * fields from ids under a given root view, and sets them back to null on unbind.
 */
package com.zenritec.recite.ui.learn.plan;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.TitleBar;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.zhpan.bannerview.BannerViewPager;

public class DalviRixBookFragment_ViewBinding implements Unbinder {
    public DalviRixBookFragment target;

    @UiThread
    public DalviRixBookFragment_ViewBinding(DalviRixBookFragment target, View source) {
        // There is no one-argument constructor here, so the caller must pass the fragment's
        // inflated root view as source.
        this.target = target;

        // Field names do not always match the ids: mTab comes from rv_menu, mViewPager from
        // view_pager and banner from banner_view. Renaming an id therefore means changing the
        // matching lookup here.
        target.mTab = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'mTab'", SmartTabLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.tvNewComerDes = Utils.findRequiredViewAsType(source, R.id.tv_new_comer_des, "field 'tvNewComerDes'", TextView.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        target.vGuideLine = Utils.findRequiredView(source, R.id.v_guide_line, "field 'vGuideLine'");
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
        target.mStatusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'mStatusLayout'", StatusLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'banner'", BannerViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DalviRixBookFragment target = this.target;
        // Throws on a second call because target is cleared first; after unbind every view field
        // is null, so the fragment must not touch them.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTab = null;
        target.titleBar = null;
        target.mViewPager = null;
        target.tvNewComerDes = null;
        target.tvSearch = null;
        target.vGuideLine = null;
        target.tvDescription = null;
        target.mStatusLayout = null;
        target.banner = null;
    }
}
