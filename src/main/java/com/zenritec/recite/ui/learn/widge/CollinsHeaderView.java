/*
 * Header of the Collins dictionary card. It combines a word frequency rating, a promotion row that
 * opens a purchase dialog, a VIP expiry countdown that links to renewal, and an optional trial
 * hint. While attached to a window it listens to CountdownManager ticks and RxBus events, and it
 * drops both on detach, so the countdown text and visibility update only while it is shown.
 * Showing the countdown hides the content and promotion rows, and the content row follows the
 * frequency row's visibility.
 */
package com.zenritec.recite.ui.learn.widge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.event.EmptyBean18;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.payment.CountdownListener;
import app.payment.CountdownManager;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.ui.learnnew.learn.widget.VipFunTrialHeader;
import com.zenritec.recite.ui.vip.PurchaseDialog;
import com.zenritec.recite.ui.vip.UserRightProvider;
import com.zenritec.recite.utils.ViewUtils;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.TimeUtils;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;

import app.recite.model.Equity;
import app.recite.model.UserRightInfo;
import app.recite.timesync.TimeSync;

import com.torlalin.enviornment.rxbus.RxBus;

import derivative.VipCountManager;

import app.navigation.ActivityLauncher;
import app.analytics.TrackingHelper;

/**
 * 柯林斯词典头部View
 */
public class CollinsHeaderView extends LinearLayout implements CountdownListener {

    @BindView(R.id.content_layout)
    public LinearLayout contentLayout;
    @BindView(R.id.frequency_layout)
    public LinearLayout frequencyLayout;
    @BindView(R.id.rating_bar)
    public RatingBar ratingBar;
    @BindView(R.id.vip_countdown)
    public View mVipCountDown;
    @BindView(R.id.tv_countdown_des)
    public TextView countDownDes;
    @BindView(R.id.collins_ad_layout)
    public RelativeLayout collinsAdLayout;
    @BindView(R.id.tv_collins_ad_title)
    public TextView tvCollinsAdTitle;


    public Context context;
    /**
     * Non-null only while a trial hint is shown; showTrialHint removes it before deciding whether
     * to add a new one.
     */
    public VipFunTrialHeader trialHeader;

    public CollinsHeaderView(Context context) {
        this(context, null, 0);
    }

    public CollinsHeaderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollinsHeaderView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    /**
     * Takes a View visibility constant and applies it to the promotion row as given.
     */
    public void setAdVisibility(int visibility) {
        collinsAdLayout.setVisibility(visibility);
    }

    /**
     * Trial hint for collins (a VipFunTrialHeader with the days left of the trial equity) at the
     * top of this header while show is true (the day is recorded, see CollinsHelper.isTrialUsed);
     * false removes it.
     */
    public void showTrialHint(boolean show) {
        // Removing the old hint first keeps repeated calls from stacking headers; a show of false
        // or a missing collins equity leaves no hint.
        if (trialHeader != null) {
            removeView(trialHeader);
            trialHeader = null;
        }
        Equity equity = UserRightProvider.getInstance().findEquityByType("collins");
        if (show && equity != null) {
            trialHeader = new VipFunTrialHeader(context);
            addView(trialHeader, 0);
            // Days left are computed from the equity's end time and the synced current time, and
            // the trial use is saved every time the hint is shown.
            int day = TimeUtils.getDaysBetweenCeil(equity.getEndTime(), TimeSync.currentTime());
            trialHeader.setData("collins", "CollinsHeaderView", day, false, true, false);
            ReciteSettings.getInstance().saveTrialTime("collins");
        }
    }

    public final void initView() {
        final LayoutInflater inflater = LayoutInflater.from(this.context);
        inflater.inflate(R.layout.layout_collins_header_view, this);
        ButterKnife.bind(this);
    }

