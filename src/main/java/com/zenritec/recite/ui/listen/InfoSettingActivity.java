/*
 * Shows a dialog-styled screen where the user picks a listening play mode and a playback rate,
 * then saves both on confirm. initView loads the stored mode and rate into selectedMode and speed,
 * paints the highlights, and fills each mode card's label with the names read for that mode. Taps
 * on cards and rate chips change only those two fields and repaint the views. Nothing is saved
 * until the positive button writes both values to UserSettings, posts a SettingsChangedEvent and
 * logs the choice. The modify links open InfoDetailActivity for one mode, and a
 * SettingsChangedEvent received on the main thread rebuilds the card labels.
 */
package com.zenritec.recite.ui.listen;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.event.SettingsChangedEvent;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.cache.UserSettingsManager;
import com.zenritec.recite.utils.AnimUtils;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.UserSettings;
import com.zenritec.recite.widget.dialog.component.DialogButtonView;
import com.zenritec.recite.widget.dialog.component.DialogContainerView;
import com.zenritec.recite.widget.dialog.component.DialogTitleView;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.StringUtils;
import com.torlalin.enviornment.utils.WindowUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.torlalin.enviornment.rxbus.RxBus;

import app.navigation.ActivityLauncher;
import app.settings.TextColorUtil;
import playdata.PlayDataSettings;
import app.analytics.TrackingHelper;
import throttle.ClickThrottle;

/**
 * Each mode card is a group of four views: the icon title, the label, the modify link container
 * and the card itself. updateModeSelection styles these groups together, and updateSpeedSelection
 * styles the three rate chips.
 */
public final class InfoSettingActivity extends BaseActivity{

    /**
     * Tapping this backdrop outside the dialog is handled by onModeChangeClick as a back action
     * rather than as a mode choice.
     */
    @BindView(R.id.mask_view)
    public View mMaskView;

    @BindView(R.id.standard)
    public TextView mStandard;
    @BindView(R.id.text_standard_mode)
    public TextView mTextStandardMode;
    @BindView(R.id.standard_mode_modify_container)
    public LinearLayout mStandardModeModifyContainer;
    @BindView(R.id.standard_mode_container)
    public RelativeLayout mStandardModeContainer;

    @BindView(R.id.dictate)
    public TextView mDictate;
    @BindView(R.id.text_dictate_mode)
    public TextView mTextDictateMode;
    @BindView(R.id.dictate_mode_modify_container)
    public LinearLayout mDictateModeModifyContainer;
    @BindView(R.id.dictate_mode_container)
    public RelativeLayout mDictateModeContainer;

    @BindView(R.id.listen)
    public TextView mListen;
    @BindView(R.id.text_listen_mode)
    public TextView mTextListenMode;
    @BindView(R.id.listen_mode_modify_container)
    public LinearLayout mListenModeModifyContainer;
    @BindView(R.id.listen_mode_container)
    public RelativeLayout mListenModeContainer;

    @BindView(R.id.running)
    public TextView mRunning;
    @BindView(R.id.text_running_mode)
    public TextView mTextRunningMode;
    @BindView(R.id.running_mode_modify_container)
    public LinearLayout mRunningModeModifyContainer;
    @BindView(R.id.running_mode_container)
    public RelativeLayout mRunningModeContainer;

    @BindView(R.id.dialog_title)
    public DialogTitleView mDialogTitle;

    @BindView(R.id.dialog_button)
    public DialogButtonView mDialogButton;

    @BindView(R.id.rootView)
    public DialogContainerView mRootView;

    /**
     * Rate chips for 1.2, 1.0 and 0.8; onSpeedClick maps each chip's id to the matching float
     * literal.
     */
    @BindView(R.id.tv_speed_1_2)
    public TextView mTvSpeed1_2;
    @BindView(R.id.tv_speed_1_0)
    public TextView mTvSpeed1_0;
    @BindView(R.id.tv_speed_0_8)
    public TextView mTvSpeed0_8;

    // Play modes: 1 standard, 2 running, 3 dictate, 4 listen
    public int selectedMode;
    /**
     * Holds the pending playback rate as 0.8f, 1.0f, 1.2f or the value loaded from UserSettings.
     * It only reaches UserSettings when the confirm button is pressed.
     */
    public float speed;

