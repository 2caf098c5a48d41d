package com.zenritec.recite.ui.learnnew.simplemcard2

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Pair
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.zenritec.recite.R
import com.zenritec.recite.base.BaseActivity
import com.zenritec.recite.course.extensions.findColor
import com.zenritec.recite.course.extensions.setBg
import com.zenritec.recite.course.extensions.setColor
import com.zenritec.recite.course.extensions.setDrawableEnd
import com.zenritec.recite.databinding.SimpleCardView2Binding
import com.zenritec.recite.ui.learnnew.LearnActivity
import com.zenritec.recite.ui.learnnew.ReviewActivity
import com.zenritec.recite.ui.learnnew.learn.viewmodel.SimpleCardViewModel
import com.zenritec.recite.ui.learnnew.simplemcard.InFlowTipView
import com.zenritec.recite.ui.learnnew.simplemcard.LearnProgressTips
import com.zenritec.recite.ui.learnnew.simplemcard.SimpleCardHost
import com.zenritec.recite.ui.learnnew.spiral.SpiralLearnActivity
import com.zenritec.recite.utils.ReciteSettings
import com.zenritec.recite.utils.WordUtils
import com.zenritec.recite.utils.ViewUtils
import com.torlalin.enviornment.utils.DimenUtils
import com.torlalin.enviornment.utils.LogUtil

import io.reactivex.Observable
import app.recite.model.WordDetail

import app.model2.MeaningCardTab
import app.model2.MeaningCardTabInfo
import app.model2.SourceTag
import app.wordbook.WordBookRepository2
import app.collect.CollectManager
import app.question.Question

import callback.CardCallback

import com.zenritec.recite.base.rx.RxSchedulers
import app.lifecycle.AutoDisposeUtils
import app.analytics.TrackingHelper

import io.reactivex.disposables.Disposable

class SimpleCardView2 : FrameLayout, SimpleCardHost, CardCallback {

    private val binding: SimpleCardView2Binding
    private var question: Question? = null
    private var subscribe: Disposable? = null
    private val tabInfoList: List<MeaningCardTabInfo>
    private var currentExampleEn: String? = null

    var firstSelectTab = false
    private var tips = LearnProgressTips()
    private var showTip = false
    private var tv: InFlowTipView? = null
    lateinit var parentSimpleCardViewModel : ParentSimpleCardViewModel
    private lateinit var cardViewModel:SimpleCardViewModel

    companion object

