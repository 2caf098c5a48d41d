/*
 * Builds a settings dropdown, shows it under an anchor view, and returns the PopupWindow so the
 * caller can dismiss it later. Which rows appear depends on learnFlow and the boolean flags, and
 * the red dots come from stored user settings. Rows backed by LearnSettingListener forward taps to
 * it and then close the popup. The spiral-memory row opens a web page itself. A ShareBean event is
 * posted every time the popup is created.
 */
package com.zenritec.recite.ui.learnnew.widget;

import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.analytics.TrackingHelper;
import app.event.EmptyBean19;
import app.event.ShareBean;
import app.navigation.ActivityLauncher;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.course.extensions.ViewKt;
import com.zenritec.recite.event.TitleRedHintEvent;
import com.zenritec.recite.utils.extensions.UserSettingsKt;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import com.torlalin.enviornment.utils.ScreenUtils2;

/**
 * 描述: 背单词界面设置的popup 管理
 */
public class LearnSettingPopup {

    /**
     * Callbacks that the popup rows forward to; the caller performs the actual actions.
     */
    public interface LearnSettingListener {

        void onFeedback();

        void onSettingOpen();

        void onChangeLearnMethod();

        /**
         * Receives the row's label and icon so the implementer can update them in place; the popup
         * stays open after this callback.
         */
        void onRealVideoToggle(TextView textView, ImageView icon);
    }

