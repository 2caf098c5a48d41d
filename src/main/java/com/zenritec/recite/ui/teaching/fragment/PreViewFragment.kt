/*
 * Shows a preview screen for the current learning question: a vertical list filled from
 * learnInfo's question preview list, a back button that finishes the host activity, and a continue
 * button that reports the question as finished. initView sets status-bar-aware margins, builds and
 * fills the list, and on pad layouts applies either the landscape or the portrait setup. In
 * landscape, side key strips get placeholder items, and after a short delay the first key on each
 * side forwards its touches to the continue button. Continue taps go through nextClick, which
 * drops rapid repeats and hands a LearnResult to operate.
 */
package com.zenritec.recite.ui.teaching.fragment

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.talbeto.DataReceiver
import com.zenritec.recite.R
import com.zenritec.recite.course.extensions.findColor
import com.zenritec.recite.databinding.FragmentPreviewBinding
import com.zenritec.recite.ui.teaching.adapter.PreViewAdapter
import com.zenritec.recite.ui.teaching.bean.LearnResult
import com.zenritec.recite.utils.ScreenUtil
import com.zenritec.recite.widget.DividerDecoration
import com.zenritec.recite.widget.dormetia.DormeTiaView
import com.torlalin.enviornment.utils.ScreenUtils2
import dormetia.DormeTiaItem
import dormetia.DormeTiaSide
import throttle.ClickThrottle

/**
 * 预览
 */
class PreViewFragment : BaseLearningFragment(), DataReceiver {
    /**
     * Assigned in generateRootView; initView and every later method read it, so they depend on
     * that call running first.
     */
    lateinit var binding: FragmentPreviewBinding
    /**
     * Null until initView creates it; updatePreviewList does nothing while it is null.
     */
    var adapter: PreViewAdapter? = null

