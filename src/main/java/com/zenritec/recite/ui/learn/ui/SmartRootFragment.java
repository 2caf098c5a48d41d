/*
 * Shows the smart-root list for the word on the current meaning card and reports back to the
 * shared card view model whether that list has content. initView builds the list, its word-tap
 * listener and the footer, then observes the activity-scoped view model's tipLiveData. Each
 * accepted word change loads the list over the network and starts observing bannerLiveData for the
 * source footer. The request result picks one of three states (content, empty or error), and each
 * state writes the tab's has-content flag back into tabLiveData. Both observers use the fragment
 * as owner and are removed in onDestroyView.
 */
package com.zenritec.recite.ui.learn.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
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
import com.zenritec.recite.db.learn.word.BaseWord;
import app.api.ApiHolder;
import com.zenritec.recite.net.bean.zs.ZsLogPageEnum;
import com.zenritec.recite.ui.learn.adapter.SmartRootAdapter;
import com.zenritec.recite.ui.learn.bean.WordMeaningAffixes;
import com.zenritec.recite.ui.learn.bean.WordMeaningGroup;
import com.zenritec.recite.ui.video.learn.bean.MeaningCardCache;
import com.zenritec.recite.ui.video.learn.bean.MeaningCardTabType;
import com.zenritec.recite.ui.video.learn.bean.WordCardData;
import app.model2.SourceTag;
import app.learn2.WordSearchHelper;
import com.zenritec.recite.ui.video.learn.viewmodel.WordCardViewModel;
import com.zenritec.recite.ui.video.view.WordFromTagFooterView;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.text.WMTextListener;
import com.zenritec.recite.widget.StatusLayout;
import app.lifecycle.AutoDisposeUtils;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.DensityUtils;
import app.base2.ApiResponse;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 聪明的词根 TAB
 */
public class SmartRootFragment extends BaseFragment {

    @BindView(R.id.example_recycler)
    RecyclerView recyclerView;
    /**
     * Set only by baseWordObserver, while loadSmartRootList and updateTabState read it, so neither
     * may run before the first word has been accepted.
     */
    private BaseWord wordEntity;
    SmartRootAdapter adapter;

    LinearLayoutManager layoutManager;
    /**
     * Copied from each accepted WordCardData and used only to choose the page code passed to word
     * lookups.
     */
    private boolean inLearning;
    private List<WordMeaningGroup> affixInfoList = new ArrayList<>();
    private WordSearchHelper wordTextManager;
    private WordCardViewModel viewModel;
    /**
     * The in-flight list request, kept so that a request for a newer word can cancel it.
     */
    private Disposable disposable;

    @BindView(R.id.status_scroll_view)
    NestedScrollView statusScrollView;

    @BindView(R.id.status_layout)
    StatusLayout statusLayout;

    WordFromTagFooterView footerView;

    private WMTextListener textListener;

    //当前单词信息
    private Observer<WordCardData> baseWordObserver = new Observer<WordCardData>() {
        @Override
        public void onChanged(WordCardData wordCardData) {
            boolean bExsit = false;
            if (wordCardData == null || wordCardData.getBaseWord() == null) {
                return;
            }
            // The tab check runs on every update, so a card without the SmartRoot tab triggers no
            // request, no tab-state write and no tag observation.
            bExsit = CollectionUtils.anyMatch(viewModel.getCardItems(),
                    item -> item.getTabType() == MeaningCardTabType.SmartRoot.getTabType());
            //如果当前TAB不存在，则直接返回
            if (!bExsit) {
                return;
            }
            wordEntity = wordCardData.getBaseWord();
            inLearning = wordCardData.isInLearning();
            adapter.setTargetWord(wordEntity.getWord());
            loadSmartRootList();
            // LiveData ignores a repeated observe call with the same observer and owner, so
            // repeated word changes do not stack tag observers.
            observeTagChanges();
        }
    };

