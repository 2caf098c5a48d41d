/*
 * Routes a user from an official word book or a collection to a study plan. It first looks up a
 * local plan by belong id and belong type on the io scheduler, where 1 is a book and 3 is a
 * collection. A finished plan, or a missing one, goes to the word-loading flow that ends in
 * CreatePlanDialog. An unfinished plan is activated on the server by switchPlan2. The switch,
 * pause and delete server calls share one rule: response code 210 registers a one-shot reset
 * listener on DataAccess, then calls clearPlanCache to start a full sync.
 */
package com.zenritec.recite.ui.learn.plan;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.base.common.ActivityModel;
import com.zenritec.recite.cache.DalviRixManager;
import com.zenritec.recite.cache.WordListRepository;
import com.zenritec.recite.cache.DataAccess;
import app.plan.StudyPlan;
import com.zenritec.recite.cache.SyncStateHelper;
import com.zenritec.recite.cache.WordCacheHelper;
import app.wordbook.WordBookDetail;
import app.wordbook.WordBookOverview;
import app.wordbook.WordBookRepository2;
import com.zenritec.recite.db.learn.PlanWordDao2;
import com.zenritec.recite.db.learn.collect.Collect;
import com.zenritec.recite.db.learn.plan.Plan;
import com.zenritec.recite.db.learn.plan.PlanRepository;
import com.zenritec.recite.db.learn.word.BaseWord;
import com.zenritec.recite.db.learn.word.Word;
import com.zenritec.recite.event.FamiliarChangedEvent;
import app.api.ApiHolder;
import app.recite.model.AuthHeader;
import com.zenritec.recite.net.bean.PlanRequest;
import app.recite.model.WordPlanList;
import app.recite.model.WordBookMenu;
import com.zenritec.recite.ui.learn.bean.BookDetailBean;
import com.zenritec.recite.ui.learn.bean.WordBookInfo;
import callback.ValueCallback2;
import com.zenritec.recite.ui.vip.PurchaseDialog;
import com.zenritec.recite.ui.vip.UserRightProvider;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.widget.dialog.CreatePlanDialog;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.zenritec.recite.widget.dialog.common.SelectDialog;
import com.torlalin.enviornment.common.DefaultSubscriber;
import app.lifecycle.AutoDisposeUtils;
import com.torlalin.enviornment.rxbus.RxBus;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.NetworkUtils2;
import app.base2.ApiResponse;
import app.base2.BaseModel;
import com.torlalin.netlib.bean.NetResponseBean;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Optional;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import throttle.ClickThrottle;

/**
 * Every method is static and works on the passed BaseActivity or Context, so the class keeps no
 * state of its own.
 */
public final class LearnPlanManager {
    /**
     * 选中词书添加计划
     */
    private static void showCreatePlanDialog(final BaseActivity context, final BookDetailBean bookDetail, final List<WordBookDetail> list, boolean needCloseActivity) {
        // The word list is copied into a new ArrayList before it reaches the dialog, and
        // needCloseActivity is forwarded unchanged to it.
        CreatePlanDialog createPlanDialog = CreatePlanDialog.newInstance(WordBookInfo.convertByDetailBean(bookDetail), new ArrayList<>(list));
        createPlanDialog.setNeedCloseActivity(needCloseActivity);
        createPlanDialog.show(context.getSupportFragmentManager());
    }

    public static void showCreatePlanDialogForWords(final BaseActivity context, final BookDetailBean bookDetail, final List<question.Word> list) {
        // Used by createPlanFromCollection for collection words; unlike showCreatePlanDialog it
        // passes the list as given and does not set needCloseActivity.
        CreatePlanDialog.newInstance(WordBookInfo.convertByDetailBean(bookDetail), list).show(context.getSupportFragmentManager());
    }

