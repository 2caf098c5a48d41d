/*
 * Builds the message center from view binding instead of a layout id. A MessageCenterPageAdapter
 * fills the pager, and the tab layout draws a custom tab for each page it reports. The back image
 * closes the screen. The clear button asks the adapter for its page 0 and forwards the request
 * only to a MessageFragment. initData loads nothing, so all content comes from the fragments the
 * adapter supplies.
 */
package com.zenritec.recite.ui.tabmain;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.databinding.ActivityMessageCenterBinding;
import com.zenritec.recite.databinding.LayoutItemMessageTabBinding;
import com.zenritec.recite.ui.tabmain.adapter.MessageCenterPageAdapter;

/**
 * 消息中心: two tabs (消息, the messages, then 动态, the dynamic page) in a pager. The clear button marks every
 * message of the first tab read.
 */
public class MessageCenterActivity extends BaseActivity {

    public ActivityMessageCenterBinding binding;
    public MessageCenterPageAdapter adapter;

    @Override
    public View createContentView() {
        binding = ActivityMessageCenterBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public int getContentViewResId() {
        // The content view comes from createContentView's binding, so no layout resource id is
        // given here.
        return -1;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        adapter = new MessageCenterPageAdapter(getSupportFragmentManager());
        binding.viewpager.setAdapter(adapter);
        // the tabs' own view (layout_item_message_tab): the title, its new-message point hidden
        binding.smartTabLayout.setCustomTabView((container, position, pagerAdapter) -> {
            LayoutItemMessageTabBinding tab = LayoutItemMessageTabBinding.inflate(getLayoutInflater(), container, false);
            // Only position 0 is titled "消息"; every other position reads "动态", so any page past
            // the second would repeat that title.
            tab.tvTitle.setText(position == 0 ? "消息" : "动态");
            tab.newMessage.setVisibility(View.GONE);
            return tab.getRoot();
        });
        binding.smartTabLayout.setViewPager(binding.viewpager);
        binding.topLeftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Page 0 may not be a MessageFragment, and a null result fails the instanceof
                // test, so in either case a tap on clear does nothing.
                Fragment fragment = adapter.getFragment(0);
                if (fragment instanceof MessageFragment) {
                    ((MessageFragment) fragment).markAllRead();
                }
            }
        });
    }

    @Override
    public void initData() {
    }
}
