/*
 * Shortcut-key strip backed by a RecyclerView and FKAdapter, laid out vertically or horizontally.
 * onFinishInflate creates the binding, so the view must come from XML inflation before setData2 or
 * setChildHeights use it. setData2 stores the list, colours and shows one tip, and builds a fresh
 * adapter and layout manager on every call. getKeyCount and hasData both report on the stored
 * list.
 */
package com.zenritec.recite.widget.dormetia

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenritec.recite.databinding.DormeTiaLayoutBinding
import com.torlalin.enviornment.utils.CollectionUtils
import dormetia.DormeTiaItem
import dormetia.DormeTiaSide

class DormeTiaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    lateinit var binding: DormeTiaLayoutBinding
    lateinit var adapter: FKAdapter

    var dataList: MutableList<DormeTiaItem>? = null

    fun setChildHeights(height: Int) {
        // Non-positive heights are ignored. Only children currently attached are resized; rows
        // created later take their height from the adapter's itemHeight.
        if (height <= 0) return
        val count = binding.dormeTiaRv.childCount
        for (index: Int in 0 until count) {
            binding.dormeTiaRv.getChildAt(index).layoutParams.height = height
        }
        binding.dormeTiaRv.requestLayout()
    }

    /**
     * 设置快捷键数据；type 为 Left 时显示右侧提示，为 Right 时显示左侧提示，提示文字颜色为 color
     */
    fun setData2(fkDataList: MutableList<DormeTiaItem>, type: DormeTiaSide, @ColorInt color: Int, orientation: Int = VERTICAL, itemHeight: Int = -1) {
        // The list is stored even when empty, so hasData and getKeyCount reflect it. An empty list
        // leaves the previous adapter and tips unchanged.
        dataList = fkDataList
        if (fkDataList.isEmpty()) {
            return
        }
        when (type) {
            DormeTiaSide.Left -> {
                binding.tvRightTip.setTextColor(color)
                binding.tvRightTip.visibility = View.VISIBLE
            }
            DormeTiaSide.Right -> {
                binding.tvLeftTip.setTextColor(color)
                binding.tvLeftTip.visibility = View.VISIBLE
            }
            else -> {
            }
        }
        // A new adapter is created on each call. An itemHeight of -1 keeps each row's inflated
        // height.
        adapter = FKAdapter()
        adapter.itemHeight = itemHeight
        adapter.setData(fkDataList)
        binding.dormeTiaRv.layoutManager = LinearLayoutManager(context, orientation, false)
        binding.dormeTiaRv.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    public fun getKeyCount(): Int {
        // A null list and an empty list both count as 0.
        if (CollectionUtils.isEmpty(dataList)) {
            return 0
        } else {
            return dataList!!.size
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = DormeTiaLayoutBinding.bind(this)
    }

    // 数据已经设置？
    fun hasData(): Boolean {
        return !CollectionUtils.isEmpty(dataList)
    }
}
