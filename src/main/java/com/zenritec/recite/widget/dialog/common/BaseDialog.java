/*
 * Provides an abstract DialogFragment base for pop-up dialogs. onCreateView inflates
 * getContentViewResourceId, binds ButterKnife views and calls initView, and onCreateDialog builds
 * a WeakListenerDialog with the theme chosen in onCreate. onStart sizes the window through
 * setDisplay, which subclasses such as BaseDialogCenter override, and reports the dialog to a
 * DialogWindowListener host. canCancel must be set before show, because onCreate and
 * onActivityCreated read it. show adds the fragment by tag and executes the transaction at once;
 * dismissSelf hides the keyboard when hasInputView is set, then dismisses allowing state loss.
 */
package com.zenritec.recite.widget.dialog.common;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.zenritec.recite.R;
import com.zenritec.recite.utils.ScreenUtil;

import java.io.Serializable;
import java.lang.reflect.Field;

import com.torlalin.enviornment.rxbus.RxBus;
import com.torlalin.enviornment.utils.KeyboardUtils;
import app.dialog.WeakListenerDialog;
import app.navigation.DialogWindowListener;

public abstract class BaseDialog extends DialogFragment {

    /**
     * Holds the simple class name; show adds the fragment under this tag, so instances of one
     * subclass share it.
     */
    public String TAG;

    public BaseDialog(){
        this.TAG=getClass().getSimpleName();
    }

    public int getStyle() {
        return R.style.Dialog;
    }

    /**
     * Stored by setListener; this class calls only its onDismiss.
     */
    public DialogListener listener;
    public ViewGroup rootView;
    @NonNull
    private FragmentManager fragmentManager;
    /**
     * Private, so subclasses change it through setCanCancel; onCreate and onActivityCreated read
     * it, so set it before show.
     */
    private boolean canCancel = true;
    /**
     * Set by a dialog that holds a text field: dismissSelf hides the soft keyboard first.
     */
    public boolean hasInputView;
    
    public interface DialogListener {
        void onShow(BaseDialog dialog);

        void onHide(BaseDialog dialog);

        void onDismiss();
    }

    /**
     * 两个按钮的对话框的回调：左键、右键、关闭
     */
    public interface OnDialogActionListener {
        void onLeftClick(BaseDialog dialog);

        void onRightClick(BaseDialog dialog);

        /**
         * This default does nothing, so implementers need only the two click methods.
         */
        default void onDismiss() {
        }
    }

