/*
 * Base for centered dialogs that hide the soft keyboard when shown and post a PicViewedEvent when
 * their view is destroyed. setDisplay sets the window to two-thirds of the screen width with
 * wrapped height and 0.6 dim. In landscape it narrows that width so an image with the jigsaw
 * view's aspect ratio fits within 90% of the screen height minus 175dp.
 */
package com.zenritec.recite.ui.jigsaw.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.dialog.common.BaseDialogCenter;
import com.torlalin.enviornment.utils.ScreenUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;

import app.event.PicViewedEvent;

public abstract class HideInputDialog extends BaseDialogCenter {

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Posted on every view destruction, whether or not a picture was opened.
        PicViewedEvent picViewedEvent = new PicViewedEvent();
        org.greenrobot.eventbus.EventBus.getDefault().post(picViewedEvent);
    }

    @Override
    public void setDisplay() {
        WindowManager.LayoutParams window = getDialog().getWindow().getAttributes();
        int screenWidth = ScreenUtils.getScreenWidth(getActivity());
        int screenHeight = ScreenUtils.getScreenHeight(getActivity());
        int desireWidth = (screenWidth * 2) / 3;

        //根据横竖屏判断当前是否是横屏
        if (screenWidth > screenHeight) {
            //当前是横屏，计算当前图片真实宽高，只在横屏时更改尺寸
            try {
                // Any exception from here (no view, params that are not ConstraintLayout params,
                // an unparsable ratio) is swallowed and the two-thirds width stays.
                View view = getView().findViewById(R.id.img_jigsaw);
                if (view != null) {
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view.getLayoutParams();
                    String ratio = params.dimensionRatio;
                    if (ratio != null && ratio.contains(":")) {
                        String[] ratioVal = ratio.split(":");
                        float w = Float.parseFloat(ratioVal[0]);
                        float h = Float.parseFloat(ratioVal[1]);
                        // Zero or negative ratio parts would give no usable width, so they keep
                        // the default.
                        if (w > 0 && h > 0) {
                            // Example: screen 1920x1080 gives 972px. At a density of 2, 175dp is
                            // 350px, so realHeight is 622. A ratio of "4:3" gives realWidth 829,
                            // which is below the 1280 default, so the width becomes 829.
                            float remainHeight = screenHeight * 0.9f;
                            //动态计算下当前设备上能用的真实高度
                            int realHeight = (int) (remainHeight) - ScreenUtils2.dp2px(175.0F);
                            if (realHeight > 0) {
                                int realWidth = (int) (realHeight * w / h);
                                desireWidth = Math.min(desireWidth, realWidth);
                            }
                        }

                    }
                }
            } catch (Exception ex) {

            }
        }
        window.width = desireWidth;
        window.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.gravity = Gravity.CENTER;
        window.dimAmount = 0.6f;
        getDialog().getWindow().setAttributes(window);
    }

    @Override
    public void show(FragmentManager manager) {
        super.show(manager);
        // Runs after super.show so the keyboard is hidden once the dialog is requested.
        hideKeyboard();
    }

    public final void hideKeyboard() {
        if (getContext() != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // Assumes the context is an Activity; nothing is hidden when no view has focus.
                Activity activity = (Activity) getContext();
                if (activity.getCurrentFocus() != null) {
                    imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                }
            }
        }
    }
}
