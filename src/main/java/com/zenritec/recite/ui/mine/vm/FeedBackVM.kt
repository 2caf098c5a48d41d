/*
 * Uploads user feedback in two stages. First it uploads every attached image as a multipart
 * request. It then stores the returned strings under "imageUrls" in the request map and posts the
 * message. Calling uploadMyFeedBack pushes a new pair that starts the whole chain through
 * switchMap. The result stream emits Loading first, then turns thrown exceptions and non-OK API
 * statuses into Error. It exposes that single stream as LiveData, and three mapped LiveData split
 * it into the response data, a loading flag and an error message.
 */
package com.zenritec.recite.ui.mine.vm

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.api.SignUtil
import app.base2.ApiResponse
import app.learn.model.UploadItem
import com.zenritec.recite.base.kt.BaseViewModel
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getErrorMessage
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import com.zenritec.recite.net.kt.result.isError
import com.zenritec.recite.net.kt.result.isLoading
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.HttpException
import java.io.File
import com.zenritec.recite.net.api.MineApi
import api.ApiServiceProvider

class FeedBackVM : BaseViewModel() {
    private val mineApi: MineApi by ApiServiceProvider.lazyApiService()
    /**
     * Feedback category codes: the hundreds digit picks the card kind (1 quiz, 2 simple example
     * card, 3 meaning card) and the last digit picks what the feedback is about.
     */
    companion object FBT {
        const val SimpleCard_WORD = 200             // 简单例句卡片-单词
        const val SimpleCard_Sentence = 201         // 简单例句卡片-例句
        const val SimpleCard_REAL_MAN_VIDEO = 202  // 简单例句卡片-真人视频
        const val SimpleCard_OTHER = 203           // 简单例句卡片-其他

        const val MeaningCard_WORD = 300             // 词义卡片-单词
        const val MeaningCard_Sentence = 301         // 词义卡片-例句
        const val MeaningCard_REAL_MAN_VIDEO = 302  // 词义卡片-真人视频
        const val MeaningCard_OTHER = 303           // 词义卡片-其他

        const val AnswerQuestion_WORD = 100             // 测验卡片-单词
        const val AnswerQuestion_REAL_MAN_VIDEO = 101  // 测验卡片-真人视频
        const val AnswerQuestion_OTHER = 102           // 测验卡片-其他
    }

    /**
     * Holds the latest image list and request map; each new value restarts the upload chain.
     */
    private val uploadContentLiveData = MutableLiveData<Pair<List<UploadItem>, MutableMap<String, Any>>>()

    private val uploadResponse: LiveData<NetWorkResult<ApiResponse<Boolean?>>> = uploadContentLiveData.switchMap {
        val list = it.first
        val flows = getFlows(list)
        // combine waits until every image flow has emitted, then yields their strings as an array
        // in the same order as the list.
        combine(*flows.toTypedArray()) { array ->
            array
        }.flatMapLatest { array ->
            it.second["imageUrls"] = array
            uploadMessage(it.second)
        }.onStart {
            emit(NetWorkResult.Loading)
        }.catch { e ->
            val netWorkResult =
                NetWorkResult.Error(exception = Exception(e), message = e.message,
                    code = if (e is HttpException) {
                        e.code()
                    } else {
                        -1
                    })
            emit(netWorkResult)
        }.transform { result ->
            // 响应状态非成功时转为错误
            val data = if (result.hasData()) result.getOrNull() else null
            // A Success whose body reports a non-OK status becomes an Error carrying the server's
            // msg and code.
            if (data is ApiResponse<*> && !data.isStatusOK())
                emit(NetWorkResult.Error(message = data.msg, code = data.code))
            else
                emit(result)
        }
            .asLiveData() // 转为 LiveData
    }

    val uploadData: LiveData<Boolean?> = uploadResponse.map {
        @Suppress("UNCHECKED_CAST")
        (it.getOrNull() as ApiResponse<Boolean?>?)?.data
    }

    val showLoading = uploadResponse.map {
        it.isLoading
    }

    val errorData = uploadResponse.map {
        // An Error without a message maps to "", so a non-null value always signals an error.
        if (it.isError) it.getErrorMessage() ?: "" else null
    }

    private fun getFlows(list: List<UploadItem>): List<Flow<String>> {
        // Builds one flow per item in list order, which keeps the results aligned with the items.
        return list.map { uploadImage(it) }
    }

    /**
     * Emits exactly one string per item, and flowOn(IO) moves the file read and the network call
     * off the main thread.
     */
    private fun uploadImage(item: UploadItem): Flow<String> = flow {
        // 路径为空时直接返回空字符串
        if (TextUtils.isEmpty(item.originPath)) {
            // Items with an empty path still emit, so combine is not left waiting on them.
            emit("")
            return@flow
        }
        val file = File(item.originPath)
        val fileBody: RequestBody = file.asRequestBody(MultipartBody.FORM)
        val builder = MultipartBody.Builder()
        builder.addFormDataPart("file", SignUtil.encode(file.name), fileBody)
        val response = mineApi.uploadFeedBackImg(builder.build())
        emit(response.data)
    }.flowOn(Dispatchers.IO)


    private fun uploadMessage(param: MutableMap<String, Any>): Flow<NetWorkResult<ApiResponse<Boolean?>>> =
        flow {
            val data = mineApi.uploadMessageContent(param)
            // Wraps the raw response unchecked; the status check happens later, in transform.
            emit(NetWorkResult.Success(data as ApiResponse<Boolean?>))
        }.flowOn(Dispatchers.IO)

    fun uploadMyFeedBack(list: List<UploadItem>, param: MutableMap<String, Any>) {
        // Setting value requires the main thread, and each call starts a fresh upload even when
        // the arguments repeat.
        uploadContentLiveData.value = Pair(list, param)
    }

}