    private static void confirmRelearn(Context mContext, final Plan plan, final PlanCallback callback) {
        String tips = "将清空过往学习记录，是否重新学习?";
        // Confirming goes through openPlanByType, which picks the book or the collection creation
        // flow from the plan's belong type; the cast below requires mContext to be a
        // FragmentActivity.
        BaseDialog selectDialog = new SelectDialog.Builder().setContent(tips).setOnPositive(() -> openPlanByType(mContext, plan)).create();
        selectDialog.show(((FragmentActivity) mContext).getSupportFragmentManager());
    }

    private static void startPlanIfHasWords(BaseActivity activity, Plan plan, PlanCallback callback) {
        // A plan with no words stops here with a toast, so neither the relearn flow nor the server
        // switch is started for it.
        if (plan.getWord_count() == 0) {
            ToastHelper.showResource(R.string.plan_no_word);
        } else {
            handlePlanClick(activity, plan, callback);
        }
    }

    /**
     * 处理每个计划点击
     */
    private static void openPlan(final BaseActivity context, final Plan plan) {
        // Passes a null callback, so if switchPlan2 hits the 210 reset path no onDone is
        // delivered.
        handlePlanClick(context, plan, null);
    }

    /**
     * 处理每个计划点击事件
     */
    public static void handlePlanClick(final BaseActivity context, final Plan plan, final PlanCallback callback) {
        // A finished plan is not reactivated; it is sent back into the create-plan flow for its
        // book or collection, which rebuilds it. An unfinished plan is made the active plan on the
        // server by switchPlan2.
        if (plan.isDone()) { //已完成
            openPlanByType(context, plan);
        } else {
            switchPlan2(context, plan, callback);
        }
    }

    public static void openBookPlan(final BaseActivity context, final WordBookOverview book, final PlanCallback callback) {
        // The lookup runs on the io scheduler. Because RxJava 2 rejects null items, a missing plan
        // is emitted as RxSchedulers.EMPTY, and the subscriber separates the two cases with
        // instanceof Plan.
        Observable.create((ObservableOnSubscribe<Object>) emitter -> {
            Plan plan = PlanRepository.findByBelong(book.getId(), 1);
            if (plan == null) {
                emitter.onNext(RxSchedulers.EMPTY);
            } else {
                emitter.onNext(plan);
            }
            emitter.onComplete();
        })
                .compose(RxSchedulers.ioToMain())
                .subscribe(value -> {
                    // An existing book plan is opened only if it has words. With no plan, the
                    // overview is turned into a BookDetailBean and the word list is loaded for a
                    // new plan, with needCloseActivity false.
                    if (value instanceof Plan) {
                        startPlanIfHasWords(context, (Plan) value, callback);
                    } else {
                        createPlanFromBook(context, WordBookOverview.toBookDetail(book), false);
                    }
                }, throwable -> {
                });
    }

    private static void openCollectPlan(BaseActivity context, final Collect book2) {
        Observable.create((ObservableOnSubscribe<Object>) emitter -> {
            // Same lookup as openBookPlan, but keyed by the collection's word_list_book_id with
            // belong type 3.
            Plan plan = PlanRepository.findByBelong(book2.word_list_book_id, 3);
            if (plan == null) {
                emitter.onNext(RxSchedulers.EMPTY);
            } else {
                emitter.onNext(plan);
            }
            emitter.onComplete();
        })
                .compose(RxSchedulers.ioToMain())
                .subscribe(value -> {
                    if (value instanceof Plan) {
                        // An existing collection plan goes straight to handlePlanClick through
                        // openPlan, with no word-count check; without one, the collection's words
                        // are loaded for a new plan.
                        openPlan(context, (Plan) value);
                    } else {
                        createPlanFromCollection(context, BookDetailBean.convertByBookDetailInfo(book2));
                    }
                }, throwable -> {
                });
    }

