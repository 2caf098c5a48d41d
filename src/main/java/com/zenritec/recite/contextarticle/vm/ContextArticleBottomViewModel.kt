/*
 * Holds the state for a context-article bottom panel and sends its article-generation requests.
 * getConfig loads a CAConfigBean into configLiveData, which the config getter reads;
 * generateArticle checks the word list against that config's wordMin and wordMax, so a successful
 * getConfig must come first. generateArticle, getTaskState and retryGenerate all post into the one
 * generateResult LiveData, so an observer sees the latest reply from any of them. Each request is
 * bound to the LifecycleOwner passed in through AutoDisposeUtils.
 */
package com.zenritec.recite.contextarticle.vm

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.api.ApiHolder
import app.base2.ApiResponse
import app.storage.DisposingObserver
import app.word.WordItem
import com.torlalin.enviornment.utils.ParamsMaps
import com.zenritec.recite.LearnApp
import com.zenritec.recite.base.kt.BaseViewModel
import com.zenritec.recite.bookdetail.bean.WordShowType
import com.zenritec.recite.ui.learn.bean.WordBookInfo
import com.zenritec.recite.utils.ToastHelper
import com.zenritec.recite.utils.constant.ConfigConstants
import com.torlalin.enviornment.utils.LogUtil
import com.torlalin.enviornment.utils.StringUtils
import contentassist.CAConfigBean
import contentassist.CAgenerateRequst
import contentassist.CAgenerateResponse
import contentassist.CAStatus
import contentassist.CAWordItem
import app.lifecycle.AutoDisposeUtils
import com.torlalin.enviornment.utils.NetworkUtils2
import com.zenritec.recite.base.rx.RxSchedulers
import java.util.concurrent.TimeUnit

class ContextArticleBottomViewModel (private val savedStateHandle: SavedStateHandle)  : BaseViewModel() {

    /**
     * Lets the model be created with no arguments by supplying a fresh, empty SavedStateHandle.
     */
    constructor() : this(SavedStateHandle())

    private val _wordShowType = MutableLiveData<WordShowType>()
    val wordShowType: LiveData<WordShowType> = _wordShowType

    /**
     * Written only by a successful getConfig reply, so it holds null until then.
     */
    var configLiveData = MutableLiveData<CAConfigBean>()
    val TAG = "ContextArticleBottomVM"

    init {
        //默认显示英文
        _wordShowType.value = WordShowType.ONLY_EN
    }

    /**
     * Set to true after a config reply that carries data, and to false after an error reply, a
     * 3100 reply or a failed call. A 3100 retry can therefore send false and then true.
     */
    private var _configResult = MutableLiveData<Boolean>()
    val configResult : LiveData<Boolean> = _configResult

    //选中的单词数量
    var selectCount = MutableLiveData<Int>()

    //推荐的单词
    var recommendWords = MutableLiveData<List<WordItem>>()

    //需要学习的单词
    var toLearnWords = MutableLiveData<List<WordItem>>()

    //需要复习的单词
    var toReviewWords = MutableLiveData<List<WordItem>>()

    /**
     * Filled with postValue from three requests. On a network error, it also receives a FAILED
     * response built in this class.
     */
    var generateResult = MutableLiveData<CAgenerateResponse>()

