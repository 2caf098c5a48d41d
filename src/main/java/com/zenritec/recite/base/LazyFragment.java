/*
 * Holds loadData until the fragment's activity is created and the fragment is marked visible to
 * the user, then loads at most once. Both onActivityCreated and setUserVisibleHint try to load, so
 * either order works. When isLazyEnabled is false, visibility changes are ignored and tryLoadData
 * loads on every call.
 */
package com.zenritec.recite.base;

import android.os.Bundle;

public abstract class LazyFragment extends BaseFragment {

    /**
     * 是否可见
     */
    public boolean isUserVisible;

    /**
     * 是否开启懒加载
     */
    public boolean isLazyEnabled= true;

    /**
     * activity是否创建
     */
    public boolean isActivityCreated = false;

    /**
     * 是否已加载数据，用以防止重复加载
     */
    public boolean isLoaded = false;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        isActivityCreated = true;
        tryLoadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (!isLazyEnabled) {
            return;
        }

        if (getUserVisibleHint()) {
            isUserVisible = true;
            onVisibleToUser();
        } else {
            isUserVisible = false;
            onInvisibleToUser();
        }
    }

    public final void tryLoadData() {
        if (!isLazyEnabled) {
            loadData();
            return;
        }

        // For example, if the hint turns true before the activity exists, the first try skips; the
        // try in onActivityCreated then loads and sets isLoaded.
        if (isActivityCreated && isUserVisible && !isLoaded) {
            loadData();
            isLoaded = true;
        }
    }

    /**
     * A subclass that overrides this must call super to keep loading on visibility.
     */
    public void onVisibleToUser() {
        tryLoadData();
    }

    public void onInvisibleToUser() {
    }

    public abstract void loadData();

    public boolean isActivityAlive() {
        return getActivity() != null && !isDetached() && !getActivity().isFinishing();
    }
}
