/*
 * Defines the payloads a chat-style list can show: text with an optional avatar, a scoring card,
 * an audio clip, and a styled text block with an optional subtitle. Each is a FakeIM so they can
 * be handled as one type. FakeIMEntity holds one payload per row to pick its view type, and @Keep
 * stops code shrinking from removing or renaming these classes.
 */
package com.zenritec.recite.course.question.adapter.fakeim

import androidx.annotation.ColorRes
import androidx.annotation.Keep
import com.zenritec.recite.R
import com.zenritec.recite.course.question.entity.MessageAnswerLevel
import eval.model.EvalResult

@Keep
interface FakeIM {

    // 文本
    @Keep
    class FakeIMTextMsg(
        val text: String,
        val avatarUrl: String? = null,
    ) : FakeIM

    // 评分卡片消息
    @Keep
    class FakeIMScoreCardMsg(
        var score: EvalResult?,
        var content: CharSequence,
        var testState : Int,
        var token : Long
    ) : FakeIM

    // 音频消息
    @Keep
    class FakeIMAudioMsg(
        val audioUrl: String,
        val isFatShort: Boolean = true,
        val answerLevel: MessageAnswerLevel? = null,
        val bottomText : String? = null,
        var isPlaying : Boolean = false
    ) : FakeIM

    // 通用带描述文本消息
    @Keep
    class FakeIMCommonTextMsg(
        val text: String,
        val targetTextSize : Float = 24f,
        @ColorRes val  targetColorRes : Int = R.color.question_im_common_follow_text_color,
        val topPadding : Float = 50f,
        val bottomPadding : Float = 20f,
        val subText : String? = null,
        val subTargetTextSize: Float = 16f,
        @ColorRes val subTargetColorRes : Int = R.color.question_im_common_follow_sub_text_color,
        val leftPadding : Float = 20f,
        val rightPadding : Float = 20f,
        var isForcedColor : Boolean = false,
        @ColorRes val forcedTextColor : Int = R.color.white,
        @ColorRes val forcedSubTextColor : Int = R.color.color_text_grey_lv1
    ) : FakeIM

}
