/*
 * Reads a stream line by line and turns each non-empty "data:" payload into a SnapStreamEvent
 * through Gson, handing it to a callback. The callback returns false to stop reading early. Lines
 * without the prefix, blank payloads, and JSON that fails to parse or yields null are skipped
 * without error.
 */
package com.zenritec.recite.ui.learnnew.oblelin.snap

import com.google.gson.Gson
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import okio.BufferedSource

/**
 * 拍照纠错流式响应解析器
 */
object ObleLinStreamParser {

    private val gson = Gson()

    fun parse(source: BufferedSource, onEvent: (SnapStreamEvent) -> Boolean) {
        try {
            while (true) {
                // readUtf8Line returns null only at end of stream, which ends the loop.
                val line = source.readUtf8Line() ?: break
                // Trimming first lets lines with leading whitespace before "data:" still match.
                val trimmed = line.trim()
                if (!trimmed.startsWith("data:")) continue
                val payload = trimmed.removePrefix("data:").trim()
                if (payload.isEmpty()) continue
                val event = try {
                    gson.fromJson(payload, SnapStreamEvent::class.java)
                } catch (e: Exception) {
                    continue
                } ?: continue
                if (!onEvent(event)) break
            }
        } finally {
            // The source is closed on every exit: end of stream, a false from the callback, or an
            // exception thrown by the callback.
            source.close()
        }
    }

    @Deprecated("使用 parse(BufferedSource, onEvent) 进行真正的流式读取")
    fun parse(input: InputStream, onEvent: (SnapStreamEvent) -> Boolean) {
        // use closes the reader, and with it the input stream, however the loop ends.
        BufferedReader(InputStreamReader(input, StandardCharsets.UTF_8)).use { reader ->
            while (true) {
                val line = reader.readLine() ?: break
                val trimmed = line.trim()
                if (!trimmed.startsWith("data:")) continue
                val payload = trimmed.removePrefix("data:").trim()
                if (payload.isEmpty()) continue
                val event = try {
                    gson.fromJson(payload, SnapStreamEvent::class.java)
                } catch (e: Exception) {
                    continue
                } ?: continue
                if (!onEvent(event)) break
            }
        }
    }
}
