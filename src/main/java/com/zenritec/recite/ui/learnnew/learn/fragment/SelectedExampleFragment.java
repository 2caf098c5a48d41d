/*
 * Builds the selected-example tab of a word card: a phrase header, phrase rows, example sentences
 * taken from the word detail, and a paged list of friend examples fetched from the server. Loading
 * starts from the activity-scoped WordCardViewModel: a word-info change resets paging, and each
 * matching word detail triggers loadExamples. loadExamples rebuilds the shared items list,
 * combines the exam-info, first-page and word-book ad streams, and hands the result to
 * handleExamplesLoaded. Later pages come from the load-more footer through loadExamplesPage and
 * handleExamplePage, which replace the friend block at the end of items and advance offset. Likes,
 * deletes and bus events change the same state, and refreshList pushes items to the adapter and
 * reports to the view model whether the tab has content.
 */
package com.zenritec.recite.ui.learnnew.learn.fragment;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.ui.learn.bean.WordExamInfo;
import com.zenritec.recite.ui.learn.widge.MeaningCardEquityAdLayout;
import com.zenritec.recite.ui.learnnew.learn.adapter.SelectedExampleAdapter;
import com.zenritec.recite.ui.learnnew.learn.viewmodel.WordCardViewModel;
import com.zenritec.recite.ui.learnnew.learn.widget.PhraseHeaderView;
import com.zenritec.recite.ui.video.view.WordFromTagFooterView;
import com.zenritec.recite.ui.vip.UserRightProvider;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.utils.text.WMTextListener;
import com.zenritec.recite.widget.FixedSpringView;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.dialog.common.SelectDialog;
import com.liaoinstan.springview.widget.SpringView;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.CollectionUtils;

import app.recite.model.ExampleItem;
import app.recite.model.ExampleSentence2;
import app.recite.model.CollapsibleList;
import app.recite.model.Phrase;
import app.recite.model.SimpleListItem;
import app.recite.model.UserRightInfo;
import app.recite.model.WordBookAd;
import app.recite.model.WordDetail;
import app.recite.model.WordMeanGroup;
import app.recite.model.WordPhrases;

import phrase.PhraseItem;

import app.recite.event.PageType;

import app.wordbook.WordBookOverview;
import app.wordbook.WordBookRepository2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import kotlin.Triple;

import com.torlalin.enviornment.rxbus.RxBus;

import app.model2.DicWordInfo;
import app.model2.ExampleListResponse;
import app.model2.CommentItem;
import app.model2.MeaningCardTabEvent;
import app.model2.SourceTag;
import app.model2.ThumbResult;
import app.model2.WordDetailTab;
import app.model2.WordExampleItem;

import org.jetbrains.annotations.NotNull;

import event.ExampleUpdateEvent;

import app.base2.ApiResponse;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import app.question.PlanWord;

import app.refresh.RefreshHeader;

import app.learn2.WordSearchHelper;

import app.analytics.TrackingHelper;

import app.navigation.ActivityLauncher;

import app.api.ApiHolder;

import com.zenritec.recite.base.rx.RxSchedulers;

import app.lifecycle.AutoDisposeUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 精选例句页面
 */
public class SelectedExampleFragment extends BaseFragment implements SelectedExampleAdapter.ExampleCallback {

    @BindView(R.id.refresh_layout)
    FixedSpringView refreshLayout;
    @BindView(R.id.example_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.status_layout)
    StatusLayout statusLayout;
    /**
     * Holds statusLayout. showLoadingStatus and showEmptyStatus make it visible and hide
     * refreshLayout; refreshList with a non-empty list does the reverse, so only one of the two is
     * on screen at a time.
     */
    @BindView(R.id.status_scroll_view)
    NestedScrollView statusScrollView;
    @BindView(R.id.example_ad_layout)
    MeaningCardEquityAdLayout exampleAdLayout;

    private WordSearchHelper itemListener;
    private WMTextListener textListener;
    private PhraseHeaderView headerView;
    private WordFromTagFooterView footerView;
    /**
     * Rows handed to the adapter, built in this order: the phrase title ad, then the phrase rows
     * (or three rows plus a CollapsibleList), an optional SimpleListItem separator, the selected
     * examples and finally the friend examples.
     */
    private List<MultiItemEntity> items = new ArrayList<>();
    /**
     * Every item of every Phrase for the current word, flattened into one list; hasContent reads
     * it to decide whether the tab counts as filled.
     */
    private List<ExampleItem> phraseItems = new ArrayList<>();
    /**
     * Exam phrases from WordExamInfo; outside of clearing, only hasContent reads this list.
     */
    private List<PhraseItem> phrases = new ArrayList<>();
    /**
     * Built from the word detail's meaning groups and kept unchanged until loadExamples runs
     * again; paging never touches it.
     */
    private List<WordExampleItem> selectedExamples = new ArrayList<>();
    /**
     * Friend examples gathered across pages. They are always the last block of items, so each page
     * first removes this block from items, changes it, then appends it again.
     */
    private List<CommentItem> examples = new ArrayList<>();

