package com.zenritec.recite.ui.ai.base

import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.chat.message.ChatMessage
import com.zenritec.recite.R
import com.zenritec.recite.base.kt.BaseVMActivity
import com.zenritec.recite.ui.ai.base.adapter.BaseAiChatAdapter
import com.zenritec.recite.utils.ConstraintBuilder
import com.zenritec.recite.utils.ScreenUtil
import permission2.PermissionHelper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * AI对话页面基类
 *
 * @param VB 子类的ViewBinding类型
 * @param VM 对应的ViewModel类型
 */
abstract class BaseAiConversationActivity<VB : ViewBinding, VM : BaseAiConversationViewModel> :
    BaseVMActivity<VB, VM>(),
    PermissionHelper.PermissionListener {

    // ==================== Adapter ====================
    /** 当前消息列表适配器 */
    lateinit var chatAdapter: BaseAiChatAdapter

    /** 历史消息列表适配器 */
    lateinit var historyAdapter: BaseAiChatAdapter

    /** 当前正在播放语音的 key，用于适配器播放动画 */
    private var currentVoiceKey: String? = null

    /** 当前消息列表是否已完成首次加载 */
    private var hasInitializedCurrentList = false

    /** 初始化时间戳，用于初始化后短时间内延迟显示历史提示 */
    private var initializationStartTime: Long = 0L

    // ==================== State ====================
    /** 历史记录是否可见 */
    private var isHistoryVisible = false

    //用户当前是否处于语音输入模式，即对话框是否在语音输入状态下
    private var isVoiceInputMode = false

    /**
     * 流式输出时增量更新列表，只刷新变化的末尾项和新增项。
     */
    private fun updateAdapterForStreaming(list: List<ChatMessage>) {
        // The adapter's list is edited in place and then notified item by item, so its contents
        // must stay in step with each notify call.
        val adapterData = chatAdapter.getData()
        val oldSize = adapterData.size
        val newSize = list.size

        if (oldSize != newSize) {
            if (newSize > oldSize) {
                // 新增消息
                val countInserted = newSize - oldSize
                var preChangedTail = false
                // 先检查原末尾消息的内容是否已变化
                if (oldSize > 0) {
                    val oldTail = adapterData.getOrNull(oldSize - 1)
                    val newTail = list.getOrNull(oldSize - 1)
                    if (oldTail != null && newTail != null) {
                        var tailChanged = false
                        if (oldTail is ChatMessage.AiChat && newTail is ChatMessage.AiChat) {
                            tailChanged = oldTail.messageId != newTail.messageId ||
                                          oldTail.text != newTail.text ||
                                          oldTail.isStreaming != newTail.isStreaming
                        } else if (oldTail is ChatMessage.UserChat && newTail is ChatMessage.UserChat) {
                            tailChanged = oldTail.messageId != newTail.messageId ||
                                          oldTail.text != newTail.text
                        }
                        
                        if (tailChanged) {
                            // The tail is replaced before addAll, while index oldSize - 1 still
                            // points at the old last item. Only same-type pairs are compared here;
                            // a differing type leaves the tail as it was.
                            adapterData[oldSize - 1] = newTail
                            preChangedTail = true
                        }
                    }
                }
                
                adapterData.addAll(list.subList(oldSize, newSize))
                if (preChangedTail && oldSize > 0) {
                    // The change is notified before the insertion, at the old tail position, so
                    // the streamed text growth and the new rows are both rebound.
                    chatAdapter.notifyItemChanged(oldSize - 1)
                }
                chatAdapter.notifyItemRangeInserted(oldSize, countInserted)
            } else {
                // 数量减少时全量更新
                chatAdapter.updateAll(list)
            }
        } else if (newSize > 0) {
            // 数量相等时，只检查并替换末尾元素的对象引用（类型不同时视为已变化）
            val oldTail = adapterData.getOrNull(newSize - 1)
            val newTail = list[newSize - 1]
            // Defaults to changed, so a type mismatch or a missing old item always replaces and
            // rebinds the tail.
            var lastTailChanged = true
            
            if (oldTail != null) {
                if (oldTail is ChatMessage.AiChat && newTail is ChatMessage.AiChat) {
                    // With equal sizes, advice and audio fields are compared too, since they can
                    // arrive after the text has finished streaming.
                    lastTailChanged = oldTail.messageId != newTail.messageId ||
                                      oldTail.text != newTail.text ||
                                      oldTail.isStreaming != newTail.isStreaming ||
                                      oldTail.adviceInline != newTail.adviceInline ||
                                      oldTail.adviceListed != newTail.adviceListed ||
                                      oldTail.audioUrl != newTail.audioUrl ||
                                      oldTail.audioDuration != newTail.audioDuration
                } else if (oldTail is ChatMessage.UserChat && newTail is ChatMessage.UserChat) {
                    lastTailChanged = oldTail.messageId != newTail.messageId ||
                                      oldTail.text != newTail.text
                }
            }
                                  
            if (lastTailChanged) {
                adapterData[newSize - 1] = newTail
                chatAdapter.notifyItemChanged(newSize - 1)
            }
        }
    }

    /**
     * 更新分隔符可见性
     *
     * 显示条件（需要同时满足4个条件）：
     * 1. 历史记录可见
     * 2. 历史记录大于1条（historyList.size > 1）
     * 3. 当前对话有内容（currentList.size >= 1）
     * 4. 当前对话第一条消息未超过一屏
     */
     private fun updateDividerVisibility() {
        // 历史记录不可见时不显示
        if(!isHistoryVisible){
            // The divider is hidden whenever history is collapsed, whatever the list contents.
            dividerAdapter.setVisible(false)
            return
        }
        
        val historyList = viewModel.historyList.value ?: emptyList()
        val currentList = viewModel.currentList.value ?: emptyList()

        // 显示条件检查
        val shouldShow = when {
            // 边缘情况1：历史记录只有1条或更少 → 不显示
            historyList.size <=1 -> false

            // 边缘情况2：当前对话为空 → 不显示
            currentList.isEmpty() -> false

            // 正常情况：历史记录大于1条，且当前对话有内容
            else -> {
                // 检查第一条对话内容是否过多（超过一屏）
                val isFirstMessageTooLong = isFirstCurrentMessageOverOneScreen()

                // 如果当前对话内容过多，不显示分隔符
                // 如果当前对话内容较少，显示分隔符
                !isFirstMessageTooLong
            }
        }

        dividerAdapter.setVisible(shouldShow)
    }

    /**
     * 更新历史记录提示布局的可见性
     */
     private fun updateHistoryHintVisibility() {
        // 历史记录展开时，不显示
        if (isHistoryVisible){
            historyHintLayout.visibility = View.GONE
            return
        }

        // 历史记录不为空才显示
        val historyList = viewModel.historyList.value ?: emptyList()
        if (historyList.isEmpty()) {
            historyHintLayout.visibility = View.GONE
            return
        }

        val rv = recyclerView
        // Before the first layout, the scroll checks below have nothing to measure, so the check
        // reruns after layout.
        if (!rv.isLaidOut) {
            rv.post { updateHistoryHintVisibility() }
            return
        }

        // 当前列表初始化完成前不显示，稍后重新判断
        if (!hasInitializedCurrentList) {
            historyHintLayout.visibility = View.GONE
            // This polls every 100 ms until the current list reports its first load. The lifecycle
            // check stops posted callbacks after the activity ends.
            rv.postDelayed({ if (!isDestroyed && !isFinishing) updateHistoryHintVisibility() }, 100)
            return
        }

        // 检查是否可以向上滚动
        val canScrollUp = rv.canScrollVertically(-1)
        // 检查是否在底部
        val isAtBottom = !rv.canScrollVertically(1)
        // 检查第一条当前消息是否超过一屏
        val isFirstMessageTooLong = isFirstCurrentMessageOverOneScreen()

        if (!isAtBottom) {
            // 不在底部时
            if (isFirstMessageTooLong) {
                // 第一条消息顶部已滑出屏幕时，不显示提示
                val lm = rv.layoutManager as? LinearLayoutManager
                if (lm != null) {
                    val firstPos = lm.findFirstVisibleItemPosition()
                    if (firstPos == 0) {
                        val firstView = lm.findViewByPosition(firstPos)
                        // A negative top means the first message's top edge is already above the
                        // list's visible area.
                        if (firstView != null && firstView.top < 0) {
                            historyHintLayout.visibility = View.GONE
                            return
                        }
                    }
                }
            }
            if (canScrollUp) {
                historyHintLayout.visibility = View.GONE
                return
            }
            // 初始化后短时间内延迟显示，等布局稳定后再判断，避免跳动
            val currentList = viewModel.currentList.value ?: emptyList()
            val delayThresholdMs = 500L
            // uptimeMillis is monotonic, so wall-clock changes cannot shorten or extend this 500
            // ms settling window. While it is open, the check reruns after 300 ms.
            if (SystemClock.uptimeMillis() - initializationStartTime < delayThresholdMs && currentList.isNotEmpty()) {
                historyHintLayout.visibility = View.GONE
                rv.postDelayed({ if (!isDestroyed && !isFinishing) updateHistoryHintVisibility() }, 300)
                return
            }
            historyHintLayout.visibility = View.VISIBLE
        } else {
            // 在底部时
            if (isFirstMessageTooLong) {
                // 消息内容过多充满一屏时不显示
                historyHintLayout.visibility = View.GONE
            } else {
                // 正常情况下，显示提示
                val canScrollUp = rv.canScrollVertically(-1)
                historyHintLayout.visibility = if (canScrollUp) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * 根据是否为 Pad 调整内容区域的水平内边距和底部容器的左右边距
     */
    open fun adjustLayout() {
        val base = standardBaseBinding ?: return
        val root = base.root as? ConstraintLayout ?: return
        val scrollView = base.clAiContent

        ConstraintBuilder(root)
            .beginBuild()
            .connectTopToParent(R.id.cl_ai_content, 0)
            .applyOriginal()

        if (ScreenUtil.isPadDevice()) {
            // Pad: 设置内容区域的水平 padding 使内容居中
            val sidePadding = resources.getDimensionPixelOffset(R.dimen.ai_conversation_pad_horizontal_padding)
            // Only the horizontal padding is replaced; the top and bottom padding are kept.
            scrollView.setPadding(sidePadding, scrollView.paddingTop, sidePadding, scrollView.paddingBottom)
            // 底部容器与内容区域对齐，额外保留 14dp 边距
            val bottomCont = base.consAiBaseBottomContent
            // 14dp converted to pixels; at a density of 3.0 this is 42 px. On a pad, the bottom
            // container's margin is the content padding plus this value, so it lines up with the
            // centred content.
            val baseMarginDp = (14 * resources.displayMetrics.density).toInt()
            (bottomCont.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                leftMargin = sidePadding + baseMarginDp
                rightMargin = sidePadding + baseMarginDp
                // Reassigning layoutParams is what makes the view request a new layout with the
                // changed margins.
                bottomCont.layoutParams = this
            }
        } else {
            // Mobile: 重置 padding，保持原始内容区域
            scrollView.setPadding(0, scrollView.paddingTop, 0, scrollView.paddingBottom)
            // 复原默认的左右边距
            val bottomCont = base.consAiBaseBottomContent
            val baseMarginDp = (14 * resources.displayMetrics.density).toInt()
            (bottomCont.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                leftMargin = baseMarginDp
                rightMargin = baseMarginDp
                bottomCont.layoutParams = this
            }
        }
    }
    /**
     * 更新发送文本容器的可见性
     */
     internal fun updateSendContainerVisibility() {
    val targetView = standardSendTextContainerView ?: return
        // A null generating flag counts as not generating. INVISIBLE rather than GONE keeps the
        // container's space, so the surrounding layout does not shift.
        targetView.visibility = if (viewModel.isAiGenerating.value != true && !isVoiceInputMode) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }
    /**
     * 更新语音播放状态
     */
     internal fun updateVoicePlayingState(playingKey: String?) {
        // An unchanged key skips the adapter updates, so repeated callbacks cause no extra
        // rebinds.
        if (currentVoiceKey == playingKey) return
        currentVoiceKey = playingKey
        // The adapters are lateinit and may not be assigned yet when playback state arrives.
        if (::historyAdapter.isInitialized) {
            historyAdapter.updatePlayingVoiceKey(playingKey)
        }
        if (::chatAdapter.isInitialized) {
            chatAdapter.updatePlayingVoiceKey(playingKey)
        }
    }

    // ==================== 录音相关方法 ====================
    /**
     * 将 PCM 数据添加 WAV 头并保存为文件
     * @param cacheDir 缓存目录
     * @param audioBytes PCM 音频数据
     * @return 保存的文件，失败返回 null
     */
    internal fun writeAudioToWavFile(cacheDir: File, audioBytes: ByteArray): File? {
        if (audioBytes.isEmpty()) {
            return null
        }
        // Any failure (directory creation, open, write) is turned into a null return instead of an
        // exception. use() closes the stream either way.
        return runCatching {
            val recordDir = File(cacheDir, "ai_conversation")
            if (!recordDir.exists() && !recordDir.mkdirs()) {
                throw IOException("无法创建录音缓存目录")
            }
            // The millisecond timestamp keeps successive recordings from overwriting each other in
            // the cache directory.
            val outputFile = File(recordDir, "speech_${System.currentTimeMillis()}.wav")
            FileOutputStream(outputFile).use { output ->
                // 添加 WAV 头
                val sampleRate = 16000
                val channels = 1
                val bitsPerSample = 16
                writeWavHeader(output, audioBytes.size.toLong(), sampleRate, channels, bitsPerSample)
                // 写入 PCM 数据
                output.write(audioBytes)
                output.flush()
            }
            outputFile
        }.getOrNull()
    }

    /**
     * Writes the fixed 44-byte PCM WAV header. It must be written before the samples, because
     * audioDataLength is declared up front.
     */
    private fun writeWavHeader(
        output: FileOutputStream,
        audioDataLength: Long,
        sampleRate: Int,
        channels: Int,
        bitsPerSample: Int
    ) {
        val totalAudioLen = audioDataLength
        val totalDataLen = totalAudioLen + 36
        // Bytes per second. For 16000 Hz, 1 channel and 16 bits this is 16000 * 1 * 16 / 8 =
        // 32000.
        val byteRate = sampleRate * channels * bitsPerSample / 8

        val header = ByteArray(44)
        // RIFF/WAVE header
        header[0] = 'R'.code.toByte()
        header[1] = 'I'.code.toByte()
        header[2] = 'F'.code.toByte()
        header[3] = 'F'.code.toByte()
        // File size
        writeIntToByteArray(header, 4, totalDataLen.toInt())
        // WAVE
        header[8] = 'W'.code.toByte()
        header[9] = 'A'.code.toByte()
        header[10] = 'V'.code.toByte()
        header[11] = 'E'.code.toByte()
        // fmt subchunk
        header[12] = 'f'.code.toByte()
        header[13] = 'm'.code.toByte()
        header[14] = 't'.code.toByte()
        header[15] = ' '.code.toByte()
        // Subchunk1Size
        writeIntToByteArray(header, 16, 16)
        // AudioFormat (PCM = 1)
        writeShortToByteArray(header, 20, 1)
        // NumChannels
        writeShortToByteArray(header, 22, channels)
        // SampleRate
        writeIntToByteArray(header, 24, sampleRate)
        // ByteRate
        writeIntToByteArray(header, 28, byteRate)
        // BlockAlign
        writeShortToByteArray(header, 32, channels * bitsPerSample / 8)
        // BitsPerSample
        writeShortToByteArray(header, 34, bitsPerSample)
        // data subchunk
        header[36] = 'd'.code.toByte()
        header[37] = 'a'.code.toByte()
        header[38] = 't'.code.toByte()
        header[39] = 'a'.code.toByte()
        // Subchunk2Size
        writeIntToByteArray(header, 40, totalAudioLen.toInt())

        output.write(header, 0, 44)
    }

    /**
     * Writes the value little-endian, lowest byte first, as WAV requires. For example, 32000
     * (0x7D00) becomes 00 7D 00 00.
     */
    private fun writeIntToByteArray(bytes: ByteArray, offset: Int, value: Int) {
        bytes[offset] = (value and 0xFF).toByte()
        bytes[offset + 1] = ((value shr 8) and 0xFF).toByte()
        bytes[offset + 2] = ((value shr 16) and 0xFF).toByte()
        bytes[offset + 3] = ((value shr 24) and 0xFF).toByte()
    }

    /**
     * Writes the low 16 bits little-endian. Higher bits of value are dropped.
     */
    private fun writeShortToByteArray(bytes: ByteArray, offset: Int, value: Int) {
        bytes[offset] = (value and 0xFF).toByte()
        bytes[offset + 1] = ((value shr 8) and 0xFF).toByte()
    }

}
