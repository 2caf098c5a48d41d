/*
 * Supplies a new, empty HashMap with nullable values on every call.
 */
package com.zenritec.recite.utils.mylivedata

object LocalPersistenceHashMapFactory : () -> HashMap<String, Any?> {
    override operator fun invoke(): HashMap<String, Any?> {
        return HashMap<String, Any?>()
    }
}
