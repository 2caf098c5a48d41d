/*
 * Turns a yyyy-MM-dd string into a Monday-first weekday number, its position in a calendar row, or
 * its label.
 */
package timesync;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日期（yyyy-MM-dd）对应的星期
 */
public class WeekdayUtils {

    private static final String[] WEEKDAY_TEXTS = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    /**
     * 星期一为 1 ... 星期日为 7；日期无法解析时返回 0
     */
    public static int getDayOfWeek(String date) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date));
            int day = calendar.get(Calendar.DAY_OF_WEEK);
            // Calendar counts Sunday 1 to Saturday 7; shifting gives Monday 1 through Saturday 6,
            // and Sunday becomes 7.
            return day == Calendar.SUNDAY ? 7 : day - 1;
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * The date's place in a Monday-first calendar row: 1 (Monday) starts a row, 0 (Sunday) ends it, 2..6 between.
     */
    public static int getRelativeDayType(String date) {
        // An unparsable date also yields 0, the same as Sunday.
        return getDayOfWeek(date) % 7;
    }

    public static String getWeekdayText(String date) {
        int day = getDayOfWeek(date);
        // Day 0, from an unparsable or null date, has no label.
        return day == 0 ? "" : WEEKDAY_TEXTS[day - 1];
    }
}
