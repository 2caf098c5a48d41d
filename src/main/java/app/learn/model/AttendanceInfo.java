/*
 * Holds one attendance summary: learned-word and study-day totals, streak length, avatar pictures,
 * today's attendance state and count, and a per-day list of LearnDay entries. Five fields are
 * bound to serialized keys by @SerializedName, while learn_word_cnt and day_cnt are matched by
 * their own field names. The getters and setters only read and write the public fields, so callers
 * may use either the fields or the accessors.
 */
package app.learn.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AttendanceInfo implements Serializable {

    public int learn_word_cnt;// 累计学习单词数
    @SerializedName("pics")
    public List<String> pics;// 连续打卡头像列表
    /**
     * Maps the key daily_attendance_status_list; each entry is a LearnDay, whose own day and
     * status keys fill calendarDay and attendStatus.
     */
    @SerializedName("daily_attendance_status_list")
    public List<LearnDay> dayLearnInfoList;
    @SerializedName("today_can_attendance")
    public int todayAttendState; // 今天是否可以打卡
    @SerializedName("today_attendance_cnt")
    public int todayAttendCount; // 当日打卡次数
    @SerializedName("continuous_days")
    public int continuousDays;// 连续打卡天数
    public int day_cnt;// 学习天数

    public int getContinuousDays() {
        return continuousDays;
    }

    public List<LearnDay> getDayLearnInfoList() {
        return dayLearnInfoList;
    }

    public int getDay_cnt() {
        return day_cnt;
    }

    public int getLearn_word_cnt() {
        return learn_word_cnt;
    }

    public List<String> getPics() {
        return pics;
    }

    public int getTodayAttendCount() {
        return todayAttendCount;
    }

    public int getTodayAttendState() {
        return todayAttendState;
    }

    public void setContinuousDays(int continuousDays) {
        this.continuousDays = continuousDays;
    }

    public void setDayLearnInfoList(List<LearnDay> dayLearnInfoList) {
        this.dayLearnInfoList = dayLearnInfoList;
    }

    public void setDay_cnt(int day_cnt) {
        this.day_cnt = day_cnt;
    }

    public void setLearn_word_cnt(int learn_word_cnt) {
        this.learn_word_cnt = learn_word_cnt;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    public void setTodayAttendCount(int todayAttendCount) {
        this.todayAttendCount = todayAttendCount;
    }

    public void setTodayAttendState(int todayAttendState) {
        this.todayAttendState = todayAttendState;
    }
}
