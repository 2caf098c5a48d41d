/*
 * Looks up a word and shows it in a SearchResultDialog anchored to a view, using WordSearcher's
 * local lookup first and the recite API second. suspendCancellableCoroutine turns the
 * callback-based Rx lookups into suspend functions. Each lookup resumes at most once and turns
 * errors into Word.EMPTY_OBJECT instead of throwing. The dialog helpers need the view's context to
 * resolve to a BaseActivity, whose lifecycleScope runs the search on Dispatchers.IO and builds the
 * dialog on Dispatchers.Main.
 */
package com.zenritec.recite.course.extensions

import android.annotation.SuppressLint
import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.api.ApiHolder
import app.learn2.WordSearchHelper
import app.navigation.ActivityLauncher
import app.recite.event.PageType
import app.text2.TextSpanUtils
import app.wordbook.WordSearcher
import com.zenritec.recite.R
import com.zenritec.recite.base.BaseActivity
import com.zenritec.recite.utils.SearchResultDialog
import com.zenritec.recite.utils.ViewUtils
import com.zenritec.recite.utils.text.WMTextListener
import com.torlalin.enviornment.utils.ScreenUtils
import com.torlalin.enviornment.utils.ScreenUtils2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import question.Word

/**
 * 获取并创建一个展示英文词汇解释的 Dialog。
 * 该 Dialog 支持从本地字典或 API 完成词汇的解释信息展示。属于异步调用。
 *
 * @param str 需要被解释的词汇文本。
 * @return 返回一个 [Dialog] 对象，该对象可以被 Dialog.show() 调用以展示所有包含解释的各项布局。
 *         如果无法获取 lifecycleScope，则返回空。
 */
suspend fun View.buildWordExplanationDialogOrNull(str: String): Dialog? =
    suspendCancellableCoroutine { continuation ->
        kotlin.runCatching {
            // 尝试获取 BaseActivity 的 lifecycleScope
            (ViewUtils.getAppCompatActivity(this.context) as BaseActivity).lifecycleScope
        }.getOrNull()?.launch(Dispatchers.IO) {
            // 在协程中调用挂起函数 searchWordFromDictionaryOrApi
            val searchedWord = str.searchWordFromDictionaryOrApi()
            // 回到主线程处理搜索结果
            launch(Dispatchers.Main) {
                // The dialog is built even when the search returned Word.EMPTY_OBJECT, and it is
                // not shown here; the caller gets it and must call show().
                val dialog = showWordExplanationDialog(searchedWord)

                // Skipped if the awaiting caller was cancelled meanwhile; the job launched in
                // lifecycleScope is not tied to that caller and keeps running.
                if (continuation.isActive) {
                    continuation.resume(dialog)
                }
            }
        } ?: run {
            // Reached when the context is not a BaseActivity: the cast throws, runCatching yields
            // null, and the caller gets null at once.
            if (continuation.isActive) {
                continuation.resume(null)
            }
        }
    }

@SuppressLint("CheckResult")
suspend fun String.searchWordFromApi(): Word = suspendCancellableCoroutine { continuation ->
    ApiHolder.getReciteApi().searchWord(
        hashMapOf<String?, Any?>().apply {
            // The labelled this is needed because plain this inside apply is the HashMap, not the
            // searched string.
            put("word", this@searchWordFromApi)
        }
    ).map {
        // 处理API返回的数据不为空的情况
        if (it != null && it.data != null) {
            // When the response carries word text, its data is replaced with the
            // WordSearcher.findWord result for that text before it reaches the subscriber.
            it.data.word?.let { wordText ->
                it.data = WordSearcher.findWord(wordText)
            }
        }
        it
    }.subscribe({
        // 获取数据后转换为Word的操作并返回
        val word = it?.data
        if (continuation.isActive) {
            // A null response or null data resolves to Word.EMPTY_OBJECT, so callers compare
            // against that one value.
            continuation.resume(word ?: Word.EMPTY_OBJECT)
        }
    }, {
        // API errors are printed and turned into Word.EMPTY_OBJECT, so this suspend function does
        // not rethrow them.
        it.printStackTrace()
        if (continuation.isActive) {
            continuation.resume(Word.EMPTY_OBJECT)
        }
    })
}

