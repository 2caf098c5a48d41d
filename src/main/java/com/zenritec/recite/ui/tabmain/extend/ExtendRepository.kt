/*
 * Fetches the extension-tab data through ExtendService and turns the responses into NetWorkResult
 * values for callers. For the oral-video and reading-topic lists, two service calls run
 * concurrently as one merged flow, and any failure becomes an Error. convert then pairs the two
 * payloads into OralAndReadData, or reports a generic error if either is absent. The daily
 * recommendation is a flow that emits Loading first, then a Success or Error; a wrapping flow
 * turns a Success whose ApiResponse status is not OK into an Error. The material and article-check
 * calls go straight to the service.
 */
package com.zenritec.recite.ui.tabmain.extend

import androidx.annotation.Keep
import app.base2.ApiResponse
import com.zenritec.recite.bookdetail.vm.ExceptionWrapper
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import com.zenritec.recite.net.kt.result.isError
import com.zenritec.recite.ui.tabmain.extend.entity.ExtendOralVideos
import com.zenritec.recite.ui.tabmain.extend.entity.ExtendReadTopics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import api.ApiServiceProvider
import retrofit2.HttpException
import java.io.Serializable
import java.util.HashMap

class ExtendRepository {

    /**
     * Delegated property: each read goes through the delegate returned by
     * ApiServiceProvider.lazyApiService().
     */
    val service: ExtendService by ApiServiceProvider.lazyApiService()


    @Keep
    data class OralAndReadData(
        val oralVideos: ExtendOralVideos,
        val readList: ExtendReadTopics
    )

    private suspend fun getOralVideos() = service.fetchVideoTopics()

    private suspend fun getReadHotList() = service.fetchReadTopics()

    /**
     * 创建请求口语短视频数据参数
     */
    private fun createOralVideoParams(categoryId: Int = 26): Map<String, Any> {
        val map = HashMap<String, Any>()
        //分类ID
        map["category_id"] = categoryId
        //列表分页偏移量（默认 0）
        map["offset"] = 0
        //每页大小（默认 20）
        map["size"] = 20
        return map
    }

    /**
     * Both calls are cast to ApiResponse<Serializable> so they fit one list type; flatMapMerge
     * runs them concurrently, so results arrive in completion order, not list order.
     */
    private suspend fun mergerOralAndRead() =
        listOf<suspend () -> ApiResponse<Serializable>>({ getOralVideos() as ApiResponse<Serializable> }, { getReadHotList() as ApiResponse<Serializable> })
            .asFlow().flatMapMerge {
                // An exception thrown by a call is not wrapped here; it leaves the merged flow and
                // is handled by the catch in getOralAndReadList.
                flow<NetWorkResult<ApiResponse<Serializable>>> { emit(NetWorkResult.Success(it.invoke())) }
            }

    /**
     * 获取口语短视频、话题列表
     */
    suspend fun getOralAndReadList(categoryId: Int = 26) =
        convert(mergerOralAndRead()
            .flowOn(Dispatchers.IO)
            .catch { it ->
                val e = Exception(it)
                // An HttpException keeps its HTTP code and message; any other throwable gets code
                // -1 and the fixed connection message.
                emit(
                    NetWorkResult.Error(
                        cause = e, code = if (it is HttpException) {
                            it.code()
                        } else {
                            -1
                        }, message = if (it is HttpException) {
                            it.message
                        } else {
                            "网络连接异常，请检查后重试"
                        }
                    )
                )
            }.collectValidResults()
        )


    /**
     * 组合下口语短视频和话题列表数据结果
     */
    private fun <T : Serializable> convert(result: NetWorkResult<List<T>>) =
        when {
            result.isError -> {
                // The error is rebuilt from its code and message only, so the original cause is
                // not passed on.
                val e = result as NetWorkResult.Error
                NetWorkResult.Error(code = e.code, message = e.message)
            }
            else -> {
                try {
                    // If the value is not a Success, this cast throws and the catch below returns
                    // the generic error.
                    val result = result as NetWorkResult.Success
                    // Payloads are matched by type rather than position because merge order is not
                    // fixed; only the first match of each type is used.
                    val videoResult = result.data.find { it is ExtendOralVideos }
                    val topicsResult = result.data.find { it is ExtendReadTopics }
                    val oralVideos: ExtendOralVideos? = videoResult as? ExtendOralVideos
                    val readList: ExtendReadTopics? = topicsResult as? ExtendReadTopics
                    // If either payload is missing, an Error with only the generic message is
                    // returned.
                    if (oralVideos == null || readList == null) {
                        NetWorkResult.Error(
                            message = "网络连接异常，请检查后重试"
                        )
                    } else {
                        NetWorkResult.Success(OralAndReadData(oralVideos = oralVideos, readList = readList))
                    }
                } catch (e: Exception) {
                    NetWorkResult.Error(
                        message = "网络连接异常，请检查后重试"
                    )
                }
            }
        }

    /**
     * 获取拓展资料
     */
    suspend fun getExpandMaterial() = service.fetchExpandMaterial()

    /**
     * 检查拓展文章
     */
    suspend fun getExtendArticleCheck(articleId: String) =
        service.checkDailyRecommendMaterial(articleId)

    /**
     * flowOn below moves this producer, onStart and catch onto the IO dispatcher; the wrapping
     * flow collects on the caller's context.
     */
    suspend fun getRecommend() = flow<NetWorkResult<ApiResponse<com.zenritec.recite.ui.tabmain.extend.entity.ExtendRecommendEntity>>> {
        emit(NetWorkResult.Success(service.fetchDailyRecommend()))
    }.onStart { emit(NetWorkResult.Loading) }
        .catch {
            emit(
                NetWorkResult.Error(
                    cause = ExceptionWrapper.wrapException(it, it),
                    code = if (it is HttpException) {
                        it.code()
                    } else {
                        -1
                    },
                    message = if (it is HttpException) {
                        it.message
                    } else {
                        "网络连接异常，请检查后重试"
                    }
                )
            )
        }.flowOn(Dispatchers.IO).let { upstream ->
            // 成功结果中的接口状态异常时转换为错误结果
            flow {
                upstream.collect {
                    // Results for which hasData is false, such as Loading or Error, skip the
                    // status check and are re-emitted unchanged.
                    if (it.hasData) {
                        val value = it.getOrNull()
                        if (value is ApiResponse<*>) {
                            val data: ApiResponse<*> = value
                            // A response with a non-OK status becomes an Error carrying the
                            // server's msg and code. return@collect then skips the emit below, so
                            // only the error is sent for that item.
                            if (!data.isStatusOK) {
                                emit(
                                    NetWorkResult.Error(
                                        message = data.msg,
                                        code = data.code
                                    )
                                )
                                return@collect
                            }
                        }
                    }
                    emit(it)
                }
            }
        }
}
