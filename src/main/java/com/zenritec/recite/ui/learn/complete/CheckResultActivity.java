/*
 * Shows the report page after a learning or review session: it reads the session's result words
 * from the local store, shows their count with a learnt total or a correct rate and a day count,
 * and picks the bottom buttons from today's task status. initView sizes the toolbar from the
 * status bar and attaches the layout and app-bar callbacks. initData then starts two independent
 * loads, one building today's DayStatus on an IO thread and one reading the result words, and both
 * fill the same fields and views on the main thread. Totals come from ReciteSettings first, and
 * from the statistics API when a stored value is missing, and are written back to ReciteSettings.
 * Clicks go through onViewClicked, where onPrimaryButtonClick chooses the next screen from
 * dayStatus.
 */
package com.zenritec.recite.ui.learn.complete;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.navigation.ActivityLauncher;
import app.api.ApiHolder;
import app.lifecycle.AutoDisposeUtils;
import app.analytics.TrackingHelper;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.UserSession;
import app.config.env.EnvironmentManager;
import app.base2.ApiResponse;
import app.base2.BaseModel;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.JsonObject;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.db.learn.LearningWordDaoProxy;
import com.zenritec.recite.db.learn.ResultWord;
import com.zenritec.recite.db.learn.ResultWordDaoProxy;
import com.zenritec.recite.db.learn.ReviewWordDaoProxy;
import com.zenritec.recite.db.learn.plan.Plan;
import com.zenritec.recite.db.learn.plan.PlanDaoProxy;
import com.zenritec.recite.db.learn.status.DayStatus;
import com.zenritec.recite.db.learn.status.DayStatusDaoProxy;
import com.zenritec.recite.net.bean.UploadKnowRequest;
import com.zenritec.recite.ui.learn.bean.StudyStats;
import com.zenritec.recite.ui.tabmain.TabMainActivity;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.widget.BtnTextView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.utils.ScreenUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 学习报告
 */
