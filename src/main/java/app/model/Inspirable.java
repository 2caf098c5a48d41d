package app.model;

/**
 * An entry of the inspiration list: a user's inspiration or one of the list's placeholder rows.
 */
public interface Inspirable {

    /** True when the entry has nothing to show. */
    default boolean isInvalidValue() {
        return false;
    }

    /** True when the author's VIP mark is shown. */
    default boolean showVipSign() {
        return false;
    }
}
