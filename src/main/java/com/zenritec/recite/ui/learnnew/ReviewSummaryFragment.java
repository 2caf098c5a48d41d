/*
 * Shows the words from a finished review as a paged, expandable list with per-word audio,
 * collected state, a display-language switch, a one-time highlight guide and challenge start or
 * end panels. showSummary queries the words, prepareWords counts answers and sorts them on a
 * background thread, and the main-thread subscriber fills wordList, shows the first page and
 * checks collected state; loadMoreWords then appends further slices of wordList. Observers on the
 * challenge view model set challengeResult, which decides whether the next button finishes through
 * finishCallback or opens a challenge panel. setChallengeCallback should run before showSummary,
 * because finished is read when the words are prepared and labelled.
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
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import app.event.NetChangeEvent;
import app.event.WordCollectEvent;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.bookdetail.bean.WordShowType;
import com.zenritec.recite.ui.guide.widget.model.HighLight;
import com.zenritec.recite.ui.guide.widget.model.GuideHighlightBuilder;
import com.zenritec.recite.ui.guide.widget.model.RelativeGuide;
import com.zenritec.recite.ui.learn.evaluate.EventLogger;
import com.zenritec.recite.ui.learnnew.review.api.ReviewChallengeResponse;
import com.zenritec.recite.ui.learnnew.review.challenge.FragmentReviewChallengeEnd;
import com.zenritec.recite.ui.learnnew.review.challenge.FragmentReviewChallengeStart;
import com.zenritec.recite.ui.learnnew.review.challenge.ReviewChallengeViewModel;
import com.zenritec.recite.ui.learnnew.review.upload.UploadReviewChallengeData;
import com.zenritec.recite.ui.learnnew.viewmodel.CollectViewModel;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.ui.search.SearchWordActivity;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.SortComparators;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.widget.MyRecyclerView;
import com.zenritec.recite.widget.RefreshLoadMoreView;
import com.zenritec.recite.widget.TitleBar;
import com.zenritec.recite.widget.manager.MyLinearLayoutManager;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;

import app.recite.model.CollectedWordList;

import app.review.model.ReviewingResultWord;

import app.recite.event.ActionType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import app.review.ReviewWords;
import app.review.WordRepository2;

import org.jetbrains.annotations.NotNull;

import app.dialog.item.ShowTypePopup;

import app.base2.ApiResponse;

import question.Word;

import app.guide.GuideBuilder;
import app.guide.GuideController;

import app.listener2.ItemListener;

import callback.ValueCallback2;

import app.player3.PlaybackCallback;

import app.analytics.TrackingHelper;

import app.review2.ActionRecord;

import app.api.ApiHolder;

import app.welnorex.WelnoRexUploader;

import com.zenritec.recite.base.rx.RxSchedulers;

import app.lifecycle.AutoDisposeUtils;

import io.reactivex.functions.Consumer;
import throttle.ClickThrottle;

/**
 * Display summary of learnt words.
 */
public class ReviewSummaryFragment extends BaseFragment {

    public static final String TAG = "ReviewSummaryFragment";

    @BindView(R.id.recycler_view)
    public MyRecyclerView mRecyclerView;

    @BindView(R.id.rl_next)
    public RelativeLayout mNextBtnLayout;

    @BindView(R.id.tv_next)
    public TextView mNextBtn;

    @BindView(R.id.tv_explain)
    public TextView mExplainTv;

    @BindView(R.id.title_bar)
    public TitleBar mTitleBar;

    @BindView(R.id.summary_root)
    public ConstraintLayout summaryRootView;

    @BindView(R.id.fl_bg_learnt_summary_bottom)
    public FrameLayout flBgLearntSummaryBottom;

    /**
     * Its width is set to the content height on pad devices by adjustLayout.
     */
    @BindView(R.id.v_guide_line)
    public View vGuideLine;

    /**
     * Answers batch collected-state lookups for the first 50 words and for each loaded page.
     */
    public CollectViewModel collectViewModel;

    /**
     * Supplies the LiveData observed in observe and is refreshed from onResume.
     */
    public ReviewChallengeViewModel challengeViewModel;
    /**
     * Slice size for the first page and every later page; pageIndex is static, so all instances
     * share it, and showSummary resets it to 0.
     */
    public static int pageSize = 20; // 一页的大小
    /**
     * Counts pages added by load-more: the next slice starts at pageSize * (pageIndex + 1), so
     * with pageIndex 0 it starts at 20.
     */
    public static int pageIndex = 0;// 当前页码

    public ReviewSummaryAdapter adapter;
    /**
     * Holds the full sorted result; the adapter holds only the pages loaded so far, as copies of
     * slices holding the same word objects.
     */
    public List<ReviewingResultWord> wordList = new LinkedList<>();

