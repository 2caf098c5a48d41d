/*
 * Shows a word list one screen-high page at a time, using words taken from the shared
 * BrushWordManager. initView copies the words into allWords. loadData2 waits for layout so
 * setupFirstPage can size the pages and load page 0. After that, the next and finish buttons and
 * the back key collect words through collectMastered. They then either sync those words and slide
 * in the next page, or hand the learned words to the summary screen and close. When offline with
 * words pending, a dialog offers to sync first. loadedCount, mPageWords, learnWords and the base
 * needReset flag are shared by all of these paths.
 */
package com.zenritec.recite.ui.brushword;

import android.os.Bundle;
import android.view.View;

import app.navigation.ActivityLauncher;

import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.vip.UserRightProvider;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.zenritec.recite.widget.dialog.common.SelectDialog;
import com.torlalin.enviornment.utils.NetworkUtils2;
import com.torlalin.enviornment.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.brush.plan.BrushPlanDetail;
import app.brush.plan.BrushSingleStat;
import callback.ValueCallback2;
import app.analytics.TrackingHelper;
import throttle.ClickThrottle;

public class AgainBrushWordListActivity extends BaseBrushWordListActivity {

    /**
     * Hides the base field of the same name. It holds every word for this session, while
     * learnWords collects each page as it is shown.
     */
    public List<BrushPlanDetail> allWords = new ArrayList();

    // The base class keeps the loaded words and the current page under these other names.
    public List<BrushPlanDetail> learnWords = super.allWords;

    public List<BrushPlanDetail> mPageWords = brushWords;

    /**
     * Single reused instances, so removeCallbacks can cancel a pending run before a new one is
     * posted.
     */
    public RemoveItemsTask removeItemsTask = new RemoveItemsTask();

    public PendingScrollTask pendingScrollTask = new PendingScrollTask();

    /**
     * Number of words shown so far across pages. It is both the start index of the next page and
     * the value subtracted from the total in createTask.
     */
    public int loadedCount;

    /**
     * Static accessors like this one let the anonymous and inner classes reach members through the
     * activity instance.
     */
    public static PendingScrollTask getScrollTask(AgainBrushWordListActivity againBrushWordListActivity) {
        return againBrushWordListActivity.pendingScrollTask;
    }

    // Splits the list height into pages of whole items and shows the first page.
    private void setupFirstPage() {
        // Runs from a post in loadData2, so the list has been measured. Example: height 1000 and
        // itemHeight 120 give pageSize 8 and a footer of 1000 - 960 = 40.
        int height = this.recyclerView.getMeasuredHeight();
        this.pageSize = height / itemHeight;
        // A height smaller than one item gives 0, so a fixed page size of 10 is used instead.
        if (this.pageSize <= 0) {
            this.pageSize = 10;
        }
        this.loadedCount = 0;
        this.footerView.getLayoutParams().height = height - (this.pageSize * itemHeight);
        this.tvTime.setText(buildTimeSpans(TimeUtils.formatSeconds(this.elapsedSeconds)));
        // Start index 0 without animation, which loads page 0 directly.
        refreshAfterDelay(this.loadedCount, false);
    }

    public static void loadPageFor(AgainBrushWordListActivity againBrushWordListActivity, int index, boolean withAnim) {
        againBrushWordListActivity.loadPage(index, withAnim);
    }

    public static void exitWithNetCheckFor(AgainBrushWordListActivity againBrushWordListActivity, List<BrushPlanDetail> list, boolean trialEnded) {
        againBrushWordListActivity.exitWithNetCheck(list, trialEnded);
    }

