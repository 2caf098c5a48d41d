/*
 * Runs the dictionary search screen: text typed into the search bar shows search history when
 * empty, an online dictionary query for Chinese text, or a recommendation list for other text.
 * Submitting English text looks the word up locally first through WordSearcher and falls back to
 * the online searchWord API when the first local hit is not an exact case-insensitive match or
 * when the local lookup errors. Every view is a fragment tab in a TabSwitcher placed in
 * R.id.content, and a result card can be toggled into a light "primary" theme once matching
 * primary word info loads. Time spent on each displayed word is summed in durationMap across
 * result switches and pauses, then turned into action records or log events in onDestroy.
 */
package com.zenritec.recite.ui.search;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import app.navigation.ActivityLauncher;
import app.navigation.TabSwitcher;

import app.event.EmptyBean14;
import event.ClearResultEvent;

import app.dictionary.DictionaryResult;

import app.base2.ApiResponse;

import app.api.ApiHolder;

import app.recite.model.ApiKey;
import app.recite.model.KeyWithDetails;

import app.recite.event.ActionType;
import app.recite.event.WordEvent;

import app.model2.WordDetailTab;

import app.question.PlanWord;
import question.Word;

import app.wordbook.WordSearcher;

import app.review.SearchHistoryUtil;

import app.review2.ActionRecord;

import app.welnorex.WelnoRexUploader;

import app.analytics.TrackingHelper;

import app.recite.timesync.TimeSync;

import app.storage.DisposingObserver;

import menu.MenuItem;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.net.bean.primary.WordInfo;
import com.zenritec.recite.share.dialog.LearnShareDialogHelper;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.ui.mine.SoftObservableFrameLayout;
import com.zenritec.recite.ui.mine.widget.PronounceDialog;
import com.zenritec.recite.ui.tabmain.view.SearchWordContainerNew;
import com.zenritec.recite.ui.teaching.config.CourseTrafficConfig;
import com.zenritec.recite.ui.teaching.viewmodel.PrimaryWordCardViewModel;
import com.zenritec.recite.utils.DebouncedClickListener;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.SupportImageView;
import com.zenritec.recite.widget.dialog.popup.CommonPopupWindow;
import com.zenritec.recite.widget.img.CollectImageView;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.ScreenUtils;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;
import com.torlalin.enviornment.utils.StringUtils;

import collect2.CollectManager;

import app.lifecycle.AutoDisposeUtils;

import io.reactivex.disposables.Disposable;

import com.zenritec.recite.base.rx.RxSchedulers;

