/*
 * Hands back the activity's ViewModelStore, so view models kept there outlive this fragment and
 * are shared with the activity.
 */
package com.zenritec.recite.contextarticle

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class NormalContextArticleFragmentSpecialStore3(private val fragment: Fragment) :
    Function0<ViewModelStore?> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
