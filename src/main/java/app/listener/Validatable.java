package app.listener;

/**
 * Interface which can self validate
 */
public interface Validatable {
    /**
     * Returns true when the object passes its own checks.
     */
    boolean isValid();
}
