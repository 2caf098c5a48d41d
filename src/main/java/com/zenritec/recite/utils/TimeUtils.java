/*
 * Converts between epoch-millisecond timestamps, calendar dates and display strings, using the
 * device's default time zone through java.util.Calendar and SimpleDateFormat. Many methods share a
 * "business day" that runs from 04:00 to the next 04:00: getBusinessDayAnchorMillis maps a time to
 * the 04:00 that opens its business day, and getBusinessDayEnd maps it to the 04:00 that closes
 * it. The week, month, day-difference and same-day helpers are built on those two. Formatting goes
 * through formatWithPattern and the pattern constants declared at the top. The current time comes
 * from TimeSync in some methods and from the device clock in others; the only state kept between
 * calls is the CPU-time stopwatch field at the end.
 */
package com.zenritec.recite.utils;

import android.os.SystemClock;
import android.util.Log;

import java.text.Format;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import app.recite.timesync.TimeSync;
import timesync.WeekdayUtils;

public class TimeUtils {

    /**
     * Indexed by one decimal digit, 0 to 9; toChineseYear looks up each digit of a year here.
     */
    public static String[] chineseDigits = {
            "零",
            "一",
            "二",
            "三",
            "四",
            "五",
            "六",
            "七",
            "八",
            "九"
    };

    /**
     * Indexed from zero in Calendar.MONTH order, so index 0 is the first month;
     * getChineseMonthName passes its argument straight in, so 12 or more throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String[] chineseMonthNames = {
            "一月",
            "二月",
            "三月",
            "四月",
            "五月",
            "六月",
            "七月",
            "八月",
            "九月",
            "十月",
            "十一月",
            "十二月"
    };

    /**
     * Indexed by Calendar.MONTH (0 is January); getTodayLabel reads it.
     */
    public static String[] englishMonthNames = {
            "Jan",
            "Feb",
            "Mar",
            "Apr",
            "May",
            "Jun",
            "Jul",
            "Aug",
            "Sep",
            "Oct",
            "Nov",
            "Dec"
    };

    /**
     * Starts with Sunday so that Calendar.DAY_OF_WEEK minus one (SUNDAY is 1) is a valid index.
     */
    public static String[] weekdayNames = {
            "Sunday",
            "Monday",
            "Tuesday",
            "Wednesday",
            "Thursday",
            "Friday",
            "Saturday"
    };

    /**
     * SimpleDateFormat patterns: "a" is the locale's AM/PM marker, "hh" a 12-hour hour and "HH" a
     * 24-hour hour.
     */
    public static final String amPmTimePattern = "a hh:mm";
    public static final String hourAmPmPattern = "ahh:mm";
    public static final String chineseDatePattern = "yyyy年MM月dd日";
    public static final String slashDatePattern = "yyyy/MM/dd";
    public static final String timePattern = "HH:mm";
    /**
     * This pattern, dateTimeSecondPattern and chineseMonthDayTimePattern put two spaces between
     * date and time, so text parsed with them must match that spacing.
     */
    public static final String dateHourMinutePattern = "yyyy-MM-dd  HH:mm";
    public static final String dateTimeSecondPattern = "yyyy-MM-dd  HH:mm:ss";
    public static final String datePattern = "yyyy-MM-dd";
    /**
     * getTodayStart formats with this pattern and then splits on the space to get the date part
     * back.
     */
    public static final String chineseDateTimeMillisPattern = "yyyy年MM月dd日 HH:mm:ss:SSS";
    public static final String monthDayDotPattern = "MM.dd";
    public static final String monthDayChinesePattern = "MM月dd日";
    public static final String dotDatePattern = "yyyy.MM.dd";
    public static final String underscoreDatePattern = "yyyy_MM_dd";
    public static final String chineseMonthDayTimePattern = "MM月dd日  HH:mm";
    public static final String shortMonthDayPattern = "M.dd";
    public static final String dotDateTimePattern = "yyyy.MM.dd HH:mm";
    public static final String dateTimePattern = "yyyy-MM-dd HH:mm:ss";
    /**
     * Here "dd" and "d" are the day of the month in SimpleDateFormat terms, not a count of elapsed
     * days.
     */
    public static final String dayTimePattern = "dd:HH:mm:ss";
    public static final String dayHourTimePattern = "dHH:mm:ss";

