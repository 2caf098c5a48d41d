/*
 * Shows a word's selected examples: a phrase header above a list of local examples followed by
 * paged server examples. A word card from the activity-scoped WordCardViewModel resets paging and
 * starts observing word detail. Each matching detail rebuilds the local examples and phrases, then
 * loadExamples fetches exam-point info and one page of server examples together and merges them
 * into displayItems, keeping local items ahead of server items. Load-more, deletions, likes and
 * ExampleUpdateEvent either reload through loadExamples or patch server items in place.
 * updateListUi then redraws the list, the empty state, the header and the Example tab flag.
 */
package com.zenritec.recite.ui.video.learn.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.zenritec.recite.base.common.ActivityModel;
import com.zenritec.recite.db.learn.word.BaseWord;
import app.api.ApiHolder;
import app.recite.model.ExampleSentence2;
import app.recite.model.WordMeanGroup;
import app.recite.model.WordDetail;
import com.zenritec.recite.net.bean.zs.ZsLogPageEnum;
import app.analytics.TrackingHelper;
import com.zenritec.recite.ui.learn.bean.WordExamInfo;
import com.zenritec.recite.ui.learn.widge.MeaningCardEquityAdLayout;
import phrase.PhraseItem;
import com.zenritec.recite.ui.video.learn.adapter.SelectedExampleAdapter;
import app.model2.CommentItem;
import app.model2.WordExampleItem;
import app.model2.ExampleListResponse;
import com.zenritec.recite.ui.video.learn.bean.MeaningCardCache;
import com.zenritec.recite.ui.video.learn.bean.MeaningCardTabType;
import app.model2.ThumbResult;
import com.zenritec.recite.ui.video.learn.bean.WordCardData;
import app.model2.SourceTag;
import event.ExampleUpdateEvent;
import app.learn2.WordSearchHelper;
import com.zenritec.recite.ui.video.learn.viewmodel.WordCardViewModel;
import com.zenritec.recite.ui.video.learn.widget.PhraseHeaderView;
import com.zenritec.recite.ui.video.view.WordFromTagFooterView;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.text.WMTextListener;
import com.zenritec.recite.widget.FixedSpringView;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.dialog.common.SelectDialog;
import app.refresh.RefreshHeader;
import com.liaoinstan.springview.widget.SpringView;
import app.lifecycle.AutoDisposeUtils;
import com.torlalin.enviornment.rxbus.RxBus;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.utils.CollectionUtils;
import app.base2.ApiResponse;
import com.uber.autodispose.ObservableSubscribeProxy;


import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.Optional;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * desc 释义卡片中的精选例句页
 */
public class SelectedExampleFragment extends BaseFragment implements SelectedExampleAdapter.ExampleCallback {

    @BindView(R.id.example_recycler)
    RecyclerView recyclerView;

    @BindView(R.id.status_scroll_view)
    NestedScrollView statusScrollView;

    @BindView(R.id.status_layout)
    StatusLayout statusLayout;

    @BindView(R.id.refresh_layout)
    FixedSpringView refreshLayout;

    @BindView(R.id.example_ad_layout)
    MeaningCardEquityAdLayout exampleAdLayout;

    /**
     * 列表展示的数据：本地例句和服务端例句
     */
    private List<WordExampleItem> displayItems = new ArrayList<>();

    /**
     * 普通词组
     */
    private List<PhraseItem> wordPhrases = new ArrayList<>();
    /**
     * 考点词组，见{@link #loadExamples(boolean)}
     */
    private List<PhraseItem> examPhrases = new ArrayList<>();

    /**
     * 本地释义下的例句
     */
    private List<WordExampleItem> examples = new ArrayList<>();
    /**
     * 服务端返回的例句，见{@link #loadExamples(boolean)}
     */
    private List<CommentItem> serverExamples = new ArrayList<>();

