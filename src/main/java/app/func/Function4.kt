/*
 * Declares a four-argument callable whose invoke returns one R result.
 */
package app.func

public interface Function4<in P1, in P2, in P3, in P4, out R> : Function<R> {
    /** Invokes the function. */
    fun invoke(p1: P1, p2: P2, p3: P3, p4: P4): R
}
