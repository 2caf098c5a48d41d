package callback;

/**
 * Receives one value, e.g. the result of an operation or a clicked item.
 */
public interface ValueCallback2<T> {
    void accept(T t);
}
