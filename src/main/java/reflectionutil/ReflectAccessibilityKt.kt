/*
 * Reads and sets the JVM accessibility flag on every Java member behind a Kotlin callable: backing
 * field, getter, setter, method, constructor and the defaultCaller member. Reading requires each
 * present member to be accessible and treats absent members as accessible, while setting applies
 * the flag to each present member. Both functions dispatch on the callable's kind in the same
 * order and throw UnsupportedOperationException for any other kind.
 */
package reflectionutil

import java.lang.reflect.AccessibleObject
import kotlin.reflect.KCallable
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty
import kotlin.reflect.KProperty
import kotlin.reflect.jvm.javaConstructor
import kotlin.reflect.jvm.javaField
import kotlin.reflect.jvm.javaGetter
import kotlin.reflect.jvm.javaMethod
import kotlin.reflect.jvm.javaSetter
import kotlin.reflect.jvm.internal.asKCallableImpl

/**
 * KMutableProperty is a KProperty, so it is tested first; otherwise its setter would be ignored.
 * For example, a var with an accessible field but an inaccessible setter yields false.
 */
val KCallable<*>.isAccessible: Boolean
    get() = when (this) {
        is KMutableProperty<*> ->
            (this.javaField?.isAccessible ?: true) &&
                    (this.javaGetter?.isAccessible ?: true) &&
                    (this.javaSetter?.isAccessible ?: true)

        is KProperty<*> ->
            (this.javaField?.isAccessible ?: true) &&
                    (this.javaGetter?.isAccessible ?: true)

        is KProperty.Getter<*> ->
            (property.javaField?.isAccessible ?: true) &&
                    (javaMethod?.isAccessible ?: true)

        is KMutableProperty.Setter<*> ->
            (property.javaField?.isAccessible ?: true) &&
                    (javaMethod?.isAccessible ?: true)

        is KFunction<*> -> {
            // A function counts as accessible only if its method, its defaultCaller member and its
            // constructor all are; a missing one counts as true.
            if (javaMethod?.isAccessible ?: true) {
                val defaultCaller = this.asKCallableImpl()?.defaultCaller
                if ((defaultCaller?.member as? AccessibleObject)?.isAccessible ?: true) {
                    (javaConstructor?.isAccessible ?: true)
                } else {
                    false
                }
            } else {
                false
            }
        }
        else -> throw UnsupportedOperationException("Unknown callable: $this (${this.javaClass})")
    }

/**
 * Follows isAccessible branch by branch; null members are skipped, so a property without a backing
 * field only changes its accessors.
 */
fun KCallable<*>.setAccessible(accessible: Boolean) {
    when (this) {
        is KMutableProperty<*> -> {
            this.javaField?.setAccessible(accessible)
            this.javaGetter?.setAccessible(accessible)
            this.javaSetter?.setAccessible(accessible)
        }

        is KProperty<*> -> {
            this.javaField?.setAccessible(accessible)
            this.javaGetter?.setAccessible(accessible)
        }

        is KProperty.Getter<*> -> {
            property.javaField?.setAccessible(accessible)
            javaMethod?.setAccessible(accessible)
        }

        is KMutableProperty.Setter<*> -> {
            property.javaField?.setAccessible(accessible)
            javaMethod?.setAccessible(accessible)
        }

        is KFunction<*> -> {
            javaMethod?.setAccessible(accessible)
            // The defaultCaller member is changed only when it is an AccessibleObject; otherwise
            // nothing happens.
            this.asKCallableImpl()?.defaultCaller?.member?.let { (it as? java.lang.reflect.AccessibleObject)?.setAccessible(accessible) }
            javaConstructor?.setAccessible(accessible)
        }
        else -> throw UnsupportedOperationException("Unknown callable: $this (${this.javaClass})")
    }
}
