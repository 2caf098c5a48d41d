/*
 * Passes a ShareObject's xhsShareImgPath to share2XhsFunc, first saving local images to the
 * gallery when permissionGranted reports the storage permissions. share2Xhs handles a network-URL
 * string right away. Every other value goes to share2XhsSuspend, run in a coroutine launched in
 * the ScopedCoroutineOwner scope. That method branches on the runtime type of the path (String,
 * Uri, File, or a List of one of these) and saves before sharing in each local branch.
 */
package com.zenritec.recite.share.xiaohongshu

import android.Manifest
import android.content.Context
import android.net.Uri
import android.webkit.URLUtil
import com.zenritec.recite.course.common.ScopedCoroutineOwner
import com.zenritec.recite.course.extensions.permissionGranted
import com.zenritec.recite.share.ShareObject
import com.wellevia.share.open.IOneShareCallback
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class XhsShareHelper : ScopedCoroutineOwner {

    /**
     * 图片保存需要的权限
     */
    private val permissions: Array<String> by lazy {
        // This array is only passed to permissionGranted; when that returns false, no gallery save
        // is tried and sharing still goes ahead.
        arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
        )
    }

    /**
     * 分享图片到小红书
     */
    fun share2Xhs(context: Context, shareObject: ShareObject, oneShareCallback: IOneShareCallback) {
        //如果是图片地址，是网络地址，就直接分享了
        //如果不是网络地址，也不是uri等格式，那么就只能视为本地文件fd去获取
        if (shareObject.xhsShareImgPath is String && URLUtil.isNetworkUrl(shareObject.xhsShareImgPath as String)){
            // A network URL needs no local save, so it is shared on the caller's thread and no
            // coroutine is started.
            share2XhsFunc(context, shareObject, oneShareCallback)
            return
        }
        // Every other case, including null or an unknown type, goes through the suspend path,
        // which may save files before sharing.
        launch {
            share2XhsSuspend(context, shareObject, oneShareCallback)
        }
    }

    /**
     * 分享图片到小红书
     */
    suspend fun share2XhsSuspend(context: Context, shareObject: ShareObject, callback: IOneShareCallback) {
        // Reading the property once into a local lets the when branches smart-cast img.
        val img = shareObject.xhsShareImgPath
        when (img) {
            is String -> {
                // Repeated here so direct callers of this suspend method get the same URL shortcut
                // as share2Xhs.
                if (URLUtil.isNetworkUrl(img)) {
                    share2XhsFunc(context, shareObject, callback)
                    return
                }
                // A non-URL string is treated as a filesystem path, e.g. "/sdcard/a.jpg" becomes
                // File("/sdcard/a.jpg").
                try {
                    val file = File(img)
                    //只在权限有的情况下 保存到album
                    if (permissionGranted(context, permissions)) {
                        // The name comes from the current millisecond time, e.g. 12345 gives
                        // "12345.jpg".
                        saveFileToGallery(
                            context = context,
                            sourceFile = file,
                            filename = "${System.currentTimeMillis()}.jpg",
                        )
                    }
                    //直接分享 忽略保不保存相册
                    share2XhsFunc(context, shareObject, callback)
                }catch (ex: Exception) {
                    // Only this branch catches exceptions; a failure while saving skips the
                    // share2XhsFunc call entirely.
                    ex.printStackTrace()
                }
            }
            is Uri -> {
                //只在权限有的情况下 保存到album
                if (permissionGranted(context, permissions)) {
                    // Unlike the String branch, exceptions from this save or from sharing are not
                    // caught here and reach the coroutine.
                    saveUriToGallery(
                        context = context,
                        sourceUri = img,
                        filename = "${System.currentTimeMillis()}.jpg"
                    )
                }
                //直接分享 忽略保不保存相册
                share2XhsFunc(context, shareObject, callback)
            }
            is File -> {
                //只在权限有的情况下 保存到album
                if (permissionGranted(context, permissions)) {
                    saveFileToGallery(
                        context = context,
                        sourceFile = img,
                        filename = "${System.currentTimeMillis()}.jpg",
                    )
                }
                //直接分享 忽略保不保存相册
                share2XhsFunc(context, shareObject, callback)
            }
            is List<*> -> {
                // A list that mixes element types falls to else and is shared with no saves.
                when {
                    //如果全是字符串地址，直接分享，跳过保存部分即可
                    img.all { it is String } -> {
                        // An empty list also lands here, because all on an empty list returns
                        // true.
                        share2XhsFunc(context, shareObject, callback)
                        return
                    }
                    img.all { it is Uri } -> {
                        // Without permission the whole list is shared with nothing saved.
                        if (!permissionGranted(context, permissions)) {
                            share2XhsFunc(context, shareObject, callback)
                            return
                        }
                        img.forEach {
                            //保存到相册
                            withContext(Dispatchers.IO) {
                                // Each save switches to Dispatchers.IO and is awaited before the
                                // next, so saves run in list order.
                                saveUriToGallery(
                                    context = context,
                                    sourceUri = it as Uri,
                                    filename = "${System.currentTimeMillis()}.jpg"
                                )
                            }
                        }
                        // Sharing happens once, after every save in the list has returned.
                        share2XhsFunc(context, shareObject, callback)
                    }
                    img.all { it is File } -> {
                        if (!permissionGranted(context, permissions)) {
                            share2XhsFunc(context, shareObject, callback)
                            return
                        }
                        img.forEach {
                            //保存到相册
                            withContext(Dispatchers.IO) {
                                // Same ordering as the Uri list: one IO save per element, then a
                                // single share.
                                saveFileToGallery(
                                    context = context,
                                    sourceFile = it as File,
                                    filename = "${System.currentTimeMillis()}.jpg"
                                )
                            }
                        }
                        share2XhsFunc(context, shareObject, callback)
                    }
                    else -> share2XhsFunc(context, shareObject, callback)
                }
            }
            else -> share2XhsFunc(context, shareObject, callback)
        }
    }
}
