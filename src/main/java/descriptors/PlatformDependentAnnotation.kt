/*
 * Holds the annotation name that NonPlatformDependent checks functions against.
 */
package descriptors

object PlatformDependentAnnotation {
    @JvmStatic
    val platformDependentId = eq.c_2("kotlin.internal.PlatformDependent")
}
