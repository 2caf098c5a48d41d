/*
 * Supplies a new, empty HashMap with non-null values on every call.
 */
package com.zenritec.recite.utils.mylivedata

object ObserveFutureHashMapFactory: () -> HashMap<String, Any> {
    override operator fun invoke(): HashMap<String, Any> {
        return HashMap<String, Any>()
    }
}
