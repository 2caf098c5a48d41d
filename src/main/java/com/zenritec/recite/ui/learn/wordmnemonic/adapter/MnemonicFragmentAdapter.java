/*
 * Pager adapter that builds one mnemonic detail fragment per MnemonicFragItem, choosing the
 * fragment class from the item's type and passing the word, the item and pageFrom as arguments.
 * Items are copied into the adapter's own list at construction, so later changes to the caller's
 * list do not alter the pages.
 */
package com.zenritec.recite.ui.learn.wordmnemonic.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.zenritec.recite.ui.learn.bean.MnemonicFragItem;
import com.zenritec.recite.ui.learn.wordmnemonic.detail.FunnyMnemonicFragment;
import com.zenritec.recite.ui.learn.wordmnemonic.detail.InspirationMnemonicFragment;
import com.zenritec.recite.ui.learn.wordmnemonic.detail.LegitimacyMnemonicFragment;
import com.zenritec.recite.ui.learn.wordmnemonic.detail.MeaningCardImageMnemonicFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 记忆技巧
 */

public class MnemonicFragmentAdapter extends FragmentPagerAdapter {
    /**
     * Filled once in the constructor; its size is the page count.
     */
    public List<MnemonicFragItem> fragItems = new ArrayList<>();
    public String pageFrom;

    public MnemonicFragmentAdapter(List<MnemonicFragItem> items, @NonNull FragmentManager fm, String pageFrom) {
        super(fm);
        fragItems.addAll(items);
        this.pageFrom = pageFrom;
    }

    @Override
    public int getCount() {
        return fragItems.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int i) {
        MnemonicFragItem item = fragItems.get(i);
        Bundle bundle = new Bundle();
        // Word info and item are stored only when both are non-null, so a fragment can receive a
        // bundle holding only pageFrom.
        if (item != null && item.getBasicWordInfo() != null) {
            bundle.putSerializable("baseWord", item.getBasicWordInfo());
            bundle.putSerializable("content", item);
        }
        // pageFrom is set for every page, whether or not word data was added.
        bundle.putString("pageFrom",pageFrom);
        Fragment fragment = null;
        // Types 2, 9, 10 and 11 map to the four detail fragments; for any other type nothing is
        // created, no arguments are set and null is returned.
        switch (item.getType()) {
            case 2:
                fragment = new MeaningCardImageMnemonicFragment();
                break;
            case 9:
                fragment = new FunnyMnemonicFragment();
                break;
            case 10:
                fragment = new LegitimacyMnemonicFragment();
                break;
            case 11:
                fragment = new InspirationMnemonicFragment();
                break;
            default:
                break;
        }
        if (fragment != null)
            fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE tells the ViewPager to treat every page as changed when
        // notifyDataSetChanged is called.
        return PagerAdapter.POSITION_NONE;
    }


}
