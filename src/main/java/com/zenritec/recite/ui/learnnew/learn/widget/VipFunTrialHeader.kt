/*
 * Shows a one-row banner promoting a paid word feature, styles it in one of two looks, and opens
 * the purchase dialog with a tracking event when tapped. setData is the only entry point. It
 * stores fromNewSimpleCard, restyles the inflated views, builds the text from funType, days and
 * advance, and joins a page prefix to a feature suffix to form the source tag.
 * dispatchConfigurationChanged reads the stored flag again to choose which adjustment to reapply.
 * The legacy look calls adjustFontSize, so by then layoutParams must be a non-null
 * MarginLayoutParams.
 */
package com.zenritec.recite.ui.learnnew.learn.widget

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.zenritec.recite.R
import com.zenritec.recite.course.extensions.createColoredText
import com.zenritec.recite.course.extensions.findColor
import com.zenritec.recite.course.extensions.setBg
import com.zenritec.recite.course.extensions.setDrawableStart
import com.zenritec.recite.databinding.ItemVipTrialHeaderBinding
import com.zenritec.recite.ui.vip.PurchaseDialog
import com.zenritec.recite.utils.ViewUtils
import com.torlalin.enviornment.utils.ScreenUtils2

import com.torlalin.enviornment.utils.DensityUtils

import app.analytics.TrackingHelper

