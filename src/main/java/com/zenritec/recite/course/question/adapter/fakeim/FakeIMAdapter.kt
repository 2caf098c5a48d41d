/*
 * Drives a chat-style list with four row layouts: a centred title/subtitle row, an incoming text
 * bubble, the user's outgoing audio bubble, and a pronunciation score card. getItemViewType picks
 * a layout from whichever message field of FakeIMEntity is set, createBinding inflates it, and
 * viewBindingData fills it by checking the binding's class. Public insert methods add new entities
 * through insertFirstAndScrollToTop. The notify methods change flags or results on stored entities
 * and then redraw only the rows involved. Audio playback goes through the shared TTSAudioPlayer
 * focus player. Each row's isPlaying flag is the only play state kept, and stop/start methods
 * rewrite those flags so that at most the tapped row shows as playing.
 */
package com.zenritec.recite.course.question.adapter.fakeim

import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.zenritec.recite.R
import com.zenritec.recite.course.common.ScopedCoroutineOwner
import com.zenritec.recite.course.common.getAudioPlayEndOrNot
import com.zenritec.recite.course.extensions.findDrawable
import com.zenritec.recite.course.extensions.insertFirstAndScrollToTop
import com.zenritec.recite.course.extensions.loadUrl
import com.zenritec.recite.course.extensions.setBg
import com.zenritec.recite.course.extensions.setColor
import com.zenritec.recite.course.extensions.setDrawable
import com.zenritec.recite.course.extensions.setShowExplanationDialogAbility
import com.zenritec.recite.databinding.ItemFakeImAudioSendBinding
import com.zenritec.recite.databinding.ItemFakeImInsertTitleBinding
import com.zenritec.recite.databinding.ItemImFakeTextReceiveBinding
import com.zenritec.recite.databinding.LayoutItemSentenceResultSupportNightBinding
import com.zenritec.recite.net.kt.adapter.BaseMultipleAdapter
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer
import com.zenritec.recite.utils.ResourceUtils
import com.zenritec.recite.utils.UserSession
import com.zenritec.recite.utils.text.InnateForegroundColorSpan
import app.config2.ResultColorizer
import app.util.fn.IndexedPredicate
import eval.model.EvalResult
import app.text.filter.ExampleTextHelper
import com.torlalin.enviornment.utils.DensityUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FakeIMAdapter : BaseMultipleAdapter<FakeIMEntity>(), ScopedCoroutineOwner {
    /**
     * Optional hook run first on every audio-row tap; when its test returns true the tap is
     * consumed and the built-in play/stop logic is skipped.
     */
    private var itemAudioClickEvent: IndexedPredicate<FakeIMEntity>? = null

    /**
     * Coroutine started by the most recent play tap; it is overwritten on every new play and is
     * not read anywhere else in this class.
     */
    private var audioPlayJob: Job? = null

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ViewBinding {
        // Only four view types get their own layout; every other value, including SEND_TXT,
        // RECEIVE_AUDIO and UNSUPPORTED_TYPE from getItemViewType, falls to the insert-title
        // layout.
        val viewBinding: ViewBinding = when (viewType) {
            FakeIMItemViewType.RECEIVE_TXT.viewType -> {
                val binding: ViewBinding = ItemImFakeTextReceiveBinding.inflate(inflater, parent, false)
                binding
            }
            FakeIMItemViewType.SEND_AUDIO.viewType -> {
                val binding: ViewBinding = ItemFakeImAudioSendBinding.inflate(inflater, parent, false)
                binding
            }
            FakeIMItemViewType.RECEIVE_SCORE_CARD.viewType -> {
                val binding: ViewBinding = LayoutItemSentenceResultSupportNightBinding.inflate(inflater, parent, false)
                binding
            }
            FakeIMItemViewType.INSERT_TXT.viewType -> {
                val binding: ViewBinding = ItemFakeImInsertTitleBinding.inflate(inflater, parent, false)
                binding
            }
            else -> ItemFakeImInsertTitleBinding.inflate(inflater, parent, false)
        }
        return viewBinding
    }

    override fun getItemViewType(position: Int, item: FakeIMEntity): Int {
        // Checks run in a fixed order, so an entity with both textMsg and audioMsg set is treated
        // as text. Entities with none of the four fields get UNSUPPORTED_TYPE.
        return when {
            item.textMsg != null -> {
                if (item.isFromMe) FakeIMItemViewType.SEND_TXT.viewType
                else FakeIMItemViewType.RECEIVE_TXT.viewType
            }
            item.audioMsg != null -> {
                if (item.isFromMe) FakeIMItemViewType.SEND_AUDIO.viewType
                else FakeIMItemViewType.RECEIVE_AUDIO.viewType
            }
            item.scoreCardMsg != null -> {
                FakeIMItemViewType.RECEIVE_SCORE_CARD.viewType
            }
            item.commonTextMsg != null -> {
                FakeIMItemViewType.INSERT_TXT.viewType
            }
            else -> FakeIMItemViewType.UNSUPPORTED_TYPE.viewType
        }
    }

    /**
     * Dispatches on the concrete binding class rather than the view type, so each branch fills
     * only the layout createBinding inflated for that row.
     */
    override fun viewBindingData(binding: ViewBinding, item: FakeIMEntity, position: Int) {
        if (binding is ItemFakeImInsertTitleBinding) {
            item.commonTextMsg?.also {
                // Padding values are in dp and are converted to pixels on every bind. A recycled
                // row therefore never keeps another entity's padding.
                binding.root.setPadding(
                    DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, it.leftPadding).toInt(),
                    DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, it.topPadding).toInt(),
                    DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, it.rightPadding).toInt(),
                    DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, it.bottomPadding).toInt()
                )
                var txtView = binding.title
                txtView.text = it.text
                // The size is stored in sp, turned into pixels with the system display metrics,
                // and then set in px units. This keeps the value from being scaled a second time.
                txtView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP,
                        it.targetTextSize,
                        Resources.getSystem().displayMetrics
                    )
                )
                // isForcedColor is switched for all title rows by notifyCommonTitleForcedColor;
                // when it is off, the normal target color is used.
                if (it.isForcedColor) {
                    txtView.setColor(it.forcedTextColor)
                } else {
                    txtView.setColor(it.targetColorRes)
                }
                txtView.setShowExplanationDialogAbility()

                txtView = binding.subTitle
                txtView.text = it.subText
                // The subtitle is hidden for both null and empty text, so rows without a subtitle
                // take no space.
                txtView.isVisible = !it.subText.isNullOrEmpty()
                txtView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP,
                        it.subTargetTextSize,
                        Resources.getSystem().displayMetrics
                    )
                )
                if (it.isForcedColor) {
                    txtView.setColor(it.forcedSubTextColor)
                } else {
                    txtView.setColor(it.subTargetColorRes)
                }
                txtView.setShowExplanationDialogAbility()
            }
        } else if (binding is ItemImFakeTextReceiveBinding) {
            // 初始化 头像 和 对方 的消息内容
            binding.ivOtherAvatar.loadUrl(item.textMsg?.avatarUrl)
            // 对方消息
            binding.tvTextReceived.text = item.textMsg?.text
            // The incoming text row only shows the avatar and text; when textMsg is null, both are
            // given null values.
            binding.tvTextReceived.setShowExplanationDialogAbility()
        } else if (binding is ItemFakeImAudioSendBinding) {
            // 初始化 头像
            binding.audioAvatar.setUserHeader(
                UserSession.getInstance().avatar,
                UserSession.getInstance().uuid
            )
            // 配置 长度
            item.audioMsg?.also {
                // 根据是否短胖变化 audioMsg 的长度和背景
                val width = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    if (it.isFatShort) {
                        // The short-fat bubble is 120 dp wide and 60 dp tall; the normal one is
                        // 140 dp wide and 36 dp tall. Both sizes are converted to pixels with the
                        // system display metrics.
                        120f
                    } else {
                        140f
                    },
                    Resources.getSystem().displayMetrics
                ).toInt()
                val height = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    if (it.isFatShort) {
                        60f
                    } else {
                        36f
                    },
                    Resources.getSystem().displayMetrics
                ).toInt()

                // 应用新的宽度和高度
                val params = binding.viewAudioBg.layoutParams as ConstraintLayout.LayoutParams
                params.width = width
                params.height = height
                // The layout params are assigned back so that the new size triggers a layout pass;
                // changing the fields alone would not re-measure the view.
                binding.viewAudioBg.layoutParams = params

                // 应用新的背景
                val newBg = if (it.isFatShort) {
                    // The background drawable is chosen by the same isFatShort flag, so its shape
                    // matches the size set above.
                    R.drawable.bg_fake_im_audio_send_short_fat
                } else {
                    R.drawable.bg_fake_im_audio_send
                }
                binding.viewAudioBg.setBackgroundResource(
                    newBg
                )

                // 播放器 按状态显示
                if (it.isPlaying) {
                    // While playing, the speaking animation is loaded and started. It starts only
                    // when findDrawable returns an AnimationDrawable.
                    val drawable =
                        binding.audioPlayIcon.findDrawable(R.drawable.gif_self_voice_speaking)
                    if (drawable is AnimationDrawable) {
                        binding.audioPlayIcon.setImageDrawable(drawable)
                        drawable.start()
                    }
                } else {
                    // When not playing, any animation still on the icon is stopped before the
                    // static icon replaces it. Without this a recycled row could keep animating.
                    val drawable = binding.audioPlayIcon.drawable
                    if (drawable is AnimationDrawable) {
                        drawable.apply {
                            stop()
                        }
                    }
                    binding.audioPlayIcon.setImageResource(R.drawable.read_icon_voice3)
                }

                // 展示 audio 底部文本
                binding.tvAudioBottomHint.apply {
                    // Only null hides the hint; an empty string still leaves it visible with no
                    // text.
                    visibility = if (it.bottomText != null) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    text = it.bottomText
                }
                // Inside this listener `it` is still the audioMsg from the enclosing also block,
                // because the click parameter is named `_`. The listener captures the item and
                // position from this bind.
                binding.root.setOnClickListener { _ ->
                    // 拦截事件，优先调用自定义事件
                    itemAudioClickEvent?.run {
                        // A custom handler that returns true ends the tap here, before any URL
                        // check or playback.
                        if (test(item, position)) return@setOnClickListener
                    }
                    // url 不合法，直接 return
                    if (!urlInvalid(it.audioUrl)) {
                        // Tapping a row that is playing stops the shared player and clears the
                        // playing flag on every audio row, not only this one.
                        if (it.isPlaying) {
                            // 停止播放
                            TTSAudioPlayer.getFocusPlayer().stopIfPlaying()
                            stopAllItemsPlayingAudio()
                        } else {
                            // Playback runs in this owner's coroutine scope. Other playing rows
                            // are stopped first, then this row's audio starts and it is marked
                            // playing. Then the play-end flow is collected, so each emitted true
                            // clears the flag and each false sets it again.
                            audioPlayJob = launch {
                                // 停止之前的音频播放
                                if (hasOtherAudioPlaying(item, position)) {
                                    TTSAudioPlayer.getFocusPlayer().stopIfPlaying()
                                    notifyOtherItemStopPlayingAudio(item, position)
                                }
                                playAudio(it.audioUrl)
                                notifyItemAudioToPlay(true, item, position)

                                getAudioPlayEndOrNot().collect { audioPlayEndOrNot ->
                                    notifyItemAudioToPlay(!audioPlayEndOrNot, item, position)
                                }
                            }
                        }
                    }
                }

                // 评价图标
                binding.ivAudioAnswerLevel.isVisible = it.answerLevel != null
                // The level icon is shown only when answerLevel is set; its drawable comes from
                // the level itself.
                it.answerLevel?.let { answerLevel ->
                    val drawable = answerLevel.drawable
                    binding.ivAudioAnswerLevel.setDrawable(drawable)
                }
            }

        } else if (binding is LayoutItemSentenceResultSupportNightBinding) {
            // Backgrounds are cleared on both containers each bind, so the card uses only what the
            // night-capable layout itself defines.
            item.scoreCardMsg?.let { scoreCardMsg ->
                binding.bg1.setBg(null)
                binding.container.setBg(null)

                val state = scoreCardMsg.testState
                // The state decides which of the two panels is shown: the in-progress/failure
                // panel or the result panel. Any other state value leaves both panels as they
                // were.
                if (state == STongTestState.LOADING.state) {
                    // 评测中
                    binding.clInEvaluate.isVisible = true
                    binding.clResult.isVisible = false
                    binding.tvInEvaluate.text = "评测中..."
                } else if (state == STongTestState.FAILED.state) {
                    // 评测失败
                    binding.clInEvaluate.isVisible = true
                    binding.clResult.isVisible = false
                    // The color span starts at index 5, so in this 8-character text only the last
                    // three characters, the retest prompt, are drawn in the alert color.
                    binding.tvInEvaluate.text =
                        SpannableString("评测失败，请重测").apply {
                            setSpan(
                                InnateForegroundColorSpan(ResourceUtils.getColor(R.color.colo_fa645f)),
                                5,
                                length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                } else if (state == STongTestState.SUCCEEDED.state) {
                    // 评测成功
                    binding.clInEvaluate.isVisible = false
                    binding.clResult.isVisible = true

                    // A succeeded card with no score returns here. The result panel is then
                    // visible, but none of the fields below it are filled in.
                    val score = scoreCardMsg.score ?: return
                    // 评测结果
                    score.apply {
                        binding.apply {
                            // The overall score is shown as text, and its color comes from
                            // ResultColorizer for that same overall value. The color is set only
                            // when result is present.
                            resultScore.text = result?.overall?.toString()
                            result?.also { detail ->
                                resultScore.setTextColor(
                                    ResourceUtils.getColor(ResultColorizer.scoreTextColor(detail.overall))
                                )
                            }

                            tvOtherScore.text = score.otherScore
                        }
                    }
                    binding.tvSourceSentence.apply {
                        // 可点击
                        this.movementMethod = LinkMovementMethod.getInstance()
                        // LinkMovementMethod is set so that clickable spans in the sentence react
                        // to taps. The HTML tags are removed from the card content before
                        // getSentenceText builds the styled sentence; its label callback is left
                        // empty here.
                        this.text = score.getSentenceText(
                            ExampleTextHelper.stripHtmlTags(scoreCardMsg.content.toString())
                        ) { label ->
                        }
                    }

                    // 语速
                    SpannableStringBuilder().apply {
                        append("语速：")
                        // The bold span covers only the prefix that is already present. With
                        // SPAN_EXCLUSIVE_EXCLUSIVE, text appended afterwards does not inherit the
                        // bold, so only the label part is bold.
                        setSpan(StyleSpan(Typeface.BOLD), 0, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        append(String.format("您的语速是%d词/分钟", score.result.speed))
                        binding.tvReadSpeed.text = this
                    }

                    // 语调
                    (if ("rise" == score.result?.rear_tone) {
                        "升调"
                    } else if ("fall" == score.result?.rear_tone) {
                        "降调"
                    } else {
                        ""
                    }).also { toneSequence ->
                        if (toneSequence.isEmpty()) {
                            // Tone is shown only for "rise" or "fall"; any other or missing
                            // rear_tone clears and hides the line.
                            binding.tvReadRearTone.text = ""
                            binding.tvReadRearTone.isVisible = false
                        } else {
                            binding.tvReadRearTone.apply {
                                SpannableStringBuilder().apply {
                                    append("语调：")
                                    setSpan(StyleSpan(Typeface.BOLD), 0, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                    append(String.format("您在句末使用了%s", toneSequence))
                                    text = this
                                    isVisible = true
                                }
                            }
                        }
                    }

                    // 重读
                    val sourceSentenceText = binding.tvSourceSentence.text
                    // This step must run after tvSourceSentence has been set above. It looks for
                    // UnderlineSpans that getSentenceText put on the sentence and shows the stress
                    // line only when there is at least one.
                    if (sourceSentenceText is Spanned) {
                        val underlineSpans = sourceSentenceText.getSpans(0, sourceSentenceText.length, UnderlineSpan::class.java)
                        if (!underlineSpans.isNullOrEmpty()) {
                            SpannableStringBuilder().apply {
                                // 前缀标题
                                append("重读：")
                                setSpan(StyleSpan(Typeface.BOLD), 0, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                append("您重读了加下划线的单词")

                                binding.tvReadStress.text = this
                                binding.tvReadStress.isVisible = true
                            }
                        } else {
                            // 若无下划线，不进行显示
                            binding.tvReadStress.text = ""
                            binding.tvReadStress.isVisible = false
                        }
                    } else {
                        // 若当前 tvSourceSentence 文本不是 Spanned 类型，不进行显示
                        binding.tvReadStress.text = ""
                        binding.tvReadStress.isVisible = false
                    }

                    // 连读
                    scoreCardMsg.score!!.liaisonSkill.also { liaisonSkill ->
                        if (TextUtils.isEmpty(liaisonSkill)) {
                            binding.tvReadLiaison.text = ""
                            binding.tvReadLiaison.isVisible = false
                        } else {
                            binding.tvReadLiaison.apply {
                                SpannableStringBuilder().apply {
                                    append("连读：")
                                    setSpan(StyleSpan(Typeface.BOLD), 0, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                    append(liaisonSkill)
                                    text = this
                                    isVisible = true
                                }
                            }
                        }
                    }

                    // 练习提示
                    if (TextUtils.isEmpty(binding.tvReadTip.text)) {
                        binding.tvReadTip.text =
                            SpannableString("红色的单词需要再加强练习下。").apply {
                                // 颜色设置
                                setSpan(
                                    InnateForegroundColorSpan(ResourceUtils.getColor(R.color.colo_fa645f)),
                                    0,
                                    2,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                    }

                }
            }
        }
    }

    /**
     * Wraps the title and optional subtitle in a common-text entity and adds it with
     * insertFirstAndScrollToTop.
     */
    fun insertCommonTextMsg(text: String, subTxt: String? = null) {
        insertFirstAndScrollToTop(
            FakeIMEntity.createCommonText(
                text = text,
                subText = subTxt
            )
        )
    }

    /**
     * Finds the first succeeded card in mData that has a score and pairs that score with the
     * audioUrl of the entry right after it, or null if that entry has no audio. The returns inside
     * runCatching leave the whole method, because runCatching is inline. Any exception thrown
     * inside it also gives null.
     */
    fun getLatestSucceededScoreAndPath(): Pair<EvalResult?, String?>? {
        runCatching {
            // 获取列表中第一个评测成功的项
            val firstItem = mData.firstOrNull { it.scoreCardMsg?.score != null && it.scoreCardMsg?.testState == STongTestState.SUCCEEDED.state } ?: return null
            val firstPosition = getItemPosition(firstItem)
            // A position of -1 means getItemPosition did not find the item, so no neighbour can be
            // looked up.
            if (firstPosition == -1) return null
            val score = firstItem.scoreCardMsg?.score
            val next = mData.getOrNull(firstPosition + 1)
            return score to next?.audioMsg?.audioUrl
        }
        return null
    }

    /**
     * A null entity is ignored, so callers can pass an optional result straight through.
     */
    fun receiveMsgCardMsg(msgEntity: FakeIMEntity?) {
        if (msgEntity == null) return
        insertFirstAndScrollToTop(msgEntity)
    }

    /**
     * Sets or clears the forced-color flag on every title row, then redraws each one so that the
     * bind step picks the new colors.
     */
    fun notifyCommonTitleForcedColor(forced: Boolean = false) {
        getItemsOrNull {
            it.commonTextMsg != null
        }?.forEach {
            it.commonTextMsg?.isForcedColor = forced
            notifyItemChanged(it)
        }
    }

    /**
     * The flag is written only when item and its audioMsg exist, but the row at position is
     * redrawn in every case.
     */
    fun notifyItemAudioToPlay(boolean: Boolean = true, item: FakeIMEntity?, position: Int) {
        item?.audioMsg?.isPlaying = boolean
        notifyItemChanged(position)
    }

    /**
     * Finds the first entry whose card token equals entityID, stores the result and marks it
     * succeeded. If no entry matches, nothing happens. The row is redrawn only when its position
     * is found; the pair built at the end is discarded.
     */
    fun notifyScoreCardMsgSucceeded(entityID: Long, sTongResult: EvalResult) {
        data.firstOrNull { it.scoreCardMsg?.token == entityID }?.apply {
            scoreCardMsg?.testState = STongTestState.SUCCEEDED.state
            scoreCardMsg?.score = sTongResult
            getItemPosition(this).takeIf { i -> i != -1 }?.let {
                notifyItemChanged(it)
                this to it
            }
        }
    }

    /**
     * Same token lookup as the success case, but only the state changes. Any score already stored
     * stays on the entity.
     */
    fun notifyScoreCardMsgFailed(entityID: Long) {
        data.firstOrNull { it.scoreCardMsg?.token == entityID }?.apply {
            scoreCardMsg?.testState = STongTestState.FAILED.state
            getItemPosition(this).takeIf { i -> i != -1 }?.let {
                notifyItemChanged(it)
                this to it
            }
        }
    }

    // 停止当前 item 以外，已经播放 的 audio
    fun notifyOtherItemStopPlayingAudio(
        item: FakeIMEntity?,
        position: Int
    ) {
        // The item is excluded by comparing with `!=`, which uses equals. The other playing rows
        // are switched off through notifyItemAudioToPlay, which also redraws them.
        getItemsOrNull {
            it.audioMsg?.isPlaying == true && it != item
        }
            ?.forEach {
                getItemPosition(it).takeIf { i -> i != -1 }?.let { i ->
                    // 通知除自身 item 以外的其它 item，停止播放
                    notifyItemAudioToPlay(false, it, i)
                    it to i
                }
            }
    }

    /**
     * Clears every playing flag. It is used when the user stops the row that is currently playing.
     */
    fun stopAllItemsPlayingAudio() {
        getItemsOrNull {
            it.audioMsg?.isPlaying == true
        }?.forEach {
            getItemPosition(it).takeIf { i -> i != -1 }?.let { i ->
                notifyItemAudioToPlay(false, it, i)
                it to i
            }
        }
    }

    /**
     * Adds a card in the loading state with no score. The token is the key that
     * notifyScoreCardMsgSucceeded and notifyScoreCardMsgFailed later use to find this card.
     */
    fun receiveScoreCardMsgLoading(content: CharSequence, token: Long) {
        insertFirstAndScrollToTop(
            FakeIMEntity.createScoreCard(
                null,
                content,
                STongTestState.LOADING.state,
                token
            )
        )
    }

    /**
     * A null path is dropped. An empty path is still added, but tapping that row does nothing
     * because urlInvalid rejects it.
     */
    fun sendAudioMsg(path: String?) {
        path ?: return
        insertFirstAndScrollToTop(
            FakeIMEntity.createAudio(
                FakeIM.FakeIMAudioMsg(
                    audioUrl = path
                )
            )
        )
    }

    private fun playAudio(audioUrl: String) {
        if (audioUrl.contains("http")) {
            TTSAudioPlayer.getFocusPlayer().playUrlAllowOffline(audioUrl)
        } else {
            TTSAudioPlayer.getFocusPlayer().playFile(audioUrl)
        }
    }

    /**
     * Returns true whenever getItemsOrNull returns a non-null result for playing audio rows other
     * than filterItem; the position argument is not read.
     */
    fun hasOtherAudioPlaying(filterItem: FakeIMEntity?, position: Int): Boolean {
        return getItemsOrNull {
            it.audioMsg != null && it.audioMsg?.isPlaying == true && it != filterItem
        } != null
    }

    /**
     * Calling with no argument or with null removes the hook, which brings back the built-in
     * play/stop behaviour.
     */
    fun setItemAudioClickEvent(event: IndexedPredicate<FakeIMEntity>? = null) {
        itemAudioClickEvent = event
    }

    private fun urlInvalid(url: String?): Boolean {
        // Only null and "" count as invalid; a string of spaces passes and is given to the player.
        return url == null || url.isEmpty()
    }
}
