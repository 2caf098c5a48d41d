/*
 * Shows a tip dialog: onCreateView inflates its layout and binds it with ButterKnife, and
 * setDisplay then sizes the window to the screen width minus 76 dp, centres it and dims what lies
 * behind it to 0.6. The matching binding class closes it when one view is clicked.
 */
package com.zenritec.recite.widget.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.torlalin.enviornment.utils.ScreenUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;

/**
 * 智能模式 说明
 */
public class PlanModeTipDialog extends BaseDialog {


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(2131493067, container);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setDisplay() {
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // Because the window is centred, the 76 dp leaves 38 dp of margin on each side.
        params.width = ScreenUtils.getScreenWidth(getActivity()) - ScreenUtils2.dp2px(76f);
        params.gravity = Gravity.CENTER;
        params.dimAmount = 0.6f;
        getDialog().getWindow().setAttributes(params);
    }
}
