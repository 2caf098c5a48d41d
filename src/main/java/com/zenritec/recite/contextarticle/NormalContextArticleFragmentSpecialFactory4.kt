/*
 * Returns the default ViewModel factory of the fragment's activity; calling it before the fragment
 * is attached throws from requireActivity.
 */
package com.zenritec.recite.contextarticle

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class NormalContextArticleFragmentSpecialFactory4(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory?> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
