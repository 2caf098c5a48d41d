/*
 * Shows the practice room home list as a mix of title rows and exercise rows, picking the row
 * provider by each MultiItem's itemType. Titles, headers and footers fill a whole row in both grid
 * and staggered-grid layouts, while exercise rows take one column. An exercise row shows an image,
 * a title and the type text. It then shows nothing more, a progress count or a three-star rating,
 * depending on the exercise's type, finishCount and status.
 */
package com.zenritec.recite.ui.teaching.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.learn.ExerciseItem
import app.learn.MultiItem
import app.learn.TitleItem
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenritec.recite.R
import com.torlalin.enviornment.utils.ScreenUtils2

class PracticeRoomHomeContentAdapter : BaseProviderMultiAdapter<MultiItem>() {
    companion object {
        const val TYPE_TITLE = 1
        const val TYPE_FUNCTION = 2
    }

    /**
     * True for title rows and for the base adapter's header and footer views; every other type
     * occupies a single column.
     */
    fun isFullSpanType(type: Int): Boolean {
        val result =
            (type == TYPE_TITLE
                || type == BaseQuickAdapter.HEADER_VIEW
                || type == BaseQuickAdapter.FOOTER_VIEW)
        return result
    }

    /**
     * With a GridLayoutManager, full-span types take spanCount columns and all other types take 1;
     * for example, with 3 columns a title spans all 3. Other layout managers are not changed here.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val manager = recyclerView.layoutManager
        if (manager is GridLayoutManager) {
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val type = getItemViewType(position)
                    return if (isFullSpanType(type)) manager.spanCount else 1
                }
            }
        }
    }

    /**
     * Staggered grids have no span lookup, so full span is set on each view's layout params as it
     * attaches. Views whose params are not staggered-grid params are skipped.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        val type = getItemViewType(holder.layoutPosition)
        if (isFullSpanType(type)) {
            //设置单独占一行
            (holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
        }
    }

    /**
     * Providers are keyed by their itemViewType, so only items whose itemType is TYPE_FUNCTION or
     * TYPE_TITLE have a provider registered here.
     */
    init {
        // 需要在init块中对provider进行注册
        this.addItemProvider(FunctionProvider(this@PracticeRoomHomeContentAdapter, TYPE_FUNCTION, R.layout.layout_item_practice_room_home_funcion))
        this.addItemProvider(TitleProvider(this@PracticeRoomHomeContentAdapter, TYPE_TITLE, R.layout.layout_item_practice_room_home_title))
    }

    override fun getItemType(data: List<MultiItem>, position: Int): Int {
        return data[position].itemType
    }

    class FunctionProvider(val gymFunctionAdapter: PracticeRoomHomeContentAdapter, override val itemViewType: Int, override val layoutId: Int) : BaseItemProvider<MultiItem>() {

