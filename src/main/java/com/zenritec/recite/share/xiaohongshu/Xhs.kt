/*
 * Prepares an image note for the Xiaohongshu share SDK, sends it, and can copy images into the
 * device photo gallery. handleShareXhs reads the title, text and image source from the H5 share
 * payload into a ShareObject. The image is either an image URL passed through or a region of the
 * view captured and stored behind a FileProvider Uri. share2XhsFunc later turns whatever
 * xhsShareImgPath holds into SDK image beans, builds an XhsNote and reports one result through
 * IOneShareCallback. The two gallery helpers follow the same MediaStore insert, copy and publish
 * sequence and differ only in where the bytes are read from.
 */
package com.zenritec.recite.share.xiaohongshu

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import android.view.View
import com.zenritec.recite.LearnApp
import com.zenritec.recite.course.extensions.saveBitmapToFileProvider
import com.zenritec.recite.share.ShareObject
import com.torlalin.enviornment.utils.ScreenUtils2
import com.torlalin.enviornment.utils.ViewUtils
import com.wellevia.share.open.IOneShareCallback
import com.xingin.xhssharesdk.callback.XhsShareCallback
import com.xingin.xhssharesdk.core.XhsShareSdk
import com.xingin.xhssharesdk.model.sharedata.XhsImageInfo
import com.xingin.xhssharesdk.model.sharedata.XhsImageResourceBean
import com.xingin.xhssharesdk.model.sharedata.XhsNote
import app.net.model.ShareContent
import app.config.env.EnvironmentManager
import app.share.ShareUtils
import java.io.File
import java.io.FileInputStream
import java.io.IOException

/**
 * Fills the Xiaohongshu fields of shareObject from the H5 payload. It does nothing when
 * channelQueue fails includeXhsChannel or xhsData is null. It leaves xhsShareImgPath unchanged
 * when the image type is neither "url" nor "screenCapture".
 */
