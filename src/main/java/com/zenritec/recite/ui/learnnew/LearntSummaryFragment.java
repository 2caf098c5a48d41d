/*
 * Shows the word summary page after a learning group. It loads the planned words, fills a paged
 * list, and fetches each page's collect state before that page's rows are added. From the rows the
 * user can expand a word, open word search, play the word's audio or toggle collecting it. The
 * next button fetches the word resources for the next group and then reports completion through
 * the callback given to updateNextButton. The page also shows a middle-school question entry,
 * driven by LearnSummaryViewModel LiveData, and a one-time guide overlay that runs after list
 * layout.
 */
package com.zenritec.recite.ui.learnnew;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import app.recite.event.ActionType;

import app.analytics.TrackingHelper;

import answer.QuestionListBuilder;

import app.recite.model.CollectedWordList;
import app.recite.model.WordResource;

import butterknife.BindView;
import butterknife.OnClick;

import callback.ValueCallback2;

import collect2.CollectManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.bookdetail.bean.WordShowType;
import com.zenritec.recite.course.extensions.ViewKt;
import com.zenritec.recite.ui.guide.widget.model.GuideHighlightBuilder;
import com.zenritec.recite.ui.guide.widget.model.HighLight;
import com.zenritec.recite.ui.guide.widget.model.RelativeGuide;
import com.zenritec.recite.ui.learnnew.viewmodel.CollectViewModel;
import com.zenritec.recite.ui.learnnew.viewmodel.LearnSummaryViewModel;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.ui.search.SearchWordActivity;
import com.zenritec.recite.ui.tabmain.TodayLearningDataManager;
import com.zenritec.recite.ui.teaching.middle.question.MiddleSchoolQuestionActivity;
import com.zenritec.recite.ui.vip.UserRightProvider;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.utils.SortComparators;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.widget.MyRecyclerView;
import com.zenritec.recite.widget.RefreshLoadMoreView;
import com.zenritec.recite.widget.TitleBar;
import com.zenritec.recite.widget.img.CollectImageView;
import com.zenritec.recite.widget.manager.MyLinearLayoutManager;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.NetworkUtils2;
import com.torlalin.enviornment.utils.ScreenUtils2;
import com.wm.shadow.CustomShadowLayout;

import app.env.AppEnvironment;

import app.event.NetChangeEvent;
import app.event.WordCollectEvent;

import io.reactivex.functions.Consumer;

import app.guide.GuideBuilder;
import app.guide.GuideController;

import app.listener2.ItemListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import app.lesson.ConsumableValue;

import org.jetbrains.annotations.NotNull;

import app.learn.flow.ReviewPlanManager;

import app.player3.PlaybackCallback;

import app.dialog.item.ShowTypePopup;

import app.question.PlanWord;
import app.question.Question;
import question.Word;

import io.reactivex.Observable;

import app.review2.ActionRecord;

import app.review.ResultWord;
import app.review.WordRepository2;

import com.zenritec.recite.base.rx.RxSchedulers;

import app.lifecycle.AutoDisposeUtils;

import app.welnorex.WelnoRexUploader;
import throttle.ClickThrottle;

public class LearntSummaryFragment extends BaseFragment {
    public static final String TAG = "LearntSummaryFragment";
    @BindView(R.id.title_bar)
    public TitleBar mTitleBar;
    @BindView(R.id.recycler_view)
    public MyRecyclerView mRecyclerView;
    @BindView(R.id.tv_explain)
    public TextView mExplainTv;

    @BindView(R.id.tv_next)
    public TextView mNextBtn;
    @BindView(R.id.iv_next)
    public ImageView mNextIv;
    @BindView(R.id.v_guide_line)
    public View vGuideLine;

    @BindView(R.id.rl_next)
    public RelativeLayout mNextBtnLayout;
    @BindView(R.id.shadow_ms_question)
    public CustomShadowLayout containerMiddleSchoolQuestion;
    @BindView(R.id.summary_root)
    public ConstraintLayout summaryRootView;
    @BindView(R.id.tv_question_badge)
    public TextView tvBadgeMiddleSchoolQuestion;
    @BindView(R.id.fl_bg_learnt_summary_bottom)
    public FrameLayout flBgLearntSummaryBottom;

    public CollectViewModel collectViewModel;
    public LearnSummaryViewModel summaryViewModel;

    public LearntSummaryAdapter adapter;
    /**
     * Questions set from outside through setKnowingList; loadKnowingData attaches tag and spelling
     * info to them after a successful resource fetch.
     */
    public List<Question> knowingList;
    /**
     * Label passed to fetchWordResources when the next button is pressed.
     */
    public int learnLabel;
    public GuideController guideController;

    /**
     * 本次学习是否完成
     */
    public boolean learnComplete = false;
    /**
     * Receives learnComplete when a next-group fetch succeeds; set together with learnComplete in
     * updateNextButton.
     */
    public ValueCallback2<Boolean> completeCallback;

    /**
     * Full sorted word list for the current group; the adapter holds only the pages loaded so far,
     * as copies of sub-ranges of this list.
     */
    public List<ResultWord> wordList = new ArrayList<>();

    /**
     * Words kept by summaryViewModel.filterWords; this is the input for the middle-school question
     * request in loadData and in each later onResume.
     */
    public List<ResultWord> filteredWordList = new ArrayList<>();


