/*
 * Shows, for the word currently selected in the activity-wide WordCardViewModel, a list made of
 * that word's mnemonic items, a count header and a server-paged list of inspirations. A
 * tipLiveData change sets currentWord; the first change also subscribes to wordCardLiveData, whose
 * values filter the mnemonic items and start the page-1 load. loadInspirations cancels any earlier
 * request, builds or appends the cells, caches page 1 in viewModel.inspirationCache and reports
 * the tab's load state through tabLiveData. Load-more, retry and the saved and delete bus events
 * reload through the same method, while the adapter callbacks mostly send tracking events.
 */
package com.zenritec.recite.ui.video.learn.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.base.common.ActivityModel;
import com.zenritec.recite.db.learn.word.BaseWord;
import app.question.PlanWord;
import com.torlalin.enviornment.utils.GsonUtils;
import app.event.InspirationSavedEvent;
import app.event.AppraiseEvent;
import app.event.InspirationDeleteEvent;
import app.event.InspirationChangeEvent;
import app.api.ApiHolder;
import app.recite.model.InspirationListResponse;
import app.recite.model.Inspiration;
import app.recite.model.WordPracticeRequest;
import app.recite.model.WordLikeBean;
import app.analytics.TrackingHelper;
import com.zenritec.recite.ui.learn.bean.MnemonicItem;
import com.zenritec.recite.ui.learn.widge.MeaningCardEquityAdLayout;
import com.zenritec.recite.ui.learn.wordmnemonic.adapter.MyInspirationAdapter;
import app.model.MnemonicWordItem;
import app.model.DefaultItem;
import app.model.WordCount;
import com.zenritec.recite.ui.learn.wordmnemonic.widget.InspirationRecyclerView;
import com.zenritec.recite.ui.video.learn.bean.MeaningCardCache;
import com.zenritec.recite.ui.video.learn.bean.MeaningCardTabType;
import com.zenritec.recite.ui.video.learn.bean.WordCardData;
import com.zenritec.recite.ui.video.learn.viewmodel.WordCardViewModel;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.widget.FixedSpringView;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.dialog.UserInfoDialog;
import app.refresh.RefreshHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.torlalin.enviornment.rxbus.RxBus;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.utils.NetworkUtils2;
import com.torlalin.enviornment.utils.CollectionUtils;


import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description 视频课程记忆技巧
 */
public class InspirationMnemonicFragment2 extends BaseFragment implements MyInspirationAdapter.InspirationOperationListener {

    /**
     * Source type sent with every list request; as a static field it is shared by all instances of
     * this fragment.
     */
    private static int sourceType = 4;
    /**
     * Requested page size, and also the last-page test: a page that returns fewer items than this
     * disables pull-up loading.
     */
    private final int pageSize = 20;

    @BindView(R.id.recycler_view)
    InspirationRecyclerView recyclerView;
    @BindView(R.id.spring_view)
    FixedSpringView refreshLayout;

    @BindView(R.id.status_layout)
    StatusLayout statusLayout;
    @BindView(R.id.status_scroll_view)
    NestedScrollView statusScrollView;
    @BindView(R.id.inspiration_ad_layout)
    MeaningCardEquityAdLayout inspirationAdLayout;

    /**
     * Word being shown, converted from the BaseWord in WordCardData by onWordChanged; it is null
     * until the first tipLiveData value, and the load and editor paths dereference it.
     */
    private PlanWord currentWord;

    private WordCardViewModel viewModel;

    /**
     * The list request in flight; it is disposed before each new request and in onDestroy, so a
     * stale response cannot overwrite newer results.
     */
    private Disposable requestDisposable;

    /**
     * Last value from setUserVisibleHint, kept so initView can pass it to the recycler view if the
     * hint arrives before the views are bound.
     */
    private boolean visibleToUser;
    /**
     * Reset for each new word in onWordChanged, so loadAdOnce reports the ad entry at most once
     * per word.
     */
    private boolean adShown;
    /**
     * Makes sure the wordCardLiveData observer is registered once, from the first tipLiveData
     * change.
     */
    private boolean observerBound;
    /**
     * The current word's mnemonic cells, filled by the wordCardLiveData observer and placed above
     * the inspiration header on page 1.
     */
    List<MnemonicItem> mnemonicItems = new ArrayList<MnemonicItem>();
    /**
     * Page number from the last successful response; load-more requests currentPage + 1.
     */
    private int currentPage;