    @OnClick({R.id.btn_next, R.id.btn_finish})
    public void btnClick(View view) {
        // A time-based throttle that drops rapid taps before any state is read.
        if (ClickThrottle.isWithinInterval()) {
            return;
        }
        // Collected once, so whichever branch runs acts on the same list.
        final List<BrushPlanDetail> noMasterWords = collectMastered();
        if (view.getId() == R.id.btn_finish) {
            // 0 is View.VISIBLE. Taps are ignored while the add animation is showing or a page
            // reset is still pending.
            if (this.needReset || this.animContainer.getVisibility() == 0) {
                return;
            }
            // Users with the fast-remember right go straight on with trialEnded false. Others hand
            // the same action to tryBrush as a callback, passing true.
            if (UserRightProvider.getInstance().hasFastRemember()) {
                exitWithNetCheck(noMasterWords, false);
                return;
            } else {
                tryBrush(new BaseBrushWordListActivity.OnFinishCallback() {
                    @Override
                    public void onFinish() {
                       exitWithNetCheckFor(AgainBrushWordListActivity.this, noMasterWords, true);
                    }
                });
                return;
            }
        } else if (view.getId() == R.id.btn_next) {
            if (this.needReset || this.animContainer.getVisibility() == 0) {
                return;
            }
            if (UserRightProvider.getInstance().hasFastRemember()) {
                startBrush(noMasterWords, false);
                return;
            } else {
                tryBrush(new BaseBrushWordListActivity.OnFinishCallback() {
                    @Override
                    public void onFinish() {
                        startBrush(noMasterWords, true);
                    }
                });
                return;
            }
        }
    }

    @Override
    public BrushSingleStat createTask(int wordCount, boolean notifySaveSuccess) {
        // Example: entrance total 50 and loadedCount 16 give a remaining count of 34. The stat is
        // saved through the view model before it is returned.
        BrushSingleStat brushSingleStat = new BrushSingleStat();
        brushSingleStat.setSourceId(this.entrance.getId());
        brushSingleStat.setType(this.entrance.getType());
        brushSingleStat.setWordCount(wordCount);
        brushSingleStat.setConsumedTime(this.elapsedSeconds);
        brushSingleStat.setWordRemainCount(this.entrance.getTotal() - this.loadedCount);
        this.viewModel.saveBrushWordStat(brushSingleStat, false);
        return brushSingleStat;
    }

    public final void exitWithNetCheck(final List<BrushPlanDetail> list, final boolean trialEnded) {
        // Online, or with nothing to sync, it plays the add animation and then opens the summary.
        // Offline with words, a dialog lets the user exit without syncing or sync and then exit.
        if (NetworkUtils2.isConnected() || CollectionUtils.isEmpty(list)) {
            playAddAnimation(new ValueCallback2() {
                @Override
                public void accept(Object result) {
                    finishBrushSaved(trialEnded, result);
                }
            });
        } else if (!CollectionUtils.isEmpty(list)) {
            new SelectDialog.Builder().setTitle(ResourceUtils.getString(R.string.exit_brush_word_no_net_title)).setContent(ResourceUtils.getString(R.string.exit_brush_word_no_net_content)).setPositiveText(ResourceUtils.getString(R.string.brush_word_sync_net)).setNegativeText(ResourceUtils.getString(R.string.continue_exit)).setOnNegative(new BaseDialog.DialogAction() {
                @Override
                public void run() {
                    finishBrushLocal(trialEnded);
                }
            }).setOnPositive(new BaseDialog.DialogAction() {
                @Override
                public void run() {
                    syncThenFinish(list, trialEnded);
                }
            }).create().show(getSupportFragmentManager());
        }
        // Uploaded on every path, even when only the dialog is shown.
        TrackingHelper.uploadEvent3("speed_finishbook_click");
    }


    @Override
    public void initView(Bundle bundle) {
        super.initView(bundle);
        // learnWords is emptied even when the manager has no words, in which case allWords keeps
        // whatever it held before.
        this.learnWords.clear();
        List<BrushPlanDetail> words = BrushWordManager.BrushWordManagerHolder.getInstance().getBrushWords();
        if (CollectionUtils.isEmpty(words)) {
            return;
        }
        this.allWords.clear();
        this.allWords.addAll(words);
    }

