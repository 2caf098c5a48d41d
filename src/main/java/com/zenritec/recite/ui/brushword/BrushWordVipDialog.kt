/*
 * Shows a brush-word sales dialog and reports the user's choice through a callback: true for buy,
 * and false for skip or for a dismissal with no choice. newInstance stores the source id, source
 * type and finished flag in the arguments, and the delegated properties read them back. initView
 * picks a privilege image from the first active study plan. It then loads stats for the source off
 * the main thread to fill the speed and remaining-time line. The handled flag links the button
 * handlers to the dismiss listener, so a button press is not followed by a second, false report
 * when the dialog closes.
 */
package com.zenritec.recite.ui.brushword

import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope

import app.analytics.TrackingHelper

import app.brush.plan.BrushPlanUtils
import app.plan.StudyPlan
import app.plan.StudyPlanRepository

import com.zenritec.recite.R
import com.zenritec.recite.course.extensions.fragmentExtra
import com.zenritec.recite.course.extensions.fragmentExtraWithDefault
import com.zenritec.recite.databinding.DialogBrushWordOpenBinding
import com.zenritec.recite.utils.SpannableTextUtil
import com.zenritec.recite.widget.dialog.common.BaseDialog

import app.lifecycle.AutoDisposeUtils

import java.math.BigDecimal
import java.util.Optional

import kotlin.math.ceil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import com.zenritec.recite.base.rx.RxSchedulers

class BrushWordVipDialog : BaseDialog() {

    companion object {
        const val SOURCE_ID_KEY = "source_id"
        const val SOURCE_TYPE_KEY = "source_type"
        const val FINISHED_KEY = "finished"

        fun newInstance(
            sourceId: String,
            sourceType: Int,
            finished: Boolean,
            callback: (Boolean) -> Unit
        ): BrushWordVipDialog {
            val dialog = BrushWordVipDialog()
            dialog.arguments = Bundle().apply {
                putString(SOURCE_ID_KEY, sourceId)
                putInt(SOURCE_TYPE_KEY, sourceType)
                putBoolean(FINISHED_KEY, finished)
            }
            dialog.callback = callback
            return dialog
        }
    }

    private val sourceId: String? by fragmentExtra(SOURCE_ID_KEY)
    private val sourceType: Int? by fragmentExtra(SOURCE_TYPE_KEY)
    /**
     * When the argument is absent, finished reads as false.
     */
    private val finished: Boolean by fragmentExtraWithDefault(FINISHED_KEY, false)

    private lateinit var binding: DialogBrushWordOpenBinding
    // Set once the user has chosen an option, so dismissing does not report "skip" again
    private var handled = false
    /**
     * The callback lives only in this field, not in the arguments, so a dialog recreated by the
     * framework has none; every call site checks isInitialized first.
     */
    private lateinit var callback: (Boolean) -> Unit

    override fun getContentViewResourceId(): Int {
        return R.layout.dialog_brush_word_open

    }

    private fun onBuyClicked(view: View) {
        handled = true
        if (::callback.isInitialized) callback.invoke(true)
        TrackingHelper.trackEvent("speedmain_sale_window_click", "position", "buy")
        dismiss()
    }

    private fun onSkipClicked(view: View) {
        handled = true
        if (::callback.isInitialized) callback.invoke(false)
        TrackingHelper.trackEvent("speedmain_sale_window_click", "position", "skip")
        dismiss()
    }

    override fun initView() {
        setListener(object : BaseDialog.DialogListener {
            override fun onDismiss() {
                // Only a dismissal with no earlier button press reports false here.
                if (!handled && this@BrushWordVipDialog::callback.isInitialized) {
                    callback.invoke(false)
                }
            }
            override fun onShow(dialog: BaseDialog?) {}
            override fun onHide(dialog: BaseDialog?) {}
        })
        // The binding is created before the subscription and the coroutine below, because both
        // write to it.
        binding = DialogBrushWordOpenBinding.bind(rootView)
        binding.btnOpenRight.setOnClickListener {
            onBuyClicked(it)
        }

        binding.tvLineBottom.setOnClickListener {
            onSkipClicked(it)
        }

        // The subscription is disposed with the dialog's lifecycle. A plan whose belong_type is 4
        // gets the _p image, while any other plan, no plan, or an error gets the default image.
        StudyPlanRepository.observeFirstActivePlan().compose(RxSchedulers.ioToMain())
            .`as`(
                AutoDisposeUtils.bindLifecycle(this)
            ).subscribe({ bookDetailBeanOptional: Optional<StudyPlan> ->
                if (bookDetailBeanOptional.isPresent) {
                    if (bookDetailBeanOptional.get().belong_type == 4) {
                        binding.ivVipPrivilege.setImageResource(R.drawable.img_vip_privilege_p)
                    } else {
                        binding.ivVipPrivilege.setImageResource(R.drawable.img_vip_privilege)
                    }
                } else {
                    binding.ivVipPrivilege.setImageResource(R.drawable.img_vip_privilege)
                }
            }, { t: Throwable? -> binding.ivVipPrivilege.setImageResource(R.drawable.img_vip_privilege) })


        // The stats fetch runs on IO, and every view update switches to Main. lifecycleScope
        // cancels the job when the dialog is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // A missing source id or type throws here, and the catch then hides the line.
                val info = BrushPlanUtils.getStatBySource(sourceId!!, sourceType!!)
                withContext(Dispatchers.Main){
                    if(info == null){
                        binding.tvLine2.visibility = View.GONE
                    }else{
                        // Rounds up, for example 100 words in 1200 gives ceil(6000 / 1200) = 5.
                        val avgSpeed = ceil(info.wordCount * 60.0/info.consumedTime).toInt()
                        // The time still needed is the remaining words times the time per word,
                        // divided by 3600. It is floored at 0.1 and rounded half up to one
                        // decimal. For example, 300 remaining with 1200 for 100 words gives 1.0.
                        // With 10 remaining it gives 0.033, which becomes 0.1. A wordCount of 0
                        // makes this Infinity, so BigDecimal throws and the line is hidden.
                        val needHour = BigDecimal(info.wordRemainCount * 1.0 * info.consumedTime/info.wordCount / 3600)
                            .max(BigDecimal(0.1))
                            .setScale(1,BigDecimal.ROUND_HALF_UP)
                        val needHourStr = needHour.toString()

                        // The time estimate appears only while words remain and the source is not
                        // finished; otherwise a null tells the builder to show speed only.
                        if(info.wordRemainCount > 0 && !finished){
                            binding.tvLine2.text = SpannableTextUtil.buildStyledText(
                                requireContext(),
                                avgSpeed,
                                needHourStr,
                                28
                            )
                        }else{
                            binding.tvLine2.text = SpannableTextUtil.buildStyledText(
                                requireContext(),
                                avgSpeed,
                                null,
                                28
                            )
                        }

                    }

                }
            }catch (ignore:Exception){
                // Any failure hides the line, the same as when there are no stats.
                withContext(Dispatchers.Main) {
                    binding.tvLine2.visibility = View.GONE
                }
            }
        }
    }
}
