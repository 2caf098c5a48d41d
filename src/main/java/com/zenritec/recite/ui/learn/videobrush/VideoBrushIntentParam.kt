/*
 * Holds, as process-wide state, the current tab, the word list and the load window for the video
 * brushing screen. setRequest fills the lists, builds the first request around the tab's saved
 * position with createRequest, and opens the activity. While the user scrolls, getRequestOrNull
 * widens the window [topIndex, downIndex] by about ten words up or down. Near the end of the list
 * the window wraps: words 0..5 are added, lastTop records the top at that moment, and later bottom
 * loads walk from newBottomStartIndex up to lastTop. backToList and reset clear the request and
 * the window indices.
 */
package com.zenritec.recite.ui.learn.videobrush

import android.content.Context
import question.Word
import app.word.WordItem
import com.zenritec.recite.bookdetail.ClassPairLookup
import com.zenritec.recite.course.common.message.GlobalCallbackManager
import util2.Callback2
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.max
import kotlin.math.min

/**
 * 视频刷词页面需要传递的所有参数
 */
object VideoBrushIntentParam {

    var currentTab: Tab = Tab.TODAY
        private set

    //当前tab下的所有展示数据
    val currentWords = mutableListOf<Word>()
    val currentWordWrappers = mutableListOf<WordItem>()

    /**
     * Null until setRequest or setBookDetail runs; reset does not clear it.
     */
    private var bookDetailIdAndType: Pair<String, Int>? = null

    //后续的请求数据
    private var wordRequest = AtomicReference<WordsVideoRequest?>()

    private var requestWords: MutableList<Word> = mutableListOf()

    //用于持久保存各个tab刷词的位置
    private val currentBrushingWord: ConcurrentHashMap<Tab, Int> by lazy { ConcurrentHashMap<Tab, Int>() }

    /**
     * Maps tabIndex to Tab. An unknown index gives null, so addOrUpdateTabBrushingWord ignores it
     * and setRequest falls back to TODAY.
     */
    private val tabLookup = Tab.values().associateBy({ it.tabIndex }, { it })

    /**
     * A tab never brushed starts at position 0.
     */
    fun getBrushingWordPosition() = currentBrushingWord[this.currentTab] ?: 0

    /**
     * 更新或新增某个tab对应的刷词位置
     * @param tabIndex 页面底部Tab
     * @param position 当前刷词位置
     */
    fun addOrUpdateTabBrushingWord(tabIndex: Int, position: Int?) {
        val tab = tabLookup[tabIndex]
        tab?.let {
            // A null position forgets the saved position, so that tab's next request starts from
            // 0.
            if (position == null) {
                currentBrushingWord.remove(tab)
                return
            }
            currentBrushingWord[tab] = position
        }
    }

    /**
     * 设置视频刷词的tab和数据，并启动视频刷词页面
     */
    fun setRequest(tabIndex: Int, words: List<WordItem>?, bookDetailId: String, bookDetailType: Int, context: Context?) {
        // Null or empty input leaves all state unchanged and opens nothing.
        if (words.isNullOrEmpty()) {
            return
        }
        this.currentTab = tabLookup[tabIndex] ?: Tab.TODAY
        this.currentWords.clear()
        this.currentWords.addAll(words.map { it.word })
        this.currentWordWrappers.clear()
        this.currentWordWrappers.addAll(words)
        // This must run after both lists are filled, because createRequest reads them and sets the
        // window indices.
        wordRequest.set(createRequest(getBrushingWordPosition()))
        setBookDetail(bookDetailId, bookDetailType)
        VideoBrushWordActivity.start(context)
    }

    /**
     * 按当前刷词位置生成初始请求
     */
    val initRequest: WordsVideoRequest?
        get() {
            // Reading this recomputes the window, so it also moves topIndex and downIndex and may
            // set the loaded flags.
            return createRequest(getBrushingWordPosition())
        }

    val videoBrushRequest: WordsVideoRequest?
        get() {
            // Holds the request built by setRequest; it is null after reset or backToList.
            return wordRequest.get()
        }

    /**
     * Unlike backToList, this also drops the saved positions of every tab.
     */
    fun reset() {
        this.currentBrushingWord.clear()
        this.wordRequest.set(null)
        this.currentTab = Tab.TODAY
        currentWords.clear()
        resetIndex()
    }