        /**
         * Only ExerciseItem rows are bound; any other MultiItem leaves the recycled row as it was.
         */
        override fun convert(baseViewHolder: BaseViewHolder, iGymItem: MultiItem) {
            if (iGymItem is ExerciseItem) {
                val img = baseViewHolder.getView<ImageView>(R.id.img)
                val tv_title = baseViewHolder.getView<TextView>(R.id.tv_title)
                val tv_des = baseViewHolder.getView<TextView>(R.id.tv_des)
                val tv_progressNum = baseViewHolder.getView<TextView>(R.id.tv_progress)
                val ll_des = baseViewHolder.getView<LinearLayout>(R.id.ll_des)
                val ll_star = baseViewHolder.getView<LinearLayout>(R.id.ll_star)
                val iv_star1 = baseViewHolder.getView<ImageView>(R.id.iv_star1)
                val iv_star2 = baseViewHolder.getView<ImageView>(R.id.iv_star2)
                val iv_star3 = baseViewHolder.getView<ImageView>(R.id.iv_star3)

                img.setImageResource(iGymItem.resId)
                tv_title.text = iGymItem.title
                tv_des.text = iGymItem.typeText
                val layoutParams = ll_des.layoutParams as RelativeLayout.LayoutParams
                // 类型1、2不显示进度和星级
                if (iGymItem.exercise?.type == 1
                    || iGymItem.exercise?.type == 2
                ) {
                    // For types 1 and 2 there is no progress and no star row, and the description
                    // sits right of the title with a 5dp gap.
                    tv_progressNum.text = ""
                    ll_star.visibility = View.GONE
                    layoutParams.addRule(RelativeLayout.RIGHT_OF, tv_title.id)
                    layoutParams.leftMargin = ScreenUtils2.dpToPxFloat(context, 5).toInt()
                    layoutParams.removeRule(RelativeLayout.BELOW)
                } else {
                    // For other types, the description moves below the title with no gap once
                    // finishCount is above 0; otherwise it stays right of the title as for types 1
                    // and 2. A null exercise counts as 0 here and gets no further progress or star
                    // handling.
                    if ((iGymItem.exercise?.finishCount ?: 0) > 0) {
                        tv_progressNum.text = ""
                        layoutParams.removeRule(RelativeLayout.RIGHT_OF)
                        layoutParams.addRule(RelativeLayout.BELOW, tv_title.id)
                        layoutParams.leftMargin = ScreenUtils2.dpToPxFloat(context, 0).toInt()
                    } else {
                        tv_progressNum.text = ""
                        ll_star.visibility = View.GONE
                        layoutParams.addRule(RelativeLayout.RIGHT_OF, tv_title.id)
                        layoutParams.leftMargin = ScreenUtils2.dpToPxFloat(context, 5).toInt()
                        layoutParams.removeRule(RelativeLayout.BELOW)
                    }
                    val exercise = iGymItem.exercise
                    if (exercise != null) {
                        // Status 3 shows the star row. scoreLevel counts half stars, filling
                        // star1, then star2, then star3; for example, 3 gives one full, one half
                        // and one empty star. Values outside 0..6 leave the images from the
                        // previous bind.
                        if (exercise.status == 3) {
                            ll_star.visibility = View.VISIBLE
                            //说明通关，显示星星
                            when (exercise.scoreLevel) {
                                0 -> {
                                    iv_star1.setImageResource(R.drawable.practice_room_home_item_star_normal)
                                    iv_star2.setImageResource(R.drawable.practice_room_home_item_star_normal)
                                    iv_star3.setImageResource(R.drawable.practice_room_home_item_star_normal)
                                }

                                1 -> {
                                    iv_star1.setImageResource(R.drawable.practice_room_home_item_star_half)
                                    iv_star2.setImageResource(R.drawable.practice_room_home_item_star_normal)
                                    iv_star3.setImageResource(R.drawable.practice_room_home_item_star_normal)
                                }

                                2 -> {
                                    iv_star1.setImageResource(R.drawable.practice_room_home_item_star)
                                    iv_star2.setImageResource(R.drawable.practice_room_home_item_star_normal)
                                    iv_star3.setImageResource(R.drawable.practice_room_home_item_star_normal)
                                }

                                3 -> {
                                    iv_star1.setImageResource(R.drawable.practice_room_home_item_star)
                                    iv_star2.setImageResource(R.drawable.practice_room_home_item_star_half)
                                    iv_star3.setImageResource(R.drawable.practice_room_home_item_star_normal)
                                }

                                4 -> {
                                    iv_star1.setImageResource(R.drawable.practice_room_home_item_star)
                                    iv_star2.setImageResource(R.drawable.practice_room_home_item_star)
                                    iv_star3.setImageResource(R.drawable.practice_room_home_item_star_normal)
                                }

                                5 -> {
                                    iv_star1.setImageResource(R.drawable.practice_room_home_item_star)
                                    iv_star2.setImageResource(R.drawable.practice_room_home_item_star)
                                    iv_star3.setImageResource(R.drawable.practice_room_home_item_star_half)
                                }

                                6 -> {
                                    iv_star1.setImageResource(R.drawable.practice_room_home_item_star)
                                    iv_star2.setImageResource(R.drawable.practice_room_home_item_star)
                                    iv_star3.setImageResource(R.drawable.practice_room_home_item_star)
                                }
                            }
                        } else {
                            // Any other status hides the stars and shows finishCount/totalCount,
                            // such as 2/5, once at least one has been finished.
                            ll_star.visibility = View.GONE
                            if (exercise.finishCount > 0) {
                                //说明没有通关，显示进度
                                tv_progressNum.text = "${exercise.finishCount}/${exercise.totalCount}"
                            } else {
                                tv_progressNum.text = ""
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets the ability title text only for TitleItem rows; other items leave the text unchanged.
     */
    class TitleProvider(val gymFunctionAdapter: PracticeRoomHomeContentAdapter, override val itemViewType: Int, override val layoutId: Int) : BaseItemProvider<MultiItem>() {

        override fun convert(helper: BaseViewHolder, item: MultiItem) {
            val textView = helper.getView<TextView>(R.id.tv_ability)
            if (item is TitleItem) {
                textView.text = item.title
            }
        }
    }
}
