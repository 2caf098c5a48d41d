/*
 * Collects Context and AppCompatActivity helpers for fragment transactions, activity launches,
 * two-color text, clipboard access, orientation checks, main-thread execution and saving bytes or
 * bitmaps to files. The fragment helpers share one convention: each fragment is added and looked
 * up under its class's canonical name as tag. As a result, findFragmentOrNull, hideFragment and
 * removeFragment only find fragments added under that tag, as addAndShowFragment does. Showing
 * caps a fragment's lifecycle at RESUMED and hiding caps it at STARTED, so a hidden fragment is
 * paused but stays attached. The file helpers prepare their directory first and return a Uri, or
 * null when a step fails.
 */
@file:JvmName("ContextKt")

package com.zenritec.recite.course.extensions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.zenritec.recite.LearnApp
import com.zenritec.recite.utils.TimeUtils
import com.zenritec.recite.utils.GlideImageUtils
import com.torlalin.enviornment.utils.CacheFileUtils
import com.torlalin.enviornment.utils.LogUtil
import executor.AppExecutors
import app.navigation.ActivityLauncher
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.Executor

/**
 * Returns null when no fragment carries T's tag, or when the lookup or the cast throws.
 */
inline fun <reified T : Fragment> AppCompatActivity.findFragmentOrNull(): T? = try {
    supportFragmentManager.findFragmentByTag(T::class.java.canonicalName) as T
} catch (e: Throwable) {
    null
}

/**
 * 移除栈顶Fragment
 */
fun AppCompatActivity.closeTopFragment() {
    // The pop runs synchronously; with an empty back stack nothing happens and the returned false
    // is discarded.
    supportFragmentManager.popBackStackImmediate()
}


/**
 * 查找某个Fragment或者创建并且show出来
 */
fun <T : Fragment> AppCompatActivity.addAndShowFragment(@IdRes id: Int, fragment: T, addToBackStack: Boolean = true) {
    // Adds the fragment only if it is not yet attached, so showing a hidden instance again does
    // not add it twice.
    supportFragmentManager.beginTransaction().apply {
        if (!fragment.isAdded) {
            add(id, fragment, fragment.javaClass.canonicalName)
        }
        if (addToBackStack) {
            // The back-stack entry uses the same canonical-name tag, so popping it returns to the
            // state before this show.
            addToBackStack(fragment.javaClass.canonicalName)
        }
        // commitAllowingStateLoss runs later, not immediately, so findFragmentOrNull called right
        // after this may not yet see a newly added fragment.
        show(fragment)
            .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            .commitAllowingStateLoss()
    }
}


/**
 * 隐藏
 */
inline fun <reified T : Fragment> AppCompatActivity.hideFragment() {
    // When no fragment has T's tag, nothing happens; otherwise the hide is committed immediately
    // rather than queued.
    findFragmentOrNull<T>()?.let {
        supportFragmentManager.beginTransaction()
            .hide(it)
            .setMaxLifecycle(it, Lifecycle.State.STARTED)
            .commitNowAllowingStateLoss()
    }
}


/**
 * 移除
 */
