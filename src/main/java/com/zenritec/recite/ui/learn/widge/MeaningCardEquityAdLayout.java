/*
 * Shows a card-detail strip holding two purchase promotions (identifiers "smart_root" and
 * "derive_word") and a VIP renewal countdown, and decides which of them appear. After attach, each
 * list emitted by MeaningCardManager drives updateEquityAds: a non-empty list fills in and shows
 * the promotions, while an empty or absent one shows only the countdown, and only for a VIP
 * expiring within three days, with CountdownManager then calling onTick and onFinish. Close
 * buttons save a close time per tab as JSON in ReciteSettings, so a closed promotion stays hidden
 * for the rest of that business day. refreshVisibility hides the whole strip when all three
 * children are gone or the view model reports a new simple card.
 */
package com.zenritec.recite.ui.learn.widge;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import app.event.EmptyBean18;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.payment.CountdownListener;
import app.payment.CountdownManager;

import com.google.gson.reflect.TypeToken;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.ui.learn.bean.MemberEquity;
import com.zenritec.recite.ui.learnnew.simplemcard2.ParentSimpleCardViewModel;
import com.zenritec.recite.ui.vip.PurchaseDialog;
import com.zenritec.recite.ui.vip.UserRightProvider;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ViewUtils;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.GsonUtils;

import app.recite.model.Equity;
import app.recite.model.UserRightInfo;

import java.util.Optional;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.torlalin.enviornment.rxbus.RxBus;

import derivative.VipCountManager;

import app.analytics.TrackingHelper;

import app.navigation.ActivityLauncher;

import app.lifecycle.AutoDisposeUtils;

import meaning.card.MeaningCardManager;

/**
 * 卡片详情页权益广告：词根广告、衍生词广告以及 VIP 到期倒计时
 */
public class MeaningCardEquityAdLayout extends LinearLayout implements CountdownListener {
   //广告所在标签页类型
    public static final int TYPE_APPLICATION = 1;
    public static final int TYPE_HELP = 2;
    public static final int TYPE_CORRELATION = 3;
    public static final int TYPE_ORDER = 4;
    //用于标识广告位的关闭状态
    public static final int POSITION_ROOT = 1; //词根位置
    public static final int POSITION_DERIVATIVE = 2; //衍生词位置
    /**
     * No close time is stored for this position; the countdown's closed flag lives in
     * VipCountManager instead.
     */
    public static final int POSITION_VIP = 3;
    /**
     * Read from index 0 of the MeaningCardAdLayout styleable, and used as the key in the stored
     * close-time maps, so each tab keeps its own close record; the value 0 turns close-state
     * reading and writing off.
     */
    public int layoutType; //来自布局属性的标签页类型，0 表示未设置
    /**
     * 词根广告视图
     */
    @BindView(R.id.root_ad_layout)
    public ConstraintLayout rootAdLayout;

    /**
     * VIP 到期倒计时视图
     */
    @BindView(R.id.vip_countdown)
    public View vipCountDown;

    /**
     * 倒计时描述
     */
    @BindView(R.id.tv_countdown_des)
    public TextView countDownDes;

    /**
     * 衍生词广告视图
     */
    @BindView(R.id.derivative_ad_layout)
    public ConstraintLayout derivativeAdLayout;

    /**
     * 词根状态显示
     */
    @BindView(R.id.tv_root_ad_status)
    public TextView tvRootAdStatus;

    /**
     * 衍生词状态显示
     */
    @BindView(R.id.tv_derivative_ad_status)
    public TextView tvDerivativeAdStatus;

    /**
     * 词根名字显示
     */
    @BindView(R.id.tv_root_ad_title)
    public TextView tvRootAdTitle;

    /**
     * 衍生词名字显示
     */
    @BindView(R.id.tv_derivative_ad_title)
    public TextView tvDerivativeAdTitle;

