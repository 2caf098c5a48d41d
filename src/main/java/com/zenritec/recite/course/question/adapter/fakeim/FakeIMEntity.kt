/*
 * Wraps one message payload with a direction flag so a list adapter can pick a row layout. Each
 * companion factory sets exactly one payload and picks the direction. Text from createTextMessage
 * and score cards are marked as received, while createPlainText, createAudio and createCommonText
 * keep the default isFromMe = true. getFakeItemViewType then turns that pair into a
 * FakeIMItemViewType number.
 */
package com.zenritec.recite.course.question.adapter.fakeim

import androidx.annotation.ColorRes
import androidx.annotation.Keep
import com.zenritec.recite.R
import com.zenritec.recite.course.question.adapter.fakeim.FakeIMItemViewType.*
import eval.model.EvalResult

@Keep
class FakeIMEntity(
    val isFromMe: Boolean  = true,
    val textMsg: FakeIM.FakeIMTextMsg? = null,
    val audioMsg: FakeIM.FakeIMAudioMsg? = null,
    val scoreCardMsg: FakeIM.FakeIMScoreCardMsg? = null,
    val commonTextMsg : FakeIM.FakeIMCommonTextMsg? = null
) {
    companion object {
        fun createTextMessage(text: String, avatarUrl: String? = null): FakeIMEntity {
            return FakeIMEntity(isFromMe = false,
                textMsg = FakeIM.FakeIMTextMsg(text, avatarUrl))
        }

        /**
         * testState defaults to LOADING (0), so a card can be shown before its score exists and
         * then filled in later through its var fields.
         */
        fun createScoreCard(score: EvalResult?, content: CharSequence, testState : Int = STongTestState.LOADING.state,token: Long): FakeIMEntity {
            return FakeIMEntity(isFromMe = false,
                scoreCardMsg = FakeIM.FakeIMScoreCardMsg(score, content, testState, token))
        }

        /**
         * The defaults mirror FakeIMCommonTextMsg's own. isFromMe stays true but has no effect,
         * since INSERT_TXT is chosen regardless of direction.
         */
        fun createCommonText(text: String,
                             targetTextSize : Float = 24f,
                             @ColorRes targetColorRes : Int = R.color.question_im_common_follow_text_color,
                             topPadding : Float = 50f,
                             bottomPadding : Float = 20f,
                             subText : String? = null,
                             subTargetTextSize : Float = 16f,
                             @ColorRes subTargetColorRes : Int = R.color.question_im_common_follow_sub_text_color,
                             leftPadding : Float = 20f,
                             rightPadding : Float = 20f,
                             isForcedColor : Boolean = false,
                             @ColorRes forcedTextColor : Int = R.color.white,
                             @ColorRes forcedSubTextColor : Int = R.color.color_text_grey_lv1
                             ): FakeIMEntity {
            return FakeIMEntity(commonTextMsg = FakeIM.FakeIMCommonTextMsg(
                text, targetTextSize, targetColorRes, topPadding, bottomPadding, subText, subTargetTextSize, subTargetColorRes,
                leftPadding, rightPadding, isForcedColor, forcedTextColor, forcedSubTextColor
            ))
        }

        fun createAudio(audioMsg : FakeIM.FakeIMAudioMsg): FakeIMEntity {
            return FakeIMEntity(audioMsg = audioMsg)
        }

        fun createPlainText(text: String): FakeIMEntity {
            return FakeIMEntity(textMsg = FakeIM.FakeIMTextMsg(text))
        }
    }

    /**
     * Checks payloads in a fixed order (text, audio, score card, common text), so if several are
     * set the first wins; for example, an entity with both textMsg and commonTextMsg reports a
     * text type. Direction matters only for text and audio, and an entity with no payload yields
     * UNSUPPORTED_TYPE (-1).
     */
    fun getFakeItemViewType(): Int {
        if (textMsg != null) {
            return if (isFromMe) {
                SEND_TXT.viewType
            } else {
                RECEIVE_TXT.viewType
            }
        }

        if (audioMsg != null) {
            return if (isFromMe) {
                SEND_AUDIO.viewType
            } else {
                RECEIVE_AUDIO.viewType
            }
        }
        if (scoreCardMsg != null) {
            return RECEIVE_SCORE_CARD.viewType
        }

        if (commonTextMsg != null) {
            return INSERT_TXT.viewType
        }
        return UNSUPPORTED_TYPE.viewType
    }

    /**
     * The payload classes are not data classes and do not override equals, so payloads compare by
     * identity: two entities with the same text in separately created FakeIMTextMsg objects are
     * not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FakeIMEntity

        if (isFromMe != other.isFromMe) return false
        if (textMsg != other.textMsg) return false
        if (audioMsg != other.audioMsg) return false
        if (scoreCardMsg != other.scoreCardMsg) return false
        if (commonTextMsg != other.commonTextMsg) return false

        return true
    }

    /**
     * Combines the same five fields as equals with the usual 31 multiplier, counting null payloads
     * as 0, so equal entities hash alike.
     */
    override fun hashCode(): Int {
        var result = isFromMe.hashCode()
        result = 31 * result + (textMsg?.hashCode() ?: 0)
        result = 31 * result + (audioMsg?.hashCode() ?: 0)
        result = 31 * result + (scoreCardMsg?.hashCode() ?: 0)
        result = 31 * result + (commonTextMsg?.hashCode() ?: 0)
        return result
    }
}
