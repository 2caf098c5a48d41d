/*
 * Wraps a fixed value as a Callable whose call returns that same reference.
 */
package app.base;

import java.util.concurrent.Callable;

public final class ConstantCallable implements Callable {
    public final Object value;

    public ConstantCallable(Object value) {
        this.value = value;
    }

    @Override
    public final Object call() {
        return value;
    }
}
