package advice

/**
 * 聊天消息的下一步动作
 */
data class AiSpeakNextAction(
    // 动作类型
    val type: Int = 1,
    // 关联的消息 id
    val messageId: Long = 0L,
    // 超时
    val timeout: Int = 0
) : app.base2.BaseModel()
