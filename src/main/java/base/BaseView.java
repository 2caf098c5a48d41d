package base;

/**
 * A view driven by a callback (controller) object that it gets handed once.
 */
public interface BaseView<T> {
    void setCallback(T callback);
}
