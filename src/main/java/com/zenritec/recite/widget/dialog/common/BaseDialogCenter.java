/*
 * Centres the dialog at two thirds of the screen width by overriding setDisplay; the division runs
 * first, so a 1080-pixel screen gives 1080 / 3 * 2 = 720.
 */
package com.zenritec.recite.widget.dialog.common;

import android.view.Gravity;
import android.view.WindowManager;

import com.torlalin.enviornment.utils.ScreenUtils;

public abstract class BaseDialogCenter extends BaseDialog {

    @Override
    public void setDisplay() {

        WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
        attributes.width = ScreenUtils.getScreenWidth(getActivity())/3*2;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;
        attributes.dimAmount = 0.6f;
        getDialog().getWindow().setAttributes(attributes);
    }
}
