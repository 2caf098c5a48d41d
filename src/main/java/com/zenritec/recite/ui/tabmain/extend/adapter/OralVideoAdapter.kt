/*
 * Renders one item with a horizontal row of oral-practice videos, or a teen-mode panel in its
 * place when isYoungOpen is positive. setVideos stores the list and flag and redraws.
 * onBindViewHolder picks the panel or the row and sets tablet or phone spacing. It then passes the
 * videos, after convert sets their edge margins, to the lazily built sceneAdapter. Tapping tvTitle
 * opens the full oral video page.
 */
package com.zenritec.recite.ui.tabmain.extend.adapter

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenritec.recite.R
import app.analytics.TrackingHelper
import com.zenritec.recite.course.extensions.DebounceClickListener
import com.zenritec.recite.course.extensions.setMargin
import com.zenritec.recite.databinding.ItemTabExtendOralVideoBinding
import com.zenritec.recite.net.kt.adapter.HolderViewBinding
import com.zenritec.recite.net.kt.adapter.SingleViewAdapter
import com.zenritec.recite.ui.tabmain.extend.more.OralVideoActivity
import com.zenritec.recite.ui.teen.TeenModeActivity
import com.zenritec.recite.ui.video.videotab.adapter.VideoSceneItemAdapter
import com.torlalin.enviornment.utils.ScreenUtils2
import course.VideoItem
import com.zenritec.recite.utils.ScreenUtil

class OralVideoAdapter (private var oralVideos: List<VideoItem>? = null) : SingleViewAdapter<ItemTabExtendOralVideoBinding>(
    ItemTabExtendOralVideoBinding::class.java
) {

    /**
     * Built on first use and reused by every later bind.
     */
    val sceneAdapter: VideoSceneItemAdapter by lazy {
        VideoSceneItemAdapter().apply {
            tabId = 26
            channelId = 26
        }
    }
    /**
     * Above zero shows the teen-mode panel; setVideos sets it to -1 unless a value is passed.
     */
    var isYoungOpen = 0


    /**
     * Writes margins onto the given VideoItem objects and returns that same list, with 20dp at the
     * outer edges and 6dp between items. Three items get left/right 20/6, 6/6, 6/20, and two get
     * 20/6, 6/20. A single item gets only its left margin set to 20dp.
     */
    private fun convert(list: List<VideoItem>?): List<VideoItem> {
        if (list.isNullOrEmpty()) return emptyList()
        for ((index, item) in list.withIndex()) {
            if (index == 0) {
                item.marginL = ScreenUtils2.dp2px(20f)
                if (list.size > 1) {
                    item.marginR = ScreenUtils2.dp2px(6f)
                }
            } else if (index == list.size - 1) {
                item.marginR = ScreenUtils2.dp2px(20f)
                if (index - 1 >= 0) {
                    item.marginL = ScreenUtils2.dp2px(6f)
                }
            } else {
                item.marginL = ScreenUtils2.dp2px(6f)
                item.marginR = ScreenUtils2.dp2px(6f)
            }
        }
        return list
    }

    fun setVideos(oralVideos: List<VideoItem>?,isYoungOpen : Int = -1) {
        this.oralVideos = oralVideos
        this.isYoungOpen = isYoungOpen
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: HolderViewBinding<ItemTabExtendOralVideoBinding>,
        position: Int
    ) {
        super.onBindViewHolder(holder, position)
        val binding = holder.binding
        // The close button only tracks the tap and starts TeenModeActivity; the video row stays
        // hidden until setVideos is called with a flag of zero or below.
        if (isYoungOpen > 0) {
            binding.rv.visibility = View.GONE
            binding.tvTitle.visibility = View.GONE
            binding.layoutYoungOpen.visibility = View.VISIBLE
            binding.layoutYoungOpen.findViewById<TextView>(R.id.btn_close_teen)
                .setOnClickListener {
                    TrackingHelper.trackEvent("expand_closeteenagemodebutton_click")
                    val context = holder.binding.root.context
                    TeenModeActivity.actionStart(context, 2)
                }
        } else {
            binding.rv.visibility = View.VISIBLE
            binding.tvTitle.visibility = View.VISIBLE
            binding.layoutYoungOpen.visibility = View.GONE
        }
        // On tablets the row starts at the shared vertical offset and the title image and tvTitle
        // shift by it. On phones the root gets a 16dp left margin and tvTitle a 16dp right margin.
        if (ScreenUtil.isPadDevice()){
            binding.rv.setPadding(ScreenUtil.getVerticalOffset(), 0, 0, 0)
            binding.ivOralTitle.setMargin(left = ScreenUtil.getVerticalOffset())
            binding.tvTitle.setMargin(right = ScreenUtil.getVerticalOffset())
        }else{
            binding.root.setMargin(left = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                16f,
                Resources.getSystem().displayMetrics
            ).toInt(), right = 0)
            binding.tvTitle.setMargin(right = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                16f,
                Resources.getSystem().displayMetrics
            ).toInt())
        }
        binding.rv.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = sceneAdapter
            // toMutableList hands the adapter a new list holding the same items, and a null video
            // list passes through as null.
            sceneAdapter.setNewInstance(oralVideos?.let { convert(it) }?.toMutableList())
        }
        binding.tvTitle.setOnClickListener(DebounceClickListener({
            TrackingHelper.trackEvent("more_click", "position", "all_oral")
            val context = binding.tvTitle.context
            OralVideoActivity.start(context)
        }))
    }
}