    /**
     * Adapter positions count header views first, so a data index is an adapter position minus
     * getHeaderLayoutCount(); checkVisibleFriendExample and onLike both convert this way.
     */
    SelectedExampleAdapter adapter;

    /**
     * Server examples requested per page; a page shorter than this is taken as the last one and
     * turns load-more off.
     */
    public int pageSize = 10;

    /**
     * Set by onWordCardChanged and used to filter word details and build requests; loadExamples
     * and updateExampleTabState dereference it, so it must be set before they run.
     */
    private BaseWord currentWord;
    /**
     * Chooses the page code passed to text lookups and which phrase-click event is tracked.
     */
    private boolean inLearning;
    /**
     * Set once showAdIfWordChanged reports the ad entry; onWordCardChanged clears it for each new
     * card.
     */
    private boolean adLoaded;
    private BaseWord lastAdWord;

    private WordSearchHelper textSelectManager;
    private WMTextListener textListener;

    /**
     * Ensures wordDetailObserver is registered on wordResourceLiveData only once, however many
     * word cards arrive.
     */
    boolean observing = false;
    private WordCardViewModel viewModel;
    WordFromTagFooterView footerView;
    /**
     * Limits the friend_sentence_show event to once per word card; onWordCardChanged clears it.
     */
    private boolean friendSentenceShown;
    LinearLayoutManager layoutManager;
    /**
     * Count of server examples already loaded for the current word, sent as the request offset;
     * reset to 0 for a new card or an update event.
     */
    public int offset;
    private PhraseHeaderView phraseHeaderView;

    /**
     * Rebuilds local examples and phrases whenever the shared word detail changes, then starts the
     * server load; if no word is set yet, any detail is accepted.
     */
    Observer<WordDetail> wordDetailObserver = new Observer<WordDetail>() {
        @Override
        public void onChanged(final WordDetail wordDetail) {
            // 忽略非当前单词的数据
            if (currentWord != null && !TextUtils.equals(wordDetail.getWord(), currentWord.getWord())) {
                return;
            }
            // Every list is emptied first, so a repeated detail for the same word does not
            // duplicate items; offset is not touched here, so onWordCardChanged or
            // updateExampleSuccess sets where the server load starts.
            displayItems.clear();
            examples.clear();
            wordPhrases.clear();
            examPhrases.clear();
            serverExamples.clear();

            List<WordMeanGroup> meanExamples = wordDetail.getMeanExamples();
            // 处理例句（本地）
            if (!CollectionUtils.isEmpty(meanExamples)) {
                // Flattens the examples of every meaning group into one list in group order,
                // skipping empty groups and null sentences.
                for (int i = 0; i < meanExamples.size(); i++) {
                    List<ExampleSentence2> sentences = meanExamples.get(i).getExamples();
                    if (CollectionUtils.isEmpty(sentences)) {
                        continue;
                    }
                    int was = sentences.size();
                    for (int j = 0; j < was; j++) {
                        ExampleSentence2 exampleSentence = sentences.get(j);
                        if (exampleSentence != null) {
                            examples.add(WordExampleItem.translateExampleToSelect(exampleSentence));
                        }
                    }
                }
            }
            // 处理词组
            // 普通词组
            wordPhrases.addAll(wordDetail.getWordPhrases());
            // The header is rebuilt with the stored fold state before it is attached to the
            // adapter.
            phraseHeaderView.bindPhrases(currentWord, wordPhrases, ReciteSettings.getInstance().isPhraseFoldStatus());
            adapter.setHeaderView(phraseHeaderView);
            displayItems.addAll(examples);
            // Jumps back to the top only when the adapter already shows items from an earlier
            // word.
            if (!CollectionUtils.isEmpty(adapter.getData())) {
                layoutManager.scrollToPosition(0);
            }
            // Loads without scrolling; after onWordCardChanged the offset is 0, so this fetches
            // the first server page.
            loadExamples(false);
        }
    };

