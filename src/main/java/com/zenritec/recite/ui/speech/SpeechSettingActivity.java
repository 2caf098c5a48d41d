/*
 * Shows a dialog-style screen where the user picks one of two speech practice modes, standard (0)
 * or basic (1), and then confirms or cancels. initView loads the saved mode from AppSettings into
 * the mode field, fills each option's summary from SpeechModeSettings names and highlights the
 * current choice. Tapping an option only changes the field and the highlight. The confirm button
 * is the sole path that writes the field back to AppSettings and posts a FooterBean. Cancel, the
 * mask and back all go through onBackPressed, which slides the dialog out and posts a NoteBean. A
 * SettingsChangedEvent on the bus re-reads the summaries, and each pause uploads the default
 * settings.
 */
package com.zenritec.recite.ui.speech;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.analytics.TrackingHelper;
import app.event.FooterBean;
import app.event.NoteBean;
import app.event.SettingsChangedEvent;
import app.navigation.ActivityLauncher;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.cache.UserSettingsManager;
import com.zenritec.recite.utils.AnimUtils;
import com.zenritec.recite.utils.AppSettings;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.widget.dialog.component.DialogButtonView;
import com.zenritec.recite.widget.dialog.component.DialogContainerView;
import com.zenritec.recite.widget.dialog.component.DialogTitleView;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.StringUtils;

import java.util.ArrayList;

import com.torlalin.enviornment.rxbus.RxBus;

public final class SpeechSettingActivity extends BaseActivity {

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

    @BindView(R.id.basic)
    public TextView mBasic;
    @BindView(R.id.text_basic_mode)
    public TextView mTextBasicMode;
    @BindView(R.id.basic_mode_modify_container)
    public LinearLayout mBasicModeModifyContainer;
    @BindView(R.id.basic_mode_container)
    public RelativeLayout mBasicModeContainer;

    @BindView(R.id.dialog_title)
    public DialogTitleView mDialogTitle;
    @BindView(R.id.dialog_button)
    public DialogButtonView mDialogButton;
    @BindView(R.id.rootView)
    public DialogContainerView mRootView;

    /**
     * Mode chosen on screen but not yet saved: 0 selects the standard option and 1 the basic one.
     */
    public int mode;