    private fun showSpiralProgress() {
        binding.spiralQuestionProgress?.visibility = VISIBLE
        val current = question?.mBaseWord?.spiralProgress?:0
        binding.spiralQuestionProgress?.updateProgress(current, true)
        if (ReciteSettings.getInstance().learnMode == 1) {
            binding.spiralQuestionProgress?.applyNightStyle()
        } else {
            binding.spiralQuestionProgress?.applyDayStyle()
        }

        // Each spiral tip is shown at most once: its one-time setting is switched off before the
        // tip is displayed, so it is not repeated on later cards.
        if (ReciteSettings.getInstance().isSpiralLearnAllRightTip&&current==3) {
            if (cardViewModel.isNoTipLeft) {
                ReciteSettings.getInstance().setSpiralLearnAllRightTip(false)
                val ss = SpannableString("连对3次，完成学习！")
                val span = ForegroundColorSpan(Color.parseColor("#FF9A40"))
                // The span covers only index 2, the digit "3" in the message, because the end
                // index is exclusive.
                ss.setSpan(span, 2, 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                tips.showTips(context, binding.questionProgressView!!, ss, 3.5f, true,R.drawable.complete_learning_icon)
                cardViewModel.tipShown = true
                cardViewModel.showTipNumber++
                cardViewModel.showTipNumber = cardViewModel.showTipNumber
                LogUtil.error("连对3 =" +cardViewModel.showTipNumber)
            } else {
                cardViewModel.showTipNumber = 0
                LogUtil.error("连对3 设置=" +cardViewModel.showTipNumber)
            }
        } else if (ReciteSettings.getInstance().isSpiralLearnTip&&current==1) {
            if (cardViewModel.isNoTipLeft) {
                ReciteSettings.getInstance().setSpiralLearnTip(false)
                val ss = SpannableString("\uD83D\uDC4D已对1次，连续对3次就学会啦！")
                val span = ForegroundColorSpan(Color.parseColor("#FF9A40"))
                // The escape at the start of the text takes two UTF-16 units, so index 4 is the
                // digit "1".
                ss.setSpan(span, 4, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                // The tip is shown 200 ms later, and the view is read again inside the lambda, so
                // the binding must still hold it then.
                binding.questionProgressView!!.postDelayed({
                    tips.showTips(context, binding.questionProgressView!!, ss, 3f)
                }, 200)

                cardViewModel.tipShown = true
                cardViewModel.showTipNumber++
                cardViewModel.showTipNumber = cardViewModel.showTipNumber
                LogUtil.error("连对1 =" +cardViewModel.showTipNumber)
            } else {
                cardViewModel.showTipNumber = 0
                LogUtil.error("连对1 设置=" +cardViewModel.showTipNumber)
            }
        } else {
            // A spiral progress that was reset back to 0 gets its notice once, because the flag is
            // cleared right after the notice is shown.
            if (current==0&&question?.mBaseWord?.isRefreshSpiralProgress == true) {
                val ss = SpannableString(context.resources.getString(R.string.clear_spiral_progress_text))
                tips.showTips(context, binding.questionProgressView!!, ss, 3.5f)
                question?.mBaseWord?.isRefreshSpiralProgress = false
            } else{
                // A state of -1 resets the tip counter; in every other state the counter is kept
                // and the tip is only hidden.
                if (cardViewModel.showPosState==-1) {
                    cardViewModel.showTipNumber = 0
                    LogUtil.error("POSITION_NONE = 0")
                }
                tips.hideTips()
                cardViewModel.tipShown = false
            }
        }
    }
    
    private fun showTip() {

        // The flag is set before any other check, so this runs at most once per view, even when it
        // returns early below.
        if (showTip) {
            return
        }

        showTip = true
        val model = cardViewModel

        if (model.showPosState==3) {
            if (!model.isTipShown) {
                if (model.isNoTipLeft) {
                    var tipped = ReciteSettings.getInstance().simpleCardSentenceTippedNewCount
                    tipped++
                    ReciteSettings.getInstance().simpleCardSentenceTippedNewCount = tipped
                    // The sentence tip counts as seen from the very first time it is shown, not
                    // only when it is clicked.
                    if (tipped==1){
                        ReciteSettings.getInstance().simpleCardSentenceTippedNew = true
                    }

                    val tvEn: TextView = binding.layoutSentence.tvEnExample

                    if (TextUtils.isEmpty(tvEn.text)) {
                        return
                    }

                    // the tip is placed below the horizontal centre of the English example
                    val enWidth = tvEn.width
                    val location = IntArray(2)
                    tvEn.getLocationOnScreen(location)
                    val x = location[0] + enWidth / 2
                    // The tip sits 15 dp below the bottom edge of the example. For example, at 3x
                    // density a view at (40, 600), 300 wide and 60 tall, gives x = 190 and y = 600
                    // + 60 + 45 = 705.
                    val y = location[1] + tvEn.height + DimenUtils.dp2px(15f)
                    tv = InFlowTipView(tvEn.context).apply {
                        id = R.id.id_learn_in_flow_tip_view
                        show("简单语境学词义，右上角设置可关闭自动发音", x, y, false)
                    }

                    (parent as ViewGroup).addView(tv)

                    // The enter animation starts at the bottom edge of the example, 15 dp above
                    // where the tip rests.
                    tv!!.playEnterAnimation(x, location[1] + tvEn.height)
                    tv!!.setOnCustomClickListener{
                        ReciteSettings.getInstance().simpleCardSentenceTippedNew = true
                    }

                    model.showTipNumber++
                    model.showTipNumber = model.showTipNumber
                    LogUtil.error("中文释义 =" +model.showTipNumber)
                } else {
                    model.showTipNumber = 0
                    LogUtil.error("中文释义 设置=" +model.showTipNumber)
                }
            }
        }

    }

    private fun traceTabPoint(position: Int) {
        // Only the first tab selection is skipped; the position must be a valid index into
        // tabInfoList.
        if (firstSelectTab) {
            return
        }
        var type = ""
        val tabType = tabInfoList[position].tabType
        when {
            tabType== MeaningCardTab.Phrase.tabType -> {
                type = "phrase"
            }
            tabType == MeaningCardTab.WordRoot.tabType -> {
                type = "root"
            }
            tabType == MeaningCardTab.Derivative.tabType -> {
                type = "derivative"
            }
            tabType == MeaningCardTab.Inspiration.tabType -> {
                type = "help"
            }
            tabType == MeaningCardTab.Collins.tabType -> {
                type = "collins"
            }
            tabType == MeaningCardTab.WORD_ORDER.tabType -> {
                type = "order"
            }
        }

        var source = ""
        // Tab types not listed above leave type empty, and then no event is sent.
        if (!TextUtils.isEmpty(type)) {
            if (ViewUtils.getAppCompatActivity(context) is SpiralLearnActivity) {
                source = "learn"
            } else if (ViewUtils.getAppCompatActivity(context) is LearnActivity) {
                // In LearnActivity, a learnFlow other than 1 or 32 sends an empty source.
                source = when (cardViewModel.learnFlow) {
                    1 -> "learn"
                    32 -> "consolidate"
                    else -> ""
                }
            }else if (ViewUtils.getAppCompatActivity(context) is ReviewActivity) {
                source = if (cardViewModel.learnFlow == 32768) {
                    "gym"
                } else {
                    "review"
                }
            }

            TrackingHelper.trackEvent("shorthand_tab_click", "type", type, "source", source)
        }

    }


    @SuppressLint("CheckResult")
    private fun updateWordSourceFrom(detail: WordDetail) {
        // The repository lookups run inside map, before the schedulers are applied. Errors are
        // dropped by the empty error handler.
        Observable.just(detail)
            .map {

                var sourceName = ""
                val baseWord = question?.mBaseWord!!
                val belongId = baseWord.origin_id
                // Type 1 looks up a word book by origin_id; any other type looks up a collection
                // by belong_id. If neither is found, the name stays empty.
                if (baseWord.belong_type == 1) {
                    val bookWords = WordBookRepository2.getWordBookById(belongId)
                    if (bookWords != null) {
                        sourceName =
                            context.resources.getString(R.string.txt_book_name_pre) + bookWords.bookName + "》"
                    }
                } else {
                    val collectWordsBook = CollectManager.findByBookId(baseWord.belong_id)
                    if (collectWordsBook != null) {
                        sourceName =
                            context.resources.getString(R.string.txt_book_name_pre) + collectWordsBook.word_list_name + "》"
                    }
                }

                Pair(it, sourceName)
            }
            .compose(RxSchedulers.ioToMain())
            .`as`(AutoDisposeUtils.bindLifecycle(context as BaseActivity))
            .subscribe({
                // Turning "a/b" into "a / b" with no-break spaces keeps the label from wrapping
                // next to the slash.
                val resourceLabels = WordUtils.joinResourceLabels(it.first)
                parentSimpleCardViewModel.wordFromTag.postValue(
                    SourceTag(
                        it.second, if (TextUtils.isEmpty(resourceLabels)) resourceLabels
                        else resourceLabels.replace("/", "\u00A0/\u00A0")
                    )
                )
            }, { })
    }


    override fun applyDarkTheme() {
        with(binding){
            imgTabOrderMenu.setImageResource(R.drawable.sheet_icon_sequence_simple_card_dark)
            clSection1.setBg(R.drawable.new_simple_card_tab_forground_dark)
            simpleWordView.root.applyDarkTheme()
            meaningView.root.applyDarkTheme()
            viewDivider.setBackgroundColor(findColor(R.color.color_new_simple_card_divider_dark))
            // The example is only recoloured once a sentence has been rendered.
            if (currentExampleEn != null) {
                renderSentenceColor(
                    currentExampleEn, R.color.color_F2F3F9_alpha_80,
                    R.color.color_F2F3F9
                )
            }
            layoutSentence.tvCnExample.setColor(R.color.color_ccffffff)
            layoutSentence.tvMoreSentence.setColor(R.color.color_ccffffff)
            layoutSentence.tvMoreSentence.setBg(R.drawable.shape_simple_card_2_more_example_dark)
            layoutSentence.tvMoreSentence.setDrawableEnd(R.drawable.icon_more_example_arrow_dark, 3f)
            layoutSentence.tvExampleTag.setColor(R.color.color_80ffffff)
            layoutSentence.imgTts.applyDarkTheme()

            // Tab colours depend on the selected position, so they are reapplied for the current
            // tab.
            applyDarkTabLayoutColor(tablayout.selectedTabPosition)
        }
    }
}