    private void applyWordCard(WordCardData wordCard) {
        currentWord = wordCard.getBaseWord();
        inLearning = wordCard.isInLearning();
    }

    /**
     * Tracks an exposure the first time any server example is on screen, called on every scroll.
     */
    private void checkVisibleFriendExample() {
        if (friendSentenceShown) {
            return;
        }
        int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        // -1 means the layout has no visible item yet, so there is nothing to check.
        if (firstItemPosition == -1 || lastVisibleItemPosition == -1) {
            return;
        }
        if (layoutManager.getItemCount() == 0) {
            return;
        }
        if (lastVisibleItemPosition >= layoutManager.getItemCount()) {
            return;
        }
        // Any exception during the scan is swallowed; the flag stays unset, so a later scroll
        // scans again.
        try {
            // Starts past the header views; with one header and visible positions 0 to 5,
            // positions 1 to 5 map to data indexes 0 to 4.
            for (int i = Math.max(firstItemPosition, adapter.getHeaderLayoutCount()); i <= lastVisibleItemPosition; i++) {
                WordExampleItem item = adapter.getItem(i - adapter.getHeaderLayoutCount());
                // 服务端例句可见时上报曝光
                if (item instanceof CommentItem) {
                    onFriendSentenceShown();
                    break;
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * 没有本地例句，且没有带英文内容的服务端例句时隐藏，否则显示
     */
    private void updatePhraseHeaderVisibility() {
        // Only the first server item's English text is checked, so the entry hides whenever there
        // are no local examples and that first item lacks English text.
        if (CollectionUtils.isEmpty(examples)
                && (CollectionUtils.isEmpty(serverExamples) || TextUtils.isEmpty(serverExamples.get(0).example_en))) {
            phraseHeaderView.setCreateExampleVisibility(View.GONE);
        } else {
            phraseHeaderView.setCreateExampleVisibility(View.VISIBLE);
        }
    }

    /**
     * Deletes one example on the server while a loading dialog is shown; the list is not edited
     * here but reloaded through the posted event.
     */
    private void deleteExample(int exampleId, final int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", exampleId);
        ApiHolder.getReciteApi().delWordExample(params)
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(disposable -> showLoadingDialog())
                .doFinally(() -> hiddenLoadingDialog())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new Consumer<ApiResponse>() {
                    @Override
                    public void accept(ApiResponse netResponseBean) throws Exception {
                        if (netResponseBean.isStatusOK()) {
                            // 删除成功
                            ToastHelper.showSafely(ResourceUtils.getString(R.string.del_success));
                            // Type 3 is not 4, so updateExampleSuccess, if the event reaches it,
                            // reloads from offset 0 and scrolls to the first server example.
                            RxBus.getDefault().post(new ExampleUpdateEvent(3, currentWord.getWord()));
                        } else {
                            // 删除失败
                            ToastHelper.showSafely(netResponseBean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastHelper.showNetworkError();
                    }
                });
    }

    /**
     * The observer is bound to this fragment's lifecycle and filters by word itself, so one
     * registration serves every later word card.
     */
    private void observeWordDetail() {
        if (!observing) {
            observing = true;
            viewModel.wordResourceLiveData.observe(this, wordDetailObserver);
        }
    }

    /**
     * Requests one page of server examples for currentWord at the current offset and merges it
     * into displayItems; scrollToTop moves the list to the first server example afterwards.
     */
    private void loadExamples(final boolean scrollToTop) {
        Map<String, Object> map = new HashMap<>();
        map.put("word", currentWord.getWord());
        map.put("offset", offset);
        map.put("page_size", pageSize);

        // combineLatest runs the subscriber only after both the exam-info and the example sources
        // emit; an error from either goes to the error consumer.
        Observable<Pair<Optional<WordExamInfo>, ApiResponse<ExampleListResponse>>> loadExamDataObservable =
                Observable.combineLatest(WordCardViewModel.loadExclusiveMnemonic(currentWord), ApiHolder.getReciteApi().getWordExample(map), Pair::new);
        ((ObservableSubscribeProxy) loadExamDataObservable
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this)))
                .subscribe((Consumer<Pair<Optional<WordExamInfo>, ApiResponse<ExampleListResponse>>>) pair -> {
                    // Exam-point info, when present, fills the header's topic views; otherwise
                    // they are hidden.
                    if (pair.first.isPresent()) {
                        WordExamInfo data = pair.first.get();
                        phraseHeaderView.updateExamPoint(data.examPoint, currentWord);
                        phraseHeaderView.bindTopicPhrases(data.phraseList, currentWord);
                        if (!CollectionUtils.isEmpty(data.phraseList)) {
                            // These phrases make hasContent report content even when there are no
                            // examples.
                            examPhrases.addAll(data.phraseList);
                        }
                    } else {
                        phraseHeaderView.hideTopicViews();
                    }

                    ApiResponse<ExampleListResponse> baseModel = pair.second;

                    // Ends the load-more animation whatever the response status.
                    refreshLayout.onFinishFreshAndLoad();
                    if (baseModel.isStatusOK() && baseModel.getData() != null) {
                        List<CommentItem> example_list = baseModel.getData().example_list;
                        // Old server items are taken out so the full serverExamples list can be
                        // appended again after the local examples.
                        this.displayItems.removeAll(this.serverExamples);
                        // Offset 0 is a first page, so earlier server items are dropped instead of
                        // extended.
                        if (offset == 0) {
                            this.serverExamples.clear();
                        }
                        // With no server or local examples on the first page, one placeholder item
                        // is shown with the footer and load-more is turned off.
                        if (offset == 0 && CollectionUtils.isEmpty(example_list) &&
                                CollectionUtils.isEmpty(examples)) {
                            // 网络返回为空且本地没有例句时，显示占位例句
                            CommentItem exampleItem = new CommentItem();
                            // The same example_type value is given to every server item below.
                            exampleItem.example_type = 100000;
                            serverExamples.add(exampleItem);
                            adapter.setFooterView(footerView);
                            refreshLayout.setEnableFooter(false);
                        } else {
                            for (CommentItem item : example_list) {
                                item.example_type = 100000;
                            }
                            serverExamples.addAll(example_list);
                            // With pageSize 10, a page of 10 keeps load-more on, while a page of 4
                            // shows the footer and stops further loads.
                            if (example_list.size() < pageSize) {
                                adapter.setFooterView(footerView);
                                refreshLayout.setEnableFooter(false);
                            } else {
                                adapter.removeFooterView(footerView);
                                refreshLayout.setEnableFooter(true);
                            }
                            // Two pages of 10 and 4 leave offset at 14, the start of the next
                            // request.
                            offset += example_list.size();
                        }
                        // Appends all accumulated server items, not only this page, since the old
                        // ones were removed above.
                        displayItems.addAll(serverExamples);
                    } else if (CollectionUtils.isEmpty(serverExamples) &&
                            CollectionUtils.isEmpty(examples)) {
                        // A non-OK response adds a placeholder only when nothing else is shown;
                        // otherwise the current items stay.
                        CommentItem exampleItem = new CommentItem();
                        exampleItem.example_type = 100000;
                        serverExamples.add(exampleItem);
                        displayItems.addAll(serverExamples);
                        adapter.setFooterView(footerView);
                        refreshLayout.setEnableFooter(false);
                    }
                    updateListUi(scrollToTop);
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed request keeps the current items and shows a placeholder only
                        // when the list would otherwise be empty.
                        refreshLayout.onFinishFreshAndLoad();
                        if (CollectionUtils.isEmpty(serverExamples) &&
                                CollectionUtils.isEmpty(examples)) {
                            CommentItem exampleItem = new CommentItem();
                            exampleItem.example_type = 100000;
                            serverExamples.add(exampleItem);
                            displayItems.addAll(serverExamples);
                            adapter.setFooterView(footerView);
                            refreshLayout.setEnableFooter(false);
                        }
                        updateListUi(scrollToTop);
                    }
                });
    }

    public static SelectedExampleFragment newInstance() {
        SelectedExampleFragment fragment = new SelectedExampleFragment();
        return fragment;
    }

    /**
     * Hides the list and shows the empty image and text in its place.
     */
    private void showEmptyStatus() {
        statusScrollView.setVisibility(View.VISIBLE);
        statusLayout.setEmptyImgRes(R.drawable.inspiration_empty);
        statusLayout.setEmptyString(ResourceUtils.getString(R.string.empty_content));
        statusLayout.showEmpty();
        refreshLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows either the empty state or the list, then refreshes the tab flag and header entry.
     */
    private void updateListUi(boolean scrollToTop) {
        if (CollectionUtils.isEmpty(displayItems)) {
            showEmptyStatus();
        } else {
            statusScrollView.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            adapter.setList(displayItems);
        }
        // offset is read after loadExamples has advanced it, so the tab flag is updated only when
        // the list stayed at offset 0, as after an empty or failed first page.
        if (offset == 0) {
            updateExampleTabState(hasContent());
        }
        updatePhraseHeaderVisibility();

        // Scrolls past the header and the local examples. examples.size() is the number of local
        // items placed ahead of the server items.
        if (scrollToTop) {
            // 滚动到第一条服务端例句
            int realExamples = examples.size() + adapter.getHeaderLayoutCount();
            // With 3 local examples and 1 header, realExamples is 4; the scroll is skipped when
            // nothing is laid out or position 4 is already first.
            int pos = layoutManager.findFirstVisibleItemPosition();
            if (pos != -1 && pos != realExamples) {
                layoutManager.scrollToPosition(realExamples);
            }
        }
    }

    /**
     * Hides the list behind the loading view until updateListUi or showEmptyStatus replaces it.
     */
    private void showLoadingStatus() {
        statusScrollView.setVisibility(View.VISIBLE);
        statusLayout.showLoading();
        refreshLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Reports the ad entry as shown at most once per word card, and not again for the same word
     * object.
     */
    private void showAdIfWordChanged() {
        // == compares references, so an equal but distinct BaseWord object still triggers a new
        // ad load.
        if (adLoaded || lastAdWord == currentWord) {
            return;
        }
        adLoaded = true;
        lastAdWord = currentWord;
        exampleAdLayout.reportSaleEntryShow();
    }

    /**
     * Builds the header, adapter and refresh layout, then links this fragment to the shared view
     * model, whose tip data drives onWordCardChanged.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        footerView = new WordFromTagFooterView(getContext());

        textSelectManager = new WordSearchHelper(this);
        // Selected text is looked up with the learning or the dictionary page code, depending on
        // inLearning.
        textListener = new WMTextListener((view, selectedText, start, end, position, rect) -> {
            if (textSelectManager != null) {
                ZsLogPageEnum logPageEnum = inLearning
                        ? ZsLogPageEnum.PAGE_LEARN
                        : ZsLogPageEnum.PAGE_DICTIONARY_DETAIL;
                textSelectManager.lookup((TextView) view, selectedText, position, rect, logPageEnum.code);
            }
        });

        phraseHeaderView = new PhraseHeaderView(getContext());
        phraseHeaderView.setExampleFragment(this);
        phraseHeaderView.setTouchListener(textListener);
        // Opens the tapped phrase and tracks a click event that depends on inLearning.
        phraseHeaderView.setPhraseClickListener(wordPhrase -> {
            ActivityModel.openWordLearningWithOriginId(getActivity(), wordPhrase, "", 3, ZsLogPageEnum.PAGE_DICTIONARY_DETAIL.code);
            if (inLearning) {
                // 释义&短语
                TrackingHelper.trackEvent("detail_phrase_click");
            } else {
                // 词典详情页词组点击事件
                TrackingHelper.trackEvent("dic_detail_phrase_click");
            }
        });

        // Pull-to-refresh is off; only load-more is used, and it continues at the current offset.
        refreshLayout.setEnableHeader(false);
        refreshLayout.setEnableFooter(true);
        refreshLayout.setHeader(new RefreshHeader(getContext()));
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onLoadmore() {
                loadExamples(false);
            }

            @Override
            public void onRefresh() {

            }
        });

        // The inflated layout replaces the loading view shown by showLoadingStatus.
        View errorView = LayoutInflater.from(getContext()).inflate(R.layout.layout_real_question_loading_status, null, false);
        statusLayout.setCustomLoadingView(errorView);
        statusLayout.setBgColor(ContextCompat.getColor(getContext(), R.color.transparent));

        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SelectedExampleAdapter(this);
        adapter.setWMTextListener(textListener);
        recyclerView.setAdapter(adapter);
        adapter.setExampleCallBack(this);
        // The view model is taken from the host activity, so its LiveData is shared with the other
        // parts of the card; the host must be a BaseActivity for the cast.
        viewModel = ViewModelProviders.of((BaseActivity) getContext()).get(WordCardViewModel.class);
        viewModel.tipLiveData.observe(this, new Observer<WordCardData>() {
            @Override
            public void onChanged(WordCardData wordCardData) {
                onWordCardChanged(wordCardData);
            }
        });

        // Each scroll checks whether a server example has come into view for the exposure event.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull @NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                checkVisibleFriendExample();
            }
        });
    }

    /**
     * Old observers are removed first so repeated word cards do not stack them; each tag update is
     * written into the footer.
     */
    public void observeWordFromTag() {
        viewModel.bannerLiveData.removeObservers(this);
        viewModel.bannerLiveData.observe(this, new Observer<SourceTag>() {
            @Override
            public void onChanged(SourceTag wordFromTag) {
                footerView.setFromTag(wordFromTag.getFrom(), wordFromTag.getTag());
            }
        });
    }

    @Override
    public int getRootViewResource() {
        return R.layout.layout_fragment_selected_example;
    }

    /**
     * Asks for confirmation before deleting; only the positive button deletes and tracks the
     * event.
     */
    @Override
    public void onDelete(final int exampleId, final int position) {
        new SelectDialog.Builder()
                .setTitle(ResourceUtils.getString(R.string.del_examle_title))
                .setContent(ResourceUtils.getString(R.string.del_example_content))
                .setOnNegative(() -> {
                })
                .setOnPositive(() -> {
                    //操作事件
                    deleteExample(exampleId, position);
                    TrackingHelper.trackEvent("my_sentence_second_delete_click", "position", "confirm");
                })
                .create()
                .show(getChildFragmentManager());
    }

    /**
     * Reports whether the Example tab has anything to show: any phrase counts; otherwise more than
     * one item counts, and a single server item counts only if its English text is not empty.
     */
    public boolean hasContent() {
        if (CollectionUtils.isEmpty(wordPhrases) && CollectionUtils.isEmpty(examPhrases)) {
            if (CollectionUtils.isEmpty(displayItems)) {
                return false;
            }
            if (displayItems.size() > 1) {
                return true;
            }
            WordExampleItem exampleItem2 = displayItems.get(0);
            if (exampleItem2 instanceof CommentItem) {
                return !TextUtils.isEmpty(exampleItem2.example_en);
            }
        } else {
            return true;
        }
        return true;
    }

    /**
     * Sends a like or unlike for a server example, then updates its count and state in place and
     * redraws that row.
     */
    @Override
    public void onLike(final CommentItem item, final int pos, final boolean like) {
        // 点赞或取消点赞
        HashMap<String, Object> param = new HashMap<>();
        param.put("id", item.id);
        // The server receives 1 to add a like and -1 to remove it.
        if (like) {
            param.put("thumbs_up", 1);
        } else {
            param.put("thumbs_up", -1);
        }
        ApiHolder.getReciteApi().thumbWordExample(param).compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new Consumer<ApiResponse<ThumbResult>>() {
                    @Override
                    public void accept(ApiResponse<ThumbResult> netResponseBean) throws Exception {
                        if (netResponseBean.isStatusOK()
                                && netResponseBean.getData() != null) {
                            // 点赞成功
                            int thumbCnt = netResponseBean.getData().thumb_cnt;
                            // 是否点赞，0：否，1：是
                            if (like) {
                                item.thumb_already = 1;
                            } else {
                                item.thumb_already = 0;
                            }
                            // 点赞数目
                            item.thumb_cnt = thumbCnt;
                            // Copies the new state to every server item with the same id, so
                            // copies held in serverExamples stay in step with the tapped item.
                            for (CommentItem item1 : serverExamples) {
                                if (item1.id == item.id) {
                                    item1.thumb_cnt = item.thumb_cnt;
                                    item1.thumb_already = item.thumb_already;
                                }
                            }
                            // pos is a data index, so the header count is added to get the adapter
                            // position.
                            adapter.notifyItemChanged(pos + adapter.getHeaderLayoutCount());
                        } else {
                            // 点赞失败
                            ToastHelper.showSafely(netResponseBean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastHelper.showNetworkError();
                    }
                });
    }

    /**
     * Resets paging, exposure and ad state for a new word card; the server load starts when the
     * matching word detail arrives through wordDetailObserver.
     */
    protected void onWordCardChanged(WordCardData wordCardData) {
        showLoadingStatus();
        // A null card leaves the page empty with no load started.
        if (wordCardData == null) {
            showEmptyStatus();
            return;
        }
        observeWordFromTag();
        currentWord = wordCardData.getBaseWord();
        inLearning = wordCardData.isInLearning();
        adapter.setWord(currentWord);
        // The next load starts from the first page, and load-more is enabled again until a short
        // page turns it off.
        offset = 0;
        refreshLayout.setEnableFooter(true);
        friendSentenceShown = false;
        adLoaded = false;
        showAdIfWordChanged();
        observeWordDetail();
    }

    /**
     * Records in the shared tab cache whether the Example tab has content, only when the cache
     * belongs to the current word.
     */
    public void updateExampleTabState(boolean state) {
        MeaningCardCache tabCache = viewModel.tabLiveData.getValue();
        if (tabCache == null) {
            return;
        }
        if (!currentWord.getWord().equals(tabCache.getWord())) {
            return;
        }
        Map<Integer, Boolean> map = tabCache.getMap();
        map.put(MeaningCardTabType.Example.getTabType(), state);
        tabCache.setMap(map);
        // The cache is set again so observers of tabLiveData receive the change.
        viewModel.tabLiveData.setValue(tabCache);
    }

    /**
     * Becoming visible gives showAdIfWordChanged another chance to report the ad entry.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            showAdIfWordChanged();
        }
    }

    /**
     * Tracks the exposure once and sets the flag so later scrolls skip the scan.
     */
    void onFriendSentenceShown() {
        if (!friendSentenceShown) {
            friendSentenceShown = true;
            TrackingHelper.trackEvent("friend_sentence_show");
        }
    }

    /**
     * Reloads server examples from the first page when an update event names the current word;
     * events for other words are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateExampleSuccess(final ExampleUpdateEvent event) {
        if (event == null) {
            return;
        }
        if (currentWord != null && event.word.equals(currentWord.getWord())) {
            offset = 0;
            // Type 4 only reloads; any other type, such as 3 after a delete, also scrolls to the
            // first server example.
            if (event.type == 4) {
                // 只刷新，不滚动
                loadExamples(false);
            } else {
                // 刷新后滚动到第一条服务端例句
                loadExamples(true);
            }
        }
    }
}