    private static void openPlanByType(Context mContext, Plan plan) {
        // Emits the given plan once and delivers it on the main thread, so the creation flows
        // below start from a main-thread callback. Belong types other than 1 and 3 do nothing.
        Observable.create((ObservableOnSubscribe<Plan>) emitter -> {
                    emitter.onNext(plan);
                    emitter.onComplete();
                }
        )
                .subscribeOn(Schedulers.io())
                .compose(RxSchedulers.ioToMain())
                .subscribe(new Consumer<Plan>() {
                    @Override
                    public void accept(Plan plan) throws Exception {
                        // The casts to BaseActivity and the bean conversions can throw; any
                        // exception here becomes a load-error toast instead of reaching the error
                        // consumer.
                        try {
                            if (3 == plan.getBelong_type()) { //收藏
                                createPlanFromCollection((BaseActivity) mContext, BookDetailBean.convertByPlan(plan));
                            } else if (1 == plan.getBelong_type()) { //官方书籍

                                createPlanFromBook((BaseActivity) mContext, BookDetailBean.convertByPlan(plan), false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastHelper.showLoadError(LearnApp.getInstance());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastHelper.showLoadError(LearnApp.getInstance());
                    }
                });
    }

    public static void createPlanFromBook(final BaseActivity context, final BookDetailBean bookDetail, final boolean needCloseActivity) {
        // Two stages: isBookReady first decides the loading-dialog mode, then loadBookWordsAsync
        // fetches the book's words while reporting progress. A non-empty result opens the
        // create-plan dialog.
        DalviRixManager.getInstance()
                .isBookReady(bookDetail.id)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new DefaultSubscriber<Boolean>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed readiness check is reported to Bugly. The toast then tells an
                        // offline device apart from any other failure.
                        if (e != null) {
                            CrashReport.postCatchedException(e);
                        }
                        if (!NetworkUtils2.isConnected()) {
                            ToastHelper.showNetworkError();
                        } else {
                            ToastHelper.showSafely("获取词书信息失败");
                        }
                    }

                    @Override
                    public void onNext(Boolean isBookReady) {
                        // Mode 1 is shown when the book is already ready and 0 otherwise; the same
                        // dialog is hidden in both terminal callbacks of the load below.
                        context.showLoadingDialog(isBookReady ? 1 : 0);
                        DalviRixManager.getInstance().loadBookWordsAsync(bookDetail.id, new BiConsumer<Long, Long>() {
                            @Override
                            public void accept(Long curProgress, Long totalProgress) throws Exception {
                                // Progress is a whole percentage: 30 of 120 gives 30*100.0/120 =
                                // 25.0, cast to 25. A zero total is mapped to 0, because dividing
                                // by 0.0 would give NaN or Infinity before the int cast.
                                int progress = totalProgress != 0 ? (int) ((curProgress * 100.0) / totalProgress) : 0;
                                context.setDialogProgress(progress);
                            }
                        }).compose(RxSchedulers.<List<WordBookDetail>>ioToMain()).subscribe(new DefaultSubscriber<List<WordBookDetail>>() {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                context.hiddenLoadingDialog();
                                if (!NetworkUtils2.isConnected()) {
                                    ToastHelper.showNetworkError();
                                } else {
                                    ToastHelper.showSafely("获取词书信息失败");
                                }
                                if (e != null) {
                                    CrashReport.postCatchedException(e);
                                }
                            }

                            @Override
                            public void onNext(List<WordBookDetail> wordLists) {
                                super.onNext(wordLists);
                                context.hiddenLoadingDialog();
                                // A null or empty word list counts as a failure and gets the same
                                // offline or generic toast as an error, so no dialog opens with no
                                // words.
                                if (wordLists != null && wordLists.size() > 0) {
                                    showCreatePlanDialog(context, bookDetail, wordLists, needCloseActivity);
                                } else {
                                    if (!NetworkUtils2.isConnected()) {
                                        ToastHelper.showNetworkError();
                                    } else {
                                        ToastHelper.showSafely("获取词书信息失败");
                                    }
                                }
                            }
                        });
                    }
                });
    }

    /**
     * word_sizes is a string. Null or non-numeric text is caught and leaves the count at 0, so
     * "12" opens the plan while "" or "abc" shows the empty-notebook toast.
     */
    public static void createPlanFromCollect(BaseActivity context, Collect collectBookInfo) {
        if (collectBookInfo == null) {
            return;
        }
        int word_count = 0;
        try {
            word_count = Integer.parseInt(collectBookInfo.word_sizes);
        } catch (Exception e) {
        }
        if (word_count > 0) {
            openCollectPlan(context, collectBookInfo);
        } else {
            ToastHelper.showSafely("单词本里还没有添加单词哦");
        }
    }

    public static void createPlanFromCollection(final BaseActivity context, final BookDetailBean bookDetail) {
        // A missing activity, bean or id returns silently. Otherwise the detail list for that id
        // is read, delivered on the main thread and copied into a new list for the dialog; each
        // item the observable emits opens a dialog.
        if (context == null || bookDetail == null || TextUtils.isEmpty(bookDetail.id)) {
            return;
        }
        WordListRepository.getInstance().observeWordListDetail(bookDetail.id).compose(RxSchedulers.ioToMain()).subscribe(
                list -> showCreatePlanDialogForWords(context, bookDetail, new ArrayList<>(list)),
                throwable -> ToastHelper.showOperationFailed(context)
        );
    }

    public static void createPlan(BaseActivity context, Plan plan, List<Word> wordLists, int daily_count, int order_type, ValueCallback2<Boolean> mCallback) {
        // savePlanWords runs on the io scheduler. The optional callback gets TRUE or FALSE on the
        // main thread before the matching toast, and the emitted word count is not used.
        savePlanWords(plan, wordLists, daily_count, order_type).compose(RxSchedulers.ioToMain()).subscribe(new DefaultSubscriber<Object>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mCallback != null) {
                    mCallback.accept(Boolean.FALSE);
                }
                ToastHelper.showOperationFailed(context);
            }

            @Override
            public void onNext(Object obj) {
                super.onNext(obj);
                if (mCallback != null) {
                    mCallback.accept(Boolean.TRUE);
                }
                ToastHelper.showMessage(context, "已制定学习计划，加油！");
            }
        });
    }

    /**
     * 批量保存 BaseWord 并更新计划的单词数、每日量和排序方式
     */
    public static Observable savePlanWords(Plan plan, List<Word> wordLists, int daily_count, int order_type) {
        LogUtil.debug("devtrace start-" + System.currentTimeMillis());
        // Nothing runs until subscription. The steps are: reset a finished plan, build one
        // BaseWord per input word, batch-save them, count the stored rows, then write the plan
        // with its new settings and emit that count.
        return Observable.create(emitter -> {
            //清除上一次执行结果
            if (plan != null && plan.isDone()) { //已完成的计划，更新计划状态，清空进度
                // Restarting a finished plan stamps a new add time, clears the finish time and
                // deletes the plan row and all its words by belong, so none of the old progress
                // survives. The row is written again below.
                plan.setAddTime(TimeUtils.getNowMillis());
                plan.setFinish_time(0L);
                PlanRepository.delete(plan);
                PlanWordDao2.deleteByBelong(plan.getBelong_id(), plan.getBelong_type());
            }
            LinkedList<BaseWord> wrodList = new LinkedList<>();
            for (Word word : wordLists) {
                // Each input word is wrapped in a new BaseWord tied to this plan id and to the
                // plan's belong id and type, so the rows can later be found either by plan or by
                // belong.
                BaseWord onePlanWord = new BaseWord(plan.getPlan_id(), word);
                onePlanWord.setBelong_id(plan.getBelong_id());
                onePlanWord.setBelong_type(plan.getBelong_type());
                // Book words take the book id as origin with type 1. Collected words keep their
                // own origin, plus the collect time when the word is a BaseWord.
                if (1 == plan.getBelong_type()) { //词书单词，origin 即 book_id
                    onePlanWord.setOrigin_id(plan.getBelong_id());
                    onePlanWord.setOrigin_type(1);
                } else { // 收藏的单词需要记录 加入收藏属性及其创建时间
                    if (word instanceof BaseWord) {
                        onePlanWord.setCollect_time(((BaseWord) word).getCreate_time());
                    }
                    onePlanWord.setOrigin_id(word.getOrigin_id());
                    onePlanWord.setOrigin_type(word.getOrigin_type());
                }
                wrodList.add(onePlanWord);
            }
            // All wrapped words are saved in one batch call, after the loop has built the whole
            // list.
            WordCacheHelper.saveWords(wrodList);

            // The total is read back from storage by plan id rather than taken from
            // wordLists.size(), so word_count matches the rows actually stored for the plan.
            int wordCount = PlanWordDao2.countByPlan(plan.getPlan_id());
            //更新单词总数并存储计划
            plan.setOrder_type(order_type);
            plan.setWord_count(wordCount);
            plan.setDaily_count(daily_count);
            // Both insert and update are called with the same plan object; for a finished plan the
            // insert recreates the row deleted above.
            PlanRepository.insert(plan);
            PlanRepository.update(plan);

            // Emits the stored count, for example 50 for fifty saved rows, then completes;
            // createPlan only uses the fact that an item arrived.
            emitter.onNext(wordCount);
            emitter.onComplete();
            LogUtil.debug("devtrace end-" + System.currentTimeMillis());
        });
    }

    /**
     * 选择词书后，创建计划
     */
    public static void selectBook(final BaseActivity activity, String bookId) {
        // A tap inside the throttle interval is dropped before any request or loading dialog.
        if (ClickThrottle.isWithinInterval()) {
            return;
        }
        // Fetches the full book list, replaces the locally stored word books with it, sets the
        // dict version to 1 and then picks the requested book. A non-OK response maps to an empty
        // Optional, which leads to the book-not-found toast. The loading dialog is shown on
        // subscribe and hidden in doFinally, and the chain is disposed with the activity's
        // lifecycle.
        ApiHolder.getDataSyncApi().getBookList(new AuthHeader(0).build())
                .map(new Function<ApiResponse<WordBookMenu>, Optional<WordBookOverview>>() {
                    @Override
                    public Optional<WordBookOverview> apply(ApiResponse<WordBookMenu> netResponseBean) throws Exception {
                        if (netResponseBean != null && netResponseBean.isStatusOK()) {
                            WordBookRepository2.clearWordBooks();
                            WordBookRepository2.saveWordBooks(netResponseBean.getData().wordBookInfo);
                            SyncStateHelper.setDictVersion(1);
                        } else {
                            return Optional.empty();
                        }
                        WordBookOverview target = CollectionUtils.findFirst(netResponseBean.getData().wordBookInfo, new Function<WordBookOverview, Boolean>() {
                            @Override
                            public Boolean apply(WordBookOverview cedictBook) throws Exception {
                                // TextUtils.equals also accepts null ids, so a book with no id is
                                // never matched against a non-null bookId.
                                return TextUtils.equals(cedictBook.getId(), bookId);
                            }
                        });
                        // A matching book is emitted, marked isInPlan when a belong-type-1 plan
                        // already exists for it. blockingFirst waits inside this mapping step for
                        // the first list of plans. A missing book ends in the "book not found" toast.
                        if (target != null) {
                            // This is the cache-layer PlanRepository, written fully qualified to
                            // keep it apart from the database PlanRepository imported above; plans
                            // of belong type 1 are requested.
                            List<? extends StudyPlan> lst = com.zenritec.recite.cache.PlanRepository.getInstance().getPlans(1).blockingFirst();
                            for (StudyPlan tmp : lst) {
                                if (TextUtils.equals(tmp.getBelong_id(), target.getId())) {
                                    target.isInPlan = true;
                                    return Optional.of(target);
                                }
                            }
                            return Optional.of(target);
                        }
                        return Optional.empty();
                    }
                })
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(disposable -> activity.showLoadingDialog()).doFinally(() -> activity.hiddenLoadingDialog())
                .as(AutoDisposeUtils.bindLifecycle(activity))
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The subscriber is a raw Consumer, so this forwards each item to the
                        // typed overload below with an unchecked cast.
                        accept((Optional<WordBookOverview>) o);
                    }

                    public void accept(Optional<WordBookOverview> ret) {
                        if (ret.isPresent()) {
                            WordBookOverview res = ret.get();
                            // A charged book without the user's right for it opens only the
                            // purchase dialog; no plan flow starts.
                            if (res.getCharged() == 1 && !UserRightProvider.getInstance().hasWordBookRight(res.getId())) {
                                PurchaseDialog.showVipDialog(res.getSalesUrl(), "activity", res.getId(), activity.getSupportFragmentManager());
                            } else {
                                // When mPlan is set, the choice is: status 3 only shows a toast, a
                                // finished plan already in plan asks to confirm a relearn, and
                                // anything else asks to confirm switching books. Both
                                // confirmations call openBookPlan.
                                if (res.mPlan != null) {
                                    if (res.mPlan.getStatus() == 3) {
                                        String titles = "这本词书正在学习中，换一本吧～";
                                        ToastHelper.showSafely(titles);
                                    } else if (res.isInPlan && res.mPlan.isDone()) {
                                        String tips = "该词书已学完，重新学习将清空过往学习记录，确认重新学习？";
                                        BaseDialog selectDialog = new SelectDialog.Builder().setContent(tips).setWithSingleBtn(false)
                                                .setOnPositive(() -> openBookPlan(activity, res, () -> ToastHelper.showSafely("请尝试重新操作"))).create();
                                        selectDialog.show(activity.getSupportFragmentManager());
                                    } else {
                                        String titles = "将在学词书更换为《" + res.getBookName() + "》";
                                        SelectDialog.Builder mBuilder = new SelectDialog.Builder().setContent(titles).setWithSingleBtn(false);
                                        mBuilder.setOnPositive(() -> openBookPlan(activity, res, () -> ToastHelper.showSafely("请尝试重新操作")))
                                                .create().show(activity.getSupportFragmentManager());
                                    }
                                } else {
                                    // With no mPlan the book is opened at once with no
                                    // confirmation; the callback passed in shows a retry toast if
                                    // it is ever called.
                                    openBookPlan(activity, res, () -> ToastHelper.showSafely("请尝试重新操作"));
                                }

                            }
                        } else {
                            ToastHelper.showSafely("未查找到词书，更新后重试！");
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastHelper.showLoadError(LearnApp.getInstance());
                    }
                });
    }

    public static void clearPlanCache() {
        // Setting the db and patch version to -1 and resetting DataAccess before a full-mode sync
        // reloads plan data from scratch. Callers add their reset listener before calling this.
        SyncStateHelper.setDbAndPatchVersion(-1);
        DataAccess.INSTANCE.resetState();
        DataAccess.INSTANCE.startSync(DataAccess.SYNC_MODE_FULL);
    }

    public static void pausePlan2(Context context, final Plan plan, final PlanActionListener learnPlanActonListener) {
        // Sends a pause request for the plan id with AuthHeader(1). The mapping step pauses the
        // plan locally only on an OK status and otherwise passes the response through unchanged.
        ApiHolder.getPlanApi().pausePlan(PlanRequest.formPause(plan.getPlan_id()), new AuthHeader(1).build())
                .map(bookListResponseNetResponseBean -> {
                    if (bookListResponseNetResponseBean != null) {
                        if (bookListResponseNetResponseBean.isStatusOK()) {
                            PlanRepository.pause(plan);
                        } else if (bookListResponseNetResponseBean.getCode() == 210) {
                            return bookListResponseNetResponseBean;
                        }
                    } else {
                        bookListResponseNetResponseBean = null;
                    }
                    return bookListResponseNetResponseBean;
                })
                .compose(RxSchedulers.ioToMain())
                .subscribe(bookListResponseNetResponseBean -> {
                    // Three outcomes: code 210 waits for the data reset and reports onReset, OK
                    // reports onSuccess with a toast, and anything else shows the server message
                    // if one exists, or a network-error toast, and then reports onError.
                    if (bookListResponseNetResponseBean.getCode() == 210) {
                        // The listener removes itself on its first call, so a later reset does not
                        // call onReset for this plan again.
                        DataAccess.INSTANCE.addResetListener(new ValueCallback2<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) {
                                learnPlanActonListener.onReset();
                                DataAccess.INSTANCE.removeResetListener(this);
                            }
                        });
                        clearPlanCache();
                    } else if (bookListResponseNetResponseBean.isStatusOK()) {
                        learnPlanActonListener.onSuccess();
                        ToastHelper.showSafely(context.getString(R.string.plan_stop_success));
                    } else {
                        if (!TextUtils.isEmpty(bookListResponseNetResponseBean.getMsg())) {
                            ToastHelper.showSafely(bookListResponseNetResponseBean.getMsg());
                            learnPlanActonListener.onError();
                        } else {
                            ToastHelper.showNetworkError();
                            learnPlanActonListener.onError();
                        }
                    }
                },
                        throwable -> {
                            // A failed request reports onError and shows a network-error toast; no
                            // local change was made.
                            learnPlanActonListener.onError();
                            ToastHelper.showNetworkError();
                        });
    }

    public static void deletePlan2(final Context context, final Plan plan, final PlanActionListener learnPlanActonListener) {
        // The local plan row is deleted only for a non-null response with an OK status.
        // Code 210 clears and reloads plan data instead of reporting success.
        ApiHolder.getPlanApi().deletePlan(PlanRequest.formDelete(plan.getPlan_id()), new AuthHeader(0).build())
                .observeOn(Schedulers.io()).map(new Function<ApiResponse<BaseModel>, ApiResponse<BaseModel>>() {
            // observeOn(io) moves the local delete below off the thread that delivered the
            // response, before ioToMain returns the result to the main thread.
            @Override
            public ApiResponse<BaseModel> apply(ApiResponse<BaseModel> response) throws Exception {
                if (response != null && response.isStatusOK()) {
                    PlanRepository.delete(plan);
                }

                return response;
            }
        })
                .compose(RxSchedulers.ioToMain())
                .subscribe(new DefaultSubscriber<ApiResponse<BaseModel>>() {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        learnPlanActonListener.onError();
                        ToastHelper.showNetworkError();
                    }

                    @Override
                    public void onNext(ApiResponse<BaseModel> booleanNetResponseBean) {
                        super.onNext(booleanNetResponseBean);
                        // Same three outcomes as pausePlan2, with code 210 checked before the OK
                        // status.
                        if (booleanNetResponseBean != null && booleanNetResponseBean.getCode() == 210) {
                            DataAccess.INSTANCE.addResetListener(new ValueCallback2<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) {
                                    learnPlanActonListener.onReset();
                                    DataAccess.INSTANCE.removeResetListener(this);
                                }
                            });
                            clearPlanCache();
                        } else if (booleanNetResponseBean != null && booleanNetResponseBean.isStatusOK()) {
                            learnPlanActonListener.onSuccess();
                            ToastHelper.showSafely(context.getString(R.string.plan_delete_success));
                        } else {
                            if (!TextUtils.isEmpty(booleanNetResponseBean.getMsg())) {
                                ToastHelper.showSafely(booleanNetResponseBean.getMsg());
                                learnPlanActonListener.onError();
                            } else {
                                // A response with no message falls back to the network-error
                                // toast, and onError is still reported.
                                ToastHelper.showNetworkError();
                                learnPlanActonListener.onError();
                            }
                        }
                    }
                });
    }

    public static void switchPlan2(final Context mContext, final Plan plan, final PlanCallback callBack) {
        ((BaseActivity) mContext).showLoadingDialog();
        // Shows the loading dialog first, so mContext must be a BaseActivity. The request carries
        // the plan id and version, and the version is also passed to AuthHeader.
        ApiHolder.getPlanApi().switchPlan(PlanRequest.formLearning(plan.getPlan_id(), plan.getVersion()),
                new AuthHeader(plan.getVersion()).build())
                .map(bean -> {
                    // 同步服务端返回的计划单词与版本信息
                    if (bean.getCode() == 0) {
                        if (bean.getData() != null) {
                            WordPlanList.WordPlan data = bean.getData();
                            if (data != null) {
                                List<WordPlanList.PlanWordItem> words = data.words;
                                // Only a non-empty word list replaces the stored words: the old
                                // rows for this plan id are deleted, then the server words are
                                // saved through DataAccess. A null or empty list keeps the
                                // existing words.
                                if (words != null && words.size() > 0) {
                                    PlanWordDao2.deleteByPlan(plan.getPlan_id());
                                    DataAccess.INSTANCE.savePlanWords(data.words, data);
                                }
                            }
                            // The server version is narrowed to int and stored with the tag id.
                            // The plan row is then updated even when the response had no data.
                            plan.setVersion((int) data.getVersion());
                            plan.setTagId(data.getTagId());
                        }
                        PlanRepository.update(plan);
                    }
                    return bean;
                })
                .compose(RxSchedulers.ioToMain())
                .subscribe(bookListResponseNetResponseBean -> {
            // On success, FamiliarChangedEvent is posted on RxBus, the main screen opens on the
            // learn tab and the loading dialog is hidden.
            if (bookListResponseNetResponseBean.isStatusOK()) {
                RxBus.getDefault().post(new FamiliarChangedEvent());
                ActivityModel.openTabMain(mContext, "tag_learn");
                ToastHelper.showSafely("已制定学习计划，加油！");
                ((BaseActivity) mContext).hiddenLoadingDialog();
            } else if (bookListResponseNetResponseBean.getCode() == 210) {
                // On code 210 the loading dialog stays up until DataAccess reports the reset.
                // onDone is called only when that reset reports TRUE, and the listener then
                // removes itself.
                DataAccess.INSTANCE.addResetListener(new ValueCallback2<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        if (callBack != null && aBoolean == Boolean.TRUE) {
                            callBack.onDone();
                        }
                        ((BaseActivity) mContext).hiddenLoadingDialog();
                        DataAccess.INSTANCE.removeResetListener(this);
                    }
                });
                clearPlanCache();
            } else {
                ((BaseActivity) mContext).hiddenLoadingDialog();
                // Any other code shows the server's message, using the application context, after
                // the dialog is hidden.
                ToastHelper.showMessage(LearnApp.getInstance(), bookListResponseNetResponseBean.getMsg());
            }
        }, throwable -> {
            ((BaseActivity) mContext).hiddenLoadingDialog();
            // A request or mapping error hides the dialog and shows a load-error toast; the plan
            // is left as it was.
            throwable.printStackTrace();
            ToastHelper.showLoadError(LearnApp.getInstance());
        });
    }

    /**
     * Callbacks for pause and delete. onSuccess follows an OK server status, onError follows a
     * failure or an error message, and onReset follows the data reset that code 210 starts.
     */
    public interface PlanActionListener {
        void onSuccess();

        void onError();

        void onReset();
    }

    /**
     * switchPlan2 calls onDone only after the 210 reset reports TRUE.
     */
    public interface PlanCallback {
        void onDone();
    }
}