class VipFunTrialHeader @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    /**
     * Inflated with this view as parent, so the layout's views sit inside this LinearLayout and
     * are reached through binding.
     */
    private val binding = ItemVipTrialHeaderBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // Both sides turn 10dp into pixels and truncate with toInt, so at density 3.0 each side
        // gets 30px; the start side uses system display metrics and the end side uses
        // DensityUtils.
        setPadding(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).toInt(), 0,
            DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f).toInt(), 0)
    }

    /**
     * Despite its name, this only sets margins: 10dp on the left and 0 on the right. The cast
     * throws if layoutParams is null or not MarginLayoutParams.
     */
    private fun adjustFontSize() {
        val params = layoutParams as MarginLayoutParams
        params.leftMargin = ScreenUtils2.dp2px(10f)
        params.rightMargin = ScreenUtils2.dp2px(0f)
    }

    /**
     * Picks the adjustment from the flag stored by the last setData; before any setData the flag
     * is false, so the margin path runs.
     */
    override fun dispatchConfigurationChanged(newConfig: Configuration?) {
        super.dispatchConfigurationChanged(newConfig)
        if (fromNewSimpleCard) {
            adjustNewSimpleCardFontSize()
        } else {
            adjustFontSize()
        }
    }

    /**
     * Written only by setData and read on configuration changes.
     */
    var fromNewSimpleCard:Boolean = false

    /**
     * @param advance 提前开通
     */
    fun setData(funType:String,
                fromPage:String,
                days:Int, highlight:Boolean, advance:Boolean, fromNewSimpleCard:Boolean) {

        // Only an exact match on "SimpleCardView" gets the first prefix; every other page gets the
        // second. For example, that page with derive_word in advance mode gives
        // "sujika_tiqian_paishengci".
        val newSourcePrefix0 = if(TextUtils.equals("SimpleCardView", fromPage)){
         "sujika_"
        }else{
         "ciyika_"
        }
        // Stored before styling so later configuration changes reapply the matching adjustment.
        this.fromNewSimpleCard = fromNewSimpleCard
        if(fromNewSimpleCard){
            // Highlight gives a dark background, white main text, a translucent label and the _1
            // arrow; otherwise the light background, title color, hint color and plain arrow.
            if (highlight) {
                binding.root.setBg(R.drawable.bg_new_simple_card_ad_dark)
                binding.tvDays.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                binding.tvDays.setTextColor(context.resources.getColor(R.color.white))
                binding.tvOpen.setTextColor(context.resources.getColor(R.color.white_ffffff_alpha_60))
                binding.tvOpen.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.icon_arrow_right_10_1,
                    0
                )
            } else {
                binding.root.setBg(R.drawable.bg_new_simple_card_ad)
                binding.tvDays.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                binding.tvDays.setTextColor(context.resources.getColor(R.color.color_text_title_main))
                binding.tvOpen.setTextColor(context.resources.getColor(R.color.text_hint_color))
                binding.tvOpen.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.icon_arrow_right_10,
                    0
                )
            }
            // Applied only to the feature name inside tvDays through createColoredText, not to the
            // whole line.
            val daysColor = findColor(if (highlight) R.color.color_FFCF72 else R.color.color_new_simple_card_ad_color)
            adjustNewSimpleCardFontSize()
            // The advance label needs both advance and days >= 1; in advance mode with days 0 or
            // negative, the details label is shown instead.
            binding.tvOpen.text = if (advance && days >= 1) {
                "提前开通"
            } else {
                "查看详情"
            }
            // If funType matches no branch, both stay empty, tvDays keeps its earlier text and
            // icon, and a tap sends the bare prefix with an empty type.
            var newSourceSuffix = ""
            var trackTypeAdvance = ""
            when (funType) {
                "derive_word" -> {
                    trackTypeAdvance = "derivative"
                    binding.tvDays.setDrawableStart(R.drawable.icon_derive_word_start_ad,
                        4f)
                    val type = if (advance) {
                        newSourceSuffix = "tiqian_paishengci"
                        // For days 3 the text counts 3 days; for days 1 it reads as due today; for
                        // 0 or below it reads as expired. Outside advance mode a fixed slogan is
                        // shown instead.
                        if (days > 1) {
                            "你的派生词权益还有 ${days} 天到期"
                        } else if (days == 1) {
                            "你的派生词权益今日到期"
                        } else {
                            "你的派生词权益到期了～"
                        }
                    } else {
                        newSourceSuffix = "top_ad_paishengci"
                        "背会1个单词，就能认识n个单词"
                    }
                    // The map key must match a substring of the text, or nothing gets colored; the
                    // same applies in the other branches.
                    val spannableStr = createColoredText(type, mapOf("派生词" to daysColor))
                    binding.tvDays.text = spannableStr
                }
                "collins" -> {
                    trackTypeAdvance = "collins"
                    binding.tvDays.setDrawableStart(R.drawable.icon_koliins_start_ad,
                        4f)
                    val type = if (advance) {
                        newSourceSuffix = "tiqian_kelinsi"
                        if (days > 1) {
                            "你的柯林斯权益还有 ${days} 天到期"
                        } else if (days == 1) {
                            "你的柯林斯权益今日到期"
                        } else {
                            "你的柯林斯权益到期了～"
                        }
                    } else {
                        newSourceSuffix = "top_ad_kelinsi"
                        "权威词典，沉入英文语境"
                    }
                    val spannableStr = createColoredText(type, mapOf("柯林斯" to daysColor))
                    binding.tvDays.text = spannableStr
                }
                "smart_root" -> {
                    trackTypeAdvance = "root"
                    binding.tvDays.setDrawableStart(R.drawable.icon_smart_root_word_start_ad,
                        4f)
                    val type = if (advance) {
                        newSourceSuffix = "tiqian_cigen"
                        if (days > 1) {
                            "你的智慧词根权益还有 ${days} 天到期"
                        } else if (days == 1) {
                            "你的智慧词根权益今日到期"
                        } else {
                            "你的智慧词根权益到期了～"
                        }
                    } else {
                        newSourceSuffix = "top_ad_cigen"
                        "科学联想记忆，冲击1万词汇量"
                    }
                    val spannableStr = createColoredText(type, mapOf("智慧词根" to daysColor))
                    binding.tvDays.text = spannableStr
                }
            }
            // In this look the whole root is tappable. Each call replaces the root's previous
            // listener, and the lambda captures the prefix and suffix chosen in this call.
            binding.root.setOnClickListener {
                PurchaseDialog.showPurchaseDialogForTab(funType,
                    newSourcePrefix0+newSourceSuffix,
                    ViewUtils.getAppCompatActivity(context).supportFragmentManager)
                // Advance taps log the full source and the type; other taps log only the type
                // under a different event name.
                if (advance) {
                    TrackingHelper.trackEvent("advance_purchase_click",
                        "new_source",
                        newSourcePrefix0+newSourceSuffix,
                        "type",
                        trackTypeAdvance)
                } else {
                    TrackingHelper.trackEvent("tab_top_ad_click",
                        "type",
                        trackTypeAdvance)
                }
            }
        } else {
            // The dark legacy look needs both the SimpleCardView page and highlight; highlight on
            // any other page falls back to the light look.
            if (TextUtils.equals("SimpleCardView", fromPage) && highlight) {
                binding.root.background = context.getDrawable(R.drawable.bg_vip_trial_header1)
                binding.tvDays.setTextColor(context.resources.getColor(R.color.color_FFCF72))
                binding.tvOpen.setTextColor(context.resources.getColor(R.color.white_ffffff_alpha_60))
                binding.tvOpen.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
                    0,
                    R.drawable.icon_arrow_right_10_1,
                    0)
            } else {
                binding.root.background = context.getDrawable(R.drawable.bg_vip_trial_header)
                binding.tvDays.setTextColor(context.resources.getColor(R.color.color_D48A4B))
                binding.tvOpen.setTextColor(context.resources.getColor(R.color.text_hint_color))
                binding.tvOpen.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
                    0,
                    R.drawable.icon_arrow_right_10,
                    0)
            }
            // Sets margins here, so the view must already have MarginLayoutParams when setData
            // runs in this look.
            adjustFontSize()
            // There is no expired case here: days 1, 0 or negative all show the due-today text.
            // Any funType other than smart_root and derive_word, unknown ones included, gets the
            // Collins wording.
            binding.tvDays.text = when (funType) {
                "smart_root" -> {
                    if (days > 1) {
                        "词根权益还有 ${days} 天到期"
                    } else {
                        "词根权益今日到期"
                    }
                }
                "derive_word" -> {
                    if (days > 1) {
                        "派生词权益还有 ${days} 天到期"
                    } else {
                        "派生词权益今日到期"
                    }
                }
                else -> {
                    if (days > 1) {
                        "柯林斯权益还有 ${days} 天到期"
                    } else {
                        "柯林斯权益今日到期"
                    }
                }
            }
            // An unrecognised funType gives an empty suffix, so the source sent is just the
            // prefix.
            val newSourceSuffix = when (funType) {
                "smart_root" -> "tiqian_cigen"
                "derive_word" -> "tiqian_paishengci"
                "collins" -> "tiqian_kelinsi"
                else -> ""
            }
            // Only tvOpen gets a listener in this look. It always logs the advance event name with
            // the source and no type, whatever the value of advance.
            binding.tvOpen.setOnClickListener {
                PurchaseDialog.showPurchaseDialogForTab(funType,
                    newSourcePrefix0+newSourceSuffix,
                    ViewUtils.getAppCompatActivity(context).supportFragmentManager)
                TrackingHelper.trackEvent("advance_purchase_click",
                    "new_source",
                    newSourcePrefix0+newSourceSuffix)
            }
        }
    }


    private fun adjustNewSimpleCardFontSize() {
    }
}
