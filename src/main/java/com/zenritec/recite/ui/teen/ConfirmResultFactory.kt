/*
 * Each invocation builds a new ObserveFutureLiveData<Boolean>, so it works directly as a lazy
 * initializer.
 */
package com.zenritec.recite.ui.teen

import com.zenritec.recite.utils.mylivedata.ObserveFutureLiveData

object ConfirmResultFactory : () -> ObserveFutureLiveData<Boolean> {
    override fun invoke(): ObserveFutureLiveData<Boolean> {
        return ObserveFutureLiveData()
    }

}
