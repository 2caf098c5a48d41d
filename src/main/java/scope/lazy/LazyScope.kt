/*
 * Supplies its worker scope from getScope through the storage manager's f, and getWorkerScope
 * invokes that held value on every call rather than keeping its own copy.
 */
package scope.lazy

import kotlin.reflect.jvm.internal.impl.resolve.scopes.a_2
import kotlin.reflect.jvm.internal.impl.resolve.scopes.c_2
import rq.f_2
import rq.i_2
import rq.n_2

class LazyScope @JvmOverloads constructor(storageManager: n_2 = f_2.e_3, getScope: () -> c_2) :
    a_2() {
    // Resolved once; adapter scopes are unwrapped to their actual scope
    @JvmField
    val scope: i_2<c_2> = storageManager.f {
        val scope = getScope()
        if (scope is a_2) scope.actualScope else scope
    }

    override fun getWorkerScope(): c_2 {
        return scope()
    }
}