    private PlanWord currentWord;
    private WordCardViewModel wordCardViewModel;
    private WordDetail wordResource;
    private SelectedExampleAdapter SelectedExampleAdapter;
    /**
     * Count of friend examples received so far, sent as the request offset. With pageSize 10, two
     * full pages leave it at 20. It is reset to 0 for a new word and before every full reload.
     */
    private int offset;
    /**
     * A page holding fewer rows than this marks the end: the footer view is shown and load-more is
     * switched off.
     */
    private int pageSize = 10;
    /**
     * Read from the arguments; onTextClick uses it to choose the page type reported with word
     * lookups.
     */
    private boolean isInLearning;
    private LinearLayoutManager layoutManager;
    //好友例句有无曝光
    private boolean friendSentenceShown;
    /**
     * Together with adWord, this gates exposeAd so the sale-entry report fires once per word.
     * adWord is compared by reference, not by spelling.
     */
    private boolean adShown;
    private PlanWord adWord;

    /**
     * Puts the flag into the fragment arguments, which the framework restores on recreation;
     * initView reads it back.
     */
    public static SelectedExampleFragment newInstance(boolean isInLearning) {
        SelectedExampleFragment fragment = new SelectedExampleFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isInLearning", isInLearning);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Wires everything once: it reads arguments, builds listeners and header and footer views,
     * sets up paging and the status views, attaches the adapter, and finally subscribes to word
     * info, which starts all loading.
     */
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            isInLearning = bundle.getBoolean("isInLearning");
        }
        footerView = new WordFromTagFooterView(getContext());
        itemListener = new WordSearchHelper(this);
        textListener = new WMTextListener(this::onTextClick);

        headerView = new PhraseHeaderView(getContext());
        headerView.setWMTextListener(textListener);
        headerView.setPhraseClickListener((phrase) -> {
            onChineseClick(phrase);
        });
        // Pull-to-refresh is disabled, so onRefresh stays empty and only onLoadmore drives paging,
        // requesting the next page at the current offset without scrolling.
        refreshLayout.setEnableHeader(false);
        refreshLayout.setEnableFooter(true);
        refreshLayout.setFooter(new RefreshHeader(getContext()));
        refreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onLoadmore() {
                //加载更多
                loadExamplesPage(false);
            }

