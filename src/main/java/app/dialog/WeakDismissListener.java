/*
 * Wraps a dismiss listener in a weak reference, so a dialog that holds this wrapper does not keep
 * the listener reachable. onDismiss forwards only while the listener is still alive.
 */
package app.dialog;

import android.content.DialogInterface;

import java.lang.ref.WeakReference;

public class WeakDismissListener implements DialogInterface.OnDismissListener {
    public WeakReference<DialogInterface.OnDismissListener> listenerRef;

    public WeakDismissListener(final DialogInterface.OnDismissListener listener) {
        this.listenerRef = new WeakReference<>(listener);
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        DialogInterface.OnDismissListener listener = listenerRef.get();
        // A cleared or null reference drops the dismiss event.
        if (listener != null) {
            listener.onDismiss(dialog);
        }

    }
}
