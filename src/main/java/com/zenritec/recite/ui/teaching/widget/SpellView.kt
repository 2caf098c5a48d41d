/*
 * Builds and drives an interactive spelling or sentence-building exercise. setData reads the
 * question from a LearnInfo and fills two rows: tappable options in flContent, and fixed text with
 * blank slots in flWriteContent, with an unfilled copy of that row in flWriteContentTemp. Tapping
 * an option flies a copy into the first free slot, and tapping a placed item or a used option
 * animates it back. When the slot at lastInputIndex is filled, the input is compared with the word
 * or the answers, and a right or wrong animation runs that ends by calling
 * ResultCallback.onResult. The two revert flags, which these animations share, make option taps be
 * ignored while a revert is playing.
 */
package com.zenritec.recite.ui.teaching.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.get
import com.zenritec.recite.R
import com.zenritec.recite.databinding.LayoutSpellViewBinding
import com.zenritec.recite.net.bean.primary.WordInfo
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer
import com.zenritec.recite.ui.tabmain.TodayLearningDataManager
import com.zenritec.recite.ui.teaching.PrimaryUtils
import com.zenritec.recite.utils.ReciteSettings
import com.zenritec.recite.utils.ResourceUtils
import com.zenritec.recite.utils.ScreenUtil
import com.zenritec.recite.utils.UserSettings
import com.zenritec.recite.utils.dismode.NightModeUtils
import com.zenritec.recite.utils.extensions.isTextbookOnlyDefinitions
import com.zenritec.recite.utils.extensions.readMixCnExplainMaxLength14
import com.torlalin.enviornment.utils.CollectionUtils
import com.torlalin.enviornment.utils.ScreenUtils
import com.torlalin.enviornment.utils.ScreenUtils2
import com.torlalin.enviornment.utils.DensityUtils
import app.learn.LearnInfo
import app.learn.SpanHighlightItem
import app.learn.state.Counter

