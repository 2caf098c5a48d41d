/*
 * Reports app lifecycle timing as log events through AccountHelp.logEvent: one event at entry, a
 * span for each begin/end background-task pair, and a span from the last entry to the moment the
 * app goes to background. Start times live in two static maps under the single key ENTRYNAME, and
 * spans are sent with both ends shifted by Global.SERVERTIMEOFFSET.
 */
package com.zenritec.library.accountsdk.utils;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.Global;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ZenritecLogUtils {
    private static final String IHUMANENTERYLOG = "1000001";
    private static final String ZENRITEC_BACKGROUND = "1000002";
    private static final String ZENRITEC_FOREGROUND = "1000003";
    static final String ENTRYNAME = "entry";
    private static final String ENTERYBACKGROUNDNAME = "entry_background";
    static final String BACKGROUNDNAME = "background";

    /**
     * Each map holds at most one start time, under ENTRYNAME.
     */
    private static Map<String, Integer> mBackgroundTasks = new HashMap<>();
    private static Map<String, Integer> mEntryBackground = new HashMap<>();


    /**
     * Logs the entry event with the install tag, then records the entry time; the map is cleared
     * first so a non-positive clock reading leaves no stale start behind.
     */
    public static void appEntery() {
        String params = "{\"installTag\":\"" + ZenriTecLibSharePreference.installTag() + "\"}";
        AccountHelp.getInstance().logEvent(IHUMANENTERYLOG, params, null);
        mEntryBackground.clear();
        int time = Utils.getCurrentTimeSecond();
        if (time <= 0) {

            return;
        }
        mEntryBackground.put(ENTRYNAME, time);


    }

    public static void beginBackgroundTask() {
        int time = Utils.getCurrentTimeSecond();
        if (time <= 0) {

            return;
        }
        mBackgroundTasks.put(ENTRYNAME, time);

    }

    /**
     * Sends nothing unless beginBackgroundTask recorded a start and the current second is strictly
     * later. The start is cleared after a send, so a second end without a new begin does nothing.
     * Example: start 100, now 160, offset 10 gives s 90 and e 150.
     */
    public static void endBackgroundTask() {
        int entry_time = Utils.getCurrentTimeSecond();
        if (entry_time <= 0) {
            return;
        }
        if (mBackgroundTasks.get(ENTRYNAME) == null) {
            return;
        }
        if (entry_time <= mBackgroundTasks.get(ENTRYNAME)) {
            return;
        }
        try {
            JSONObject object = new JSONObject();
            object.put("s", mBackgroundTasks.get(ENTRYNAME) - Global.SERVERTIMEOFFSET.get());
            object.put("e", entry_time - Global.SERVERTIMEOFFSET.get());
            mBackgroundTasks.clear();
            AccountHelp.getInstance().logEvent(ZENRITEC_BACKGROUND, object.toString(), null);
        } catch (Exception e) {

        }

    }

    /**
     * Unlike endBackgroundTask, the entry start is kept, so repeated calls each report a span from
     * the same entry time.
     */
    public static void appBackground() {
        int entry_time = Utils.getCurrentTimeSecond();
        if (entry_time <= 0) {
            return;
        }
        if (mEntryBackground.get(ENTRYNAME) == null) {
            return;
        }
        if (entry_time <= mEntryBackground.get(ENTRYNAME)) {
            return;
        }
        try {
            int serverTime = Global.SERVERTIMEOFFSET.get();
            JSONObject object = new JSONObject();
            object.put("s", mEntryBackground.get(ENTRYNAME) - serverTime);
            object.put("e", entry_time - serverTime);
            AccountHelp.getInstance().logEvent(ZENRITEC_FOREGROUND, object.toString(), null);
        } catch (Exception e) {

        }


    }

    /**
     * A null logType throws on equals and is reported as false.
     */
    public static boolean isZenritecLogType(String logType) {

        try {
            if (logType.equals(IHUMANENTERYLOG)||logType.equals(ZENRITEC_BACKGROUND)||logType.equals(ZENRITEC_FOREGROUND)) {
                return true;
            }

        } catch (Exception e) {
        }
        return false;

    }

    /**
     * Returns the three event codes joined by commas, in declaration order.
     */
    public static String zenritecLogarrs() {

        return String.format("%s,%s,%s", IHUMANENTERYLOG,ZENRITEC_BACKGROUND, ZENRITEC_FOREGROUND);

    }


}
