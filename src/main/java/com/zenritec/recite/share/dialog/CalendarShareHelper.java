package com.zenritec.recite.share.dialog;

import androidx.fragment.app.FragmentManager;

import com.zenritec.recite.base.BaseActivity;

import java.util.Calendar;

import app.learn.model.AttendanceInfo;

/**
 * Check-in share after a learn or review round, with the month calendar. The dialog is
 * LearnShareDialogHelper's study-result card, which loads its own counts and pictures.
 */
public class CalendarShareHelper {

    /**
     * Leading cells of a Monday-first month grid before day 1 of timeMillis's month: Monday 0 ...
     * Sunday 6 (as LearnCalendarActivity.getFirstWeekdayOffset).
     */
    public static int getFirstDayOffset(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        calendar.set(Calendar.DATE, 1);
        int offset = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (offset <= 0) {
            offset = 7;
        }
        return offset - 1;
    }

    /**
     * type is LearnShareDialogHelper.TYPE_STUDY or TYPE_REVIEW; onDismiss may be null. The second
     * flag and the attendance info are not read: the card loads its own data.
     */
    public void showLearnShareDialog(BaseActivity activity, FragmentManager fragmentManager, int type,
                                     boolean isAttend, boolean secondFlag, Runnable onDismiss, AttendanceInfo info) {
        LearnShareDialogHelper.getInstance().shareStudyResult(activity, fragmentManager, type, isAttend, onDismiss);
    }

    /**
     * Check-in share from the learn calendar: the study card, counted as attended once today has a
     * check-in (info may be null).
     */
    public void showCheckInShareDialog(BaseActivity activity, FragmentManager fragmentManager, AttendanceInfo info) {
        boolean isAttend = info != null && info.getTodayAttendCount() > 0;
        LearnShareDialogHelper.getInstance().shareStudyResult(activity, fragmentManager, LearnShareDialogHelper.TYPE_STUDY, isAttend, null);
    }
}
