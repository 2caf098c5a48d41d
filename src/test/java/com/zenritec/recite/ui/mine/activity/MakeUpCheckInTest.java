/*
 * Builds on LearnCalendarActivityTest's helpers: studied sets the phone's clock and the server's
 * study record, calendar opens the calendar page, and tapDay taps a day cell. CalendarState
 * changes how the server answers a make-up checkout. @After restores it so one test's setting does
 * not carry into the next. Results are checked on the page's text views and on the days and points
 * the server holds.
 */
package com.zenritec.recite.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.time.LocalDate;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import com.zenritec.recite.DeviceClock;
import com.google.gson.JsonElement;

import com.zenritec.recite.LearnSteps;
import com.zenritec.recite.PlanSteps;
import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.SignInSteps;
import com.zenritec.recite.StandInTestBase;

import standin.CalendarState;

/**
 * The make-up check-in's answers the calendar's code branches on: no day picked, a payment without a pay page; and two
 * days made up with the month's card and the points of the day's check-in.
 */
@RunWith(DeviceClock.StandInRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class MakeUpCheckInTest extends StandInTestBase {

    @After
    public void standInCheckout() {
        // Restores the default checkout answer after every test, including the one that removed
        // the pay page.
        CalendarState.standInCheckout();
    }

    @Test
    public void theDayPickedAndUnpickedAsksForADateAgain() {
        LocalDate today = LearnCalendarActivityTest.studied("13900004702");
        LearnCalendarActivity calendar = LearnCalendarActivityTest.calendar();
        LearnSteps.tap(calendar, "补卡");
        LearnCalendarActivityTest.tapDay(calendar, today.minusDays(1));
        SignInSteps.await(() -> calendar.tvRevheck.getText().toString().startsWith("补卡后") ? true : null);
        // Tapping the same day a second time unpicks it, leaving no day chosen, so the summary
        // returns to its prompt and the pay bar hides.
        LearnCalendarActivityTest.tapDay(calendar, today.minusDays(1));
        SignInSteps.await(() -> "选择补卡日期".equals(calendar.tvRevheck.getText().toString()) ? true : null);
        assertEquals(View.GONE, calendar.payLayout.getVisibility());
    }

    @Test
    public void aPaymentWithoutAPayPageIsANetworkError() {
        LocalDate today = LearnCalendarActivityTest.studied("13900004703");
        // Set before the calendar opens, so the page's pay request meets the changed answer.
        CalendarState.checkoutWithoutPayPage();
        LearnCalendarActivity calendar = LearnCalendarActivityTest.calendar();
        LearnSteps.tap(calendar, "补卡");
        LearnCalendarActivityTest.tapDay(calendar, today.minusDays(1));
        SignInSteps.await(() -> calendar.tvRevheck.getText().toString().startsWith("补卡后") ? true : null);
        LearnSteps.tap(calendar, "text_pay");
        SignInSteps.await(() -> "网络连接异常".equals(ShadowToast.getTextOfLatestToast()) ? true : null);
        // The failed payment leaves yesterday unattended on the server.
        assertFalse(LearnCalendarActivityTest.attended().contains(today.minusDays(1).toString()));
    }

    @Test
    public void pointsCoverTheDayTheCardDoesNot() {
        LocalDate today = LearnCalendarActivityTest.studied("13900004704");
        // the learn tab's check-in (CreditManager.signIn), as another install makes it: 5 points
        PlanSteps.post("api/recite/user-stat/v1/report-daily-registration", "application/x-www-form-urlencoded", "clientTime=0");
        LearnCalendarActivity calendar = LearnCalendarActivityTest.calendar();
        LearnSteps.tap(calendar, "补卡");
        LearnCalendarActivityTest.tapDay(calendar, today.minusDays(2));
        // Two days picked: the month's card covers one and the points cover the other.
        LearnCalendarActivityTest.tapDay(calendar, today.minusDays(1));
        SignInSteps.await(() -> "补签卡抵扣1天，星钻抵扣5（1天）".equals(calendar.tv_di_kou.getText().toString()) ? true : null);
        // The card and the points cover both days, so nothing is left to pay.
        assertEquals("0.00", calendar.tvPrice.getText().toString());
        LearnSteps.tap(calendar, "text_pay");
        PlanSteps.text(calendar, "补打卡成功");
        assertTrue(LearnCalendarActivityTest.attended().contains(today.minusDays(2).toString()));
        assertTrue(LearnCalendarActivityTest.attended().contains(today.minusDays(1).toString()));
        long balance = 0;
        // Adds up point over every entry in the server's points record; a total of 0 means the
        // points earned were all spent on the make-up.
        for (Map.Entry<String, JsonElement> e : LearnSteps.serverUser().getAsJsonObject("mine").getAsJsonObject("points").entrySet()) {
            balance += e.getValue().getAsJsonObject().get("point").getAsLong();
        }
        assertEquals(0, balance);
    }
}