fun handleShareXhs(view: View, shareObject: ShareObject, shareContentH5: ShareContent) {
    // 检查是否包含小红书
    val hasXhsChannel = includeXhsChannel(shareContentH5.channelQueue)
    if (hasXhsChannel) {
        val xhsData = shareContentH5.xhsData
        if (xhsData != null) {
            shareObject.xhsContent = xhsData.text
            shareObject.xhsTitle = xhsData.title
            val xhsShareImageH5 = xhsData.shareImageH5
            xhsShareImageH5?.let {
                when (it.type) {
                    "url" -> {
                        // A null or empty URL keeps any earlier image path instead of overwriting
                        // it with a blank.
                        if (!it.shareImgUrl.isNullOrEmpty()) {
                            shareObject.xhsShareImgPath = xhsShareImageH5.shareImgUrl
                        }
                    }
                    "screenCapture" -> {
                        // Without capturePosition no screenshot is taken and the image path stays
                        // as it was; each edge goes through dp2pxWithContext before cropping.
                        it.capturePosition?.let { capturePosition ->
                            val bitmap = ViewUtils.captureView(
                                view,
                                ScreenUtils2.dp2pxWithContext(LearnApp.instance.applicationContext, capturePosition.left),
                                ScreenUtils2.dp2pxWithContext(LearnApp.instance.applicationContext, capturePosition.top),
                                ScreenUtils2.dp2pxWithContext(LearnApp.instance.applicationContext, capturePosition.right),
                                ScreenUtils2.dp2pxWithContext(LearnApp.instance.applicationContext, capturePosition.bottom)
                            )
                            val context = EnvironmentManager.getInstance().context
                            // 保存截图并获取FileProvider的Uri
                            val uri = saveBitmapToFileProvider(
                                context,
                                bitmap,
                                System.currentTimeMillis().toString() + ".jpg"
                            )
                            // When saving gives no Uri, xhsShareImgPath keeps its previous value.
                            if (uri != null) {
                                shareObject.xhsShareImgPath = uri
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * 将一个文件保存到系统相册（MediaStore图片集合）中
 * @param sourceFile: 源文件对象（File类型）,源文件必须存在，且应用需要有读取权限
 * @param filename: 保存后的文件名（String类型）
 */
fun saveFileToGallery(context: Context, sourceFile: File, filename: String): Uri? {
    // Any IOException, including the one rethrown after a failed copy, is printed and turned into
    // a null result.
    try {
        val resolver = context.contentResolver
        val sdkInt = Build.VERSION.SDK_INT

        // Android 10+ 使用新API，Android 10以下使用传统方式
        val contentUri = if (sdkInt >= Build.VERSION_CODES.Q) {
            // On Android 10 (Q) and above the primary external volume is named explicitly; older
            // releases use the legacy external content Uri.
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            if (sdkInt >= Build.VERSION_CODES.Q) {
                // IS_PENDING=1 keeps the new row hidden from other apps until the copy finishes
                // and the flag is cleared below.
                put(MediaStore.MediaColumns.IS_PENDING, 1)
            }
        }
        // A failed insert returns null before any bytes are written.
        val uri = resolver.insert(contentUri, values) ?: return null

        // 复制文件内容
        try {
            resolver.openOutputStream(uri).use { output ->
                FileInputStream(sourceFile).use { input ->
                    input.copyTo(output!!)
                }
            }
        } catch (e: IOException) {
            // Deleting the half-written row before rethrowing keeps a broken entry out of the
            // gallery; the outer catch then returns null.
            resolver.delete(uri, null, null)
            throw e
        }

        // Android 10+ 需要更新IS_PENDING状态
        if (sdkInt >= Build.VERSION_CODES.Q) {
            val pendingValues = ContentValues().apply {
                put(MediaStore.MediaColumns.IS_PENDING, 0)
            }
            // Setting IS_PENDING back to 0 publishes the finished image to the gallery.
            resolver.update(uri, pendingValues, null, null)
        }

        return uri
    } catch (e: IOException) {
        e.printStackTrace()
        return null
    }
}

/**
 * Runs the same insert, copy and publish sequence as saveFileToGallery, but reads the source bytes
 * from a content Uri through the same resolver.
 */
fun saveUriToGallery(context: Context, sourceUri: Uri, filename: String): Uri? {
    try {
        val resolver = context.contentResolver
        val sdkInt = Build.VERSION.SDK_INT

        // Android 10+ 使用新API，Android 10以下使用传统方式
        val contentUri = if (sdkInt >= Build.VERSION_CODES.Q) {
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            if (sdkInt >= Build.VERSION_CODES.Q) {
                put(MediaStore.MediaColumns.IS_PENDING, 1)
            }
        }
        val uri = resolver.insert(contentUri, values) ?: return null

        // 复制文件内容
        try {
            resolver.openOutputStream(uri).use { output ->
                resolver.openInputStream(sourceUri)?.use { input ->
                    input.copyTo(output!!)
                }
            }
        } catch (e: IOException) {
            resolver.delete(uri, null, null)
            throw e
        }

        // Android 10+ 需要更新IS_PENDING状态
        if (sdkInt >= Build.VERSION_CODES.Q) {
            val pendingValues = ContentValues().apply {
                put(MediaStore.MediaColumns.IS_PENDING, 0)
            }
            resolver.update(uri, pendingValues, null, null)
        }

        return uri
    } catch (e: IOException) {
        e.printStackTrace()
        return null
    }
}


/**
 * Converts xhsShareImgPath into SDK image beans. A single String is read as a URL, and a Uri or
 * File is wrapped directly. A list is used only when every element is of the same one of those
 * three types.
 */
fun share2XhsFunc(context: Context, shareObject: ShareObject, oneShareCallback: IOneShareCallback) {
    val imageInfo: MutableList<XhsImageResourceBean> = ArrayList()
    val bean = when (val imagePath = shareObject.xhsShareImgPath) {
        is String -> XhsImageResourceBean.fromUrl(imagePath)
        is Uri -> XhsImageResourceBean(imagePath)
        is File -> XhsImageResourceBean(imagePath)
        is List<*> -> {
            when {
                imagePath.all { it is String } ->
                    imageInfo.addAll(imagePath.map { XhsImageResourceBean.fromUrl(it as String) })
                imagePath.all { it is Uri } -> imageInfo.addAll(imagePath.map { XhsImageResourceBean(it as Uri) })
                imagePath.all { it is File } -> imageInfo.addAll(imagePath.map { XhsImageResourceBean(it as File) })
            }
            // List branches add to imageInfo themselves and yield null, so nothing extra is
            // appended below. A mixed list such as [String, Uri] matches no branch and leaves
            // imageInfo empty. An empty list passes the first all{} check and adds nothing.
            null
        }
        else -> null
    }
    // Only single-value paths reach here; null or any other type leaves the note with no images.
    bean?.let {
        imageInfo.add(it)
    }

    val xhsNote = XhsNote()
    xhsNote.title = shareObject.xhsTitle
    xhsNote.content = shareObject.xhsContent
    xhsNote.imageInfo = XhsImageInfo(imageInfo)
    XhsShareSdk.shareNote(context, xhsNote);
    // Each result handler forwards the outcome to oneShareCallback once and then clears the SDK
    // callback, so every new share has to register its own listener.
    XhsShareSdk.setShareCallback(object : XhsShareCallback {
        override fun onSuccess(sessionId: String?) {
            Log.i("xhs===", "onSuccess: 分享成功！！！")
            // Success is always reported with code 0, whatever the sessionId.
            oneShareCallback.onShareSucceed(0)
            XhsShareSdk.setShareCallback(null)
        }

        override fun onError(sessionId: String, errorCode: Int, errorMessage: String, cause: Throwable?) {
            Log.i("xhs===", "onError: 分享失败!! $sessionId $errorCode $errorMessage $cause")
            // The user message depends on whether ShareUtils says the installed app cannot share
            // notes; the SDK error code is passed through unchanged.
            val message =if (ShareUtils.isNoteShareUnsupported(context)) "小红书版本过低，请更新后重试" else "分享小红书失败,请稍后重试"
            oneShareCallback.onShareFailed(errorCode, message)
            XhsShareSdk.setShareCallback(null)
        }

        override fun onError2(
            sessionId: String,
            errorCode: Int,
            errorSubCode: Int,
            errorMessage: String,
            cause: Throwable?
        ) {
            // onError2 also gets a sub code, which is only logged and is not passed to
            // oneShareCallback.
            Log.i("xhs===", "onError: 分享失败!! $sessionId $errorCode $errorSubCode $errorMessage $cause")
            val message =if (ShareUtils.isNoteShareUnsupported(context)) "小红书版本过期，请更新后重试" else "分享小红书失败,请稍后重试"
            oneShareCallback.onShareFailed(errorCode, message)
            XhsShareSdk.setShareCallback(null)
        }
    })
}

/**
 * Returns true when the value 5 appears anywhere in channels; an empty list gives false.
 */
fun includeXhsChannel(channels: List<Int>): Boolean {
    val index = channels.indexOf(5)
    return index != -1
}
