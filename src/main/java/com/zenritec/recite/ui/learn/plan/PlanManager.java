/*
 * Runs the user-facing study plan actions: deleting, pausing, starting or switching a plan, and
 * opening the plan creation dialog for a word book or a word list. Each action follows the same
 * path: server or database work runs on an io thread, local repositories are updated there, and
 * the result is delivered on the main thread to a PlanActionListener, a RetryCallback or a dialog.
 * When the server answers with code 210, the code does not report success directly. It registers a
 * one-shot TaskCallbackAdapter on DataAccess.INSTANCE, then calls resetPlanFlags to start a sync,
 * and the callback removes itself once that sync reports back. Opening a book or word list first
 * looks up a stored plan; if one exists it is started, otherwise the word data is loaded and a
 * creation dialog is shown.
 */
package com.zenritec.recite.ui.learn.plan;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.Nullable;

import app.api.ApiHolder;
import com.torlalin.enviornment.rxbus.RxBus;
import app.collect.CollectBook;
import plan.LoadingConsumer;
import plan.ShowErrorConsumer;
import app.base.DatabaseUtils;
import events.PlanEffectEvent;
import io.reactivex.functions.Function;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.BiConsumer;
import app.lifecycle.AutoDisposeUtils;
import app.review.PlanVersionRepository;
import app.review.PlanWelnoRexRepo;
import app.review.ReviewWords;
import app.recite.model.AuthHeader;
import app.recite.model.PlanRequestForms;
import app.recite.model.WordBookMenu;
import app.recite.model.WordPlanList;
import app.navigation.ActivityLauncher;
import app.base2.ApiResponse;
import app.base2.BaseModel;
import app.storage.DisposingObserver;
import app.plan.StudyPlan;
import app.plan.StudyPlanRepository;
import question.Word;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import app.learn.flow.ReviewPlanManager;
import com.zenritec.recite.base.rx.RxSchedulers;
import io.reactivex.schedulers.Schedulers;
import task.callback.TaskCallbackAdapter;
import app.wordbook.WordBookDetail;
import app.wordbook.WordBookOverview;
import app.wordbook.WordBookRepository2;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.cache.DataAccess;
import com.zenritec.recite.cache.IgnoreErrorConsumer;
import com.zenritec.recite.cache.PlanRepository;
import com.zenritec.recite.cache.SyncStateHelper;
import com.zenritec.recite.cache.WordListRepository;
import com.zenritec.recite.cache.DalviRixManager;
import com.zenritec.recite.ui.learn.bean.WordBookInfo;
import com.zenritec.recite.ui.tabmain.TodayLearningDataManager;
import com.zenritec.recite.ui.vip.PurchaseDialog;
import com.zenritec.recite.ui.vip.UserRightProvider;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.constant.ConfigConstants;
import com.zenritec.recite.widget.dialog.CreatePlanDialog;
import com.zenritec.recite.widget.dialog.PrimarySchoolPlanDialog;
import com.zenritec.recite.widget.dialog.common.SelectDialog;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.NetworkUtils2;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.Optional;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Triple;
import throttle.ClickThrottle;

/**
 * 方案的制定、删除、暂停、继续
 */
public final class PlanManager {

    /**
     * Callbacks for delete and pause. onSuccess follows a plain OK answer, onSynced follows the
     * code-210 path once the triggered sync finishes with either outcome, and onError covers a
     * failed request or an error answer.
     */
    public interface PlanActionListener {
        void onSuccess();

        void onSynced();

        void onError();
    }

    /**
     * Called only from startPlan's code-210 path, after the triggered sync succeeds, so the caller
     * can repeat the action against fresh data.
     */
    public interface RetryCallback {
        void onRetry();
    }

    public static void deletePlan2(Context context, StudyPlan plan, PlanActionListener learnPlanActonListener) {
        // The server delete is issued first; the local row is touched only in the map step below,
        // so a failed request leaves the stored plan in place.
        ApiHolder.getPlanApi().deletePlan(PlanRequestForms.formDelete(plan.getPlan_id()), new AuthHeader(0).build())
                .compose(RxSchedulers.subscribeOnIo())
                .map(new Function<ApiResponse<BaseModel>, ApiResponse<BaseModel>>() {
                    @Override
                    public ApiResponse<BaseModel> apply(ApiResponse<BaseModel> response) throws Exception {
                        // Runs before the result reaches the main thread. The local plan is
                        // removed only when the server reports the delete as OK.
                        if (response != null && response.isStatusOK()) {
                            // Runs on the io thread chosen by subscribeOnIo, so the database write
                            // stays off the main thread.
                            StudyPlanRepository.deletePlan(plan);
                        }
                        return response;
                    }
                })
                .compose(RxSchedulers.observeOnMain())
                .subscribe(new DeletePlanSubscriber(learnPlanActonListener, context));
    }

