/*
 * Dialog that shows the current learn method (high score or self design) and, inside it, the
 * current learn mode as a pair of checkboxes. initView reads the source and shouldShowChangeMode
 * arguments, clears the change-mode red tip, logs a show event and styles the current method's
 * container as selected. Tapping the other method's container logs a confirm event, calls
 * LearnModeManager.changeLearnMethod and dismisses. Checking the unchecked mode box logs,
 * dismisses and posts a LearnModeEvent on RxBus. Both handlers read TodayLearningDataManager and
 * ReciteSettings again when the event fires.
 */
package com.zenritec.recite.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.event.LearnModeEvent;
import app.analytics.TrackingHelper;
import com.zenritec.recite.ui.learnnew.LearnModeManager;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.ui.tabmain.TodayLearningDataManager;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.zenritec.recite.widget.dialog.component.DialogTitleView;
import com.torlalin.enviornment.rxbus.RxBus;
import com.tencent.bugly.crashreport.CrashReport;

public class ChangeLearnMethodDlg extends BaseDialog {

    @BindView(R.id.dialog_title)
    DialogTitleView dialogTitleView;
    @BindView(R.id.tv_high_score_mode)
    TextView tvHighScoreMode;
    @BindView(R.id.tv_high_score_mode_content)
    TextView tvHighScoreModeContent;
    @BindView(R.id.tv_self_design_mode)
    TextView tvSelfDesignMode;
    @BindView(R.id.tv_self_design_mode_content)
    TextView tvSelfDesignModeContent;
    @BindView(R.id.ll_high_score_container)
    LinearLayout llHighScoreContainer;
    @BindView(R.id.ll_design_container)
    LinearLayout llDesignContainer;
    @BindView(R.id.high_check_simple)
    CheckBox highCheckSimple;
    @BindView(R.id.high_check_scene)
    CheckBox highCheckScene;
    @BindView(R.id.self_check_simple)
    CheckBox selfCheckSimple;
    @BindView(R.id.self_check_scene)
    CheckBox selfCheckScene;

    private int accentColor;
    private int accentSoftColor;

    private int greyTextColor;

    /**
     * Drawable resource ids, not colors; initView picks selectedBackground by
     * shouldShowChangeMode.
     */
    private int selectedBackground;
    private int unselectedBackground;
    private boolean shouldShowChangeMode;
    private String source;
    public static final String SOURCE_KEY = "source";
    public static final String SHOULD_SHOW_CHANGE_MODE_KEY = "shouldShowChangeMode";


    /**
     * Maps learnMode 1 to "original" and any other value to "intensive", and videoOrQuickMode 2 to
     * "quick" and any other value to "video". For example, (1, 2) logs videoorquick "video" and
     * learnmode "intensive".
     */
    private void trackConfirmClick(int videoOrQuickMode, int learnMode) {
        String learnModeName =  learnMode == 1 ? "original" : "intensive";
        String videoOrQuickName = videoOrQuickMode == 2 ? "quick" : "video";
        TrackingHelper.trackEvent("changemode_pop_confirm_click",
            "source", source, "videoorquick", videoOrQuickName, "learnmode", learnModeName);
    }


    // learn method: 0 = not initialized, 1 = self design, 2 = high score
    @OnClick({R.id.ll_high_score_container, R.id.ll_design_container})
    public void onclickView(View view) {
        // Only a tap on the container of the method that is not current acts. Here the current
        // method is 2, so it passes 2 and then the chosen 1 to changeLearnMethod. A tap on the
        // already current container does nothing and leaves the dialog open.
        if (view.getId() == R.id.ll_design_container && TodayLearningDataManager.getLearnMethod() == 2) {
            // The first argument is the current learn mode from settings, and the second is the
            // newly chosen method.
            trackConfirmClick(ReciteSettings.getInstance().getLearnMode(), 1);
            LearnModeManager.changeLearnMethod(getActivity(), 2, 1);
            this.dismissSelf();
        } else if (view.getId() == R.id.ll_high_score_container && TodayLearningDataManager.getLearnMethod() == 1) {
            trackConfirmClick(ReciteSettings.getInstance().getLearnMode(), 2);
            LearnModeManager.changeLearnMethod(getActivity(), 1, 2);
            this.dismissSelf();
        } else if (TodayLearningDataManager.getLearnMethod() == 0) {
            // Method 0 is reported as a caught exception instead of being thrown, so the dialog
            // stays open and nothing changes.
            CrashReport.postCatchedException(new Throwable("ChangeLearnMethodDlg   LearnMethod.INIT"));
        }
    }

