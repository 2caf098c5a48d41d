package app.func

/**
 * One-argument function; the parameter is contravariant, the result covariant.
 */
public interface Function1<in P1, out R> : Function<R> {
    /** Invokes the function. */
    fun invoke(p1: P1): R
}
