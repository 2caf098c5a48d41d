package app.callback;

/**
 * Receives one value, such as the result of a finished operation.
 */
public interface ValueCallback2<T> {
    void accept(T data);
}
