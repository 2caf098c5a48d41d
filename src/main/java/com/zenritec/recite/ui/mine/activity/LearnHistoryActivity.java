/*
 * Shows a month calendar of the user's daily plan results above a list of the words studied on the
 * selected day. initData makes the calendar header the RecyclerView's header view and calls
 * refreshPlanStatus, which fetches the month's per-day statuses. buildMonthDays lays those
 * statuses onto grid cells, and onDaySelected then picks today, when it falls in the shown month,
 * and fetches that day's word list into the adapter. Month paging is bounded by monthIndex and
 * blocked while the loading flag is set. A lazily created callback on the TTS focus player tracks
 * which row's pronunciation is playing.
 */
package com.zenritec.recite.ui.mine.activity;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.ui.learn.plan.adapter.DalviRixBookListAdapter;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.ui.mine.viewholder.CalandarHeaderHolder;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.widget.DividerDecoration;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.TitleBar;
import com.torlalin.enviornment.utils.ScreenUtils2;

import app.analytics.TrackingHelper;
import app.api.ApiHolder;
import app.recite.event.ActionType;
import app.recite.event.PageType;
import io.reactivex.disposables.Disposable;
import app.navigation.ActivityLauncher;
import app.base2.ApiResponse;
import app.learn.model.CalendarDay;
import app.learn.model.DailyPlanResponse;
import app.learn.model.DayPlanStatus;
import app.learn.model.WordListResponse;
import app.learn.model.WordMeaning;
import app.player3.PlaybackCallback;
import app.question.PlanWord;
import question.Word;
import com.zenritec.recite.net.bean.BaseRequest;
import app.recite.model.DailyRequest;
import app.recite.model.MonthlyStatRequest;
import app.review2.ActionRecord;
import com.zenritec.recite.base.rx.RxSchedulers;
import app.welnorex.WelnoRexUploader;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;
import throttle.ClickThrottle;

public final class LearnHistoryActivity extends BaseActivity {

