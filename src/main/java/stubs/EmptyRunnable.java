/*
 * A shared no-op RxJava Action whose run does nothing.
 */
package stubs;

import io.reactivex.functions.Action;

public final class EmptyRunnable implements Action {

    public static final EmptyRunnable INSTANCE = new EmptyRunnable();

    @Override public final void run() {
    }
}