    /**
     * 返回列表时保存当前tab的刷词位置，并通知已注册的回调
     */
    fun backToList(position: Int) {
        currentBrushingWord[this.currentTab] = position
        val pair = Pair<Int, Int>(currentTab.tabIndex, position)
        (ClassPairLookup.lookupByClassPair(VideoBrushWordActivity::class.java, StringBuilder(), Pair::class.java
                , GlobalCallbackManager.cachedMap) as? ArrayDeque<*>)?.forEach {
            (it as Callback2<Pair<Int, Int>>).onCallback(pair)
        }
        // After the position is saved and the callbacks run, the request, the words and the window
        // are cleared for the next setRequest.
        wordRequest.set(null)
        currentWords.clear()
        resetIndex()
    }

    /**
     * 检查是否需要重新加载数据,注意上下加载的逻辑是相反的
     * [position] 正在刷的item显示位置
     */
    fun getRequestOrNull(position: Int): WordsVideoRequest? {
        // Returns nothing more once both ends are loaded, or once the wrapped bottom has reached
        // lastTop.
        if (hasLoadedCompleted) return null
        val request: WordsVideoRequest? = when {
            // Before wrapping: a position within 3 of topIndex loads upward, unless the top is
            // already at 0. Otherwise a position within 3 of downIndex loads downward. Example:
            // with topIndex 40 and downIndex 60, position 57 gives 60-57=3, which loads 61..70.
            lastTop == -1 -> if (position - topIndex <= 3) {
                if (topIndex == 0) {
                    null
                } else {
                    retrieveMoreFromTop()
                }
            } else {
                if (downIndex - position <= 3) {
                    retrieveMoreFromBottom()
                } else {
                    null
                }
            }
            // After wrapping, a bottom load fires when position is 1 to 3 below
            // newBottomStartIndex. This is checked before the top.
            newBottomStartIndex - position in 1..3 -> retrieveMoreFromBottom()
            position - topIndex in 0..3 -> retrieveMoreFromTop()
            else -> null
        }
        return request
    }

    /**
     * 重置加载的下标
     */
    fun resetIndex() {
        // Saved positions and the word lists are left untouched.
        this.topIndex = 0
        downIndex = 0
        hasTopLoaded = false
        lastTop = -1
        hasBottomLoaded = false
        hasLoadedCompleted = false
        newBottomStartIndex = -1
    }

    /**
     * 上下滑位置
     */
    private var topIndex = 0
    private var downIndex = 0

    /**
     * 上下是否加载完成的标志。两个都默认是false，如果两边发现已经都头后，两边都标记true
     * 上：第0个开始序列。下：最后一个为结束序列
     */
    private var hasTopLoaded = false
    private var hasBottomLoaded = false
    /**
     * Set when no further batch is needed in either direction; getRequestOrNull checks it first.
     */
    private var hasLoadedCompleted = false

    /**
     * 接回列表开头后，底部下一批加载的起始下标；lastTop为接回时的顶部下标，-1表示尚未接回
     */
    private var newBottomStartIndex = -1
    private var lastTop = -1

    /**
     * 底部是否还有未加载的数据
     */
    fun needLoadDown() = downIndex != currentWords.size - 1

    /**
     * 顶部是否还有未加载的数据
     */
    fun needLoadTop() = topIndex != 0

    /**
     * 从顶部加载10个
     */
    fun retrieveMoreFromTop(): WordsVideoRequest? {
        // Any exception, such as one from the conversion, gives null and leaves topIndex
        // unchanged.
        return runCatching {
            // Takes up to ten words above, and the range includes the current topIndex. Example:
            // topIndex 40 gives 30..40, after which topIndex is 30. topIndex 4 gives 0..4 and
            // marks the top as loaded.
            val temp = max(topIndex - 10, 0)
            val result = (temp..topIndex).mapNotNull {
                currentWords.getOrNull(it)
            }.convert2WordsVideoRequest(currentWordWrappers)

            if (temp == 0) {
                hasTopLoaded = true
                if (hasBottomLoaded) {
                    hasLoadedCompleted = true
                }
            }
            topIndex = temp
            result
        }.getOrNull()
    }

