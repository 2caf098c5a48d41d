/*
 * Builds the rows of a speech-evaluation result list by routing each LearnResultItem to one of
 * five item providers, chosen by its itemType: 0 for the user's own recording, 1 for a word
 * result, 2 for a sentence result, 3 for the remaining correction count and 4 for a purchase card.
 * The adapter holds state that the providers both read and write. mode selects normal, share or
 * watch styling, and blankHeight caches the top spacer height once a position-0 row computes it.
 * sourceStart, sourceEnd and token remember the last word tapped in a sentence. Tapping a scored
 * word in a sentence row looks it up through WordSearcher, appends a word-result row built from
 * that word's score and scrolls to it.
 */
package com.zenritec.recite.ui.learn.adapter

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.zenritec.recite.R
import com.zenritec.recite.course.extensions.findColor
import com.zenritec.recite.course.extensions.mediumBold
import com.zenritec.recite.ui.learn.bean.LearnResultItem
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer
import com.zenritec.recite.ui.tabmain.view.UserHeaderView
import com.zenritec.recite.utils.ResourceUtils
import com.zenritec.recite.utils.ScreenUtil
import com.zenritec.recite.utils.ToastHelper
import com.zenritec.recite.utils.UserSession
import com.zenritec.recite.utils.WordUtils
import com.zenritec.recite.utils.text.InnateForegroundColorSpan
import com.zenritec.recite.widget.CountDownTextView
import com.torlalin.enviornment.utils.ScreenUtils
import com.torlalin.enviornment.utils.ScreenUtils2
import com.torlalin.enviornment.utils.ViewUtils
import app.analytics.TrackingHelper
import app.config2.ResultColorizer
import app.link.LinkConfigManager
import app.navigation.ActivityLauncher
import question.Word
import com.zenritec.recite.base.rx.RxSchedulers
import app.lifecycle.AutoDisposeUtils
import app.text.filter.ExampleTextHelper
import app.wordbook.WordSearcher
import eval.model.EvalResult
import eval.model.Phoneme
import eval.model.SpeechEvaluation
import java.util.HashMap

/**
 * 评测结果界面adapter
 */
