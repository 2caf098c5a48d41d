/*
 * Shows a dialog that sums up one calendar day's learning: its check-in status, word count, study
 * duration and a line about collected painting pieces. newInstance stores a LearnDay and a
 * StudyStatistics in the arguments bundle. initView reads them back and calls updateView, which
 * fills the views and dismisses the dialog if either object is missing. The day's state picks the
 * buttons: today gets a details button and a share button that calls the registered
 * LearnDataShareListener, while earlier days get only a details button. Each showing and each
 * button press sends a tracking event.
 */
package com.zenritec.recite.ui.mine.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.zenritec.recite.R;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.zenritec.recite.widget.dialog.component.DialogButtonView;

import app.learn.model.LearnDay;
import app.learn.model.StudyStatistics;
import app.navigation.ActivityLauncher;

import app.analytics.TrackingHelper;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * 记录每日学习状态的弹窗，包括今天和之前的日子
 */
public class LearnDataDialog extends BaseDialog {

    /**
     * Called only from the share button, which exists only in the today layout; with no listener
     * set, that button just closes the dialog.
     */
    public interface LearnDataShareListener {
        void onShare(LearnDay learnDay);
    }

    /**
     * Bundle keys written by newInstance and read back in initView.
     */
    public static final String DAY_LEARN_INFO_KEY = "day_learn_info";

    public static final String DAY_LEARN_MODEL_KEY = "day_learn_model";

    /**
     * 创建弹窗实例
     */
    public static LearnDataDialog newInstance(LearnDay dayLearnInfo, StudyStatistics dayLearnModel) {
        LearnDataDialog dialog = new LearnDataDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable(DAY_LEARN_INFO_KEY, dayLearnInfo);
        bundle.putSerializable(DAY_LEARN_MODEL_KEY, dayLearnModel);
        dialog.setArguments(bundle);
        return dialog;
    }

    @BindView(R.id.iv_attend_status)
    public ImageView mAttendStatusIv;
    @BindView(R.id.tv_attend_status)
    public TextView mAttendStatusTv;
    @BindView(R.id.tv_learn_count)
    public TextView mLearnCountTv;
    @BindView(R.id.tv_learn_time)
    public TextView mLearnTimeTv;
    @BindView(R.id.tv_learn_desc)
    public TextView mLearnDescTv;
    @BindView(R.id.dialog_button)
    public DialogButtonView mDialogBtn;
    public LearnDay dayLearnInfo;
    public StudyStatistics dayLearnModel;
    public LearnDataShareListener shareListener;
    public Unbinder unbinder;

    @Override
    public int getContentViewResourceId() {
        return R.layout.dialog_learn_data;
    }

    @Override
    public void initView() {
        super.initView();
        // A missing key yields null here, and updateView then dismisses the dialog instead of
        // filling it.
        dayLearnInfo = (LearnDay) getArguments().get(DAY_LEARN_INFO_KEY);
        dayLearnModel = (StudyStatistics) getArguments().get(DAY_LEARN_MODEL_KEY);
        updateView();
    }

    public final void updateView() {
        if (dayLearnInfo == null || dayLearnModel == null) {
            dismissSelf();
            return;
        }
        // Calendar.MONTH is zero-based, so it indexes englishMonthNames directly; a March date
        // gives 2.
        Calendar time = TimeUtils.parseCalendar(dayLearnInfo.getCalendarDay());
        int month = time.get(Calendar.MONTH);
        int day = time.get(Calendar.DATE);
        // Any status other than 2 falls into the unfinished branch, including unknown values.
        if (dayLearnInfo.getAttendStatus() == 2) {   // 已打卡
            mAttendStatusIv.setImageResource(R.drawable.attend_finish_icon);
            mAttendStatusTv.setText(TimeUtils.englishMonthNames[month] + ". " + day + " 已打卡");
        } else {                // 未打卡
            mAttendStatusIv.setImageResource(R.drawable.attend_unfinish_icon);
            mAttendStatusTv.setText(TimeUtils.englishMonthNames[month] + ". " + day + " 未打卡");
        }
        // The same count feeds both branches: 256 or more shows the completed-painting text, and
        // 40 would show "收集了40个名画碎片".
        final int totalGenerateCount = dayLearnModel.getTodayJigsawCount();
        if (isToday()) {
            // 打开日历弹窗
            final Map<String, Object> params = new HashMap<>();
            params.put("page", "today");
            TrackingHelper.uploadEventWithParams("calendar_window_show", params);
            if (totalGenerateCount >= 256) {//拼成了一幅画
                mLearnDescTv.setText("成功拼成了一幅画");
            } else if (totalGenerateCount > 0) {
                mLearnDescTv.setText("收集了" + totalGenerateCount + "个名画碎片");
            } else {
                // Only today's layout has this zero case; an earlier day with a count of 0 shows
                // "收集了0个名画碎片" instead.
                mLearnDescTv.setText("收集了0幅画，继续加油～");

            }
            // Type 2 is used with separate negative and positive texts: details on the negative
            // side, share on the positive side.
            mDialogBtn.setButtonType(2);
            mDialogBtn.setNegativeText("查看详情");
            mDialogBtn.setNegativeClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isToday is checked again when the button is pressed, reading dayLearnInfo as
                    // it is at that moment.
                    params.put("position", isToday() ? "today_dateils" : "formerly_details");
                    TrackingHelper.uploadEventWithParams("calendar_window_click", params);
                    // The word list opens before the dialog dismisses itself, using getContext
                    // while the dialog is still attached.
                    ActivityLauncher.openDayWordList(getContext(), dayLearnInfo);
                    dismissSelf();
                }
            });
            mDialogBtn.setPositiveText("分享");
            mDialogBtn.setPositiveClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    params.put("position", "today_share");
                    TrackingHelper.uploadEventWithParams("calendar_window_click", params);

                    if (shareListener != null) {
                        shareListener.onShare(dayLearnInfo);
                    }

                    dismissSelf();
                }
            });
        } else {
            // 打开日历弹窗
            final Map<String, Object> params = new HashMap<>();
            params.put("page", "formerly");
            TrackingHelper.uploadEventWithParams("calendar_window_show", params);
            if (totalGenerateCount >= 256) {//拼成了一幅画
                mLearnDescTv.setText("成功拼成了一幅画");
            } else {
                mLearnDescTv.setText("收集了" + totalGenerateCount + "个名画碎片");
            }
            // Type 1 is used with a single centre text, and its click is still registered through
            // setPositiveClick.
            mDialogBtn.setButtonType(1);
            mDialogBtn.setCenterText("查看详情");
            mDialogBtn.setPositiveClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    params.put("position",isToday()?"today_dateils":"formerly_details");
                    TrackingHelper.uploadEventWithParams("calendar_window_click",params);
                    ActivityLauncher.openDayWordList(getContext(), dayLearnInfo);
                    dismissSelf();
                }
            });
        }

        // Appending "" turns the number into text, because TextView.setText(int) would treat the
        // value as a string resource id.
        mLearnCountTv.setText(dayLearnModel.getLearnWordCount() + "");
        mLearnTimeTv.setText(dayLearnModel.getCumulativeDuration() + "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbind runs only when an unbinder has been assigned.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * 判断是否为今天的活动
     */
    public final boolean isToday() {
        // A day state of 2 marks today; a null day is never today.
        return dayLearnInfo != null && dayLearnInfo.getDayState() == 2;
    }

    public void setShareListener(LearnDataShareListener shareListener) {
        this.shareListener = shareListener;
    }
}
