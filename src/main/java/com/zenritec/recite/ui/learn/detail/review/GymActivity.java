/*
 * Runs the practice screen: a horizontal strip of practice resources that still have words, and a
 * two-column grid of exercise tiles for the current resource. Both lists are refilled from
 * GymViewModel whenever its resource LiveData emits. Tapping a resource switches to it in a
 * background Rx chain that rebuilds both lists. Tapping a tile runs the word-count, readiness,
 * throttle and rights checks, then opens evaluation, an improvement intro or the review exam. The
 * contentReady flag gates every click while a load or switch is pending. Bus events that arrive
 * while the screen isn't resumed set reloadPending and pendingForceReload, and onResume then runs
 * the deferred load.
 */
package com.zenritec.recite.ui.learn.detail.review;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.event.EmptyBean13;
import app.event.EmptyBean9;
import app.event.GymPracticeHolder;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.cache.GymPracticeLoader;
import com.zenritec.recite.db.cedict.GymPracticeResourceDaoProxy;
import com.zenritec.recite.ui.learn.detail.review.adapter.GymFunctionAdapter;
import com.zenritec.recite.ui.learn.detail.review.adapter.TopFunctionAdapter;
import com.zenritec.recite.ui.learn.detail.review.gym.GymImproveType;
import com.zenritec.recite.ui.learn.detail.review.gym.GymImprovementPreActivity;
import com.zenritec.recite.ui.learn.detail.viewmodel.GymViewModel;
import com.zenritec.recite.ui.vip.UserRightProvider;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.UserSettings;
import com.zenritec.recite.widget.DividerDecoration;
import com.zenritec.recite.widget.TitleBar;
import com.zenritec.recite.widget.dialog.ResourceSelectDialog;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.zenritec.recite.widget.dialog.common.GymFinishSelectDialog;
import com.zenritec.recite.widget.dialog.common.SelectDialog;
import com.zenritec.recite.ui.learn.evaluate.EventLogger;

import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.ScreenUtils2;

import app.practice.ApiException2;
import app.wordbook.PracticeResource;
import app.navigation.ActivityLauncher;
import app.analytics.TrackingHelper;
import app.credit2.CreditManager;
import app.db.word.GymSourceWordRepo;
import com.uber.autodispose.AutoDispose;
import list.item.BaseItem;
import list.item.ExerciseItem;

import com.zenritec.recite.base.rx.RxSchedulers;
import app.lifecycle.AutoDisposeUtils;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.functions.Consumer;
import callback.ValueCallback2;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import throttle.ClickThrottle;

/**
 * Relies on BaseActivity hooks: getContentViewResId, getLayoutType, initData and initView are
 * overridden, and showLoadingDialog and hiddenLoadingDialog come from the base class.
 */
public class GymActivity extends BaseActivity {

    /**
     * Resource ids that startPractice maps to tracking labels; any other id is tracked as "book".
     */
    public static final String RECORD_RESOURCE_ID = "id_record";
    public static final String PREPARE_RESOURCE_ID = "id_prepare";
    public static final String WRONG_RESOURCE_ID = "id_wrong";
    public static final String MASTER_RESOURCE_ID = "ic_master";
    public static final String LEARNT_RESOURCE_ID = "id_learnt";

    public TopFunctionAdapter topFunctionAdapter;
    public GymFunctionAdapter gymFunctionAdapter;

    /**
     * Read from the launch intent in initView and passed to the first loadLearnData call in
     * initData, which then resets it to false; deferred reloads in onResume pass whatever value it
     * holds.
     */
    public boolean gymToday = false;
    /**
     * Exercise type requested through the key_exercise_type extra, where 0 means none. The first
     * resource emission consumes it and clears it, so later emissions don't reopen an exercise.
     */
    public int exerciseType = 0;
    /**
     * Set together with reloadPending by onMasterChanged so the deferred reload in onResume passes
     * true as its last argument; onResume clears it after that reload.
     */
    public boolean pendingForceReload = false;

    //非首次加入焦点时需要检测词库更改或者大师能力更新
    public boolean reloadPending = false;

    /**
     * Scoped to this activity through ViewModelProviders, so the same instance holds
     * currentResource, the exercise list and biBookText across every handler here.
     */
    public GymViewModel viewModel;

