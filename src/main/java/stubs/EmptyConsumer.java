package stubs;

import disposable.Disposable;
import functions.Consumer;

/**
 * Consumer that ignores every Disposable passed in, including null; INSTANCE is shared.
 */
public final class EmptyConsumer implements Consumer<Disposable> {
    public static final EmptyConsumer INSTANCE = new EmptyConsumer();

    @Override
    public final void accept(Disposable t) {
    }
}
