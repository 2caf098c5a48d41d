/*
 * Immutable value holding a view's width, height, four margins and four paddings, all as Int.
 */
package ai.chat.layout

data class AiChatLayoutSnapshot(
    val width: Int,
    val height: Int,
    val marginStart: Int,
    val marginEnd: Int,
    val marginTop: Int,
    val marginBottom: Int,
    val paddingStart: Int,
    val paddingTop: Int,
    val paddingEnd: Int,
    val paddingBottom: Int,
)
