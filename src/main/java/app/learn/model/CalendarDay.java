/*
 * Pairs an optional Calendar with display text for one calendar cell, plus a mutable checked flag
 * and an attached DayPlanStatus. The calendar and text are fixed at construction, and emptyDay
 * hands out a single shared placeholder instance.
 */
package app.learn.model;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.Calendar;

/**
 * 类描述：日历数据
 */
public final class CalendarDay {

    /**
     * Created once and returned by every emptyDay call, so setChecked or setPlanStatusInfo on it
     * changes the placeholder for all callers.
     */
    private static CalendarDay EMPTY_DAY = new CalendarDay(null, "");

    private final Calendar calendar;
    private final String showContent;
    private boolean isChecked = false;// 控制展示是否被选中

    private DayPlanStatus planStatusInfo;// 完成计划相应信息（状态编号）

    public CalendarDay(@Nullable Calendar calendar, @Nullable String showContent) {
        this.calendar = calendar;
        this.showContent = showContent;
    }

    /**
     * 空日期占位
     */
    public static CalendarDay emptyDay() {
        return EMPTY_DAY;
    }

    public Calendar getCalendar() {
        return calendar;
    }

    public DayPlanStatus getPlanStatusInfo() {
        return planStatusInfo;
    }

    public String getShowContent() {
        // Null and empty text both come back as an empty string, so callers never receive null.
        if (!TextUtils.isEmpty(showContent)) {
            return showContent;
        }
        return "";
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isToday() {
        return false;
    }

    public void setChecked(boolean checked) {
        this.isChecked = checked;
    }

    public void setPlanStatusInfo(DayPlanStatus planStatusInfo) {
        this.planStatusInfo = planStatusInfo;
    }
}
