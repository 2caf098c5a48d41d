/*
 * Full-screen dialog that shows one word book and lets the user pick word order, daily count and
 * review scope, then create a study plan for that book. onViewCreated binds the views and fills in
 * the book info and order options. Each onResume reloads, off the main thread, which of wordList's
 * words are marked familiar, learnt or under review. A confirm tap uses those two sets to choose
 * between an all-familiar notice, a skip-learnt prompt or a direct createPlan call. createPlan
 * sends the request and branches on the result code: success opens the main learn tab, -2 waits
 * for a data sync through syncCallback, and any other code shows the returned message and closes.
 */
package com.zenritec.recite.widget.dialog;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import app.analytics.TrackingHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import task.callback.TaskCallbackAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.cache.DataAccess;
import com.zenritec.recite.cache.DalviRixManager;
import com.zenritec.recite.ui.learn.bean.WordBookInfo;
import com.zenritec.recite.ui.learn.plan.PlanManager;
import com.zenritec.recite.ui.vip.UserRightProvider;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.widget.BtnTextView;
import com.zenritec.recite.widget.OrderLayout;
import com.zenritec.recite.widget.PlanWordReviewScopeView;
import com.zenritec.recite.widget.ReciteCountLayout;
import com.zenritec.recite.widget.TitleBar;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.zenritec.recite.widget.dialog.common.SelectDialog;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.WindowUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;

import io.reactivex.disposables.Disposable;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;

import app.event.HintBean;

import com.torlalin.enviornment.rxbus.RxBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Triple;

import app.lesson.QuestionLimit;

import app.lifecycle.AutoDisposeUtils;

import app.navigation.ActivityLauncher;

import plan.PlanCreator;

import question.Word;

import io.reactivex.Observable;

import app.review.ReviewWordManager;
import app.review.WordRepository;
import app.review.WordRepository3;

import com.zenritec.recite.base.rx.RxSchedulers;

import app.setting.LearnSettingNodeProvider;
import throttle.ClickThrottle;

/**
 * 制定计划
 */
public class CreatePlanDialog extends BaseDialog {

    // ui
    @BindView(R.id.nest_scroll_view)
    public NestedScrollView nestedScrollView;

    @BindView(R.id.title_bar)
    public TitleBar mTitleBar;
    @BindView(R.id.recite_count)
    public ReciteCountLayout mReciteCount;
    @BindView(R.id.plan_word_review_scope)
    public PlanWordReviewScopeView mPlanWordReviewScope;
    @BindView(R.id.layout_order)
    public OrderLayout mLayoutOrder;
    @BindView(R.id.confirm)
    public BtnTextView confirmBtn;

    @BindView(R.id.icon)
    public SimpleDraweeView icon;
    @BindView(R.id.tv_name)
    public TextView tvBookName;
    @BindView(R.id.tv_book_describe)
    public TextView tvBookDescribe;
    @BindView(R.id.tv_count)
    public TextView tvBookWordCount;
    @BindView(R.id.iv_detail_tips)
    public ImageView ivDetailTips;

    /**
     * Set only by newInstance. Its name, cover, type, id and modelType are read across the dialog.
     */
    public WordBookInfo bookDetail;
    /**
     * Also set only by newInstance. Its size is the total that familiarWords and learntWords are
     * compared against on confirm and in onSkipRelearn.
     */
    public List<Word> wordList;
    // 已标熟的单词
    public Set<Word> familiarWords = new HashSet<>();
    // 标熟、学过或在复习中的单词
    public Set<Word> learntWords = new HashSet<>();

    /**
     * Issues the plan request in createPlan. Each dialog has one instance.
     */
    public PlanCreator planRequester = new PlanCreator();
    /**
     * When true, onDismiss also finishes the host activity. It is set through
     * setNeedCloseActivity.
     */
    public boolean needCloseActivity;


    /**
     * Assigns the book and its words straight to fields. Nothing is put in the fragment arguments.
     */
    public static CreatePlanDialog newInstance(WordBookInfo detailBean, List<Word> wordList) {
        CreatePlanDialog dialog = new CreatePlanDialog();
        dialog.bookDetail = detailBean;
        dialog.wordList = wordList;
        return dialog;
    }

