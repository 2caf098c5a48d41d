/*
 * Static wrappers that read and write sync markers kept in ReciteSettings, plus two checks that
 * defer to book and collection helpers.
 */
package com.zenritec.recite.cache;

import com.zenritec.recite.utils.ReciteSettings;

import app.wordbook.WordBookOverview;
import app.wordbook.BookVersionChecker;

import app.collect.CollectBook;
import app.collect.CollectDetailHelper;

public class SyncStateHelper {

    public static boolean isBookListSynced() {
        return ReciteSettings.getInstance().isBookListSynced();
    }

    public static boolean isCurrentPlanSynced() {
        return ReciteSettings.getInstance().isCurrentPlanSynced();
    }

    public static boolean isLoginSynced() {
        return ReciteSettings.getInstance().isLoginSynced();
    }

    public static boolean isSyncComplete() {
        // Complete only when both plan markers report synced; setDbAndPatchVersion writes the same
        // value to both of them.
        return ReciteSettings.getInstance().isPlanSynced() && ReciteSettings.getInstance().isPlanSynced109();
    }

    public static void resetSyncState() {
        // Clears the login flag and sets the plan, book-list and current-plan markers to -1. The
        // second plan marker written by setDbAndPatchVersion is left unchanged.
        ReciteSettings.getInstance().setLoginSynced(false);
        ReciteSettings.getInstance().setPlanSync(-1);
        ReciteSettings.getInstance().setBookListSync(-1);
        ReciteSettings.getInstance().setCurrentPlanSync(-1);
    }

    public static void setDictVersion(int version) {
        // The version is stored in the book-list sync marker.
        ReciteSettings.getInstance().setBookListSync(version);
    }

    public static void setPatchVersion(int version) {
        // The version is stored in the current-plan sync marker.
        ReciteSettings.getInstance().setCurrentPlanSync(version);
    }

    public static void setLoginSynced(boolean isloginSynced) {
        ReciteSettings.getInstance().setLoginSynced(isloginSynced);
    }

    public static void setDbAndPatchVersion(int version) {
        ReciteSettings.getInstance().setPlanSync(version);
        ReciteSettings.getInstance().setPlanSync109(version);
    }

    public static boolean bookNeedsUpdate(WordBookOverview book) {
        return BookVersionChecker.needsUpdate(book);
    }

    public static boolean isBeanUsable(CollectBook bean) {
        // Usable means CollectDetailHelper reports that no update is needed.
        return !CollectDetailHelper.needsUpdate(bean);
    }
}
