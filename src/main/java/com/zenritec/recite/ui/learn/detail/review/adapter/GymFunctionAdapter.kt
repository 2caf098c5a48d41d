/*
 * Shows a grid of exercise entries broken up by section titles, with each entry's view type taken
 * from the item itself. getItemType sends every item to one of two providers registered in init,
 * and each provider binds its own layout. Titles, headers and footers fill a whole row under both
 * grid managers. For GridLayoutManager this is done by a span lookup installed when the adapter
 * attaches. For StaggeredGridLayoutManager it is done by flagging each view's layout params as the
 * view attaches.
 */
package com.zenritec.recite.ui.learn.detail.review.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenritec.recite.R
import list.item.BaseItem
import list.item.ExerciseItem
import list.item.ResourceItem

class GymFunctionAdapter : BaseProviderMultiAdapter<BaseItem>() {

    companion object {
        const val TYPE_TITLE = 1

        const val TYPE_FUNCTION = 2
    }

    /**
     * Each BaseItem must report TYPE_TITLE or TYPE_FUNCTION here, since those are the only two
     * types with providers registered in init.
     */
    override fun getItemType(data: List<BaseItem>, position: Int): Int {
        return data[position].getItemType()
    }

    init {
        addItemProvider(FunctionItemProvider(this, TYPE_FUNCTION, R.layout.layout_item_gym_funcion))
        addItemProvider(TitleItemProvider(this, TYPE_TITLE, R.layout.layout_item_gym_title))
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Only a GridLayoutManager gets a span lookup here; staggered grids have no such lookup
        // and are handled per view in onViewAttachedToWindow.
        when (val manager = recyclerView.layoutManager) {
            is GridLayoutManager -> {
                // This replaces any span lookup already set on the manager. Example: with
                // spanCount 3, a title returns 3 and takes its own row, while each function item
                // returns 1, so three items sit side by side.
                manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (isFullSpanType(getItemViewType(position))) {
                            manager.spanCount
                        } else {
                            1
                        }
                    }
                }
            }
        }
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // The flag is only ever set to true, which holds because RecyclerView reuses a holder only
        // for the same view type, so a function row never inherits a title's full-span params.
        val type = getItemViewType(holder.layoutPosition)
        if (isFullSpanType(type)) {
            val layoutParams = holder.itemView.layoutParams
            if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                layoutParams.isFullSpan = true
            }
        }
    }

    // Titles, headers and footers take the whole row
    private fun isFullSpanType(type: Int): Boolean {
        // HEADER_VIEW and FOOTER_VIEW are the types the base adapter reports for positions outside
        // the data list, so they must be checked alongside TYPE_TITLE.
        return type == TYPE_TITLE || type == BaseQuickAdapter.HEADER_VIEW || type == BaseQuickAdapter.FOOTER_VIEW
    }

    /**
     * Title
     */
    class TitleItemProvider(
            val gymFunctionAdapter: GymFunctionAdapter,
            override val itemViewType: Int,
            override val layoutId: Int
    ) : BaseItemProvider<BaseItem>() {

        /**
         * Only a ResourceItem sets the image; any other item leaves the ImageView showing whatever
         * it last held.
         */
        override fun convert(helper: BaseViewHolder, item: BaseItem) {
            val typeView = helper.getView<ImageView>(R.id.tv_ability)
            if (item is ResourceItem) {
                typeView.setImageResource(item.resourceId)
            }
        }
    }

    /**
     * 功能
     */
    class FunctionItemProvider(
            val gymFunctionAdapter: GymFunctionAdapter,
            override val itemViewType: Int,
            override val layoutId: Int
    ) : BaseItemProvider<BaseItem>() {

        /**
         * Items that are not an ExerciseItem bind nothing, so a recycled view keeps its previous
         * content.
         */
        override fun convert(helper: BaseViewHolder, item: BaseItem) {
            if (item is ExerciseItem) {
                val img = helper.getView<ImageView>(R.id.img)
                val tvTitle = helper.getView<TextView>(R.id.tv_title)
                val tvDes = helper.getView<TextView>(R.id.tv_des)
                val tvProgress = helper.getView<TextView>(R.id.tv_progress)
                val tagNew = helper.getView<ImageView>(R.id.tag_new)
                val bgRoot = helper.getView<RelativeLayout>(R.id.bg_root)

                // Background per exercise type
                when (item.exerciseType) {
                    // exerciseType is matched as one exact value, so a value such as 3 or 0 that
                    // is not listed falls through to the default background.
                    1 -> {
                        bgRoot.setBackgroundResource(R.drawable.bg_gym_function_new_2)
                    }

                    2 -> {
                        bgRoot.setBackgroundResource(R.drawable.bg_gym_function_new_3)
                    }

                    4 -> {
                        bgRoot.setBackgroundResource(R.drawable.bg_gym_function_new_4)
                    }

                    8 -> {
                        bgRoot.setBackgroundResource(R.drawable.bg_gym_function_new_8)
                    }

                    16 -> {
                        bgRoot.setBackgroundResource(R.drawable.bg_gym_function_new_5)
                    }

                    32 -> {
                        bgRoot.setBackgroundResource(R.drawable.bg_gym_function_new_6)
                    }

                    64 -> {
                        bgRoot.setBackgroundResource(R.drawable.bg_gym_function_new_9)
                    }

                    128 -> {
                        bgRoot.setBackgroundResource(R.drawable.bg_gym_function_new_7)
                    }

                    256 -> {
                        bgRoot.setBackgroundResource(R.drawable.bg_gym_function_new_10)
                    }

                    512 -> {
                        bgRoot.setBackgroundResource(R.drawable.bg_gym_function_new_4)
                    }

                    1024 -> {
                        bgRoot.setBackgroundResource(R.drawable.bg_gym_function_new_8)
                    }

                    else -> {
                        bgRoot.setBackgroundResource(R.drawable.bg_gym_function)
                    }
                }
                // The new tag is hidden on every bind, whatever the item holds.
                tagNew.visibility = View.GONE

                img.setImageResource(item.imageRes)
                tvTitle.text = item.name
                // A null or empty description collapses its row so it takes no space. Otherwise
                // the visibility is set back to VISIBLE, because a recycled view may have been
                // hidden by an earlier item.
                if (item.des == null || item.des.equals("", ignoreCase = true)) {
                    tvDes.visibility = View.GONE
                } else {
                    tvDes.text = item.des
                    tvDes.visibility = View.VISIBLE
                }
                // TextUtils.isEmpty treats null as empty, so a missing progress value hides the
                // view just as an empty one does.
                if (!TextUtils.isEmpty(item.progress)) {
                    tvProgress.visibility = View.VISIBLE
                    tvProgress.text = item.progress
                } else {
                    tvProgress.visibility = View.GONE
                }
            }
        }
    }
}
