/*
 * Drives a two-column matching exercise in a RecyclerView, where each PrimaryLineToLineEntity is a
 * text or image card on the left or right side. Its chooseStatus decides how the card is drawn and
 * animated. A caller reacting to itemClickEvent moves items through the notify* methods, using
 * hasPendingChoose to find an opposite-side item waiting for a partner and hasAllRight to tell
 * when nothing is left to match. Binding a CHOSEN_RIGHT or CHOSEN_WRONG card starts an animation
 * whose end posts a runnable to the RecyclerView; that runnable moves the item on to CHOSEN_END or
 * back to NORMAL and rebinds it. An optional itemHeight, shared by all rows, fixes the card
 * height.
 */
package com.zenritec.recite.ui.teaching.adapter

import android.animation.Animator
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.viewbinding.ViewBinding
import app.ad.AdSettings
import app.config.env.EnvironmentManager
import com.zenritec.recite.R
import com.zenritec.recite.course.extensions.AnimatorListenerAdapter2
import com.zenritec.recite.course.extensions.getLineCount
import com.zenritec.recite.course.extensions.setBg
import com.zenritec.recite.databinding.ItemPrimaryMatchingImageQuestionBinding
import com.zenritec.recite.databinding.ItemPrimaryMatchingTextQuestionBinding
import com.zenritec.recite.net.kt.adapter.BaseMultipleAdapter
import com.zenritec.recite.ui.teaching.bean.LineItemViewType
import com.zenritec.recite.ui.teaching.bean.PrimaryLineClickStatus
import com.zenritec.recite.ui.teaching.bean.PrimaryLineToLineEntity
import com.zenritec.recite.utils.GlideImageUtils
import com.torlalin.enviornment.utils.ScreenUtils
import com.zenritec.recite.utils.ScreenUtil

fun getScreenWidth():Int{
    return AdSettings.getDisplayMode()
}
fun getLimitedScreenWidth():Int{
    return AdSettings.getDisplayMode()
}

class MatchingAdapter : BaseMultipleAdapter<PrimaryLineToLineEntity>() {

    companion object {
        /**
         * A measured text that takes more than this many lines is switched to the smaller font
         * size.
         */
        private const val LINE_COUNT_LIMITED = 3
    }

    /**
     * -1 means no fixed height, so cards keep their layout height. Any other value is the whole
     * row height in pixels, padding included.
     */
    private var itemHeight = -1

    /**
     * Returns true when no item is left outside CHOSEN_END and CHOSEN_RIGHT. A null result and an
     * empty result from getItemsOrNull are both read as everything matched.
     */
    fun hasAllRight(): Boolean {
        val unchosenList = getItemsOrNull(UnchosenFilter())
        return unchosenList.isNullOrEmpty()
    }

    /**
     * Finds the first PENDING_CHOOSE item on the other side from the clicked one and returns it
     * with its adapter position. The return inside the nested run leaves the whole method, so null
     * comes back only when no such item exists or its position is -1. Example: clicking a right
     * card while a left card is pending yields that left card and its index.
     */
    fun hasPendingChoose(currentClickItem: PrimaryLineToLineEntity): Pair<PrimaryLineToLineEntity, Int>? {
        data.find { item ->
            item.chooseStatus == PrimaryLineClickStatus.PENDING_CHOOSE && item.isLeftSide != currentClickItem.isLeftSide
        }?.run found@{
            getItemPosition(this).takeIf {
                it != -1
            }?.run {
                return Pair(this@found, this)
            }
        }
        return null
    }

    /**
     * Also clears lastStatus. The position is redrawn even when entity is null.
     */
    fun notifyChooseNormal(entity: PrimaryLineToLineEntity?, position: Int) {
        entity?.chooseStatus = PrimaryLineClickStatus.NORMAL
        entity?.lastStatus = null
        notifyItemChanged(position)
    }

    fun notifyChoosePending(item: PrimaryLineToLineEntity, position: Int) {
        item.apply {
            chooseStatus = PrimaryLineClickStatus.PENDING_CHOOSE
        }
        notifyItemChanged(position)
    }

    /**
     * CHOSEN_END is the final state, in which the bound card is faded and disabled. It is set by
     * the runnable queued when the CHOSEN_RIGHT animation ends.
     */
    fun notifyChosenEnd(entity: PrimaryLineToLineEntity?, position: Int) {
        entity?.chooseStatus = PrimaryLineClickStatus.CHOSEN_END
        notifyItemChanged(position)
    }