    /**
     * Records the tapped card as a mode number and repaints. The mask and default cases leave
     * selectedMode unchanged, so the repaint that always follows keeps the current highlight. Only
     * the field changes here, and the stored setting is written by the confirm button.
     */
    @OnClick({R.id.mask_view, R.id.dictate_mode_container, R.id.standard_mode_container,
            R.id.listen_mode_container, R.id.running_mode_container})
    public void onModeChangeClick(@NonNull View view) {
        switch (view.getId()) {
            case R.id.mask_view:
                onActivityBackPressed();
                break;
            case R.id.dictate_mode_container:
                TrackingHelper.uploadEvent3("listen_play_window_dictation_click");
                selectedMode = 3;
                break;
            case R.id.listen_mode_container:
                TrackingHelper.uploadEvent3("listen_play_window_listening_click");
                selectedMode = 4;
                break;
            case R.id.running_mode_container:
                TrackingHelper.uploadEvent3("listen_play_window_jogging_click");
                selectedMode = 2;
                break;
            case R.id.standard_mode_container:
                TrackingHelper.uploadEvent3("listen_play_window_standard_click");
                selectedMode = 1;
                break;
            default:
                break;
        }
        updateModeSelection(selectedMode);
    }

    /**
     * Sets speed from the tapped chip and restyles all chips. As with a mode tap, nothing is saved
     * until confirm.
     */
    @OnClick({R.id.tv_speed_0_8, R.id.tv_speed_1_0, R.id.tv_speed_1_2})
    public void onSpeedClick(@NonNull View view) {
        switch (view.getId()) {
            case R.id.tv_speed_0_8:
                speed = 0.8f;
                break;
            case R.id.tv_speed_1_0:
                speed = 1.0f;
                break;
            case R.id.tv_speed_1_2:
                speed = 1.2f;
                break;
            default:
                break;
        }
        updateSpeedSelection(speed);
    }

    /**
     * Opens the detail screen for one mode, passing its display name and its type number as
     * extras. type and name start at the standard mode values, so an id outside the four cases
     * would launch the standard detail screen with no throttle check.
     */
    @OnClick({R.id.tv_dictate_modify, R.id.tv_running_modify, R.id.tv_listen_modify,
            R.id.tv_standard_modify})
    public void onCheckModeDetailClick(@NonNull View view) {
        int type = 1;
        String name = "标准模式";
        switch (view.getId()) {
            case R.id.tv_dictate_modify:
                // When ClickThrottle reports a fast click, the tap is dropped before tracking and
                // before the launch.
                if (ClickThrottle.isWithinInterval()) {
                    return;
                }
                TrackingHelper.uploadEvent3("listen_play_window_dictation_change_click");
                type = 3;
                name = "听写模式";
                break;
            case R.id.tv_listen_modify:
                if (ClickThrottle.isWithinInterval()) {
                    return;
                }
                TrackingHelper.uploadEvent3("listen_play_window_listening_change_click");
                type = 4;
                name = "听力模式";
                break;
            case R.id.tv_running_modify:
                if (ClickThrottle.isWithinInterval()) {
                    return;
                }
                TrackingHelper.uploadEvent3("listen_play_window_jogging_change_click");
                type = 2;
                name = "跑步模式";
                break;
            case R.id.tv_standard_modify:
                if (ClickThrottle.isWithinInterval()) {
                    return;
                }
                TrackingHelper.uploadEvent3("listen_play_window_standard_change_click");
                type = 1;
                name = "标准模式";
                break;
            default:
                break;
        }
        // The type extra uses the same 1 to 4 numbering as selectedMode; for example, the running
        // link sends 2.
        Intent intent = new Intent(this, InfoDetailActivity.class);
        intent.putExtra("listen_mode_name", name);
        intent.putExtra("listen_mode_type", type);
        ActivityLauncher.startActivityChecked(this, intent);
    }

    /**
     * Zero resources turn off the window transition, so the visible entrance comes from
     * slideDialogIn in initView and the exit from slideDialogOut.
     */
    @Override
    public void activityInAnimation() {
        overridePendingTransition(0,0);
    }

    @Override
    public void activityOutAnimation() {
        overridePendingTransition(0,0);
    }


    @Override
    public int getContentViewResId() {
        return R.layout.activity_info_setting;
    }

    @Override
    public int getLayoutType() {
        return 1;
    }

