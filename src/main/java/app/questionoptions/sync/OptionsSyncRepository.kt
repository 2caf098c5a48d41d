/*
 * Downloads an options file, checks its MD5, runs it through CipherUtil.cipher and unzipFirstEntry
 * into a versioned file in the database directory, then parses that JSON as a word-to-options map
 * and replaces all WordOptions rows. Each failure path (empty URL, no body, checksum mismatch,
 * missing DAO, parse failure or exception) calls resetOptionsUrlRequest instead of writing rows.
 */
package app.questionoptions.sync

import com.google.gson.reflect.TypeToken
import com.zenritec.recite.LearnApp
import com.zenritec.recite.cache.utils.CipherUtil
import com.zenritec.recite.course.common.ScopedCoroutineOwner
import com.zenritec.recite.ui.learnnew.question.QuestionAPiOptionsRepository
import com.zenritec.recite.ui.learnnew.question.api.CommonConfigRequest
import com.torlalin.enviornment.utils.CacheFileUtils
import com.torlalin.enviornment.utils.GsonUtils
import app.db.wordoptions.WordOptionsDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.zenritec.recite.net.api.DownLoadApi
import okhttp3.ResponseBody
import java.io.File
import java.io.FileInputStream

class OptionsSyncRepository : ScopedCoroutineOwner {
    // 使用委托属性延迟初始化 apiService
    val apiService: DownLoadApi by OptionsDataUtil.createLazyApiService()

    /**
     * Gson 反序列化选项数据所用的类型令牌。
     */
    private class OptionsMapType : TypeToken<Map<String, List<String>>>()

    /**
     * 执行选项数据拉取及本地持久化逻辑。
     */
    fun syncOptions(url: String?, md5: String?, saveInfo: CommonConfigRequest) {
        // Work runs on the IO dispatcher in this owner's scope, so the call returns at once.
        launch(Dispatchers.IO) {
            // A null or empty URL skips the download and only resets the options URL request.
            if (!url.isNullOrEmpty()) {
                val body = fetchOptionsBody(url)
                importDatabase(body, md5, saveInfo)
            } else {
                QuestionAPiOptionsRepository.resetOptionsUrlRequest()
            }
        }
    }

    /**
     * The request runs synchronously via execute; any exception is swallowed and becomes null,
     * which importDatabase treats as a failed download.
     */
    private suspend fun fetchOptionsBody(url: String): ResponseBody? {
        return runCatching {
            apiService.downloadFile(url).execute().body()
        }.getOrNull()
    }

    private suspend fun importDatabase(body: ResponseBody?, md5: String?, saveInfo: CommonConfigRequest) {
        withContext(Dispatchers.IO) {
            // Retrofit's body() is null for non-2xx responses, so both that and a thrown exception
            // end here.
            if (body == null) {
                QuestionAPiOptionsRepository.resetOptionsUrlRequest()
                return@withContext
            }
            try {
                val dbFilePath = LearnApp.getInstance().getDatabaseDir()
                val dbFile = File(dbFilePath)
                CacheFileUtils.ensureDirectory(dbFile)

                // The whole download lands in a temp file first so the checksum covers every byte
                // before anything else changes.
                val tempFile = File.createTempFile("temp_download_", ".tmp", dbFile)
                CacheFileUtils.writeSourceToFile(body.source(), tempFile)

                val fileMd5 = CacheFileUtils.getFileMd5(tempFile.absolutePath)
                // Case is ignored, so an upper-case hex digest still matches; a null md5 never
                // matches and discards the file.
                if (!fileMd5.equals(md5, ignoreCase = true)) {
                    tempFile.delete()
                    QuestionAPiOptionsRepository.resetOptionsUrlRequest()
                    return@withContext
                }

                // Checked before decoding so no work is done without a DAO.
                if (WordOptionsDatabase.getDao() == null) {
                    QuestionAPiOptionsRepository.resetOptionsUrlRequest()
                    return@withContext
                }
                // Rows are cleared only after decryption and parsing succeed, just before the
                // new rows are inserted.

                val databaseCipherFile = File.createTempFile("temp_db_options_", ".tmp", dbFile)
                CipherUtil.cipher(FileInputStream(tempFile), databaseCipherFile.absolutePath)

                // Plain string concatenation: checksum abc and version 3 give the directory string
                // followed by abc_3, with no separator inserted.
                val targetFile = dbFilePath + saveInfo.checksum + "_" + saveInfo.version
                val originDatabaseFile = File(targetFile)
                if (originDatabaseFile.exists()) {
                    originDatabaseFile.delete()
                }
                CacheFileUtils.unzipFirstEntry(databaseCipherFile, originDatabaseFile)

                tempFile.delete()
                databaseCipherFile.delete()

                // Read and parse failures are captured rather than thrown so the reset and logging
                // happen below.
                val jsonResult = runCatching {
                    val jsonText = CacheFileUtils.readFileText(targetFile)
                    @Suppress("UNCHECKED_CAST")
                    GsonUtils.fromJsonType(jsonText, OptionsMapType().type) as Map<String, List<String>>?
                }
                val jsonData = jsonResult
                    .onFailure { error ->
                        QuestionAPiOptionsRepository.resetOptionsUrlRequest()
                        error.printStackTrace()
                    }
                    .getOrNull()

                // Rows are replaced only when parsing succeeded; otherwise existing rows stay as
                // they were.
                if (jsonResult.isSuccess) {
                    val dataList = OptionsDataUtil.toDataList(jsonData!!)
                    WordOptionsDatabase.getDao()?.deleteAll()
                    WordOptionsDatabase.getDao()?.insertAll(
                        dataList
                    )
                }
            } catch (e: Exception) {
                // Exceptions are logged here, and the options URL request is reset on this path.
                QuestionAPiOptionsRepository.resetOptionsUrlRequest()
                e.printStackTrace()
            }
        }
    }
}