    @Override
    public void initView(Bundle saveInstanceState) {
        mode = AppSettings.getInstance().getSpeechMode();
        // Texts are filled before highlighting. The order does not matter to updateModeSelection,
        // which touches only colours, backgrounds and visibility.
        refreshModeTexts();
        updateModeSelection(mode);
        mDialogTitle.setTitleText("练习模式");
        mDialogButton.setButtonType(2);
        mDialogButton.setPositiveClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving happens only here, so leaving by any other path keeps the previously
                // stored mode.
                AppSettings.getInstance().setSpeechMode(mode);
                RxBus.getDefault().post(new FooterBean());
                ToastHelper.showMessage(SpeechSettingActivity.this, "练习模式设置成功");
                onBackPressed();
            }
        });
        mDialogButton.setNegativeClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        AnimUtils.slideDialogIn(this, mRootView);
        mMaskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called here. The slide-out and the NoteBean post are the
        // whole of this handler, and the confirm, cancel and mask paths all end here.
        AnimUtils.slideDialogOut(this, mRootView);
        RxBus.getDefault().post(new NoteBean());
    }

    // 切换练习模式
    @OnClick({R.id.basic_mode_container, R.id.standard_mode_container})
    public void onModeChangeClick(@NonNull View view) {
        final int viewId = view.getId();
        if (viewId == R.id.basic_mode_container) {
            TrackingHelper.uploadEvent3("speak_exercise_window_basic_click");
            // Sets only the pending mode; nothing is stored until the confirm button is pressed.
            mode = 1;
        } else if (viewId == R.id.standard_mode_container) {
            TrackingHelper.uploadEvent3("speak_exercise_window_standard_click");
            mode = 0;
        }
        updateModeSelection(mode);
    }

    // 查看模式详情
    @OnClick({R.id.tv_basic_modify, R.id.tv_standard_modify})
    public void onCheckModeDetailClick(@NonNull View view) {
        final int viewId = view.getId();
        // This local mode shadows the field, so opening the details never changes the pending
        // selection. An id matching neither view falls back to the basic mode.
        int mode;
        String title;
        if (viewId == R.id.tv_basic_modify) {
            TrackingHelper.uploadEvent3("speak_exercise_window_basic_revise_click");
            mode = 1;
            title = "基础模式";
        } else if (viewId == R.id.tv_standard_modify) {
            TrackingHelper.uploadEvent3("speak_exercise_window_standard_revise_click");
            mode = 0;
            title = "标准模式";
        } else {
            mode = 1;
            title = "基础模式";
        }
        // The detail screen receives the title under speech_mode_name and the mode number under
        // speech_mode_type.
        Intent intent = new Intent(this, SpeechModeDetailActivity.class);
        intent.putExtra("speech_mode_name", title);
        intent.putExtra("speech_mode_type", mode);
        ActivityLauncher.startActivityChecked(this, intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs on every pause, including when the detail screen is opened on top of this one.
        UserSettingsManager.getInstance().uploadDefaultSettings();

    }

    public final void updateModeSelection(int mode) {
        // 恢复
        mBasicModeModifyContainer.setVisibility(View.INVISIBLE);
        mBasicModeContainer.setBackgroundResource(R.drawable.shape_disable);
        mBasic.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1));
        mTextBasicMode.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv1));

        mStandard.setTextColor(getResources().getColor(R.color.color_text_grey_lv1));
        mTextStandardMode.setTextColor(getResources().getColor(R.color.color_text_grey_lv1));
        mStandardModeModifyContainer.setVisibility(View.INVISIBLE);
        mStandardModeContainer.setBackgroundResource(R.drawable.shape_disable);

        // 设置
        if (mode == 1) {
            mBasic.setTextColor(getResources().getColor(R.color.color_6060e8));
            mTextBasicMode.setTextColor(getResources().getColor(R.color.color_6060e8));
            mBasicModeModifyContainer.setVisibility(View.VISIBLE);
            mBasicModeContainer.setBackgroundResource(R.drawable.bg_review_settings_button_select);
        } else if (mode == 0) {
            mStandard.setTextColor(getResources().getColor(R.color.color_6060e8));
            mTextStandardMode.setTextColor(getResources().getColor(R.color.color_6060e8));
            mStandardModeModifyContainer.setVisibility(View.VISIBLE);
            mStandardModeContainer.setBackgroundResource(R.drawable.bg_review_settings_button_select);
        }
    }

    public final String getModeSummary(int modeType) {
        ArrayList<String> names = new ArrayList<>();
        // Builds the summary by joining each loaded mode's name with " + ", so names A and B give
        // "A + B".
        for (SpeechModeSettings modeSettings : SpeechModeSettings.loadModes(modeType)) {
            names.add(modeSettings.getName());
        }
        return StringUtils.join(names, " + ");
    }

    public final void refreshModeTexts() {
        // Passes both types so that both option labels are refreshed.
        updateModeTexts(SpeechSettings.MODE_TYPE.TYPE_STANDARD, SpeechSettings.MODE_TYPE.TYPE_BASIC);
    }

    public final void updateModeTexts(int... types) {
        for (int type : types) {
            String mode = getModeSummary(type);
            // Only the basic and standard types have a label; any other type is dropped after its
            // summary is built.
            if (type == SpeechSettings.MODE_TYPE.TYPE_BASIC) {
                mTextBasicMode.setText(mode);
            } else if (type == SpeechSettings.MODE_TYPE.TYPE_STANDARD) {
                mTextStandardMode.setText(mode);
            }
        }
    }

    /**
     * Delivered on the main thread because the handler writes to TextViews.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSettingsChanged(SettingsChangedEvent event) {
        refreshModeTexts();
    }

    @Override
    public void initData() {

    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_speech_setting;
    }

    @Override
    public int getLayoutType() {
        return 1;
    }

    @Override
    public void activityInAnimation() {
        // Passing zero for both resources turns off the window transition, leaving the dialog's
        // own slide animations as the only visible motion.
        overridePendingTransition(0, 0);
    }

    @Override
    public void activityOutAnimation() {
        overridePendingTransition(0, 0);
    }
}
