package com.zenritec.recite.ui.tabmain;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.databinding.ActivityMessageCenterBinding;
import com.zenritec.recite.ui.tabmain.adapter.MessageCenterPageAdapter;

/**
 * 消息中心: two tabs (messages, then the dynamic page) in a pager. The clear button marks every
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
        return -1;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        adapter = new MessageCenterPageAdapter(getSupportFragmentManager());
        binding.viewpager.setAdapter(adapter);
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
