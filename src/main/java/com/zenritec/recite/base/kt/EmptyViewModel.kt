/*
 * A view model with no state, for screens that need none.
 */
package com.zenritec.recite.base.kt

import androidx.lifecycle.ViewModel

class EmptyViewModel : ViewModel()