    /**
     * 收藏状态是否加载过了
     */
    public boolean collectLoaded;
    /**
     * Stays false through the first onResume so the question request made in loadData is not sent
     * a second time on first show.
     */
    public boolean hasResumed = false;

    /**
     * Number of words per page, used by loadData for the first page and by loadMore and loadPage
     * for the pages after it.
     */
    public static int PAGE_SIZE = 50;

    /**
     * Count of pages after the first that have loaded. It is static, so every instance of this
     * fragment shares it; loadData resets it to 0 for each new group.
     */
    public static int pageLoadCount = 0;

    @Override
    public int getRootViewResource() {
        return R.layout.fragment_learnt_summary;
    }


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // learnComplete is whatever updateNextButton set before this view was built, false by
        // default.
        TrackingHelper.trackEvent("wordSummary_show", "isLast", learnComplete ? "1" : "0");

        collectViewModel = ViewModelProviders.of(this).get(CollectViewModel.class);
        summaryViewModel = ViewModelProviders.of(this).get(LearnSummaryViewModel.class);
        // Pushes the title bar below the status bar by setting its top margin to the status bar
        // height.
        ConstraintLayout.MarginLayoutParams marginLayoutParams = (ConstraintLayout.LayoutParams) mTitleBar.getLayoutParams();
        marginLayoutParams.topMargin = ScreenUtils2.getStatusBarHeight(null);
        mTitleBar.setLayoutParams(marginLayoutParams);
        mTitleBar.setThirdImageResource(R.drawable.img_eng_dark);
        // The right image opens a popup for choosing Chinese only, English only or both. The
        // adapter's current mode string picks which option starts selected; an unknown mode falls
        // back to English only.
        mTitleBar.setRightClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WordShowType type = WordShowType.ONLY_EN;
                switch (adapter.currentMode()) {
                    case "cn":
                        type = WordShowType.ONLY_CN;
                        break;
                    case "eng":
                        type = WordShowType.ONLY_EN;
                        break;
                    case "both":
                        type = WordShowType.BOTH_EN_AND_CN;
                        break;
                    default:
                        break;
                }
                // The popup needs an ImageView anchor; with no image, or a view of another type,
                // the tap does nothing.
                View rightImageView = mTitleBar.getRightImg();
                if (rightImageView == null) {
                    return;
                }
                if (rightImageView instanceof ImageView) {
                    TrackingHelper.uploadEvent3("wordSummary_show_switch_click");
                    ImageView rightImg = (ImageView)rightImageView;
                    ShowTypePopup showTypePopup = new ShowTypePopup(rightImg.getContext(), rightImg, type);
                    // The single-language modes collapse every word, so rows show just the chosen
                    // side until tapped, and switch the title icon to match.
                    showTypePopup.onCnSelected = () -> {
                        adapter.setShowEnglish(false);
                        adapter.setShowChinese(true);
                        collapseAllItems();
                        adapter.notifyDataSetChanged();
                        mTitleBar.setThirdImageResource(R.drawable.img_cn_dark);

                        HashMap<String, Object> map = new HashMap<>();
                        map.put("type", "only_chinese");
                        TrackingHelper.uploadEventWithParams("wordSummary_switch_window_click", map);
                        return null;
                    };
                    // Same as the Chinese case but shows only English; its icon matches the
                    // default icon set in loadData.
                    showTypePopup.onEngSelected = () -> {
                        adapter.setShowEnglish(true);
                        adapter.setShowChinese(false);
                        collapseAllItems();
                        adapter.notifyDataSetChanged();
                        mTitleBar.setThirdImageResource(R.drawable.img_eng_dark);

                        HashMap<String, Object> map = new HashMap<>();
                        map.put("type", "only_english");
                        TrackingHelper.uploadEventWithParams("wordSummary_switch_window_click", map);
                        return null;
                    };
                    // Showing both languages expands every loaded row, since nothing remains to
                    // reveal. Rows loaded by later pages keep their own expand flag.
                    showTypePopup.onBothSelected = () -> {
                        adapter.setShowChinese(true);
                        adapter.setShowEnglish(true);
                        for (ResultWord resultWord : adapter.getData()) {
                            resultWord.setExpand(true);
                        }
                        adapter.notifyDataSetChanged();
                        mTitleBar.setThirdImageResource(R.drawable.img_both_dark);

                        HashMap<String, Object> map = new HashMap<>();
                        map.put("type", "all");
                        TrackingHelper.uploadEventWithParams("wordSummary_switch_window_click", map);
                        return null;
                    };
                    showTypePopup.createPopupView();
                    showTypePopup.showAsDropDown();
                }
            }
        });
        // On tablets, resizes the guide line before the list is laid out.
        adjustLayout();

        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        // showGuide runs after every layout pass; its own checks make sure the guide appears once
        // at most.
        linearLayoutManager.onLayoutCompleteListener = new MyLinearLayoutManager.OnLayoutCompleteListener() {
            @Override
            public void onLayoutCompleted(RecyclerView.State state) {
                showGuide();
            }
        };
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setFrom("LearntSummaryFragment");

        adapter = new LearntSummaryAdapter();
        mRecyclerView.setAdapter(adapter);
        // With item animations off, the notifyItemChanged used to expand a row redraws it without
        // an animation.
        mRecyclerView.setItemAnimator(null);
        // A 107dp blank footer keeps the last rows from ending up hidden behind the bottom
        // next-button area.
        View footerView = new LinearLayout(getContext());
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(107.0F));
        footerView.setLayoutParams(lp);
        adapter.addFooterView(footerView);


        // The first tap on a row expands it; a tap on a row that is already expanded opens word
        // search for that word.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Positions outside the data list, such as the footer or a stale position, are
                // ignored.
                if (position < 0 || position >= LearntSummaryFragment.this.adapter.getData().size()) {
                    return;
                }
                if (ClickThrottle.isWithinInterval()) {
                    return;
                }
                Word resultWord = (PlanWord) LearntSummaryFragment.this.adapter.getItem(position);
                if (resultWord.isExpand()) {
                    //跳转查词
                    SearchWordActivity.launch(getContext(), resultWord.getWord(), -1);
                } else {
                    //展开这个item
                    TrackingHelper.uploadEvent3("review_wordSummary_wordcard_click");
                    resultWord.setExpand(true);
                    LearntSummaryFragment.this.adapter.notifyItemChanged(position);
                }
            }
        });

        adapter.addChildClickViewIds(R.id.iv_sound, R.id.collect_img);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {

            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                if (position < 0 || position >= LearntSummaryFragment.this.adapter.getData().size()) {
                    return;
                }
                // Child clicks are handled only for the sound icon and the collect icon registered
                // above.
                ResultWord word = LearntSummaryFragment.this.adapter.getItem(position);

                switch (view.getId()) {
                    // A single playback listener is shared by all rows. Each tap records the
                    // tapped icon and position in fields, so callbacks always act on the row
                    // tapped most recently.
                    case R.id.iv_sound:
                        //播放声音
                        TrackingHelper.uploadEvent3("wordSummary_sound_click");

                        // 暂停其他的
                        TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
                        if (view instanceof ImageView) {
                            playingIcon = (ImageView) view;
                        }
                        playingPosition = position;

                        // The listener is built and added to the focus player only once per
                        // fragment; onDestroy removes it again.
                        if (ttsListener == null) {
                            ttsListener = new PlaybackCallback() {
                                @Override
                                public void onStart() {
                                    //开始动画
                                    if (LearntSummaryFragment.this.playingIcon == null) {
                                        return;
                                    }

                                    // Swaps in the animated sound drawable and starts it;
                                    // stopPlayingAnimation restores the static icon.
                                    playingIcon.setImageResource(R.drawable.gif_iv_sound_green);
                                    AnimationDrawable anim = (AnimationDrawable) playingIcon.getDrawable();
                                    anim.start();
                                }

                                @Override
                                public void onPrepared() {

                                }

                                @Override
                                public void onPause() {

                                }

                                @Override
                                public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {

                                }

                                @Override
                                public void onError(int errCode, Bundle data) {
                                    stopPlayingAnimation();
                                }

                                @Override
                                public void onComplete() {
                                    stopPlayingAnimation();
                                    // The list may have been cleared or reloaded while the audio
                                    // was playing, so the stored position is checked again before
                                    // use.
                                    if (playingPosition < 0 || playingPosition >= LearntSummaryFragment.this.adapter.getData().size()) {
                                        return;
                                    }
                                    // A finished playback is recorded as a list-page horn action
                                    // and synced for that row's word.
                                    ActionRecord.Builder actionBuilder = new ActionRecord.Builder();
                                    actionBuilder.actionType = ActionType.ACTION_HORN_LIST_PAGE;
                                    ActionRecord actionRecord = new ActionRecord(actionBuilder);
                                    WelnoRexUploader.syncWord(LearntSummaryFragment.this.adapter.getItem(playingPosition).getWord(), actionRecord);
                                }

                                @Override
                                public void onStop() {
                                    stopPlayingAnimation();
                                }


                            };
                            TTSAudioPlayer.getFocusPlayer().addListener(ttsListener);

                        }

                        //获取单词的声音地址

                        String soundUrl = WordUtils.getWordAudioUrl(word, 0);
                        // Uses the first audio URL for the word (index 0), and offline playback is
                        // allowed.
                        TTSAudioPlayer.getFocusPlayer().playUrlAllowOffline(soundUrl);

                        break;
                    // Collect taps are throttled separately from sound taps.
                    case R.id.collect_img:
                        //收藏
                        if (ClickThrottle.isWithinInterval()) {
                            return;
                        }
                        if (view instanceof CollectImageView) {
                            HashMap<String, Object> map = new HashMap<>();
                            CollectImageView img = (CollectImageView) view;
                            // The event logs the action the tap performs: "remove" when the word
                            // is already collected, otherwise "collect".
                            map.put("status", img.getCollectedState() ? "remove" : "collect");
                            TrackingHelper.uploadEventWithParams("wordSummary_collect_click", map);

                            // Passes the current state so CollectManager can flip it. Requires the
                            // hosting context to be a BaseActivity, because the cast fails
                            // otherwise.
                            CollectManager.toggleCollect(((BaseActivity) getContext()), view, img.getCollectedState(), false, word);
                        }
                        break;
                    default:
                        break;
                }

            }
        });

        // Auto load-more fires once the list has scrolled to within 30 items of the end of the
        // loaded data.
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
        adapter.getLoadMoreModule().setPreLoadNumber(30);

        adapter.getLoadMoreModule().setLoadMoreView(new RefreshLoadMoreView());


        containerMiddleSchoolQuestion.setOnClickListener(this::onMiddleSchoolQuestionClick);
        // The use-state value is read directly in the tracking calls; an observer is registered
        // anyway, but it does nothing.
        summaryViewModel.getUseStateLiveData().observe(this, (useState) -> {
        });
        summaryViewModel.isShowMiddleSchoolQuestion().observe(this, (visible) -> {
            updateMiddleSchoolQuestionVisible(visible);
        });
        summaryViewModel.getQuestionBadgeNum().observe(this, num -> {
            updateQuestionBadge(num);
        });
        // The two watching calls hand this fragment to the view model as lifecycle owner.
        summaryViewModel.receivePaperIdWatching(this);
        summaryViewModel.addNeedContinueWatching(this);
        // These two observers use observeForever, so they outlive the view unless removed;
        // onDestroyView removes them.
        summaryViewModel.getNeedContinue().observeForever(needContinueObserver);
        summaryViewModel.getJuniorTestAgain().observeForever(juniorTestAgainObserver);
    }


    /**
     * A needContinue signal acts as if the user had pressed the next button, including its
     * throttle and resource fetch.
     */
    public final Observer<Unit> needContinueObserver = new Observer<Unit>() {
        @Override
        public void onChanged(Unit unit) {
            mNextBtnLayout.performClick();
        }
    };

    public final Observer<ConsumableValue<Unit>> juniorTestAgainObserver = new Observer<ConsumableValue<Unit>>() {
        @Override
        public void onChanged(ConsumableValue<Unit> unit) {
            // The value is consumed once. A repeated delivery of the same value returns null and
            // is ignored, so the question screen does not open twice.
            if (unit.consume() == null) {
                return;
            }
            // The request is updated with the current completion flag before the question screen
            // is started with it.
            if (summaryViewModel.getRequest() != null) {
                if (summaryViewModel.getRequest() != null) {
                    summaryViewModel.getRequest().setLearnComplete(learnComplete);
                }
                MiddleSchoolQuestionActivity.Companion.start(getContext(), summaryViewModel.getRequest());
            }
        }
    };

    /**
     * Opens the middle-school question screen with the view model's request; without a request the
     * click is ignored.
     */
    private void onMiddleSchoolQuestionClick(View view) {
        if (summaryViewModel.getRequest() != null) {
            // "try" is "yes" only when the use state exists and equals 0. "cishu" carries the
            // request's book id.
            TrackingHelper.trackEvent("xuexixiaojiepage_zhentibtn_click", "vip",
                    UserRightProvider.getInstance().hasVipRole() ? "yes" : "no",
                    "try", (summaryViewModel.getUseStateLiveData().getValue() != null && summaryViewModel.getUseStateLiveData().getValue() == 0 ? 1 : 0) == 0 ? "no" : "yes", "cishu",
                    summaryViewModel.getRequest().getBookId().toString());
            if (summaryViewModel.getRequest() != null) {
                summaryViewModel.getRequest().setLearnComplete(learnComplete);
            }
            MiddleSchoolQuestionActivity.Companion.start(getContext(), summaryViewModel.getRequest());
        }
    }

    /**
     * Toggles the question entry and logs a show event when a request exists, whatever the new
     * visibility is.
     */
    private void updateMiddleSchoolQuestionVisible(Boolean isShow) {
        ViewKt.setVisible(containerMiddleSchoolQuestion, isShow);
        if (summaryViewModel.getRequest() != null) {
            TrackingHelper.trackEvent("xuexixiaojiepage_zhentibtn_show", "vip",
                    UserRightProvider.getInstance().hasVipRole() ? "yes" : "no",
                    "try", (summaryViewModel.getUseStateLiveData().getValue() != null && summaryViewModel.getUseStateLiveData().getValue() == 0 ? 1 : 0) == 0 ? "no" : "yes", "cishu",
                    summaryViewModel.getRequest().getBookId().toString());
        }
    }

    /**
     * The badge is hidden for a count of 0, but its text is still updated.
     */
    private void updateQuestionBadge(Integer num) {
        ViewKt.setVisible(tvBadgeMiddleSchoolQuestion, num != 0);
        tvBadgeMiddleSchoolQuestion.setText(num + "人正在练");
    }


    /**
     * Loads the words from start (inclusive) to end (exclusive). Their collect states are merged
     * into the adapter map before the rows are appended, so they bind with the right icon. Bounds
     * must lie within wordList.
     */
    public final void loadPage(int start, int end) {
        List<String> subWords = new ArrayList<>();
        for (int i = start; i < end; i++) {
            subWords.add(wordList.get(i).getWord());
        }
        collectViewModel.batchCheckWordCollected(subWords).as(AutoDisposeUtils.bindLifecycle(this)).subscribe(
                (wordCollectedListBaseResult) -> {
                    // A failed or empty response marks load-more as failed, and no rows are added
                    // for that range.
                    if (!wordCollectedListBaseResult.isStatusOK() || wordCollectedListBaseResult.getData() == null || wordCollectedListBaseResult.getData().wordCollectedList == null) {
                        adapter.getLoadMoreModule().loadMoreFail();
                        return;
                    }
                    // Counted only on success, so a failed page is asked for again with the same
                    // range on the next load-more.
                    pageLoadCount++;
                    Map<String, Boolean> collectMap = new HashMap<>();
                    for (CollectedWordList.CollectedWord wordCollected : wordCollectedListBaseResult.getData().wordCollectedList) {
                        collectMap.put(wordCollected.word, wordCollected.collected == 1);
                    }
                    adapter.putCollectMap(collectMap);
                    List<ResultWord> innerList = new ArrayList<>(wordList.subList(start, end));
                    adapter.addData(innerList);
                    // More pages remain only while end is below the list size; at the end, loading
                    // stops and the bottom spacer is ensured.
                    adapter.getLoadMoreModule().setEnableLoadMore(end < wordList.size());
                    adapter.getLoadMoreModule().loadMoreComplete();
                    if (end >= wordList.size()) {
                        adapter.getLoadMoreModule().loadMoreEnd(true);
                        addFooterSpace();
                    }
                },
                (throwable) -> {
                    throwable.printStackTrace();
                    adapter.getLoadMoreModule().loadMoreFail();
                }
        );
    }


    /**
     * Fetches collect state for the first page, at most 50 words, and refreshes rows already
     * bound. It does not touch paging.
     */
    public final void loadCollectStatus() {
        // Example: a list of 30 words checks all 30; a list of 120 checks the first 50.
        int size = Math.min(50, wordList.size());
        List<String> subWords = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            subWords.add(wordList.get(i).getWord());
        }
        collectViewModel.batchCheckWordCollected(subWords).as(AutoDisposeUtils.bindLifecycle(this)).subscribe(
                (wordCollectedListBaseResult) -> {
                    if (!wordCollectedListBaseResult.isStatusOK() || wordCollectedListBaseResult.getData() == null || wordCollectedListBaseResult.getData().wordCollectedList == null) {
                        return;
                    }
                    Map<String, Boolean> collectMap = new HashMap<>();
                    for (CollectedWordList.CollectedWord wordCollected : wordCollectedListBaseResult.getData().wordCollectedList) {
                        collectMap.put(wordCollected.word, wordCollected.collected == 1);
                    }
                    adapter.putCollectMap(collectMap);
                    //让全部的dataitem失效,更新收藏状态

                    adapter.notifyDataSetChanged();
                    // Set only on success, so onNetChange calls this again when the network comes
                    // back after a failure.
                    collectLoaded = true;
                },
                (throwable) -> {
                    throwable.printStackTrace();
                }
        );
    }

    /**
     * Resets the page for a new group: light theme, default show mode, then loads words
     * asynchronously and shows the first page.
     */
    public void loadData() {
        mNextBtnLayout.setEnabled(true);
        // Re-enables the next button, which onViewClick disables while the fetch runs.
        applyLightTheme();
        if (adapter != null) {
            adapter.resetShowFlags();
            mTitleBar.setThirdImageResource(R.drawable.img_eng_dark);
        }

        // syncWordStrings runs on each loaded list before the subscriber receives it; the loading
        // dialog stays up from subscribe until the stream ends.
        WordRepository2.loadPlanWordsAsync()
                .map((baseWordList) -> {
                    WordRepository2.syncWordStrings(ResultWord.extractWords(baseWordList));
                    return baseWordList;
                })
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(disposable -> showLoadingDialog())
                .doFinally(this::hiddenLoadingDialog)
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new Consumer<List<ResultWord>>() {
                               @Override
                               public void accept(List<ResultWord> baseWordList) throws Exception {
                                   // An empty list is an error. Debug builds throw, and the error
                                   // consumer below rethrows it; release builds close the
                                   // activity.
                                   if (CollectionUtils.isEmpty(baseWordList)) {
                                       if (AppEnvironment.isDebug()) {
                                           throw new IllegalArgumentException("learnSummary wordlist is empty");
                                       } else {
                                           if (getActivity() != null) {
                                               getActivity().finish();
                                           }
                                           return;
                                       }
                                   }
                                   // A new group is loaded, so the host activity is marked as not
                                   // finished.
                                   if (getActivity() instanceof BaseLearnActivity) {
                                       ((BaseLearnActivity) getActivity()).finished = false;
                                   }
                                   Collections.sort(baseWordList, SortComparators.currentPeriodWrongCountThenWord);
                                   List<String> wordList = new ArrayList<>(baseWordList.size());
                                   // Adds up the spiral question counts of all words for the
                                   // tracking event below.
                                   int spiralDoneQuestionsTimes = 0;
                                   for (PlanWord plainWord : baseWordList) {
                                       spiralDoneQuestionsTimes += plainWord.getSpiralDoneQuestionsTimes();
                                       wordList.add(plainWord.getWord());
                                   }

                                   // setTranslateCover is turned on for each new group.
                                   adapter.setTranslateCover(true);
                                   LearntSummaryFragment.this.wordList.clear();
                                   LearntSummaryFragment.this.wordList.addAll(baseWordList);
                                   filteredWordList.clear();
                                   // Filtered once per group; the same list is reused by onResume.
                                   filteredWordList.addAll(summaryViewModel.filterWords(LearntSummaryFragment.this.wordList));
                                   // Asks the view model, using the filtered words and current
                                   // completion flag, whether the middle-school question entry
                                   // should show.
                                   summaryViewModel.requestMiddleSchoolAuthOrNot(filteredWordList, learnComplete);
                                   collapseAllItems();
                                   // 新一组数据从第一页开始分页
                                   pageLoadCount = 0;
                                   // Example: 120 words puts 50 in the first page and leaves 70
                                   // for loadMore; 30 words puts all 30 here.
                                   adapter.setData$com_github_CymChad_brvah(new ArrayList<>(LearntSummaryFragment.this.wordList.subList(0, Math.min(PAGE_SIZE, LearntSummaryFragment.this.wordList.size()))));
                                   adapter.notifyDataSetChanged();
                                   adapter.clearCollectMap();
                                   // Collect state is cleared first and then fetched for the first
                                   // page, which is already on screen, so its icons update when
                                   // the result arrives.
                                   loadCollectStatus();

                                   // When everything fits in one page, load-more is disabled
                                   // straight away and the spacer footer is ensured.
                                   if (adapter.getData().size() == LearntSummaryFragment.this.wordList.size()) {
                                       //只有总数量不超过一页才可能到这里
                                       adapter.getLoadMoreModule().setEnableLoadMore(false);
                                       adapter.getLoadMoreModule().loadMoreEnd(true);
                                       addFooterSpace();
                                   }

                                   // The round word count is logged only when the learn state is
                                   // 2.
                                   if (ReviewPlanManager.getLearnState() == 2) {
                                       TrackingHelper.trackEvent("round_word_count", "questionscnt", spiralDoneQuestionsTimes, "wordcnt", baseWordList.size());
                                   }
                               }

                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Errors other than the debug rethrow end in a network-error
                                // toast.
                                LogUtil.debug(throwable.getMessage());
                                if (AppEnvironment.isDebug() && throwable instanceof IllegalArgumentException) {
                                    throw (IllegalArgumentException) throwable;
                                }
                                ToastHelper.showNetworkError();
                            }
                        });
    }


    /**
     * Loads the page after the ones already counted, starting at page 1 because loadData shows
     * page 0 itself.
     */
    public final void loadMore() {
        if (wordList == null) {
            return;
        }
        // Example with 120 words: the first call covers 50 to 100, then 100 to 120 after
        // pageLoadCount reaches 1; a later call gets start 150 and end 120, which disables
        // loading.
        int start = (pageLoadCount + 1) * PAGE_SIZE;
        int end = Math.min(wordList.size(), PAGE_SIZE + start);

        if (end <= start) {
            adapter.getLoadMoreModule().setEnableLoadMore(false);
            return;
        }
        loadPage(start, end);
    }

    /**
     * The next button fetches resources for the next group and, on success, reports completion to
     * the callback.
     */
    @OnClick(R.id.rl_next)
    public void onViewClick(View view) {
        if (ClickThrottle.isWithinInterval()) {
            return;
        }
        if (view.getId() == R.id.rl_next) {
            // The filtered list is emptied so a resume before the new group loads sends no stale
            // words.
            filteredWordList.clear();
            mNextBtnLayout.setEnabled(false);
            // loadKnowingData runs only when the real fetch emits; the fallbacks below skip it.
            Observable<Boolean> next = TodayLearningDataManager.getInstance().fetchWordResources(learnLabel, true)
                    .doOnNext(this::loadKnowingData);
            // In learn mode 2, while the activity is not yet finished, waiting is capped. Online,
            // a fetch slower than 2000 ms is replaced by true; offline, true is emitted at once
            // with no fetch.
            if (!(getActivity() instanceof BaseLearnActivity && ((BaseLearnActivity) getActivity()).finished)
                    && ReciteSettings.getInstance().getLearnMode() == 2) {
                if (NetworkUtils2.isConnected()) {
                    next = next.timeout(2000L, TimeUnit.MILLISECONDS, Observable.just(true));
                } else {
                    next = Observable.just(true);
                }
            }
            // The button is re-enabled and the dialog hidden in doFinally, whether the result is
            // success, false or an error.
            next.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> showLoadingDialog())
                    .doFinally(this::hideNextLoading)
                    .as(AutoDisposeUtils.bindLifecycle(this))
                    .subscribe(this::onNextResult,
                            LearntSummaryFragment::onNextError);

            HashMap<String, Object> map = new HashMap<>();
            map.put("position", "next");
            TrackingHelper.uploadEventWithParams("wordSummary_click", map);
        }
    }

    /**
     * When the fetch succeeds, attaches cached video tag resources and spelling info to the
     * knowing questions.
     */
    private void loadKnowingData(Boolean success) throws Exception {
        if (success) {
            Map<String, WordResource> wordResourceMap = TodayLearningDataManager.getInstance().getVideoResourceCache();
            QuestionListBuilder.attachWordTagInfo(knowingList, wordResourceMap);
            QuestionListBuilder.attachWordInfo(knowingList, TodayLearningDataManager.InstanceHolder.getInstance().getSpellingInfoMap());
        }
    }

    private void hideNextLoading() throws Exception {
        hiddenLoadingDialog();
        mNextBtnLayout.setEnabled(true);
    }

    /**
     * Errors from the next-group fetch show a network toast; the button is still re-enabled by
     * doFinally.
     */
    private static void onNextError(Throwable throwable) throws Exception {
        ToastHelper.showNetworkError();
    }


    /**
     * On success, completion is reported and the activity is marked finished. That skips the
     * timeout path on later presses and is reset when a new group loads.
     */
    private void onNextResult(Boolean success) throws Exception {
        if (success) {
            if (completeCallback != null) {
                completeCallback.accept(learnComplete);
            }
            if (getActivity() instanceof BaseLearnActivity) {
                ((BaseLearnActivity) getActivity()).finished = true;
            }
        } else {
            // 网络异常toast
            ToastHelper.showNetworkError();
        }
    }

    /**
     * Should be set before the next button is pressed, because loadKnowingData passes this list on
     * as given.
     */
    public void setKnowingList(List<Question> knowingList) {
        this.knowingList = knowingList;
    }

    /**
     * Should be set before the next button is pressed; it selects which resources are fetched.
     */
    public void setLearnLabel(int learnLabel) {
        this.learnLabel = learnLabel;
    }

    /**
     * Stops the animation only when the icon still holds an AnimationDrawable, then restores the
     * static icon and drops the reference, so a late onStart with no new tap does nothing.
     */
    public final void stopPlayingAnimation() {
        if (playingIcon != null && playingIcon.getDrawable() instanceof AnimationDrawable) {
            AnimationDrawable animationDrawable = (AnimationDrawable) playingIcon.getDrawable();
            animationDrawable.stop();
            playingIcon.setImageResource(R.drawable.icon_review_item_audio);
            playingIcon = null;
        }
    }

    /**
     * Clears the expand flag on every word in the full list. The adapter rows share these objects,
     * so callers notify the adapter afterwards.
     */
    public final void collapseAllItems() {
        if (!CollectionUtils.isEmpty(wordList)) {
            for (ResultWord s : wordList) {
                s.setExpand(false);
            }
        }
    }

    /**
     * @param learnComplete 本次学习是否完成
     */
    public void updateNextButton(boolean learnComplete, ValueCallback2<Boolean> callback) {
        // Stores the flag and callback used by onNextResult and by the middle-school requests. A
        // complete group shows the finish label and hides the arrow; otherwise the next-group
        // label and arrow are shown.
        this.learnComplete = learnComplete;
        this.completeCallback = callback;
        if (learnComplete) {
            mNextBtn.setText("完成");
            mNextIv.setVisibility(View.GONE);
        } else {
            mNextBtn.setText("下一组");
            mNextIv.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Collect changes made elsewhere are mirrored only for words whose state was already loaded
     * into the map.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCollectImgState(WordCollectEvent event) {
        if (adapter == null || adapter.getCollectMap() == null) {
            return;
        }
        if (adapter.getCollectMap().containsKey(event.word)) {
            adapter.getCollectMap().put(event.word, event.collected);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Retries the first-page collect check when the network returns, if it has not yet succeeded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetChange(NetChangeEvent netChangeTypeEvent) {
        if (netChangeTypeEvent.isAvailable() && !collectLoaded) {
            loadCollectStatus();
        }
    }


    /**
     * True while the guide is on screen; it stops repeated layout callbacks from building a second
     * guide.
     */
    public boolean guideShowing = false;

    /**
     * Shows the two-step highlight guide once: the word of the third row, or of the last row in a
     * shorter list, and the title bar's show-mode icon.
     */
    public final void showGuide() {
        if (adapter.getData().size() < 1 || guideShowing == true) {
            return;
        }
        View wordView;
        // The target row must already be laid out; if it has no view, the attempt is dropped and
        // retried on a later layout.
        if (adapter.getData().size() > 2) {
            wordView = adapter.getViewByPosition(2, R.id.tv_word);
        } else {
            wordView = adapter.getViewByPosition(adapter.getData().size() - 1, R.id.tv_word);
        }
        if (wordView == null) {
            return;
        }
        // The guide is moved right by half the word's width minus 20dp, floored at 0. For example,
        // a 120px word on a screen where 20dp is 40px gives an offset of 20px.
        int leftOffset = wordView.getWidth() / 2;
        if (leftOffset > ScreenUtils2.dp2px(20.0F)) {
            leftOffset = leftOffset - ScreenUtils2.dp2px(20.0F);
        } else {
            leftOffset = 0;
        }
        final int guideLeftOffset = leftOffset;
        // The tip flag is checked after the view lookup and cleared before showing, so the guide
        // appears once across launches.
        if (!ReciteSettings.getInstance().isLearntSummaryTip()) {
            return;
        }
        ReciteSettings.getInstance().setLearntSummaryTip(false);
        guideShowing = true;
        GuideBuilder builder = new GuideBuilder((Activity) getContext());
        builder.label = "learn_summary_guide";
        builder.alwaysShow = true;
        // guideShowing is cleared only on confirm; a cancel leaves it true, and the guide does not
        // return.
        builder.listener = new ItemListener() {
            @Override
            public void onConfirm(GuideController controller) {
                guideShowing = false;
            }

            @Override
            public void onCancel(GuideController controller) {

            }
        };

        // The left step sits below the word, shifted by the offset. The right step sits left of
        // the title icon, 50dp lower and with no right margin.
        GuideHighlightBuilder builder1 = new GuideHighlightBuilder().addHighlight(wordView, HighLight.Shape.ROUND_RECTANGLE,
                ScreenUtils2.dp2px(10.0F), ScreenUtils2.dp2px(8.0F), ScreenUtils2.dp2px(4.0F),
                new RelativeGuide(R.layout.layout_guide_learnt_summary_left, Gravity.BOTTOM) {
                    @Override
                    public void offsetMargin(MarginInfo marginInfo, ViewGroup relativeView, View targetView) {
                        marginInfo.leftMargin += guideLeftOffset;
                    }
                }, this::onGuideLeftClick)
                .addHighlight(mTitleBar.getRightImg(), HighLight.Shape.ROUND_RECTANGLE,
                        ScreenUtils2.dp2px(10.0F), ScreenUtils2.dp2px(4.0F), ScreenUtils2.dp2px(4.0F),
                        new RelativeGuide(R.layout.layout_guide_learnt_summary_right, Gravity.LEFT) {
                            @Override
                            public void offsetMargin(MarginInfo marginInfo, ViewGroup relativeView, View targetView) {
                                marginInfo.topMargin += ScreenUtils2.dp2px(50.0F);
                                marginInfo.rightMargin = 0;
                            }
                        }, this::onGuideRightClick);
        builder.pages.add(builder1);
        guideController = builder.show();

    }


    /**
     * Both highlight taps close the whole guide.
     */
    private void onGuideLeftClick(View view) {
        guideController.remove();
    }


    private void onGuideRightClick(View view) {
        guideController.remove();
    }


    /**
     * On tablets, sets the guide line's width to the content height, and again after each
     * configuration change.
     */
    public final void adjustLayout() {
        if (ScreenUtil.isPadDevice()) {
            ViewGroup.LayoutParams params = vGuideLine.getLayoutParams();
            params.width = ScreenUtil.getContentHeight();
            vGuideLine.requestLayout();
        }
    }

    /**
     * Adds a 110dp spacer only when the adapter has no footer, so repeated calls never stack
     * spacers.
     */
    public final void addFooterSpace() {
        if (adapter.getFooterLayoutCount() == 0) {
            View view = new LinearLayout(getContext());
            ViewGroup.LayoutParams p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(110.0F));
            view.setLayoutParams(p);
            adapter.addFooterView(view);
        }
    }


    /**
     * Returns early before view binding, as applyLightTheme does.
     */
    public final void applyDarkTheme() {
        if (summaryRootView == null) {
            return;
        }
        summaryRootView.setBackground(ResourceUtils.getDrawable(R.drawable.bg_learn_dark));
        mTitleBar.setRightTextVisibility(View.GONE);
        mTitleBar.setTitleColorRes(R.color.white);
        mExplainTv.setTextColor(ResourceUtils.getColor(R.color.color_66ffffff));
        mNextBtnLayout.setBackground(ResourceUtils.getDrawable(R.drawable.summary_button_bg_dark));
        mNextBtn.setTextColor(ResourceUtils.getColor(R.color.color_F2F3F9));
        mNextIv.setImageResource(R.drawable.icon_next_summary_dark);
        flBgLearntSummaryBottom.setBackground(ResourceUtils.getDrawable(R.drawable.bg_learnt_summary_bottom_dark));
    }

    /**
     * Called from loadData so each new group starts in the light style.
     */
    public final void applyLightTheme() {
        if (summaryRootView == null) {
            return;
        }
        summaryRootView.setBackground(ResourceUtils.getDrawable(R.drawable.bg_learn));
        mTitleBar.setRightTextVisibility(View.GONE);
        mTitleBar.setTitleColorRes(R.color.color_text_title_main);
        mExplainTv.setTextColor(ResourceUtils.getColor(R.color.color_summary_tip));
        mNextBtnLayout.setBackground(ResourceUtils.getDrawable(R.drawable.summary_button_bg));
        mNextBtn.setTextColor(ResourceUtils.getColor(R.color.color_text_title_main));
        mNextIv.setImageResource(R.drawable.icon_next_summary);
        flBgLearntSummaryBottom.setBackground(ResourceUtils.getDrawable(R.drawable.bg_learnt_summary_bottom));
    }

    /**
     * On every resume after the first, asks again whether to show the question entry, using the
     * current filtered words and completion flag.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (hasResumed) {
            summaryViewModel.requestMiddleSchoolAuthOrNot(filteredWordList, learnComplete);
        }
        if (!hasResumed) {
            hasResumed = true;
        }
    }

    /**
     * Recomputes the tablet layout and rebinds rows for the new configuration.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        adjustLayout();
        adapter.notifyDataSetChanged();
    }

    /**
     * Adapter position of the row whose audio was last requested; read in onComplete.
     */
    public int playingPosition;

    /**
     * Icon being animated; null when nothing is animating.
     */
    public ImageView playingIcon;

    /**
     * Shared playback listener, created on the first sound tap.
     */
    public PlaybackCallback ttsListener;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the focus player so later playback no longer calls into this fragment.
        TTSAudioPlayer.getFocusPlayer().removeListener(ttsListener);
        ttsListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the observeForever calls in initView.
        summaryViewModel.getNeedContinue().removeObserver(needContinueObserver);
        summaryViewModel.getJuniorTestAgain().removeObserver(juniorTestAgainObserver);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When hidden, the adapter's rows are dropped and nothing else runs.
        if (hidden) {
            if (adapter != null) {
                adapter.setList(Collections.emptyList());
                return;
            }
        }
        // When shown again, or hidden with no adapter, the host activity is marked not finished.
        if (getActivity() instanceof BaseLearnActivity) {
            ((BaseLearnActivity) getActivity()).finished = false;
        }
    }
}
