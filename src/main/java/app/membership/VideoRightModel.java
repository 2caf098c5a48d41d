/*
 * Holds a user's state for a time-limited privilege offer and persists it as JSON through
 * UserSettings. loadFromStorage reads the saved state back or starts fresh, callers change the
 * public fields or use the setters, and saveToStorage writes the whole object again.
 * isInVideoRightWindow turns the chosen start time and day count into a window that ends at 04:00.
 * generateRandomEnterTime and consumeRandomEnterTime run a countdown of how many more calls pass
 * before the offer page is entered. Changes are lost unless saveToStorage is called after them.
 */
package app.membership;

import android.text.TextUtils;

import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.UserSettings;
import com.torlalin.enviornment.utils.GsonUtils;
import com.torlalin.enviornment.utils.LogUtil;

import java.util.Calendar;
import java.util.Random;

/**
 * 主界面各种显示特权页面的管理
 */
public class VideoRightModel {

    public int userTotalActiveDays; // 用户学习天数
    public boolean selected3DaysRight; // 是否有3天权限了
    public int videoRightDays; // 特权天数多少天
    public boolean selected1DaysRight; // 是否有1天权限了
    public long videoRightStartTime; // 特权起始时间
    /**
     * -1 means the countdown has not been generated yet; generateRandomEnterTime only acts when it
     * sees that value.
     */
    public int randomEnterTime=-1; // 随机剩余进入次数
    /**
     * Changed only through its setter; isInVideoRightWindow neither reads nor sets it.
     */
    public boolean rightExpiration = false; // 是否权限过期了

    public VideoRightModel() {

    }
    /**
     * An empty stored string yields a new model with default values; otherwise whatever
     * GsonUtils.fromJson returns is passed back as is.
     */
    public static VideoRightModel loadFromStorage() {
        String contents = UserSettings.getInstance().getMainTestModel();
        if (!TextUtils.isEmpty(contents)) {
            VideoRightModel model = GsonUtils.fromJson(contents, VideoRightModel.class);
            return model;
        }
        return new VideoRightModel();
    }

    /**
     * Logs the JSON at error level, then stores the same serialized form, replacing any earlier
     * one.
     */
    public static void saveToStorage(VideoRightModel model) {
        LogUtil.error("MainTestModel2 = " + GsonUtils.toJsonSafe(model));
        UserSettings.getInstance().setMainTestModel(GsonUtils.toJsonSafe(model));
    }

    public boolean isInVideoRightWindow(){
        // 是否处于特权有效期内 以凌晨4点为分界
        if(selected1DaysRight || selected3DaysRight){
            // Needs at least one selection flag and a positive start time; otherwise the method
            // returns false.
            if(videoRightStartTime>0){
                long nowTime = TimeUtils.getNowMillis();
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(videoRightStartTime);
                calendar.set(Calendar.HOUR_OF_DAY,0);
                calendar.set(Calendar.MINUTE,0);
                calendar.set(Calendar.SECOND,0);
                long calendarTimeStart = calendar.getTimeInMillis();
                LogUtil.error("Calendar start = " + TimeUtils.formatDotDateTime(calendar.getTimeInMillis()));
                calendar.set(Calendar.HOUR_OF_DAY,4);
                calendar.set(Calendar.MINUTE,0);
                calendar.set(Calendar.SECOND,0);
                long calendarTimeEnd = calendar.getTimeInMillis();
                LogUtil.error("Calendar end = " + TimeUtils.formatDotDateTime(calendar.getTimeInMillis()));
                long endTime = 0;
                // A start between midnight and 04:00 counts as belonging to the previous day, so
                // the window ends at 04:00 that same day plus videoRightDays. For example, a start
                // at 02:30 on day D with 1 day ends at 04:00 on D+1. A start at 10:00 on D takes
                // the else branch and, with 1 day, ends at 04:00 on D+2.
                if(videoRightStartTime>calendarTimeStart && videoRightStartTime<calendarTimeEnd){
                    endTime = calendarTimeEnd+videoRightDays*24*60*60*1000;
                    LogUtil.error("Calendar rightEndTime = " + TimeUtils.formatDotDateTime(endTime));
                }else{
                    calendar.add(Calendar.DATE,1);
                    calendar.set(Calendar.HOUR_OF_DAY,4);
                    calendar.set(Calendar.MINUTE,0);
                    calendar.set(Calendar.SECOND,0);
                    endTime = calendar.getTimeInMillis()+videoRightDays*24*60*60*1000;
                    LogUtil.error("Calendar rightEndTime = " + TimeUtils.formatDotDateTime(endTime));
                }
                // A current time earlier than the start also counts as outside the window.
                if(nowTime>=videoRightStartTime && nowTime<endTime){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * nextInt(6)+2 gives a value from 2 to 7. Once set, it is kept until setRandomEnterTime puts
     * it back to -1.
     */
    public void generateRandomEnterTime(){
        if(randomEnterTime == -1){
            Random random = new Random();
            randomEnterTime = random.nextInt(6)+2; // 初始化随机进入权限页次数
        }
    }

    /**
     * Returns true on the call that brings the counter to 0 and on each later call while it stays
     * 0; starting from 2, successive calls give false, true, true. It returns false, without
     * changing the counter, while the counter is -1 and whenever the 3-day right is selected.
     */
    public boolean consumeRandomEnterTime(){
        boolean isEnter = false;
        if(!selected3DaysRight){ // 三天权限就不进了
            if(randomEnterTime>0){
                randomEnterTime--;
                if(randomEnterTime<=0){
                    isEnter = true;
                }
            }else if(randomEnterTime==0){
                isEnter = true;
            }
        }
        return isEnter;
    }

    public int getRandomEnterTime() {
        return randomEnterTime;
    }

    public int getUserTotalActiveDays() {
        return userTotalActiveDays;
    }

    public void setUserTotalActiveDays(int userTotalActiveDays) {
        this.userTotalActiveDays = userTotalActiveDays;
    }

    public int getVideoRightDays() {
        return videoRightDays;
    }

    public void setVideoRightDays(int videoRightDays) {
        this.videoRightDays = videoRightDays;
    }

    public long getVideoRightStartTime() {
        return videoRightStartTime;
    }

    public void setVideoRightStartTime(long videoRightStartTime) {
        this.videoRightStartTime = videoRightStartTime;
    }

    /**
     * The check is strictly greater than 3, so a user needs at least 4 active days.
     */
    public boolean hasEnoughActiveDays(){
        return userTotalActiveDays>3;
    }


    public boolean isRightExpiration() {
        return rightExpiration;
    }

    public void setRightExpiration(boolean rightExpiration) {
        this.rightExpiration = rightExpiration;
    }

    public boolean isSelected1DaysRight() {
        return selected1DaysRight;
    }

    public void setSelected1DaysRight(boolean select1DaysRight) {
        this.selected1DaysRight = select1DaysRight;
    }

    public boolean isSelected3DaysRight() {
        return selected3DaysRight;
    }

    public void setSelected3DaysRight(boolean select3DaysRight) {
        this.selected3DaysRight = select3DaysRight;
    }

    public void setRandomEnterTime(int randomEnterTime) {
        this.randomEnterTime = randomEnterTime;
    }

}
