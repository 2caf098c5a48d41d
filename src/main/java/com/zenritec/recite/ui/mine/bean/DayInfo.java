/*
 * Holds one calendar day for the daily study-record view. The date and display text are fixed at
 * construction. The checked flag and the DailyPlanStatusInfo protocol message stay mutable and are
 * set afterwards.
 */
package com.zenritec.recite.ui.mine.bean;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.network.social.net.proto.UserStatisticsProtos;

import java.util.Calendar;

/**
 * <p>
 * 某一天，来展示日常学习记录
 */
public final class DayInfo {


    /**
     * Shared placeholder with no date and empty text. emptyDay returns this same instance every
     * time, so a checked flag or plan status set on it is seen by every holder.
     */
    public static DayInfo EMPTY_DAY = new DayInfo(null, "");
    /**
     * 这一天时间
     */
    public final Calendar calendar;
    /**
     * 是否选中这一天
     */
    public boolean isChecked = false;

    public UserStatisticsProtos.DailyPlanStatusInfo planStatusInfo;

    /**
     * 这一天显示的内容
     */
    public final String showContent;

    public DayInfo(@Nullable Calendar calendar, @Nullable String showContent) {
        this.calendar = calendar;
        this.showContent = showContent;
    }

    public static DayInfo emptyDay() {
        return EMPTY_DAY;
    }

    public Calendar getCalendar() {
        return calendar;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public UserStatisticsProtos.DailyPlanStatusInfo getPlanStatusInfo() {
        return planStatusInfo;
    }

    public void setPlanStatusInfo(UserStatisticsProtos.DailyPlanStatusInfo planStatusInfo) {
        this.planStatusInfo = planStatusInfo;
    }

    /**
     * Null and empty content both come back as an empty string, so callers never receive null
     * here.
     */
    public String getShowContent() {
        return TextUtils.isEmpty(showContent) ? "" : showContent;
    }

    public boolean isToday() {
        return false;
    }
}
