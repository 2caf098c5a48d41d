/*
 * Supplies word-card data: loadWordInfo serves a word from an in-memory cache or fetches it
 * through the repository, caching each success and publishing emptyWordInfo on failure. Book item
 * loads either post the detail to wordInfoLiveData for display, or add it to wordListLiveData, a
 * preload list trimmed before each add. All loads run in viewModelScope.
 */
package com.zenritec.recite.ui.teaching.viewmodel

import android.util.LruCache
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenritec.recite.net.bean.primary.WordInfo
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import com.zenritec.recite.ui.teaching.PrimaryUtils
import com.zenritec.recite.ui.teaching.repository.PrimaryRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 单词卡片的ViewModel，包括单个单词详情等
 */
class PrimaryWordCardViewModel : ViewModel() {

    /**
     * One placeholder instance shared by every instance of this view model, sent when a lookup
     * yields no data.
     */
    companion object {
        @JvmStatic
        val emptyWordInfo = WordInfo()
    }

    var wordInfoLiveData: MutableLiveData<WordInfo> = MutableLiveData()

    // 预加载的单词列表
    var wordListLiveData: MutableLiveData<MutableList<WordInfo>> = MutableLiveData()

    /**
     * 数据仓库
     */
    val repository = PrimaryRepository()

    /**
     * Keyed by the word alone, so a later call with the same word but different meanings gets the
     * cached entry; LruCache counts each entry as one, so it holds 11 words.
     */
    val wordCache = LruCache<String, WordInfo>(11)

    /**
     * 加载单词详情，优先使用缓存；失败时发送空单词
     */
    fun loadWordInfo(word: String, meanings: List<Int>) {
        val cachedInfo = wordCache.get(word)
        if (cachedInfo != null) {
            wordInfoLiveData.value = cachedInfo
            return
        }
        viewModelScope.launch {
            repository.getWordInfo(word, meanings).collect { result ->
                if (result.hasData() && result.getOrNull()?.data != null) {
                    result.getOrNull()?.data?.let {
                        wordCache.put(word, it)
                        wordInfoLiveData.value = it
                    }
                } else {
                    // Failures are not cached, so the next call for the same word queries the
                    // repository again.
                    wordInfoLiveData.value = emptyWordInfo
                }
            }
        }
    }

    /**
     * 加载某本书的单个单词
     */
    fun loadBookItemDetail(bookId: String, itemId: String) {
        viewModelScope.launch {
            repository.getItemDetail(bookId, itemId).collect { result ->
                if (result.hasData()) {
                    wordInfoLiveData.postValue(result.getOrNull()?.data)
                }
            }
        }
    }

    fun loadBookItemDetailNoUi(bookId: String, itemId: String) {
        viewModelScope.launch {
            repository.getItemDetail(bookId, itemId).collect { result ->
                if (result.hasData()) {
                    if (wordListLiveData.value == null) {
                        wordListLiveData.value = mutableListOf()
                    }
                    // Trims to at most one entry before adding, so the list ends with two; for
                    // example, three entries drop to one, then the add makes two.
                    while (wordListLiveData.value!!.size > 1) {//保持预加载两个单词
                        wordListLiveData.value!!.removeAt(0)
                    }
                    result.getOrNull()?.data?.let {
                        if (it.localWord == null) {
                            // The add waits until fillWithWord finishes on the IO dispatcher, then
                            // runs back in viewModelScope.
                            viewModelScope.launch {//本地单词为空时先补全单词数据
                                withContext(Dispatchers.IO) { PrimaryUtils.fillWithWord(it) }
                                wordListLiveData.value!!.add(it)
                            }
                        } else {
                            wordListLiveData.value!!.add(it)
                        }
                    }
                }
            }
        }

    }

}