inline fun <reified T : Fragment> AppCompatActivity.removeFragment() {
    // Uses the same lookup as hideFragment, but detaches the fragment immediately; any exception
    // is printed and swallowed.
    try {
        findFragmentOrNull<T>()?.let {
            supportFragmentManager.beginTransaction()
                .remove(it)
                .commitNowAllowingStateLoss()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Launches T with an explicit Intent that carries no extras.
 */
inline fun <reified T : AppCompatActivity> Context.startActivityKtx() {
    startActivity(Intent(this, T::class.java))
}
/**
 * block runs on the Intent before launch, so extras and flags set there are sent along; its return
 * value is ignored.
 */
inline fun <reified T : AppCompatActivity> Context.startActivityKtxWithParam(block: Intent.() -> Any) {
    startActivity(Intent(this, T::class.java).apply { block() })
}
/**
 * Same as the Context overload; this more specific receiver is chosen when called on an
 * AppCompatActivity.
 */
inline fun <reified T : AppCompatActivity> AppCompatActivity.startActivityKtxWithParam(block: Intent.() -> Any) {
    startActivity(Intent(this, T::class.java).apply { block() })
}

/**
 * Returns an empty builder when both tags are null or empty. tag1 gets its color and bold, tag2
 * only its color, and the uncolored " · " separator appears only when both are present. Example:
 * "A" and "BC" give "A · BC", with spans at 0..1 and 4..6.
 */
fun buildTwoColorSpannable(context: Context, tag1: String?, tag2: String?, @ColorRes tag1ColorRes: Int, @ColorRes tag2ColorRes: Int): SpannableStringBuilder {
    val builder = SpannableStringBuilder()
    if (tag1.isNullOrEmpty() && tag2.isNullOrEmpty()) return builder
    if (!tag1.isNullOrEmpty()) {
        val start = builder.length
        builder.append(tag1)
        // EXCLUSIVE_EXCLUSIVE keeps the span from spreading onto text appended after it, such as
        // the separator.
        builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, tag1ColorRes)), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(StyleSpan(Typeface.BOLD), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    if (!tag1.isNullOrEmpty() && !tag2.isNullOrEmpty()) {
        builder.append(" · ")
    }
    if (!tag2.isNullOrEmpty()) {
        val start = builder.length
        builder.append(tag2)
        builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, tag2ColorRes)), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return builder
}


/**
 * Looked up on the application context; null when the service is not a ClipboardManager.
 */
val Context.getClipBoardOrNull: ClipboardManager? get() = applicationContext.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager

/**
 * 获取复制内容，没有返回空字符串
 */
fun Context.getCopiedContentOrEmpty(): String {
    // Reads only the first item's text and logs it at debug level. A missing manager, no primary
    // clip, zero items, null text or any thrown error all give an empty string.
    return try {
        val systemService = applicationContext.getSystemService(Context.CLIPBOARD_SERVICE)
        (systemService as? ClipboardManager)?.let {
            if (it.hasPrimaryClip() && it.primaryClip!!.itemCount > 0) {
                LogUtil.debug("clipboard")
                (it.primaryClip?.getItemAt(0)?.text?.toString() ?: "").apply {
                    LogUtil.debug("clipboard: $this")
                }
            } else ""
        } ?: ""
    } catch (throwable: Throwable) {
        ""
    }
}



/**
 * Evaluated on every access from the application's resources, not from a specific activity.
 */
inline val isLandscape get() = LearnApp.getInstance().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
inline val isPad get() = ContextCheckKt.isTablet()

/**
 * 主线程Executor，低版本使用替代实现
 */
fun Context.mainExecutor(): Executor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
    // Here the bare name resolves to the Context member getMainExecutor(), which exists from API
    // 28 (P); older versions use AppExecutors' main-thread executor.
    mainExecutor
} else {
    AppExecutors.getInstance().mainThread()
}


fun Context.saveFile(filePath: String, fileName: String, byteArray: ByteArray, append: Boolean = false): Uri? {
    if (!ensureDir(filePath)) return null
    val fileUri = File("$filePath${File.separator}$fileName")
    FileOutputStream(fileUri, append).use { fos ->
        fos.write(byteArray)
    }
    return try {
        Uri.fromFile(fileUri)
    } catch (e: Throwable) {
        null
    }
}


/**
 * True when the path already exists or mkdirs creates it; false when mkdirs fails or something
 * throws.
 */
fun Context.ensureDir(dir: String): Boolean = try {
    val dirFile = File(dir)
    if (!dirFile.exists()) dirFile.mkdirs() else true
} catch (e: Throwable) {
    false
}

/**
 * 保存bitmap到外部存储
 */
fun saveBitmapToFile(context: Context, bitmap: Bitmap, filename: String): Uri? {
    // Saves under a timestamped name in the directory CacheFileUtils returns for "img". The Uri
    // comes from the package's file_provider authority, which must cover that directory or
    // getUriForFile throws.
    val screenDir = CacheFileUtils.getExternalSubCacheDir(LearnApp.getInstance().applicationContext, "img")
    val saveFileName = "screenShot${TimeUtils.getNowMillis()}"
    val fullPicturePath = "${screenDir.path}${File.separator}$saveFileName"
    CacheFileUtils.saveBitmap(LearnApp.instance.applicationContext, screenDir.path, saveFileName, bitmap)
    // The bitmap is recycled right after saving, so the caller must not draw or reuse it
    // afterwards.
    bitmap.recycle()  //手动回收
    val resultUri = FileProvider.getUriForFile(
        context,
        context.packageName + ".file_provider", File(fullPicturePath)
    )
    return resultUri
}

fun saveBitmapToFileProvider(context: Context, bitmap: Bitmap?, filename: String): Uri? {
    if (null == bitmap) {
        return null
    }

    // The mkdirs result is not checked; if creation fails, opening the stream throws an
    // IOException, which returns null below.
    val storageDir = File(context.getExternalFilesDir(null), "internal/xhs")
    if (!storageDir.exists()) {
        storageDir.mkdirs()
    }

    val file = File(storageDir, filename)
    try {
        // JPEG at quality 100; an existing file with the same name is overwritten.
        FileOutputStream(file).use { outputStream ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
        }
    } catch (e: IOException) {
        e.printStackTrace()
        return null
    } finally {
        // Recycles the bitmap after both success and failure, so the caller's bitmap is unusable
        // after this call.
        bitmap.recycle()
    }

    val fileProviderUri = FileProvider.getUriForFile(
        context,
        context.packageName + ".file_provider", file
    )
    return fileProviderUri
}

fun Context.preload(url: String?) {
    // Null or empty URLs return before GlideImageUtils is called.
    if (url.isNullOrEmpty()) return
    GlideImageUtils.preloadImageIfNotEmpty(url)
}

/**
 * 清除剪贴板
 */
fun Context.clearClipBoard() = kotlin.runCatching {
    val clipboardManager = applicationContext.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    // Acts only when a primary clip exists, and leaves it replaced by a plain-text clip with empty
    // label and text. runCatching turns any thrown error into a failed Result instead of
    // propagating it.
    clipboardManager?.let {
        val primaryClip = it.primaryClip
        if (primaryClip != null) {
            it.setPrimaryClip(primaryClip)
            val newLabel = ""
            val newText = ""
            val clipData = ClipData.newPlainText(newLabel, newText)
            it.setPrimaryClip(clipData)
        }
    }
}

fun Context.toWebView(url: String, showTitle: Boolean = false) {
    // Passes the receiver straight through; showTitle defaults to false.
    ActivityLauncher.openWebViewTitle(this, url, showTitle)
}