    /**
     * The loading dialog goes up on subscribe with cancel disabled. It is hidden when the result
     * arrives, on error or on disposal. filterLearntWord is true only when the user chose to skip
     * learnt words.
     */
    public final void createPlan(boolean filterLearntWord) {
        // The order type and recite count are read from the views when the call is made, so the
        // views must already be bound and filled.
        planRequester.createPlan2(bookDetail, mLayoutOrder.getOrderType(), mReciteCount.getReciteCount(), filterLearntWord)
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(this::showCreatingDialog)
                .doOnNext(result -> hideLoadingIfActivity())
                .doOnError(t -> hideLoadingIfActivity())
                .doOnDispose(this::hideLoadingIfActivity)
                .subscribe(resultTuple -> {
                            // The Triple carries a result code first, an Integer passed on to
                            // PlanManager second, and a message third.
                            Integer code = resultTuple.getFirst();
                            // Any positive code counts as success. A null code falls through to
                            // the last branch.
                            if (code != null && code > 0) {
                                // The review-scope settings are saved before the activity check,
                                // so they persist even if the host activity is gone when the
                                // result arrives.
                                if (mPlanWordReviewScope.isScopeChanged()) {
                                    // 复习范围改了，保存一下本地配置
                                    ReciteSettings.getInstance().setReviewScopeTipShown(true);
                                    ReciteSettings.getInstance().setReviewLearningOnly(mPlanWordReviewScope.isCurrentScope());
                                    // 重新预加载复习数据
                                    LearnSettingNodeProvider.preloadReviewData();
                                }
                                if (getActivity() == null) {
                                    return;
                                }
                                // This notice appears only when learnt words were kept in the
                                // plan. With filtering on, those words are skipped anyway, and
                                // they include every familiar one. Example: with 4 familiar words
                                // and "仍要学习" chosen, the notice counts 4, and the plan steps
                                // finish only when its button is pressed, through
                                // onPlanCreatedResult.
                                if (!filterLearntWord && !CollectionUtils.isEmpty(familiarWords)) {
                                    new SelectDialog.Builder()
                                            .setContent("报告！学过的单词中有" + familiarWords.size() + "个已标熟，它们将不再安排学习～")
                                            .setWithSingleBtn(true)
                                            .setPositiveText("知道了")
                                            .setCancelable(false)
                                            .setOnPositive(()-> onPlanCreatedResult(resultTuple))
                                            .create()
                                            .show(getChildFragmentManager());
                                    TrackingHelper.uploadEvent3("familiar_window_show");
                                } else {
                                    // The direct success path runs the same steps as
                                    // onPlanCreatedResult and also starts a full data sync before
                                    // closing.
                                    PlanManager.onPlanEffectStatus((BaseActivity) getActivity(), bookDetail.modelType, resultTuple.getSecond());
                                    ToastHelper.showSafely("已制定学习计划，加油！");
                                    ActivityLauncher.openTabMain(LearnApp.getContext(), "tag_learn");
                                    DataAccess.INSTANCE.startFullSync();
                                    dismissSelf();
                                }
                            } else if (code != null && code == -2) {
                                // 需要注册sync回调
                                retrySync();
                            } else {
                                // A null or empty message shows no toast, but the dialog still
                                // closes.
                                if (!TextUtils.isEmpty((CharSequence) resultTuple.getThird())) {
                                    ToastHelper.showSafely(resultTuple.getThird());
                                }
                                dismissSelf();
                            }
                        },
                        throwable -> {
                            // showCreatingDialog turned cancel off on subscribe, so a stream error
                            // makes the dialog cancelable again before the network toast.
                            setCanCancel(true);
                            ToastHelper.showNetworkError();
                        });
    }

