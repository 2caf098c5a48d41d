/*
 * Binds the reading settings row: a Chinese explanation switch and an article level picker. The
 * picker chooses between the original text, stored as level -1, and a graded level from 0 to 10
 * whose label comes from levelNames. updateLevel both restyles the two choice tabs and persists
 * and uploads the level, so it runs on every bind and every level click. The switch saves its
 * value, posts a SettingChangeEvent and uploads the settings.
 */
package app.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public class ReadSettingItem extends NodeItemProvider implements View.OnClickListener {
    public SettingTitleLayout cnExplainView;
    public TextView originalView;
    public TextView changeLevelView;
    /**
     * Mirrors the switch and is kept in step by its listener.
     */
    public boolean chinese;
    /**
     * -1 for the original text, else 0 to 10; the decrease and increase handlers clamp to that
     * range.
     */
    public int level;
    public LinearLayout changeLevelContainer;
    public TextView changeLevelTitle;

    public RelativeLayout decreaseLayout;
    public RelativeLayout increaseLayout;
    public int blueColor;
    public int greyColor;
    public int selectedBackground;
    public int disabledBackground;
    /**
     * Eleven labels, indexed by level 0 to 10.
     */
    public String[] levelNames = new String[]{"L0(小学)", "L1(初中)", "L2(高中初级)", "L3(高中高级)", "L4(四级)", "L5(考研/六级)", "L6(考研/六级)", "L7(专四/托雅)", "L8(专八/托雅)", "L9(GRE/GMAT)", "L10(GRE/GMAT)"};

    @Override
    public int getItemViewType() {
        return 4;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_module_read_layout;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseNode data) {
        cnExplainView = (SettingTitleLayout) helper.getView(R.id.cn_explain_view);

        originalView = helper.getView(R.id.tv_original);
        changeLevelView = helper.getView(R.id.tv_change_level);
        decreaseLayout = helper.getView(R.id.decrease_container);
        increaseLayout = helper.getView(R.id.increase_container);
        changeLevelContainer = helper.getView(R.id.change_level_container);
        changeLevelTitle = helper.getView(R.id.tv_change_level_title);
        // Colors are resolved on each bind from the view's resources; the two backgrounds are
        // drawable resource ids for setBackgroundResource.
        blueColor = originalView.getResources().getColor(R.color.app_color_blue);
        greyColor = originalView.getResources().getColor(R.color.color_text_grey_lv1);
        selectedBackground = R.drawable.bg_gym_select;
        disabledBackground = R.drawable.shape_disable;

        chinese = UserSettings.getInstance().isReadShowCn();
        cnExplainView.setSwitchOn(chinese);
        cnExplainView.setListener(new SettingTitleLayout.NoOpSettingListener() {
            @Override
            public void onSwitchChanged(boolean on) {
                if (on) {
                    TrackingHelper.uploadEvent3("setting_reading_chinese_on_click");
                } else {
                    TrackingHelper.uploadEvent3("setting_reading_chinese_off_click");
                }
                chinese = on;
                // Persisted before the event is posted, so subscribers reading UserSettings see
                // the new value.
                UserSettings.getInstance().setReadShowCn(chinese);
                SettingChangeEvent event = new SettingChangeEvent();
                event.readShowCnChanged = true;
                event.readShowCn = chinese;
                EventBus.getDefault().post(event);
                UserSettingsManager.getInstance().uploadDefaultSettings();
            }
        });

        // Calling updateLevel here also writes the level back and uploads the settings on each
        // bind, even when the level is unchanged.
        level = UserSettings.getInstance().getDefaultArticleLevel();
        updateLevel(level);


        helper.getView(R.id.tv_original).setOnClickListener(this);
        helper.getView(R.id.tv_change_level).setOnClickListener(this);
        helper.getView(R.id.decrease_container).setOnClickListener(this);
        helper.getView(R.id.increase_container).setOnClickListener(this);

    }

    // level 为 -1 表示原文
    public final void updateLevel(int level) {
        if (level == -1) {
            originalView.setBackgroundResource(selectedBackground);
            originalView.setTextColor(blueColor);

            changeLevelView.setBackgroundResource(disabledBackground);
            changeLevelView.setTextColor(greyColor);

            // Original mode hides the level stepper; the else branch shows it with the current
            // label.
            changeLevelContainer.setVisibility(View.GONE);
        } else {
            originalView.setBackgroundResource(disabledBackground);
            originalView.setTextColor(greyColor);

            changeLevelView.setBackgroundResource(selectedBackground);
            changeLevelView.setTextColor(blueColor);

            changeLevelContainer.setVisibility(View.VISIBLE);

            // Level 4 shows levelNames[4], the fifth label.
            changeLevelTitle.setText(levelNames[level]);
        }

        UserSettings.getInstance().setDefaultArticleLevel(level);
        UserSettingsManager.getInstance().uploadDefaultSettings();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_original:
                TrackingHelper.uploadEvent3("setting_reading_original_click");
                updateLevel(-1);
                break;
            case R.id.tv_change_level:
                TrackingHelper.uploadEvent3("setting_reading_level_click");
                // Leaving the original text starts at level 5; a level already set is kept.
                if(level == -1){
                    level = 5;
                }
                updateLevel(level);
                break;
            case  R.id.decrease_container:
                // From 3 a click gives 2; from 1 it gives 0, which also disables the decrease
                // button until an increase re-enables it.
                level -= 1;
                if(level <=0){
                    level = 0;
                    decreaseLayout.setClickable(false);
                }
                increaseLayout.setClickable(true);
                updateLevel(level);

                break;
            case R.id.increase_container:
                level += 1;
                // Upper bound mirrors the lower one: going from 9 to 10 disables increase, and any
                // decrease turns it back on.
                if(level >= 10 ){
                    level = 10;
                    increaseLayout.setClickable(false);
                }
                decreaseLayout.setClickable(true);
                updateLevel(level);
                break;
        }
    }
}
