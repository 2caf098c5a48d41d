/*
 * Inflates the shared fragment_table_detail layout and nothing more: it binds no views, and both
 * initData and initView are empty.
 */
package com.zenritec.recite.ui.mine.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseFragment;

public final class PlanWordFragment extends BaseFragment {

    @Override
    public int getRootViewResource() {
        return R.layout.fragment_table_detail;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState){
    }

}