    /**
     * Dispatches on the clicked id. The close button hides the countdown and marks it closed in
     * VipCountManager, the promotion row opens the collins purchase dialog, and the countdown row
     * opens the renewal web page. Each branch also sends a tracking event.
     */
    @OnClick({R.id.btn_close_left_vip, R.id.vip_countdown, R.id.collins_ad_layout})
    public void btnClick(View view) {
        if (view.getId() == R.id.btn_close_left_vip) {
            mVipCountDown.setVisibility(GONE);
            TrackingHelper.uploadEvent3("detail_renewinfo_close_click");
            VipCountManager.getInstance();
            VipCountManager.setVipCountClosed(true);
        } else if (view.getId() == R.id.collins_ad_layout) {
            // Requires the view's context to resolve to a BaseActivity; otherwise the cast throws
            // ClassCastException.
            PurchaseDialog.showPurchaseDialogForTab("collins", "ciyika_chenru",
                    ((BaseActivity) (ViewUtils.getAppCompatActivity(this.getContext()))).getSupportFragmentManager());
            TrackingHelper.trackEvent("detailtab_collins_intocontext_click", "source", "ciyika");
        } else if (view.getId() == R.id.vip_countdown) {
            // 打开即将到期续费界面
            ActivityLauncher.openWebResult(LearnApp.getInstance().getApplicationContext(),
                    LearnApp.AppUrls.PURCHASE_VIP_URL,
                    "renewal_vip_ciyika",
                    false);

            TrackingHelper.uploadEvent3("detail_renewinfo_checkequip_click");
        }
    }

    /**
     * Runs on the main thread when an EmptyBean18 is posted, and only between attach and detach
     * while the view is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeVipCountDown(EmptyBean18 event) {
        if (mVipCountDown != null) {
            mVipCountDown.setVisibility(GONE);
        }
    }

    @Override
    public void onTick(long leftTime) {
        String content = String.format(ResourceUtils.getString2(R.string.vip_count_down_des), TimeUtils.formatDurationText(leftTime));
        countDownDes.setText(content);
    }

    /**
     * Content follows the frequency row, so a hidden frequency row hides the whole content row.
     */
    public void updateContentVisibility() {
        if (frequencyLayout.getVisibility() == GONE) {
            contentLayout.setVisibility(GONE);
        } else {
            contentLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * Showing the countdown also hides the content and promotion rows, but hiding it restores
     * neither.
     */
    public void setVipCountDownVisibility(boolean visibility) {
        if (visibility) {
            mVipCountDown.setVisibility(VISIBLE);
            contentLayout.setVisibility(GONE);
            collinsAdLayout.setVisibility(GONE);
        } else {
            mVipCountDown.setVisibility(GONE);
        }
    }

    @Override
    public void onAttachedToWindow() {
        // Registration on attach is paired with removal on detach, so a view that is attached
        // again listens again.
        super.onAttachedToWindow();
        CountdownManager.getInstance().addListener(this);
        RxBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        CountdownManager.getInstance().removeListener(this);
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void onFinish() {
        setVipCountDownVisibility(false);
    }

    /**
     * A negative frequency hides the rating, and zero or more sets the rating to that value;
     * either way, content visibility is then recomputed.
     */
    public void setFrequency(int frequency) {
        if (frequency < 0) {
            frequencyLayout.setVisibility(GONE);
        } else {
            frequencyLayout.setVisibility(VISIBLE);
            ratingBar.setRating(frequency);
        }
        updateContentVisibility();
    }

    /**
     * Only hides: passing false leaves both rows unchanged.
     */
    public void setHideTopPart(boolean hideTopPart) {
        if (hideTopPart) {
            collinsAdLayout.setVisibility(GONE);
            mVipCountDown.setVisibility(GONE);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userRightChanged(UserRightInfo event) {
        if (event != null) {
            if (UserRightProvider.getInstance().isExpiringWithinThreeDays()) {
                mVipCountDown.setVisibility(VISIBLE);
            } else {
                mVipCountDown.setVisibility(GONE);
            }
        }
    }
}