    public final void loadPage(int index, boolean withAnim) {
        List<BrushPlanDetail> list = this.allWords;
        // Example: 20 words, pageSize 8 and index 16 give the range 16 to 20, a last page of 4.
        // subList is a view of allWords, and its items are copied into mPageWords and learnWords.
        List<BrushPlanDetail> subList = list.subList(index, Math.min(this.pageSize + index, list.size()));
        // Taken before adding, so it counts the old rows that removeItemsTask will drop once the
        // scroll ends.
        int size = this.adapter.getData().size();
        this.mPageWords.clear();
        this.mPageWords.addAll(subList);
        this.learnWords.addAll(subList);
        if (withAnim) {
            // New rows are appended and the list scrolls to the end with touch scrolling off. The
            // removal is timed to the scroll of subList.size() * itemHeight pixels, for example 4
            // * 120 = 480.
            this.adapter.addData(subList);
            this.recyclerView.setScrollEnabled(false);
            SpeedBrushWordListActivity.MyLinearSmoothScroller myLinearSmoothScroller = new SpeedBrushWordListActivity.MyLinearSmoothScroller(this.recyclerView.getContext());
            myLinearSmoothScroller.setTargetPosition(this.adapter.getData().size());
            int calculateTimeForScrolling = myLinearSmoothScroller.calculateTimeForScrolling(subList.size() * itemHeight);
            this.recyclerView.getLayoutManager().startSmoothScroll(myLinearSmoothScroller);
            this.recyclerView.removeCallbacks(this.removeItemsTask);
            this.removeItemsTask.removeCount = size;
            this.recyclerView.postDelayed(this.removeItemsTask, calculateTimeForScrolling);
        } else {
            // Without animation the adapter gets a fresh copy of the page, replacing any old rows.
            this.adapter.setNewInstance(new ArrayList(subList));
        }
        this.loadedCount += this.mPageWords.size();
        refreshUi();
    }

    @Override
    public void loadData2() {
        this.recyclerView.post(new Runnable() {
            @Override
            public void run() {
                setupFirstPage();
            }
        });
    }

    @Override
    public void markWordLearned(BrushPlanDetail brushPlanDetail) {
    }

    @Override
    public void onBackPressed() {
        TrackingHelper.trackEvent("speed_backwindow_show", "position", "speed");
        final List<BrushPlanDetail> noMasterWords = collectMastered();
        // Offline with words pending, the dialog offers exiting while keeping progress or syncing
        // first. Otherwise it asks whether the current page is done. The screen closes only
        // through these dialog actions.
        if (!CollectionUtils.isEmpty(noMasterWords) && !NetworkUtils2.isConnected()) {
            new SelectDialog.Builder().setTitle(ResourceUtils.getString(R.string.exit_brush_word_no_net_title)).setContent(ResourceUtils.getString(R.string.exit_brush_word_no_net_content)).setPositiveText(ResourceUtils.getString(R.string.brush_word_sync_net)).setNegativeText(ResourceUtils.getString(R.string.continue_exit)).setOnNegative(new BaseDialog.DialogAction() {
                @Override
                public void run() {
                    AgainBrushWordListActivity.this.exitSaveProgress();
                }
            }).setOnPositive(new BaseDialog.DialogAction() {
                @Override
                public void run() {
                    AgainBrushWordListActivity.this.syncAndExitWithList(noMasterWords);
                }
            }).create().show(getSupportFragmentManager());
        } else {
            new SelectDialog.Builder().setTitle(ResourceUtils.getString(R.string.remind)).setContent("您即将退出学习\n是否已刷完当前页面单词？").setPositiveText("已刷完").setNegativeText("没有，下次继续").setSmallBg(true).setOnPositive(new BaseDialog.DialogAction() {
                @Override
                public void run() {
                    AgainBrushWordListActivity.this.confirmDone();
                }
            }).setOnNegative(new BaseDialog.DialogAction() {
                @Override
                public void run() {
                    AgainBrushWordListActivity.this.skipAndExit();
                }
            }).create().show(getSupportFragmentManager());
        }
    }