    /**
     * Binding this state plays the success animation, which later moves the item to CHOSEN_END by
     * itself.
     */
    fun notifyChosenRight(entity: PrimaryLineToLineEntity?, position: Int) {
        entity?.chooseStatus = PrimaryLineClickStatus.CHOSEN_RIGHT
        notifyItemChanged(position)
    }

    /**
     * Binding this state plays the error fade, which afterwards resets the item to NORMAL.
     */
    fun notifyChosenWrong(entity: PrimaryLineToLineEntity?, position: Int) {
        entity?.chooseStatus = PrimaryLineClickStatus.CHOSEN_WRONG
        notifyItemChanged(position)
    }

    /**
     * Marks the clicked item PENDING_CHOOSE, then resets every other pending item on the same side
     * to NORMAL, clears its lastStatus and redraws it at its current position. Items that
     * getItemPosition cannot find (-1) are left unchanged.
     */
    fun notifyItemPendingChooseAndOtherNormalAtSameSide(
        item: PrimaryLineToLineEntity,
        position: Int
    ) {
        notifyChoosePending(item, position)
        val sameSidePendingList = getItemsOrNull(PendingSameSideFilter(item))
        sameSidePendingList?.forEach { entity ->
            val entityPosition = getItemPosition(entity)
            if (entityPosition != -1) {
                entity.chooseStatus = PrimaryLineClickStatus.NORMAL
                entity.lastStatus = null
                notifyItemChanged(entityPosition)
                entity to entityPosition
            }
        }
    }