import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class SearchWordActivity extends BaseActivity implements SoftObservableFrameLayout.KeyboardListener {

    public static final String HOME_SOURCE = "home_search";
    public static final String MEANING_CARD_SOURCE = "meaning_card_search";

    /**
     * Read from the "launch_from" extra in initData, defaulting to 0; its sign chooses how
     * onDestroy reports viewing time.
     */
    public int launchFrom;

    @BindView(R.id.search_root)
    public SoftObservableFrameLayout softObservableFrameLayout;
    @BindView(R.id.bg_header)
    public SupportImageView mBgHeader;
    @BindView(R.id.iv_back)
    public ImageView mIvBack;
    @BindView(R.id.status_layout)
    public StatusLayout mStatusLayout;
    @BindView(R.id.content)
    public FrameLayout mContent;
    @BindView(R.id.root)
    public RelativeLayout mRoot;
    @BindView(R.id.collect)
    public CollectImageView mCollect;
    @BindView(R.id.iv_share)
    public ImageView ivShare;
    @BindView(R.id.mode_switch)
    public ImageView mSwitchBtn;
    @BindView(R.id.iv_more)
    public ImageView ivMore;
    @BindView(R.id.search_bar)
    public SearchWordContainerNew mSearchBar;

    /**
     * Last text the watcher accepted; an identical following change is dropped, so re-setting the
     * same text never re-runs a search.
     */
    public String lastQuery;
    public String searchContent;
    public TabSwitcher fragmentSwitcher;
    public SearchResultFragment searchResultFragment;
    public ChnSearchResultFragment chnSearchResultFragment;
    /**
     * Wall-clock start of the current viewing span, set in onResume and again whenever
     * showSearchResult closes a word's span.
     */
    public long resumeTime;
    /**
     * Milliseconds viewed since the last flush into durationMap, grown by onPause and by
     * showSearchResult before it is flushed to the previous word.
     */
    public long accumulatedDuration;
    /**
     * Text of the word on screen; null until the first result, which makes the first
     * showSearchResult skip the duration flush.
     */
    public String currentWord;
    /**
     * Total milliseconds per word text; a word searched twice keeps one entry whose value is the
     * sum of both visits.
     */
    public Map<String, Long> durationMap = new HashMap<>();

    // 搜索输入框未发生变化, 不需要处理事件
    public boolean ignoreTextChange;
    /**
     * Only searchOnline stores its subscription here, so cancelPendingSearch stops Chinese online
     * queries and never the local or English online lookups.
     */
    public Disposable searchDisposable;
    /**
     * Set by showWordResult; while null the mode-switch button does nothing and the live-data
     * observer keeps that button hidden.
     */
    public PlanWord wordResultHolder;
    /**
     * The Word currently shown, passed to the share dialog and the collect toggle.
     */
    public Word searchResult;
    /**
     * Tab to open on the next card only; each showCard call is followed by clearing it, so later
     * searches open the card's default tab.
     */
    public WordDetailTab autoOpenTab;
    public PrimaryWordCardViewModel primaryWordCardViewModel;


    /**
     * 从单词设置卡片直接点击放大镜进入搜索页面
     */
    public boolean fromSimpleCard;
    public boolean hideFamiliar = false;

    /**
     * Opens feedback with the current PlanWord and reports the click with page_source "word_page".
     */
    public void onFeedbackClick() {
        ActivityLauncher.openFeedback(this, 3, wordResultHolder);
        HashMap<String, Object> params = new HashMap<>();
        params.put("page_source", "word_page");
        TrackingHelper.uploadEventWithParams("feedback_click", params);
    }

    /**
     * True while the card is in primary mode; showSearchResult resets it to false for every new
     * result.
     */
    public boolean primaryMode = false;

    /**
     * 获取更多按钮菜单项数据
     */
    public final List<MenuItem> buildMenuItems() {
        // Two entries, feedback and pronunciation settings, each running its handler when tapped
        // in the popup built by showMoreMenu.
        List<MenuItem> items = new ArrayList<>();
        items.add(new MenuItem(R.drawable.icon_feedback, ResourceUtils.getString2(R.string.content_feedback), view -> {
            onFeedbackClick();
        }));
        items.add(new MenuItem(R.drawable.icon_meaning_card_setting, ResourceUtils.getString2(R.string.change_pronounce), view -> {
            showPronounceDialog();
        }));
        return items;
    }

    public static void launch(Context packageContext, String content, int launchFrom) {
        // The extra keys here match the ones initData reads, so a non-empty content makes the
        // screen search it straight away on open.
        Intent intent = new Intent(packageContext, SearchWordActivity.class).putExtra("word.search.content", content);
        intent.putExtra("launch_from", launchFrom);
        packageContext.startActivity(intent);
    }

    @OnClick({R.id.iv_back, R.id.mode_switch, R.id.iv_more, R.id.iv_share})
    public void btnClick(View v) {
        int vid = v.getId();
        // Back, mode switch, more and share are the only views bound to this handler by the
        // OnClick annotation.
        switch (vid) {
            case R.id.iv_back:
                TrackingHelper.uploadEvent3("search_dictionary_detail_cancle_click");
                onBackPressed();
                break;
            case R.id.mode_switch:
                // Without a loaded PlanWord there is no card to redraw, so the toggle is ignored.
                if (wordResultHolder == null) {
                    return;
                }
                // The toggle only acts while the result card tab is showing; on history,
                // recommendation or empty tabs the click has no effect.
                if (fragmentSwitcher.getCurrentFragment() instanceof SearchResultFragment) {
                    SearchResultFragment f = (SearchResultFragment) fragmentSwitcher.getCurrentFragment();
                    // Flips primaryMode, swaps the switch icon and theme, then redraws the same
                    // word; the extra applyTheme call repeats what setPrimaryMode already applied.
                    setPrimaryMode(!primaryMode);
                    applyTheme(primaryMode);
                    f.showCard(wordResultHolder, autoOpenTab, fromSimpleCard, primaryMode);
                    autoOpenTab = null;
                    HashMap<String, Object> params = new HashMap<>();
                    if (primaryMode) {
                        params.put("type", "primary");
                    } else {
                        params.put("type", "total");
                    }
                    TrackingHelper.uploadEventWithParams("change_click", params);
                }
                break;
            case R.id.iv_share:
                // Shares searchResult, the Word last passed to showSearchResult.
                LearnShareDialogHelper shareHelper = LearnShareDialogHelper.getInstance();
                shareHelper.shareMeaningCard(this, getSupportFragmentManager(), searchResult);
                break;
            case R.id.iv_more:
                showMoreMenu();
                break;
        }
    }

    public final void showPronounceDialog() {
        TrackingHelper.uploadEvent3("study_set_up_icon_click");
        PronounceDialog dialog = new PronounceDialog();
        dialog.show(getSupportFragmentManager());
    }

    /**
     * Chinese input goes online with recordHistory false, which makes showChnSearchResult route to
     * the recommendation tab rather than a result page; any other input loads local
     * recommendations capped at limit, which callers here pass as 20.
     */
    public final void searchRecommend(String userInput, int limit) {
        if (StringUtils.isChinese(userInput)) {
            searchOnline(userInput, false);
        } else {
            applyTheme(false);
            RecommendSearchFragment f = (RecommendSearchFragment) fragmentSwitcher.selectTabAnimated("RecommendSearchFragment", R.anim.anim_fade_in, R.anim.anim_fade_out);
            if (f != null) {
                f.loadRecommendations(userInput, limit);
            }
        }
    }

    public final void showChnSearchResult(String key, DictionaryResult bean, boolean directToResultPage) {
        // A live-typing query only fills the recommendation tab; the branches below run for a
        // submitted or selected Chinese query.
        if (!directToResultPage) {
            showRecommendResult(key, bean);
            return;
        }
        if (bean == null) {
            return;
        }
        List<DictionaryResult.Suggestion> suggestions = bean.items;
        List<DictionaryResult.WordEntry> metaList = bean.meta;
        // Both the suggestion list and the meta list must be non-empty; otherwise the empty tab
        // shows and the key is saved to history with an empty meaning string.
        if (suggestions == null || suggestions.size() == 0 || metaList == null || metaList.size() == 0) {
            showEmptyView(true);
            recordChnKeywords(key, null);
            return;
        }
        List<String> words = null;
        // The loop does not break, so if several suggestions carry the same keyword the last one's
        // words win.
        for (int i = 0; i < suggestions.size(); i++) {
            DictionaryResult.Suggestion item = suggestions.get(i);
            if (key.equals(item.keyword)) {
                words = suggestions.get(i).words;
            }
        }
        // No suggestion matched the key exactly: nothing is recorded and the current tab stays as
        // it is.
        if (words == null) {
            return;
        }
        recordChnKeywords(key, words);
        // A single English match skips the list and opens its card through the local-then-online
        // lookup, recording history again under the English word.
        if (words.size() == 1) {
            String word = words.get(0);
            searchWordRemote(word, true, false);
        } else {
            // Keeps the order of words and takes the first meta entry whose simple.word equals
            // each one; for words ["apple","pear"] with meta listed as pear then apple, the result
            // is [apple, pear], and a word without meta is left out.
            List<DictionaryResult.WordEntry> metaResults = new ArrayList<>();
            for (int i = 0; i < words.size(); i++) {
                String word = words.get(i);
                for (int j = 0; j < metaList.size(); j++) {
                    DictionaryResult.WordEntry meta = metaList.get(j);
                    if (word.equals(meta.simple.word)) {
                        metaResults.add(meta);
                        break;
                    }
                }
            }
            showChnResult(key, metaResults);
        }
    }

    /**
     * Queries the online dictionary for Chinese text; recordHistory also serves as
     * directToResultPage, so typing shows suggestions while submitting shows results.
     */
    public final void searchOnline(String key, final boolean recordHistory) {
        HashMap<String, Object> map = com.torlalin.enviornment.utils.ParamsMaps.of("w", key);
        SearchWordActivity activity = this;
        // A loading dialog opens on subscribe and closes in onNext, onError or on dispose, so
        // cancelling through cancelPendingSearch also removes the dialog.
        ApiHolder.getReciteApi().searchDo(map)
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(disposable -> {
                    activity.showLoadingDialog();
                })
                .doOnDispose(() -> {
                    activity.hiddenLoadingDialog();
                })
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new DisposingObserver<ApiResponse<DictionaryResult>>() {
                    @Override
                    public void onNext(ApiResponse<DictionaryResult> response) {
                        hiddenLoadingDialog();
                        // A non-OK status, a null body and an empty items list all lead to the
                        // empty tab.
                        if (response != null && response.isStatusOK()) {
                            DictionaryResult bean = response.getData();
                            if (bean != null && !CollectionUtils.isEmpty(bean.items)) {
                                showChnSearchResult(key, bean, recordHistory);
                            } else {
                                showEmptyView(true);
                            }
                        } else {
                            // 服务器错误
                            showEmptyView(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hiddenLoadingDialog();
                        showEmptyView(true);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeping the handle in searchDisposable lets the next text change dispose
                        // this request before its answer can replace newer content.
                        disposable = d;
                        searchDisposable = d;
                    }
                });
    }

    public final void showRecommendResult(String key, DictionaryResult bean) {
        RecommendSearchFragment f = (RecommendSearchFragment) fragmentSwitcher.selectTabAnimated("RecommendSearchFragment", R.anim.anim_fade_in, R.anim.anim_fade_out);
        if (f != null) {
            f.showRecommendResult(key, bean);
        }
    }

    public final void showChnResult(String key, List<DictionaryResult.WordEntry> details) {
        // Hides the keyboard and resets to the normal theme before showing the Chinese result
        // list; the fragment reference is kept in a field as well as used here.
        hideKeyboardFromActivity();
        applyTheme(false);
        chnSearchResultFragment = (ChnSearchResultFragment) fragmentSwitcher.selectTabAnimated("ChnSearchResultFragment", R.anim.anim_fade_in, R.anim.anim_fade_out);
        if (chnSearchResultFragment != null) {
            chnSearchResultFragment.showSearchResults(key, details);
        }
    }

    public final void showSearchResult(@Nullable Word word) {

        // Order matters here: the previous word's time is flushed before currentWord is replaced,
        // and the switch button is hidden before new word info is requested so only a matching
        // response can show it again.
        adjustContentMargin();
        mSearchBar.hideKeyboard();
        searchResultFragment = (SearchResultFragment) fragmentSwitcher.selectTabAnimated("SearchResultFragment", R.anim.anim_fade_in, R.anim.anim_fade_out);
        // 用于统计单次进入时掌握单词时间
        if (currentWord != null) {
            // Example: resumed at 1000 ms with 0 accumulated, a new result at 4000 ms adds 3000 ms
            // to the previous word; time accrued while currentWord was still null is not reset, so
            // it counts toward the first word shown.
            accumulatedDuration += TimeUtils.getNowMillis() - resumeTime;
            long lastDuration = 0;
            if (durationMap.containsKey(currentWord)) {
                lastDuration = durationMap.get(currentWord);
            }
            durationMap.put(currentWord, lastDuration + accumulatedDuration);
            // The new span starts from TimeSync.currentTime, while onResume and the line above
            // read TimeUtils.getNowMillis.
            resumeTime = TimeSync.currentTime();
            accumulatedDuration = 0;
        }
        mSwitchBtn.setVisibility(View.GONE);
        searchResult = word;
        currentWord = searchResult.getWord();
        mCollect.setWord(currentWord);
        // The guard stops the text watcher from treating the programmatic text as user input and
        // opening recommendations over the card.
        ignoreTextChange = true;
        mSearchBar.setSearchText(currentWord);
        ignoreTextChange = false;
        setActionVisibility(View.VISIBLE);
        // The answer reaches the live-data observer in onCreate, which shows the mode switch only
        // if it is for this same word.
        primaryWordCardViewModel.loadWordInfo(word.getWord(), WordUtils.getMeaningIds(word));
        if (searchResultFragment != null) {
            // Each new result starts in normal mode whatever mode the previous card used.
            setPrimaryMode(false);
            applyTheme(false);
            searchResultFragment.showCard(word, autoOpenTab, fromSimpleCard, primaryMode);
            autoOpenTab = null;
        }

    }

    /**
     * Replaces the online Word with the local WordSearcher entry for the same text; if findWord
     * returns null the data becomes null and onSearchResponse treats it as a failed search.
     */
    public static ApiResponse mapSearchResponse(ApiResponse response) throws Exception {
        if (response != null && response.getData() != null && ((Word) response.getData()).getWord() != null) {
            response.setData(WordSearcher.findWord(((Word) response.getData()).getWord()));
        }
        return response;
    }

    /**
     * The switch button is hidden along with the others but never shown here; only the live-data
     * observer makes it visible.
     */
    public void setActionVisibility(int visibility) {
        mCollect.setVisibility(visibility);
        ivMore.setVisibility(visibility);
        ivShare.setVisibility(visibility);
        if (visibility == View.GONE) {
            mSwitchBtn.setVisibility(visibility);
        }
    }

    /**
     * The isChn flag does not change the outcome: both Chinese and English misses show the same
     * empty tab in the normal theme.
     */
    public final void showEmptyView(boolean isChn) {
        applyTheme(false);
        fragmentSwitcher.selectTabAnimated("SearchEmptyFragment", R.anim.anim_fade_in, R.anim.anim_fade_out);
    }

    public void hideKeyboardFromActivity() {
        mSearchBar.hideKeyboard();
    }


    public final void recordChnKeywords(String key, List<String> words) {
        // Joins the words with "； ", so ["a","b","c"] becomes "a； b； c"; a null or empty list
        // stores an empty meaning string.
        StringBuilder builder = new StringBuilder();
        if (words != null && words.size() > 0) {
            for (int i = 0; i < words.size(); i++) {
                builder.append(words.get(i));
                if (i != words.size() - 1) {
                    builder.append("； ");
                }
            }
        }
        // Runs on the io scheduler and discards both result and error, so a failed history insert
        // is silent.
        SearchHistoryUtil.insertSearchHistoryAsync(key, builder.toString())
                .subscribeOn(Schedulers.io()).subscribe(it -> {
        }, it -> {
        });
    }

    public final void recordSearchHistory(Word word) {
        if (word != null) {
            // Stores the word with its meanings text; showSearchFailed uses this with a Word
            // holding only the text.
            SearchHistoryUtil.insertSearchHistoryAsync(word.getWord(), WordUtils.getMeaningsText(word))
                    .subscribeOn(Schedulers.io()).subscribe(it -> {
            }, it -> {
            });
        }
    }

    public final void showContentState() {
        // Used when the search passed in at launch fails: the status layout's empty state is shown
        // instead of the empty fragment.
        adjustContentMargin();
        mStatusLayout.showEmpty();
    }

    public final void initFragments() {
        // Tabs are registered by name; every selectTabAnimated call in this class uses one of
        // these five names, and a new TabSwitcher is built each time initData runs.
        fragmentSwitcher = new TabSwitcher(this, getSupportFragmentManager(), R.id.content);
        fragmentSwitcher.addTab("SearchHistoryFragment", SearchHistoryFragment.class, new Bundle());
        fragmentSwitcher.addTab("RecommendSearchFragment", RecommendSearchFragment.class, new Bundle());
        fragmentSwitcher.addTab("SearchResultFragment", SearchResultFragment.class, new Bundle());
        fragmentSwitcher.addTab("ChnSearchResultFragment", ChnSearchResultFragment.class, new Bundle());
        fragmentSwitcher.addTab("SearchEmptyFragment", SearchEmptyFragment.class, new Bundle());
    }

    @Override
    public void onKeyboardOpened(int keyboardHeight) {
    }

    @Override
    public void onKeyboardClosed() {
    }

    @Override
    public void activityInAnimation() {
        // Coming from the simple word card, the page slides up from the bottom and leaves by
        // sliding right, instead of the base-class animations.
        if (fromSimpleCard) {
            overridePendingTransition(R.anim.push_bottom_in, R.anim.anim_keep_state_out);
        } else {
            super.activityInAnimation();
        }
    }

    @Override
    public void activityOutAnimation() {
        if (fromSimpleCard) {
            overridePendingTransition(R.anim.anim_keep_state_in, R.anim.push_right_out);
        } else {
            super.activityOutAnimation();
        }
    }

    @Override
    public void initData() {
        // Also runs from onNewIntent, so a reused activity picks up the new content and launch
        // source.
        searchContent = getIntent().getStringExtra("word.search.content");
        launchFrom = getIntent().getIntExtra("launch_from", 0);
        CourseTrafficConfig.INSTANCE.configureSearch();
        mSearchBar.bindTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Ignores text changes that arrive while the activity is closing, such as the
                // clear done in onBackPressed.
                if (isFinishing()) {
                    return;
                }
                String content = "";
                if (!TextUtils.isEmpty(s)) {
                    content = s.toString();
                }
                // A null Editable is treated as "", so clearing the field once triggers one
                // history load and clearing again is dropped.
                if (content.equals(lastQuery)) {
                    return;
                }
                // lastQuery is updated before the guard is checked, so guarded programmatic text
                // still counts as seen and a later identical edit is skipped.
                lastQuery = s.toString();
                // The flag is also cleared here so a single guarded change consumes it even if the
                // caller did not reset it.
                if (ignoreTextChange) {
                    ignoreTextChange = false;
                    return;
                }
                SearchWordActivity.this.onSearchTextChanged(content, 20);
            }
        });

        mSearchBar.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key acts; every branch returns false, leaving the editor's
                // default handling of the key in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    TrackingHelper.uploadEvent3("search_dictionary_detail_input_word_click");
                    String content = mSearchBar.getEditInfo();
                    if (TextUtils.isEmpty(content)) {
                        return false;
                    }
                    // Submitted Chinese goes straight to the result page with history; other text
                    // uses the local-first lookup with history.
                    if (StringUtils.isChinese(content)) {
                        searchOnline(content, true);
                    } else {
                        searchWordRemote(mSearchBar.getEditInfo(), true, false);
                    }
                    return false;
                }
                return false;
            }
        });

        mSearchBar.bindClearListener();

        initFragments();

        // Launched with content: the word is searched without recording history and with isInit
        // set, so a failure shows the status empty state. Launched without content: history is
        // shown and the field takes focus.
        if (!TextUtils.isEmpty(searchContent)) {
            searchWordRemote(searchContent, false, true);
            mSearchBar.applyNormalTheme();
        } else {
            onSearchTextChanged(searchContent, 20);
        }

        if (TextUtils.isEmpty(searchContent)) {
            mSearchBar.focusSearchEdit();
        }
    }

    /**
     * Searches at most 5 local entries first; an empty query does nothing and the loading dialog
     * shows at once and closes when the stream ends.
     */
    public void searchWordRemote(String searching, boolean recordHistory, boolean isInit) {
        if (TextUtils.isEmpty(searching)) {
            return;
        }
        WordSearcher.observeNativeSearch(searching, 5)
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(disposable -> {
                    showLoadingNoDelay(disposable);
                })
                .doFinally(() -> {
                    hideLoadingOnFinish();
                })
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(list -> {
                    onSearchResultList(searching, recordHistory, isInit, list);
                }, throwable -> {
                    onSearchErrorRetry(searching, recordHistory, isInit, throwable);
                });
    }

    private void onSearchResultList(String word, boolean recordHistory, boolean isInit, List<Word> list) {
        if (list.size() > 0) {
            // Only an exact match of the first local hit counts: "Apple" matching "apple" shows
            // the local word, while a first hit of "applet" or no hit falls back to the online
            // lookup.
            if (word.equalsIgnoreCase(list.get(0).getWord())) {
                showWordResult(list.get(0), recordHistory);
            } else {
                searchWordOnline(word, recordHistory, isInit);
            }
        } else {
            searchWordOnline(word, recordHistory, isInit);
        }
    }

    /**
     * Online lookup for English text, used when the local search misses or fails; errors and
     * non-zero codes end in showSearchFailed.
     */
    public void searchWordOnline(String word, final boolean recordHistory, final boolean isInit) {
        if (TextUtils.isEmpty(word)) {
            return;
        }
        HashMap<String, Object> params = com.torlalin.enviornment.utils.ParamsMaps.of("word", word);
        SearchWordActivity activity = this;
        ApiHolder.getReciteApi().searchWord(params)
                .map(SearchWordActivity::mapSearchResponse)
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(disposable -> {
                    showLoadingOnSubscribe2(disposable);
                })
                .doFinally(() -> {
                    hideLoadingOnComplete();
                })
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(response -> {
                    onSearchResponse(recordHistory, word, isInit, response);
                }, throwable -> {
                    onSearchErrorEmpty(recordHistory, word, isInit, throwable);
                });
    }

    private void onSearchResponse(boolean recordHistory, String word, boolean isInit, ApiResponse response) throws Exception {
        // Success needs code 0 and non-null data, which also rules out data set to null by
        // mapSearchResponse.
        if (response.getCode() == 0 && response.getData() != null) {
            ((Word) response.getData()).setOrigin_type(5);
            ((Word) response.getData()).setOrigin_id("1");
            showWordResult((Word)response.getData(), recordHistory);
        } else {
            showSearchFailed(recordHistory, word, isInit);
        }
    }

    public final void showWordResult(Word word, boolean recordHistory) {
        // Builds the PlanWord used by the mode switch and feedback before the card is drawn, so
        // the live-data check in onCreate can compare against it.
        wordResultHolder = new PlanWord(word);
        showSearchResult(word);
        if (recordHistory) {
            recordSearchHistory(word);
        }
    }

    /**
     * Hides the keyboard and, when history is wanted, saves the query text so misses also show up
     * in search history.
     */
    public final void showSearchFailed(boolean recordHistory, String searching, boolean isInit) {
        mSearchBar.hideKeyboard();
        if (recordHistory) {
            Word w = new Word();
            w.setWord(searching);
            recordSearchHistory(w);
        }
        if (isInit) {
            showContentState();
        } else {
            showEmptyView(false);
        }
    }

    /**
     * Runs from doFinally, so the dialog closes on success, error and dispose alike.
     */
    private void hideLoadingOnFinish() throws Exception {
        hiddenLoadingDialog();
    }

    private void showLoadingNoDelay(Disposable disposable) throws Exception {
        showLoadingDialog(true, 0);
    }

    /**
     * A local lookup error is not shown to the user; the same query is retried online with the
     * same flags.
     */
    private void onSearchErrorRetry(String word, boolean recordHistory, boolean isInit, Throwable throwable) throws Exception {
        searchWordOnline(word, recordHistory, isInit);
    }

    private void hideLoadingOnComplete() throws Exception {
        hiddenLoadingDialog();
    }

    private void onSearchErrorEmpty(boolean recordHistory, String word, boolean isInit, Throwable throwable) throws Exception {
        showSearchFailed(recordHistory, word, isInit);
    }

    private void showLoadingOnSubscribe2(Disposable disposable) throws Exception {
        showLoadingDialog(true, 0);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_search_words;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Starts with the normal-theme collect icons; applyTheme swaps them when the theme
        // changes.
        mCollect.setResIdsAndShowUncollected(R.drawable.icon_study_collect, R.drawable.icon_tools_collect);
        softObservableFrameLayout.setGlobalListener(this);
        softObservableFrameLayout.setKeyboardListener(this);

        boolean needAnim = getIntent().getBooleanExtra("needAnim", false);
        // Only on a fresh start with animation asked for: the hint is hidden for 500 ms and then
        // restored if the page is still open.
        if (needAnim && savedInstanceState == null) {
            mSearchBar.setHint("");
            mSearchBar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing()) {
                        mSearchBar.setHint(ResourceUtils.getString2(R.string.search_act_tip));
                    }
                }
            }, 500);
        }
        // A tab requested by the caller is opened on the first card shown and then cleared.
        Serializable tab = getIntent().getSerializableExtra("auto_open_meaning_card_tab_page");
        if (tab != null) {
            autoOpenTab = (WordDetailTab) tab;
        }
    }

    public final void adjustContentMargin() {
        // Sets the bottom margin to 0 dp before a result or status page is shown.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mContent.getLayoutParams();
        lp.bottomMargin = ScreenUtils2.dp2px(0);
        mContent.setLayoutParams(lp);
    }

    @Override
    public int getLayoutType() {
        return 1;
    }

    @Override
    public void onBackPressed() {
        // Stops any playing pronunciation so audio does not continue after the page closes.
        mSearchBar.hideKeyboard();
        mSearchBar.clearText();
        TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // These flags are read before super.onCreate, so they are already set before any
        // base-class setup runs.
        fromSimpleCard = getIntent().getBooleanExtra("key_search_from_simple_card", false);
        hideFamiliar = getIntent().getBooleanExtra("key_hide_familiar", false);
        super.onCreate(savedInstanceState);
        primaryWordCardViewModel = ViewModelProviders.of(this).get(PrimaryWordCardViewModel.class);
        primaryWordCardViewModel.getWordInfoLiveData().observe(this, new Observer<WordInfo>() {
            @Override
            public void onChanged(WordInfo wordInfo) {
                // The switch shows only while the action icons are visible, the info is not the
                // shared empty placeholder, and it belongs to the word now held; a late answer for
                // an earlier word keeps the switch hidden.
                if (ivShare.getVisibility() == View.VISIBLE
                        && wordInfo != PrimaryWordCardViewModel.getEmptyWordInfo()
                        && wordResultHolder != null
                        && TextUtils.equals(wordInfo.getWord(), wordResultHolder.getWord())) {
                    mSwitchBtn.setVisibility(View.VISIBLE);
                } else {
                    mSwitchBtn.setVisibility(View.GONE);
                }
            }
        });
        // Sets search bar margins for the current screen; onConfigurationChanged calls this again.
        updateSearchBarMargin();
        initCollectClick();
    }

    public final void initCollectClick() {
        mCollect.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Toggles the collected state of searchResult, the word now displayed, with
                // debounced clicks so a double tap does not toggle twice.
                CollectManager.toggleCollect(SearchWordActivity.this, mCollect, mCollect.getCollectedState(), false, searchResult);
            }
        });
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so initData reads the new extras rather than the launch intent.
        setIntent(intent);
        initData();
    }

    public void setNoNeedSearch(boolean noNeedSearch) {
        // Lets callers set the guard so their next text change does not start a search.
        ignoreTextChange = noNeedSearch;
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackingHelper.uploadEvent3("search_dictionary_detail_show");
        // Starts a new viewing span; onPause closes it into accumulatedDuration.
        resumeTime = TimeUtils.getNowMillis();
    }

    @Override
    public void onPause() {
        // Closes the span opened in onResume, so time in the background is not counted.
        accumulatedDuration += TimeUtils.getNowMillis() - resumeTime;
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public final void onSearchTextChanged(String changed, int limit) {
        // A pending Chinese online query is dropped first so its answer cannot cover the screen
        // for the new text.
        cancelPendingSearch();
        if (!TextUtils.isEmpty(changed)) {
            searchRecommend(changed, limit);
        } else {
            showSearchHistory();
        }
    }

    public final void showSearchHistory() {
        applyTheme(false);
        // Switches to the history tab in the normal theme and reloads its list each time it is
        // shown.
        SearchHistoryFragment historyFragment = (SearchHistoryFragment) fragmentSwitcher.selectTabAnimated("SearchHistoryFragment", R.anim.anim_fade_in, R.anim.anim_fade_out);
        if (historyFragment != null) {
            historyFragment.loadHistory();
        }
    }

    public final void cancelPendingSearch() {
        // Nulling the handle after disposing keeps a second call from disposing an already
        // finished subscription.
        if (searchDisposable != null) {
            searchDisposable.dispose();
            searchDisposable = null;
        }
    }

    /**
     * For a picked Chinese suggestion: the text is set under the guard, then known details are
     * shown directly or, when details are null, fetched online with history recorded.
     */
    public void onSearchSelectEvent(KeyWithDetails event) {
        if (event != null) {
            String key = event.getKey();
            List<DictionaryResult.WordEntry> details = event.getDetails();
            ignoreTextChange = true;
            mSearchBar.setSearchText(key);
            ignoreTextChange = false;
            if (details == null) {
                searchOnline(key, true);
            } else {
                showChnResult(key, details);
            }
        }
    }

    /**
     * For a picked English key: the text is set under the guard and the local-then-online lookup
     * runs with history recorded.
     */
    public void onKeySearchEvent(ApiKey event) {
        if (event != null) {
            String key = event.getKey();
            ignoreTextChange = true;
            mSearchBar.setSearchText(key);
            ignoreTextChange = false;
            searchWordRemote(key, true, false);
        }
    }

    @Override
    public void onDestroy() {
        // Adds the last span to the current word; example: durationMap holds "apple" at 3000 and
        // 2000 ms is accumulated, so "apple" ends at 5000.
        if (currentWord != null) {
            long lastDuration = 0;
            if (durationMap.containsKey(currentWord)) {
                lastDuration = durationMap.get(currentWord);
            }
            durationMap.put(currentWord, lastDuration + (int) accumulatedDuration);
        }
        Iterator iter = durationMap.entrySet().iterator();
        // Keyed by reference. The keys come from durationMap, a HashMap, so each word text appears
        // once per record type.
        IdentityHashMap<String, ActionRecord> map = new IdentityHashMap<>();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            long duration = (Long) entry.getValue();
            String word = (String) entry.getKey();
            // launchFrom picks what is built. A positive value gives one word-info record carrying
            // launchFrom. A value of 0, the intent default, builds a search record and then a
            // word-info record under a separate copy of the key. A negative value sends a search log event
            // through uploadLog2 for each entry and adds nothing to the map.
            if (launchFrom > 0) {
                ActionRecord.Builder builder = new ActionRecord.Builder();
                builder.actionType = ActionType.ACTION_WORD_INFO;
                builder.sourcePage = launchFrom > 0 ? Integer.valueOf(launchFrom) : null;
                builder.stayTime = duration;
                map.put(word, new ActionRecord(builder));
            } else if (launchFrom == 0) {
                ActionRecord.Builder builder = new ActionRecord.Builder();
                builder.actionType = ActionType.ACTION_SEARCH;
                builder.stayTime = duration;
                map.put(word, new ActionRecord(builder));
                ActionRecord.Builder builder2 = new ActionRecord.Builder();
                builder2.actionType = ActionType.ACTION_WORD_INFO;
                builder2.stayTime = duration;
                map.put(new String(word), new ActionRecord(builder2));
            } else {
                WordEvent wordEvent = WordEvent.generateNormalWord(word, ActionType.ACTION_SEARCH.code);
                WelnoRexUploader.uploadLog2(wordEvent);
            }
        }
        // Called even when the map is empty, as when launchFrom is negative or no word was shown.
        WelnoRexUploader.syncWordMap(map);
        super.onDestroy();
    }

    public final void updateSearchBarMargin() {
        // On tablets the bar is inset by half the gap between screen width and
        // ScreenUtil.getContentHeight, plus 16 dp: a 2000 px screen and 1200 px content give 400
        // px plus 16 dp per side; phones use a flat 16 dp.
        if (ScreenUtil.isPadDevice()) {
            int screenWidth = ScreenUtils.getScreenWidth();
            int contentWidth = ScreenUtil.getContentHeight();
            int padding = (screenWidth - contentWidth) / 2;
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mSearchBar.getLayoutParams();
            params.leftMargin = padding + ScreenUtils2.dp2px(16);
            params.rightMargin = padding + ScreenUtils2.dp2px(16);
        } else {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mSearchBar.getLayoutParams();
            params.leftMargin = ScreenUtils2.dp2px(16);
            params.rightMargin = ScreenUtils2.dp2px(16);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Recomputes the margins after rotation or resize, since the screen width used on tablets
        // changes.
        updateSearchBarMargin();
    }

    public final void showMoreMenu() {
        // Opens the feedback and pronunciation menu anchored to the more button.
        new CommonPopupWindow().showPopup(ivMore, buildMenuItems(), false, 1, ScreenUtils2.dp2px(9));
    }

    public final void applyTheme(boolean forceLight) {
        // true sets the light background and header with dark icons and the search bar's dark
        // theme, used by primary mode; false restores the normal background, header, search bar
        // theme and icons.
        if (forceLight) {
            // 亮色背景
            softObservableFrameLayout.setBackgroundResource(R.color.color_background_bottom_light);
            mBgHeader.setPrimaryResource(R.drawable.bg_header_light);
            mSearchBar.applyDarkTheme();
            ivMore.setImageResource(R.drawable.icon_more_light);
            mCollect.setResIdsAndUpdateImage(R.drawable.icon_study_collect_light, R.drawable.icon_tools_collect);
            ivShare.setImageResource(R.drawable.ic_share_account_light);
            mIvBack.setImageResource(R.drawable.icon_back_btn_black);
        } else {
            softObservableFrameLayout.setBackgroundResource(R.color.color_background_bottom);
            mBgHeader.updateResource();
            mSearchBar.applyNormalTheme();
            ivMore.setImageResource(R.drawable.icon_more);
            mCollect.setResIdsAndUpdateImage(R.drawable.icon_study_collect, R.drawable.icon_tools_collect);
            ivShare.setImageResource(R.drawable.ic_share_account);
            mIvBack.setImageResource(R.drawable.icon_back_btn);
        }
    }

    /**
     * Keeps the flag, the switch icon and the page theme in step; primary mode always uses the
     * light theme.
     */
    public final void setPrimaryMode(boolean isPrimary) {
        this.primaryMode = isPrimary;
        if (isPrimary) {
            mSwitchBtn.setImageResource(R.drawable.icon_switch_primary);
            applyTheme(true);
        } else {
            mSwitchBtn.setImageResource(R.drawable.icon_switch_normal);
            applyTheme(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hideInputMethod(EmptyBean14 inputMethod) {
        hideKeyboardFromActivity();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searhNoData(ClearResultEvent searchNoData) {
        showEmptyView(false);
    }
}