    private int totalCount;

    public static final int INSPIRATION_TYPE = 1;

    /**
     * Example: a server total of 12 and an own inspiration with audit status 0 gives 13; status 1,
     * or no own inspiration, leaves 12.
     */
    private int addIfUnaudited(int totalCount, Inspiration myMnemonic) {
        if (myMnemonic != null && myMnemonic.getAuditStatus() != 1) {
            totalCount++;
        }
        return totalCount;
    }

    /**
     * isInit marks a load started by wordCardLiveData, whose outcome is written to the tab state.
     * refreshCache posts the rebuilt page 1 as an InspirationChangeEvent.
     */
    private void loadInspirations(int page, int pageSize, boolean isInit, boolean refreshCache) {
        Map<String, Object> params = WordPracticeRequest.newInstance(sourceType, currentWord.getWord(), page, pageSize);
        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
        }
        // ioToMain delivers both callbacks on the main thread, where they touch views and
        // LiveData.
        requestDisposable = ApiHolder.getReciteApi().loadInspirationList(params).
                compose(RxSchedulers.ioToMain())
                .subscribe(inspirationListDataNetResponseBean -> {
                    // The refresh and load-more indicators are finished first, whatever the
                    // outcome.
                    refreshLayout.onFinishFreshAndLoad();
                    // A code of 0 means success; any other code leads to the network-error path.
                    if (inspirationListDataNetResponseBean.getCode() == 0) {
                        InspirationListResponse inspirationListData = inspirationListDataNetResponseBean.getData();
                        if (inspirationListData != null) {
                            showContentView();
                            totalCount = addIfUnaudited(inspirationListData.getTotalLength(), inspirationListData.getMyInspiration());
                            currentPage = inspirationListData.getCurrentPage();
                            // Page 1 replaces the whole list, while later pages are appended to
                            // it.
                            if (currentPage == 1) {
                                List<Inspiration> tempList = mergeWithMyInspiration(inspirationListData.getMyInspiration(),
                                        inspirationListData.getInspirationList(),
                                        true);
                                if (refreshCache) {
                                    RxBus.getDefault().post(new InspirationChangeEvent(currentWord, tempList));
                                }
                                // Page 1 is cached per word in the shared view model, with the
                                // user's own inspiration already at the front.
                                viewModel.inspirationCache.put(currentWord.getWord(), tempList);
                                // The empty state is used only when there are neither inspirations
                                // nor mnemonic cells.
                                if (CollectionUtils.isEmpty(tempList) && CollectionUtils.isEmpty(mnemonicItems)) {
                                    showEmptyState();
                                    if (isInit) {
                                        updateTabLoadState(false);
                                    }
                                } else {
                                    List baseCellList = new ArrayList<>();
                                    for (int i = 0; i < mnemonicItems.size(); i++) {
                                        MnemonicItem mnemonicItem = mnemonicItems.get(i);
                                        // Inserting each type-13 item at index 0 reverses their
                                        // order. The observer already stored them reversed, so the
                                        // original order comes back: A, B stored as B, A are
                                        // rebuilt as A, B.
                                        if (mnemonicItem.getType() == 13) {
                                            baseCellList.add(0, new MnemonicWordItem(mnemonicItem, mnemonicItem.getType(), currentWord));
                                        } else {
                                            baseCellList.add(new MnemonicWordItem(mnemonicItem, mnemonicItem.getType(), currentWord));
                                        }
                                    }
                                    // The header count is the size of page 1 including the user's
                                    // own inspiration, not totalCount.
                                    WordCount inspirationHeader = new WordCount(tempList.size(), currentWord.getWord(), currentWord.getTagId());
                                    baseCellList.add(inspirationHeader);
                                    baseCellList.addAll(tempList);
                                    // Example: 7 items is below 20, so a DefaultItem footer is
                                    // added and loading more is disabled. 20 items keeps the
                                    // footer enabled. An empty list gets no footer item.
                                    if (tempList.size() < pageSize) {
                                        if (tempList.size() > 0) {
                                            DefaultItem loadMoreFooter = new DefaultItem();
                                            baseCellList.add(loadMoreFooter);
                                        }
                                        refreshLayout.setEnableFooter(false);
                                    } else {
                                        refreshLayout.setEnableFooter(true);
                                    }
                                    recyclerView.setListData(baseCellList);
                                    if (isInit) {
                                        updateTabLoadState(true);
                                    }
                                }
                            } else {
                                List list = new ArrayList<>();
                                // On later pages, the user's own inspiration is removed and not
                                // prepended, so it appears only at the top of page 1.
                                List<Inspiration> inspirationList = mergeWithMyInspiration(inspirationListData.getMyInspiration(), inspirationListData.getInspirationList(), false);
                                list.addAll(inspirationList);
                                // Unlike page 1, the footer item is added here even when the page
                                // comes back empty.
                                if (inspirationList.size() < pageSize) {
                                    list.add(new DefaultItem());
                                    refreshLayout.setEnableFooter(false);
                                } else {
                                    refreshLayout.setEnableFooter(true);
                                }
                                recyclerView.appendListData(list);
                            }
                        } else {
                            showEmptyState();
                            handleLoadError(isInit);
                        }
                    } else {
                        showNetworkError();
                        handleLoadError(isInit);
                    }
                }, throwable -> {
                    // Restores the page from before the request. The server's page only replaces
                    // currentPage on success, so failed load-more pages can be retried.
                    if (page > 1) {
                        currentPage = page - 1;
                    }
                    refreshLayout.onFinishFreshAndLoad();
                    showNetworkError();
                    handleLoadError(isInit);
                });

    }

    public static InspirationMnemonicFragment2 newInstance() {
        return new InspirationMnemonicFragment2();
    }

    private void showContentView() {
        refreshLayout.setVisibility(View.VISIBLE);
        statusScrollView.setVisibility(View.GONE);
        statusLayout.setVisibility(View.GONE);
    }

    /**
     * desc: 更新tab的数据加载状态
     */
    private void updateTabLoadState(boolean result) {
        // Nothing is written unless tab state exists and belongs to the current word, which keeps
        // a late response from marking another word's tab.
        MeaningCardCache cardCache = viewModel.tabLiveData.getValue();
        if (cardCache == null) return;
        if (!currentWord.getWord().equals(cardCache.getWord())) {
            return;
        }
        Map<Integer, Boolean> map = cardCache.getMap();
        map.put(MeaningCardTabType.Inspiration.getTabType(), result);
        cardCache.setMap(map);
        // The same cache object is set again so that the tab state's observers are notified of the
        // changed map.
        viewModel.tabLiveData.setValue(cardCache);
    }

    // 空状态只显示header
    private void showEmptyState() {
        List list = new ArrayList<>();
        WordCount header = new WordCount(0, currentWord.getWord(), currentWord.getTagId());
        list.add(header);
        recyclerView.setListData(list);
        refreshLayout.setEnableFooter(false);
    }

    /**
     * desc: 网络错误
     */
    private void showNetworkError() {
        // The error view replaces the list only when it has no cells; otherwise the existing
        // content stays visible.
        List<?> list = recyclerView.getListData();
        if (CollectionUtils.isEmpty(list)) {
            refreshLayout.setVisibility(View.GONE);
            statusScrollView.setVisibility(View.VISIBLE);
            // 0 is the value of View.VISIBLE, so the retry button is shown.
            statusLayout.setRetryViewVisibility(0);
            statusLayout.setNetErrorImgRes(R.drawable.icon_net_error);
            statusLayout.showError();
        }
    }

    /**
     * desc: 将我的灵感放在list首位
     */
    private List<Inspiration> mergeWithMyInspiration(Inspiration myInspiration, List<Inspiration> inspirationList, boolean isInit) {
        if (inspirationList == null) {
            inspirationList = new ArrayList<>();
        }

        if (myInspiration != null) {
            // Any entry equal to the user's own inspiration is removed from the passed-in list, so
            // it appears at most once.
            if (inspirationList.contains(myInspiration)) {
                inspirationList.remove(myInspiration);
            }
            // Example: own X and server list [A, X, B] give [X, A, B] when isInit is true and [A,
            // B] when it is false.
            if (isInit) {
                List<Inspiration> mergeList = new ArrayList<>();
                mergeList.add(myInspiration);
                mergeList.addAll(inspirationList);
                return mergeList;
            }
        }
        return inspirationList;
    }

    /**
     * desc: 每个卡片只能展示一次广告
     */
    private void loadAdOnce() {
        if (adShown) return;
        adShown = true;
        // 每个卡片展示一次广告
        inspirationAdLayout.reportSaleEntryShow();
    }


    @Override
    public int getRootViewResource() {
        return R.layout.layout_inspiration_mnemonic;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        statusLayout.setBgColor(ContextCompat.getColor(getContext(), R.color.transparent));
        // The view model is scoped to the host activity, so its LiveData is shared with that
        // activity's other views; the context must be a BaseActivity.
        viewModel = ViewModelProviders.of((BaseActivity) getContext()).get(WordCardViewModel.class);
        recyclerView.setShowType(INSPIRATION_TYPE);
        recyclerView.setUserVisible(visibleToUser);
        recyclerView.setOperationInspirationCallBack(this);
        recyclerView.setup(this, getChildFragmentManager(), INSPIRATION_TYPE, viewModel.loadingLiveData.getValue());
        // Pull-down refresh is disabled, so onRefresh below is not expected to fire.
        refreshLayout.setEnableHeader(false);
        refreshLayout.setHeader(new RefreshHeader(getContext()));
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onLoadmore() {
                // The next page is requested; only a successful response moves currentPage, to
                // the page the server returns.
                loadInspirations(currentPage + 1, pageSize, false, false
                );
            }

            @Override
            public void onRefresh() {

            }
        });
        statusLayout.setBackViewVisibility(View.GONE);
        statusLayout.setOnRetryListener(new StatusLayout.OnRetryListener() {
            @Override
            public void onRetry() {
                // Retry reloads page 1 only when there is a connection; otherwise it shows a
                // toast.
                if (NetworkUtils2.isConnected()) {
                    loadInspirations(1, pageSize, false, false
                    );
                } else {
                    ToastHelper.showResource(R.string.network_error);
                    return;
                }
            }
        });
        viewModel.tipLiveData.observe(this, new Observer<WordCardData>() {
            @Override
            public void onChanged(WordCardData wordCardData) {
                // currentWord is set before the observer below is attached. LiveData can deliver
                // its current value at once, and that value calls loadInspirations, which reads
                // currentWord.
                onWordChanged(wordCardData);
                if (!observerBound) {
                    observerBound = true;
                    viewModel.wordCardLiveData.observe(InspirationMnemonicFragment2.this, listPair -> {
                        // A pair for a word other than the current one is ignored, and so is its
                        // load.
                        if (listPair.first != null && currentWord != null && !TextUtils.equals(listPair.first.getWord(), currentWord.getWord()))
                            return;
                        mnemonicItems.clear();
                        if (!CollectionUtils.isEmpty(listPair.second)) {
                            for (MnemonicItem mnemonicItem : listPair.second) {
                                // Only type-13 items with a mnemonic bean and type-10 items with
                                // mnemonic info are kept, and type-13 items go in front.
                                if (mnemonicItem.getType() == 13) {
                                    if (mnemonicItem.getMnemonicBean() != null) {
                                        mnemonicItems.add(0, mnemonicItem);
                                    }
                                } else if (mnemonicItem.getType() == 10) {
                                    if (mnemonicItem.getMnemonicInfo() != null) {
                                        mnemonicItems.add(mnemonicItem);
                                    }
                                }
                            }
                        }
                        loadInspirations(1, pageSize, true, false);
                    });
                }
            }
        });

    }

    protected void onWordChanged(WordCardData data) {
        if (data == null) return;
        adShown = false;
        BaseWord word = data.getBaseWord();
        currentWord = GsonUtils.convert(PlanWord.class, word);
        // The list is hidden but keeps its space until a successful load calls showContentView.
        refreshLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onInspirationClick(Inspiration inspiration, int position) {
        if (inspiration == null) return;
        Map<String, Object> params = new HashMap<>();
        // Only template types 2 and 4 get a position; others send the event with empty params.
        if (inspiration.getTemplateType() == 2) {
            params.put("position", "picture");

        } else if (inspiration.getTemplateType() == 4) {
            params.put("position", "video");
        }
        TrackingHelper.uploadEventWithParams("card_UGCOrdering_click", params);
    }

    /**
     * desc: 加载失败
     */
    public void handleLoadError(boolean isInit) {
        // Only isInit loads report failure to the tab. The tab is marked not loaded while
        // currentPage is 1 and marked loaded for any other value.
        if (!isInit) return;
        if (currentPage == 1) {
            updateTabLoadState(false);
        } else {
            updateTabLoadState(true);
        }
    }

    @Override
    public void onEdit(Inspiration inspiration, int position) {
        TrackingHelper.trackEvent("card_UGCOrdering_click", "position", "edit");
    }


    /**
     * desc: 打开编辑页
     */
    public void openNoteEditor() {
        // Opens the add-inspiration screen for the current word and its tag with the source
        // "learn"; currentWord must already be set.
        ActivityModel.openAddInspiration(getContext(), currentWord.getWord(), currentWord.getTagId(), "learn");
    }

    @Override
    public void onDelete(Inspiration inspiration, int position) {
        TrackingHelper.trackEvent("card_UGCOrdering_click", "position", "delete");

    }

    @Override
    public void onLike(WordLikeBean info, int position) {
        Map<String, Object> params = new HashMap<>();
        // 1 is tracked as a like and -1 as a cancelled like; other values send no position.
        if (info.getThumbsUp() == 1) {
            params.put("position", "like");
        } else if (info.getThumbsUp() == -1) {
            params.put("position", "cancellike");
        }
        TrackingHelper.uploadEventWithParams("card_UGCOrdering_click", params);

    }

    @Override
    public void onUserClick(String uid) {
        // Opens the user's info dialog and then tracks the avatar click as "photo".
        UserInfoDialog.show4(getContext(), uid);
        Map<String, Object> params = new HashMap<>();
        params.put("position", "photo");
        TrackingHelper.uploadEventWithParams("card_UGCOrdering_click", params);
    }

    @Override
    public void onLookUp(String tag, int position, int currentTab) {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppraiseEvent(AppraiseEvent event) {
        // A bus event that updates a thumbs-up count and state in the list, delivered on the main
        // thread.
        if (event != null && recyclerView != null)
            recyclerView.updateThumbUpState(event.getId(), event.getTotal(), event.getState());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDelete(InspirationDeleteEvent event) {
        if (event == null) return;
        // Page 1 is reloaded with refreshCache true, so the new first page is also posted as an
        // InspirationChangeEvent.
        loadInspirations(1, pageSize, false, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
        }
        // Views may already be unbound here, hence the null checks; the card_exit event sends an
        // empty word if no word was ever set.
        if (recyclerView != null) {
            recyclerView.onDestroy();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("word", currentWord != null ? currentWord.getWord() : "");
        params.put("eventFlowID", TrackingHelper.getSessionId(3, false));
        TrackingHelper.uploadEventWithParams("card_exit", params);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (recyclerView != null) {
            recyclerView.onPause();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (recyclerView != null) {
            recyclerView.onResume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @OnClick(R.id.tv_add)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                TrackingHelper.trackEvent("note_add_click");
                openNoteEditor();
                break;

            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdate(InspirationSavedEvent event) {
        loadInspirations(1, pageSize, false, true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The hint can come before initView binds the views, hence the null check and the
        // visibleToUser field. The ad entry is reported only once a word is known.
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;
        if (recyclerView != null) {
            recyclerView.setUserVisible(isVisibleToUser);
        }
        if (isVisibleToUser) {
            if (currentWord != null) {
                loadAdOnce();
            }
        }
    }

    @Override
    public void onPositionChanged(int position) {

    }

}