    @Override
    public void onWordToggled(BrushPlanDetail brushPlanDetail) {
    }

    /**
     * Holds the start index so that the delayed run can load that page with the scroll animation.
     */
    public class PendingScrollTask implements Runnable {

        public int startIndex;

        public PendingScrollTask() {
        }

        @Override // java.lang.Runnable
        public void run() {
            AgainBrushWordListActivity.loadPageFor(AgainBrushWordListActivity.this, this.startIndex, true);
        }
    }

    /**
     * removeCount is the number of old rows at the front of the adapter data, set by loadPage.
     */
    public class RemoveItemsTask implements Runnable {

        public int removeCount;

        public RemoveItemsTask() {
        }

        @Override // java.lang.Runnable
        public void run() {
            // If the data shrank below removeCount in the meantime, nothing is removed. Scrolling
            // is still re-enabled and needReset still cleared.
            if (AgainBrushWordListActivity.this.adapter.getData().size() >= this.removeCount) {
                AgainBrushWordListActivity.this.recyclerView.stopScroll();
                // Removes from the highest index down so the remaining indexes don't shift. With
                // removeCount 8, indices 7 through 0 go.
                for (int i = this.removeCount - 1; i >= 0; i--) {
                    AgainBrushWordListActivity.this.adapter.getData().remove(i);
                }
                AgainBrushWordListActivity.this.adapter.notifyDataSetChanged();
            }
            AgainBrushWordListActivity.this.recyclerView.setScrollEnabled(true);
            AgainBrushWordListActivity.this.needReset = false;
        }
    }

    @Override
    public void refreshUi() {
        // Example with 20 words and pageSize 8: after page two, loadedCount is 16 and the page is
        // full, so Next shows. Page three holds 4, so Finish shows. With exactly 16 words,
        // loadedCount 16 >= 16 shows Finish after page two.
        if (this.mPageWords.size() < this.pageSize || this.loadedCount >= this.allWords.size()) {
            this.btnNext.setVisibility(View.GONE);
            this.btnFinish.setVisibility(View.VISIBLE);
        } else {
            this.btnNext.setVisibility(View.VISIBLE);
            this.btnFinish.setVisibility(View.GONE);
        }
    }

