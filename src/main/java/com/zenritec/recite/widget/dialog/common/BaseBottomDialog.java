/*
 * Provides an abstract bottom-sheet DialogFragment base. A subclass supplies a layout id, and
 * onCreateView inflates it, binds ButterKnife views and calls initView. The dialog is a
 * FixHeightBottomSheetDialog built from height, or from four fifths of the screen height when no
 * height is set, and onStart sizes and bottom-aligns its window. Callers set canCancel and height
 * before show, because onCreate, onCreateDialog and onActivityCreated read them. show adds the
 * fragment by tag and runs the transaction at once, while onStart and onStop report the dialog to
 * a DialogWindowListener host.
 */
package com.zenritec.recite.widget.dialog.common;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.utils.ScreenUtil;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.torlalin.enviornment.utils.ScreenUtils;

import app.dialog.FixHeightBottomSheetDialog;
import app.navigation.DialogWindowListener;
import com.torlalin.enviornment.rxbus.RxBus;

import java.io.Serializable;
import java.lang.reflect.Field;

/**
 * 底部弹出式的对话框
 */
public abstract class BaseBottomDialog extends BottomSheetDialogFragment {

    /**
     * Holds the simple class name, and show adds the fragment under it, so two instances of the
     * same subclass share one tag.
     */
    public String TAG;

    public BaseBottomDialog(){
        this.TAG=getClass().getSimpleName();
    }

    /**
     * This theme is passed to setStyle in onCreate; subclasses override it to change it.
     */
    public int getStyle() {
        return R.style.Dialog;
    }

    /**
     * Stored by setListener; this class calls only its onDismiss.
     */
    public BottomDialogListener listener;
    /**
     * Set by onCreateView and null until then, so adjustLayout must not run earlier.
     */
    public ViewGroup rootView;
    @NonNull
    public FragmentManager fragmentManager;
    /**
     * Read in onCreate and onActivityCreated, so it only takes effect when set before show.
     */
    public boolean canCancel = true;
    /**
     * -1 means unset, which makes onCreateDialog use four fifths of the screen height.
     */
    public int height = -1;
    public interface BottomDialogListener {
        void onShow(BaseBottomDialog dialog);

        void onHide(BaseBottomDialog dialog);

        void onDismiss();
    }


    public BaseBottomDialog setCanCancel(boolean canCancel) {
        this.canCancel = canCancel;
        return this;
    }

    public void setListener(BottomDialogListener listener) {
        this.listener = listener;
    }

    public final ViewGroup generateRootView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the container only supplies layout params and the fragment
        // framework attaches the view.
        ViewGroup rootView = (ViewGroup) inflater.inflate(getContentViewResourceId(), container, false);
        return rootView;
    }
    public void setDisplay() {
        // Sizing is skipped when the dialog has no window; otherwise the width is the content
        // width and the height fills the parent.
        if(getDialog().getWindow()!=null){
            Window window = getDialog().getWindow();
            window.setLayout(ScreenUtil.getContentWidth(),WindowManager.LayoutParams.MATCH_PARENT);
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        }
    }

    public final void adjustLayout() {
        // Narrows the root view only when the screen is wider than the content width; for example,
        // screen 1440 and content 1080 set the width to 1080. This needs rootView to have layout
        // params, which inflate gives only when a container was passed.
        if (ScreenUtils.getScreenWidth(LearnApp.getContext()) > ScreenUtil.getContentWidth()) {
            rootView.getLayoutParams().width = ScreenUtil.getContentWidth();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        setDisplay();
        // A host implementing DialogWindowListener is told the dialog is attached; onStop sends
        // the matching detach.
        if (getActivity() instanceof DialogWindowListener) {
            ((DialogWindowListener) getActivity()).onDialogAttachToWindow(this);
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        int screenHeight = ScreenUtils.getScreenHeight(getContext());
        // Integer division runs before the multiplication, so a height of 1000 gives 1000 / 5 * 4 =
        // 800.
        int scaledHeight = screenHeight / 5 * 4;
        // The scaled value is used only when no height was set (height -1). Any other height, such
        // as 1080 from setHeight, is passed unchanged.
        int dialogHeight = height == -1 ? scaledHeight : height;

        // getTheme returns the theme that setStyle stored in onCreate.
        return new FixHeightBottomSheetDialog(getContext(), getTheme(), dialogHeight);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (getActivity() instanceof DialogWindowListener) {
            ((DialogWindowListener) getActivity()).onDialogDetachFromWindow(this);
        }
    }

    public abstract int getContentViewResourceId();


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
    public void initView(){

    }

    /**
     * 过渡动画
     * @return 返回dialog的动画
     */
    public int getAnimId(){
        return R.style.DialogStyle_bottom_in;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        // The dialog and its window are not null-checked here, and the animation is set before
        // super.onActivityCreated.
        getDialog().getWindow().getAttributes().windowAnimations = getAnimId();
        if (!canCancel) {
            // Blocks both back-press and outside-touch cancellation on the Dialog itself, on top
            // of the fragment-level setCancelable in onCreate.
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
        // Registration happens only on fresh creation, because a restored instance returns above.
        RxBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, pairing the registration in onCreate.
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        dismissSelf();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The framework's dismissal handling runs first, then the listener, if one is set, is
        // notified.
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
            // These writes mirror what DialogFragment.show sets, mDismissed false and mShownByMe
            // true, so a dismissed instance can be shown again.
            Field dismiss = DialogFragment.class.getDeclaredField("mDismissed");
            boolean dismissAccessible = dismiss.isAccessible();
            dismiss.setAccessible(true);
            dismiss.set(this, false);
            dismiss.setAccessible(dismissAccessible);
        } catch (NoSuchFieldException | IllegalAccessException e) {}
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
            // commitAllowingStateLoss lets show run after the host has saved its state without an
            // IllegalStateException; executePendingTransactions then attaches the fragment before
            // show returns.
            transaction.commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }catch (Exception e){
            // Any failure while adding is printed and swallowed, so this block never throws out of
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
        // Allowing state loss means that dismissing after onSaveInstanceState does not throw.
        dismissAllowingStateLoss();
    }

    /**
     * Extends Serializable, so a lambda implementing it is serializable as well.
     */
    public interface BottomDialogAction extends Serializable {
        void run();
    }

    public interface BottomDialogConsumer<T> extends Serializable {
        void run(T t);
    }


    public boolean isShowing(){
        // False before onCreateDialog has built the dialog, and after the dialog is hidden or
        // dismissed.
        return (getDialog() != null && getDialog().isShowing());
    }

    /**
     * Must be called before show, since onCreateDialog reads it once; -1 restores the default.
     */
    public void setHeight(int height){
        this.height = height;
    }
}