    /**
     * 从底部加载10个
     */
    fun retrieveMoreFromBottom(): WordsVideoRequest? {
        return try {
            var result: WordsVideoRequest? = null
            // An insertion-ordered set, so wrapped words 0..5 come before the tail words and equal
            // words appear once.
            val temp = mutableSetOf<Word>()
            if (lastTop == -1) {
                // The next batch ends ten past downIndex, capped at the last index.
                val newestDownIndex = (downIndex + 10).coerceAtMost(currentWords.size - 1)

                var needGetSize: IntRange = (downIndex + 1)..newestDownIndex
                // If fewer than four words would be left after this batch, the whole tail is
                // taken. Example: with 100 words and downIndex 90, newest is 99, so 91..99 load.
                if (currentWords.size - 1 - newestDownIndex < 4) {
                    needGetSize = (downIndex + 1) until currentWords.size
                    //接近底部时补上开头的0～5，形成循环
                    if (!hasTopLoaded) {
                        // The batch wraps only if the top has not reached index 0. lastTop marks
                        // where the wrapped bottom loads must stop.
                        lastTop = topIndex
                        temp.addAll(currentWords.slice(0..5))
                        newBottomStartIndex = 6
                        // With the top at 5 or less, words 0..5 already close the gap, so loading
                        // is complete.
                        if (topIndex <= 5) {
                            hasLoadedCompleted = true
                        }
                    }
                    hasBottomLoaded = true
                }
                temp.addAll(currentWords.slice(needGetSize))
                downIndex = needGetSize.last
                if (downIndex == currentWords.size - 1) {
                    hasBottomLoaded = true
                    if (topIndex == 0) {
                        hasLoadedCompleted = true
                    }
                }
                result = temp.toMutableList().convert2WordsVideoRequest(currentWordWrappers)
            } else {
                // Wrapped case: loads from newBottomStartIndex up to ten further, stopping at
                // lastTop. Example: with lastTop 82 the batches are 6..16, then 16..26, and so on;
                // the batch that ends at 82 completes loading.
                val last = min(newBottomStartIndex + 10, lastTop)
                if (last == lastTop) {
                    hasLoadedCompleted = true
                }
                val indexRange = newBottomStartIndex..last
                temp.addAll(currentWords.slice(indexRange))
                newBottomStartIndex = last
                result = temp.toMutableList().convert2WordsVideoRequest(currentWordWrappers)
            }
            result
        } catch (e: IndexOutOfBoundsException) {
            // A slice past the list end, such as words 0..5 of a shorter list, gives null instead
            // of a request.
            e.printStackTrace()
            null
        }
    }

    /**
     * 设置单词本详情的id和类型
     */
    fun setBookDetail(id: String, type: Int) {
        bookDetailIdAndType = Pair(id, type)
    }

    fun getBookDetail() = bookDetailIdAndType

    /**
     * 创建上下滑的初始请求
     * [position] 从该位置开始刷，前后各取10个
     */
    private fun createRequest(position: Int): WordsVideoRequest? {
        // The window is sized by currentWordWrappers but sliced from currentWords; setRequest
        // fills both from the same list.
        if (currentWordWrappers.isEmpty()) return null
        // A list of 30 or fewer goes out whole and is marked complete, so getRequestOrNull then
        // returns null.
        if (currentWordWrappers.size <= 30) {
            topIndex = 0
            downIndex = currentWordWrappers.size - 1
            hasLoadedCompleted = true
            return currentWordWrappers.map { it.word }.convert2WordsVideoRequest(currentWordWrappers)
        }
        val temp = mutableSetOf<Word>()
        // Up to ten words on each side of position, clipped to the list. Example: with 100 words,
        // position 50 gives 40..60.
        val indexRange = (max(position - 10, 0)..min(position + 10, currentWords.size - 1))
        topIndex = indexRange.first
        downIndex = indexRange.last
        // Near the start, word 0 is added first. The range also starts at 0, so the set keeps it
        // only once.
        if (position - 10 < 0) {
            temp.add(currentWords.first())
        }
        // Example: with 100 words, position 92 gives 99-92=7. The request is words 0..5 then
        // 82..99, lastTop is 82, and the next wrapped load starts at 6.
        if (currentWords.size - 1 - position <= 10) {
            // 已经接近尾部，补上开头的0～5
            temp.addAll(currentWords.slice(0..5))
            newBottomStartIndex = 6
            hasBottomLoaded = true
            lastTop = topIndex
            if (topIndex <= 5) {
                hasLoadedCompleted = true
            }
        }
        if (indexRange.first == 0) {
            hasTopLoaded = true
        }
        if (indexRange.last == (currentWords.size - 1)) {
            hasBottomLoaded = true
        }
        // The window words follow any words added above in the request's order.
        temp.addAll(currentWords.slice(indexRange))
        return temp.toMutableList().convert2WordsVideoRequest(currentWordWrappers)
    }

}
