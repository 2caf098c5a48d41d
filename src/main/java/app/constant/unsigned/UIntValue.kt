/*
 * Holds an Int as an unsigned int constant, resolving its type from a module.
 */
package app.constant.unsigned

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.FindClassInModuleKt

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils

class UIntValue(value: Int) : UnsignedValue<Int>(value) {
  /**
   * Yields an error type when no module dependency defines UInt.
   */
  override fun getType(module: ModuleDescriptor) =
    FindClassInModuleKt.findClassAcrossModuleDependencies(module, StandardNames.FqNames.uInt)?.defaultType
      ?: ErrorUtils.createErrorType(ErrorTypeKind.NOT_FOUND_UNSIGNED_TYPE, "UInt")

  /**
   * The template ends at value, so Int -1 prints as "-1.toUInt()".
   */
  override fun toString(): String = "$value.toUInt()"
}
