/*
 * Wraps a cancel listener in a weak reference, so a dialog that holds this wrapper does not keep
 * the listener reachable. onCancel forwards only while the listener is still alive.
 */
package app.dialog;

import android.content.DialogInterface;

import java.lang.ref.WeakReference;

/**
 * Describe:弱引用持有监听
 */
public class WeakCancelListener implements DialogInterface.OnCancelListener {

    public WeakReference<DialogInterface.OnCancelListener> listenerRef;

    public WeakCancelListener(final DialogInterface.OnCancelListener listener) {
        this.listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        DialogInterface.OnCancelListener listener = listenerRef.get();
        // If the reference has been cleared or was null, the cancel is dropped without error.
        if (listener != null) {
            listener.onCancel(dialog);
        }

    }
}
