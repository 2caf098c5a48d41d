/*
 * Shows the words of one calendar day of a learning plan, taken from a LearnDay passed in the
 * intent under "day_learn_info". Day state 3 marks a review day: its words come from the local
 * review store for a 04:00-to-04:00 window. Any other state fetches the plan detail from the user
 * API. Both loaders append to the shared wordList and hand it to the adapter. Row taps open the
 * word page, and the sound and collect icons play audio through the focus TTS player or toggle
 * collection. Both listeners are throttled, and tracking event names depend on whether the day is
 * a review day.
 */
package com.zenritec.recite.ui.mine.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.ui.mine.adapter.DayWordListAdapter;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.TitleBar;
import com.torlalin.enviornment.utils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

import app.review2.ActionRecord;
import app.analytics.TrackingHelper;
import app.api.ApiHolder;
import collect2.CollectManager;
import app.recite.event.ActionType;
import app.recite.event.PageType;
import app.lifecycle.AutoDisposeUtils;
import app.learn.model.LearnDay;
import app.learn.model.WordListResponse;
import app.learn.model.WordMeaning;
import app.navigation.ActivityLauncher;
import app.base2.ApiResponse;
import app.storage.DisposingObserver;
import app.player3.PlaybackCallback;
import app.question.PlanWord;
import question.Word;
import app.recite.model.DailyRequest;
import app.review.ReviewWordManager;
import com.zenritec.recite.base.rx.RxSchedulers;
import app.welnorex.WelnoRexUploader;

import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import throttle.ClickThrottle;

