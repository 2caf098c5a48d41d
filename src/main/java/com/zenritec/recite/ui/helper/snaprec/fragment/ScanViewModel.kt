/*
 * Uploads a photo to OSS and asks the backend to recognize its text. uploadPhoto first calls
 * applyUpload with a bizId and the file name to get temporary OSS credentials and a target key. It
 * then hands the image to OssUploader and returns the server-issued fileId, not the OSS URL. That
 * id is what recognizeHelperImage and recognizeWordlistImage take as input. Each public function
 * runs its network work on the IO dispatcher and turns any thrown exception into a logged null.
 */
package com.zenritec.recite.ui.helper.snaprec.fragment

import android.content.Context
import android.net.Uri
import android.util.Log
import com.zenritec.recite.base.kt.BaseViewModel
import com.zenritec.recite.utils.ToastHelper
import com.torlalin.enviornment.utils.FileUtils
import com.torlalin.enviornment.utils.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import upload.oss.OssUploader
import app.oblelin.api.ObleLinApi
import api.ApiServiceProvider

class ScanViewModel : BaseViewModel() {

    private val obleLinApi: ObleLinApi by ApiServiceProvider.lazyApiService()

    /**
     * This is identical to uploadPhotoSource26 apart from the bizId it sends. Both wrap the
     * blocking upload in the IO dispatcher, so a main-thread coroutine can call them directly.
     */
    suspend fun uploadPhotoSource27(context: Context, uri: Uri): String? {
        return withContext(Dispatchers.IO) {
            uploadPhoto(context, uri, 27)
        }
    }

    suspend fun uploadPhotoSource26(context: Context, uri: Uri): String? {
        return withContext(Dispatchers.IO) {
            uploadPhoto(context, uri, 26)
        }
    }

    // Uploads the image to OSS and returns its file id, or null on failure
    private suspend fun uploadPhoto(context: Context, uri: Uri, bizId: Int): String? {
        return runCatching {
            //获得文件名
            val fileName = FileUtils.getFileName(context, uri)
            // A Uri without a resolvable name stops here, before any network request, and returns
            // null without showing a toast.
            if (fileName.isNullOrEmpty()) {
                LogUtil.debug("file name null, uri: $uri")
                return@runCatching null
            }
            val params = HashMap<String?, Any?>().apply {
                put("bizId", bizId)
                put("fileName", fileName)
            }
            // Any exception from this call or from the upload below skips the toasts and lands in
            // onFailure.
            val response = obleLinApi.applyUpload(params)

            LogUtil.debug("ossConfigForPhoto code: ${response.code} msg: ${response.msg} err_msg: ${response.err_msg} bizId: $bizId")

            // A non-zero code shows the server's msg to the user and yields null.
            if (response.code == 0) { //请求OSS上传配置成功
                val ossConfig = response.data
                LogUtil.debug("ossConfig: $ossConfig")
                if (ossConfig == null) {
                    LogUtil.debug("ossConfig null")
                    null
                } else {
                    // The image is written under ossConfig.fileKey. The returned URL is only
                    // checked for null and logged; it is never returned.
                    val ossUrl = OssUploader.uploadFileWithKey(
                        ossConfig.endpoint, ossConfig.bucket,
                        ossConfig.accessKeyId, ossConfig.accessKeySecret,
                        ossConfig.securityToken, fileName, uri, ossConfig.fileKey
                    )
                    //上传Oss
                    if (ossUrl != null) {
                        LogUtil.debug("ossUrl: $ossUrl")
                        // The caller gets the fileId from the credential response, and this id is
                        // what the recognize calls expect.
                        ossConfig.fileId
                    } else {
                        LogUtil.debug("ossUrl null")
                        ToastHelper.showSafely("上传失败, 请稍后再试")
                        null
                    }
                }
            } else {
                ToastHelper.showSafely(response.msg)
                null
            }
        }.onFailure {
            // Thrown exceptions are only logged here, with no toast, and getOrNull then turns them
            // into null.
            Log.e("ScanViewModel", "uploadPhoto: ", it)
        }.getOrNull()
    }

    suspend fun recognizeHelperImage(fileId: String): String? {
        return withContext(Dispatchers.IO) {
            runCatching {
                LogUtil.debug("fileId: $fileId, sourceType: helper")
                val params = HashMap<String?, Any?>().apply {
                    put("uploadFileId", fileId)
                }
                // The response's data is cast to a nullable RecognizeImageResponse, so null data
                // gives null content. A wrong data type throws a ClassCastException, which
                // runCatching catches and turns into null.
                obleLinApi.recognizeDocList(params).let {
                    LogUtil.debug("response: $it")
                    (it.data as RecognizeImageResponse?)?.content
                }
            }.onFailure {
                Log.e("ScanViewModel", "recognizeHelperImage: ", it)
            }.getOrNull()
        }
    }

    suspend fun recognizeWordlistImage(fileId: String): String? {
        return withContext(Dispatchers.IO) {
            runCatching {
                LogUtil.debug("fileId: $fileId, sourceType: wordlist")
                val params = HashMap<String?, Any?>().apply {
                    put("fileId", fileId)
                }
                // The word-list endpoint takes the id under the key "fileId" rather than
                // "uploadFileId". The safe call also maps a null response to null.
                obleLinApi.recognizeWordList(params)?.let {
                    LogUtil.debug("response: $it")
                    (it.data as RecognizeImageResponse?)?.content
                }
            }.onFailure {
                Log.e("ScanViewModel", "recognizeWordlistImage: ", it)
            }.getOrNull()
        }
    }
}
