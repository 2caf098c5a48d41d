/*
 * View model for CropFragment that holds fixed width and height limits of 1080.
 */
package com.zenritec.recite.ui.helper.snaprec.fragment

import com.zenritec.recite.base.kt.BaseViewModel

class CropViewModel : BaseViewModel() {
    companion object CropViewModelCompanion {
         const val MAX_WIDTH = 1080
         const val MAX_HEIGHT = 1080
    }
}
