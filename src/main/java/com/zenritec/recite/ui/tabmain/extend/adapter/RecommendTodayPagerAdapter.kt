/*
 * Shows recommendation entries as cards, each either an article (read) card or a video card.
 * getItemViewType picks the kind from which of article or video is non-null, onCreateViewHolder
 * inflates the matching binding inside a full-size FrameLayout, and onBindViewHolder hands that
 * binding to viewBindingData, which branches on the binding's class to fill the views and set
 * click handling. An article click with a page URL asks ExtendRepository about that URL in a
 * coroutine on the view's lifecycle scope, then opens a web view, shows a VIP dialog or shows a
 * toast; without a URL it opens the read detail screen. The list is replaced as a whole through
 * updateList.
 */
package com.zenritec.recite.ui.tabmain.extend.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.navigation.ActivityLauncher
import app.learn3.VipSale
import app.analytics.TrackingHelper
import com.zenritec.recite.course.extensions.DebounceClickListener
import com.zenritec.recite.course.extensions.loadUrl
import com.zenritec.recite.course.extensions.padTvSize
import com.zenritec.recite.course.extensions.toWebView
import com.zenritec.recite.databinding.ItemExtendRecommendOralVideoBinding
import com.zenritec.recite.databinding.ItemExtendRecommendReadBinding
import com.zenritec.recite.ui.tabmain.extend.ExtendRepository
import com.zenritec.recite.ui.tabmain.extend.entity.ExtendRecommendEntity
import com.zenritec.recite.ui.teaching.IdentityIntercept
import com.zenritec.recite.utils.ToastHelper
import com.zenritec.recite.widget.dialog.RHVipDialog
import com.torlalin.enviornment.utils.LogUtil
import throttle.LearnViewType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * list is a public var, so assigning it directly does not notify the adapter; updateList does
 * both.
 */
