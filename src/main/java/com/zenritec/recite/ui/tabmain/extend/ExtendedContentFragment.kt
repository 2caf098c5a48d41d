/*
 * Builds a vertical list from a ConcatAdapter whose sections (today's recommendation, oral videos,
 * hot resources) are added, filled or removed as the ExtendedViewModel's LiveData report data,
 * errors or emptiness. initView creates the section adapters and the ConcatAdapter, while initData
 * starts the three loads and registers observers that edit that ConcatAdapter; because
 * concatAdapter is lateinit, an observer firing before initView would throw. A shared
 * local-recommend LiveData is observed forever and unhooked in onDestroyView. onResume reloads
 * only stale sections, and an EmptyBean17 bus event clears the shown content and reloads
 * everything.
 */
package com.zenritec.recite.ui.tabmain.extend

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.event.EmptyBean17
import com.zenritec.recite.base.kt.BaseVMFragment
import app.analytics.TrackingHelper
import com.zenritec.recite.course.extensions.addAdapterNullable
import com.zenritec.recite.course.extensions.existAdapter
import com.zenritec.recite.course.extensions.indexOfWrappedAdapter
import com.zenritec.recite.course.extensions.removeAdapter
import com.zenritec.recite.databinding.FragmentExtendedContentBinding
import com.zenritec.recite.ui.tabmain.extend.adapter.ExtendHotResAdapter
import com.zenritec.recite.ui.tabmain.extend.adapter.OralVideoAdapter
import com.zenritec.recite.ui.tabmain.extend.adapter.ReadTopicAdapter
import com.zenritec.recite.ui.tabmain.extend.adapter.RecommendTodayAdapter
import com.zenritec.recite.utils.extensions.localRecommendLiveData
import com.torlalin.enviornment.rxbus.Subscribe
import com.torlalin.enviornment.rxbus.ThreadMode
import com.torlalin.enviornment.utils.ScreenUtils2

class ExtendedContentFragment : BaseVMFragment<FragmentExtendedContentBinding, ExtendedViewModel>() {

    private lateinit var concatAdapter: ConcatAdapter

    private var recommendAdapter: RecommendTodayAdapter? = null
    private var oralAdapter: OralVideoAdapter? = null
    private var readHotTopicAdapter: ReadTopicAdapter? = null
    private var extendHotResAdapter: ExtendHotResAdapter? = null

    /** 首次回调只是订阅时的当前值，直接跳过；之后本地推荐设置变化时重新加载推荐. */
    private var isFirstLocalRecommend = true
    private val recommendObserve = Observer<Boolean> {
        if (isFirstLocalRecommend) {
            isFirstLocalRecommend = false
            return@Observer
        }
        viewModel.loadRecommend()
    }
    /**
     * Kept so onDestroyView can remove recommendObserve from the same distinct LiveData instance
     * it was added to.
     */
    private var distinctLocalRecommend: LiveData<Boolean>? = null

    /**
     * Reapplies the current expandMaterial value to the hot-resource adapter; this does nothing
     * while that adapter is still null. The orientation callbacks call it so the block lays out
     * again for the new orientation.
     */
    fun adjustLayout() {
        extendHotResAdapter?.apply {
            applyMaterial(viewModel.expandMaterial.value)
        }
    }