@SuppressLint("CheckResult")
suspend fun String.searchWordFromDictionary(): Word = suspendCancellableCoroutine { continuation ->
    WordSearcher.observeSingleWord(this).subscribe(
        { word ->
            if (continuation.isActive) {
                // After the first emission resumes the coroutine, isActive is false, so any later
                // emissions are ignored.
                continuation.resume(word)
            }
        },
        {
            it.printStackTrace()
            if (continuation.isActive) {
                continuation.resume(Word.EMPTY_OBJECT)
            }
        }
    )
}

/**
 * 从字典中(先)或(后)通过 api 获取词汇。
 */
suspend fun String.searchWordFromDictionaryOrApi(): Word {
    val wordFromDictionary = searchWordFromDictionary()
    // A dictionary error also yields Word.EMPTY_OBJECT, so it falls through to the API lookup just
    // like a miss does.
    return if (wordFromDictionary != Word.EMPTY_OBJECT) {
        wordFromDictionary
    } else {
        // 如果字典中未找到，通过 api 获取
        searchWordFromApi()
    }
}

/**
 * 为 TextView 添加点击查词的能力。
 */
fun TextView.setShowExplanationDialogAbility() {
    // If the context is not a BaseActivity, nothing is set up and the TextView keeps its current
    // touch behaviour.
    kotlin.runCatching {
        ViewUtils.getAppCompatActivity(context) as BaseActivity
    }.getOrNull()?.let {
        TextSpanUtils.setHighlightTextExcept(
            this,
            this.text,
            null,
            R.color.app_color_green,
            true,
            false,
            null
        )
        val wordSearchHelper = WordSearchHelper(it, null)
        // Replaces any existing touch listener; WMTextListener passes the touched text, offset and
        // rect on to the word lookup.
        this.setOnTouchListener(WMTextListener { view, sequence, _, _, offset, rect ->
            wordSearchHelper.lookup(view as TextView, sequence, offset, rect, PageType.PAGE_DICTIONARY_DETAIL.code)
        })
    }
}

/**
 * 创建一个展示单词解释的 Dialog。
 *
 * @return 返回一个 [Dialog] 实例，该实例允许用户查看关于输入单词的详细信息。
 */
fun View.showWordExplanationDialog(word: Word, hasAnimation: Boolean = true): Dialog {
    val view = this

    val layoutRect = ViewUtils.getViewBounds(view)
    // The status bar height is subtracted from the view's top before that top is used both to pick
    // a side and as the dialog's y; for example, 600 with a 60px bar becomes 540.
    layoutRect.y = layoutRect.y - ScreenUtils2.getStatusBarHeight(view.context)

    val viewContext = view.context
    val baseActivity = ViewUtils.getAppCompatActivity(viewContext) as BaseActivity

    // With a 2000px screen, a 200px-tall view and an adjusted y of 1000, 100+1000=1100 > 1000
    // gives position 0 and dialogY 1000 (the top edge); otherwise position is 1 and dialogY is the
    // bottom edge.
    val position = if (view.height / 2 + layoutRect.y >
        ScreenUtils.getScreenHeight(viewContext) / 2) 0 else 1
    val dialogY = if (position == 0) layoutRect.y else layoutRect.y + layoutRect.height
    return SearchResultDialog.buildSearchResultDialog(
        baseActivity, PageType.PAGE_LEARN.code, false, view, word, false,
        { clickedWord ->
            val wordText = clickedWord.word
            ActivityLauncher.openWordLearningBelong(viewContext, wordText, "", 3, -1)
        },
        null,
        position,
        layoutRect.x + layoutRect.width / 2, // 调整显示的位置
        dialogY,
        null,
        view,
        hasAnimation
    )
}

/**
 * Returns at once; nothing is shown when the context is not a BaseActivity or the search finds
 * nothing.
 */
fun View.showWordExplanationDialogOrNot(str: String, hasAnimation: Boolean = true) {
    kotlin.runCatching {
        (ViewUtils.getAppCompatActivity(this.context) as BaseActivity).lifecycleScope
    }.getOrNull()?.launch(Dispatchers.IO) {
        // 在协程中调用挂起函数 searchWordFromDictionaryOrApi
        val word = str.searchWordFromDictionaryOrApi()
        // A failed or empty search shows no dialog.
        if (word == Word.EMPTY_OBJECT) return@launch
        // 回到主线程处理搜索结果
        launch(Dispatchers.Main) {
            val dialog = showWordExplanationDialog(word, hasAnimation)
            // Built and shown on the main thread because dialogs must be touched there.
            dialog.show()
        }
    }
}
