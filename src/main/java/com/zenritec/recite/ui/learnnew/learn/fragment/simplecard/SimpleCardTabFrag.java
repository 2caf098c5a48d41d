/*
 * Base class for the simple-card tab fragments. A bus subscriber switches the subclass between its
 * dark and light styling whenever a learn-mode holder is posted. A helper sends a
 * shorthand-mnemonic click event tagged with the click position and the learn-flow mode name taken
 * from the hosting activity. Subclasses only supply the two theme methods.
 */
package com.zenritec.recite.ui.learnnew.learn.fragment.simplecard;

import app.analytics.TrackingHelper;
import app.event.LearnModeHolder;

import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.ui.learnnew.BaseLearnActivity;
import com.zenritec.recite.ui.learnnew.LearnActivity;
import com.zenritec.recite.ui.learnnew.question.LearnModeNames;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;

public abstract class SimpleCardTabFrag extends BaseFragment {

    /**
     * 应用暗黑主题
     */
    public abstract void applyDarkTheme();

    /**
     * 应用亮色主题
     */
    public abstract void applyLightTheme();

    /**
     * Runs on the main thread because both theme methods touch views. A null holder keeps the
     * current theme, and any mode other than 1 selects the light theme.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLearnModeChange(LearnModeHolder modeHolder) {
        if (modeHolder == null) {
            return;
        }
        // 学习模式为 1 时使用暗黑主题
        if (modeHolder.learnMode == 1) {
            this.applyDarkTheme();
        } else {
            this.applyLightTheme();
        }
    }

    public void trackShorthandClick(String position) {
        // No event is sent when the host is not a BaseLearnActivity. For a LearnActivity the
        // source comes from getCurrentLearnFlow2, and for any other BaseLearnActivity from
        // getLearnFlow2.
        if (getActivity() instanceof BaseLearnActivity) {
            BaseLearnActivity baseLearnActivity = (BaseLearnActivity) getActivity();
            TrackingHelper.trackEvent("shorthand_mnemonic_click",
                    "position", position,
                    "source", getActivity() instanceof LearnActivity
                            ? LearnModeNames.getModeName(baseLearnActivity, ((LearnActivity) baseLearnActivity).getCurrentLearnFlow2())
                            : LearnModeNames.getModeName(baseLearnActivity, baseLearnActivity.getLearnFlow2()));

        }
    }

}
