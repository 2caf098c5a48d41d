/*
 * Shows the Collins dictionary tab of a word card. It listens to a ViewModel shared across the
 * activity for three things: the current word, the Collins meaning data and a source tag. From
 * these it fills a RecyclerView with a header, meaning groups and a footer. The word observer must
 * fire first, because it records the word, stores it in the adapter and only then subscribes to
 * the meaning data. Meaning results for any other word than the adapter's are not displayed. VIP
 * users see every group plus derivatives, others see the first group without examples and a
 * look-more footer, and whether data exists is written back into the shared tab cache.
 */
package com.zenritec.recite.ui.video.learn.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.db.learn.word.Word;
import com.zenritec.recite.db.learn.word.BaseWord;
import model.UserRightChangedEvent;
import app.recite.model.WordExtraInfo;
import app.recite.model.WordMeanGroup;
import com.zenritec.recite.net.bean.zs.ZsLogPageEnum;
import app.analytics.TrackingHelper;
import com.zenritec.recite.ui.learn.widge.CollinsDerivativeFooterView;
import com.zenritec.recite.ui.learn.widge.CollinsHeaderView;
import com.zenritec.recite.ui.learn.widge.CollinsLookMoreFooterView;
import com.zenritec.recite.ui.learn.widge.CollinsHelper;
import com.zenritec.recite.ui.video.learn.adapter.CollinsDoubleSolutionAdapter;
import com.zenritec.recite.ui.video.learn.bean.MeaningCardTabType;
import app.model2.TabItem;
import app.model2.SourceTag;
import com.zenritec.recite.ui.video.learn.bean.WordCardData;
import com.zenritec.recite.ui.video.learn.bean.MeaningCardCache;
import app.learn2.WordSearchHelper;
import com.zenritec.recite.ui.video.learn.viewmodel.WordCardViewModel;
import com.zenritec.recite.ui.vip.UserRightProvider;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.text.WMTextListener;
import com.zenritec.recite.widget.StatusLayout;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CollinsDoubleSolutionFragment extends BaseFragment {

    //recyclerView
    @BindView(R.id.example_recycler)
    RecyclerView recyclerView;

    @BindView(R.id.status_scroll_view)
    NestedScrollView statusScrollView;
    @BindView(R.id.status_layout)
    StatusLayout statusLayout;

    /**
     * Shared by the adapter and the derivative footer; its callback hands the selected word range
     * to logManager, choosing the page code from inLearning at the moment of the lookup.
     */
    private WMTextListener textListener;

    private WordCardViewModel viewModel;

    LinearLayoutManager layoutManager;

    CollinsHeaderView headerView;
    CollinsDerivativeFooterView derivativeFooterView;
    CollinsLookMoreFooterView lookMoreFooterView;

    CollinsDoubleSolutionAdapter adapter;

    /**
     * Empty list handed to the adapter at creation; displayed content is later supplied through
     * setNewInstance.
     */
    private List<WordMeanGroup> examples = new ArrayList<>();

    /**
     * Set once collinsLiveData is subscribed, so meaningObserver is added at most once per
     * fragment view.
     */
    private boolean observing;
    public static CollinsDoubleSolutionFragment newInstance() {
        return new CollinsDoubleSolutionFragment();
    }

    private WordSearchHelper logManager;
    private boolean inLearning;
    /**
     * Limits the tab-shown events to once per word; wordObserver clears it whenever a new word
     * arrives.
     */
    private boolean statsReported;

    //当前正在学习的单词
    private BaseWord currentWord;

    /**
     * Last meaning data that matched the adapter's word; it is only set when it holds at least one
     * meaning group, which firstExampleOnly and onUserRightChange rely on.
     */
    private WordExtraInfo meaningData;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Without a context none of the views, listeners or observers are set up, and viewModel
        // stays null.
        if (getContext() == null) {
            return;
        }
        statusLayout.setBgColor(ContextCompat.getColor(getContext(), R.color.transparent));
        logManager = new WordSearchHelper(this);
        textListener = new WMTextListener((view, range, id, start, end, rectF) -> {
            if (logManager != null) {
                logManager.lookup((TextView) view, range, end, rectF, inLearning ? ZsLogPageEnum.PAGE_LEARN.code : ZsLogPageEnum.PAGE_DICTIONARY_DETAIL.code);
            }
        });
        headerView = new CollinsHeaderView(getContext());
        derivativeFooterView = new CollinsDerivativeFooterView(getContext());
        derivativeFooterView.setWMTextListener(textListener);
        lookMoreFooterView = new CollinsLookMoreFooterView(getContext());

        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CollinsDoubleSolutionAdapter(examples);
        recyclerView.setAdapter(adapter);
        adapter.setWmTextListener(textListener);

        // The ViewModel is scoped to the hosting activity, so sibling tabs share its LiveData; the
        // context must be a BaseActivity for this cast.
        viewModel = ViewModelProviders.of((BaseActivity) getContext()).get(WordCardViewModel.class);
        // Observers use the fragment, not its view, as lifecycle owner, so onDestroyView removes
        // them explicitly.
        viewModel.tipLiveData.observe(this, wordObserver);

        observeTags();
    }

    @Override
    public void initDataAfterDrawView() {
        super.initDataAfterDrawView();

    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public int getRootViewResource() {
        return R.layout.layout_recycler;
    }

    Observer<SourceTag> tagObserver = new Observer<SourceTag>() {
        @Override
        public void onChanged(SourceTag k) {
            derivativeFooterView.setTagContent(k.getTag());
        }
    };

    public void observeTags() {
        viewModel.bannerLiveData.observe(this, tagObserver);
    }

    private Observer<Pair<String, WordExtraInfo>> meaningObserver = new Observer<Pair<String, WordExtraInfo>>() {
        @Override
        public void onChanged(Pair<String, WordExtraInfo> pair) {
            List<TabItem> cardItems = viewModel.getCardItems();
            // Results are ignored entirely when the card has no Collins tab.
            if (!CollectionUtils.anyMatch(cardItems, i -> i.getTabType() == MeaningCardTabType.Collins.getTabType())) {
                return;
            }

            // The adapter's word was set by wordObserver and identifies the word this fragment
            // currently shows.
            final Word checkWord = adapter.getWord();

            if (pair.second != null && !CollectionUtils.isEmpty(pair.second.getMeanExampleList())) {
                //ViewModel订阅者不是当前Fragment时，网络请求回调回来的数据丢弃不处理
                if (pair.second != null
                        && checkWord != null
                        && TextUtils.equals(checkWord.getWord(), pair.first)) {
                    recyclerView.setVisibility(View.VISIBLE);
                    meaningData = pair.second;

                    headerView.setFrequency(pair.second.getWordFrequency());
                    adapter.setHeaderView(headerView);

                    showMeaningContent();

                    // Scrolling back to the top keeps a new word from opening at the previous
                    // word's scroll position.
                    layoutManager.scrollToPosition(0);
                }
            } else if (checkWord != null && TextUtils.equals(checkWord.getWord(), pair.first)) {
                // No meaning groups for the displayed word shows the empty state; an empty result
                // for another word changes nothing on screen.
                showEmpty();
            }

            // The tab flag is written even when the result's word does not match the adapter;
            // updateTabState then filters by comparing currentWord with the cache's word.
            updateTabState(pair.second != null && !CollectionUtils.isEmpty(pair.second.getMeanExampleList()));
        }
    };

    /**
     * Tracks the two Collins feature impressions only for non-VIP users, at most once per word.
     */
    private void reportTabShown() {
        if (statsReported) {
            return;
        }
        statsReported = true;

        if (!UserRightProvider.getInstance().hasVipRole()) {
            TrackingHelper.trackEvent("detailtab_collins_intocontext_show");
            TrackingHelper.trackEvent("detailtab_collins_alldefinitions_show");
        }

    }

    /**
     * Rebuilds header, list and footer from meaningData for the current VIP state; callers reach
     * it only when meaningData is non-null with a non-empty group list.
     */
    private void showMeaningContent() {
        boolean currentVip = UserRightProvider.getInstance().hasVipRole();

        headerView.showTrialHint(false);
        // An available, unused trial shows the trial hint and leaves ad visibility untouched;
        // otherwise the ad is hidden for VIP users and shown for everyone else.
        if (UserRightProvider.getInstance().isTrialAvailable() && !CollinsHelper.isTrialUsed()) {
            headerView.showTrialHint(true);
        } else {
            headerView.setAdVisibility(currentVip ? View.GONE : View.VISIBLE);
        }

        if (currentVip) {
            //vip显示全部例句和派生词
            adapter.setNewInstance(meaningData.getMeanExampleList());
            derivativeFooterView.setContent(meaningData.getCollinsDerivativeList());
            adapter.setFooterView(derivativeFooterView);
        } else {
            // 免费用户只展示第一条释义，底部显示查看更多
            lookMoreFooterView.updateLookMoreText(meaningData.getMeanExampleList().size());
            adapter.setFooterView(lookMoreFooterView);
            List<WordMeanGroup> showList = firstExampleOnly(meaningData.getMeanExampleList());

            adapter.setNewInstance(showList);
        }


    }

    /**
     * 仅保留第一条释义
     */
    private List<WordMeanGroup> firstExampleOnly(List<WordMeanGroup> meanExampleList) {
        ArrayList<WordMeanGroup> list = new ArrayList<>();

        // Requires a non-empty list, since get(0) throws on an empty one; the result holds only
        // this first group, with its examples cleared.
        WordMeanGroup e = meanExampleList.get(0);

        //去掉第一条释义下的例句
        e.setExamples(null);

        list.add(e);

        return list;
    }

    /**
     * 更新tab是否有数据的状态
     */
    private void updateTabState(boolean hasData) {
        // Without a cached tab state there is nothing to update.
        MeaningCardCache cache = viewModel.tabLiveData.getValue();
        if (cache == null) {
            return;
        }

        // Skips the write when the cache describes a different word than currentWord, so a stale
        // result cannot mark the new word's tab.
        if (!currentWord.getWord().equals(cache.getWord())) {
            return;
        }
        Map<Integer, Boolean> map = cache.getMap();
        map.put(MeaningCardTabType.Collins.getTabType(), hasData);
        cache.setMap(map);

        // Setting the same cache object again still notifies tabLiveData's observers of the
        // changed map.
        viewModel.tabLiveData.setValue(cache);
    }
    /**
     * Shows the empty image and the Collins no-data text and hides the list; showRecycler reverses
     * this when the next word arrives.
     */
    private void showEmpty() {
        statusScrollView.setVisibility(View.VISIBLE);
        statusLayout.setVisibility(View.VISIBLE);
        statusLayout.setEmptyImgRes(R.drawable.inspiration_empty);
        statusLayout.setEmptyString(ResourceUtils.getString(R.string.no_collins_data));
        statusLayout.showEmpty();

        recyclerView.setVisibility(View.GONE);
    }

    private void showRecycler() {
        statusScrollView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    private Observer<WordCardData> wordObserver = new Observer<WordCardData>() {
        @Override
        public void onChanged(WordCardData l) {
            if (l == null || l.getBaseWord() == null) {
                return;
            }
            //不显示当前tab则不处理
            if (!CollectionUtils.anyMatch(viewModel.getCardItems(), i -> i.getTabType() == MeaningCardTabType.Collins.getTabType())) {
                return;
            }
            // currentWord, the adapter word and inLearning are set before the meaning
            // subscription, so results delivered next are matched against this word.
            currentWord = l.getBaseWord();

            showRecycler();
            statsReported = false;

            adapter.setWord(l.getBaseWord());

            inLearning = l.isInLearning();

            // A newly added LiveData observer receives the latest stored value, so the first word
            // may get an already loaded result immediately.
            if (!observing) {
                observing = true;

                viewModel.collinsLiveData.observe(CollinsDoubleSolutionFragment.this, meaningObserver);
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // viewModel is null if initView returned early for lack of a context.
        if (viewModel == null) {
            return;
        }
        if (tagObserver != null) {
            viewModel.bannerLiveData.removeObserver(tagObserver);
        }
        if (meaningObserver != null) {
             viewModel.collinsLiveData.removeObserver(meaningObserver);
             // Reset so the first word of the next view subscribes again.
             observing = false;
        }
        if (wordObserver != null) {
            viewModel.tipLiveData.removeObserver(wordObserver);
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            // Fires the impression events when the tab becomes visible, once per word.
            reportTabShown();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserRightChange(UserRightChangedEvent e) {
        // Nothing to redraw before any matching meaning data has arrived.
        if (meaningData == null) {
            return;
        }
        // Runs on the main thread, so a change of user rights switches directly between the full
        // and the trimmed view.
        showMeaningContent();
    }
}
