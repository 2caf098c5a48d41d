package com.zenritec.recite.base.helper;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.navigation.TabSwitcher;

import java.util.HashMap;

/**
 * The fragment pager the learn pages use: TabSwitcher under the names those pages call (a
 * fragment is a tab, keyed by its tag).
 */
public class FragmentSwitcher extends TabSwitcher {
    /**
     * The same map as tabs, under the two names the pages read.
     */
    public final HashMap<String, TabEntry> fragmentMap = tabs;
    public final HashMap<String, TabEntry> fragments = tabs;

    public FragmentSwitcher(Context context, FragmentManager manager, int containerId) {
        super(context, manager, containerId);
    }

    public void addFragment(String tag, Class<?> clazz, Bundle args) {
        addTab(tag, clazz, args);
    }

    public void add(String tag, Class<?> clazz, Bundle args) {
        addTab(tag, clazz, args);
    }

    /**
     * Without animation, committed at once.
     */
    public Fragment showFragment(String tag) {
        return switchTab(tag, 0, 0, true);
    }

    public Fragment showFragment(String tag, int enterAnim, int exitAnim, boolean commit) {
        return switchTab(tag, enterAnim, exitAnim, commit);
    }

    public Fragment find(String tag, int enterAnim, int exitAnim, boolean commit) {
        return switchTab(tag, enterAnim, exitAnim, commit);
    }
}
