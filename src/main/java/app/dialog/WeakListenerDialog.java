package app.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Dialog that wraps its cancel, dismiss and show listeners so they are held only by weak
 * reference. The caller must keep its own strong reference to each listener, or it may be
 * collected and then silently stop firing.
 */
public class WeakListenerDialog extends Dialog {
    /**
     * Creates a dialog window that uses the default dialog theme.
     * <p>
     * The supplied {@code context} is used to obtain the window manager and
     * base theme used to present the dialog.
     *
     * @param context the context in which the dialog should run
     */
    public WeakListenerDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Creates a dialog window that uses a custom dialog style.
     * <p>
     * The supplied {@code context} is used to obtain the window manager and
     * base theme used to present the dialog.
     * <p>
     * The supplied {@code theme} is applied on top of the context's theme.
     *
     * @param context    the context in which the dialog should run
     * @param themeResId a style resource describing the theme to use for the
     *                   window, or {@code 0} to use the default dialog theme
     */
    public WeakListenerDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public WeakListenerDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * 传入的参数使用弱引用传递
     */
    @Override
    public void setOnCancelListener(@Nullable final OnCancelListener listener) {
        // A null listener is wrapped too, so super always receives a wrapper that then does
        // nothing.
        super.setOnCancelListener(new WeakCancelListener(listener));
    }

    /**
     * Gives the same weak wrapping to other dialogs; the caller must still hold the listener
     * strongly.
     */
    public static WeakCancelListener wrapCancelListener(@Nullable final OnCancelListener listener) {
        return new WeakCancelListener(listener);
    }

    @Override
    public void setOnDismissListener(@Nullable final OnDismissListener listener) {
        // Same weak wrapping as the cancel listener.
        super.setOnDismissListener(new WeakDismissListener(listener));
    }

    public static WeakDismissListener wrapDismissListener(@Nullable final OnDismissListener listener) {
        return new WeakDismissListener(listener);
    }

    @Override
    public void setOnShowListener(@Nullable final OnShowListener listener) {
        // Same weak wrapping as the cancel listener.
        super.setOnShowListener(new WeakShowListener(listener));
    }

    public static WeakShowListener wrapShowListener(@Nullable final OnShowListener listener) {
        return new WeakShowListener(listener);
    }
}
