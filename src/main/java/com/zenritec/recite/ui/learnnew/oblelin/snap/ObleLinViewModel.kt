/*
 * Turns a photo into a streamed correction result and exposes every stage to the UI through
 * LiveData. uploadImage decodes a QR payload from the picture, gets upload credentials from
 * obleLinApi, sends the file through OssUploader, and posts the resulting file id paired with the
 * QR text. startStream reads coded events from a streaming response and collects picture metadata
 * and word blocks under a lock on wordBlocks. It publishes growing partial snapshots to
 * streamResultLive and ends with either correctionLive or messageLive. A session counter makes
 * events from a replaced stream drop out, while sample pictures are fetched separately and
 * addressed by selectedIndex.
 */
package com.zenritec.recite.ui.learnnew.oblelin.snap

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenritec.recite.LearnApp
import com.zenritec.recite.bookdetail.vm.ExceptionWrapper
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.handleError
import com.zenritec.recite.net.kt.result.hasData
import com.zenritec.recite.ui.learnnew.oblelin.landing.ObleLinLandingViewModel
import com.zenritec.recite.ui.learnnew.oblelin.landing.TrialBizId
import com.zenritec.recite.ui.learnnew.oblelin.landing.TrialType
import com.zenritec.recite.utils.ToastHelper
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.torlalin.enviornment.utils.CacheFileUtils
import app.config.env.EnvironmentManager
import app.lesson.ConsumableValue
import app.qrcode.QrCodeBitmapDecoder
import app.interceptor.CommonParamsInterceptor
import app.interceptor.HeaderInterceptor
import app.interceptor.RetryInterceptor
import interceptor.SignInterceptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import okhttp3.OkHttpClient
import upload.oss.OssUploader
import app.base2.ApiResponse
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import app.oblelin.api.ObleLinApi
import java.util.concurrent.TimeUnit
import api.ApiServiceProvider

/**
 * Trial checks go through the inherited getPremiumRight; everything else here is built on that
 * base class.
 */
class ObleLinViewModel : ObleLinLandingViewModel() {

    /**
     * The running stream's handle: startStream cancels it before launching a new one, and
     * cancelStream cancels and clears it.
     */
    private var streamJob: Job? = null
    /**
     * Incremented under the wordBlocks lock at each startStream; callbacks compare their captured
     * copy with it, so events from an older stream are ignored.
     */
    private var sessionId: Long = 0L
    private val obleLinApi: ObleLinApi by ApiServiceProvider.lazyApiService()


