/*
 * Contract that supplies, for a class descriptor, its constructors, its functions by name, its
 * function names and its supertypes.
 */
package descriptors

import kotlin.reflect.jvm.internal.impl.types.x_2
import np.d_2
import np.u0_2

interface ClassMemberProvider {
    fun getConstructors(classDescriptor: np.e): Collection<d_2>

    fun getFunctions(name: eq.e, classDescriptor: np.e): Collection<u0_2>

    fun getFunctionsNames(classDescriptor: np.e): Collection<eq.e>

    fun getSupertypes(classDescriptor: np.e): Collection<x_2>

    /**
     * A stateless singleton that answers every query with an empty list, so callers can plug it in
     * where a class contributes no members, without null checks.
     */
    object EmptyMemberProvider : ClassMemberProvider {
        override fun getConstructors(classDescriptor: np.e): Collection<d_2> {
            return emptyList()
        }

        override fun getFunctions(name: eq.e, classDescriptor: np.e): Collection<u0_2> {
            return emptyList()
        }

        override fun getFunctionsNames(classDescriptor: np.e): Collection<eq.e> {
            return emptyList()
        }

        override fun getSupertypes(classDescriptor: np.e): Collection<x_2> {
            return emptyList()
        }
    }
}
