package advice

/**
 * 会话初始化 Data 载荷
 */
data class AiStartTrainData(
    // 本次训练的标题
    val title: String? = null,
    // 页脚文字
    val footnote: String? = null,
    // 最小录音时长(毫秒)
    val minRecordTimeMs: Int = 0,
    // 最大录音时长(毫秒)
    val maxRecordTimeMs: Int = 0,
    // 说话人信息:用户
    val userInfo: AiSpeakerInfo? = null,
    // 说话人信息:AI角色
    val aiInfo: AiSpeakerInfo? = null,
    // 历史消息
    val historyMessages: List<AiSpeakMessage>? = null,
    // 当前消息
    val currentMessages: List<AiSpeakMessage>? = null,
    // 下一步动作
    val nextAction: AiSpeakNextAction? = null,
    // 是否支持文本形式参与聊天
    val textModeEnabled: Boolean = false,
    // 文本聊天的最小长度
    val minTextLength: Int = 0,
    // 文本聊天的最大长度
    val maxTextLength: Int = 0
) : app.base2.BaseModel()
