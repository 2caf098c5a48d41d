/*
 * Drives the home feed list through a multi-type adapter that hands each ListItem to one of five
 * item providers according to its itemType. The providers render a banner, recommendation cards, a
 * title, a placeholder and a function-entrance strip, and every listed type except TYPE_RECOMMEND
 * spans the full width in both grid and staggered layouts. As views attach, the adapter records
 * the lowest and highest attached positions and whether the last position has appeared; callers
 * read these through hasVisiblePositions and hasFooterPosition and clear them with
 * initEdgePosition. The banner provider stores its BannerLayout on the adapter, so
 * setBannerAutoPlay can control it.
 */
package com.zenritec.recite.ui.tabmain.adapter

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.controller.AbstractDraweeController
import com.facebook.drawee.view.SimpleDraweeView
import com.zenritec.recite.R
import com.zenritec.recite.applink.strategy.UpgradeDispatcher
import com.zenritec.recite.ui.tabmain.view.FunctionRecyclerview
import com.zenritec.recite.ui.teaching.IdentityIntercept
import com.zenritec.recite.utils.ScreenUtil
import com.zenritec.recite.utils.ToastHelper
import com.torlalin.enviornment.utils.CollectionUtils
import com.torlalin.enviornment.utils.ScreenUtils2
import com.wm.banner.BannerLayout
import app.analytics.TrackingHelper
import app.home.feed.ActivityItem
import app.home.feed.BannerItem
import app.home.feed.ListItem
import app.home.feed.ReviewPlanItem
import com.facebook.drawee.backends.pipeline.Fresco
import banner2.BannerImageLoader

/**
 * 首页UI
 */
class LearnAdapter(data: MutableList<ListItem>) : BaseProviderMultiAdapter<ListItem>(data) {

    /**
     * Holds the banner most recently bound by BannerItemProvider. It stays null until a banner
     * item is bound, and until then setBannerAutoPlay does nothing.
     */
    var bannerLayout: BannerLayout? = null
    /**
     * Index 0 holds the lowest attached position seen, index 1 the highest, and index 2 the last
     * adapter position once it has attached; -1 means not seen yet. Nothing in this class lowers
     * these values again except initEdgePosition.
     */
    @JvmField val edgePositions = mutableListOf(-1, -1, -1)

    fun initEdgePosition() {
        edgePositions[0] = -1
        edgePositions[1] = -1
        edgePositions[2] = -1
    }

    /**
     * Widens the tracked range so it includes index. Example: after a reset, attaching 3, then 1,
     * then 5 leaves [1, 5, -1]. Index 2 is set only in onViewAttachedToWindow.
     */
    fun updateEdgePosition(index: Int) {
        if (edgePositions[0] == -1) {
            edgePositions[0] = index
        } else if (edgePositions[0] > index) {
            edgePositions[0] = index
        }
        if (edgePositions[1] == -1) {
            edgePositions[1] = index
        } else if (edgePositions[1] < index) {
            edgePositions[1] = index
        }
    }

    companion object {
        const val TYPE_BANNER = 0
        const val TYPE_RECOMMEND = 1
        const val TYPE_RECOMMEND_TITLE = 2
        const val TYPE_PLACE_HOLDER = 3// 占位field
        const val TYPE_FUNCTION = 4// 快捷方式功能入口
    }

