/*
 * Records the hot word card from network results on the view model. A card in a successful
 * response is stored and the show flag is saved as true. On an error, the card given at
 * construction is used instead. Results that are neither data nor error, such as loading, change
 * nothing.
 */
package com.zenritec.recite.ui.tabmain.viewmodel

import app.base2.ApiResponse
import com.zenritec.recite.net.kt.result.NetWorkResult
import com.zenritec.recite.net.kt.result.getOrNull
import com.zenritec.recite.net.kt.result.hasData
import com.zenritec.recite.net.kt.result.isError
import com.zenritec.recite.ui.wordcard.bean.WordCard
import kotlinx.coroutines.flow.FlowCollector
import java.io.Serializable

class HotWordCardCollector<T : Serializable>(
    private val fallback: Serializable?,
    private val vm: LearnFragmentViewModel,
) : FlowCollector<NetWorkResult<ApiResponse<T?>>> {

    override suspend fun emit(value: NetWorkResult<ApiResponse<T?>>) {
        when {
            // Data that is neither a WordCard nor null makes the cast throw ClassCastException. A
            // response with null data saves the flag as false.
            value.hasData -> {
                (value.getOrNull?.data as WordCard?)
                    ?.let { card ->
                        vm.hotWordCard = card
                        vm.saveFlag("key_show_hot_word_card", true)
                    }
                    ?: (vm.saveFlag("key_show_hot_word_card", false))
            }

            value.isError -> {
                // Without a fallback card the stored flag is left untouched
                if (fallback != null) {
                    ((fallback as WordCard?)
                        ?.let { card ->
                            vm.hotWordCard = card
                            vm.saveFlag("key_show_hot_word_card", true)
                        }
                        ?: (vm.saveFlag("key_show_hot_word_card", false)))
                }
            }
        }
    }
}
