package com.zenritec.recite.ui.learnnew;

import android.app.Activity;

import com.zenritec.recite.cache.UserSettingsManager;
import com.zenritec.recite.utils.UserSettings;
import com.torlalin.enviornment.rxbus.RxBus;

import app.event.LearnChangeFlags;
import app.review.LearnWordRepo;

/**
 * Learn-method switch of ChangeLearnMethodDlg (1 = self design, 2 = high score).
 */
public final class LearnModeManager {

    private LearnModeManager() {
    }

    /**
     * Applies the switch as ChangeModeActivity does once its save succeeded: the method is stored,
     * LearnWordRepo hears of the change, the settings are uploaded and the change is posted.
     */
    public static void changeLearnMethod(Activity activity, int oldMethod, int newMethod) {
        UserSettings.getInstance().setLearnWordMethod(newMethod);
        LearnWordRepo.onLearnMethodChanged(oldMethod, newMethod);
        UserSettingsManager.getInstance().uploadDefaultSettings();
        RxBus.getDefault().post(new LearnChangeFlags(true, false, false, false));
    }
}
