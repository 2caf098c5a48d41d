/*
 * Implements ButterKnife's Unbinder for DalviRixActivity: it assigns the activity's five view
 * fields from their ids under a root view, and nulls them again on unbind.
 */
package com.zenritec.recite.ui.learn.plan;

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

public class DalviRixActivity_ViewBinding implements Unbinder {
    public DalviRixActivity target;

    @UiThread
    public DalviRixActivity_ViewBinding(DalviRixActivity target) {
        // Searches the whole window through its decor view, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DalviRixActivity_ViewBinding(DalviRixActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, when the id is missing; the typed lookups also
        // throw when the view has another class. vGuideLine is kept as a plain View.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SmartTabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.mStatusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'mStatusLayout'", StatusLayout.class);
        target.vGuideLine = Utils.findRequiredView(source, R.id.v_guide_line, "field 'vGuideLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        DalviRixActivity target = this.target;
        // unbind works only once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.tab = null;
        target.viewpager = null;
        target.mStatusLayout = null;
        target.vGuideLine = null;
    }
}
