/*
 * Shows one video topic as a header with its cover image, name, tags and progress text, inflating
 * its layout into itself when the view is built. The title's distance from the screen top is
 * measured on first read and then cached for later callers.
 */
package com.zenritec.recite.ui.video.videotab.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenritec.recite.databinding.ActivityVideoSubjectPreviewItemHeaderBinding
import com.zenritec.recite.utils.ViewUtils
import com.torlalin.enviornment.utils.CollectionUtils
import course.Topic

class VideoSubjectHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    /**
     * Zero means the title has not been measured yet, so a measured position of 0 is measured
     * again on every read.
     */
    var originTitleOffsetScreenTop = 0
    //Title距离屏幕顶部的距离
    val titleOffsetScreenTop: Int
        get() {
            if (originTitleOffsetScreenTop == 0) {
                // Measurement only makes sense once the layout has positioned tvName; a read
                // before layout can cache an early value.
                val titleViewBound = ViewUtils.getViewBounds(binding.tvName)
                originTitleOffsetScreenTop = titleViewBound.y
            }

            return originTitleOffsetScreenTop
        }

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this
     * ConstraintLayout as soon as it is built.
     */
    private val binding: ActivityVideoSubjectPreviewItemHeaderBinding =
        ActivityVideoSubjectPreviewItemHeaderBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    fun bindData(data: Topic) {
        binding.run {
            videoSubjectCoverImg.setImageURI(data.coverUrl)
            tvName.text = data.name
            val sb = StringBuilder()
            // Tag names are joined with no separator, e.g. tags "A" and "B" show as "AB"; with no
            // tags the text is empty.
            if (!CollectionUtils.isEmpty(data.tags)) {
                for (tag in data.tags) {
                    sb.append(tag.name)
                }
            }
            tvTag.text = sb
            tvProgress.text = data.process
        }
    }
}
