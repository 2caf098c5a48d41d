/*
 * Binds each LearningItem into a grid cell showing its icon and title, and reports a tap on a cell
 * as that item's LearningType to one listener set from outside. The companion supplies the fixed
 * default entries. The click lambda reads the listener when the tap happens, so a listener set
 * after binding still receives taps; taps before any listener is set do nothing.
 */
package com.zenritec.recite.ui.tabmain.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zenritec.recite.R
import com.zenritec.recite.databinding.ItemLearningGridBinding
import com.zenritec.recite.net.kt.adapter.BaseBindingAdapter

/**
 * 我的学习二级适配器（Kotlin）
 */
class MyLearningChildAdapter :
    BaseBindingAdapter<ItemLearningGridBinding, LearningItem>() {

    /**
     * Holds a single callback; each call to setOnItemClickListener replaces the previous one.
     */
    private var onItemClickListener: ((LearningType) -> Unit)? = null

    /**
     * Passing false for attachToParent leaves adding the row view to the RecyclerView itself; the
     * parent only supplies layout params.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemLearningGridBinding {
        // Calls the binding's generated static inflate(LayoutInflater, ViewGroup, boolean) reflectively
        return ItemLearningGridBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, parent, false) as ItemLearningGridBinding
    }

    override fun viewBindingData(binding: ItemLearningGridBinding, item: LearningItem, position: Int) {
        binding.ivIcon.setImageResource(item.iconRes)
        binding.tvTitle.text = item.title

        // The handler is set again on every bind, so a recycled cell always reports the type of
        // the item it currently shows.
        binding.root.setOnClickListener {
            onItemClickListener?.invoke(item.type)
        }
    }

    fun setOnItemClickListener(listener: (LearningType) -> Unit) {
        onItemClickListener = listener
    }

    companion object {
        /**
         * Lets Java call this as a static method; each call builds a new list of eight entries in
         * display order.
         */
        @JvmStatic
        fun getDefaultItems(): List<LearningItem> = listOf(
            LearningItem(R.drawable.ic_learning_record, "我的记录", LearningType.RECORD),
            LearningItem(R.drawable.ic_learning_notebook, "单词本", LearningType.NOTEBOOK),
            LearningItem(R.drawable.ic_learning_voice, "配音作品", LearningType.VOICE_WORK),
            LearningItem(R.drawable.ic_learning_art_pinyin, "艺术拼图", LearningType.ART_PINYIN),
            LearningItem(R.drawable.ic_learning_history, "学习日历", LearningType.LEARNING_HISTORY),
            LearningItem(R.drawable.ic_learning_vocabulary, "终身词库", LearningType.VOCABULARY),
            LearningItem(R.drawable.ic_learning_remind, "提醒学习", LearningType.REMIND_LEARNING),
            LearningItem(R.drawable.ic_learning_settings, "学习设置", LearningType.SETTINGS)
        )
    }
}
