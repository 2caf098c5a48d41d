/*
 * Supplies the two pages of the message centre to the base tab adapter, building each page's
 * fragment on request.
 */
package com.zenritec.recite.ui.tabmain.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zenritec.recite.ui.learn.adapter.BaseTabAdapter;
import com.zenritec.recite.ui.tabmain.DynamicFragment;
import com.zenritec.recite.ui.tabmain.MessageFragment;

/**
 * 消息中心数据wrapper
 *
 */
public class MessageCenterPageAdapter extends BaseTabAdapter {
    public MessageCenterPageAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, 2, null);
    }

    @Override
    public Fragment createFragment(int position) {
        // Position 1 gives the dynamic page; position 0, or any other index, gives the message
        // list.
        if (position != 1) {
            return MessageFragment.newInstance();
        }
        return DynamicFragment.newInstance();
    }
}
