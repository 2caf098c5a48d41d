package advice

/**
 * 统一消息 Data 载荷
 */
data class AiSpeakMessageData(
    // 本条消息
    val message: AiSpeakMessage? = null,
    // 下一步动作，可能为空
    val nextAction: AiSpeakNextAction? = null,
    // 是否自动播放音频
    val autoPlayAudio: Boolean = false,
    // 是否自动播放动画
    val autoPlayAnimation: Boolean = false,
    // 是否是流式传输
    val streaming: Boolean = false
) : app.base2.BaseModel()