    fun generateArticle(context: LifecycleOwner,
                        detailBean: WordBookInfo?,
                        list: List<WordItem>?, learnWords: List<WordItem>? = emptyList(), reviewWords: List<WordItem>? = emptyList()) {

        // The size bounds are inclusive. With wordMin 5 and wordMax 20, lists of 5 and 20 pass,
        // while lists of 4 and 21 return here. It also returns while config is still unloaded or
        // detailBean is null. In each of these cases it only logs, and no LiveData changes.
        if (list == null || config == null || list.size < config!!.wordMin || list.size > config!!.wordMax
            || detailBean == null) {
            LogUtil.debug("param error, list: $list, config: $config, detailBean: $detailBean")
            return
        }
        // For types that are not model four, each word's word.word text is sent with id 0, along
        // with the learn and review lists mapped the same way; a null list stays null. Model four
        // sends primaryWord text with wordBookItemId as an Int (0 if missing) and omits the learn
        // and review lists. Missing text becomes "".
        val params = if (!ConfigConstants.BelongTypes.isModelFour(detailBean.type)) CAgenerateRequst(
            words = list.map { CAWordItem(it?.word?.word ?: "", 0)},
            belongType = detailBean.type,
            belongId = detailBean.id,
            wordsToLearn = learnWords?.map { CAWordItem(it?.word?.word ?: "", 0) },
            wordsToReview = reviewWords?.map { CAWordItem(it?.word?.word ?: "", 0) }) else {
            CAgenerateRequst(
                list.map { CAWordItem(it?.primaryWord?.word ?: "",
                    it?.primaryWord?.wordBookItemId?.toInt() ?: 0)}, detailBean.type, detailBean.id)
    }

        ApiHolder.getContextArticleApi().submitGenerate(params).compose(RxSchedulers.ioToMain())
            .`as`(AutoDisposeUtils.bindLifecycle(context))
            .subscribe(object : DisposingObserver<ApiResponse<CAgenerateResponse>>() {
                // An OK reply with null data posts nothing. A reply that is not OK only shows its
                // msg.
                override fun onNext(data: ApiResponse<CAgenerateResponse>) {
                    LogUtil.debug("data: $data")
                    Log.e(TAG, "onNext: ")
                    if (data.isStatusOK()) {
                        data.data?.let { generateResult.postValue(it) }
                    } else {
                       ToastHelper.showSafely(data.msg)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    Log.e(TAG, "onError: ", e)
                    // Only network errors give observers a FAILED result with the retry message.
                    // Any other error is just logged, and generateResult stays unchanged.
                    if (NetworkUtils2.isNetworkError(LearnApp.getInstance().applicationContext, e)) {
                        generateResult.postValue(CAgenerateResponse("", CAStatus.FAILED.value, "", "网络异常，请稍后重试", false))
                    }
                }
            })
    }

    /**
     * Reads the current value each time it is called, so checks against it see whatever getConfig
     * last stored.
     */
    val config get() = configLiveData.value

    //3100 时是否已重新请求过一次
    private var configRetried = false

    //获取任务状态
    fun getTaskState(context: LifecycleOwner, taskId: String) {
        // An empty taskId sends no request and posts nothing.
        if (StringUtils.isEmpty(taskId)) {
            return
        }
        val params = ParamsMaps.of<String, Any>("id", taskId )
        // delay holds each reply for one second before onNext sees it. By default, RxJava's delay
        // passes errors on at once.
        ApiHolder.getContextArticleApi().getTaskState(params)
            .delay(1, TimeUnit.SECONDS)
            .compose(RxSchedulers.ioToMain())
            .`as`(AutoDisposeUtils.bindLifecycle(context))
            .subscribe(object : DisposingObserver<ApiResponse<CAgenerateResponse>>() {
                override fun onNext(data: ApiResponse<CAgenerateResponse>) {
                    LogUtil.debug("data: $data")
                    Log.e(TAG, "onNext: ")
                    if (data.isStatusOK()) {
                        data.data?.let { generateResult.postValue(it) }
                    } else {
                        ToastHelper.showSafely(data.msg)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    Log.e(TAG, "onError: ", e)
                    if (NetworkUtils2.isNetworkError(LearnApp.getInstance().applicationContext, e)) {
                        generateResult.postValue(CAgenerateResponse("", CAStatus.FAILED.value, "", "网络异常，请稍后重试", false))
                    }
                }
            })
    }

    //重试
    fun retryGenerate(context: LifecycleOwner, taskId: String) {
        if (StringUtils.isEmpty(taskId)) {
            return
        }
        val params = ParamsMaps.of<String, Any>("id", taskId)
        // This works like getTaskState but without the one-second delay.
        ApiHolder.getContextArticleApi().taskRetry(params)
            .compose(RxSchedulers.ioToMain())
            .`as`(AutoDisposeUtils.bindLifecycle(context))
            .subscribe(object : DisposingObserver<ApiResponse<CAgenerateResponse>>() {
                override fun onNext(data: ApiResponse<CAgenerateResponse>) {
                    LogUtil.debug("data: $data")
                    Log.e(TAG, "onNext: ")
                    if (data.isStatusOK()) {
                        data.data?.let { generateResult.postValue(it) }
                    } else {
                        ToastHelper.showSafely(data.msg)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    Log.e(TAG, "onError: ", e)
                    if (NetworkUtils2.isNetworkError(LearnApp.getInstance().applicationContext, e)) {
                        generateResult.postValue(CAgenerateResponse("", CAStatus.FAILED.value, "", "网络异常，请稍后重试", false))
                    }
                }
            })
    }

    fun setWordShowType(type: WordShowType) {
        _wordShowType.value = type
    }

    fun getConfig(
        context: LifecycleOwner,
        detailBean: WordBookInfo?) {
        /**
         * - belongType: 数字 归属
         * - belongId: 字符串 归属id
         */
        val params =  HashMap<String, Any>()
        // belongType is sent only when detailBean is present, and belongId only when its id is not
        // null. A null detailBean sends an empty map.
        if (detailBean != null) {
            params["belongType"] = detailBean.type
        }
        detailBean?.id?.let { params["belongId"] = it }
        ApiHolder.getContextArticleApi().getConfig(params)
            .compose(RxSchedulers.ioToMain<ApiResponse<CAConfigBean?>>())
            .`as`(AutoDisposeUtils.bindLifecycle<ApiResponse<CAConfigBean?>>(context))
            .subscribe(object : DisposingObserver<ApiResponse<CAConfigBean?>>() {
                override fun onNext(data: ApiResponse<CAConfigBean?>) {
                    // Success needs an OK status and non-null data. Clearing configRetried here
                    // lets a later 3100 retry once again. Setting value directly means these
                    // updates must run on the main thread.
                    if (data.isStatusOK() && data.data != null) {
                        data.data?.let { configLiveData.value = it }
                        configRetried = false
                        _configResult.value = true
                    } else {
                        _configResult.value = false
                        ToastHelper.showSafely(data.msg)
                        //返回 3100 时重新请求
                        if (data.code == 3100 && !configRetried) {
                            // A 3100 reply requests again once, at once; a second 3100 in a row
                            // does not. Every such round also sets false and shows the message.
                            configRetried = true
                            getConfig(context, detailBean)
                        } else {
                            // Any other failure code, or a second 3100 in a row, clears the flag
                            // so the next call to getConfig starts fresh.
                            configRetried = false
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // A failed call clears the retry flag and reports false but shows no toast.
                    configRetried = false
                    _configResult.value = false
                    Log.e(TAG, "onError: ", e)
                }
            })
    }
}
