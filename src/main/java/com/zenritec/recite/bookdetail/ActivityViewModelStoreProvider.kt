/*
 * Returns the host activity's ViewModelStore on each call; throws if the fragment has no activity.
 */
package com.zenritec.recite.bookdetail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val fragment: Fragment,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
