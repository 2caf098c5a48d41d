/*
 * Decides per function whether it is available on a class descriptor.
 */
package descriptors

import np.u0_2

interface FunctionAvailability  {
    fun isFunctionAvailable(classDescriptor: np.e, functionDescriptor: u0_2): Boolean

    object AlwaysAvailable : FunctionAvailability {
        override fun isFunctionAvailable(classDescriptor: np.e, functionDescriptor: u0_2): Boolean {
            return true
        }
    }

    object NonPlatformDependent : FunctionAvailability {
        override fun isFunctionAvailable(classDescriptor: np.e, functionDescriptor: u0_2): Boolean {
            // Rejects functions that carry the platformDependentId annotation; the class
            // descriptor is not used in the check.
            return !functionDescriptor.annotations.hasAnnotation(PlatformDependentAnnotation.platformDependentId)
        }
    }
}
