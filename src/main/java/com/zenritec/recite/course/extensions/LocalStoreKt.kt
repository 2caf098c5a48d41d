/*
 * Looks up a value that the app's own WebView stored in local storage by scanning the raw LevelDB
 * table files under the app data directory with a regex, without opening the database. Runs on the
 * IO dispatcher and yields null when the directory is missing, when no file matches, or when any
 * exception is thrown.
 */
package com.zenritec.recite.course.extensions

import android.content.Context
import java.io.File
import java.io.FileInputStream
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getWebViewLocalStorageValue(
    context: Context,
    domain: String,
    targetKey: String
): String? = withContext(Dispatchers.IO) {
    try {
        val appDataDir = context.applicationInfo.dataDir
        val leveldbDir = File("$appDataDir/app_webview/Local Storage/leveldb")
        if (!leveldbDir.exists()) return@withContext null

        // Origin, key and value are separated by NUL bytes; group 2 is the value
        val pattern = Pattern.compile(
            domain.replace(".", "\\.").replace("/", "\\/") +
                    "(_0{16})?\\x00" +
                    Pattern.quote(targetKey) +
                    "\\x00([^\\x00]+)\\x00"
        )

        // Only .ldb files are read, and the first match in listFiles order wins; a null listing
        // gives null.
        return@withContext leveldbDir.listFiles()?.firstNotNullOfOrNull { file ->
            if (file.name.endsWith(".ldb")) {
                val content = withContext(Dispatchers.IO) {
                    FileInputStream(file).use { inputStream ->
                        inputStream.readBytes().toString(Charsets.UTF_8)
                    }
                }
                val matcher = pattern.matcher(content)
                if (matcher.find()) matcher.group(2) else null
            } else null
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
