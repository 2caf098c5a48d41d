package callback;

/**
 * Maps one value to another: a predicate when R is Boolean, a converter otherwise.
 */
public interface Callback2<T, R> {
    R apply(T t);
}