    /**
     * 获取智能词根列表
     */
    private void loadSmartRootList() {
        Map<String, Object> params = new HashMap<>();
        params.put("tagId", wordEntity.getTagId());
        params.put("word", wordEntity.getWord());
        // Cancelling the earlier request keeps a late response for an old word from replacing the
        // current list; if words A and then B arrive quickly, only B's result reaches the adapter.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = ApiHolder.getReciteApi().getSmartRootList(params)
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new Consumer<ApiResponse<WordMeaningAffixes>>() {
                    @Override
                    public void accept(ApiResponse<WordMeaningAffixes> netResponse) throws Exception {
                        // A non-OK status or null data counts as an error, and an OK response with
                        // a null or empty list counts as empty; a thrown failure also takes the
                        // error path, which offers retry.
                        if (netResponse.isStatusOK() && netResponse.getData() != null) {
                            List<WordMeaningGroup> list = netResponse.getData().getWordMeanAffixInfoList();
                            if (CollectionUtils.isEmpty(list)) {
                                showEmptyState();
                            } else {
                                showContentState();
                                adapter.setNewInstance(list);
                            }
                        } else {
                            showErrorState();
                        }
                    }
                }, throwable -> showErrorState());
    }


    public static SmartRootFragment createInstance() {
        SmartRootFragment fragment = new SmartRootFragment();
        return fragment;
    }


    /**
     * Writes this tab's has-content flag into the shared tab cache and sets the cache again so
     * tabLiveData observers are notified. Nothing changes when there is no cache or when the cache
     * belongs to another word. setValue must be called on the main thread.
     */
    private void updateTabState(boolean smartRootState) {
        MeaningCardCache cache = viewModel.tabLiveData.getValue();
        if (cache == null) {
            return;
        }
        if (!wordEntity.getWord().equals(cache.getWord())) {
            //不是当前单词词根信息
            return;
        }
        Map<Integer, Boolean> mapState = cache.getMap();
        mapState.put(MeaningCardTabType.SmartRoot.getTabType(), smartRootState);
        cache.setMap(mapState);
        viewModel.tabLiveData.setValue(cache);
    }


    /**
     * Both the empty and the error state hide the list, show the status view and mark the tab as
     * having no content; only the empty state sets its own image and text.
     */
    private void showEmptyState() {
        statusScrollView.setVisibility(View.VISIBLE);
        statusLayout.setEmptyImgRes(R.drawable.inspiration_empty);
        statusLayout.setEmptyString(ResourceUtils.getString(R.string.no_smart_root_data));
        statusLayout.showEmpty();
        recyclerView.setVisibility(View.GONE);
        updateTabState(false);
    }

    private void showErrorState() {
        statusScrollView.setVisibility(View.VISIBLE);
        statusLayout.showError();
        recyclerView.setVisibility(View.GONE);
        updateTabState(false);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Without a context the views, adapter and view model are not set up and no word updates
        // are observed.
        if (getContext() == null) {
            return;
        }
        wordTextManager = new WordSearchHelper(this);
        // Word taps inside the list go to WordSearchHelper. The page code it receives depends on
        // whether the current card was opened while learning.
        textListener = new WMTextListener((view, text, start, end, offset, rect) -> {
            if (wordTextManager != null) {
                wordTextManager.lookup(
                        (TextView) view, text, offset, rect,
                        inLearning ? ZsLogPageEnum.PAGE_LEARN.code :
                                ZsLogPageEnum.PAGE_DICTIONARY_DETAIL.code
                );
            }
        });

        footerView = new WordFromTagFooterView(getContext());

        statusLayout.setBgColor(ContextCompat.getColor(getContext(), R.color.transparent));
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SmartRootAdapter("SmartRootFragment");
        recyclerView.setAdapter(adapter);
        adapter.setWmTextListener(textListener);
        // The view model is scoped to the hosting activity, so the card data and tab state are
        // shared with that activity's other views; the cast needs the context to be a
        // BaseActivity.
        this.viewModel = ViewModelProviders.of((BaseActivity) getContext()).get(WordCardViewModel.class);
        viewModel.tipLiveData.observe(this, baseWordObserver);

        // Retry reloads the current word. The error view it appears on is shown only after
        // loadSmartRootList has run, and by then wordEntity is already set.
        statusLayout.setOnRetryListener(() -> loadSmartRootList());
    }

    @Override
    public int getRootViewResource() {
        return R.layout.layout_smart_root_fragment;
    }

    protected void onPageHidden() {
    }

    protected void onPageVisible() {
    }

    /**
     * 来源信息
     */
    Observer<SourceTag> tagObserver = new Observer<SourceTag>() {
        @Override
        public void onChanged(SourceTag wordFromTag) {
            if (!CollectionUtils.anyMatch(viewModel.getCardItems(),
                    item -> item.getTabType() == MeaningCardTabType.SmartRoot.getTabType())) {
                return;
            }
            // The footer is set again on each tag update, and the cast below needs its params to
            // be LinearLayout.LayoutParams once setFooterView has run.
            footerView.setFromTag(wordFromTag.getFrom(), wordFromTag.getTag());
            adapter.setFooterView(footerView);
            LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) footerView.getLayoutParams();
            //Footer 左右边距
            linearLayoutParams.leftMargin = DensityUtils.dp2px(20.0F);
            linearLayoutParams.rightMargin = DensityUtils.dp2px(20.0F);
            footerView.setLayoutParams(linearLayoutParams);
        }
    };

    public void observeTagChanges() {
        this.viewModel.bannerLiveData.observe(this, tagObserver);
    }

    /**
     * Used only for a non-empty list: it hides the status view, shows the list and marks the tab
     * as having content.
     */
    public void showContentState() {
        statusScrollView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        updateTabState(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewModel == null) {
            return;
        }
        // Both observers were registered with the fragment as owner, not its view, so they are
        // removed here to stop updates from reaching views that no longer exist.
        if (baseWordObserver != null) {
            viewModel.tipLiveData.removeObserver(baseWordObserver);
        }
        if (tagObserver != null) {
            viewModel.bannerLiveData.removeObserver(tagObserver);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
