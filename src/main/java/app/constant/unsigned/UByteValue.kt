/*
 * Holds a Byte as an unsigned byte constant, resolving its type from a module.
 */
package app.constant.unsigned

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.FindClassInModuleKt

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils

class UByteValue(value: Byte) : UnsignedValue<Byte>(value) {
  /**
   * Yields an error type when no module dependency defines UByte.
   */
  override fun getType(module: ModuleDescriptor) =
    FindClassInModuleKt.findClassAcrossModuleDependencies(module, StandardNames.FqNames.uByte)?.defaultType
      ?: ErrorUtils.createErrorType(ErrorTypeKind.NOT_FOUND_UNSIGNED_TYPE, "UByte")

  /**
   * Prints the signed value, so byte -1 gives "-1.toUByte()".
   */
  override fun toString(): String = "${value.toInt()}.toUByte()"
}
