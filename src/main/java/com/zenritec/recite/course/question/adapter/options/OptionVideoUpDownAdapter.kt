/*
 * Binds multiple-choice options as two-line rows and decides what a tap on a row does. While no
 * option in the list has a non-zero clickTimes, a tap marks the tapped option chosen and plays the
 * right-answer sound when it is correct; when it is wrong, the correct option is also marked and
 * redrawn. Once any option has clicks, taps only count clicks and may open a word explanation.
 * Each tap passes the affected option and position pairs to the caller's voicesAction. Rows draw
 * only from option flags, so each flag change is followed by notifyItemChanged.
 */
package com.zenritec.recite.course.question.adapter.options

import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zenritec.recite.R
import com.zenritec.recite.course.extensions.findDrawable
import com.zenritec.recite.course.extensions.mediumBold
import com.zenritec.recite.course.extensions.setBg
import com.zenritec.recite.course.extensions.showWordExplanationDialogOrNot
import com.zenritec.recite.course.question.entity.mutiplechoice.QuestionItemMultipleChoice
import com.zenritec.recite.databinding.ItemOralOptionVideoUpDownBinding
import com.zenritec.recite.net.kt.adapter.BaseBindingAdapter

import app.lesson.SoundEffects

class OptionVideoUpDownAdapter : BaseBindingAdapter<ItemOralOptionVideoUpDownBinding, QuestionItemMultipleChoice.Option>() {

    /**
     * The tapped option is always first in the list handed to voicesAction; a wrong first pick
     * appends the right one, e.g. a wrong tap at 2 with the answer at 0 gives [(tapped, 2),
     * (right, 0)].
     */
    fun itemCLickHandler(item: QuestionItemMultipleChoice.Option, position: Int,
                         voicesAction: (List<Pair<QuestionItemMultipleChoice.Option, Int>>) -> Unit,
                         onOptionChosen: ((QuestionItemMultipleChoice.Option) -> Unit)? = null) {
        val oralOption = item.oralOption
        val pairList = ArrayList<Pair<QuestionItemMultipleChoice.Option, Int>>()
        pairList.add(Pair(item, position))

        // The branch depends on clickTimes across every option in mData, not on this item alone.
        if (hasNoOptionClickedYet()) {
            if (item.oralOption.isRightAnswer) {
                //回答正确
                SoundEffects.playAnswerRight()
            }
            item.oralOption.isChosen = true
            this.notifyItemChanged(position)
            if (!item.oralOption.isRightAnswer) {
                // notifyRightAnswer raises the right option's clickTimes, so after a wrong pick,
                // later taps take the else branch.
                notifyRightAnswer()?.let {
                    pairList.add(it)
                }
            }
            onOptionChosen?.invoke(item)
        } else {
            if (item.oralOption.shouldShowDialog) {
                // findViewByPosition gives null for a row that is not laid out, and then no dialog
                // is shown.
                this.recyclerView.layoutManager?.findViewByPosition(position)?.let { myView ->
                    myView.showWordExplanationDialogOrNot(oralOption.enText?:"")
                }
            }

            oralOption.countClick()
            this.notifyItemChanged(position)
        }
        // Runs on both branches, after flags are set and rows are notified.
        voicesAction.invoke(pairList)
    }

    /**
     * Takes the first option flagged right; returns null when there is none or its position is -1,
     * though countClick has already run in the latter case.
     */
    private fun notifyRightAnswer(): Pair<QuestionItemMultipleChoice.Option,Int>? {
        val first = data.firstOrNull {
            it.oralOption.isRightAnswer
        }
        return first?.let{
            first.oralOption.countClick()
            val position = getItemPosition(first)
            if (position!=-1){
                this.notifyItemChanged(position)
                Pair(first,position)
            }else
                null
        }
    }

    private fun hasNoOptionClickedYet(): Boolean {
        mData.forEach {
            if (it.oralOption.clickTimes != 0){
                return false
            }
        }
        return true
    }


    /**
     * Inflates through reflection with attachToRoot false, leaving the RecyclerView to attach the
     * row.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup) =
        ItemOralOptionVideoUpDownBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        ).invoke(null, inflater, parent, false) as ItemOralOptionVideoUpDownBinding

    override fun viewBindingData(
        binding: ItemOralOptionVideoUpDownBinding,
        item: QuestionItemMultipleChoice.Option,
        position: Int
    ) {
        val oralOption = item.oralOption
        // The listener keeps the position from bind time.
        binding.root.setOnClickListener {
            itemClickEvent?.onItemClick(item,position)
        }
        // The end tag appears only on the right option, and only after it has been clicked.
        binding.ivOptionEndTag.visibility =
            if (oralOption.hasOptionClicked && oralOption.isRightAnswer) View.VISIBLE else View.GONE

        binding.tvOptionUp.text = oralOption.textUp
        binding.tvOptionUp.mediumBold()
        binding.tvOptionDown.text = oralOption.textDown
        binding.tvOptionDown.visibility =
            if (oralOption.hasOptionClicked) View.VISIBLE else View.GONE
        binding.tvOptionUpWordType.visibility = View.GONE
        binding.tvOptionDownWordType.visibility = View.GONE
        // Starts the animation only when the looked-up drawable is an AnimationDrawable; when not
        // playing, it stops whatever animation the view holds.
        binding.ivOptionVoiceIcon.run {
            if (oralOption.isPlayingAudio){
                visibility = View.VISIBLE
                val gif = this.findDrawable(R.drawable.gif_iv_auto_read)
                if (gif is AnimationDrawable){
                    this.setImageDrawable(gif)
                    gif.start()
                }

            }else{
                visibility = View.GONE
                if (drawable is AnimationDrawable){
                    (drawable as AnimationDrawable).stop()
                }
            }

        }
        when {
            // Order matters: unclicked rows stay neutral, and the right-answer check comes before
            // isChosen, so a chosen right option shows the right background, a chosen wrong one
            // the wrong background.
            !oralOption.hasOptionClicked -> binding.root.setBg(R.drawable.option_answer_bg_icon_dark)
            oralOption.isRightAnswer -> binding.root.setBg(R.drawable.bg_option_text_right)
            oralOption.isChosen -> binding.root.setBg(R.drawable.bg_option_text_wrong)
            else -> binding.root.setBg(R.drawable.option_answer_bg_icon_dark)
        }
    }

    /**
     * A null option still refreshes the row at position.
     */
    fun notifyItemAudioToPlay(isPlay: Boolean = true,option: QuestionItemMultipleChoice.Option?,position: Int){
        option?.oralOption?.isPlayingAudio = isPlay
        this.notifyItemChanged(position)
    }

    /**
     * Clears the playing flag on each playing option, skipping any whose position is -1.
     */
    fun stopAllAudioPlayOrNot(){
        this.getItemsOrNull { it.oralOption.isPlayingAudio }?.forEach {
            val position = getItemPosition(it)
            if (position!=-1){
                notifyItemAudioToPlay(false,it,position)
                it to position
            }
        }
    }
}
