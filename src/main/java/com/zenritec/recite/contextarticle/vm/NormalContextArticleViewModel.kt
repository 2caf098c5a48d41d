/*
 * Tracks a sequence counter and a word count for each sequence, and publishes the sum of those
 * counts as a total. nextSequence raises and publishes the counter, and putCount stores one
 * sequence's count and republishes the sum.
 */
package com.zenritec.recite.contextarticle.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenritec.recite.base.kt.BaseViewModel

class NormalContextArticleViewModel : BaseViewModel() {

    @JvmField
    var sequenceNumber: Int = 0
    @JvmField
    val wordCounts = mutableMapOf<Int, Int>()
    @JvmField
    val totalCount = MutableLiveData(0)
    @JvmField
    val totalCountData: LiveData<Int> = totalCount
    @JvmField
    val sequenceLive = MutableLiveData<Int>()
    @JvmField
    val sequenceData: LiveData<Int> = sequenceLive

    fun nextSequence() {
        sequenceNumber++
        sequenceLive.value = sequenceNumber
    }

    /**
     * A second call for the same seq replaces its count. For example, putCount(1,3) then
     * putCount(2,4) gives 7, and a following putCount(1,5) gives 9.
     */
    fun putCount(seq: Int, count: Int) {
        wordCounts[seq] = count
        val tCount = wordCounts.values.sum()
        totalCount.value = tCount
    }

    /**
     * This leaves totalCount unchanged until the next putCount recomputes it from the emptied map.
     */
    fun clearCounts() {
        wordCounts.clear()
    }

    fun getSequenceData(): LiveData<Int> {
        return sequenceData
    }

    fun getTotalCountData(): LiveData<Int> {
        return totalCountData
    }

    /**
     * This overrides the published total without touching wordCounts, so the next putCount
     * replaces it with the map's sum.
     */
    fun setTotalCount(totalCount: Int) {
        this.totalCount.value = totalCount
    }

}
