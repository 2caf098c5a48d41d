/*
 * Lets the user pick a daily reminder time on three wheels and switch the reminder on or off:
 * AM/PM, hour 1 to 12, and minutes in 5-minute steps. initView reads the binding flags from the
 * arguments, builds the wheel lists, then sets the wheels from the stored enabled flag and time.
 * Moving any wheel turns the reminder on, tapping the remind row toggles it, and
 * updateTimeWheelColors greys the wheels when it is off. Confirm saves only if something changed
 * and notifications are allowed. The negative button either starts WeChat binding or reports
 * onHide to the listener.
 */
package com.zenritec.recite.widget.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.lib.WheelView;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.WxBindHelper;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.zenritec.recite.widget.dialog.component.DialogButtonView;
import com.zenritec.recite.widget.dialog.component.DialogTitleView;

import app.analytics.TrackingHelper;
import app.push.PushManager;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import permission2.PermissionHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import throttle.ClickThrottle;

public class RemindSettingsDialog extends BaseDialog {

    @BindView(R.id.bg)
    public View mBg;

    @BindView(R.id.dialog_title)
    public DialogTitleView mDialogTitle;

    @BindView(R.id.dialog_button)
    public DialogButtonView mDialogButton;

    @BindView(R.id.am_pm)
    public WheelView mAmPm;

    @BindView(R.id.remind)
    public LinearLayout mRemind;

    @BindView(R.id.iv_remind)
    public ImageView mIvRemind;

    @BindView(R.id.tv_remind)
    public TextView mTvRemind;

    @BindView(R.id.hour)
    public WheelView mHour;

    @BindView(R.id.colon)
    public TextView mColon;

    @BindView(R.id.minute)
    public WheelView mMinute;

    /**
     * Filled in initView; each wheel's current index is read back from these lists, so their order
     * must match the adapters.
     */
    public List<String> amPmList = new ArrayList<>();
    public List<String> hourList = new ArrayList<>();
    public List<String> minuteList = new ArrayList<>();
    /**
     * Snapshot taken when the dialog opens; confirm compares against it and the initial time to
     * skip saving when nothing changed.
     */
    public boolean initialRemindEnabled;
    public boolean remindEnabled;
    public String initialTime = "";

    /**
     * With 12 entries this gives minutes 00 to 55.
     */
    public static final int MINUTE_STEP = 5;



    public void updateRightButtonState(boolean enabled) {
        // Does nothing if the button view or its right button is not available yet.
        if (mDialogButton != null && mDialogButton.getRightButton() != null) {
            if (enabled) {
                mDialogButton.getRightButton().setAlpha(1.0F);
                mDialogButton.getRightButton().setClickable(true);
            } else {
                mDialogButton.getRightButton().setAlpha(0.3F);
                mDialogButton.getRightButton().setClickable(false);
            }
        }
    }

    /**
     * Argument keys written by showRemindSettingsDialog and read back in initView.
     */
    public static final String KEY_BIND_PUBLIC_ACCOUNT = "bindPublicAccount";

    public static final String KEY_BIND_WECHAT = "bindWechat";

    public static final String KEY_USER_NAME = "userName";

    public static final String KEY_PATH = "path";

    /**
     * 是否绑定公众号，false没绑定，true绑定了
     */
    public boolean bindPublicAccount = true;
    /**
     * 是否绑定微信
     * <p>
     * true：已绑定，false：未绑定
     * </p>
     */
    public boolean bindWechat = true;
    /**
     * Passed to WxBindHelper along with the path when the negative button starts WeChat binding.
     */
    public String userName;
    public String path;

