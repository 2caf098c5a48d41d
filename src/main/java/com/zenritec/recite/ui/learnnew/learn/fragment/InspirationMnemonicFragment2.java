/*
 * Shows a word card's inspiration tab. When the activity-scoped view model publishes a word, the
 * fragment records it. On each mnemonic-list update it keeps the user's own and the listed
 * mnemonics, then fetches the first page of inspirations from the recite API. Results are merged
 * with the user's own inspiration, cached per word in the view model, and shown either as rows
 * (mnemonics, a count row, inspirations, an end marker) or as an empty, blocked or error state;
 * the footer's load-more appends further pages. Starting a load cancels the previous one, and bus
 * events for saved, deleted or appraised inspirations reload or patch the list, while tab content
 * state is reported back through the view model's word status.
 */
package com.zenritec.recite.ui.learnnew.learn.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import app.api.ApiHolder;
import app.analytics.TrackingHelper;
import app.base2.ApiResponse;
import app.event.AppraiseEvent;
import app.event.InspirationChangeEvent;
import app.event.InspirationDeleteEvent;
import app.event.InspirationSavedEvent;
import app.model.Inspirable;
import app.model.MnemonicWordItem;
import app.model.DefaultItem;
import app.model.WordCount;
import app.model.PlaceholderItem;
import app.model2.DicWordInfo;
import app.model2.MeaningCardTabEvent;
import app.model2.WordDetailTab;
import app.navigation.ActivityLauncher;
import app.question.PlanWord;
import app.recite.model.InspirationListResponse;
import app.recite.model.Inspiration;
import app.recite.model.WordLikeBean;
import app.recite.model.WordPracticeRequest;
import app.refresh.RefreshHeader;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.ui.learn.bean.MnemonicItem;
import com.zenritec.recite.ui.learn.evaluate.EventLogger;
import com.zenritec.recite.ui.learn.widge.MeaningCardEquityAdLayout;
import com.zenritec.recite.ui.learn.wordmnemonic.adapter.MyInspirationAdapter;
import com.zenritec.recite.ui.learn.wordmnemonic.widget.InspirationRecyclerView;
import com.zenritec.recite.ui.learnnew.learn.viewmodel.WordCardViewModel;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.widget.FixedSpringView;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.dialog.UserInfoDialog;
import com.liaoinstan.springview.widget.SpringView;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.NetworkUtils2;
import com.torlalin.enviornment.utils.CollectionUtils;

