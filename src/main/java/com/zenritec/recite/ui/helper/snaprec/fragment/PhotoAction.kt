/*
 * A sealed set of photo-flow actions, so a when over them can be exhaustive; only Idle and Cancel
 * carry no data.
 */
package com.zenritec.recite.ui.helper.snaprec.fragment

import android.net.Uri

sealed class PhotoAction {
    data class EditPre(val scanResultFilePath: String? = null) : PhotoAction()
    data class Scan(val uri: Uri) : PhotoAction()
    // 剪裁
    data class Crop(val uri: Uri) : PhotoAction()
    data class PhotoResult(val uri: Uri) : PhotoAction()
    object Idle : PhotoAction()
    object Cancel : PhotoAction()
}
