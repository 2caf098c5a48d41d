/*
 * A fragment that supplies a layout resource id to BaseFragment and does no view setup or data
 * loading of its own.
 */
package com.zenritec.recite.ui.learn.plan;

import com.zenritec.recite.base.BaseFragment;

public class DalviRixBillFragment extends BaseFragment {
    @Override
    public int getRootViewResource() {
        return 2131493117;
    }

    @Override
    public void initView(android.os.Bundle savedInstanceState) {

    }

    @Override
    public void initData() {

    }
}
