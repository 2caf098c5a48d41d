package com.zenritec.recite.ui.brushword

import ln.g_2

/**
 * Adapts a Kotlin function to the g_2 callback, passing each value through unchanged.
 */
internal class ConsumerAdapter(
    private val function: (Any?) -> Unit
) : g_2<Any?> {
    override fun accept(value: Any?) {
        function(value)
    }
}
