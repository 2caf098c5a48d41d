/*
 * Finds the title bar, tab strip, pager and status layout in the activity's layout and assigns
 * them to its fields. unbind clears all four fields and the target, and a second unbind throws.
 */
package com.zenritec.recite.ui.listen;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.TitleBar;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class ListenResourceSelectActivity_ViewBinding implements Unbinder {
    private ListenResourceSelectActivity target;

    @UiThread
    public ListenResourceSelectActivity_ViewBinding(ListenResourceSelectActivity target, View source) {
        this.target = target;

        // Each of the four views is required and type-checked, so a missing id or wrong class
        // fails at bind time instead of on first use in initView.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TitleBar.class);
        target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", SmartTabLayout.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
        target.mStatusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'mStatusLayout'", StatusLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ListenResourceSelectActivity target = this.target;
        // The target is nulled before the fields, so a repeated call throws instead of clearing
        // them twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so any code touching them later would
        // fail.
        target.mTitle = null;
        target.mTab = null;
        target.mViewpager = null;
        target.mStatusLayout = null;
    }
}
