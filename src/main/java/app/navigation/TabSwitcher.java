/*
 * Shows one fragment at a time in a single container, with each tab keyed by its tag. addTab
 * records a tab's class and arguments, and it reuses and hides any fragment the FragmentManager
 * already holds under that tag. switchTab and switchTabAndRemove create a tab's fragment on first
 * use and hide or remove the previous one. They cap the hidden fragment at STARTED and the shown
 * one at RESUMED, then update currentTab and currentFragment. Every select method and
 * switchTabOnce funnels into these two. When a current tab exists, the listener is told the
 * previous and requested tags before any transaction is built.
 */
package app.navigation;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.zenritec.recite.utils.ViewUtils;

import java.util.HashMap;

/**
 * Tab切换管理
 */
public class TabSwitcher {
    public final Context context;
    public final FragmentManager fragmentManager;
    public final int containerId;
    /**
     * Fragment of currentTab after the last switch that built a transaction; null before the first
     * such switch.
     */
    public Fragment currentFragment;
    /**
     * Tab last shown by a transaction. switchTab compares it by reference, so re-selecting the
     * same tab builds no transaction.
     */
    public TabEntry currentTab;
    /**
     * Tab most recently requested. It is set even when the context is invalid and nothing is
     * shown, so it can differ from currentTab.
     */
    public TabEntry selectedTab;
    /**
     * Registered tabs by tag; a second addTab with the same tag replaces the earlier entry.
     */
    public final HashMap<String, TabEntry> tabs = new HashMap<>();
    public TabChangeListener tabChangeListener;
    /**
     * Set on the first switchTabOnce call, so every later call skips the given animations.
     */
    public boolean initialized;

    /**
     * One tab registration. tag, clazz and args are fixed, while fragment stays null until addTab
     * finds an existing fragment or a switch instantiates one.
     */
    public static class TabEntry {
        public final String tag;
        public final Class<?> clazz;
        public final Bundle args;
        public Fragment fragment;

        public TabEntry(String _tag, Class<?> _class, Bundle _args) {
            this.tag = _tag;
            this.clazz = _class;
            this.args = _args;
        }
    }

    /**
     * 构造函数
     *
     * @param context      Context
     * @param manager      FragmentManager
     * @param containerId  container id
     */
    public TabSwitcher(Context context, FragmentManager manager, int containerId) {
        this.context = context;
        this.fragmentManager = manager;
        this.containerId = containerId;
    }

    /**
     * 增加Tab
     *
     * @param tag          tag
     * @param clazz        class
     * @param args         args
     */
    public void addTab(String tag, Class<?> clazz, Bundle args) {
        TabEntry entry = new TabEntry(tag, clazz, args);
        // Picks up a fragment the manager still holds under this tag, so the tab reuses it instead
        // of adding a second fragment with the same tag.
        entry.fragment = fragmentManager.findFragmentByTag(tag);
        // A found, attached fragment is hidden at once, so nothing shows until a switch picks a
        // tab. A detached one is still stored in the entry but left untouched.
        if (entry.fragment != null && !entry.fragment.isDetached()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.hide(entry.fragment);
            transaction.commitNowAllowingStateLoss();
        }
        tabs.put(tag, entry);
    }

    /**
     * Does nothing when no listener is set. The method is final, so subclasses cannot change how
     * changes are reported.
     */
    public final void dispatchTabChanged(String preTabId, String newTabId) {
        if (tabChangeListener != null) {
            tabChangeListener.onTabChanged(preTabId, newTabId);
        }
    }

    /**
     * 获取指定的Fragment
     *
     * @param fragmentTag fragment标签
     * @return Fragment
     */
    public Fragment getFragment(String fragmentTag) {
        // Returns null both for an unknown tag and for a registered tab whose fragment has not
        // been created yet.
        TabEntry tabEntry = tabs.get(fragmentTag);
        if (tabEntry != null) {
            return tabEntry.fragment;
        }
        return null;
    }

