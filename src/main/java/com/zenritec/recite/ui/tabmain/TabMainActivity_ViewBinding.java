/*
 * Connects twelve view fields of TabMainActivity to views found by id under a root view, and nulls
 * them in unbind. The fields cover the bottom tab bar, the parts of its mine tab and the root
 * layout. The one-argument constructor searches the window's decor view, so the content view must
 * be set before it runs.
 */
package com.zenritec.recite.ui.tabmain;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.tabmain.view.UserHeaderView;
import com.zenritec.recite.widget.MainTabView;
import com.zenritec.recite.widget.SupportLottieAnimationView;

public class TabMainActivity_ViewBinding implements Unbinder {
    public TabMainActivity target;

    @UiThread
    public TabMainActivity_ViewBinding(TabMainActivity target) {
        // Uses the decor view so that ids anywhere in the activity's window are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TabMainActivity_ViewBinding(TabMainActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or has the wrong type, so the layout must
        // contain every one of these views.
        target.mLearnTab = Utils.findRequiredViewAsType(source, R.id.tab_learn, "field 'mLearnTab'", MainTabView.class);
        target.mReadTab = Utils.findRequiredViewAsType(source, R.id.tab_read, "field 'mReadTab'", MainTabView.class);
        target.mVideoSubjectTab = Utils.findRequiredViewAsType(source, R.id.tab_video_subject, "field 'mVideoSubjectTab'", MainTabView.class);
        target.mTabCourse = Utils.findRequiredViewAsType(source, R.id.tab_course, "field 'mTabCourse'", MainTabView.class);
        target.mLavAi = Utils.findRequiredViewAsType(source, R.id.lav_ai, "field 'mLavAi'", SupportLottieAnimationView.class);
        // mBottomMenu uses findRequiredView with no type, so only presence is checked and the
        // field receives a plain View.
        target.mBottomMenu = Utils.findRequiredView(source, R.id.tab_bottom_menu, "field 'mBottomMenu'");
        target.tabMainRoot = Utils.findRequiredViewAsType(source, R.id.tab_main_root, "field 'tabMainRoot'", ConstraintLayout.class);
        target.tabMineAvatar = Utils.findRequiredViewAsType(source, R.id.avatar_mine, "field 'tabMineAvatar'", UserHeaderView.class);
        target.tabMineText = Utils.findRequiredViewAsType(source, R.id.tv_tab_mine, "field 'tabMineText'", TextView.class);
        target.tabMine = Utils.findRequiredViewAsType(source, R.id.tab_mine, "field 'tabMine'", LinearLayout.class);
        target.mHeadRedPoint = Utils.findRequiredViewAsType(source, R.id.head_red_point, "field 'mHeadRedPoint'", TextView.class);
        target.mTabBottomBg = Utils.findRequiredViewAsType(source, R.id.tab_bottom_bg, "field 'mTabBottomBg'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TabMainActivity target = this.target;
        // target is nulled right after this check, so calling unbind twice throws; after unbind
        // every bound field is null and must not be touched.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLearnTab = null;
        target.mReadTab = null;
        target.mVideoSubjectTab = null;
        target.mTabCourse = null;
        target.mLavAi = null;
        target.mBottomMenu = null;
        target.tabMainRoot = null;
        target.tabMineAvatar = null;
        target.tabMineText = null;
        target.tabMine = null;
        target.mHeadRedPoint = null;
        target.mTabBottomBg = null;

    }
}
