package com.zenritec.recite.course.question.fragments.word

import com.zenritec.recite.cache.VideoCacheManager
import com.zenritec.recite.course.question.fragments.BaseQuestionViewModel

class FragmentWordVideoUpDownViewModel : BaseQuestionViewModel() {
    // Prefers the locally cached video file, falling back to the remote URL
    val videoUrl: String
        get() = question.value?.value?.run {
            // The cache key uses the URL's hashCode. An empty cached path falls back to the remote
            // URL. With no question, the result is an empty string.
            VideoCacheManager.getInstance()
                .getCachedPath("_video_oral_class_${pendingPreloadVideoUrl?.hashCode() ?: ""}")
                ?.ifEmpty { null } ?: pendingPreloadVideoUrl
        } ?: ""
}
