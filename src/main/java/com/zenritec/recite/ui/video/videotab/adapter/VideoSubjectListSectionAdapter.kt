/*
 * Binds a sectioned video-subject list. Each row's item view type picks its layout and a manage
 * method: single topics, a nested grid of topics, a horizontal scene strip, a banner carousel or a
 * history card. Most methods compare AdSettings.getDisplayMode(), or the screen width, against a
 * width limit that depends on orientation (dp_834 in landscape, dp_622 in portrait) to choose the
 * wide layout. convert sends each row to its manage method and records a source label, which the
 * topic click handler later sends with its tracking event. The last bound banner is kept in
 * mBanner, so the host can pause and resume it.
 */
package com.zenritec.recite.ui.video.videotab.adapter

import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ad.AdSettings
import app.analytics.TrackingHelper
import app.config.env.EnvironmentManager
import app.learn2.LearnSessionManager
import app.list.section.SectionItem
import app.navigation.ActivityLauncher
import app.reading.BannerImageLoader
import router.IntentRouter
import app.text2.TextSpanUtils
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.zenritec.recite.R
import com.zenritec.recite.course.extensions.constrainLimitedWidth
import com.zenritec.recite.course.extensions.ConfigurationKt.getConfiguration2
import com.zenritec.recite.course.extensions.DimensionKt.getDimensionPixels as dimensionPixels
import com.zenritec.recite.course.extensions.setLimitedStartMargin
import com.zenritec.recite.course.extensions.updateWidthJavaCompatible
import com.zenritec.recite.ui.teaching.IdentityIntercept
import course.VideoItem
import com.zenritec.recite.utils.ResourceUtils
import com.torlalin.enviornment.utils.CollectionUtils
import com.torlalin.enviornment.utils.ScreenUtils
import com.torlalin.enviornment.utils.ScreenUtils2
import com.wm.banner.BannerLayout
import com.wm.shadow.CustomShadowLayout
import course.BannerBean
import course.Topic
import text.digits.DigitParser

import java.util.ArrayList
import java.util.HashMap

