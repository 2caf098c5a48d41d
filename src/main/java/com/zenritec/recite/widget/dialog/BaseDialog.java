/*
 * Serves as the base for the app's dialog fragments: it applies a no-title style and an optional
 * non-cancelable mode, sizes and centres the window each time the fragment starts, sets the window
 * animation, and forwards dismissal to an optional callback. It is registered with RxBus from
 * onCreate to onDestroy. The cancel flag is read in onCreate and onActivityCreated, so
 * setAllowCancel has to be called before the dialog is shown. Subclasses change the window by
 * overriding adjustWindow or getAnimStyle.
 */
package com.zenritec.recite.widget.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zenritec.recite.R;
import com.torlalin.enviornment.rxbus.RxBus;
import com.torlalin.enviornment.utils.ScreenUtils;

import java.lang.reflect.Field;

public class BaseDialog extends DialogFragment {

    /**
     * When false, the fragment and its Dialog are made non-cancelable and touches outside the
     * window do not cancel it.
     */
    private boolean cancelable = true;

    /**
     * Tag used by showSafely when adding the fragment; it is the runtime class's simple name, so a
     * SelectDialog is added under "SelectDialog".
     */
    private String tag = getClass().getSimpleName();

    /**
     * Set by setCallback and fired from onDismiss; subclasses with their own callback field still
     * reach this one through super.onDismiss.
     */
    private DialogCallback callback;

    /**
     * onConfirm may receive null when a confirmation happens without a dialog being shown, as
     * SelectDialogWithRemind.showWithRemind does; onDismissed has an empty default.
     */
    public interface DialogCallback {
        void onConfirm(BaseDialog dialog);

        default void onDismissed() {
        }
    }

    /**
     * Returns this so it can be chained after construction; it only takes effect if called before
     * onCreate runs.
     */
    public final BaseDialog setAllowCancel(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /**
     * Shows the dialog without throwing. Each reflective write looks up the field on
     * DialogFragment, and any lookup or access failure is ignored before the next step runs.
     */
    public final void showSafely(FragmentManager manager) {
        // The two flag writes before the add mirror what DialogFragment.show sets, so the fragment
        // treats itself as shown by this call.
        Class<?> cls = DialogFragment.class;
        try {
            Field field = cls.getDeclaredField("mDismissed");
            boolean originallyAccessible = field.isAccessible();
            field.setAccessible(true);
            field.set(this, false);
            field.setAccessible(originallyAccessible);
        } catch (NoSuchFieldException | IllegalAccessException ignored) {
        }
        try {
            Field field = cls.getDeclaredField("mShownByMe");
            boolean originallyAccessible = field.isAccessible();
            field.setAccessible(true);
            field.set(this, true);
            field.setAccessible(originallyAccessible);
        } catch (NoSuchFieldException | IllegalAccessException ignored) {
        }
        try {
            // commitAllowingStateLoss lets the add go through after the host has saved its state,
            // and executePendingTransactions runs it at once rather than later.
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
            manager.executePendingTransactions();
        } catch (Exception ignored) {
        }
        try {
            // Runs last, after the add has already been executed synchronously.
            Field field = cls.getDeclaredField("mViewDestroyed");
            boolean originallyAccessible = field.isAccessible();
            field.setAccessible(true);
            field.set(this, false);
            field.setAccessible(originallyAccessible);
        } catch (NoSuchFieldException | IllegalAccessException ignored) {
        }
    }

    public final void setCallback(DialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the Dialog is created, which is why it sits in onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog); //设置对话框的style
        if (!cancelable) {
            setCancelable(false);
        }
        RxBus.getDefault().register(this);
    }

    /**
     * 设置窗口宽高、居中显示及背景暗度
     */
    protected void adjustWindow() {
        // Width is two thirds of the screen with integer division first: 1080 / 3 * 2 = 720, while
        // 1000 gives 333 * 2 = 666.
        WindowManager.LayoutParams mWindowLp = getDialog().
                getWindow()
                .getAttributes();
        mWindowLp.width = ScreenUtils.getScreenWidth(getActivity()) / 3 * 2;
        mWindowLp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindowLp.gravity = Gravity.CENTER;
        mWindowLp.dimAmount = 0.4f;
        getDialog().getWindow().setAttributes(mWindowLp);
    }

    @Override
    public void onStart() {
        // Runs before super.onStart, so the attributes are in place when the Dialog is shown.
        adjustWindow();
        super.onStart();
    }

    /**
     * Read in onActivityCreated; subclasses override it to use another animation.
     */
    protected int getAnimStyle() {
        return R.style.dialogAnim;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        WindowManager.LayoutParams mWindowLp = getDialog().getWindow().getAttributes();
        mWindowLp.windowAnimations = getAnimStyle();
        // Repeats the non-cancelable setting on the Dialog itself and also blocks cancel on
        // outside touch.
        if (!cancelable) {
            getDialog().setCancelable(false);
            getDialog().setCanceledOnTouchOutside(false);
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Balances the register call in onCreate.
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if(null!=callback){
            callback.onDismissed();
        }
    }
}