class EvaluateResultAdapter(data: MutableList<LearnResultItem>) :
    BaseProviderMultiAdapter<LearnResultItem>(data) {
    //计算点击的起点
    var sourceStart = 0

    //计算点击的终点
    var sourceEnd = 0

    //当前结果的token
    var token: Long = 0

    /**
     * 0:正常，默认模式
     * 1:云片跟读，分享
     * 2:云片跟读，观看
     */
    var mode: Int = 0

    // Set by EvaluateResultController (0 when a row is shown, 1 for a new result view).
    var selectedIndex: Int = 0

    /**
     * The view type passed to each provider must equal the itemType set on the LearnResultItem
     * rows it should bind, because getItemType returns itemType unchanged; only the values 0 to 4
     * are registered here.
     */
    init {
        //自己的发音波形
        addItemProvider(SelfVoiceProvider(this, 0, R.layout.layout_item_self_voice));
        //词汇评测结果
        addItemProvider(WordResultProvider(this, 1, R.layout.layout_item_word_result));
        //整句评测结果
        addItemProvider(SentenceResultProvider(this, 2, R.layout.layout_item_sentence_result));
        // Types 3 and 4 are the daily correction count row and the membership purchase card.
        addItemProvider(VipLeftCountProvider(this, 3, R.layout.layout_vip_left_count));
        addItemProvider(BuyVipProvider(this, 4, R.layout.layout_buy_vip));
    }

    /**
     * The row's own itemType alone decides which provider and layout bind it; position plays no
     * part in the choice.
     */
    public override fun getItemType(data: List<LearnResultItem>, position: Int): Int {
        return data[position].itemType
    }

    /**
     * Top spacer height in pixels, where 0 means not yet computed. The first type 0 or type 4 row
     * bound at position 0 computes it, and every later bind reuses it, so the first formula that
     * runs fixes the value. For example, a 1080 px wide screen on the self-voice path gives 1080 /
     * 2 + 50 = 590.
     */
    var blankHeight: Int = 0

    /**
     * 自我发音
     */
    class SelfVoiceProvider(
        val evaluateAdapter: EvaluateResultAdapter,
        private val viewType: Int,
        private val layoutResId: Int
    ) :
        BaseItemProvider<LearnResultItem>() {
        /**
         * Returns the type given at construction; the other providers below answer itemViewType
         * and layoutId the same way.
         */
        override val itemViewType: Int get() {
            return viewType
        }

        override val layoutId: Int get() {
            return layoutResId
        }

        /**
         * Binds the user's own recording row: avatar and id from the current session, spacer
         * height by position, then a background scheme chosen by mode, row count and position.
         */
        override fun convert(helper: BaseViewHolder, item: LearnResultItem) {
            val blank = helper.getView<View>(R.id.blank)
            val bgShader = helper.getView<View>(R.id.bg_shader)
            val bgVoice = helper.getView<View>(R.id.bg_voice);
            val avatar = helper.getView<UserHeaderView>(R.id.avatar)
            val ivSelfVoice = helper.getView<ImageView>(R.id.iv_self_voice)
            val voiceContainer = helper.getView<View>(R.id.voice_container)
            avatar.setUserHeader(
                UserSession.getInstance().avatar,
                UserSession.getInstance().uuid
            )
            // Only position 0 gets the tall spacer, and other positions set it to 0. Both branches
            // must assign the height explicitly because view holders are recycled between
            // positions.
            if (helper.adapterPosition == 0) {
                if (evaluateAdapter.blankHeight == 0) {
                    // Computed once and cached on the adapter; the added 50 is raw pixels, not dp.
                    // For example, a 720 px wide screen gives 720 / 2 + 50 = 410.
                    evaluateAdapter.blankHeight = ScreenUtils.getScreenWidth(
                        blank.context
                    ) / 2 + 50
                }
                // Mutates the existing LayoutParams object in place rather than assigning a new
                // one.
                val layoutParams = blank.layoutParams
                layoutParams.height = evaluateAdapter.blankHeight
            } else {
                val layoutParams = blank.layoutParams
                layoutParams.height = 0

                //做一层遮罩
                bgShader.setBackgroundResource(R.color.color_1f202d)
            }

            // Share mode (1) and watch mode (2) hide the shader and pick the mode's voice
            // background. Returning here skips the row-count and position styling below.
            if (evaluateAdapter.mode == 1 || evaluateAdapter.mode == 2) {
                bgShader.visibility = View.GONE
                voiceContainer.setBackgroundResource(0)
                if (evaluateAdapter.mode == 2) {
                    bgVoice.setBackgroundResource(R.drawable.bg_self_voice_66dd63)
                } else {
                    bgVoice.setBackgroundResource(R.drawable.bg_self_voice)
                }
                ivSelfVoice.setImageResource(R.drawable.read_icon_voice3)
                return
            }

            //只有用户跟读一句
            if (evaluateAdapter.itemCount < 2) {
                bgShader.visibility = View.VISIBLE
                bgShader.setBackgroundResource(0)
                voiceContainer.setBackgroundResource(0)
                ivSelfVoice.setImageResource(R.drawable.read_icon_voice3)
                return
            }
            //第一句需要做遮罩
            if (helper.adapterPosition == 0) {
                bgShader.visibility = View.VISIBLE
                voiceContainer.setBackgroundResource(0)
                bgShader.setBackgroundResource(R.drawable.bg_evaluate_shader)
                ivSelfVoice.setImageResource(R.drawable.read_icon_voice3)
            } else {
                voiceContainer.setBackgroundResource(R.color.color_1f202d)
                bgShader.visibility = View.GONE
                bgShader.setBackgroundResource(R.color.color_1f202d)
                ivSelfVoice.setImageResource(R.drawable.read_icon_voice3)
            }
        }
    }

    /**
     * 词汇评分
     */
    class WordResultProvider(
        val evaluateAdapter: EvaluateResultAdapter,
        private val viewType: Int,
        private val layoutResId: Int
    ) :
        BaseItemProvider<LearnResultItem>() {
        override val itemViewType: Int get() {
            return viewType
        }

        override val layoutId: Int get() {
            return layoutResId
        }

        /**
         * Binds one word's result. State 0 shows an in-progress message and state 2 a failure
         * prompt. Any other state shows the score, the word coloured by the evaluation, the
         * phonetic, a stress note, a description and a grid of phonemes with detail for the
         * selected one.
         */
        override fun convert(helper: BaseViewHolder, item: LearnResultItem) {
            val clInEvaluate = helper.getView<ConstraintLayout>(R.id.cl_in_evaluate)
            val clResultDetail = helper.getView<ConstraintLayout>(R.id.cl_result_detail)
            val clPhonemeDetail = helper.getView<ConstraintLayout>(R.id.cl_phoneme_detail)
            val clResult = helper.getView<ConstraintLayout>(R.id.cl_result)
            val tvInEvaluate = helper.getView<TextView>(R.id.tv_in_evaluate)
            val ivCover = helper.getView<SimpleDraweeView>(R.id.iv_cover)
            val bg1 = helper.getView<View>(R.id.bg_1)
            val tvStressDesc = helper.getView<TextView>(R.id.tv_stress_desc)
            val container = helper.getView<View>(R.id.container)

            // Modes 1 and 2 clear both backgrounds. In normal mode the row at position 1, right
            // after the first row, gets the gradient shader pieces, and any other position gets
            // the solid dark colour.
            if (evaluateAdapter.mode == 1 || evaluateAdapter.mode == 2) {
                bg1.setBackgroundResource(0)
                container.setBackgroundResource(0)
            } else {
                if (helper.adapterPosition == 1) {
                    bg1.visibility = View.VISIBLE
                    bg1.setBackgroundResource(R.drawable.bg_evaluate_shader_2)
                    container.setBackgroundResource(R.drawable.bg_evaluate_shader_3)
                } else {
                    bg1.setBackgroundResource(R.color.color_1f202d)
                    container.setBackgroundResource(R.color.color_1f202d)
                }
            }


            //评测中
            if (item.state == 0) {
                ViewUtils.setVisible(tvInEvaluate, clInEvaluate)
                ViewUtils.setGone(clResultDetail, clPhonemeDetail, clResult)
                tvInEvaluate.setText("评测中...")
            } else if (item.state == 2) {
                //评测失败
                ViewUtils.setVisible(tvInEvaluate, clInEvaluate)
                ViewUtils.setGone(clResultDetail, clPhonemeDetail, clResult)
                // The colour span runs from index 5 to the end of the 9-character text, covering
                // the four characters "点击重测" after the comma.
                val string: Spannable = SpannableString("评测失败，点击重测")
                val color: Int = ResourceUtils.getColor(R.color.colo_fa645f)
                string.setSpan(InnateForegroundColorSpan(color), 5, string.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                tvInEvaluate.text = string
            } else {
                ViewUtils.setGone(tvInEvaluate, clInEvaluate)
                ViewUtils.setVisible(clResult)
                val score = helper.getView<TextView>(R.id.result_score)
                val unit = helper.getView<TextView>(R.id.unit)
                // A missing result falls back to 0, which in easy mode counts as below 60 and
                // shows the encouragement text.
                val overall = item.shengTongResult.result?.overall ?: 0
                // In easy mode a score below 60 replaces the number with a message, hides the
                // unit, and switches to bold 16dp text. The else branch restores each of those
                // properties because the TextView is recycled. For example, 45 in easy mode shows
                // the message, while 72 shows "72" in the colour ResultColorizer picks.
                if (EvalResult.isIsEasy() && overall < 60) {
                    score.text = "别气馁~多学多练，胜利就在前方！"
                    score.setTextColor(score.findColor(R.color.color_ff7a71))
                    ViewUtils.setGone(unit)
                    score.paint.isFakeBoldText = true
                    score.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                } else {
                    score.paint.isFakeBoldText = false
                    score.text = item.shengTongResult.result?.overall.toString()
                    score.setTextColor(ResourceUtils.getColor(ResultColorizer.scoreTextColor(item.shengTongResult.result.overall)))
                    score.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24f)
                    ViewUtils.setVisible(unit)
                }
                // HTML tags are stripped from the content before getTextByScores styles the word
                // by its evaluation.
                helper.getView<TextView>(R.id.tv_word).text =
                    item.shengTongResult.getTextByScores(ExampleTextHelper.stripHtmlTags(item.content.toString()))
                val tvPhonetic = helper.getView<TextView>(R.id.tv_phonetic)
                val stressText = item.shengTongResult.stressText
                if (TextUtils.isEmpty(stressText)) {
                    tvStressDesc.visibility = View.GONE
                } else {
                    tvStressDesc.text = stressText
                    tvStressDesc.visibility = View.VISIBLE
                }
                // This one bracketed phonetic string selects the displayed phonetic. It also
                // supplies the phoneme names used below for the cover, description, video and
                // voice lookups.
                val phoneticStr = WordUtils.getBracketedPhoneticAlt(item.word)
                tvPhonetic.text = item.shengTongResult.getPhoneticBy(phoneticStr)
                val phonetic = tvPhonetic.text
                // The phonetic line is hidden when the resulting text is empty.
                if (phonetic.isEmpty()) {
                    tvPhonetic.visibility = View.GONE
                } else {
                    tvPhonetic.visibility = View.VISIBLE
                }
                helper.getView<TextView>(R.id.tv_result_desc).text =
                    item.shengTongResult.descByScore
                val tvDetailContent = helper.getView<TextView>(R.id.tv_detail_content)
                // The detail area starts on the first phoneme; with an empty phonics list, the
                // cover and description lookups receive an empty name.
                var phoneme = ""
                if (item.shengTongResult.phonicsList.size > 0) {
                    phoneme = item.shengTongResult.phonicsList[0].getPhonemeBy(phoneticStr)
                }
                ivCover.setImageURI(LinkConfigManager.getPhonemeCover(phoneme))
                tvDetailContent.text = LinkConfigManager.getPhonemeDesc(phoneme)
                ViewUtils.setVisible(clResultDetail, clPhonemeDetail)
                val recycler = helper.getView<RecyclerView>(R.id.phoneme_recycler)
                // The grid adapter and its click listener are created only on the first bind of
                // this view holder. On later binds the existing adapter is reconfigured, reset to
                // select the first phoneme and refilled, so the listener created here keeps
                // serving whichever item the holder shows.
                if (recycler.adapter == null) {
                    recycler.adapter = PhonemeAdapter(item.shengTongResult.phonicsList).apply {
                        hideScore = (EvalResult.isIsEasy() && overall < 60)
                        phoneticType = WordUtils.getBracketedPhoneticAlt(item.word)
                    }
                    // Phonemes are laid out four per grid row.
                    recycler.layoutManager = GridLayoutManager(recycler.context, 4)
                    (recycler.adapter as PhonemeAdapter).setOnItemClickListener { adapter, view, position ->
                        (recycler.adapter as PhonemeAdapter).selectedPosition = position
                        (recycler.adapter as PhonemeAdapter).notifyDataSetChanged()
                        val clickedPhoneme: Phoneme = adapter.data[position] as Phoneme
                        // phoneticType is read from the adapter at click time, not captured at
                        // creation, so a recycled holder resolves phonemes with the current item's
                        // phonetic.
                        val currentPhonetic = (recycler.adapter as PhonemeAdapter).phoneticType
                        tvDetailContent.text = LinkConfigManager.getPhonemeDesc(clickedPhoneme.getPhonemeBy(currentPhonetic))
                        ivCover.setImageURI(LinkConfigManager.getPhonemeCover(clickedPhoneme.getPhonemeBy(currentPhonetic)))
                        // A grid tap also plays the phoneme's voice through the focus player and
                        // logs a click event with position "tab".
                        val audioPlayer = TTSAudioPlayer.getFocusPlayer()
                        audioPlayer.playUrlAllowOffline(LinkConfigManager.getPhonemeVoiceUrl(clickedPhoneme.getPhonemeBy(currentPhonetic)))
                        val params: MutableMap<String, Any> = HashMap()
                        params["position"] = "tab"
                        TrackingHelper.uploadEventWithParams("gym_word_correctoracy_click", params)
                    }
                } else {
                    (recycler.adapter as PhonemeAdapter).hideScore =
                        EvalResult.isIsEasy() && overall < 60
                    (recycler.adapter as PhonemeAdapter).phoneticType =
                        WordUtils.getBracketedPhoneticAlt(item.word)
                    (recycler.adapter as PhonemeAdapter).selectedPosition = 0
                    (recycler.adapter as PhonemeAdapter).setNewInstance(item.shengTongResult.phonicsList)
                    (recycler.adapter as PhonemeAdapter).notifyDataSetChanged()
                }
                //视频连接
                ivCover.setOnClickListener {
                    // This listener is replaced on every bind, so it captures the current item's
                    // phoneticStr. It opens the video for the selected phoneme, and does nothing
                    // if the selection index is out of range or no video URL exists.
                    if (recycler.adapter == null) {
                        return@setOnClickListener
                    }
                    val selectedPosition: Int = (recycler.adapter as PhonemeAdapter).selectedPosition
                    val selectedPhoneme: Phoneme = (recycler.adapter as PhonemeAdapter).data.getOrNull(selectedPosition) as? Phoneme
                        ?: return@setOnClickListener
                    val videoUrl = LinkConfigManager.getPhonemeVideoUrl(selectedPhoneme.getPhonemeBy(phoneticStr))
                    if (!TextUtils.isEmpty(videoUrl)) {// 音标播放视频
                        val params: MutableMap<String, Any> =
                            HashMap()
                        params["position"] = "video"
                        TrackingHelper.uploadEventWithParams("gym_word_correctoracy_click", params)
                        ActivityLauncher.openPhoneme(
                            context,
                            videoUrl
                        )
                    }
                }
            }
        }


    }

    /**
     * 整句朗读
     */
    class SentenceResultProvider(
        val evaluateAdapter: EvaluateResultAdapter,
        private val viewType: Int,
        private val layoutResId: Int
    ) :
        BaseItemProvider<LearnResultItem>() {
        override val itemViewType: Int get() {
            return viewType
        }

        override val layoutId: Int get() {
            return layoutResId
        }

        /**
         * Binds a whole-sentence result with the same three states as the word row. The scored
         * state adds clickable per-word spans and feedback lines for speed, intonation, stress and
         * liaison, plus a tip.
         */
        override fun convert(helper: BaseViewHolder, item: LearnResultItem) {
            val resultScore = helper.getView<TextView>(R.id.result_score)
            val clInEvaluate = helper.getView<ConstraintLayout>(R.id.cl_in_evaluate)
            val clResult = helper.getView<ConstraintLayout>(R.id.cl_result)
            val bg1 = helper.getView<View>(R.id.bg_1)
            val container = helper.getView<View>(R.id.container)

            // Modes 1 and 2 both clear the backgrounds; mode 2 also draws a white rounded border
            // on the result block.
            if (evaluateAdapter.mode == 1) {
                bg1.setBackgroundResource(0)
                container.setBackgroundResource(0)
            } else if (evaluateAdapter.mode == 2) {
                bg1.setBackgroundResource(0)
                container.setBackgroundResource(0)

                val clResult = helper.getView<ConstraintLayout>(R.id.cl_result)
                if (evaluateAdapter.mode == 2) {
                    clResult.setBackgroundResource(R.drawable.bg_stroke_ffffff_corner_15dp)
                }

            } else {
                if (helper.adapterPosition == 1) {
                    bg1.setBackgroundResource(R.drawable.bg_evaluate_shader_2)
                    container.setBackgroundResource(R.drawable.bg_evaluate_shader_3)
                } else {
                    bg1.setBackgroundResource(R.color.color_1f202d)
                    container.setBackgroundResource(R.color.color_1f202d)
                }
            }



            val tvInEvaluate = helper.getView<TextView>(R.id.tv_in_evaluate)
            if (item.state == 0) {
                //评测中
                ViewUtils.setVisible(clInEvaluate)
                ViewUtils.setGone(clResult)
                tvInEvaluate.text = "评测中..."
            } else if (item.state == 2) {
                //评测失败
                ViewUtils.setVisible(clInEvaluate)
                ViewUtils.setGone(clResult)
                val string: Spannable = SpannableString("评测失败，点击重测")
                val color: Int = ResourceUtils.getColor(R.color.colo_fa645f)
                string.setSpan(InnateForegroundColorSpan(color), 5, string.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                tvInEvaluate.text = string
            } else {
                ViewUtils.setGone(clInEvaluate)
                ViewUtils.setVisible(clResult)
                val tvOtherScore = helper.getView<TextView>(R.id.tv_other_score)
                val unit = helper.getView<TextView>(R.id.unit)
                val overall = item.shengTongResult.result?.overall ?: 0
                // The threshold is the same as in the word row, but here the message is 12dp and
                // the sub-score line is hidden along with the unit.
                if (EvalResult.isIsEasy() && overall < 60) {
                    resultScore.paint.isFakeBoldText = true
                    resultScore.text = "别气馁~多学多练，胜利就在前方！"
                    resultScore.setTextColor(resultScore.findColor(R.color.color_ff7a71))
                    ViewUtils.setGone(tvOtherScore, unit)
                    resultScore.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                } else {
                    resultScore.paint.isFakeBoldText = false
                    resultScore.text = item.shengTongResult.result?.overall.toString()
                    val colorResId: Int =
                        ResultColorizer.scoreTextColor(item.shengTongResult.result.overall)
                    resultScore.setTextColor(
                        ResourceUtils.getColor(
                            colorResId
                        )
                    )
                    resultScore.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24f)
                    tvOtherScore.text = item.shengTongResult.otherScore
                    ViewUtils.setVisible(tvOtherScore, unit)
                }

                val tvSourceSentence = helper.getView<TextView>(R.id.tv_source_sentence)
                //处理可点击的评测原文
                tvSourceSentence.movementMethod = LinkMovementMethod.getInstance()
                // getSentenceText builds the sentence from the tag-stripped content and calls the
                // lambda with the tapped span; span.result carries that single word's evaluation.
                tvSourceSentence.text = item.shengTongResult.getSentenceText(
                    ExampleTextHelper.stripHtmlTags(
                        item.content.toString()
                    )
                ) { span ->
                    //点击句子评测的词
                    if (tvSourceSentence.text !is Spanned) {
                        return@getSentenceText
                    }

                    // Share and watch modes ignore word taps.
                    if (evaluateAdapter.mode == 1 || evaluateAdapter.mode == 2) {
                        return@getSentenceText
                    }

                    //计算点击的词的起始位置
                    val start: Int = (tvSourceSentence.text as Spanned).getSpanStart(span)
                    val end: Int = (tvSourceSentence.text as Spanned).getSpanEnd(span)
                    //如果点击的位置一致，则不做任何响应
                    if (start == evaluateAdapter.sourceStart && end == evaluateAdapter.sourceEnd && evaluateAdapter.token == item.token) {
                        return@getSentenceText
                    }
                    evaluateAdapter.sourceStart = start
                    evaluateAdapter.sourceEnd = end
                    evaluateAdapter.token = item.token

                    //找本地词库查找单词
                    val content = tvSourceSentence.text.subSequence(start, end).toString()
                    WordSearcher.observeSingleWord(content).compose(RxSchedulers.ioToMain())
                        .`as`(AutoDisposeUtils.bindLifecycle(tvSourceSentence.context as LifecycleOwner))
                        .subscribe({ word: Word ->
                            if (word !== Word.EMPTY_OBJECT) {
                                val learnResultItem = LearnResultItem()
                                learnResultItem.itemType = 1
                                learnResultItem.type = 0
                                learnResultItem.word = word
                                learnResultItem.state = 1
                                learnResultItem.content = content
                                val evalResult = EvalResult()
                                evalResult.result = SpeechEvaluation()
                                // The new row's overall is the tapped word's own score, defaulting
                                // to 0. Its word list holds only that word's result, so the word
                                // provider shows per-word detail.
                                evalResult.result.overall = span.result.scores?.overall ?: 0
                                evalResult.result.words = mutableListOf(span.result)
                                learnResultItem.shengTongResult = evalResult
                                // addData appends at the end, so index data.size - 1 is the new
                                // row.
                                evaluateAdapter.addData(learnResultItem)
                                // Scrolling is posted to run after the new row has been added to
                                // the RecyclerView. scrollToPositionWithOffset then places that
                                // row's top 50dp below the list's top edge.
                                evaluateAdapter.recyclerView!!.post {
                                    val linearLayoutManager = evaluateAdapter.recyclerView!!.layoutManager as LinearLayoutManager
                                    linearLayoutManager.scrollToPositionWithOffset(evaluateAdapter.data.size - 1, ScreenUtils2.dp2px(50f))
                                }
                            } else {
                                //本地没有找到
                                val temp = LearnResultItem()
                                temp.itemType = 1
                                temp.type = 0
                                temp.word = Word(content)
                                temp.content = content
                                temp.state = 1
                                val evalResult = EvalResult()
                                evalResult.result = SpeechEvaluation()
                                evalResult.result.overall = span.result.scores?.overall ?: 0
                                evalResult.result.words = mutableListOf(span.result)
                                temp.shengTongResult = evalResult
                                evaluateAdapter.addData(temp)
                                // In this branch the offset is also 50dp, so the new row starts 50dp
                                // below the top edge.
                                evaluateAdapter.recyclerView!!.post {
                                    val linearLayoutManager = evaluateAdapter.recyclerView!!.layoutManager as LinearLayoutManager
                                    linearLayoutManager.scrollToPositionWithOffset(evaluateAdapter.data.size - 1, ScreenUtils2.dp2px(50f))
                                }
                            }
                        }) { t: Throwable? -> ToastHelper.showSafely("Oops，单词找不到了") }
                }

                val tvReadSpeed = helper.getView<TextView>(R.id.tv_read_speed)
                val tvReadRearTone = helper.getView<TextView>(R.id.tv_read_rear_tone)
                val tvReadStress = helper.getView<TextView>(R.id.tv_read_stress)
                val tvReadLiaison = helper.getView<TextView>(R.id.tv_read_liaison)
                val tvReadTip = helper.getView<TextView>(R.id.tv_read_tip)


                // Each feedback line is a bold label followed by plain text. The bold span is set
                // before appending, and SPAN_EXCLUSIVE_EXCLUSIVE keeps the appended text out of
                // it; for example, "语速：" occupies 0 to 3.
                val builder = SpannableStringBuilder()
                builder.append("语速：")
                builder.setSpan(StyleSpan(Typeface.BOLD), 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // speed is formatted as an integer; for example, 120 gives "您的语速是120词/分钟".
                builder.append(String.format("您的语速是%d词/分钟", item.shengTongResult.result.speed))
                tvReadSpeed.text = builder


                // Only "rise" and "fall" are recognised. Any other or missing value yields an
                // empty string, which hides the intonation line.
                val rearTone: String = when (item.shengTongResult?.result?.rear_tone) {
                    "rise" -> "升调"
                    "fall" -> "降调"
                    else -> ""
                }

                if (rearTone.isEmpty()) {
                    tvReadRearTone.text = ""
                    tvReadRearTone.visibility = View.GONE
                } else {
                    val build = SpannableStringBuilder()
                    build.append("语调：")
                    build.setSpan(StyleSpan(Typeface.BOLD), 0, build.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    build.append(String.format("您在句末使用了%s", rearTone))
                    tvReadRearTone.text = build
                    tvReadRearTone.visibility = View.VISIBLE
                }

                //重读
                if (tvSourceSentence.text is Spanned) {
                    val text: Spanned = tvSourceSentence.text as Spanned
                    val underlineSpans = text.getSpans(0, tvSourceSentence.text.length, UnderlineSpan::class.java)
                    if (underlineSpans != null && underlineSpans.isNotEmpty()) {
                        val build = SpannableStringBuilder()
                        build.append("重读：")
                        build.setSpan(StyleSpan(Typeface.BOLD), 0, build.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        build.append("您重读了加下划线的单词")
                        tvReadStress.text = build
                        tvReadStress.visibility = View.VISIBLE
                    } else {
                        tvReadStress.text = ""
                        tvReadStress.visibility = View.GONE
                    }
                } else {
                    tvReadStress.text = ""
                    tvReadStress.visibility = View.GONE
                }

                //连读
                val liaisonSkill = item.shengTongResult.liaisonSkill
                // The liaison line is hidden when liaisonSkill is null or empty.
                if (TextUtils.isEmpty(liaisonSkill)) {
                    tvReadLiaison.text = ""
                    tvReadLiaison.visibility = View.GONE
                } else {
                    val build = SpannableStringBuilder()
                    build.append("连读：")
                    build.setSpan(StyleSpan(Typeface.BOLD), 0, build.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    build.append(liaisonSkill)
                    tvReadLiaison.text = build
                    tvReadLiaison.visibility = View.VISIBLE
                }
                //tips
                if (evaluateAdapter.mode == 1 || evaluateAdapter.mode == 2) {
                    tvReadTip.visibility = View.GONE
                } else {
                    // The tip is built only while the TextView is empty, so a recycled holder
                    // keeps its existing text. The red span covers the first two characters, "红色".
                    if (TextUtils.isEmpty(tvReadTip.text)) {
                        val string: Spannable = SpannableString("红色的单词需要再加强练习下，点击单词查看发音指导。")
                        val color: Int = ResourceUtils.getColor(R.color.colo_fa645f)
                        string.setSpan(
                            InnateForegroundColorSpan(color),
                            0,
                            2,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        tvReadTip.text = string
                    }

                }
            }
        }
    }

    /**
     * VIP剩余纠音次数
     */
    class VipLeftCountProvider(
        val evaluateAdapter: EvaluateResultAdapter,
        private val viewType: Int,
        private val layoutResId: Int
    ) :
        BaseItemProvider<LearnResultItem>() {
        override val itemViewType: Int get() {
            return viewType
        }

        override val layoutId: Int get() {
            return layoutResId
        }

        /**
         * vipLeftTrigger chooses between two views. One is the countdown layout, which logs a show
         * event and starts the countdown on every bind. The other is a text with today's remaining
         * correction count.
         */
        override fun convert(helper: BaseViewHolder, item: LearnResultItem) {
            if (item.vipLeftTrigger) {
                val tvVipLeft = helper.getView<TextView>(R.id.tv_vip_left)
                helper.getView<View>(R.id.vip_root)
                val layoutVipCountdown = helper.getView<View>(R.id.layout_vip_countdown)
                val tvCountdownDes = helper.getView<CountDownTextView>(R.id.tv_countdown_des)
                tvVipLeft.visibility = View.GONE
                layoutVipCountdown.visibility = View.VISIBLE
                TrackingHelper.uploadEvent3("correctoracy_renewinfo_show")
                tvCountdownDes.startCountDown()
            } else {
                val tvVipLeft = helper.getView<TextView>(R.id.tv_vip_left)
                val layoutVipCountdown = helper.getView<View>(R.id.layout_vip_countdown)
                tvVipLeft.visibility = View.VISIBLE
                layoutVipCountdown.visibility = View.GONE

                // The count is formatted as an integer after the four-character prefix "今日还有".
                val content: String = String.format(
                    "今日还有%d次纠音机会\n成为会员无限次使用",
                    item.leftCount
                )
                val string: Spannable = SpannableString(content)
                val color: Int = ResourceUtils.getColor(R.color.colo_fa645f)
                // The red span starts at index 4 and spans the count's digits plus "次". For
                // example, leftCount 3 gives 4 to 6 covering "3次", and leftCount 12 gives 4 to 7
                // covering "12次".
                string.setSpan(
                    InnateForegroundColorSpan(color),
                    4,
                    4 + 1 + item.leftCount.toString().length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                tvVipLeft.text = string

            }
        }
    }

    class BuyVipProvider(
        val evaluateAdapter: EvaluateResultAdapter,
        private val viewType: Int,
        private val layoutResId: Int
    ) :
        BaseItemProvider<LearnResultItem>() {
        override val itemViewType: Int get() {
            return viewType
        }

        override val layoutId: Int get() {
            return layoutResId
        }

        /**
         * Fills the purchase card from freeExpiredResult when it is present and leaves the texts
         * untouched when it is null, then sizes the top spacer by position.
         */
        override fun convert(helper: BaseViewHolder, item: LearnResultItem) {
            val blank = helper.getView<View>(R.id.blank)
            val buyVipRoot = helper.getView<View>(R.id.buy_vip_root)
            helper.getView<View>(R.id.buy_vip_container)
            val tvBuyNow = helper.getView<TextView>(R.id.tv_buy_now)
            val tvTitle = helper.getView<TextView>(R.id.tv_title)
            val tvContent = helper.getView<TextView>(R.id.tv_content)
            val tvFootNote = helper.getView<TextView>(R.id.tv_foot_note)
            tvBuyNow.mediumBold()
            item.freeExpiredResult?.apply {
                tvTitle.text = this.title
                tvContent.text = this.content
                tvBuyNow.text = this.button
                tvFootNote.text = this.footnote
            }
            // At position 0 the spacer height depends on the device form. A phone 1080 px wide
            // gives 1080 / 2 - 50 = 490, while a landscape tablet subtracts 100dp and a portrait
            // tablet adds 50dp. blankHeight is shared and set only while 0, so whichever of this
            // row or the self-voice row computes it first fixes the value.
            if (helper.adapterPosition == 0) {
                if (ScreenUtil.isLandscapeTablet()) {
                    if (evaluateAdapter.blankHeight == 0) {
                        evaluateAdapter.blankHeight =
                            ScreenUtils.getScreenWidth(blank.context) / 2 - ScreenUtils2.dp2px(
                                100f
                            )
                    }
                } else if (ScreenUtil.isPortraitTablet()) {
                    if (evaluateAdapter.blankHeight == 0) {
                        evaluateAdapter.blankHeight =
                            ScreenUtils.getScreenWidth(blank.context) / 2 + ScreenUtils2.dp2px(
                                50f
                            )
                    }
                } else {
                    if (evaluateAdapter.blankHeight == 0) {
                        evaluateAdapter.blankHeight =
                            ScreenUtils.getScreenWidth(blank.context) / 2 - 50
                    }
                }
                val layoutParams = blank.layoutParams
                layoutParams.height = evaluateAdapter.blankHeight
                blank.visibility = View.VISIBLE
                buyVipRoot.setBackgroundResource(R.drawable.bg_evaluate_shader_final)
            } else {
                // Other positions collapse and hide the spacer and use the solid dark background.
                val layoutParams = blank.layoutParams
                layoutParams.height = 0
                blank.setBackgroundResource(0)
                blank.visibility = View.GONE
                buyVipRoot.setBackgroundResource(R.color.color_1f202d)
            }
        }
    }

    companion object {
        const val ITEM_TYPE_COUNT = 2
    }
}