    @Override
    public void initView() {
        super.initView();
        Bundle bundle = getArguments();
        // getArguments must be non-null, so callers have to set arguments. A missing source key
        // yields null, and a missing flag reads as false.
        source = bundle.getString(SOURCE_KEY);
        shouldShowChangeMode = bundle.getBoolean(SHOULD_SHOW_CHANGE_MODE_KEY);
        // The red tip is cleared as soon as the dialog is shown, whether or not the user changes
        // anything.
        if (ReciteSettings.getInstance().isChangeModeRedTip()) {
            ReciteSettings.getInstance().setChangeModeRedTip(false);
        }
        TrackingHelper.trackEvent("changemode_pop_show", "source", source);

        accentColor = ResourceUtils.getColor(R.color.app_color_blue);
        accentSoftColor = ResourceUtils.getColor(R.color.app_color_blue_soft);
        greyTextColor = ResourceUtils.getColor(R.color.color_text_grey_lv1);

        if (shouldShowChangeMode) {
            selectedBackground = R.drawable.bg_change_mode_item_selected;
        } else {
            selectedBackground = R.drawable.bg_global_settings_item_selected;
        }
        unselectedBackground = R.drawable.bg_corner_6dp_f2f4f7;

        dialogTitleView.setTitleText(R.string.change_learn_method);
        // Unchecks are ignored. Only the box that is not the current mode gets this listener,
        // because initView checks and disables the current one. So the first check flips the mode:
        // settings mode 1 posts LearnModeEvent(2), and any other mode posts LearnModeEvent(1).
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    return;
                }
                dismissSelf();
                // Reads the mode from settings at check time rather than using the local learnMode
                // captured in initView.
                if (ReciteSettings.getInstance().getLearnMode() == 1) {
                    trackConfirmClick(2, TodayLearningDataManager.getLearnMethod());
                    RxBus.getDefault().post(new LearnModeEvent(2));
                } else {
                    trackConfirmClick(1, TodayLearningDataManager.getLearnMethod());
                    RxBus.getDefault().post(new LearnModeEvent(1));
                }
            }
        };
        // Mode 1 marks the scene box as current, and any other value marks the simple box.
        int learnMode = ReciteSettings.getInstance().getLearnMode();

        // Any method other than 2, including the uninitialized 0, styles the self design container
        // as selected.
        if (TodayLearningDataManager.getLearnMethod() == 2) {
            tvHighScoreMode.setTextColor(accentColor);
            tvHighScoreModeContent.setTextColor(accentSoftColor);
            llHighScoreContainer.setBackgroundResource(selectedBackground);

            tvSelfDesignMode.setTextColor(greyTextColor);
            tvSelfDesignModeContent.setTextColor(greyTextColor);
            llDesignContainer.setBackgroundResource(unselectedBackground);

            // Visibility is only ever raised to VISIBLE here; without the flag the checkboxes keep
            // whatever visibility the layout gives them.
            if(shouldShowChangeMode){
                highCheckSimple.setVisibility(View.VISIBLE);
                highCheckScene.setVisibility(View.VISIBLE);
            }

            // The current mode's box is checked and disabled so it cannot be toggled off, and the
            // other box receives the listener. For example, mode 1 checks highCheckScene and
            // listens on highCheckSimple.
            if (learnMode == 1) {
                highCheckScene.setChecked(true);
                highCheckScene.setEnabled(false);

                highCheckSimple.setOnCheckedChangeListener(onCheckedChangeListener);
            } else {
                highCheckSimple.setChecked(true);
                highCheckSimple.setEnabled(false);

                highCheckScene.setOnCheckedChangeListener(onCheckedChangeListener);
            }
        } else {
            tvHighScoreMode.setTextColor(greyTextColor);
            tvHighScoreModeContent.setTextColor(greyTextColor);
            llHighScoreContainer.setBackgroundResource(unselectedBackground);

            tvSelfDesignMode.setTextColor(accentColor);
            tvSelfDesignModeContent.setTextColor(accentSoftColor);
            llDesignContainer.setBackgroundResource(selectedBackground);

            // This mirrors the high score branch for the self design checkboxes.
            if (learnMode == 1) {
                selfCheckScene.setChecked(true);
                selfCheckScene.setEnabled(false);
                selfCheckSimple.setOnCheckedChangeListener(onCheckedChangeListener);
            } else {
                selfCheckSimple.setChecked(true);
                selfCheckSimple.setEnabled(false);
                selfCheckScene.setOnCheckedChangeListener(onCheckedChangeListener);
            }

            if(shouldShowChangeMode){
                selfCheckSimple.setVisibility(View.VISIBLE);
                selfCheckScene.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public int getContentViewResourceId() {
        return R.layout.dialog_change_learn_method;
    }
}
