/*
 * Hosts the word card shown after a search, switching a child container between a full word card
 * and a simple study card through TabSwitcher. showCard picks the tab. For the full card it also
 * publishes the word, tab and needResult on videoLiveData of a WordCardViewModel scoped to the
 * activity, so other parts of the same activity can read them. Hiding the fragment stops speech
 * and hides the activity's search action bar, and resuming hides the keyboard after a short delay.
 * initView must run before showCard.
 */
package com.zenritec.recite.ui.search;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import app.model2.WordDetailTab;
import question.Word;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.ui.learnnew.learn.viewmodel.WordCardViewModel;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.ui.teaching.fragment.StudySimpleCardFragment;
import com.torlalin.enviornment.utils.KeyboardUtils;

import app.navigation.TabSwitcher;

import kotlin.Triple;

/**
 * Search result fragment
 */

public final class SearchResultFragment extends BaseFragment {

    public TabSwitcher pagerAdapter;
    /**
     * True when showCard last chose the simple study card.
     */
    public boolean isPrimaryCard = false;
    public WordCardViewModel wordCardViewModel;

    @Override
    public int getRootViewResource() {
        return R.layout.fragment_search_result;
    }


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle simpleBundle = new Bundle();
        // Only the simple card tab receives this bundle with key_flow set; the word card tab is
        // added with no arguments.
        simpleBundle.putInt("key_flow", 10001);

        // Tabs are identified by the strings given to addTab, and showCard must use exactly those
        // names in selectTab.
        pagerAdapter = new TabSwitcher(getContext(), getChildFragmentManager(), R.id.fl_search_result);
        pagerAdapter.addTab("SearchWordCardFragment", SearchWordCardFragment.class, null);
        pagerAdapter.addTab("StudySimpleCardFragment", StudySimpleCardFragment.class, simpleBundle);

        // Scoped to the activity, so every fragment of this activity that asks for
        // WordCardViewModel gets this same instance.
        wordCardViewModel = ViewModelProviders.of(getActivity()).get(WordCardViewModel.class);


    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        //隐藏时停止播放发音
        TTSAudioPlayer.getFocusPlayer().stopIfPlaying();


        //隐藏后应该隐藏搜索的actionbar
        if (hidden) {
            // Showing the fragment again does not restore the bar here; only hiding changes it.
            setActivityBarVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        hideKeyboardDelayed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void showCard(@Nullable Word searchedWord, WordDetailTab tab, boolean needResult, boolean simpleCard) {
        isPrimaryCard = simpleCard;
        // The simple card gets no word, tab or needResult from this method; only the full card
        // path publishes them.
        if (isPrimaryCard) {
            pagerAdapter.selectTab("StudySimpleCardFragment");
        } else {
            pagerAdapter.selectTab("SearchWordCardFragment");
            // LiveData.setValue must be called on the main thread, so showCard must be called from
            // the main thread too.
            wordCardViewModel.videoLiveData.setValue(new Triple<>(searchedWord, tab, needResult));
        }
    }

    /**
     * Casts the host to SearchWordActivity; any other host makes this throw ClassCastException.
     */
    public final void setActivityBarVisibility(int visibility) {
        ((SearchWordActivity) getActivity()).setActionVisibility(visibility);
    }

    public final void hideKeyboardDelayed() {
        // The keyboard is hidden 100 ms later on the base fragment's handler rather than at once
        // in onResume.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.hideKeyboard(getActivity());
            }
        }, 100);
    }


}