    /**
     * 切换Tab
     *
     * @param tabId     Tab ID
     * @param enterAnim 进入动画
     * @param exitAnim  退出动画
     * @param commit    是否立即提交
     * @return Fragment
     */
    @Nullable
    public Fragment switchTab(String tabId, int enterAnim, int exitAnim, boolean commit) {
        TabEntry entry = tabs.get(tabId);
        if (entry == null) {
            return null;
        }

        this.selectedTab = entry;
        // When ViewUtils reports the context invalid, nothing is committed and the entry's
        // fragment is returned, which may be null.
        if (ViewUtils.isInvalid(context)) {
            return entry.fragment;
        }

        // The report comes before the same-tab check, so selecting the current tab again still
        // reports it, with equal previous and new tags. Nothing is reported before the first
        // switch, because currentTab is still null.
        if (null != this.currentTab) {
            dispatchTabChanged(currentTab.tag, tabId);
        }

        // Only a different entry builds a transaction. Selecting the current tab again returns its
        // fragment with no fragment changes.
        if (this.currentTab != entry) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Passing 0 for both animation ids leaves the transaction without custom animations.
            if (enterAnim != 0 || exitAnim != 0) {
                transaction.setCustomAnimations(enterAnim, exitAnim);
            }
            // The outgoing fragment stays in the manager, hidden and capped at STARTED, so it
            // keeps its state but is no longer resumed. Switching back shows this same instance
            // again rather than creating a new one.
            if (null != this.currentTab && null != this.currentTab.fragment) {
                transaction.hide(this.currentTab.fragment);
                transaction.setMaxLifecycle(this.currentTab.fragment, Lifecycle.State.STARTED);
            }

            // On the first visit, the fragment is built from the registered class name and
            // arguments and added under the tab's tag. The tag is what lets addTab's
            // findFragmentByTag locate it later.
            if (null == entry.fragment) {
                entry.fragment = Fragment.instantiate(context, entry.clazz.getName(), entry.args);
                transaction.add(containerId, entry.fragment, entry.tag);
            } else {
                transaction.show(entry.fragment);
                transaction.setMaxLifecycle(entry.fragment, Lifecycle.State.RESUMED);
            }

            // Applies the RESUMED cap to whichever fragment is shown, including one just added in
            // this transaction.
            transaction.setMaxLifecycle(entry.fragment, Lifecycle.State.RESUMED);
            // These fields are updated before the commit, so they already point at the new tab
            // even when the commit is queued.
            this.currentFragment = entry.fragment;
            this.currentTab = entry;

            // true commits synchronously and false queues the transaction. Both variants allow
            // state loss, so a switch after state was saved is not rejected, but its result may
            // not be saved.
            if (commit) {
                transaction.commitNowAllowingStateLoss();
            } else {
                transaction.commitAllowingStateLoss();
            }

            // Flushes queued transactions, so even the queued path has run by the time the
            // fragment is returned.
            fragmentManager.executePendingTransactions();
        }

