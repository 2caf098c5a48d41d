package app.func

/**
 * Zero-argument function; R is covariant, so a more specific result type fits.
 */
public interface Function0<out R> : Function<R> {
    /** Invokes the function. */
    fun invoke(): R
}
