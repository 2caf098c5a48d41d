/*
 * ButterKnife.bind uses this binding for MainTabView: it looks up the icon, title and badge
 * children and assigns them to the target's fields, and unbind clears them again.
 */
package com.zenritec.recite.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.R;

public class MainTabView_ViewBinding implements Unbinder {
    public MainTabView target;

    @UiThread
    public MainTabView_ViewBinding(MainTabView target) {
        // MainTabView inflates its children into itself, so it is both the target and the view
        // searched.
        this(target, target);
    }

    @UiThread
    public MainTabView_ViewBinding(MainTabView target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the message
        // names the field.
        target.mIvHometabIconIn = Utils.findRequiredViewAsType(source, R.id.iv_hometab_icon, "field 'mIvHometabIconIn'", LottieAnimationView.class);
        target.mTvHometabText = Utils.findRequiredViewAsType(source, R.id.tv_hometab_text, "field 'mTvHometabText'", TextView.class);
        target.mTabNew = Utils.findRequiredViewAsType(source, R.id.tab_new, "field 'mTabNew'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainTabView target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvHometabIconIn = null;
        target.mTvHometabText = null;
        target.mTabNew = null;
    }
}
