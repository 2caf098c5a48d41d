/*
 * Shows the outcome of a photo correction, either for a bundled sample or for a real photo. For a
 * real photo, it starts a stream on the activity-shared ObleLinViewModel using fileId and qr. It
 * then turns the growing word-block lists from streamResultLive into a reveal on snapImageview,
 * one block at a time, driven by a main-thread Handler. A null stream value resets everything, and
 * streamGeneration makes any typing runnable still scheduled exit. The premium check and its
 * outcome go through this fragment's own ObleLinLandingViewModel, and closing removes the fragment
 * by its class-name tag.
 */
package com.zenritec.recite.ui.learnnew.oblelin.snap.fragments

import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import app.navigation.ActivityLauncher
import com.zenritec.recite.R
import com.zenritec.recite.base.kt.BaseVMFragment
import com.zenritec.recite.course.common.EventObserver
import app.analytics.TrackingHelper
import com.zenritec.recite.course.extensions.DebounceClickListener
import com.zenritec.recite.course.extensions.fitEdgeScreen
import com.zenritec.recite.course.extensions.loadUrl
import com.zenritec.recite.course.extensions.loadUri
import com.zenritec.recite.databinding.FragmentObleLinResultBinding
import com.zenritec.recite.ui.learnnew.oblelin.details.SnapCorrectionDetailsActivity
import com.zenritec.recite.ui.learnnew.oblelin.landing.ObleLinLandingViewModel
import com.zenritec.recite.ui.learnnew.oblelin.landing.TrialBizId
import com.zenritec.recite.ui.learnnew.oblelin.landing.TrialType
import com.zenritec.recite.ui.learnnew.oblelin.snap.PicMetadata
import com.zenritec.recite.ui.learnnew.oblelin.snap.ObleLinActivity
import com.zenritec.recite.ui.learnnew.oblelin.snap.ObleLinViewModel
import com.zenritec.recite.ui.learnnew.oblelin.snap.SnapCorrectionResponse
import com.zenritec.recite.ui.learnnew.oblelin.snap.WordBlock
import com.zenritec.recite.ui.teaching.middle.question.buyVip
import com.zenritec.recite.utils.GlideImageUtils
import com.zenritec.recite.widget.dialog.common.SelectDialog
import com.torlalin.enviornment.utils.DensityUtils

class ObleLinResultFragment : BaseVMFragment<FragmentObleLinResultBinding, ObleLinLandingViewModel>() {

    /**
     * Shared with the hosting activity; it holds the stream, the error message, selectedUri, the
     * samples and the sample-loading state read throughout this fragment.
     */
    private val mainViewModel: ObleLinViewModel by activityViewModels()

    // 是否为样例模式
    private val isSample by lazy {
        // With no arguments or no flag, the fragment runs in real-photo mode.
        arguments?.getBoolean(KEY_SAMPLE, false) ?: false
    }

    // 获取关键参数
    private val fileId by lazy { arguments?.getString(KEY_FILE_ID) }
    /**
     * A missing qr becomes an empty string, so startStream always receives a non-null value.
     */
    private val qr by lazy { arguments?.getString(KEY_QR) ?: "" }

    // 当前识别结果对应的图片信息
    private var currentPicMetadata: PicMetadata? = null
    // 每次重置流式数据时递增，用于让旧的打字任务失效
    private var streamGeneration = 0
    /**
     * Non-null exactly while a reveal loop is scheduled or running; startTyping and
     * handleStreamingData use it as the "already typing" flag.
     */
    private var typingRunnable: Runnable? = null
    /**
     * Bound to the main looper, so the runnable can touch views directly.
     */
    private val handler = Handler(Looper.getMainLooper())
    // 已上屏的单词块
    private val displayedWordBlocks = mutableListOf<WordBlock>()
    // 等待逐个上屏的单词块
    private val pendingWordBlocks = mutableListOf<WordBlock>()

