/*
 * Holds card state: whether this is a review, which simple card variant was chosen, and the
 * current word as LiveData. Extra word info comes from a subscribe-based stream in WordUtils,
 * which is wrapped in a suspending call, run on the IO dispatcher and posted inside a
 * ConsumableValue. Mnemonic items come from a repository that is built on first use.
 */
package com.zenritec.recite.ui.learnnew.simplemcard2

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.lesson.ConsumableValue
import app.model2.DicWordInfo
import app.model2.SourceTag
import app.question.PlanWord
import app.question.Question
import question.Word
import com.zenritec.recite.db.bean.WordExtraInfo
import com.zenritec.recite.ui.learn.bean.MnemonicItem
import com.zenritec.recite.utils.WordUtils
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class ParentSimpleCardViewModel : ViewModel() {

    /**
     * 是否做复习
     */
    private var _isReview = false

    var isFromSimpleCard = false

    private var _shouldChooseSimpleCard2 = false

    val shouldChooseSimpleCard2: Boolean get() = _shouldChooseSimpleCard2

    private val repository by lazy { SimpleCardResourcesRepository() }

    val wordInfoBean = MutableLiveData<DicWordInfo?>()

    val wordFromTag = MutableLiveData<SourceTag?>()

    /**
     * Reads wordInfoBean directly, so it stays null until setWordOrderInfoBean gets a non-null
     * plan word.
     */
    val wordInfoBeanContent: DicWordInfo? get() = wordInfoBean.value

    private val _wordExtraInfoLiveData = MutableLiveData<ConsumableValue<WordExtraInfo?>>()

    val wordExtraInfoLiveData: LiveData<ConsumableValue<WordExtraInfo?>> get() = _wordExtraInfoLiveData

    /**
     * True only when isFromSimpleCard and the chosen flag are both set; chooseSimpleCard(false)
     * still sets isFromSimpleCard, so this stays false.
     */
    val isNewSimpleCard: Boolean get() = isFromSimpleCard && shouldChooseSimpleCard2

    val isReview: Boolean get() = _isReview

    fun chooseSimpleCard(chooseSimpleCard: Boolean) {
        isFromSimpleCard = true
        _shouldChooseSimpleCard2 = chooseSimpleCard
    }

    @SuppressLint("CheckResult")
    suspend fun getWordExtraInfoSuspend(word: Word): WordExtraInfo? =
        suspendCancellableCoroutine { continuation ->
            WordUtils.getWordExtraInfo(word)
                .subscribe({
                    // Stops a cancelled or already resumed continuation from being resumed, which
                    // would throw if the stream emitted more than once.
                    if (continuation.isActive) {
                        continuation.resume(it)
                    }
                }, {
                    it.printStackTrace()
                    // Errors are printed and become a null result, so callers cannot tell a
                    // failure from absent info.
                    if (continuation.isActive) {
                        continuation.resume(null)
                    }
                })
        }

    fun fetchWordExtraInfo(word: Word) {
        viewModelScope.launch(Dispatchers.IO) {
            val e = getWordExtraInfoSuspend(word)
            // Uses postValue because this runs on an IO thread; a failure still posts a
            // ConsumableValue holding null.
            _wordExtraInfoLiveData.postValue(ConsumableValue(e))
        }
    }


    val currentItems =
        mutableListOf<MnemonicItem>()


    suspend fun getAllMnemonicItems(question: Question): List<MnemonicItem>? =
        repository.getAllMnemonicItems(question)

    fun setReviewOrNot(review: Boolean) {
        _isReview = review
    }

    fun setWordOrderInfoBean(planWord: PlanWord?) {
        if (planWord == null) return
        // Setting value requires the main thread; a null planWord returns earlier and keeps the
        // previous word.
        wordInfoBean.value = DicWordInfo(planWord, false)
    }

}
