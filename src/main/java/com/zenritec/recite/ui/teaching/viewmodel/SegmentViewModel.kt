/*
 * Empty ViewModel with no fields or methods of its own.
 */
package com.zenritec.recite.ui.teaching.viewmodel

import androidx.lifecycle.ViewModel

class SegmentViewModel : ViewModel() {

}
