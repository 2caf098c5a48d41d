package advice

/**
 * 同步历史消息 Data 载荷
 */
data class AiSyncMessageData(
    // 同步的消息列表
    val messages: List<AiSpeakMessage>? = null,
    // 下一步动作，可为空
    val nextAction: AiSpeakNextAction? = null
) : app.base2.BaseModel()
