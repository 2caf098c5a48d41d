/*
 * Fetches video topic data through the API and exposes the result, the loading state and the error
 * state as LiveData for the screen. Both request methods follow one path. They build a map holding
 * topic_id, run on IO with results on the main thread, set loading true on subscribe and false in
 * doFinally, and treat a null or non-OK response as an error. Otherwise they clear the error and
 * post the data, and a thrown failure also shows a toast. Each request joins a composite that is
 * disposed in onCleared. As a bus subscriber, it also posts next-topic events straight into
 * subjectLiveData.
 */
package com.zenritec.recite.ui.video.videotab

import androidx.lifecycle.MutableLiveData
import app.api.ApiHolder
import app.event.VideoSubjectWrapper
import com.zenritec.recite.base.kt.BaseViewModel
import com.zenritec.recite.utils.ToastHelper
import com.torlalin.enviornment.rxbus.RxBus
import com.torlalin.enviornment.rxbus.Subscribe
import com.torlalin.enviornment.rxbus.ThreadMode
import course.Topic
import io.reactivex.disposables.CompositeDisposable
import com.zenritec.recite.base.rx.RxSchedulers

class VideoSubjectPreviewVM : BaseViewModel() {
    val subjectLiveData = MutableLiveData<Topic>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val errorLiveData = MutableLiveData<Boolean>()
    /**
     * registerBus sets this to true, and onCleared reads it to decide whether to unregister.
     */
    var registered = false
    /**
     * Every request started by either load method is collected here, so all of them can be
     * cancelled together.
     */
    private val subjectRequests = CompositeDisposable()

    fun loadSubjectDetail(topicId: Long) {
        val params = HashMap<String, Any>()
        params["topic_id"] = topicId
        val subjectRequest = ApiHolder.getVideoApi().getVideoSubjectDetail(params)
            .compose(RxSchedulers.ioToMain())
            .doOnSubscribe { loadingLiveData.value = true }
            .doFinally { loadingLiveData.value = false }
            .subscribe({
                // On an error the topic is not posted, so the previously shown topic stays in
                // subjectLiveData.
                if (it == null || !it.isStatusOK) {
                    errorLiveData.value = true
                } else {
                    errorLiveData.value = false
                    subjectLiveData.value = it.data
                }
            }, {
                errorLiveData.value = true
                ToastHelper.showSafely("网络异常，请稍后再试~")
            })
        subjectRequests.add(subjectRequest)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing cancels requests still in flight, so their callbacks no longer update LiveData
        // once the model is cleared.
        subjectRequests.dispose()
        if (registered) {
            unregisterBus()
        }
    }

    /**
     * 下一个专题推荐的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNextSubject(nextSubject: VideoSubjectWrapper) {
        // An event without a topic is dropped, so the current topic is never replaced by null.
        if (nextSubject.videoSubject == null) {
            return
        }
        subjectLiveData.value = nextSubject.videoSubject
    }

    fun loadNextRecommendSubject(topicId: Long) {
        val params = HashMap<String, Any>()
        params["topic_id"] = topicId
        val nextRequest = ApiHolder.getVideoApi().getNextRecommendSubject(params)
            .compose(RxSchedulers.ioToMain())
            .doOnSubscribe { loadingLiveData.value = true }
            .doFinally { loadingLiveData.value = false }
            .subscribe({
                if (it == null || !it.isStatusOK) {
                    errorLiveData.value = true
                } else {
                    errorLiveData.value = false
                    subjectLiveData.value = it.data
                }
            }, {
                errorLiveData.value = true
                ToastHelper.showSafely("网络异常，请稍后再试~")
            })
        subjectRequests.add(nextRequest)
    }

    fun registerBus() {
        // This guard stops the same instance from being registered on the bus twice.
        if (!registered){
            RxBus.getDefault().register(this)
            registered = true
        }
    }
    fun unregisterBus(){
        RxBus.getDefault().unregister(this)
    }
}
