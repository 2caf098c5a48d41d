/*
 * Fetches two course configuration payloads and caches them in a process-wide singleton. reset
 * clears both caches and calls configureAll, which starts two independent coroutines in this
 * object's scope, one per request, in no guaranteed order between them. Each coroutine builds a
 * flow that emits Loading, then Success with the service response or an Error built from the
 * caught exception. A second flow re-emits those results, turning a response whose status is not
 * OK into an Error. The final collector stores data only from results that carry it.
 */
package com.zenritec.recite.ui.teaching.config

import app.base2.ApiResponse
import com.zenritec.recite.bookdetail.vm.ExceptionWrapper
import com.zenritec.recite.course.common.ScopedCoroutineOwner
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.*

import api.ApiServiceProvider
import retrofit2.HttpException

/// 短文本课程流程配置和ui结构的管理者
object CourseTrafficConfig : ScopedCoroutineOwner {

    private val service: CourseTrafficService by ApiServiceProvider.lazyApiService()

    // 短文本课程Tab导航的UI信息
    var tabInfoMap: MutableMap<Int, CourseTrafficTabInfo> = hashMapOf()

    // 短文本课程的单卡配置化信息
    var currentTabInfo: CourseTrafficTabInfo? = null

    // 重置：清除已获取的配置并重新获取（进入学习前）
    fun reset() {
        // The caches are emptied before refetching so callers do not read stale data. The requests
        // are asynchronous, so right after reset returns the map is still empty and currentTabInfo
        // is still null.
        tabInfoMap = hashMapOf()
        currentTabInfo = null
        configureAll()
    }

    // 配置各种服务信息
    fun configureAll(){
        configureSearch()
        configureSimpleCard()
    }

    // 配置短文本课程Tab导航的UI信息
    public fun configureSearch(){
        launch {
            // 统一Http服务的处理
            val serviceFlow = flow<NetWorkResult<ApiResponse<ArrayList<CourseTrafficTabInfo>>>> {
                // The request runs inside the flow builder, so an exception it throws reaches the
                // catch below. flowOn moves this upstream part onto the IO dispatcher.
                emit(NetWorkResult.Success(service.fetchTabInfoList()))
            }.onStart {
                emit(NetWorkResult.Loading)
            }.catch { e ->
                val exception = ExceptionWrapper.wrapException(e, e)
                // A failure that is not an HTTP error, such as a connection error, gets code -1
                // and a fixed network-error message. An HTTP error keeps its status code and
                // message.
                val code = if (e is HttpException) e.code() else -1
                val msg = if (e is HttpException) e.message else "网络连接异常，请检查后重试"
                emit(NetWorkResult.Error(message = msg, code = code, exception = exception))
            }.flowOn(Dispatchers.IO)
            // 业务逻辑的统一拦截验证
            val filteredFlow = flow<NetWorkResult<ApiResponse<ArrayList<CourseTrafficTabInfo>>>> {
                serviceFlow.collect { result ->
                    // 当前的值不为空
                    if (result.hasData()){
                        val tempData = result.getOrNull()
                        // 如果返回是ApiResponse类型
                        if (tempData is ApiResponse<*>){
                            // 后台返回了失败的状态
                            if (!tempData.isStatusOK()){
                                // A response whose status is not OK becomes an Error carrying the
                                // server's msg and code, with no exception attached.
                                emit(NetWorkResult.Error(message = tempData.msg, code = tempData.code))
                            }else{
                                // 放行通知下一步
                                emit(result)
                            }
                        }
                        // 不是ApiResponse类型放行
                        else{
                            emit(result)
                        }
                    }
                    // 其余结果直接放行
                    else{
                        emit(result)
                    }
                }
            }
            // 最后的数据分发
            filteredFlow.collect { result ->
                if (result.hasData()) {
                    val data = result.getOrNull()?.data
                    // Only results with data replace the map. A null list leaves an empty map.
                    // Error and Loading leave the previous value in place.
                    tabInfoMap = data?.toHashMap() ?: hashMapOf()
                }
            }
        }
    }

    // 配置短文本课程的单卡配置化信息
    public fun configureSimpleCard(){
        launch {
            // 统一Http服务的处理
            val serviceFlow = flow<NetWorkResult<ApiResponse<CourseTrafficTabInfo>>> {
                // Follows the same Loading, request, catch and status-check path as
                // configureSearch, but for a single tab-info object.
                emit(NetWorkResult.Success(service.fetchShortHandTabInfo()))
            }.onStart {
                emit(NetWorkResult.Loading)
            }.catch { e ->
                val exception = ExceptionWrapper.wrapException(e, e)
                val code = if (e is HttpException) e.code() else -1
                val msg = if (e is HttpException) e.message else "网络连接异常，请检查后重试"
                emit(NetWorkResult.Error(message = msg, code = code, exception = exception))
            }.flowOn(Dispatchers.IO)
            // 业务逻辑的统一拦截验证
            val filteredFlow = flow<NetWorkResult<ApiResponse<CourseTrafficTabInfo>>> {
                serviceFlow.collect { result ->
                    // 当前的值不为空
                    if (result.hasData()){
                        val tempData = result.getOrNull()
                        // 如果返回是ApiResponse类型
                        if (tempData is ApiResponse<*>){
                            // 后台返回了失败的状态
                            if (!tempData.isStatusOK()){
                                emit(NetWorkResult.Error(message = tempData.msg, code = tempData.code))
                            }else{
                                // 放行通知下一步
                                emit(result)
                            }
                        }
                        // 不是ApiResponse类型放行
                        else{
                            emit(result)
                        }
                    }
                    // 其余结果直接放行
                    else{
                        emit(result)
                    }
                }
            }
            // 最后的数据分发
            filteredFlow.collect { result ->
                if (result.hasData()) {
                    // Set only from results that carry data. A response whose data is null still
                    // sets this to null.
                    currentTabInfo = result.getOrNull()?.data
                }
            }
        }
    }
}
