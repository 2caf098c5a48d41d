/*
 * Shows the reading settings: a switch for Chinese explanations, and a choice between original
 * text and a difficulty level from 1 to 10. The switch follows the same load, track, save and
 * RxBus-post pattern as the other settings screens. The level lives in the level field, with -1
 * meaning original. Each click handler adjusts the level, and updateLevelView restyles the two
 * option labels, shows or hides the level stepper and saves the passed value as the default
 * article level.
 */
package com.zenritec.recite.ui.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.widget.SettingTitleLayout;
import com.torlalin.enviornment.rxbus.RxBus;

import app.event.SettingChangeEvent;
import app.analytics.TrackingHelper;
import com.zenritec.recite.utils.UserSettings;

public class ReadSettingFragment extends BaseFragment {

    @BindView(R.id.cn_explain_view)
    public SettingTitleLayout cnExplainView;

    @BindView(R.id.tv_original)
    public TextView tvOriginal;
    @BindView(R.id.tv_change_level)
    public TextView tvChangeLevel;
    @BindView(R.id.decrease_container)
    public RelativeLayout decreaseContainer;
    @BindView(R.id.increase_container)
    public RelativeLayout increaseContainer;
    @BindView(R.id.change_level_container)
    public LinearLayout changeLevelContainer;
    @BindView(R.id.tv_change_level_title)
    public TextView tvChangeLevelTitle;

    /**
     * Indexed by level minus one, so level 1 shows the first entry and level 10 the last; the ten
     * entries match the clamp range in onViewClicked.
     */
    public String[] levelNames = {
            "L1(初中)",
            "L2(高中初级)",
            "L3(高中高级)",
            "L4(四级)",
            "L5(考研/六级)",
            "L6(考研/六级)",
            "L7(专四/托雅)",
            "L8(专八/托雅)",
            "L9(GRE/GMAT)",
            "L10(GRE/GMAT)"
    };

    /**
     * Current level, loaded in initView; -1 means original text, otherwise 1 to 10.
     */
    public int level;
    public boolean chineseExplainOn;
    public int selectedTextColor;
    public int unselectedTextColor;
    /**
     * Drawable resource ids passed to setBackgroundResource, unlike the two text colours, which
     * are already resolved colour values.
     */
    public int selectedBackground;
    public int unselectedBackground;

    @Override
    public int getRootViewResource() {
        return R.layout.fragment_read_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        selectedTextColor = getResources().getColor(R.color.color_7d62e3);
        unselectedTextColor = getResources().getColor(R.color.color_888998);
        selectedBackground = R.drawable.bg_corner_6dp_e2dafb;
        unselectedBackground = R.drawable.bg_corner_6dp_f2f4f7;
        initSwitchView();
        // The inline assignment seeds both the field and the view from the stored value;
        // updateLevelView also writes that value straight back to UserSettings.
        updateLevelView(level = UserSettings.getInstance().getDefaultArticleLevel());
    }

    private void initSwitchView() {
        chineseExplainOn = UserSettings.getInstance().isReadShowCn();
        cnExplainView.setSwitchOn(chineseExplainOn);
        cnExplainView.setListener(new SettingTitleLayout.NoOpSettingListener() {
            @Override
            public void onSwitchChanged(boolean isOn) {
                String key = isOn ? "setting_reading_chinese_on_click" : "setting_reading_chinese_off_click";
                TrackingHelper.trackEvent(key);
                chineseExplainOn = isOn;
                UserSettings.getInstance().setReadShowCn(chineseExplainOn);
                //创建事件
                SettingChangeEvent event = new SettingChangeEvent();
                event.readShowCnChanged = true;
                event.readShowCn = chineseExplainOn;
                //发送事件
                RxBus.getDefault().post(event);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackingHelper.trackEvent("setting_reading_show");
    }

    @OnClick({R.id.tv_original, R.id.tv_change_level, R.id.decrease_container, R.id.increase_container})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_original:
                TrackingHelper.trackEvent("setting_reading_original_click");
                updateLevelView(-1);
                break;
            case R.id.tv_change_level:
                TrackingHelper.trackEvent("setting_reading_level_click");
                // Switching from original to levels uses level 5 when the field is -1. tv_original
                // does not reset the field, so coming back restores the last chosen level.
                if (level == -1) {
                    level = 5;
                }
                updateLevelView(level);
                break;
            case R.id.decrease_container:
                // Example: from level 2, decrease gives 1, which is clamped and disables decrease;
                // increase is re-enabled on every decrease so the stepper can move back up.
                level--;
                if (level <= 1) {
                    level = 1;
                    decreaseContainer.setClickable(false);
                }
                increaseContainer.setClickable(true);
                updateLevelView(level);
                break;
            case R.id.increase_container:
                // Mirrors decrease with 10 as the ceiling: from 9, increase gives 10 and disables
                // increase.
                level++;
                if (level >= 10) {
                    level = 10;
                    increaseContainer.setClickable(false);
                }
                decreaseContainer.setClickable(true);
                updateLevelView(level);
                break;
            default:
                break;
        }
    }


    /**
     * Precondition: currentLevel is -1 or 1 to 10, since any other value indexes outside
     * levelNames.
     */
    private void updateLevelView(int currentLevel) {
        if (currentLevel == -1) {
            tvOriginal.setBackgroundResource(selectedBackground);
            tvOriginal.setTextColor(selectedTextColor);
            tvChangeLevel.setBackgroundResource(unselectedBackground);
            tvChangeLevel.setTextColor(unselectedTextColor);
            changeLevelContainer.setVisibility(View.GONE);
        } else {
            tvOriginal.setBackgroundResource(unselectedBackground);
            tvOriginal.setTextColor(unselectedTextColor);
            tvChangeLevel.setBackgroundResource(selectedBackground);
            tvChangeLevel.setTextColor(selectedTextColor);
            changeLevelContainer.setVisibility(View.VISIBLE);
            tvChangeLevelTitle.setText(levelNames[currentLevel - 1]);
        }
        // Saves on every call, including the initial call from initView and the original-text
        // case, which stores -1.
        UserSettings.getInstance().setDefaultArticleLevel(currentLevel);
    }
}
