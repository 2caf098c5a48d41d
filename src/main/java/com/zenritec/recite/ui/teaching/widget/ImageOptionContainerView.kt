/*
 * Shows up to four image options in fixed slots laid out as one row or two, and moves a single
 * selection highlight between them. setOptionList stores the list, sizes the container, loads
 * images with Glide and installs the click handlers. The current* fields hold the selected slot's
 * views, so the next click can undo that slot's styling. refreshImgLP recomputes the height from
 * the stored list.
 */
package com.zenritec.recite.ui.teaching.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.zenritec.recite.R
import com.zenritec.recite.databinding.LayoutImageOptionContentViewBinding
import com.zenritec.recite.ui.teaching.ViewTouchHelper
import com.zenritec.recite.utils.GlideImageUtils
import com.zenritec.recite.utils.ScreenUtil
import com.torlalin.enviornment.utils.ScreenUtils2
import option.OptionContainer

class ImageOptionContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), OptionContainer {
    /**
     * -1 until a slot is clicked, then the index of the last clicked slot.
     */
    private var clickIndex: Int
    private var binding: LayoutImageOptionContentViewBinding

    /**
     * While false, clicks change nothing and the callback is not called.
     */
    var canTouch = true
    /**
     * Kept so refreshImgLP can size the view again; it stays null until setOptionList runs.
     */
    private var localDataList: MutableList<String>? = null
    /**
     * The three current* fields are null before the first click. After that, they point to the
     * last selected slot's image, background and cover.
     */
    private var currentImageView: View? = null
    private var currentBgContentView: View? = null
    private var currentHoverView: View? = null

    var resultCallback: OptionSelectCallback? = null

    init {
        binding = LayoutImageOptionContentViewBinding.inflate(LayoutInflater.from(context), this, true)
        clickIndex = -1
    }

    interface OptionSelectCallback {
        fun onOptionSelected(index: Int)
    }

    /**
     * Does nothing before setOptionList or for an empty list. Three or more options give two rows
     * with a 12dp gap between them; one or two give a single row.
     */
    fun refreshImgLP() {
        localDataList?.let { optionList ->
            // 单个选项高度：按 148:92 的宽高比计算
            val itemSize = ((ScreenUtil.getContentWidth() - ScreenUtils2.dp2px(72f)) / 2 * 92) / 148
            if (optionList.size >= 3) {
                layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, itemSize * 2+ ScreenUtils2.dp2px( 12f) )
            } else if (optionList.isNotEmpty()) {
                layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, itemSize)
            }
        }
    }
    override fun setOptionList(agent: Int, dataList: MutableList<String>) {
        localDataList = dataList

        // The four lists are index-aligned: position i in each list belongs to slot i.
        val contentList =
            listOf(binding.content1, binding.content2, binding.content3, binding.content4)
        val coverList = listOf(binding.cover1, binding.cover2, binding.cover3, binding.cover4)
        val bgContentOutList = listOf(
            binding.bgContentOut1,
            binding.bgContentOut2,
            binding.bgContentOut3,
            binding.bgContentOut4
        )
        val imgList = listOf(binding.img1, binding.img2, binding.img3, binding.img4)

        val itemSize = ((ScreenUtil.getContentWidth() - ScreenUtils2.dp2px(72f)) / 2 * 92) / 148

        // 根据选项个数调整LayoutParams
        if (dataList.size >= 3) {
            binding.llBottomContainer.visibility = VISIBLE
            binding.viewDividerHeight.visibility = VISIBLE
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, itemSize * 2 + ScreenUtils2.dp2px( 12f) )
            // The fourth slot is made visible only when there are four or more options.
            if ( dataList.size >= 4 ) {
                binding.content4.visibility = VISIBLE
            }
        } else if (dataList.size >= 1) {
            binding.llBottomContainer.visibility = GONE
            binding.viewDividerHeight.visibility = GONE
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, itemSize)
        }

        // Slots beyond the list size get no image and are not made visible here, but they still
        // receive a click listener. Options past the fourth are ignored.
        for (i in 0 until 4) {
            if (i < dataList.size) {
                contentList[i].visibility = VISIBLE
                imgList[i].visibility = VISIBLE
                bgContentOutList[i].visibility = VISIBLE
                GlideImageUtils.loadImageInto(context, imgList[i], dataList[i])
            }
            contentList[i].setOnClickListener {
                if (!canTouch) return@setOnClickListener
                // The previous slot's styling is reset only when a different slot is clicked;
                // clicking the same slot just applies the selected state again.
                currentBgContentView?.let { bgView ->
                    if (bgView != bgContentOutList[i]) {
                        currentBgContentView?.setBackgroundResource(R.drawable.icon_unit_test_choose_normal)
                        currentHoverView?.visibility = GONE
                        currentImageView?.let {
                            ViewTouchHelper.translateVertically(it, 0)
                        }
                    }
                }
                clickIndex = i// 设置当前点击的索引
                // Clearing the background and showing the cover marks the slot as selected. The
                // 4dp offset is undone with 0 when another slot is selected.
                bgContentOutList[i].setBackgroundResource(0)
                coverList[i].visibility = VISIBLE
                ViewTouchHelper.translateVertically(imgList[i], ScreenUtils2.dp2px(4f))
                ViewTouchHelper.translateVertically(
                    coverList[i],
                    ScreenUtils2.dp2px(4f)
                )

                // 保存当前选中的视图
                currentBgContentView = bgContentOutList[i]
                currentImageView = imgList[i]
                currentHoverView = coverList[i]
                // The callback runs after the selection state is updated, so the host sees the new
                // selection.
                resultCallback?.onOptionSelected(i)
            }
        }
    }
}
