package app.constant.unsigned

/**
 * Base for unsigned constants held in the signed type of the same width.
 */
abstract class UnsignedValue<T : Any>(value: T) : ConstantValue<T>(value)
