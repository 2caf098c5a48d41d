/*
 * Shows the words of one word book as a selectable list and lets the user act on the selected
 * words: remove them from the book, filter them out of a list, import them into a book, or build a
 * new book from them. initView reads the intent extras and wires the toolbar, the filter and sort
 * popups, the recycler adapter and text-to-speech playback. initData loads words through the
 * presenter into the status lists. refreshWordList then merges, sorts and star-filters those lists
 * into displayWords, the one list shared by the adapter, the index bar and the selection logic.
 * Selection lives on each word's selected flag. Each action in operateListener snapshots the
 * selected words, asks for confirmation, calls the cache manager, then posts RxBus events and
 * returns to the book detail screen.
 */
package com.zenritec.recite.ui.learn.plan.words;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.TrackingHelper;
import message.CollectCreatedEvent;
import event.PlanRefreshEvent;
import app.event.WordListChangedEvent;
import com.zenritec.recite.ui.listen.player.AudioPlayListener;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.wordlearn.WordLearnLogBuilder;
import com.pwrd.baseadapter.OnItemChildClickListener;
import com.torlalin.enviornment.rxbus.RxBus;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.cache.CollectCacheDataManager;
import com.zenritec.recite.db.learn.collect.Collect;
import com.zenritec.recite.db.learn.plan.Plan;
import com.zenritec.recite.db.learn.plan.PlanDaoProxy;
import com.zenritec.recite.db.learn.word.BaseWord;
import com.zenritec.recite.db.learn.word.Word;
import com.zenritec.recite.net.RequestUtil;
import com.zenritec.recite.db.cedict.DictionaryHelper;
import com.zenritec.recite.ui.learn.bean.BookDetailBean;
import com.zenritec.recite.net.bean.DeleteWordResponse;
import com.zenritec.recite.net.bean.StarLevelWordInfoBean;
import com.zenritec.recite.net.bean.zs.ZsLogsActionEnum;
import com.zenritec.recite.ui.learn.bean.DetailBean;
import com.zenritec.recite.ui.learn.wordlibrary.viewmodel.LifeWordLibViewModel;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.utils.ComparatorUtils;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.widget.BookDetailView;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.TitleBar;
import com.zenritec.recite.widget.WordOperateLayout;
import com.zenritec.recite.widget.WordToolsLayout;
import com.zenritec.recite.widget.dialog.ScreenWordsLayout;
import com.zenritec.recite.widget.dialog.TopOrderLayout;
import com.zenritec.recite.widget.dialog.WordOperationTipDialog;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.zenritec.recite.widget.dialog.common.SelectDialog;
import com.zenritec.recite.widget.indexbar.IndexBarView;
import com.zenritec.recite.widget.indexbar.SuspensionDecoration;
import com.torlalin.enviornment.common.DefaultSubscriber;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.utils.ScreenUtils2;
import com.torlalin.enviornment.utils.NetworkUtils2;
import com.torlalin.netlib.bean.NetResponseBean;
import com.torlalin.netlib.util.ResponseCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class WordOperationActivity extends BaseActivity {


    /**
     * Views filled by ButterKnife binding from the layout below; they must not be read before that
     * binding has run.
     */
    @BindView(R.id.tool_bar)
    public Toolbar mToolBar;
    @BindView(R.id.title_bar)
    public TitleBar mTitleBar;
    @BindView(R.id.book_detail)
    public BookDetailView mBookDetail;
    @BindView(R.id.book_words_tool_layout)
    public WordToolsLayout mToolsLayout;
    @BindView(R.id.book_words_body)
    public RelativeLayout mRlContent;
    @BindView(R.id.rl_operate)
    public WordOperateLayout mRlOperate;
    @BindView(R.id.words_list)
    public RecyclerView mRv;
    @BindView(R.id.index_bar)
    public IndexBarView mIndexBar;
    @BindView(R.id.fl_container)
    public RelativeLayout mFlContainer;
    @BindView(R.id.app_bar_layout)
    public AppBarLayout mAppBarLayout;
    @BindView(R.id.status_layout)
    public StatusLayout mStatusLayout;
    /**
     * Created in initView. Every refresh hands it a new data list built from displayWords, so it
     * only reflects the words that passed the current filters.
     */
    public WordOperationAdapter adapter;

    /**
     * Read from the intent without a null check and dereferenced throughout initView, so the
     * "listen.wordbook.detailbean" extra is required. Its type picks the default sort, the sort
     * popup's show type, the custom-book check and the import path. Its collect type decides
     * whether stars are shown.
     */
    public DetailBean detail;
    public ScreenWordsLayout screenWordsLayout;
    /**
     * Maps filter labels (status keys and star keys) to checked flags. A missing key or a null
     * value counts as checked in isStatusChecked and isFilterChecked. The map is only updated in
     * place.
     */
    public HashMap<String, Boolean> filterMap = ScreenWordsLayout.defaultSelection();
    /**
     * The list currently on screen after status and star filtering. The index bar holds this same
     * instance, so refreshes clear and refill it rather than assign a new list.
     */
    public ArrayList<BaseWord> displayWords = new ArrayList<>();
    /**
     * Filled by the first of two loads in initData, for page types 1, 2 and 4, and passed to the
     * second load. A null or empty first result leaves its previous contents untouched.
     */
    public ArrayList<BaseWord> serverWords = new ArrayList<>();
    public SuspensionDecoration suspensionDecoration;
    /**
     * Position in displayWords of the word whose audio was last requested. The playback callbacks
     * read it when they fire, and every use is bounds-checked because displayWords can be rebuilt
     * in between.
     */
    public int readingIndex;
    /**
     * Taken from the "type" extra, defaulting to 1. It selects the load path in initData and is
     * forwarded to the operate bar and to every tip dialog.
     */
    public int pageType;
    public String wordListId; //读取的操作单词本id
    /**
     * The following extras are used only as the name, cover and description of a new book in
     * createWordBook, and as the source cover shown in the tip dialogs.
     */
    public String pendingName;
    public String sourceCoverName;
    public String sourceCoverUrl;
    public String pendingDescription;

    public WordOperationPresenter presenter;
    /**
     * Built lazily on the first sound tap and registered once with the shared focus player.
     * onDestroy unregisters it.
     */
    public AudioPlayListener playListener;
    /**
     * Written asynchronously by initData. It holds an empty Plan when no plan belongs to
     * wordListId or the lookup failed.
     */
    public Plan plan;
    /**
     * These four status buckets are merged by refreshWordList according to the status filters. In
     * the code here, only reviewingWords is filled, from the load results.
     */
    public final List<BaseWord> reviewingWords = new LinkedList<>();
    public final List<BaseWord> unlearnedWords = new LinkedList<>();
    public final List<BaseWord> masteredWords = new LinkedList<>();
    public final List<BaseWord> completedWords = new LinkedList<>();
    /**
     * Starts at 4 but is always overwritten in initView before setOrderType applies it.
     */
    public int orderType = 4;
    /**
     * A raw comparator passed to Collections.sort in refreshWordList. It is set only in initView,
     * from the book type.
     */
    public Comparator comparator;
    public TopOrderLayout topOrderLayout;
    /**
     * Star records keyed by word text, filled by cacheStarLevels. A word with no entry always
     * passes the star filter.
     */
    public final Map<String, StarLevelWordInfoBean> starLevelMap = new ConcurrentHashMap<>();


    @Override
    public int getLayoutType() {
        return 1;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_book_words_v3;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // detail must be present, because detail.type is read a few lines below.
        detail = (DetailBean) getIntent().getSerializableExtra("listen.wordbook.detailbean");
        pageType = getIntent().getIntExtra("type", 1);
        wordListId = getIntent().getStringExtra("word_list_id");
        pendingName = getIntent().getStringExtra("pending_name");
        sourceCoverName = getIntent().getStringExtra("source_cover_name");
        sourceCoverUrl = getIntent().getStringExtra("source_cover_url");
        pendingDescription = getIntent().getStringExtra("pending_description");

        // Makes the toolbar tall enough to sit under the status bar. For example, 45dp at density
        // 2 is 90px; with a 48px status bar the toolbar becomes 138px high.
        ViewGroup.LayoutParams toolBarLp = mToolBar.getLayoutParams();
        int toolBarH = ScreenUtils2.dp2pxWithContext(this, 45.0F);
        int statusBarH = ScreenUtils2.getStatusBarHeight(this);
        toolBarLp.height = toolBarH + statusBarH;
        mToolBar.requestLayout();

        presenter = new WordOperationPresenter();

        // Books of type 3 open sorted by name ascending (order type 2). All others open in their
        // stored word order (order type 0). setOrderType at the end of initView pushes the chosen
        // type to the header decoration and the index bar.
        if (3 == detail.type) {
            orderType = 2;
            comparator = ComparatorUtils.WordNameAscending;
        } else {
            orderType = 0;
            comparator = ComparatorUtils.WordOrderAscending;
        }

        // The plan status is always 0 here. bindBookDetail ignores a null detail apart from the
        // status.
        bindBookDetail(detail, 0);

        // The Chinese and English toggles share one handler, which reads both toggle states back
        // from mToolsLayout instead of using the clicked view's state.
        View.OnClickListener chineseEnClickListener = v -> onToolsClick(v);
        mToolsLayout.setOnEnClickListener(chineseEnClickListener);
        mToolsLayout.setOnCnClickListener(chineseEnClickListener);

        // Only one popup is shown at a time: the sort popup is dismissed first. The app bar
        // collapses while the filter popup is open and re-expands through its dismiss listener.
        // The popup object is reused, but its arguments and listeners are set again on every click
        // so they carry the current filterMap.
        mToolsLayout.setOnFilterClickListener((view) -> {
            TrackingHelper.trackEvent("dsl_sift_click");
            if (topOrderLayout != null && topOrderLayout.isShowing()) {
                topOrderLayout.dismiss();
            }

            setAppBarExpanded(false);
            if (screenWordsLayout == null) {
                screenWordsLayout = new ScreenWordsLayout(this);
            }
            // The second argument is 1 for custom books (detail.type 1) and 0 otherwise.
            Bundle args = ScreenWordsLayout.buildArguments(filterMap, isCustomBook() ? 1 : 0);
            screenWordsLayout.applyArguments(args);
            screenWordsLayout.setOnFilterListener(new ScreenWordsLayout.OnFilterListener() {
                @Override
                public void onFilter(HashMap<String, Boolean> map) {
                    // Copies into the existing map instead of replacing it, because every other
                    // reader holds this same filterMap. refreshWordList then rebuilds the visible
                    // list from it.
                    filterMap.clear();
                    filterMap.putAll(map);
                    refreshWordList(WordOperationActivity.this);
                }

                @Override
                public void onReset() {
                    //重置，则全部取消选择
                    mRlOperate.setSelectAllStatus(false);
                    // Only the selection is cleared here. filterMap is left as it was, so the list
                    // itself does not change.
                    for (int i = 0; i < displayWords.size(); i++) {
                        displayWords.get(i).setSelected(false);
                    }
                    adapter.notifyDataSetChanged();
                    updateSelectionState();

                }
            });
            screenWordsLayout.setOnPreLoadListener(new ScreenWordsLayout.PreLoadListener() {
                @Override
                public void onLoad(HashMap<String, Boolean> map) {
                    // Gives a live count for the candidate map before it is applied. It sums the
                    // star-filter matches over all four status buckets and ignores the status
                    // checkboxes. For example, 10 unlearned and 5 reviewing words with no star
                    // records give 15, because words without a record always match.
                    int matchedResult = countMatched(unlearnedWords, map);
                    matchedResult += countMatched(masteredWords, map);
                    matchedResult += countMatched(completedWords, map);
                    matchedResult += countMatched(reviewingWords, map);
                    screenWordsLayout.setCountText(matchedResult);
                }
            });
            screenWordsLayout.setDismissListener(() -> setAppBarExpanded(true));
            screenWordsLayout.show(mFlContainer);
        });

        // Any open popup is dismissed before the activity finishes.
        mTitleBar.leftImage.setImageResource(R.drawable.new_ic_close);
        mTitleBar.leftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closePopups();
                finish();
            }
        });

        // Mirrors the filter button: it closes the filter popup, collapses the app bar, and reuses
        // one sort popup seeded with the current orderType.
        mToolsLayout.setOnSortClickListener((view -> {
            TrackingHelper.trackEvent("dsl_order_click");
            if (screenWordsLayout != null && screenWordsLayout.isShowing()) {
                screenWordsLayout.dismiss();
            }

            setAppBarExpanded(false);
            if (topOrderLayout == null) {
                topOrderLayout = new TopOrderLayout(this);
            }
            Bundle args = new Bundle();
            args.putInt("word_order_type", orderType);
            String showType;
            // Type-1 books get show type "3", books whose collect type is 3 get "6", and all
            // others get "4_2". For example, a type 3 book with collect type 3 receives "6".
            if (1 == detail.type) {
                showType = "3";
            } else if (detail.getCollectType() == 3) {
                showType = "6";
            } else {
                showType = "4_2";
            }
            args.putString("word_show_type", showType);

            topOrderLayout.setArguments(args);
            topOrderLayout.setOnItemClickedListener(new TopOrderLayout.OrderListener() {
                @Override
                public void onItemClicked(View itemView, int type) {
                    // The chosen type is stored and pushed to the header decoration and the index
                    // bar through setOrderType. The comparator field is not touched here.
                    setOrderType(type);
                }

                @Override
                public void onDismiss() {
                }
            });
            topOrderLayout.show(mFlContainer);
        }));

        // The recycler view and the index bar share one layout manager. The index bar also
        // receives the live displayWords list, so both see the same positions.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mIndexBar.layoutManager = layoutManager;
        mIndexBar.datas = displayWords;
        mIndexBar.invalidate();

        mRv.setLayoutManager(layoutManager);

        // Section headers are 30dp tall with 12dp text, both converted to pixels with the current
        // display metrics.
        suspensionDecoration = new SuspensionDecoration(this, DictionaryHelper.asQuestionWords(displayWords));
        suspensionDecoration.titleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics());
        suspensionDecoration.titleBgColor = ContextCompat.getColor(LearnApp.instance, R.color.color_background);
        suspensionDecoration.setTitleFontSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics()));
        suspensionDecoration.titleFontColor = ContextCompat.getColor(LearnApp.instance, R.color.color_gray_4);
        mRv.addItemDecoration(suspensionDecoration);
        adapter = new WordOperationAdapter(mRv);
        // displayWords is still empty at this point, so the adapter starts blank until the first
        // refreshWordList call.
        adapter.setData(DictionaryHelper.asPlanWords(displayWords));
        // Star levels are drawn only when the book's collect type is 3.
        adapter.setShowStar(detail.getCollectType() == 3);

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View view, int position) {
                int id = view.getId();
                // Tapping the sound icon first clears the reading flag on the previously playing
                // word and stops any playback, then plays the tapped word's audio. The listener
                // reads readingIndex when each callback fires, so its flags always follow the most
                // recent tap.
                if (id == R.id.iv_sound) {
                    if (readingIndex >= 0 && readingIndex < displayWords.size()) {
                        displayWords.get(readingIndex).setReading(false);
                    }
                    readingIndex = position;
                    Word word = displayWords.get(position);
                    TTSAudioPlayer.getFocusPlayer().stop();
                    // A single listener is created and registered once. Its start, error, stop and
                    // complete callbacks toggle the reading flag and redraw the list, and
                    // completion also uploads a listening log for the word.
                    if (playListener == null) {
                        playListener = new AudioPlayListener() {
                            @Override
                            public void onStart() {
                                if (readingIndex < 0 || readingIndex >= displayWords.size()) {
                                    return;
                                }
                                displayWords.get(readingIndex).setReading(true);
                                adapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onError(int code, Bundle extra) {
                                if (readingIndex < 0 || readingIndex >= displayWords.size()) {
                                    return;
                                }
                                displayWords.get(readingIndex).setReading(false);
                                adapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onComplete() {
                                if (readingIndex < 0 || readingIndex >= displayWords.size()) {
                                    return;
                                }
                                displayWords.get(readingIndex).setReading(false);
                                adapter.notifyDataSetChanged();
                                WordLearnLogBuilder logs = WordLearnLogBuilder.create().setAction(ZsLogsActionEnum.ACTION_HORN_LIST_PAGE).build();
                                LifeWordLibViewModel.uploadWordRecord(displayWords.get(readingIndex).getWord(), logs);
                            }

                            @Override
                            public void onStop() {
                                if (readingIndex < 0 || readingIndex >= displayWords.size()) {
                                    return;
                                }
                                displayWords.get(readingIndex).setReading(false);
                                adapter.notifyDataSetChanged();
                            }
                        };
                        TTSAudioPlayer.getFocusPlayer().addListener(playListener);
                    }
                    TTSAudioPlayer.getFocusPlayer().play(WordUtils.getWordAudioUrl(word, 0));
                } else if (id == R.id.iv_word_check) {
                    // The check box toggles just this word's flag, recounts the selection for the
                    // operate bar, then redraws that one row.
                    displayWords.get(position).setSelected(!displayWords.get(position).isSelected());
                    updateSelectionState();
                    adapter.notifyItemChanged(position);
                }
            }
        });

        mRv.setAdapter(adapter);

        // The page type configures which actions the operate bar offers. Its taps arrive in
        // operateListener.
        mRlOperate.setType(pageType);


        mRlOperate.setOnSelectListener(operateListener);

        // Retry reruns the whole load in initData, and back from the error state closes the
        // screen.
        mStatusLayout.setOnRetryListener(() -> initData());
        mStatusLayout.setBackListener(v -> finish());
        // Applies the initial order chosen above to the decoration and the index bar.
        setOrderType(orderType);
        mBookDetail.mImgEdit.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initData() {
        showLoadingDialog();
        // Page types 1, 2 and 4 chain two loads. First the list wordListId is loaded as type 3
        // into serverWords. Then the book detail.id is loaded with detail.type, with serverWords
        // passed along, and that result becomes reviewingWords. Page type 3 does only the second
        // load, with whatever serverWords holds.
        switch (pageType) {
            case 1:
            case 2:
            case 4:
                presenter.loadWords(this, 3, new ArrayList<>(), wordListId, new ResponseCallback<List<? extends BaseWord>>() {
                    @Override
                    public void onSuccess(List<? extends BaseWord> data) {
                        // A null or empty first result keeps the old serverWords, but the second
                        // load still runs.
                        if (null != data && data.size() > 0) {
                            serverWords.clear();
                            serverWords.addAll(data);
                        }
                        presenter.loadWords(WordOperationActivity.this, detail.type, serverWords, detail.id, new ResponseCallback<List<? extends BaseWord>>() {
                            @Override
                            public void onSuccess(List<? extends BaseWord> words) {
                                // The loading dialog is hidden on each final success or failure
                                // path. A failure at either step switches the status layout to its
                                // error view, whose retry calls initData.
                                hiddenLoadingDialog();
                                reviewingWords.clear();
                                if (words != null) {
                                    reviewingWords.addAll(words);
                                }
                                refreshWordList(WordOperationActivity.this);
                            }

                            @Override
                            public void onFail(int code, @Nullable String msg, @Nullable Throwable e) {
                                hiddenLoadingDialog();
                                mStatusLayout.showError();
                            }
                        });
                    }

                    @Override
                    public void onFail(int code, @Nullable String msg, @Nullable Throwable e) {
                        hiddenLoadingDialog();
                        mStatusLayout.showError();
                    }
                });
                break;

            case 3:
                presenter.loadWords(this, detail.type, serverWords, detail.id, new ResponseCallback<List<? extends BaseWord>>() {
                    @Override
                    public void onSuccess(List<? extends BaseWord> words) {
                        hiddenLoadingDialog();
                        reviewingWords.clear();
                        if (words != null) {
                            reviewingWords.addAll(words);
                        }
                        refreshWordList(WordOperationActivity.this);
                    }

                    @Override
                    public void onFail(int code, @Nullable String msg, @Nullable Throwable e) {
                        hiddenLoadingDialog();
                        mStatusLayout.showError();
                    }
                });
                break;

            default:
                break;
        }
        // The plan lookup runs on the I/O scheduler, and its result is delivered on the main
        // thread. Lookup exceptions are swallowed and a missing plan becomes an empty Plan,
        // because RxJava 2 does not allow null to be emitted.
        Observable.create((ObservableOnSubscribe<Plan>) emitter -> {
            Plan mPlan = null;
            try {
                mPlan = PlanDaoProxy.getPlanByBelong(wordListId, 3);
            } catch (Exception e) {
            }
            emitter.onNext(null == mPlan ? new Plan() : mPlan);
            emitter.onComplete();
        }).compose(RxSchedulers.ioToMain()).subscribe(new DefaultSubscriber<Plan>() {
            @Override
            public void onNext(Plan mPlan) {
                plan = mPlan;
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The focus player is shared, and the anonymous listener holds a reference to this
        // activity, so it is unregistered here and the field cleared.
        TTSAudioPlayer.getFocusPlayer().removeListener(playListener);
        playListener = null;
    }

    public void onToolsClick(View view) {
        // The click is logged per button. Both toggle states are then re-read and applied, and
        // every row is redrawn.
        switch (view.getId()) {
            case R.id.chinese_tool_btn:
                TrackingHelper.trackEvent("dsl_chinese_click");
                break;
            case R.id.english_tool_btn:
                TrackingHelper.trackEvent("dsl_english_click");
                break;
            default:
                break;
        }
        adapter.setTranslationOn(mToolsLayout.cnOn);
        adapter.setWordOn(mToolsLayout.enOn);
        adapter.notifyDataSetChanged();
    }

    /**
     * Handles the operate bar's actions. Most actions first collect the selected words on the
     * computation scheduler and continue on the main thread with a confirmation dialog. Only words
     * in displayWords can be selected, so words hidden by filters never take part.
     */
    public WordOperateLayout.OnSelectListener operateListener = new WordOperateLayout.OnSelectListener() {
        @Override
        public void onSelectAll(boolean selectAll) {
            TrackingHelper.trackEvent("dsl_select_all_click");
            // Sets the flag on every displayed word, then syncs the select-all toggle, the counter
            // and the rows.
            for (int i = 0; i < displayWords.size(); i++) {
                displayWords.get(i).setSelected(selectAll);
            }
            mRlOperate.setSelectAllStatus(selectAll);
            updateSelectionState();
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onRemove() {
            // Removes the selected words from the book detail.id after confirmation. The local
            // list changes only after the server returns an OK status. A failed call shows only a
            // network toast.
            Observable.create(new ObservableOnSubscribe<List<BaseWord>>() {
                @Override
                public void subscribe(final ObservableEmitter<List<BaseWord>> emitter) throws Exception {
                    int size = displayWords.size();
                    List<BaseWord> removeList = new ArrayList<>();
                    for (int i = 0; i < size; i++) {
                        if (displayWords.get(i).isSelected()) {
                            removeList.add(displayWords.get(i));
                        }
                    }
                    emitter.onNext(removeList);
                    emitter.onComplete();
                }
            }).compose(RxSchedulers.computeToMain()).subscribe(new DefaultSubscriber<List<BaseWord>>() {
                @Override
                public void onNext(List<BaseWord> words) {
                    SelectDialog.Builder builder = new SelectDialog.Builder();
                    builder.setContent("确认移除已选单词?");
                    // The confirm button captures the snapshot taken above, so later selection
                    // changes do not affect this removal.
                    builder.onPositive = () -> removeSelected(words);
                    builder.create().show(getSupportFragmentManager());
                }

                public void removeSelected(List<BaseWord> selectedWords) {
                    CollectCacheDataManager.getInstance().deleteWordsFromBook(detail.id, selectedWords, new ResponseCallback<NetResponseBean<DeleteWordResponse>>() {
                        @Override
                        public void onFail(int code, @Nullable String msg, @Nullable Throwable e) {
                            ToastHelper.showMessage(LearnApp.instance, "网络连接异常");
                        }

                        @Override
                        public void onSuccess(NetResponseBean<DeleteWordResponse> data) {
                            if (data != null && data.isStatusOK()) {
                                // displayWords is trimmed and rebound to the adapter; the count
                                // and the selection state are then refreshed.
                                displayWords.removeAll(selectedWords);
                                adapter.setData(DictionaryHelper.asPlanWords(displayWords));
                                mToolsLayout.setWordCount2(displayWords.size());
                                updateSelectionState();
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
                }
            });

        }

        @Override
        public void onFilterOut() {

            // Deletes the selected words from the list wordListId, not from detail.id. The tip
            // dialog shows the number of selected words alongside both books' covers and names.
            Observable.create(new ObservableOnSubscribe<List<BaseWord>>() {
                @Override
                public void subscribe(final ObservableEmitter<List<BaseWord>> emitter) throws Exception {
                    int size = displayWords.size();
                    List<BaseWord> removeList = new ArrayList<>();
                    for (int i = 0; i < size; i++) {
                        if (displayWords.get(i).isSelected()) {
                            removeList.add(displayWords.get(i));
                        }
                    }
                    emitter.onNext(removeList);
                    emitter.onComplete();
                }
            }).compose(RxSchedulers.computeToMain()).subscribe(new DefaultSubscriber<List<BaseWord>>() {
                @Override
                public void onNext(List<BaseWord> words) {
                    WordOperationTipDialog.newInstance(pageType, words.size(), detail.coverUrl, detail.name, sourceCoverUrl, sourceCoverName, new BaseDialog.OnDialogActionListener() {
                        @Override
                        public void onRightClick(BaseDialog dialog) {
                            showLoadingDialog();
                            CollectCacheDataManager.getInstance().deleteWordsFromBook(wordListId, words, new ResponseCallback<NetResponseBean<DeleteWordResponse>>() {
                                @Override
                                public void onSuccess(NetResponseBean<DeleteWordResponse> data) {
                                    hiddenLoadingDialog();
                                    // A null or non-OK response shows the server error and leaves
                                    // the dialog open so the user can try again.
                                    if (data == null || !data.isStatusOK()) {
                                        ToastHelper.showResponseError(data);
                                        return;
                                    }
                                    dialog.dismiss();
                                    // The event carries 2, the list id and the server's affected
                                    // count, then the user is sent back to the book detail screen
                                    // with a refresh flag.
                                    RxBus.getDefault().subject.onNext(new WordListChangedEvent(2, wordListId, data.getData().affectCount));
                                    ToastHelper.showMessage(WordOperationActivity.this, "单词筛除成功");
                                    Intent intent = new Intent(WordOperationActivity.this, DalviRixBookDetailActivity.class);
                                    // With CLEAR_TOP and SINGLE_TOP, the activities above an
                                    // existing detail screen are finished, this one included, and
                                    // that instance receives the intent in onNewIntent rather than
                                    // a new copy being created.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    intent.putExtra("should_refresh", true);
                                    startActivity(intent);
                                }

                                @Override
                                public void onFail(int code, @Nullable String msg, @Nullable Throwable error) {
                                    hiddenLoadingDialog();
                                    ToastHelper.showMessage(LearnApp.instance, "网络连接异常");
                                }
                            });

                        }

                        @Override
                        public void onLeftClick(BaseDialog dialog) {
                        }
                    }).show(getSupportFragmentManager());
                }
            });

        }

        @Override
        public void onFilterRepeated() {
            // Considers only words that are both marked repeated and selected; selected words that
            // are not repeated are ignored.
            Observable.create(new ObservableOnSubscribe<List<BaseWord>>() {
                @Override
                public void subscribe(final ObservableEmitter<List<BaseWord>> emitter) throws Exception {
                    int size = displayWords.size();
                    List<BaseWord> removeList = new ArrayList<>();
                    for (int i = 0; i < size; i++) {
                        if (displayWords.get(i).isRepeated()
                                && displayWords.get(i).isSelected()) {
                            removeList.add(displayWords.get(i));
                        }
                    }
                    emitter.onNext(removeList);
                    emitter.onComplete();
                }
            }).compose(RxSchedulers.computeToMain()).subscribe(new DefaultSubscriber<List<BaseWord>>() {
                @Override
                public void onNext(List<BaseWord> words) {
                    hiddenLoadingDialog();
                    WordOperationTipDialog.newInstance(pageType, words.size(), detail.coverUrl, detail.name, sourceCoverUrl, sourceCoverName, new BaseDialog.OnDialogActionListener() {
                        @Override
                        public void onRightClick(BaseDialog dialog) {
                            showLoadingDialog();
                            // With nothing to filter, no request is sent; the user goes straight
                            // back with a success toast.
                            if (words.isEmpty()) {
                                returnToBookDetail(WordOperationActivity.this);
                                ToastHelper.showMessage(WordOperationActivity.this, "操作成功");
                                return;
                            }

                            // Looks up the plan belonging to wordListId on the I/O scheduler. A
                            // missing plan or a lookup error counts as not learning. An error in
                            // the chain only hides the loading dialog.
                            Observable.create(new ObservableOnSubscribe<Boolean>() {
                                @Override
                                public void subscribe(ObservableEmitter<Boolean> emitter) {
                                    Plan mPlan = null;
                                    try {
                                        mPlan = PlanDaoProxy.getPlanByBelong(wordListId, 3);
                                    } catch (Exception e) {
                                    }
                                    emitter.onNext(null != mPlan && mPlan.isDoing());
                                    emitter.onComplete();
                                }
                            }).compose(
                                    RxSchedulers.ioToMain()).subscribe(
                                    isLearning -> deleteIfNotLearning(words, isLearning),
                                    e -> hiddenLoadingDialog());
                        }

                        // Refuses to filter while the list's plan is in progress and shows a
                        // toast. Otherwise filterWords runs through the plan-version step, and the
                        // loading dialog is hidden in doFinally on both success and error.
                        public void deleteIfNotLearning(List<BaseWord> words, boolean isLearning) {
                            if (isLearning) {
                                showToast("正在学习的单词本不允许筛除!");
                                hiddenLoadingDialog();
                                return;
                            }

                            CollectCacheDataManager collectCacheDataManager = CollectCacheDataManager.getInstance();
                            String listId = wordListId;
                            Observable.create(emitter -> collectCacheDataManager.filterWords(listId, words, emitter))
                                    .compose(RequestUtil.updatePlanVersions())
                                    .compose(RxSchedulers.ioToMain())
                                    .doFinally(() -> {
                                        hiddenLoadingDialog();
                                    })
                                    .subscribe(this::onImportResult,
                                            (throwable) -> ToastHelper.showMessage(WordOperationActivity.this, "操作失败"));
                        }

                        // The result arrives untyped and is cast to NetResponseBean. An OK status
                        // posts list-changed and plan-refresh events and returns to the detail
                        // screen. Any other result shows the server error and keeps the user here.
                        public void onImportResult(Object result) throws Exception {
                            NetResponseBean resultBean = (NetResponseBean) result;
                            if (resultBean != null && resultBean.isStatusOK()) {
                                RxBus.getDefault().subject.onNext(new WordListChangedEvent());
                                RxBus.getDefault().subject.onNext(new PlanRefreshEvent());
                                returnToBookDetail(WordOperationActivity.this);
                                ToastHelper.showMessage(WordOperationActivity.this, "操作成功");

                            } else {
                                ToastHelper.showResponseError(resultBean);
                            }
                        }


                        @Override
                        public void onLeftClick(BaseDialog dialog) {
                        }
                    }).show(getSupportFragmentManager());
                }
            });
        }

        @Override
        public void onCreateBook() {
            // Unlike the other actions, the selection is collected synchronously on the main
            // thread, and only when the dialog is confirmed is the book created.
            final int size = displayWords.size();
            List<BaseWord> sourceLists = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                if (displayWords.get(i).isSelected()) {
                    sourceLists.add(displayWords.get(i));
                }
            }

            SelectDialog.Builder builder = new SelectDialog.Builder();
            builder.setContent("确定加入到新单词本中?");

            builder.onPositive = () -> createWordBook(sourceLists);
            builder.create().show(getSupportFragmentManager());
        }

        /**
         * Creates a new word book containing the given words.
         *
         * @param sourceLists source words
         */
        public void createWordBook(List<BaseWord> sourceLists) {
            // The activity's extras are copied into locals so the background callable uses the
            // values from the moment of the call.
            String pendingName = WordOperationActivity.this.pendingName;
            String sourceCoverUrl = WordOperationActivity.this.sourceCoverUrl;
            String pendingDescription = WordOperationActivity.this.pendingDescription;
            // createCollect runs on the I/O scheduler. The loading dialog is shown on subscribe
            // and hidden in doFinally for both outcomes. Errors show the network message when
            // offline and a creation-failed message otherwise.
            Observable.fromCallable(() -> CollectCacheDataManager.createCollect(pendingName, sourceCoverUrl, pendingDescription, sourceLists))
                    .compose(RxSchedulers.ioToMain())
                    .doOnSubscribe(disposable -> showLoadingDialog())
                    .doFinally(() -> hiddenLoadingDialog())
                    .subscribe(this::onCreateBookResult, e -> {
                        if (!NetworkUtils2.isConnected()) {
                            ToastHelper.showResourceIn(WordOperationActivity.this, R.string.net_error_msg);
                        } else {
                            ToastHelper.showMessage(WordOperationActivity.this, "单词本创建失败");
                        }
                    });
        }

        // On an OK response, the change and creation events are posted and a type 3 BookDetailBean
        // is built from the new collect's id and word count, named after pendingName. The new
        // book's detail screen is then opened and this one finished.
        public void onCreateBookResult(NetResponseBean data) throws Exception {
            if (data == null || !data.isStatusOK()) {
                ToastHelper.showResponseError(data);
                return;
            }

            Collect collect = (Collect) data.getData();
            RxBus.getDefault().subject.onNext(new WordListChangedEvent());
            RxBus.getDefault().subject.onNext(new CollectCreatedEvent(collect));
            BookDetailBean bean = new BookDetailBean();
            bean.name = pendingName;
            bean.wordCount = collect.getWordCount();
            bean.type = 3;
            bean.id = collect.word_list_book_id;

            RxBus.getDefault().subject.onNext(new WordListChangedEvent());
            DalviRixBookDetailActivity.start(WordOperationActivity.this, bean);
            finish();
        }

        @Override
        public void onImport() {
            TrackingHelper.trackEvent("dsl_confirm_click");
            Observable.create(new ObservableOnSubscribe<Pair<Integer, List<BaseWord>>>() {
                @Override
                public void subscribe(final ObservableEmitter<Pair<Integer, List<BaseWord>>> emitter) throws Exception {
                    // Collects every selected word to send, but counts only the non-repeated ones
                    // for the dialog. For example, 5 selected words of which 2 are repeated show 3
                    // in the dialog while all 5 are sent.
                    int size = displayWords.size();
                    int selectedCount = 0;
                    List<BaseWord> addList = new ArrayList<>();
                    for (int i = 0; i < size; i++) {
                        BaseWord word = displayWords.get(i);
                        if (word.isSelected()) {
                            if (!word.isRepeated()) {
                                selectedCount++;
                            }
                            addList.add(word);
                        }
                    }
                    emitter.onNext(new Pair<>(selectedCount, addList));
                    emitter.onComplete();
                }
            }).compose(RxSchedulers.computeToMain()).subscribe(new DefaultSubscriber<Pair<Integer, List<BaseWord>>>() {
                @Override
                public void onNext(Pair<Integer, List<BaseWord>> pair) {
                    int selectedCount = pair.first;
                    WordOperationTipDialog.newInstance(pageType, selectedCount, detail.coverUrl, detail.name, sourceCoverUrl, sourceCoverName, new BaseDialog.OnDialogActionListener() {
                        @Override
                        public void onRightClick(BaseDialog dialog) {
                            showLoadingDialog();
                            WordOperationPresenter wordPresenter = presenter;
                            int type = detail.type;
                            String listId = wordListId;
                            String bookId = detail.id;
                            List<BaseWord> addWords = pair.second;
                            ResponseCallback listener = new ResponseCallback<List<BaseWord>>() {
                                @Override
                                public void onSuccess(List<BaseWord> addedWords) {
                                    hiddenLoadingDialog();
                                    dialog.dismiss();
                                    //通知以更新UI
                                    RxBus.getDefault().subject.onNext(new WordListChangedEvent(1, wordListId, addedWords.size()));
                                    returnToBookDetail(WordOperationActivity.this);
                                    ToastHelper.showMessage(WordOperationActivity.this, "单词导入成功");
                                }

                                @Override
                                public void onFail(int code, @Nullable String msg, @Nullable Throwable throwable) {
                                    hiddenLoadingDialog();
                                    if (!TextUtils.isEmpty(msg)) {
                                        ToastHelper.showMessage(WordOperationActivity.this, msg);
                                    } else {
                                        ToastHelper.showMessage(WordOperationActivity.this, "网络连接异常");
                                    }

                                }
                            };
                            // Imports of more than 1000 words are only logged for tracking; they
                            // are still sent.
                            if (addWords.size() > 1000) {
                                TrackingHelper.trackEvent("limit_add_mastered_word");
                            }

                            // The target is chosen by detail.type. Type 1 uses addWordsToBook on
                            // the list with AddWordsCallback. Type 3 uses addWords with both the
                            // list id and the book id, and its result goes through the presenter's
                            // handlers to the listener. Any other type only hides the loading
                            // dialog, so nothing is imported.
                            if (type != 1) {
                                if (type == 3) {
                                    CollectCacheDataManager collectCacheDataManager = CollectCacheDataManager.getInstance();
                                    Observable.create(emitter -> collectCacheDataManager.addWords(listId, bookId, addWords, emitter))
                                            .compose(RxSchedulers.ioToMain())
                                            .subscribe(addResult -> WordOperationPresenter.handleAddResult(listener, addWords, (NetResponseBean) addResult),
                                                    throwable -> WordOperationPresenter.handleAddError(listener, throwable));
                                } else {
                                    hiddenLoadingDialog();
                                }
                            } else {
                                LinkedList<BaseWord> data = new LinkedList<>(addWords);
                                CollectCacheDataManager.getInstance().addWordsToBook(listId, new ArrayList<>(data), new AddWordsCallback(wordPresenter, listener, addWords));
                            }
                        }

                        @Override
                        public void onLeftClick(BaseDialog dialog) {
                        }
                    }).show(getSupportFragmentManager());
                }
            });
        }
    };

    /**
     * Hides the loading dialog and reopens the existing detail screen with the refresh flag,
     * finishing this activity through CLEAR_TOP.
     */
    public static void returnToBookDetail(WordOperationActivity activity) {
        activity.hiddenLoadingDialog();
        Intent intent = new Intent(activity, DalviRixBookDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("should_refresh", true);
        activity.startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && closePopups()) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Closes at most one popup per call, checking the filter popup before the sort popup, and
     * reports whether one was closed.
     */
    public boolean closePopups() {
        boolean handled = false;
        if (screenWordsLayout != null && screenWordsLayout.isShowing()) {
            screenWordsLayout.dismiss();
            handled = true;
        } else if (topOrderLayout != null && topOrderLayout.isShowing()) {
            topOrderLayout.dismiss();
            handled = true;
        }
        return handled;
    }

    public final void setOrderType(int type) {
        // The type is stored both here and on the header decoration.
        orderType = type;
        suspensionDecoration.orderType = type;

        // the index bar is only shown for order types 3 and 4
        int tabVisible;
        switch (orderType) {
            case 3:
            case 4: {
                tabVisible = View.VISIBLE;
                break;
            }
            default: {
                tabVisible = View.INVISIBLE;
            }
        }
        mIndexBar.setVisibility(tabVisible);
    }

    /**
     * Rebuilds displayWords from the status buckets: mastered and completed words together under
     * one status key, unlearned and reviewing words under their own. A missing status key counts
     * as checked. The merged list is sorted first, then words failing the star filter are removed
     * through the iterator.
     */
    public static void refreshWordList(WordOperationActivity activity) {
        LinkedList<BaseWord> words = new LinkedList<>();
        if (activity.isStatusChecked("已掌握")) {
            words.addAll(activity.masteredWords);
            words.addAll(activity.completedWords);
        }
        if (activity.isStatusChecked("未学习")) {
            words.addAll(activity.unlearnedWords);
        }
        if (activity.isStatusChecked("复习中")) {
            words.addAll(activity.reviewingWords);
        }
        Collections.sort(words, activity.comparator);

        Iterator<BaseWord> it = words.iterator();
        while (it.hasNext()) {
            Word word = (Word) it.next();
            StarLevelWordInfoBean star = activity.starLevelMap.get(word.getWord());
            if (!activity.matchesFilter(star, activity.filterMap)) {
                it.remove();
            }
        }

        // Cleared and refilled rather than replaced, because the index bar holds this instance.
        // The adapter, the word count and the selection state are then refreshed from it.
        activity.displayWords.clear();
        activity.displayWords.addAll(words);
        activity.adapter.setData(DictionaryHelper.asPlanWords(activity.displayWords));
        activity.mToolsLayout.setWordCount2(activity.displayWords.size());
        activity.updateSelectionState();

        //更新展开背诵进度条的比例
        int totalWordCount = activity.masteredWords.size() + activity.completedWords.size() + activity.unlearnedWords.size() + activity.reviewingWords.size();
        int scheduledWordCount = activity.masteredWords.size() + activity.completedWords.size();
        int progress = totalWordCount > 0 ? (scheduledWordCount * 100 / totalWordCount) : 0;
        activity.mBookDetail.mTvPercent.setText(progress + "%");
    }

    /**
     * Words without a star record always pass. Otherwise the level string is parsed as a float and
     * truncated, with negatives and parse failures giving 0. For example, "2.7" becomes 2 and
     * passes only if the two-star key is checked. Level 0 and levels above 5 always fail once star
     * filtering applies.
     */
    public boolean matchesFilter(StarLevelWordInfoBean star, HashMap<String, Boolean> map) {
        if (null == star) {
            return true;
        }

        // A missing star key counts as checked, so filtering applies unless all five star keys are
        // explicitly false.
        int starMinLevelValue = 0;
        if (isFilterChecked(map, "一星") || isFilterChecked(map, "二星") || isFilterChecked(map, "三星")
                || isFilterChecked(map, "四星") || isFilterChecked(map, "五星")) {
            starMinLevelValue = 1;
        }

        //如果所有筛选都未选中，则无需进行筛选了
        if (0 == starMinLevelValue) {
            return true;
        }

        //用户没有标星
        int wordLevel = 0;

        try {
            wordLevel = Math.max(0, (int) Float.parseFloat(star.level));
        } catch (Exception ex) {
        }

        switch (wordLevel) {
            case 0:
                return false;

            case 1:
                return isFilterChecked(map, "一星");

            case 2:
                return isFilterChecked(map, "二星");

            case 3:
                return isFilterChecked(map, "三星");

            case 4:
                return isFilterChecked(map, "四星");

            case 5:
                return isFilterChecked(map, "五星");

            default:
                return false;
        }
    }

    public final boolean isCustomBook() {
        // Custom books are those of type 1. A null detail counts as not custom.
        return detail != null && 1 == detail.type;
    }


    /**
     * Applies only the star filter, never the status filters, to whichever bucket it is given
     * despite the parameter name. It counts matches and leaves the list unchanged.
     */
    public int countMatched(List<BaseWord> unlearnedWords, HashMap<String, Boolean> filterMap) {
        int matched = 0;
        Iterator<BaseWord> it = unlearnedWords.iterator();
        while (it.hasNext()) {
            Word word = it.next();
            StarLevelWordInfoBean star = starLevelMap.get(word.getWord());
            if (matchesFilter(star, filterMap)) {
                matched += 1;
            }
        }
        return matched;
    }

    public final boolean isStatusChecked(@NonNull String filterValue) {
        // A status key that is absent, or that maps to null, counts as checked.
        return (null != filterMap.get(filterValue)) ? filterMap.get(filterValue) : true;
    }


    /**
     * Counts the selected displayed words for the tip text. Select-all turns on when every
     * displayed word is selected and there is at least one; for example, 4 of 4 turns it on and 3
     * of 4 turns it off. Actions are enabled only while the count is above zero.
     */
    public final void updateSelectionState() {
        int selectionCount = 0;

        final int size = displayWords.size();
        for (int i = 0; i < size; i++) {
            if (displayWords.get(i).isSelected()) {
                selectionCount += 1;
            }
        }

        mRlOperate.setTipText(selectionCount);

        if (mRlOperate.isSelected() && selectionCount == 0 || (selectionCount > 0 && selectionCount == displayWords.size())) {
            mRlOperate.setSelectAllStatus(true);
        } else {
            mRlOperate.setSelectAllStatus(false);
        }

        if (selectionCount == 0) {
            mRlOperate.setWidgetEnabled(false);
        } else {
            mRlOperate.setWidgetEnabled(true);
        }
    }

    public final boolean isFilterChecked(HashMap<String, Boolean> map, @NonNull String key) {
        // Same default as isStatusChecked: an absent or null value means checked.
        return null != map.get(key) ? map.get(key) : true;
    }

    /**
     * Reports a change when any key of the default selection now maps to a different value; keys
     * present only in filterMap are not compared.
     */
    public boolean isFilterChanged() {
        boolean filterChanged = false;
        HashMap<String, Boolean> defaultMap = ScreenWordsLayout.defaultSelection();
        Set<String> keys = defaultMap.keySet();
        for (String key : keys) {
            if (defaultMap.get(key) != filterMap.get(key)) {
                filterChanged = true;
                break;
            }
        }
        return filterChanged;
    }

    /**
     * A null or empty list changes nothing. A later record for the same word replaces the earlier
     * one.
     */
    public void cacheStarLevels(List<StarLevelWordInfoBean> infoBeans) {
        if (null == infoBeans || infoBeans.isEmpty()) {
            return;
        }
        for (StarLevelWordInfoBean info : infoBeans) {
            starLevelMap.put(info.word, info);
        }
    }


    /**
     * Acts only when the app bar's behavior is AppBarLayout.Behavior. Expanding resets the offset
     * to 0 directly, without animation, while collapsing is animated through setExpanded.
     */
    public void setAppBarExpanded(boolean expanded) {
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams()).getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            if (expanded) {
                appBarLayoutBehavior.setTopAndBottomOffset(0);
            } else {
                int offset = appBarLayoutBehavior.getTopAndBottomOffset();
                int fullOffset = mAppBarLayout.getHeight();
                mAppBarLayout.setExpanded(false, true);
            }
        }
    }


    /**
     * The plan status is always applied. With a null detail nothing else changes, and an empty
     * name keeps the current title. A network URL cover is loaded remotely; any other value is
     * mapped to a local drawable through WordUtils.getCoverResId.
     */
    public final void bindBookDetail(final DetailBean detail, int planStatus) {
        mBookDetail.setPlanStatus(planStatus);
        if (detail != null) {
            if (!TextUtils.isEmpty(detail.name)) {
                mBookDetail.setTitle(detail.name);
            }
            mBookDetail.count.setText(getString(R.string.book_word_count, detail.wordCount));
            if (URLUtil.isNetworkUrl(detail.coverUrl)) {
                mBookDetail.icon.setImageUrl(detail.coverUrl);
            } else {
                mBookDetail.icon.setImageResource(WordUtils.getCoverResId(detail.coverUrl));
            }
            mBookDetail.setDesc(detail.description);
        }
    }

    /**
     * Static entry point that delegates to the instance's setOrderType.
     */
    public static void setOrderTypeOf(WordOperationActivity activity, int type) {
        activity.setOrderType(type);
    }

    /**
     * Static entry point that applies the activity's missing-means-checked rule to any map.
     */
    public static boolean containsFilter(WordOperationActivity activity, HashMap map, String key) {
        return activity.isFilterChecked(map, key);
    }


}
