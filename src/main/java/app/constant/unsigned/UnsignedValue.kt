/*
 * Base that makes unsigned wrappers ConstantValues over their signed storage types.
 */
package app.constant.unsigned

import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue

abstract class UnsignedValue<T : Any>(value: T) : ConstantValue<T>(value)
