package com.zenritec.recite.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;

/**
 * The study day the plans, reviews and check-in count in: it runs from 04:00 to 04:00, so a night
 * session after midnight still belongs to the day before.
 */
public class TimeUtilsTest {

    private static final long HOUR = 60 * 60 * 1000L;

    /** The check-in (CreditManager.isSameDay): 23:00 and 03:00 next morning are one study day. */
    @Test
    public void aNightAfterMidnightIsTheSameStudyDay() {
        assertTrue(TimeUtils.isSameBusinessDay(at(10, 23, 0), at(11, 3, 0)));
    }

    /** Before 04:00 the day under way ends at 04:00 of the same date (review plan's "today"). */
    @Test
    public void beforeFourTheDayEndsAtFourTheSameDate() {
        assertEquals(at(11, 4, 0), TimeUtils.getBusinessDayEnd(at(11, 2, 30)));
    }

    /** The plan card's days left: a part of a day counts as a whole one, a past end as none. */
    @Test
    public void daysLeftRoundUpAndStopAtZero() {
        long now = at(10, 12, 0);
        assertEquals(2, TimeUtils.getDaysBetweenCeil(now + 25 * HOUR, now));
        assertEquals(0, TimeUtils.getDaysBetweenCeil(now - HOUR, now));
    }

    /** A time on the given day of June 2025 (no clock change near it), in the device time zone. */
    private static long at(int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(2025, Calendar.JUNE, day, hour, minute, 0);
        return calendar.getTimeInMillis();
    }
}
