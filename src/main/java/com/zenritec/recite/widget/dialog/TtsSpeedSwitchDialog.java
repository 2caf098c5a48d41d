/*
 * Shows a three-row picker for speech speed (0.8, 1.0 and 1.2) and marks the current choice with a
 * check image. The layout is inflated in onCreateView. The views are bound in onViewCreated, which
 * then calls refreshSpeedCheck to draw the initial mark. A tap on a row goes through
 * onViewClicked, which stores the new speed and redraws only when the value changes. Callers can
 * set speed before the dialog is shown; any value other than 0.8f or 1.2f shows the 1.0 check.
 */
package com.zenritec.recite.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.dialog.common.BaseDialog;

public final class TtsSpeedSwitchDialog extends BaseDialog {

    @BindView(R.id.iv_0_8_checked)
    public ImageView mCheckedSpeed_0_8;

    @BindView(R.id.iv_1_0_checked)
    public ImageView mCheckedSpeed_1_0;

    @BindView(R.id.iv_1_2_checked)
    public ImageView mCheckedSpeed_1_2;

    /**
     * 当前播放速度
     */
    public float speed = 1.0f;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_tts_switch_speed, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.ll_0_8, R.id.ll_1_0, R.id.ll_1_2})
    public void onViewClicked(@NonNull View view) {
        // The 1.0f default only matters for an id outside the three cases, since each case assigns
        // its own value.
        float selectSpeed = 1.0f;
        switch (view.getId()) {
            case R.id.ll_0_8:
                selectSpeed = 0.8f;
                break;
            case R.id.ll_1_0:
                selectSpeed = 1.0f;
                break;
            case R.id.ll_1_2:
                selectSpeed =  1.2f;
                break;
        }
        // Exact float equality works here because both sides come from the same float literals;
        // tapping the already-checked row skips the redraw.
        if (selectSpeed != speed) {
            speed = selectSpeed;
            refreshSpeedCheck();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before refreshSpeedCheck, otherwise the three check-image fields are
        // still null when it hides them.
        ButterKnife.bind(this, view);
        refreshSpeedCheck();
    }

    /**
     * 刷新语速选中状态
     */
    public final void refreshSpeedCheck() {
        // 隐藏所有选中状态
        mCheckedSpeed_0_8.setVisibility(View.GONE);
        mCheckedSpeed_1_0.setVisibility(View.GONE);
        mCheckedSpeed_1_2.setVisibility(View.GONE);
        // The 1.0 row is the fallback, so a speed such as 1.5f, or a computed value that is not
        // exactly 0.8f or 1.2f, shows the 1.0 check.
        ImageView checkedView = mCheckedSpeed_1_0;
        if (speed == 0.8f) {
            checkedView = mCheckedSpeed_0_8;
        } else if (speed == 1.2f) {
            checkedView = mCheckedSpeed_1_2;
        }
        // Exactly one check image ends up visible, because all three were hidden just above.
        checkedView.setVisibility(View.VISIBLE);
    }
}