    /**
     * Turns the delete response into listener calls and toasts on the main thread, with three
     * outcomes: code 210 (sync, then onSynced), OK (onSuccess), or anything else (onError).
     */
    private static class DeletePlanSubscriber extends DisposingObserver<ApiResponse<BaseModel>> {
        private final PlanActionListener listener;
        private final Context context;

        public DeletePlanSubscriber(PlanActionListener listener, Context context) {
            this.listener = listener;
            this.context = context;
        }

        @Override
        public void onNext(ApiResponse<BaseModel> data) {
            // Code 210 is tested before isStatusOK, so this path never shows the success toast or
            // calls onSuccess; the listener only hears onSynced after the sync.
            if (data != null && data.getCode() == 210) {
                // The callback is registered before resetPlanFlags starts the sync, so it is
                // already listening when that sync reports its result.
                DataAccess.INSTANCE.addListener(new PlanSyncCallback(this));
                resetPlanFlags();
            } else if (data != null && data.isStatusOK()) {
                listener.onSuccess();
                // Review plans are reloaded after the map step has removed the local plan, so they
                // are rebuilt without it.
                ReviewPlanManager.loadPlans();
                ToastHelper.showSafely(context.getString(R.string.plan_delete_success));
            } else {
                // A server message, when present, is shown as is; otherwise a generic retry toast
                // is used. onError is called in both cases.
                if (!TextUtils.isEmpty(data.getMsg())) {
                    ToastHelper.showSafely(data.getMsg());
                    listener.onError();
                } else {
                    ToastHelper.showNetworkErrorRetry();
                    listener.onError();
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Request or stream failures end here; the listener gets onError and the user a retry
            // toast.
            listener.onError();
            ToastHelper.showNetworkErrorRetry();
        }

        /**
         * One-shot sync listener. Both outcomes call onSynced and then unregister, so later syncs
         * started elsewhere do not call this listener again.
         */
        private class PlanSyncCallback extends TaskCallbackAdapter {
            private final DeletePlanSubscriber outer;

            PlanSyncCallback(DeletePlanSubscriber outer) {
                this.outer = outer;
            }

            @Override
            public void onSuccess() {
                outer.listener.onSynced();
                DataAccess.INSTANCE.removeListener(this);
            }

            @Override
            public void onError(int status, @Nullable String msg, @Nullable Throwable error) {
                // A failed sync still reports onSynced, so the caller is not left waiting for a
                // result that never comes.
                outer.listener.onSynced();
                DataAccess.INSTANCE.removeListener(this);
            }
        }
    }

    public static void pausePlan2(Context context, StudyPlan plan, PlanActionListener learnPlanActonListener) {
        // onPlanPaused runs inside map, upstream of ioToMain, so its database writes happen on the
        // io thread before onPauseResult runs on the main thread.
        ApiHolder.getPlanApi().pausePlan(PlanRequestForms.formPause(plan.getPlan_id()), new AuthHeader(1).build())
                .map(result -> onPlanPaused(plan, result))
                .compose(RxSchedulers.ioToMain())
                .subscribe(result -> onPauseResult(plan, learnPlanActonListener, context, result), result -> onPauseFailed(learnPlanActonListener, result));
    }

    private static void onPauseResult(StudyPlan plan, PlanActionListener learnPlanActonListener, Context context, ApiResponse response) throws Exception {
        // && binds tighter than ||, so this reads code 210 OR (OK AND model four). An OK answer
        // for a model-four plan therefore takes the sync path, while an OK answer for any other
        // type falls to the next branch.
        if (response.getCode() == 210 || response.isStatusOK() && ConfigConstants.BelongTypes.isModelFour(plan.getBelong_type())) {
            // Same one-shot pattern as PlanSyncCallback: onSynced for either sync outcome, then
            // self-removal.
            DataAccess.INSTANCE.addListener(new TaskCallbackAdapter() {
                @Override
                public void onSuccess() {
                    learnPlanActonListener.onSynced();
                    DataAccess.INSTANCE.removeListener(this);
                }

                @Override
                public void onError(int status, @Nullable String msg, @Nullable Throwable error) {
                    learnPlanActonListener.onSynced();
                    DataAccess.INSTANCE.removeListener(this);
                }
            });
            resetPlanFlags();
        } else if (response.isStatusOK()) {
            // Only OK answers for plans that are not model four reach this branch.
            learnPlanActonListener.onSuccess();
            ToastHelper.showSafely(context.getString(R.string.plan_stop_success));
        } else {
            if (!TextUtils.isEmpty(response.getMsg())) {
                ToastHelper.showSafely(response.getMsg());
                learnPlanActonListener.onError();
            } else {
                ToastHelper.showNetworkErrorRetry();
                learnPlanActonListener.onError();
            }
        }
    }

    private static void onPauseFailed(PlanActionListener learnPlanActonListener, Throwable result) throws Exception {
        // Transport errors skip onPlanPaused's local updates entirely; only onError and a retry
        // toast follow.
        learnPlanActonListener.onError();
        ToastHelper.showNetworkErrorRetry();
    }

    private static ApiResponse onPlanPaused(StudyPlan plan, ApiResponse result) throws Exception {
        // On an OK answer it reloads review plans, rewrites the stored plan and resets the book
        // collect data. Every path returns the response unchanged, so onPauseResult always sees
        // the server's code and message.
        if (result != null) {
            if (result.isStatusOK()) {
                // 刷新复习计划
                ReviewPlanManager.loadPlans();
                // 更新本地数据
                StudyPlanRepository.updatePlan(plan);
                ReviewWords.resetBookCollect();
            } else if (result.getCode() == 210) {
                return result;
            }
        }
        return result;
    }

    /**
     * 开启词书的方案，会先从本地查词书计划，没有的会拉到本地
     */
    public static void openBookPlan(BaseActivity context, WordBookOverview mBookInfo, RetryCallback callBack) {
        // The plan lookup runs on an io thread and the branch on the main thread. Errors go to
        // IgnoreErrorConsumer, so a failed lookup ends without any dialog or toast.
        Observable.create(emitter -> prepareBookPlan(mBookInfo, emitter)).compose(RxSchedulers.ioToMain())
                .subscribe(result -> onBookPlanReady(context, callBack, mBookInfo, result), IgnoreErrorConsumer.INSTANCE);
    }

    private static void prepareBookPlan(WordBookOverview book, ObservableEmitter<Object> emitter) throws Exception {
        // Looks up a stored plan by book id, passing the values 1 and 4 along with it.
        StudyPlan plan = StudyPlanRepository.findPlanByBelongId(book.getId(), 1, 4);
        if (plan == null) {
            // RxJava 2 rejects null items, so the EMPTY sentinel stands for "no plan" and
            // onBookPlanReady tells the two cases apart with instanceof.
            emitter.onNext(RxSchedulers.EMPTY);
        } else {
            emitter.onNext(plan);
        }
        emitter.onComplete();
    }

    private static void onBookPlanReady(BaseActivity context, RetryCallback callBack, WordBookOverview book, Object result) throws Exception {
        // A stored plan goes through checkAndStartPlan's word-count check. Without one, the book's
        // words are loaded and the creation dialog is shown, with neither closing the activity nor
        // filtering published items.
        if (result instanceof StudyPlan) {
            checkAndStartPlan(context, (StudyPlan) result, callBack);
        } else {
            downloadAndShowBook(context, WordBookOverview.toBookInfo(book), false, false);
        }
    }

    public static void showPlanDialog(BaseActivity context, WordBookInfo detailBean, List<WordBookDetail> list, boolean needCloseAct,
                                      boolean filterPublished) {
        // Model-four books get PrimarySchoolPlanDialog, which ignores the word list. All other
        // books get CreatePlanDialog with a copy of the list, so later changes to the caller's
        // list do not reach the dialog.
        if (ConfigConstants.BelongTypes.isModelFour(detailBean.modelType)) {
            PrimarySchoolPlanDialog dialog = PrimarySchoolPlanDialog.newInstanceWithSync(detailBean, filterPublished);
            dialog.setNeedCloseActivity(needCloseAct);
            dialog.show(context.getSupportFragmentManager());
        } else {
            CreatePlanDialog dialog = CreatePlanDialog.newInstance(detailBean, new ArrayList<>(list));
            dialog.setNeedCloseActivity(needCloseAct);
            dialog.show(context.getSupportFragmentManager());
        }
    }

    private static void showRetryTip() {
        // Used as the RetryCallback when switchToBook opens a book.
        ToastHelper.showSafely("请尝试重新操作");
    }

    public static void openWordListPlan(BaseActivity mContext, CollectBook collectBook, RetryCallback mRetryCallback) {
        // Follows the same lookup pattern as openBookPlan, but a found plan goes straight to
        // startPlan without checkAndStartPlan's zero-word test; checkWordBookAndStart does its own
        // count check before calling this.
        Observable.create(emitter -> prepareWordListPlan(collectBook, emitter))
                .compose(RxSchedulers.ioToMain())
                .subscribe(result -> onWordListPlanReady(mContext, mRetryCallback, collectBook, result),
                        IgnoreErrorConsumer.INSTANCE);
    }

    private static void prepareWordListPlan(CollectBook collectBook, ObservableEmitter<Object> emitter) throws Exception {
        // Word lists are looked up with the single type value 3, unlike books, which pass 1 and 4.
        StudyPlan plan = StudyPlanRepository.findPlanByBelongId(collectBook.word_list_book_id, 3);
        if (plan == null) {
            emitter.onNext(RxSchedulers.EMPTY);
        } else {
            emitter.onNext(plan);
        }
        emitter.onComplete();
    }

    private static void onWordListPlanReady(BaseActivity context, RetryCallback callBack, CollectBook collectBook, Object result) throws Exception {
        if (result instanceof StudyPlan) {
            startPlan(context, (StudyPlan) result, callBack);
        } else {
            // No stored plan: the word list is converted to a WordBookInfo and its words are
            // fetched for the creation dialog.
            showCreatePlan(context, WordBookInfo.convertByBookDetailInfo(collectBook));
        }
    }

    /**
     * 切换到指定的词书
     */
    public static void switchToBook(BaseActivity am, String bookId) {
        // Skips the whole flow while ClickThrottle reports the call falls within its interval, so
        // repeated taps do not start parallel requests and dialogs.
        if (ClickThrottle.isWithinInterval()) {
            return;
        }
        // The map step runs on an io thread. It saves the full server book list, finds the book
        // whose id matches bookId, and returns Optional.empty when the answer is not OK or the id
        // is missing.
        ApiHolder.getDataSyncApi().getBookList(new AuthHeader(0).build()).map(new Function<ApiResponse<WordBookMenu>, Optional<WordBookOverview>>() {
            @Override
            public Optional<WordBookOverview> apply(ApiResponse<WordBookMenu> responseWrap) throws Exception {
                if (responseWrap == null || !responseWrap.isStatusOK()) {
                    return Optional.empty();
                }
                WordBookRepository2.saveWordBooks(responseWrap.getData().wordBookInfo);
                SyncStateHelper.setDictVersion(1);
                WordBookOverview target = CollectionUtils.findFirst(responseWrap.getData().wordBookInfo, new Function<WordBookOverview, Boolean>() {
                    @Override
                    public Boolean apply(WordBookOverview wordBookOverview) throws Exception {
                        return TextUtils.equals(wordBookOverview.getId(), bookId);
                    }
                });
                if (target != null) {
                    // blockingFirst is acceptable here because this map runs upstream of ioToMain,
                    // on the io thread, not on the main thread.
                    List<? extends StudyPlan> plans = PlanRepository.getInstance().getPlans(1, 4).blockingFirst();
                    for (StudyPlan plan : plans) {
                        // A book with a plan in that list is marked isInPlan. A book without
                        // one is still returned.
                        if (TextUtils.equals(plan.getBelong_id(), target.getId())) {
                            target.isInPlan = true;
                            return Optional.of(target);
                        }
                    }
                    return Optional.of(target);
                }
                return Optional.empty();
            }
        }).compose(RxSchedulers.ioToMain())
                .doOnSubscribe((Consumer<Object>) new LoadingConsumer(am))
                .doFinally(am::hiddenLoadingDialog)
                .as(AutoDisposeUtils.bindLifecycle(am))
                .subscribe(new Consumer<Optional<WordBookOverview>>() {
                    @Override
                    public void accept(Optional<WordBookOverview> wordBookOverview) throws Exception {
                        if (wordBookOverview.isPresent()) {
                            WordBookOverview book = wordBookOverview.get();
                            // A book is usable when its charged flag is not 1, or when the user
                            // holds the right for it. For example, charged 1 without the right
                            // leads to the purchase dialog.
                            boolean isInList = book.getCharged() != 1 || UserRightProvider.getInstance().hasWordBookRight(book.getId());
                            if (isInList) {
                                StudyPlan plan = book.mPlan;
                                if (plan != null) {
                                    // A plan with status 3 blocks the switch with a toast. Any
                                    // other status asks for confirmation first, and a book with no
                                    // plan opens at once.
                                    if (plan.getStatus() != 3) {
                                        SelectDialog.Builder builder = new SelectDialog.Builder();
                                        builder.setContent("将在学词书更换为《" + book.getBookName() + "》").setWithSingleBtn(false);
                                        // Confirming runs openBookPlan with showRetryTip as the
                                        // retry callback, so a code-210 answer ends with a prompt
                                        // to try again.
                                        SelectDialog dialog = builder.setOnPositive(() -> openBookPlan(am, book, PlanManager::showRetryTip)).create();
                                        dialog.show(am.getSupportFragmentManager());
                                    } else {
                                        ToastHelper.showSafely("请选择其他未在学习的词书");
                                    }
                                } else {
                                    openBookPlan(am, book, PlanManager::showRetryTip);
                                }
                            } else {
                                PurchaseDialog.showVipDialog(book.getSalesUrl(), "activity", book.getId(),
                                        am.getSupportFragmentManager());
                            }
                        } else {
                            // Reached when the server answer was not OK or the list holds no book
                            // with bookId.
                            ToastHelper.showSafely("未查找到词书，更新后重试！");
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Errors show a retry toast; doFinally still hides the loading dialog.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastHelper.showNetworkErrorRetry();
                    }
                });
    }

    public static String buildRelearnMessage(int belong) {
        // All three branches fill one template with a noun and an optional clause. Belong 4 gets
        // the word-book noun and an empty clause, belong 3 gets the word-list noun plus the extra
        // clause, and any other value gets the word-book noun plus the clause.
        if (belong == 4) {
            return String.format("该%s已学完，重新学习将清空过往学习记录，%s确认重新学习？", "词书", "");
        } else {
            if (belong == 3) {
                return String.format("该%s已学完，重新学习将清空过往学习记录，%s确认重新学习？", "单词本", "复习记录仍会保留，");
            } else {
                return String.format("该%s已学完，重新学习将清空过往学习记录，%s确认重新学习？", "词书", "复习记录仍会保留，");
            }
        }
    }

    private static ApiResponse switchPlanBody(StudyPlan plan) throws Exception {
        // Runs blocking inside startPlan's fromCallable, on an io thread. Only belong type 1 plans
        // whose stored book has status 4 try migratePlanAsync first.
        ApiResponse planResponse = null;
        if (plan.getBelong_type() == 1) {
            WordBookOverview wordBook = WordBookRepository2.getWordBookById(plan.getBelong_id());
            if (wordBook != null && wordBook.getBookStatus() == 4) {
                planResponse = PlanRepository.getInstance().migratePlanAsync(plan.getPlan_id()).blockingLast();
            }
        }
        // The switch call is the fallback for every other case. For example, a type 1 book with
        // status 4 whose migration answer is not OK still calls switchPlan, and a type 3 plan
        // calls it directly. The latest stored plan version is sent with it.
        if (planResponse == null || !planResponse.isStatusOK()) {
            long latestVer = PlanVersionRepository.getVersion(plan.getPlan_id());
            planResponse = ApiHolder.getPlanApi().switchPlan(PlanRequestForms.formLearning(plan.getPlan_id(), latestVer)).blockingLast();
        }
        return planResponse;
    }

    private static Pair buildPlanPairBody(ApiResponse result) throws Exception {
        // Flags stay 0 unless the code is exactly 0, so onPlanSwitched's effects only run for
        // code-0 answers.
        int effectStatus = 0;
        if (result.getCode() == 0) {
            ReviewPlanManager.loadPlans();
            if (result.getData() != null) {
                WordPlanList.WordPlan plan = (WordPlanList.WordPlan) result.getData();
                if (plan != null) {
                    List<WordPlanList.PlanWordItem> items = plan.words;
                    if (items != null && items.size() > 0) {
                        // Returned plan words are stored only when the list is non-empty, so an
                        // empty answer does not overwrite stored words.
                        DataAccess.INSTANCE.savePlanWords(plan.words, plan);
                    }
                }
            }
            ReviewWords.resetBookCollect();
            // The flags computed from the returned plan travel in the pair's second slot to
            // onPlanEffectStatus.
            effectStatus = StudyPlanRepository.computePlanFlags((StudyPlan) result.getData());
        }
        return new Pair(result, effectStatus);
    }

    private static void onPlanSwitched(BaseActivity context, StudyPlan plan, RetryCallback callBack, Pair pa) throws Exception {
        // The pair holds the server answer first and the effect flags second, as built by
        // buildPlanPairBody.
        ApiResponse responseWrap = (ApiResponse) pa.first;
        if (responseWrap.isStatusOK()) {
            context.hiddenLoadingDialog();
            onPlanEffectStatus(context, plan.getBelong_type(), (Integer) pa.second);
            ToastHelper.showSafely("已制定学习计划，加油！");
            // After success the app returns to the main tab on the learn page, using the
            // application context.
            ActivityLauncher.openTabMain(LearnApp.getContext(), "tag_learn");
        } else if (responseWrap.getCode() == 210) {
            // On code 210 the loading dialog stays up until the triggered sync reports back. Only
            // a successful sync calls onRetry; a failed one just closes the dialog.
            DataAccess.INSTANCE.addListener(new TaskCallbackAdapter() {
                @Override
                public void onSuccess() {
                    if (callBack != null) {
                        callBack.onRetry();
                    }
                    context.hiddenLoadingDialog();
                    DataAccess.INSTANCE.removeListener(this);
                }

                @Override
                public void onError(int status, @Nullable String msg, @Nullable Throwable error) {
                    context.hiddenLoadingDialog();
                    DataAccess.INSTANCE.removeListener(this);
                }
            });
            resetPlanFlags();
        } else {
            context.hiddenLoadingDialog();
            // Any other code closes the dialog and shows the server's message.
            ToastHelper.showMessage(LearnApp.getContext(), responseWrap.getMsg());
        }
    }

    private static void onSwitchError(BaseActivity context, Throwable e) throws Exception {
        // The loading dialog opened by startPlan is closed on this path too, so a failed switch
        // never leaves it showing.
        context.hiddenLoadingDialog();
        e.printStackTrace();
        ToastHelper.showNetworkErrorRetryFor(LearnApp.getContext());
    }

    /**
     * 清除本地的方案数据
     */
    private static void clearLocalPlanRecords(StudyPlan plan) {
        // Called only inside a database transaction from savePlanWords, so deleting the plan,
        // writing the belong type and removing its version records succeed or fail together.
        StudyPlanRepository.deletePlan(plan);
        PlanWelnoRexRepo.setBelongType(plan.getBelong_id(), plan.getBelong_type());
        PlanVersionRepository.deleteByPlan(plan.getPlan_id());
    }

    public static Observable<Triple<Integer, Integer, String>> createPlanSaveObservable(StudyPlan plan, StudyPlan selPlan, List<WordPlanList.PlanWordItem> items, int dailyNum, int order) {
        // Nothing runs until subscription, and the caller picks the threads. dailyNum and order
        // are passed to savePlanWords in its own parameter order, order first.
        return Observable.create(emitter -> savePlanWords(plan, selPlan, items, order, dailyNum, emitter));
    }

    private static void savePlanWords(StudyPlan plan, StudyPlan selPlan, List<WordPlanList.PlanWordItem> items, int order, int dailyNum, ObservableEmitter<Triple<Integer, Integer, String>> emitter) throws Exception {
        // A finished plan is reset for relearning: add time becomes now, finish time 0, and its
        // local records are cleared in one transaction before the new words are saved.
        if (plan != null && plan.isDone()) {
            // 清理已经排完计划的
            plan.setAddTime(TimeUtils.getNowMillis()); // 重新学习
            plan.setFinish_time(0L);
            DatabaseUtils.runInTransaction(() -> clearLocalPlanRecords(plan));
        }
        int wordCount;
        // Without selPlan nothing is saved and the emitted triple is (-1, 0, null), which tells
        // the subscriber no plan was written.
        if (selPlan != null) {
            DataAccess.INSTANCE.savePlanWords(items, selPlan);
            selPlan.setOrder_type(order);
            // Model-four plans keep their existing word count. Other plans are recounted from
            // their stored words.
            if (!ConfigConstants.BelongTypes.isModelFour(selPlan.getBelong_type())) {
                // Model-four plans keep their existing word count. Other plans are recounted from
                // the words just saved.
                wordCount = PlanWelnoRexRepo.countLearnedWords(selPlan.getPlan_id());
                selPlan.setWord_count(wordCount);
            }
            selPlan.setDaily_count(dailyNum);
            int planStatus = StudyPlanRepository.computePlanFlags(selPlan);
            // Emits the word count, the flags from computePlanFlags and a third element that is
            // always null on this path.
            emitter.onNext(new Triple<>(selPlan.getWord_count(), planStatus, null));
        } else {
            emitter.onNext(new Triple<>(-1, 0, null));
        }
        emitter.onComplete();
    }

    public static void onPlanEffectStatus(BaseActivity context, int belongType, int status) {
        // Today's cached learning data is cleared on every call, before the flag checks.
        TodayLearningDataManager.getInstance().clearAll();
        // For model-four plans the event is posted when bit 1 is set or bit 4 is clear. For
        // example, status 5 posts, status 0 posts, and status 4 does not.
        if (ConfigConstants.BelongTypes.isModelFour(belongType)
                && ((status & 1) == 1 ||
                (status & 4) == 0)) {
            RxBus.getDefault().post(new PlanEffectEvent(status));
        }
        // The book data refresh depends only on hasBookFlag, whatever the belong type.
        if (StudyPlanRepository.hasBookFlag(belongType, status)) {
            DataAccess.INSTANCE.refreshBookData();
        }
    }

    public static void startPlan(BaseActivity mContext, StudyPlan plan, RetryCallback callBack) {
        // The loading dialog is opened here and closed in onPlanSwitched or onSwitchError, or
        // after the sync on the code-210 path.
        mContext.showLoadingDialog();
        Observable.fromCallable(() -> switchPlanBody(plan)).map(PlanManager::buildPlanPairBody)
                .compose(RxSchedulers.ioToMain())
                .subscribe(result -> onPlanSwitched(mContext, plan, callBack, result), result -> onSwitchError(mContext, result));
    }

    public static void resetPlanFlags() {
        // Callers register their DataAccess listener before calling this, so the result of
        // startSync is not missed.
        SyncStateHelper.setDbAndPatchVersion(-1);
        DataAccess.INSTANCE.startSync(2);
    }

    public static void showPlanForBelong(Context mContext, StudyPlan plan) {
        // Only hops the given plan from an io thread to the main thread; no data is loaded in
        // between.
        Observable.create(new ObservableOnSubscribe<StudyPlan>() {
            @Override
            public void subscribe(ObservableEmitter<StudyPlan> emitter) throws Exception {
                emitter.onNext(plan);
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .compose(RxSchedulers.ioToMain())
                .subscribe(new Consumer<StudyPlan>() {
                    @Override
                    public void accept(StudyPlan planItem) throws Exception {
                        try {
                            // Belong type 3 opens the word-list creation flow, and self or shared
                            // types load the book's words first. Any other type does nothing. A
                            // context that is not a BaseActivity fails the cast, and the catch
                            // shows a retry toast.
                            if (3 == planItem.getBelong_type()) {
                                showCreatePlan((BaseActivity) mContext, WordBookInfo.convertByPlan(planItem));
                            } else if (ConfigConstants.BelongTypes.isSelfOrShared(planItem.getBelong_type())) {
                                downloadAndShowBook((BaseActivity) mContext, WordBookInfo.convertByPlan(planItem), false, false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastHelper.showNetworkErrorRetryFor(LearnApp.getContext());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastHelper.showNetworkErrorRetryFor(LearnApp.getContext());
                    }
                });
    }

    private static void showPlanDialogOf(BaseActivity context, WordBookInfo detailBean, List<Word> list) {
        // Copies the fetched words into a new list before handing them to the dialog.
        PlanManager.showCreatePlanDialog(context, detailBean, new ArrayList<>(list));
    }

    public static void checkAndStartPlan(BaseActivity context, StudyPlan plan, RetryCallback callBack) {
        // Plans with no words are refused with a toast unless they are model four, which skip this
        // check.
        if (!ConfigConstants.BelongTypes.isModelFour(plan.getBelong_type())
                && plan.getWord_count() == 0) {
            ToastHelper.showResource(R.string.plan_no_word);
            return;
        }
        startPlan(context, plan, callBack);
    }

    public static void downloadAndShowBook(BaseActivity context, WordBookInfo detailBean, boolean needCloseActivity, boolean filterPublished) {
        // isBookReady decides only the loading dialog mode; the subscriber then loads words or
        // shows the dialog.
        DalviRixManager.getInstance()
                .isBookReady(detailBean.id)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new BookDownloadSubscriber(detailBean, context, needCloseActivity, filterPublished));
    }

    /**
     * 获取词书拥有的单词
     */
    private static class BookDownloadSubscriber extends DisposingObserver<Boolean> {

        /**
         * Carries downloadAndShowBook's arguments through the async steps so BookDetailSubscriber
         * can reach them through outer.
         */
        private final WordBookInfo detailBean;
        final BaseActivity context;
        private final boolean needCloseActivity;
        private final boolean filterPublished;

        BookDownloadSubscriber(WordBookInfo detailBean, BaseActivity context, boolean needCloseActivity, boolean filterPublished) {
            this.detailBean = detailBean;
            this.context = context;
            this.needCloseActivity = needCloseActivity;
            this.filterPublished = filterPublished;
        }

        @Override
        public void onNext(Boolean aBoolean) {
            // Model-four books need no word download; the dialog opens at once with an empty list.
            if (ConfigConstants.BelongTypes.isModelFour(detailBean.modelType)) {
                showPlanDialog(context, detailBean, Collections.EMPTY_LIST, needCloseActivity, filterPublished);
            } else {
                // The readiness flag from isBookReady picks the loading dialog mode, 1 when ready
                // and 0 otherwise.
                context.showLoadingDialog(aBoolean ? 1 : 0);
                DalviRixManager.getInstance().loadBookWordsAsync(detailBean.id, new BiConsumer<Long, Long>() {
                    @Override
                    public void accept(Long p, Long total) throws Exception {
                        int progress = 0;
                        // Progress is a whole percent. For example, 37 of 200 gives 18.5,
                        // truncated to 18. The zero check keeps a total of 0 from producing a
                        // non-finite double and leaves progress at 0.
                        if (total != 0) {
                            progress = (int) ((p * 100.0) / total);
                        }
                        context.setDialogProgress(progress);
                    }
                })
                        .compose(RxSchedulers.ioToMain())
                        .subscribe(new BookDetailSubscriber(this));
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (e != null) {
                // Failures are reported to Bugly before the toast, which depends on whether the
                // device is connected.
                CrashReport.postCatchedException(e);
            }
            if (!NetworkUtils2.isConnected()) {
                ToastHelper.showNetworkErrorRetry();
            } else {
                ToastHelper.showSafely("获取词书信息失败");
            }
        }

        /**
         * Receives the loaded words. Both outcomes close the loading dialog first, and a null or
         * empty list is treated as a failure.
         */
        private class BookDetailSubscriber extends DisposingObserver<List<WordBookDetail>> {
            private final BookDownloadSubscriber outer;

            BookDetailSubscriber(BookDownloadSubscriber outer) {
                this.outer = outer;
            }

            @Override
            public void onNext(List<WordBookDetail> list) {
                outer.context.hiddenLoadingDialog();
                if (list != null && list.size() > 0) {
                    // 展示计划弹窗
                    showPlanDialog(outer.context, outer.detailBean, list, outer.needCloseActivity, outer.filterPublished);
                } else {
                    if (!NetworkUtils2.isConnected()) {
                        ToastHelper.showNetworkErrorRetry();
                    } else {
                        ToastHelper.showSafely("获取词书信息失败");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                outer.context.hiddenLoadingDialog();
                if (!NetworkUtils2.isConnected()) {
                    ToastHelper.showNetworkErrorRetry();
                } else {
                    ToastHelper.showSafely("获取词书信息失败");
                }
                if (e != null) {
                    CrashReport.postCatchedException(e);
                }
            }
        }
    }

    public static void showCreatePlanDialog(BaseActivity context, WordBookInfo detailBean, List<Word> words) {
        // Unlike showPlanDialogOf, the given list goes to the dialog without a copy.
        CreatePlanDialog createPlanDialog = CreatePlanDialog.newInstance(detailBean, words);
        createPlanDialog.show(context.getSupportFragmentManager());
    }

    /**
     * 展示开启计划的弹窗
     */
    public static void showCreatePlan(BaseActivity context, WordBookInfo detailBean) {
        // A null activity or book, or an empty id, returns silently with no toast.
        if (context == null || detailBean == null || TextUtils.isEmpty(detailBean.id)
        ) {
            return;
        }
        WordListRepository.getInstance().observeWordListDetail(detailBean.id)
                .compose(RxSchedulers.ioToMain())
                .subscribe(result -> showPlanDialogOf(context, detailBean, (List) result), new ShowErrorConsumer(context));
    }

    /**
     * 查看单词书是否有单词，没有单词時候不可以開始計劃
     */
    public static void checkWordBookAndStart(BaseActivity context, CollectBook bean, RetryCallback callBack) {
        if (bean == null) {
            return;
        }
        // value stays 0 when word_sizes is null or not a number, because the parse exception is
        // swallowed. For example, "12" proceeds, while "abc" or "0" shows the empty-list toast.
        int value = 0;
        try {
            value = Integer.parseInt(bean.word_sizes);
        } catch (Exception e) {
        }
        if (value <= 0) {
            ToastHelper.showSafely("单词本里还没有添加单词哦");
            return;
        }
        openWordListPlan(context, bean, callBack);
    }
}