    /**
     * Puts the flags and WeChat target into the arguments rather than fields, so initView takes
     * them from there; the listener is set directly on the new dialog.
     */
    public static RemindSettingsDialog showRemindSettingsDialog(FragmentManager fragmentManager,
                                                                boolean bindPublicAccount, boolean bindWechat,
                                                                String wxAppUserName, String wxAppPath,
                                                                DialogListener listener) {
        RemindSettingsDialog dialog = new RemindSettingsDialog();
        dialog.setListener(listener);
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_BIND_PUBLIC_ACCOUNT, bindPublicAccount);
        bundle.putBoolean(KEY_BIND_WECHAT, bindWechat);
        bundle.putString(KEY_USER_NAME, wxAppUserName);
        bundle.putString(KEY_PATH, wxAppPath);
        dialog.setArguments(bundle);
        dialog.show(fragmentManager);
        return dialog;
    }

    /**
     * 初始化view
     */
    @Override
    public void initView() {
        super.initView();
        Bundle argument = getArguments();
        if (argument != null) {
            // Missing keys fall back to "bound" for both flags and to empty strings.
            bindPublicAccount = argument.getBoolean(KEY_BIND_PUBLIC_ACCOUNT, true);
            bindWechat = argument.getBoolean(KEY_BIND_WECHAT, true);
            userName = argument.getString(KEY_USER_NAME, "");
            path = argument.getString(KEY_PATH, "");
        }

        mDialogTitle.setTitleText("设置提醒时间");
        mDialogButton.setButtonType(2);
        // Without the public account bound, the negative button offers WeChat reminder setup
        // instead of a plain cancel.
        if (!bindPublicAccount) {
            mDialogButton.setNegativeText("设置微信提醒");
        } else {
            mDialogButton.setNegativeText("取消");
        }
        mDialogButton.setPositiveClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A repeated tap inside the throttle interval is ignored.
                if (ClickThrottle.isWithinInterval()) {
                    return;
                }
                String ampm = amPmList.get(mAmPm.getCurrentItem());
                String h = hourList.get(mHour.getCurrentItem());
                String m = minuteList.get(mMinute.getCurrentItem());
                // The wheel labels are joined into a 12-hour string such as 下午3:05, parsed with
                // the ahh:mm pattern, and rewritten with the HH:mm pattern, the same form in which
                // initialTime is loaded, so the two can be compared as text.
                String time = TimeUtils.formatWithPatternSafe("HH:mm", TimeUtils.parseTimeMillis("ahh:mm", ampm + h + ":" + m));

                // With both the flag and the time unchanged, the dialog closes without saving,
                // tracking or a push sync.
                if (initialRemindEnabled == remindEnabled && TextUtils.equals(time, initialTime)) {
                    // 未修改不需要上报
                    dismissSelf();
                    return;
                }

                // Settings are saved only when the app may post notifications; otherwise a
                // permission dialog is shown and this dialog stays open.
                if (NotificationManagerCompat.from(LearnApp.getContext()).areNotificationsEnabled()) {
                    ReciteSettings.getInstance().setRemind(remindEnabled);
                    // When the reminder is turned off, the stored time is left as it was.
                    if (remindEnabled) {
                        // 更改提醒时间
                        ReciteSettings.getInstance().setRemindTime(time);
                    }
                    HashMap<String, Object> params = new HashMap<>();
                    // A disabled reminder is tracked as "not_alarm" instead of a time.
                    params.put("time", !remindEnabled ? "not_alarm" : time);
                    TrackingHelper.uploadEventWithParams("set_alarm_click", params);
                    // Push tags are synced after the new settings are stored.
                    PushManager.syncRemindTags();
                    dismissSelf();
                } else {
                    PermissionHelper.showAlwaysDeniedDialog(getActivity());
                }
                // onShow is called on every confirm that gets past the unchanged check, whether or
                // not the settings were saved.
                if (listener != null) {
                    listener.onShow(RemindSettingsDialog.this);
                }
            }
        });

        mDialogButton.setNegativeClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first. The binding path casts the host to BaseActivity, so the dialog
                // must be shown from one.
                dismissSelf();
                if (!bindPublicAccount) {
                    WxBindHelper.startBindOrLaunch((BaseActivity) getActivity(), bindWechat, bindPublicAccount, userName, path);
                } else {
                    if (listener != null) {
                        listener.onHide(RemindSettingsDialog.this);
                    }
                }
            }
        });

        // 初始化时间选择器
        amPmList.addAll(Arrays.asList("上午", "下午"));
        // Non-cyclic, so the AM/PM wheel stops at its two ends.
        mAmPm.setCyclic(false);
        mAmPm.setAdapter(new ArrayWheelAdapter<>(amPmList, 4));
        mAmPm.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Any wheel movement counts as turning the reminder on, even if it was off.
                remindEnabled = true;
                updateTimeWheelColors();
            }
        });

        // Labels run 1 to 12, so index is hour minus one.
        for (int i = 1; i <= 12; i++) {
            hourList.add(String.valueOf(i));
        }

        mHour.setAdapter(new ArrayWheelAdapter<>(hourList, 4));

        // 初始化分钟列表，每5分钟一个步长
        for (int i = 0; i < 12; i++) {
            // For example, i = 11 gives "55".
            minuteList.add(String.format("%02d", i * MINUTE_STEP));
        }


        mHour.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                remindEnabled = true;
                updateTimeWheelColors();
            }
        });
        mMinute.setAdapter(new ArrayWheelAdapter<>(minuteList, 4));

        mMinute.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                remindEnabled = true;
                updateTimeWheelColors();
            }
        });


        // The stored flag and time are loaded after the listeners are set and are kept as the
        // baseline for confirm.
        remindEnabled = ReciteSettings.getInstance().isRemindEnabled();
        initialRemindEnabled = remindEnabled;
        initialTime = ReciteSettings.getInstance().getRemindTimeSetting();
        long timeMillis = TimeUtils.parseTimeMillis("HH:mm", initialTime);
        // 设置初始时间
        int ampmIndex = TimeUtils.getAmPmIndex(timeMillis);
        int hour = TimeUtils.getHour12(timeMillis);
        int minute = TimeUtils.getMinuteOfHour(timeMillis);
        // The net effect is minute / 5 with integer division, so the minute rounds down to a step;
        // for example 37 gives index 7, shown as "35".
        int minuteIndex = minute / MINUTE_STEP * MINUTE_STEP / MINUTE_STEP;

        mAmPm.setCurrentItem(ampmIndex);
        // An hour of 0 maps to the last index, the "12" label; any other hour h maps to h - 1, for
        // example 3 to index 2. max keeps the index from going negative.
        mHour.setCurrentItem(Math.max(hour == 0 ? hourList.size() - 1 : hour - 1, 0));
        mMinute.setCurrentItem(minuteIndex);
        // Colours must reflect the loaded flag, because the wheel listeners have not run yet.
        updateTimeWheelColors();

        HashMap<String, Object> params = new HashMap<>();
        params.put("position", "set_time_window");
        TrackingHelper.uploadEventWithParams("setting_show", params);
    }

    /**
     * When enabled, uses the main text colour and the bg_remind_unchecked icon; when disabled, the
     * 40%-alpha colour and bg_remind_checked. invalidate makes each wheel redraw with its new
     * centre colour.
     */
    public final void updateTimeWheelColors() {
        if (remindEnabled) {
            mIvRemind.setImageResource(R.drawable.bg_remind_unchecked);
            int colorTextMain = ResourceUtils.getColor(R.color.color_text_title_main);
            mColon.setTextColor(colorTextMain);
            mAmPm.setCenterTextColor(colorTextMain);
            mAmPm.invalidate();
            mHour.setCenterTextColor(colorTextMain);
            mHour.invalidate();
            mMinute.setCenterTextColor(colorTextMain);
            mMinute.invalidate();
        } else {
            mIvRemind.setImageResource(R.drawable.bg_remind_checked);
            int colorTextMainAlpha = ResourceUtils.getColor(R.color.color_text_title_main_alpha_40);
            mColon.setTextColor(colorTextMainAlpha);
            mAmPm.setCenterTextColor(colorTextMainAlpha);
            mAmPm.invalidate();
            mHour.setCenterTextColor(colorTextMainAlpha);
            mHour.invalidate();
            mMinute.setCenterTextColor(colorTextMainAlpha);
            mMinute.invalidate();
        }
    }


    /**
     * 获取布局layout资源id
     *
     * @return 布局资源id
     */
    @Override
    public int getContentViewResourceId() {
        return R.layout.dialog_remind_settings;
    }

    /**
     * Toggles only the in-memory flag; nothing is stored until confirm.
     */
    @OnClick({R.id.remind})
    public void onClick() {
        this.remindEnabled = !remindEnabled;
        updateTimeWheelColors();
    }
}