    /**
     * 获取当前时间槽
     */
    public static int getCurrentTimeSlot() {
        // 获取当前时间的 Calendar 实例
        Calendar calendar = Calendar.getInstance();
        // 获取当前时间的小时和分钟
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // Minutes since local midnight, 0 to 1439. For example, 08:59 gives 539, which is below
        // 540, so slot 1; 09:00 gives 540, so slot 2. Times before 04:00 or from 18:00 on fall
        // through to 0.
        int totalMinutes = hour * 60 + minute;
        // 04:00 到 09:00 返回 1
        if (totalMinutes >= 4 * 60 && totalMinutes < 9 * 60) {
            return 1;
        }
        // 09:00 到 12:00 返回 2
        else if (totalMinutes >= 9 * 60 && totalMinutes < 12 * 60) {
            return 2;
        }
        // 12:00 到 18:00 返回 3
        else if (totalMinutes >= 12 * 60 && totalMinutes < 18 * 60) {
            return 3;
        }
        // 其余时间返回 0
        else {
            return 0;
        }
    }

    public static long getNowMillis() {
        // Reads "now" from TimeSync rather than from System.currentTimeMillis, which getTodayStart
        // uses; the two clocks can differ.
        return TimeSync.currentTime();
    }

    /**
     * A time stamp in milliseconds. Which unit the caller's value has is not given by any file, so
     * a value in seconds (below 10^11, which as milliseconds would fall before 1973) is scaled up.
     */
    public static long toMillis(long time) {
        // For example, 1700000000 is below the threshold and becomes 1700000000000, while
        // 1700000000000 is returned unchanged.
        return time < 100000000000L ? time * 1000L : time;
    }

    // Which format the page expects is not given by any file: today's date as the number yyyyMMdd.
    public static long getCurrentTimeFormat() {
        // The yyyyMMdd string is read as a decimal number, so day D of month M in year Y gives
        // Y*10000 + M*100 + D.
        return Long.parseLong(formatWithPattern("yyyyMMdd", getNowMillis()));
    }

