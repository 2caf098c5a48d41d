/*
 * Shows the scope of words chosen for random review practice, rebuilds the local review word table
 * for that scope each time the screen resumes, and starts one of several practice modes when the
 * user taps. loadData rebuilds the table on an IO thread, then fills the cover, title, scope and
 * time views and sets dataLoaded. The click handlers read the total, current and resourceBean
 * values that loadData writes. Practice clicks go through isReviewBlocked, so nothing opens until
 * a load has succeeded and found at least one word. Most actions also upload analytics events
 * through TrackingHelper.
 */
package com.zenritec.recite.ui.learn.detail.review;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.base.common.ActivityModel;
import com.zenritec.recite.cache.ResourceScopeManager;
import com.zenritec.recite.cache.bean.ResourceScopeBean;
import com.zenritec.recite.db.resource.ResourceWord;
import com.zenritec.recite.db.resource.ResourceWordDaoProxy;
import com.zenritec.recite.event.UpdateReviewWriterEvent;
import app.analytics.TrackingHelper;
import com.zenritec.recite.ui.learn.bean.BookDetailBean;
import app.navigation.ActivityLauncher;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.AppSettings;
import com.zenritec.recite.widget.CustomTitleBar;
import com.zenritec.recite.widget.dialog.common.SelectDialog;
import com.torlalin.enviornment.rxbus.RxBus;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.utils.ScreenUtils2;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import throttle.ClickThrottle;

/**
 * 再学习随机练习
 */
