/*
 * Supplies the pages of a two-tab question settings pager. Position 0 yields the simple-mode
 * settings fragment and position 1 the all-mode one. Both get the same argument bundle, built by
 * ParamsBuilder.ofInt with key learnFlow and value 0.
 */
package com.zenritec.recite.ui.mine.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zenritec.recite.utils.ParamsBuilder;

import com.zenritec.recite.ui.learn.adapter.BaseTabAdapter;
import com.zenritec.recite.ui.mine.fragment.AllModeQuestionSettingsFrag;
import com.zenritec.recite.ui.mine.fragment.SimpleModeQuestionSettingsFrag;

public class QuestionModeAdapter extends BaseTabAdapter {
    @Override
    public Fragment createFragment(int position) {
        Bundle bundleArgument = ParamsBuilder.ofInt("learnFlow", 0);
        Fragment fragment;
        switch (position){
            case 0:
                fragment = new SimpleModeQuestionSettingsFrag();
                break;
            case 1:
                fragment = new AllModeQuestionSettingsFrag();
                break;
            // Any other position returns null before arguments are attached, so only positions 0
            // and 1 produce a page.
            default:
                return null;
        }
        fragment.setArguments(bundleArgument);
        return fragment;
    }

    protected QuestionModeAdapter() {
        super(null, 0, null);
    }
}