    /**
     * 获取当前时间的英文格式，例如 Friday.May.24
     */
    public static String getTodayLabel() {
        // Uses the device clock, not TimeSync.
        Calendar calendar = Calendar.getInstance();

        String monthLabel = englishMonthNames[calendar.get(Calendar.MONTH)];
        // Calendar.DATE is the day of the month without zero padding, so the ninth is "9".
        String day = String.valueOf(calendar.get(Calendar.DATE));

        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday); subtracting one gives the weekdayNames
        // index.
        return weekdayNames[calendar.get(Calendar.DAY_OF_WEEK) - 1] + "." + monthLabel + "." + day;
    }

    public static String toChineseYear(int year) {
        StringBuilder result = new StringBuilder();
        // Takes digits from the least significant end with % 10, then reverses them. For example,
        // 305 appends 五, 零, 三, which reverses to 三零五 before 年 is added. An input of 0 skips the
        // loop and yields just 年; a negative year gives a negative remainder, which is not a valid
        // index.
        while (year != 0) {
            int digit = year % 10;
            result.append(chineseDigits[digit]);
            year = year / 10;
        }

        result.reverse();
        result.append("年");
        return result.toString();
    }

    /**
     * month is zero-based, matching chineseMonthNames.
     */
    public static String getChineseMonthName(int month) {
        return chineseMonthNames[month];
    }

    /**
     * month is zero-based, as in Calendar.set. Returns one yyyy-MM-dd string per day of the month,
     * in order. A month outside 0 to 11 is rolled by the lenient Calendar into another year.
     */
    public static List<String> getDaysOfMonth(int year, int month) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        List<String> datelist = new ArrayList<String>();
        Calendar calender = Calendar.getInstance(Locale.CHINA);
        // Only year, month and day are set, so the hour and minute stay at the current time; the
        // output shows only the date.
        calender.set(year, month, 1);
        // 当月的天数
        int lastDay = calender.getActualMaximum(Calendar.DAY_OF_MONTH);
        int currentDay = 1;
        do {
            calender.getTimeInMillis();
            datelist.add(sdf.format(calender.getTimeInMillis()));
            lastDay--;
            currentDay++;
            // On the last pass currentDay passes the month's length and the Calendar rolls into
            // the next month, but the loop exits before that day is formatted.
            calender.set(year, month, currentDay);
        } while (lastDay > 0);
        return datelist;
    }

    /**
     * Builds the cells of a month grid whose weeks start on Monday: the previous month's days that
     * fill the first week, every day of the month, then the next month's days up to Sunday. The
     * result length is a multiple of seven.
     */
    public static List<String> getCalendarGridDates(int year, int month) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        List<String> datelist = new ArrayList<>();
        Calendar calendar = Calendar.getInstance(Locale.CHINA);

        // 设置为本月1号（month从0开始）
        calendar.set(year, month, 1);

        // 将日期推到上个月的最后一天
        calendar.add(Calendar.DATE, -1);

        // 上个月最后一天是星期几，Calendar.SUNDAY = 1 ... Calendar.SATURDAY = 7
        int lastWeekDayOfPreviousMonth = calendar.get(Calendar.DAY_OF_WEEK);
        // The Calendar now sits in the previous month, so this is that month's length.
        int lastDayOfPreviousMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        // 一周从周一开始，将上个月的最后几天加入到结果中
        if (lastWeekDayOfPreviousMonth > 1) {
            // Adds lastWeekDayOfPreviousMonth - 1 days, oldest first. For example, if the previous
            // month ended on a Wednesday (4), i runs 2, 1, 0 and adds its last three days, Monday
            // through Wednesday.
            for (int i = lastWeekDayOfPreviousMonth - 1 - 1; i >= 0; i--) {
                // 设置为上个月最后几天的日期
                calendar.set(Calendar.DATE, lastDayOfPreviousMonth - i);
                // 添加到结果列表中
                datelist.add(sdf.format(calendar.getTimeInMillis()));
            }
        }

        // 重新设置为本月
        calendar.set(year, month, 1);

        // 获取这个月有多少天
        int lastDay;
        // lastDay is counted down by the loop; daysOfMonth keeps the length so the Calendar can be
        // moved back to the last day afterwards.
        int daysOfMonth = lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int currentDay = 1;
        do {
            // 当前日期
            calendar.getTimeInMillis();

            // 添加本月日期
            datelist.add(sdf.format(calendar.getTimeInMillis()));
            lastDay--;
            currentDay++;
            calendar.set(year, month, currentDay);
        } while (lastDay > 0);

        // 设置为本月的最后一天
        calendar.set(year, month, daysOfMonth);
        int lastWeekDayOfMonth = calendar.get(Calendar.DAY_OF_WEEK);

        // 补齐本月最后一天后到周日的日期
        if (lastWeekDayOfMonth > 1) {
            // Days from the month's last day to the following Sunday. For example, if it ends on a
            // Thursday (5), this adds 3: Friday, Saturday and Sunday. A month ending on a Sunday
            // (1) is skipped by the check above.
            int endOfMonthUnsetDays = 8 - lastWeekDayOfMonth;
            for (int i = 0; i < endOfMonthUnsetDays; i++) {
                // 每次多加一天
                calendar.add(Calendar.DATE, 1);
                datelist.add(sdf.format(calendar.getTimeInMillis()));
            }
        }
        return datelist;
    }

    /**
     * Returns, as yyyy-MM-dd, the first Sunday on or after the 1st of the month after the one that
     * contains timestamp, which is the last cell of that month's first Monday-first grid row.
     */
    public static String getNextMonthCalendarStart(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);

        // 保持当前年月
        int curMonth = calendar.get(Calendar.MONTH);
        int curYear = calendar.get(Calendar.YEAR);
        calendar.set(Calendar.MONTH, curMonth);
        calendar.set(Calendar.YEAR, curYear);

        // 调至下一个月1号
        calendar.add(Calendar.MONTH, 1);
        calendar.set(Calendar.DATE, 1);

        // 获得当前Date星期几
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String dateLabel = format.format(calendar.getTime());

        // weekDay为补齐到周日需要加上的天数
        int weekDay = 0;
        // Per the case labels, values 1 to 6 (Monday to Saturday) add 6 down to 1 days; any other
        // value, including Sunday's, adds none. For example, a 1st that falls on a Wednesday (3)
        // gets 4 days added and lands on Sunday.
        switch (WeekdayUtils.getDayOfWeek(dateLabel)) {
            case 1: //  monday
                weekDay = 6;
                break;
            case 2: //  tuesday
                weekDay = 5;
                break;
            case 3: //  wednesday
                weekDay = 4;
                break;
            case 4: //  thursday
                weekDay = 3;
                break;
            case 5: //  friday
                weekDay = 2;
                break;
            case 6: //  saturday
                weekDay = 1;
                break;
            default:
                weekDay = 0;
                break;
        }

        // 加上补齐到周日的天数
        calendar.add(Calendar.DAY_OF_MONTH, weekDay);

        return formatIsoDate(calendar.getTimeInMillis());
    }

    /**
     * Returns, as yyyy-MM-dd, the date that is days days before the last day of the previous
     * month.
     */
    public static String getDateBeforeMonthStart(long timestamp, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);

        // 保持当前年月
        int curMonth = calendar.get(Calendar.MONTH);
        int curYear = calendar.get(Calendar.YEAR);
        calendar.set(Calendar.MONTH, curMonth);
        calendar.set(Calendar.YEAR, curYear);

        // 调整到上个月最后一天
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Going back one day from the 1st lands on the previous month's last day whatever its
        // length; with days = 2, a previous month ending on the 28th gives the 26th.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        calendar.add(Calendar.DATE, -days);

        return formatIsoDate(calendar.getTimeInMillis());
    }

    public static long getMonthEndTime(long timeMillis) {
        // Calendar.getInstance() carries the current time of day into the date set below, and that
        // time of day decides how getBusinessDayEnd resolves it.
        Calendar calendar = Calendar.getInstance();
        int currentYear = getYearOf(timeMillis);
        int currentMonth = getMonthOfYear(timeMillis) - 1;
        calendar.set(currentYear, currentMonth, 1);
        // The length of the target month, such as 29 for February in a leap year.
        int lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        calendar.set(getYearOf(timeMillis), getMonthOfYear(timeMillis) - 1, lastDay);
        // Gives the 04:00 that ends the last day's business day, which is 04:00 on the 1st of the
        // next month whenever the carried time of day is 04:00 or later.
        return getBusinessDayEnd(calendar.getTimeInMillis());
    }

    public static int getMonthOfYear(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        // Returns 1 to 12; callers subtract 1 before passing it to Calendar.set.
        return calendar.get(Calendar.MONTH) + 1;
    }

    public static Integer getYearOf(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        // Returned as a boxed Integer; getMonthEndTime unboxes it into an int.
        return calendar.get(Calendar.YEAR);
    }

    /**
     * 获取前一天4:00的时间
     */
    public static long getPreviousDayFourAm(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // On the 1st this sets day 0, which the lenient Calendar resolves to the last day of the
        // previous month.
        calendar.set(Calendar.DAY_OF_MONTH, day - 1);
        calendar.set(Calendar.HOUR_OF_DAY, 4);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static long plusDaysFromBusinessEnd(long timeMillis, int n) {
        // Adds n fixed spans of 86,400,000 ms to the business-day end, not calendar days. The
        // 1000L makes the product long, so large n does not overflow int. For example, n = 2 adds
        // 172,800,000.
        return n * (24 * 60 * 60 * 1000L) + getBusinessDayEnd(timeMillis);
    }

    public static long minusDaysFromBusinessEnd(long timeMillis, int n) {
        // The mirror of plusDaysFromBusinessEnd, subtracting n fixed 24-hour spans.
        return getBusinessDayEnd(timeMillis) - n * (24 * 60 * 60 * 1000L);
    }

    /**
     * 00:00:00.000 of the calendar day that contains timeMillis, in the device time zone.
     */
    public static long getDayStart(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * 23:59:59.999 of the calendar day that contains timeMillis.
     */
    public static long getDayEnd(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        // Adding one calendar day instead of 86,400,000 ms follows the real length of days that
        // are 23 or 25 hours long; subtracting 1 ms gives the last instant of the day.
        calendar.setTimeInMillis(getDayStart(timeMillis));
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTimeInMillis() - 1;
    }

    /**
     * 00:00:00.000 of the calendar day n days before the day that contains timeMillis.
     */
    public static long getDaysAgoStart(long timeMillis, int n) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getDayStart(timeMillis));
        // A negative n moves forward instead.
        calendar.add(Calendar.DAY_OF_MONTH, -n);
        return calendar.getTimeInMillis();
    }

    public static long getTodayStart() {
        // Uses the device clock. The formatted text is split on its single space, so element 0 is
        // the yyyy年MM月dd日 part.
        String[] timeStartList = formatChineseDateTime(System.currentTimeMillis()).split(" ");
        SimpleDateFormat endDateFormat = new SimpleDateFormat(chineseDateTimeMillisPattern);
        try {
            // The date part is parsed again with a zero time, giving local midnight; "00" is
            // accepted for the SSS field as 0 ms. A parse failure returns 0.
            Date dateStart = endDateFormat.parse(timeStartList[0] + " 00:00:00:00");
            return dateStart.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0L;
    }

    public static String formatDate(long dateMillis) {
        // Produces the same yyyy-MM-dd text as formatIsoDate.
        SimpleDateFormat format = new SimpleDateFormat(datePattern);
        return format.format(dateMillis);
    }

    public static String formatDateAuto(long dateMillis) {
        try {
            StringBuilder sb = new StringBuilder();
            // Compares against the TimeSync clock. In the same year the result has no year (MM月dd日
            // HH:mm); otherwise it is yyyy-MM-dd  HH:mm. Any exception returns an empty string.
            long current = TimeSync.currentTime();
            Calendar calendar = Calendar.getInstance();
            Calendar theCa = Calendar.getInstance();
            calendar.setTime(new Date(dateMillis));
            theCa.setTime(new Date(current));
            int year = calendar.get(Calendar.YEAR);
            int theYear = theCa.get(Calendar.YEAR);
            if (year == theYear) {
                //如果年相同,不显示年
                sb.append(formatChineseMonthDayTime(dateMillis));
            } else {
                //如果年不相同,显示年
                sb.append(formatDateHourMinute(dateMillis));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }


    /**
     * 获取所在月1号所属业务日4:00的时间
     */
    public static long getFirstDayOfMonthStart(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        // set() leaves the millisecond field at its value from the current time; since the hour is
        // 4, the business-day anchor lands on this same day at 04:00:00.000, which also clears
        // those milliseconds.
        calendar.set(getYearOf(timeMillis), getMonthOfYear(timeMillis) - 1, 1, 4, 0, 0);
        return getBusinessDayAnchorFourAm(calendar.getTimeInMillis());

    }

    public static long getTodayMidnightMillis() {
        // Local midnight of today from the device clock, the same value getDayStart would give for
        // the current time.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    public static int getDaysBetween(long left, long right) {
        long l = getBusinessDayAnchorMillis(left);
        long r = getBusinessDayAnchorMillis(right);
        // Both ends are first moved to their business-day 04:00, then the absolute difference is
        // divided by 86,400,000 and truncated. For example, 03:00 and 05:00 on the same calendar
        // day fall in adjacent business days and give 1. The argument order does not matter.
        return (int) (Math.abs(l - r) / (24 * 60 * 60 * 1000));
    }

    public static int getDaysBetweenCeil(long left, long right) {
        long diff = left - right;
        // Not symmetric: if left is not later than right, the result is 0.
        if (diff <= 0) {
            return 0;
        }
        long l = diff / (24 * 60 * 60 * 1000);
        // Any partial day counts as a whole one. For example, a diff of 90,000,000 is 1 day plus
        // 3,600,000 ms and gives 2.
        return ((int) (diff % (24 * 60 * 60 * 1000)) > 0) ? ((int) l + 1) : (int) l;
    }

    public static boolean isSameDay(long leftMills, long rightMillis) {
        Format format = new SimpleDateFormat(datePattern, Locale.getDefault());
        // Two times match when their local yyyy-MM-dd strings are equal, that is, within the same
        // midnight-to-midnight day.
        return format.format(leftMills).equals(format.format(rightMillis));
    }

    /**
     * 以4:00为界判断两个时间是否属于同一天
     */
    public static boolean isSameBusinessDay(long leftMills, long rightMillis) {
        Format format = new SimpleDateFormat(datePattern, Locale.getDefault());
        // For example, 23:00 on one day and 02:00 the next anchor to the same 04:00 and count as
        // the same day.
        return format.format(getBusinessDayAnchorMillis(leftMills))
                .equals(format.format(getBusinessDayAnchorMillis(rightMillis)));
    }

    public static String formatChineseDate(long dateMillis) {
        return TimeUtils.formatWithPattern(chineseDatePattern, dateMillis);
    }

    public static String formatSlashDate(long dateMillis) {
        return TimeUtils.formatWithPattern(slashDatePattern, dateMillis);
    }

    public static String formatDotDate(long dateMillis) {
        return TimeUtils.formatWithPattern(dotDatePattern, dateMillis);
    }

    public static String formatDateHourMinute(long dateMillis) {
        return TimeUtils.formatWithPattern(dateHourMinutePattern, dateMillis);
    }

    public static String formatDateTimeWithSeconds(long dateMillis) {
        return TimeUtils.formatWithPattern(dateTimeSecondPattern, dateMillis);
    }

    public static String formatChineseDateTime(long dateMillis) {
        return TimeUtils.formatWithPattern(chineseDateTimeMillisPattern, dateMillis);
    }

    public static final long parseTimeMillis(String format, String timeString) {
        // Any exception, from a bad pattern, null input or unparseable text, yields 0, which
        // cannot be told apart from the epoch. SimpleDateFormat.parse reads from the start of the
        // string and ignores trailing text.
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());
            Date date = formatter.parse(timeString);
            return date.getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 将 yyyy-MM-dd 格式的日期解析为毫秒，解析失败返回0
     */
    public static long parseDateToMillis(String dateDay) {
        Date startDiff = null;
        SimpleDateFormat startDateFormat = new SimpleDateFormat(datePattern);
        try {
            startDiff = startDateFormat.parse(dateDay);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // startDiff stays null only when the parse failed; otherwise the Calendar round trip
        // returns the parsed millis unchanged.
        if (startDiff == null) {
            return 0;
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(startDiff);
            return calendar.getTimeInMillis();
        }
    }

    public static Calendar parseCalendar(String dateTime) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(datePattern);
        Calendar date = Calendar.getInstance();
        try {
            // If parsing fails, the Calendar keeps the current time rather than signalling an
            // error.
            date.setTimeInMillis(dateFormat.parse(dateTime).getTime());
        } catch (ParseException e) {
        }
        return date;
    }

    public static String formatShortMonthDay(long dateMillis) {
        return formatWithPattern(shortMonthDayPattern, dateMillis);
    }

    public static String formatMonthDayDot(long dateMillis) {
        return formatWithPattern(monthDayDotPattern, dateMillis);
    }

    public static String formatIsoDate(long dateMillis) {
        return formatWithPattern(datePattern, dateMillis);
    }

    public static String formatDotDateTime(long dateMillis) {
        return formatWithPattern(dotDateTimePattern, dateMillis);
    }

    public static String formatYearMonth(long dateMillis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(dateMillis);
    }

    public static String formatWithPattern(String pattern, long timeStamp) {
        // A new SimpleDateFormat on each call avoids sharing one, since SimpleDateFormat is not
        // thread-safe. An invalid pattern throws IllegalArgumentException to the caller.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        return format.format(timeStamp);
    }

    public static String formatMonthDash(long dateMillis) {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd");
        return format.format(dateMillis);
    }

    public static String formatWithBusinessDay(String pattern, long timeMillis) {
        // Fails fast with NullPointerException on a null pattern.
        Objects.requireNonNull(pattern);
        // Anchoring first makes a time before 04:00 format as the previous date.
        long anchorTime = TimeUtils.getBusinessDayAnchorMillis(timeMillis);
        return TimeUtils.formatWithPattern(pattern, anchorTime);
    }

    public static String formatChineseMonthDayTime(long dateMillis) {
        return TimeUtils.formatWithPattern(chineseMonthDayTimePattern, dateMillis);
    }

    public static final String formatWithPatternSafe(String pattern, long timeStamp) {
        // Unlike formatWithPattern, an invalid pattern or any other exception returns an empty
        // string.
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
            Date date = new Date(timeStamp);
            return format.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 将毫秒转换成 mm:ss
     */
    public static String formatMinuteSecond(Long time) {
        // Hours are dropped: minutes wrap at 60, so 3,725,000 ms (62 min 5 s) gives "02:05". A
        // null argument throws NullPointerException on unboxing.
        long second = time / 1000 % 60;
        String secondStr;
        if (second < 10) {
            secondStr = "0" + second;
        } else {
            secondStr = String.valueOf(second);
        }
        long minute = (time / 1000 / 60) % 60;
        String minuteStr;
        if (minute < 10) {
            minuteStr = "0" + minute;
        } else {
            minuteStr = String.valueOf(minute);
        }
        return String.format("%s:%s", minuteStr, secondStr);
    }

    /**
     * 将毫秒转换成字符串，例如：70000转成 01:10
     */
    public static String formatMillisAsMinutes(long millis) {
        long seconds = millis / 1000;
        if (seconds < 0) {
            return "00:00";
        } else {
            // Minutes are not wrapped, so 3,725,000 ms gives "62:05"; values from -999 up also
            // floor to 0 seconds and show "00:00".
            int minutes = (int) (seconds / 60);
            int min_seconds = (int) (seconds % 60);
            return String.format("%02d", minutes) + ":" + String.format("%02d", min_seconds);
        }
    }

    /**
     * 凌晨4点前算作前一天，返回前一天4:00，否则返回原时间
     */
    public static long getBusinessDayStart(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // At or after 04:00 the time is returned as given, not snapped to 04:00, unlike
        // getBusinessDayAnchorMillis.
        if (hour < 4) {
            return getPreviousDayFourAm(time);
        } else {
            return time;
        }
    }

    /**
     * 获取所属业务日（以4:00为界）的起始时间
     */
    public static long getBusinessDayAnchorMillis(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (hour < 4) {
            // Before 04:00 the time belongs to the previous business day: for example, 02:30 steps
            // back 24 hours to 02:30 the day before, then snaps to 04:00 of that day.
            return getFourAmOfDay(time - (24 * 60 * 60 * 1000));
        } else {
            return getFourAmOfDay(time);
        }
    }

    /**
     * 获取所属业务日（以4:00为界）的起始时间
     */
    public static long getBusinessDayAnchorFourAm(long time) {
        // Gives the same result as getBusinessDayAnchorMillis, since that value already sits at
        // 04:00:00.000 and getFourAmOfDay keeps it there.
        return getFourAmOfDay(getBusinessDayAnchorMillis(time));
    }

    /**
     * 获取所属业务日（以4:00为界）的结束时间
     */
    public static long getBusinessDayEnd(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // The end is the 04:00 that starts the next business day: 03:00 maps to 04:00 the same
        // calendar day, and 23:00 maps to 04:00 the next day.
        if (hour < 4) {
            return getFourAmOfDay(time);
        } else {
            time += 24 * 60 * 60 * 1000;
            return getFourAmOfDay(time);
        }
    }

    /**
     * 计算本周的结束时间 周一为一周开始
     */
    public static long getWeekEndMillis(long originTimeMillis) {
        Calendar calendar = Calendar.getInstance();
        // Starts from Monday 04:00, moves 6 days to Sunday, then takes that business day's end,
        // which is Monday 04:00 of the following week.
        calendar.setTimeInMillis(getWeekStartMillis(originTimeMillis));
        calendar.add(Calendar.DAY_OF_WEEK, 6);
        return getBusinessDayEnd(calendar.getTimeInMillis());
    }

    /**
     * 计算本周的开始时间 周一为一周开始
     */
    public static long getWeekStartMillis(long originTimeMillis) {
        Calendar calendar = Calendar.getInstance();
        // Anchoring first makes 02:00 on a Monday count as Sunday, so it belongs to the previous
        // week.
        calendar.setTimeInMillis(getBusinessDayAnchorMillis(originTimeMillis));
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        // Sunday (1) is treated as 8, so the offset 2 - day is -6 for Sunday, 0 for Monday and -5
        // for Saturday; each lands on that week's Monday.
        day = day == 1 ? day + 7 : day;
        calendar.add(Calendar.DAY_OF_MONTH, 2 - day);
        return getBusinessDayAnchorFourAm(calendar.getTimeInMillis());
    }

    /**
     * 将秒数转换成 mm:ss 或 HH:mm:ss
     */
    public static String formatSeconds(int time) {
        int hour = 0;
        int minute = 0;
        int second = 0;

        // The remainder after whole hours. For example, 3725 gives 1 hour and 125 left, which is 2
        // minutes 5 seconds, so "01:02:05"; 59 gives "00:59".
        int minSecondLeft = time % 3600;
        if (time >= 3600) {
            hour = time / 3600;
            if (minSecondLeft != 0) {
                if (minSecondLeft >= 60) {
                    minute = minSecondLeft / 60;
                    second = minSecondLeft % 60;
                    if (second == 0) {
                        second = 0;
                    }
                } else {
                    minute = 0;
                    second = minSecondLeft;
                }
            } else {
                minute = 0;
                second = 0;
            }
        } else {
            minute = time / 60;
            second = time % 60;
            if (second == 0) {
                second = 0;
            }
        }

        // Below one hour the output is mm:ss, otherwise HH:mm:ss; hours of 100 or more print with
        // more digits.
        if (hour <= 0) {
            return (minute < 10 ? "0" + minute : minute) + ":" + (second < 10 ? "0" + second : second);
        } else {
            return (hour < 10 ? "0" + hour : hour) + ":" + (minute < 10 ? "0" + minute : minute) + ":" + (second < 10 ? "0" + second : second);
        }
    }

    /**
     * format time seconds with locale,
     */
    public static String formatDurationLocalized(long milliseconds) {
        // For example, 3,725,000 ms gives "01时02分05秒", and anything under an hour drops the hour
        // part, as in "02分05秒".
        int seconds = (int) (milliseconds / 1000);
        int second = seconds % 60;
        int minute = seconds / 60;
        int hour = minute / 60;
        minute = minute - hour * 60;
        minute = minute % 60;
        Locale locale = Locale.getDefault();
        if (hour > 0) {
            return String.format(locale, "%02d时%02d分%02d秒", hour, minute, second);
        } else {
            return String.format(locale, "%02d分%02d秒", minute, second);
        }
    }

    public static String formatDurationText(long milliseconds) {
        // Fields are not zero-padded. For example, 90,061,000 ms gives "1天1时1分1秒"; under a day the
        // day part is omitted.
        if (milliseconds >= 24 * 60 * 60 * 1000) {
            int day = (int) (milliseconds / (24 * 60 * 60 * 1000));
            // The remainder is below 86,400,000, so it fits in an int.
            int remainingMillis = (int) (milliseconds % (24 * 60 * 60 * 1000));
            int hour = remainingMillis / (60 * 60 * 1000);
            remainingMillis = remainingMillis % (60 * 60 * 1000);
            int minute = remainingMillis / (60 * 1000);
            remainingMillis = remainingMillis % (60 * 1000);
            int sec = remainingMillis / 1000;
            return day + "天" + hour + "时" + minute + "分" + sec + "秒";
        } else {
            int hour = (int) (milliseconds / (60 * 60 * 1000));
            int remainingMillis = (int) (milliseconds % (60 * 60 * 1000));
            int minute = remainingMillis / (60 * 1000);
            remainingMillis = remainingMillis % (60 * 1000);
            int sec = remainingMillis / 1000;
            return hour + "时" + minute + "分" + sec + "秒";
        }
    }


    public static String formatDurationHms(long milliseconds) {
        // Hours do not wrap at 24: 90,000,000 ms gives "25:00:00".
        int seconds = (int) (milliseconds / 1000);
        int second = seconds % 60;
        int minute = seconds / 60;
        int hour = minute / 60;
        minute = minute - hour * 60;
        minute = minute % 60;
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", hour, minute, second);
    }

    public static String formatDurationWithDays(long milliseconds) {
        // For a day or more, days are followed by HH:mm and seconds are dropped. For example,
        // 90,061,000 ms gives day 1, hour (90061 - 86400) / 3600 = 1, minute 1501 - 60 = 1441 % 60
        // = 1, so "1天 01:01"; under a day, 3,725,000 gives "01:02:05".
        int seconds = (int) (milliseconds / 1000);
        int second = seconds % 60;
        int day = seconds / (3600 * 24);
        int hour = seconds - day * 3600 * 24;
        hour = hour / 3600;
        int minute = seconds / 60;
        minute = minute - hour * 60;
        minute = minute % 60;
        if (day > 0) {
            return day + "天 " + String.format(Locale.getDefault(), "%02d:%02d", hour, minute);
        }
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", hour, minute, second);
    }

    /**
     * 获取当天4:00:00的时间
     */
    public static long getFourAmOfDay(long certainTime) {
        // Keeps the local calendar day and sets 04:00:00.000, so a time before 04:00 moves forward
        // and a later one moves back.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(certainTime);
        calendar.set(Calendar.HOUR_OF_DAY, 4);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static final int getHour12(long timeStamp) {
        try {
            Calendar ca = Calendar.getInstance();
            ca.setTimeInMillis(timeStamp);
            // Calendar.HOUR is 0 to 11, with both noon and midnight reported as 0.
            return ca.get(Calendar.HOUR);
        } catch (Exception e) {
            return 0;
        }
    }

    public static final int getMinuteOfHour(long timeStamp) {
        try {
            Calendar ca = Calendar.getInstance();
            ca.setTimeInMillis(timeStamp);
            return ca.get(Calendar.MINUTE);
        } catch (Exception e) {
            return 0;
        }
    }

    public static final int getAmPmIndex(long timeStamp) {
        try {
            Calendar ca = Calendar.getInstance();
            ca.setTimeInMillis(timeStamp);
            // Calendar.AM is 0 and Calendar.PM is 1.
            return ca.get(Calendar.AM_PM);
        } catch (Exception e) {
            return Calendar.AM;
        }
    }

    /**
     * Holds CPU time of the calling thread, not wall-clock time. It is a single static shared by
     * all threads, so resetTimer and logElapsed give meaningful numbers only when called from the
     * same thread.
     */
    public static long lastCpuTimeMillis = 0L;

    public static void resetTimer() {
        lastCpuTimeMillis = SystemClock.currentThreadTimeMillis();
    }

    public static void logElapsed(String tag) {
        // Logs at error level under the tag "dev123" the CPU milliseconds since the last reset or
        // log. Time spent sleeping or waiting is not counted.
        Log.e("dev123", "time cost:" + tag + "," + (SystemClock.currentThreadTimeMillis() - lastCpuTimeMillis));
        // Reading the clock again after logging restarts the interval, so consecutive logElapsed
        // calls measure successive steps and the logging itself is left out.
        lastCpuTimeMillis = SystemClock.currentThreadTimeMillis();
    }

}
