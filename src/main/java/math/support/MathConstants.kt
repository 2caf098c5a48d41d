/*
 * Precomputed double constants: ln 2, machine epsilon, its square and fourth roots, and the
 * reciprocals of those roots.
 */
package math.support

object MathConstants {

    @JvmField
    val LN2: Double = Math.log(2.0)

    /**
     * Math.ulp(1.0) is 2^-52, so SQRT_EPSILON is 2^-26 and FOURTH_ROOT_EPSILON is 2^-13.
     */
    @JvmField
    val EPSILON: Double = Math.ulp(1.0)

    @JvmField
    val SQRT_EPSILON: Double = Math.sqrt(EPSILON)

    @JvmField
    val FOURTH_ROOT_EPSILON: Double = Math.sqrt(SQRT_EPSILON)

    @JvmField
    val INV_SQRT_EPSILON: Double = 1.0 / SQRT_EPSILON

    @JvmField
    val INV_FOURTH_ROOT_EPSILON: Double = 1.0 / FOURTH_ROOT_EPSILON
}