class SpellView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated once in init and attached to this view. Every child view the class touches is
     * reached through it.
     */
    var binding: LayoutSpellViewBinding
    /**
     * Mask string whose "_" characters mark the blanks. When it is empty, setData derives the
     * write row from localWord instead.
     */
    var maskedText: String? = null
    /**
     * Text of each tappable option. An option view's tag fromIndex is its position in this list,
     * and the click handler reads options by that index, so the list must stay in step with the
     * option views.
     */
    var options: List<String>? = null
    /**
     * Expected pieces in slot order. sentenceCombiningRight joins them, while
     * sentenceCombiningErrorAnim compares each placed item with wordInfo.answers at the same
     * position.
     */
    var answers: List<String>? = null
    /**
     * One entry per cell of the write row: "_" for a blank slot, anything else for fixed text. Its
     * size also sets the size of displacementArray.
     */
    var writeContentSplitData: MutableList<String>? = null
    /**
     * Receives onResult(isRight, sentenceCombiningComplete): (false, false) after the
     * spelling-mode wrong animation, (true, true) after a right answer, and (false, true) from the
     * continue button.
     */
    internal var resultCallback: ResultCallback? = null

    /**
     * Its count picks the right-answer sound and Lottie assets, with a count of 2 or more choosing
     * the other variant. For question type 208 it is set to 0 on a wrong answer; a null manager
     * counts as 0.
     */
    var answerManager: Counter? = null
    var learnInfo: LearnInfo? = null
    var wordInfo: WordInfo? = null
    /**
     * Raised by both error animations. In sentence combining, a value above 1 switches to
     * twoErrorShowInfoAnim instead of sending the items back.
     */
    var errorCount: Int = 0
    /**
     * Margin in dp around options in flContent. inputItemMargin is the margin in dp around cells
     * of the write row, and it also enters displacementCalculate as a raw number.
     */
    val itemMargin = 9
    val inputItemMargin = 3

    /**
     * Set when setData found no options and built them from the letters of localWord.
     * sentenceCombiningRight then compares the whole filled-in word instead of the joined answers.
     */
    var optionsNull: Boolean = false
    var lastInputIndex: Int = 0//answer中可视的最后一个字符(缺失)对应的输入字母index

    /**
     * True while revertViewAnim plays. The option click handler ignores taps on flContent options
     * while either this flag or isErrorRevertAnimation is set.
     */
    var isrevertAnimation: Boolean = false
    /**
     * Set before resultErrorAnim sends every option back, and cleared through flWriteContent.post
     * once that animation has ended.
     */
    var isErrorRevertAnimation: Boolean = false

    /**
     * attachToParent is true, so the inflated layout becomes a child of this RelativeLayout.
     */
    init {
        //add layout_spell_view.xml
        binding = LayoutSpellViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Horizontal offsets in pixels, one per write-row cell. setData resizes the array to
     * writeContentSplitData, and displacementCalculate fills it before each shake.
     */
    var displacementArray = arrayOfNulls<Int>(0)


    /**
     * Word whose letters are spelled. It stays empty unless setData's branch for the question type
     * sets it.
     */
    var localWord: String = ""
    /**
     * Counts dataConvert calls. Once the count exceeds dataConvertMaxCounts, reshuffling gives way
     * to reversing.
     */
    var dataConvertCounts: Int = 0
    val dataConvertMaxCounts: Int = 2

    /**
     * Rebuilds both write rows from writeContentSplitData, so flWriteContentTemp always holds an
     * unfilled copy of the row for the error cross-fade. Does nothing when the data is null.
     */
    fun createWriteContentView() {
        writeContentSplitData?.let {
            binding.flWriteContent.removeAllViews()
            binding.flWriteContentTemp.removeAllViews()
            for ((index, value) in it.withIndex()) {
                // Each "_" becomes an empty slot, and its index is stored each time, so
                // lastInputIndex ends as the last slot's index. For example, "b", "_", "o", "_"
                // gives 3.
                if (value == "_") {
                    binding.flWriteContent.addView(
                        createOptionNullView()
                    )
                    binding.flWriteContentTemp.addView(
                        createOptionNullView()
                    )
                    lastInputIndex = index
                } else {
                    binding.flWriteContent.addView(
                        createTextView(value)
                    )
                    binding.flWriteContentTemp.addView(
                        createTextView(value)
                    )
                }
            }

        }
    }

    /**
     * Joins the text of every TextView in the write row, fixed letters and placed options alike.
     * Empty slots are RelativeLayouts and add nothing. For example, "c", a slot filled with "a",
     * and "t" give "cat".
     */
    private fun getInputText(): String {
        val sb = StringBuffer()
        val flWriteContent = binding.flWriteContent
        val childCount = flWriteContent.childCount
        if (childCount > 0) {
            for (i in 0 until childCount) {
                val view = flWriteContent.getChildAt(i)
                if (view is TextView) {
                    val textView = view
                    sb.append(textView.text)
                }

            }
        }
        return sb.toString()
    }

    /**
     * Like getInputText, but keeps only views tagged with tag_option_char_info, which are options
     * placed in slots. Fixed text of the sentence is left out.
     */
    private fun getSentenceCombiningInputText(): String {
        val sb = StringBuffer()
        val flWriteContent = binding.flWriteContent
        val childCount = flWriteContent.childCount
        if (childCount > 0) {
            for (i in 0 until childCount) {
                val view = flWriteContent.getChildAt(i)
                if (view is TextView) {
                    val textView = view
                    val tag = textView.getTag(R.id.tag_option_char_info)
                    if (null != tag) {
                        sb.append(textView.text)
                    }
                }

            }
        }
        return sb.toString()
    }


    /**
     * Wrong answer in the spelling mode. Marks placed items red and pulses the row, then
     * cross-fades to the blank temp row and sends every option back. Finally it rebuilds the row
     * and reports (false, false).
     */
    fun resultErrorAnim() {
        // Question type 208 resets the counter on a wrong answer, so right-answer assets chosen
        // later from count start again from the lower variant.
        if (learnInfo?.questionType() == 208) {
            answerManager?.count = 0
        }
        errorCount++
        binding.tvTip.visibility = VISIBLE
        if (UserSettings.getInstance().isAutoReadMineOn) {
            TTSAudioPlayer.getPlainPlayer().playRawResource(R.raw.strengthen_answer_wrong)
        }
        // Only placed options carry the tag, so fixed letters keep their colour.
        val flWriteContent = binding.flWriteContent
        val childCount = flWriteContent.childCount
        if (childCount > 0) {
            for (i in 0 until childCount) {
                val view = flWriteContent.getChildAt(i)
                if (view is TextView) {
                    val tag = view.getTag(R.id.tag_option_char_info)
                    if (null != tag) {
                        val textView = view
                        textView.background = resources.getDrawable(R.drawable.option_view_error_bg)
                        textView.setTextColor(Color.WHITE)

                    }
                }
            }
        }

        // First stage: a 200 ms horizontal squeeze to 0.85 and back. Everything else starts from
        // its end.
        val objectAnimatorScaleX = ObjectAnimator.ofFloat(binding.flWriteContent, "scaleX", 1f, 0.85f, 1f)
        objectAnimatorScaleX.setDuration(200)
        objectAnimatorScaleX.start()
        objectAnimatorScaleX.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                val animatorSet = AnimatorSet()

                // Fills displacementArray for text size 30. The step is 30 - 2 * 3 = 24, so five
                // cells get -48, -24, 0, 24 and 48.
                displacementCalculate(30)
                val objectAnimator = ObjectAnimator.ofFloat(binding.flWriteContent, "alpha", 1f, 1f, 1f, 1f, 0f)
                objectAnimator.setDuration(250)

                // The temp row is shown at alpha 0 and faded in by keyframes that stay at 0 until
                // the last one. Meanwhile the real row holds at 1 and drops to 0 only at the end,
                // so the swap happens in the last quarter of the 250 ms.
                binding.flWriteContentTemp.setAlpha(0f)
                binding.flWriteContentTemp.visibility = VISIBLE
                val objectAnimatorError = ObjectAnimator.ofFloat(binding.flWriteContentTemp, "alpha", 0f, 0f, 0f, 0f, 1f)
                objectAnimatorError.setDuration(250)


                // On a single flex line, every cell slides to its offset together, and both fades
                // are chained to start after the slide. With several lines, only the cross-fade
                // plays.
                if (binding.flWriteContent.flexLines.size == 1) {
                    var animatorSetWith: AnimatorSet.Builder? = null
                    var i = 0
                    // Uses displacementArray's entries as child indexes of flWriteContent. Both
                    // come from writeContentSplitData, so the counts match.
                    for (element: Int? in displacementArray) {
                        val view = binding.flWriteContent.get(i)
                        val objectAnimatorWith = ObjectAnimator.ofFloat(view, "translationX", 0f, element?.toFloat() ?: 0f)
                        objectAnimatorWith.duration = 250
                        if (i == 0) {
                            animatorSetWith = animatorSet.play(objectAnimatorWith)
                        } else {
                            animatorSetWith?.with(objectAnimatorWith)
                        }
                        i = i.plus(1)
                    }
                    animatorSetWith?.before(objectAnimator)?.before(objectAnimatorError)
                } else {
                    animatorSet.play(objectAnimator).with(objectAnimatorError)
                }

                // Every option in flContent is animated back. The flag is set first so option taps
                // are ignored meanwhile.
                val rlContainer = binding.flContent
                val childCount = rlContainer.childCount
                if (childCount > 0) {
                    for (i in 0 until childCount) {
                        val child = rlContainer.getChildAt(i)
                        isErrorRevertAnimation = true
                        revertViewAnim((child as TextView))
                    }
                }

                animatorSet.start()
                animatorSet.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        super.onAnimationStart(animation)
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)

                        binding.flWriteContentTemp.visibility = GONE
                        binding.flWriteContent.alpha = 1f
                        // Rebuilding replaces the placed items with fresh empty slots. It runs
                        // before the callback, so the row is reset when the caller reacts.
                        createWriteContentView()

                        resultCallback?.onResult(
                            false, false
                        )

                        // Cleared in a post, so the flag stays set until after the rebuild and the
                        // callback have run.
                        binding.flWriteContent.post {
                            isErrorRevertAnimation = false
                        }
                    }

                })
            }


        })
    }

    /**
     * Wrong answer in sentence combining. Finds placed items that differ from the answer at the
     * same position and flashes them with an animated gradient. On the first error it then returns
     * items to their options; on later errors it shows the interpretation and the continue button.
     */
    fun sentenceCombiningErrorAnim() {
        errorCount++

        val errorList = ArrayList<View>()
        val flWriteContent = binding.flWriteContent
        val childCount = flWriteContent.childCount
        if (childCount > 0) {
            // errorIndex counts only placed items, so the n-th placed item is compared with
            // answers[n]. For example, answers "I", "am" against placed "am", "I" marks both
            // items.
            var errorIndex = 0
            for (i in 0 until childCount) {
                val view = flWriteContent.getChildAt(i)
                if (view is TextView) {
                    val tag = view.getTag(R.id.tag_option_char_info)
                    if (null != tag) {
                        val text: CharSequence = view.text
                        val answer: CharSequence = wordInfo?.answers?.get(errorIndex) ?: ""
                        if (text != answer) {
                            errorList.add(view)
                        }
                        errorIndex++
                    }
                }
            }
        }


        // Drives two ArgbEvaluators over 100 ms. On each frame, a new left-to-right gradient from
        // the two interpolated colours is set on each wrong item, with 12 dp corners and a 1 dp
        // stroke.
        val objectAnimatorColor = ValueAnimator.ofFloat(0f, 1f)
        val animationText = ArgbEvaluator()
        val animationBg = ArgbEvaluator()
        objectAnimatorColor.addUpdateListener { animation ->
            val t = animation.animatedFraction
            val textColor =
                animationText.evaluate(t, ContextCompat.getColor(context, R.color.spell_start_start), ContextCompat.getColor(context, R.color.spell_end_start)) as Int
            val bgColor =
                animationBg.evaluate(t, ContextCompat.getColor(context, R.color.spell_start_end), ContextCompat.getColor(context, R.color.spell_end_end)) as Int
            val drawable = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(textColor, bgColor)
            )
            drawable.cornerRadius = ScreenUtils2.dpToPxFloat(context, 12)
            drawable.shape = GradientDrawable.RECTANGLE
            drawable.setStroke(ScreenUtils2.dpToPxFloat(context, 1).toInt(), ContextCompat.getColor(context, R.color.spell_stroke))

            for (view in errorList) {
                view.background = drawable
            }

        }
        objectAnimatorColor.duration = 100
        val animatorSet = AnimatorSet()
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)

                // After the flash, the wrong items settle on the plain error background.
                for (view in errorList) {
                    view.background = resources.getDrawable(R.drawable.option_view_error_bg)
                }
                if (errorCount > 1) {
                    twoErrorShowInfoAnim()
                } else {
                    binding.tvInterpretationEn.visibility = VISIBLE
                    // After 300 ms, each option with a tag is sent back from the slot at its
                    // toIndex, which the click handler recorded when the option was placed.
                    postDelayed({
                        val rlContainer = binding.flContent
                        val childCount = rlContainer.childCount
                        if (childCount > 0) {
                            for (i in 0 until childCount) {
                                val child = rlContainer.getChildAt(i)
                                val tag = getViewTagInfo(child)
                                if (tag != null) {
                                    val childAt = binding.flWriteContent.getChildAt(tag.toIndex)
                                    revertItem(childAt, child)
                                }

                            }
                        }
                    }, 300)


                }

            }
        })

        // On a later error, the Chinese interpretation fades out with the flash.
        // twoErrorShowInfoAnim then fades it back in together with the English line and the
        // continue button.
        if (errorCount > 1) {
            val objectAnimatorAlpha = ObjectAnimator.ofFloat(binding.tvInterpretation, "alpha", 1f, 0f)
            objectAnimatorAlpha.duration = 100
            animatorSet.play(objectAnimatorColor).with(objectAnimatorAlpha)
        } else {
            animatorSet.play(objectAnimatorColor)
        }
        animatorSet.start()


    }

    /**
     * Decides correctness from the current views. With generated options, it compares localWord
     * with the write row after dropping whitespace and hyphens, so "ice-cream" matches "icecream".
     * Otherwise the joined answers must equal the joined placed items, and fixed text between them
     * is ignored.
     */
    fun sentenceCombiningRight(): Boolean {

        if (optionsNull) {
            val localWordText: String = localWord.filter { !it.isWhitespace() }.replace("-", "")
            val inputWordText: String = getInputText().replace("-", "").filter { !it.isWhitespace() }

            return localWordText == inputWordText

        } else {
            val sb = StringBuilder()
            for (word in answers ?: emptyList()) {
                sb.append(word)
            }
            return sb.toString() == getSentenceCombiningInputText()
        }

    }

    /**
     * Right answer in sentence combining. Plays a sound, cross-fades the write row into tvResult
     * showing exampleEn, and plays a Lottie badge. It reports (true, true) 500 ms after the fade
     * ends.
     */
    fun sentenceCombiningRightAnim() {

        if (UserSettings.getInstance().isAutoReadMineOn) {
            // Question type 206 picks the sound by whether answerManager's count is at least 2;
            // other types play the same wow sound every time.
            if (learnInfo?.questionType() == 206) {
                TTSAudioPlayer.getPlainPlayer().playRawResource(PrimaryUtils.getRightSound((answerManager?.count
                    ?: 0) >= 2))
            } else {
                TTSAudioPlayer.getPlainPlayer().playRawResource(R.raw.sound_score_wow)
            }

        }


        val layoutParamsResult = binding.tvResult.layoutParams as LayoutParams
        // Centres the 36 dp result line inside the write row's current height. For example, a 200
        // px row with 36 dp = 72 px gives a top margin of 64 px.
        layoutParamsResult.topMargin = ((binding.flWriteContent.height - ScreenUtils2.dpToPxFloat(context, 36)) / 2).toInt()
        binding.tvResult.alpha = 0f
        binding.tvResult.visibility = VISIBLE
        binding.tvResult.text = wordInfo?.exampleEn


        val animatorSet = AnimatorSet()
        val objectAnimatorContent = ObjectAnimator.ofFloat(binding.flWriteContent, "alpha", 1f, 0f)
        objectAnimatorContent.duration = 100
        val objectAnimatorResult = ObjectAnimator.ofFloat(binding.tvResult, "alpha", 0f, 1f)
        objectAnimatorResult.duration = 100

        // The row fades out first, then the result fades in, 100 ms each.
        animatorSet.play(objectAnimatorContent).before(objectAnimatorResult)
        animatorSet.start()
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // The callback is delayed 500 ms after the fade, giving the badge started below
                // time to show.
                postDelayed(Runnable { resultCallback?.onResult(true, true) }, 500)

            }
        })


        // The badge starts 100 ms later, 120 dp above the top of flContent and 135 dp square. Its
        // assets come from PrimaryUtils by count for type 206, and are fixed for the other types.
        postDelayed(Runnable {
            if (learnInfo?.questionType() == 206) {
                binding.lottieStudyResult.setAnimation(PrimaryUtils.getRightLottieAsset((answerManager?.count
                    ?: 0) >= 2))
                binding.lottieStudyResult.setImageAssetsFolder(
                PrimaryUtils.getRightLottieImageAsset((answerManager?.count
                    ?: 0) >= 2))

            } else {
                binding.lottieStudyResult.setAnimation("lottie/primary/matching/wow.json")
                binding.lottieStudyResult.setImageAssetsFolder("lottie/primary/matching/images")
            }
            val layoutParams = binding.lottieStudyResult.layoutParams as LayoutParams
            layoutParams.addRule(ALIGN_TOP, binding.flContent.id)
            layoutParams.topMargin = ScreenUtils2.dpToPxFloat(context, -120).toInt()
            layoutParams.width = ScreenUtils2.dpToPxFloat(context, 135).toInt()
            layoutParams.height = ScreenUtils2.dpToPxFloat(context, 135).toInt()
            binding.lottieStudyResult.visibility = VISIBLE
            binding.lottieStudyResult.playAnimation()

        }, 100)


    }


    /**
     * Places the scroll container a fraction of the screen height below the top: one fifth for
     * question type 131072 in learn mode 2, one quarter otherwise. A 2000 px screen gives 400 or
     * 500 px.
     */
    private fun setScrollViewTopMargin() {
        val layoutParams = binding.rlScrollViewContainer.layoutParams as LayoutParams

        if (learnInfo?.questionType() == 131072 && ReciteSettings.getInstance().learnMode == 2) {
            layoutParams.topMargin = ScreenUtils.getScreenHeight(context) * 1 / 5
        } else {
            layoutParams.topMargin = ScreenUtils.getScreenHeight(context) * 1 / 4
        }
        layoutParams.addRule(ALIGN_PARENT_TOP)
    }


    /**
     * Re-applies option sizes for the current device: 46 dp height, 20 dp text and 14 dp side
     * padding. On a pad, height and text size come from dimens.
     */
    private fun updateOptionViewUI(textView: TextView) {
        var textSize = DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f).toInt()
        var height = DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 46f).toInt()
        var width = DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f).toInt()
        if (ScreenUtils.isPad(textView.context)) {
            height = ScreenUtil.getDimensionPixelSize(R.dimen.spell_option_view_height)
            textSize = ScreenUtil.getDimensionPixelSize(R.dimen.spell_option_view_text_size)
        }
        textView.layoutParams.height = height
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        textView.setPadding(width, 0, width, 0)
    }

    /**
     * Resizes a write-row cell. Slots, which are RelativeLayouts holding their line, get 39 by 46
     * dp with a 3 dp line, or the pad dimens. TextViews go through updateOptionViewUI, and empty
     * RelativeLayouts are left as they are.
     */
    private fun updateWriteOptionViewUI(view: View) {
        if (view is RelativeLayout && view.childCount > 0) {
            var width = DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 39f).toInt()
            var height = DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 46f).toInt()
            var smallHeight = DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f).toInt()
            if (ScreenUtils.isPad(context)) {
                width = ScreenUtil.getDimensionPixelSize(R.dimen.spell_option_null_view_width)
                height = ScreenUtil.getDimensionPixelSize(R.dimen.spell_option_null_view_height)
                smallHeight = ScreenUtil.getDimensionPixelSize(R.dimen.spell_option_null_view_line_height)

            }
            view.layoutParams.width = width
            view.layoutParams.height = height
            view.getChildAt(0)?.layoutParams?.width = width
            view.getChildAt(0)?.layoutParams?.height = smallHeight

        } else if (view is TextView) {
            updateOptionViewUI(view)
        }
    }

    /**
     * Builds an empty slot: a 39 by 46 dp box (pad dimens on a pad) with 3 dp margins, holding a
     * full-width 3 dp line aligned to its bottom. It carries no has-content flag, so the click
     * handler treats it as free.
     */
    fun createOptionNullView(): RelativeLayout {
        val rlNullContainer = RelativeLayout(context)
        var rlWidth = DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 39f).toInt()
        var rlHeight = DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 46f).toInt()
        var width = DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f).toInt()
        if (ScreenUtils.isPad(rlNullContainer.context)) {
            rlWidth = ScreenUtil.getDimensionPixelSize(R.dimen.spell_option_null_view_width)
            rlHeight = ScreenUtil.getDimensionPixelSize(R.dimen.spell_option_null_view_height)
            width = ScreenUtil.getDimensionPixelSize(R.dimen.spell_option_null_view_line_height)
        }
        val layoutParams: LayoutParams = LayoutParams(rlWidth, rlHeight)
        val margin = ScreenUtils2.dpToPxFloat(rlNullContainer.context, inputItemMargin).toInt()
        layoutParams.setMargins(margin, margin, margin, margin)
        rlNullContainer.layoutParams = layoutParams
        // The line's drawable depends on question type 131072, learn mode 2 and day mode, the same
        // test that colours the fixed letters.
        val viewLine = View(rlNullContainer.context)
        //答案里的横线
        if (learnInfo?.questionType() == 131072 && ReciteSettings.getInstance().learnMode == 2 && !NightModeUtils.getInstance().isNightModeEnabled) {
            viewLine.background = rlNullContainer.resources.getDrawable(R.drawable.bg_spell_input_line)
        } else {
            viewLine.background = rlNullContainer.resources.getDrawable(R.drawable.bg_spell_input_dark_line)
        }
        val layoutParamsLine: LayoutParams = LayoutParams(rlWidth, width)
        layoutParamsLine.addRule(ALIGN_PARENT_BOTTOM)
        viewLine.layoutParams = layoutParamsLine
        rlNullContainer.addView(viewLine)
        return rlNullContainer

    }

    /**
     * Makes a tappable item tagged with a SpanHighlightItem. fromIndex is the position in options
     * and toIndex is the write-row slot. viewType is 0 for an option in flContent, 1 for an item
     * in or flying to the write row, and 2 for the copy that flies back; type 1 uses the 3 dp
     * input margin, the others the 9 dp item margin.
     */
    fun createOptionView(option: String, index: Int, viewType: Int, toIndex: Int = 0): TextView {
        val textView = TextView(context)
        val tag = SpanHighlightItem()
        tag.fromIndex = index
        tag.toIndex = toIndex
        tag.clickable = true
        tag.viewType = viewType
        tag.content = option
        textView.setTag(R.id.tag_option_char_info, tag)
        optionViewClickable(true, textView)
        // width holds the text size here: 20 dp, or a pad dimen. layoutPadding is the side
        // padding.
        var width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, Resources.getSystem().displayMetrics).toInt()
        var height = DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 46f).toInt()
        var layoutPadding = DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f).toInt()
        if (ScreenUtils.isPad(textView.context)) {
            height = ScreenUtil.getDimensionPixelSize(R.dimen.spell_option_view_height)
            width = ScreenUtil.getDimensionPixelSize(R.dimen.spell_option_view_text_size)
        }
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT, height
        )
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, width.toFloat())
        textView.setPadding(layoutPadding, 0, layoutPadding, 0)
        if (viewType == 1) {
            val margin = ScreenUtils2.dpToPxFloat(textView.context, inputItemMargin).toInt()
            layoutParams.setMargins(margin, margin, margin, margin)
        } else {
            val margin = ScreenUtils2.dpToPxFloat(textView.context, itemMargin).toInt()
            layoutParams.setMargins(margin, margin, margin, margin)

        }
        textView.layoutParams = layoutParams
        textView.includeFontPadding = false
        textView.text = option
        textView.gravity = Gravity.CENTER
        // One listener serves every view type. The tag read on each tap decides the action, and
        // views without the tag do nothing.
        textView.setOnClickListener { v ->
            val tag = v.getTag(R.id.tag_option_char_info) ?: return@setOnClickListener
            val info = tag as SpanHighlightItem
            val options_index: Int = info.fromIndex
            if (tag.viewType == 0) {

                if (isrevertAnimation || isErrorRevertAnimation) {
                    return@setOnClickListener
                }
                binding.tvTip.visibility = INVISIBLE
                binding.tvInterpretationEn.visibility = GONE
                // A free option goes to the first slot without the has-content flag, while an
                // option already used is sent back.
                if (tag.clickable) {
                    tag.clickable = false
                    optionViewClickable(false, v as TextView)
                    val childCount = binding.flWriteContent.childCount
                    // Scans the write row for a RelativeLayout slot without the has-content flag.
                    // Fixed text and filled items are TextViews and are passed over.
                    for (i in 0..childCount) {
                        val view = binding.flWriteContent.getChildAt(i)
                        if (view is RelativeLayout && !getspellInputHasContent(view)) {
                            // Flagging the slot at once keeps a quick second tap from choosing the
                            // same slot while the first copy is still flying.
                            view.setTag(R.id.tag_spell_input_has_content, true)
                            tag.isAnim = true

                            val str = options?.get(options_index) ?: ""
                            // The flying copy is a type 1 item added to rlChoiceWords at the
                            // tapped option's position, worked out from window coordinates.
                            val copyView = createOptionView(str, options_index, 1)


                            val location = IntArray(2)
                            v.getLocationInWindow(location)
                            val location2 = IntArray(2)
                            view.getLocationInWindow(location2)
                            val locationContainer = IntArray(2)
                            binding.rlChoiceWords.getLocationInWindow(locationContainer)


                            val layoutParams = copyView.layoutParams as LayoutParams
                            layoutParams.topMargin = location[1] - locationContainer[1]
                            // leftMargin subtracts half the gap between screen width and
                            // ScreenUtil's content width, rather than the container's window x
                            // used for topMargin.
                            layoutParams.leftMargin = location[0] - (ScreenUtils.getScreenWidth() - ScreenUtil.getContentWidth()) / 2
                            copyView.setOnClickListener(null)
                            binding.rlChoiceWords.addView(copyView, layoutParams)

                            // Moves the copy so its centre meets the slot's centre, while the slot
                            // fades out. For example, an option at x 100 and 60 px wide with a
                            // slot at x 300 and 78 px wide gives 300 - 100 - (60 - 78) / 2 = 209
                            // px.
                            val objectAnimatorX = ObjectAnimator.ofFloat(copyView, "translationX", 0f, (location2[0] - location[0] - (v.width - view.width) / 2).toFloat())
                            val objectAnimatory = ObjectAnimator.ofFloat(copyView, "translationY", 0f, (location2[1] - location[1]).toFloat())
                            val objectAnimatorAlpha = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)

                            val animator = AnimatorSet()
                            animator.duration = 250
                            animator.playTogether(objectAnimatorX, objectAnimatory, objectAnimatorAlpha)
                            animator.addListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    super.onAnimationEnd(animation)
                                    tag.isAnim = false
                                    // At the end, the slot is swapped for a real type 1 item at
                                    // the same index. The source option's toIndex records that
                                    // index so it can be sent back later.
                                    binding.flWriteContent.removeViewAt(i)
                                    binding.flWriteContent.addView(
                                        createOptionView(options?.get(options_index)?:"", options_index, 1, i),
                                        i
                                    )
                                    val view = binding.flContent.getChildAt(options_index)
                                    val viewTag = getViewTagInfo(view)
                                    viewTag?.toIndex = i
                                    binding.rlChoiceWords.removeView(copyView)


                                    // Evaluation starts only when the filled slot is the one at
                                    // lastInputIndex.
                                    if (i == lastInputIndex) {
                                        // Question types 104 and 206 use the sentence-combining
                                        // animations. Other types use the spelling ones, with the
                                        // resultAnim shake first only when the row fits on one
                                        // flex line.
                                        if (wordInfo?.questionType == 104 || wordInfo?.questionType == 206) {
                                            if (sentenceCombiningRight()) {
                                                sentenceCombiningRightAnim()
                                            } else {
                                                sentenceCombiningErrorAnim()
                                            }
                                        } else {
                                            val right = sentenceCombiningRight()
                                            if (binding.flWriteContent.flexLines.size == 1) {
                                                resultAnim(right)
                                            } else {
                                                if (right) {
                                                    resultRightAnim()
                                                } else {
                                                    resultErrorAnim()
                                                }
                                            }
                                        }

                                    }
                                }
                            })
                            animator.start()
                            view.setTag(R.id.tag_spell_input_has_content, true)
                            tag.isAnim = true
                            break
                        }

                    }
                } else {
                    // A used option was tapped: send back the item at its recorded slot, unless
                    // its flight is still running.
                    val viewTag = getViewTagInfo(v)
                    if (viewTag != null && !viewTag.isAnim) {
                        val childAt = binding.flWriteContent.getChildAt(viewTag.toIndex)
                        revertItem(childAt, v)
                    }
                }
            } else {
                // A placed item was tapped: it is swapped back for a slot, and its source option,
                // found by fromIndex, is restored. Nothing happens while flContent is not visible,
                // as after twoErrorShowInfoAnim hides it.
                if (binding.flContent.visibility == VISIBLE) {
                    val writeView = binding.flContent.getChildAt(options_index)
                    revertItem(v, writeView)
                }
            }
        }

        return textView

    }

    /**
     * Fixed text of the write row. It has no tag and no click listener, so
     * getSentenceCombiningInputText and the error colouring pass it over.
     */
    fun createTextView(option: String): TextView {
        val textView = TextView(context)
        val layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        val margin = ScreenUtils2.dpToPxFloat(textView.context, inputItemMargin).toInt()
        layoutParams.setMargins(margin, margin, margin, margin)
        textView.layoutParams = layoutParams
        // Black text for question type 131072 in learn mode 2 by day, white otherwise. The text
        // size is 20 dp, or the pad dimen.
        if (learnInfo?.questionType() == 131072 && ReciteSettings.getInstance().learnMode == 2 && !NightModeUtils.getInstance().isNightModeEnabled) {
            textView.setTextColor(Color.BLACK)
        } else {
            textView.setTextColor(textView.resources.getColor(R.color.white))
        }
        textView.text = option
        textView.gravity = Gravity.CENTER
        var spellTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, Resources.getSystem().displayMetrics).toInt()
        if (ScreenUtils.isPad(textView.context)) {
            spellTextSize = ScreenUtil.getDimensionPixelSize(R.dimen.spell_option_view_text_size)
        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, spellTextSize.toFloat())
        return textView
    }


    /**
     * Returns the option tag of a view, or null when it has none or the tag is of another type.
     */
    fun getViewTagInfo(view: View): SpanHighlightItem? {
        val tag = view.getTag(R.id.tag_option_char_info)
        if (tag is SpanHighlightItem) {
            return tag
        }
        return null
    }


    /**
     * Reads the slot's has-content flag. A slot that never got the flag counts as empty.
     */
    fun getspellInputHasContent(view: View): Boolean {
        val tag = view.getTag(R.id.tag_spell_input_has_content)
        if (tag is Boolean) {
            return tag
        }
        return false
    }

    //控制过的option能否点击
    fun optionViewClickable(clickable: Boolean, view: TextView) {
        // An enabled option is opaque, with a background and text colour chosen by question type
        // 131072, learn mode and night mode.
        if (clickable) {
            view.alpha = 1f
            if (learnInfo?.questionType() == 131072) {
                if (ReciteSettings.getInstance().learnMode == 1 || NightModeUtils.getInstance().isNightModeEnabled) {
                    view.background = resources.getDrawable(R.drawable.combine_spelling_option_view_bg)
                    view.setTextColor(resources.getColor(R.color.white))
                } else {
                    view.background = resources.getDrawable(R.drawable.combine_spelling_clickable_option_view_bg)
                    view.setTextColor(Color.parseColor("#19263A"))
                }
            } else {
                view.background = resources.getDrawable(R.drawable.option_view_bg)
                view.setTextColor(resources.getColor(R.color.white))
            }
        } else {
            // A used option is dimmed. In the 131072 mode-2 day case it gets alpha 0.4, dark text
            // and keeps its background; otherwise it gets alpha 0.8, a grey background and faint
            // text.
            if (learnInfo?.questionType() == 131072 && ReciteSettings.getInstance().learnMode == 2 && !NightModeUtils.getInstance().isNightModeEnabled) {
                view.alpha = 0.4f
                view.setTextColor(Color.parseColor("#19263A"))
            } else {
                view.alpha = 0.8f
                view.background = resources.getDrawable(R.drawable.option_view_grey_bg)
                view.setTextColor(Color.parseColor("#33ffffff"))
            }
        }
    }

    /**
     * Landscape uses the same sizing as portrait.
     */
    fun orientationLandscape() {
        orientationPortrait()
    }

    /**
     * Re-applies sizes after a configuration change: the interpretation text size, the scroll top
     * margin, and the size of every option and every cell of both write rows.
     */
    fun orientationPortrait() {
        binding.tvInterpretation.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            ScreenUtil.getDimensionPixelSize(R.dimen.spell_interpretation_text_size).toFloat()
        )
        setScrollViewTopMargin()
        var childCount = binding.flContent.childCount
        for (i in 0 until childCount) {
            val child = binding.flContent.getChildAt(i)
            if (child != null && child is TextView) {
                updateOptionViewUI(child)
            }
        }
        childCount = binding.flWriteContent.childCount
        for (i in 0 until childCount) {
            val child = binding.flWriteContent.getChildAt(i)
            if (child != null) {
                updateWriteOptionViewUI(child)
            }
        }
        val tempChildCount = binding.flWriteContentTemp.childCount
        for (i in 0 until tempChildCount) {
            val child = binding.flWriteContentTemp.getChildAt(i)
            if (child != null) {
                updateWriteOptionViewUI(child)
            }
        }

    }

    /**
     * Shake for a single-line row. Each cell moves to its offset for text size 16 in 150 ms and
     * back in 100 ms, all cells at once; then the right or wrong animation runs.
     */
    fun resultAnim(right: Boolean) {
        val animator = AnimatorSet()
        //每个item左右移动

        displacementCalculate(16)


        // With text size 16 the step is 10, so four cells get -15, -5, 5 and 15 px.
        var i = 0
        for (element in displacementArray) {

            val view = binding.flWriteContent.get(i)

            val objectAnimatorRight = ObjectAnimator.ofFloat(view, "translationX", 0f, element?.toFloat() ?: 0f)
            objectAnimatorRight.duration = 150
            val objectAnimatorLeft = ObjectAnimator.ofFloat(view, "translationX", element?.toFloat() ?: 0f, 0f)
            objectAnimatorLeft.duration = 100

            animator.play(objectAnimatorRight).before(objectAnimatorLeft)
            i = i.plus(1)
        }
        animator.start()

        animator.addListener(object : AnimatorListenerAdapter() {

            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                if (right) {
                    resultRightAnim()
                } else {
                    resultErrorAnim()
                }
            }
        })
    }


    /**
     * Right answer in the spelling mode. Plays a sound, fades and shrinks the write row while
     * tvResult fades in showing localWord, and bounces tvResult. It also plays the Lottie badge,
     * then reports (true, true).
     */
    fun resultRightAnim() {
        if (UserSettings.getInstance().isAutoReadMineOn) {
            if (learnInfo?.questionType() == 208) {
                TTSAudioPlayer.getPlainPlayer()
                    .playRawResource(PrimaryUtils.getRightSound((answerManager?.count ?: 0) >= 2))
            } else {
                TTSAudioPlayer.getPlainPlayer().playRawResource(R.raw.strengthen_answer_right)
            }
        }
        val objectAnimatorResultAlpha =
            ObjectAnimator.ofFloat(binding.tvResult, "alpha", 0f, 1f)
        val objectAnimatorResultScaleX =
            ObjectAnimator.ofFloat(binding.tvResult, "scaleX", 1f, 0.85f)
        val objectAnimatorResultScaleY =
            ObjectAnimator.ofFloat(binding.tvResult, "scaleY", 1f, 0.95f)
        val objectAnimatorContentAlpha = ObjectAnimator.ofFloat(binding.flWriteContent, "alpha", 1f, 0f)
        val objectAnimatorContentScaleX =
            ObjectAnimator.ofFloat(binding.flWriteContent, "scaleX", 1f, 0.85f)
        val objectAnimatorContentScaleY =
            ObjectAnimator.ofFloat(binding.flWriteContent, "scaleY", 1f, 0.95f)
        val animatorSet = AnimatorSet()
        animatorSet.duration = 100
        animatorSet.playTogether(
            objectAnimatorResultAlpha,
            objectAnimatorResultScaleX,
            objectAnimatorResultScaleY,
            objectAnimatorContentAlpha,
            objectAnimatorContentScaleX,
            objectAnimatorContentScaleY
        )
        // Second stage: a 400 ms bounce of tvResult from its shrunk size through 1.1 back to 1.
        // The callback fires at its end.
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                val objectAnimatorResultScaleXRight =
                    ObjectAnimator.ofFloat(binding.tvResult, "scaleX", 0.85f, 1.1f, 0.95f, 1f)
                val objectAnimatorResultScaleYRight =
                    ObjectAnimator.ofFloat(binding.tvResult, "scaleY", 0.95f, 1.1f, 0.95f, 1f)
                val animatorSetR = AnimatorSet()
                animatorSetR.duration = 400
                animatorSetR.playTogether(
                    objectAnimatorResultScaleXRight,
                    objectAnimatorResultScaleYRight
                )
                animatorSetR.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        resultCallback?.onResult(
                            true, true
                        )
                    }
                })
                animatorSetR.start()
            }
        })
        animatorSet.start()

        // Vertical placement is half the row height minus 45 dp, plus 36 dp when the progress bar
        // shows. With a 200 px row at 2 px per dp, that is 100 - 90 + 72 = 82 px, which puts the
        // badge at 72 px and the result at 136 px.
        val progressBarHeight = if (binding.learnProgress.visibility == VISIBLE) ScreenUtils2.dp2px(36f) else 0
        val mainTopMargin: Int =
            ((binding.flWriteContent.height / 2) - ScreenUtils2.dpToPxFloat(context, 45)).toInt() + progressBarHeight

        val layoutParamsLottie = binding.lottieStudyResult.layoutParams as LayoutParams
        layoutParamsLottie.topMargin = mainTopMargin - ScreenUtils2.dpToPxFloat(context, 5).toInt()

        val layoutParamsResult = binding.tvResult.layoutParams as RelativeLayout.LayoutParams
        layoutParamsResult.topMargin = mainTopMargin + ScreenUtils2.dpToPxFloat(context, 27).toInt()

        binding.lottieStudyResult.visibility = VISIBLE

        // Question type 208 instead pins the badge to the top of flContent: 120 dp above it when
        // count is 2 or more, 105 dp above otherwise. Its assets are chosen by the same test.
        if (learnInfo?.questionType() == 208) {
            layoutParamsLottie.addRule(ALIGN_TOP, binding.flContent.id)
            if ((answerManager?.count ?: 0) >= 2)
                layoutParamsLottie.topMargin = ScreenUtils2.dpToPxFloat(context, -120).toInt()
            else
                layoutParamsLottie.topMargin = ScreenUtils2.dpToPxFloat(context, -105).toInt()

            binding.lottieStudyResult.setAnimation(PrimaryUtils.getRightLottieAsset((answerManager?.count
                ?: 0) >= 2))
            binding.lottieStudyResult.setImageAssetsFolder(
                PrimaryUtils.getRightLottieImageAsset((answerManager?.count
                    ?: 0) >= 2))

        }

        binding.lottieStudyResult.playAnimation()

        binding.tvResult.visibility = VISIBLE

        binding.tvResult.text = localWord
    }


    /**
     * Fills displacementArray with offsets centred on the middle of the row, in steps of textSize
     * minus twice inputItemMargin, used as pixels with no dp conversion. Even counts sit half a
     * step off centre on each side, and odd counts put the middle cell at 0. displacementArray
     * must hold at least as many entries as writeContentSplitData.
     */
    fun displacementCalculate(textSize: Int) {
        val count: Int = writeContentSplitData?.size ?: 0
        if (count % 2 == 0) {
            var i = 0
            while (i < count) {
                if (i < count / 2) {
                    // Left half of an even row: for four cells with step 10, i 0 gives -(10 * 2 -
                    // 5) = -15 and i 1 gives -(10 - 5) = -5.
                    displacementArray[i] = -((textSize - (inputItemMargin * 2)) * (count / 2 - i) - (textSize - (inputItemMargin * 2)) / 2)
                } else {
                    displacementArray[i] = (textSize - (inputItemMargin * 2)) / 2 + (textSize - (inputItemMargin * 2)) * (i - count / 2)
                }
                i++
            }
        } else {
            var i = 0
            while (i < count) {
                if (i < count / 2) {
                    // An odd row of five with step 10 gives -20 and -10, then 0 for the middle,
                    // then 10 and 20 to the right.
                    displacementArray[i] = (textSize - (inputItemMargin * 2)) * -(count / 2 - i)
                } else if (i == count / 2) {
                    displacementArray[i] = 0

                } else {
                    displacementArray[i] = (textSize - (inputItemMargin * 2)) * (i - count / 2)

                }
                i++
            }
        }
    }


    /**
     * Puts a fresh empty slot where inputView was and fades it in over 250 ms, then animates
     * chooseView back to usable. The new slot has no has-content flag, so it can be filled again.
     */
    fun revertItem(inputView: View, chooseView: View) {
        val index = binding.flWriteContent.indexOfChild(inputView)
        binding.flWriteContent.removeViewAt(index)
        binding.flWriteContent.addView(createOptionNullView(), index)
        val objectAnimatorAlpha = ObjectAnimator.ofFloat(binding.flWriteContent.getChildAt(index), "alpha", 0f, 1f)
        objectAnimatorAlpha.duration = 250
        objectAnimatorAlpha.start()

        revertViewAnim(chooseView as TextView)

    }

    /**
     * Makes a type 2 copy showing the option's text, which drops 20 dp into place over the option
     * while fading in for 200 ms. At the end it re-enables the option and removes the copy.
     */
    fun revertViewAnim(resetView: TextView) {
        isrevertAnimation = true
        val tag = resetView.getTag(R.id.tag_option_char_info)
        if (tag != null) {
            val options_index = (tag as SpanHighlightItem).content

            val copyView = createOptionView(options_index ?: "", 0, 2)
            val location = IntArray(2)
            resetView.getLocationInWindow(location)

            val locationContainer = IntArray(2)
            binding.rlChoiceWords.getLocationInWindow(locationContainer)

            val layoutParams = copyView.layoutParams as RelativeLayout.LayoutParams
            layoutParams.topMargin = location[1] - locationContainer[1]
            layoutParams.leftMargin = location[0] - (ScreenUtils.getScreenWidth() - ScreenUtil.getContentWidth()) / 2
            copyView.setOnClickListener(null)
            binding.rlChoiceWords.addView(copyView, layoutParams)
            val objectAniAlpha = ObjectAnimator.ofFloat(copyView, "alpha", 0f, 1f)
            val objectAniTranslation =
                ObjectAnimator.ofFloat(copyView, "translationY", -ScreenUtils2.dpToPxFloat(context, 20), 0f)
            val animatorSet = AnimatorSet()
            animatorSet.duration = 200
            animatorSet.playTogether(objectAniAlpha, objectAniTranslation)
            animatorSet.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // This is the same tag object the click handler changed, so the option accepts
                    // the next tap as a free option.
                    tag.clickable = true
                    optionViewClickable(true, resetView)
                    binding.rlChoiceWords.removeView(copyView)
                    isrevertAnimation = false
                }
            })
            animatorSet.start()
        }

    }


    /**
     * Loads a question and builds the views. It reads mask, options and answers according to the
     * question type and places the scroll container. It then creates the option views and builds
     * the write row.
     */
    fun setData(info: LearnInfo?) {
        learnInfo = info
        wordInfo = info?.question?.word
        // Question types 104 and 206 take example sentences for the two interpretation lines, wire
        // the continue button to report (false, true) and hide the tip. localWord is not set in
        // this branch.
        if (wordInfo?.questionType == 104 || wordInfo?.questionType == 206) {
            if (wordInfo != null) {
                maskedText = wordInfo!!.maskedText
                options = wordInfo!!.options
                answers = wordInfo!!.answers
                binding.tvInterpretation.text = wordInfo!!.exampleCn
                binding.tvInterpretationEn.text = wordInfo!!.exampleEn
            }
            binding.acivContinue.setOnClickListener {
                resultCallback?.onResult(
                    false, true
                )
            }
            binding.tvTip.visibility = GONE
        } else if (wordInfo?.questionType == 208) {
            // Question type 208 spells wordInfo.word and shows merged character and meaning text.
            localWord = wordInfo?.word ?: ""
            if (wordInfo != null) {
                maskedText = wordInfo!!.maskedText
                options = wordInfo!!.options
                answers = wordInfo!!.answers
            }
            binding.tvTip.text = localWord
            setCharacterAndMeaningCn(PrimaryUtils.readCharacterAndMeaningMergeStr(info?.question?.word?.meanings))
        } else if (info?.questionType() == 131072) {
            // Question type 131072 reads the meaning from the word's local entry with 14 passed as
            // the length argument, and styles the tip by learn mode.
            localWord = wordInfo?.word ?: ""
            if (wordInfo != null) {
                maskedText = wordInfo!!.maskedText
                options = wordInfo!!.options
                answers = wordInfo!!.answers
            }
            binding.tvTip.text = localWord
            val isDayOrDarkMode = TodayLearningDataManager.getInstance().isTagOneDay
                    || TodayLearningDataManager.getInstance().isTagTwoDay
            // The second argument of the meaning read is true only when either day tag is set and
            // isTextbookOnlyDefinitions() holds.
            val tempPersonalMeaning = isDayOrDarkMode && isTextbookOnlyDefinitions()

            info.question.word?.let {
                val wordLocalInfo = it.localWord
                if (wordLocalInfo != null) {
                    val result = wordLocalInfo.readMixCnExplainMaxLength14(false, tempPersonalMeaning, true, 14)
                    setCharacterAndMeaningCn(result)
                }
            }

            if (ReciteSettings.getInstance().learnMode == 2) {
                binding.tvTip.setBackgroundResource(R.drawable.spell_tip_bg)
                binding.tvTip.setTextColor(ResourceUtils.getColor(R.color.color_text_title_main))
            } else {
                binding.tvTip.setBackgroundResource(R.drawable.spell_tip_bg_light)
                binding.tvTip.setTextColor(ResourceUtils.getColor(R.color.white))
            }

        } else {
            // Other types spell info.word, and take mask, options and answers from
            // spellSyllableMask when it is present.
            localWord = info?.word ?: ""
            wordInfo?.spellSyllableMask?.let {
                maskedText = it.maskedText
                options = it.options
                answers = it.answers
            }
            binding.tvTip.text = localWord
            setCharacterAndMeaningCn(PrimaryUtils.readCharacterAndMeaningMergeStr(info?.question?.word?.meanings))
        }

        setScrollViewTopMargin()

        // Without options, the letters of localWord become the options. split("") yields empty
        // strings at both ends, and the blank filter removes them along with spaces, so "to be"
        // gives t, o, b, e.
        if (CollectionUtils.isEmpty(options)) {
            optionsNull = true //标识options由localWord拆分生成
            val localWordCharArray: MutableList<String> =
                localWord.split("").toTypedArray().filter { !it.isBlank() }.toMutableList()
            // Two or more letters are shuffled, while a single letter is used as is.
            if (localWordCharArray.size >= 2) {
                dataConvert(localWordCharArray)
            } else {
                options = localWordCharArray

            }
        }
        options?.forEachIndexed { index, s ->
            val view = createOptionView(s, index, 0)
            binding.flContent.addView(view)
        }

        // For example, localWord "go on" with no mask gives "_", "_", " ", "_", "_".
        if (TextUtils.isEmpty(maskedText)) {
            // Without a mask, every character of localWord becomes a blank slot; spaces stay as fixed text.
            writeContentSplitData = localWord.map { if (it.isWhitespace()) it.toString() else "_" }.toMutableList()
        } else {
            // split("") gives one entry per character plus an empty string at each end. So "c_t"
            // becomes "", "c", "_", "t", "", and the two empty entries become empty text cells.
            writeContentSplitData = maskedText?.split("")?.toMutableList()
        }
        // The offsets are sized to the write row here; displacementCalculate only fills them.
        displacementArray = arrayOfNulls(writeContentSplitData?.size ?: 0)
        createWriteContentView()


        //iPad 字体单独处理
        if (ScreenUtils.isPad(context)) {
            binding.tvInterpretation.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                ScreenUtil.getDimensionPixelSize(R.dimen.spell_interpretation_text_size).toFloat()
            )
        }
    }

    /**
     * Shuffles the letters until they no longer read as localWord, ignoring whitespace and
     * hyphens. Each call raises dataConvertCounts, and once the count passes 2, a shuffle that
     * still matches is reversed instead. So "ab" shuffled back to a, b three times ends as b, a.
     */
    fun dataConvert(syllableData: List<String>) {
        dataConvertCounts++
        options = syllableData.shuffled()
        val s1 = localWord.filter { !it.isWhitespace() }.replace("-", "")
        val s2 = (options ?: emptyList<String>()).joinToString("").replace("-", "")
        val s3 = s2.filter { !it.isWhitespace() }
        if (s1 == s3) {
            if (dataConvertCounts > dataConvertMaxCounts) {
                options = options?.reversed()
            } else {
                options?.let {
                    dataConvert(it)
                }
            }
        }
    }

    /**
     * Shown after a second sentence-combining error: hides the options and fades in both
     * interpretations and the continue button over 100 ms.
     */
    fun twoErrorShowInfoAnim() {
        binding.flContent.visibility = INVISIBLE
        val animatorSet = AnimatorSet()
        binding.tvInterpretation.visibility = VISIBLE
        binding.tvInterpretation.alpha = 0f
        binding.tvInterpretationEn.visibility = VISIBLE
        binding.tvInterpretationEn.alpha = 0f
        binding.acivContinue.visibility = visibility
        binding.acivContinue.alpha = 0f

        val objectAnimatorAlpha = ObjectAnimator.ofFloat(binding.tvInterpretation, "alpha", 0f, 1f)
        val objectAnimatorAlphaEn = ObjectAnimator.ofFloat(binding.tvInterpretationEn, "alpha", 0f, 1f)
        val objectAnimatorAlphaBtn = ObjectAnimator.ofFloat(binding.acivContinue, "alpha", 0f, 1f)
        animatorSet.play(objectAnimatorAlpha).with(objectAnimatorAlphaEn).with(objectAnimatorAlphaBtn)
        animatorSet.setDuration(100)
        animatorSet.start()
    }


    /**
     * isRight tells whether the answer matched. sentenceCombiningComplete is true after a right
     * answer and from the continue button, and false after the spelling-mode wrong animation.
     */
    interface ResultCallback {
        fun onResult(
            isRight: Boolean,
            sentenceCombiningComplete: Boolean
        )
    }

    /**
     * For question type 131072 in learn mode 2 by day, the interpretation gets dark text; in every
     * other case its colour is left unchanged.
     */
    fun setCharacterAndMeaningCn(characterAndMeaningCn: String) {
        if (learnInfo?.questionType() == 131072 && ReciteSettings.getInstance().learnMode == 2 && !NightModeUtils.getInstance().isNightModeEnabled) {
            binding.tvInterpretation.setTextColor(Color.parseColor("#19263A"))
        }
        binding.tvInterpretation.text = characterAndMeaningCn
    }

    /**
     * These delegate to the learnProgress view, whose visibility also shifts the right-answer
     * layout in resultRightAnim.
     */
    fun applyDarkTheme() {
        binding.learnProgress.applyNightStyle()
    }

    fun getTitleProgress(): Int {
        return binding.learnProgress.progress
    }

    fun setTitleVisible(visible: Int) {
        binding.learnProgress.visibility = visible
    }

    fun updateContent(progress: Int, currentStudyComplete: Boolean) {
        binding.learnProgress.updateProgress(progress, currentStudyComplete)
    }

    companion object {
        @JvmField
        val TYPE_UNTIL_RIGHT = 0
        @JvmField
        val TYPE_WRONG_ONCE = 1
        @JvmField
        val TYPE_WRONG_TWICE = 2
    }


}
