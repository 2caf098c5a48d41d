package com.zenritec.recite.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import com.zenritec.recite.DeviceClock;
import com.zenritec.recite.LearnSteps;
import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.SignInSteps;
import com.zenritec.recite.StandInTestBase;

import standin.CalendarState;

/** The make-up check-in's answers the calendar's code branches on: no day picked, a payment without a pay page. */
@RunWith(DeviceClock.StandInRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class MakeUpCheckInTest extends StandInTestBase {

    @After
    public void standInCheckout() {
        CalendarState.standInCheckout();
    }

    @Test
    public void theDayPickedAndUnpickedAsksForADateAgain() {
        LocalDate today = LearnCalendarActivityTest.studied("13900004702");
        LearnCalendarActivity calendar = LearnCalendarActivityTest.calendar();
        LearnSteps.tap(calendar, "补卡");
        LearnCalendarActivityTest.tapDay(calendar, today.minusDays(1));
        SignInSteps.await(() -> calendar.tvRevheck.getText().toString().startsWith("补卡后") ? true : null);
        LearnCalendarActivityTest.tapDay(calendar, today.minusDays(1));
        SignInSteps.await(() -> "选择补卡日期".equals(calendar.tvRevheck.getText().toString()) ? true : null);
        assertEquals(View.GONE, calendar.payLayout.getVisibility());
    }

    @Test
    public void aPaymentWithoutAPayPageIsANetworkError() {
        LocalDate today = LearnCalendarActivityTest.studied("13900004703");
        CalendarState.checkoutWithoutPayPage();
        LearnCalendarActivity calendar = LearnCalendarActivityTest.calendar();
        LearnSteps.tap(calendar, "补卡");
        LearnCalendarActivityTest.tapDay(calendar, today.minusDays(1));
        SignInSteps.await(() -> calendar.tvRevheck.getText().toString().startsWith("补卡后") ? true : null);
        LearnSteps.tap(calendar, "text_pay");
        SignInSteps.await(() -> "网络连接异常".equals(ShadowToast.getTextOfLatestToast()) ? true : null);
        assertFalse(LearnCalendarActivityTest.attended().contains(today.minusDays(1).toString()));
    }
}
