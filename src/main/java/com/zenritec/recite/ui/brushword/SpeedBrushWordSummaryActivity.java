/*
 * Shows the results screen after a speed word-brushing session and decides where the user goes
 * next. initData takes the session's words from BrushWordManager and splits them into new and
 * again groups. It fills an expandable list under a stats header and picks which bottom buttons to
 * show. Stats come from an intent extra or from a background query. Button visibility depends on
 * whether the trial ended, whether any again words exist, and the user's fast-remember right,
 * which rightsListener re-checks after a purchase and on each VIP info emission. Leaving the
 * screen clears the manager's learn words.
 */
package com.zenritec.recite.ui.brushword;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import butterknife.BindView;
import butterknife.OnClick;

import app.payment.PaySuccessListener;
import app.payment.PaymentManager;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.commonconfig.fusionrewards.FusionRewardsRepositoryKt;
import com.zenritec.recite.commonconfig.fusionrewards.FusionRewardsScene;
import com.zenritec.recite.course.extensions.TextViewKt;
import com.zenritec.recite.course.extensions.ViewKt;
import com.zenritec.recite.ui.brushword.adapter.BrushWordSummaryAdapter;
import com.zenritec.recite.ui.learn.plan.DalviRixActivity;
import com.zenritec.recite.ui.learn.widge.BrushWordSummaryHeaderView;
import com.zenritec.recite.ui.vip.UserRightProvider;
import com.zenritec.recite.utils.SpannableTextUtil;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.widget.TitleBar;
import com.zenritec.recite.widget.dialog.common.SelectDialog;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.DensityUtils;
import com.wm.shadow.CustomShadowLayout;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import app.recite.model.UserRightInfo;

import app.book.ExpandableGroup;
import app.book.WordNode;
import app.book.Book;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import app.brush.plan.BrushSingleStat;
import app.brush.plan.BrushPlanDetail;
import app.brush.plan.BrushPlanUtils;

import org.jetbrains.annotations.NotNull;

import com.chad.library.adapter.base.entity.node.BaseNode;

import app.analytics.TrackingHelper;

import app.navigation.ActivityLauncher;

import com.zenritec.recite.ui.brushword.BrushWordManager;

import app.lifecycle.AutoDisposeUtils;
import com.zenritec.recite.base.rx.RxSchedulers;
import io.reactivex.functions.Consumer;
import throttle.ClickThrottle;

public class SpeedBrushWordSummaryActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.btn_again)
    public CustomShadowLayout btnAgain;
    @BindView(R.id.btn_new)
    public CustomShadowLayout btnNew;
    @BindView(R.id.tv_new)
    public TextView tvNew;
    @BindView(R.id.recycler)
    public RecyclerView recyclerView;

    /**
     * Plan book loaded from BrushWordManager; its isFinished flag picks the label and destination
     * of the new-words button.
     */
    public Book currentBook;
    /**
     * 所有背诵单词集合
     */
    public List<BrushPlanDetail> allResults = new ArrayList<>();
    /**
     * Filled once in initData from allResults: status 0 goes to newWords and any other status to
     * againWords.
     */
    public List<BrushPlanDetail> newWords = new ArrayList<>();
    /**
     * A non-empty againWords shows the again button, adds the pre-selected group to the list, and
     * makes back press open a confirm dialog.
     */
    public List<BrushPlanDetail> againWords = new ArrayList<>();
    public BrushWordSummaryAdapter adapter;
    public BrushWordSummaryHeaderView headerView;

    /**
     * Scroll distance in pixels at which the title bar turns opaque; set by computeHeaderOffset
     * before the scroll listener reads it.
     */
    public int headerScrollThreshold;
    @BindView(R.id.btn_open_right)
    public TextView tvOpenRight;
    @BindView(R.id.tv_trial_tips)
    public TextView tvTrialTips;

    @BindView(R.id.v_guide_line)
    public View vGuideLine;

    @BindView(R.id.ll_bottom_share)
    public LinearLayout llBottomShare;
    @BindView(R.id.tv_share_unlock)
    public TextView tvShareUnlock;

    @BindView(R.id.tv_buy_now_small)
    public TextView tvBuyNowSmall;

    /**
     * Read from the intent; when true the again and new buttons are hidden and buy entries are
     * shown instead.
     */
    public boolean trialEnd;
    /**
     * Elapsed session time passed to the header: the stat's consumed time when a stat is present,
     * otherwise the intent's time extra (0 when absent).
     */
    public long startTime;
    /**
     * Stat passed through the intent; when non-null, loadStat binds it directly and skips the
     * background query.
     */
    public BrushSingleStat stat;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_speed_bursh_word_summary;
    }

    @Override
    public int getLayoutType() {
        return 1;
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    /**
     * Builds the list model, with the again group (id 1) placed before the new group (id 0) and
     * empty lists left out, so the result has zero, one or two groups.
     */
    public List<BaseNode> buildAdapterItems() {
        List<BaseNode> items = new ArrayList<>();
        if (!CollectionUtils.isEmpty(againWords)) {
            List<BaseNode> node = new ArrayList<>();
            for (BrushPlanDetail word : againWords) {
                // Every again word is marked selected before wrapping; new words keep their
                // existing flag.
                word.setSelected(true);
                node.add(new WordNode(word));
            }
            items.add(new ExpandableGroup(1, node));
        }

        if (!CollectionUtils.isEmpty(newWords)) {
            List<BaseNode> node = new ArrayList<>();
            for (BrushPlanDetail word : newWords) {
                node.add(new WordNode(word));
            }
            items.add(new ExpandableGroup(0, node));
        }
        return items;
    }

    /**
     * Each VIP info emission reruns the same right check that a successful purchase triggers; the
     * rightInfo value itself is not read.
     */
    private void onRightsChanged(UserRightInfo rightInfo) throws Exception {
        if (rightsListener != null) {
            rightsListener.onSuccess();
        }
    }


    /**
     * Uses the cached stat when present; otherwise computes it from the current book's id and type
     * off the main thread and binds it on the main thread.
     */
    public final void loadStat() {
        if (stat != null) {
            bindStat(stat);
            return;
        }
        Single.create(new SingleOnSubscribe<BrushSingleStat>() {
            @Override
            public void subscribe(@NonNull SingleEmitter<BrushSingleStat> emitter) throws Exception {
                BrushSingleStat result = BrushPlanUtils.getStatBySource(currentBook.getId(), currentBook.getType());
                emitter.onSuccess(result);
            }
        }).compose(RxSchedulers.ioToMain()).subscribe(new Consumer<BrushSingleStat>() {
            @Override
            public void accept(BrushSingleStat brushSingleStat) throws Exception {
                bindStat(brushSingleStat);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failed query leaves the header in the same no-stats state as a null stat.
                headerView.setStatData(null);
            }
        });
    }

    /**
     * Example: wordCount 30, consumedTime 120, remain 300 gives avg ceil(60*30/120) = 15 and
     * timeStr 300*120/30/3600 = 0.333, which rounds to "0.3". With remain 5 the raw value 0.0056
     * is raised to the 0.1 floor, giving "0.1".
     */
    public final void bindStat(BrushSingleStat brushSingleStat) {
        if (brushSingleStat == null) {
            headerView.setStatData(null);
            return;
        }
        int avg = (int) Math.ceil(60.0 * (double) brushSingleStat.getWordCount() /
                (double) brushSingleStat.getConsumedTime());
        String timeStr = new BigDecimal(1.0d * (double) brushSingleStat.getWordRemainCount() *
                (double) brushSingleStat.getConsumedTime() /
                (double) brushSingleStat.getWordCount() /
                3600d).max(new BigDecimal(0.1)).setScale(1, BigDecimal.ROUND_HALF_UP).toString();
        // The time string is passed only while words remain; with none left the header gets the
        // speed alone.
        if (brushSingleStat.getWordRemainCount() > 0) {
            headerView.setStatData(SpannableTextUtil.buildStyledText(this, avg, timeStr, 19));
        } else {
            headerView.setStatData(SpannableTextUtil.buildStyledText(this, avg, null, 19));
        }
    }

    /**
     * 标题栏变色的滚动阈值
     */
    public final void computeHeaderOffset() {
        Resources resources = LearnApp.getInstance().getApplicationContext().getResources();
        // Header height minus title bar height, e.g. 200px - 56px = 144px, so the bar turns opaque
        // once the title bar would overlap the list past the header.
        headerScrollThreshold = resources.getDimensionPixelOffset(R.dimen.brush_word_summary_header_height) -
                resources.getDimensionPixelOffset(R.dimen.title_bar_height);
    }

    /**
     * Allows one delayed VIP refresh per activity instance after the right stream fails.
     */
    public int retryCount = 1;
    private void onRightsFailed(Throwable throwable) throws Exception {
        //实在不行就重试几次
        if (retryCount > 0) {
            //重新拉取接口
            UserRightProvider.getInstance().refreshVipInfoDelayed().subscribe();
            retryCount--;
        }
    }

    /**
     * With visible true, shows exactly one of the open-VIP button or the share-reward row, chosen
     * by the fusion-rewards flag. With false, hides both.
     */
    public void updateBuyEntries(boolean visible) {
        if (visible) {
            //需要显示分享领取会员或者开通会员按钮
            boolean isFusionRewards = FusionRewardsRepositoryKt.getShowFusionRewards();
            //当前是开通会员按钮
            ViewKt.setVisible(tvOpenRight, !isFusionRewards);
            //融合奖励入口
            ViewKt.setVisible(llBottomShare, isFusionRewards);

            if (isFusionRewards) {
                TrackingHelper.trackEvent("speed_result_buy_show", "button", "buy");
                TrackingHelper.trackEvent("speed_result_buy_show", "button", "fission");
            }
            TrackingHelper.trackEvent("speed_result_buy_show", "button", "buy");
        } else {
            //隐藏所有的开通会员或者分享领取会员按钮
            ViewKt.setVisible(tvOpenRight, false);
            ViewKt.setVisible(llBottomShare, false);
        }
    }

    /**
     * Runs on purchase success and on each VIP info emission. With the fast-remember right it
     * hides buy entries and trial tips and restores the again and new buttons. Otherwise it shows
     * a toast.
     */
    public PaySuccessListener rightsListener = new PaySuccessListener() {
        @Override
        public void onSuccess() {
            //有速刷记单词权益
            if (UserRightProvider.getInstance().hasFastRemember()) {
                updateBuyEntries(false);
                btnNew.setVisibility(View.VISIBLE);
                tvTrialTips.setVisibility(View.GONE);
                // With no again words the again button stays hidden and the new-words label takes
                // the highlight color, as in initData.
                if (CollectionUtils.isEmpty(againWords)) {
                    btnAgain.setVisibility(View.GONE);
                    tvNew.setTextColor(ResourceUtils.getColor(R.color.color_34D290));
                } else {
                    btnAgain.setVisibility(View.VISIBLE);
                }

                if (currentBook.isFinished()) {
                    tvNew.setText(ResourceUtils.getString(R.string.brush_word_new_book));
                } else {
                    tvNew.setText(ResourceUtils.getString(R.string.brush_word_new_word));
                }
            } else {
                ToastHelper.showSafely("暂未获得该权益，请稍后重试");
            }
        }
    };


    /**
     * Negative dialog choice: clears the manager's learn words before finishing, so the session
     * list is not reused.
     */
    private void onBackExit() {
        TrackingHelper.trackEvent("speed_backwindow_back_click", "position", "result");
        BrushWordManager.getInstance().clearLearnWords();
        finish();
    }

    /**
     * Positive dialog choice: opens the again list with againWords before finish.
     */
    private void onAgainExit() {
        TrackingHelper.trackEvent("speed_backwindow_speedagain_click", "position", "result");
        BrushWordManager.getInstance().clearLearnWords();
        ActivityLauncher.openAgainBrushWordList(this, againWords);
        finish();
    }

    /**
     * The subscription is tied to this activity's lifecycle, so emissions stop once it is
     * destroyed.
     */
    public final void initUserRightObservable() {
        UserRightProvider.getInstance().getVipInfoObservable()
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(this::onRightsChanged, this::onRightsFailed);
    }

    /**
     * Only on pad devices: narrows the guide line to the content width, pads the header content by
     * the horizontal offset, and redraws the list rows. Phones are left unchanged.
     */
    public final void adjustLayout() {
        if (ScreenUtil.isPadDevice()) {
            vGuideLine.getLayoutParams().width = ScreenUtil.getContentWidth();

            View content = headerView.findViewById(R.id.summary_header_content);
            if (content != null) {
                content.setPadding(ScreenUtil.getHorizontalOffset(), 0, ScreenUtil.getHorizontalOffset(), 0);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Handles all five bound click targets. The again and new branches finish this screen; the
     * share and buy branches keep it open underneath the web page.
     */
    @OnClick({R.id.btn_again, R.id.btn_new,
            R.id.btn_open_right, R.id.tv_share_unlock, R.id.tv_buy_now_small})
    public void btnClick(View view) {
        // Drops clicks that arrive within the throttle interval of a previous one, on top of the
        // binding's own debouncing.
        if (ClickThrottle.isWithinInterval()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_again:
                // Pressing again with no again words does nothing.
                if (CollectionUtils.isEmpty(againWords)) {
                    return;
                }
                TrackingHelper.uploadEvent3("speed_result_speedagain_click");
                ActivityLauncher.openAgainBrushWordList(this, againWords);
                finish();
                break;
            case R.id.btn_new:
                // Reloads the plan before branching, so the finished check uses the current plan
                // rather than the book loaded in initData.
                currentBook = BrushWordManager.getInstance().loadPlanInfo();
                if (currentBook.isFinished()) {
                    TrackingHelper.uploadEvent3("speed_result_brush_new_book_click");
                    DalviRixActivity.startWithDisplayType(SpeedBrushWordSummaryActivity.this, 10);
                } else {
                    TrackingHelper.uploadEvent3("speed_result_brush_new_word_click");
                    ActivityLauncher.openSpeedBrushList(this);
                }
                finish();
                break;
            case R.id.tv_share_unlock:
                TrackingHelper.trackEvent("speed_result_buy_click", "button", "fission");
                ActivityLauncher.openWebViewTitle(this, FusionRewardsRepositoryKt.url(FusionRewardsScene.FAST_WORD_SWIPING), false);
                break;
            case R.id.tv_buy_now_small:
            case R.id.btn_open_right:
                TrackingHelper.trackEvent("speed_result_buy_click", "button", "buy");
                // The listener is registered before the purchase page opens so a successful
                // payment updates this screen; onDestroy removes it.
                PaymentManager.getInstance().setPurchaseListener(rightsListener);
                ActivityLauncher.openWebViewPurchase(this, LearnApp.AppUrls.H5URL + "h5/app/sale-vip-center/index.html"
                                + "?business_source=sppedmain_result",
                        false, true, false);
                break;
        }
    }

    @Override
    public void initData() {
        // Relies on adapter and headerView already created in initView. All visible state is set
        // here from the manager's words and the intent extras.
        allResults.addAll(BrushWordManager.getInstance().getLearnWords());
        Serializable stat = getIntent().getSerializableExtra("brush_word_stat");
        if (stat != null) {
            this.stat = (BrushSingleStat) stat;
        }
        //计时信息从对象中获取
        if (this.stat == null) {
            startTime = getIntent().getLongExtra("brush_word_time", 0);
        } else {
            startTime = this.stat.getConsumedTime();
        }
        trialEnd = getIntent().getBooleanExtra("brush_word_trial_end", false);

        // With no learned words there is nothing to summarize, so the screen closes before any
        // view setup.
        if (CollectionUtils.isEmpty(allResults)) {
            finish();
            return;
        }

        currentBook = BrushWordManager.getInstance().loadPlanInfo();

        //分类单词集合
        for (BrushPlanDetail word : allResults) {
            if (word.getStatus() == 0) {//新词
                newWords.add(word);
            } else {
                againWords.add(word);
            }
        }
        //构建列表
        List<BaseNode> adapterItems = buildAdapterItems();
        // Because the again group is added first, expanding position 0 opens the again group when
        // it exists and the new group otherwise.
        adapter.setList(adapterItems);
        //默认展开第一组
        adapter.expand(0);

        //设置用时和新词统计
        headerView.setLearnResult(newWords.size(), startTime);
        adapter.setHeaderView(headerView);

        // Trial finished: the continue buttons are replaced by buy entries, and the list gets room
        // at the bottom for them.
        if (trialEnd) {
            //试刷完了
            btnAgain.setVisibility(View.GONE);
            btnNew.setVisibility(View.GONE);
            updateBuyEntries(true);
            tvTrialTips.setVisibility(View.VISIBLE);

            LinearLayout.MarginLayoutParams layoutParams = (LinearLayout.MarginLayoutParams) recyclerView.getLayoutParams();
            // The 120dp bottom margin keeps the last rows above the bottom purchase area shown in
            // trial mode.
            layoutParams.bottomMargin = DensityUtils.dp2px(120.0F);
            recyclerView.setLayoutParams(layoutParams);

            // Fills the trial tip with the daily free page limit once it is read; the tip is
            // hidden when the share-reward entry is shown.
            BrushWordPreferenceDataStore.Companion.getInstance().getDailyLimit(LifecycleOwnerKt.getLifecycleScope(this), new Function1<Integer, Unit>() {
                @Override
                public Unit invoke(Integer value) {
                    ViewKt.setVisible(tvTrialTips, !FusionRewardsRepositoryKt.getShowFusionRewards());
                    tvTrialTips.setText("每天免费刷" + value + "页，开通VIP无限刷");
                    return null;
                }
            });
        } else {
            // Outside trial mode both branches hide buy entries and tips; they differ only in
            // again-button visibility and the new-label color.
            if (CollectionUtils.isEmpty(againWords)) {
                btnAgain.setVisibility(View.GONE);
                tvNew.setTextColor(ResourceUtils.getColor(R.color.color_34D290));
                updateBuyEntries(false);
                tvTrialTips.setVisibility(View.GONE);
            } else {
                btnAgain.setVisibility(View.VISIBLE);
                updateBuyEntries(false);
                tvTrialTips.setVisibility(View.GONE);
            }
        }

        // A finished book labels the button for a new book, otherwise for new words; the click
        // handler repeats this check after reloading the plan.
        if (currentBook.isFinished()) {
            tvNew.setText(ResourceUtils.getString(R.string.brush_word_new_book));
        } else {
            tvNew.setText(ResourceUtils.getString(R.string.brush_word_new_word));
        }
        //统计速度和时间
        loadStat();
        //初始化权益订阅观察者
        initUserRightObservable();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Must run before the scroll listener fires, which compares against the threshold.
        computeHeaderOffset();
        titleBar.setBackgroundColor(getResources().getColor(R.color.transparent));
        titleBar.setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickThrottle.isWithinInterval()) {
                    return;
                }
                onBackPressed();
            }
        });
        tvShareUnlock.setText(FusionRewardsRepositoryKt.getFusionRewardsEntranceText());
        TextViewKt.mediumBold(tvShareUnlock);
        TextViewKt.mediumBold(tvBuyNowSmall);
        //初始化列表
        headerView = new BrushWordSummaryHeaderView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BrushWordSummaryAdapter();
        recyclerView.setAdapter(adapter);
        // 修改 RecyclerView 监听让滑动背景色
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Running sum of vertical scroll deltas; it is never reset, so it tracks the current
            // offset from the top.
            public int scrolledDistance;

            @Override
            public void onScrolled(@NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is negative when scrolling up, so the sum drops back below the threshold and
                // the bar becomes transparent again.
                scrolledDistance += dy;
                if (scrolledDistance >= headerScrollThreshold) {
                    titleBar.setBackgroundColor(getResources().getColor(R.color.color_background));
                } else {
                    titleBar.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull @NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        TrackingHelper.uploadEvent3("speed_result_show");
        // Runs after the adapter and header exist, because it redraws the adapter and reads a
        // header child.
        adjustLayout();
    }

    @Override
    public void onBackPressed() {
        // With again words present, back press opens a dialog instead of leaving; the dialog's
        // choices either exit or restart with the again words.
        if (!CollectionUtils.isEmpty(againWords)) {
            new SelectDialog.Builder()
                    .setTitle(ResourceUtils.getString(R.string.remind))
                    .setContent(ResourceUtils.getString(R.string.exit_brush_word))
                    .setPositiveText(ResourceUtils.getString(R.string.brush_word_again))
                    .setNegativeText(ResourceUtils.getString(R.string.continue_exit))
                    .setOnNegative(() -> onBackExit())
                    .setOnPositive(() -> onAgainExit())
                    .create().show(getSupportFragmentManager());
            TrackingHelper.trackEvent("speed_backwindow_show", "position", "result");
        } else {
            super.onBackPressed();
            // Without again words, the screen closes normally and the session's learn words are
            // cleared.
            BrushWordManager.getInstance().clearLearnWords();
        }
    }


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-applies pad sizing after rotation or resize, since content width and offsets can
        // change.
        adjustLayout();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the purchase listener set on the buy click, so payments after destruction do
        // not reach this screen.
        PaymentManager.getInstance().clearPurchaseListener(rightsListener);
    }
}
