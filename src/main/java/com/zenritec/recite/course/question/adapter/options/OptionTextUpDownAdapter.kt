/*
 * Binds options whose text has an upper and a lower line; the lower line appears once the option
 * counts as clicked. A row tap either opens an explanation dialog directly, for options flagged
 * shouldShowDialog, or goes to itemClickEvent, and itemClickHandler holds the answer logic. On the
 * first pick, made while every clickTimes is zero, it marks the option chosen and, if the pick is
 * wrong, reveals the right answer. Every state change is followed by notifyItemChanged, so
 * viewBindingData redraws rows from the option state alone.
 */
package com.zenritec.recite.course.question.adapter.options

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.lesson.SoundEffects
import com.zenritec.recite.R
import com.zenritec.recite.course.extensions.mediumBold
import com.zenritec.recite.course.extensions.setBg
import com.zenritec.recite.course.extensions.setColor
import com.zenritec.recite.course.extensions.showWordExplanationDialogOrNot
import com.zenritec.recite.course.question.entity.mutiplechoice.QuestionItemMultipleChoice
import com.zenritec.recite.databinding.ItemOralOptionUpDownBinding
import com.zenritec.recite.net.kt.adapter.BaseBindingAdapter

/**
 * description ：选项文本分上下两行的情况
 */
class OptionTextUpDownAdapter :
    BaseBindingAdapter<ItemOralOptionUpDownBinding, QuestionItemMultipleChoice.Option>() {

    /**
     * 是否所有题目均未被点击
     */
    private fun hasNoOptionClickedYet(): Boolean {
        return mData.none {
            it.oralOption.clickTimes != 0
        }
    }

    /**
     * 有选择答错后，找到正确答案，显示对钩
     */
    private fun notifyRightAnswer() {
        // The first option flagged isRightAnswer gets countClick and a rebind. If getItemPosition
        // returns -1, the rebind is skipped.
        data.firstOrNull {
            it.oralOption.isRightAnswer
        }?.let { right ->
            right.oralOption.countClick()
            val rightPosition = getItemPosition(right)
            if (rightPosition != -1) {
                notifyItemChanged(rightPosition)
                right to rightPosition
            }
        }
    }

    /**
     * 点击事件
     */
    fun itemClickHandler(
        item: QuestionItemMultipleChoice.Option,
        position: Int,
        callback: ((QuestionItemMultipleChoice.Option) -> Unit)? = null
    ) {
        // This is evaluated before any state change. In this branch, only a wrong pick calls
        // countClick on another option, through notifyRightAnswer; a right pick sets only
        // isChosen.
        if (hasNoOptionClickedYet()) {
            if (item.oralOption.isRightAnswer) {
                SoundEffects.playAnswerRight()
            }
            item.oralOption.isChosen = true
            notifyItemChanged(position)
            // Example: picking wrong option C while B is right rebinds C and then B, and B then
            // shows the tick.
            if (!item.oralOption.isRightAnswer) {
                notifyRightAnswer()
            }
            callback?.invoke(item)
            return
        }
        // Later taps change no answer state; they only count the click and redraw the tapped row.
        item.oralOption.countClick()
        notifyItemChanged(position)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemOralOptionUpDownBinding {
        // Calls the generated static inflate with attachToParent false, because RecyclerView
        // attaches item views itself.
        return ItemOralOptionUpDownBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, parent, false) as ItemOralOptionUpDownBinding
    }

    override fun viewBindingData(
        binding: ItemOralOptionUpDownBinding,
        item: QuestionItemMultipleChoice.Option,
        position: Int
    ) {
        val oralOption = item.oralOption
        binding.root.setOnClickListener {
            //OralOption 标记为需要弹窗时，直接展示解析对话框而不走点击事件
            if (oralOption.shouldShowDialog) {
                //点击选项不选择直接展示对话框
                oralOption.countClick()
                notifyItemChanged(position)
                it.showWordExplanationDialogOrNot(oralOption.textUp ?: "")
                return@setOnClickListener
            }
            // Only options without shouldShowDialog reach itemClickEvent, so this listener never
            // sends dialog-flagged options on to the answer flow.
            itemClickEvent?.onItemClick(item, position)
        }
        binding.ivOptionEndTag.isVisible = oralOption.hasOptionClicked && oralOption.isRightAnswer
        binding.tvOptionUp.text = oralOption.textUp
        binding.tvOptionUp.mediumBold()
        // The lower line stays hidden until the option counts as clicked. Its text is set on every
        // bind either way.
        binding.tvOptionDown.isGone = !oralOption.hasOptionClicked
        binding.tvOptionDown.text = oralOption.textDown
        // The right answer is tested before isChosen, so a correct pick gets the right background.
        // Both text lines share each branch's colour.
        when {
            !oralOption.hasOptionClicked -> {
                binding.tvOptionUp.setColor(R.color.question_option_normal_text)
                binding.tvOptionDown.setColor(R.color.question_option_normal_text)
                binding.root.setBg(R.drawable.option_answer_bg_icon)
            }

            oralOption.isRightAnswer -> {
                binding.tvOptionUp.setColor(R.color.white)
                binding.tvOptionDown.setColor(R.color.white)
                binding.root.setBg(R.drawable.bg_option_text_right)
            }

            oralOption.isChosen -> {
                binding.tvOptionUp.setColor(R.color.white)
                binding.tvOptionDown.setColor(R.color.white)
                binding.root.setBg(R.drawable.bg_option_text_wrong)
            }

            else -> {
                binding.root.setBg(R.drawable.option_answer_bg_icon)
                binding.tvOptionUp.setColor(R.color.question_option_normal_text)
                binding.tvOptionDown.setColor(R.color.question_option_normal_text)

            }
        }
    }
}
