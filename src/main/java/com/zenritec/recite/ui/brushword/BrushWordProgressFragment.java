/*
 * Shows the progress screen for the current brush-word plan. It displays the book name and cover,
 * a brushed/total count with a percent bar, the total learned time, and a card with speed and
 * remaining hours. initView gets the activity-scoped view model and sizes text for tablets.
 * initData then loads the plan, decides which action buttons show from the fast-remember right or
 * the daily remaining count, subscribes to right updates and calls refreshView. A confirmed reset
 * goes through the view model, whose update result hides the loading dialog and reloads the plan,
 * and the purchase and countdown listeners registered here are released in onDestroyView.
 */
package com.zenritec.recite.ui.brushword;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import kotlin.jvm.functions.Function1;

import butterknife.BindView;
import butterknife.OnClick;

import app.payment.CountdownListener;
import app.payment.CountdownManager;
import app.payment.PaySuccessListener;
import app.payment.PaymentManager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.commonconfig.fusionrewards.FusionRewardsRepositoryKt;
import com.zenritec.recite.commonconfig.fusionrewards.FusionRewardsScene;
import com.zenritec.recite.course.extensions.TextViewKt;
import com.zenritec.recite.course.extensions.ViewKt;
import com.zenritec.recite.ui.learn.plan.DalviRixActivity;
import com.zenritec.recite.ui.tabmain.view.MyProgressBar;
import com.zenritec.recite.ui.vip.UserRightProvider;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.NumberFormatUtils;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.utils.SpannableTextUtil;
import com.zenritec.recite.widget.dialog.common.SelectDialog;
import com.torlalin.enviornment.utils.LogUtil;
import com.wm.shadow.CustomShadowLayout;

import app.analytics.TrackingHelper;

import app.book.Book;

import app.brush.plan.BrushPlanUtils;
import app.brush.plan.BrushSingleStat;

import app.navigation.ActivityLauncher;

import app.recite.model.Equity;
import app.recite.model.SyncBrushItem;
import app.recite.model.UserRightInfo;

import io.reactivex.Observable;
import io.reactivex.Single;

import app.lifecycle.AutoDisposeUtils;

import java.math.BigDecimal;

import kotlin.Unit;

import io.reactivex.functions.Consumer;

import com.zenritec.recite.base.rx.RxSchedulers;
import throttle.ClickThrottle;

/**
 * Implements CountdownListener only so initView can register it while the VIP role expires within
 * three days; both callbacks do nothing.
 */
public class BrushWordProgressFragment extends BaseFragment implements CountdownListener {

    @BindView(R.id.container_progress)
    public ConstraintLayout containerProgress;

    @BindView(R.id.progress)
    public MyProgressBar progressBar;

    @BindView(R.id.tv_progress)
    public TextView tvProgress;

    @BindView(R.id.tv_progress_percent)
    public TextView tvProgressPercent;

    @BindView(R.id.tv_used_time)
    public TextView tvUsedTime;

    @BindView(R.id.tv_book_name)
    public TextView tvBookName;

    @BindView(R.id.tv_share_unlock)
    public TextView tvShareUnlock;

    @BindView(R.id.tv_buy_now_small)
    public TextView tvBuyNowSmall;

    @BindView(R.id.iv_cover)
    public SimpleDraweeView ivCover;

    @BindView(R.id.container_below_card)
    public CustomShadowLayout containerBrushWordTime;

    @BindView(R.id.tv_brush_word_time)
    public TextView tvBrushWordTime;

    @BindView(R.id.btn_continue)
    public TextView btnContinue;

    @BindView(R.id.btn_reset)
    public TextView btnReset;

    @BindView(R.id.btn_other)
    public TextView btnOther;

    @BindView(R.id.btn_open_right)
    public TextView btnOpenRight;

    @BindView(R.id.ll_bottom_share)
    public LinearLayout llBottomShare;

    @BindView(R.id.root_brush_prog)
    public ConstraintLayout rootView;

    /**
     * Current plan from BrushWordManager; a null plan in initData throws. getType() == 1 marks a
     * custom book, whose cover is loaded from a URI rather than a bundled resource, and whose
     * reset passes 0 instead of 1.
     */
    public Book brushPlan;

    public SpeedBrushWordEntranceViewModel brushWordViewModel;

    /**
     * Size in dp of the highlighted numbers in every span this fragment builds; adjustLayout
     * raises it to 30 on tablets, and only spans built after that use the new size.
     */
    public int progressTextSize = 26;
    /**
     * Number of delayed right refreshes onRightsError may still request; starting at 1, the first
     * error requests one refresh and later errors are ignored.
     */
    public int retryCount = 1;


