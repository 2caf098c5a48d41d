/*
 * Fetches picture and theme configurations from the server and keeps a rotating picture list per
 * PictureConfig through PictureResourceSpManager. The top-level SharedPreferences extensions store
 * values as Gson JSON and fall back to defaults when a key is missing or unparsable. loadPictures
 * runs the home page fetch, then the primary fetch, then the theme download, one after another.
 * Each fetch wraps the call in a flow that reports Loading, turns failures into Error results and
 * acts only on responses with data. loadNext moves from the last shown picture to the next stored
 * one, reshuffling when it wraps, saves that choice as current and prefetches it with the next
 * two.
 */
package com.zenritec.recite.defaultresouce.kt

import android.content.SharedPreferences
import com.facebook.imagepipeline.request.ImageRequest
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenritec.recite.LearnApp
import com.facebook.drawee.backends.pipeline.Fresco
import android.webkit.URLUtil
import com.zenritec.recite.bookdetail.vm.ExceptionWrapper
import com.zenritec.recite.course.common.ScopedCoroutineOwner
import com.zenritec.recite.course.extensions.ContextCheckKt.isTablet
import com.zenritec.recite.defaultresouce.kt.service.Picture
import com.zenritec.recite.defaultresouce.kt.service.PictureConfig
import com.zenritec.recite.defaultresouce.kt.service.PictureConfigItem
import com.zenritec.recite.defaultresouce.kt.service.PictureConfigV2
import com.zenritec.recite.defaultresouce.kt.service.PictureRequest
import com.zenritec.recite.homepage_resource.HomepageThemeApplyDataStore
import com.zenritec.recite.homepage_resource.HomepageThemeManager
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import com.zenritec.recite.ui.learnnew.question.waitIfUserUnLogon
import com.zenritec.recite.ui.learnnew.question.waitWhen
import app.base2.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.transform
import api.ApiService
import api.ApiServiceProvider
import retrofit2.HttpException
import java.util.Collections

/**
 * Returns defaultValue when the key is missing, the JSON is malformed (the stack trace is printed)
 * or the stored text is JSON null.
 */
