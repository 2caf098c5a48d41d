/*
 * Shows a pronunciation summary with a high or low score title and count, a wrapping row of
 * phoneme keys, the words for the selected phoneme and a cover image. setData fills everything
 * from a phoneme-to-words map, and the map's insertion order sets the phoneme order and the words
 * shown first. Tapping a phoneme swaps the word list and the cover, plays that phoneme's audio and
 * logs an event. hasRight gates the cover's video and toggles the VIP purchase prompts. While
 * attached, the view listens on RxBus so a rights change can turn the gate on without a new
 * setData call. setEmptyData is the path used instead of setData when there is nothing to list.
 */
package com.zenritec.recite.ui.teaching.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.link.LinkConfigManager
import app.navigation.ActivityLauncher
import model.UserRightChangedEvent
import app.analytics.TrackingHelper
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.zenritec.recite.LearnApp
import com.zenritec.recite.R
import com.zenritec.recite.databinding.LayoutStResultViewBinding
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer
import com.zenritec.recite.ui.teaching.adapter.PrimaryResultPhonemeAdapter
import com.zenritec.recite.ui.vip.UserRightProvider
import com.torlalin.enviornment.rxbus.Subscribe
import com.torlalin.enviornment.rxbus.ThreadMode
import com.torlalin.enviornment.utils.CollectionUtils
import eval.model.PhonemeSpan
import com.torlalin.enviornment.rxbus.RxBus
import throttle.ClickThrottle