public final class ReviewSettingsActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    CustomTitleBar mTitleBar;

    @BindView(R.id.tv_title)
    TextView tvTitle; //卡包名

    @BindView(R.id.tv_time)
    TextView mTvTime;

    @BindView(R.id.tv_scope)
    TextView tvScope;  //标记的范围

    @BindView(R.id.img_cover)
    SimpleDraweeView imgCover; //封面

    /**
     * Written on the IO thread in loadData and read on the main thread by the click handlers;
     * current == total means every word in scope is learnt.
     */
    private int total; // 当前资源总数
    private int current; //当前学习的数量
    private ResourceScopeBean resourceBean;
    /**
     * Reset to false at the start of every load and set only when a load succeeds, so taps during
     * a reload are ignored.
     */
    private boolean dataLoaded = false;
    /**
     * Serializes overlapping loads, for example when onResume fires again before the previous load
     * has finished, so two rebuilds of the word table cannot interleave.
     */
    private final Object loadLock = new Object();

    /**
     * Builds the shared "resource" analytics field. The learnt-words id maps to "learned_words",
     * source type 1 sends its own id and type 3 sends "word_list"; any other type, or a null bean,
     * leaves the map empty.
     */
    private HashMap<String, Object> buildStatisticsParams() {
        HashMap<String, Object> params = new HashMap<>();
        if (resourceBean == null) {
            return params;
        }
        if ("id_learnt".equals(resourceBean.getSourceId())) {
            params.put("resource", "learned_words");
        } else if (resourceBean.getSourceType() == 1) {
            params.put("resource", resourceBean.getSourceId());
        } else if (resourceBean.getSourceType() == 3) {
            params.put("resource", "word_list");
        }
        return params;
    }
    @Override
    public int getContentViewResId() {
        return R.layout.activity_review_settings;
    }

    @Override
    public int getLayoutType() {
        return 1;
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
    public void initView(Bundle savedInstanceState) {
        ConstraintLayout.LayoutParams lp =
                (ConstraintLayout.LayoutParams) mTitleBar.getLayoutParams();
        // Pushes the title bar down by the status bar height that ScreenUtils2 returns.
        lp.topMargin = ScreenUtils2.getStatusBarHeight(null);
    }

    @Override
    public void initData() {


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Set by startReview and read later inside the reset dialog's callback, which runs after
     * startReview has returned.
     */
    int learnMode = 0;
    @Override
    public void onDestroy() {
        super.onDestroy();
        HashMap<String, Object> params = new HashMap<>();
        // Reports leaving the screen with the tracking session id for the value 11.
        params.put("eventFlowID", TrackingHelper.getSessionId(11, false));
        TrackingHelper.uploadEventWithParams("gym_exit", params);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from the resource picker opened by cl_change
        // refreshes the counts, cover and scope text.
        loadData();
        TrackingHelper.trackEvent("gym_show");
    }

    @OnClick({R.id.all_random_review_container,R.id.cl_change, R.id.know_random_review_container, R.id.writer_container, R.id.speech_random_review_container, R.id.listen_random_review_container, R.id.listen_words_container, R.id.speech_words_container})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_random_review_container:
                // Practice starts are throttled against rapid repeat taps; the listen and speech
                // word lists further down rely only on isReviewBlocked.
                if (ClickThrottle.isWithinInterval()) {
                    return;
                }
                startReview(4);
                break;
            case R.id.cl_change:
                // toBookDetailBean reads the bean without a null check, so the picker cannot open
                // before a scope has been read.
                if(resourceBean==null){
                    return;
                }
                {
                    //再学习随机练习-切换资源入口(点击)
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("position", "resource");
                    TrackingHelper.uploadEventWithParams("home_gym_click", params);
                }
                // Passes the current progress and total along with the scope to the picker.
                ActivityModel.openListenResourceSelect(this, toBookDetailBean(resourceBean), current, total);
                break;
            case R.id.know_random_review_container:
                if (ClickThrottle.isWithinInterval()) {
                    return;
                }
                startReview(0);
                break;
            case R.id.writer_container:
                if (ClickThrottle.isWithinInterval()) {
                    return;
                }
                // The tip flag is cleared and the event posted before startReview checks
                // isReviewBlocked, so both happen even when no practice opens.
                AppSettings.getInstance().setShowWriterTip(false);
                RxBus.getDefault().post(new UpdateReviewWriterEvent());
                startReview(3);
                break;
            case R.id.speech_random_review_container:
                if (ClickThrottle.isWithinInterval()) {
                    return;
                }
                startReview(2);
                break;
            case R.id.listen_random_review_container:
                if (ClickThrottle.isWithinInterval()) {
                    return;
                }
                startReview(1);
                break;
            case R.id.listen_words_container:
                if (isReviewBlocked()) {
                    return;
                }
                TrackingHelper.uploadEventWithParams("gym_listen_click", buildStatisticsParams());
                ActivityModel.openListenWords(ReviewSettingsActivity.this);
                break;
            case R.id.speech_words_container:
                if (isReviewBlocked()) {
                    return;
                }
                TrackingHelper.uploadEventWithParams("gym_speak_click", buildStatisticsParams());
                ActivityModel.startSpeechWords(ReviewSettingsActivity.this, 0);
                break;
        }
    }

    /**
     * Maps the tapped button to learnMode and an analytics name: 0 know, 1 listen, 2 speak, 3
     * spell, 4 whole. Any other value keeps the previous learnMode and reports "know".
     */
    private void startReview(int type) {
        String strMode = "know";
        if (isReviewBlocked()) {
            return;
        }
        switch (type) {
            case 0:
                learnMode = 0;
                break;
            case 1:
                learnMode = 1;
                strMode = "listen";
                break;
            case 2:
                learnMode = 2;
                strMode = "speak";
                break;
            case 3:
                learnMode = 3;
                strMode = "spell";
                break;
            case 4:
                learnMode = 4;
                strMode = "whole";
                break;
        }
        if (total == 0) {
            ToastHelper.showSafely("当前没有可练习的单词，去切换其他资源练习吧");
            return;
        }
        // When every word is learnt, say total 20 and current 20, a dialog offers to reset
        // progress; with current 5 the practice screen opens directly.
        if (current == total) {
            // 所有资源已学完，弹框提示
            new SelectDialog.Builder().setContent("今日单词已全部完成，是否重置练习进度？")
                    .setOnPositive(() -> {
                        // Local progress is zeroed before the database call finishes, so after a
                        // failed reset this screen shows zero until the next load recounts.
                        current = 0;
                        resourceBean.setCurrent(0);
                        ResourceWordDaoProxy.setRandomReviewWordUnLearn().compose(RxSchedulers.ioToMain())
                                .doOnSubscribe(disposable -> showLoadingDialog())
                                .doFinally(() -> hiddenLoadingDialog())
                                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                                .subscribe(res -> {
                                    if (res) {
                                        //更新ScopeManager对应的个数范围
                                        ResourceScopeManager.saveDefaultScope(resourceBean, 32768);
                                        ActivityLauncher.openRandomReview(ReviewSettingsActivity.this, 32768, 0L, learnMode);
                                    } else {
                                        ToastHelper.showSafely("重置失败，请重试");
                                    }
                                }, throwable -> {
                                    ToastHelper.showSafely("重置失败，请重试");
                                });
                    }).create().show(getSupportFragmentManager());
        } else {
            ActivityLauncher.openRandomReview(ReviewSettingsActivity.this, 32768, 0L, learnMode);
        }

        // The analytics event goes out as soon as a mode is chosen, even when the reset dialog is
        // shown and then dismissed.
        final String value = strMode;
        HashMap<String, Object> params = buildStatisticsParams();
        params.put("type", value);
        TrackingHelper.uploadEventWithParams("gym_answer_click", params);
    }

    private void loadData() {
        dataLoaded = false;
        // All scope and database work below blocks on the IO thread; only the subscribe callback
        // touches views.
        Single.create((SingleOnSubscribe<Integer>) emitter -> {
            synchronized (loadLock) {
            resourceBean = ResourceScopeManager.readDefaultScope(32768);
            BookDetailBean planSource = toBookDetailBean(resourceBean);
            // Waits for the last value of the scope stream. When its first member is null and the
            // second is anything but -2, the local table is cleared and the count stays 0; with -2
            // the stored words are kept and counted.
            Pair<BookDetailBean, Integer> result = ResourceScopeManager.createScopeObservable(ReviewSettingsActivity.this, planSource).blockingLast();
            // 检测今天是否有更新
            BookDetailBean learningSource = result.first;
            int count = 0;
            if (learningSource == null && result.second != -2) {
                ResourceWordDaoProxy.clear();
            } else {
                boolean isSame = true;
                List<ResourceWord> allToday = ResourceWordDaoProxy.dao().getAllWords();
                // The day check looks only at the first stored word's update time; an empty table
                // counts as the same day.
                if (allToday != null && allToday.size() > 0) {
                    // 注意：只检查了第一个
                    isSame = TimeUtils.isSameDay(allToday.get(0).getUpdate_time(), TimeUtils.getNowMillis());
                }
                if (learningSource != null) {
                    // 资源不为空，需要更新本地的结果
                    Map<String, ResourceWord> todayMap = new HashMap<>();
                    if (allToday != null) {
                        for (ResourceWord word : allToday) {
                            todayMap.put(word.getWord(), word);
                        }
                    }
                    boolean match = "id_learnt".equals(learningSource.id);
                    // The fetched list replaces the table, but words already present keep their
                    // learn state and update time, so a same-day reload does not lose progress.
                    List<ResourceWord> fetchWordsList = ResourceScopeManager.toResourceWords(ResourceScopeManager.filterScopeWords(learningSource), planSource.type);
                    // 同一份资源，需要先把单词状态赋值
                    for (ResourceWord word : fetchWordsList) {
                        ResourceWord oldWord = todayMap.get(word.getWord());
                        if (oldWord != null) {
                            // 原来存在，就以原来的状态为准
                            word.setLearnState(oldWord.getLearnState());
                            word.setUpdate_time(oldWord.getUpdate_time());
                        }
                        // The learnt-words source keeps the tags its words already carry; every
                        // other source stamps its own tagId on each word.
                        if (!match) {
                            word.setTagId(learningSource.tagId);
                        }
                    }
                    ResourceWordDaoProxy.clear();
                    ResourceWordDaoProxy.insertAll(fetchWordsList).blockingGet();
                }
                // Counted after the rebuild but before setRandomReviewWordUnLearn runs on a day
                // change.
                count = ResourceWordDaoProxy.getResourceCountByLearnFlow(32768).blockingGet();
                if (!isSame) {
                    // 日期变更了
                    ResourceWordDaoProxy.setRandomReviewWordUnLearn().blockingGet();
                }
            }

            total = count;
            resourceBean.setTotal(count);
            //当前学习进度
            current = ResourceWordDaoProxy.dao().countLearnt();
            resourceBean.setCurrent(current);
            emitter.onSuccess(total);
            }
        }).compose(RxSchedulers.ioToMain())
                .doOnSubscribe(disposable -> {
                    showLoadingDialog();
                })
                .doFinally(() -> hiddenLoadingDialog())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(s -> {
                    // Errors are reported below and leave dataLoaded false.
                    dataLoaded = true;
                    if (resourceBean != null) {
                        //封面
                        if (URLUtil.isNetworkUrl(resourceBean.getCoverUrl())) {
                            imgCover.setImageURI(resourceBean.getCoverUrl());
                        } else if (!TextUtils.isEmpty(resourceBean.getCoverUrl())) {
                            imgCover.setActualImageResource(WordUtils.getCoverResId(resourceBean.getCoverUrl()));
                        } else {
                            if ("id_record".equals(resourceBean.getSourceId())) {
                                imgCover.setActualImageResource(R.drawable.icon_random_record_cover);
                            } else {
                                imgCover.setActualImageResource(R.drawable.icon_random_review_default_cover);
                            }
                        }
                        //标题
                        tvTitle.setText(String.format("《%s》", resourceBean.getSourceName()));
                        //标记的范围和时间
                        if ("id_record".equals(resourceBean.getSourceId())) {
                            //特殊处理今日学习，手动构建
                            String scope = resourceBean.getScope().contains("全部") ? "今日新学、今日已复习" : ResourceScopeBean.convertScope(resourceBean.getScope());
                            tvScope.setText("练习范围：" + scope);
                            mTvTime.setText("时间范围：今日");
                        } else {
                            // A scope with none of the markers "全部", "已标熟" or "复习中" has no start
                            // and end time, so the time shows "-". A null scope takes the other
                            // branch and shows the converted time.
                            if (resourceBean.getScope() != null && !resourceBean.getScope().contains("全部") && !resourceBean.getScope().contains("已标熟") && !resourceBean.getScope().contains("复习中")) {
                                //无法获取开始时间和结束时间，显示-
                                tvScope.setText("练习范围：" + ResourceScopeBean.convertScope(resourceBean.getScope()));
                                mTvTime.setText("时间范围：-");
                            } else {
                                tvScope.setText("练习范围：" + ResourceScopeBean.convertScope(resourceBean.getScope()));
                                mTvTime.setText("时间范围：" + ResourceScopeBean.convertTime(resourceBean.getTime()));
                            }
                        }
                    }
                    hiddenLoadingDialog();
                }, throwable -> {
                    ToastHelper.showSafely("加载失败，请重试");
                });

    }

    /**
     * Checks run in order: an unfinished or failed load blocks silently, then an empty scope
     * blocks with a toast. Only loaded data with at least one word passes.
     */
    private boolean isReviewBlocked() {
        if (!dataLoaded) {
            return true;
        }
        if (total == 0) {
            ToastHelper.showSafely("当前没有可练习的单词，去切换其他资源练习吧");
            return true;
        }
        return false;
    }

    /**
     * The stored scope as the scope loader takes it: source type, id, name, cover, scope and time.
     */
    private static BookDetailBean toBookDetailBean(ResourceScopeBean bean) {
        // bean must not be null, since its getters are called directly.
        BookDetailBean detailBean = new BookDetailBean(bean.getSourceType(), bean.getSourceId());
        detailBean.name = bean.getSourceName();
        detailBean.coverUrl = bean.getCoverUrl();
        detailBean.scope = bean.getScope();
        detailBean.time = bean.getTime();
        return detailBean;
    }
}