    /**
     * selectedMode and speed must be loaded before the update calls, because those calls style the
     * views from these fields.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        selectedMode = UserSettings.getInstance().getTtsInfoType();
        speed = UserSettings.getInstance().getSpeedMode();
        updateSpeedSelection(speed);
        refreshModeLabels();
        updateModeSelection(selectedMode);
        mDialogTitle.setTitleText("播放模式");
        mDialogButton.setButtonType(2);
        mDialogButton.setPositiveText("确定");
        mDialogButton.setPositiveClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the pending choices, then posts SettingsChangedEvent so subscribers such
                // as onSettingsChanged can refresh. It shows a toast and starts the slide-out
                // before logging the choice.
                UserSettings.getInstance().setTtsInfoMode(selectedMode);
                UserSettings.getInstance().setSpeedModeValue(speed);
                RxBus.getDefault().post(new SettingsChangedEvent());
                ToastHelper.showMessage(InfoSettingActivity.this, "播放模式设置成功");
                onBackPressed();

                HashMap<String, Object> map = new HashMap<>();
                // Exact float comparison: any value other than exactly 0.8f or 1.2f, for example a
                // stored 1.1f, is logged as rate_normal.
                String speedModeString = speed == 0.8f ? "rate_slow" : speed == 1.2f ? "rate_fast" : "rate_normal";
                // Modes other than 3, 4 and 2 fall through to mode_abundant, so mode 1 and any
                // unexpected number share that tag.
                map.put("mode", selectedMode == 3 ? "mode_dictation" :
                        selectedMode == 4 ? "mode_listen" :
                        selectedMode == 2 ? "mode_run" : "mode_abundant");
                map.put("rate", speedModeString);
                TrackingHelper.uploadEventWithParams("listen_mode_click", map);
            }
        });
        // Cancel discards the pending selectedMode and speed by closing without writing them.
        mDialogButton.setNegativeClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        AnimUtils.slideDialogIn(this, mRootView);
    }

    /**
     * The statusBarDarkMode argument is ignored; the status bar is always made transparent with
     * light-status-bar styling turned off.
     */
    @Override
    public void setStatusBarColor(boolean statusBarDarkMode) {
        WindowUtils.transparentStatusBar(getWindow());
        WindowUtils.setLightStatusBar(getWindow(), false);
    }

    @Override
    public void initData() {

    }

    /**
     * Does not call super, so back presses and both dialog buttons all close through the dialog
     * slide-out animation instead of the default back handling.
     */
    @Override
    public void onBackPressed() {

        AnimUtils.slideDialogOut(this, mRootView);
    }

    /**
     * Runs on every pause, not only after a confirm, so the upload happens even when the dialog
     * was cancelled.
     */
    @Override
    public void onPause() {
        super.onPause();
        UserSettingsManager.getInstance().uploadDefaultSettings();
    }

    /**
     * Runs on the main thread because it writes to TextViews, and it rereads every card's label
     * whenever settings change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSettingsChanged(SettingsChangedEvent event) {
        this.refreshModeLabels();
    }

    /**
     * Reads the PlayDataSettings entries for one mode and joins their names with " + ". For
     * example, entries named A and B give "A + B".
     */
    public final String getModeNames(int mode) {
        List<PlayDataSettings> detailModes = PlayDataSettings.readPlayDataListBy(mode);

        List<String> modes =  new ArrayList<>();
        for (PlayDataSettings detailMode : detailModes) {
            modes.add(detailMode.getName());
        }
        return StringUtils.join(modes, " + ");
    }

    /**
     * Refreshes all four cards; the argument order only sets the order of the reads.
     */
    public final void refreshModeLabels() {
        updateModeLabels(3, 2, 4, 1);
    }

    /**
     * Maps each mode number to its card label. A number outside 1 to 4 is still looked up, but its
     * text is dropped.
     */
    public final void updateModeLabels(int... modes) {
        String value;
        for (int mode : modes) {
            value = getModeNames(mode);
            if (mode == 3) {
                mTextDictateMode.setText(value);
            } else if (mode == 2) {
                mTextRunningMode.setText(value);
            } else if (mode == 4) {
                mTextListenMode.setText(value);
            } else if (mode == 1) {
                mTextStandardMode.setText(value);
            }
        }
    }

    /**
     * Resets all three chips to the unselected style, then highlights one. A value that is neither
     * exactly 0.8f nor 1.2f highlights the 1.0 chip, so an unexpected rate still shows a
     * selection.
     */
    public final void updateSpeedSelection(float nSpeed) {
        TextColorUtil.setTextColorRes(this, R.color.color_text_title_main, mTvSpeed0_8);
        mTvSpeed0_8.setBackgroundResource(R.drawable.shape_disable);

        TextColorUtil.setTextColorRes(this, R.color.color_text_title_main, mTvSpeed1_0);
        mTvSpeed1_0.setBackgroundResource(R.drawable.shape_disable);

        TextColorUtil.setTextColorRes(this, R.color.color_text_title_main, mTvSpeed1_2);
        mTvSpeed1_2.setBackgroundResource(R.drawable.shape_disable);

        if (nSpeed == 0.8f) {
            TextColorUtil.setTextColorRes(this, R.color.color_6060e8, mTvSpeed0_8);
            mTvSpeed0_8.setBackgroundResource(R.drawable.bg_review_settings_button_select);
        } else if (nSpeed == 1.2f){
            TextColorUtil.setTextColorRes(this, R.color.color_6060e8, mTvSpeed1_2);
            mTvSpeed1_2.setBackgroundResource(R.drawable.bg_review_settings_button_select);
        } else {
            TextColorUtil.setTextColorRes(this, R.color.color_6060e8, mTvSpeed1_0);
            mTvSpeed1_0.setBackgroundResource(R.drawable.bg_review_settings_button_select);
        }
    }

