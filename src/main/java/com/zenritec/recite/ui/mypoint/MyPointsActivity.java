/*
 * Shows the user's star-diamond task page: loadCredit picks a plan filter, fetches credit info
 * through an Rx chain, and renderPage rebuilds the list and inflates a fresh header with a
 * floating diamond, a rolling point counter and a check-in area. Successful data is stored in
 * CreditManager before rendering, and the check-in handlers read it back from there. A check-in
 * tap waits one second, calls the sign-in API, plays a floating tip, then reloads after 500 ms. An
 * EmptyBean11 event also triggers a delayed reload, and onDestroy cancels the diamond animations.
 */
package com.zenritec.recite.ui.mypoint;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.TrackingHelper;
import app.api.ApiHolder;
import app.api.CreditTask;
import app.credit2.CreditManager;
import app.lifecycle.AutoDisposeUtils;
import app.env.AppEnvironment;
import app.event.EmptyBean11;
import app.event.EmptyBean8;
import app.recite.model.CheckInStatus;
import app.recite.model.UserTaskInfo;
import app.navigation.ActivityLauncher;
import app.plan.StudyPlanRepository;
import app.base2.ApiResponse;
import com.zenritec.recite.base.rx.RxSchedulers;
import app.list.section.SectionItem;
import app.credit.CreditTaskFactory;
import app.text2.TextSpanUtils;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.FontManager;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.UserSettings;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.TitleBar;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.zenritec.recite.widget.dialog.common.SelectDialog;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.NetworkUtils2;
import com.torlalin.enviornment.utils.ScreenUtils2;
import com.robinhood.ticker.TickerView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的积分
 */
public class MyPointsActivity extends BaseActivity {
    /**
     * Address of the strategy web page opened from the title bar's right text, fixed once when the
     * class loads: the dev check runs first, then staging, and any other environment gets the
     * production address.
     */
    public static final String STRATEGY_URL;

    static {

        String url;
        AppEnvironment env = LearnApp.environment;
        if (AppEnvironment.isDevEnvironment()) {
            url = "http://cdn.example/qaenv/h5/app/reward-points/index.html#strategy";
        } else {
            AppEnvironment env2 = LearnApp.environment;
            if (AppEnvironment.isStaging()) {
                url = "https://cdn.example/staging/h5/app/reward-points/index.html#strategy";
            } else {
                url = "https://cdn.example/h5/app/reward-points/index.html#strategy";
            }
        }

        STRATEGY_URL = url;
    }

    /**
     * Drives the floating check-in text; it is created lazily in setupTipAnimator and runs from -1
     * to 1 over 500 ms.
     */
    public ValueAnimator tipAnimator;

    /**
     * Makes the diamond bob up and down; it is created lazily and repeats until onDestroy cancels
     * it.
     */
    public ValueAnimator diamondFloatAnimator;

    /**
     * Runs inside fromCallable at the start of loadCredit and returns 4 when a current plan of
     * type 4 exists, otherwise -1; the value only picks the request in fetchUserCredit.
     */
    public static Integer resolveBelongType() throws Exception {
        if (StudyPlanRepository.findCurrentPlan(4) != null) {
            return 4;
        }

        return -1;
    }

    /**
     * For 4, sends the filtered request with belongType 4 in the parameter map; any other value,
     * including -1, uses the unfiltered endpoint.
     */
    public static ObservableSource<ApiResponse<UserTaskInfo>> fetchUserCredit(Integer belongType) throws Exception {
        if (belongType == 4) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("belongType", 4);
            return ApiHolder.getCreditApi().getUserCreditInfoWithFilter(params);
        }