class VideoSubjectListSectionAdapter(
    layoutResId: Int,
    private var mChannelId: Int,
    val isLandscape: Boolean,
    val isPad: Boolean
) : BaseSectionQuickAdapter<SectionItem, BaseViewHolder>(layoutResId, null) {
    /**
     * Image loader that managerBanner passes to every banner it binds.
     */
    var loader: BannerImageLoader = BannerImageLoader()
    /**
     * Replaced on each bind of a type 1 row, so it refers only to the most recently bound scene
     * strip.
     */
    var sceneAdapter: VideoSceneItemAdapter? = null

    /**
     * Null until managerBanner has run. After that it holds the last banner bound, which
     * pauseBanner and resumeBanner act on.
     */
    var mBanner: BannerLayout? = null

    /**
     * Maps item view types to layouts: 0 single topic, 4 nested topic grid, 1 recommended scene
     * strip, 2 banner, 3 history. convert dispatches on these same numbers, so a type added here
     * also needs a branch there.
     */
    init {
        addItemType(0, R.layout.item_layout_video_tab_main_normal_list)
        addItemType(4, R.layout.item_layout_video_tab_main_normal_lists)
        addItemType(
            1,
            R.layout.item_layout_video_tab_main_recommend_list2
        )
        addItemType(2, R.layout.layout_header_video_subject_banner)
        addItemType(3, R.layout.layout_header_video_subject_history)
    }

    /**
     * Binds the history card: a cover, the topic name and the progress text, with the last run of
     * digits in the progress drawn in a highlight color.
     */
    private fun manageHistory(
        holder: BaseViewHolder,
        item: SectionItem
    ) {
        val card = holder.getView<CustomShadowLayout>(R.id.content_shadow)
        // When the display-mode value exceeds the orientation's width limit, the shadow card is
        // given a limited width.
        card.constrainLimitedWidth(AdSettings.getDisplayMode() > if (getConfiguration2().orientation == Configuration.ORIENTATION_LANDSCAPE) dimensionPixels(R.dimen.dp_834) else dimensionPixels(
            R.dimen.dp_622
        ), 10F)
        val data1 = item.`object` as Topic
        val ivBg = holder.getView<SimpleDraweeView>(R.id.img)
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        val tvProgress = holder.getView<TextView>(R.id.tv_progress)
        // An empty cover URL still calls setImageURI with an empty string, so a recycled view does
        // not keep the previous row's image.
        if (TextUtils.isEmpty(data1.coverUrl)) {
            ivBg.setImageURI("")
        } else {
            ivBg.setImageURI(data1.coverUrl)
        }
        tvTitle.setText(data1.name)
        tvProgress.text = data1.process
        val lastDigitRange = DigitParser.findLastDigitRange(data1.process)
        // With no digits in the progress text it stays plain. Otherwise the single range found
        // becomes one start/end pair for the highlighter.
        if (lastDigitRange != null) {
            val highlight: MutableList<Pair<Int, Int>> = ArrayList()
            highlight.add(Pair(lastDigitRange[0], lastDigitRange[1]))
            TextSpanUtils.highlightPositions(
                tvProgress,
                highlight,
                data1.process,
                Color.parseColor("#32d291")
            )
        }
    }

    /**
     * Binds one topic row: cover, tag line, video count, title, key points, learn status, and
     * trailing spacers on the last row.
     */
    private fun manageNormalItem(holder: BaseViewHolder, data: SectionItem) {
        val item = data.`object` as Topic
        val ivCover = holder.getView<SimpleDraweeView>(R.id.img)
        val tvTag = holder.getView<TextView>(R.id.tv_tag)
        val tvVideoCount = holder.getView<TextView>(R.id.tv_video_count)
        val layoutVideoCount = holder.getView<View>(R.id.layout_video_count)
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        val tvKeyPoint = holder.getView<TextView>(R.id.tv_key_point)
        val view_empty = holder.getView<View>(R.id.view_empty)
        if (!TextUtils.isEmpty(item.coverUrl)) {
            ivCover.setImageURI(Uri.parse(item.coverUrl))
        } else {
            ivCover.setImageURI("")
        }
        val tags = item.tags
        val builder = StringBuffer()
        // Builds "#a #b" from tag names. Only the last tag has no trailing space. An empty or
        // missing list leaves the tag text empty.
        if (!CollectionUtils.isEmpty(tags)) {
            for (i in tags.indices) {
                if (i < tags.size - 1) {
                    builder.append(StringBuilder().append('#').append(tags[i]!!.name)
                        .append(' ').toString())
                } else {
                    builder.append(StringBuilder().append('#').append(tags[i]!!.name)
                        .toString())
                }
            }
        }
        // The count block is shown only for a positive total_video. Zero or less hides the whole
        // block, not just the number.
        if (item.total_video > 0) {
            layoutVideoCount.visibility = View.VISIBLE
            tvVideoCount.text = "" + item.total_video
        } else {
            layoutVideoCount.visibility = View.GONE
        }
        tvTag.text = builder.toString()
        tvTitle.text = item.name
        val keyPoints = item.keyPoint
        val builderKeyPoint = StringBuffer()
        // Joins key points with "/", so ["a","b","c"] becomes "a/b/c" with no trailing slash.
        if (!CollectionUtils.isEmpty(keyPoints)) {
            for (i in keyPoints.indices) {
                if (i < keyPoints.size - 1) {
                    builderKeyPoint.append(keyPoints[i] + "/")
                } else {
                    builderKeyPoint.append(keyPoints[i])
                }
            }
        }
        tvKeyPoint.text = builderKeyPoint.toString()
        //学完状态
        val tvStatus = holder.getView<TextView>(R.id.tv_learn_status)
        // finish 2 and 1 each get their own label text and background. Any other value hides the
        // status view.
        if (item.finish == 2) {
            tvStatus.visibility = View.VISIBLE
            tvStatus.setText("已学完")
            tvStatus.setBackgroundResource(R.drawable.bg_tag_learned)
        } else if (item.finish == 1) {
            tvStatus.visibility = View.VISIBLE
            tvStatus.setText("学习中")
            tvStatus.setBackgroundResource(R.drawable.bg_tag_learning)
        } else {
            tvStatus.visibility = View.GONE
        }

        //判断是否是最后一个
        val space = holder.getView<View>(R.id.space)
        // this.data is the adapter's list, not the SectionItem parameter with the same name. Only
        // the final row shows the extra space and empty views.
        if (holder.adapterPosition == this.data.size - 1) {
            space.visibility = View.VISIBLE
            view_empty.visibility = View.VISIBLE
        } else {
            space.visibility = View.GONE
            view_empty.visibility = View.GONE
        }
    }

    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    private fun manageNormalItems(holder: BaseViewHolder, data: SectionItem) {
        val recyclerview = holder.getView<RecyclerView>(R.id.rv)

        //pad
        if (AdSettings.getDisplayMode() > if (getConfiguration2().orientation == Configuration.ORIENTATION_LANDSCAPE) dimensionPixels(R.dimen.dp_834) else dimensionPixels(R.dimen.dp_622)) {
            recyclerview.constrainLimitedWidth(true, 40F)
        }
        val list = data.`object` as MutableList<SectionItem>
        // A fresh nested adapter is created on every bind. It shares this adapter's channel,
        // landscape and pad flags, but its banner and scene fields are separate.
        val adapter = VideoSubjectListSectionAdapter(
            R.layout.layout_video_subject_section_head,
            mChannelId, isLandscape,
            isPad
        )
        val gridLayoutManager = GridLayoutManager(
            context, 2, GridLayoutManager.VERTICAL,
            false
        )
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // On a wide display each cell takes 1 of 2 spans, giving two columns. Otherwise
                // each cell takes both spans, giving one column.
                return if (AdSettings.getDisplayMode() > if (getConfiguration2().orientation == Configuration.ORIENTATION_LANDSCAPE) dimensionPixels(R.dimen.dp_834) else dimensionPixels(
                        R.dimen.dp_622
                    )
                ) {
                    1
                } else {
                    2
                }
            }
        }
        recyclerview.layoutManager = gridLayoutManager
        // the data setter of BRVAH is internal
        adapter.setNewInstance(list)
        recyclerview.adapter = adapter
    }

    /**
     * Fills a horizontal strip of VideoItem scenes through a new VideoSceneItemAdapter. The
     * adapter is told the current channel both as its tab and as its channel.
     */
    private fun manageRecommendItem2(holder: BaseViewHolder, data: SectionItem) {
        val recyclerView = holder.getView<RecyclerView>(R.id.root)

        //pad
        if (AdSettings.getDisplayMode() > if (getConfiguration2().orientation == Configuration.ORIENTATION_LANDSCAPE) dimensionPixels(R.dimen.dp_834) else dimensionPixels(R.dimen.dp_622)) {
            recyclerView.setLimitedStartMargin()
        }


        val list = data.`object` as MutableList<VideoItem>
        //场景适配器
        sceneAdapter = VideoSceneItemAdapter()
        //设置目前所选标签
        sceneAdapter?.setTabId(mChannelId)
        sceneAdapter?.setmChannelId(mChannelId)
        recyclerView.layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.HORIZONTAL, false
        )
        // The items are added into the adapter's data list before the adapter is attached. This
        // makes the first layout already see them, without needing a separate notify call.
        val data1 = sceneAdapter?.data
        data1?.addAll(list)
        recyclerView.adapter = sceneAdapter
    }

    /**
     * Binds the banner carousel. The image URLs are collected in the same order as the BannerBean
     * list, so a click position indexes straight back into data1.
     */
    private fun managerBanner(helper: BaseViewHolder, data: SectionItem) {
        val bannerList = mutableListOf<String?>()
        val data1 = data.`object` as List<BannerBean>
        for (data2 in data1) {
            bannerList.add(data2.pic)
        }

        val banner = helper.getView<BannerLayout>(R.id.banner)
        val banner_container = helper.getView<ConstraintLayout>(R.id.banner_container)
        val bannerWidth =
            (ResourceUtils.getDimension2(R.dimen.video_banner_height) / 164 * 320).toFloat()
        // On pads, horizontal padding centers a banner of bannerWidth. On a wide display it is
        // centered within the width limit, and otherwise within the screen. For example, a limit
        // of 1000 px and a bannerWidth of 640 give a padding of 180 on each side.
        if (isPad) {
            //pad
            if (AdSettings.getDisplayMode() > if (getConfiguration2().orientation == Configuration.ORIENTATION_LANDSCAPE) dimensionPixels(R.dimen.dp_834) else dimensionPixels(R.dimen.dp_622)) {
                val padding =
                    (((if (getConfiguration2().orientation == Configuration.ORIENTATION_LANDSCAPE) dimensionPixels(R.dimen.dp_834) else dimensionPixels(R.dimen.dp_622)) - bannerWidth) / 2).toInt()
                banner.setPadding(padding, 0, padding, 0)
                banner_container.updateWidthJavaCompatible(if (EnvironmentManager.getInstance().context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) dimensionPixels(
                    R.dimen.dp_834) else dimensionPixels(R.dimen.dp_622))
            } else {
                val padding =
                    ((ScreenUtils.getScreenWidth() - bannerWidth) / 2).toInt()
                banner.setPadding(padding, 0, padding, 0)
            }
        } else {
            val width = ScreenUtils.getScreenWidth()
            // Integer arithmetic multiplies first. A width of 1080 gives 1080 * 164 = 177120, and
            // 177120 / 320 = 553.
            val height = width * 164 / 320
            banner.layoutParams.width = width
            banner.layoutParams.height = height
        }
        mBanner = banner
        // The delay passed to setDelayTime is 7000 / 1000 = 7.
        val autoPlayTime = 7000
        banner.setIndicatorStyle(1)
        banner.setDelayTime(autoPlayTime / 1000)
        banner.setImageLoader(loader)
        banner.setImages(bannerList)
        // Side margins are dropped when the screen is wider than the width limit, and are 10dp on
        // each side otherwise.
        if (ScreenUtils.getScreenWidth() > if (getConfiguration2().orientation == Configuration.ORIENTATION_LANDSCAPE) dimensionPixels(R.dimen.dp_834) else dimensionPixels(
                R.dimen.dp_622
            )
        ) {
            banner.setLeftMargin(0)
            banner.setRightMargin(0)
        } else {
            banner.setLeftMargin(ScreenUtils2.dp2pxWithContext(context, 10f))
            banner.setRightMargin(ScreenUtils2.dp2pxWithContext(context, 10f))
        }
        banner.start()
        // The identity check runs first and returns before both the navigation and the tracking,
        // so an intercepted click does neither.
        banner.setOnBannerListener { position ->
            if (IdentityIntercept.interceptIfNeeded(context)) {
                return@setOnBannerListener
            }
            val bannerItem = data1[position]
            IntentRouter.open(context, bannerItem.link_type, bannerItem.link, mChannelId.toLong())
            val values: MutableMap<String, Any> =
                HashMap()
            values["topicID"] = bannerItem.link
            values["bannerID"] = bannerItem.id
            TrackingHelper.uploadEventWithParams("practiceOralEnglish_banner_click", values)
        }
    }

    /**
     * Does nothing until a banner has been bound. It affects only the most recently bound one.
     */
    fun pauseBanner() {
        if (mBanner != null) {
            mBanner!!.pause()
        }
    }

    fun resumeBanner() {
        if (mBanner != null) {
            mBanner!!.resume()
        }
    }

    /**
     * Dispatches on the item view type found at the holder's layout position. The source label
     * stays empty for type 4 and for unknown types.
     */
    override fun convert(helper: BaseViewHolder, item: SectionItem) {
        var source_report = ""
        val type = getItemViewType(helper.layoutPosition)

        if (type == 1) {
            manageRecommendItem2(helper, item)
            source_report = "recommended"
        }

        //列表
        if (type == 4) {
            manageNormalItems(helper, item)
        }

        //某个item单个
        if (type == 0) {
            manageNormalItem(helper, item)
            source_report = "more"
        }

        //轮播图
        if (type == 2) {
            managerBanner(helper, item)
            source_report = "banner"
        }

        //历史记录
        if (type == 3) {
            manageHistory(helper, item)
            source_report = "chosen_history"
        }
        // Only Topic items get a click listener. The listener captures source_report as it was set
        // for this bind.
        if (item.`object` is Topic) {
            helper.itemView.setOnClickListener { view ->
                if (IdentityIntercept.interceptIfNeeded(context)) {
                    return@setOnClickListener
                }
                ActivityLauncher.openVideoSubjectPreview(
                    context, (item.`object` as Topic).id.toLong()
                )
                val topic = (item.`object` as Topic)
                val source = source_report

                val params: MutableMap<String, Any> = HashMap()
                params["topicID"] = topic.id
                params["source"] = source
                params["tab"] = mChannelId
                // The tags sent come from the learn session's current video subject, not from the
                // clicked topic.
                val joinTagIds = LearnSessionManager.getInstance()
                    .joinTagIds(LearnSessionManager.getInstance().currentVideoSubject)
                params["tags"] = joinTagIds
                TrackingHelper.uploadEventWithParams("practiceOralEnglish_theme_click", params)
            }
        }
    }

    /**
     * Header rows show the recommend image for headType 0 and the more image for headType 1. Other
     * values leave both images as they were.
     */
    override fun convertHeader(helper: BaseViewHolder, item: SectionItem) {
        if (item.headType == 0) {
            helper.getView<View>(R.id.img_recommend).visibility = View.VISIBLE
            helper.getView<View>(R.id.img_more).visibility = View.GONE
        }
        if (item.headType == 1) {
            helper.getView<View>(R.id.img_recommend).visibility = View.GONE
            helper.getView<View>(R.id.img_more).visibility = View.VISIBLE
        }

        //pad
        if (AdSettings.getDisplayMode() > if (getConfiguration2().orientation == Configuration.ORIENTATION_LANDSCAPE) dimensionPixels(R.dimen.dp_834) else dimensionPixels(R.dimen.dp_622)) {
            val view = helper.getView<LinearLayout>(R.id.root)
            val padding: Int
            // The left padding is half of what the display-mode value exceeds the limit by,
            // clamped at 0. It applies only when ScreenUtils reports a pad, so non-pad devices get
            // 0.
            padding = if (ScreenUtils.isPad(EnvironmentManager.getInstance().context)) {
                val real =
                    AdSettings.getDisplayMode() - if (getConfiguration2().orientation == Configuration.ORIENTATION_LANDSCAPE) dimensionPixels(R.dimen.dp_834) else dimensionPixels(
                        R.dimen.dp_622
                    )
                if (real > 0) real / 2 else 0
            } else {
                0
            }
            view.setPadding(padding, view.paddingTop, view.paddingRight, view.paddingBottom)
        }
        // The header at layout position 0 is collapsed to 1 px and GONE. Every later header is
        // restored to wrap content, because recycled views may arrive collapsed.
        if (helper.layoutPosition > 0) {
            helper.itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            helper.itemView.visibility = View.VISIBLE
            helper.itemView.requestLayout()
        } else {
            helper.itemView.layoutParams.height = 1
            helper.itemView.visibility = View.GONE
            helper.itemView.requestLayout()
        }
    }

    fun getmChannelId(): Int {
        return mChannelId
    }

    fun setmChannelId(mChannelId: Int) {
        this.mChannelId = mChannelId
    }
}
