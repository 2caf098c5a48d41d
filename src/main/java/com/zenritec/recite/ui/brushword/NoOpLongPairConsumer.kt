/*
 * A stateless BiConsumer of two Longs whose methods ignore their arguments; the private
 * constructor makes callers share the companion instance.
 */
package com.zenritec.recite.ui.brushword

import io.reactivex.functions.BiConsumer

internal class NoOpLongPairConsumer private constructor() : BiConsumer<Long, Long> {

    fun acceptLongs(a: Long?, b: Long?) {
    }

    override fun accept(a: Long?, b: Long?) {
    }

    companion object {

        val instance = NoOpLongPairConsumer()
    }
}