    /**
     * The banner and function-strip layouts are chosen once, at construction, from the
     * landscape-tablet state at that moment; an adapter built in one orientation keeps those
     * layouts.
     */
    init {
        var banner_layout: Int
        var learn_function_view: Int
        if (ScreenUtil.isLandscapeTablet()) {
            banner_layout = R.layout.layout_item_banner_land
            learn_function_view = R.layout.layout_learn_function_view_land
        } else {
            banner_layout = R.layout.layout_item_banner
            learn_function_view = R.layout.layout_learn_function_view
        }

        // Each provider's itemViewType must equal the itemType of the items it should render,
        // because getItemType returns that field directly.
        addItemProvider(FunctionItemProvider(this, TYPE_FUNCTION, learn_function_view))
        addItemProvider(CardItemProvider(this, TYPE_RECOMMEND, R.layout.layout_item_recommend))
        addItemProvider(BannerItemProvider(this, TYPE_BANNER, banner_layout))
        addItemProvider(TitleItemProvider(this, TYPE_RECOMMEND_TITLE, R.layout.layout_item_recommend_title))
        addItemProvider(PlaceholderItemProvider(this, TYPE_PLACE_HOLDER, R.layout.layout_item_place_holder))
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // 让GridLayoutManager中整行类型的item占满一行
        val manager = recyclerView.layoutManager
        if (manager is GridLayoutManager) {
            val gridLayoutManager = manager
            // Under GridLayoutManager, full-span types take all spanCount columns and every other
            // type takes one column; onViewAttachedToWindow handles StaggeredGridLayoutManager.
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int =
                    if (isFullSpanType(getItemViewType(position))) gridLayoutManager.spanCount else 1
            }
        }
    }

    /**
     * This is nullable: any value other than true means banner-show events are sent only while the
     * hosting FragmentActivity is RESUMED.
     */
    @JvmField var bannerVisible: Boolean? = false
    fun setBannerAutoPlay(state: Boolean) {
        if (state) {
            bannerLayout?.startAutoPlay()
        } else {
            bannerLayout?.stopAutoPlay()
        }
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        val layoutPosition = holder.layoutPosition
        updateEdgePosition(layoutPosition)
        // The last adapter position counts headers and footers too; with 1 header, 10 items and 1
        // footer it is 11.
        val isLastPosition = layoutPosition == headerLayoutCount + data.size + footerLayoutCount - 1
        if (isLastPosition) {
            edgePositions[2] = layoutPosition
        }
        val itemViewType = getItemViewType(layoutPosition)
        if (isFullSpanType(itemViewType)) {
            val layoutParams = holder.itemView.layoutParams
            // Staggered grids have no span lookup, so full width is set on each attached view's
            // layout params instead.
            if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                layoutParams.isFullSpan = true
            }
        }
    }

    /**
     * TYPE_RECOMMEND and any type not listed here take a single column. Besides the named
     * constants, two fixed view-type values are also treated as full width.
     */
    fun isFullSpanType(itemViewType: Int): Boolean {
        val fullSpanType =
            itemViewType == TYPE_BANNER ||
                    itemViewType == 0x10000111 ||
                    itemViewType == TYPE_RECOMMEND_TITLE ||
                    itemViewType == 0x10000333 ||
                    itemViewType == TYPE_PLACE_HOLDER ||
                    itemViewType == TYPE_FUNCTION
        return fullSpanType
    }

    override fun getItemType(data: List<ListItem>, position: Int): Int = data[position].itemType

    /**
     * 判断是否第一个View入场.
     */
    fun hasVisiblePositions(): Boolean = edgePositions[0] != -1 || edgePositions[1] != -1

    /**
     * Returns true once the last position has attached since the most recent reset.
     */
    fun hasFooterPosition(): Boolean = edgePositions[2] != -1

    class CardItemProvider(private val adapter: LearnAdapter, override val itemViewType: Int, override val layoutId: Int) :
        BaseItemProvider<ListItem>() {
        override fun convert(helper: BaseViewHolder, item: ListItem) {
            // Only BannerItem entries are drawn; any other item leaves the holder showing whatever
            // it was last bound with.
            if (item is BannerItem) {
                val cover = item.cover
                // An empty cover hides the whole card instead of showing a blank image.
                if (!TextUtils.isEmpty(cover)) {
                    helper.getView<CardView>(R.id.card_view).visibility = View.VISIBLE
                    val image: SimpleDraweeView = helper.getView<SimpleDraweeView>(R.id.image)
                    // Fresco loads the cover and starts any animated image by itself once it has
                    // loaded.
                    val controller: AbstractDraweeController<*, *> =
                        Fresco.newDraweeControllerBuilder()
                            .setUri(cover)
                            .setAutoPlayAnimations(true)
                            .build()
                    image.setController(controller)
                } else {
                    helper.getView<CardView>(R.id.card_view).visibility = View.GONE
                }
            }
        }
    }

    class BannerItemProvider(
        private val adapter: LearnAdapter,
        override val itemViewType: Int,
        override val layoutId: Int
    ) :
        BaseItemProvider<ListItem>() {
        override fun convert(helper: BaseViewHolder, item: ListItem) {
            if (item !is ActivityItem) {
                return
            }
            val banner = helper.getView<BannerLayout>(R.id.banner_layout)
            // Every bind replaces the adapter's banner reference, so setBannerAutoPlay always acts
            // on the latest bound banner.
            adapter.bannerLayout = banner
            val bannerList = arrayListOf<String?>()
            val actList = item.actList
            // Null entries in actList add no image to the banner.
            actList?.forEach {
                it?.let { it1 -> bannerList.add(it1.img) }
            }
            banner.setOnBannerListener { p ->
                if (IdentityIntercept.interceptIfNeeded(banner.context)) {
                    return@setOnBannerListener
                }
                if (!CollectionUtils.isEmpty(actList)) {
                    val actListItem = actList[p]
                    val url = actListItem?.url
                    if (!TextUtils.isEmpty(url)) {
                        try {
                            val bundle = Bundle()
                            // The target page is told to hide its title and is tagged as opened
                            // from a home banner click.
                            bundle.putBoolean("show_title", false)
                            bundle.putString("key_page_from", "home_banner_click")
                            UpgradeDispatcher()
                                .setContext(banner.context)
                                .setUri(Uri.parse(url))
                                .setExtras(bundle)
                                .execute()
                        } catch (e: Exception) {
                            // A failed dispatch is only logged, and the click event below is still
                            // uploaded.
                            e.printStackTrace()
                        }

                        val map = mutableMapOf<String, Any>()
                        // A null id is sent as an empty string.
                        map["bannerID"] = actList[p]?.id ?: ""
                        TrackingHelper.uploadEventWithParams("home_banner_click", map)
                    } else {
                        // An entry without a url shows a toast instead of navigating.
                        ToastHelper.showSafely("内容准备中，请稍后再试")
                    }
                }
            }
            banner.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                override fun onPageSelected(position: Int) {
                    // When bannerVisible is not true, a show event is sent only if the context is
                    // a FragmentActivity in the RESUMED state.
                    if (adapter.bannerVisible != true) {
                        if (banner.context !is FragmentActivity) {
                            return
                        }
                        if ((banner.context as FragmentActivity).lifecycle.currentState != Lifecycle.State.RESUMED) {
                            return
                        }
                    }
                    // The size check stops a page index beyond the end of actList from throwing.
                    if (!CollectionUtils.isEmpty(actList) && actList.size > position) {
                        val map = mutableMapOf<String, Any>()
                        map["bannerID"] = actList[position].id
                        TrackingHelper.uploadEventWithParams("home_banner_show", map)
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })
            // Indicator style, images, loader, margins (2 dp left, 30 dp right) and a 5000 ms page
            // delay are all configured before start() is called.
            banner.setIndicatorStyle(1)
            banner.setImages(bannerList)
            banner.setImageLoader(BannerImageLoader())
            banner.setLeftMargin(ScreenUtils2.dp2px(2f))
            banner.setRightMargin(ScreenUtils2.dp2px(30f))
            banner.setDelayTime(5000)
            banner.start()
        }
    }

    class TitleItemProvider(private val adapter: LearnAdapter, override val itemViewType: Int, override val layoutId: Int) :
        BaseItemProvider<ListItem>() {
        /**
         * The title layout has nothing to bind from the item.
         */
        override fun convert(helper: BaseViewHolder, item: ListItem) {
        }
    }

    class PlaceholderItemProvider(private val adapter: LearnAdapter, override val itemViewType: Int, override val layoutId: Int) :
        BaseItemProvider<ListItem>() {
        /**
         * Placeholder rows have no data to bind.
         */
        override fun convert(helper: BaseViewHolder, item: ListItem) {
        }
    }

    class FunctionItemProvider(private val adapter: LearnAdapter, override val itemViewType: Int, override val layoutId: Int) :
        BaseItemProvider<ListItem>() {
        override fun convert(helper: BaseViewHolder, item: ListItem) {
            if (item is ReviewPlanItem) {
                val recyclerView = helper.getView<FunctionRecyclerview>(R.id.recycler_view_function)
                // Rendering is posted to the nested list's message queue instead of running during
                // binding, and the item's list is first copied with toMutableList.
                recyclerView.post {
                    val list = item.list
                    recyclerView.renderFunctionView(list.toMutableList(), item.planList, item.globalReviewCount)
                }
            }
        }
    }
}