    /**
     * Called when the plan result code is -2. It shows a plain loading dialog and registers
     * syncCallback, so the dialog only resolves when the next DataAccess sync reports back.
     */
    public final void retrySync() {
        if (getActivity() != null) {
            ((BaseActivity)getActivity()).showLoadingDialog();
        }
        DataAccess.INSTANCE.addListener(syncCallback);
        PlanManager.resetPlanFlags();
        ToastHelper.showSafely("数据同步中，稍后重试");
    }

    /**
     * Registered by retrySync. Each callback removes itself, so one sync outcome is handled once.
     * On success a HintBean is posted on RxBus and the dialog closes. On error it stays open for
     * another try.
     */
    public TaskCallbackAdapter syncCallback = new TaskCallbackAdapter() {
        @Override
        public void onSuccess() {
            if (getActivity() != null) {
                getActivity().hiddenLoadingDialog();
            }
            DataAccess.INSTANCE.removeListener(this);
            ToastHelper.showSafely("数据同步成功，已更新在学计划");
            RxBus.getDefault().post(new HintBean());
            CreatePlanDialog.this.dismissSelf();
        }

        @Override
        public void onError(int errorCode, @Nullable String message, @Nullable Throwable throwable) {
            if (getActivity() != null) {
                getActivity().hiddenLoadingDialog();
            }
            DataAccess.INSTANCE.removeListener(this);
            ToastHelper.showSafely("数据同步失败");
        }
    };

    /**
     * Positive action of the familiar-word notice in createPlan. It reports the plan effect
     * status, shows a toast and opens the learn tab, but starts no full sync.
     */
    private void onPlanCreatedResult(Triple resultTuple) {
        PlanManager.onPlanEffectStatus((BaseActivity) getActivity(), bookDetail.modelType, (Integer) resultTuple.getSecond());
        ToastHelper.showSafely("已制定学习计划，加油！");
        ActivityLauncher.openTabMain(LearnApp.getContext(), "tag_learn");
        dismissSelf();
    }

