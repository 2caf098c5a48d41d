/*
 * Shows one channel of practice sources for the gym screen and lets the user switch the current
 * source. The channel label comes in through the fragment arguments. initData then picks one of
 * three loaders: recommended series, practice history, or word notebooks. Each loader builds its
 * list off the main thread, shows a loading dialog, and fills the shared adapter or switches the
 * status layout to empty or error. Tapping an item loads that source's scope, re-counts words when
 * a filter applies, and either records and broadcasts the new source and closes the host activity,
 * or shows a toast when nothing is left to practise. Tracking events are sent when a channel is
 * shown and on each click.
 */
package com.zenritec.recite.ui.learn.detail.review;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.cache.CollectCacheDataManager;
import com.zenritec.recite.cache.ResourceScopeManager;
import com.zenritec.recite.cache.bean.GymScopeBean;
import com.zenritec.recite.db.learn.AnkiDataDaoProxy;
import com.zenritec.recite.db.learn.ReviewWordDaoProxy;
import com.zenritec.recite.db.learn.collect.Collect;
import com.zenritec.recite.db.learn.LearnDataManager;
import com.zenritec.recite.db.learn.LifeWordDaoProxy;
import com.zenritec.recite.db.learn.word.Word;
import com.zenritec.recite.db.learn.word.BaseWord;
import com.zenritec.recite.db.resource.RecordWord;
import com.zenritec.recite.db.resource.DefaultResourceHelper;
import com.zenritec.recite.event.GymBookEvent;
import com.zenritec.recite.event.ResourceRefreshEvent;
import com.zenritec.recite.event.GymSourceChangedEvent;
import app.analytics.TrackingHelper;
import com.zenritec.recite.ui.learn.bean.BookDetailBean;
import com.zenritec.recite.ui.learn.detail.review.adapter.GymBookListItemAdapter;
import com.zenritec.recite.ui.learn.detail.review.dialog.GymSelectBookDialog;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.widget.StatusLayout;
import com.torlalin.enviornment.common.DefaultSubscriber;
import com.torlalin.enviornment.rxbus.RxBus;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import app.lifecycle.AutoDisposeUtils;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GymBookChooseListFragment extends BaseFragment {

    /**
     * Overlay for the empty and error states; tapping retry reloads the current channel.
     */
    @BindView(R.id.statelayout)
    StatusLayout mStatusLayout;

    GymBookListItemAdapter mListAdapter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private List<BookDetailBean> mItems;

    /**
     * Source currently in use, read in initView. It prevents re-selecting the same source and
     * filters the more-books dialog.
     */
    GymScopeBean mCurrentBean;

    // 推荐 练习历史 单词本 传参
    private String mChannel;

    /**
     * Maps the channel label to the tracking "type" value; an unknown label gives an empty map.
     */
    private Map<String,Object> getTypeParams(){
        Map<String,Object> map = new HashMap<>();
        if ("推荐".equals(mChannel)){
            map.put("type","recommend");
        }else if ("练习历史".equals(mChannel)){
            map.put("type","history");
        }else if ("单词本".equals(mChannel)){
            map.put("type","notebook");
        }
        return map;
    }
    /**
     * Same mapping as getTypeParams, but keyed "position" for click events.
     */
    private Map<String,Object> getPositionParams(){
        Map<String,Object> map = new HashMap<>();
        if ("推荐".equals(mChannel)){
            map.put("position","recommend");
        }else if ("练习历史".equals(mChannel)){
            map.put("position","history");
        }else if ("单词本".equals(mChannel)){
            map.put("position","notebook");
        }
        return map;
    }
    /**
     * 加载历史练习单词本数据
     */
    private void loadHistoryBooks() {
        showLoadingDialog();
        Single.fromCallable(() -> {
            List<GymScopeBean> historyBooks = ResourceScopeManager.getGymScopeHistory();
            // A null history is replaced by an empty list so the subscriber always receives a list
            // and shows the empty state.
            if (historyBooks == null) {
                historyBooks = new ArrayList<>();
            }
            return historyBooks;
        }).compose(RxSchedulers.ioToMain())
                .doFinally(() -> {
                    hiddenLoadingDialog();
                })
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(gymScopeBeans -> {
                    if (!CollectionUtils.isEmpty(gymScopeBeans)) {
                        List<Object> gymScopeBeanList = new ArrayList<>();
                        gymScopeBeanList.addAll(gymScopeBeans);
                        if (!CollectionUtils.isEmpty(gymScopeBeanList)) {
                            mStatusLayout.hide();
                            // Only the history channel hides word counts in the rows.
                            mListAdapter.setHideCount(true);
                            mListAdapter.setData$com_github_CymChad_brvah(gymScopeBeanList);
                            mListAdapter.notifyDataSetChanged();
                            // Other listeners are told that resources were refreshed, but only
                            // when history rows were actually shown.
                            RxBus.getDefault().post(new ResourceRefreshEvent());
                        }else{
                            mStatusLayout.showEmpty();
                        }
                    }else{
                        mStatusLayout.showEmpty();
                    }
                }, throwable -> {
                    // Any failure in the history read shows the error state, and retry re-runs
                    // initData.
                    mStatusLayout.showError();
                });
    }

    /**
     * 推荐书籍
     */
    private void loadRecommendBooks() {
        showLoadingDialog();
        ReviewWordDaoProxy.selectAllWords().map(new Function<List<BaseWord>, List<BookDetailBean>>() {
            @Override
            public List<BookDetailBean> apply(@NonNull List<BaseWord> learnWordList) throws Exception {
                // Always builds exactly three rows in this order: the default series, the review
                // plan and the mastered-words collection.
                ArrayList<BookDetailBean> learningList = new ArrayList<>();
                int wordCount = 0;

                // 获取默认系列
                BookDetailBean tansuoBean = DefaultResourceHelper.createRecordBean(false);
                // The default series' word list is fetched with the argument 32, and its count is
                // the size of that list.
                List<RecordWord> list = DefaultResourceHelper.getRecordWords(32);
                tansuoBean.mTodayLearnWord.addAll(list);
                if (!CollectionUtils.isEmpty(list)) {
                    wordCount += list.size();
                }
                tansuoBean.wordCount = wordCount;
                learningList.add(tansuoBean);

                // 获取复习计划
                BookDetailBean review = LearnDataManager.createLearntBean(false);
                // 获取最新复习计划的待复习单词
                List<BaseWord> reviewWords = ReviewWordDaoProxy.getReviewListDesc2();
                // The counter is reset so the review count covers only the review words.
                wordCount = 0;
                if (reviewWords != null) {
                    review.mReviewWord.addAll(reviewWords);
                }
                if (!CollectionUtils.isEmpty(reviewWords)) {
                    wordCount += reviewWords.size();
                }
                review.wordCount = wordCount;
                learningList.add(review);

                // 获取大师积累的单词
                BookDetailBean collect = BookDetailBean.createFamiliarBean();
                List<Word> masterWords = LifeWordDaoProxy.getMasteredWord();
                List<BaseWord> learntMasterWords = AnkiDataDaoProxy.getLearntMasterWords();  // 已完成大师积累
                collect.mMasterWord.addAll(masterWords);
                collect.mLearntMasterWord.addAll(learntMasterWords);
                // The collection count is the number of distinct word strings across mastered and
                // learnt-master words. For example, {a, b} and {b, c} give 3.
                Set<String> masterWordSet = new HashSet<>();
                if (!CollectionUtils.isEmpty(masterWords)) {
                    for (Word word : masterWords) {
                        masterWordSet.add(word.getWord());
                    }
                }
                if (!CollectionUtils.isEmpty(learntMasterWords)) {
                    for (BaseWord word : learntMasterWords) {
                        if (!masterWordSet.contains(word.getWord())) {
                            masterWordSet.add(word.getWord());
                        }
                    }
                }
                collect.wordCount = masterWordSet.size();
                review.wordCount = wordCount;
                learningList.add(collect);

                return learningList;
            }
        })
                .compose(RxSchedulers.ioToMain())
                .doFinally(() -> {
                    hiddenLoadingDialog();
                })
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Consumer<List<BookDetailBean>>() {
                    @Override
                    public void accept(List<BookDetailBean> list) throws Exception {
                        if (!CollectionUtils.isEmpty(list)){
                            // The adapter takes a list of Object, because rows may be
                            // BookDetailBean or GymScopeBean.
                            List<Object> objectList = new ArrayList<>();
                            objectList.addAll(list);
                            mStatusLayout.hide();
                            mListAdapter.setData$com_github_CymChad_brvah(objectList);
                            mListAdapter.notifyDataSetChanged();
                        }else{
                            mStatusLayout.showEmpty();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mStatusLayout.showError();
                    }
                });

    }

    private void setupStatusLayout() {
        // Hidden until a loader reports empty or error.
        mStatusLayout.setVisibility(View.GONE);
        mStatusLayout.setOnRetryListener(new StatusLayout.OnRetryListener() {
            @Override
            public void onRetry() {
                // Retry re-reads the channel argument and reloads, going through switchChannel
                // again.
                initData();
            }
        });
    }

    private void loadNotebookBooks() {
        showLoadingDialog();
        Single.fromCallable(() -> {
            // blockingLast waits for the cache observable to complete and takes its final
            // emission, running inside fromCallable off the main thread.
            List<Collect> books = (List) CollectCacheDataManager.getInstance().getBookList().blockingLast();
            List<BookDetailBean> result = new ArrayList<>();
            if (books != null) {
                for (Collect info : books) {
                    // Each notebook becomes a BookDetailBean, so clicks on these rows go through
                    // the BookDetailBean branch.
                    BookDetailBean bean = BookDetailBean.convertByBookDetailInfo(info);
                    result.add(bean);
                }
            }
            return result;
        }).compose(RxSchedulers.ioToMain())
                .doFinally(() -> {
                    hiddenLoadingDialog();
                })
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(books -> {
                    if (!CollectionUtils.isEmpty(books)) {
                        List<Object> objectList = new ArrayList<>();
                        objectList.addAll(books);
                        mStatusLayout.hide();
                        mListAdapter.setData$com_github_CymChad_brvah(objectList);
                        mListAdapter.notifyDataSetChanged();
                    }else{
                        mStatusLayout.showEmpty();
                    }
                }, throwable -> mStatusLayout.showError());
    }

    private void switchChannel(String channel) {
        // Collects the "type" value for the show event sent after the switch; click events use the
        // position map instead.
        Map<String,Object> map = new HashMap<>();
        Map<String,Object> positionParamsMap = getPositionParams();
        switch (channel) {
            case "单词本":
                loadNotebookBooks();
                map.put("type","notebook");
                TrackingHelper.uploadEventWithParams("change_resource_click",positionParamsMap);
                break;

            case "推荐":
                // Only the recommend channel gets a "more books" footer that opens the series
                // picker.
                View footView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_footer_more_book, null);
                footView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 弹出系列选择对话框
                        GymSelectBookDialog dialog = new GymSelectBookDialog();
                        dialog.setFilterBean(mCurrentBean);
                        dialog.show(getFragmentManager());
                        Map<String,Object> paramsMap = new HashMap<>();
                        paramsMap.put("position","more");
                        TrackingHelper.uploadEventWithParams("change_resource_click",paramsMap);
                        // The map was already sent by the show event at the end of switchChannel.
                        // At click time it is changed to "more" and sent again.
                        map.put("type","more");
                        TrackingHelper.uploadEventWithParams("change_resource_show",map);
                    }
                });
                // Existing footers are removed first, so a retry does not stack a second footer.
                mListAdapter.removeAllFooterView();
                mListAdapter.addFooterView(footView);
                loadRecommendBooks();
                map.put("type","recommend");
                TrackingHelper.uploadEventWithParams("change_resource_click",positionParamsMap);
                break;

            case "练习历史":
                loadHistoryBooks();
                map.put("type","history");
                TrackingHelper.uploadEventWithParams("change_resource_click",positionParamsMap);
                break;
        }
        // Sent for every call; an unknown channel sends it with an empty map.
        TrackingHelper.uploadEventWithParams("change_resource_show",map);
    }

    public static GymBookChooseListFragment newInstance(String channel) {
        Bundle bundle = new Bundle();
        // The channel is read back in initData under the same "channel" key.
        bundle.putSerializable("channel", channel);
        GymBookChooseListFragment fragment = new GymBookChooseListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * scopeBean is non-null only for history rows; it carries the saved filter that has to be
     * re-applied.
     */
    private void selectResource(BookDetailBean detailBean, GymScopeBean scopeBean) {
        // 加载系列
        ResourceScopeManager.loadScopeWithRefresh((BaseActivity) getActivity(), detailBean)
                .map(new Function<BookDetailBean, BookDetailBean>() {
                    @Override
                    public BookDetailBean apply(@NonNull BookDetailBean detailBean) throws Exception {
                        if (scopeBean == null) {
                            // 没有范围信息时不需要对词汇进行过滤
                            return detailBean;
                        }
                        // A filter type of 0 means no filter, so the count from the loaded scope
                        // is kept as is.
                        if (scopeBean.getFilterType() != 0) {
                            // 如果有过滤条件 需要再次进行过滤
                            List<BaseWord> words = (List) GymFilterManager.filterWords(scopeBean).blockingGet();
                            if (CollectionUtils.isEmpty(words)) {
                                detailBean.wordCount = 0;
                            } else {
                                detailBean.wordCount = words.size();
                            }
                        }
                        return detailBean;
                    }
                })
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe((disposable) -> {
                    // show loading
                    ((BaseActivity) getActivity()).showLoadingDialog();
                })
                .doFinally(() -> {
                    ((BaseActivity) getActivity()).hiddenLoadingDialog();
                })
                .as(AutoDisposeUtils.bindLifecycle(getActivity()))
                .subscribe(new DefaultSubscriber<BookDetailBean>() {
                    @Override
                    public void onNext(BookDetailBean detailBean) {
                        // A zero count means there is nothing to practise, so the selection is
                        // neither saved nor broadcast.
                        if (detailBean != null && detailBean.wordCount != 0) {
                            ((BaseActivity) getActivity()).hiddenLoadingDialog();
                            // 将当前资源选择的历史存起来
                            ResourceScopeManager.recordDetailScope(detailBean);
                            GymBookEvent eventBean = new GymBookEvent();
                            eventBean.bean = GymScopeBean.convert2GymBean(detailBean);
                            BaseActivity activity = (BaseActivity) getActivity();
                            // A GymSourceSelectActivity host is also given the source directly, in
                            // addition to the bus event.
                            if (activity instanceof GymSourceSelectActivity) {
                                ((GymSourceSelectActivity) activity).setGymSource(eventBean.bean);
                            }
                            RxBus.getDefault().post(eventBean);
                            // The host activity closes once the new source has been posted.
                            getActivity().finish();
                        } else {
                            // When a filter produced zero words, listeners receive the scope so
                            // they can react to the empty filter.
                            if (scopeBean != null && scopeBean.getFilterType() != 0) {
                                GymSourceChangedEvent gymSourceChangedEvent = new GymSourceChangedEvent();
                                gymSourceChangedEvent.setScopeBean(scopeBean);
                                RxBus.getDefault().post(gymSourceChangedEvent);
                                ToastHelper.showSafely("没有筛选到单词，请重新选择");
                            } else {
                                ToastHelper.showSafely("没有可训练的单词，快去学习吧");
                            }
                        }
                    }
                });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mListAdapter = new GymBookListItemAdapter();
        // Reads the saved gym scope; the false argument is passed through as given.
        GymScopeBean bean = ResourceScopeManager.readGymScope(false);
        mCurrentBean = bean;
        if (mCurrentBean != null) {
            // The adapter receives the current source in detail form so it can mark that row.
            mListAdapter.setCurrentBean(GymScopeBean.convert2DetailBean(mCurrentBean));
        }
        mListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                BookDetailBean detailBean = null;
                GymScopeBean gymScopeBean = null;
                // History rows are GymScopeBean and are converted to detail beans; other rows are
                // already BookDetailBean.
                if (adapter.getData().get(position) != null) {
                    if (adapter.getData().get(position) instanceof BookDetailBean) {
                        detailBean = (BookDetailBean) adapter.getData().get(position);
                    } else if (adapter.getData().get(position) instanceof GymScopeBean) {
                        gymScopeBean = (GymScopeBean) adapter.getData().get(position);
                        detailBean = GymScopeBean.convert2DetailBean(gymScopeBean);
                    }

                    // Matching is by source id against the bean's id, so the same source in
                    // another channel is also caught.
                    if (mCurrentBean != null && mCurrentBean.getSourceId() != null
                            && mCurrentBean.getSourceId().equals(detailBean.id)) {
                        // 如果是当前的值 不需要切换
                        ToastHelper.showSafely("已经在练，无需切换~");
                        return;
                    }

                    if (detailBean != null) {
                        selectResource(detailBean, gymScopeBean);
                    }
                }
            }
        });
        // Layout and adapter are attached before initData fills the list.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL,false));
        recyclerView.setAdapter(mListAdapter);

        setupStatusLayout();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A show event is sent on every resume, using the channel label held at that moment.
        TrackingHelper.uploadEventWithParams("change_resource_show", getTypeParams());
    }

    @Override
    public void initData() {
        // The channel is read from the arguments set by newInstance; retry calls this again too.
        mChannel = (String)getArguments().getSerializable("channel");
        switchChannel(mChannel);
    }

    @Override
    public int getRootViewResource() {
        return R.layout.gym_book_choose_list;
    }
}