class RecommendTodayPagerAdapter(var list: List<ExtendRecommendEntity>) :
    RecyclerView.Adapter<RecommendTodayPagerAdapter.ViewHolder>() {

    /**
     * Entries with neither article nor video get a read binding from onCreateViewHolder and return
     * early here, leaving the views unset by this call.
     */
    private fun viewBindingData(viewBinding: ViewBinding, data: ExtendRecommendEntity) {
        when (viewBinding) {
            is ItemExtendRecommendReadBinding -> {
                val articleEntity = data.article ?: return
                viewBinding.tvTitle.padTvSize(17f)
                viewBinding.tvCnDesc.padTvSize(13f)
                viewBinding.tvReadBottom.padTvSize(12f)
                viewBinding.ivCover.loadUrl(articleEntity.image)
                viewBinding.tvTitle.text = articleEntity.title
                viewBinding.tvCnDesc.text = articleEntity.subtitle
                viewBinding.tvReadBottom.text = articleEntity.getBottomText(viewBinding.root.context)
                // The tag is hidden for a null, empty or whitespace-only caption, while its text
                // is still assigned.
                viewBinding.tvTag.isVisible = !articleEntity.caption.isNullOrBlank()
                viewBinding.tvTag.text = articleEntity.caption
                viewBinding.root.setOnClickListener(DebounceClickListener(View.OnClickListener {
                    // When the interceptor returns true the click stops here, before any
                    // navigation or tracking.
                    if (IdentityIntercept.interceptIfNeeded(viewBinding.root.context)) return@OnClickListener
                    // A blank page string counts as no URL, so "  " takes the read detail branch
                    // below.
                    val url = articleEntity.page.takeIf { !it.isNullOrBlank() }
                    if (url != null) {
                        // If the root has no view-tree lifecycle owner nothing is launched, yet
                        // the tracking event below still fires; otherwise the coroutine is tied to
                        // that owner's lifecycle.
                        viewBinding.root.findViewTreeLifecycleOwner()?.lifecycleScope?.launch(Dispatchers.Default){
                            runCatching {
                                val check = ExtendRepository().getExtendArticleCheck(url)
                                // Three outcomes: status OK opens the same URL in a web view, code
                                // 3431 shows a VIP dialog built from check.data when it is
                                // present, and any other code toasts check.msg.
                                if (check.isStatusOK()) {//外链
                                    viewBinding.root.context.toWebView(url)
                                } else if (check.code == 3431) {//vip文章
                                    check.data?.let { vipSale ->
                                        val activity = viewBinding.root.context as? FragmentActivity
                                        LogUtil.debug("activity = $activity")
                                        // The dialog needs a FragmentActivity's
                                        // supportFragmentManager, so a context that is not one
                                        // skips the dialog entirely.
                                        if (activity == null) return@launch
                                        // The coroutine runs on Dispatchers.Default, so showing
                                        // the dialog switches to the main thread.
                                        withContext(Dispatchers.Main) {
                                            RHVipDialog(vipSale).show(activity.supportFragmentManager)
                                        }
                                    }
                                } else {
                                    ToastHelper.showSafely(check.msg)
                                }
                            }.onFailure {
                                // runCatching would otherwise swallow cancellation and show the
                                // network toast when the lifecycle scope is cancelled; rethrowing
                                // lets cancellation end the coroutine.
                                if (it is CancellationException) throw it
                                ToastHelper.showSafely("网络连接异常，请检查后重试")
                            }
                        }
                    } else {
                        // The article id is passed as a string, with the empty string and 5 passed
                        // as fixed arguments.
                        ActivityLauncher.openSReadDetailSubject(
                            viewBinding.root.context,
                            articleEntity.id.toString(),
                            "",
                            5
                        )
                    }
                    // Tracked in both branches, and in the URL branch before the check finishes,
                    // since launch returns immediately.
                    TrackingHelper.trackEvent("more_click", "position", "today_read")
                }))
            }
            is ItemExtendRecommendOralVideoBinding -> {
                // Same guard as the read card: no video means nothing is bound.
                val orVideo = data.video ?: return
                viewBinding.ivCover.loadUrl(orVideo.image)
                viewBinding.tvTitle.text = orVideo.title
                viewBinding.tvCnDesc.text = orVideo.subtitle
                viewBinding.tvReadBottom.text = orVideo.getBottomText(viewBinding.root.context)
                viewBinding.root.setOnClickListener(DebounceClickListener(View.OnClickListener {
                    if (IdentityIntercept.interceptIfNeeded(viewBinding.root.context)) return@OnClickListener
                    // A missing topicId or videoId is sent as -1L, and the middle argument is
                    // always -1L.
                    ActivityLauncher.openVideoCourseDetail(
                        viewBinding.root.context,
                        orVideo.topicId?.toLong()?:-1L,
                        -1L,
                        orVideo.videoId?.toLong()?:-1L
                    )
                    TrackingHelper.trackEvent("more_click", "position", "today_oral")
                }))
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // Article is checked first, so an entry with both article and video becomes a read
            // card; an out-of-range position gives NONE_SUPPORT.
            list.getOrNull(position)?.article != null -> LearnViewType.READ.viewType
            list.getOrNull(position)?.video != null -> LearnViewType.ORAL_VIDEO.viewType
            else -> LearnViewType.NONE_SUPPORT.viewType
        }
    }

    fun updateList(newList: List<ExtendRecommendEntity>) {
        this.list = newList
        // Rebinds every visible card with no item-level diff.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getOrNull skips binding for a position past the end of the list.
        val data = list.getOrNull(position) ?: return
        viewBindingData(holder.binding,data)
    }

    override fun onCreateViewHolder(root: ViewGroup, viewType: Int): ViewHolder {
        // Unsupported view types fall back to the read layout.
        val viewBinding = when (viewType) {
            LearnViewType.READ.viewType -> {
                ItemExtendRecommendReadBinding.inflate(
                    LayoutInflater.from(root.context),
                    root, false
                )
            }
            LearnViewType.ORAL_VIDEO.viewType -> {
                ItemExtendRecommendOralVideoBinding.inflate(
                    LayoutInflater.from(root.context),
                    root, false
                )
            }
            else -> ItemExtendRecommendReadBinding.inflate(
                LayoutInflater.from(root.context),
                root, false
            )
        }
        // The inflated layout is wrapped in a MATCH_PARENT FrameLayout that becomes the holder's
        // itemView.
        val container = FrameLayout(root.context)
        container.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        container.addView(viewBinding.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return ViewHolder(viewBinding, container)
    }

    override fun getItemCount(): Int = list.size

    /**
     * binding holds the inner inflated layout, kept apart from itemView so viewBindingData can
     * branch on its class.
     */
    class ViewHolder(val binding: ViewBinding, container: FrameLayout) :
        RecyclerView.ViewHolder(container)
}
