/*
 * Holds state shared between the photo-recognition fragments: the accumulated recognized text and
 * a LiveData stream of PhotoAction steps. The post functions assign LiveData.value synchronously,
 * so they must run on the main thread. appendText grows textLines up to a size limit, and
 * saveTextAndHash writes those lines to a cache file in the background.
 */
package com.zenritec.recite.ui.helper.snaprec.fragment

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenritec.recite.base.kt.BaseViewModel
import com.zenritec.recite.utils.ToastHelper
import com.torlalin.enviornment.utils.FileUtils
import com.torlalin.enviornment.utils.CacheFileUtils
import com.torlalin.enviornment.utils.NetworkUtils2
import kotlinx.coroutines.launch

class SharedViewModel : BaseViewModel() {

    private val stateLiveData: MutableLiveData<PhotoAction> = MutableLiveData()
    /**
     * These are raw lines in insertion order. Within this class, only appendText changes them.
     */
    val textLines = ArrayList<String>()

    /**
     * This becomes false once appendText runs while lines already exist, and returns to true
     * whenever clearBefore is set.
     */
    var firstBatch = true

    /**
     * The 50000-character limit is checked on the existing lines plus the new ones, even when
     * clearBefore will discard the existing ones. For example, with textLines ["a"] and text
     * "b\nc", the candidate is "a\nb\nc" (5 chars), so "b" and "c" are added and the call returns
     * true.
     */
    fun appendText(text: String, clearBefore: Boolean = false): Boolean {
        val lines = text.split("\n")

        val textSegments = ArrayList<String>().apply {
            addAll(textLines)
            addAll(lines)
        }
        // Trimming means leading and trailing whitespace does not count toward the limit.
        val newText = textSegments.joinToString("\n").trim()
        if (newText.length > 50000) {
            return false
        }

        // This runs before the clear, so with clearBefore the final value of firstBatch is always
        // true.
        if (textLines.isNotEmpty()) {
            firstBatch = false
        }

        if (clearBefore) {
            textLines.clear()
            firstBatch = true
        }

        textLines.addAll(lines)
        return true
    }

    /**
     * The function returns early, doing nothing, when there are no lines. When offline, it shows a
     * network-error toast and returns. Otherwise it launches work that ends silently on any
     * failure.
     */
    fun saveTextAndHash() {
        if (textLines.isEmpty()) {
            return
        }

        if (!NetworkUtils2.isConnected()) {
            ToastHelper.showNetworkError()
            return
        }

        viewModelScope.launch {
            try {
                val text = textLines.joinToString("\n")
                // This takes the first 44 characters and collapses each whitespace run, including
                // newlines, into a single space.
                val ss = text.take(44).replace(Regex("\\s+"), " ")

                val file = FileUtils.createDatedCacheFile("txt")
                val saveFile = CacheFileUtils.writeStringToFile(file, text)
                // The work stops here if the cache file was not created.
                if (!saveFile.exists()) return@launch

                val md5 = try {
                    FileUtils.getFileMd5(saveFile.path)
                } catch (e: Exception) {
                    return@launch
                }
            } catch (e: Throwable) {
                return@launch
            }
        }
    }

    fun getStateLiveData(): LiveData<PhotoAction> {
        return stateLiveData
    }

    fun postPhotoSelected(uri: Uri) {
        // Each post function replaces the current PhotoAction, so observers see only the latest
        // step.
        stateLiveData.value = PhotoAction.Crop(uri)
    }

    fun postMessage(message: String? = null) {
        stateLiveData.value = PhotoAction.EditPre(message)
    }

    fun postPhotoCaptured(uri: Uri) {
        stateLiveData.value = PhotoAction.PhotoResult(uri)
    }

    fun postPhotoCropped(uri: Uri) {
        stateLiveData.value = PhotoAction.Scan(uri)
    }

    fun postIdle() {
        stateLiveData.value = PhotoAction.Idle
    }

    fun postFailed() {
        stateLiveData.value = PhotoAction.Cancel
    }
}
