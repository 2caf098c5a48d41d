/*
 * Calls loadData once, on the first onResume; hasLoaded is never reset, so later resumes skip it.
 */
package com.zenritec.recite.base;

public abstract class LazyFragment2 extends BaseFragment {

    /**
     * 是否已加载数据，用以防止重复加载
     */
    public boolean hasLoaded = false;

    @Override
    public void onResume() {
        super.onResume();
        if(!hasLoaded) {
            loadData();
            hasLoaded = true;
        }
    }

    public abstract void loadData();
}
