/*
 * Builds PrimaryViewModel with the given isSituation flag for ViewModelProvider; requesting any
 * unrelated class throws IllegalArgumentException.
 */
package com.zenritec.recite.bookdetail.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PrimaryViewModelFactory(val isSituation: Boolean = false) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(PrimaryViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return PrimaryViewModel(isSituation) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
