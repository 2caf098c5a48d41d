/*
 * Shows a titled block with a title icon and a horizontally scrolling two-row grid of hot topics.
 * setTopics stores a new list and asks for a rebind, and onBindViewHolder pushes that list into a
 * freshly built TopicAdapter. Binding sets margins for pad or phone screens and wires two click
 * paths. Tapping the title logs "more_click" and opens ReadActivity. Tapping a topic first passes
 * IdentityIntercept, then routes to the topic's link and uploads "reading_hotlist_show" with its
 * id and link.
 */
package com.zenritec.recite.ui.tabmain.extend.adapter

import android.content.res.Resources
import android.util.TypedValue
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import app.recite.model.HotTopicItem


import com.zenritec.recite.course.extensions.DebounceClickListener
import com.zenritec.recite.course.extensions.setMargin
import com.zenritec.recite.databinding.LayoutTabExtendItemReadTopicBinding
import com.zenritec.recite.net.kt.adapter.HolderViewBinding
import com.zenritec.recite.net.kt.adapter.SingleViewAdapter
import com.zenritec.recite.ui.soundread.adapter.TopicAdapter
import com.zenritec.recite.ui.tabmain.extend.more.ReadActivity
import com.zenritec.recite.ui.teaching.IdentityIntercept
import com.zenritec.recite.utils.ScreenUtil

import router.IntentRouter

import app.analytics.TrackingHelper

/**
 * hotTopics may be null; the item-click handler reads whatever this field holds at click time, not
 * a copy taken at bind.
 */
class ReadTopicAdapter(private var hotTopics: List<HotTopicItem>? = null) :
        SingleViewAdapter<LayoutTabExtendItemReadTopicBinding>(
                LayoutTabExtendItemReadTopicBinding::class.java
        ) {

    /**
     * A new TopicAdapter replaces the previous one on every bind, so this field always points at
     * the one attached to the most recently bound list.
     */
    private var hotAdapter: TopicAdapter? = null

    /**
     * 设置新的HotTopic列表
     */
    fun setTopics(hotTopics: List<HotTopicItem>?) {
        // Only stores the list; the nested TopicAdapter receives data solely inside
        // onBindViewHolder, so the rebind requested next is what delivers the new topics.
        this.hotTopics = hotTopics
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
            holder: HolderViewBinding<LayoutTabExtendItemReadTopicBinding>,
            position: Int
    ) {
        super.onBindViewHolder(holder, position)
        val binding = holder.binding
        // On pads, the list's left padding, the icon margin passed as setMargin's first argument,
        // and the title's right margin all use ScreenUtil.getVerticalOffset().
        if (ScreenUtil.isPadDevice()) {
            binding.topicList.setPadding(ScreenUtil.getVerticalOffset(), 0, 0, 0)
            binding.ivOralTitle.setMargin(ScreenUtil.getVerticalOffset())
            binding.tvTitle.setMargin(right = ScreenUtil.getVerticalOffset())
        } else {
            // 16 dp is converted with the system display metrics, so at density 2.0 the root
            // margin passed as setMargin's first argument becomes 32 px, with the right margin
            // forced to 0.
            binding.root.setMargin(
                    TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            16f,
                            Resources.getSystem().displayMetrics
                    ).toInt(), right = 0
            )
            binding.tvTitle.setMargin(
                    right = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    16f,
                    Resources.getSystem().displayMetrics
            ).toInt()
            )
        }
        // The listener is wrapped in DebounceClickListener before being set, so the tracking event
        // and the ReadActivity launch share that wrapper.
        binding.tvTitle.setOnClickListener(
                DebounceClickListener(View.OnClickListener {
                    TrackingHelper.trackEvent(
                            "more_click",
                            "position",
                            "all_read"
                    )
                    ReadActivity.start(binding.tvTitle.context)
                })
        )
        hotAdapter = TopicAdapter(binding.topicList)
        // Span count 2 with HORIZONTAL orientation lays topics out in two rows that scroll
        // sideways, filling each column top then bottom.
        binding.topicList.layoutManager = GridLayoutManager(binding.topicList.context, 2, LinearLayoutManager.HORIZONTAL, false)
        binding.topicList.adapter = hotAdapter
        hotAdapter?.setData(hotTopics)
        hotAdapter?.setOnRVItemClickListener { parent, itemView, position ->
            if (IdentityIntercept.interceptIfNeeded(binding.topicList.context)) return@setOnRVItemClickListener
            // position comes from TopicAdapter and indexes hotTopics as the field stands at click
            // time; a null field is read as an empty list.
            val hotTopicItem = (hotTopics ?: emptyList())[position]
            IntentRouter.open(
                    binding.topicList.context,
                    2,
                    hotTopicItem.link,
                    2
            )
            // The event is uploaded after the router call, keyed by the topic id plus its link
            // stored under "subjectID".
            val params = HashMap<String, Any>()
            params["id"] = hotTopicItem.id
            params["subjectID"] = hotTopicItem.link
            TrackingHelper.uploadEventWithParams(
                    "reading_hotlist_show",
                    params
            )
        }
    }
}
