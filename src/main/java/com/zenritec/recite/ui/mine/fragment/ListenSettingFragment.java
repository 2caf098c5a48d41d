/*
 * Shows the listening settings page with two switches, one for looping playback and one for
 * showing content, each loaded from UserSettings when the view is built. On each toggle, a switch
 * records a tracking event, writes the new value back to UserSettings and posts a
 * SettingChangeEvent on the default RxBus. That event carries a changed flag plus the value, so
 * other subscribers can react at once. onResume records a page-shown event.
 */
package com.zenritec.recite.ui.mine.fragment;

import android.os.Bundle;
import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.widget.SettingTitleLayout;
import com.torlalin.enviornment.rxbus.RxBus;

import app.event.SettingChangeEvent;
import app.analytics.TrackingHelper;
import com.zenritec.recite.utils.UserSettings;

public class ListenSettingFragment extends BaseFragment {

    @BindView(R.id.show_content_view)
    public SettingTitleLayout showContentView;
    @BindView(R.id.repeat_view)
    public SettingTitleLayout repeatView;

    @Override
    public int getRootViewResource() {
        return R.layout.fragment_listen_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Each init method applies the saved state to its switch before attaching its listener.
        initRepeatSwitch();
        initShowContentSwitch();
    }

    /**
     * Play mode is stored as an int. A stored 1 shows the switch on and any other value shows it
     * off, while toggling writes back only 1 or 0.
     */
    private void initRepeatSwitch() {
        //查询循环播放设置
        int loopTime = UserSettings.getInstance().getTtsPlayMode();
        //设置开关状态
        boolean isOn = loopTime == 1;
        repeatView.setSwitchOn(isOn);
        //设置监听回调
        repeatView.setListener(new SettingTitleLayout.NoOpSettingListener() {
            @Override
            public void onSwitchChanged(boolean isOn) {
                //打点
                String key = isOn ? "setting_listen_play_loop_on_click" : "setting_listen_play_loop_off_click";
                TrackingHelper.trackEvent(key);
                //将value转为loopTime
                int loopTime = isOn ? 1 : 0;
                //保存循环播放设置
                UserSettings.getInstance().setTtsPlayMode(loopTime);
                //创建事件
                SettingChangeEvent event = new SettingChangeEvent();
                // playModeChanged marks the event as carrying a play-mode update; playMode holds
                // the same 0 or 1 that was just saved.
                event.playModeChanged = true;
                event.playMode = loopTime;
                //发送事件
                RxBus.getDefault().post(event);
            }
        });
    }

    private void initShowContentSwitch() {
        //查询开关
        boolean isOn = UserSettings.getInstance().isListenShowContent();
        //设置开关状态
        showContentView.setSwitchOn(isOn);
        //设置监听回调
        showContentView.setListener(new SettingTitleLayout.NoOpSettingListener() {
            @Override
            public void onSwitchChanged(boolean isOn) {
                //打点
                String key = isOn ? "setting_listen_show_english_on_click" : "setting_listen_show_english_off_click";
                TrackingHelper.trackEvent(key);
                //保存设置
                UserSettings.getInstance().setListenShowContent(isOn);
                //创建事件
                SettingChangeEvent event = new SettingChangeEvent();
                // As with play mode, the flag tells which field of the shared event type this post
                // is about, and showContent repeats the saved boolean.
                event.showContentChanged = true;
                event.showContent = isOn;
                //发送事件
                RxBus.getDefault().post(event);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackingHelper.trackEvent("setting_listen_show");
    }
}
