/*
 * Shows one word's meaning card in a fragment, set up from its arguments: the word, the learning
 * and practice flags, an optional tab to open, and whether to hide the bottom back control.
 * initView reads the arguments, passes the three flags on to the meaning card view, marks the
 * shared LearnSessionManager page state as a word page, and attaches to an activity-scoped
 * WordCardViewModel. After drawing, initDataAfterDrawView binds the word to the card only when not
 * in learning mode, and the retry button reruns that step. The view model keeps a reference to
 * this fragment until onDestroy clears it.
 */
package com.zenritec.recite.ui.learnnew.learn;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.ui.learn.bean.LearnCache;
import com.zenritec.recite.ui.learnnew.learn.viewmodel.WordCardViewModel;
import com.zenritec.recite.ui.learnnew.learn.widget.MeaningCardContainerView;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.utils.dismode.NightModeUtils;
import com.zenritec.recite.widget.StatusLayout;

import java.io.Serializable;

import app.model2.PageVideoState;
import app.model2.WordDetailTab;

import app.question.PlanWord;

import app.learn2.LearnSessionManager;

public class WordCardFragment2 extends BaseFragment {
    public static final String TAG = "WordCardFragment2";
    /**
     * Tab the meaning card scrolls to once; it is cleared after first use so a later retry does
     * not jump to it again.
     */
    public WordDetailTab autoOpenMeaningCardTabPage;
    //释义卡
    @BindView(R.id.meaning_card_view)
    public MeaningCardContainerView meaningCardView;
    //状态栏
    @BindView(R.id.status_layout)
    public StatusLayout statusLayout;
    @BindView(R.id.loading)
    public LottieAnimationView loading;
    public PlanWord word;
    //是否是模拟考
    public boolean inPractice;
    /**
     * Stays true when the arguments omit in_learning; while true, initDataAfterDrawView does not
     * bind the card.
     */
    public boolean inLearning = true;
    public WordCardViewModel viewModel;
    public boolean hideBottomBack;

    @Override
    public int getRootViewResource() {
        return R.layout.fragment_word_card_2;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initDataAfterDrawView() {
        super.initDataAfterDrawView();
        // In learning mode this method binds nothing, which leaves the card to other callers of
        // showMeaningCard.
        if (!inLearning) {
            showMeaningCard(word);
            if (autoOpenMeaningCardTabPage != null) {
                meaningCardView.setAutoScrollToTabType(autoOpenMeaningCardTabPage);
                // Cleared so that later calls, such as the retry listener, bind the word without
                // forcing the same tab again.
                autoOpenMeaningCardTabPage = null;
            }
        }
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        if (getArguments() != null) {
            word = (PlanWord) getArguments().getSerializable("word");
            inLearning = getArguments().getBoolean("in_learning", true);
            inPractice = getArguments().getBoolean("in_practice", false);
            Serializable tabPage = getArguments().getSerializable("auto_open_meaning_card_tab_page");
            if (tabPage != null) {
                autoOpenMeaningCardTabPage = (WordDetailTab) tabPage;
            }
            hideBottomBack = getArguments().getBoolean("hide_bottom_back", false);
        }

        initPageState();
        Bundle meaningCardBundle = new Bundle();
        meaningCardBundle.putBoolean("in_learning", inLearning);
        meaningCardBundle.putBoolean("in_practice", inPractice);
        meaningCardBundle.putBoolean("hide_bottom_back", hideBottomBack);
        // The meaning card gets the same three flags, so its behaviour follows this fragment's
        // mode.
        meaningCardView.setArguments(meaningCardBundle);
        initStatusLayoutListeners();

        // Scoped to the host activity, so the host must be a BaseActivity, and the view model can
        // outlive this fragment.
        viewModel = ViewModelProviders.of(((BaseActivity) getContext())).get(WordCardViewModel.class);
        viewModel.bindFragment(this);
        // Publishes inLearning as the loading state: true in learning mode, false when a word is
        // shown directly.
        viewModel.loadingLiveData.setValue(inLearning);
        boolean nightModeEnabled = NightModeUtils.getInstance().isNightModeEnabled();
        getBaseActivity().setStatusBarColor(nightModeEnabled);
    }

    public final void initPageState() {
        LearnSessionManager.getInstance().setLearnPageState(new PageVideoState(PageVideoState.PAGE_STATE_WORD, 0));
        LearnSessionManager.getInstance().setPageLaunchType(1);
    }

    @Override
    public boolean onBackPressed() {
        // initPageState sets this shared state to PAGE_STATE_WORD, so unless other code changes
        // it, the base handling is skipped and false is returned.
        if (LearnSessionManager.getInstance().getLearnPageState().getPageState() == PageVideoState.PAGE_STATE_WORD) {
            return false;
        }
        return super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            // Drops the fragment reference held by the activity-scoped view model, which lives on
            // after this fragment is destroyed.
            viewModel.bindFragment(null);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // Stops shared TTS playback when the card is hidden; when it is shown again, the
            // status bar colour is set again for the current night mode.
            TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
        } else {
            boolean nightModeEnabled = NightModeUtils.getInstance().isNightModeEnabled();
            getBaseActivity().setStatusBarColor(nightModeEnabled);
        }
    }

    public final void initStatusLayoutListeners() {
        statusLayout.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBaseActivity().finish();
            }
        });
        statusLayout.setOnRetryListener(new StatusLayout.OnRetryListener() {
            @Override
            public void onRetry() {
                // Running the draw step again rebinds the word when not in learning mode, and then
                // the error overlay is hidden.
                initDataAfterDrawView();
                statusLayout.hide();
            }
        });

    }


    //展示释义卡
    public void showMeaningCard(PlanWord word) {
        meaningCardView.bindLearnWord(LearnCache.generateDefault(word));
    }
}
