/*
 * Runs a paged word-review list: loadData2 sizes a page to the list height, loadNextPage fetches
 * each group off the main thread, and appendWords either replaces the rows (first load) or appends
 * them and scrolls the old rows away. allWords grows with every group shown, brushWords holds only
 * the current group, and pendingSyncWords collects words marked learned until createTask stamps
 * them. The next, finish and back actions check the network and the collectMastered list, may ask
 * the user through a SelectDialog, and on most paths call createTask, store the learned words,
 * open the summary screen and finish. loadingMore and a visible animContainer block the buttons
 * while a group is still being swapped in.
 */
package com.zenritec.recite.ui.brushword;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearSmoothScroller;

import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.net.kt.result.NetWorkResult;
import com.zenritec.recite.ui.guide.widget.model.GuideHighlightBuilder;
import com.zenritec.recite.ui.guide.widget.model.HighLight;
import com.zenritec.recite.ui.guide.widget.model.RelativeGuide;
import com.zenritec.recite.ui.vip.UserRightProvider;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.widget.dialog.MenuPopWindow;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.zenritec.recite.widget.dialog.common.SelectDialog;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.NetworkUtils2;
import com.torlalin.enviornment.utils.ScreenUtils2;
import com.tencent.bugly.crashreport.CrashReport;

import app.analytics.TrackingHelper;
import app.book.Book;
import app.book.BrushReportRequest;
import app.brush.plan.BrushPlanDetail;
import app.brush.plan.BrushPlanUtils;
import app.brush.plan.BrushSingleStat;
import callback.ValueCallback2;
import app.recite.event.ActionType;
import app.recite.event.WordEvent;
import app.guide.GuideBuilder;
import app.guide.GuideController;
import app.listener2.ItemListener;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import app.navigation.ActivityLauncher;
import com.zenritec.recite.base.rx.RxSchedulers;
import app.lifecycle.AutoDisposeUtils;
import app.welnorex.WelnoRexUploader;
import question.Word;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import throttle.ClickThrottle;

public class SpeedBrushWordListActivity extends BaseBrushWordListActivity {

    /**
     * Created in initView after the superclass setup, so it is non-null only once initView has
     * run; initData registers observers on it, so it is expected to run after initView.
     */
    public SpeedBrushWordEntranceViewModel viewModel2;

    /**
     * Kept so onBackPressed can dismiss an open guide instead of showing the exit dialog.
     */
    public GuideController guideController;
    /**
     * 是否是最后一组
     */
    public boolean lastGroup = false;

    /**
     * Words reported through markWordLearned and not yet stamped; onWordToggled takes them back
     * out, and createTask drains the ones it has stamped.
     */
    public List<BrushPlanDetail> pendingSyncWords = new LinkedList<>();

    /**
     * Total learn time already stored in the plan when the screen opened; createTask adds this
     * session's elapsedSeconds to it. It stays 0 when no plan book is found.
     */
    public int initialLearnTime =0 ;

    /**
     * Set while a group is loading or being swapped in; the next and finish buttons do nothing
     * while it is true. It is cleared by the load error handler, by the non-animated append, or by
     * scrollFinishTask.
     */
    public boolean loadingMore;

    /**
     * One shared instance, so reposting it replaces the word list it will append rather than
     * queuing a second task.
     */
    public AddWordsRunnable addWordsTask = new AddWordsRunnable();
    /**
     * Shared so appendWords can cancel an earlier pending run before posting a new one, and
     * onDestroy can remove it.
     */
    public ScrollFinishRunnable scrollFinishTask = new ScrollFinishRunnable();

    public static void onNetResult(NetWorkResult netWorkResult) {

    }


    @Override
    public void onPageStart() {
        // Despite the variable name, the list is whatever collectMastered returns; an empty or
        // null list skips the sync, and no completion callback is passed.
        List<BrushPlanDetail> mastered = collectMastered();
        if (!CollectionUtils.isEmpty(mastered)) {
            syncWords(mastered, false,null);
        }
    }

