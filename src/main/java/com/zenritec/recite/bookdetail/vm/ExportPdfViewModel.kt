/*
 * Drives PDF export: exportPdf submits an export request and checks the reply. If a storage path
 * is already known it downloads at once; otherwise pollExportResult asks again by task id once a
 * second until a path appears. downloadPdf trims the local PDF directory and fetches the file
 * through PdfConverter, then posts the saved path with its module on savedPathLiveData. Failures
 * such as exceptions, a non-OK status, a non-positive task id or a download error end as true on
 * errorLiveData, so the view observes just these two LiveData.
 */
package com.zenritec.recite.bookdetail.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.PdfConverter
import app.base2.ApiResponse
import com.zenritec.recite.base.kt.BaseViewModel
import com.zenritec.recite.bookdetail.ExportRequestHolder
import com.zenritec.recite.bookdetail.bean.ExportRequest
import com.zenritec.recite.bookdetail.bean.ExportResult
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import com.zenritec.recite.net.kt.result.isError
import com.zenritec.recite.ui.tabmain.TodayLearningDataManager
import com.torlalin.enviornment.utils.FileUtils
import com.torlalin.enviornment.utils.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import retrofit2.HttpException
import java.io.File
import export.ExportApi
import api.ApiServiceProvider

class ExportPdfViewModel : BaseViewModel() {
    private val exportApi: ExportApi by ApiServiceProvider.lazyApiService()


    /**
     * Evaluated once on first read: 3 when TodayLearningDataManager reports either isTagOneDay or
     * isTagTwoDay, otherwise 0. Later changes to those flags are not seen by this instance.
     */
    private val exportLimit: Int by lazy {
        val todayLearningDataManager = TodayLearningDataManager.getInstance()
        if (!todayLearningDataManager.isTagTwoDay() && !todayLearningDataManager.isTagOneDay()){
            0
        }else{
            3
        }
    }
    
    val pdfModules: Array<PdfModule> by lazy {
        PdfModule.values()
    }

    /**
     * Set only after a download succeeds; the pair carries the local file path and the module
     * passed along from exportPdf or pollExportResult, so the observer knows which export
     * finished.
     */
    val savedPathLiveData = MutableLiveData<Pair<String, PdfModule>>()

    /**
     * Only ever set to true; observers treat any emission as an export failure.
     */
    val errorLiveData = MutableLiveData<Boolean>()

    override fun onCleared() {
        super.onCleared()
        // Clears the pending request in the shared holder so it is not kept after this view model
        // is gone.
        ExportRequestHolder.request = null
    }

