package com.zenritec.recite.ui.brushword

import io.reactivex.functions.Consumer

/**
 * Adapts a Kotlin function to the Consumer callback, passing each value through unchanged.
 */
internal class ConsumerAdapter(
    private val function: (Any?) -> Unit
) : Consumer<Any?> {
    override fun accept(value: Any?) {
        function(value)
    }
}