    @Override
    public BrushSingleStat createTask(int curNums, boolean alertSaveProgress) {
        // Example: with initialLearnTime 120 and elapsedSeconds 30, the stored total becomes 150,
        // which the report below reads back from the plan book.
        int learnTimeIncrement = elapsedSeconds;
        int currentTotalTime = learnTimeIncrement + initialLearnTime;
        BrushWordManager.BrushWordManagerHolder.getInstance().updateTotalLearnTime(currentTotalTime);
        // 处理之前标记为已学习的单词列表
        if (!CollectionUtils.isEmpty(pendingSyncWords)) {
            // A copy of the pending learned words is stamped off the main thread, and those words
            // are removed from the list only after that succeeds.
            final List<BrushPlanDetail> stampedWords = new ArrayList<>(pendingSyncWords);
            Single.<Boolean>create(emitter -> syncPendingWords(emitter, stampedWords))
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean o) {
                    // Only the copied entries are removed, so words marked learned while the
                    // stamping ran stay queued for a later call.
                    for (BrushPlanDetail stamped : stampedWords) {
                        pendingSyncWords.remove(stamped);
                    }
                }
            });
        }

        try {
            // curNums is a count, so the last learned word is at index curNums - 1; a count of 0
            // throws here, and the catch reports the exception and finishes the screen.
            Word lastLearnWord = allWords.get(curNums - 1);
            Book book = BrushWordManager.BrushWordManagerHolder.getInstance().loadPlanInfo();
            BrushReportRequest reportRequest = new BrushReportRequest();
            reportRequest.setListId(Long.parseLong(entrance.getId()));
            // Entrance type 1 maps to list type 0 and every other type maps to 1; resetBrushPlan
            // uses the same mapping.
            int listType = entrance.getType() == 1 ? 0 : 1;
            reportRequest.setListType(listType);
            reportRequest.setOrderType(entrance.getSortType());
            reportRequest.setLastLearnedWord(lastLearnWord.getWord());
            reportRequest.setLearnedTime(book.getTotalLearnTime());
            viewModel2.uploadSpeedBrushWord(reportRequest);
            viewModel2.updateBrushWordPlanDetailToBrushDone(brushWords, alertSaveProgress);
        } catch (Exception ex) {
            CrashReport.postCatchedException(new Throwable("SpeedBrushWordActivity " + ex.getMessage(), ex.getCause()));
            // finish() does not return early, so the stat below is still built, saved and returned
            // even when the report failed.
            finish();
        }
        BrushSingleStat task = new BrushSingleStat();
        task.setSourceId(entrance.getId());
        task.setType(entrance.getType());
        task.setWordCount(curNums);
        // Only this session's seconds are recorded here, not the running total written to the plan
        // above.
        task.setConsumedTime(elapsedSeconds);
        viewModel2.saveBrushWordStat(task, true);

        List<WordEvent> events = new ArrayList<>();
        // Events cover only the current group in brushWords, not every word in allWords.
        if (!CollectionUtils.isEmpty(brushWords)) {
            for (BrushPlanDetail brushWord : brushWords) {
                WordEvent event = WordEvent.generateNormalWord(brushWord.getWord(), ActionType.ACTION_SPEED_READING_WORD.code);
                events.add(event);
            }
        }
        WelnoRexUploader.uploadLogBatches(events);

        return task;
    }

    /**
     * 显示引导
     */
    public final void showBrushGuide() {
        // Needs rows 1 and 4 to be bound and attached; if either is missing, no guide is shown,
        // which is why appendWords calls this only after a layout pass.
        View view0 = adapter.getViewByPosition(1, R.id.tv_word);
        View view1 = adapter.getViewByPosition(4, R.id.tv_to_detail);
        if (view0 == null || view1 == null || view0.getParent() == null || view1.getParent() == null) {
            return;
        }
        GuideBuilder builder = new GuideBuilder(this);
        builder.label = "brush_word_guide";
        builder.targetTouchable = 1;
        builder.listener = new ItemListener() {
            @Override
            public void onCancel(GuideController guideController) {

            }

            @Override
            public void onConfirm(GuideController guideController) {
                TrackingHelper.uploadEvent3("speed_mask_click");

            }
        };

        // The first step highlights the word text in row 1, and the second step highlights the
        // detail control in row 4.
        builder.pages.add(new GuideHighlightBuilder().addHighlight(view0, HighLight.Shape.ROUND_RECTANGLE,
                ScreenUtils2.dp2px(4), ScreenUtils2.dp2px(4), ScreenUtils2.dp2px(4), new RelativeGuide(R.layout.layout_guide_brush_word_1, 80) {
                    @Override
                    public void offsetMargin(MarginInfo margin, ViewGroup container, View view) {

                    }
                })
                .addHighlight(view1, HighLight.Shape.ROUND_RECTANGLE,
                        ScreenUtils2.dp2px(4), 0, ScreenUtils2.dp2px(2), new RelativeGuide(R.layout.layout_guide_brush_word_desc, 3) {
                            @Override
                            public void offsetMargin(MarginInfo margin, ViewGroup container, View view) {
                                // Moves the second step's text 46 dp (28 + 18) down and 40 dp
                                // further toward the right edge than its default placement.
                                margin.topMargin = margin.topMargin + ScreenUtils2.dp2px(28 + 18);
                                margin.rightMargin = margin.rightMargin + ScreenUtils2.dp2px(-40);
                            }
                        }));
        // The controller is kept so that a back press while the guide is visible removes the guide
        // instead of exiting.
        guideController = builder.show();
    }

    /**
     * Smooth scroller used by the animated group swap, with a speed that scales with screen
     * density.
     */
    public static class MyLinearSmoothScroller extends LinearSmoothScroller {
        public static final float SCROLL_SPEED_NUMERATOR = 100f;

        public MyLinearSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Milliseconds per pixel: at densityDpi 480 this is 100 / 480 ≈ 0.208 ms, so scrolling
            // 1200 px takes about 250 ms.
            return SCROLL_SPEED_NUMERATOR / displayMetrics.densityDpi;
        }

        /**
         * The override keeps the base behaviour but makes the method public, so appendWords can
         * call it from the outer class to time scrollFinishTask.
         */
        @Override
        public int calculateTimeForScrolling(int dx) {
            return super.calculateTimeForScrolling(dx);
        }
    }

    /**
     * 加载下一组
     */
    public void loadNextPage(boolean keepSourceList) {
        // Every row already shown is flagged as ended before the new group arrives, and
        // loadingMore is set before the load starts so the buttons stay blocked for the whole
        // load.
        itemAnimator.setSlideFromBottom(false);
        loadingMore = true;
        if (adapter != null && adapter.getData().size() > 0) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                adapter.getData().get(i).setEndLearning(true);
            }
            adapter.notifyDataSetChanged();
        }

        // loadPageData runs on the io scheduler because of ioToMain; the loading dialog is shown
        // on subscribe and hidden in doFinally on both success and error.
        Observable<Pair<List<BrushPlanDetail>, Boolean>> operator = Observable.fromCallable(this::loadPageData);

        operator.doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoadingDialog();
                    }
                }).doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        hiddenLoadingDialog();
                    }
                })
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new Consumer<Pair<List<BrushPlanDetail>, Boolean>>() {
                    @Override
                    public void accept(Pair<List<BrushPlanDetail>, Boolean> listBooleanPair) throws Exception {
                        // The pair's second value says whether this group is the last one, and
                        // refreshUi uses it to show finish instead of next.
                        lastGroup = listBooleanPair.second;
                        if (keepSourceList) {
                            // On the keep-list path, the rows flagged with status 1 are removed
                            // from the end toward the start, so each removal leaves the indexes
                            // still to be checked unchanged.
                            playAddAnimation(null);
                            if (brushWords != null && brushWords.size() > 0) {
                                //移除数据源已经刷完的词
                                for (int i = adapter.getData().size() - 1; i >= 0; i--) {
                                    if (adapter.getData().get(i).getStatus() == 1) {
                                        adapter.getData().remove(i);
                                        adapter.notifyItemRemoved(i);
                                    }
                                }
                                addWordsTask.words = listBooleanPair.first;
                                // The new words are appended 200 ms later through the shared
                                // addWordsTask; loadingMore then stays true until scrollFinishTask
                                // clears it.
                                recyclerView.postDelayed(addWordsTask, 200);

                            }
                        } else {
                            // First-load path: the rows are replaced without animation, so
                            // loadingMore can be cleared at once.
                            appendWords(listBooleanPair.first, false);
                            loadingMore = false;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // Clearing the flag on error lets the user press next or finish again.
                        loadingMore = false;
                    }
                });

    }


    /**
     * Carries the words of the next group until its delayed run appends them with animation.
     */
    public class AddWordsRunnable implements Runnable {
        public List<BrushPlanDetail> words;

        @Override
        public void run() {
            appendWords(words, true);
        }
    }

    /**
     * Runs once the smooth scroll has had time to finish, and drops the rows of the previous group
     * from the top of the list.
     */
    public class ScrollFinishRunnable implements Runnable {

        public int removeCount;

        @Override
        public void run() {
            recyclerView.stopScroll();
            // Example: 8 old rows plus 8 new rows give 16; indexes 7 down to 0 are removed,
            // leaving the 8 new rows. If the adapter has fewer rows than removeCount, nothing is
            // removed, but scrolling and the buttons are still unblocked.
            if (adapter.getData().size() >= removeCount) {
                for (int i = removeCount - 1; i >= 0; i--) {
                    adapter.getData().remove(i);
                }
                adapter.notifyDataSetChanged();

            }
            //可以触控了
            recyclerView.setScrollEnabled(true);
            loadingMore = false;
        }
    }


    /**
     * brushWords becomes exactly the new group while allWords keeps every group, so
     * allWords.size() - brushWords.size() counts the words from earlier groups.
     */
    public final void appendWords(List<BrushPlanDetail> words, boolean animate) {
        int oldSize = adapter.getData().size();
        brushWords.clear();
        brushWords.addAll(words);
        allWords.addAll(words);
        if (!animate) {
            adapter.setNewInstance(words);
            // The listener removes itself on first call, so the guide is attempted once, after the
            // new rows are laid out and getViewByPosition can find them.
            recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    showBrushGuide();
                }
            });
        } else {

            adapter.addData(words);
            // Touch scrolling stays off until scrollFinishTask re-enables it.
            recyclerView.setScrollEnabled(false);
            MyLinearSmoothScroller scroller = new MyLinearSmoothScroller(recyclerView.getContext());
            // Scrolls to the last row; the wait time is estimated as if scrolling past every old
            // row. For example, 8 old rows of 150 px give 1200 px, or about 250 ms at 480 dpi.
            scroller.setTargetPosition(adapter.getData().size() - 1);
            int scrollTime = scroller.calculateTimeForScrolling(itemHeight * oldSize);
            recyclerView.getLayoutManager().startSmoothScroll(scroller);
            // Cancels any earlier pending swap so its removeCount cannot be applied twice.
            recyclerView.removeCallbacks(scrollFinishTask);
            scrollFinishTask.removeCount = oldSize;
            recyclerView.postDelayed(scrollFinishTask, scrollTime);

        }
        refreshUi();
    }

    @Override
    public void refreshUi() {
        if (lastGroup) {
            btnNext.setVisibility(View.GONE);
            btnFinish.setVisibility(View.VISIBLE);
        } else {
            btnNext.setVisibility(View.VISIBLE);
            btnFinish.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.btn_finish, R.id.btn_next})
    public void btnClick(View view) {
        // Rapid repeated taps are ignored, and the list is collected before the branch so the
        // tryBrush callbacks use the list from the moment of the tap.
        if (ClickThrottle.isWithinInterval()) return;
        List<BrushPlanDetail> noMasterWords = collectMastered();
        if (view.getId() == R.id.btn_finish) {
            if (loadingMore) return;
            if (animContainer.getVisibility() == View.VISIBLE) {
                return;
            }
            // With the hasFastRemember right, the action runs at once with shouldExit false;
            // otherwise tryBrush decides, and its callback runs the action with shouldExit true.
            if (UserRightProvider.getInstance().hasFastRemember()) {
                finishBrushWithCheck(noMasterWords, false);
                return;
            }
            tryBrush(new OnFinishCallback() {
                @Override
                public void onFinish() {
                    finishBrushWithCheck(noMasterWords, true);
                }
            });

        } else if (view.getId() == R.id.btn_next) {
            if (loadingMore) return;
            if (animContainer.getVisibility() == View.VISIBLE) {
                return;
            }
            if (UserRightProvider.getInstance().hasFastRemember()) {
                startBrush(noMasterWords, false);
                return;
            }
            tryBrush(new OnFinishCallback() {
                @Override
                public void onFinish() {
                    startBrush(noMasterWords, true);
                }
            });
        }
    }

    public final void finishBrushWithCheck(List<BrushPlanDetail> noMasterWords, boolean shouldExit) {
        // The plan is marked finished before any network check, so it stays marked even if the
        // user then cancels out of the dialog.
        BrushWordManager.BrushWordManagerHolder.getInstance().markFinished();
        // With a connection, or with nothing from collectMastered, the animation plays and then
        // finishAndSave runs; otherwise the user chooses between syncing and exiting anyway.
        if (NetworkUtils2.isConnected() || CollectionUtils.isEmpty(noMasterWords)) {
            playAddAnimation(new ValueCallback2() {
                @Override
                public void accept(Object o) {
                    finishAndSave(shouldExit, o);
                }
            });
        } else {
            if (!CollectionUtils.isEmpty(noMasterWords)) {
                new SelectDialog.Builder()
                        .setTitle(ResourceUtils.getString2(R.string.exit_brush_word_no_net_title))
                        .setContent(ResourceUtils.getString2(R.string.exit_brush_word_no_net_content))
                        .setPositiveText(ResourceUtils.getString2(R.string.brush_word_sync_net))
                        .setNegativeText(ResourceUtils.getString2(R.string.continue_exit))
                        .setOnNegative(() -> finishSavingWords(shouldExit))
                        .setOnPositive(() -> syncThenExit(noMasterWords, shouldExit))
                        .create()
                        .show(getSupportFragmentManager());

            }
        }


        TrackingHelper.uploadEvent3("speed_finishbook_click");
    }

    private void finishSavingWords(boolean shouldExit) {
        // Exits without syncing the collectMastered list, but still saves the stat and the learned
        // words.
        BrushSingleStat task = createTask(allWords.size(), false);
        BrushWordManager.BrushWordManagerHolder.getInstance().setLearnWords(allWords);
        ActivityLauncher.openSpeedBrushSummaryStat(this, task, shouldExit);
        this.finish();
    }

    private void syncThenExit(List<BrushPlanDetail> noMasterWords, boolean shouldExit) {
        // Checks the network again, because it may have changed while the dialog was open.
        if (!NetworkUtils2.isConnected()) {
            ToastHelper.showNetworkError();
            return;
        }
        syncWords(noMasterWords, true, new ValueCallback2<Boolean>() {
            @Override
            public void accept(Boolean data) {
                // Any result other than TRUE, including null, counts as a failed sync and leaves
                // the screen open.
                if (!Boolean.TRUE.equals(data)) {
                    ToastHelper.showNetworkError();
                    return;
                }
                playAddAnimation(new ValueCallback2() {
                    @Override
                    public void accept(Object o) {
                        BrushSingleStat task = createTask(allWords.size(), false);
                        BrushWordManager.BrushWordManagerHolder.getInstance().setLearnWords(allWords);
                        ActivityLauncher.openSpeedBrushSummaryStat(SpeedBrushWordListActivity.this, task, shouldExit);
                        finish();
                    }
                });
            }
        });
    }


    private void finishAndSave(boolean shouldExit, Object o) {
        BrushSingleStat task = createTask(allWords.size(), false);
        // Calls onPageStart after createTask, so the collectMastered list is synced without
        // waiting for a result before the summary opens.
        onPageStart();
        //更新进度数据
        BrushWordManager.BrushWordManagerHolder.getInstance().setLearnWords(SpeedBrushWordListActivity.this.allWords);
        ActivityLauncher.openSpeedBrushSummaryStat(SpeedBrushWordListActivity.this, task, shouldExit);
        finish();
    }

    @Override
    public void prepareData() {
        // The sort menu exists only for entrance type 3; every other type hides the sort icon.
        if (entrance.getType() != 3) {
            imgSort.setVisibility(View.GONE);
        } else {
            imgSort.setVisibility(View.VISIBLE);
            imgSort.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new MenuPopWindow(SpeedBrushWordListActivity.this, menuItems).show(imgSort);
                }
            });
            final int sortType = entrance.getSortType();
            // Sort type 1 shows the ascending icon, 2 the descending icon, and any other value,
            // including 3, shows the alphabetical icon.
            int defaultIcon = R.drawable.ic_sort_az;
            if (sortType == 1) {
                defaultIcon = R.drawable.ic_sort_collect_up;
            } else if (sortType == 2) {
                defaultIcon = R.drawable.ic_sort_collect_down;
            }
            imgSort.setImageResource(defaultIcon);
            // The list is cleared first so calling prepareData again does not add the three items
            // twice.
            menuItems.clear();
            menuItems.add(new MenuPopWindow.MenuItem(R.drawable.ic_sort_collect_up, R.drawable.ic_sort_collect_up_check,
                    sortType == 1, "收藏正序", 1, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    showSortResetDialog(1);
                    return null;
                }
            }));
            menuItems.add(new MenuPopWindow.MenuItem(R.drawable.ic_sort_collect_down, R.drawable.ic_sort_collect_down_check,
                    sortType == 2, "收藏倒序", 2, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    showSortResetDialog(2);
                    return null;
                }
            }));
            menuItems.add(new MenuPopWindow.MenuItem(R.drawable.ic_sort_az, R.drawable.ic_sort_az_check,
                    sortType == 3, "字母顺序", 3, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    showSortResetDialog(3);
                    return null;
                }
            }));
        }
    }

    @Override
    public void initData() {
        super.initData();
        viewModel2.getUploadSpeedBrushWordLiveData().observe(this, SpeedBrushWordListActivity::onNetResult);
        viewModel2.getNotifySaveProgressSuccess().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // A true value means the next group should be loaded while keeping the existing
                // rows; false does nothing.
                onSaveProgressSuccess(aBoolean);
            }
        });
        viewModel2.getUpdateRspDataLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                // Answers resetBrushPlan, so this also hides the loading dialog that
                // resetBrushPlan showed.
                onUpdateResponse(success);
            }
        });
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        viewModel2 = ViewModelProviders.of(this).get(SpeedBrushWordEntranceViewModel.class);
        Book book = BrushWordManager.BrushWordManagerHolder.getInstance().loadPlanInfo();
        if (book != null) {
            // Starts the running total from the stored plan, so createTask adds time on top of
            // earlier sessions.
            initialLearnTime = book.getTotalLearnTime();
        }
    }

    private Pair<List<BrushPlanDetail>, Boolean> loadPageData() throws Exception {
        // Called through fromCallable, so it runs on the io scheduler rather than the main thread.
        return BrushPlanUtils.loadWordPage(pageSize);

    }

    private void adjustListHeight() {
        int recyclerViewHeight = recyclerView.getMeasuredHeight();
        // Fits as many whole rows as the list height allows; for example, a height of 1700 px with
        // 200 px rows gives 8 rows and a 100 px footer. If no full row fits, it falls back to 10.
        pageSize = recyclerViewHeight / itemHeight;
        if (pageSize <= 0) {
            pageSize = 10;
        }
        ViewGroup.LayoutParams layoutParams = footerView.getLayoutParams();
        layoutParams.height = recyclerViewHeight - pageSize * itemHeight;
        tvTime.setText(buildTimeSpans(TimeUtils.formatSeconds(elapsedSeconds)));
        // The first group is loaded without keeping rows, so it goes through the non-animated
        // append and shows the guide.
        loadNextPage(false);

    }

    @Override
    public void loadData2() {
        // Posted to the RecyclerView so the measured height is read after this call returns, once
        // a layout pass has had a chance to run.
        recyclerView.post(() -> adjustListHeight());
    }

    private void exitAfterNextGroup(boolean shouldExit) {
        playAddAnimation(new ValueCallback2() {
            @Override
            public void accept(Object o) {
                // Passes true for alertSaveProgress, unlike the finish and skip paths, which pass
                // false.
                BrushSingleStat brushSingleStat = createTask(allWords.size(), true);
                onPageStart();
                //更新进度数据
                BrushWordManager.BrushWordManagerHolder.getInstance().setLearnWords(SpeedBrushWordListActivity.this.allWords);
                ActivityLauncher.openSpeedBrushSummaryStat(SpeedBrushWordListActivity.this, brushSingleStat, shouldExit);
                finish();
            }
        });
    }

    private void saveNoMasterAndExit(List<BrushPlanDetail> noMasterWords) {
        if (NetworkUtils2.isConnected()) {
            syncWords(noMasterWords, true, new ValueCallback2<Boolean>() {
                @Override
                public void accept(Boolean data) {
                    if (!Boolean.TRUE.equals(data)) {
                        ToastHelper.showNetworkError();
                        return;
                    }
                    // Only saves the task on success; the screen stays open.
                    createTask(allWords.size(), true);
                }
            });
        } else {
            ToastHelper.showNetworkError();
        }
    }

    private void exitWithNoNetSync(List<BrushPlanDetail> noMasterWords) {
        syncWords(noMasterWords, true, new ValueCallback2<Boolean>() {
            @Override
            public void accept(Boolean isOK) {
                if (isOK) {
                    // The summary is shown only when earlier groups exist; its count leaves out
                    // the current group, for example 24 shown words minus 8 in this group gives
                    // 16.
                    if (allWords.size() != 0 && !hasAllWords()) {
                        BrushSingleStat task = createTask(allWords.size() - brushWords.size(), false);
                        BrushWordManager.BrushWordManagerHolder.getInstance().setLearnWords(allWords);
                        ActivityLauncher.openSpeedBrushSummaryStat(SpeedBrushWordListActivity.this, task, dailyRemainTimes >= 0);
                    }
                    finish();
                } else {
                    ToastHelper.showNetworkError();
                }
            }
        });

    }

    private void exitWithoutSync() {
        // The cached brush words are cleared before the early finish check, so they are dropped
        // even when no summary is shown.
        BrushWordManager.BrushWordManagerHolder.getInstance().clearBrushWords();
        if (allWords.size() == 0 || hasAllWords()) {
            finish();
            return;
        }
        BrushSingleStat task = createTask(allWords.size() - brushWords.size(), false);
        BrushWordManager.BrushWordManagerHolder.getInstance().setLearnWords(allWords);
        ActivityLauncher.openSpeedBrushSummaryStat(SpeedBrushWordListActivity.this, task, dailyRemainTimes >= 0);
        finish();
    }


    private void onSaveProgressSuccess(Boolean isNeedLoadNext) {
        if(isNeedLoadNext){
            loadNextPage(true);
        }
    }

    private void onUpdateResponse(Boolean isSuccess) {
        hiddenLoadingDialog();
        if (isSuccess) {
            ActivityLauncher.openSpeedBrushList(SpeedBrushWordListActivity.this);
            finish();
        }
    }

    private void handleSkipExit() {
        TrackingHelper.trackEvent("speed_backwindow_click", "button", "skip");
        if(hasAllWords()){
            finish();
            return;
        }
        BrushWordManager.BrushWordManagerHolder.getInstance().clearBrushWords();
        BrushSingleStat task;
        // With pendingPayRefresh, the whole list counts through createTask. Otherwise a stat is
        // built directly, without the report, the plan update or the upload events, and the stored
        // words are allWords minus the current group. That difference is a set that keeps the
        // order of allWords and drops duplicates.
        if(pendingPayRefresh){
            task = createTask(allWords.size(), false);
            BrushWordManager.BrushWordManagerHolder.getInstance().setLearnWords(allWords);
        }else{
            task = new BrushSingleStat();
            task.setSourceId(entrance.getId());
            task.setType(entrance.getType());
            task.setWordCount(allWords.size() - brushWords.size());
            task.setConsumedTime(elapsedSeconds);
            BrushWordManager.BrushWordManagerHolder.getInstance().setLearnWords(CollectionsKt.toList(CollectionsKt.subtract(allWords, brushWords)));
        }
        ActivityLauncher.openSpeedBrushSummaryStat(SpeedBrushWordListActivity.this, task, dailyRemainTimes >= 0);
        finish();
    }

    private void handleBackExit(Object object) {
        TrackingHelper.trackEvent("speed_backwindow_back_click", "position", "speed");
        BrushSingleStat task = createTask(allWords.size(), false);
        // Order matters here: the stat is created and the sync is started before the cache is
        // cleared, and the summary opens only after the superclass back handling has run.
        onPageStart();
        //重置缓存
        BrushWordManager.BrushWordManagerHolder.getInstance().clearBrushWords();
        tryBrush(null);
        super.onBackPressed();
        // The finish button is visible only on the last group, so only then is the plan marked
        // finished.
        if (btnFinish.getVisibility() == View.VISIBLE) {
            BrushWordManager.BrushWordManagerHolder.getInstance().markFinished();
        }
        BrushWordManager.BrushWordManagerHolder.getInstance().setLearnWords(allWords);
        ActivityLauncher.openSpeedBrushSummaryStat(SpeedBrushWordListActivity.this, task, dailyRemainTimes >= 0);
    }

    private void handleDoneExit() {
        TrackingHelper.trackEvent("speed_backwindow_click", "button", "done");
        // Ignored while the add animation is already visible, so a second tap cannot start another
        // exit.
        if (animContainer.getVisibility() == View.VISIBLE) {
            return;
        }
        playAddAnimation((Boolean o) -> {
            handleBackExit(o);
        });

    }

    @Override
    public void onBackPressed() {
        // An open guide takes the first back press, and the exit dialog is not shown then.
        if (guideController != null && guideController.isShowing()) {
            guideController.remove();
            return;
        }
        TrackingHelper.trackEvent("speed_backwindow_show", "position", "speed");
        List<BrushPlanDetail> noMasterWords = collectMastered();
        if (!CollectionUtils.isEmpty(noMasterWords) && !NetworkUtils2.isConnected()) {//有未掌握 && 无网络
            new SelectDialog.Builder()
                    .setTitle(ResourceUtils.getString2(R.string.exit_brush_word_no_net_title))
                    .setContent(ResourceUtils.getString2(R.string.exit_brush_word_no_net_content))
                    .setPositiveText(ResourceUtils.getString2(R.string.brush_word_sync_net))
                    .setNegativeText(ResourceUtils.getString2(R.string.continue_exit))
                    .setOnNegative(() -> {
                        exitWithoutSync();
                    })
                    .setOnPositive(() -> {
                        exitWithNoNetSync(noMasterWords);
                    })
                    .create()
                    .show(getSupportFragmentManager());

        } else {//有网络，或没有未掌握
            new SelectDialog.Builder()
                    .setTitle(ResourceUtils.getString2(R.string.remind))
                    .setContent("您即将退出学习\n是否已刷完当前页面单词？")
                    .setPositiveText("已刷完").setNegativeText("没有，下次继续")
                    .setSmallBg(true)
                    .setOnPositive(() -> {
                        handleDoneExit();
                    })
                    .setOnNegative(() -> {
                        handleSkipExit();
                    })
                    .create()
                    .show(getSupportFragmentManager());

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (recyclerView != null) {
            recyclerView.removeCallbacks(scrollFinishTask);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        onLeavePage();

    }

    public void onLeavePage() {
    }

    @Override
    public void startBrush(List<BrushPlanDetail> noMasterWords, boolean shouldExit) {
        if (NetworkUtils2.isConnected() || CollectionUtils.isEmpty(noMasterWords)) {
            // Caps a session: for example, 496 shown words plus an 8-word page gives 504, which is
            // over 500, so the user is sent to the summary instead of the next group.
            if (allWords.size() + pageSize > 500) {
                new SelectDialog.Builder()
                        .setWithSingleBtn(true)
                        .setTitle(ResourceUtils.getString2(R.string.very_good))
                        .setCenterText(ResourceUtils.getString2(R.string.look_brush_word_result))
                        .setContent(ResourceUtils.getString2(R.string.brush_word_rest))
                        .setOnPositive(() -> {
                            exitAfterNextGroup(shouldExit);
                        })
                        .create()
                        .show(getSupportFragmentManager());

            } else {
                this.onPageStart();
                // With alertSaveProgress true, the save-progress observer can then load the next
                // group through onSaveProgressSuccess.
                createTask(allWords.size(), true);
            }
        } else if (!CollectionUtils.isEmpty(noMasterWords)) {
            new SelectDialog.Builder()
                    .setTitle(ResourceUtils.getString2(R.string.exit_brush_word_no_net_title))
                    .setContent(ResourceUtils.getString2(R.string.exit_brush_word_no_net_content))
                    .setPositiveText(ResourceUtils.getString2(R.string.brush_word_sync_net))
                    .setNegativeText(ResourceUtils.getString2(R.string.continue_exit))
                    .setOnNegative(() -> {
                        finishWithWordsSave(shouldExit);
                    })
                    .setOnPositive(() -> {
                        saveNoMasterAndExit(noMasterWords);
                    })
                    .create()
                    .show(getSupportFragmentManager());

        }

        TrackingHelper.uploadEvent3("speed_nextgroup_click");
    }

    private void finishWithWordsSave(boolean shouldExit) {
        BrushSingleStat task = createTask(allWords.size(), true);
        BrushWordManager.BrushWordManagerHolder.getInstance().setLearnWords(allWords);
        ActivityLauncher.openSpeedBrushSummaryStat(this, task, shouldExit);
        this.finish();
    }


    /**
     * Runs inside Single.create on the io scheduler; if touchUpdateTime throws, no success is
     * emitted, so createTask removes nothing from pendingSyncWords.
     */
    private void syncPendingWords(SingleEmitter<Boolean> emitter, List<BrushPlanDetail> words) throws Exception {
        BrushPlanUtils.touchUpdateTime(words);
        emitter.onSuccess(Boolean.TRUE);
    }

    @Override
    public void onWordToggled(BrushPlanDetail plan) {
        // LinkedList.remove drops only the first equal entry.
        pendingSyncWords.remove(plan);
    }

    @Override
    public void markWordLearned(BrushPlanDetail plan) {
        // Adds without checking for duplicates, so the same plan can be queued twice.
        pendingSyncWords.add(plan);
    }


    public final void showSortResetDialog(int sortType) {
        // The buttons are placed opposite to their labels: the negative slot carries the confirm
        // text and runs the reset, while the positive slot carries the cancel text and does
        // nothing further.
        new SelectDialog.Builder()
                .setTitle("提示")
                .setContent("切换单词排序则会重置该单词本的学习进度，是否重置？")
                .setNegativeText("确定")
                .setPositiveText("取消")
                .setOnNegative(new BaseDialog.DialogAction() {
                    @Override
                    public void run() {
                        resetBrushPlan(sortType);
                    }
                })
                .setOnPositive(new BaseDialog.DialogAction() {
                    @Override
                    public void run() {
                    }
                })
                .create()
                .show(getSupportFragmentManager());
    }

    public final void resetBrushPlan(int sortType) {
        // The loading dialog stays up until onUpdateResponse hides it when the view model reports
        // the result.
        showLoadingDialog();
        try {
            long listId = Long.parseLong(entrance.getId());
            int listType = entrance.getType() == 1 ? 0 : 1;
            viewModel2.resetBrushWordPlan(listId, listType, sortType);
        } catch (Exception ex) {

        }
    }


}
