/*
 * Binds the cards of a line-matching question, where each item sits on the left or right side and
 * carries a LineClickStatus that drives its background, text colour and whether its explanation
 * dialog is enabled. A caller handling clicks uses hasPendingChoose to look for a waiting card on
 * the opposite side, then moves cards between states with the notify methods, each of which
 * changes the status and redraws that row. In wrong-question-book mode the colours come from
 * isWrongAnswered and side instead of the click status, and a connecting line is shown for left
 * cards. Row height is computed per bind from measured text.
 */
package com.zenritec.recite.course.question.adapter.linetoline

import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.config.env.EnvironmentManager
import com.zenritec.recite.R
import com.zenritec.recite.course.extensions.findColor
import com.zenritec.recite.course.extensions.getLineHeight
import com.zenritec.recite.course.extensions.mediumBold
import com.zenritec.recite.course.extensions.setBg
import com.zenritec.recite.course.extensions.setColor
import com.zenritec.recite.course.extensions.setShowExplanationDialogAbility
import com.zenritec.recite.course.question.entity.linetoline.LineClickStatus
import com.zenritec.recite.course.question.entity.linetoline.LineToLineEntity
import com.zenritec.recite.databinding.ItemLineToLineQuestionBinding
import com.zenritec.recite.net.kt.adapter.BaseBindingAdapter
import com.torlalin.enviornment.utils.ScreenUtils