    /**
     * inflate is a static method, so the receiver is null; passing false leaves attaching the root
     * view to the fragment framework.
     */
    override fun createBinding(inflater: LayoutInflater?, container: ViewGroup?): FragmentExtendedContentBinding {
        // 通过反射调用生成的 inflate 方法
        return FragmentExtendedContentBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, container, false) as FragmentExtendedContentBinding
    }

    override fun createViewModel(): ExtendedViewModel {
        return ExtendedViewModel()
    }

    override fun initData() {
        super.initData()

        viewModel.loadRecommend()
        viewModel.loadOralAndReadList()
        viewModel.loadExpandMaterial()

        viewModel.loading.observe(this) {
            if (it) {
                showLoadingDialog()
            } else {
                hiddenLoadingDialog()
            }
        }

        viewModel.error.observe(this) {
            binding.statusLayout.showError()
        }

        // While recommend has no value, the recommendation slot is dropped. The oral section is
        // appended at the end when blocked > 0 or items is non-empty, for example blocked 2 with
        // null items keeps the section and calls setVideos(null, 1). Blocked 0 with empty items
        // removes it.
        viewModel.oralAndRead.observe(this) { data: ExtendRepository.OralAndReadData ->
            val currentRecommend = viewModel.recommend.value
            if (currentRecommend == null) {
                concatAdapter.removeAdapter(recommendAdapter)
            }
            if ((data.oralVideos.blocked > 0 || !data.oralVideos.items.isNullOrEmpty()) &&
                !concatAdapter.existAdapter(oralAdapter)
            ) {
                concatAdapter.addAdapterNullable(oralAdapter, concatAdapter.adapters.size)
            }
            if (data.oralVideos.blocked > 0) {
                oralAdapter?.setVideos(data.oralVideos.items, 1)
            } else {
                if (data.oralVideos.items.isNullOrEmpty()) {
                    concatAdapter.removeAdapter(oralAdapter)
                } else {
                    oralAdapter?.setVideos(data.oralVideos.items)
                }
            }

            // Any oral/read result, even one that removed the oral section, replaces a previously
            // shown error state.
            binding.statusLayout.hide()
        }

        viewModel.recommendStatus.observe(this) {
            if (it) {
                showLoadingDialog()
            } else {
                hiddenLoadingDialog()
            }
        }

        // A recommendation failure shows the full-page error only if oral/read data has never
        // arrived; otherwise only the recommendation section is taken out.
        viewModel.recommendError.observe(this) {
            if (viewModel.oralAndRead.value == null) {
                binding.statusLayout.showError()
            } else {
                concatAdapter.removeAdapter(recommendAdapter)
            }
        }

        viewModel.recommend.observe(this) {
            binding.statusLayout.hide()
            // The recommendation section always goes to the top of the list.
            concatAdapter.addAdapterNullable(recommendAdapter, index = 0)
            recommendAdapter?.setExtendRecommendEntity(it)
        }

        // distinctUntilChanged stops repeated equal values from reloading. observeForever is not
        // tied to a lifecycle, which is why onDestroyView must remove the observer.
        distinctLocalRecommend = localRecommendLiveData.distinctUntilChanged().also {
            it.observeForever(recommendObserve)
        }

        viewModel.expandMaterial.observe(viewLifecycleOwner) { expandMaterial ->
            val context = requireContext()
            // 是否展示热门资源区块
            val hasExpandMaterial = shouldShowHotResSection(expandMaterial, context)
            // When the block should not show, it is removed. Otherwise it is inserted once, after
            // the recommendation section, and then refreshed with the new material.
            if (!hasExpandMaterial) {
                concatAdapter.removeAdapter(extendHotResAdapter)
            } else {
                if (!concatAdapter.existAdapter(extendHotResAdapter)) {
                    concatAdapter.addAdapterNullable(extendHotResAdapter, insertHotResIndex())
                }
                extendHotResAdapter?.applyMaterial(expandMaterial)
            }

        }

    }

    override fun initView(view: Bundle?) {
        super.initView(view)

        // A "from_tab" argument hides the back arrow and centres the title vertically with a 20dp
        // start margin. It also pushes the title bar down by the status-bar height.
        if (arguments?.getString(FROM, "") == "from_tab") {
            binding.topLeftImage.visibility = View.GONE
            val lp = binding.tvExtendTitle.layoutParams as? FrameLayout.LayoutParams;
            lp?.run {
                gravity = Gravity.CENTER_VERTICAL
                marginStart = ScreenUtils2.dp2px(20f)
            }
            binding.tvExtendTitle.layoutParams = lp
            val params = binding.titleBar.layoutParams
            (params as ConstraintLayout.LayoutParams).let {
                params.topMargin = ScreenUtils2.getStatusBarHeight(null)
            }
        }

        adjustLayout()
        binding.rv.run {
            recommendAdapter = RecommendTodayAdapter(viewLifecycleOwner)
            oralAdapter = OralVideoAdapter()
            readHotTopicAdapter = ReadTopicAdapter()
            extendHotResAdapter = ExtendHotResAdapter()
            // 可拓展的适配器，列表会依次展示已添加的适配器内容.
            concatAdapter = ConcatAdapter(recommendAdapter, oralAdapter)
            layoutManager = LinearLayoutManager(this@ExtendedContentFragment.context)
            adapter = concatAdapter
        }

        binding.statusLayout.setBackViewVisibility(View.GONE)
        // Retry reloads all three sources, because the error state can come from either the
        // oral/read load or the recommendation load.
        binding.statusLayout.setOnRetryListener {
            viewModel.loadOralAndReadList()
            viewModel.loadRecommend()
            viewModel.loadExpandMaterial()
        }

        binding.topLeftImage.setOnClickListener {
            activity?.finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        distinctLocalRecommend?.removeObserver(recommendObserve)
    }

    /**
     * Clears the recommendation and oral content before reloading, so stale entries are not shown
     * during the reload; the hot-resource section is only refreshed by the reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onModelEvent(event: EmptyBean17) {
        recommendAdapter?.setExtendRecommendEntity(null)
        oralAdapter?.setVideos(null)
        viewModel.loadRecommend()
        viewModel.loadOralAndReadList()
        viewModel.loadExpandMaterial()
    }

    override fun onResume() {
        super.onResume()
        // A true enabled flag is consumed by one resume: that resume skips both the tracking event
        // and the staleness checks.
        if (viewModel.enabled) {
            viewModel.enabled = false
            return
        }
        TrackingHelper.trackEvent("more_show")

        // Stale oral/read data also reloads the expand material, so the two are refreshed
        // together.
        if (viewModel.isOralAndReadStale()) {
            viewModel.loadOralAndReadList()
            viewModel.loadExpandMaterial()
        }

        if (viewModel.isRecommendStale()) {
            viewModel.loadRecommend()
        }
    }

    /** hotRes 适配器在 concatAdapter 中的插入位置 */
    private fun insertHotResIndex(): Int {
        // A negative index counts as absent. For example, with [recommend, oral] the
        // recommendation index is 0, so hot resources go to 1, giving [recommend, hotRes, oral].
        // Without the recommendation section they go to 0, at the top.
        return concatAdapter.indexOfWrappedAdapter(recommendAdapter).let {
            if (it >= 0) it + 1 else 0
        }
    }

    companion object {
        const val FROM = "from"

        /**
         * The from value is stored under FROM; only "from_tab" changes the title-bar layout in
         * initView.
         */
        fun newInstance(from: String): ExtendedContentFragment {
            return ExtendedContentFragment().apply {
                arguments = Bundle().apply {
                    putString(FROM, from)
                }
            }
        }
    }

    override fun orientationLandscape() {
        adjustLayout()
    }

    override fun orientationPortrait() {
        adjustLayout()
    }
}