    /*
     * 词根广告描述
     * */
    @BindView(R.id.tv_root_ad_desc)
    public TextView tvRootAdDesc;

    /*
     * 衍生词广告描述
     * */
    @BindView(R.id.tv_derivative_ad_desc)
    public TextView tvDerivativeAdDesc;

    /**
     * Fetched from the hosting activity in initView, so it is shared with other views of that
     * activity; refreshVisibility dereferences it.
     */
    public ParentSimpleCardViewModel viewModel;

    public MeaningCardEquityAdLayout(Context context) {
        this(context, null);
    }

    public MeaningCardEquityAdLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeaningCardEquityAdLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // When the attribute is absent, getInt falls back to 0, which leaves close tracking
        // disabled.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MeaningCardAdLayout);
        layoutType = ta.getInt(0, 0);
        ta.recycle();
        // initView casts the context to BaseActivity, so the view must be created with such an
        // activity as its context.
        initView(context);
    }

    /**
     * Each close button hides its own child first and then calls refreshVisibility, so the strip
     * collapses once nothing is left to show; content clicks open the purchase dialog for the
     * matching identifier.
     */
    @OnClick({R.id.root_ad_content, R.id.derivative_ad_content, R.id.btn_close_root_ad,
            R.id.btn_close_derivative_ad, R.id.vip_countdown, R.id.btn_close_left_vip})
    public void btnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_close_left_vip:
                vipCountDown.setVisibility(GONE);
                TrackingHelper.uploadEvent3("detail_renewinfo_close_click");
                VipCountManager.getInstance();
                // The closed flag is static, so every instance of this layout sees it;
                // updateEquityAds reads it before showing the countdown.
                VipCountManager.setVipCountClosed(true);
                refreshVisibility(); // 更新显示状态
                break;
            case R.id.vip_countdown:
                // Uses the application context, so the launch does not depend on this view's
                // activity.
                ActivityLauncher.openWebResult(LearnApp.getInstance().getApplicationContext(), LearnApp.AppUrls.PURCHASE_VIP_URL, "renewal_vip_ciyika", false);
                TrackingHelper.uploadEvent3("detail_renewinfo_checkequip_click");
                break;
            case R.id.btn_close_root_ad:
                rootAdLayout.setVisibility(GONE);
                setAdPositionClosed(POSITION_ROOT); // 记录词根关闭状态
                refreshVisibility(); // 更新显示状态
                break;
            case R.id.root_ad_content:
                showPurchaseDialog("smart_root", "ciyika_cigen");
                TrackingHelper.trackEvent("detailtab_root_expand_click", "tabname", getTabString());
                break;
            case R.id.btn_close_derivative_ad:
                derivativeAdLayout.setVisibility(GONE);
                setAdPositionClosed(POSITION_DERIVATIVE); // 记录衍生词关闭状态
                refreshVisibility(); // 更新显示状态
                break;
            case R.id.derivative_ad_content:
                showPurchaseDialog("derive_word", "ciyika_paishengci");
                TrackingHelper.trackEvent("detailtab_derivate_expand_click", "tabname", getTabString());
                break;
            default:
                // do nothing
        }
    }

    public void refreshVisibility(){
        // A new simple card hides the strip whatever its children show; otherwise the strip is
        // visible if at least one child is visible.
        if(viewModel.isNewSimpleCard()){
            setVisibility(GONE);
            return;
        }
        if(rootAdLayout.getVisibility() == GONE && derivativeAdLayout.getVisibility() == GONE && vipCountDown.getVisibility() == GONE){
            setVisibility(GONE);
        }else {
            setVisibility(VISIBLE);
        }
    }

    /**
     * 设置权益广告数据
     * @param equityAdInfoList 广告信息
     */
    public void updateEquityAds(List<MemberEquity> equityAdInfoList) {
        // A null or empty list goes to the countdown branch; the promotions and the countdown are
        // never shown together by this method.
        if (!CollectionUtils.isEmpty(equityAdInfoList)) {
            boolean hasRoot = false;
            boolean hasDerivative = false;
            for (MemberEquity equityAdInfo : equityAdInfoList) {
                // Items with other identifiers are ignored; if an identifier repeats, the later
                // item's texts overwrite the earlier ones.
                if ("derive_word".equals(equityAdInfo.getIdentifier())) {
                    tvDerivativeAdTitle.setText(equityAdInfo.getEquityName());
                    tvDerivativeAdDesc.setText(equityAdInfo.getDescription());
                    tvDerivativeAdStatus.setText(equityAdInfo.getPageTitle());
                    hasDerivative = true;
                } else if ("smart_root".equals(equityAdInfo.getIdentifier())) {
                    tvRootAdTitle.setText(equityAdInfo.getEquityName());
                    tvRootAdDesc.setText(equityAdInfo.getDescription());
                    tvRootAdStatus.setText(equityAdInfo.getPageTitle());
                    hasRoot = true;
                }
            }

            Equity derivativeRight = UserRightProvider.getInstance().findRight("derive_word");
            Equity rootRight = UserRightProvider.getInstance().findRight("smart_root");

            // The title is hidden only when the user holds that right and it has expired; a right
            // that is absent (null) keeps the title visible.
            if(derivativeRight != null && derivativeRight.isExpire()){
                tvDerivativeAdTitle.setVisibility(GONE);
            }else {
                tvDerivativeAdTitle.setVisibility(VISIBLE);
            }

            if(rootRight != null && rootRight.isExpire()){
                tvRootAdTitle.setVisibility(GONE);
            }else{
                tvRootAdTitle.setVisibility(VISIBLE);
            }

            // Example: a list holding only "smart_root", closed earlier today on this tab, leaves
            // both promotion layouts and the countdown GONE, so refreshVisibility then hides the
            // strip.
            boolean rootClosed = isAdClosed(POSITION_ROOT);
            boolean derivativeClosed = isAdClosed(POSITION_DERIVATIVE);
            // 更新词根布局显示/隐藏
            if (hasRoot && !rootClosed) {
                rootAdLayout.setVisibility(View.VISIBLE);
            } else {
                rootAdLayout.setVisibility(View.GONE);
            }
            // 更新衍生词布局显示/隐藏
            if (hasDerivative && !derivativeClosed) {
                derivativeAdLayout.setVisibility(View.VISIBLE);
            } else {
                derivativeAdLayout.setVisibility(View.GONE);
            }
            // With promotions present the countdown is hidden and stops receiving ticks.
            vipCountDown.setVisibility(GONE);
            CountdownManager.getInstance().removeListener(this);
        } else {

            // Otherwise the promotions stay hidden; the countdown shows only for a VIP role
            // expiring within three days and only if not closed through the static flag, and the
            // listener is added even while it is closed.
            if (UserRightProvider.getInstance().hasVipRole() && UserRightProvider.getInstance().isExpiringWithinThreeDays()) {
                VipCountManager.getInstance();
                if (VipCountManager.vipCountClosed) {
                    vipCountDown.setVisibility(GONE);
                } else {
                    vipCountDown.setVisibility(VISIBLE);
                    TrackingHelper.uploadEvent3("detail_renewinfo_show");
                }
                derivativeAdLayout.setVisibility(GONE);
                rootAdLayout.setVisibility(GONE);
                CountdownManager.getInstance().addListener(this);
            } else {
                derivativeAdLayout.setVisibility(GONE);
                rootAdLayout.setVisibility(GONE);
                vipCountDown.setVisibility(GONE);
                CountdownManager.getInstance().removeListener(this);
            }

        }
        // Runs after every branch so the strip's own visibility matches its children.
        refreshVisibility();
    }

    /**
     * 标记用户是否关闭过广告 (跨天自动重置)
     *
     * @param adType 1-词根 2-衍生
     * @return true-关闭 false-未关闭
     */
    public boolean isAdClosed(int adType) {
        // 未设置标签页类型时不记录关闭状态
        if (layoutType == 0) {
            return false;
        }
        // Any adType other than 1 or 2 finds no stored JSON and reports not closed.
        return isAdClosedUsingTimeRecord(adType);
    }

    /**
     * The stored JSON maps tab type to close time in milliseconds, for example {"2": t}; with
     * layoutType 2 and t earlier in the same business day this returns true, while on tab 1 the
     * missing key gives false.
     */
    private boolean isAdClosedUsingTimeRecord(int adType) {
        String jsonData = null;
        if (adType == POSITION_ROOT) {
            jsonData = ReciteSettings.getInstance().getMeaningCardAdRootCloseTime();
        } else if (adType == POSITION_DERIVATIVE) {
            jsonData = ReciteSettings.getInstance().getMeaningCardAdDerivativeCloseTime();
        }
        //未关闭广告
        if (TextUtils.isEmpty(jsonData)) return false;

        Map<Integer, Long> adCloseTimeMap = null;
        try {
            // A parse failure is only printed and leaves the map null, which is treated as not
            // closed, so unreadable data shows the promotion again.
            adCloseTimeMap = GsonUtils.fromJsonType(jsonData, new TypeToken<Map<Integer, Long>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (adCloseTimeMap == null) return false;

        Long recordTime = adCloseTimeMap.get(layoutType); // 使用layoutType作为键
        //未关闭广告
        if (recordTime == null || recordTime == 0) return false;

        //如果关闭时间与当前时间是同一天，则不显示广告
        long currentTime = TimeUtils.getNowMillis(); // 获取当前时间戳
        return TimeUtils.isSameBusinessDay(recordTime, currentTime);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_meaning_card_ad, this);
        ButterKnife.bind(this);
        // Throws ClassCastException if the context is not a BaseActivity.
        viewModel = ViewModelProviders.of((BaseActivity) context).get(ParentSimpleCardViewModel.class);
    }

    public void showPurchaseDialog(String identifier,String from){
        Activity activity = ViewUtils.getAppCompatActivity(getContext());
      // The resolved activity must be a BaseActivity, because its support fragment manager hosts
      // the dialog.
      PurchaseDialog.showPurchaseDialogForTab(identifier,from,((BaseActivity) activity).getSupportFragmentManager());
    }
    /**
     * 上报卖点展示
     */
    public void reportSaleEntryShow() {
        // Reports a show event for each promotion the user does not hold and has not closed today
        // on this tab; with layoutType 0 the closed checks are false, so it is reported whenever
        // the right is missing.
        boolean hasRoot = UserRightProvider.getInstance().hasSmartRoot();
        boolean hasDerivative = UserRightProvider.getInstance().hasDeriveWord();
        //是否关闭卖点入口
        boolean rootClose = isAdClosed(POSITION_ROOT);
        boolean derivativeClose = isAdClosed(POSITION_DERIVATIVE);
        if (!hasRoot && !rootClose) {
            TrackingHelper.trackEvent("detailtab_root_saleentry_show", "tabname", getTabString());
        }
        if (!hasDerivative && !derivativeClose) {
            TrackingHelper.trackEvent("detailtab_derivate_saleentry_show", "tabname", getTabString());
        }
    }

    private String getTabString(){
        // Maps the tab type to its tracking name; 0 or an unknown value gives an empty string.
        if(layoutType == 1){
            return "application";
        }else if(layoutType == 3){
            return "correlation";
        }else if(layoutType == 2){
            return "help";
        }else if(layoutType == 4){
            return "order";
        }
        return "";
    }

    @Override
    public void onTick(long leftTime) {
        // leftTime is formatted by TimeUtils and inserted into the string resource template.
        String des = String.format(ResourceUtils.getString2(R.string.vip_count_down_des), TimeUtils.formatDurationText(leftTime));
        countDownDes.setText(des);
    }

    @Override
    public void onFinish() {
        // Hides only the countdown child and leaves the strip's own visibility as it is.
        vipCountDown.setVisibility(View.GONE);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        LogUtil.error("vip left onAttachedToWindow");
        // The subscription is disposed along with this view's lifecycle; a present value feeds the
        // list, an absent one feeds null and takes the countdown branch, and an error hides the
        // whole strip.
        MeaningCardManager.getInstance().observeResults()
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(optional -> {
                    if (optional.isPresent()) {
                        List<MemberEquity> equityAdInfoList = optional.get();
                        updateEquityAds(equityAdInfoList);
                    } else {
                        updateEquityAds(null);
                    }
                }, throwable -> {
                    setVisibility(GONE);
                });
        // Registration enables the two @Subscribe handlers below; onDetachedFromWindow undoes it.
        RxBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        LogUtil.error("vip left onDetachedFromWindow");
        super.onDetachedFromWindow();
        // Stops countdown callbacks from reaching a detached view.
        CountdownManager.getInstance().removeListener(this);
        RxBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeVipCountDown(EmptyBean18 emptyBean){
        // The field can be null after the binding's unbind has cleared it.
        if(vipCountDown != null){
            vipCountDown.setVisibility(GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userRightChanged(UserRightInfo userRightInfo) {
        if (userRightInfo == null) return;
        // Runs for any non-null rights update and checks neither the VIP role nor the static
        // closed flag, unlike updateEquityAds.
        if (UserRightProvider.getInstance().isExpiringWithinThreeDays()) {
            vipCountDown.setVisibility(View.VISIBLE);
        } else {
            vipCountDown.setVisibility(View.GONE);
        }
    }

    /**
     * 标记用户关闭了某个广告位 (记录关闭时间)
     *
     * @param adType 广告位类型 1-词根 2-衍生
     */
    public void setAdPositionClosed(int adType) {
        //未设置标签页类型时不记录
        if (layoutType == 0) return;
        // Read-modify-write: other tabs' entries are kept and only this tab's time is replaced;
        // for example, {"1": t1} on tab 3 becomes {"1": t1, "3": now}.
        String jsonData = null;
        if (adType == POSITION_ROOT) {
            jsonData = ReciteSettings.getInstance().getMeaningCardAdRootCloseTime();
        } else if (adType == POSITION_DERIVATIVE) {
            jsonData = ReciteSettings.getInstance().getMeaningCardAdDerivativeCloseTime();
        }

        Map<Integer, Long> adCloseTimeMap;
        if (TextUtils.isEmpty(jsonData)) {
            adCloseTimeMap = new HashMap<>(); // 如果不存在，创建新的空 HashMap
        } else {
            try {
                adCloseTimeMap = GsonUtils.fromJsonType(jsonData, new TypeToken<Map<Integer, Long>>() {
                }.getType());
                // Null or unreadable stored data starts a fresh map, so the old entries of the
                // other tabs are dropped.
                if (adCloseTimeMap == null) {
                    adCloseTimeMap = new HashMap<>();
                }
            } catch (Exception e) {
                adCloseTimeMap = new HashMap<>();
                e.printStackTrace();
            }
        }
        // 更新当前标签页的关闭时间
        adCloseTimeMap.put(layoutType, TimeUtils.getNowMillis());

        // 转换成 JSON 字符串
        String newJsonData = GsonUtils.toJsonSafe(adCloseTimeMap);

        //设置新数据
        if (adType == POSITION_ROOT) {
            // An adType other than 1 or 2 builds a map but saves nothing.
            ReciteSettings.getInstance().setMeaningCardAdRootCloseTime(newJsonData);
        } else if (adType == POSITION_DERIVATIVE) {
            ReciteSettings.getInstance().setMeaningCardAdDerivativeCloseTime(newJsonData);
        }
    }
}
