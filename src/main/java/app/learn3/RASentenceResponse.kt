package app.learn3

import app.base2.BaseModel

/**
 * 句子列表的响应
 */
data class RASentenceResponse(

    /** 当前句子业务ID */
    val currentBizId: String,

    /** 句子列表 */
    val sentences: MutableList<RASentenceItem>?,

    /** 来源类型 */
    val fromType: String,
) : BaseModel()
