/*
 * Shows a phrase section title and, when present, a promotion link for a word book. bind styles
 * and fills the title. The link is shown only when adContent is non-empty, and in that case bind
 * logs a show event and attaches a click handler. When the ad carries a word book, that click logs
 * an event and opens the VIP purchase dialog on the given FragmentManager. Both views are found in
 * onFinishInflate, so bind must come after inflation.
 */
package com.zenritec.recite.ui.learnnew.learn.widget

import app.analytics.TrackingHelper
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.zenritec.recite.R
import com.zenritec.recite.ui.vip.PurchaseDialog
import com.zenritec.recite.utils.ResourceUtils
import app.recite.model.WordBookAd

class MeaningCardPhraseTitleView @JvmOverloads constructor(
    context: Context,
    attibuteSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attibuteSet, defStyleAttr) {

    var tvTitle: TextView? = null
    var tvAdView: TextView? = null

    fun bind(titleType: WordBookAd, fragmentManager: FragmentManager) {
        // The title background and color are reset on every bind, so a recycled view always gets
        // the same styling.
        tvTitle?.background = ResourceUtils.getDrawable(R.drawable.simple_phrase_title_bg)
        tvTitle?.setTextColor(ResourceUtils.getColor(R.color.color_text_title_main))
        tvTitle?.text = titleType.title

        // TextUtils.isEmpty treats null and zero-length content alike, so both cases hide the
        // link.
        if (!TextUtils.isEmpty(titleType.adContent)) {
            tvAdView?.visibility = View.VISIBLE
            TrackingHelper.uploadEvent3("dictionary_exam_phrase_show")
            tvAdView?.text = titleType.adContent
            tvAdView?.setOnClickListener {
                onAdClick(titleType, fragmentManager, it)
            }
        } else {
            tvAdView?.visibility = View.GONE
        }
    }

    public override fun onFinishInflate() {
        super.onFinishInflate()
        tvTitle = findViewById(R.id.tv_title)
        tvAdView = findViewById(R.id.tv_phrase_ad_enter)
    }

    companion object {
        /**
         * When wordBook is null, the tap does nothing: no event is logged and no dialog opens.
         */
        private fun onAdClick(titleType: WordBookAd, fragmentManager: FragmentManager, it: View) {
            if (titleType.wordBook != null) {
                //点击词典广告
                TrackingHelper.trackEvent("detailtab_application_truephrase_click", "bookid", titleType.wordBook.id)

                // The dialog receives the book's sales URL, a fixed label string, the book id and
                // the caller's FragmentManager for showing itself.
                PurchaseDialog.showVipDialog(titleType.wordBook.buildSalesUrl(),
                        "dictionary_exam_phrase",
                        titleType.wordBook.id,
                        fragmentManager
                )
            }
        }
    }
}
