/*
 * Shows the empty search state by inflating fragment_search_empty and binding its not-found image
 * and text. Neither setDisplayType nor initView changes those views, so they show what the layout
 * defines.
 */
package com.zenritec.recite.ui.search;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseFragment;

public final class SearchEmptyFragment extends BaseFragment {

    /**
     * These two fields are filled by SearchEmptyFragment_ViewBinding when the view is bound.
     */
    @BindView(R.id.iv_not_found)
    public ImageView mIvNotFound;
    @BindView(R.id.tv_not_found)
    public TextView mTvNotFound;

    @Override
    public int getRootViewResource() {
        return R.layout.fragment_search_empty;
    }

    public void setDisplayType(int type) {

    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);


    }


}
