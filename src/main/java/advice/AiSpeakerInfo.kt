package advice

/** 说话人信息 */
data class AiSpeakerInfo(
    // 名称
    val name: String? = null,
    // 头像地址
    val avatarUrl: String? = null
) : app.base2.BaseModel()
