/*
 * Declares a view model that adds nothing to BaseViewModel.
 */
package com.zenritec.recite.course.facetoface.result

import com.zenritec.recite.base.kt.BaseViewModel

class FakeFaceToFaceResultViewModel : BaseViewModel()