    override fun generateRootView(inflater: LayoutInflater, container: ViewGroup?): ViewGroup {
        binding = FragmentPreviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        (binding.ivBackHome.layoutParams as ConstraintLayout.LayoutParams).topMargin =
            ScreenUtils2.getStatusBarHeight(context) + ScreenUtils2.dp2px(7f)
        binding.ivBackHome.setResourceByState(0)
        binding.ivBackHome.setOnClickListener(::onBackHomeClick)

        (binding.tvTitle.layoutParams as ConstraintLayout.LayoutParams).topMargin =
            ScreenUtils2.getStatusBarHeight(context) + ScreenUtils2.dp2px(15f)

        adapter = PreViewAdapter()
        binding.rvPreview.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvPreview.addItemDecoration(
            DividerDecoration(
                binding.rvPreview.findColor(R.color.color_divider_dark),
                ScreenUtils2.dp2px(0.5f),
                ScreenUtils2.dp2px(20f),
                0
            )
        )
        binding.rvPreview.adapter = adapter
        binding.previewContinue.setOnClickListener(::onContinueClick)

        // Runs after the adapter is attached, so the list is filled at once; if learnInfo or its
        // question is null, setList receives null.
        updatePreviewList()

        if (supportPad()) {
            // On pads the container width comes from ScreenUtil.getContentHeight();
            // onConfigurationChanged applies the same width again after a configuration change.
            binding.clContentContainer.layoutParams.width = ScreenUtil.getContentHeight()

            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                orientationLandscape()
            } else {
                orientationPortrait()
            }
        }
    }

    /**
     * Only the pad width is updated here; this method does not call orientationLandscape or
     * orientationPortrait.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (supportPad()) {
            binding.clContentContainer.layoutParams.width = ScreenUtil.getContentHeight()
        }
    }

    /**
     * key is the number of placeholder items per side, so initDormeTia(1) gives one key each and 0
     * gives empty strips. Both sides receive the same list instance, and emptyBind means items
     * carry only their layout.
     */
    fun initDormeTia(key: Int) {
        if (supportPad()) {
            val itemList: MutableList<DormeTiaItem> = mutableListOf()
            for (i in 0 until key) {
                itemList.add(DormeTiaItem(::emptyBind, R.layout.item_fast_key_green))
            }
            binding.vLeftDormeTia.root.setData2(
                itemList,
                DormeTiaSide.Left,
                Color.parseColor("#80B6B6CB") // 设置半透明的键盘背景颜色
            )
            binding.vRightDormeTia.root.setData2(
                itemList,
                DormeTiaSide.Right,
                Color.parseColor("#80B6B6CB") // 设置半透明的键盘背景颜色
            )

            // setupDormeTiaLayout reads getChildAt(0), which is null until the strip has a
            // laid-out child, so it runs 150 ms later; if no child exists by then, touch
            // forwarding is skipped.
            binding.vLeftDormeTia.root.postDelayed({
                setupDormeTiaLayout()
            }, 150L)
        }
    }

    /**
     * The casts require LinearLayout.LayoutParams on both strips; any other params type throws
     * ClassCastException.
     */
    private fun setupDormeTiaLayout() {
        // 设置左侧键盘的布局参数和事件回调
        binding.vLeftDormeTia.dormeTiaRv.layoutParams = binding.vLeftDormeTia.dormeTiaRv.layoutParams.apply {
            (this as LinearLayout.LayoutParams).gravity = Gravity.BOTTOM
        }
        // Only the first key gets a listener; further keys from a larger initDormeTia count are
        // left without one.
        binding.vLeftDormeTia.dormeTiaRv.getChildAt(0)?.apply {
            setOnTouchListener { v: View, event: MotionEvent? ->
                if (event != null) {
                    binding.previewContinue.onTouchEvent(event)
                }
                // Returning false leaves the event unconsumed, so the key still handles its own
                // touch after the continue button sees it.
                false
            }
        }

        // 设置右侧键盘的布局参数和事件回调
        binding.vRightDormeTia.dormeTiaRv.layoutParams = binding.vRightDormeTia.dormeTiaRv.layoutParams.apply {
            (this as LinearLayout.LayoutParams).gravity = Gravity.BOTTOM
        }
        binding.vRightDormeTia.dormeTiaRv.getChildAt(0)?.apply {
            setOnTouchListener { v: View, event: MotionEvent? ->
                if (event != null) {
                    binding.previewContinue.onTouchEvent(event)
                }
                false
            }
        }
    }

    /**
     * Intentionally empty, since the placeholder keys need no binding.
     */
    private fun emptyBind(view: View) {

    }

    private fun onBackHomeClick(view: View) {
        // Closes the whole activity, not just this fragment.
        activity?.finish()
    }

    private fun onContinueClick(view: View) {
        nextClick()
    }

    fun updatePreviewList() {
        val adapter = adapter ?: return
        adapter.setList(learnInfo?.question?.previewList)
    }

    fun nextClick() {
        // Repeated taps within the ClickThrottle interval are dropped, so one result is not submitted
        // twice.
        if (ClickThrottle.isWithinInterval()) {
            return
        }
        // Nothing is reported when there is no learnInfo.
        learnInfo ?: return

        // 操作结果上报
        learnInfo?.let {
            val result = LearnResult()
            // segment and step must be set, or this throws NullPointerException; the value 1 is
            // passed for every continue.
            result.addResult(segment!!, step!!, it, 1)
            // Without an operate handler the result is built but never delivered.
            operate?.let { it1 ->
                it1.doOnFinishQuestionClick(
                    result,
                    learnInfo
                )
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun orientationLandscape() {
        binding.vLeftDormeTia.root.visibility = View.VISIBLE // 显示左侧键盘容器
        binding.vRightDormeTia.root.visibility = View.VISIBLE // 显示右侧键盘容器
        binding.previewTip.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.getDimenPx(R.dimen.primary_pre_view_tip_text_size).toFloat())
        // Rebinds every row so the rows are redrawn for the new layout.
        adapter?.notifyDataSetChanged()

        // 初始化快捷键
        initDormeTia(1)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun orientationPortrait() {
        // Unlike orientationLandscape, this calls the base implementation first.
        super.orientationPortrait()
        binding.vLeftDormeTia.root.visibility = View.GONE // 隐藏左侧键盘容器
        binding.vRightDormeTia.root.visibility = View.GONE // 隐藏右侧键盘容器
        binding.previewTip.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.getDimenPx(R.dimen.primary_pre_view_tip_text_size).toFloat())
        adapter?.notifyDataSetChanged()
    }

    companion object {
        const val TAG = "PreViewFragment"
    }
}