    /**
     * Runs when the result arrives, on error and on disposal. instanceof is false for a
     * null activity.
     */
    private void hideLoadingIfActivity() throws Exception {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity)getActivity()).hiddenLoadingDialog();
        }
    }

    /**
     * Runs on subscribe to the plan request. Cancel is turned off only when the host is a
     * BaseActivity, and turned back on in createPlan's error handler.
     */
    private void showCreatingDialog(Disposable d) throws Exception {
        if (getActivity() instanceof BaseActivity) {
            setCanCancel(false);
            ((BaseActivity)getActivity()).showLoadingDialog(true, false, 0, "创建计划中", false);
        }
    }


    private void onCreatePlanAll() {
        createPlan(false);
    }

    /**
     * Matches the View-listener signature so it can be passed as the title bar's left-image
     * handler.
     */
    private void dismissOnClick(View v) {
        dismissSelf();
    }

    @Override
    public int getContentViewResourceId() {
        return R.layout.layout_create_plan;
    }

    @Override
    public int getStyle() {
        return R.style.FullScreenDialogStyle;
    }

    @Override
    public int getAnimId() {
        return 0;
    }

    @Override
    public void setDisplay() {
        // Makes the status bar transparent in light status bar mode. This is why onViewCreated
        // pads the title bar by the status bar height.
        WindowUtils.transparentStatusBar(getDialog().getWindow());
        WindowUtils.setLightStatusBar(getDialog().getWindow(), true);
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    /**
     * Uses ScreenUtil.getVerticalOffset as the horizontal inset for both the scroll content and
     * the confirm button. The margins are set only when the button's params are
     * RelativeLayout.LayoutParams. Runs at view creation and after each configuration change.
     */
    public final void adjustLayout() {
        nestedScrollView.setPadding(ScreenUtil.getVerticalOffset(), 0, ScreenUtil.getVerticalOffset(), 0);
        if (confirmBtn.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) confirmBtn.getLayoutParams()).leftMargin = ScreenUtil.getVerticalOffset();
            ((RelativeLayout.LayoutParams) confirmBtn.getLayoutParams()).rightMargin = ScreenUtil.getVerticalOffset();
        }
    }

    public final void bindBookInfo() {
        tvBookName.setText(bookDetail.name);
        tvBookDescribe.setText(bookDetail.description);
        tvBookWordCount.setText(bookDetail.wordCount + "词");
        // The same holder drawable is shown while loading and when the load fails.
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
                .setPlaceholderImage(R.drawable.ic_plan_book_holder)
                .setFailureImage(R.drawable.ic_plan_book_holder)
                .build();
        icon.setHierarchy(hierarchy);
        // Network URLs are loaded through the drawee view. Any other value is passed to
        // WordUtils.getCoverResId as the key of a local cover resource.
        if (URLUtil.isNetworkUrl(bookDetail.coverUrl)) {
            icon.setImageURI(bookDetail.coverUrl);
        } else {
            icon.setImageResource(WordUtils.getCoverResId(bookDetail.coverUrl));
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        adjustLayout();
    }

    /**
     * Runs on every onResume, so marks changed on other screens are picked up. Both sets are
     * cleared first, then replaced on the main thread with sets built on the worker thread.
     */
    @SuppressLint("CheckResult")
    public final void initData() {
        // After this clear, both sets stay empty until the background load below finishes.
        familiarWords.clear();
        learntWords.clear();
        // The new sets are filled on the worker thread and swapped into the fields on the main
        // thread, so the fields themselves are never changed from the worker.
        final Set<Word> newFamiliar = new HashSet<>();
        final Set<Word> newLearnt = new HashSet<>();
        Observable.fromCallable(() -> {
            // Lookups use the word's text, so all Word entries that share a name match together.
            final List<String> wordNameList = new ArrayList<>(wordList.size());
            for (Word word : wordList) {
                wordNameList.add(word.getWord());
            }
            // Three lookups run against the same name list: learnt words, familiar words, and
            // words already in a review plan.
            Set<String> hasLearnWords = WordRepository.findWordNames(wordNameList);
            Set<String> familiarWrodsStrings = WordRepository3.collectWordNames(wordNameList, -1);
            // 单词复习计划
            Set<String> existReviewWords = ReviewWordManager.getExistingWords(wordNameList);
            for (Word word : wordList) {
                String wordName = word.getWord();
                boolean familiar = familiarWrodsStrings.contains(wordName);
                boolean hasLearned = hasLearnWords.contains(wordName);
                boolean inReview = existReviewWords.contains(wordName);
                if (familiar) {
                    newFamiliar.add(word);
                }
                // A familiar word always lands in learntWords too. Example: words a, b, c, with a
                // familiar and b learnt, give familiarWords {a} and learntWords {a, b}.
                if (familiar || hasLearned || inReview) {
                    newLearnt.add(word);
                }
            }
            return true;
        }).compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(aBoolean -> {
                    familiarWords = newFamiliar;
                    learntWords = newLearnt;
                    // Confirm is enabled here, once both sets reflect current data. mReciteCount
                    // receives wordList's size.
                    confirmBtn.setEnabled(true);
                    mReciteCount.setData(wordList.size());
                }, Throwable::printStackTrace);
    }

    /**
     * 初始化排序
     */
    public final void initOrderLayout() {
        // For type 1 books this list is filled inside the async callbacks, so setOrderData only
        // sees it once the status check returns.
        ArrayList<Integer> orderList = new ArrayList<>();
        // Type 1 books ask DalviRixManager for a status flag. True gives orders 0, 5, 4, 3 with
        // default 0. False or an error gives 5, 4, 3 with default 5. Other books get 21, 20, 5, 4,
        // 3 with default 21.
        if (bookDetail.type == 1) {
            DalviRixManager.getInstance().checkBookStatus(bookDetail.id)
                    .compose(RxSchedulers.ioToMain()).as(AutoDisposeUtils.bindLifecycle(this))
                    .subscribe(isVip -> {
                        int defaultOrderType;
                        if (isVip) {
                            orderList.add(0);
                            defaultOrderType = 0;
                        } else {
                            defaultOrderType = 5;
                        }
                        orderList.add(5);
                        orderList.add(4);
                        orderList.add(3);
                        mLayoutOrder.setOrderData(defaultOrderType, orderList, bookDetail.bookOrderDescribes);

                    }, throwable -> {
                        orderList.add(5);
                        orderList.add(4);
                        orderList.add(3);
                        mLayoutOrder.setOrderData(5, orderList, bookDetail.bookOrderDescribes);
                    });
        } else {
            orderList.add(21);
            orderList.add(20);
            orderList.add(5);
            orderList.add(4);
            orderList.add(3);
            mLayoutOrder.setOrderData(21, orderList, bookDetail.bookOrderDescribes);
        }
        // The listener only records a tracking event. The selected type is read back from
        // mLayoutOrder in createPlan.
        mLayoutOrder.setOrderClickListener(new OrderLayout.OnOrderClickListener() {
            @Override
            public void onOrderClick(View v, int orderType) {
                TrackingHelper.trackEvent("createplan_wordorder_click", "order", mLayoutOrder.getOrderTypeName(orderType));
            }
        });
    }

    /**
     * Both views also pass through DebouncingOnClickListener in the binding, on top of the
     * ClickThrottle check.
     */
    @OnClick({R.id.tv_book_container, R.id.confirm})
    public void onViewClicked(View view) {
        // Taps inside ClickThrottle's interval are dropped before any branch runs.
        if (ClickThrottle.isWithinInterval()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_book_container: {
                boolean isVip = bookDetail.type == 1;
                if (isVip) {
                    // Type 1 books check visibility first, under a loading dialog that doFinally
                    // hides. Errors go to ignoreError, so a failed check just ends with nothing
                    // opened.
                    DalviRixManager.getInstance().isBookVisible(bookDetail.id)
                            .compose(RxSchedulers.ioToMain())
                            .doOnSubscribe(this::showLoading)
                            .doFinally(this::hideLoading)
                            .as(AutoDisposeUtils.bindLifecycle(this))
                            .subscribe(aBoolean -> onBookVipChecked(aBoolean),
                                    CreatePlanDialog::ignoreError);
                } else {
                    ActivityLauncher.openWordBookDetail(getContext(), bookDetail, false); // 点击课程进入课程详情页
                }
                break;
            }

            case R.id.confirm: {
                // This check comes before the learntWords check because every familiar word is
                // also learnt. When all words are familiar, no plan is made and the save-click
                // event below is not sent.
                if (familiarWords.size() == wordList.size()) {
                    // 当前词书的单词全部标熟了
                    showAllMasteredDialog();
                    return;
                }

                // With no learnt words the plan is created at once. Otherwise a prompt lets the
                // user skip them (onSkipRelearn) or keep them (onKeepLearning). This prompt uses
                // the activity's fragment manager, while the other prompts use the child manager.
                if (CollectionUtils.isEmpty(learntWords)) {
                    createPlan(false);
                } else {
                    TrackingHelper.uploadEvent3("relearn_window_show");
                    if (getActivity() != null) {
                        new SelectDialog.Builder()
                                .setContent("你已经完整学过其中" + learntWords.size() + "个单词，是否要跳过？")
                                .setPositiveText("跳过")
                                .setNegativeText("仍要学习")
                                .setOnPositive(this::onSkipRelearn)
                                .setOnNegative(this::onKeepLearning)
                                .create()
                                .show(getActivity().getSupportFragmentManager());
                    }
                }
                // Runs for both branches above, right after the plan request or the prompt has
                // been started.
                HashMap<String, Object> params = new HashMap<>();
                params.put("review_range", mPlanWordReviewScope.isCurrentScope() ? "recent" : "all");
                TrackingHelper.uploadEventWithParams("plan_createplansave_click", params);
                break;
            }
        }
    }

    /**
     * Example: with all 10 of 10 words learnt, skipping would leave nothing, so a second dialog
     * offers relearning the whole book or closing. With 3 of 10 learnt, the plan is created with
     * filtering on.
     */
    private void onSkipRelearn() {
        TrackingHelper.trackEvent("relearn_window_click", "position", "skip");
        if (learntWords.size() == wordList.size()) {
            // 全量学过直接提示
            new SelectDialog.Builder()
                    .setContent("报告！当前词书单词全部学过了，换一本吧~")
                    .setPositiveText("重新学习")
                    .setNegativeText("换一本")
                    .setOnPositive(() -> createPlan(false))
                    .setOnNegative(()-> dismissSelf())
                    .create()
                    .show(getChildFragmentManager());

        } else {
            createPlan(true);
        }
    }

    private void onKeepLearning() {
        TrackingHelper.trackEvent("relearn_window_click", "position", "still_learn");
        createPlan(false);
    }

    public static void ignoreError(Throwable throwable) throws Exception {
    }

    /**
     * A false result goes straight to the detail page. A true one also needs the user to hold the
     * book right; without it, the expired-membership dialog is shown instead.
     */
    private void onBookVipChecked(Boolean aBoolean) throws Exception {
        if (aBoolean) {
            boolean hasRight = UserRightProvider.getInstance().hasWordBookRight(bookDetail.id);
            if (!hasRight) {
                showVipExpiredDialog();
                return;
            }
        }
        ActivityLauncher.openWordBookDetail(getContext(), bookDetail, false); // 进入课程详情页
    }



    public final void showVipExpiredDialog() {
        // The count in the message comes from QuestionLimit.getMaxCount each time the dialog is
        // shown.
        int limitCount = QuestionLimit.getMaxCount();
        new SelectDialog.Builder()
                .setContent("你的会员专属权益已过期，续费后享有「解锁全部付费词书」等" + limitCount + "大学习装备")
                .setWithSingleBtn(true)
                .setCenterText("续费会员")
                .setOnPositive(this::openVipPage)
                .create()
                .show(getChildFragmentManager());
    }

    // 打开会员购买页面
    private void openVipPage() {
        ActivityLauncher.openWebResult(getActivity(), LearnApp.AppUrls.PURCHASE_VIP_URL, "xiugaijihua", false);
    }

    private void openWordList() {
        ActivityLauncher.openWordBookDetailTab(getContext(), bookDetail, false, 3); // 单词列表tab
    }

    /**
     * The Disposable parameter only matches doOnSubscribe. Any non-null host activity is cast to
     * BaseActivity.
     */
    private void showLoading(Disposable disposable) throws Exception {
        if (getActivity() != null) {
            ((BaseActivity)getActivity()).showLoadingDialog();
        }
    }

    private void hideLoading() throws Exception {
        if (getActivity() != null) {
            ((BaseActivity)getActivity()).hiddenLoadingDialog();
        }
    }

    public void setNeedCloseActivity(boolean needCloseActivity) {
        this.needCloseActivity = needCloseActivity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The host is finished only when requested. The sync listener is removed either way, so a
        // pending sync cannot reach a dismissed dialog.
        if (needCloseActivity && getActivity() != null) {
            getActivity().finish();
        }
        DataAccess.INSTANCE.removeListener(syncCallback);
    }

    public final void showAllMasteredDialog() {
        new SelectDialog.Builder()
                .setContent("报告！当前词书的单词已全部标熟，点击单词列表可取消标熟~ ")
                .setWithSingleBtn(true)
                .setCenterText("查看单词列表")
                .setOnPositive(this::openWordList)
                .create()
                .show(getChildFragmentManager());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the familiar and learnt sets each time the dialog resumes. The views are already
        // bound, since onViewCreated runs first.
        initData();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (CollectionUtils.isEmpty(wordList)) {
            dismissSelf();
        }
        setCanCancel(true);
        // Views are bound here, so every view-based call below, and initData in onResume, must
        // come after this line.
        ButterKnife.bind(this, view);
        mTitleBar.setTitle("制定计划");
        // Top padding equal to the status bar height keeps the title clear of the transparent
        // status bar set in setDisplay.
        mTitleBar.setPadding(0, ScreenUtils2.getStatusBarHeight(getContext()), 0, 0);
        mTitleBar.setLeftImageClickListener(this::dismissOnClick);
        adjustLayout();

        bindBookInfo();
        initOrderLayout();
        TrackingHelper.uploadEvent3("createplan_show");
    }
}
