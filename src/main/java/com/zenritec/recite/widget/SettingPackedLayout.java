/*
 * A setting row with a name label and a switch, inflated from one layout. Callers pick one of
 * three bind methods, one with a trailing icon, one plain, and one with a checked listener; each
 * sets the name, then the switch state, then the listener. setInValid dims the whole row and turns
 * the switch off or on.
 */
package com.zenritec.recite.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenritec.recite.R;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.ViewUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;

/**
 * 设置开关布局
 */
public class SettingPackedLayout extends ConstraintLayout {
    @BindView(R.id.tv_setting_name)
    public TextView tvSettingName;
    @BindView(R.id.setting_switch)
    public ShSwitchView shSwitchView;

    public SettingPackedLayout(Context context) {
        this(context, null);
    }

    public SettingPackedLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingPackedLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        // attachToRoot true places the layout's views under this ConstraintLayout before bind
        // looks them up.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_setting_pack, this, true);
        ButterKnife.bind(this);
    }

    public void bindSettingWithIcon(String settingName, @DrawableRes int drawNme, boolean isOn, ShSwitchView.OnSwitchStateChangeListener onSwitchStateChangeListener) {
        tvSettingName.setText(settingName);
        // -1 means no icon; otherwise the text is centered, padded by 3 dp, and the drawable is
        // placed on its right.
        if (drawNme != -1) {
            tvSettingName.setGravity(Gravity.CENTER);
            tvSettingName.setCompoundDrawablePadding(ScreenUtils2.dp2px(3.0F));
            // Arguments follow left, top, right, bottom order, so only the right slot is filled.
            ViewUtils.setCompoundDrawablesSafe(tvSettingName, null, null, ResourceUtils.getDrawable(drawNme), null);
        }
        shSwitchView.setOn(isOn);
        shSwitchView.setOnSwitchStateChangeListener(onSwitchStateChangeListener);
    }

    /**
     * Leaves in place any icon set by an earlier bindSettingWithIcon.
     */
    public void bindSetting(String settingName, boolean isOn, ShSwitchView.OnSwitchStateChangeListener onSwitchStateChangeListener) {
        tvSettingName.setText(settingName);
        shSwitchView.setOn(isOn);
        shSwitchView.setOnSwitchStateChangeListener(onSwitchStateChangeListener);
    }

    /**
     * Like bindSetting, with a checked listener. The layout has no line for settingTips, so it is
     * not shown.
     */
    public void setupSwitch(String settingName, String settingTips, boolean isOn, ShSwitchView.SwitchCheckedListener switchCheckedListener) {
        tvSettingName.setText(settingName);
        shSwitchView.setOn(isOn);
        shSwitchView.setSwitchCheckedListener(switchCheckedListener);
    }

    public ShSwitchView getShSwitchView() {
        return shSwitchView;
    }


    public void setInValid(boolean isInValid) {
        // Dims and disables when invalid; false restores alpha and re-enables the switch.
        if (isInValid) {
            setAlpha(0.5f);
            shSwitchView.setEnabled(false);
        } else {
            setAlpha(1f);
            shSwitchView.setEnabled(true);
        }
    }
}