            @Override
            public void onRefresh() {

            }
        });
        // Inflated with a null parent, so the root's layout params are dropped; StatusLayout shows
        // it while loading.
        @SuppressLint("InflateParams")
        View customLoadingView = LayoutInflater.from(getContext()).inflate(R.layout.layout_real_question_loading_status, null, false);
        statusLayout.setCustomLoadingView(customLoadingView);
        statusLayout.setBgColor(ContextCompat.getColor(getContext(), R.color.transparent));
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // The field shares the adapter class's name. In expressions the simple name resolves to
        // this field, because variables obscure types, so static members of the adapter class
        // cannot be reached by that name here.
        SelectedExampleAdapter = new SelectedExampleAdapter(this);
        SelectedExampleAdapter.setTextListener(textListener);
        recyclerView.setAdapter(SelectedExampleAdapter);
        // Zero-length animations let setList and notifyItemChanged redraw rows at once.
        disableItemAnimation(recyclerView);
        SelectedExampleAdapter.setExampleCallback(this);
        // Scoped to the hosting activity, so its LiveData is shared with other fragments of that
        // activity. The cast requires the context to be a BaseActivity.
        wordCardViewModel = ViewModelProviders.of((BaseActivity) getContext()).get(WordCardViewModel.class);
        wordCardViewModel.wordInfoLiveData.observe(this, new Observer<DicWordInfo>() {
            @Override
            public void onChanged(DicWordInfo mWordInfoBean) {
                onWordInfoChanged(mWordInfoBean);
            }
        });

        // Each scroll re-checks the visible rows for the one-time friend example report; after it
        // fires, checkLastVisibleExample returns immediately.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                checkLastVisibleExample();
            }

            @Override
            public void onScrollStateChanged(@NonNull @NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }
        });
    }

    /**
     * Because this flag is never reset, wordResourceLiveData gets wordCardObserver at most once;
     * later words reuse that subscription.
     */
    private boolean observingWordCard = false;

    private void observeWordCard() {
        if (!observingWordCard) {
            observingWordCard = true;
            wordCardViewModel.wordResourceLiveData.observe(this, wordCardObserver);
        }
    }

    /**
     * Shows loading first, then either the empty state for null info or a reset for the new word.
     * Paging, footer and report flags are reset before observeWordCard, so the detail that arrives
     * is loaded from offset 0. A first observe also receives the LiveData's current value if it
     * holds one.
     */
    private void onWordInfoChanged(DicWordInfo mWordInfoBean) {
        showLoadingStatus();
        if (mWordInfoBean == null) {
            showEmptyStatus();
        } else {
            observeWordFromTag();
            this.currentWord = mWordInfoBean.getBaseWord();
            SelectedExampleAdapter.setBaseWord(currentWord);
            //从0开始加载
            offset = 0;
            refreshLayout.setEnableFooter(true);
            friendSentenceShown = false;
            adShown = false;
            exposeAd();
            observeWordCard();
        }
    }

    /**
     * Asks for confirmation first. The negative action does nothing, and the positive one passes
     * the id and position unchanged to deleteExample.
     */
    @Override
    public void onDeleteExample(int id, int position) {
        new SelectDialog.Builder()
                .setTitle(ResourceUtils.getString2(R.string.del_examle_title))
                .setContent(ResourceUtils.getString2(R.string.del_example_content))
                .setOnNegative(() -> {
                })
                .setOnPositive(() -> {
                    deleteExample(id, position);
                })
                .create()
                .show(getChildFragmentManager());
    }

    /**
     * Sends thumbs_up 1 to like or -1 to unlike. On success it sets thumb_already to 1 or 0 and
     * takes thumb_cnt from the server, copies both to every entry in examples with the same id,
     * and redraws that one row.
     */
    @Override
    public void onLikeExample(CommentItem sentence, final int position, boolean isLike) {
        HashMap<String, Object> model = new HashMap<>();
        model.put("id", sentence.id);
        if (isLike) {
            model.put("thumbs_up", 1);
        } else {
            model.put("thumbs_up", -1);//-1 取消赞
        }
        ApiHolder.getReciteApi().thumbWordExample(model)
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new Consumer<ApiResponse<ThumbResult>>() {
                    @Override
                    public void accept(ApiResponse<ThumbResult> netResponseBean) throws Exception {
                        if (netResponseBean.isStatusOK() && netResponseBean.getData() != null) {
                            int thumb_cnt = netResponseBean.getData().thumb_cnt;
                            if (isLike) {
                                sentence.thumb_already = 1;
                            } else {
                                sentence.thumb_already = 0;
                            }
                            sentence.thumb_cnt = thumb_cnt;
                            for (CommentItem example : examples) {
                                if (example.id == sentence.id) {
                                    example.thumb_cnt = sentence.thumb_cnt;
                                    example.thumb_already = sentence.thumb_already;
                                }
                            }
                            // Adapter positions count header rows, but position is a data index.
                            // With one header, data position 5 is adapter row 6.
                            SelectedExampleAdapter.notifyItemChanged(position + SelectedExampleAdapter.getHeaderLayoutCount());
                        } else {
                            // A non-OK status leaves the counts unchanged and only shows the
                            // server message.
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
     * Kept in a field so that observeWordCard registers this same instance.
     */
    private Observer<WordDetail> wordCardObserver = wordResourceResponse -> onWordResource(wordResourceResponse);

    /**
     * Ignores a detail whose word differs from currentWord, so a detail arriving late for the
     * previous word cannot overwrite the new one. If currentWord is still null, any detail is
     * accepted. The stored detail is reused by the bus-event reloads.
     */
    private void onWordResource(WordDetail wordResourceResponse) {
        if (currentWord != null) {
            if (!TextUtils.equals(wordResourceResponse.getWord(), currentWord.getWord())) {
                return;
            }
        }
        SelectedExampleFragment.this.wordResource = wordResourceResponse;
        loadExamples(currentWord, wordResource);
    }

    /**
     * The request runs asynchronously, so the tracking event below is logged before the result is
     * known, whatever that result turns out to be.
     */
    private void deleteExample(int id, int position) {
        deleteExampleRequest(id, position);
        HashMap<String, Object> params = new HashMap<>();
        params.put("position", "confirm");
        TrackingHelper.uploadEventWithParams("my_sentence_second_delete_click", params);
    }

    /**
     * The loading dialog opens on subscribe and closes in doFinally, which runs on success, on
     * error and on disposal alike.
     */
    private void deleteExampleRequest(int id, int position) {
        HashMap<String, Object> model = new HashMap<>();
        model.put("id", id);
        ApiHolder.getReciteApi().delWordExample(model)
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe((Disposable disposable) -> {
                    showLoadingDialog();
                })
                .doFinally(() -> {
                    hiddenLoadingDialog();
                })
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new Consumer<ApiResponse>() {
                    @Override
                    public void accept(ApiResponse netResponseBean) throws Exception {
                        if (netResponseBean.isStatusOK()) {
                            ToastHelper.showSafely(ResourceUtils.getString2(R.string.del_success));
                            // The row is not removed locally. updateExampleSuccess treats type 3
                            // as a full reload through loadExamples with offset reset to 0.
                            RxBus.getDefault().post(new ExampleUpdateEvent(3, currentWord.getWord()));

                        } else {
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
     * Opens the word learning page for the tapped phrase text with the dictionary-detail page
     * type, then logs the click.
     */
    private void onChineseClick(String text) {
        ActivityLauncher.openWordLearningBelong(getBaseActivity(), text, "",
                3,
                PageType.PAGE_DICTIONARY_DETAIL.code);
        TrackingHelper.trackEvent("Chinese_click", "position", "detail");
    }

    /**
     * Callback for WMTextListener. parentView is cast to TextView, so the listener must only be
     * attached to TextViews. The lookup is skipped if itemListener is not yet set.
     */
    private void onTextClick(View parentView, CharSequence selectedText
            , int selectStart, int selectEnd, int locationX, Rect tvRect) {
        if (itemListener != null) {
            itemListener.lookup((TextView) parentView, selectedText,
                    locationX, tvRect, isInLearning ? PageType.PAGE_LEARN.code : PageType.PAGE_DICTIONARY_DETAIL.code);
        }
    }

    /**
     * Loads the book the word belongs to, turns it into the ad pair on the same scheduler chain,
     * and delivers the result on the main thread. It is the third source of the combineLatest in
     * loadExamples.
     */
    public Observable<Pair<Integer, WordBookOverview>> buildWordBookObservable(PlanWord basePlanWord) {
        return WordUtils
                .loadWordBookAsync(basePlanWord)
                .map(wordBookOverviewOptional -> buildAdPair(basePlanWord, wordBookOverviewOptional))
                .compose(RxSchedulers.ioToMain());
    }

    /**
     * Returns (0, null) unless the user lacks rights to the word's book and that book is present.
     * Then a tier-one book with a non-empty level-4 list gives (4, first level-4 book), and a
     * tier-two book with a non-empty level-6 list gives (6, first level-6 book).
     */
    public static Pair<Integer, WordBookOverview> buildAdPair(PlanWord currentWord, Optional<WordBookOverview> wordBookOverviewOptional) throws Exception {
        Pair retPair = new Pair(0, null);
        if (!UserRightProvider.getInstance().hasWordBookRight(currentWord.getBelong_id())) {
            if (wordBookOverviewOptional.isPresent()) {
                if (WordUtils.isTierOneBook(wordBookOverviewOptional.get())) {
                    List<WordBookOverview> level4WordBooks = WordBookRepository2.getLevel4WordBooks();
                    if (!CollectionUtils.isEmpty(level4WordBooks)) {
                        retPair = new Pair(4, level4WordBooks.get(0));
                    }
                } else if (WordUtils.isTierTwoBook(wordBookOverviewOptional.get())) {
                    List<WordBookOverview> level6WordBooks = WordBookRepository2.getLevel6WordBooks();
                    if (!CollectionUtils.isEmpty(level6WordBooks)) {
                        retPair = new Pair(6, level6WordBooks.get(0));
                    }
                }
            }
        }
        return retPair;
    }

    /**
     * Handles pages requested by loadExamplesPage. It has the same rules as the page part of
     * handleExamplesLoaded, but it may scroll to the friend block afterwards.
     */
    private void handleExamplePage(boolean needScrollIP, ApiResponse<ExampleListResponse> response) throws Exception {
        // Ends the footer's loading state first, whatever the response, so the footer never stays
        // spinning.
        refreshLayout.onFinishFreshAndLoad();

        if (response.isStatusOK() && response.getData() != null) {
            List<CommentItem> exampleList = response.getData().example_list;
            // Removing the old block before changing it keeps items free of duplicates when the
            // block is appended again; at offset 0 the block is replaced rather than extended.
            items.removeAll(examples);
            if (offset == 0) {
                examples.clear();
            }

            // When the first page is empty and there are no selected examples, a single blank
            // CommentItem is added. hasContent treats a lone item with empty example_en as no
            // content, so the tab is marked empty while the footer still shows.
            if (offset == 0 && CollectionUtils.isEmpty(exampleList) &&
                    CollectionUtils.isEmpty(selectedExamples)) {
                CommentItem footerExampleSentence = new CommentItem();
                footerExampleSentence.example_type = 100000;
                examples.add(footerExampleSentence);
                // With the placeholder shown, load-more is disabled so no further page is
                // requested for this word.
                SelectedExampleAdapter.setFooterView(footerView);
                refreshLayout.setEnableFooter(false);
            } else {
                //添加好友例句
                for (CommentItem exampleSentence : exampleList) {
                    exampleSentence.example_type = 100000;
                }
                examples.addAll(exampleList);
                // Example: a first page of 10 removes the footer and keeps load-more on; a second
                // page of 4 shows the footer, turns load-more off, and leaves offset at 14.
                if (exampleList.size() < pageSize) {
                    //标记加载完成
                    SelectedExampleAdapter.setFooterView(footerView);
                    refreshLayout.setEnableFooter(false);
                } else {
                    SelectedExampleAdapter.removeFooterView(footerView);
                    refreshLayout.setEnableFooter(true);
                }
                offset += exampleList.size();
            }
            items.addAll(examples);
        } else {
            // On a failed status, items is not touched; a placeholder is added only when there is
            // neither a friend nor a selected example to show.
            if (CollectionUtils.isEmpty(examples) &&
                    CollectionUtils.isEmpty(selectedExamples)) {
                CommentItem footerExampleSentence = new CommentItem();
                footerExampleSentence.example_type = 100000;
                examples.add(footerExampleSentence);
                items.addAll(examples);
                SelectedExampleAdapter.setFooterView(footerView);
                refreshLayout.setEnableFooter(false);
            }
        }
        refreshList(needScrollIP);
    }

    /**
     * Requests the next page at the current offset; currentWord must already be set. The error
     * path mirrors the failed-status branch of handleExamplePage.
     */
    @SuppressLint("CheckResult")
    private void loadExamplesPage(boolean needScrollIP) {
        HashMap<String, Object> getMap = new HashMap<>();
        getMap.put("word", currentWord.getWord());
        getMap.put("offset", offset);
        getMap.put("page_size", pageSize);
        ApiHolder.getReciteApi().getWordExample(getMap)
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(response -> {
                    handleExamplePage(needScrollIP, response);
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        refreshLayout.onFinishFreshAndLoad();
                        if (CollectionUtils.isEmpty(examples) &&
                                CollectionUtils.isEmpty(selectedExamples)) {
                            CommentItem footerExampleSentence = new CommentItem();
                            footerExampleSentence.example_type = 100000;
                            examples.add(footerExampleSentence);
                            items.addAll(examples);
                            SelectedExampleAdapter.setFooterView(footerView);
                            refreshLayout.setEnableFooter(false);
                        }
                        refreshList(needScrollIP);
                    }
                });
    }

    /**
     * Fires the friend example report when any visible row is a CommentItem. The bounds check
     * keeps end inside the adapter, and any exception from getItem ends the scan without a report.
     */
    private void checkLastVisibleExample() {
        if (friendSentenceShown) {
            return;
        }
        //判断可见例句是否为好友例句来曝光
        int start = layoutManager.findFirstVisibleItemPosition();
        int end = layoutManager.findLastVisibleItemPosition();
        if (start != RecyclerView.NO_POSITION && end != RecyclerView.NO_POSITION &&
                layoutManager.getItemCount() != 0 && end < layoutManager.getItemCount()) {
            for (int i = start; i <= end; i++) {
                try {
                    Object object = SelectedExampleAdapter.getItem(i);
                    // Any CommentItem in view, including the blank placeholder, triggers the
                    // single report.
                    if (object instanceof CommentItem) {
                        reportFriendSentenceShow();
                        break;
                    }
                } catch (Exception e) {
                    break;
                }

            }
        }
    }

    /**
     * First-page handler for loadExamples. It fills the header from exam info, configures the ad
     * row, adds the separator and the selected examples, and then applies the same friend-page
     * rules as handleExamplePage.
     */
    private void handleExamplesLoaded(PlanWord word, Triple<Optional<WordExamInfo>, ApiResponse<ExampleListResponse>,
            Pair<Integer, WordBookOverview>> exampleTuple) throws Exception {
        if (exampleTuple.getFirst().isPresent()) {
            WordExamInfo wordExamInfo = exampleTuple.getFirst().get();
            headerView.updateExamPoint(wordExamInfo.examPoint, word);
            headerView.showTopicPhrases(wordExamInfo.phraseList, word);
            if (!CollectionUtils.isEmpty(wordExamInfo.phraseList)) {
                phrases.addAll(wordExamInfo.phraseList);
            }
        } else {
            headerView.hideAll();
        }
        //添加广告
        for (MultiItemEntity item : items) {
            // Only the first item of type 3 is handled, and it is cast to WordBookAd; the break
            // stops the loop at that item even when no ad is set.
            if (item.getItemType() == 3) {
                WordBookOverview belongBook = exampleTuple.getThird().second;
                Integer msgCode = exampleTuple.getThird().first;
                if (belongBook != null && !UserRightProvider.getInstance().hasWordBookRight(belongBook.getId())) {
                    // The codes come from buildAdPair. Code 0 always carries a null book, so the
                    // belongBook check skips it before this point.
                    if (msgCode == 4) {
                        WordBookAd bookAdItem = (WordBookAd) item;
                        bookAdItem.setAdContent("学习四级真题词组");
                        bookAdItem.setWordBook(belongBook);
                    } else if (msgCode == 6) {
                        WordBookAd bookAdItem = (WordBookAd) item;
                        bookAdItem.setAdContent("学习六级真题词组");
                        bookAdItem.setWordBook(belongBook);
                    }
                }
                break;
            }
        }
        //展示例句
        if (!CollectionUtils.isEmpty(selectedExamples) || (exampleTuple.getSecond().isStatusOK()
                && exampleTuple.getSecond().getData() != null &&
                !CollectionUtils.isEmpty(exampleTuple.getSecond().getData().example_list))) {
            // The separator is added only if there are selected examples or the first page
            // returned friend examples; otherwise the list goes straight from phrases to the
            // friend block.
            items.add(new SimpleListItem());
        }
        // Selected examples sit after the separator and before the friend block, which is appended
        // below.
        items.addAll(selectedExamples);
        ApiResponse<ExampleListResponse> exampleListResponse = exampleTuple.getSecond();
        refreshLayout.onFinishFreshAndLoad();
        if (exampleListResponse.isStatusOK() && exampleListResponse.getData() != null) {
            List<CommentItem> exampleList = exampleListResponse.getData().example_list;
            items.removeAll(examples);
            if (offset == 0) {
                examples.clear();
            }

            if (offset == 0 && CollectionUtils.isEmpty(exampleList) &&
                    CollectionUtils.isEmpty(selectedExamples)) {
                CommentItem footerExampleSentence = new CommentItem();
                footerExampleSentence.example_type = 100000;
                examples.add(footerExampleSentence);
                SelectedExampleAdapter.setFooterView(footerView);
                refreshLayout.setEnableFooter(false);
            } else {
                //添加好友例句
                for (CommentItem exampleSentence : exampleList) {
                    exampleSentence.example_type = 100000;
                }
                examples.addAll(exampleList);
                if (exampleList.size() < pageSize) {
                    //标记加载完成
                    SelectedExampleAdapter.setFooterView(footerView);
                    refreshLayout.setEnableFooter(false);
                } else {
                    SelectedExampleAdapter.removeFooterView(footerView);
                    refreshLayout.setEnableFooter(true);
                }
                offset += exampleList.size();
            }
            items.addAll(examples);
        } else {
            if (CollectionUtils.isEmpty(examples) &&
                    CollectionUtils.isEmpty(selectedExamples)) {
                CommentItem footerExampleSentence = new CommentItem();
                footerExampleSentence.example_type = 100000;
                examples.add(footerExampleSentence);
                items.addAll(examples);
                SelectedExampleAdapter.setFooterView(footerView);
                refreshLayout.setEnableFooter(false);
            }
        }
        // A first load never scrolls to the friend block; only bus-triggered page reloads do.
        refreshList(false);
    }

    @Override
    public int getRootViewResource() {
        return R.layout.layout_fragment_selected_example;
    }

    /**
     * Clears every per-word list and rebuilds the local rows before the network results arrive.
     * offset is not reset here, so callers must set it to 0 first for a fresh first page.
     */
    @SuppressLint("CheckResult")
    public void loadExamples(PlanWord word, WordDetail wordDetail) {
        items.clear();
        selectedExamples.clear();
        phraseItems.clear();
        phrases.clear();
        examples.clear();
        //添加精选例句
        List<WordMeanGroup> meanGroups = wordDetail.getMeanExamples();
        // Null sentences are skipped; the rest are converted with translateExampleToSelect,
        // keeping group order and then sentence order.
        if (!CollectionUtils.isEmpty(meanGroups)) {
            for (int i = 0; i < meanGroups.size(); i++) {
                List<ExampleSentence2> exampleList = meanGroups.get(i).getExamples();
                if (!CollectionUtils.isEmpty(exampleList)) {
                    for (int j = 0, size = exampleList.size(); j < size; j++) {
                        ExampleSentence2 tempExample = exampleList.get(j);
                        if (tempExample != null) {
                            WordExampleItem selectedItem = WordExampleItem.translateExampleToSelect(tempExample);
                            selectedExamples.add(selectedItem);
                        }
                    }
                }
            }
        }
        //添加词组
        WordPhrases wordPhrases = wordDetail.getWordPhrasesV2();
        // A single title WordBookAd is added before the first phrase that has items. Phrases with
        // no items add neither a title nor rows.
        if (wordPhrases != null && !CollectionUtils.isEmpty(wordPhrases.getPhrases())) {
            List<Phrase> phraseList = wordPhrases.getPhrases();
            if (!CollectionUtils.isEmpty(phraseList)) {
                boolean needAddPhraseTitle = false;
                for (Phrase phrase : phraseList) {
                    List<ExampleItem> phrasItemList = phrase.getItems();
                    if (!CollectionUtils.isEmpty(phrasItemList)) {
                        if (!needAddPhraseTitle) {
                            WordBookAd bookAd = new WordBookAd();
                            bookAd.setTitle("词组");
                            items.add(bookAd);
                            needAddPhraseTitle = true;
                        }
                        phraseItems.addAll(phrasItemList);
                    }
                }
            }
        }
        // Example: five phrase items add rows 0 to 2 plus a CollapsibleList holding a copy of all
        // five; three items are added directly with no CollapsibleList.
        if (phraseItems.size() > 3) {
            items.add(phraseItems.get(0));
            items.add(phraseItems.get(1));
            items.add(phraseItems.get(2));
            CollapsibleList collapsibleList = new CollapsibleList();
            collapsibleList.setList(new ArrayList<>(phraseItems));
            items.add(collapsibleList);
        } else {
            items.addAll(phraseItems);
        }
        // When the adapter already has rows from a previous word, the list jumps back to the top
        // for the new one.
        SelectedExampleAdapter.setHeaderView(headerView);
        if (!CollectionUtils.isEmpty(SelectedExampleAdapter.getData())) {
            layoutManager.scrollToPosition(0);
        }
        HashMap<String, Object> getMap = new HashMap<>();
        getMap.put("word", word.getWord());
        // Uses whatever offset currently holds. onWordInfoChanged and the update event reset it to
        // 0 before calling here, and so does the user-right event.
        getMap.put("offset", offset);
        getMap.put("page_size", pageSize);
        // combineLatest emits only after all three sources have emitted. An error from any of them
        // reaches the error consumer instead. That path appends the selected examples without a
        // separator and adds the placeholder only when nothing else is available.
        Observable.combineLatest(WordCardViewModel.fetchExclusiveOptional(word),
                ApiHolder.getReciteApi().getWordExample(getMap),
                buildWordBookObservable(word),
                Triple::new)
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(exampleTuple -> handleExamplesLoaded(word, exampleTuple), new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        items.addAll(selectedExamples);
                        refreshLayout.onFinishFreshAndLoad();
                        if (CollectionUtils.isEmpty(examples) &&
                                CollectionUtils.isEmpty(selectedExamples)) {
                            CommentItem footerExampleSentence = new CommentItem();
                            footerExampleSentence.example_type = 100000;
                            examples.add(footerExampleSentence);
                            items.addAll(examples);
                            SelectedExampleAdapter.setFooterView(footerView);
                            refreshLayout.setEnableFooter(false);
                        }

                        refreshList(false);
                    }
                });
    }

    //曝光好友例句
    public void reportFriendSentenceShow() {
        // The flag limits the report to one per word; onWordInfoChanged clears it.
        if (!friendSentenceShown) {
            friendSentenceShown = true;
            TrackingHelper.uploadEvent3("friend_sentence_show");
        }
    }

    //曝光广告
    private void exposeAd() {
        // Both checks must pass. adShown is reset per word, and the reference check on adWord also
        // blocks a second report for the same PlanWord object.
        if (!adShown && adWord != currentWord) {
            adShown = true;
            adWord = currentWord;
            exampleAdLayout.reportSaleEntryShow();
        }
    }

    /**
     * Each time the tab becomes visible, the ad report is attempted again; after it has fired for
     * the current word, this is a no-op.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            exposeAd();
        }
    }

    /**
     * 关闭列表item动画
     */
    public void disableItemAnimation(RecyclerView recyclerView) {
        // Without an animator there is nothing to change. Otherwise the animator must be a
        // SimpleItemAnimator, as RecyclerView's default one is, for the cast below.
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        if (itemAnimator == null) return;
        itemAnimator.setAddDuration(0);
        itemAnimator.setChangeDuration(0);
        itemAnimator.setMoveDuration(0);
        itemAnimator.setRemoveDuration(0);
        ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
    }

    /**
     * An empty list shows the empty state; otherwise the list becomes visible and the adapter
     * receives items.
     */
    private void refreshList(boolean needScrollIP) {
        if (CollectionUtils.isEmpty(items)) {
            showEmptyStatus();
        } else {
            statusScrollView.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            SelectedExampleAdapter.setList(items);
        }
        // offset has already been advanced by the page just handled. This update therefore runs
        // only when that page added nothing: an empty or failed first page, the placeholder case,
        // or the first-load error path.
        if (offset == 0) {
            updateTabHasContent(hasContent());
        }

        //滚动到好友例句之上
        if (needScrollIP) {
            // Example: one header and 12 items, 4 of them friend examples, give adapter row 1 + 12
            // - 4 = 9, the first friend example.
            int targetPosition = SelectedExampleAdapter.getHeaderLayoutCount() + items.size() - examples.size();
            //start未到达例句展示部分，才触发滚动
            int start = layoutManager.findFirstVisibleItemPosition();
            // Targets the adapter position of the first friend example, after the header and all
            // earlier rows. It is skipped when nothing is laid out yet or that position is already
            // first visible.
            if (start != RecyclerView.NO_POSITION && start != targetPosition) {
                layoutManager.scrollToPosition(targetPosition);
            }
        }
    }

    /**
     * Any phrase data, flattened or from exam info, makes the tab count as having content.
     */
    public boolean hasContent() {
        if (CollectionUtils.isEmpty(phraseItems) && CollectionUtils.isEmpty(phrases)) {
            // With no phrases, more than one item counts as content. A single item counts unless
            // it is an CommentItem with empty example_en, such as the blank placeholder.
            if (!CollectionUtils.isEmpty(items) && items.size() > 1) {
                return true;
            } else if (CollectionUtils.isEmpty(items)) {
                return false;
            } else {
                MultiItemEntity item = items.get(0);
                if (item instanceof CommentItem) {
                    return !TextUtils.isEmpty(((CommentItem) item).example_en);
                }
                return true;
            }

        }
        return true;
    }

    /**
     * Writes the Example tab flag into the shared status map and sets the value again so observers
     * are notified. Nothing happens if there is no status yet or it belongs to another word.
     * currentWord must be non-null, and setValue must run on the main thread.
     */
    public void updateTabHasContent(boolean hasContent) {
        MeaningCardTabEvent tabStatus = wordCardViewModel.wordStatusLiveData.getValue();
        if (tabStatus == null) {
            return;
        }
        if (!currentWord.getWord().equals(tabStatus.getWord())) {
            //不匹配单词不能取消词义示例状态
            return;
        }
        Map<Integer, Boolean> tempMap = tabStatus.getMap();
        tempMap.put(WordDetailTab.Example.getTabType(), hasContent);
        tabStatus.setMap(tempMap);
        wordCardViewModel.wordStatusLiveData.setValue(tabStatus);
    }

    /**
     * Shows the custom loading view over the list; the list stays INVISIBLE, so it keeps its
     * layout while hidden.
     */
    private void showLoadingStatus() {
        statusScrollView.setVisibility(View.VISIBLE);
        statusLayout.showLoading();
        refreshLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Replaces the list with the empty image and text; refreshList calls this when items is empty.
     */
    private void showEmptyStatus() {
        statusScrollView.setVisibility(View.VISIBLE);
        statusLayout.setEmptyImgRes(R.drawable.inspiration_empty);
        statusLayout.setEmptyString(ResourceUtils.getString2(R.string.empty_content));
        statusLayout.showEmpty();
        refreshLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Acts only on events for the current word and always resets offset. Type 4 reloads the friend
     * page without scrolling. Types 1 and 3 rebuild everything through loadExamples if a detail is
     * stored. Any other type reloads the friend page and scrolls to it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateExampleSuccess(ExampleUpdateEvent updateEvent) {
        if (updateEvent != null && currentWord != null && updateEvent.word.equals(currentWord.getWord())) {
            offset = 0;
            if (updateEvent.type == 4) {
                loadExamplesPage(false);
            } else if (updateEvent.type != 1 && updateEvent.type != 3) {
                loadExamplesPage(true);
            } else if (wordResource != null) {
                loadExamples(currentWord, wordResource);
            }
        }
    }

    /**
     * A change in user rights reloads everything from offset 0, so buildAdPair re-reads
     * hasWordBookRight and the ad row reflects the new rights.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateExampleSuccess(UserRightInfo userRightInfo) {
        if (userRightInfo != null && currentWord != null && wordResource != null) {
            offset = 0;
            loadExamples(currentWord, wordResource);
        }
    }

    /**
     * Removes all of this fragment's tabLiveData observers before adding one, so repeated word
     * changes do not stack observers.
     */
    public void observeWordFromTag() {
        wordCardViewModel.tabLiveData.removeObservers(this);
        wordCardViewModel.tabLiveData.observe(this, new Observer<SourceTag>() {
            @Override
            public void onChanged(SourceTag sourceTag) {
                onWordFrom(sourceTag);
            }
        });
    }

    /**
     * Passes the source and tag to the footer view, which the adapter shows only once the friend
     * list has ended.
     */
    private void onWordFrom(SourceTag wordFromTag) {
        footerView.setFromTag(wordFromTag.getFrom(), wordFromTag.getTag());
    }
}
