/*
 * Hook that adjusts a computed type per classId; the identity version returns it unchanged.
 */
package descriptors

import kotlin.reflect.jvm.internal.impl.types.e0_2

interface TypeRefiner {
    fun refineType(classId: eq.b_2, computedType: e0_2): e0_2

    object IdentityTypeRefiner : TypeRefiner {
        override fun refineType(classId: eq.b_2, computedType: e0_2): e0_2 {
            return computedType
        }
    }
}
