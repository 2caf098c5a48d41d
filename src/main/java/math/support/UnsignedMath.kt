/*
 * Forwards Int and Long division and remainder to the matching UnsignedArithmetic methods. Both
 * arguments are passed unchanged, and the result is returned as is.
 */
package math.support

import unsigned.UnsignedArithmetic

fun divideUInt(dividend: Int, divisor: Int): Int = UnsignedArithmetic.divideUnsignedInt(dividend, divisor)

fun divideULong(dividend: Long, divisor: Long): Long {
    return UnsignedArithmetic.divideUnsignedLong(dividend, divisor)
}

fun remainderUInt(dividend: Int, divisor: Int): Int = UnsignedArithmetic.remainderUnsignedInt(dividend, divisor)

fun remainderULong(dividend: Long, divisor: Long): Long {
    return UnsignedArithmetic.remainderUnsignedLong(dividend, divisor)
}
