/*
 * Shows recommended items as rows in either an article layout or a video layout. getItemViewType
 * picks the type from whichever payload the entity carries, createBinding inflates the matching
 * layout, and viewBindingData fills it by checking the binding's concrete class. Each filled row
 * gets a debounced click that may be stopped by an identity check; otherwise it opens a detail
 * screen and then logs a tracking event.
 */
package com.zenritec.recite.ui.tabmain.extend.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.navigation.ActivityLauncher
import app.analytics.TrackingHelper
import com.zenritec.recite.course.extensions.DebounceClickListener
import com.zenritec.recite.course.extensions.loadUrl
import com.zenritec.recite.course.extensions.padTvSize
import com.zenritec.recite.databinding.ItemExtendRecommendOralVideoBinding
import com.zenritec.recite.databinding.ItemExtendRecommendReadBinding
import com.zenritec.recite.net.kt.adapter.BaseMultipleAdapter
import com.zenritec.recite.ui.tabmain.extend.entity.ExtendRecommendEntity
import com.zenritec.recite.ui.teaching.IdentityIntercept
import router.IntentRouter
import throttle.LearnViewType

class RecommendTodayChildAdapter : BaseMultipleAdapter<ExtendRecommendEntity>() {


    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ViewBinding {
        // Any type other than the two listed, such as the NONE_SUPPORT type, falls back to the
        // article layout, so every row gets a view.
        val binding = when (viewType) {
            LearnViewType.READ.viewType -> {
                ItemExtendRecommendReadBinding.inflate(inflater, parent, false)
            }

            LearnViewType.ORAL_VIDEO.viewType -> {
                ItemExtendRecommendOralVideoBinding.inflate(inflater, parent, false)
            }

            else -> {
                ItemExtendRecommendReadBinding.inflate(inflater, parent, false)
            }
        }
        return binding
    }

    /**
     * The article is checked first, so an entity that carries both an article and a video is shown
     * as an article row; one with neither gets NONE_SUPPORT.
     */
    override fun getItemViewType(position: Int, item: ExtendRecommendEntity): Int {
        return if (item.article != null) {
            LearnViewType.READ.viewType
        } else if (item.video != null) {
            LearnViewType.ORAL_VIDEO.viewType
        } else {
            LearnViewType.NONE_SUPPORT.viewType
        }
    }

    override fun viewBindingData(binding: ViewBinding, item: ExtendRecommendEntity, position: Int) {
        if (binding is ItemExtendRecommendReadBinding) {
            // For a NONE_SUPPORT item given the fallback article layout, article is null, so this
            // block is skipped and nothing is bound.
            item.article?.let { article ->
                binding.tvTitle.padTvSize(17f)
                binding.tvCnDesc.padTvSize(13f)
                binding.tvReadBottom.padTvSize(12f)
                binding.ivCover.loadUrl(article.image)
                binding.tvTitle.text = article.title
                binding.tvCnDesc.text = article.subtitle
                binding.tvReadBottom.text = article.getBottomText(binding.root.context)
                // The tag is hidden for a null or blank caption, but its text is still set to that
                // caption.
                binding.tvTag.visibility =
                    if (article.caption.isNullOrBlank()) View.GONE else View.VISIBLE
                binding.tvTag.text = article.caption
                binding.root.setOnClickListener(DebounceClickListener(View.OnClickListener {
                    // When the identity check returns true, the click ends here, so neither
                    // navigation nor tracking happens.
                    if (IdentityIntercept.interceptIfNeeded(binding.root.context)) {
                        return@OnClickListener
                    }
                    ActivityLauncher.openSReadDetailSubject(
                        binding.root.context,
                        article.id.toString(),
                        "",
                        5
                    )
                    // The event is logged only after the launch call, so stopped clicks are never
                    // counted.
                    TrackingHelper.trackEvent(
                        "more_click",
                        "position",
                        "today_read"
                    )
                }))
            }

        } else if (binding is ItemExtendRecommendOralVideoBinding) {
            // A null video leaves this layout unbound, as the article branch does for a null
            // article.
            item.video?.let { video ->
                binding.ivCover.loadUrl(video.image)
                binding.tvTitle.text = video.title
                binding.tvCnDesc.text = video.subtitle
                binding.tvReadBottom.text = video.getBottomText(binding.root.context)
                binding.root.setOnClickListener(DebounceClickListener(View.OnClickListener {
                    if (IdentityIntercept.interceptIfNeeded(binding.root.context)) {
                        return@OnClickListener
                    }
                    // A null topicId or videoId is passed as -1L, and the middle argument is
                    // always -1L.
                    ActivityLauncher.openVideoCourseDetail(
                        binding.root.context,
                        video.topicId?.toLong() ?: -1L,
                        -1L,
                        video.videoId?.toLong() ?: -1L
                    )
                    // The same event name and key as the article branch are used; only the value
                    // tells the two row kinds apart.
                    TrackingHelper.trackEvent(
                        "more_click",
                        "position",
                        "today_oral"
                    )
                }))
            }

        }

    }

    private val bannerRouter by lazy { IntentRouter() }
}
