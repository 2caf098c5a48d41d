/*
 * Shows a word's meaning card inside a status layout and links it to an activity-scoped view
 * model. initData reads the arguments: the word, learning and practice flags, an optional tab to
 * open and whether to hide the bottom back button. It then resets the shared VideoLearnManager
 * page state to the word card, passes a reduced bundle to the card view and registers the fragment
 * with the view model. When not in learning mode, initDataAfterDrawView binds a default card built
 * from the word and opens the requested tab once. setMeaningCard binds a prepared cache item, and
 * onDestroy removes the view-model link.
 */
package com.zenritec.recite.ui.video.learn;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.db.learn.word.BaseWord;
import app.question.PlanWord;
import com.torlalin.enviornment.utils.GsonUtils;
import com.zenritec.recite.ui.learn.bean.LearnCache;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.ui.video.learn.bean.MeaningCardTabType;
import com.zenritec.recite.ui.video.learn.bean.PageLearnState;
import com.zenritec.recite.ui.video.learn.manager.VideoLearnManager;
import com.zenritec.recite.ui.video.learn.viewmodel.WordCardViewModel;
import com.zenritec.recite.ui.video.learn.widget.MeaningCardContainerView;
import com.zenritec.recite.utils.dismode.NightModeUtils;
import com.zenritec.recite.widget.StatusLayout;

import java.io.Serializable;

public class WordCardFragment2 extends BaseFragment {

    public static final String TAG = WordCardFragment2.class.getSimpleName();

    @BindView(R.id.status_layout)
    StatusLayout statusLayout;

    @BindView(R.id.loading)
    LottieAnimationView loading;

    @BindView(R.id.meaning_card_view)
    MeaningCardContainerView meaningCardView;

    BaseWord word;
    /**
     * Defaults to true, so without arguments no default card is bound and the loading value
     * published in initData is true.
     */
    private boolean inLearning = true;

    private boolean inPractice;

    /**
     * Used only once: initDataAfterDrawView clears it after opening the tab, so a retry does not
     * open the tab again.
     */
    private MeaningCardTabType autoOpenTabType;

    /**
     * 底部是否隐藏返回按钮
     */
    private boolean hideBottomBack;

    private WordCardViewModel viewModel;

    @Override
    public int getRootViewResource() {
        return R.layout.fragment_word_card_2;
    }

    /**
     * While the word-page state set here holds, onFragmentBackPressed returns false without asking
     * the base class.
     */
    private void resetPageState(){
        //先重置为词卡界面
        VideoLearnManager.getInstance().setPageState(new PageLearnState(PageLearnState.PAGE_STATE_WORD, 0));
        VideoLearnManager.getInstance().setLearnMode(1);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

    }

    private void setupStatusLayout() {
        //默认点击返回
        statusLayout.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBaseActivity().finish();
            }
        });
        statusLayout.setOnRetryListener(new StatusLayout.OnRetryListener() {
            @Override
            public void onRetry() {
                // The card binding runs again, then the status layout is hidden so the card shows.
                initDataAfterDrawView();
                statusLayout.hide();
            }
        });
    }

    @Override
    public void initDataAfterDrawView() {
        super.initDataAfterDrawView();

        // A card is bound here only outside learning mode, and it is built from the word taken
        // from the arguments.
        if(!inLearning){
            showDefaultMeaningCard(word);
            if (autoOpenTabType != null) {
                meaningCardView.showTab(autoOpenTabType);
                autoOpenTabType = null;
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        if(getArguments() != null){
            word = (BaseWord) getArguments().getSerializable("word");
            inLearning = getArguments().getBoolean("in_learning", true);
            inPractice = getArguments().getBoolean("in_practice", false);

            // The tab arrives as a Serializable and is cast back to MeaningCardTabType. It is
            // assigned only when present, so a missing extra leaves any earlier value in place.
            Serializable serializableExtra = getArguments().getSerializable("auto_open_meaning_card_tab_page");
            if (serializableExtra != null) {
                autoOpenTabType = (MeaningCardTabType) serializableExtra;
            }

            hideBottomBack = getArguments().getBoolean("hide_bottom_back", false);
        }

        // Runs on every initData, so each new card starts on the word page with learn mode 1,
        // whatever an earlier screen left in the shared manager.
        resetPageState();

        // 解析为Bundle参数，方便后续使用
        Bundle bundle = new Bundle();
        // Only the three flags go to the card view; this fragment handles the word and the tab
        // itself.
        bundle.putBoolean("in_learning", inLearning);
        bundle.putBoolean("in_practice", inPractice);
        bundle.putBoolean("hide_bottom_back", hideBottomBack);
        meaningCardView.parseArguments(bundle);

        setupStatusLayout();

        // The view model is scoped to the hosting activity, so getContext must return a
        // BaseActivity or the cast throws. Attaching lets the view model reach this fragment.
        viewModel = ViewModelProviders.of((BaseActivity) getContext()).get(WordCardViewModel.class);
        viewModel.attachFragment(this);

        // The initial loading value mirrors inLearning, so it is false whenever a default card is
        // bound in initDataAfterDrawView.
        viewModel.loadingLiveData.setValue(inLearning);

        //dark_mode 深色模式变更 & 切换亮色主题
        boolean isNightMode = NightModeUtils.getInstance().isNightModeEnabled();
        // The status bar colour follows the current night-mode setting, and onHiddenChanged
        // repeats this when the fragment is shown again.
        getBaseActivity().setStatusBarColor(isNightMode);
    }

    @Override
    public boolean onFragmentBackPressed() {
        PageLearnState pageState = VideoLearnManager.getInstance().getState();
        if (pageState.getPageState() == PageLearnState.PAGE_STATE_WORD) {
            return false;
        }
        return super.onFragmentBackPressed();
    }

    public void setMeaningCard(LearnCache item) {
        if (item == null) {
            return;
        }
        meaningCardView.bindWord(item);
    }

    public void showDefaultMeaningCard(BaseWord word) {
        // The word is converted to a PlanWord through Gson and wrapped in a default cache entry,
        // which the card view then binds like any other item.
        meaningCardView.bindWord(LearnCache.generateDefault(GsonUtils.convert(PlanWord.class, word)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            // Detaching stops the activity-scoped view model, which can outlive this fragment,
            // from keeping a reference to it.
            viewModel.attachFragment(null);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // Hiding the fragment stops the focused TTS player, so speech does not go on behind
            // another page.
            TTSAudioPlayer.getFocusPlayer().stop();

        }else {
            //切换深色主题
            boolean isNightMode = NightModeUtils.getInstance().isNightModeEnabled();
            getBaseActivity().setStatusBarColor(isNightMode);
        }
    }
}
