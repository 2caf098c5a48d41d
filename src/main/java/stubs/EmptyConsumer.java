/*
 * A shared no-op RxJava Consumer of Disposable, for callers that need a subscribe callback but
 * want no action.
 */
package stubs;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class EmptyConsumer implements Consumer<Disposable> {
    public static final EmptyConsumer INSTANCE = new EmptyConsumer();

    @Override
    public final void accept(Disposable t) {
    }
}