    /**
     * Dims every card first and then lights up the card for nMode. Exactly one card ends up
     * highlighted for modes 1 to 4, and none for any other number.
     */
    public final void updateModeSelection(int nMode) {
        TextColorUtil.setTextColorRes(this, R.color.color_text_grey_lv1, mDictate);
        // Index 1 of getCompoundDrawables is the top drawable. It may be null, which is why each
        // use is checked, and the same reference is reused in the switch to restore full opacity.
        Drawable dictateDrawable = mDictate.getCompoundDrawables()[1];
        if (dictateDrawable != null) {
            // Alpha 102 of 255 gives unselected icons 40 percent opacity; the selected icon is set
            // back to 255.
            dictateDrawable.setAlpha(102);
        }

        TextColorUtil.setTextColorRes(this, R.color.color_text_grey_lv1, mTextDictateMode);
        // INVISIBLE rather than GONE keeps the modify link's space, so the card layout does not
        // shift when the selection moves.
        mDictateModeModifyContainer.setVisibility(View.INVISIBLE);
        mDictateModeContainer.setBackgroundResource(R.drawable.shape_disable);

        TextColorUtil.setTextColorRes(this, R.color.color_text_grey_lv1, mRunning);
        Drawable runningDrawable = mRunning.getCompoundDrawables()[1];
        if (runningDrawable != null) {
            runningDrawable.setAlpha(102);
        }

        TextColorUtil.setTextColorRes(this, R.color.color_text_grey_lv1, mTextRunningMode);
        mRunningModeModifyContainer.setVisibility(View.INVISIBLE);
        mRunningModeContainer.setBackgroundResource(R.drawable.shape_disable);

        TextColorUtil.setTextColorRes(this, R.color.color_text_grey_lv1, mListen);
        Drawable listenDrawable = mListen.getCompoundDrawables()[1];
        if (listenDrawable != null) {
            listenDrawable.setAlpha(102);
        }

        TextColorUtil.setTextColorRes(this, R.color.color_text_grey_lv1, mTextListenMode);
        mListenModeModifyContainer.setVisibility(View.INVISIBLE);
        mListenModeContainer.setBackgroundResource(R.drawable.shape_disable);

        TextColorUtil.setTextColorRes(this, R.color.color_text_grey_lv1, mStandard);
        Drawable standardDrawable = mStandard.getCompoundDrawables()[1];
        if (standardDrawable != null) {
            standardDrawable.setAlpha(102);
        }

        TextColorUtil.setTextColorRes(this, R.color.color_text_grey_lv1, mTextStandardMode);
        mStandardModeModifyContainer.setVisibility(View.INVISIBLE);
        mStandardModeContainer.setBackgroundResource(R.drawable.shape_disable);

        switch (nMode) {
            case 3:
                TextColorUtil.setTextColorRes(this, R.color.color_6060e8, mDictate);
                TextColorUtil.setTextColorRes(this, R.color.color_6060e8, mTextDictateMode);
                mDictateModeModifyContainer.setVisibility(View.VISIBLE);
                mDictateModeContainer.setBackgroundResource(R.drawable.bg_review_settings_button_select);
                if (dictateDrawable != null) {
                    dictateDrawable.setAlpha(255);
                }
                break;
            case 2:
                TextColorUtil.setTextColorRes(this, R.color.color_6060e8, mRunning);
                TextColorUtil.setTextColorRes(this, R.color.color_6060e8, mTextRunningMode);
                mRunningModeModifyContainer.setVisibility(View.VISIBLE);
                mRunningModeContainer.setBackgroundResource(R.drawable.bg_review_settings_button_select);
                if (runningDrawable != null) {
                    runningDrawable.setAlpha(255);
                }
                break;
            case 4:
                TextColorUtil.setTextColorRes(this, R.color.color_6060e8, mListen);
                TextColorUtil.setTextColorRes(this, R.color.color_6060e8, mTextListenMode);
                mListenModeModifyContainer.setVisibility(View.VISIBLE);
                mListenModeContainer.setBackgroundResource(R.drawable.bg_review_settings_button_select);
                if (listenDrawable != null) {
                    listenDrawable.setAlpha(255);
                }
                break;
            case 1:
                if (standardDrawable != null) {
                    standardDrawable.setAlpha(255);
                }
                TextColorUtil.setTextColorRes(this, R.color.color_6060e8, mStandard);
                TextColorUtil.setTextColorRes(this, R.color.color_6060e8, mTextStandardMode);
                mStandardModeModifyContainer.setVisibility(View.VISIBLE);
                mStandardModeContainer.setBackgroundResource(R.drawable.bg_review_settings_button_select);
                break;
            default:
                break;
        }
    }
}