        return entry.fragment;
    }

    /**
     * 切换Tab 并可删除上一个Tab
     *
     * @param tabId             Tab ID
     * @param enterAnim         进入动画
     * @param exitAnim          退出动画
     * @param commit            是否立即提交
     * @param removeLastTab     是否删除上一个Tab
     * @return Fragment
     */
    @Nullable
    public Fragment switchTabAndRemove(String tabId, int enterAnim, int exitAnim, boolean commit, boolean removeLastTab) {
        // Follows switchTab step for step; only the handling of the outgoing tab differs.
        TabEntry entry = tabs.get(tabId);
        if (entry == null) {
            return null;
        }

        this.selectedTab = entry;
        if (ViewUtils.isInvalid(context)) {
            return entry.fragment;
        }

        if (null != this.currentTab) {
            dispatchTabChanged(currentTab.tag, tabId);
        }

        if (this.currentTab != entry) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (enterAnim != 0 || exitAnim != 0) {
                transaction.setCustomAnimations(enterAnim, exitAnim);
            }
            if (null != this.currentTab && null != this.currentTab.fragment) {
                // When removeLastTab is set, the previous tag is also dropped from tabs. Selecting
                // that tag later returns null until addTab registers it again.
                if (removeLastTab) { // 需要remove
                    transaction.remove(this.currentTab.fragment);
                    tabs.remove(this.currentTab.tag);
                } else { // 不remove，hide即可
                    transaction.hide(this.currentTab.fragment);
                    transaction.setMaxLifecycle(this.currentTab.fragment, Lifecycle.State.STARTED);
                }
            }

            if (null == entry.fragment) {
                entry.fragment = Fragment.instantiate(context, entry.clazz.getName(), entry.args);
                transaction.add(containerId, entry.fragment, entry.tag);
            } else {
                transaction.show(entry.fragment);
                transaction.setMaxLifecycle(entry.fragment, Lifecycle.State.RESUMED);
            }

            transaction.setMaxLifecycle(entry.fragment, Lifecycle.State.RESUMED);
            this.currentFragment = entry.fragment;
            this.currentTab = entry;

            if (commit) {
                transaction.commitNowAllowingStateLoss();
            } else {
                transaction.commitAllowingStateLoss();
            }

            fragmentManager.executePendingTransactions();
        }

        return entry.fragment;
    }

    /**
     * 首次按给定动画切换Tab，之后直接选择Tab
     *
     * @param tabId     Tab ID
     * @param enterAnim 进入动画
     * @param exitAnim  退出动画
     * @param commit    是否立即提交
     * @return Fragment
     */
    @Nullable
    public Fragment switchTabOnce(String tabId, int enterAnim, int exitAnim, boolean commit) {
        // Once initialized, the animation arguments are ignored. For example, a second call with
        // enter and exit animations switches with 0 and 0 and a queued commit.
        if (initialized) {
            return selectTab(tabId);
        }
        // The flag is set before switching, so a first call that returns null for an unknown tag
        // or an invalid context still counts as the one animated call.
        initialized = true;
        return switchTab(tabId, enterAnim, exitAnim, commit);
    }

    /**
     * 获取当前Fragment
     *
     * @return Fragment
     */
    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    /**
     * 选择Tab
     *
     * @param tabId Tab ID
     * @return Fragment
     */
    @Nullable
    public Fragment selectTab(String tabId) {
        // No animation and a queued commit, which switchTab flushes before returning.
        return switchTab(tabId, 0, 0, false);
    }

    /**
     * 选择Tab
     *
     * @param tabId  Tab ID
     * @param commit 是否立即提交
     * @return Fragment
     */
    @Nullable
    public Fragment selectTabCommit(String tabId, boolean commit) {
        return switchTab(tabId, 0, 0, commit);
    }

    /**
     * 选择Tab
     *
     * @param tabId         Tab ID
     * @param commit        是否立即提交
     * @param removeLastTab 是否删除上一个Tab
     * @return Fragment
     */
    @Nullable
    public Fragment selectTabRemoving(String tabId, boolean commit, boolean removeLastTab) {
        // Passes 0 for both animations; removeLastTab decides whether the outgoing tab is removed
        // or only hidden.
        return switchTabAndRemove(tabId, 0, 0, commit, removeLastTab);
    }

    /**
     * 选择Tab 带动画
     *
     * @param tabId     Tab ID
     * @param enterAnim 进入动画
     * @param exitAnim  退出动画
     * @return Fragment
     */
    @Nullable
    public Fragment selectTabAnimated(String tabId, int enterAnim, int exitAnim) {
        // Animated switch with a queued commit, which switchTab flushes before returning.
        return switchTab(tabId, enterAnim, exitAnim, false);
    }

    /**
     * 设置Tab切换监听器
     *
     * @param listener 监听器
     */
    public void setTabChangeListener(TabChangeListener listener) {
        // Replaces any previous listener. Passing null turns reports off, because
        // dispatchTabChanged checks for null.
        this.tabChangeListener = listener;
    }

    /**
     * Tab切换监听器
     */
    public interface TabChangeListener {
        /**
         * Tab切换回调
         *
         * @param prevTag 前一个Tab标签
         * @param newTag  新Tab标签
         */
        void onTabChanged(String prevTag, String newTag);
    }
}
