package app.learn3

import app.base2.BaseModel
import com.zenritec.recite.ui.learn.bean.LearnResultItem

/**
 * 句子项
 */
data class RASentenceItem(
    /** 句子业务ID */
    val bizId: String,

    /** 英文内容 */
    val english: String,

    /** 中文释义 */
    val chinese: String,

    /** 音频链接 */
    val audio: String,

    /** 评测结果列表 */
    var evalResultList: MutableList<LearnResultItem> = mutableListOf(),
) : BaseModel()