    public void refreshAfterDelay(final int startIndex, final boolean withAnim) {
        // The animated path waits 200 ms. It plays the add animation and removes rows whose status
        // is 1, from the end backwards. Then it schedules pendingScrollTask 200 ms later to load
        // the page at startIndex. If the adapter is empty it returns before scheduling.
        resetItemsState();
        this.recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (withAnim) {
                    AgainBrushWordListActivity.this.playAddAnimation(null);
                    if (AgainBrushWordListActivity.this.adapter == null || AgainBrushWordListActivity.this.adapter.getData().size() <= 0) {
                        return;
                    }
                    for (int size = AgainBrushWordListActivity.this.adapter.getData().size() - 1; size >= 0; size--) {
                        if (AgainBrushWordListActivity.this.adapter.getData().get(size).getStatus() == 1) {
                            AgainBrushWordListActivity.this.adapter.getData().remove(size);
                            AgainBrushWordListActivity.this.adapter.notifyItemRemoved(size);
                        }
                    }
                    AgainBrushWordListActivity.getScrollTask(AgainBrushWordListActivity.this).startIndex = startIndex;
                    AgainBrushWordListActivity.this.recyclerView.postDelayed(AgainBrushWordListActivity.this.pendingScrollTask, 200L);
                    return;
                }
                // The immediate path loads page 0 without animation and clears needReset.
                AgainBrushWordListActivity.loadPageFor(AgainBrushWordListActivity.this, 0, false);
                AgainBrushWordListActivity.this.needReset = false;
            }
        }, withAnim ? 200 : 0);
    }

    @Override
    public void startBrush(final List<BrushPlanDetail> list, final boolean trialEnded) {
        // Online, or with nothing to sync, the next page loads from loadedCount with animation.
        // Non-empty lists are synced at the same time with no callback.
        if (NetworkUtils2.isConnected() || CollectionUtils.isEmpty(list)) {
            refreshAfterDelay(this.loadedCount, true);
            if (!CollectionUtils.isEmpty(list)) {
                syncWords(list, false, null);
            }
        } else if (!CollectionUtils.isEmpty(list)) {
            // Offline with words, the negative choice goes to the summary without syncing. The
            // positive choice retries the sync and then loads the next page.
            new SelectDialog.Builder().setTitle(ResourceUtils.getString(R.string.exit_brush_word_no_net_title)).setContent(ResourceUtils.getString(R.string.exit_brush_word_no_net_content)).setPositiveText(ResourceUtils.getString(R.string.brush_word_sync_net)).setNegativeText(ResourceUtils.getString(R.string.continue_exit)).setOnNegative(new BaseDialog.DialogAction() {
                @Override
                public void run() {
                    AgainBrushWordListActivity.this.finishBrushDeferred(trialEnded);
                }
            }).setOnPositive(new BaseDialog.DialogAction() {
                @Override
                public void run() {
                    AgainBrushWordListActivity.this.syncThenNextPage(list);
                }
            }).create().show(getSupportFragmentManager());
        }
        TrackingHelper.uploadEvent3("speed_nextgroup_click");
    }

    /**
     * This method and the two below do the same thing. Each stores learnWords in BrushWordManager,
     * opens the summary with the elapsed seconds and the flag, then finishes. Callers pass their
     * trialEnded value as horizontal.
     */
    private void finishBrushDeferred(final boolean horizontal) {
        BrushWordManager.BrushWordManagerHolder.getInstance().setLearnWords(this.learnWords);
        ActivityLauncher.openSpeedBrushSummary(this, this.elapsedSeconds, horizontal);
        finish();
    }

    private void finishBrushSaved(final boolean horizontal, Object ignored) {
        BrushWordManager.BrushWordManagerHolder.getInstance().setLearnWords(this.learnWords);
        ActivityLauncher.openSpeedBrushSummary(this, this.elapsedSeconds, horizontal);
        finish();
    }

    private void finishBrushLocal(final boolean horizontal) {
        BrushWordManager.BrushWordManagerHolder.getInstance().setLearnWords(this.learnWords);
        ActivityLauncher.openSpeedBrushSummary(this, this.elapsedSeconds, horizontal);
        finish();
    }

    private void syncThenNextPage(final List<BrushPlanDetail> list) {
        // The connection is checked again when tapped. If still offline, a network error toast
        // shows and the page stays as it is.
        if (NetworkUtils2.isConnected()) {
            syncWords(list, true, new ValueCallback2<Boolean>() {
                @Override
                public void accept(Boolean success) {
                    // The success value is not read, so the next page loads after either result.
                    AgainBrushWordListActivity.this.refreshAfterDelay(AgainBrushWordListActivity.this.loadedCount, true);
                }
            });
        } else {
            ToastHelper.showNetworkError();
        }
    }

    private void syncThenFinish(final List<BrushPlanDetail> list, final boolean horizontal) {
        if (NetworkUtils2.isConnected()) {
            syncWords(list, true, new ValueCallback2<Boolean>() {
                @Override
                public void accept(Boolean success) {
                    // After the sync, the add animation plays before the summary opens.
                    playAddAnimation(ignored -> finishBrushSaved(horizontal, ignored));
                }
            });
        } else {
            ToastHelper.showNetworkError();
        }
    }

    private void skipAndExit() {
        TrackingHelper.trackEvent("speed_backwindow_click", "button", "skip");
        // When hasAllWords is true it closes without a summary.
        if (hasAllWords()) {
            finish();
            return;
        }
        BrushWordManager manager = BrushWordManager.BrushWordManagerHolder.getInstance();
        manager.clearBrushWords();
        BrushSingleStat stat = null;
        // With pendingPayRefresh set, a stat for all of learnWords is saved and the full list is
        // passed on. Otherwise no stat is saved and the current page is left out. subtract returns
        // a set, so duplicates are dropped.
        if (this.pendingPayRefresh) {
            stat = createTask(this.learnWords.size(), false);
            manager.setLearnWords(this.learnWords);
        } else {
            manager.setLearnWords(CollectionsKt.toList(CollectionsKt.subtract(this.learnWords, this.mPageWords)));
        }
        ActivityLauncher.openSpeedBrushSummaryStat(this, stat, this.dailyRemainTimes >= 0);
        finish();
    }

    private void backAfterStat(Object ignored) {
        TrackingHelper.trackEvent("speed_backwindow_back_click", "position", "speed");
        // The stat counts every shown word, including the current page, which the user confirmed
        // as done. It is created first, before the later steps run.
        BrushSingleStat stat = createTask(this.learnWords.size(), false);
        onPageStart();
        BrushWordManager.BrushWordManagerHolder.getInstance().clearBrushWords();
        tryBrush(null);
        super.onBackPressed();
        BrushWordManager.BrushWordManagerHolder.getInstance().setLearnWords(this.learnWords);
        ActivityLauncher.openSpeedBrushSummaryStat(this, stat, this.dailyRemainTimes >= 0);
    }

    private void confirmDone() {
        TrackingHelper.trackEvent("speed_backwindow_click", "button", "done");
        // Ignored while the add animation is already visible.
        if (this.animContainer.getVisibility() == 0) {
            return;
        }
        playAddAnimation(new ValueCallback2() {
            @Override
            public void accept(Object ignored) {
                backAfterStat(ignored);
            }
        });
    }

    private void exitSaveProgress() {
        BrushWordManager.BrushWordManagerHolder.getInstance().clearBrushWords();
        // With no words shown, or when hasAllWords is true, it closes without a summary.
        if (this.learnWords.size() == 0 || hasAllWords()) {
            finish();
            return;
        }
        // The current page is not counted. Example: 16 shown words with a page of 8 record 8.
        BrushSingleStat stat = createTask(this.learnWords.size() - this.mPageWords.size(), false);
        BrushWordManager.BrushWordManagerHolder.getInstance().setLearnWords(this.learnWords);
        ActivityLauncher.openSpeedBrushSummaryStat(this, stat, this.dailyRemainTimes >= 0);
        finish();
    }

    private void syncAndExitWithList(final List<BrushPlanDetail> list) {
        syncWords(list, true, new ValueCallback2<Boolean>() {
            @Override
            public void accept(Boolean success) {
                // Same exit as exitSaveProgress once the sync succeeds, except that the manager's
                // words are not cleared. On failure a toast shows and the screen stays open.
                if (success) {
                    if (AgainBrushWordListActivity.this.learnWords.size() == 0 || AgainBrushWordListActivity.this.hasAllWords()) {
                        finish();
                        return;
                    }
                    BrushSingleStat stat = AgainBrushWordListActivity.this.createTask(AgainBrushWordListActivity.this.learnWords.size() - AgainBrushWordListActivity.this.mPageWords.size(), false);
                    BrushWordManager.BrushWordManagerHolder.getInstance().setLearnWords(AgainBrushWordListActivity.this.learnWords);
                    ActivityLauncher.openSpeedBrushSummaryStat(AgainBrushWordListActivity.this, stat, AgainBrushWordListActivity.this.dailyRemainTimes >= 0);
                    AgainBrushWordListActivity.this.finish();
                } else {
                    ToastHelper.showNetworkError();
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
