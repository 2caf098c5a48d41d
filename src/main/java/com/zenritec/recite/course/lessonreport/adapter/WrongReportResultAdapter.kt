/*
 * Draws the answer overview as numbered tiles, one per answer. Each tile shows its serial number.
 * Its background drawable and text color are both chosen from whether the answer was correct, so
 * the right-answer and wrong-answer styles always come as matched pairs.
 */
package com.zenritec.recite.course.lessonreport.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zenritec.recite.R
import com.zenritec.recite.course.extensions.findColor
import com.zenritec.recite.course.lessonreport.bean.WrongReportData
import com.zenritec.recite.databinding.ItemWrongReportResultBinding
import com.zenritec.recite.net.kt.adapter.BaseBindingAdapter

class WrongReportResultAdapter : BaseBindingAdapter<ItemWrongReportResultBinding, WrongReportData.AnswerOverviewItem>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemWrongReportResultBinding {
        // Inflates through the binding's static inflate(LayoutInflater, ViewGroup, boolean)
        return ItemWrongReportResultBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, inflater, parent, false) as ItemWrongReportResultBinding
    }

    override fun viewBindingData(
        binding: ItemWrongReportResultBinding,
        item: WrongReportData.AnswerOverviewItem,
        position: Int
    ) {
        // The serial number is converted to text explicitly before it is shown.
        binding.tvLabel.text = item.serialNo.toString()
        // isCorrect selects the right-item drawable; otherwise the wrong-item drawable is used.
        binding.tvLabel.setBackgroundResource(if (item.isCorrect) R.drawable.bg_wrong_report_result_right_item else R.drawable.bg_wrong_report_result_wrong_item)
        // The same flag picks the matching text color, resolved through the findColor extension on
        // the label view.
        binding.tvLabel.setTextColor(binding.tvLabel.findColor(if (item.isCorrect) R.color.color_wrong_report_result_right else R.color.color_wrong_report_result_wrong))
    }

}
