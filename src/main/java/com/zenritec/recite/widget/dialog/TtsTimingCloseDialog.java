/*
 * Lets the user choose a close timer in milliseconds: off, 10, 20, 30 or 60 minutes, or a custom 1
 * to 60 minutes from a wheel. timingMillis holds the current choice, with -1 meaning off; create
 * seeds it and the listener, and initView wires the buttons, hides the wheel and marks the
 * matching row. A preset tap updates timingMillis, the icons and the listener, then dismisses. The
 * custom row swaps the preset list for the wheel, and the positive button commits the wheel value.
 * In both paths the listener and toast fire only when the value changes.
 */
package com.zenritec.recite.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.lib.WheelView;
import com.zenritec.recite.R;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.zenritec.recite.widget.dialog.component.DialogButtonView;
import com.zenritec.recite.widget.dialog.component.DialogContainerView;
import com.zenritec.recite.widget.dialog.component.DialogTitleView;
import com.torlalin.enviornment.utils.ViewUtils;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;

import app.analytics.TrackingHelper;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * 定时关闭的dialog选择
 */
public final class TtsTimingCloseDialog extends BaseDialog {
    /**
     * Minutes times 60,000 ms, so 10 minutes is 600,000; updateCheckedIcons and onCheckedViewClick
     * compare against these values exactly.
     */
    public static final long TIMING_10_MIN_MILLIS = 10 * 60_000L;
    public static final long TIMING_20_MIN_MILLIS = 20 * 60_000L;
    public static final long TIMING_30_MIN_MILLIS = 30 * 60_000L;
    public static final long TIMING_60_MIN_MILLIS = 60 * 60_000L;

    @BindView(R.id.iv_1)
    public ImageView mIv1;

    @BindView(R.id.tv_1)
    public TextView mTv1;

    @BindView(R.id.timing_close_container)
    public ConstraintLayout mTimingCloseContainer;

    @BindView(R.id.iv_2)
    public ImageView mIv2;

    @BindView(R.id.tv_2)
    public TextView mTv2;

    @BindView(R.id.timing_10_container)
    public ConstraintLayout mTiming10Container;

    @BindView(R.id.iv_3)
    public ImageView mIv3;

    @BindView(R.id.tv_3)
    public TextView mTv3;

    @BindView(R.id.timing_20_container)
    public ConstraintLayout mTiming20Container;

    @BindView(R.id.iv_4)
    public ImageView mIv4;

    @BindView(R.id.tv_4)
    public TextView mTv4;

    @BindView(R.id.timing_30_container)
    public ConstraintLayout mTiming30Container;

    @BindView(R.id.iv_5)
    public ImageView mIv5;

    @BindView(R.id.tv_5)
    public TextView mTv5;

    @BindView(R.id.timing_60_container)
    public ConstraintLayout mTiming60Container;

    @BindView(R.id.iv_6)
    public ImageView mIv6;

    @BindView(R.id.tv_6)
    public TextView mTv6;

    @BindView(R.id.timing_user_defined_container)
    public ConstraintLayout mTimingUserDefinedContainer;

    @BindView(R.id.tag_min)
    public TextView mTagMin;

    @BindView(R.id.timing_content)
    public ConstraintLayout mTimingContent;

    @BindView(R.id.dialog_title)
    public DialogTitleView mDialogTitle;

    @BindView(R.id.dialog_button)
    public DialogButtonView mDialogButton;

    @BindView(R.id.rootView)
    public DialogContainerView mRootView;

    @BindView(R.id.container_checked_timing)
    public View mCheckedContainer;

    @BindView(R.id.container_user_defined_timing)
    public View mUserDefinedContainer;

    @BindView(R.id.wheel_min)
    public WheelView mWheelMin;

    public TimingChangeListener listener;
    /**
     * -1 means the timer is off, and it stays -1 unless create supplies another value.
     */
    public long timingMillis = -1;

    // region Static

