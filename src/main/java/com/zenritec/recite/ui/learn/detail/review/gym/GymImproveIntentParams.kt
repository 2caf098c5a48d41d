/*
 * Bundles a word's learning stage, time spent, Gym entry point, exam type and drill mode into one
 * Serializable object that is handed to Gym training.
 */
package com.zenritec.recite.ui.learn.detail.review.gym

import androidx.annotation.Keep
import java.io.Serializable

//Gym训练的参数传递对象。
@Keep
class GymImproveIntentParams(
    val learnStatus: Int,//当前单词的背诵状态（背诵阶段）
    val timeLength: Long,//用户背诵该单词花费的时间
    val gymSourceType: Int,//Gym训练入口
    val examType: String,//考试类型
    val gymImproveType: GymImproveType,//默写的类型（句子还是短语）
) : Serializable {

    companion object {
        /**
         * 创建默认的参数
         */
        fun createDefault(): GymImproveIntentParams {
            // The default uses a time of -1L rather than 0, and the CONTEXT_SENTENCE mode.
            return GymImproveIntentParams(
                0,
                -1L,
                0,
                "",
                GymImproveType.CONTEXT_SENTENCE
            )
        }
    }
}
