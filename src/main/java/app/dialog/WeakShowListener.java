/*
 * Wraps a show listener in a weak reference, so a dialog that holds this wrapper does not keep the
 * listener reachable. onShow forwards only while the listener is still alive.
 */
package app.dialog;

import android.content.DialogInterface;

import java.lang.ref.WeakReference;

public class WeakShowListener implements DialogInterface.OnShowListener {
    public WeakReference<DialogInterface.OnShowListener> listenerRef;

    public WeakShowListener(final DialogInterface.OnShowListener listener) {
        this.listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        DialogInterface.OnShowListener listener = listenerRef.get();
        // A cleared or null reference drops the show event.
        if (listener != null) {
            listener.onShow(dialog);
        }

    }
}