    /**
     * Calls the generated static inflate(inflater, container, attachToRoot) with false, so the
     * view is not attached to container here.
     */
    override fun createBinding(
        inflater: LayoutInflater?,
        container: ViewGroup?
    ): FragmentObleLinResultBinding {
        // 通过反射调用 ViewBinding 的 inflate
        return FragmentObleLinResultBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, container, false) as FragmentObleLinResultBinding
    }

    /**
     * Each call builds a new instance; it serves the premium check whose results observe() listens
     * to.
     */
    override fun createViewModel(): ObleLinLandingViewModel {
        return ObleLinLandingViewModel()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.titleContainer.fitEdgeScreen()

        // Title back and system back apply the same rule: confirm while the sample is still
        // loading, otherwise remove this fragment.
        binding.titleBack.setOnClickListener {
            if (mainViewModel.isSampleLoading()) {
                showConfirmExitDialog()
            } else {
                hideResultFragment()
            }
        }

        // Registered with viewLifecycleOwner, so the callback goes away with the view and stays
        // enabled until then.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (mainViewModel.isSampleLoading()) {
                        showConfirmExitDialog()
                    } else {
                        hideResultFragment()
                    }
                }
            }
        )

        // 加载结果图
        loadResult()

        // --- 根据类型初始化 UI ---
        binding.ivSnapHint.visibility = if (isSample) View.VISIBLE else View.GONE
        // The label depends on the mode; the sample text invites the user to take a real photo.
        binding.tvSnapAgain.text = if (isSample) {
            "\u4f53\u9a8c\u5b8c\u6bd5\uff0c\u7acb\u523b\u62cd\u7167"
        } else {
            "\u518d\u62cd\u4e00\u5f20"
        }

        // 样例模式下，调整图片 padding
        if (isSample) {
            // Padding in dp is left 18, top 10, right 18, bottom 12; the left value converts
            // through the system display metrics, the others through DensityUtils.
            binding.snapImageview.setPadding(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    18f,
                    Resources.getSystem().getDisplayMetrics()
                ).toInt(),
                DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f).toInt(),
                DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18f).toInt(),
                DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f).toInt()
            )
        }

        // --- 正常点击事件 ---
        // 查看详情（失败时重试）
        binding.tvDetails.setOnClickListener(DebounceClickListener(View.OnClickListener {
            // Clicks are ignored while the sample animation is running.
            if (!mainViewModel.isSampleLoading()) {
                // Any of these three cases opens the details screen with the merged word list.
                // Otherwise an error message exists, and the button, which observe() has
                // relabelled as retry, restarts the stream with the same fileId and qr.
                if (mainViewModel.messageLive.value == null || isSample || fileId == null) {
                    SnapCorrectionDetailsActivity.start(
                        context,
                        ArrayList(mainViewModel.mergeWordLists(isSample)),
                        isSample,
                    )
                } else {
                    mainViewModel.startStream(fileId!!, qr)
                }

            }
        }))

        // 再拍一张
        binding.bottomSnapAgain.setOnClickListener(DebounceClickListener(View.OnClickListener {
            if (!mainViewModel.isSampleLoading()) {
                TrackingHelper.trackEvent(
                    "photograph_correct_done_click",
                    "position",
                    if (isSample) "photograph_eg" else "photograph_formal"
                )
                // 校验 premium 权限
                viewModel.getPremiumRight(TrialType.SNAP, TrialBizId.SNAP)
            }
        }))

        // 开启流式传输
        if (!isSample && fileId != null && fileId!!.isNotBlank()) {
            mainViewModel.startStream(fileId!!, qr)
        }

        // Runs after startStream; LiveData still delivers the latest value once the observer
        // becomes active.
        observe()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes a scheduled reveal step so it cannot run after the view is gone; only real mode
        // started a stream, so only real mode cancels one.
        stopTyping()
        if (!isSample) {
            mainViewModel.cancelStream()
        }
    }

    override fun onResume() {
        super.onResume()
        if (isSample) {
            TrackingHelper.trackEvent("photograph_correct_done_show", "type", "photograph_eg")
        } else {
            TrackingHelper.trackEvent("photograph_correct_done_show", "type", "photograph_formal")
        }
    }

    private fun hideResultFragment() {
        // Outside ObleLinActivity, or when no fragment carries the canonical class name as its
        // tag, nothing is removed.
        val activity = activity as? ObleLinActivity ?: return
        try {
            // Any failure during the lookup becomes null and ends the method quietly.
            val fragment = runCatching {
                val className = ObleLinResultFragment::class.java.canonicalName
                activity.supportFragmentManager.findFragmentByTag(className) as? ObleLinResultFragment
            }.getOrNull() ?: return
            activity.supportFragmentManager.beginTransaction()
                .remove(fragment)
                .commitNowAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // --- 逻辑区 ---

    private fun loadResult() {
        if (isSample) {
            // Both checks are required before indexing into the samples list.
            if (mainViewModel.getSamples().isNotEmpty() && mainViewModel.selectedIndex != null) {
                binding.snapImageview.loadUrl(mainViewModel.getSamples()[mainViewModel.selectedIndex!!].ocrPicUrl)
            }
        } else {
            // With no selectedUri, nothing is loaded.
            mainViewModel.selectedUri?.let { uri ->
                binding.snapImageview.loadUri(uri) { loaded ->
                    if (!loaded) {
                        // If loadUri reports failure, the image view decodes the URI itself as a
                        // fallback.
                        binding.snapImageview.setImageURI(uri)
                    }
                }
            }
        }
    }

    // 流式结果入口：首个单词块直接上屏，其余排队逐个上屏
    private fun handleStreamingData(response: SnapCorrectionResponse?) {
        // A null value means reset: bumping the generation makes any queued runnable stop on its
        // next run, and both lists and the overlay are cleared.
        if (response == null) {
            streamGeneration++
            stopTyping()
            displayedWordBlocks.clear()
            pendingWordBlocks.clear()
            currentPicMetadata = null
            binding.snapImageview.correctionData = null
            return
        }
        // A response without picMetadata is ignored completely, including its word blocks.
        val picMetadata = response.picMetadata ?: return
        // The stored metadata is replaced only when none exists or the width or height changed.
        if (currentPicMetadata == null
            || currentPicMetadata?.width != picMetadata.width
            || currentPicMetadata?.height != picMetadata.height
        ) {
            currentPicMetadata = picMetadata
        }
        val wordBlocks = response.wordBlocks ?: emptyList()
        // Each response carries the full list so far, and receivedCount is how many blocks were
        // already taken. Example: 3 displayed plus 2 pending, with 7 in the response, queues
        // indices 5 and 6; a response with 5 or fewer blocks changes nothing.
        val receivedCount = displayedWordBlocks.size + pendingWordBlocks.size
        if (wordBlocks.size > receivedCount) {
            val newBlocks = wordBlocks.subList(receivedCount, wordBlocks.size)
            // On the first batch the first block is drawn at once. Example: with 4 blocks, block 0
            // shows immediately and blocks 1 to 3 are queued for the reveal.
            if (receivedCount == 0 && newBlocks.isNotEmpty()) {
                displayedWordBlocks.add(newBlocks[0])
                binding.snapImageview.correctionData = (
                    SnapCorrectionResponse(currentPicMetadata, displayedWordBlocks.toList(), null, null)
                )
                if (newBlocks.size > 1) {
                    pendingWordBlocks.addAll(newBlocks.subList(1, newBlocks.size))
                    startTyping()
                }
            } else {
                pendingWordBlocks.addAll(newBlocks)
                // Later blocks join the running loop if there is one; otherwise a new loop starts.
                if (typingRunnable == null) {
                    startTyping()
                }
            }
        }
    }

    private fun observe() {
        viewModel.useStateLiveData.observe(this, EventObserver {
            // Codes 1 and 2 both close the result, code 0 opens the purchase flow, and other codes
            // are ignored.
            when (it.first) {
                0 -> buyVip(context, "photograph_correct")
                1 -> hideResultFragment()
                2 -> hideResultFragment()
            }
        })

        viewModel.loadingRight.observe(this) { show ->
            if (show) showLoadingDialog() else hiddenLoadingDialog()
        }

        mainViewModel.streamResultLive.observe(viewLifecycleOwner) { response ->
            if (!isSample) {
                handleStreamingData(response)
            }
        }

        mainViewModel.messageLive.observe(viewLifecycleOwner) { message ->
            if (message != null) {
                binding.titleResult.text = getString(R.string.snap_correct_fail_title)
                // A null or blank server message falls back to the default failure text.
                binding.tvDesc.text = message.serverMsg?.takeIf { it.isNotBlank() }
                    ?: getString(R.string.snap_correct_fail_desc_default)
                binding.tvDetails.text = getString(R.string.snap_correct_fail_retry_btn)
            } else {
                binding.titleResult.text = getString(R.string.snap_correct_success_title)
                binding.tvDesc.text = getString(R.string.snap_correct_success_desc)
                binding.tvDetails.text = getString(R.string.snap_correct_success_details)
            }
        }

        // While loading, the result content is hidden and the animation shown; the hint appears
        // only in sample mode once loading ends.
        mainViewModel.sampleLoading.observe(viewLifecycleOwner, EventObserver { loading ->
            // 切换加载动画与结果内容的显示状态
            binding.snapCorrectingStatus.visibility = if (loading) View.VISIBLE else View.GONE
            binding.groupResultContent.visibility = if (loading) View.GONE else View.VISIBLE

            // 切换提示的显示状态
            binding.ivSnapHint.visibility = if (loading || !isSample) View.GONE else View.VISIBLE

            // 加载动图
            if (loading) {
                GlideImageUtils.loadGifResource(binding.ivCorrectAnim, R.raw.correct)
            }
        })
    }

    private fun showConfirmExitDialog() {
        SelectDialog.Builder()
            .setTitle(getString(R.string.snap_correct_confirm_exit_title))
            .setContent(getString(R.string.snap_correct_confirm_exit_content))
            .setNegativeText(getString(R.string.cancel))
            .setPositiveText(getString(R.string.confirm))
            .setOnPositive {
                // Only the positive button leaves; confirming abandons the sample and goes to the
                // main screen.
                exitToHome()
            }
            .create()
            .show(parentFragmentManager, null)
    }

    private fun exitToHome() {
        // Opens the main screen on the "tag_learn" tab, then finishes the current activity.
        ActivityLauncher.openTabMain(requireContext(), "tag_learn")
        activity?.finish()
    }

    // --- 逐字上屏动画 ---

    private fun startTyping() {
        // Only one reveal loop may run at a time.
        if (typingRunnable != null) return
        // Captured so that a reset in handleStreamingData, which increments streamGeneration, ends
        // this loop.
        val generation = streamGeneration
        typingRunnable = object : Runnable {
            override fun run() {
                // Stops when a reset happened or the view was destroyed, clearing the flag so a
                // later batch can start a new loop.
                if (generation != streamGeneration || view == null) {
                    typingRunnable = null
                    return
                }

                if (pendingWordBlocks.isEmpty()) {
                    typingRunnable = null
                    return
                }

                // Pending blocks are shown in arrival order, and the overlay always gets a fresh
                // copy of the displayed list.
                val block = pendingWordBlocks.removeAt(0)
                displayedWordBlocks.add(block)
                binding.snapImageview.correctionData = (
                    SnapCorrectionResponse(currentPicMetadata, displayedWordBlocks.toList(), null, null)
                )

                if (pendingWordBlocks.isNotEmpty()) {
                    // The same runnable is reposted and typingRunnable stays set between posts, so
                    // no second loop can start meanwhile.
                    handler.postDelayed(this, TYPING_INTERVAL_MS)
                } else {
                    typingRunnable = null
                }
            }
        }
        // The first queued block appears on the next main-loop pass; only later blocks wait the
        // interval.
        handler.post(typingRunnable!!)
    }

    /** 停止打字机动画 */
    private fun stopTyping() {
        // Only cancels the scheduled step; the block lists are left for the caller to clear.
        typingRunnable?.let {
            handler.removeCallbacks(it)
            typingRunnable = null
        }
    }

    companion object {
        private const val KEY_SAMPLE  = "KEY_SAMPLE"
        private const val KEY_FILE_ID = "KEY_FILE_ID"
        private const val KEY_QR      = "KEY_QR"
        /**
         * Delay between revealed blocks. Example: 10 queued blocks finish about 9 × 150 = 1350 ms
         * after the first one appears.
         */
        private const val TYPING_INTERVAL_MS = 150L


        /**
         * @param isSample 是否为样例模式
         * @param fileId   拍照文件 ID（isSample=false 时流式传输必须传入）
         * @param qr       流式请求附带的 qr 参数
         */
        fun create(
            isSample: Boolean,
            fileId: String? = null,
            qr: String? = null,
        ): ObleLinResultFragment {
            // Null fileId or qr is left out of the bundle, so the lazy readers see null and ""
            // respectively.
            return ObleLinResultFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(KEY_SAMPLE, isSample)
                    fileId?.let { putString(KEY_FILE_ID, it) }
                    qr?.let { putString(KEY_QR, it) }
                }
            }
        }
    }
}