    @BindView(R.id.status_layout)
    public StatusLayout mStatusLayout;
    @BindView(R.id.fit_window_view)
    public View mFitWindowView;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.status_container)
    public View mStatusContainer;
    @BindView(R.id.layout_learn_state)
    public View mLayoutStatusContainer;
    @BindView(R.id.learn_state_date)
    public TextView txtStatusDate;
    @BindView(R.id.learn_state_result)
    public TextView txtStatue;
    @BindView(R.id.learn_state_count)
    public TextView txtStateCount;

    @BindView(R.id.title_bar)
    public TitleBar mTitleBar;

    /**
     * Upper bound and start value of monthIndex: the screen opens on the current month at this
     * index, so hasNextMonth is false there, and paging backward can reach index 1, which is 1199
     * months earlier.
     */
    public static final int MAX_MONTH_INDEX = 12 * 100;

    public CalandarHeaderHolder calendarHeader;
    /**
     * Position of currentMonth relative to the opening month; onNextMonth and onPreviousMonth move
     * it by one together with currentMonth.
     */
    public int monthIndex = MAX_MONTH_INDEX;
    /**
     * True from the month request's subscription until it finishes; the month arrows return early
     * while it is set, so they cannot start another month request while one is in flight.
     */
    public boolean loading = false;

    public DalviRixBookListAdapter adapter;
    /**
     * Word list of the most recently loaded day; updateStatusViews reads it for the count text
     * before the newly selected day's detail has arrived.
     */
    public List<WordMeaning> wordList;

    /**
     * Month currently shown; any instant inside it identifies the month, and paging replaces it
     * with a new Calendar instead of changing it in place.
     */
    public Calendar currentMonth;

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        //我的学习
        mTitleBar.setRightFirstImageResource(R.drawable.icon_my_learn);
        mTitleBar.setRightFirstClickListener(this::onMyStudyClick);

        // currentMonth must be set before refreshPlanStatus runs, because the request and the
        // header are both built from it.
        initCurrentMonth();
        calendarHeader = new CalandarHeaderHolder(this);
        calendarHeader.preMonthListener = v -> {
            onPreviousMonth();
        };

        calendarHeader.nextMonthListener = v -> {
            onNextMonth();
        };

        // Taps pass loadData false, so onDaySelected checks whether the tapped day lies in the
        // future before requesting its words.
        calendarHeader.dayClickListener = (v, data, position) -> {
            onDaySelected(data, false);
        };

        adapter = new DalviRixBookListAdapter(mRecyclerView);
        adapter.setWordClickable(false);
        // The calendar is the list's header view, so it scrolls with the words; updateHeaderAlpha
        // reads its position.
        adapter.addHeaderView(calendarHeader.rootView);
        mRecyclerView.setAdapter(adapter.getHeaderAndFooterAdapter());
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        mRecyclerView.addItemDecoration(new DividerDecoration(
                Color.parseColor("#F2F2F2"),
                ScreenUtils2.dp2pxWithContext(this, 0.5f),
                ScreenUtils2.dp2pxWithContext(this, 20),
                ScreenUtils2.dp2pxWithContext(this, 20)
        ));


        // Every scroll step recomputes the sticky status bar's visibility and the top view's alpha
        // from the header's position.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                updateHeaderAlpha();
            }
        });

        // The dialog is closed by onPlanStatusLoaded or onPlanStatusError.
        showLoadingDialog();
        refreshPlanStatus();
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_learn_history;
    }

    @Override
    public int getLayoutType() {
        return 1;
    }

    /**
     * 我的学习
     */
    private void onMyStudyClick(View view) {
        // Ignores repeated taps within the throttle interval.
        if (ClickThrottle.isWithinInterval()) {
            return;
        }
        TrackingHelper.uploadEvent3("plan_my_study_click");
        ActivityLauncher.openMyWordLib(this);
    }

    @Override
    public void onDestroy() {
        // Disposing both requests keeps their callbacks from touching views after destruction.
        if (planStatusDisposable != null) {
            planStatusDisposable.dispose();
        }
        if (planDetailDisposable != null) {
            planDetailDisposable.dispose();
        }
        mRecyclerView.setAdapter(null);
        // Detaching the callback stops playback events from reaching this activity's adapter after
        // it is destroyed.
        TTSAudioPlayer.getFocusPlayer().removeListener(playbackCallback);
        playbackCallback = null;
        super.onDestroy();
    }

    private void onItemChildClick(ViewGroup parent, View childView, int position) {
        switch (childView.getId()) {
            case R.id.layout_child:
                ActivityLauncher.openWordLearningBelong(this, adapter.getItem(position).getWord(), "", 3, PageType.PAGE_CALENDAR.code);
                break;
            case R.id.iv_sound:
                Word word = adapter.getItem(position);
                // Clears the reading flag of the row that was playing before; the bounds check
                // covers a list that has since been cleared or reloaded with fewer words.
                if (playingPosition >= 0 && playingPosition < adapter.getData().size()) {
                    adapter.getItem(playingPosition).setReading(false);
                }
                playingPosition = position;
                String soundUrl = WordUtils.getWordAudioUrl(word, 0);
                TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
                // The callback is created and registered once, on the first sound tap, and reused
                // afterwards; each event reads playingPosition when it fires instead of capturing
                // the tapped position.
                if (playbackCallback == null) {
                    playbackCallback = new PlaybackCallback() {
                        @Override
                        public void onComplete() {
                            // When playback finishes, the row's speaker state is reset and a
                            // horn-list action is synced for that row's word.
                            if (playingPosition >= 0 && playingPosition < adapter.getData().size()) {
                                adapter.getItem(playingPosition).setReading(false);
                                adapter.notifyDataSetChangedWrapper();
                                ActionRecord.Builder builder = new ActionRecord.Builder();
                                builder.actionType = ActionType.ACTION_HORN_LIST_PAGE;
                                ActionRecord actionRecord = builder.build();
                                WelnoRexUploader.syncWord(adapter.getItem(playingPosition).getWord(), actionRecord);
                            }
                        }

                        @Override
                        public void onBufferingUpdate(MediaPlayer mp, int percent) {

                        }

                        @Override
                        public void onError(int what, Bundle extra) {
                            if (playingPosition >= 0 && playingPosition < adapter.getData().size()) {
                                adapter.getItem(playingPosition).setReading(false);
                                adapter.notifyDataSetChangedWrapper();
                            }
                        }

                        @Override
                        public void onStart() {
                            if (playingPosition >= 0 && playingPosition < adapter.getData().size()) {
                                adapter.getItem(playingPosition).setReading(true);
                                adapter.notifyDataSetChangedWrapper();
                            }
                        }

                        @Override
                        public void onPause() {

                        }

                        @Override
                        public void onStop() {
                            if (playingPosition >= 0 && playingPosition < adapter.getData().size()) {
                                adapter.getItem(playingPosition).setReading(false);
                                adapter.notifyDataSetChangedWrapper();
                            }
                        }

                        @Override
                        public void onPrepared() {

                        }
                    };
                    TTSAudioPlayer.getFocusPlayer().addListener(playbackCallback);
                }
                TTSAudioPlayer.getFocusPlayer().playUrlAllowOffline(soundUrl);
                break;
        }
    }

    /**
     * Created lazily in onItemChildClick and removed from the player in onDestroy.
     */
    public PlaybackCallback playbackCallback;
    /**
     * Adapter position of the row whose audio was last requested; it starts at 0 and is
     * range-checked on every use, because the list can be cleared or replaced in the meantime.
     */
    public int playingPosition;
    private Disposable planStatusDisposable;
    /**
     * Request for the selected day's word list; a new selection disposes the previous one, so a
     * late response cannot fill the list for an earlier day.
     */
    private Disposable planDetailDisposable;

    public final void refreshPlanStatus() {
        // Hides both status views and empties the word list, so nothing from the previous month
        // shows while the new month loads.
        calendarHeader.statusContainer.setVisibility(View.GONE);
        mStatusContainer.setVisibility(View.GONE);
        adapter.clear();
        MonthlyStatRequest request = MonthlyStatRequest.create(currentMonth);
        // The loading flag set on subscription keeps the month arrows from issuing another request
        // until this one finishes.
        planStatusDisposable = ApiHolder.getUserApi()
                .requestMonthPlanStatus(request.build())
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(this::onPlanStatusRequested)
                .doFinally(this::onPlanStatusFinally)
                .subscribe(this::onPlanStatusLoaded, this::onPlanStatusError);
        mStatusLayout.hide();
    }

    /**
     * Runs on subscription: it sets the loading flag and redraws the header for currentMonth, with
     * its arrow availability, before any data arrives.
     */
    private void onPlanStatusRequested(Disposable disposable) throws Exception {
        setLoading(true);
        calendarHeader.bindCalendar(currentMonth, hasPrevMonth(), hasNextMonth());
    }

    /**
     * Takes the current time from TimeUtils.getNowMillis, while onPlanStatusLoaded finds today
     * with the device Calendar.
     */
    public final void initCurrentMonth() {
        long currentTimeMillis = TimeUtils.getNowMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentTimeMillis);
        this.currentMonth = calendar;
    }

    /**
     * doFinally runs after success, error or disposal, so the loading flag is cleared in each
     * case.
     */
    private void onPlanStatusFinally() throws Exception {
        setLoading(false);
        mStatusLayout.hide();
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
    }

    public final boolean isLoading() {
        return loading;
    }

    /**
     * Lays the month's statuses onto grid cells, then selects today's cell with loadData true.
     * When today is not in the shown month, foundCalendarDay stays null and onDaySelected returns
     * at once, leaving no day selected and the list empty.
     */
    private void onPlanStatusLoaded(ApiResponse<DailyPlanResponse> response) throws Exception {
        List<CalendarDay> days = buildMonthDays(currentMonth, response.getData().daily_plan_status_list);
        calendarHeader.setData(days);

        CalendarDay foundCalendarDay = null;
        Calendar today = Calendar.getInstance();
        for (CalendarDay day : days) {
            // Cells without a Calendar are skipped.
            if (day.getCalendar() != null) {
                if (today.get(Calendar.YEAR) == day.getCalendar().get(Calendar.YEAR) &&
                        today.get(Calendar.MONTH) == day.getCalendar().get(Calendar.MONTH) &&
                        today.get(Calendar.DATE) == day.getCalendar().get(Calendar.DATE)) {
                    foundCalendarDay = day;
                }
            }
        }

        onDaySelected(foundCalendarDay, true);
        mStatusLayout.hide();
        hiddenLoadingDialog();
    }

    private void onPlanStatusError(Throwable throwable) throws Exception {
        hiddenLoadingDialog();
        ToastHelper.showNetworkErrorRetryFor(this);
    }

    /**
     * With a status strip height H of 200 px, the sticky mStatusContainer appears once the
     * header's bottom edge is at or above 200 px. The top view's alpha fades over the first H/2 px
     * of scroll: scrolling 50 px gives (100 - 50) / 100 = 0.5, scrolling 0 gives 1, and beyond 100
     * px it stays 0. Values within about 0.001 of either end are snapped to that end.
     */
    public final void updateHeaderAlpha() {
        float alpha = 0.0f;

        // 距离可见顶部Top距离
        int visibleTopTop = Math.abs(calendarHeader.rootView.getTop());
        int calendar_header_height = calendarHeader.statusContainer.getHeight();
        int visibleBottomTop = calendarHeader.rootView.getBottom();
        if(visibleBottomTop <= calendar_header_height){
            mStatusContainer.setVisibility(View.VISIBLE);
        }else{
            mStatusContainer.setVisibility(View.GONE);
        }

        int haldHeight = calendar_header_height/2;
        if (visibleTopTop <= haldHeight) {
            float remainTop = haldHeight - visibleTopTop;
            alpha = Math.max(alpha, (remainTop / (calendar_header_height /2f)));
            if(alpha >= 0.9999f){
                alpha = 1;
            }else if(alpha <= 0.0009f){
                alpha = 0;
            }
            mFitWindowView.setAlpha(alpha);
        }else{
            mFitWindowView.setAlpha(alpha);
        }
    }

    /**
     * Fills in the date, result text, colours and count for the selected day. Status 3 uses the
     * completed text, status 2 the not-completed text, and anything else, including a missing
     * status, the no-plan text with the count hidden. A null day is ignored. The count comes from
     * wordList, the last loaded day's list, and updateWordCount replaces it once this day's detail
     * arrives.
     */
    public final void updateStatusViews(CalendarDay data) {
        if (data == null) {
            return;
        }
        txtStateCount.setVisibility(View.GONE);
        DayPlanStatus dayPlanStatus = data.getPlanStatusInfo();
        if (dayPlanStatus != null && dayPlanStatus.status == 3) {
            String monthDate = TimeUtils.formatWithPatternSafe("MM月dd日", data.getCalendar().getTimeInMillis());
            txtStatue.setTextColor(ContextCompat.getColor(txtStatusDate.getContext(), R.color.color_37c980));
            txtStatusDate.setText(monthDate);
            txtStatue.setText("今日计划已完成");
            txtStateCount.setTextColor(ContextCompat.getColor(txtStateCount.getContext(), R.color.color_37c980));
            if (wordList != null) {
                txtStateCount.setVisibility(View.VISIBLE);
                txtStateCount.setText(getString(R.string.daily_finished_word_count, wordList.size()));
            }
        } else if (dayPlanStatus != null && dayPlanStatus.status == 2) {
            String monthDate = TimeUtils.formatWithPatternSafe("MM月dd日", data.getCalendar().getTimeInMillis());
            mLayoutStatusContainer.setBackgroundResource(R.drawable.bg_corner_10dp_solid_item);
            txtStatue.setTextColor(ContextCompat.getColor(txtStatusDate.getContext(), R.color.color_aaaeb9));
            txtStatusDate.setText(monthDate);
            txtStatue.setText("学习计划未完成");
            txtStateCount.setTextColor(ContextCompat.getColor(txtStateCount.getContext(), R.color.color_aaaeb9));
            if (wordList != null) {
                txtStateCount.setVisibility(View.VISIBLE);
                txtStateCount.setText(getString(R.string.daily_unfinished_word_count, wordList.size()));
            }
        } else {
            String monthDate = TimeUtils.formatWithPatternSafe("MM月dd日", data.getCalendar().getTimeInMillis());
            mLayoutStatusContainer.setBackgroundResource(R.drawable.bg_corner_10dp_solid_item);
            txtStatue.setTextColor(ContextCompat.getColor(txtStatusDate.getContext(), R.color.color_aaaeb9));
            txtStatusDate.setText(monthDate);
            txtStatue.setText("没计划");
            txtStateCount.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the count once a day's detail has loaded or failed. It is hidden for a missing status
     * or status 1, uses the completed format for status 3 and the not-completed format otherwise.
     * With no list, after a failure or an empty response, it shows the not-completed format with
     * 0.
     */
    public final void updateWordCount(CalendarDay data, List<WordMeaning> wordList) {
        if (data == null) {
            return;
        }

        DayPlanStatus dayPlanStatus = data.getPlanStatusInfo();
        if (dayPlanStatus == null || dayPlanStatus.status == 1) {
            txtStateCount.setVisibility(View.GONE);
            return;
        }

        if (wordList != null) {
            if (dayPlanStatus.status == 3) {
                txtStateCount.setVisibility(View.VISIBLE);
                txtStateCount.setText(getString(R.string.daily_finished_word_count, wordList.size()));
            } else {
                txtStateCount.setVisibility(View.VISIBLE);
                txtStateCount.setText(getString(R.string.daily_unfinished_word_count, wordList.size()));
            }
        } else {
            txtStateCount.setVisibility(View.VISIBLE);
            txtStateCount.setText(getString(R.string.daily_unfinished_word_count, 0));
        }
    }

    /**
     * Selects a calendar cell and loads its words. Null, the empty padding cell and an already
     * checked cell are ignored, so tapping the selected day again does nothing. loadData true,
     * used for the automatic selection of today, skips the future check. For a tap, a day whose
     * time is after now clears the list and shows the future hint instead of sending a request.
     */
    public final void onDaySelected(CalendarDay data, boolean loadData) {
        if (data == null || data == CalendarDay.emptyDay()) {
            return;
        }

        if (data.isChecked()) {
            return;
        }

        calendarHeader.selectDay(data);
        calendarHeader.updateStatusView(data);
        updateStatusViews(data);

        boolean isFuture = false;
        if (!loadData) {
            if (data.getCalendar().getTimeInMillis() > TimeUtils.getNowMillis()) {
                isFuture = true;
            }
        }
        // Any earlier detail request is cancelled before the decision, so its response cannot
        // overwrite this day's list.
        if (planDetailDisposable != null) {
            planDetailDisposable.dispose();
        }
        // Days without plan detail, as decided by hasPlanDetail, only clear the list.
        if (hasPlanDetail(data) && !isFuture) {
            DailyRequest request = DailyRequest.create(data.getCalendar());
            planDetailDisposable = ApiHolder.getUserApi()
                    .requestPlanDetail(request.build())
                    .compose(RxSchedulers.ioToMain())
                    .doOnSubscribe(this::onPlanDetailRequested)
                    .subscribe(response -> onPlanDetailLoaded(data, response), throwable -> onPlanDetailError(data, throwable));
        } else {
            adapter.clear();
            if (isFuture) {
                calendarHeader.showFutureHint();
            }
        }
    }

    /**
     * Empties the list as the request starts, so the previous day's words are not shown under the
     * new date.
     */
    private void onPlanDetailRequested(Disposable disposable) throws Exception {
        adapter.clear();
    }

    /**
     * On data, updates both count displays, stores the list for later status text, and converts
     * each WordMeaning into a Word with word and translation visible before handing the list to
     * the adapter. A response without data is handled like a failure and shows a zero count.
     */
    private void onPlanDetailLoaded(CalendarDay data, ApiResponse<WordListResponse> response) throws Exception {
        if (response.getData() != null) {
            List<WordMeaning> wordList = response.getData().word_list;
            updateWordCount(data, wordList);
            calendarHeader.updateStudyCount(data, wordList);
            this.wordList = wordList;
            LinkedList<Word> linkedList = new LinkedList<>();
            for (WordMeaning wordMeaning : wordList) {
                Word word = PlanWord.adaptiveFrom(wordMeaning);
                word.setWordOn(true);
                word.setTranslationOn(true);
                linkedList.add(word);
            }
            adapter.setData(linkedList);
        }else{
            updateWordCount(data, null);
            calendarHeader.updateStudyCount(data, null);
        }
    }

    /**
     * A failed detail request leaves the list empty and shows a count of 0.
     */
    private void onPlanDetailError(CalendarDay data, Throwable throwable) throws Exception {
        updateWordCount(data, null);
        calendarHeader.updateStudyCount(data, null);
    }

    /**
     * Only days with a status other than 1 have a word list to request; a missing status counts as
     * none.
     */
    public final boolean hasPlanDetail(CalendarDay data) {
        return data != null && data.getPlanStatusInfo() != null && data.getPlanStatusInfo().status != 1;
    }

    /**
     * Paging forward is possible only while below the opening month's index.
     */
    public final boolean hasNextMonth() {
        return monthIndex < MAX_MONTH_INDEX;
    }

    public final boolean hasPrevMonth() {
        return monthIndex > 0;
    }

    /**
     * Moves one month forward unless a month request is running or monthIndex is already
     * MAX_MONTH_INDEX; for example, from 1199 it goes to 1200, after which hasNextMonth is false.
     * The date arithmetic runs on a copy, and currentMonth is replaced only after the epoch check
     * passes.
     */
    public final void onNextMonth() {
        if (isLoading()) {
            return;
        }
        int nextMonthIndex = monthIndex + 1;
        if (nextMonthIndex <= MAX_MONTH_INDEX && currentMonth != null) {
            monthIndex = Math.max(0, nextMonthIndex);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(currentMonth.getTimeInMillis());
            calendar.add(Calendar.MONTH, 1);
            if (calendar.getTimeInMillis() < 0) {
                return;
            }
            monthIndex = Math.max(0, nextMonthIndex);
            currentMonth = calendar;
            refreshPlanStatus();
        }
    }

    /**
     * Moves one month back unless a request is loading or the step would take monthIndex below 1.
     * For example, from 1200 it goes to 1199, currentMonth becomes the previous month, and
     * refreshPlanStatus reloads.
     */
    public final void onPreviousMonth() {
        if (isLoading()) {
            return;
        }
        int prevMonthIndex = monthIndex - 1;
        if (prevMonthIndex >= 1 && currentMonth != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(currentMonth.getTimeInMillis());
            calendar.add(Calendar.MONTH, -1);
            if (calendar.getTimeInMillis() < 0) {
                return;
            }
            monthIndex = Math.max(0, prevMonthIndex);
            currentMonth = calendar;
            refreshPlanStatus();
        }
    }

    /**
     * Builds the grid cells for the given calendar's month: leading empty cells so that the 1st
     * lands in its Monday-first weekday column, then one cell per day. If the 1st is a Wednesday,
     * DAY_OF_WEEK is 4 and n = 3, so two blanks are added; a Sunday gives n = 0 and offset 7, so
     * six blanks; a Monday gives none.
     */
    public final List<CalendarDay> buildMonthDays(@NonNull Calendar calendar, @NonNull List<DayPlanStatus> resultList) {
        List<CalendarDay> days = new ArrayList<>();
        // Statuses are used in list order, the first going to day 1; days beyond the list's length
        // get no status and extra entries are ignored, so the list is taken to start on the 1st
        // with one entry per day.
        LinkedList<DayPlanStatus> dayPlanStatusList = new LinkedList<>(resultList);
        Calendar tempCalendar = Calendar.getInstance();
        tempCalendar.setTimeInMillis(calendar.getTimeInMillis());
        tempCalendar.set(Calendar.DATE, 1);
        int weekStartOffset = 7;
        int n = tempCalendar.get(Calendar.DAY_OF_WEEK)-1;
        if (n > 0) {
            weekStartOffset = n;
        }

        for (int i = 1; i < weekStartOffset; i++) {
            days.add(CalendarDay.emptyDay());
        }
        int maxDayOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 1, startYear = calendar.get(Calendar.YEAR), startMonth = calendar.get(Calendar.MONTH); i <= maxDayOfMonth; i++) {
            Calendar day = Calendar.getInstance();
            // Only year, month and date are set, so each cell keeps the time of day from
            // getInstance.
            day.set(startYear, startMonth, i);
            CalendarDay calendarDay = new CalendarDay(day, String.valueOf(i));
            if (!dayPlanStatusList.isEmpty()) {
                DayPlanStatus planStatus = dayPlanStatusList.remove(0);
                calendarDay.setPlanStatusInfo(planStatus);
            }
            days.add(calendarDay);
        }

        return days;
    }
}
