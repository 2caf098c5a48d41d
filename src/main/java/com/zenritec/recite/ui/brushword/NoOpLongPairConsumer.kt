package com.zenritec.recite.ui.brushword

import ln.b_2

/**
 * One shared stateless instance; both methods ignore their arguments, nulls included.
 */
internal class NoOpLongPairConsumer private constructor() : b_2<Long, Long> {

    fun acceptLongs(a: Long?, b: Long?) {
    }

    override fun accept(a: Long?, b: Long?) {
    }

    companion object {

        val instance = NoOpLongPairConsumer()
    }
}
