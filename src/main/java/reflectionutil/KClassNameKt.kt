/*
 * Gets a KClass's Java class name by casting to KClassImpl; other KClass implementations fail the
 * cast with ClassCastException.
 */
package reflectionutil

import kotlin.reflect.KClass
import kotlin.reflect.jvm.internal.KClassImpl

val KClass<*>.javaClassName: String get() = (this as KClassImpl<*>).jClass.name
