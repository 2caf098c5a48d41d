/*
 * Holds an improvement suggestion's text with optional audio and duration.
 */
package app.ai

data class ImproveHint(val text: String?, val audioUrl: String?, val audioDuration: Int)