    /**
     * Written by prepareWords on a computation thread and read on the main thread by
     * uploadCorrectRate.
     */
    public volatile int correctCount;
    public volatile int totalCount;
    /**
     * Set when any word passes isSelectStateSeven or isSelectStateFour, and passed to
     * adapter.setShowVague.
     */
    public volatile boolean hasChallengeWords = false;
    /**
     * True if this review is a review-challenge.
     */
    public boolean challengeReview = false;
    /**
     * Read from the "extra_review" argument; when true, onResume does not refresh the challenge
     * state.
     */
    public boolean extraReview = false;
    /**
     * Whether guide window is shown.
     */
    public boolean guideShown = false;
    /**
     * Created on first use and reused; the end fragment below works the same way.
     */
    public FragmentReviewChallengeStart startFragment = null;
    public FragmentReviewChallengeEnd endFragment = null;
    /**
     * Whether start or end review challenge.
     */
    public Boolean challengeResult = null;


    /**
     * Called with true when the user moves on, and with false when no words were found or the
     * query failed.
     */
    public ValueCallback2<Boolean> finishCallback;

    /**
     * Set by setChallengeCallback; it picks the button label, gates the quickMode calculation and
     * gates the challenge checks in onResume.
     */
    public boolean finished = false;

    /**
     * 1 when a finished review of type 16384 left ReviewWords with no words, otherwise 0; reported
     * as the "state" of the done_review event.
     */
    public volatile int quickMode = 0;

    /**
     * The last reviewType given to showSummary, compared with 16384 in onResume.
     */
    public int showMode = 0;

    /**
     * Built by showGuide; its showNextPage is called from both highlight click handlers.
     */
    public GuideController guideController;

    @Override
    public int getRootViewResource() {
        return R.layout.fragment_review_summary;
    }

    /**
     * Requires non-null arguments. Both view models are fetched before observe runs, because
     * observe reads challengeViewModel. The top margin equals the status bar height so the title
     * bar sits below the status bar.
     */
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        challengeReview = getArguments().getBoolean("challenge_review", false);
        extraReview = getArguments().getBoolean("extra_review", false);
        collectViewModel = ViewModelProviders.of(this).get(CollectViewModel.class);
        challengeViewModel = ViewModelProviders.of(this).get(ReviewChallengeViewModel.class);

        ConstraintLayout.LayoutParams layoutParams =
                (ConstraintLayout.LayoutParams) mTitleBar.getLayoutParams();
        layoutParams.topMargin = ScreenUtils2.getStatusBarHeight(null);
        mTitleBar.setLayoutParams(layoutParams);

        observe();

        mTitleBar.setLeftImageVisibility(View.GONE);
        mTitleBar.setThirdImageResource(R.drawable.img_eng_dark);
        mTitleBar.setRightClick(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Falls back to English-only when the adapter's display mode is none of "eng",
                // "cn" or "both".
                WordShowType curType = WordShowType.ONLY_EN;
                String displayMode = adapter.getDisplayMode();
                switch (displayMode) {
                    case "eng":
                        curType = WordShowType.ONLY_EN;
                        break;
                    case "cn":
                        curType = WordShowType.ONLY_CN;
                        break;
                    case "both":
                        curType = WordShowType.BOTH_EN_AND_CN;
                        break;
                }

                // The popup is anchored to the title bar's right image, so nothing is shown until
                // that view exists.
                View view = mTitleBar.getRightImg();
                if (view == null) {
                    return;
                }
                if (view instanceof ImageView) {
                    TrackingHelper.uploadEvent3("wordSummary_show_switch_click");
                    // The popup's callbacks are Kotlin function types, so the three handlers
                    // return Unit and pass back null.
                    ShowTypePopup popup = new ShowTypePopup(view.getContext(), (ImageView) view, curType);
                    popup.onCnSelected = this::showChineseOnly;
                    popup.onEngSelected = this::showEnglishOnly;
                    popup.onBothSelected = () -> this.showBothLanguages();
                    popup.createPopupView();
                    popup.showAsDropDown();
                }
            }

            // Expands every loaded item so both languages show, redraws the list and reports the
            // "all" choice.
            private Unit showBothLanguages() {
                adapter.setShowChinese(true);
                adapter.setShowEnglish(true);
                for (ReviewingResultWord word : adapter.getData()) {
                    word.setExpand(true);
                }
                adapter.notifyDataSetChanged();
                mTitleBar.setThirdImageResource(R.drawable.img_both_dark);
                Map<String, Object> params = new HashMap<>();
                params.put("type", "all");
                TrackingHelper.uploadEventWithParams("wordSummary_switch_window_click", params);
                return null;
            }