public class DayWordListActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    public TitleBar mTitleBar;
    @BindView(R.id.tv_review_tip)
    public TextView mReviewTipTv;
    @BindView(R.id.recycler_view)
    public RecyclerView mWordRecyclerView;
    @BindView(R.id.status_layout)
    public StatusLayout mStatusLayout;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_day_word_list;
    }

    /**
     * Adapter index of the word whose reading flag the TTS callbacks update. It starts at 0 and is
     * moved only by the sound tap, after that tap's bounds check. Callbacks read it when they
     * fire, so after a new tap they act on the newly chosen word.
     */
    public int currentPosition;

    public DayWordListAdapter wordAdapter;

    public LearnDay dayLearnInfo;

    /**
     * Built on the first sound tap and added to the focus player then; onDestroy removes it so the
     * player stops calling back into this activity.
     */
    public PlaybackCallback ttsListener;

    /**
     * Backing list that both loaders append to and then pass to the adapter with setList; the
     * collect tap indexes it directly by the clicked position.
     */
    public final List<Word> wordList = new LinkedList<>();

    @Override
    public void initView(Bundle savedInstanceState) {
        // Every later step dereferences dayLearnInfo, so the launching intent must carry a
        // LearnDay under this key.
        dayLearnInfo = (LearnDay) getIntent().getSerializableExtra("day_learn_info");
        wordAdapter = new DayWordListAdapter();

        // Review days show the tip view and append the review suffix to the month-day title; other
        // days show only the formatted month-day.
        if (isReviewDay()) {
            mReviewTipTv.setVisibility(View.VISIBLE);
            String titleTip = TimeUtils.formatShortMonthDay(TimeUtils.parseCalendar(dayLearnInfo.getCalendarDay()).getTimeInMillis()) + "日需复习单词";
            mTitleBar.setTitle(titleTip);
        } else {
            mReviewTipTv.setVisibility(View.GONE);
            String titleTip = TimeUtils.formatShortMonthDay(TimeUtils.parseCalendar(dayLearnInfo.getCalendarDay()).getTimeInMillis()) + "";
            mTitleBar.setTitle(titleTip);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mWordRecyclerView.setLayoutManager(layoutManager);
        mWordRecyclerView.setAdapter(wordAdapter);

        // Only these two child ids reach the child click listener, and the switch below handles
        // exactly these two.
        wordAdapter.addChildClickViewIds(R.id.iv_sound, R.id.iv_collect);
        wordAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@androidx.annotation.NonNull BaseQuickAdapter adapter, @androidx.annotation.NonNull View view, int position) {
                // Repeat taps inside the throttle interval are dropped before any action or
                // tracking.
                if (ClickThrottle.isWithinInterval()) {
                    return;
                }

                HashMap<String, Object> extra = new HashMap<>();
                switch (view.getId()) {
                    case R.id.iv_collect:
                        // The word is taken from wordList at this position rather than read from
                        // the adapter, as the sound case does.
                        CollectManager.toggleCollect(
                                DayWordListActivity.this, view, false, false, wordList.get(position));
                        extra.put("position", "collect");
                        if (DayWordListActivity.this.isReviewDay()) {
                            TrackingHelper.uploadEventWithParams("my_study_future_page_click", extra);
                        } else {
                            TrackingHelper.uploadEventWithParams("my_study_date_page_click", extra);
                        }
                        break;
                    case R.id.iv_sound:
                        // Clears the reading flag of the previously played word first; the list is
                        // redrawn later by the player callbacks, not here.
                        if (currentPosition >= 0 && currentPosition < wordAdapter.getData().size()) {
                            wordAdapter.getItem(currentPosition).setReading(false);
                        }
                        // An out-of-range position ends the tap without playing or tracking, after
                        // the old flag has already been cleared.
                        if (position < 0 || position >= wordAdapter.getData().size()) {
                            return;
                        }
                        currentPosition = position;
                        Word word = wordAdapter.getItem(position);
                        // Any audio already playing on the focus player is stopped before the new
                        // word starts.
                        TTSAudioPlayer.getFocusPlayer().stopIfPlaying();

                        // The listener is built and added only on the first sound tap; later taps
                        // reuse the same instance.
                        if (ttsListener == null) {
                            ttsListener = new PlaybackCallback() {

                                @Override
                                public void onStart() {
                                    // Marks the current word as reading and redraws the whole list
                                    // so the row reflects the flag.
                                    if (currentPosition >= 0 && currentPosition < wordAdapter.getData().size()) {
                                        wordAdapter.getItem(currentPosition).setReading(true);
                                        wordAdapter.notifyDataSetChanged();
                                    }
                                }

                                @Override
                                public void onPause() {

                                }

                                @Override
                                public void onStop() {
                                    if (currentPosition >= 0 && currentPosition < wordAdapter.getData().size()) {
                                        wordAdapter.getItem(currentPosition).setReading(false);
                                        wordAdapter.notifyDataSetChanged();
                                    }
                                }

                                @Override
                                public void onComplete() {
                                    // On completion, besides clearing the flag, it builds an
                                    // ActionRecord with the list-page horn action type and syncs
                                    // it for that word through the uploader.
                                    if (currentPosition >= 0 && currentPosition < wordAdapter.getData().size()) {
                                        wordAdapter.getItem(currentPosition).setReading(false);
                                        wordAdapter.notifyDataSetChanged();
                                        ActionRecord.Builder builder = new ActionRecord.Builder();
                                        builder.actionType = ActionType.ACTION_HORN_LIST_PAGE;
                                        ActionRecord actionRecord = builder.build();
                                        WelnoRexUploader.syncWord(wordAdapter.getItem(currentPosition).getWord(), actionRecord);
                                    }
                                }

                                @Override
                                public void onBufferingUpdate(MediaPlayer mp, int bytesRead) {

                                }

                                @Override
                                public void onError(int errorCode, Bundle extra) {
                                    if (currentPosition >= 0 && currentPosition < wordAdapter.getData().size()) {
                                        wordAdapter.getItem(currentPosition).setReading(false);
                                        wordAdapter.notifyDataSetChanged();
                                    }
                                    // Only the no-network code produces a toast; other error codes
                                    // just clear the flag.
                                    if (errorCode == TTSAudioPlayer.ERROR_NO_NETWORK) {
                                        ToastHelper.showSafely(LearnApp.getInstance().getString(R.string.audio_no_net));
                                    }
                                }

                                @Override
                                public void onPrepared() {
                                }
                            };

                            TTSAudioPlayer.getFocusPlayer().addListener(ttsListener);
                        }

                        // Plays the URL that WordUtils builds for this word with second argument
                        // 0, then reports the play action.
                        TTSAudioPlayer.getFocusPlayer().playUrl(WordUtils.getWordAudioUrl(word, 0), true);
                        extra.put("position", "play");
                        if (DayWordListActivity.this.isReviewDay()) {
                            TrackingHelper.uploadEventWithParams("my_study_future_page_click", extra);
                        } else {
                            TrackingHelper.uploadEventWithParams("my_study_date_page_click", extra);
                        }
                }
            }
        });

        wordAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@androidx.annotation.NonNull BaseQuickAdapter<?, ?> adapter, @androidx.annotation.NonNull View view, int position) {
                if (ClickThrottle.isWithinInterval()) {
                    return;
                }


                // Here the word is read from adapter data by position, unlike the collect tap,
                // which reads wordList.
                Word word = wordAdapter.getItem(position);
                ActivityLauncher.openWordLearningBelong(DayWordListActivity.this,
                        word.getWord(), "", 3, PageType.PAGE_CALENDAR.code);

                HashMap<String, Object> extra = new HashMap<>();
                extra.put("position", "details");
                if (DayWordListActivity.this.isReviewDay()) {
                    TrackingHelper.uploadEventWithParams("my_study_future_page_click", extra);
                } else {
                    TrackingHelper.uploadEventWithParams("my_study_date_page_click", extra);
                }
            }
        });
    }

    @Override
    public void initData() {
        // Day state 3, the same test as isReviewDay, picks the local review-word query; every
        // other state requests the plan detail from the server.
        if (dayLearnInfo.getDayState() == 3) {
            loadWordsByDate();
        } else {
            loadPlanDetail();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the listener from the statically obtained focus player so it stops calling into
        // this finished activity.
        TTSAudioPlayer.getFocusPlayer().removeListener(ttsListener);
        ttsListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page-show event is sent on every resume, so returning from the word page reports it
        // again.
        if (isReviewDay()) {
            TrackingHelper.uploadEvent3("my_study_future_page_show");
        } else {
            TrackingHelper.uploadEvent3("my_study_date_page_show");
        }
    }

    public final void loadWordsByDate() {
        // The window runs from 04:00 on the given day up to 04:00 on the next. For example, a day
        // parsed as the 10th covers the 10th at 04:00 to the 11th at 04:00. Only the hour is set,
        // so minutes and seconds stay as parseCalendar left them.
        Calendar learnCalendar = TimeUtils.parseCalendar(dayLearnInfo.getCalendarDay());
        learnCalendar.set(Calendar.HOUR_OF_DAY, 4);


        long startTime = learnCalendar.getTimeInMillis();
        LogUtil.debug("learnCalendar_startTime = " + TimeUtils.formatIsoDate(learnCalendar.getTimeInMillis()));

        // Re-parsed so the day shift starts from the plain date rather than the calendar changed
        // above. With a lenient Calendar, adding 1 to the day of month rolls over, so the 31st
        // moves to the first of the next month.
        learnCalendar = TimeUtils.parseCalendar(dayLearnInfo.getCalendarDay());
        learnCalendar.set(Calendar.DAY_OF_MONTH, learnCalendar.get(Calendar.DAY_OF_MONTH) + 1);
        learnCalendar.set(Calendar.HOUR_OF_DAY, 4);
        long endTime = learnCalendar.getTimeInMillis();
        LogUtil.debug("learnCalendar_endTime = " + TimeUtils.formatIsoDate(learnCalendar.getTimeInMillis()));

        // The range query runs on the io scheduler and its list is delivered on the main thread;
        // the lifecycle binding disposes the stream when the activity ends.
        Observable.create(new ObservableOnSubscribe<List<PlanWord>>() {
                    @Override
                    public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<List<PlanWord>> emitter)
                            throws Exception {
                        List<PlanWord> planWordList = ReviewWordManager.getBaseWordsInRange(startTime, endTime);
                        emitter.onNext(planWordList);
                        emitter.onComplete();
                    }
                }).compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new DisposingObserver<List<PlanWord>>() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull List<PlanWord> planWords) {
                        mStatusLayout.hide();
                        // A null or empty result shows the empty state; otherwise the words are
                        // appended and handed to the adapter.
                        if (planWords != null && planWords.size() > 0) {
                            wordList.addAll(planWords);
                            wordAdapter.setList(wordList);
                        } else {
                            mStatusLayout.showEmpty();
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        super.onError(e);
                        // A failure of the local query switches the status layout to its error
                        // state after the base observer's own handling.
                        mStatusLayout.showError();
                    }
                });
    }

    public final void loadPlanDetail() {
        // The loading dialog is shown when the request is subscribed and hidden in doFinally,
        // which runs on success, error or disposal; request errors end in handleLoadError.
        ApiHolder.getUserApi().requestPlanDetail(DailyRequest.create(TimeUtils
                .parseCalendar(dayLearnInfo.getCalendarDay())).build())
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(this::showLoadingOnSubscribe)
                .doFinally(this::hideLoading)
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(apiResponse -> handlePlanDetail(apiResponse), e -> handleLoadError(e));
    }

    /**
     * Converts each WordMeaning to a Word with both the word and its translation switched on,
     * appends them to wordList, and adds the header row only on non-review days before filling the
     * adapter.
     */
    private void handlePlanDetail(ApiResponse<WordListResponse> apiResponse) throws Exception {
        // A response without data is shown as an empty day, not as an error.
        if (apiResponse.getData() != null) {
            mStatusLayout.hide();
            for (WordMeaning wordMeaning : apiResponse.getData().word_list) {
                Word word = PlanWord.adaptiveFrom(wordMeaning);
                word.setWordOn(true);
                word.setTranslationOn(true);
                wordList.add(word);
            }

            if (wordList != null && wordList.size() > 0) {
                if (!isReviewDay()) {
                    // 添加word list header
                    View view = LayoutInflater.from(this).inflate(R.layout.layout_day_word_list_header, null);
                    wordAdapter.addHeaderView(view);
                }
                wordAdapter.setList(wordList);
            } else {
                mStatusLayout.showEmpty();
            }
        } else {
            mStatusLayout.showEmpty();
        }
    }

    private void showLoadingOnSubscribe(Disposable disposable) throws Exception {
        showLoadingDialog();
    }

    private void hideLoading() throws Exception {
        hiddenLoadingDialog();
    }

    private void handleLoadError(Throwable e) throws Exception {
        mStatusLayout.showError();
    }

    /**
     * True when the day state is 3; it chooses the title, tracking event names, the loader and
     * whether the header is added.
     */
    public final boolean isReviewDay() {
        return dayLearnInfo.getDayState() == 3;
    }
}