    /**
     * anchorView supplies both the context and the position; if clickListener is null, the
     * feedback, settings, change-method and video rows do nothing, not even dismiss.
     */
    public static PopupWindow createSettingPopup(@NonNull View anchorView, int learnFlow, boolean showChangeLearnMethod, LearnSettingListener clickListener, boolean showSettingOnRandomReview, boolean shouldShowRealVideo) {
        // Inflated with no parent and without attaching, because the PopupWindow hosts the view.
        View popupView = LayoutInflater.from(anchorView.getContext()).inflate(R.layout.layout_learn_setting_popup, null, false);
        TextView tvSetting = popupView.findViewById(R.id.tv_setting);
        ImageView ivSetting = popupView.findViewById(R.id.iv_setting);
        ImageView ivRedTip = popupView.findViewById(R.id.iv_red_tip);
        View line_0 = popupView.findViewById(R.id.line_0);
        View line_1 = popupView.findViewById(R.id.line_1);
        View line_2 = popupView.findViewById(R.id.line_2);
        View line_3 = popupView.findViewById(R.id.line_3);
        View line_4 = popupView.findViewById(R.id.line_4);
        View llFeedback = popupView.findViewById(R.id.ll_feedback_layout);
        ImageView ivFeedback = popupView.findViewById(R.id.iv_feedback);
        TextView tvFeedback = popupView.findViewById(R.id.tv_feedback);
        View llSetting = popupView.findViewById(R.id.ll_setting_layout);
        ImageView ivChangeMethod = popupView.findViewById(R.id.iv_change_learn_method);
        TextView tvChangeMethod = popupView.findViewById(R.id.tv_change_learn_method);
        View llChangeMethod = popupView.findViewById(R.id.ll_change_learn_method);
        View llSpiralMethod = popupView.findViewById(R.id.ll_spiral_learn_method);
        ImageView ivSpiralMethod = popupView.findViewById(R.id.iv_spiral_learn_method);
        TextView tvSpiralMethod = popupView.findViewById(R.id.tv_spiral_learn_method);
        View realVideoLayout = popupView.findViewById(R.id.real_video_layout);
        ImageView realVideoIcon = popupView.findViewById(R.id.iv_real_video);
        TextView realVideoText = popupView.findViewById(R.id.tv_real_video);
        ImageView ivTipsRedDot = popupView.findViewById(R.id.iv_tips_red_dot);
        ImageView ivWordSettingRedDot = popupView.findViewById(R.id.iv_word_setting_red_dot);
        // Red dots mirror stored flags; tapping the spiral row clears the tips flag.
        ViewKt.setVisible(ivTipsRedDot, UserSettingsKt.isLearningTipsShowRedDot());
        ViewKt.setVisible(ivWordSettingRedDot, UserSettingsKt.isWordLearningSettingShowRedDot());
        tvSetting.setText("背词设置");
        llSetting.setVisibility(View.VISIBLE);
        // With learnFlow 32768 the settings row and its divider line_1 are hidden unless
        // showSettingOnRandomReview is true.
        if (learnFlow == 32768 && !showSettingOnRandomReview) {
            llSetting.setVisibility(View.GONE);
            line_1.setVisibility(View.GONE);
        }
        if (showChangeLearnMethod) {
            line_2.setVisibility(View.VISIBLE);
            llChangeMethod.setVisibility(View.VISIBLE);
        } else {
            line_2.setVisibility(View.GONE);
            llChangeMethod.setVisibility(View.GONE);
        }

        // This runs after the showChangeLearnMethod branch, so learnFlow 32768 hides the
        // change-method row even when that flag is true; line_2 keeps what the earlier branch set,
        // e.g. flag true and learnFlow 32768 gives line_2 visible, llChangeMethod and line_3 gone.
        if (learnFlow == 32768) {
            line_3.setVisibility(View.GONE);
            llChangeMethod.setVisibility(View.GONE);
        } else {
            line_3.setVisibility(View.VISIBLE);
        }
        // 螺旋记忆
        llSpiralMethod.setVisibility(View.VISIBLE);

        // WRAP_CONTENT sizes the window to the inflated layout.
        PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Below API 23 a PopupWindow without a background does not dismiss on outside touches, so
        // an empty BitmapDrawable is set there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
        }
        llFeedback.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onFeedback();
                popupWindow.dismiss();
            }
        });
        llSetting.setOnClickListener(v -> {
            if (clickListener != null) {
                // EmptyBean19 is posted before the callback for the settings and change-method
                // rows, but not for feedback.
                EventBus.getDefault().post(new EmptyBean19());
                clickListener.onSettingOpen();
                popupWindow.dismiss();
            }
        });
        llChangeMethod.setOnClickListener(v -> {
            if (clickListener != null) {
                EventBus.getDefault().post(new EmptyBean19());
                clickListener.onChangeLearnMethod();
                popupWindow.dismiss();
            }
        });

        //螺旋记忆
        llSpiralMethod.setOnClickListener(v -> {
            // Works without clickListener; after clearing the tips dot, TitleRedHintEvent is
            // posted only if the word-setting dot is also off.
            ActivityLauncher.openWebViewTitle(anchorView.getContext(), LearnApp.AppUrls.SIMPLE_CARD_INTRODUCE, false);
            UserSettingsKt.setLearningTipsShowRedDot(false);
            if (!UserSettingsKt.isWordLearningSettingShowRedDot())
                EventBus.getDefault().post(new TitleRedHintEvent());
            popupWindow.dismiss();
        });

        //真人视频
        realVideoLayout.setOnClickListener(v -> {
            if (clickListener != null) {
                HashMap<String, Object> map = new HashMap<>();
                // Status is "0" when the label currently equals the fixed text and "1" otherwise,
                // recorded before the toggle callback runs, so it reflects the state at tap time.
                map.put("status", TextUtils.equals(realVideoText.getText(), "关闭视频") ? "0" : "1");
                TrackingHelper.uploadEventWithParams("set_turnon_video_click", map);
                clickListener.onRealVideoToggle(realVideoText, realVideoIcon);
            }
        });
        realVideoLayout.setVisibility(View.GONE);
        // Outside-touchable plus focusable lets taps outside, and the back key, close the popup;
        // INPUT_METHOD_NOT_NEEDED keeps the soft keyboard out of its layout.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
        popupWindow.setFocusable(true);
        // Shown directly below the anchor, shifted left by 125 dp converted to pixels.
        popupWindow.showAsDropDown(anchorView, ScreenUtils2.dp2px(-125), 0);
        EventBus.getDefault().post(new ShareBean());
        return popupWindow;
    }

}