    /**
     * Registered with PaymentManager when the purchase page opens and cleared in onDestroyView.
     * After a purchase it rechecks the fast-remember right: if granted it shows the three action
     * buttons and hides both bottom purchase entries, otherwise it only shows a toast.
     */
    public PaySuccessListener userRightCallback = new PaySuccessListener() {
        @Override
        public void onSuccess() {
            if (UserRightProvider.getInstance().hasFastRemember()) {
                btnContinue.setVisibility(View.VISIBLE);
                btnReset.setVisibility(View.VISIBLE);
                btnOther.setVisibility(View.VISIBLE);
                updateBottomButtons(false);
            } else {
                ToastHelper.showSafely("暂未获得该权益，请稍后重试");
            }
        }
    };

    /**
     * Plan ids are strings, so a non-numeric id is logged and toasted instead of reaching
     * Long.parseLong, which would throw. The loading dialog shown here is hidden by the
     * update-result observer set up in initData.
     */
    private void resetBrushPlan() {
        if (NumberFormatUtils.isNumeric(brushPlan.getId())) {
            showLoadingDialog();
            boolean isCustom = brushPlan.getType() == 1;
            brushWordViewModel.resetBrushWordPlan(Long.parseLong(brushPlan.getId()), isCustom ? 0 : 1, null);
        } else {
            LogUtil.error("planid invalid " + brushPlan.getId());
            ToastHelper.showSafely("词书ID有误");
        }
    }

    /**
     * Each emission of VIP info re-runs the purchase callback, so the buttons follow the latest
     * fast-remember state.
     */
    private void onRightsLoaded(UserRightInfo userRightInfo) throws Exception {
        if (userRightCallback != null) {
            userRightCallback.onSuccess();
        }
    }

    private void onRightsError(Throwable throwable) throws Exception {
        // Subscribes to the delayed refresh without result handlers; only the retry budget limits
        // how many are requested.
        if (retryCount > 0) {
            UserRightProvider.getInstance().refreshVipInfoDelayed().subscribe();
            retryCount--;
        }
    }