            // Collapses all words through clearExpanded; this also affects adapter items, since
            // they are the same objects as in wordList.
            private Unit showEnglishOnly() {
                adapter.setShowEnglish(true);
                adapter.setShowChinese(false);
                clearExpanded();
                adapter.notifyDataSetChanged();
                mTitleBar.setThirdImageResource(R.drawable.img_eng_dark);
                Map<String, Object> params = new HashMap<>();
                params.put("type", "only_english");
                TrackingHelper.uploadEventWithParams("wordSummary_switch_window_click", params);
                return null;
            }

            // Turns translation on for every loaded item before collapsing them, so only the
            // Chinese side shows.
            private Unit showChineseOnly() {
                adapter.setShowEnglish(false);
                adapter.setShowChinese(true);
                for (ReviewingResultWord word : adapter.getData()) {
                    word.setTranslationOn(true);
                }
                clearExpanded();
                adapter.notifyDataSetChanged();
                mTitleBar.setThirdImageResource(R.drawable.img_cn_dark);
                Map<String, Object> params = new HashMap<>();
                params.put("type", "only_chinese");
                TrackingHelper.uploadEventWithParams("wordSummary_switch_window_click", params);
                return null;
            }

        });


        adjustLayout();

        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // Called after each layout pass, so showGuide retries until the target row is laid out;
        // its guards keep the guide from being built twice.
        layoutManager.onLayoutCompleteListener = new MyLinearLayoutManager.OnLayoutCompleteListener() {
            @Override
            public void onLayoutCompleted(RecyclerView.State state) {
                showGuide();
            }
        };
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setFrom("ReviewSummaryFragment");
        // With no item animator, notifyItemChanged redraws a row in place with no change
        // animation.
        mRecyclerView.setItemAnimator(null);
        adapter = new ReviewSummaryAdapter();
        // Load-more fires by itself once the list scrolls within 15 items of its end, as set by
        // the pre-load number below.
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMoreWords();
            }
        });
        adapter.getLoadMoreModule().setPreLoadNumber(15);
        RefreshLoadMoreView loadMoreView = new RefreshLoadMoreView();
        adapter.getLoadMoreModule().setLoadMoreView(loadMoreView);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Drops clicks whose position is outside the loaded data, such as stale positions
                // after the list was replaced.
                if (position < 0 || position >= ReviewSummaryFragment.this.adapter.getData().size()) {
                    return;
                }
                if (ClickThrottle.isWithinInterval()) {
                    return;
                }
                Word item = ReviewSummaryFragment.this.adapter.getItem(position);
                // The first tap only expands the card; a tap on an expanded card opens the word
                // search page with -1 as its third argument.
                if (item.isExpand()) {
                    SearchWordActivity.launch(getContext(), item.getWord(), -1);
                } else {
                    TrackingHelper.uploadEvent3("review_wordSummary_wordcard_click");
                    item.setExpand(true);
                    // Scrolling is stopped and the row refresh is posted to the next frame so the
                    // row rebinds after the current touch handling.
                    mRecyclerView.stopScroll();
                    mRecyclerView.post(() -> notifyItemChanged(position));
                }


            }

            private void notifyItemChanged(int position) {
                ReviewSummaryFragment.this.adapter.notifyItemChanged(position);

            }

        });
        // Only the audio icon is registered for child clicks, so the switch below has a single
        // case.
        adapter.addChildClickViewIds(R.id.iv_audio);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {

                if (position < 0 || position >= ReviewSummaryFragment.this.adapter.getData().size()) {
                    return;
                }

                ReviewingResultWord item = ReviewSummaryFragment.this.adapter.getItem(position);

                switch (view.getId()) {
                    case R.id.iv_audio:
                        TrackingHelper.uploadEvent3("review_wordSummary_sound_click");
                        // Any current playback is stopped first, so its stop callback resets the
                        // previous icon before the new one is stored.
                        TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
                        if (view instanceof ImageView) {
                            audioImageView = (ImageView) view;
                        }
                        playingPosition = position;
                        // The listener is made and added to the shared focus player only once;
                        // onDestroy removes it and clears the field.
                        if (ttsCallback == null) {
                            ttsCallback = new PlaybackCallback() {
                                @Override
                                public void onPrepared() {
                                }

                                @Override
                                public void onStart() {
                                    if (audioImageView != null) {
                                        // Swaps in the green sound drawable and starts it,
                                        // assuming that resource is an AnimationDrawable.
                                        audioImageView.setImageResource(R.drawable.gif_iv_sound_green);
                                        ((AnimationDrawable) audioImageView.getDrawable()).start();
                                    }
                                }

                                @Override
                                public void onPause() {
                                }

                                @Override
                                public void onBufferingUpdate(MediaPlayer mp, int percent) {
                                }

                                @Override
                                public void onComplete() {
                                    // Resets the icon, then, if playingPosition still falls inside
                                    // the loaded data, records a list-page horn action for that
                                    // word through WelnoRexUploader.syncWord.
                                    stopAudioAnimation();
                                    if (playingPosition < 0 || playingPosition >= ReviewSummaryFragment.this.adapter.getData().size()) {
                                        return;
                                    }
                                    ActionRecord.Builder actionRecord = new ActionRecord.Builder();
                                    actionRecord.actionType = ActionType.ACTION_HORN_LIST_PAGE;
                                    ActionRecord record = new ActionRecord(actionRecord);
                                    WelnoRexUploader.syncWord(ReviewSummaryFragment.this.adapter.getItem(playingPosition).getWord(), record);
                                }

                                @Override
                                public void onError(int errorCode, Bundle error) {
                                    stopAudioAnimation();
                                }

                                @Override
                                public void onStop() {
                                    stopAudioAnimation();
                                }
                            };

                            TTSAudioPlayer.getFocusPlayer().addListener(ttsCallback);
                        }
                        // Plays the audio URL that WordUtils gives for this word with argument 0,
                        // allowing an offline copy.
                        TTSAudioPlayer.getFocusPlayer().playUrlAllowOffline(WordUtils.getWordAudioUrl(item, 0));
                        break;
                }
            }
        });

    }

    /**
     * The icon that is animating; stopAudioAnimation clears it once the animation is stopped.
     */
    public ImageView audioImageView;
    /**
     * Adapter position of the last word played, read when playback completes.
     */
    public int playingPosition;
    public PlaybackCallback ttsCallback;

    /**
     * Adds the start fragment to the container only once, then shows it and caps it at RESUMED;
     * commitAllowingStateLoss lets the change go through even after state has been saved.
     */
    public final void showStartChallenge() {
        challengeResult = null;

        if (startFragment == null) {
            startFragment = new FragmentReviewChallengeStart();
        }

        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        if (!startFragment.isAdded()) {
            ft.add(R.id.container_fragment, startFragment,
                    FragmentReviewChallengeStart.class.getCanonicalName());
        }
        ft.show(startFragment);
        ft.setMaxLifecycle(startFragment, Lifecycle.State.RESUMED);
        ft.commitAllowingStateLoss();
    }


    /**
     * Works like showStartChallenge with the end fragment; challengeResult is reset first, so the
     * next click finishes unless an observer sets it again.
     */
    public final void showEndChallenge() {
        challengeResult = null;

        if (endFragment == null) {
            endFragment = new FragmentReviewChallengeEnd();
        }

        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        if (!endFragment.isAdded()) {
            ft.add(R.id.container_fragment, endFragment,
                    FragmentReviewChallengeStart.class.getCanonicalName());
        }
        ft.show(endFragment);
        ft.setMaxLifecycle(endFragment, Lifecycle.State.RESUMED);
        ft.commitAllowingStateLoss();
    }

    /**
     * Needs at least one item and no guide already shown. It targets the third row when there are
     * more than two rows, otherwise the last row, so two rows give position 1. A row not yet laid
     * out returns null and the next layout pass retries. The offset is half the word width minus
     * 20dp, floored at 0: a 100px word at 2x density gives 50 - 40 = 10px.
     */
    public final void showGuide() {
        if (adapter.getData().size() < 1 || guideShown) {
            return;
        }

        View wordEn;
        if (adapter.getData().size() > 2) {
            wordEn = adapter.getViewByPosition(2, R.id.tv_word_en);
        } else {
            wordEn = adapter.getViewByPosition(adapter.getData().size() - 1, R.id.tv_word_en);
        }

        if (wordEn == null) {
            return;
        }
        int leftOffset = wordEn.getWidth() / 2;
        if (leftOffset > ScreenUtils2.dp2px(20.0F)) {
            leftOffset = leftOffset - ScreenUtils2.dp2px(20.0F);
        } else {
            leftOffset = 0;
        }

        // The tip flag is checked only after a target view is found, and cleared at once, so the
        // guide is built at most once while the flag stays off.
        if (!ReciteSettings.getInstance().isLearntSummaryTip()) {
            return;
        }

        ReciteSettings.getInstance().setLearntSummaryTip(false);
        guideShown = true;

        final int afterLeftOffset = leftOffset;
        // Assumes the fragment's context is an Activity.
        GuideBuilder builder = new GuideBuilder((Activity) getContext());
        builder.label = "learn_summary_guide";
        builder.cancelable = true;
        builder.listener = new ItemListener() {
            @Override
            public void onConfirm(GuideController controller) {
                // Confirming resets guideShown, but the cleared tip flag still stops a second
                // guide.
                guideShown = false;
            }

            @Override
            public void onCancel(GuideController controller) {

            }
        };
        // One guide page with two highlights: the chosen word, with its tip below and shifted
        // right by the computed offset, and the title bar's right image, with its tip to the left,
        // moved 50dp further right and with no top margin. A click on either moves to the next
        // page.
        GuideHighlightBuilder highlightBuilder = new GuideHighlightBuilder()
                .addHighlight(wordEn, HighLight.Shape.ROUND_RECTANGLE,
                        ScreenUtils2.dp2px(10.0F), ScreenUtils2.dp2px(8.0F), ScreenUtils2.dp2px(4.0F),
                        new RelativeGuide(R.layout.layout_guide_learnt_summary_left,
                                Gravity.BOTTOM) {
                            @Override
                            public void offsetMargin(MarginInfo marginInfo, ViewGroup container, View guideView) {
                                marginInfo.leftMargin = afterLeftOffset + marginInfo.leftMargin;
                            }
                        }, this::onNextGuideClick)
                .addHighlight(mTitleBar.getRightImg(), HighLight.Shape.ROUND_RECTANGLE,
                        ScreenUtils2.dp2px(10.0F), ScreenUtils2.dp2px(4.0F), ScreenUtils2.dp2px(4.0F),
                        new RelativeGuide(R.layout.layout_guide_learnt_summary_right,
                                Gravity.LEFT) {
                            @Override
                            public void offsetMargin(MarginInfo marginInfo, ViewGroup container, View guideView) {
                                marginInfo.rightMargin = marginInfo.rightMargin + ScreenUtils2.dp2px(50.0F);
                                marginInfo.topMargin = 0;
                            }
                        }, this::onRightGuideClick);
        builder.pages.add(highlightBuilder);
        guideController = builder.build();
    }

    private void onNextGuideClick(View view) {
        guideController.showNextPage();
    }

    private void onRightGuideClick(View view) {
        guideController.showNextPage();
    }

    /**
     * Skips the upload when no answers were counted. It sends type 2, the current time and both
     * counts; the result and any error are ignored, and the call is bound to this fragment's
     * lifecycle.
     */
    public final void uploadCorrectRate() {
        if (totalCount == 0) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("type", 2);
        params.put("client_time", TimeUtils.getNowMillis());
        params.put("total", totalCount);
        params.put("correct", correctCount);
        ApiHolder.getReciteApi().uploadCorrectRate(params)
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(ReviewSummaryFragment::ignoreResult,
                        ReviewSummaryFragment::ignoreError);
    }

    /**
     * Empty consumer used so a successful upload does nothing.
     */
    public static void ignoreResult(ApiResponse response) throws Exception {
    }

    /**
     * Empty consumer used so a failed upload raises no error.
     */
    public static void ignoreError(Throwable throwable) throws Exception {
    }


    /**
     * Runs inside the map step on the computation scheduler. Each word adds question_count to
     * correct, and question_count plus its current-period wrong count to total: 3 and 1 give
     * correct 3, total 4. The words are removed from WordRepository2 and the list is sorted in
     * place. An empty or null list leaves the counts from the previous call.
     */
    private List<ReviewingResultWord> prepareWords(int reviewType, List<ReviewingResultWord> words) throws Exception {
        if (reviewType == 16384 && finished) {
            quickMode = ReviewWords.getWordCount() == 0 ? 1 : 0;
        }
        if (!CollectionUtils.isEmpty(words)) {
            correctCount = 0;
            totalCount = 0;
            List<String> wordStrings = new ArrayList<>();

            hasChallengeWords = false;
            for (ReviewingResultWord word : words) {
                correctCount += word.question_count;
                totalCount += word.question_count + word.getCurrent_period_wrong_count();
                wordStrings.add(word.getWord());
                if (!hasChallengeWords && (WordUtils.isSelectStateSeven(word) || WordUtils.isSelectStateFour(word))) {
                    hasChallengeWords = true;
                }
            }
            WordRepository2.removeWordStrings(wordStrings);
            Collections.sort(words, SortComparators.selectStateThenWrongCountThenWord);
        }
        return words;
    }

    /**
     * Becomes true after a successful collected-state check; while false, a network-available
     * event retries the check.
     */
    public boolean wordsLoaded;

    /**
     * Checks at most the first 50 words: 120 words give 50. A non-OK or empty response returns
     * early and leaves wordsLoaded false; errors are only printed.
     */
    public final void checkCollectStatus() {
        int count = Math.min(50, wordList.size());
        List<String> words = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            ReviewingResultWord word = wordList.get(i);
            words.add(word.getWord());
        }
        collectViewModel.batchCheckWordCollected(words)
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(response -> {
                    if (!response.isStatusOK() || response.getData() == null
                            || response.getData().wordCollectedList == null) {
                        return;
                    }
                    Map<String, Boolean> map = new HashMap<>();
                    for (CollectedWordList.CollectedWord collectedWord : response.getData().wordCollectedList) {
                        map.put(collectedWord.word, collectedWord.collected == 1);
                    }
                    adapter.addCollectMap(map);
                    // Refreshing the list also collapses every word, so any open card closes once
                    // the collected state arrives.
                    clearExpanded();
                    adapter.notifyDataSetChanged();
                    wordsLoaded = true;
                }, Throwable::printStackTrace);
    }

    /**
     * With 45 words, pageIndex 0 gives slice 20 to 40 and pageIndex 1 gives 40 to 45; at pageIndex
     * 2 the start is 60, past the end of 45, so load-more is turned off.
     */
    public final void loadMoreWords() {
        if (wordList == null) {
            return;
        }
        int startIndex = pageSize * (pageIndex + 1);
        int endIndex = Math.min(wordList.size(), startIndex + pageSize);
        if (endIndex <= startIndex) {
            adapter.getLoadMoreModule().setEnableLoadMore(false);
        } else {
            loadPageWords(startIndex, endIndex);
        }
    }

    /**
     * pageIndex advances only on a good response, so after a failure the next load-more asks for
     * the same slice again. The slice is copied before it is added, and when it reaches the end of
     * wordList the load-more view is ended and the footer added.
     */
    public final void loadPageWords(int start, int end) {
        List<String> words = new ArrayList<>();
        for (int i = start; i < end; i++) {
            ReviewingResultWord word = wordList.get(i);
            words.add(word.getWord());
        }
        collectViewModel.batchCheckWordCollected(words)
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(response -> {
                    if (!response.isStatusOK() || response.getData() == null
                            || response.getData().wordCollectedList == null) {
                        adapter.getLoadMoreModule().loadMoreFail();
                        return;
                    }
                    pageIndex++;

                    Map<String, Boolean> map = new HashMap<>();
                    for (CollectedWordList.CollectedWord collectedWord : response.getData().wordCollectedList) {
                        map.put(collectedWord.word, collectedWord.collected == 1);
                    }
                    adapter.addCollectMap(map);
                    adapter.addData(new ArrayList<>(wordList.subList(start, end)));
                    adapter.getLoadMoreModule().setEnableLoadMore(end < wordList.size());
                    adapter.getLoadMoreModule().loadMoreComplete();

                    if (end >= wordList.size()) {
                        adapter.getLoadMoreModule().loadMoreEnd(true);
                        addFooterView();
                    }
                }, error -> {
                    error.printStackTrace();
                    adapter.getLoadMoreModule().loadMoreFail();
                });
    }

    /**
     * Adds one blank 110dp full-width footer; the count check keeps repeated calls from stacking
     * footers.
     */
    public final void addFooterView() {
        if (adapter.getFooterLayoutCount() == 0) {
            LinearLayout footer = new LinearLayout(getContext());
            footer.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(110.0F)
            ));
            adapter.addFooterView(footer);
        }
    }

    /**
     * Returns early when the root view is not bound yet.
     */
    public final void applyDarkTheme() {
        View rootView = this.summaryRootView;
        if (rootView == null) {
            return;
        }
        rootView.setBackground(ResourceUtils.getDrawable(R.drawable.bg_learn_dark));
        mTitleBar.setTitleColorRes(R.color.white);
        mExplainTv.setTextColor(ResourceUtils.getColor(R.color.color_66ffffff));
        mNextBtnLayout.setBackground(ResourceUtils.getDrawable(R.drawable.summary_button_bg_dark));
        mNextBtn.setTextColor(ResourceUtils.getColor(R.color.color_F2F3F9));
        flBgLearntSummaryBottom.setBackground(ResourceUtils.getDrawable(R.drawable.bg_learnt_summary_bottom_dark));
        mTitleBar.setThirdImageResource(R.drawable.img_eng_light);
    }

    /**
     * Also resets the title bar's third image to the dark English icon, the same icon initView and
     * showSummary set.
     */
    public final void applyLightTheme() {
        View rootView = this.summaryRootView;
        if (rootView == null) {
            return;
        }
        rootView.setBackground(ResourceUtils.getDrawable(R.drawable.bg_learn));
        mTitleBar.setTitleColorRes(R.color.color_text_title_main);
        mExplainTv.setTextColor(ResourceUtils.getColor(R.color.color_summary_tip));
        mNextBtnLayout.setBackground(ResourceUtils.getDrawable(R.drawable.summary_button_bg));
        mNextBtn.setTextColor(ResourceUtils.getColor(R.color.color_text_title_main));
        flBgLearntSummaryBottom.setBackground(ResourceUtils.getDrawable(R.drawable.bg_learnt_summary_bottom));
        mTitleBar.setThirdImageResource(R.drawable.img_eng_dark);
    }

    /**
     * Only acts while the icon holds an AnimationDrawable; it resets the icon and drops the
     * reference so later callbacks leave the view alone.
     */
    public final void stopAudioAnimation() {
        if (audioImageView != null && audioImageView.getDrawable() instanceof AnimationDrawable) {
            ((AnimationDrawable) audioImageView.getDrawable()).stop();
            audioImageView.setImageResource(R.drawable.icon_review_item_audio);
            audioImageView = null;
        }
    }

    /**
     * Works on the full wordList, so words not yet paged in are collapsed too.
     */
    public final void clearExpanded() {
        if (CollectionUtils.isEmpty(wordList)) {
            return;
        }
        for (ReviewingResultWord word : wordList) {
            word.setExpand(false);
        }
    }

    /**
     * Only changes the guide line on pad devices; it runs again on each configuration change.
     */
    public final void adjustLayout() {
        if (ScreenUtil.isPadDevice()) {
            vGuideLine.getLayoutParams().width = ScreenUtil.getContentHeight();
            vGuideLine.requestLayout();
        }
    }

    /**
     * Both values are read later by showSummary, onResume and the next-button handler, so this
     * should be called first.
     */
    public void setChallengeCallback(boolean finished, ValueCallback2<Boolean> callback) {
        finishCallback = callback;
        this.finished = finished;
    }

    /**
     * Throttled like item clicks. With challengeResult null it finishes through finishCallback, if
     * one is set, and logs the click; true or false open the start or end panel instead.
     */
    @OnClick(R.id.rl_next)
    public void onViewClick(View view) {
        if (ClickThrottle.isWithinInterval()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_next:
                if (challengeResult == null) {
                    if (finishCallback != null) {
                        finishCallback.accept(true);
                    }
                    EventLogger.trackWithParam("position", "next", "review_wordSummary_click");
                } else if (challengeResult) {
                    showStartChallenge();
                } else {
                    showEndChallenge();
                }
                break;
        }
    }

    /**
     * The layout is adjusted again and rows are rebound for the new configuration.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        adjustLayout();
        adapter.notifyDataSetChanged();
    }

    /**
     * The response, can-challenge and tip flags pass through distinctUntilChanged, so a repeated
     * value is delivered once; the entry and start flags are observed directly, so every emission
     * reaches their handlers.
     */
    public void observe() {
        Transformations.distinctUntilChanged(challengeViewModel.getChallengeResponse()).observe(this,
                ReviewSummaryFragment::onChallengeResponse);
        Transformations.distinctUntilChanged(challengeViewModel.getCanChallenge()).observe(this,
                this::onChallengeResultTrue);
        Transformations.distinctUntilChanged(challengeViewModel.getChallengeTipVisible()).observe(this,
                this::onChallengeResultFalse);
        challengeViewModel.getChallengeEntryVisible().observe(this,
                this::notifyFinishCallback);
        challengeViewModel.getChallengeStartVisible().observe(this,
                this::onReviewActivityReady);
    }

    /**
     * Empty handler for the challenge response.
     */
    public static void onChallengeResponse(ReviewChallengeResponse response) {

    }

    /**
     * Only a true value sets challengeResult to true; false leaves it as it was.
     */
    private void onChallengeResultTrue(Boolean ret) {
        if (ret) {
            challengeResult = true;
        }
    }

    /**
     * Only a true value sets challengeResult to false, so the next click opens the end panel.
     */
    private void onChallengeResultFalse(Boolean ret) {
        if (ret) {
            challengeResult = false;
        }
    }

    /**
     * A true value finishes the summary through finishCallback with true.
     */
    private void notifyFinishCallback(Boolean ret) {
        if (ret) {
            finishCallback.accept(true);
        }
    }

    /**
     * A true value asks the host to exit, but only when the host is a ReviewActivity.
     */
    private void onReviewActivityReady(Boolean ret) {
        if (ret && getActivity() instanceof ReviewActivity) {
            ReviewActivity activity = (ReviewActivity) getActivity();
            activity.onExitRequested();
        }
    }

    /**
     * Takes the shared callback off the focus player, which outlives this fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        TTSAudioPlayer.getFocusPlayer().removeListener(ttsCallback);
        ttsCallback = null;
    }

    /**
     * Each call resets the theme, page counter and display mode. The words are queried and
     * prepared on the computation scheduler and delivered on the main thread; disposal follows
     * this fragment's lifecycle.
     */
    public void showSummary(int reviewType) {
        TrackingHelper.uploadEvent3("review_wordSummary_show");
        showMode = reviewType;
        applyLightTheme();
        pageIndex = 0;
        if (adapter != null) {
            adapter.resetDisplayMode();
            mTitleBar.setThirdImageResource(R.drawable.img_eng_dark);
        }
        WordRepository2.queryRawWordsByFlow(reviewType)
                .map(list -> prepareWords(reviewType, list))
                .compose(RxSchedulers.computeToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new Consumer<List<ReviewingResultWord>>() {
                    @Override
                    public void accept(List<ReviewingResultWord> resultWords) throws Exception {
                        // 上传正确率
                        uploadCorrectRate();

                        // Shows the finish label when finished is set, otherwise the continue
                        // label.
                        mNextBtn.setText(finished ? "完成" : "继续");

                        // 快速/常规模式上报
                        if (reviewType == 16384) {
                            String from = "review-quickon";
                            if (!com.zenritec.recite.utils.ReciteSettings.getInstance().isSubjectiveLearnEnabled()) {
                                from = "review-quickoff";
                            }
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("state", quickMode);
                            map.put("from", from);
                            TrackingHelper.uploadEventWithParams("done_review", map);
                        }

                        // Replaces wordList and shows only its first page. The collected map is
                        // cleared and checked again. When everything fits on one page, such as 12
                        // words, load-more is ended at once and the footer added.
                        if (!CollectionUtils.isEmpty(resultWords)) {
                            wordList.clear();
                            wordList.addAll(resultWords);
                            clearExpanded();
                            adapter.setShowVague(hasChallengeWords);
                            adapter.removeAllFooterView();
                            adapter.getLoadMoreModule().setEnableLoadMore(true);
                            adapter.setList(new ArrayList<>(wordList.subList(0,
                                    Math.min(pageSize, wordList.size()))));
                            adapter.notifyDataSetChanged();
                            adapter.clearCollectMap();
                            checkCollectStatus();
                            if (adapter.getData().size() == wordList.size()) {
                                adapter.getLoadMoreModule().setEnableLoadMore(false);
                                adapter.getLoadMoreModule().loadMoreEnd(true);
                                addFooterView();
                            }
                        } else {
                            // An empty result finishes with false, as does a failed query below.
                            if (finishCallback != null) {
                                finishCallback.accept(false);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (finishCallback != null) {
                            finishCallback.accept(false);
                        }
                    }
                });
    }

    /**
     * Hiding empties the adapter while wordList stays; when shown, a BaseLearnActivity host is
     * told through onVisibleChanged(false).
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden && adapter != null) {
            // 清理资源
            adapter.setList(Collections.emptyList());
            return;
        }
        if (getActivity() instanceof BaseLearnActivity) {
            ((BaseLearnActivity) getActivity()).onVisibleChanged(false);
        }
    }

    /**
     * Runs on the main thread and retries the collected-state check once the network returns, but
     * only until a check has succeeded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetChange(NetChangeEvent event) {
        if (event.isAvailable() && !wordsLoaded) {
            checkCollectStatus();
        }
    }

    /**
     * Waits 100ms before acting. After a finished review of type 16384 it refreshes the challenge
     * state unless this is an extra review; for a challenge review it also shows the tip and
     * uploads the end-challenge data, allowing offline.
     */
    @Override
    public void onResume() {
        super.onResume();
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (finished && !extraReview && showMode == 16384) {
                    challengeViewModel.refreshChallengeState();
                }
                if (finished && challengeReview && showMode == 16384) {
                    challengeViewModel.showChallengeTip();

                    UploadReviewChallengeData.INSTANCE.uploadEndChallengeWithOffline();
                }
            }
        }, 100);
    }

    /**
     * Only updates words already in the collected map, that is, words whose state has been
     * checked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCollectImgState(WordCollectEvent event) {
        if (adapter != null && adapter.getCollectMap() != null
                && adapter.getCollectMap().containsKey(event.word)) {
            adapter.getCollectMap().put(event.word, event.collected);
            adapter.notifyDataSetChanged();
        }
    }
}
