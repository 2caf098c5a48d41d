/*
 * Loads the extend tab's data through ExtendRepository and exposes the results, loading flags and
 * errors as LiveData for the screen to observe. Extension material and the oral/read lists are
 * fetched on the IO dispatcher and published with postValue. The recommendation is collected from
 * a flow on viewModelScope's main dispatcher, so its values are set directly. A successful
 * oral/read or recommendation load records a timestamp, and the stale checks compare it with today
 * so the screen can decide when to reload.
 */
package com.zenritec.recite.ui.tabmain.extend

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenritec.recite.base.kt.BaseViewModel
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.handleError
import com.zenritec.recite.net.kt.result.isError
import com.zenritec.recite.net.kt.result.isLoading
import com.zenritec.recite.ui.learn.videobrush.isToday
import com.zenritec.recite.ui.tabmain.extend.entity.ExpandMaterialData
import com.zenritec.recite.ui.tabmain.extend.entity.ExtendRecommendEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ExtendedViewModel : BaseViewModel() {
    /**
     * Lazy, so the repository is only created the first time a load method runs.
     */
    val repository: ExtendRepository by lazy { ExtendRepository() }

    val loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<NetWorkResult.Error>()
    val oralAndRead = MutableLiveData<ExtendRepository.OralAndReadData>()

    val recommendStatus = MutableLiveData<Boolean>()
    val recommendError = MutableLiveData<NetWorkResult.Error>()
    val recommend = MutableLiveData<ExtendRecommendEntity>()

    val expandMaterial = MutableLiveData<ExpandMaterialData>()

    /**
     * These are written only after a successful load, so a failed load never makes the matching
     * stale check report fresh data.
     */
    private var lastOralReadTime = 0L
    private var lastRecommendTime = 0L

    var enabled = true

    fun loadExpandMaterial(){
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val res = repository.getExpandMaterial()
                // A non-OK status and a thrown exception both post null, so observers of
                // expandMaterial must treat null as having no material.
                if (res.isStatusOK()){
                    expandMaterial.postValue(res.data)
                }else{
                    expandMaterial.postValue(null)
                }
            }catch (tr: Throwable){
                expandMaterial.postValue(null)
            }
        }
    }

    fun loadOralAndReadList() {
        viewModelScope.launch(Dispatchers.IO) {
            loading.postValue(true)
            val res = repository.getOralAndReadList()
            // The flag is cleared before the result is inspected, so it falls back to false on
            // both success and error.
            loading.postValue(false)

            if (res.isError) {
                // The cast depends on isError being true only for NetWorkResult.Error results.
                error.postValue(res as NetWorkResult.Error)
            } else {
                lastOralReadTime = System.currentTimeMillis()
                oralAndRead.postValue(res.getOrNull())
            }
        }
    }

    fun isOralAndReadStale(): Boolean {
        return !isToday(lastOralReadTime)
    }

    fun isRecommendStale(): Boolean {
        return !isToday(lastRecommendTime)
    }

    fun loadRecommend() {
        viewModelScope.launch {
            repository.getRecommend()
                .collect {
                    // Every emission rewrites this value, so it reflects whether the latest
                    // emitted result is a loading state.
                    recommendStatus.value = it.isLoading
                    if (it is NetWorkResult.Success) {
                        val data = it.data.data
                        // A success with neither a video nor an article becomes a network error
                        // message. This means recommend only ever receives data that has at least
                        // one of the two.
                        if (data != null && (data.video != null || data.article != null)) {
                            lastRecommendTime = System.currentTimeMillis()

                            recommend.value = data
                        } else {
                            recommendError.value = NetWorkResult.Error(
                                message = "网络连接异常，请检查后重试"
                            )
                        }
                    }
                    it.handleError { error ->
                        recommendError.value = error
                    }
                }
        }
    }
}