class LineAdapterRefactor(
    private val isWrongQuestionBook: Boolean = false
) : BaseBindingAdapter<ItemLineToLineQuestionBinding, LineToLineEntity>() {

    /**
     * 是否全部做对了
     */
    fun hasAllRight(): Boolean =
        getItemsOrNull { it.chooseStatus != LineClickStatus.CHOSEN_END }.isNullOrEmpty()

    /**
     * 寻找正在等待选择的选项
     * 1.找到正在等待选择的选项
     * 2.返回索引
     */
    fun hasPendingChoose(currentClickItem: LineToLineEntity): Pair<LineToLineEntity, Int>?{
        // Takes the first PENDING_CHOOSE card on the side opposite the clicked card; same-side
        // pending cards are ignored here.
        val pendingChooseItem = data.find {
            return@find it.chooseStatus == LineClickStatus.PENDING_CHOOSE
                    && it.isLeftSide != currentClickItem.isLeftSide
        }?:return null
        val position = getItemPosition(pendingChooseItem)
        // A position of -1 means the card is no longer found in the adapter, so it is treated as
        // having no pending card.
        return if (position != -1) {
            Pair(pendingChooseItem, position)
        }else{
            null
        }
    }

    /**
     * A null entity still refreshes the row at position, so the view is redrawn from whatever the
     * list holds there.
     */
    fun notifyChooseNormal(entity: LineToLineEntity?, position: Int){
        entity?.chooseStatus = LineClickStatus.NORMAL
        notifyItemChanged(position)
    }

    fun notifyChoosePending(item: LineToLineEntity, position: Int){
        item.chooseStatus = LineClickStatus.PENDING_CHOOSE
        notifyItemChanged(position)
    }

    fun notifyChosenEnd(entity: LineToLineEntity?, position: Int){
        entity?.chooseStatus = LineClickStatus.CHOSEN_END
        notifyItemChanged(position)
    }

    fun notifyChosenRight(entity: LineToLineEntity?, position: Int){
        entity?.chooseStatus = LineClickStatus.CHOSEN_RIGHT
        notifyItemChanged(position)
    }

    fun notifyChosenWrong(entity: LineToLineEntity?, position: Int){
        entity?.chooseStatus = LineClickStatus.CHOSEN_WRONG
        notifyItemChanged(position)
    }

    /**
     * Keeps at most one pending card per side: the clicked card becomes pending and every other
     * pending card on the same side is reset to NORMAL.
     */
    fun notifyItemPendingChooseAndOtherNormalAtSameSide(item: LineToLineEntity, position: Int){
        notifyChoosePending(item, position)
        // 将所有其他选项选为普通
        val otherEntities = getItemsOrNull {
            it.chooseStatus == LineClickStatus.PENDING_CHOOSE
                    && it.isLeftSide == item.isLeftSide
                    && !it.equalsItem(item)
        }?: return
        otherEntities.forEach { otherEntity->
            val itemPosition = getItemPosition(otherEntity)
            // Cards whose position cannot be found keep their PENDING_CHOOSE status.
            if (itemPosition != -1) {
                otherEntity.chooseStatus = LineClickStatus.NORMAL
                notifyItemChanged(itemPosition)
                otherEntity to itemPosition
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemLineToLineQuestionBinding {
        // Calls the generated static inflate(LayoutInflater, ViewGroup, Boolean) by reflection,
        // hence the null receiver; false keeps the view unattached for the RecyclerView to add.
        return ItemLineToLineQuestionBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, inflater, parent, false) as ItemLineToLineQuestionBinding
    }

    override fun viewBindingData(
        binding: ItemLineToLineQuestionBinding,
        item: LineToLineEntity,
        position: Int
    ) {
        // 是否显示连线
        binding.viewLine.apply {
            // INVISIBLE rather than GONE keeps the line's space in the layout for cards without
            // it.
            visibility = if (isWrongQuestionBook && item.isLeftSide) View.VISIBLE else View.INVISIBLE
            setBackgroundColor(
                findColor(
                    if (item.isWrongAnswered) R.color.question_line_2_line_color_line_wrong else R.color.question_line_2_line_color_line_right
                )
            )
        }

        // 兼容自适应高度
        val displayMetrics = Resources.getSystem().displayMetrics

        val screenWidthPx =
            ScreenUtils.getScreenWidth(EnvironmentManager.getInstance().context)
        // The text can use half the screen width minus 47.5dp, and is measured at 18sp to match
        // the card text.
        val maxContentTextViewWidth = screenWidthPx / 2 -
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 47.5f, displayMetrics).toInt()

        val lineIconLeftHeight = getLineHeight(
            item.content,
            maxContentTextViewWidth,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18f, displayMetrics)
        )
        // A null otherSideContent makes !! throw, and runCatching turns that or any measuring
        // failure into a height of 0, so only the left text counts.
        val lineIconRightHeight = kotlin.runCatching {
            getLineHeight(
                item.otherSideContent!!,
                maxContentTextViewWidth,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18f, displayMetrics)
            )
        }.getOrNull() ?: 0

        val minHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80.5f, displayMetrics).toInt()
        val extraHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, displayMetrics).toInt()
        // Gives 16dp plus the largest of the two text heights and the 80.5dp minimum; at density 2
        // with heights 100 and 200px, min is 161 and the result is 32 + 200 = 232, while heights
        // 100 and 120 give 32 + 161 = 193.
        val heightResult = if (lineIconRightHeight > lineIconLeftHeight && lineIconRightHeight > minHeight) {
            extraHeight + lineIconRightHeight
        } else if(lineIconLeftHeight > minHeight){
            extraHeight + lineIconLeftHeight
        }else {
            extraHeight + minHeight
        }
        binding.tvLineContent.apply {
            layoutParams = layoutParams.apply {
                // The cast throws ClassCastException unless tvLineContent's parent is a
                // LinearLayout.
                this as LinearLayout.LayoutParams
                height = heightResult
            }
        }

        // 显示文字
        binding.tvLineContent.apply {
            text = item.content
            mediumBold()
            setColor(
                if (isWrongQuestionBook) {
                    R.color.question_line_2_line_card_text_color_wrong_book
                } else {
                    if (item.chooseStatus == LineClickStatus.CHOSEN_END) {
                        R.color.question_line_2_line_card_text_color_end
                    } else {
                        R.color.question_line_2_line_card_text_color
                    }
                }
            )
        }

        // 显示释义
        if (isWrongQuestionBook || item.chooseStatus == LineClickStatus.CHOSEN_END) {
            // Explanations can be opened only after a card is matched, or at any time in the wrong
            // book.
            binding.tvLineContent.setShowExplanationDialogAbility()
        }

        //如果是错题本的话，右边的永远显示正常颜色
        binding.tvLineContent.setBg(
            if (isWrongQuestionBook) {
                // In the wrong book only left cards show right or wrong; right cards always use
                // the NORMAL background.
                if (item.isLeftSide) {
                    if (item.isWrongAnswered) {
                        LineClickStatus.CHOSEN_WRONG.bg
                    } else {
                        LineClickStatus.CHOSEN_RIGHT.bg
                    }
                } else {
                    LineClickStatus.NORMAL.bg
                }
            } else {
                item.chooseStatus.bg
            }
        )

        binding.root.setOnClickListener {
            // The position is the one captured at bind time, so it refers to this bind's index.
            itemClickEvent?.onItemClick(item, position)
        }
    }

}
