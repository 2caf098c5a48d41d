/*
 * Resolves the playable video source for the current question, preferring a locally cached file
 * over the remote url.
 */
package com.zenritec.recite.course.question.fragments.common

import com.zenritec.recite.cache.VideoCacheManager
import com.zenritec.recite.course.question.fragments.BaseQuestionViewModel

class VideoUpOptionDownQuestionViewModel : BaseQuestionViewModel() {

    fun getVideoUrl():String {
        val value = question.value ?: return ""
        val question = value.value ?: return ""
        // The cache key is the fixed prefix plus the url's hashCode. With a null url the key is
        // the bare prefix.
        val cachedPath = VideoCacheManager.getInstance().getCachedPath(StringBuilder("_video_oral_class_").append(question.pendingPreloadVideoUrl?.hashCode() ?: "").toString())
        //判断本地缓存路径是否为空，并做对应处理
        return if (!cachedPath.isNullOrEmpty()) {
            cachedPath
        } else {
            // Yields an empty string when neither a cached path nor a url exists, as it does when
            // no question is set.
            question.pendingPreloadVideoUrl ?: ""
        }
    }
}