        return ApiHolder.getCreditApi().getUserCreditInfo();
    }

    /**
     * Success handler of loadCredit; it stores the data in CreditManager before rendering so the
     * check-in code reads current task data, then posts EmptyBean8; a null response or null data
     * renders the error state instead.
     */
    private void onCreditLoaded(ApiResponse<UserTaskInfo> response) throws Exception {
        if (response != null && response.getData() != null) {
            UserTaskInfo taskInfo = response.getData();
            CreditManager.applyCreditResponse(taskInfo);
            renderPage(taskInfo);
            EventBus.getDefault().post(new EmptyBean8());
        } else {
            renderPage(null);
        }
    }

    /**
     * The animator is built once, but every call adds another update listener and another
     * lifecycle listener to it.
     */
    public final void setupTipAnimator() {
        if (tipAnimator == null) {
            tipAnimator = ValueAnimator.ofFloat(-1.0f, 1.0f);
            tipAnimator.setDuration(500);
        }
        tipAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (animation != null && animation.getAnimatedValue() != null) {
                    float value = (float) animation.getAnimatedValue();
                    // 0 -> 1 -> 0
                    float alpha = 1 - Math.abs(value);
                    checkInAniText.setAlpha(alpha);
                    // Moves the text up by (value + 1) × 20 dp: at -1 it is at 0 dp with alpha 0,
                    // at 0 it is 20 dp up with alpha 1, and at 1 it is 40 dp up with alpha 0.
                    float tranValue = (value + 1) * ScreenUtils2.dp2px(20);
                    checkInAniText.setTranslationY(-tranValue);
                }
            }
        });
        tipAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Resets the offset before showing the text so each run starts at the layout
                // position.
                checkInAniText.setTranslationY(0);
                checkInAniText.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // End and cancel both hide the text and clear the offset, leaving the header as it
                // was before the tip.
                checkInAniText.setVisibility(View.GONE);
                checkInAniText.setTranslationY(0);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                checkInAniText.setVisibility(View.GONE);
                checkInAniText.setTranslationY(0);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    @BindView(R.id.title_bar)
    public TitleBar mTitleBar;
    @BindView(R.id.recycler)
    public RecyclerView mRecycler;
    @BindView(R.id.statelayout)
    public StatusLayout statusLayout;
    public MyPointListAdapter adapter;
    /**
     * Backing list handed to the adapter; renderPage clears and refills it on every load.
     */
    public List<SectionItem> items = new ArrayList<>();
    /**
     * Inflated anew on every successful render; the check-in, shimmer, diamond and ticker fields
     * are all looked up from it.
     */
    public View headerView;
    public ImageView checkInImage;

    public TextView checkInAniText;
    public ShimmerFrameLayout shimmerLayout;
    public LottieAnimationView diamondAnimation;
    public TickerView creditView;
    @BindView(R.id.v_guide_view)
    public View guideView;

    public View placeholderView;

    /**
     * Builds an alpha-highlight shimmer (base alpha 0.5, 1.5 s, 20° tilt); renderPage stops it
     * right after configuring it.
     */
    public final void setupShimmer() {
        Shimmer.Builder hsBuilder = new Shimmer.AlphaHighlightBuilder();
        hsBuilder.setBaseAlpha(0.5F).setDuration(1500L).setIntensity(0.2F).setDropoff(0.10F).setTilt(20.0F).setDirection(0).setShape(0);
        this.shimmerLayout.setShimmer(hsBuilder.build());
    }

    /**
     * The Lottie listener added here has empty callbacks; the visible effect comes from the float
     * animator that is built and started afterwards.
     */
    public final void startDiamondAnimation() {
        this.diamondAnimation.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        setupDiamondAnimator();
        diamondFloatAnimator.start();
    }

    /**
     * The animator runs linearly from 0 to 1 over 1 s and reverses on each repeat, so the diamond
     * moves between its position and 10 dp above it; each call adds another update listener.
     */
    public final void setupDiamondAnimator() {
        if (diamondFloatAnimator == null) {
            diamondFloatAnimator = ValueAnimator.ofFloat(0f, 1f);
            diamondFloatAnimator.setDuration(1000);
            diamondFloatAnimator.setInterpolator(new LinearInterpolator());
            diamondFloatAnimator.setRepeatCount(ValueAnimator.INFINITE);
            diamondFloatAnimator.setRepeatMode(ValueAnimator.REVERSE);
        }
        diamondFloatAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (animation != null && animation.getAnimatedValue() != null) {
                    float value = (float) animation.getAnimatedValue();
                    // For example, a value of 0.5 lifts the diamond 5 dp.
                    float tranValue = value * ScreenUtils2.dp2px(10f);
                    diamondAnimation.setTranslationY(-tranValue);
                }
            }
        });

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        adjustLayout();
        mTitleBar.setTitle("星钻任务");
        mTitleBar.setRightText("攻略");
        mTitleBar.setRightTextColor(getResources().getColor(R.color.color_text_title_main));
        mTitleBar.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackingHelper.uploadEvent3("mypoints_checkplan_click");
                ActivityLauncher.openWebViewTitle(MyPointsActivity.this, STRATEGY_URL, false);
            }
        });
        adapter = new MyPointListAdapter();
        adapter.setActivity(this);
        mRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRecycler.setAdapter(adapter);
        statusLayout.setBackViewVisibility(View.GONE);
        statusLayout.setOnRetryListener(new StatusLayout.OnRetryListener() {
            @Override
            public void onRetry() {
                // Retry from the error layout repeats the same load as initData.
                loadCredit();
            }
        });
    }

    @Override
    public int getContentViewResId() {
        return R.layout.act_my_points;
    }

    @Override
    public void initData() {
        loadCredit();
    }

    @Override
    public int getLayoutType() {
        return 1;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-applies the pad width after rotation or resize, because the content width can change.
        adjustLayout();
    }

    /**
     * Only on pad devices is the guide view width replaced by the content width; other devices
     * keep the width from the layout file.
     */
    public final void adjustLayout() {
        if (ScreenUtil.isPadDevice()) {
            int contentWith = ScreenUtil.getContentWidth();
            guideView.getLayoutParams().width = contentWith;
        }
    }

    /**
     * Both animations are cancelled here; the float animator repeats without end and would
     * otherwise keep updating the diamond view after the page is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (diamondAnimation != null) {
            diamondAnimation.cancelAnimation();
        }
        if (diamondFloatAnimator != null) {
            diamondFloatAnimator.cancel();
        }
    }

    /**
     * Cancels only the Lottie animation; the float animator keeps moving the diamond.
     */
    public final void stopDiamondAnimation() {
        diamondAnimation.cancelAnimation();
    }

    /**
     * Returns early once the activity is finishing or destroyed. Otherwise it resolves the filter,
     * fetches credit info, switches to the main thread, and binds the subscription to the activity
     * lifecycle. Both success and failure end in renderPage.
     */
    public final void loadCredit() {
        if (isDestroyed()) return;
        if (isFinishing()) return;

        Observable.fromCallable(MyPointsActivity::resolveBelongType)
                .flatMap(MyPointsActivity::fetchUserCredit)
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(this::onCreditLoaded, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The message stays empty when the throwable is null; the page still falls
                        // back to the error state.
                        String msg = "";
                        if (throwable != null) {
                            msg = throwable.toString();
                        }
                        renderPage(null);
                        LogUtil.error("load credit error" + msg);
                    }
                });
    }

    /**
     * With data, it hides the status layout, fills the list with a header item plus one item per
     * task, and builds a new header from scratch. With null, it shows the error layout over a
     * header item and an empty item. It does nothing once the activity is finishing or destroyed.
     */
    public final void renderPage(UserTaskInfo taskInfo) {
        if (isDestroyed()) return;
        if (isFinishing()) return;
        if (taskInfo != null) {
            statusLayout.hide();
            // list
            items.clear();
            adapter.removeAllFooterView();
            items.add(CreditTaskFactory.createHeaderItem());
            items.addAll(CreditTaskFactory.buildTaskItems(taskInfo.getTaskAndStatusList()));
            adapter.setData$com_github_CymChad_brvah(items);
            adapter.notifyDataSetChanged();
            // Inflated without a parent each time; setHeaderView below replaces the header from
            // the previous load.
            headerView = LayoutInflater.from(this).inflate(R.layout.layout_my_point_header, null);
            checkInAniText = headerView.findViewById(R.id.text_check_in_ani);
            checkInImage = headerView.findViewById(R.id.img_check_in);
            shimmerLayout = headerView.findViewById(R.id.shimmer_layout);
            setupShimmer();
            // The shimmer is configured but stopped, so it does not run unless something starts it
            // later.
            shimmerLayout.stopShimmer();
            diamondAnimation = headerView.findViewById(R.id.diamond);
            startDiamondAnimation();
            creditView = headerView.findViewById(R.id.credit);
            setupCreditTicker(creditView);
            adapter.setHeaderView(headerView);
            // A missing user point object counts as 0 points.
            long usedCredit = 0;
            if (taskInfo.getUserPoint() != null) {
                usedCredit = taskInfo.getUserPoint().getAmount();
            }
            // The counter first shows as many zeros as the value has digits, without animation; a
            // positive value then rolls up from them. For example, 256 shows "000" and scrolls to
            // "256", while 0 is set without animation.
            setTickerPlaceholder(creditView, (int) usedCredit, false);
            if (usedCredit > 0) {
                creditView.setText("" + usedCredit, true);
            } else {
                creditView.setText("" + usedCredit, false);
            }
            // 签到区信息
            CheckInStatus userRegistration = taskInfo.getUserRegistration();
            // Must run after the header is inflated, because bindCheckInState looks up its text
            // views in headerView.
            bindCheckInState(userRegistration);
        } else {
            // Fallback layout used for both a failed request and an empty response.
            statusLayout.showError();
            //显示兜底map
            items.clear();
            adapter.removeAllFooterView();
            items.add(CreditTaskFactory.createHeaderItem());
            items.add(CreditTaskFactory.createEmptyItem());
            adapter.setData$com_github_CymChad_brvah(items);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * A default click handler is installed first. A registered status replaces it with an "already
     * checked in" toast, an unregistered status keeps it, and a null status leaves both the
     * handler and the header texts unchanged.
     */
    public final void bindCheckInState(CheckInStatus checkInStatus) {
        checkInImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is tracked before the network check, so taps made while offline are
                // counted too.
                TrackingHelper.uploadEvent3("mypoints_clockin_click");
                //无网络时提示错误，不签到
                if (!NetworkUtils2.isConnected()) {
                    ToastHelper.showNetworkError();
                    return;
                }
                // Only the Lottie animation stops before the request; the float animator
                // continues.
                stopDiamondAnimation();
                // The sign-in call runs 1000 ms after the tap, and only when daily task 1 is a
                // reward task.
                checkInImage.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 每日签到 id 为 1
                        if (CreditManager.isRewardTaskId(1)) {
                            CreditTask task = CreditManager.findTaskBySource(1);
                            // 没有任务或者任务未完成时发起签到请求
                            if ((task == null || !task.isCompleted())) {
                                // The request is bound to the activity lifecycle, like loadCredit.
                                CreditManager.signIn()
                                        .as(AutoDisposeUtils.bindLifecycle(MyPointsActivity.this))
                                        .subscribe(new Consumer<ApiResponse>() {
                                            @Override
                                            public void accept(ApiResponse apiResponse) throws Exception {
                                                // On an OK status, it plays the tip, reloads the
                                                // page 500 ms later, and may show the first-time
                                                // dialog; any other status shows a retry toast.
                                                if (apiResponse.isStatusOK()) {
                                                    //签到飘字动画
                                                    setupTipAnimator();
                                                    tipAnimator.start();
                                                    checkInImage.postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            // 去拉一遍数据
                                                            LogUtil.error("sign sync start time " + TimeUtils.getNowMillis());
                                                            loadCredit();
                                                        }
                                                    }, 500);
                                                    // The dialog appears only while the stored flag is
                                                    // false; setting the flag after showing it stops
                                                    // later check-ins from showing the dialog again.
                                                    if (!UserSettings.getInstance().isTaskFirst()) {
                                                        SpannableString str = new SpannableString("连续签到可获得额外奖励");
                                                        SelectDialog dialog = new SelectDialog.Builder()
                                                                .setTitle("签到成功，星钻已到账")
                                                                .setContent(str)
                                                                .setWithSingleBtn(true)
                                                                .setCenterText("知道了")
                                                                .setOnPositive(new BaseDialog.DialogAction() {
                                                                    @Override
                                                                    public void run() {
                                                                        TrackingHelper.uploadEvent3("mypoints_checkplan_click");
                                                                    }
                                                                })
                                                                .create();
                                                        dialog.show(getSupportFragmentManager());
                                                        UserSettings.getInstance().setTaskFirst(true);
                                                    }
                                                } else {
                                                    ToastHelper.showSafely("签到失败，请重试");
                                                }
                                            }
                                        }, throwable -> ToastHelper.showNetworkError());

                            }
                        }
                    }
                }, 1000);
            }
        });

        // These views come from the header inflated in the current render.
        TextView checkInText = headerView.findViewById(R.id.text_check_in);
        TextView checkInDes = headerView.findViewById(R.id.check_in_des);

        if (checkInStatus != null) {
            if (checkInStatus.isRegistered()) {
                checkInImage.setAlpha(0.5f);
                checkInText.setAlpha(0.5f);
                //已签到不可再签到
                checkInImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastHelper.showSafely("今日已签到");
                    }
                });
                // For example, a count of 7 gives "已连续签到 7 天".
                String allText = "已连续签到 " + checkInStatus.getConRegCount() + " 天";
                checkInText.setText(allText);
                // Removes any diamond drawable so the registered state shows plain text.
                checkInText.setCompoundDrawables(null, null, null, null);

                // The prefix is 6 characters, so with count 7 the highlight spans 6 to 7, covering
                // only the digits.
                String startStr = "已连续签到 ";
                int start = allText.indexOf(startStr);
                start += startStr.length();
                int end = start + ("" + checkInStatus.getConRegCount()).length();
                Pair<Integer, Integer> countPair = new Pair<>(start, end);
                ArrayList<Pair<Integer, Integer>> pairs = new ArrayList<>();
                pairs.add(countPair);
                TextSpanUtils.highlightPositions(checkInText, pairs, allText, Color.parseColor("#FFB30F"));

                // The pair's second value is the day target. With count 3 and a target of 7, the
                // text reads "再连续签到4天额外+" followed by the points for 7 days. A null pair hides the
                // description.
                Pair<Integer, Integer> awardPair = CreditManager.findDayRange(checkInStatus.getConRegCount());
                if (awardPair == null) {
                    checkInDes.setVisibility(View.GONE);
                } else {
                    String checkInDesText = "再连续签到"
                            + (awardPair.second - checkInStatus.getConRegCount())
                            + "天额外+"
                            + CreditManager.getPointsForDays(awardPair.second)
                            + "星钻";
                    checkInDes.setText(checkInDesText);
                }

            } else {
                // Not yet checked in: the default tap handler stays, and the text shows the total
                // reward.
                checkInImage.setClickable(true);
                int awardValue = checkInStatus.getAwardValue();
                int extraValue = checkInStatus.getAddlValue();
                // Daily award and extra value are added together; for example, 5 and 2 give
                // "签到+7".
                String txt = "签到+" + (awardValue + extraValue);
                checkInText.setText(txt);
                Drawable drawable = getResources().getDrawable(R.drawable.diamond_small);
                // setCompoundDrawables uses the drawable's bounds, so they must be set to its
                // minimum size or it would not show at its natural size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                checkInText.setCompoundDrawables(null, null, drawable, null);
                checkInDes.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The digits are listed from 9 to 0 and scroll upward, with a 1 s accelerate-decelerate
     * animation in the DIN Alternate bold font.
     */
    public final void setupCreditTicker(TickerView creditView) {
        creditView.setCharacterLists("9876543210");
        creditView.setPreferredScrollingDirection(TickerView.ScrollingDirection.UP);
        creditView.setGravity(Gravity.CENTER);
        creditView.setAnimationInterpolator(new AccelerateDecelerateInterpolator());
        creditView.setAnimationDuration(1000);
        creditView.setTypeface(FontManager.getInstance().getDinAlternateBoldFont());
    }

    /**
     * Chooses a run of zeros with the same digit count as the value, for values from 0 to 99999;
     * for example, 1234 gives "0000". Negative values or values of 100000 and up leave the current
     * text unchanged.
     */
    public final void setTickerPlaceholder(TickerView tickerView, int creditValue, boolean animate) {
        // 根据文字长度决定要显示多少个"0"
        if (creditValue >= 0 && creditValue <= 9) {
            tickerView.setText("0", animate);
        } else if (creditValue >= 10 && creditValue <= 99) {
            tickerView.setText("00", animate);
        } else if (creditValue >= 100 && creditValue <= 999) {
            tickerView.setText("000", animate);
        } else if (creditValue >= 1000 && creditValue <= 9999) {
            tickerView.setText("0000", animate);
        } else if (creditValue >= 10000 && creditValue <= 99999) {
            tickerView.setText("00000", animate);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page-show event is sent on every resume, including returns from the strategy page.
        TrackingHelper.uploadEvent3("mypoints_page_show");
    }

    /**
     * Delivered on the main thread. It reloads 500 ms after the event, and does nothing while
     * statusLayout is null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void syncTaskPage(EmptyBean11 event) {
        // 延迟刷新数据
        if (statusLayout != null) {
            statusLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 去拉一遍数据
                    loadCredit();
                }
            }, 500);
        }
    }
}