fun SharedPreferences.getIntListFromSharedPreferences(key: String, defaultValue: List<Int>): List<Int> {
    val gson = Gson()
    val json = getString(key, null)
    if (json != null) {
        try {
            val type = object : TypeToken<List<Int>>() {}.type
            return gson.fromJson<List<Int>>(json, type) ?: defaultValue
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return defaultValue
}

/**
 * A parse failure or a JSON null gives default, so a corrupt entry reads the same as an absent
 * one.
 */
fun<T> SharedPreferences.getObject(key: String, default: T? = null, clazz: Class<T>): T? {
    val str = getStringOrNull(key)
    if (str != null) {
        val value = kotlin.runCatching {
            Gson().fromJson(str, clazz) ?: default
        }.getOrElse { default }
        return value
    }
    return default
}


/**
 * Only non-empty URLs starting with "http" are prefetched into Fresco's disk cache; anything else
 * is ignored.
 */
fun preloadImage(url: String?){
    if (url != null && url.isNotEmpty() && url.startsWith("http")){
        Fresco.getImagePipeline().prefetchToDiskCache(
            ImageRequest.fromUri(url),
            LearnApp.getContext()
        )
    }
}

/**
 * Stores obj as JSON, or removes the key when obj is null, so getObject then returns its default.
 */
fun<T> SharedPreferences.putObject(key: String, obj: T?, clazz: Class<T>){
    obj?.let {
        edit().apply {
            putString(key, Gson().toJson(it, clazz))
        }.apply()
    }?: run {
        edit().remove(key).apply()
    }
}

fun SharedPreferences.saveIntListToSharedPreferences(key: String, list: List<Int>) {
    val gson = Gson()
    try {
        val json = gson.toJson(list)
        edit().apply {
            putString(key, json)
        }.apply()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun SharedPreferences.getStringOrNull(key: String): String? {
   return  getString(key, null)
}

/**
 * 每日图片
 */
object PicturesRepository : ScopedCoroutineOwner {
    private val apiService: ApiService by ApiServiceProvider.lazyApiService()

    private suspend fun getPicsV2(checksum: String): ApiResponse<PictureConfigV2> {
        // Tablets ask for "padThemes" and other devices for "homepgeThemes", each sending the
        // given checksum.
        return apiService.getThemes(if (isTablet()) "padThemes" else "homepgeThemes", checksum)
    }

    /**
     * 获取图片
     */
    private suspend fun getPics(pictureRequest: PictureRequest): ApiResponse<PictureConfigItem> {
        val call = apiService.getPictures(
            pictureRequest.configName,
            pictureRequest.checkSum
        )
        return call

    }


    private fun preLoad(pic: Picture) {
        //预加载明天的图片到disk缓存中
        val tomorrowRequest = ImageRequest.fromUri(pic.url)
        val tomorrowLoader = Fresco.getImagePipeline()
        tomorrowLoader.prefetchToDiskCache(tomorrowRequest, LearnApp.getContext())
    }

    private fun preLoadTodayAndAfter2Days(todayIndex: Int, pictures: MutableList<Picture>) {
        // Prefetches today's picture and up to two after it, clipped at the list end: todayIndex 4
        // in a list of 6 gives indices 4 and 5. Each prefetch has its own try, so one bad URL
        // doesn't skip the rest.
        val end = Math.min(todayIndex + 3, pictures.size)
        (todayIndex until end).forEach {
            try {
                preLoad(pictures[it])
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * 根据PicRequest的checkSum去服务器拿数据，存到本地
     */
    suspend fun loadHomepagePics(picConfig: PictureConfig) {
        waitWhen(::waitIfUserUnLogon, 500L) {
            // The request getAndUpdateOrNot returns for this config supplies the config name and
            // checksum sent to the server.
            PictureRequest.getAndUpdateOrNot(picConfig).let { pictureRequest ->
                flow<NetWorkResult<ApiResponse<PictureConfigItem>>> {
                    emit(NetWorkResult.Success(getPics(pictureRequest)))
                }.onStart {
                    // Loading is emitted before the request; catch turns any thrown exception into
                    // an Error carrying the HTTP status code, or -1 and a fixed network-error
                    // message for non-HTTP failures.
                    emit(NetWorkResult.Loading)
                }.catch { e ->
                    val exception = ExceptionWrapper.wrapException(e, e)
                    val code = if (e is HttpException) e.code() else -1
                    val errorMsg =
                        if (e is HttpException) e.message else "网络连接异常，请检查后重试"
                    emit(
                        NetWorkResult.Error(
                            message = errorMsg,
                            code = code,
                            exception = exception
                        )
                    )
                }.flowOn(Dispatchers.IO).transform { networkResult ->
                    if (networkResult.hasData()) {
                        val apiResponse = networkResult.getOrNull()
                        if (apiResponse is ApiResponse<*>) {
                            // flowOn moves only the request and catch onto IO; this step and
                            // collect run in the caller's context. A response that arrived but
                            // whose status is not OK becomes an Error with the server's msg and
                            // code.
                            if (!apiResponse.isStatusOK()) {
                                emit(
                                    NetWorkResult.Error(
                                        message = apiResponse.msg,
                                        code = apiResponse.code
                                    )
                                )
                                return@transform
                            }
                        }
                    }
                    emit(networkResult)
                }.collect { networkResult ->
                    if (networkResult.hasData()) {
                        val apiResponse = networkResult.getOrNull()
                        apiResponse?.data?.apply {
                            // A missing checksum is passed on as an empty string together with the
                            // config name.
                            val newCheckSum = checkSum ?: ""
                            PictureRequest.getAndUpdateOrNot(
                                picConfig,
                                PictureRequest(picConfig.configName, newCheckSum)
                            )
                            config?.picture?.let { pictures ->
                                val random = mutableListOf<Picture>()
                                val url = mutableListOf<Picture>()
                                val resource =
                                    PictureResourceSpManager.getResourceByConfig(picConfig)
                                val hashSet = resource?.toSet()
                                // Pictures with a network URL that are not in the stored list
                                // count as new and get shuffled; the rest keep response order and
                                // go first. E.g. stored {A} and response [A, B(http), C(local
                                // path)] give random [A, C] and url [B], stored as [A, C, B].
                                pictures.forEach {
                                    if (!(hashSet ?: emptySet<Picture>()).contains(it) && URLUtil.isNetworkUrl(
                                            it.url
                                        )
                                    ) {
                                        url.add(it)
                                    } else {
                                        random.add(it)
                                    }
                                }
                                if (url.isNotEmpty()) {
                                    Collections.shuffle(url)
                                }
                                // 本地图片放在数据集合前面，优先显示
                                val list = arrayListOf<Picture>()
                                list.addAll(random)
                                list.addAll(url)
                                // Replaces the stored list on every successful fetch, so pictures
                                // missing from the response are dropped.
                                PictureResourceSpManager.putResource(picConfig, list)
                                val last =
                                    PictureResourceSpManager.lastShowingByConfig(picConfig)
                                // 还没有显示过图片时，立即选出一张
                                if (last == null) {
                                    // With no last picture loadNext finds no match, so it shuffles
                                    // the list, stores that order and makes its first entry
                                    // current, replacing the order saved just above.
                                    loadNext(picConfig, list)
                                }
                            }
                            //获取到欢迎页的图片地址
                            if (PictureConfig.HOME_PRIMARY_PIC.configName == picConfig.configName) {
                                // Loading pictures are stored only for the primary config, matched
                                // by config name.
                                config?.let { itemConfig ->
                                    PictureResourceSpManager.setLoadingPicture(
                                        picConfig,
                                        itemConfig.loadingPicture
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 下载主题包
     */
    suspend fun loadHomepageThemes(checksum: String) {
        // Same request pipeline as loadHomepagePics: Loading first, exceptions and non-OK statuses
        // become Error, and only responses with data reach collect.
        flow<NetWorkResult<ApiResponse<PictureConfigV2>>> {
            emit(NetWorkResult.Success(getPicsV2(checksum)))
        }.onStart {
            emit(NetWorkResult.Loading)
        }.catch { e ->
            val exception = ExceptionWrapper.wrapException(e, e)
            val code = if (e is HttpException) e.code() else -1
            val errorMsg =
                if (e is HttpException) e.message else "网络连接异常，请检查后重试"
            emit(
                NetWorkResult.Error(
                    message = errorMsg,
                    code = code,
                    exception = exception
                )
            )
        }.flowOn(Dispatchers.IO).transform { networkResult ->
            if (networkResult.hasData()) {
                val apiResponse = networkResult.getOrNull()
                if (apiResponse is ApiResponse<*>) {
                    if (!apiResponse.isStatusOK()) {
                        emit(
                            NetWorkResult.Error(
                                message = apiResponse.msg,
                                code = apiResponse.code
                            )
                        )
                        return@transform
                    }
                }
            }
            emit(networkResult)
        }.collect { networkResult ->
            if (networkResult.hasData()) {
                val apiResponse = networkResult.getOrNull()
                apiResponse?.data?.apply {
                    config?.let {
                        // Hands the theme config and the response checksum, or an empty string
                        // when absent, to HomepageThemeManager; a response without config changes
                        // nothing.
                        HomepageThemeManager.instance.refreshThemes(
                            it,
                            this.checksum ?: ""
                        )
                    }
                }
            }
        }
    }

    fun loadNext(
        picConfig: PictureConfig,
        pictures: MutableList<Picture>
    ): Picture {
        // An empty list yields a blank Picture and nothing is saved.
        if (pictures.isEmpty()) {
            return Picture()
        }
        val last = PictureResourceSpManager.lastShowingByConfig(picConfig)
        // Searching from the end finds the last position equal to the last shown picture: [A, B,
        // C] with last B gives index 1, so C becomes today.
        var todayIndex = -1
        var lastIndex = pictures.size - 1
        //从后面开始找
        while (lastIndex > -1) {
            if (pictures[lastIndex] == last) {
                todayIndex = lastIndex
                break
            }
            lastIndex--
        }
        // Wrapping or a missing last picture reshuffles and starts at 0. With last C at index 2 of
        // [A, B, C] the list wraps, and if the shuffle puts C first, index 1 is used instead; a
        // one-item list always returns that item.
        if (todayIndex < pictures.size - 1 && todayIndex != -1) {
            todayIndex++
        } else {
            todayIndex = 0
            Collections.shuffle(pictures)
            //乱序后，正好又是相同的，就用下一张
            if (pictures.size > 1 && pictures[todayIndex] == last) {
                todayIndex++
            }
        }
        val today = pictures[todayIndex]
        // Only the current picture is saved here; the last picture is left as it was. The list is
        // saved in its possibly shuffled order, so the next call searches that order.
        PictureResourceSpManager.setCurrentShowingByConfig(picConfig, today)
        PictureResourceSpManager.putResource(picConfig, pictures)
        preLoadTodayAndAfter2Days(todayIndex, pictures)
        return today

    }

    fun loadNextDayPictures(): Picture {
        val config = PictureConfig.HOME_PAGE_PICTURE
        val last = PictureResourceSpManager.lastShowingByConfig(config)
        val currentShowingByConfig = PictureResourceSpManager.currentShowingByConfig(config)
        // Until a last picture exists, an existing current picture is returned without advancing;
        // otherwise the stored list is rotated, and no stored list gives a blank Picture.
        if (last == null && currentShowingByConfig != null) {
            return currentShowingByConfig
        }
        val resource = PictureResourceSpManager.getResourceByConfig(config)
        val listOf = resource?.toMutableList() ?: mutableListOf()
        return loadNext(config, listOf)
    }

    /**
     * 获得欢迎页面的下一张图片
     */
    fun loadNextPrimaryPictures(): Picture {
        val config = PictureConfig.HOME_PRIMARY_PIC
        val last = PictureResourceSpManager.lastShowingByConfig(config)
        val currentShowingByConfig = PictureResourceSpManager.currentShowingByConfig(config)
        // Same rule as loadNextDayPictures, applied to HOME_PRIMARY_PIC.
        if (last == null && currentShowingByConfig != null) {
            return currentShowingByConfig
        }
        val resource = PictureResourceSpManager.getResourceByConfig(config)
        val listOf = resource?.toMutableList() ?: mutableListOf()
        return loadNext(config, listOf)
    }

    fun loadPictures() {
        // Runs on IO in this object's coroutine scope; only the first theme-apply value is taken,
        // and its checkSum, or an empty string, is sent as the theme checksum.
        launch(Dispatchers.IO) {
            loadHomepagePics(PictureConfig.HOME_PAGE_PICTURE)
            loadHomepagePics(PictureConfig.HOME_PRIMARY_PIC)
            HomepageThemeApplyDataStore.getInstance2().getThemeApplyInfo().take(1).collect {
                loadHomepageThemes(it?.checkSum ?: "")
            }
        }

    }
}
