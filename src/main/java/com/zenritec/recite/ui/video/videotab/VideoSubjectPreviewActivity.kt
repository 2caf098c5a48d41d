/*
 * Shows one video topic: a header view, a list of its videos and a title bar that fades in as the
 * header collapses. The topic id comes from the "topic_id" extra, with 0 as the default.
 * updateTopicId starts as that id and is replaced by the id of every topic the view model
 * delivers, so resume reloads and retries fetch the topic on screen. Three LiveData drive the
 * page. A topic shows the app bar, hides the status layout and binds the header and adapter. An
 * error hides the app bar and shows the error view. The loading value shows or hides the loading
 * dialog.
 */
package com.zenritec.recite.ui.video.videotab

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.TrackingHelper
import com.google.android.material.appbar.AppBarLayout
import com.zenritec.recite.R
import com.zenritec.recite.base.kt.BaseVMActivity
import com.zenritec.recite.course.extensions.activityExtraWithDefault
import com.zenritec.recite.databinding.ActivityVideoSubjectPreviewBinding
import com.zenritec.recite.ui.video.videotab.adapter.VideoSubjectPreviewAdapter
import com.zenritec.recite.utils.ViewUtils
import com.torlalin.enviornment.utils.ScreenUtils2
import kotlin.math.abs

class VideoSubjectPreviewActivity :
    BaseVMActivity<ActivityVideoSubjectPreviewBinding, VideoSubjectPreviewVM>() {
    /**
     * 课程id
     */
    private val topicId: Long by activityExtraWithDefault("topic_id", 0L)
    lateinit var adapter: VideoSubjectPreviewAdapter
    /**
     * Holds -1 only until initView copies topicId into it. After that it follows the last topic
     * from subjectLiveData, which can be a topic pushed by a bus event rather than the one from
     * the extra.
     */
    private var updateTopicId: Long = -1

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The view model registers only once even if this runs again, and bus events then reach
        // subjectLiveData, which is observed below.
        viewModel.registerBus();

        updateTopicId = topicId
        TrackingHelper.uploadEvent3("oral_middle_page_show")

        binding.apply {

            // The height is the title bar dimension plus the status bar height, so the container
            // covers both areas.
            clTitleContainer.layoutParams.height =
                (resources.getDimension(R.dimen.title_bar_height)
                    .plus(ScreenUtils2.getStatusBarHeight(null))).toInt()

            appBarLayout.addOnOffsetChangedListener(object :
                AppBarLayout.OnOffsetChangedListener {
                // This starts as true, so the first callback near offset 0 takes the else branch
                // and hides the background and the centred title. After that, the flag lets the
                // views change only when the threshold is crossed.
                var titleShown = true
                override fun onOffsetChanged(appBarLayout: AppBarLayout?, offset: Int) {
                    val absOffset = abs(offset)
                    // The offset is zero or negative while collapsing, so its absolute value is
                    // compared. Example: with titleOffsetScreenTop 600 and bar plus status height
                    // 200, the title appears once the header has scrolled more than 400 px.
                    if (absOffset > videoSubjectHeadView.titleOffsetScreenTop
                            .minus(
                                resources.getDimension(R.dimen.title_bar_height)
                                    .plus(ScreenUtils2.getStatusBarHeight(null))
                            )
                    ) {
                        if (!titleShown) {
                            titleShown = true
                            ViewUtils.setHidden(vTitleBg, false)
                            ViewUtils.setHidden(tvTitleCenter, false)
                        }
                    } else {
                        if (titleShown) {
                            titleShown = false
                            ViewUtils.setHidden(vTitleBg, true)
                            ViewUtils.setHidden(tvTitleCenter, true)
                        }
                    }
                }

            })

            topLeftImage.setOnClickListener {
                finish()
            }

            recyclerView.layoutManager = LinearLayoutManager(this@VideoSubjectPreviewActivity)
            adapter = VideoSubjectPreviewAdapter()
            recyclerView.adapter = adapter

            viewModel.subjectLiveData.observe(this@VideoSubjectPreviewActivity) {
                // The id is stored so that onResume and retry reload the topic now on screen.
                updateTopicId = it.id.toLong()
                appBarLayout.visibility = View.VISIBLE
                pageStatusLayout.hide()
                videoSubjectHeadView.bindData(it)
                binding.tvTitleCenter.text = it.name
                // The last-learned id is set before setData so rows already know it when
                // notifyDataSetChanged rebinds them all.
                adapter.lastLearnVideoId = it.learning_video_id
                adapter.setData(it.video_list)
                adapter.notifyDataSetChanged()
            }

            viewModel.errorLiveData.observe(this@VideoSubjectPreviewActivity) {
                // A false value is ignored here. The success path restores the app bar and hides
                // the status layout through subjectLiveData.
                if (it) {
                    appBarLayout.visibility = View.GONE
                    pageStatusLayout.showError()
                }
            }

            viewModel.loadingLiveData.observe(this@VideoSubjectPreviewActivity) {
                if (it) {
                    showLoadingDialog()
                } else {
                    hiddenLoadingDialog()
                }
            }

            pageStatusLayout.setOnRetryListener {
                viewModel.loadSubjectDetail(updateTopicId)
            }
            // A fully transparent background lets the page behind show through the status layout.
            pageStatusLayout.setBgColor(Color.parseColor("#00000000"))
            pageStatusLayout.setBackViewVisibility(View.GONE)
        }
    }

    /**
     * onResume also runs after initView on first start, so the first load happens here, and every
     * later return to the screen refreshes the topic.
     */
    override fun onResume() {
        super.onResume()
        //每次重新进来都更新课程数据
        viewModel.loadSubjectDetail(updateTopicId)
    }

    override fun getLayoutType(): Int {
        return 1
    }

    override fun createViewModel(): VideoSubjectPreviewVM {
        return VideoSubjectPreviewVM()
    }

    override fun createBinding(
        inflater: LayoutInflater?,
        container: ViewGroup?
    ): ActivityVideoSubjectPreviewBinding {
        // Reflection looks up the generated binding's static inflate(LayoutInflater) and calls it
        // with a null receiver, which works because the method is static.
        return ActivityVideoSubjectPreviewBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityVideoSubjectPreviewBinding
    }
}