    /**
     * learnedProgress of -1 means no synced count; any value of 0 or more replaces the local
     * count. Only the leading number is colored and enlarged. Example: learned 30, local 25, total
     * 500 gives 30/500 and 6%.
     */
    private void showProgress(int learnedProgress, Integer brushedProgress) throws Exception {
        if (brushedProgress != learnedProgress && learnedProgress >= 0) {
            brushedProgress = learnedProgress;
        }

        int total = brushPlan.getTotal();

        String numberDisplayText = String.format("%1$d/%2$d", brushedProgress, total);
        SpannableStringBuilder progressSsb = new SpannableStringBuilder(numberDisplayText);
        progressSsb.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.color_34D290)), 0,
                String.valueOf(brushedProgress).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        progressSsb.setSpan(new AbsoluteSizeSpan(progressTextSize, true), 0,
                String.valueOf(brushedProgress).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvProgress.setText(progressSsb);

        // The percent is floored, but any nonzero count shows at least 1%: 3 of 500 is 0.6, shown
        // as 1; 0 stays 0; 499 of 500 is 99.8, shown as 99.
        double progress100 = (double) brushedProgress / total * 100;
        final int progress = brushedProgress == 0 ? 0 : (progress100 < 1 ? 1 : (int) Math.floor(progress100));
        SpannableStringBuilder percentSsb = new SpannableStringBuilder();
        percentSsb.append(progress + "%");
        percentSsb.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.color_34D290)), 0,
                String.valueOf(progress).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        percentSsb.setSpan(new AbsoluteSizeSpan(progressTextSize, true), 0,
                String.valueOf(progress).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvProgressPercent.setText(percentSsb);
        progressBar.setProgress(progress);

        // With nothing brushed, the continue button reads as a fresh start and reset is dimmed and
        // disabled because there is nothing to reset.
        if (brushedProgress == 0) {
            btnContinue.setText(ResourceUtils.getString(R.string.rebegin_brush_word_go));
            btnReset.setAlpha(0.5f);
            btnReset.setEnabled(false);
        } else {
            btnContinue.setText(ResourceUtils.getString(R.string.continue_brush_word_go));
            btnReset.setAlpha(1f);
            btnReset.setEnabled(true);
        }
    }

    /**
     * Only the positive action resets; the negative action just closes the dialog.
     */
    public final void showResetDialog() {
        LogUtil.debug("doReset");
        new SelectDialog.Builder()
                .setTitleRes(R.string.brush_reset)
                .setContent(getString(R.string.brush_reset_tip))
                .setPositiveTextRes(R.string.confirm)
                .setNegativeTextRes(R.string.cancel)
                .setOnPositive(() -> {
                    resetBrushPlan();
                })
                .setOnNegative(() -> {
                })
                .create().show(getChildFragmentManager());
    }

    /**
     * Reads the plan's stat on the io scheduler and updates the card on the main thread, with the
     * subscription ending with this fragment's lifecycle. A null stat hides the card.
     */
    public final void loadBrushedTime() {
        Single.<BrushSingleStat>create(emitter -> {
            emitter.onSuccess(BrushPlanUtils.getStatBySource(brushPlan.getId(), brushPlan.getType()));
        }).compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(stat -> {
                    if (stat == null) {
                        containerBrushWordTime.setVisibility(View.GONE);
                    } else {
                        int brushedCount = stat.getWordCount();

                        // A zero brushed count hides the card. This also keeps the hours estimate
                        // below from dividing by zero.
                        if (brushedCount == 0) {
                            containerBrushWordTime.setVisibility(View.GONE);
                        } else {
                            // Words per minute, rounded up: 120 words over 300 consumed gives
                            // ceil(24.0) = 24.
                            int mins = (int) Math.ceil(brushedCount * 60d / stat.getConsumedTime());

                            // Remaining hours at the current pace, at least 0.1 and rounded
                            // half-up to one decimal: 600 remaining, 300 consumed and 120 brushed
                            // give 1500 / 3600 = 0.42, shown as 0.4.
                            String hours = new BigDecimal(stat.getWordRemainCount() * 1.0 * stat.getConsumedTime() / brushedCount / 3600d)
                                    .max(new BigDecimal(0.1))
                                    .setScale(1, BigDecimal.ROUND_HALF_UP).toString();

                            // larger text on tablets
                            int textSize = 19;
                            if (ScreenUtil.isPadDevice()) {
                                textSize = 23;
                            }

                            // With no words remaining only the speed is shown, and the hours
                            // string is passed as null.
                            if (stat.getWordRemainCount() > 0) {
                                tvBrushWordTime.setText(SpannableTextUtil.buildStyledText(requireContext(), mins, hours, textSize));
                            } else {
                                tvBrushWordTime.setText(SpannableTextUtil.buildStyledText(requireContext(), mins, null, textSize));
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    // On failure only the text view is hidden, not the whole card.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        tvBrushWordTime.setVisibility(View.GONE);
                    }
                });

    }

    /**
     * true is the limited state, in which exactly one bottom entry shows: the share row when
     * fission rewards are on (tracked as shown), otherwise the purchase button. false hides both.
     */
    public void updateBottomButtons(boolean showLimitLayout){
        if(showLimitLayout){
            boolean isFission = FusionRewardsRepositoryKt.getShowFusionRewards();
            if (isFission) {
                TrackingHelper.trackEvent("speedmain_show", "button", "fission");
            }
            ViewKt.setVisible(btnOpenRight, !isFission);
            ViewKt.setVisible(llBottomShare, isFission);
        } else {
            ViewKt.setVisible(btnOpenRight, false);
            ViewKt.setVisible(llBottomShare, false);
        }
    }

    /**
     * Sets the purchase listener after opening the page so that userRightCallback runs on success;
     * onDestroyView clears it.
     */
    public final void openVipPurchase(){
        trackBottomClick("buy_completebook");
        String url = LearnApp.AppUrls.H5URL + "h5/app/sale-vip-center/index.html" + "?business_source=sppedmain_home";

        ActivityLauncher.openWebViewPurchase(getBaseActivity(), url,false,true,false);
        PaymentManager.getInstance().setPurchaseListener(userRightCallback);
    }

    /**
     * Needs brushPlan and brushWordViewModel already set. The brushed count comes from
     * BrushPlanUtils.countBrushed off the main thread, so the progress texts update after the name
     * and learned time.
     */
    public final void refreshView() {
        tvBookName.setText(brushPlan.getName());

        final boolean isCustom = brushPlan.getType() == 1;
        if (isCustom) {
            ivCover.setImageURI(brushPlan.getCover());
        } else {
            ivCover.setImageResource(WordUtils.getCoverResId(brushPlan.getCover()));
        }

        // 刷词进度 - 同步数据优先
        int learnedProgress = -1;
        SyncBrushItem brushItem = brushWordViewModel.getSyncBrushDataLiveData().getValue();
        // The synced item counts only when its list id, turned into a string, equals the plan id;
        // a synced count for another plan is ignored.
        if (brushItem != null && brushPlan.getId().equals(brushItem.getListId() + "")) {
            Integer brushedWordCount = brushItem.getLearnedWordCount();
            if (brushedWordCount != null) {
                learnedProgress = brushedWordCount;
            }
        }
        // Copied into a final local because the lambda cannot capture the reassigned
        // learnedProgress.
        final int learned = learnedProgress;
        Observable.fromCallable(BrushPlanUtils::countBrushed)
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(integer -> {
                    showProgress(learned, integer);
                }, throwable -> Log.e("BrushWordProgressFrag", "getBrushedCount accept: ", throwable));

        // 已学习时间
        tvUsedTime.setText(formatLearnTime(brushPlan.getTotalLearnTime()));

        loadBrushedTime();
    }

    /**
     * Counts totalLearnTime at 60 units per minute and 3600 per hour and highlights each number: 0
     * or less gives 0 minutes, 1 to 60 gives 1 minute, and below 3600 rounds minutes up (150 gives
     * 3). From 3600 on it shows whole hours, then the remainder's minutes rounded up (3700 gives 1
     * hour 2 minutes).
     */
    public CharSequence formatLearnTime(int totalLearnTime) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        if (totalLearnTime <= 0) {
            ssb.append("0分钟");
            // The single-digit number takes only index 0, hence the span end of 1.
            ssb.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.color_34D290)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new AbsoluteSizeSpan(progressTextSize, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (totalLearnTime <= 60) {
            ssb.append("1分钟");
            ssb.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.color_34D290)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new AbsoluteSizeSpan(progressTextSize, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (totalLearnTime > 60 && totalLearnTime < 3600) {
            String minutes = String.valueOf((int) Math.ceil(totalLearnTime / 60D));
            ssb.append(minutes + "分钟");
            ssb.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.color_34D290)), 0, minutes.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new AbsoluteSizeSpan(progressTextSize, true), 0, minutes.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            int hours = totalLearnTime / 3600;
            ssb.append(hours + "时");
            ssb.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.color_34D290)), 0,
                    String.valueOf(hours).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new AbsoluteSizeSpan(progressTextSize, true), 0,
                    String.valueOf(hours).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The minute number's spans are offset by the length of the hour text already
            // appended.
            int secondStart = ssb.length();
            String minutes = String.valueOf((int) Math.ceil((totalLearnTime - hours * 3600) / 60D));
            ssb.append(minutes + "分");
            ssb.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.color_34D290)), secondStart, secondStart + minutes.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new AbsoluteSizeSpan(progressTextSize, true), secondStart, secondStart + minutes.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }

    /**
     * Phones keep the layout's bias and text size 26. On tablets the size becomes 30, and the
     * vertical bias is 0.5 in landscape and 0.1 otherwise. onConfigurationChanged calls this again
     * so rotation re-applies the bias.
     */
    public final void adjustLayout() {
        if (ScreenUtil.isPadDevice()) {
            progressTextSize = 30;
            if (ScreenUtil.isLandscapeTablet()) {
                ConstraintSet cs = new ConstraintSet();
                cs.clone(containerProgress);
                cs.setVerticalBias(R.id.container_progress, 0.5f);
                cs.applyTo(containerProgress);
            } else {
                ConstraintSet cs = new ConstraintSet();
                cs.clone(containerProgress);
                cs.setVerticalBias(R.id.container_progress, 0.1f);
                cs.applyTo(containerProgress);
            }
        }
    }

    /**
     * Static wrapper that only calls refreshView on frag, so frag and its plan must already be set
     * up.
     */
    public static void refreshFragment(BrushWordProgressFragment frag) {
        frag.refreshView();
    }

    public static void noOp(){

    }

    @OnClick({R.id.btn_continue, R.id.btn_other, R.id.btn_reset, R.id.btn_open_right, R.id.tv_buy_now_small, R.id.tv_share_unlock})
    public void btnClick(View v) {
        // Taps within the throttle interval are dropped, so fast repeats do not open screens or
        // dialogs twice.
        if (ClickThrottle.isWithinInterval()) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_continue:
                trackBottomClick("continue");
                // After opening the speed list it finishes the host activity, closing this screen.
                ActivityLauncher.openSpeedBrushList(getBaseActivity());
                getBaseActivity().finish();
                break;
            case R.id.btn_other:
                DalviRixActivity.startWithDisplayType(getBaseActivity(), 10);
                trackBottomClick("otherword");
                break;
            case R.id.btn_reset:
                showResetDialog();
                break;
            // Opens the fusion rewards page for the fast word swiping scene in a web view.
            case R.id.tv_share_unlock:
                trackBottomClick("fission");
                ActivityLauncher.openWebViewTitle(getContext(), FusionRewardsRepositoryKt.url(FusionRewardsScene.FAST_WORD_SWIPING),false);
                break;
            case R.id.btn_open_right:
            case R.id.tv_buy_now_small:
                openVipPurchase();
                break;
            default:
                break;

        }
    }

    @Override
    public void initData() {
        super.initData();
        boolean hasFastRemember = UserRightProvider.getInstance().hasFastRemember();
        brushPlan = BrushWordManager.BrushWordManagerHolder.getInstance().loadPlanInfo();

        if (hasFastRemember) {
            btnContinue.setVisibility(View.VISIBLE);
            btnReset.setVisibility(View.VISIBLE);
            btnOther.setVisibility(View.VISIBLE);
            updateBottomButtons(false);
        } else {
            BrushWordPreferenceDataStore preference = BrushWordPreferenceDataStore.Companion.getInstance();
            preference.getDailyRemainTimes(LifecycleOwnerKt.getLifecycleScope(this), new Function1<Integer, Unit>() {
                @Override
                public Unit invoke(Integer remainTime) {
                    if(remainTime > 0){
                        btnContinue.setVisibility(View.VISIBLE);
                        btnReset.setVisibility(View.VISIBLE);
                        btnOther.setVisibility(View.VISIBLE);
                        updateBottomButtons(false);
                    } else {
                        btnContinue.setVisibility(View.GONE);
                        btnReset.setVisibility(View.GONE);
                        btnOther.setVisibility(View.GONE);
                        updateBottomButtons(true);
                    }
                    // Returns null to satisfy the Kotlin Unit return type.
                    return null;
                }
            });
        }

        initUserRightObservable();

        // A missing plan is a hard error; by then initUserRightObservable has already subscribed.
        if (brushPlan == null) {
            throw new IllegalStateException("current no brush plan data exception");
        } else {
            refreshView();
        }

        // Every update result hides the loading dialog from resetBrushPlan; only a true result
        // reloads the plan from BrushWordManager and redraws.
        brushWordViewModel.getUpdateRspDataLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean result) {
                hiddenLoadingDialog();
                if (result) {
                    brushPlan = BrushWordManager.BrushWordManagerHolder.getInstance().loadPlanInfo();
                    refreshView();
                }
            }
        });
    }

    /**
     * Bound to this fragment's lifecycle; emissions go to onRightsLoaded and errors to
     * onRightsError.
     */
    public final void initUserRightObservable() {
        UserRightProvider.getInstance()
                .getVipInfoObservable()
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(this::onRightsLoaded, this::onRightsError);
    }


    @Override
    public int getRootViewResource() {
        return R.layout.fragment_bursh_word_progress;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        final UserRightProvider rightProvider = UserRightProvider.getInstance();
        if (rightProvider.isExpiringWithinThreeDays() && rightProvider.hasVipRole()) {
            CountdownManager.getInstance().addListener(this);
            TrackingHelper.uploadEvent3("speed_renewinfo_show");
        }

        Equity fastRemember = rightProvider.findRight("fast_remember");
        String funcNameString;
        if (fastRemember != null && fastRemember.getEndTime() > 0) {
            funcNameString = "freetrial";
        } else {
            boolean hasFastRemember = rightProvider.hasFastRemember();
            if (hasFastRemember) {
                funcNameString = "continue";
            } else {
                funcNameString = "buy";
            }
        }
        tvShareUnlock.setText(FusionRewardsRepositoryKt.getFusionRewardsEntranceText());
        TextViewKt.mediumBold(tvShareUnlock);
        TextViewKt.mediumBold(tvBuyNowSmall);
        TrackingHelper.trackEvent("speedmain_show", "button", funcNameString);


        brushWordViewModel = ViewModelProviders.of(requireActivity())
                .get(SpeedBrushWordEntranceViewModel.class);

        adjustLayout();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        adjustLayout();
    }


    @Override
    public void onTick(long timeLeft) {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called unconditionally, also when initView never added this fragment as a countdown
        // listener.
        PaymentManager.getInstance().clearPurchaseListener(userRightCallback);
        CountdownManager.getInstance().removeListener(this);
    }

    /**
     * Every bottom click shares one event name, with the function string telling the buttons
     * apart.
     */
    public void trackBottomClick(String function) {
        TrackingHelper.trackEvent("speedmain_bottombtn_click", "button", function);
    }
}
