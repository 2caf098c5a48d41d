/*
 * Empty view model that only supplies the type PhotoCropActivity's base class expects.
 */
package com.zenritec.recite.ui.helper.snaprec

import com.zenritec.recite.base.kt.BaseViewModel

class PhotoCropViewModel : BaseViewModel() {

}
