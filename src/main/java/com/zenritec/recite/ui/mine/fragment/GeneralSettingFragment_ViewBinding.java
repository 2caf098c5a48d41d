/*
 * Binds layout views to the fragment's fields and sends their clicks to onViewClicked, in the form
 * Butter Knife's Unbinder expects. The constructor looks up each view and stores it on the target.
 * For clickable views it also keeps its own reference and attaches a DebouncingOnClickListener.
 * unbind reverses this: it clears the target's fields and detaches each listener it attached, and
 * it may be called only once.
 */
package com.zenritec.recite.ui.mine.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.SettingTitleLayout;

public class GeneralSettingFragment_ViewBinding implements Unbinder {
    /**
     * This is non-null while bound. unbind sets it to null and uses that to detect a second call.
     */
    public GeneralSettingFragment target;

    /**
     * These references are kept here so unbind can remove the click listeners after the fragment's
     * own fields are cleared. The logout view exists only here because the fragment has no field
     * for it.
     */
    public View viewPhonetic1;
    public View viewPhonetic2;
    public View viewPhonetic3;
    public View viewPhonetic4;
    public View viewSpeed08;
    public View viewSpeed10;
    public View viewSpeed12;
    public View viewLogout;

    /**
     * A missing or mistyped view makes the required lookup fail, using the given description
     * string in the error.
     */
    @UiThread
    public GeneralSettingFragment_ViewBinding(final GeneralSettingFragment target, View source) {
        this.target = target;

        target.pronunciationSettingView = Utils.findRequiredViewAsType(source, R.id.pronunciation_setting_view, "field 'pronunciationSettingView'", SettingTitleLayout.class);
        View view;
        // The same view is stored as a field and used as the click source. castView checks it is a
        // TextView before the assignment.
        view = Utils.findRequiredView(source, R.id.tv_phonetic_1, "field 'tvPhonetic1' and method 'onViewClicked'");
        target.tvPhonetic1 = Utils.castView(view, R.id.tv_phonetic_1, "field 'tvPhonetic1'", TextView.class);
        viewPhonetic1 = view;
        // Butter Knife's debouncing listener filters out rapid repeat clicks before forwarding the
        // view to onViewClicked, whose switch on the view id picks the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_phonetic_2, "field 'tvPhonetic2' and method 'onViewClicked'");
        target.tvPhonetic2 = Utils.castView(view, R.id.tv_phonetic_2, "field 'tvPhonetic2'", TextView.class);
        viewPhonetic2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_phonetic_3, "field 'tvPhonetic3' and method 'onViewClicked'");
        target.tvPhonetic3 = Utils.castView(view, R.id.tv_phonetic_3, "field 'tvPhonetic3'", TextView.class);
        viewPhonetic3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_phonetic_4, "field 'tvPhonetic4' and method 'onViewClicked'");
        target.tvPhonetic4 = Utils.castView(view, R.id.tv_phonetic_4, "field 'tvPhonetic4'", TextView.class);
        viewPhonetic4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_speed_0_8, "field 'tvSpeed08' and method 'onViewClicked'");
        target.tvSpeed08 = Utils.castView(view, R.id.tv_speed_0_8, "field 'tvSpeed08'", TextView.class);
        viewSpeed08 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_speed_1_0, "field 'tvSpeed10' and method 'onViewClicked'");
        target.tvSpeed10 = Utils.castView(view, R.id.tv_speed_1_0, "field 'tvSpeed10'", TextView.class);
        viewSpeed10 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_speed_1_2, "field 'tvSpeed12' and method 'onViewClicked'");
        target.tvSpeed12 = Utils.castView(view, R.id.tv_speed_1_2, "field 'tvSpeed12'", TextView.class);
        viewSpeed12 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views are bound as fields only. Their clicks go through the listeners that the
        // fragment sets on them.
        target.pronunciationContainer = Utils.findRequiredViewAsType(source, R.id.pronunciation_container, "field 'pronunciationContainer'", LinearLayout.class);
        target.reminderTitle = Utils.findRequiredViewAsType(source, R.id.reminder_title, "field 'reminderTitle'", SettingTitleLayout.class);
        target.upgradeVersionView = Utils.findRequiredViewAsType(source, R.id.upgrade_version_view, "field 'upgradeVersionView'", SettingTitleLayout.class);
        target.upgradeDicView = Utils.findRequiredViewAsType(source, R.id.upgrade_dic_view, "field 'upgradeDicView'", SettingTitleLayout.class);
        target.clearCacheView = Utils.findRequiredViewAsType(source, R.id.clear_cache_view, "field 'clearCacheView'", SettingTitleLayout.class);
        // The lookup finds the logout view only to attach the click handler; the fragment has no
        // field for it.
        view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
        viewLogout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


    }

    @CallSuper
    public void unbind() {
        GeneralSettingFragment target = this.target;
        // Calling unbind twice fails here instead of later with a null pointer on the view
        // references below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling the fragment's view fields lets null checks in the fragment, such as the one in
        // refreshDicUpdateState, detect that the views are gone.
        target.pronunciationSettingView = null;
        target.tvPhonetic1 = null;
        target.tvPhonetic2 = null;
        target.tvPhonetic3 = null;
        target.tvPhonetic4 = null;
        target.tvSpeed08 = null;
        target.tvSpeed10 = null;
        target.tvSpeed12 = null;
        target.pronunciationContainer = null;
        target.reminderTitle = null;
        target.upgradeVersionView = null;
        target.upgradeDicView = null;
        target.clearCacheView = null;
        // Removing each listener drops the view's link to this binder and so to the fragment. Each
        // reference is then cleared.
        viewPhonetic1.setOnClickListener((View.OnClickListener) null);
        viewPhonetic1 = null;
        viewPhonetic2.setOnClickListener((View.OnClickListener) null);
        viewPhonetic2 = null;
       viewPhonetic3.setOnClickListener((View.OnClickListener) null);
        viewPhonetic3 = null;
        viewPhonetic4.setOnClickListener((View.OnClickListener) null);
        viewPhonetic4 = null;
        viewSpeed08.setOnClickListener((View.OnClickListener) null);
        viewSpeed08 = null;
        viewSpeed10.setOnClickListener((View.OnClickListener) null);
        viewSpeed10 = null;
        viewSpeed12.setOnClickListener((View.OnClickListener) null);
        viewSpeed12 = null;
       viewLogout.setOnClickListener((View.OnClickListener) null);
        viewLogout = null;

    }
}