import io.reactivex.disposables.Disposable;
import com.torlalin.enviornment.rxbus.RxBus;
import com.zenritec.recite.base.rx.RxSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InspirationMnemonicFragment2 extends BaseFragment
        implements MyInspirationAdapter.InspirationOperationListener {

    /**
     * Static, so its value is shared by every instance; passed as the first argument to
     * WordPracticeRequest.newInstance on every list request.
     */
    public static int sourceType = 4;
    @BindView(R.id.recycler_view)
    public InspirationRecyclerView recyclerView;
    @BindView(R.id.spring_view)
    public FixedSpringView refreshLayout;
    @BindView(R.id.status_layout)
    public StatusLayout statusLayout;
    @BindView(R.id.status_scroll_view)
    public NestedScrollView statusScrollView;

    @BindView(R.id.inspiration_ad_layout)
    public MeaningCardEquityAdLayout inspirationAdLayout;

    /* view models*/
    public WordCardViewModel wordCardViewModel;
    /**
     * Subscription of the latest list request; disposed before a new request starts and in
     * onDestroy, so an earlier response cannot overwrite a newer one.
     */
    public Disposable loadDisposable;

    public static final int FIRST_PAGE = 1;
    /**
     * Sent with every load; a page holding fewer items than this is treated as the last one and
     * turns the load-more footer off.
     */
    public final int pageSize = 20;

    /**
     * Set by computeTotal, so it counts the user's own inspiration unless its audit status is 1.
     */
    public int totalCount;    //当前词加载到的灵感总条数
    /**
     * Taken from the server's currentPage on success; when a later page fails it is set to the
     * page before the one requested.
     */
    public int currentPage;
    /**
     * Ensures the mnemonic-list observer is registered only once, on the first word-info change.
     */
    public boolean secondObserverAttached;
    public PlanWord currentWord; //当前词
    /**
     * Mirrors setUserVisibleHint and is forwarded to the recycler view at init and on each change.
     */
    public boolean userVisible;
    /**
     * Cleared per word in updateWordInfo, so loadAd reports the ad entry once per word.
     */
    public boolean adLoaded;
    /**
     * Rebuilt on each mnemonic-list update, with type 13 items first and type 10 after; read when
     * page one is rendered.
     */
    public List<MnemonicItem> mnemonicItems = new ArrayList<>();


    @Override
    public int getRootViewResource() {
        return R.layout.layout_inspiration_mnemonic;
    }

    @Override
    public void onPositionChanged(int currentSortType) {

    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        statusLayout.setBgColor(ContextCompat.getColor(getContext(), R.color.transparent));

        // Scoped to the hosting activity, so word info, mnemonics, the inspiration cache and tab
        // status are shared with that activity's other fragments; the host must be a BaseActivity
        // for the cast.
        wordCardViewModel = ViewModelProviders.of((BaseActivity) getContext()).get(WordCardViewModel.class);

        recyclerView.setShowType(1);
        recyclerView.setUserVisible(userVisible);
        recyclerView.setOperationInspirationCallBack(this);
        // The loading value is read once here; later changes to loadingLiveData are not passed on
        // by this call.
        recyclerView.setup(
                this,
                getChildFragmentManager(),
                1,
                wordCardViewModel.loadingLiveData.getValue());

        // Pull-to-refresh is off and onRefresh is empty; only the footer is used, to load more.
        refreshLayout.setEnableHeader(false);
        refreshLayout.setFooter(new RefreshHeader(getContext()));
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadmore() {
                // Requests the page after the last confirmed one, with no tab report and no change
                // event.
                loadInspirations(currentPage + 1, pageSize, false, false);
            }
        });

        statusLayout.setBackViewVisibility(View.GONE);
        statusLayout.setOnRetryListener(new StatusLayout.OnRetryListener() {
            @Override
            public void onRetry() {
                // When offline, retry only shows a toast; otherwise it reloads page one.
                if (!NetworkUtils2.isConnected()) {
                    ToastHelper.showResource(R.string.network_error);
                    return;
                }
                loadInspirations(FIRST_PAGE, pageSize, false, false);
            }
        });

        // Each new word resets state through updateWordInfo; the list itself loads only once
        // mnemonics arrive.
        wordCardViewModel.wordInfoLiveData.observe(this, new Observer<DicWordInfo>() {
            @Override
            public void onChanged(DicWordInfo wordInfoBean) {
                updateWordInfo(wordInfoBean);
                if (!secondObserverAttached) {
                    secondObserverAttached = true;
                    // This observer starts the first-page load, so inspirations are fetched after
                    // the word's mnemonics are known; if a value is already set, LiveData delivers
                    // it on registration.
                    wordCardViewModel.mnemonicListLiveData.observe(
                            InspirationMnemonicFragment2.this,
                            pair -> {
                                // 助记数据属于其他单词时忽略
                                if (pair.first != null && currentWord != null && !TextUtils.equals(pair.first.getWord(), currentWord.getWord())) {
                                    return;
                                }

                                // Each type 13 item with a mnemonic bean is inserted at index 0;
                                // each type 10 item with mnemonic info is appended; anything else
                                // is dropped. Example: [10a, 13x, 10b] becomes [13x, 10a, 10b].
                                mnemonicItems.clear();
                                if (!CollectionUtils.isEmpty(pair.second)) {
                                    for (MnemonicItem mnemonicItem : pair.second) {
                                        if (mnemonicItem.getType() == 13 && mnemonicItem.getMnemonicBean() != null) {//我的助记
                                            mnemonicItems.add(0, mnemonicItem);
                                        } else if (mnemonicItem.getType() == 10 && mnemonicItem.getMnemonicInfo() != null) {
                                            mnemonicItems.add(mnemonicItem);
                                        }
                                    }
                                }
                                // reportTabState is true, so this load updates the inspiration
                                // tab's content flag.
                                loadInspirations(FIRST_PAGE, pageSize, true, false);
                            }
                    );
                }
            }
        });
    }

    /**
     * Null is ignored. INVISIBLE hides the list but keeps its layout until showContentView runs
     * after a successful load.
     */
    public void updateWordInfo(DicWordInfo wordInfoBean) {
        if (wordInfoBean == null) {
            return;
        }
        adLoaded = false;
        currentWord = wordInfoBean.getBaseWord();
        refreshLayout.setVisibility(View.INVISIBLE);
    }

    public static InspirationMnemonicFragment2 newInstance() {
        return new InspirationMnemonicFragment2();
    }

    // 页码加一并返回
    public static int nextPage(InspirationMnemonicFragment2 classify) {
        return ++classify.currentPage;
    }

    /**
     * Needs currentWord to be set, since its word is read at once. Any earlier load is cancelled,
     * and results arrive on the main thread. reportTabState controls tab-state updates, and
     * reportModel controls whether a page-one result posts a change event.
     */
    public final void loadInspirations(final int refreshPage, int pageSize, boolean reportTabState, boolean reportModel) {
        final Map<String, Object> params = WordPracticeRequest.newInstance(sourceType, currentWord.getWord(), refreshPage, pageSize);

        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
        InspirationMnemonicFragment2 mine = this;
        loadDisposable = ApiHolder.getReciteApi()
                .loadInspirationList(params)
                .compose(RxSchedulers.ioToMain())
                .subscribe(resp -> {
                    mine.handleLoadSuccess(reportModel, reportTabState, pageSize, resp);
                }, throwable -> {
                    // Rolls back so the next load-more asks for the same page again. Example:
                    // requesting page 3 fails, currentPage becomes 2, and the next load-more
                    // requests page 3.
                    if (refreshPage > 1) {
                        mine.currentPage = refreshPage - 1;
                    }
                    mine.handleLoadError(reportTabState, throwable);
                });
    }

    /**
     * The footer animation is stopped for every outcome. A non-zero code shows the error state and
     * null data shows the empty state. Otherwise the server's current page decides the path: page
     * one replaces the whole list, while later pages are appended.
     */
    private void handleLoadSuccess(boolean reportModel, boolean reportTabState, int pageSize, ApiResponse<InspirationListResponse> resp) throws Exception {
        refreshLayout.onFinishFreshAndLoad();
        if (resp.getCode() != 0) {
            // 返回值不为0，展示失败页面
            showErrorView();
            updateLoadState(reportTabState);
            return;
        }

        InspirationListResponse data = resp.getData();
        if (data == null) {
            showEmptyView();
            updateLoadState(reportTabState);
            return;
        }

        showContentView();
        totalCount = computeTotal(data.getTotalLength(), data.getMyInspiration());
        currentPage = data.getCurrentPage();
        if (currentPage == FIRST_PAGE) {
            // On page one the user's own inspiration goes to the front; the merged list is cached
            // under the word even when it is empty.
            List<Inspiration> dataList = mergeMyInspiration(data.getMyInspiration(), data.getInspirationList(), true);
            //更新缓存
            if (reportModel) {
                // Only loads started by save or delete events post this.
                RxBus.getDefault().post(new InspirationChangeEvent(currentWord, dataList));
            }
            wordCardViewModel.inspirationCache.put(currentWord.getWord(), dataList);
            //首页数据显示
            if (CollectionUtils.isEmpty(dataList) && CollectionUtils.isEmpty(mnemonicItems)) {
                //没有任何数据时
                if (data.getBlocked() > 0) {
                    // With no inspirations, no mnemonics and a blocked flag, shows a zero count
                    // row plus a placeholder and stops load-more; without the blocked flag, the
                    // empty view is shown instead.
                    List<Inspirable> list = new ArrayList<>();
                    list.add(new WordCount(0, currentWord.getWord(), currentWord.getTagId()));
                    list.add(new PlaceholderItem());
                    recyclerView.setListData(list);
                    refreshLayout.setEnableFooter(false);
                } else {
                    showEmptyView();
                }
                if (reportTabState) {
                    updateTabState(false);
                }
            } else {
                // Row order is type 13 mnemonics, type 10 mnemonics, the count row, then either
                // the inspirations or a placeholder.
                List<Inspirable> list = new ArrayList<>();
                //放入助记
                for (int i = 0; i < mnemonicItems.size(); i++) {
                    MnemonicItem item = mnemonicItems.get(i);
                    if (item.getType() == 13) {
                        // Inserting each type 13 item at 0 reverses their order. Example:
                        // mnemonicItems [13x, 13y, 10a] gives [13x], then [13y, 13x], then [13y,
                        // 13x, 10a].
                        list.add(0, new MnemonicWordItem(item, item.getType(), currentWord));
                    } else {
                        list.add(new MnemonicWordItem(item, item.getType(), currentWord));
                    }
                }
                // The count is the size of the merged first page, not totalCount.
                list.add(new WordCount(dataList.size(), currentWord.getWord(), currentWord.getTagId()));      //特点灵感入口
                // When the server reports the word as blocked, the inspirations are replaced by a
                // placeholder.
                if (data.getBlocked() > 0) {
                    list.add(new PlaceholderItem());
                    refreshLayout.setEnableFooter(false);
                } else {
                    list.addAll(dataList);
                    // The merged list includes the user's own inspiration, so 19 server items plus
                    // it make 20 and keep the footer on. A short page adds the end row only if it
                    // shows at least one inspiration.
                    if (dataList.size() < pageSize) {
                        if (dataList.size() > 0) {
                            list.add(new DefaultItem());
                        }
                        refreshLayout.setEnableFooter(false);
                    } else {
                        refreshLayout.setEnableFooter(true);
                    }
                }
                recyclerView.setListData(list);
                if (reportTabState) {
                    updateTabState(true);
                }
            }
        } else {
            // For a blocked later page, keeps the existing rows up to and including the count row,
            // drops the inspirations below it and adds a placeholder.
            if (data.getBlocked() > 0) {
                List<Inspirable> list = new ArrayList<>();
                for (Inspirable inspirable : recyclerView.getMyInspirationAdapter().getItems()) {
                    list.add(inspirable);
                    if (inspirable instanceof WordCount) {
                        break;
                    }
                }
                list.add(new PlaceholderItem());
                refreshLayout.setEnableFooter(false);
                recyclerView.setListData(list);
                return;
            }
            // The last argument is false here, so my inspiration is only removed from appended
            // pages and not added again.
            List<Inspiration> dataList = mergeMyInspiration(data.getMyInspiration(), data.getInspirationList(), false);
            List<Inspirable> list = new ArrayList<>();
            list.addAll(dataList);
            // On appended pages, a short page always adds the end row, even when it is empty.
            if (dataList.size() < pageSize) {
                list.add(new DefaultItem());
                refreshLayout.setEnableFooter(false);
            } else {
                refreshLayout.setEnableFooter(true);
            }
            recyclerView.appendListData(list);
        }
    }

    /**
     * The throwable is not inspected; errors are handled the same way as a non-zero response code.
     */
    private void handleLoadError(boolean reportTabState, Throwable throwable) throws Exception {
        refreshLayout.onFinishFreshAndLoad();
        showErrorView();
        updateLoadState(reportTabState);
    }

    /**
     * After a failure or an empty result, reports no content when currentPage (as it now stands)
     * is page one, and content otherwise, since earlier pages are still shown.
     */
    public void updateLoadState(boolean reportTabState) {
        if (!reportTabState) {
            return;
        }
        if (currentPage == FIRST_PAGE) {
            updateTabState(false);
        } else {
            updateTabState(true);
        }
    }

    public final void showContentView() {
        refreshLayout.setVisibility(View.VISIBLE);
        statusScrollView.setVisibility(View.GONE);
        statusLayout.setVisibility(View.GONE);
    }

    /**
     * Example: totalLength 12 with the user's own inspiration at audit status 0 gives 13; at
     * status 1, or with no own inspiration, it gives 12.
     */
    public final int computeTotal(int totalLength, Inspiration myInspiration) {
        if (myInspiration != null && myInspiration.getAuditStatus() != 1) {
            return totalLength + 1;
        } else {
            return totalLength;
        }
    }

    /**
     * Empty means a single zero count row in the list, not the status layout; this needs
     * currentWord to be set.
     */
    public final void showEmptyView() {
        List<Inspirable> list = new ArrayList<>();
        list.add(new WordCount(0, currentWord.getWord(), currentWord.getTagId()));
        recyclerView.setListData(list);
        refreshLayout.setEnableFooter(false);
    }

    public final void showErrorView() {
        //刷新失败时，如果有老数据则不显示错误页面
        if (!CollectionUtils.isEmpty(recyclerView.getListData())) {
            return;
        }
        refreshLayout.setVisibility(View.GONE);
        statusScrollView.setVisibility(View.VISIBLE);
        statusLayout.setRetryViewVisibility(View.VISIBLE);
        statusLayout.setNetErrorImgRes(R.drawable.icon_net_error);
        statusLayout.showError();
    }

    /**
     * Only runs when a status exists for the same word. The status map is changed in place and the
     * status is set again so observers are notified.
     */
    public final void updateTabState(boolean showContent) {
        MeaningCardTabEvent wordStatus = wordCardViewModel.wordStatusLiveData.getValue();
        if (wordStatus == null) {
            return;
        }
        //判断单词是否一致
        String word = currentWord.getWord();
        if (!word.equals(wordStatus.getWord())) {
            return;
        }
        Map<Integer, Boolean> map = wordStatus.getMap();
        map.put(WordDetailTab.Inspiration.getTabType(), showContent);
        wordStatus.setMap(map);
        wordCardViewModel.wordStatusLiveData.setValue(wordStatus);
    }

    /**
     * 合并我发布的灵感与列表灵感
     *
     * @param myInspiration        我发布的灵感
     * @param inspirationList      列表灵感
     * @param isFirstPageInspirity 是否是首页灵感
     * @return 合并后的列表灵感
     */
    public final List<Inspiration> mergeMyInspiration(Inspiration myInspiration, List<Inspiration> inspirationList, boolean isFirstPageInspirity) {
        // A null list becomes an empty one. Removal depends on Inspiration.equals, changes the
        // caller's list and drops only the first equal entry, so the user's own inspiration
        // appears once, at the top of page one.
        if (inspirationList == null) {
            inspirationList = new ArrayList<>();
        }
        if (myInspiration == null) {
            return inspirationList;
        }
        if (inspirationList.contains(myInspiration)) {
            inspirationList.remove(myInspiration);
        }
        if (isFirstPageInspirity) {
            //首页数据添加自己的灵感在首页
            List<Inspiration> result = new ArrayList<>();
            result.add(myInspiration);
            result.addAll(inspirationList);
            return result;
        }
        return inspirationList;
    }

    /**
     * Reloads page one with reportModel true, so the cache and the change event are refreshed; the
     * tab state is not reported.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdate(InspirationSavedEvent inspirationSaved) {
        loadInspirations(FIRST_PAGE, pageSize, false, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDelete(InspirationDeleteEvent inspirationDelete) {
        if (inspirationDelete == null) {
            return;
        }
        loadInspirations(FIRST_PAGE, pageSize, false, true);
    }

    /**
     * Reports the sale entry once per word, until updateWordInfo clears the flag.
     */
    public final void loadAd() {
        if (adLoaded) {
            return;
        }
        adLoaded = true;
        inspirationAdLayout.reportSaleEntryShow();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppraiseEvent(AppraiseEvent event) {
        if(event == null){
            return;
        }
        // Events can arrive after the views are unbound.
        if(recyclerView != null){
            recyclerView.updateThumbUpState(event.getId(), event.getTotal(), event.getState());
        }
    }

    /**
     * Needs currentWord to be set; the "learn" argument is passed through to the add-inspiration
     * screen.
     */
    public void openAddNote() {
        ActivityLauncher.openAddInspiration(getContext(), currentWord.getWord(), currentWord.getTagId(), "learn");
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Cancels any pending load, releases the recycler view and uploads card_exit, with an empty
     * word if none was loaded.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != loadDisposable && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
        if (recyclerView != null) {
            recyclerView.onDestroy();
        }
        Map<String, Object> eventMap = new HashMap<>();
        eventMap.put("word", currentWord != null ? currentWord.getWord() : "");
        eventMap.put("eventFlowID", TrackingHelper.getSessionId(3, false));
        TrackingHelper.uploadEventWithParams("card_exit", eventMap);
    }

    @OnClick({R.id.tv_add})
            public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_add) {
            TrackingHelper.uploadEvent3("note_add_click");
            openAddNote();
        }
    }

    /**
     * Template type 2 is logged as picture and 4 as video; other types upload the event with an
     * empty map.
     */
    @Override
    public void onInspirationClick(Inspiration inspiration, int adapterPosition) {
        if (inspiration == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        if (inspiration.getTemplateType() == 2) {
            map.put("position", "picture");

        } else if (inspiration.getTemplateType() == 4) {
            map.put("position", "video");
        }
        TrackingHelper.uploadEventWithParams("card_UGCOrdering_click", map);
    }

    @Override
    public void onLookUp(String word, int repeatTimes, int repeatedTimes) {

    }

    @Override
    public void onUserClick(String uid) {
        UserInfoDialog.show4(getContext(), uid);
        Map<String, Object> map = new HashMap<>();
        map.put("position", "photo");
        TrackingHelper.uploadEventWithParams("card_UGCOrdering_click", map);
    }

    @Override
    public void onEdit(Inspiration inspiration, int adapterPosition) {
        EventLogger.trackWithParam("position", "edit", "card_UGCOrdering_click");
    }

    @Override
    public void onDelete(Inspiration inspiration, int adapterPosition) {
        EventLogger.trackWithParam("position", "delete", "card_UGCOrdering_click");
    }

    /**
     * A thumbs-up value of 1 is logged as like and -1 as cancellike; other values send an empty
     * map.
     */
    @Override
    public void onLike(WordLikeBean thumbUpInspirationReq, int adapterPosition) {
        Map<String, Object> map = new HashMap<>();
        if (thumbUpInspirationReq.getThumbsUp() == 1) {
            map.put("position", "like");
        } else if (thumbUpInspirationReq.getThumbsUp() == -1) {
            map.put("position", "cancellike");
        }
        TrackingHelper.uploadEventWithParams("card_UGCOrdering_click", map);
    }

    /**
     * May be called before the views are bound, hence the null check; the ad entry is reported
     * only when the tab is visible and a word is known.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        if (recyclerView != null) {
            recyclerView.setUserVisible(userVisible);
        }
        if(isVisibleToUser && currentWord != null){
            loadAd();
        }
    }

    /**
     * Forwards resume and pause to the recycler view.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (recyclerView != null) {
            recyclerView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (recyclerView != null) {
            recyclerView.onPause();
        }
    }
}
