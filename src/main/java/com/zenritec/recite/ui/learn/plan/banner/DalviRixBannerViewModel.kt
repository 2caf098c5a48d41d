/*
 * Loads a banner list and a word book's details from the network and publishes them through
 * LiveData. Both loads build the same two-stage flow. The first stage emits Loading, then Success
 * with the API response, and turns any thrown exception into an Error; it runs on IO. The second
 * stage re-emits those results, but replaces a response that has data and a not-ok status with an
 * Error. Banners are converted into banners, and failures set errorFlag. The book is wrapped in
 * ConsumableValue into wordBookLiveData, which getCurrentBook reads.
 */
package com.zenritec.recite.ui.learn.plan.banner

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiHolder
import app.base2.ApiResponse
import app.lesson.ConsumableValue
import app.wordbook.WordBookOverview
import com.zenritec.recite.base.kt.BaseViewModel
import com.zenritec.recite.bookdetail.vm.ExceptionWrapper
import com.zenritec.recite.net.bean.primary.UnitInfoResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import com.zenritec.recite.channel.ChannelManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import retrofit2.HttpException
import api.ApiServiceProvider

class DalviRixBannerViewModel : BaseViewModel() {
    private val bannerApi: BannerApi by ApiServiceProvider.lazyApiService()

    /**
     * Written only when a Success arrives, so a failed or not-ok request leaves the previous list
     * in place.
     */
    val banners = MutableLiveData<List<DalviRixBookBanner>>()

    fun getBanner(currentLearningBookId: Int?) {
        viewModelScope.launch {
            // A book id of -1 is sent as no book
            val request = BannerRequest(BANNER_POSITION, ChannelManager.getChannel(), currentLearningBookId?.takeIf { it != -1 })
            // Cold flow: the request is made only when the second stage collects it.
            val upstream = flow<NetWorkResult<ApiResponse<ArrayList<BannerInfoResponse>>>> {
                emit(NetWorkResult.Success(bannerApi.getBannerList(request.position, request.market, request.bookId)))
            }
                .onStart { emit(NetWorkResult.Loading) }
                .catch { e ->
                    val exception = ExceptionWrapper.wrap(e, e)
                    // Non-HTTP failures get code -1 and the fixed message below; HTTP failures
                    // keep their status code and message.
                    val code = if (e is HttpException) e.code() else -1
                    val message = if (e is HttpException) e.message
                    else "\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u540e\u91cd\u8bd5"
                    emit(NetWorkResult.Error(message = message, code = code, exception = exception))
                }
                .flowOn(Dispatchers.IO)
            flow<NetWorkResult<ApiResponse<ArrayList<BannerInfoResponse>>>> {
                upstream.collect { result ->
                    if (result.hasData()) {
                        val data = result.getOrNull()
                        // A response with data but without status ok counts as an error
                        if (data is ApiResponse<*> && !data.isStatusOK()) {
                            emit(NetWorkResult.Error(message = data.msg, code = data.code))
                            // Skips emit(result) so that only the Error, not the failing response,
                            // reaches the collector.
                            return@collect
                        }
                    }
                    emit(result)
                }
            }.collect { result ->
                if (result is NetWorkResult.Success) {
                    val res = result.data
                    // convert receives the raw id, so -1 is passed through here even though the
                    // request sent no book for it.
                    banners.value = res.data.convert(currentLearningBookId)
                }
                if (result is NetWorkResult.Error) {
                    // Loading results are ignored, and nothing in this class sets errorFlag back
                    // to false.
                    errorFlag.value = true
                }
            }
        }
    }

    fun isDone(doneSet: Set<String>, targetId: String): Boolean {
        return doneSet.contains(targetId)
    }

    fun formatId(id: MutableLiveData<Int>): String {
        // A LiveData with no value yields the string "null", not an empty string.
        return id.value.toString()
    }

    val wordBookLiveData = MutableLiveData<ConsumableValue<WordBookOverview>>()

    val errorFlag = MutableLiveData<Boolean>()

    fun getCurrentBook(): WordBookOverview? {
        // Null until a book load succeeds, or when the last response had no book.
        return wordBookLiveData.value?.value
    }

    fun getBannerWordBook(wordBookId: Int?) {
        viewModelScope.launch {
            // A null id returns before any request is made, leaving wordBookLiveData unchanged.
            val bookId = wordBookId?.toString() ?: return@launch
            val apiService = ApiHolder.getBookApi()
            val upstream = flow<NetWorkResult<ApiResponse<UnitInfoResponse>>> {
                emit(NetWorkResult.Success(apiService.getBookDetail(bookId)))
            }
                .onStart { emit(NetWorkResult.Loading) }
                .catch { e ->
                    val exception = ExceptionWrapper.wrap(e, e)
                    val code = if (e is HttpException) e.code() else -1
                    val message = if (e is HttpException) e.message
                    else "\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u540e\u91cd\u8bd5"
                    emit(NetWorkResult.Error(message = message, code = code, exception = exception))
                }
                .flowOn(Dispatchers.IO)
            flow<NetWorkResult<ApiResponse<UnitInfoResponse>>> {
                upstream.collect { result ->
                    if (result.hasData()) {
                        val data = result.getOrNull()
                        // 课程-单元请求返回有数据，但是非status=ok的结果，认为有异常
                        if (data is ApiResponse<*> && !data.isStatusOK()) {
                            emit(NetWorkResult.Error(message = data.msg, code = data.code))
                            return@collect
                        }
                    }
                    emit(result)
                }
            }.collect { result ->
                if (result.hasData()) {
                    val response: UnitInfoResponse? = result.getOrNull()?.data
                    // A response without a book sets the LiveData to null, clearing any book
                    // loaded earlier.
                    wordBookLiveData.value = response?.book?.let { overview -> ConsumableValue(overview) }
                }
            }
        }
    }

    companion object {
        /**
         * Sent as the position in every banner request.
         */
        private const val BANNER_POSITION = 21
    }

}