    @BindView(R.id.gym_function_recycler)
    public RecyclerView mGymRecycler;
    @BindView(R.id.recycler_top)
    public RecyclerView mRecyclerTop;
    @BindView(R.id.title_bar)
    public TitleBar mTitleBar;
    @BindView(R.id.ll_gym_to_detail)
    public LinearLayout mLlGymToDetail;
    @BindView(R.id.tv_resource_title)
    public TextView mTvResourceTitle;
    @BindView(R.id.rl_content)
    public ConstraintLayout rlContent;
    /**
     * Backing list handed to the grid adapter through setNewInstance; openExercise searches it for
     * the type-8 tile.
     */
    public ArrayList<BaseItem> functions = new ArrayList<>();
    /**
     * Gate checked by every click path. It stays false until the first resource emission, and
     * again while a resource switch or a bus book switch is pending; clicks made while it is false
     * show the updating toast.
     */
    public boolean contentReady;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_gym;
    }

    @Override
    public int getLayoutType() {
        return 1;
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            exerciseType = getIntent().getIntExtra("key_exercise_type", 0);
        }
        // The first load passes true as its last argument, the same slot that pendingForceReload
        // feeds later.
        viewModel = ViewModelProviders.of(GymActivity.this).get(GymViewModel.class);
        viewModel.loadLearnData(this, gymToday, true);
        gymToday = false;
        viewModel.resourceLiveData.observe(this, new Observer<List<PracticeResource>>() {
            @Override
            public void onChanged(List<PracticeResource> gymPracticeResources) {
                // Single-element array so the anonymous filter can clear it. The tip is wanted
                // only when no resource reports a source word count above zero.
                final boolean[] showTipNeeded = {true};
                HashMap<String, Object> stats = new HashMap<>();
                // Keeps only resources with a positive word count and records "yes" or "no" per
                // source label for tracking. For example, resources with counts 0 and 12 give
                // stats {A:no, B:yes} and a strip holding only B. Resources that share a label
                // overwrite each other's entry.
                List<PracticeResource> availableBooks = CollectionUtils.filterList(gymPracticeResources, new Function<PracticeResource, Boolean>() {
                    @Override
                    public Boolean apply(PracticeResource gymPracticeResource) throws Exception {
                        String label = GymPracticeLoader.getSourceLabelById(gymPracticeResource.getResourceId());
                        boolean isEnabled = gymPracticeResource.getWordCount() > 0;
                        if (gymPracticeResource.getSourceWordCount() > 0) {
                            showTipNeeded[0] = false;
                        }
                        stats.put(label, isEnabled ? "yes" : "no");
                        return isEnabled;
                    }
                });
                // When there are five or fewer entries, a "book" entry is added as "no". For
                // example, three labelled resources produce four entries in the gym_show event.
                if (stats.size() <= 5) {
                    stats.put("book", "no");
                }
                TrackingHelper.uploadEventWithParams("gym_show", stats);
                // Re-enables clicks after every emission, including emissions caused by later
                // reloads.
                contentReady = true;
                if (showTipNeeded[0]) {
                    showTip();
                }
                if (CollectionUtils.isEmpty(availableBooks)) {
                    mRecyclerTop.setVisibility(View.GONE);
                } else {
                    // indexOf depends on PracticeResource equality. A result of -1, meaning the
                    // current resource is not among those with words, skips the scroll.
                    int index = availableBooks.indexOf(viewModel.currentResource);
                    if (index >= 0) {
                        mRecyclerTop.scrollToPosition(index);
                    }
                    topFunctionAdapter.setList(availableBooks);
                    mRecyclerTop.setVisibility(View.VISIBLE);
                }

                updateResourceTitle();
                // The grid is refilled from the view model's exercise list, not from the emitted
                // resources.
                gymFunctionAdapter.setList(viewModel.getExerciseList());

                // Runs on every emission of the resource list; the type read from the launch
                // intent is used once and then cleared.
                openExercise(exerciseType);
                // Clearing the field after the call is what limits the launch request to one
                // emission; openExercise checks this field, not only its argument.
                exerciseType = 0;

            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Offsets the title bar by the status bar height. The params object is changed in place
        // before the first layout.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mTitleBar.getLayoutParams();
        layoutParams.topMargin = ScreenUtils2.getStatusBarHeight(null);
        adjustLayout();
        setupRecyclers();
        gymToday = getIntent().getBooleanExtra("KEY_GYM_TODAY", false);
        mTitleBar.setRightFirstImageResource(R.drawable.img_question_new);
        mTitleBar.setRightFirstClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Throttled so that a quick double tap opens the introduction page only once.
                if (ClickThrottle.isWithinInterval()) {
                    return;
                }
                ActivityLauncher.openWebViewTitle(getBaseContext(), LearnApp.AppUrls.GYM_INTRODUCE, false);
            }
        });

    }

    /**
     * Acts only while the exerciseType field is positive; initData passes that same field, so
     * argument and field agree there. Type 128 opens evaluation in mode 0. Type 8 starts the first
     * type-8 tile found in functions, but only if a tile exists and a current resource is set. Any
     * other value does nothing.
     */
    public final void openExercise(int type) {
        if (exerciseType > 0) {
            if (type == 128) {
                ActivityLauncher.openEvaluate(this, 0, "gym");
            } else if (type == 8) {
                ExerciseItem bean = (ExerciseItem) CollectionUtils.findFirst(functions, GymActivity::isPracticeBean);
                if (bean != null && viewModel.currentResource != null) {
                    startPractice(bean);
                }
            }
        }
    }

    /**
     * Creates both adapters and their click handlers. The resource observer in initData calls
     * setList on both, so they must exist before it first fires.
     */
    public final void setupRecyclers() {
        topFunctionAdapter = new TopFunctionAdapter();
        DividerDecoration topDk = new DividerDecoration(Color.TRANSPARENT, ScreenUtils2.dp2px(12.0F));
        mRecyclerTop.addItemDecoration(topDk);
        mRecyclerTop.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mRecyclerTop.setAdapter(topFunctionAdapter);
        topFunctionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Guards against stale positions from the adapter before getItem is called.
                if (position < 0 || position >= topFunctionAdapter.getData().size()) {
                    return;
                }
                // The throttle is sampled once at the start. A fast repeat click still gets the
                // rights dialog, the empty toast or the updating toast, but skips the tracking
                // event and the switch itself.
                boolean fastClick = ClickThrottle.isWithinInterval();
                PracticeResource resource = topFunctionAdapter.getItem(position);
                if (!fastClick) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("position", GymPracticeLoader.getSourceLabelById(resource.getResourceId()));
                    TrackingHelper.uploadEventWithParams("home_gym_click", map);
                }

                // Paid resources (charged == 1) need the word-book right for that id; without it
                // the renew dialog opens and nothing switches.
                if (resource.getCharged() == 1 && !UserRightProvider.getInstance().hasWordBookRight(resource.getResourceId())) {
                    showRenewDialog();
                    return;
                }
                int wordCount = resource.getWordCount();
                if (wordCount == 0) {
                    ToastHelper.showSafely("当前没有可练习的单词，去切换其他资源练习吧~");
                    return;
                }
                if (!contentReady) {
                    TrackingHelper.uploadEvent3("content_updating_toast_show");
                    ToastHelper.showSafely("内容正在更新，请稍后");
                    return;
                }


                if (fastClick) {
                    return;
                }

                // Tapping the resource already marked as current does nothing.
                if (resource.getIsCurrent() == 1) {
                    return;
                }
                // Cleared before the chain starts, which blocks every click path until the success
                // or error consumer sets it again.
                contentReady = false;
                // 切换资源
                GymPracticeLoader.prepareResourceAsync(resource, false)
                        .map(new Function<PracticeResource, Pair>() {
                            @Override
                            public Pair apply(PracticeResource book) throws Exception {
                                // Rebuilds the strip for the resource's learn flow, keeping
                                // entries that have words, sorted with sortComparator. It also
                                // prepares the grid for the tapped resource. The raw Pair carries
                                // the resource list first and the items second, and the subscriber
                                // casts them back in that order.
                                ArrayList<PracticeResource> books = GymPracticeResourceDaoProxy.readResourceByLearnFlow(book.getLearnFlow());
                                books = CollectionUtils.filterList(books, new Function<PracticeResource, Boolean>() {
                                    @Override
                                    public Boolean apply(PracticeResource gymPracticeResource) throws Exception {
                                        return gymPracticeResource.getWordCount() > 0;
                                    }
                                });
                                Collections.sort(books, PracticeResource.sortComparator);
                                ArrayList<BaseItem> exerciseItems = viewModel.prepareExercises(resource);
                                return new Pair(books, exerciseItems);
                            }
                        })
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                // The loading dialog opens on subscribe and closes in doFinally,
                                // which runs after success, after error, or on disposal.
                                GymActivity.this.showLoadingDialog();
                            }
                        })
                        .doFinally(new Action() {
                            @Override
                            public void run() throws Exception {
                                GymActivity.this.hiddenLoadingDialog();
                            }
                        })
                        .compose(RxSchedulers.ioToMain())
                        .as(AutoDisposeUtils.bindLifecycle(GymActivity.this))
                        .subscribe(new Consumer<Pair>() {
                            @Override
                            public void accept(Pair pair) throws Exception {
                                contentReady = true;
                                // currentResource changes only on success, so a failed switch
                                // keeps the previous resource and title.
                                viewModel.currentResource = resource;
                                topFunctionAdapter.setList((ArrayList<PracticeResource>) pair.first);
                                viewModel.setExerciseList((ArrayList<BaseItem>) pair.second);
                                gymFunctionAdapter.setList(viewModel.getExerciseList());
                                updateResourceTitle();
                                ToastHelper.showSafely("单词选择成功");
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                contentReady = true;
                                // Code 1 triggers a non-forced reload and the deletion toast.
                                // Other ApiException2 codes only restore contentReady. Any other
                                // error shows the network-error toast.
                                if (throwable instanceof ApiException2) {
                                    ApiException2 exception2 = (ApiException2) throwable;
                                    if (exception2.getCode() == 1) {
                                        // 切换词库的时候发现词库不存在了
                                        viewModel.loadLearnData(GymActivity.this, false, false);
                                        ToastHelper.showSafely("该词单已删除");
                                    }
                                } else {
                                    ToastHelper.showNetworkError();
                                }
                            }
                        });

            }
        });
        gymFunctionAdapter = new GymFunctionAdapter();
        gymFunctionAdapter.setNewInstance(functions);
        gymFunctionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Rows that aren't ExerciseItem are ignored.
                if (!(adapter.getData().get(position) instanceof ExerciseItem)) {
                    return;
                }

                // Checks run in this order: no words, still updating, throttle, then paid rights.
                // Unlike the strip, the throttle comes before the rights check here, so a fast
                // repeat click shows no renew dialog.
                if (viewModel.currentResource == null || viewModel.currentResource.getWordCount() == 0) {
                    ToastHelper.showSafely("当前没有可练习的单词，去切换其他资源练习吧~");
                    return;
                }
                if (!contentReady) {
                    TrackingHelper.uploadEvent3("content_updating_toast_show");
                    ToastHelper.showSafely("内容正在更新，请稍后");
                    return;
                }
                if (ClickThrottle.isWithinInterval()) {
                    return;
                }

                if (viewModel.currentResource.getCharged() == 1 && !UserRightProvider.getInstance().hasWordBookRight(viewModel.currentResource.getResourceId())) {
                    showRenewDialog();
                    return;
                }
                ExerciseItem item = (ExerciseItem) adapter.getData().get(position);
                startPractice(item);
            }
        });
        // Two-column grid of exercise tiles.
        mGymRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        mGymRecycler.setAdapter(gymFunctionAdapter);
    }

    /**
     * 调整布局以适应平板
     */
    public void adjustLayout() {
        // Tablets get equal left and right padding taken from ScreenUtil.getVerticalOffset().
        if (ScreenUtil.isPadDevice()) {
            rlContent.setPadding(ScreenUtil.getVerticalOffset(), 0, ScreenUtil.getVerticalOffset(), 0);
        }
    }


    @OnClick({R.id.ll_gym_to_detail})
    public void onClick(View view) {
        if (view.getId() == R.id.ll_gym_to_detail) {
            // Same updating guard as the lists, checked before the throttle.
            if (!contentReady) {
                TrackingHelper.uploadEvent3("content_updating_toast_show");
                ToastHelper.showSafely("内容正在更新，请稍后");
                return;
            }
            if (ClickThrottle.isWithinInterval()) return;
            EventLogger.trackWithParam("position", "more", "home_gym_click");
            if (viewModel.currentResource == null) {
                // 如果当前没有词库则选择词库
                ResourceSelectDialog.newInstance(viewModel.resourceLiveData.getValue(), null, 32768, false, new ValueCallback2<PracticeResource>() {
                    @Override
                    public void accept(PracticeResource gymPracticeResource) {
                        ActivityLauncher.openGymWordSelectResource(GymActivity.this, gymPracticeResource, 32768);
                    }
                }).show(getSupportFragmentManager());
            } else {
                ActivityLauncher.openGymWordSelect(GymActivity.this, 32768);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Credit task 7 is reported on every resume.
        CreditManager.finishTask(7);
        // Runs the reload deferred by bus events and clears both flags. Several events while
        // paused collapse into one load, and a force request from any of them is kept.
        if (reloadPending) {
            viewModel.loadLearnData(this, gymToday, pendingForceReload);
            reloadPending = false;
            pendingForceReload = false;
        }
    }

    @Override
    public void activityInAnimation() {
        overridePendingTransition(R.anim.anim_enter_zoom_alpha_in, R.anim.anim_enter_zoom_alpha_out);
    }

    @Override
    public void activityOutAnimation() {
        overridePendingTransition(R.anim.anim_close_zoom_alpha_in, R.anim.anim_close_zoom_alpha_out);
    }

    @Override
    public void finish() {
        super.finish();
        // Sent after super.finish on every call to finish, including the one from onSwitchBook.
        // Position 3 goes out as an integer here, while other home_gym_click events use strings.
        HashMap<String, Object> map = new HashMap<>();
        map.put("position", 3);
        TrackingHelper.uploadEventWithParams("home_gym_click", map);
    }


    /**
     * Writes the exercise type for the resource on the Rx chain, then reopens the review exam for
     * that type. showFinishDialog calls this for "再练一遍".
     */
    public final void resetProgress(PracticeResource resource, int exerciseType) {
        showLoadingDialog();
        Single.fromCallable(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                GymSourceWordRepo.updateExerciseType(resource, exerciseType);
                return RxSchedulers.EMPTY;
            }
        })
                .compose(RxSchedulers.<Object>ioToMain())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        hiddenLoadingDialog();
                        // 开始题目
                        ActivityLauncher.openReviewOldExam(GymActivity.this, 32768, 0L, exerciseType, viewModel.biBookText);
                    }
                })
                .as(AutoDispose.<Object>autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(GymActivity::ignoreValue, GymActivity::ignoreError);
    }


    public final void showTip() {
        // The flag is stored before the dialog shows, so the tip appears at most once while the
        // stored setting holds.
        if (ReciteSettings.getInstance().isGymTipped()) {
            return;
        }
        TrackingHelper.uploadEvent3("gym_help_window_show");
        ReciteSettings.getInstance().setGymTipped(true);
        SelectDialog dialog = new SelectDialog.Builder()
                .setCancelable(false)
                .setTopRightImage(R.drawable.img_xiaotieshi, ScreenUtils2.dp2px(85.0F))
                .setContent(getString(R.string.gym_empty_content))
                .setTitle("小贴士")
                .setWithSingleBtn(true)
                .setCenterText("知道了")
                .create();
        dialog.show(getSupportFragmentManager());
    }

    /**
     * The positive button reruns the given exercise through resetProgress on the current resource;
     * the negative action is empty.
     */
    public final void showFinishDialog(final int exerciseType) {

        final BaseDialog finishDialog = new GymFinishSelectDialog.Builder()
                .setTitle("好棒哦")
                .setContent("今天筛选的单词已经全部练习完成了")
                .setPositiveText("再练一遍")
                .setNegativeText("取消")
                .setOnPositive(new BaseDialog.DialogAction() {
                    @Override
                    public void run() {
                        resetProgress(viewModel.currentResource, exerciseType);
                    }
                })
                .setOnNegative(new BaseDialog.DialogAction() {
                    @Override
                    public void run() {

                    }
                })
                .build();
        finishDialog.show(getSupportFragmentManager());
    }

    /**
     * Logs the choice and routes a tile. Callers reach this only with a non-null currentResource:
     * both openExercise and the grid click check it first.
     */
    public void startPractice(ExerciseItem gymBean) {
        HashMap<String, Object> map = new HashMap<>();
        // String switch on the resource id; a null id would throw NullPointerException here.
        switch (viewModel.currentResource.getResourceId()) {
            case PREPARE_RESOURCE_ID:
                map.put("resource", "today_will_learn");
                break;
            case RECORD_RESOURCE_ID:
                map.put("resource", "today_learn");
                break;
            case LEARNT_RESOURCE_ID:
                map.put("resource", "review");
                break;
            case WRONG_RESOURCE_ID:
                map.put("resource", "wrong");
                break;
            case MASTER_RESOURCE_ID:
                map.put("resource", "master");
                break;
            default:
                map.put("resource", "book");
                break;
        }
        GymImproveType gymImproveType = null;
        int exerciseId = gymBean.getExerciseType();
        // 口语练习直接进入测评
        if (exerciseId == 128 || exerciseId == 1024) {
            if (exerciseId == 128) {
                TrackingHelper.uploadEventWithParams("gym_oral_word", map);
            }

            if (exerciseId == 1024) {
                TrackingHelper.uploadEventWithParams("gym_oral_sentence", map);
            }
            ActivityLauncher.openEvaluate(GymActivity.this, exerciseId != 128 ? 5 : 0, "gym");
            return;
        }
        // Sets the tracked question type. Only 256 and 64 choose a GymImproveType, picked by
        // whether biBookText is empty; for example, 64 with empty biBookText gives
        // CONTEXT_SENTENCE and "yujingliandanci". Case 64 runs on into default, which only breaks.
        switch (exerciseId) {
            case 1:
                map.put("question_type", "chose_word");
                break;
            case 2:
                map.put("question_type", "chose_chinese");
                break;
            case 4:
                map.put("question_type", "kelinsi");
                break;
            case 8:
                map.put("question_type", "spell");
                break;
            case 16:
                map.put("question_type", "listen");
                break;
            case 32:
                map.put("question_type", "chinese_word");
                break;
            case 512:
                map.put("question_type", "simple_write");
                break;
            case 256:
                map.put("question_type", TextUtils.isEmpty(viewModel.biBookText) ? "daily_phrase_choose_word" : "exam_phrase_choose_word");
                gymImproveType = TextUtils.isEmpty(viewModel.biBookText) ? GymImproveType.CONTEXT_PHRASE : GymImproveType.EXAM_PHRASE;
                break;
            case 64:
                UserSettings.getInstance().setGymOldExam(false);
                map.put("question_type", TextUtils.isEmpty(viewModel.biBookText) ? "yujingliandanci" : "zhentiliandanci");
                if (!TextUtils.isEmpty(viewModel.biBookText)) {
                    map.put("booktag", viewModel.biBookText);
                }
                gymImproveType = TextUtils.isEmpty(viewModel.biBookText) ? GymImproveType.CONTEXT_SENTENCE : GymImproveType.EXAM_SENTENCE;
            default:
                break;
        }


        // Progress is read as "done/total", and equal halves mean the tile is finished: "20/20"
        // opens the finish dialog, "3/20" carries on, and "20" has no slash and carries on. The
        // halves are compared as strings, so "020/20" doesn't count as finished.
        String progress = gymBean.getProgress();
        if (!TextUtils.isEmpty(progress)) {
            String[] split = progress.split("/");
            if (split.length > 1) {
                if (split[0].equals(split[1])) {
                    showFinishDialog(exerciseId);
                    return;
                }
            }
        }
        // 克林斯付费逻辑
        if (exerciseId == 4 && !UserRightProvider.getInstance().hasCollins()) {
            ActivityLauncher.startActivityChecked(this, new Intent(this, KlinsSalePage.class));
            return;
        }
        TrackingHelper.uploadEventWithParams("gym_answer_click", map);
        if (exerciseId == 8) {
            // Spelling (type 8) also completes credit task 15.
            CreditManager.finishTask(15);
        }

        // Types 256 and 64 open the improvement intro screen; every other type goes straight to
        // the review exam.
        if (gymImproveType != null) {
            TrackingHelper.trackEvent("score_increase_middle_click", "type", gymImproveType.getType());
            GymImprovementPreActivity.start(GymActivity.this, 32768, 0L, exerciseId, viewModel.biBookText, gymImproveType);
        } else {
            ActivityLauncher.openReviewOldExam(GymActivity.this, 32768, 0L, exerciseId, viewModel.biBookText);
        }
    }


    /**
     * Predicate for CollectionUtils.findFirst in openExercise: true only for an ExerciseItem of
     * type 8, the type tracked as "spell".
     */
    public static Boolean isPracticeBean(BaseItem bean) throws Exception {
        return bean instanceof ExerciseItem && ((ExerciseItem) bean).getExerciseType() == 8;
    }

    /**
     * 更新当前练习资源标题
     */
    public final void updateResourceTitle() {
        PracticeResource wordBook = viewModel.currentResource;
        // Falls back to "无" when no resource is current.
        String wordBookName = wordBook == null ? "无" : wordBook.getName();
        mTvResourceTitle.setText(String.format("当前练习单词：%s", wordBookName));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMasterChanged(EmptyBean9 event) {
        // Reloads at once with the force argument when resumed; otherwise defers the load to
        // onResume with force set.
        if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            viewModel.loadLearnData(this, false, true);
        } else {
            pendingForceReload = true;
            reloadPending = true;
        }
    }

    public static void ignoreValue(Object ignore) throws Exception {

    }

    public static void ignoreError(Throwable error) throws Exception {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReloadGymSource(EmptyBean13 event) {
        // Like onMasterChanged but without force. It sets only reloadPending, so a force request
        // that is already pending is kept.
        if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            viewModel.loadLearnData(this, false, false);
        } else {
            reloadPending = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchBook(GymPracticeHolder bookHolder) {
        LogUtil.error("gymdebug---onSwitchBook begin");
        if (bookHolder != null) {
            if (bookHolder.bean != null) {
                // Takes the chosen resource at once and blocks clicks. The reload is deferred to
                // onResume even if the screen is resumed now, so contentReady stays false until
                // the next emission. A null holder is ignored.
                viewModel.currentResource = bookHolder.getGymPracticeResource();
                contentReady = false;
                reloadPending = true;
            }else{
                // A holder without a bean closes the screen.
                finish();
                LogUtil.error("gymdebug---onSwitchBook finish()");
            }
        }
    }

    public final void showRenewDialog() {
        SelectDialog renewDialog = new SelectDialog.Builder()
                .setContent("你的会员专属权益已过期，续费后享有「解锁全部付费词书」等十大权益")
                .setNegativeText("切换资源")
                .setPositiveText("续费会员")
                .setOnNegative(new BaseDialog.DialogAction() {
                    // "切换资源" opens word selection and tracks the renew position.
                    @Override
                    public void run() {
                        Intent intent = new Intent(GymActivity.this, GymWordSelectActivity.class);
                        ActivityLauncher.startActivityChecked(GymActivity.this, intent);
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("position", "renew");
                        TrackingHelper.uploadEventWithParams("gym_pop_click", map);
                    }
                })
                .setOnPositive(new BaseDialog.DialogAction() {
                    @Override
                    public void run() {
                        openVipPurchase();
                    }
                }).create();
        // Logs gym_pop_show only on the branch that shows the dialog.
        if (!renewDialog.isShowing()) {
            renewDialog.show(getSupportFragmentManager());
            HashMap<String, Object> map = new HashMap<>();
            map.put("type", "loseefficacy_pop");
            TrackingHelper.uploadEventWithParams("gym_pop_show", map);
        }
    }


    /**
     * Opens the purchase page through ActivityLauncher.openWebResultDefault with the extra string
     * "xiugaijihua".
     */
    private void openVipPurchase() {
        //续费会员
        ActivityLauncher.openWebResultDefault(this, LearnApp.AppUrls.PURCHASE_VIP_URL, "xiugaijihua");
    }

}
