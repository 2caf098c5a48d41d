/*
 * cropPhoto hands the image at oldUri, the target size and the output directory to
 * QrCodeBitmapDecoder on the IO dispatcher, then posts any returned Uri to photoUri.
 */
package com.zenritec.recite.ui.helper.snaprec.fragment

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.qrcode.QrCodeBitmapDecoder
import com.zenritec.recite.base.kt.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TakePhotoViewModel : BaseViewModel() {

    val photoUri = MutableLiveData<Uri>()

    companion object {
        const val READING_AID_DIR = "readingaid"
    }

    // 截取照片
    fun cropPhoto(context: Context, oldUri: Uri, targetWidth: Int, targetHeight: Int, outputDirectory: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val uri = QrCodeBitmapDecoder().saveCompressedImage(context, oldUri, targetWidth, targetHeight, outputDirectory)
            if (uri != null) {
                // This uses postValue because it runs off the main thread. A null result posts
                // nothing, so observers keep their last Uri and get no failure signal.
                photoUri.postValue(uri)
            }
        }
    }
}
