package com.zenritec.recite.ui.teaching.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import richtext.SpannableBuilder

import span.BlankSpan
import span.UnderlineDrawableSpan

/**
 * Question text where each "_" in the stem becomes a blank, filled by typing (MODE_FILL) or
 * dragging (MODE_DRAG). The blanks, underline and answer-span lists stay parallel by position.
 */
class PrimaryStemTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var answerList:List<String>? =null
    private var checked:Boolean = false
    var wrongTimes:Int =0
    private var originalText: SpannableStringBuilder? = null
    interface ResultCallback{
        fun onAnswerRight()
        fun onAnswerWrong(wrongTimes:Int)

        fun onComplete()

        fun revertView(index: Int)
    }

    companion object{
        /** 填空模式 */
        const val MODE_FILL = 0
        /** 拖动模式 */
        const val MODE_DRAG = 1
        const val MODE_CHOOSE = 2

        const val BLANK_MIN_WIDTH = 18f
        const val BLANK_MIN_HEIGHT = 8f
        const val BLANK_PLACEHOLDER = "_"
        const val BLANK_TEXT_SIZE = 40f
        const val BLANK_TEXT_OFFSET = 13f
        const val UNDERLINE_OFFSET = 20f

    }

    var resultCallback: ResultCallback? = null

    /**
     * 模式
     */
    private var mode = MODE_FILL

    /** 是否填满了 */
    private var complete = false
    /**
     * 是否自动提交
     */
    private var autoSubmit = true
    /**
     * Holds one span per placeholder character that had an answer. setQuestion pads
     * underLineDrawableSpanList and clickableSpanList to the same size with nulls.
     */
    private val blanks = arrayListOf<BlankSpan>()
    var underLineDrawableSpanList = arrayListOf<UnderlineDrawableSpan?>()
    var clickableSpanList = arrayListOf<AnswerSpan?>()

    /**
     * 填充答案到空格
     */
    fun fillBlank(word: String, blankIndex: Int) {
        if (checked) return
        if (blanks.size == 0) return

        // 找到第一个未填充的空格
        var firstEmptyBlank = -1
        var filledCount = 0

        // One pass counts the filled blanks and finds the lowest empty slot. For example, filled,
        // empty, filled gives firstEmptyBlank = 1 and filledCount = 2.
        blanks.forEachIndexed { index, blank ->
            if (blank.filledWord == null) {
                if (firstEmptyBlank == -1) {
                    firstEmptyBlank = index
                }
            } else {
                filledCount++
            }
        }

        when (mode) {
            MODE_FILL -> {
                val span =blanks[firstEmptyBlank]
                span.filledWord = word
                span.blankIndex = blankIndex
                val start =
                    (text as Spannable).getSpanStart(blanks[firstEmptyBlank])
                val end =
                    (text as Spannable).getSpanEnd(blanks[firstEmptyBlank])
                // The click span is reused per slot, so refilling a cleared blank updates the
                // existing span instead of stacking a second one.
                if (clickableSpanList[firstEmptyBlank] == null) {
                    clickableSpanList[firstEmptyBlank] = AnswerSpan()
                }
                clickableSpanList[firstEmptyBlank]!!.apply {
                    this.blankIndex = blankIndex
                    this.answer = word
                }
                (text as Spannable).setSpan(
                    clickableSpanList[firstEmptyBlank],
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                firstEmptyBlank++
                // 检查是否所有空格都已填充
                if (filledCount + 1 == blanks.size) {
                    complete = true
                    resultCallback?.onComplete()
                    if (autoSubmit) {
                        // 所有空格已填满,自动检查答案
                        checkAnswers()
                    }
                } else {
                    complete = false
                }
                // 移动到下一个空格
                if (firstEmptyBlank > blanks.size - 1) {
                    firstEmptyBlank = blanks.size - 1
                }

                // Re-sets the same Spannable so the view redraws with the updated spans.
                setText(text, BufferType.SPANNABLE)
            }

            MODE_DRAG -> {
            }
        }
    }

    fun fillDraggedWord(word: String, blankIndex: Int) {
        if (checked) return
        if (mode != MODE_DRAG) return
        if (underLineDrawableSpanList.isEmpty()) return
        // 没有空位时取第一个
        val index =underLineDrawableSpanList.indexOfFirst { it == null }.let { if (it == -1) 0 else it }
        val ssb = SpannableStringBuilder(text)
        val start = ssb.getSpanStart(blanks[index])
        val end = ssb.getSpanEnd(blanks[index])
        val drawableSpan =  UnderlineDrawableSpan(word, blankIndex)
        drawableSpan.lineSpacing = lineSpacingExtra
        underLineDrawableSpanList[index] = drawableSpan
        ssb.setSpan(
            drawableSpan,
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The underline span takes over the range in place of the blank span. clearWord restores
        // blanks[index] over that range, so blanks keeps the reference.
        ssb.removeSpan(blanks[index])
        val answerSpan = AnswerSpan()
        answerSpan.blankIndex = blankIndex
        clickableSpanList[index] = answerSpan
        ssb.setSpan(
            answerSpan,
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        complete = true
        // complete is true only when no slot in the underline list is null.
        for (i in underLineDrawableSpanList.indices) {
            if (underLineDrawableSpanList[i] == null) {
                complete = false
                break
            }
        }

        if (complete) {
            // 全部填满了
            resultCallback?.onComplete()
        }
        setText(ssb, BufferType.SPANNABLE)
    }


    fun checkAnswers() {
        // 标记已检查, 不可再编辑
        checked = true

        var allRight = true
        blanks.forEach { blank ->
            blank.checked = true
            // The comparison is exact, so case and whitespace count.
            if (blank.answer != blank.filledWord) {
                allRight = false
            }
        }
        if (allRight) {
            // 全部回答正确了
            resultCallback?.onAnswerRight()
            // 淡出后显示填好答案的完整句子
            fadeOutAndReset()
        } else {
            wrongTimes++
            resultCallback?.onAnswerWrong(wrongTimes)
            // Only the first wrong answer resets the blanks, after 500 ms. From the second wrong
            // answer on, checked stays true and further input is ignored.
            if (wrongTimes < 2) {
                // 如果是第二次答错则不复原
                scheduleReset()
            }
        }

        invalidate()
    }

    private fun resetBlanks() {
        blanks.forEach {blank->
            blank.checked = false
            blank.filledWord = null
            blank.blankIndex = -1
            checked = false
        }
        complete = false
        invalidate()

    }

    /**
     * 还原填错的space
     */
    fun clearWord(index: Int) {
        if (checked) return
        when {
            // In fill and choose modes, only the blank's data is cleared. The AnswerSpan stays on
            // the text with blankIndex -1, so taps on it do nothing.
            mode != MODE_DRAG -> {
                complete = false
                blanks.forEachIndexed { i, blank ->
                    if (blank.blankIndex == index) {
                        blank.filledWord = null
                        blank.blankIndex = -1
                        clickableSpanList[i]?.apply {
                            this.blankIndex = -1
                        }
                        invalidate()
                    }
                }
            }

            else -> {
                if (underLineDrawableSpanList.isEmpty()) return
                complete = false
                for (i in underLineDrawableSpanList.indices) {
                    if (underLineDrawableSpanList[i]?.blankIndex == index) {
                        // Swaps the underline span back for the original blank span over the same
                        // range and drops the click span. This leaves the slot null, ready for
                        // fillDraggedWord.
                        val start =  (text as Spannable).getSpanStart(underLineDrawableSpanList[i])
                        val end = (text as Spannable).getSpanEnd(underLineDrawableSpanList[i])
                        (text as Spannable).setSpan(blanks[i], start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        (text as Spannable).removeSpan(underLineDrawableSpanList[i])

                         (text as Spannable).removeSpan(clickableSpanList[i])
                        underLineDrawableSpanList[i] = null
                        clickableSpanList[i] = null
                    }

                }
            }
        }
    }

    /**
     * 设置问题以及答案
     */
    fun setQuestion(mode: Int=0, question:String, answerList:List<String>,autoSubmit:Boolean) {
        this.autoSubmit = autoSubmit
        this.mode = mode
        this.answerList = answerList


        val spanStart = SpannableBuilder()
        val spanned=   spanStart.build(question)
        val ssb  = SpannableStringBuilder(spanned)


        originalText = SpannableStringBuilder(spanned)

        var start = -1
        var end = -1
        blanks.clear();
        underLineDrawableSpanList.clear()
        clickableSpanList.clear()
        val blankIndexMap = mutableMapOf<Int, Int>() // 存储 连续空格起始位置 -> 结束位置 的映射
        var blankIndex = 0 // 记录第几个空格
        // Each answer replaces its "_" in originalText, so later positions shift by the extra
        // characters. For example, answers "cat" then "go" give offset 0 for the first blank and 2
        // for the second.
        var lineOffset=0 //偏移量 因为其实是_代替单词那因为单词长度不一样，所以会有偏移量
        for (i in 0 until ssb.length) {
            // Each underscore is its own blank: "__" yields two BlankSpans and consumes two
            // answers. blankIndexMap only records where each run starts and ends.
            val isBlankLetter = ssb[i].toString() == BLANK_PLACEHOLDER
            if (isBlankLetter) {
                if (start == -1) {
                    start = i
                    end = i + 1
                } else {
                    end++
                }

                // Underscores beyond the answer list stay as plain text and get no span.
                if (blankIndex <= answerList.size - 1) {
                    val item = BlankSpan(mode,answerList[blankIndex])
                    item.lineSpacing = lineSpacingExtra
                    ssb.setSpan(
                        item,
                        i,
                        i + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                    blanks.add(item)

                    originalText!!.replace(i + (lineOffset), i + (lineOffset) + 1, answerList[blankIndex])
                    originalText!!.setSpan(
                        ForegroundColorSpan(Color.parseColor("#3de068")),
                        i + (lineOffset),
                        i + (lineOffset) + answerList[blankIndex].length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    // 计算偏移量：当前答案长度大于1时累加偏移
                    if (answerList[blankIndex].length>1){
                        lineOffset+=answerList[blankIndex].length-1
                    }
                    blankIndex++ // 移动到下一个空格
                }
                // 如果我自己就是末尾, 那么需要保存
            }
            // A run closes at the first non-placeholder character, or at the last character so
            // that a trailing run is still recorded.
            if (!isBlankLetter || i == ssb.length - 1) {
                if (start != -1) {
                    blankIndexMap[start] = end // 保存到 Map
                    start = -1
                    end = -1
                }
            }
        }

        repeat(blanks.size) {
            underLineDrawableSpanList.add(null)
            clickableSpanList.add(null)
        }
        // Appends a newline plus a zero-width no-break space so the text ends with an extra line.
        // Skipped when the text already ends in a newline or has at most one character.
        if (ssb.length > 1 && ssb[ssb.length - 1].toString() != "\n") {
            ssb.append("\n\uFEFF")
        }
        setText(ssb)
        movementMethod = LinkMovementMethod.getInstance()
    }

    fun fadeOutAndReset() {
        // Fades the blank spans' alpha from 255 to 0 over 300 ms, then shows the sentence with the
        // answers filled in.
        ValueAnimator.ofInt(255, 0).apply {
            duration = 300
            addUpdateListener { animator ->
                if (animator.animatedValue == null) return@addUpdateListener
                blanks.forEach {
                    it.alpha = animator.animatedValue as Int
                }
                invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationCancel(animation: Animator) {
                    super.onAnimationCancel(animation)
                    // A cancel also unlocks input but keeps the current text.
                    checked = false
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    checked = false
                    text = originalText?.append("\n") ?: ""
                    invalidate()
                }
            })
            start()
        }
    }

    fun scheduleReset() {
        // 延迟500ms后还原
        postDelayed({
            resetBlanks()
        }, 500)
    }

    inner class AnswerSpan : ClickableSpan() {
        var answer: String? = null

        var blankIndex = -1

        override fun onClick(widget: View) {
            if (widget is TextView) {
                widget.highlightColor = Color.TRANSPARENT
            }

            // -1 marks a cleared slot; tapping it does nothing.
            if (blankIndex == -1) return

            // Frees the blank holding this word, then reports its index through revertView.
            clearWord(blankIndex)
            resultCallback?.revertView(blankIndex)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }
    }

    fun isComplete(): Boolean {
        return complete
    }

    fun setComplete(complete: Boolean) {
        this.complete = complete
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }
}