    /**
     * Items with a null type fall back to the text layout.
     */
    override fun getItemViewType(position: Int, item: PrimaryLineToLineEntity): Int {
        return item.type ?: LineItemViewType.TXT.viewType
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ViewBinding {
        // Any view type other than IMAGE, unknown ones included, gets the text card layout.
        return if (viewType == LineItemViewType.IMAGE.viewType) {
            ItemPrimaryMatchingImageQuestionBinding.inflate(inflater, parent, false)
        } else {
            ItemPrimaryMatchingTextQuestionBinding.inflate(inflater, parent, false)
        }
    }

    fun getItemHeight(): Int {
        return itemHeight
    }

    /**
     * Takes effect only for rows bound afterwards. Rows already shown keep their height until they
     * are rebound.
     */
    fun setItemHeight(itemHeight: Int) {
        this.itemHeight = itemHeight
    }

    override fun viewBindingData(
        binding: ViewBinding,
        item: PrimaryLineToLineEntity,
        position: Int
    ) {
        if (binding is ItemPrimaryMatchingTextQuestionBinding) {
            // Example: an itemHeight of 300 px with a 20 px padding dimension gives 20 px above,
            // 20 px below and a 260 px card.
            if (itemHeight != -1) {
                val padding = ScreenUtil.getDimenPx(R.dimen.matching_padding_top)
                binding.root.setPadding(0, padding, 0, padding)
                binding.cardContainer.layoutParams = binding.cardContainer.layoutParams.apply {
                    height = itemHeight - 2 * padding
                }
            }
            // A text item without a word gets only the height set above. No text, state styling or
            // click listener is applied in this bind.
            if (item.word == null) {
                return
            }
            //半屏宽度减去55dp
            val maxContentWidth = AdSettings.getDisplayMode() / 2f - TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                55f,
                Resources.getSystem().displayMetrics
            )
            // Left cards show the word, measured at the dp_26 size within the computed width. More
            // than three lines selects matching_left_text_size, otherwise
            // matching_left_big_text_size, and either is applied as pixels. Example: a word
            // wrapping to 4 lines gets the smaller size.
            if (item.isLeftSide) {
                val contentTextSize =
                    binding.tvLineContent.context.resources.getDimension(R.dimen.dp_26)
                val currentLineCount =
                    getLineCount(item.word!!, maxContentWidth.toInt(), contentTextSize)
                binding.tvLineContent.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    if (currentLineCount > LINE_COUNT_LIMITED) {
                        ScreenUtil.getDimenPx(R.dimen.matching_left_text_size)
                    } else {
                        ScreenUtil.getDimenPx(R.dimen.matching_left_big_text_size)
                    }.toFloat()
                )
                binding.tvLineContent.text = item.word ?: ""
            } else {
                // Right cards show the meaning, with null measured as empty. More than three lines
                // at the dp_20 size gives 14sp, otherwise 20sp.
                val contentTextSize =
                    binding.tvLineContent.context.resources.getDimension(R.dimen.dp_20)
                val currentLineCount =
                    getLineCount(item.meaning ?: "", maxContentWidth.toInt(), contentTextSize)
                binding.tvLineContent.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    if (currentLineCount > LINE_COUNT_LIMITED) {
                        14f
                    } else {
                        20f
                    }
                )
                binding.tvLineContent.text = item.meaning
            }
            // The Lottie visibility and the hover background come from properties of the status
            // itself. They are set before the state branch below, which may override them.
            binding.lottieHover.visibility =
                if (item.chooseStatus.showLottie) View.VISIBLE else View.GONE
            binding.viewHover.setBackgroundResource(item.chooseStatus.bg)
            binding.cardContainer.setData(item)
            binding.cardContainer.setOnClickListener {
                itemClickEvent?.onItemClick(item, position)
            }
            // Each state sets alpha, scale and enabled explicitly, because a bound view may be
            // recycled from a card that was in any other state.
            when (item.chooseStatus) {
                PrimaryLineClickStatus.NORMAL -> {
                    binding.cardContainer.alpha = 1f
                    binding.cardContainer.refreshShadow(false)
                    binding.cardContainer.scaleX = 1f
                    binding.cardContainer.scaleY = 1f
                    binding.cardContainer.isEnabled = true
                    binding.lottieHover.clearAnimation()
                }

                PrimaryLineClickStatus.PENDING_CHOOSE -> {
                    binding.cardContainer.alpha = 1f
                    binding.viewHover.visibility = View.VISIBLE
                    binding.viewHover.setBg(item.chooseStatus.bg)
                    binding.cardContainer.animateFromPressed()
                    binding.cardContainer.isEnabled = true
                }

                // The success animation starts in a post, so the Lottie view runs it after this
                // bind returns. Its end posts TextChosenEndRunnable, which moves the item to
                // CHOSEN_END.
                PrimaryLineClickStatus.CHOSEN_RIGHT -> {
                    binding.cardContainer.playPressAnimation(0.1f)
                    binding.lottieHover.visibility = View.VISIBLE
                    binding.cardContainer.isEnabled = true
                    binding.lottieHover.apply {
                        post {
                            playAnimation()
                            addAnimatorListener(object : AnimatorListenerAdapter2() {
                                override fun onAnimationEnd(animation: Animator) {
                                    recyclerView.post(TextChosenEndRunnable(this@MatchingAdapter, item, position))
                                }
                            })
                        }
                    }
                }

                PrimaryLineClickStatus.CHOSEN_WRONG -> {
                    binding.viewHover.visibility = View.VISIBLE
                    binding.viewHover.setBg(item.chooseStatus.bg)
                    binding.cardContainer.animateToNormal()
                    binding.cardContainer.isEnabled = true
                    // Alpha keyframes for the hover layer: 0 at the start, 0.7 at 63% of the 400
                    // ms run (about 252 ms), then held at 0.7 until the end.
                    val start = Keyframe.ofFloat(0f, 0f)
                    val visible = Keyframe.ofFloat(0.63f, 0.7f)
                    val end = Keyframe.ofFloat(1f, 0.7f)
                    val leftInAnim = PropertyValuesHolder.ofKeyframe(
                        View.ALPHA,
                        start,
                        visible,
                        end
                    )
                    val leftInAnimator = ObjectAnimator.ofPropertyValuesHolder(
                        binding.viewHover,
                        leftInAnim
                    ).apply {
                        duration = 400L
                        interpolator = AccelerateDecelerateInterpolator()
                        // When the fade ends, the item is posted back to NORMAL, so a wrong pick
                        // returns the card to its unselected look.
                        addListener(object : AnimatorListenerAdapter2() {
                            override fun onAnimationEnd(animation: Animator) {
                                recyclerView.post(
                                    TextChooseNormalRunnable(
                                        this@MatchingAdapter,
                                        item,
                                        position
                                    )
                                )
                            }
                        })
                    }
                    leftInAnimator.start()
                }

                // Matched text cards are dimmed to 10% and disabled so they cannot be clicked
                // again.
                PrimaryLineClickStatus.CHOSEN_END -> {
                    binding.cardContainer.alpha = 0.1f
                    binding.cardContainer.scaleX = 1f
                    binding.cardContainer.scaleY = 1f
                    binding.cardContainer.isEnabled = false
                }
            }
        } else if (binding is ItemPrimaryMatchingImageQuestionBinding) {
            // The same row height rule as for text cards applies, but the card's layoutParams are
            // changed in place.
            if (itemHeight != -1) {
                val padding = ScreenUtil.getDimenPx(R.dimen.matching_padding_top)
                binding.root.setPadding(0, padding, 0, padding)
                binding.cardContainer.layoutParams.height = itemHeight - 2 * padding
            }
            binding.cardContainer.setOnClickListener {
                itemClickEvent?.onItemClick(item, position)
            }
            binding.viewHover.setBackgroundResource(item.chooseStatus.imgBg)
            binding.lottieHover.visibility =
                if (item.chooseStatus.showLottie) View.VISIBLE else View.GONE
            // The placeholder drawable is shown until the item's url has loaded.
            GlideImageUtils.loadWithPlaceholder(
                binding.ivLineContent,
                item.url,
                R.drawable.icon_matching_place_holder
            )
            binding.tvLineContent.text = item.meaning
            // The meaning is measured at the dp_18 size against half the ScreenUtils screen width
            // minus 55dp. More than three lines gives 10sp, otherwise 18sp. Example: a 1080 px
            // screen at density 3 leaves 540 - 165 = 375 px.
            val maxContentWidth = ScreenUtils.getScreenWidth(EnvironmentManager.getInstance().context) / 2f - TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                55f,
                Resources.getSystem().displayMetrics
            )
            val contentTextSize =
                binding.tvLineContent.context.resources.getDimension(R.dimen.dp_18)
            val currentLineCount =
                getLineCount(item.meaning ?: "", maxContentWidth.toInt(), contentTextSize)
            binding.tvLineContent.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                if (currentLineCount > LINE_COUNT_LIMITED) {
                    10f
                } else {
                    18f
                }
            )
            binding.tvLineContent.text = item.meaning
            binding.cardContainer.setData(item)

            when (item.chooseStatus) {
                PrimaryLineClickStatus.NORMAL -> {
                    binding.cardContainer.alpha = 1f
                    binding.cardContainer.refreshShadow(false)
                    binding.cardContainer.scaleX = 1f
                    binding.cardContainer.scaleY = 1f
                    binding.cardContainer.isEnabled = true
                    binding.lottieHover.clearAnimation()
                }

                PrimaryLineClickStatus.PENDING_CHOOSE -> {
                    binding.cardContainer.alpha = 1f
                    binding.viewHover.setBg(item.chooseStatus.imgBg)
                    binding.cardContainer.animateFromPressed()
                    binding.cardContainer.isEnabled = true
                }

                // Follows the text card's success path but presses with 0.2f. Its end moves the
                // item to CHOSEN_END through ImageChosenEndRunnable.
                PrimaryLineClickStatus.CHOSEN_RIGHT -> {
                    binding.cardContainer.alpha = 1f
                    binding.cardContainer.playPressAnimation(0.2f)
                    binding.lottieHover.visibility = View.VISIBLE
                    binding.cardContainer.isEnabled = true
                    binding.lottieHover.apply {
                        post {
                            playAnimation()
                            addAnimatorListener(object : AnimatorListenerAdapter2() {
                                override fun onAnimationEnd(animation: Animator) {
                                    recyclerView.post(ImageChosenEndRunnable(this@MatchingAdapter, item, position))
                                }
                            })
                        }
                    }
                }

                PrimaryLineClickStatus.CHOSEN_WRONG -> {
                    binding.cardContainer.animateToNormal()
                    binding.cardContainer.isEnabled = true
                    binding.viewHover.setBg(item.chooseStatus.imgBg)
                    // One keyframe holder drives both the meaning text and the hover layer, so
                    // both go from 0 to 0.7 alpha by 63% of 400 ms. Only the hover animator's end
                    // resets the item to NORMAL.
                    val start = Keyframe.ofFloat(0f, 0f)
                    val visible = Keyframe.ofFloat(0.63f, 0.7f)
                    val end = Keyframe.ofFloat(1f, 0.7f)
                    val tvContentAnims = PropertyValuesHolder.ofKeyframe(
                        View.ALPHA,
                        start,
                        visible,
                        end
                    )
                    ObjectAnimator.ofPropertyValuesHolder(
                        binding.tvLineContent,
                        tvContentAnims
                    ).apply {
                        duration = 400L
                        interpolator = AccelerateDecelerateInterpolator()
                    }.start()
                    ObjectAnimator.ofPropertyValuesHolder(
                        binding.viewHover,
                        tvContentAnims
                    ).apply {
                        duration = 400L
                        interpolator = AccelerateDecelerateInterpolator()
                        addListener(object : AnimatorListenerAdapter2() {
                            override fun onAnimationEnd(animation: Animator) {
                                recyclerView.post(
                                    ImageChooseNormalRunnable(
                                        this@MatchingAdapter,
                                        item,
                                        position
                                    )
                                )
                            }
                        })
                    }.start()
                }

                // Matched image cards are dimmed to 20%, against 10% for text cards, and disabled.
                PrimaryLineClickStatus.CHOSEN_END -> {
                    binding.cardContainer.alpha = 0.2f
                    binding.cardContainer.scaleX = 1f
                    binding.cardContainer.scaleY = 1f
                    binding.cardContainer.isEnabled = false
                }
            }
        }
    }

    /**
     * Queued on the RecyclerView when a text card's success animation ends. stopScroll halts any
     * scroll in progress before the item is set to CHOSEN_END and rebound at the position captured
     * at bind time.
     */
    private class TextChosenEndRunnable(
        private val adapter: MatchingAdapter,
        private val item: PrimaryLineToLineEntity,
        private val position: Int
    ) : Runnable {
        override fun run() {
            adapter.recyclerView.stopScroll()
            adapter.notifyChosenEnd(item, position)
        }
    }

    /**
     * Queued when a text card's error fade ends. After stopping any scroll, it returns the item to
     * NORMAL at the position captured at bind time.
     */
    private class TextChooseNormalRunnable(
        private val adapter: MatchingAdapter,
        private val item: PrimaryLineToLineEntity,
        private val position: Int
    ) : Runnable {
        override fun run() {
            adapter.recyclerView.stopScroll()
            //切换到Normal状态，并刷新
            adapter.notifyChooseNormal(item, position)
        }
    }

    /**
     * The image counterpart of TextChosenEndRunnable, with the same steps.
     */
    private class ImageChosenEndRunnable(
        private val adapter: MatchingAdapter,
        private val item: PrimaryLineToLineEntity,
        private val position: Int
    ) : Runnable {
        override fun run() {
            adapter.recyclerView.stopScroll()
            adapter.notifyChosenEnd(item, position)
        }
    }

    /**
     * The image counterpart of TextChooseNormalRunnable, with the same steps.
     */
    private class ImageChooseNormalRunnable(
        private val adapter: MatchingAdapter,
        private val item: PrimaryLineToLineEntity,
        private val position: Int
    ) : Runnable {
        override fun run() {
            adapter.recyclerView.stopScroll()
            //切换到Normal状态，并刷新
            adapter.notifyChooseNormal(item, position)
        }
    }

    /**
     * Matches other pending items on the same side as item. The item itself is excluded through
     * the != comparison, which uses equals.
     */
    private class PendingSameSideFilter(
        private val item: PrimaryLineToLineEntity,
    ) : Function1<PrimaryLineToLineEntity, Boolean> {
        override fun invoke(it: PrimaryLineToLineEntity): Boolean {
            return it.chooseStatus == PrimaryLineClickStatus.PENDING_CHOOSE && it.isLeftSide == item.isLeftSide && it != item
        }
    }

    /**
     * Matches items still in play, meaning any status except CHOSEN_END and CHOSEN_RIGHT. A
     * CHOSEN_RIGHT item already counts as matched while its animation is still running.
     */
    private class UnchosenFilter : Function1<PrimaryLineToLineEntity, Boolean> {
        override fun invoke(p1: PrimaryLineToLineEntity) =
            p1.chooseStatus != PrimaryLineClickStatus.CHOSEN_END && p1.chooseStatus != PrimaryLineClickStatus.CHOSEN_RIGHT
    }
}
