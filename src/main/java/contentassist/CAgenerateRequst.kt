package contentassist

import app.base2.BaseModel
import com.google.gson.annotations.SerializedName

/**
words [array[CAWordItem]]: 输入的词。
belongType [int]: 归属类型。
belongId [String]: 归属ID,字符串类型。
wordsToLearn [array[CAWordItem]] (可选): 待学习词。
wordsToReview [array[CAWordItem]] (可选): 待复习词。
 */
data class CAgenerateRequst(
    val words: List<CAWordItem>,
    val belongType: Int,
    val belongId: String,
    @SerializedName("wordsToLearn") val wordsToLearn: List<CAWordItem>? = null,
    @SerializedName("wordsToReview") val wordsToReview: List<CAWordItem>? = null,
) : BaseModel()
