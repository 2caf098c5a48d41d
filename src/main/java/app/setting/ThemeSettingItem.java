/*
 * Binds the display theme row with three check boxes: light, dark and follow system, the last
 * shown only on Android 10 and above. A click checks the chosen box at once. If the choice differs
 * from the current mode reported by NightModeUtils, a confirm dialog asks to restart. Confirming
 * writes the mode to AppSettings, applies night mode and restarts the app; cancelling re-checks
 * the boxes for the mode that was active. currentMode holds that active mode between the click and
 * the dialog callbacks.
 */
package app.setting;

import android.os.Build;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;

import app.analytics.TrackingHelper;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.ui.learn.evaluate.EventLogger;
import com.zenritec.recite.utils.AppRestarter;
import com.zenritec.recite.utils.AppSettings;
import com.zenritec.recite.utils.dismode.NightModeUtils;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.zenritec.recite.widget.dialog.common.SelectDialog;

import java.util.HashMap;

import com.chad.library.adapter.base.entity.node.BaseNode;

import app.provider.NodeItemProvider;

public class ThemeSettingItem extends NodeItemProvider implements View.OnClickListener {
    public View rootView;
    public CheckBox lightCheckBox, darkCheckBox, systemCheckBox;
    /**
     * 0 light, 1 dark, 2 follow system; -1 until the first click reads the real mode.
     */
    public int currentMode = -1;

    @Override
    public int getItemViewType() {
        return 5;
    }

    @Override
    public int getLayoutId() {
         return R.layout.layout_module_style_layout;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseNode data) {
        // Check boxes are looked up under the root view; the click listeners go on their enclosing
        // layouts, not on the boxes.
        rootView = helper.findView(R.id.root);
        lightCheckBox = rootView.findViewById(R.id.cb_light);
        darkCheckBox = rootView.findViewById(R.id.cb_dark);
        systemCheckBox = rootView.findViewById(R.id.cb_sys);
        // Follow-system takes precedence over the stored mode; otherwise 0 is light and any other
        // value dark.
        if (AppSettings.getInstance().isFollowSysDisMode()) {
            systemCheckBox.setChecked(true);
        } else {
            if (AppSettings.getInstance().getDisMode() == 0) {
                lightCheckBox.setChecked(true);
            } else {
                darkCheckBox.setChecked(true);
            }
        }

        //如果是android 10.0以下不显示跟随系统选项
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            rootView.findViewById(R.id.layout_follow_sys).setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(R.id.layout_follow_sys).setVisibility(View.GONE);
        }

        helper.findView(R.id.layout_light_mode).setOnClickListener(this);
        helper.findView(R.id.layout_dark_mode).setOnClickListener(this);
        helper.findView(R.id.layout_follow_sys).setOnClickListener(this);
    }

    public final void updateCheckedState() {
        switch (currentMode) {
            case 0: //light
                lightCheckBox.setChecked(true);
                darkCheckBox.setChecked(false);
                systemCheckBox.setChecked(false);
                break;
            case 1://dark
                lightCheckBox.setChecked(false);
                darkCheckBox.setChecked(true);
                systemCheckBox.setChecked(false);
                break;
            case 2: //system
                lightCheckBox.setChecked(false);
                darkCheckBox.setChecked(false);
                systemCheckBox.setChecked(true);
                break;
            default:
                break;
        }
        // Rebinds every row so the list reflects the restored state.
        getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        boolean needRecreate = false;
        int disMode = -1;
        // Read on every click before any box changes, so cancel can restore it through
        // updateCheckedState.
        currentMode = NightModeUtils.getInstance().getDisplayModeType();
        HashMap<String, Object> params = new HashMap<>();
        switch (v.getId()) {
            case R.id.layout_light_mode:
                lightCheckBox.setChecked(true);
                darkCheckBox.setChecked(false);
                systemCheckBox.setChecked(false);
                // Re-selecting the active mode only re-checks its box; no dialog or restart
                // follows.
                if (currentMode != 0) {
                    disMode = 0;
                    needRecreate = true;
                }
                params.put("color", "light");
                TrackingHelper.uploadEventWithParams("setting_darktheme_click",params);
                break;
            case R.id.layout_dark_mode:
                lightCheckBox.setChecked(false);
                darkCheckBox.setChecked(true);
                systemCheckBox.setChecked(false);
                if (currentMode != 1) {
                    disMode = 1;
                    needRecreate = true;
                }
                params.put("color", "dark");
                TrackingHelper.uploadEventWithParams("setting_darktheme_click",params);

                break;
            case R.id.layout_follow_sys:
                lightCheckBox.setChecked(false);
                darkCheckBox.setChecked(false);
                systemCheckBox.setChecked(true);
                // Unlike the two color choices, this branch records no analytics event.
                if (currentMode != 2) {
                    disMode = 2;
                    needRecreate = true;
                }
                break;
        }
        if (needRecreate) {
            // Copied to a final local for the anonymous dialog callbacks.
            final int finalDisMode = disMode;
            SelectDialog.Builder builder = new SelectDialog.Builder();
            builder.setContent(LearnApp.getInstance().getString(R.string.settings_reboot))
                    .setOnPositive(new BaseDialog.DialogAction() {
                        @Override
                        public void run() {
                            // 埋点
                            EventLogger.trackWithParam("position", "confirm", "darkTheme_confirm_pop_click");
                            // Follow-system keeps whatever color mode was stored and only sets the
                            // flag.
                            if (finalDisMode == 2) {
                                AppSettings.getInstance().setFollowSysDisMode(true);
                            } else if (finalDisMode == 1) {
                                AppSettings.getInstance().setDisMode(1);
                                AppSettings.getInstance().setFollowSysDisMode(false);
                            } else {
                                AppSettings.getInstance().setDisMode(0);
                                AppSettings.getInstance().setFollowSysDisMode(false);
                            }
                            // Night mode is applied to the application before the restart is
                            // posted; the zero delay still queues the restart on the main thread,
                            // so it runs after this callback returns.
                            NightModeUtils.applyConfigNightMode(LearnApp.getInstance());
                            // 重启App
                            rootView.postDelayed(AppRestarter::restartApp, 0);
                        }
                    }).setOnNegative(new BaseDialog.DialogAction() {
                @Override
                public void run() {
                    // Example: dark active, light tapped, then cancelled; currentMode is still 1,
                    // so dark is re-checked.
                    updateCheckedState();
                    // 埋点
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("position", "cancel");
                    TrackingHelper.uploadEventWithParams("darkTheme_confirm_pop_click", map);
                }
            }).create()
                    .show(((BaseActivity) context).getSupportFragmentManager());

            // Logged when the dialog is shown, whatever the user later picks.
            TrackingHelper.uploadEvent3("darkTheme_confirm_pop_show");
        }
    }
}
