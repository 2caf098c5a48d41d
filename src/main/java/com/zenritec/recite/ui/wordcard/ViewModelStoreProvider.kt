/*
 * Gets a ViewModelStore on each call by casting the producer's result to ViewModelStoreOwner. A
 * null result, or one of any other type, makes the cast throw.
 */
package com.zenritec.recite.ui.wordcard

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProvider(
    private val ownerProducer: () -> Any?
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        val owner = ownerProducer() as ViewModelStoreOwner
        return owner.viewModelStore
    }
}
