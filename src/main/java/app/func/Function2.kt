package app.func

/**
 * Two-argument function; parameters are contravariant (in), the result covariant (out).
 */
public interface Function2<in P1, in P2, out R> : Function<R> {
    /** Invokes the function. */
    fun invoke(p1: P1, p2: P2): R
}
