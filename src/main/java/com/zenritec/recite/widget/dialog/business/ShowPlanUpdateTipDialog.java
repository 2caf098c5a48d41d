/*
 * Shows a plan-update tip that a tap outside cannot dismiss and that closes only through its btn_v
 * button; the layout and the bottom animation are handed to BaseDialog.
 */
package com.zenritec.recite.widget.dialog.business;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.BtnTextView;
import com.zenritec.recite.widget.dialog.common.BaseDialog;

/**
 * 计划更新提醒浮窗，点击后消失
 */
public class ShowPlanUpdateTipDialog extends BaseDialog {

    @BindView(R.id.btn_v)
    public BtnTextView btnTextView;

    public static ShowPlanUpdateTipDialog create() {
        return new ShowPlanUpdateTipDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        //设置背景点击不可取消
        setCanCancel(false);
        // setCanCancel is called before super.onCreate, the same order ShowWordMeaningDialog uses.
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentViewResourceId() {
        return R.layout.dialog_show_update_plan_record_tip;
    }

    @Override
    public int getAnimId() {
        return R.style.bottom_dialog_anim;
    }

    @OnClick({R.id.btn_v})
    public void onclick(View view) {
        int id = view.getId();
        // btn_v is the only id bound to this handler, so every bound click reaches dismissSelf.
        if (id == R.id.btn_v) {
            dismissSelf();
        }
    }
}