    public static TtsTimingCloseDialog create(long currenttimingMillis, TimingChangeListener listener) {
        // Only builds the dialog; the caller must show it. The given millis decides which row
        // starts out checked.
        TtsTimingCloseDialog dialog = new TtsTimingCloseDialog();
        dialog.timingMillis = currenttimingMillis;
        dialog.listener = listener;
        return dialog;
    }

    // endregion

    public final long computeUserDefinedMillis() {
        // The adapter holds Integer minutes 1 to 60, so the value under the wheel unboxes
        // directly; item 29 is 30 minutes.
        int currentItem = mWheelMin.getCurrentItem();
        int min = (int) mWheelMin.getAdapter().getItem(currentItem);
        // 30 minutes gives 1,800,010 ms. The extra 10 ms keeps a custom value off the preset
        // constants: a custom 10 minutes is 600,010, not 600,000, so updateCheckedIcons checks the
        // custom row and not the 10-minute row.
        long newTimingMillis = min * 60_000L + 10L;
        // Non-positive results map to -1 (off); for wheel values 1 to 60 the result is always
        // positive.
        return newTimingMillis <= 0 ? -1 : newTimingMillis;
    }

    /**
     * 显示滚轮容器
     */
    public final void showUserDefinedWheel() {
        mDialogTitle.setTitleText("自定义时间");
        // Title, button and preset list are made visible, then the next line hides the preset list
        // again, so the net result is title and button shown, presets hidden and wheel shown.
        ViewUtils.setVisible(mDialogTitle, mDialogButton, mCheckedContainer);
        mCheckedContainer.setVisibility(View.GONE);
        mUserDefinedContainer.setVisibility(View.VISIBLE);
        LinkedList<Integer> mins = new LinkedList<>();
        for (int i = 1; i <= 60; i++) {
            mins.add(i);
        }
        // Each call builds a new adapter, so reopening the wheel resets it.
        mWheelMin.setAdapter(new ArrayWheelAdapter<>(mins, 4));
        // Index 29 holds the value 30, so the wheel starts at 30 minutes.
        int defaultItem = 29;
        mWheelMin.setCurrentItem(defaultItem);
        mWheelMin.setCyclic(true);
    }

    /**
     * 隐藏滚轮容器
     */
    public final void hideUserDefinedContainer() {
        mUserDefinedContainer.setVisibility(View.GONE);
    }

    /**
     * 更新条目前面的选中状态icon
     */
    public final void updateCheckedIcons() {
        // All six icons are hidden first, so at most one is visible after the checks below.
        ViewUtils.setGone(mIv1, mIv2, mIv3, mIv4, mIv5, mIv6);

        long timing = timingMillis;
        // Presets are tested first, so an exact match wins. -1 checks the first row, any other
        // positive value such as a custom 600,010 checks the sixth, and 0 or other negatives check
        // none.
        if (timing == TIMING_10_MIN_MILLIS) {
            ViewUtils.setVisible(mIv2);
        } else if (timing == TIMING_20_MIN_MILLIS) {
            ViewUtils.setVisible(mIv3);
        } else if (timing == TIMING_30_MIN_MILLIS) {
            ViewUtils.setVisible(mIv4);
        } else if (timing == TIMING_60_MIN_MILLIS) {
            ViewUtils.setVisible(mIv5);
        } else if (timing == -1) {
            ViewUtils.setVisible(mIv1);
        } else if (timing > 0) {
            ViewUtils.setVisible(mIv6);
        }
    }

    @Override
    public int getContentViewResourceId() {
        return R.layout.dialog_tts_timing_close;
    }

