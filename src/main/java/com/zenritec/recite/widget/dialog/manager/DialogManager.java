package com.zenritec.recite.widget.dialog.manager;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Listeners of settings dialogs that are still open. A listener lets go of itself from its
 * onDismiss, so a closed dialog's listener keeps no screen alive.
 */
public final class DialogManager {

    private static final Set<Object> sListeners = Collections.synchronizedSet(new HashSet<>());

    private DialogManager() {
    }

    public static void release(Object listener) {
        sListeners.remove(listener);
    }
}