    public BaseDialog setCanCancel(boolean canCancel) {
        this.canCancel = canCancel;
        return this;
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    /**
     * Uses the Looper of the thread that creates the fragment; onDestroy clears its queue.
     */
    public final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

        }
    };

    private ViewGroup generateRootView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the container only supplies layout params.
        return (ViewGroup) inflater.inflate(getContentViewResourceId(), container, false);
    }


    public void setDisplay() {

        // Any exception, such as a missing dialog or window, is swallowed so that onStart goes on.
        try {
            WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
            attributes.width = ScreenUtil.getContentHeight();
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // The window sits at the bottom, wraps its content in height and dims what lies behind
            // it to 0.6.
            attributes.gravity = Gravity.BOTTOM;
            attributes.dimAmount = 0.6f;
            getDialog().getWindow().setAttributes(attributes);
        }catch (Exception e){

        }

    }

    @Override
    public void onStart() {
        // setDisplay runs before super.onStart, which is where DialogFragment shows the dialog.
        setDisplay();
        super.onStart();
        if (getActivity() instanceof DialogWindowListener) {
            ((DialogWindowListener) getActivity()).onDialogAttachToWindow(this);
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // requireContext throws IllegalStateException if the fragment is not attached.
        return new WeakListenerDialog(requireContext(), getTheme());
    }

    @Override
    public void onStop() {
        super.onStop();
        if (getActivity() instanceof DialogWindowListener) {
            ((DialogWindowListener) getActivity()).onDialogDetachFromWindow(this);
        }
    }

    /**
     * Subclasses override this to name their layout, because the default 0 names no resource.
     */
    public int getContentViewResourceId() {
        return 0;
    }


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = generateRootView(inflater, container);
        // Binding runs before initView so that subclasses can use their @BindView fields there.
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    /**
     * 子类用来初始化view
     */
    public void initView() {

    }

    /**
     * 过渡动画
     *
     * @return 返回dialog的动画
     */
    public int getAnimId() {
        return R.style.DialogStyle_bottom_in;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        // The dialog and its window are not null-checked, and the animation is set before
        // super.onActivityCreated.
        getDialog().getWindow().getAttributes().windowAnimations = getAnimId();
        if (!canCancel) {
            // Blocks both back-press and outside-touch cancellation on the Dialog, besides the
            // fragment-level flag set in onCreate.
            getDialog().setCancelable(false);
            getDialog().setCanceledOnTouchOutside(false);
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored instance is dismissed instead of being shown again
        if (savedInstanceState != null) {
            dismissSelf();
            return;
        }

        setStyle(STYLE_NO_TITLE, getStyle());
        if (!canCancel) {
            setCancelable(false);
        }
        // Registration happens only on fresh creation, since a restored instance returns above.
        RxBus.getDefault().register(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        RxBus.getDefault().unregister(this);
        // A null token removes every pending message and runnable, so nothing queued runs after
        // destroy.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dismisses after detaching; dismissSelf returns early when there is no fragment manager.
        dismissSelf();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The framework's dismissal handling runs first, then the listener, if set, is notified.
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDismiss();
        }
    }

    /**
     * The flags are private fields of DialogFragment, so getDeclaredField looks them up there.
     */
    public void show(final FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        // Dialog state flags are reset by reflection; missing fields are ignored
        try {
            // Mirrors what DialogFragment.show sets, mDismissed false and mShownByMe true, so a
            // dismissed instance can be shown again.
            Field dismiss = DialogFragment.class.getDeclaredField("mDismissed");
            boolean dismissAccessible = dismiss.isAccessible();
            dismiss.setAccessible(true);
            dismiss.set(this, false);
            dismiss.setAccessible(dismissAccessible);
        } catch (NoSuchFieldException | IllegalAccessException e) {
        }
        try {
            Field shown = DialogFragment.class.getDeclaredField("mShownByMe");
            boolean shownAccessible = shown.isAccessible();
            shown.setAccessible(true);
            shown.set(this, true);
            shown.setAccessible(shownAccessible);
        } catch (NoSuchFieldException | IllegalAccessException e) {
        }

        try {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(this, TAG);
            // commitAllowingStateLoss avoids an IllegalStateException after the host saved its
            // state; executePendingTransactions attaches the fragment before show returns.
            transaction.commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        } catch (Exception e) {
            // Failures while adding are printed and swallowed, so this block never throws out of
            // show.
            e.printStackTrace();
        }

        try {
            // mViewDestroyed is cleared only after the transaction has run.
            Field viewDestroyed = DialogFragment.class.getDeclaredField("mViewDestroyed");
            boolean viewDestroyedAccessible = viewDestroyed.isAccessible();
            viewDestroyed.setAccessible(true);
            viewDestroyed.set(this, false);
            viewDestroyed.setAccessible(viewDestroyedAccessible);
        } catch (NoSuchFieldException | IllegalAccessException e) {
        }
    }

    public void dismissSelf() {
        // Without a fragment manager the fragment is not attached, so there is nothing to dismiss.
        if (getFragmentManager() == null) {
            return;
        }
        if (hasInputView && getView() != null) {
            // The keyboard is hidden while the view still exists, before the dismissal removes it.
            KeyboardUtils.hideKeyboard(getView());
        }
        dismissAllowingStateLoss();
    }

    /**
     * Serializable, so CustomDialogBuilder, which is itself Serializable, can hold these
     * callbacks.
     */
    public interface DialogAction extends Serializable {
        void run();
    }

    public interface DialogConsumer<T> extends Serializable {
        void run(T t);
    }


    public boolean isShowing() {
        // False before onCreateDialog has run, and after the dialog is hidden or dismissed.
        return (getDialog() != null && getDialog().isShowing());
    }

}