    @Override
    public void initView() {
        super.initView();
        mDialogTitle.setTitleText("定时关闭");
        mDialogButton.setButtonType(2);
        // The positive button commits the wheel value; when it equals the current value, only
        // dismissal happens.
        mDialogButton.setPositiveClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long newTimingMillis = computeUserDefinedMillis();
                if (timingMillis != newTimingMillis) {
                    timingMillis = newTimingMillis;
                    TtsTimingCloseDialog.this.updateCheckedIcons();
                    if (listener != null) {
                        listener.onTimingSelected(timingMillis);
                    }
                    if (timingMillis != -1) {
                        // The toast shows whole minutes: 1,800,010 / 1000 / 60 = 30, so the extra
                        // 10 ms disappears.
                        ToastHelper.showMessage(getContext(), getResources().getString(R.string.listen_time_set_success, timingMillis / 1000 / 60));
                    }
                    // The tracked minute is read from the wheel again, not derived from
                    // timingMillis.
                    int currentItem = mWheelMin.getCurrentItem();
                    int min = (int) mWheelMin.getAdapter().getItem(currentItem);

                    HashMap<String, Object> trackingMap = new HashMap<>();

                    trackingMap.put("min", min);
                    TrackingHelper.uploadEventWithParams("listen_timer_window_decide_list_click",
                            trackingMap);
                }

                // Dismisses whether or not the value changed.
                dismissSelf();
            }
        });
        // Cancel closes without touching timingMillis or the listener.
        mDialogButton.setNegativeClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissSelf();
            }
        });
        // The dialog opens on the preset list, with the row for the incoming timingMillis checked.
        hideUserDefinedContainer();
        updateCheckedIcons();
    }

    @OnClick({R.id.timing_close_container, R.id.timing_10_container, R.id.timing_20_container,
                    R.id.timing_30_container, R.id.timing_60_container
    })
    public void onCheckedViewClick(@NonNull View view) {
        long newTimingMillis = timingMillis;
        int id = view.getId();
        // An id not listed leaves newTimingMillis at the current value, so nothing changes except
        // dismissal. Tracking events fire on every preset tap except off, even when the value is
        // unchanged.
        switch (id) {
            case R.id.timing_close_container:
                newTimingMillis = -1L;
                break;
            case R.id.timing_10_container:
                newTimingMillis = TIMING_10_MIN_MILLIS;
                TrackingHelper.uploadEvent3("listen_timer_window_10min_click");
                break;
            case R.id.timing_20_container:
                TrackingHelper.uploadEvent3("listen_timer_window_20min_click");
                newTimingMillis = TIMING_20_MIN_MILLIS;
                break;
            case R.id.timing_30_container:
                TrackingHelper.uploadEvent3("listen_timer_window_30min_click");
                newTimingMillis = TIMING_30_MIN_MILLIS;
                break;
            case R.id.timing_60_container:
                TrackingHelper.uploadEvent3("listen_timer_window_60min_click");
                newTimingMillis = TIMING_60_MIN_MILLIS;
                break;
        }
        // Tapping the row that is already checked skips the listener and the toast.
        if (timingMillis != newTimingMillis) {
            timingMillis = newTimingMillis;
            updateCheckedIcons();
            if (listener != null) {
                listener.onTimingSelected(timingMillis);
            }
            if (timingMillis != -1) {
                ToastHelper.showMessage(getContext(),
                        getResources().getString(R.string.listen_time_set_success, timingMillis / 1000 / 60));
            }
        }

        // Dismissal is posted to the view's message queue, so it runs after this click callback
        // returns.
        view.post(new Runnable() {
            @Override
            public void run() {
                dismissSelf();
            }
        });
    }

    @OnClick({R.id.timing_user_defined_container})
    public void onUserDefinedViewClick(@NonNull View view) {
        int id = view.getId();
        switch (id) {
            case R.id.timing_user_defined_container:
                TrackingHelper.uploadEvent3("listen_timer_window_decide_click");
                // Opening the wheel does not change timingMillis; only the positive button commits
                // a custom value.
                showUserDefinedWheel();
                break;
        }
    }

    public interface TimingChangeListener {
        void onTimingSelected(long newMillis);
    }
}
