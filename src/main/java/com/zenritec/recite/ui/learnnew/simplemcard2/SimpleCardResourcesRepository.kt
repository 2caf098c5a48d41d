/*
 * Collects the mnemonic cards available for a question. Two cards are built locally from the
 * question's example video, and three are fetched from the service for the base word. All five run
 * concurrently and are then ordered by card type. Each fetcher turns a failed request or missing
 * data into null, so getAllMnemonicItems drops those and one bad source never aborts the rest.
 * Local cards use types 18 and 14, while remote ones use 15, 11 and 17.
 */
package com.zenritec.recite.ui.learnnew.simplemcard2

import com.zenritec.recite.ui.learn.bean.MnemonicItem
import app.recite.model.Inspiration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.toList
import app.question.PlanWord
import app.question.Question
import app.model2.TheatreVideoMnemonicInfo
import app.model2.WordEntranceInfo
import app.model2.WordLearnData

import api.ApiServiceProvider

class SimpleCardResourcesRepository {
    
    val service: SimpleCardApi by ApiServiceProvider.lazyApiService()

    /**
     * Get all available mnemonic items for the question
     */
    suspend fun getAllMnemonicItems(question: Question): List<MnemonicItem> {

        // Each source is wrapped in its own single-value flow so flatMapMerge can collect them
        // concurrently on the IO dispatcher; results arrive in completion order, which is why they
        // are sorted afterwards.
        val flows = listOf(
            flow { emit(createItem(question)) },
            flow { emit(createItem(question, false)) },
            flow { emit(getTheatreMnemonicItem(question.mBaseWord.word)) },
            flow { emit(getInspirationItem(question.mBaseWord)) },
            flow { emit(getWordNebulaItem(question.mBaseWord)) }
        )

        val allItems = flows
            .asFlow()
            .flatMapMerge { it }
            .flowOn(Dispatchers.IO)
            .toList()

        // Order items by their type
        val order = listOf(18, 14, 15, 11, 17)

        // Sorting uses each type's position in order, so a type 18 card (index 0) precedes a type
        // 11 card (index 3); a type missing from the list would get -1 and sort first.
        return allItems
            .filterNotNull()
            .sortedWith(compareBy { order.indexOf(it.type) })
    }

    /**
     * Get inspiration mnemonic item
     */
    suspend fun getInspirationItem(word: PlanWord): MnemonicItem? {
        // Any exception from the call, or data of another class, becomes null instead of
        // propagating into the merged collection.
        val inspirationData = runCatching {
            val response = service.getVideoInspiration(word.word)
            response.data as? Inspiration
        }.getOrNull()

        return inspirationData?.let {
            MnemonicItem.createBuilder()
                .type(11)
                .basicWordInfo(word)
                .mnemonicInfo(it)
                .build()
        }
    }

    /**
     * Get word nebula mnemonic item
     */
    suspend fun getWordNebulaItem(word: PlanWord): MnemonicItem? {
        val wordNebulaInfo = runCatching {
            val response = service.getWordEntrance(word.word)
            response.data as? WordEntranceInfo
        }.getOrNull()

        // A nebula card is produced only when the response carries a non-empty wordNebulaUrl.
        return if (wordNebulaInfo != null && !wordNebulaInfo.wordNebulaUrl.isNullOrEmpty()) {
            MnemonicItem.createBuilder()
                .type(17)
                .basicWordInfo(word)
                .mnemonicInfo(wordNebulaInfo)
                .build()
        } else null
    }

    /**
     * Get theater video mnemonic item
     */
    suspend fun getTheatreMnemonicItem(word: String): MnemonicItem? {
        val theatreInfo = runCatching {
            val response = service.getUnForgettableVideoDetail(word)
            response.data as? TheatreVideoMnemonicInfo
        }.getOrNull()

        // Unlike the other remote cards, this one sets no basicWordInfo and is kept only with a
        // non-empty url.
        return if (theatreInfo != null && !theatreInfo.url.isNullOrEmpty()) {
            MnemonicItem.createBuilder()
                .type(15)
                .mnemonicInfo(theatreInfo)
                .build()
        } else null
    }

    /**
     * With theatre true it builds a type 18 card holding WordLearnData type 1; with false, a type
     * 14 card holding type 2.
     */
    fun createItem(question: Question, theatre: Boolean = true): MnemonicItem? {
        val baseWord = question.mBaseWord
        val videoResource = question.wordExampleVideo

        if (videoResource == null) return null

        val fullExample = !videoResource.exampleEnLabeled.isNullOrEmpty()
        // Without a labeled English example only the theatre variant exists, so such a question
        // yields one local card rather than two.
        if (!theatre && !fullExample) return null

        return MnemonicItem.createBuilder()
            .type(if (theatre) {
                18
            } else {
                14
            })
            .mnemonicInfo(
                WordLearnData().apply {
                    this.wordExampleVideoResource = videoResource
                    this.type = if (theatre) 1 else 2
                    this.baseWord = baseWord
                }
            )
            .build()
    }

}
