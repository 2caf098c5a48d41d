/*
 * Binds the listening settings row: a loop playback switch and a show content switch. On bind each
 * switch is set from UserSettings. On toggle the new value is saved, and a SettingChangeEvent
 * carrying only that field's changed flag and value is posted on the default EventBus. The
 * settings are then uploaded, and each toggle also records an on or off analytics event.
 */
package app.setting;

import androidx.annotation.NonNull;

import app.analytics.TrackingHelper;
import app.event.SettingChangeEvent;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenritec.recite.R;
import com.zenritec.recite.cache.UserSettingsManager;
import com.zenritec.recite.utils.UserSettings;
import com.zenritec.recite.widget.SettingTitleLayout;

import org.greenrobot.eventbus.EventBus;

import com.chad.library.adapter.base.entity.node.BaseNode;

import app.provider.NodeItemProvider;

public class ListenSettingItem extends NodeItemProvider {
    public SettingTitleLayout repeatView, showContentView;

    @Override
    public int getItemViewType() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_module_listen_layout;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseNode data) {
        repeatView = (SettingTitleLayout) helper.findView(R.id.repeat_view);
        showContentView = (SettingTitleLayout) helper.findView(R.id.show_content_view);

        // Must run after both views are found, because the setup methods use these fields
        // directly.
        setupSwitches();
    }

    public void setupSwitches() {
        setupRepeat();
        setupShowContent();
    }

    public final void setupRepeat() {
        // 1: 循环播放, 2: 关闭循环
        int mode = UserSettings.getInstance().getTtsPlayMode();
        // Any stored mode other than 1 shows the switch off.
        repeatView.setSwitchOn(mode == 1);
        repeatView.setListener(new SettingTitleLayout.NoOpSettingListener() {
            @Override
            public void onSwitchChanged(boolean on) {
                int value;
                if (on) {
                    value = 1;
                    TrackingHelper.uploadEvent3("setting_listen_play_loop_on_click");
                } else {
                    value = 2;
                    TrackingHelper.uploadEvent3("setting_listen_play_loop_off_click");
                }
                // Saved before posting so subscribers that read UserSettings see the new mode; the
                // event also carries it in playMode.
                UserSettings.getInstance().setTtsPlayMode(value);
                SettingChangeEvent event = new SettingChangeEvent();
                event.playModeChanged = true;
                event.playMode = value;
                EventBus.getDefault().post(event);
                UserSettingsManager.getInstance().uploadDefaultSettings();
            }
        });
    }

    public final void setupShowContent() {
        // 是否显示内容
        boolean showContent = UserSettings.getInstance().isListenShowContent();
        // The switch state mirrors the stored flag directly.
        showContentView.setSwitchOn(showContent);
        showContentView.setListener(new SettingTitleLayout.NoOpSettingListener() {
            @Override
            public void onSwitchChanged(boolean on) {
                if (on) {
                    TrackingHelper.uploadEvent3("setting_listen_show_english_on_click");
                } else {
                    TrackingHelper.uploadEvent3("setting_listen_show_english_off_click");
                }
                // Unlike play mode, the boolean is stored as is, with no mapping to numbers.
                UserSettings.getInstance().setListenShowContent(on);
                SettingChangeEvent event = new SettingChangeEvent();
                // Only showContentChanged is set, so subscribers can tell this event apart from a
                // play mode change.
                event.showContentChanged = true;
                event.showContent = on;
                EventBus.getDefault().post(event);
                UserSettingsManager.getInstance().uploadDefaultSettings();
            }
        });
    }
}