    fun clearPdfDir(dirPath: String) {
        // Runs on IO in its own coroutine, so the caller returns at once; a thrown error is only
        // logged.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val pdfFileDir = File(dirPath)
                // The threshold is 2 * 1024 * 1024 = 2,097,152 bytes; how the folder is trimmed is
                // left to FileUtils.
                FileUtils.trimFolderIfExceeds(pdfFileDir, 2 * 1024 * 1024L)
            } catch (e: Exception) {
                LogUtil.debug("clearPdfFileDir: $e")
            }
        }
    }

    fun downloadPdf(fileName: String, ossPath: String, pdfModule: PdfModule) {
        viewModelScope.launch {

            val pdfFileDir = FileUtils.getPdfFileDir()

            // Not awaited: trimming runs alongside the download that starts next.
            clearPdfDir(pdfFileDir)

            PdfConverter.downloadFile(
                ossPath,
                fileName,
                pdfFileDir,
                null,
                object : PdfConverter.PdfExportCallback {
                    override fun onSuccess(savePath: String?) {
                        LogUtil.debug("savePath: $savePath")
                        savedPathLiveData.setValue(Pair(savePath!!, pdfModule))
                    }

                    override fun onFailure(msg: String?) {
                        LogUtil.debug("msg: $msg")
                        errorLiveData.setValue(true)
                    }
                })
        }
    }

    fun exportPdf(request: ExportRequest, pdfModule: PdfModule) {
        viewModelScope.launch {
            exportApi.let {
                // 创建原始 Flow
                val rawFlow = flow<NetWorkResult<ApiResponse<ExportResult>>> {
                    // The network call runs on IO because of the flowOn below; onStart makes
                    // Loading the first value emitted.
                    emit(NetWorkResult.Success(it.submitExport(request)))
                }.onStart { emit(NetWorkResult.Loading) }
                    .catch { e ->
                        val wrapped = ExceptionWrapper.wrapException(e, e)
                        // HTTP failures keep their status code and message; any other exception
                        // gets -1 and a fixed connection-error message.
                        val code = if (e is HttpException) {
                            e.code()
                        } else {
                            -1
                        }
                        val msg = if (e is HttpException) {
                            e.message
                        } else {
                            "网络连接异常，请检查后重试"
                        }
                        emit(NetWorkResult.Error(
                            message = msg,
                            code = code,
                            cause = wrapped
                        ))
                    }
                    .flowOn(Dispatchers.IO)
                
                // 校验返回数据的状态
                val flow = flow<NetWorkResult<ApiResponse<ExportResult>>> {
                    // A transport-level Success can still carry a server reply whose isStatusOK is
                    // false. That case is rewritten as Error with the server's msg and code, so
                    // the collector below treats both kinds of failure alike.
                    rawFlow.collect { result ->
                        if (result.hasData()) {
                            val responseData = result.getOrNull()
                            if (responseData != null && !responseData.isStatusOK) {
                                // 数据存在但状态不正常，按错误处理
                                emit(NetWorkResult.Error(
                                    message = responseData.msg,
                                    code = responseData.code
                                ))
                            } else {
                                emit(result)
                            }
                        } else {
                            emit(result)
                        }
                    }
                }
                
                // 收集处理后的结果
                flow.collect {
                    when (it) {
                        is NetWorkResult.Success -> {
                            // A Success whose body or data is null does nothing, and no LiveData
                            // is set.
                            it.data?.data?.let { exportResult ->
                                if (exportResult.taskId <= 0){
                                    // A task id of 0 or below counts as a failed submission.
                                    errorLiveData.setValue(true)
                                    return@let
                                }
                                if (exportResult.ossPath.isNullOrEmpty()){
                                    // No path yet means the file is still being produced, so wait
                                    // one second and then poll by task id.
                                    delay(1000)
                                    pollExportResult(exportResult.taskId, pdfModule)
                                }else {
                                    // The path is already present, so the file is fetched
                                    // directly.
                                    downloadPdf(exportResult.fileName, exportResult.ossPath, pdfModule)
                                }
                            }
                        }
                        is NetWorkResult.Error -> {
                            // Covers both thrown exceptions and the non-OK statuses rewritten
                            // above.
                            errorLiveData.setValue(true)
                        }
                        else -> {
                            // 其他状态不处理
                        }
                    }
                }
            }
        }
    }

    /**
     * Each call launches a fresh coroutine that makes one request. While ossPath stays empty it
     * waits one second and calls itself again, so polling continues until a path arrives or an
     * exception is caught.
     */
    fun pollExportResult(taskId: Long, pdfModule: PdfModule) {
        viewModelScope.launch {
            exportApi.let {
                val flow = flow {
                    emit(NetWorkResult.Success(it.getExportResult(taskId)))
                }.catch {
                    // The flow then completes without emitting, so only errorLiveData is set and
                    // polling stops.
                    errorLiveData.setValue(true)
                }
                flow.collect {
                    if (it.hasData()) {
                        it.getOrNull()?.let { result ->
                            result.data?.let {
                                if (it.ossPath.isNullOrEmpty()){
                                    delay(1000)
                                    pollExportResult(taskId, pdfModule)
                                }else {
                                    downloadPdf(it.fileName, it.ossPath, pdfModule)
                                }
                            }
                        }

                    } else if (it.isError()) {
                        errorLiveData.setValue(true)
                    }
                }
            }
        }
    }

    /**
     * Returns 0 or 3, as fixed by the lazy exportLimit on first access.
     */
    fun getExportLimitValue(): Int {
        return exportLimit
    }
}
