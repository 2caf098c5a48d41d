/*
 * Binds the scene rows of a video subject preview: the order and title, a last-learned tip, and a
 * learn or learn-again button chosen by finish status. Both buttons open the video course detail
 * for the row's topic and video, and set lastLearnVideoId. The tip only moves when rows are
 * rebound, because the click handlers do not notify the adapter.
 */
package com.zenritec.recite.ui.video.videotab.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.analytics.TrackingHelper
import app.navigation.ActivityLauncher

import com.zenritec.recite.databinding.ActivityVideoSubjectPreviewItemBinding
import com.zenritec.recite.net.kt.adapter.BaseBindingAdapter

import course.VideoItem

class VideoSubjectPreviewAdapter :
    BaseBindingAdapter<ActivityVideoSubjectPreviewItemBinding, VideoItem>() {
    /**
     * 0 means no last-learned video, so the tip is shown only for a nonzero id that matches the
     * row's video_id.
     */
    var lastLearnVideoId: Long = 0

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ActivityVideoSubjectPreviewItemBinding {
        return ActivityVideoSubjectPreviewItemBinding.inflate(inflater, parent, false)
    }

    override fun viewBindingData(
        binding: ActivityVideoSubjectPreviewItemBinding,
        item: VideoItem,
        position: Int
    ) {
        // The scene number is one-based. Position 0 gives the literal prefix, then "1-", then the
        // video's videoWord.
        val sceneTitle = StringBuilder("场景").append(position + 1).append("-").append(
            item.video_info.videoWord
        )
        binding.tvSceneOrder.text = sceneTitle
        binding.tvSceneName.text = item.title
        if (lastLearnVideoId != 0L && lastLearnVideoId == item.video_id) {
            binding.tvLastLearnTip.visibility = View.VISIBLE
        } else {
            binding.tvLastLearnTip.visibility = View.GONE
        }


        binding.tvSceneStatusToLearn.setOnClickListener { v ->
            TrackingHelper.trackEvent(
                "oral_middle_page_click",
                "type",
                "learn"
            )
            // -1L is passed as the third argument of openVideoCourseDetail in both handlers.
            ActivityLauncher.openVideoCourseDetail(
                binding.tvSceneStatusToLearn.context,
                item.topic_Id,
                -1L,
                item.video_id
            )
            lastLearnVideoId = item.video_id
        }

        binding.tvSceneStatusFinished.setOnClickListener { v ->
            ActivityLauncher.openVideoCourseDetail(
                binding.tvSceneStatusToLearn.context,
                item.topic_Id,
                -1L,
                item.video_id
            )
            lastLearnVideoId = item.video_id
            TrackingHelper.trackEvent(
                "oral_middle_page_click",
                "type",
                "learn_again"
            )
        }

        // Status 2 shows the learn-again button and the finished badge. Status 1, and any other
        // value, shows only the learn button.
        when (item.finish_status) {
            1 -> {
                binding.tvSceneStatusToLearn.visibility = View.VISIBLE
                binding.tvSceneStatusFinished.visibility = View.GONE
                binding.imgFinished.visibility = View.GONE
            }

            2 -> {
                binding.tvSceneStatusToLearn.visibility = View.GONE
                binding.tvSceneStatusFinished.visibility = View.VISIBLE
                binding.imgFinished.visibility = View.VISIBLE
            }

            else -> {
                binding.tvSceneStatusToLearn.visibility = View.VISIBLE
                binding.tvSceneStatusFinished.visibility = View.GONE
                binding.imgFinished.visibility = View.GONE
            }
        }
    }
}
