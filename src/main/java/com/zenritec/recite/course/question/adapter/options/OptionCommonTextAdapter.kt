/*
 * Binds single-line multiple-choice options and holds their answer flow. Row taps go to
 * itemClickEvent, and itemClickHandler holds the answer logic. The first pick, made while every
 * option's clickTimes is zero, marks that option chosen, reveals the right answer if the pick was
 * wrong, and calls countClick on every other option. Later taps only count a click on the tapped
 * row. Each change is followed by notifyItemChanged, so viewBindingData redraws rows purely from
 * the option state.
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
import com.zenritec.recite.course.extensions.setShowExplanationDialogAbility
import com.zenritec.recite.course.question.entity.mutiplechoice.QuestionItemMultipleChoice
import com.zenritec.recite.databinding.ItemOralOptionUpDownBinding
import com.zenritec.recite.net.kt.adapter.BaseBindingAdapter

/**
 * description ：选项文本只显示一行的适配器
 */
class OptionCommonTextAdapter(
    private val isWrongQuestionBook: Boolean = false
) :
    BaseBindingAdapter<ItemOralOptionUpDownBinding, QuestionItemMultipleChoice.Option>() {

    /**
     * 是否所有题目均未被点击
     */
    private fun hasNoOptionClickedYet(): Boolean {
        return mData.none {
            it.oralOption.clickTimes != 0
        }
    }

    //当有选项被点击后，其他选项可以点击看解析，并显示对钩
    private fun notifyOthersForSearchAbility(
        option: QuestionItemMultipleChoice.Option,
        position: Int,
    ) {
        getItemsOrNull {
            this != option
        }?.forEach { item ->
            item.oralOption.countClick()
            notifyItemChanged(item)
        }
    }

    /**
     * 有选择答错后，找到正确答案，显示对钩
     */
    private fun notifyRightAnswer() {
        // Only the first option flagged isRightAnswer is revealed, and with none nothing changes.
        // A position of -1 means the option is not in the list, so no rebind is issued for it.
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
     * 是否选中了正确答案
     */
    fun chosenRight(): Boolean {
        return data.any {
            it.oralOption.isChosen && it.oralOption.isRightAnswer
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
        // This check runs before any countClick in the handler, so the first pick takes this
        // branch; a later tap takes it again only while every clickTimes is still zero.
        if (hasNoOptionClickedYet()) {
            item.oralOption.isChosen = true
            if (item.oralOption.isRightAnswer) {
                SoundEffects.playAnswerRight()
            }
            notifyItemChanged(position)
            // Example: picking wrong option B while A is right rebinds B, then A through
            // notifyRightAnswer, then every option other than B.
            if (!item.oralOption.isRightAnswer) {
                notifyRightAnswer()
            }
            notifyOthersForSearchAbility(option = item, position)
            callback?.invoke(item)
            return
        }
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
            itemClickEvent?.onItemClick(item, position)
        }
        binding.ivOptionEndTag.isVisible = oralOption.hasOptionClicked && oralOption.isRightAnswer
        binding.tvOptionUp.text = oralOption.textUp
        binding.tvOptionUp.mediumBold()
        binding.tvOptionDown.isGone = true
        // Explanation lookup is enabled on every row in wrong-question-book mode, or as soon as
        // any option has a non-zero clickTimes.
        if (isWrongQuestionBook || !hasNoOptionClickedYet()) {
            binding.tvOptionUp.setShowExplanationDialogAbility()
        }
        when {
            !oralOption.hasOptionClicked -> {
                binding.tvOptionUp.setColor(R.color.question_option_normal_text)
                binding.root.setBg(R.drawable.option_answer_bg_icon)
            }

            oralOption.isRightAnswer -> {
                binding.tvOptionUp.setColor(R.color.white)
                binding.root.setBg(R.drawable.bg_option_text_right)
            }

            oralOption.isChosen -> {
                binding.tvOptionUp.setColor(R.color.white)
                binding.root.setBg(R.drawable.bg_option_text_wrong)
            }

            else -> {
                binding.root.setBg(R.drawable.option_answer_bg_icon)
                binding.tvOptionUp.setColor(R.color.question_option_normal_text)
            }
        }
    }
}