class StResultView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding = LayoutStResultViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Read inside click listeners at click time, so event names follow the latest setData or
     * setEmptyData call.
     */
    private var isHigh = true

    /**
     * Set by setData and only ever turned to true by userRightChanged.
     */
    private var hasRight = false

    init {
        orientation = VERTICAL
    }

    // Registered on every attach and unregistered on every detach, so a view attached again
    // after detaching still gets rights events.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        RxBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        RxBus.getDefault().unregister(this)
    }

    /**
     * Only the size of data.second is used, for the count, and data.first is not read. For
     * example, 3 spans with a map of "a" to cat and bag and "e" to bed give a count of 3, phonemes
     * a and e, and the words cat and bag shown.
     */
    fun setData(
        isHigh: Boolean,
        hasRight: Boolean,
        data: Pair<List<CharSequence>, List<PhonemeSpan>>,
        data1: LinkedHashMap<String, ArrayList<CharSequence>>
    ) {
        this.hasRight = hasRight
        this.isHigh = isHigh
        if (isHigh) {
            binding.ivTitle.setImageResource(R.drawable.icon_summary_pronounce_high_score_title)
            binding.tvDesc.text = String.format("%d个小学核心发音超棒", data.second.size)
        } else {
            binding.ivTitle.setImageResource(R.drawable.icon_summary_pronounce_low_score_title)
            binding.tvDesc.text = String.format("%d个小学核心发音待加强", data.second.size)
        }
        // Keys are copied in insertion order, so adapter positions line up with map order and
        // keys.first() is the first phoneme.
        val keys = mutableListOf<String>()
        for ((key, _) in data1) {
            keys.add(key)
        }
        // an empty map makes first() throw; fall back to an empty word list then
        val currentSelectCharSet = runCatching { data1[keys.first()] ?: ArrayList() }.getOrDefault(ArrayList())

        // 绘制LayoutFlex
        binding.rvWord.setDividerDrawable(resources.getDrawable(R.drawable.primary_word_flex_box_decoration))
        // The first phoneme's words are shown at start, which matches the cover set from data[0]
        // further down.
        for (word in currentSelectCharSet) {
            val view = LayoutInflater.from(binding.rvWord.context).inflate(R.layout.layout_primary_word_item, null, false)
            view.findViewById<TextView>(R.id.tv_word).text = word
            binding.rvWord.addView(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        }
        binding.rvWord.setShowDivider(SHOW_DIVIDER_MIDDLE)
        // Phoneme chips flow left to right and wrap onto new rows from the start edge.
        val flexboxLayoutManager = FlexboxLayoutManager(context)
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
        flexboxLayoutManager.alignItems = 4

        val phonemeAdapter = PrimaryResultPhonemeAdapter(keys)
        binding.phonemeRecycler.layoutManager = flexboxLayoutManager
        binding.phonemeRecycler.adapter = phonemeAdapter

        // Setting selectedPosition and redrawing the whole adapter moves the highlight. The word
        // row is then rebuilt from the map, and a key missing from the map gives an empty row.
        phonemeAdapter.setOnItemClickListener { adapter, view, position ->
            (adapter as PrimaryResultPhonemeAdapter).apply {
                this.selectedPosition = position
            }.notifyDataSetChanged()
            val phonemeType = (adapter as PrimaryResultPhonemeAdapter).data[position]
            val wordSet = data1.getOrDefault(phonemeType, arrayListOf())

            binding.rvWord.removeAllViews()
            for (word in wordSet) {
                val view = LayoutInflater.from(binding.rvWord.context)
                    .inflate(R.layout.layout_primary_word_item, null, false)
                val wordTextView = view.findViewById<TextView>(R.id.tv_word)
                wordTextView.text = word
                binding.rvWord.addView(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            }

            // Cover, audio and tracking are all looked up by the phoneme string, not by its
            // position.
            binding.ivCover.setImageURI(LinkConfigManager.getPhonemeCover(phonemeType))
            TTSAudioPlayer.getFocusPlayer().playUrlAllowOffline(LinkConfigManager.getPhonemeVoiceUrl(phonemeType))
            TrackingHelper.trackEvent(
                "primary_learn_brief_summary_click",
                "position",
                if (this@StResultView.isHigh) {
                    "best_yinbiao_click"
                } else {
                    "bad_yinbiao_click"
                }
            )
        }

        // The show event fires once for each setData call, with its name picked by isHigh.
        TrackingHelper.uploadEvent3(
            if (this.isHigh) {
                "primary_learn_brief_summary_best_yinbiao_show"
            } else {
                "primary_learn_brief_summary_bad_yinbiao_show"
            }
        )
        // With no phonemes, the cover keeps its current image.
        if (!CollectionUtils.isEmpty(phonemeAdapter.data)) {
            binding.ivCover.setImageURI(LinkConfigManager.getPhonemeCover(phonemeAdapter.data[0]))
        }
        binding.ivCover.setOnClickListener {
            if (!this@StResultView.hasRight) {
                return@setOnClickListener
            }
            // Uses the selected phoneme at tap time, and a blank URL opens nothing.
            val url = LinkConfigManager.getPhonemeVideoUrl(phonemeAdapter.data[phonemeAdapter.selectedPosition])
            if (!TextUtils.isEmpty(url)) {
                ActivityLauncher.openPhoneme(context, url)
            }
        }

        updateByHasRight(this.hasRight)
    }

    /**
     * Without the right, the purchase container and cover overlay are shown and the show event is
     * logged on every call. Taps on ivBuyVip within ClickThrottle's interval are ignored, and
     * other taps open the H5 sale page with business_source set.
     */
    private fun updateByHasRight(hasRight: Boolean) {
        if (hasRight) {
            binding.clBuyVipContainer.visibility = View.GONE
            binding.idCoverBuyVip.visibility = View.GONE
        } else {
            TrackingHelper.uploadEvent3("oral_analysis_open_vip_show")
            binding.idCoverBuyVip.visibility = View.VISIBLE
            binding.clBuyVipContainer.visibility = View.VISIBLE
            binding.ivBuyVip.setOnClickListener {
                if (ClickThrottle.isWithinInterval()) {
                    return@setOnClickListener
                }
                TrackingHelper.uploadEvent3("oral_analysis_open_vip_click")
                ActivityLauncher.openWebViewTitle(
                    context,
                    LearnApp.AppUrls.H5URL + "h5/app/sale-vip-center/index.html?business_source=oral_analysis",
                    false
                )
            }
        }
    }

    /**
     * Hides the word row and phoneme container and shows a message instead, leaving hasRight, the
     * description and the VIP views as they were.
     */
    fun setEmptyData(isHigh: Boolean) {
        this.isHigh = isHigh
        if (isHigh) {
            binding.ivTitle.setImageResource(R.drawable.icon_summary_pronounce_high_score_title)
        } else {
            binding.ivTitle.setImageResource(R.drawable.icon_summary_pronounce_low_score_title)
        }
        binding.rvWord.visibility = View.GONE
        binding.clPhonemeContaienr.visibility = View.GONE
        binding.tvNoInfo.visibility = View.VISIBLE
        binding.tvNoInfo.text = if (isHigh) {
            "这应该不是你的真实水平😅\n下次要认真哦！"
        } else {
            "无待加强发音，继续保持哦😉~"
        }
    }

    /**
     * Runs on the main thread because it changes views. The event's fields are not read, since the
     * right is checked again through UserRightProvider, and a lost right is never applied here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun userRightChanged(event: UserRightChangedEvent?) {
        if (UserRightProvider.getInstance().hasVipRole()) {
            hasRight = true
            updateByHasRight(hasRight)
        }
    }
}