    /**
     * Built on the first access of streamingService. Its read timeout of 25 seconds limits each
     * wait between reads of the streamed body, not the whole stream.
     */
    private val streamingServiceLazy = lazy {
        val url = LearnApp.AppUrls.BASE_URL
        val rawOk = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .readTimeout(25, TimeUnit.SECONDS)
            .addInterceptor(SignInterceptor())
            .addInterceptor(HeaderInterceptor())
            .addInterceptor(CommonParamsInterceptor())
            .addInterceptor(RetryInterceptor())
            .retryOnConnectionFailure(true)
            .build()

        Retrofit.Builder()
            .baseUrl(url)
            .client(rawOk)
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ObleLinApi::class.java)
    }

    private val streamingService: ObleLinApi
        get() = streamingServiceLazy.value

    // 压缩后的图片
    val croppedUri = MutableLiveData<Uri>()
    // 上传图片信息
    val uploadResult = MutableLiveData<ConsumableValue<Result<Pair<String, String>>>>()
    // loading
    val loading = MutableLiveData<Boolean>()
    // 整体是否处于异常状态
    val error = MutableLiveData<Boolean>()


    /**
     * 搜题结果.
     */
    val correctionLive = MutableLiveData<SnapCorrectionResponse>()
    /**
     * Receives partial snapshots while words arrive; correctionLive gets only the final response.
     */
    val streamResultLive = MutableLiveData<SnapCorrectionResponse>()
    /**
     * Receives a CorrectFailure whose serverMsg is null for local or transport failures, or the
     * server's text for an event with code 4.
     */
    val messageLive = MutableLiveData<CorrectFailure>()


    /**
     * The last final response, set only by an event with code 3; it is read by mergeWordLists when
     * isRealTime is false.
     */
    var correction: SnapCorrectionResponse? = null
        private set

    private var picMetadata: PicMetadata? = null
    /**
     * Also the lock object for all stream state, so it is cleared in place and never replaced.
     */
    private val wordBlocks: MutableList<WordBlock> = ArrayList()

    /**
     * 示例加载的状态.
     */
    val showSampleLoading = MutableLiveData<ConsumableValue<Boolean>>()
    val samples = MutableLiveData<List<SnapCorrectionSamples>>()
    var selectedUri: Uri? = null
        private set
    /**
     * This may be null or past the list's end; currentSample turns either case into null.
     */
    var selectedIndex: Int? = null

    fun updateSelectedUri(uri: Uri) {
        selectedUri = uri
    }

    fun getSamples(): List<SnapCorrectionSamples> {
        return samples.value ?: emptyList()
    }

    /**
     * 搜题过程的 Loading 状态
     */
    val sampleLoading = MutableLiveData<ConsumableValue<Boolean>>()

    /**
     * 更新sampleLoading状态
     * @param api true 时使用 postValue，否则使用 setValue
     */
    fun setSampleLoading(
        value: Boolean,
        api: Boolean,
    ) {
        // startStream calls this from the IO dispatcher with api true, because setValue is only
        // allowed on the main thread.
        if (api) {
            sampleLoading.postValue(ConsumableValue(value))
        } else {
            sampleLoading.setValue(ConsumableValue(value))
        }
    }

    /**
     * This only lowers the index, and an empty sample list leaves it unchanged; for example, 7
     * with 5 samples becomes 4. Negative values pass through as they are.
     */
    fun clampSelectedIndex(index: Int) {
        if (getSamples().isNotEmpty()) {
            selectedIndex = index.coerceAtMost(getSamples().size - 1)
        }
    }

    fun requestShowSample() {
        viewModelScope.launch {
            // onStart emits Loading first, then Success wraps the raw response. Any exception
            // becomes an Error carrying the HTTP code, or -1 with a fixed network message. flowOn
            // runs the request on IO.
            val upstream = flow<NetWorkResult<ApiResponse<ArrayList<SnapCorrectionSamples>>>> {
                emit(NetWorkResult.Success(obleLinApi.fetchDemoPics() as ApiResponse<ArrayList<SnapCorrectionSamples>>))
            }.onStart {
                emit(NetWorkResult.Loading)
            }.catch {
                emit(NetWorkResult.Error(cause = ExceptionWrapper.wrapException(it, it), code = (it as? HttpException)?.code() ?: -1 , message = if (it is HttpException) it.message else "网络连接异常，请检查后重试"))
            }.flowOn(Dispatchers.IO)
            // 业务状态码不成功时转为错误结果
            flow<NetWorkResult<ApiResponse<ArrayList<SnapCorrectionSamples>>>> {
                // A Success whose ApiResponse has isStatusOK false is replaced by an Error with
                // the server's msg and code, and return@collect skips emitting the original.
                upstream.collect {
                    if (it.hasData()) {
                        val data = it.getOrNull()
                        if (data is ApiResponse<*>) {
                            if (!data.isStatusOK) {
                                emit(NetWorkResult.Error(message = data.msg, code = data.code ))
                                return@collect
                            }
                        }
                    }
                    emit(it)
                }
            }.collect {
                // The block given to handleError hides sample loading; the when below acts only on
                // Success, assigning on the main thread that viewModelScope uses.
                it.handleError(block = {
                    setShowSampleLoading(false)
                })
                when(it) {
                    is NetWorkResult.Success -> {
                        samples.value = it.data.data
                    }
                    else -> {}
                }

            }

        }
    }

    fun isSampleLoading(): Boolean {
        return sampleLoading.value?.value ?: false
    }

    fun setShowSampleLoading(value: Boolean) {
        showSampleLoading.setValue(ConsumableValue(value))
    }

    fun isShowSampleLoading(): Boolean {
        return showSampleLoading.value?.value ?: false
    }

    fun currentSample(): SnapCorrectionSamples? {
        // runCatching turns both a null selectedIndex and an index out of range into null.
        return getSamples().runCatching { get(selectedIndex!!) }.getOrNull()
    }

    /**
     * This holds the largest block count published in the current session; startStream resets it
     * to 0.
     */
    private var lastWordCount: Int = 0

    /**
     * This is called from parser callbacks while the lock is held. Nothing is published before
     * metadata exists, and a snapshot smaller than the last one is skipped. The list is copied
     * before switching to Main, so later additions cannot change a posted response; with 3
     * published, a fourth block publishes 4.
     */
    private fun publishPartialResult(localSessionId: Long) {
        if (localSessionId != sessionId) return
        val meta = picMetadata ?: return
        val snapshot = wordBlocks.toList()
        val currentCount = snapshot.size
        if (currentCount < lastWordCount) return
        lastWordCount = currentCount
        viewModelScope.launch(Dispatchers.Main) {
            streamResultLive.value = SnapCorrectionResponse(meta, snapshot, null, null)
        }
    }

    /**
     * 开始进行图片搜题.
     */
    fun startStream(fileId: String, qr: String) {
        streamJob?.cancel()
        // Plain assignment is setValue, so startStream must be called on the main thread.
        streamResultLive.value = null
        messageLive.postValue(null)
        val job = viewModelScope.launch(Dispatchers.IO) {
            // The reset and the increment happen under one lock, so a callback from the old stream
            // either finishes first or sees the new id and stops.
            val localSessionId = synchronized(wordBlocks) {
                lastWordCount = 0
                picMetadata = null
                wordBlocks.clear()
                ++sessionId
            }
            setSampleLoading(true, true)
            try {
                val body = streamingService.correctStream(fileId, qr)
                // use closes the body on every exit, including an early stop and an exception.
                body.use {
                    var streamEndedNormally = false
                    // The callback returns false for a stale session and for end codes 3 and 4,
                    // and true for every other event.
                    ObleLinStreamParser.parse(body!!.source()) { event -> synchronized(wordBlocks) {
                        if (localSessionId != sessionId) return@parse false
                        when (event.code) {
                            1 -> {
                                // Sizes are accepted only when width and height are both positive;
                                // other values are ignored and reading goes on.
                                event.data?.takeIf { it.width > 0 && it.height > 0 }?.let {
                                    picMetadata = PicMetadata(it.width, it.height)
                                    publishPartialResult(localSessionId)
                                }
                                true
                            }

                            2 -> {
                                event.data?.let {
                                    val bounding = it.bounding.orEmpty()
                                    // A missing result counts as 1, so only an explicit 0 marks a
                                    // block to strengthen. The third WordBlock argument is the
                                    // negation: 0 gives false, while null or 1 gives true.
                                    val isStrengthen =(it.result ?: 1) == 0
                                    wordBlocks += WordBlock(null, null, !isStrengthen, bounding)
                                    publishPartialResult(localSessionId)
                                }
                                true
                            }

                            3 -> {
                                streamEndedNormally = true
                                val meta = picMetadata
                                // meta stays null when no valid code 1 arrived; missing correct or
                                // wrong lists become empty.
                                correction = SnapCorrectionResponse(
                                    meta,
                                    wordBlocks.toList(),
                                    event.data?.correct ?: emptyList(),
                                    event.data?.wrong ?: emptyList()
                                )
                                // Switching to Main is needed because both the assignment and
                                // setSampleLoading with api false use setValue.
                                viewModelScope.launch(Dispatchers.Main) {
                                    correctionLive.value = correction
                                    setSampleLoading(false, api = false)
                                }
                                false
                            }

                            4 -> {
                                streamEndedNormally = true
                                viewModelScope.launch(Dispatchers.Main) {
                                    messageLive.postValue(CorrectFailure(serverMsg = event.msg))
                                    setSampleLoading(false, api = false)
                                }
                                false
                            }
                            else -> true
                        }
                    } }
                    // The body was read without a code 3 or 4 event, so a generic failure with a
                    // null message is reported.
                    if (!streamEndedNormally) {
                        withContext(Dispatchers.Main) {
                            messageLive.postValue(CorrectFailure(serverMsg = null))
                            setSampleLoading(false, api = false)
                        }
                    }
                }
            } catch (e: Exception) {
                // A failed request or parse reports the same generic failure and clears the
                // loading state.
                withContext(Dispatchers.Main) {
                    messageLive.postValue(CorrectFailure(serverMsg = null))
                    setSampleLoading(false, api = false)
                }
            }
        }
        streamJob = job
    }

    fun cancelStream() {
        streamJob?.cancel()
        streamJob = null
    }

    /**
     * 合并需加强单词与正确单词列表
     */
    fun mergeWordLists(isRealTime: Boolean): List<SnapResultWord> {
        // In real-time mode the selected sample's wrongWords and correctWords are used, and
        // otherwise the last correction's lists. Only the weak list gets an empty default.
        val weakWordsList: List<SnapResultWord>?
        val poolWordsList: List<SnapResultWord>?
        if (isRealTime) {
            val ret = currentSample()
            weakWordsList = ret?.wrongWords
            poolWordsList = ret?.correctWords
        } else {
            weakWordsList = correction?.strengthenWords
            poolWordsList = correction?.correctWords
        }
        return merge(poolWordsList, weakWordsList ?: emptyList())
    }

    /**
     * 上传图片的文件名如果是png格式，则使用image/png，否则使用image/jpeg
     */
    fun uploadImage(uri: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            val context: Context = EnvironmentManager.instance.context
            // A picture without a readable QR code gives an empty string and does not stop the
            // upload.
            val qr = QrCodeBitmapDecoder().decodeQrCode(context, uri) ?: ""
            val uploadResponse = runCatching {
                // A missing name falls back to a timestamped .jpg, which then uploads as
                // image/jpeg; for example, "IMG.PNG" lowercases to a .png ending and gets
                // image/png.
                val fileNameRaw = CacheFileUtils.getFileName(context, uri)
                    ?: "snap_${System.currentTimeMillis()}.jpg"
                val fileType = if (fileNameRaw.lowercase().endsWith(".png")) "image/png" else "image/jpeg"
                var fileId: String? = null
                val ret = obleLinApi.applyUpload(
                    hashMapOf(
                        "bizId" to 25,
                        "fileType" to fileType,
                        "fileName" to fileNameRaw
                    )
                )
                // Only code 0 with data goes on to upload; a null URL from the uploader leaves
                // fileId null.
                if (ret.code == 0 && ret.data != null) {
                    val urlString = OssUploader.uploadFileWithKey(
                        ret.data!!.endpoint, ret.data!!.bucket, ret.data!!.accessKeyId,
                        ret.data!!.accessKeySecret, ret.data!!.securityToken, fileNameRaw, uri, ret.data!!.fileKey
                    )
                    fileId = if (urlString != null) {
                        ret.data!!.fileId
                    } else {
                        null
                    }
                }
                return@runCatching fileId
            }
            // An exception, a null id and an empty id all go to the failure branch; success posts
            // Pair(fileId, qr).
            uploadResponse.getOrNull().let {
                if (!it.isNullOrEmpty()) {
                    uploadResult.postValue(ConsumableValue(Result.success(Pair(it, qr))))
                } else {
                    // Main is used for the toast, and postValue would also work from IO.
                    withContext(Dispatchers.Main) {
                        ToastHelper.showSafely("识别失败, 请检查网络后再试")
                        uploadResult.postValue(ConsumableValue(Result.failure(Exception("upload failed"))))
                    }
                }
            }
        }
    }

    /**
     * 进行图像压缩
     */
    fun resizeImage(context: Context, oldUri: Uri, width: Int, height: Int, outputDirectory: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val uri = QrCodeBitmapDecoder().saveCompressedImage(context, oldUri, width, height, outputDirectory)
            // A failed compression posts nothing, so croppedUri keeps its previous value.
            if (uri != null) {
                croppedUri.postValue(uri)
            }
        }
    }

    /**
     * 检查当前 snap 的试用权益.
     */
    fun checkSnapTrial() {
        // The trial check uses the SNAP trial type and business id.
        getPremiumRight(trialType = TrialType.SNAP, trialBizId = TrialBizId.SNAP)
    }
}