public final class CheckResultActivity extends BaseActivity {
    /**
     * True while the app bar is fully collapsed; AppBarOffsetListener keeps it current, and the
     * detail toggle click reads it to decide which way to move the bar.
     */
    public boolean detailExpanded;
    @BindView(R.id.container)
    public RelativeLayout container;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_title_description)
    public TextView tvTitleDescription;
    @BindView(R.id.tv_cur_learn_num)
    public TextView tvCurLearnNum;
    @BindView(R.id.tv_learnt_num)
    public TextView tvLearntNum;
    @BindView(R.id.tv_learnt_num_description)
    public TextView tvLearntNumDescription;
    @BindView(R.id.tv_learnt_day)
    public TextView tvLearntDay;
    @BindView(R.id.tv_more)
    public TextView tvMore;
    @BindView(R.id.tv_share)
    public TextView tvShare;
    @BindView(R.id.tv_rest)
    public TextView tvRest;
    @BindView(R.id.tv_detail_title)
    public TextView tvDetailTitle;
    @BindView(R.id.app_bar_layout)
    public AppBarLayout appBarLayout;
    @BindView(R.id.clip_top_layout)
    public LinearLayout clipTopLayout;
    @BindView(R.id.rl_tool)
    public RelativeLayout rlTool;
    @BindView(R.id.toolbar)
    public Toolbar mToolBar;
    @BindView(R.id.icon_learn_detail)
    public ImageView iconLearnDetail;
    @BindView(R.id.tab_layout)
    public SmartTabLayout tabLayout;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(R.id.tv_learn_title)
    public TextView tvLearnTitle;
    @BindView(R.id.content_container)
    public RelativeLayout contentContainer;
    @BindView(R.id.img_begin_review)
    public BtnTextView imgBeginReview;
    /**
     * Last offset reported by AppBarOffsetListener; it stays -1 until the first callback arrives.
     */
    public int verticalOffset = -1;
    /**
     * 学习类型，32 为学习，其他为复习
     */
    public int learnFlow;

    /**
     * 学习结果
     */
    public List<ResultWord> resultWords;

    /**
     * Number of result words in this session, as text; it is shown in tvCurLearnNum, passed to the
     * share dialog, and null until the results load.
     */
    public String thisNum;
    /**
     * 已学单词数（学习）或单词正确率（复习）
     */
    public String learntNum;
    /**
     * 坚持天数
     */
    public String learntDay;
    /**
     * Set when today's reviewed plan count has reached the daily review limit; in the learning
     * flow it picks the 'more' tracking events over the 'start' ones.
     */
    public boolean hasMoreToLearn;
    /**
     * learnTitle, learnDescription and detailButtonText are set together in initData from strings
     * chosen by learnFlow.
     */
    public String learnTitle;
    /**
     * 页面标题
     */
    public String shareTitle;

    public String learnDescription;

    public String detailButtonText;
    /**
     *各学习环节完成情况
     */
    public DayStatus dayStatus;
    /**
     * 学习前已学习个数
     */
    public int learntCount;
    /**
     * 底部是否显示按钮
     */
    public boolean showBottomButton;

    /**
     * @param learnFlow  学习类型，32 为学习，其他为复习
     */
    public static void start(Context context, int learnFlow, long time, int learntCount) {
        // initView reads the extras under these same keys; any learnFlow other than 32 gets the
        // review wording and behaviour across the whole page.
        Intent intent = new Intent(context, CheckResultActivity.class);
        intent.putExtra("learn_flow", learnFlow);
        intent.putExtra("time", time);
        intent.putExtra("learnt_count", learntCount);
        context.startActivity(intent);
    }

    /**
     * 主按钮点击事件
     */
    public final void onPrimaryButtonClick() {
        // Does nothing until the status load in initData has set dayStatus, so taps on the primary
        // button before that are ignored.
        if (dayStatus != null) {
            // Learning flow: if review is done, the page just closes; otherwise the tracked event
            // depends on hasMoreToLearn and control falls through to the review launch below.
            if (learnFlow == 32) {
                if (dayStatus.isReviewComplete()) {
                    if (learnFlow != 32) {
                        TrackingHelper.trackEvent("review_summary_rest_click");
                    } else {
                        TrackingHelper.trackEvent("study_summary_rest_click");
                    }
                    onBackPressed();
                    return;
                }
                if (hasMoreToLearn) {
                    TrackingHelper.trackEvent("study_summary_more_click");
                } else {
                    TrackingHelper.trackEvent("study_summary_start_click");
                }
            } else {
                // Review flow: unfinished learning sends the user to the learn tab of
                // TabMainActivity and clears the activities above it; finished review closes the
                // page; otherwise control falls through to more review.
                if (!dayStatus.isLearnComplete()) {
                    TrackingHelper.trackEvent("review_summary_start_click");
                    //开始学习的按钮
                    Intent intent  = new Intent(this, TabMainActivity.class);
                    intent.putExtra("page","tag_learn");
                    intent.putExtra("from_result",true);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    ActivityLauncher.startActivityChecked(CheckResultActivity.this,intent);
                    return;
                }
                if (dayStatus.isReviewComplete()) {
                    if (learnFlow != 32) {
                        TrackingHelper.trackEvent("review_summary_rest_click");
                    } else {
                        TrackingHelper.trackEvent("study_summary_rest_click");
                    }
                    onBackPressed();
                    return;
                }
                TrackingHelper.trackEvent("review_summary_more_click");
            }
            // Shared tail for both flows: the stored learn time is reset to zero before the review
            // screen opens, and this page finishes so that back does not return to the report.
            ReciteSettings.getInstance().setLearnTimeLength(0L);
            ActivityLauncher.openReviewTime(this, 16384, 0L);
            finish();
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // A restored instance backs out instead of rebuilding, because deleteResultWords removes
        // the result rows on the first load and a second load would find nothing to show.
        if (savedInstanceState != null) {
            //从保存的状态恢复时直接返回
            onBackPressed();
            return;
        }
        Intent intent = getIntent();
        // A missing extra defaults to 64, which takes the review branches because only 32 means
        // learning.
        learnFlow = intent.getIntExtra("learn_flow", 64);
        //单纯的时间数据
        intent.getLongExtra("time", 0L);
        learntCount = intent.getIntExtra("learnt_count", 0);
        // Posted so that the container has been laid out and has a non-zero height when
        // ContainerPostTask copies it.
        container.post(new ContainerPostTask(this));

        // appbar 折叠回调
        appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener(this));

        //处理沉浸式状态栏
        final ViewGroup.LayoutParams layoutParams = mToolBar.getLayoutParams();
        // Toolbar height is 60 dp plus the status bar, and rlTool is padded by the status bar
        // height so its content starts below the bar; at 3 px per dp with a 72 px bar, the toolbar
        // is 180 + 72 = 252 px.
        layoutParams.height = ScreenUtils2.dp2pxWithContext(this, 60) + ScreenUtils2.getStatusBarHeight(this);
        mToolBar.requestLayout();
        rlTool.setPadding(0, ScreenUtils2.getStatusBarHeight(this), 0, 0);
    }

    @Override
    public void initData() {
        // Stops when the activity is already finishing, as after initView backs out of a restored
        // state, so no views are filled and no loads start.
        if (isFinishing()) {
            return;
        }
        //更新label和描述信息
        int detailResId;
        // Each flow has its own title, share title, description, number background and detail
        // label, and only the learning flow shows tvTitleDescription.
        if (learnFlow == 32) {
            learnTitle = getString(2131755236);
            shareTitle = getString(2131755250);
            learnDescription = getString(2131755243);
            tvTitleDescription.setVisibility(View.VISIBLE);
            tvCurLearnNum.setBackgroundResource(2131231049);
            detailResId = 2131755242;
        } else {
            learnTitle = getString(2131755464);
            shareTitle = getString(2131755247);
            learnDescription = getString(2131755248);
            tvTitleDescription.setVisibility(View.GONE);
            tvCurLearnNum.setBackgroundResource(2131231146);
            detailResId = 2131755246;
        }
        detailButtonText = getString(detailResId);
        tvTitle.setText(shareTitle);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tvTitle.getLayoutParams();
        // Places the title 43 dp plus the status bar height from the top, in line with the toolbar
        // padding set in initView.
        int marginTop = ScreenUtils2.dp2pxWithContext(this, 43) + ScreenUtils2.getStatusBarHeight(this);
        lp.setMargins(0, marginTop, 0, 0);
        tvTitle.setLayoutParams(lp);
        tvLearntNumDescription.setText(learnDescription);
        // Only screens taller than 1280 px get extra space above the session count, equal to 40%
        // of the surplus; a 1920 px screen gets (1920 - 1280) * 0.4 = 256 px.
        if (ScreenUtils.getScreenHeight(this) > 1280) {
            //大屏幕手机上调整顶部间距
            RelativeLayout.LayoutParams curLayoutParams = (RelativeLayout.LayoutParams) tvCurLearnNum.getLayoutParams();
            int maxTop = (int) ((ScreenUtils.getScreenHeight(this) - 1280) * 0.4);
            curLayoutParams.setMargins(0, maxTop, 0, 0);
            tvCurLearnNum.setLayoutParams(curLayoutParams);
        }
        tvDetailTitle.setText(detailButtonText);
        tvLearnTitle.setText(learnTitle);
        //获取当前的计划
        Single.create( emitter -> {
            // Runs on an IO thread through ioToMain, so the blocking read of the plan list and the
            // counting queries stay off the main thread.
            DayStatus nowStatus = DayStatusDaoProxy.todayStatus();
            //总共任务清单
            List<Plan>	allPlanList = PlanDaoProxy.currentList().blockingGet();

            LinkedList<String> planIdList = new LinkedList<String>();
            int needLearnCount = 0;
            // Sums today's target over all non-null plans: each plan adds the count of its words
            // stored with argument 0, or, when that is zero or less, its remaining words capped by
            // its daily count; a plan with 100 words, 90 learnt and a daily count of 20 adds
            // min(10, 20) = 10.
            for(int i=0;i<allPlanList.size();i++){
                Plan plan = allPlanList.get(i);
                if(plan != null){
                    planIdList.add(plan.getPlan_id());
                    int newCount = LearningWordDaoProxy.countWordsByPlan(plan.getPlan_id(),0);
                    if(newCount<=0){
                        newCount = Math.min(plan.getWord_count()-plan.getLearnt_count(),plan.getDaily_count());
                    }
                    needLearnCount = needLearnCount + newCount;
                }
            }
            //今日任务是否完成
            int learntCount = LearningWordDaoProxy.countLearntWords(planIdList,0);
            // This local learntCount is separate from the field of the same name. Learning counts
            // as complete when the target is zero or the learnt words reach it; a target of 10
            // with 10 learnt is complete, while 9 learnt is not.
            nowStatus.setLearnComplete(needLearnCount == 0 || needLearnCount>0 && learntCount >= needLearnCount);
            // Review counts as complete when no words are due at the current time.
            boolean review_complete = ReviewWordDaoProxy.getNeedReviewWordCount2(TimeUtils.getNowMillis())<=0;
            nowStatus.setReviewComplete(review_complete);
            emitter.onSuccess(nowStatus);
        }).compose(RxSchedulers.ioToMain()).as(AutoDisposeUtils.bindLifecycle(this)).subscribe(o -> {
                    // On the main thread the status is stored, and then hasMoreToLearn and
                    // showBottomButton are derived before updateBottomButtons reads them; a
                    // failure is only printed.
                    this.dayStatus = (DayStatus) o;
                    hasMoreToLearn = this.dayStatus.getPlanReviewed() >= ReciteSettings.getInstance().getDailyReviewLimit();
                    //设置view界面显示
                    showBottomButton = !dayStatus.isLearnComplete() || !dayStatus.isReviewComplete();
                    updateBottomButtons();
                }, e -> e.printStackTrace());
        // Separately from the status load, reads this flow's result words; a null or empty list
        // leaves the views as they are, and errors are ignored.
        ResultWordDaoProxy.getResultWordsByFlow(learnFlow).compose(RxSchedulers.ioToMain()).as(AutoDisposeUtils.bindLifecycle(this)).subscribe(new Consumer<List<ResultWord>>() {
            @Override
            public void accept(List<ResultWord> resultWords) throws Exception {
                if (resultWords != null && !resultWords.isEmpty()) {
                    reportPlanState();
                    // The rows are deleted on a background executor right after being read, so a
                    // later report for this flow does not read them again; the list stored in the
                    // field still holds them for this page.
                    deleteResultWords();
                    //处理当次数据
                    CheckResultActivity.this.resultWords = resultWords;
                    thisNum = String.valueOf(resultWords.size());
                    tvCurLearnNum.setText(thisNum);
                    // Review flow: the second figure is this session's correct rate, and
                    // resultWords must already be assigned for buildCorrectRateText to see the
                    // list.
                    if (learnFlow != 32) {
                        //复习
                        //已学(复习)单词正确率
                        learntNum = buildCorrectRateText();
                        tvLearntNum.setText(learntNum);
                        //坚持天数
                        int localDayCount = ReciteSettings.getInstance().getLearntDays();
                        if (localDayCount > 0) {
                            learntDay = String.valueOf(localDayCount);
                            tvLearntDay.setText(learntDay);
                        }
                        // A stored day count ends the work here; without one, the server
                        // statistics are fetched to fill it.
                        if (localDayCount > 0) {
                            return;
                        }
                    } else {
                        // Learning flow: the learnt total is the learntCount passed to start plus
                        // the stored count, and the sum is written back; 120 passed and 15 stored
                        // shows and stores 135.
                        int learnCount = ReciteSettings.getInstance().getLearntCount();
                        int localDayCount = ReciteSettings.getInstance().getLearntDays();
                        if (learnCount > 0) {
                            learntNum = String.valueOf(learntCount + learnCount);
                            tvLearntNum.setText(learntNum);
                            ReciteSettings.getInstance().setLearntCount(learntCount + learnCount);
                        }
                        if (localDayCount > 0) {
                            learntDay = String.valueOf(localDayCount);
                            tvLearntDay.setText(learntDay);
                        }
                        // The network call is skipped only when both stored values exist; if
                        // either is missing, loadLearnStatistic fills it.
                        if (learnCount > 0 && localDayCount > 0) {
                            return;
                        }
                    }
                    loadLearnStatistic();
                }
            }
        }, e -> {
        });

    }

    public final void deleteResultWords() {
        EnvironmentManager.getInstance().getExecutors().backgroundExecutor().execute(new Runnable() {
            @Override
            public void run() {
                ResultWordDaoProxy.deleteByFlow(learnFlow);
            }
        });
    }

    public final void loadLearnStatistic() {
        // Requests the user's statistics from time 0 up to now, so the totals cover the whole
        // history; the call is bound to the lifecycle, and a failure leaves the current text
        // unchanged.
        HashMap<String, String> params = new HashMap<>();
        params.put("cmd", "1800");
        params.put("subcmd", "6");
        params.put("debug", "1");
        JsonObject object = new JsonObject();
        object.addProperty("uid", UserSession.getInstance().getUid());
        String startTime = TimeUtils.formatDate(0L);
        String endTime = TimeUtils.formatDate(TimeUtils.getNowMillis());
        object.addProperty("start_time", startTime);
        object.addProperty("end_time", endTime);
        params.put("req", object.toString());

        ApiHolder.getReciteApi().getUserLearnStatistic(params).compose(RxSchedulers.ioToMain()).as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe((Consumer<ApiResponse<StudyStats>>) learnStatisticNetResponseBean -> {
                    StudyStats r_data = learnStatisticNetResponseBean.getData();
                    if (r_data != null) {
                        // Only the learning flow takes the learnt total from the server, because
                        // the review flow shows a correct rate in that place; both flows take the
                        // day count, and both values are stored so later pages can skip this call.
                        if (learnFlow == 32) {
                            learntNum = r_data.getLearntCnt();
                            ReciteSettings.getInstance().setLearntCount(r_data.getLearntCntInteger());
                            tvLearntNum.setText(learntNum);
                        }
                        learntDay = r_data.getDayCnt();
                        ReciteSettings.getInstance().setLearntDays(r_data.dayCountInteger());
                        tvLearntDay.setText(learntDay);
                    }
                }, (Consumer<Throwable>) throwable -> {
                });
    }

    @Override
    public int getContentViewResId() {
        return 2131492926;
    }

    @Override
    public int getLayoutType() {
        return 1;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Sends the show events for the current flow; the bottom-button events here need
        // dayStatus, so they are skipped until the status load has run, and updateBottomButtons
        // sends its own when it does.
        if (learnFlow == 32) {
            TrackingHelper.trackEvent("study_summary_show");
            TrackingHelper.trackEvent("study_summary_rest_show");
            TrackingHelper.trackEvent("study_summary_share_report_show");
            if (dayStatus != null && showBottomButton) {
                if (hasMoreToLearn) {
                    TrackingHelper.trackEvent("study_summary_more_show");
                } else {
                    TrackingHelper.trackEvent("study_summary_start_show");
                }
            }
        } else {
            TrackingHelper.trackEvent("review_summary_show");
            TrackingHelper.trackEvent("review_summary_rest_show");
            TrackingHelper.trackEvent("review_summary_share_report_show");
            if (dayStatus != null && showBottomButton) {
                if (dayStatus.isLearnComplete()) {
                    TrackingHelper.trackEvent("review_summary_more_show");
                } else {
                    TrackingHelper.trackEvent("review_summary_start_show");
                }
            }
        }
        super.onResume();
    }

    @OnClick({R.id.tv_rest, R.id.tv_more, R.id.tv_share, 2131297343, R.id.img_close_detail, R.id.img_close_share, R.id.img_begin_review})
    public void onViewClicked(View view) {
        // Every bound click view routes here; tv_more and img_begin_review share
        // onPrimaryButtonClick.
        switch (view.getId()) {
            case R.id.tv_rest:
                if (learnFlow == 32) {
                    TrackingHelper.trackEvent("study_summary_rest_click");
                } else {
                    TrackingHelper.trackEvent("review_summary_rest_click");
                }
                onBackPressed();
                break;
            case R.id.tv_more:
            case R.id.img_begin_review:
                onPrimaryButtonClick();
                break;
            case R.id.tv_share:
                if (learnFlow == 32) {
                    TrackingHelper.trackEvent("study_summary_share_report_click");
                } else {
                    TrackingHelper.trackEvent("review_summary_share_report_click");
                }
                showShareDialog();
                break;
            case 2131297343:
                if (learnFlow == 32) {
                    TrackingHelper.trackEvent("study_summary_detail_click");
                } else {
                    TrackingHelper.trackEvent("review_summary_detail_click");
                }
                if (detailExpanded) {
                    TrackingHelper.trackEvent("detail_close_click");
                }
                // Passing the current state moves the bar the other way: when it is collapsed with
                // the detail open, true expands it, and otherwise false collapses it to show the
                // detail.
                appBarLayout.setExpanded(detailExpanded, true);
                break;
            case R.id.img_close_detail://关闭详情
                TrackingHelper.trackEvent("detail_cross_click");
                onBackPressed();
                break;
            case R.id.img_close_share://分享学习结果
                TrackingHelper.trackEvent("detail_share_click");
                showShareDialog();
                break;
        }
    }

    public final void showShareDialog() {
        // Copies the current texts into the dialog's arguments; any figure that has not loaded yet
        // is passed as null.
        int currentFlow = learnFlow;
        String currentLearntCount = thisNum;
        String currentCorrectRate = learntNum;
        String currentCounts = learntDay;
        ShareLearnResultDialog shareLearnResultDialog = new ShareLearnResultDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("learn_flow", currentFlow);
        bundle.putString("this_num", currentLearntCount);
        bundle.putString("learn_num", currentCorrectRate);
        bundle.putString("learn_day", currentCounts);
        shareLearnResultDialog.setArguments(bundle);
        shareLearnResultDialog.show(getSupportFragmentManager());
    }

    public final String buildCorrectRateText() {
        // With no results the rate is 0%, which also keeps the division below away from a zero
        // total.
        if (resultWords == null || resultWords.isEmpty()) {
            return "0%";
        }
        int total = resultWords.size();
        int correctCount = 0;
        int graspCount = 0;
        for (ResultWord word : resultWords) {
            // Each word counts at most once: as mastered if WordUtils says so, or in ability mode
            // 1 if it is read-mastered; otherwise as correct if it was not wrong on the first try.
            if (WordUtils.isWordMastered(word) || word.getAbilityMode() == 1 && WordUtils.isReadMastered(word)) {
                graspCount++;
            } else if (!word.getFirstWrong()) {
                correctCount++;
            }
        }
        // The rate is truncated, not rounded: 10 words with 3 mastered and 5 right on the first
        // try give 80%, and 2 of 3 give 66.66, shown as 66%.
        double correctRate = 100 * ((correctCount + graspCount) / (total * 1.0));
        int rateValue = (int) correctRate;
        return rateValue + "%";
    }


    /**
     * 学习流程下上报计划状态
     */
    public final void reportPlanState() {
        // Only the learning flow reports, and both the response and any error are ignored.
        if (learnFlow == 32) {
            Map<String, Object> json = UploadKnowRequest.formPlanState(true);
            ApiHolder.getReciteApi().formPlanState(json).compose(RxSchedulers.ioToMain())
                    .subscribe(new Consumer<ApiResponse<BaseModel>>() {
                        @Override
                        public void accept(ApiResponse<BaseModel> jsonObject) throws Exception {

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    });
        }
    }


    /**
     * 根据今日完成情况更新底部按钮
     */
    public final void updateBottomButtons() {
        // Must run after dayStatus and hasMoreToLearn are set, as the status subscriber does; the
        // branches follow onPrimaryButtonClick so that each label matches what the click then
        // does.
        if (learnFlow == 32) {
            // When review is done, the primary button takes the finished style and tvRest and
            // imgBeginReview are hidden, because the click only closes the page.
            if (dayStatus.isReviewComplete()) {
                tvMore.setText(2131755245);
                tvMore.setTextColor(getResources().getColor(2131099789));
                tvMore.setBackgroundResource(2131230945);
                tvRest.setVisibility(View.GONE);
                imgBeginReview.setVisibility(View.GONE);
                return;
            }

            if (hasMoreToLearn) {
                tvMore.setText(2131755244);
                imgBeginReview.setText("更多复习");
                imgBeginReview.setVisibility(View.VISIBLE);
                TrackingHelper.trackEvent("study_summary_more_show");
            } else {
                tvMore.setText(2131755240);
                imgBeginReview.setText("开始复习");
                imgBeginReview.setVisibility(View.VISIBLE);
                TrackingHelper.trackEvent("study_summary_start_show");
            }
            return;
        }
        // The review flow checks unfinished learning first and unfinished review second, in the
        // same order as onPrimaryButtonClick.
        if (!dayStatus.isLearnComplete()) {
            tvMore.setText(2131755239);
            imgBeginReview.setText("开始学习");
            imgBeginReview.setVisibility(View.VISIBLE);
            TrackingHelper.trackEvent("review_summary_start_show");
        } else if (!dayStatus.isReviewComplete()) {
            tvMore.setText(2131755244);
            imgBeginReview.setText("更多复习");
            imgBeginReview.setVisibility(View.VISIBLE);
            TrackingHelper.trackEvent("review_summary_more_show");
        } else {
            //全部完成
            tvMore.setText(2131755245);
            tvMore.setTextColor(getResources().getColor(2131099789));
            tvMore.setBackgroundResource((2131230945));
            tvRest.setVisibility(View.GONE);
            imgBeginReview.setVisibility(View.GONE);
        }
    }

    /**
     * Posted to the container once it is laid out: the detail part takes the container's height,
     * so it fills the page when the app bar collapses (no file gives the task's body; decision).
     */
    public static final class ContainerPostTask implements Runnable {
        private final CheckResultActivity activity;

        public ContainerPostTask(CheckResultActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            ViewGroup.LayoutParams lp = activity.contentContainer.getLayoutParams();
            lp.height = activity.container.getHeight();
            activity.contentContainer.setLayoutParams(lp);
        }
    }

    /**
     * Keeps verticalOffset and detailExpanded in step with the app bar: the detail is open once
     * the bar is fully collapsed.
     */
    public static final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
        private final CheckResultActivity activity;

        public AppBarOffsetListener(CheckResultActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            activity.verticalOffset = verticalOffset;
            int range = appBarLayout.getTotalScrollRange();
            // Offsets are zero or negative: with a range of 500, an offset of -500 marks the
            // detail open and -499 does not, and a range of 0 never does.
            activity.detailExpanded = range > 0 && -verticalOffset >= range;
        }
    }
}
