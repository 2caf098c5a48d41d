/*
 * Holds one view's width, height, four margins and four paddings as plain integers, compared by
 * value.
 */
package com.zenritec.recite.ui.ai.adapter

internal data class AiChatLayoutSnapshot(
    val width: Int,
    val height: Int,
    val marginStart: Int,
    val marginEnd: Int,
    val marginTop: Int,
    val marginBottom: Int,
    val paddingStart: Int,
    val paddingTop: Int,
    val paddingEnd: Int,
    val paddingBottom: Int
)
