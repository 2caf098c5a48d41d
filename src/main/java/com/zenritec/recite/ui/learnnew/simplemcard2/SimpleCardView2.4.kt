package com.zenritec.recite.ui.learnnew.simplemcard2

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.util.Pair
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenritec.recite.R
import com.zenritec.recite.databinding.SimpleCardView2Binding
import com.zenritec.recite.ui.learnnew.learn.adapter.SimpleCardTabPagerAdapter
import com.zenritec.recite.ui.learnnew.learn.viewmodel.SimpleCardViewModel
import com.zenritec.recite.ui.learnnew.simplemcard.InFlowTipView
import com.zenritec.recite.ui.learnnew.simplemcard.LearnProgressTips
import com.zenritec.recite.ui.learnnew.simplemcard.SimpleCardHost
import com.zenritec.recite.utils.ReciteSettings
import com.zenritec.recite.utils.ResourceUtils
import com.zenritec.recite.utils.ScreenUtil
import com.zenritec.recite.utils.WordUtils
import com.zenritec.recite.utils.text.WMTextListener
import com.zenritec.recite.widget.dialog.business.simplecard.MoreSentenceDialog
import com.zenritec.recite.widget.tab.TabLayout
import com.zenritec.recite.widget.tab.TabMediator
import com.torlalin.enviornment.utils.CollectionUtils
import com.torlalin.enviornment.utils.ScreenUtils2
import app.recite.model.ExampleItem2
import app.recite.model.WordPhrases
import app.review.model.PictureExampleList
import app.review.model.Word
import app.question.PlanWord
import app.question.Question
import app.model2.MeaningCardTab
import app.model2.MeaningCardTabInfo
import app.analytics.TrackingHelper
import answer.QuestionState
import answer.QuestionTypes
import card.CardCallback
import java.util.Optional
import throttle.ClickThrottle

class SimpleCardView2 : FrameLayout, SimpleCardHost, CardCallback {

    var isFirstIn = false
    private lateinit var  binding : SimpleCardView2Binding
    private lateinit var cardViewModel: SimpleCardViewModel
    private lateinit var tips: LearnProgressTips
    private lateinit var tabInfoList : List<MeaningCardTabInfo>
    lateinit var parentSimpleCardViewModel : ParentSimpleCardViewModel
    private var mWMTextListener: WMTextListener? = null

    private var tabPagerAdapter : SimpleCardTabPagerAdapter? = null
    private var showMeaningViewTip = false
    private var showGuidePronunciationTip = false
    private var fragmentManager : FragmentManager? = null
    private var question : Question?= null
    private var pairData : Pair<Question, ExampleItem2> ?= null
    private var mediator: TabMediator? = null
    private var tv: InFlowTipView? = null
    private var currentExampleEn: String? = null
    private var forceDark = false

    private fun renderTab(forceLoadFromRemote: Boolean, word: Word?){
        reLoadTabInfoFromLocal(forceLoadFromRemote)
        if (word != null) {
            val derivativeTree = WordUtils.getDerivativeTree(word)
            val smartRoot = WordUtils.getLocalSmartRoot(word)
            // 没有任何带条目的短语时移除短语标签
            val phrases: Optional<*>? = cardViewModel.phrasesValue
            var isPhraseHasData = false
            if (phrases != null && phrases.isPresent) {
                val wordPhrases = phrases.get() as WordPhrases
                if (TextUtils.equals(word.word, wordPhrases.word)) {
                    val phrasesList = wordPhrases.phrases
                    if (!CollectionUtils.isEmpty(phrasesList)) {
                        for (phraseCategory in phrasesList) {
                            if (!CollectionUtils.isEmpty(phraseCategory!!.items)) {
                                isPhraseHasData = true
                                break
                            }
                        }
                    }
                }
            }

            if (!isPhraseHasData) {
                removeTab(MeaningCardTab.Phrase)
            }
            if (derivativeTree?.count ?: 0 == 0) {
                removeTab(MeaningCardTab.Derivative)
            }
            if (smartRoot?.count ?: 0 == 0) {
                removeTab(MeaningCardTab.WordRoot)
            }
        } else {
            removeTab(MeaningCardTab.Phrase)
            removeTab(MeaningCardTab.Derivative)
            removeTab(MeaningCardTab.WordRoot)
        }

        binding.viewPager.adapter = tabPagerAdapter
        mediator?.detach()
        mediator = TabMediator(binding.tablayout, binding.viewPager, true) { tab: TabLayout.Tab, position: Int ->
            tab.setCustomView(R.layout.layout_tab_item_simple_card)
            val tabView = tab.customView!!.findViewById<View>(R.id.title) as TextView
            tabView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.getDimenFloat(R.dimen.new_simple_card_tab_title_size))
            tabView.text = tabInfoList[position].tabName
            changeTabStyle(position, tabView)
        }
        mediator?.attach()
    }
    private fun resetScroll(){
        isFirstIn = true
        binding.appBarLayout.setExpanded(true, false)
        binding.section2.translationY = 0f
    }


    private fun setSelectedTabStyle(textView: TextView, isSelect: Boolean){
        var textColor: Int
        if (isSelect){
            textColor = R.color.color_text_title_main
            textView.typeface = Typeface.DEFAULT_BOLD
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.getDimenFloat(R.dimen.new_simple_card_tab_title_size_selected))
        }else{
            textView.background = null
            textColor = R.color.color_text_grey_lv5
            textView.typeface = Typeface.DEFAULT
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.getDimenFloat(R.dimen.new_simple_card_tab_title_size))
        }
        textView.setTextColor(ResourceUtils.getColor(textColor))
    }


    private fun setSentenceClick( summaryAndRelationsTextView: TextView, exampleEn:String?){
            currentExampleEn = exampleEn
        if (forceDark){
            renderSentenceColor(exampleEn, R.color.color_F2F3F9_alpha_80, R.color.color_F2F3F9)
        }else{
            renderSentenceColor(exampleEn, R.color.color_text_title_main_alpha_90, R.color.color_text_title_main)
        }
        mWMTextListener?.let{
            summaryAndRelationsTextView.setOnTouchListener(it)
        }
    }

    private fun showGuidePronunciationTip() {
        if (showGuidePronunciationTip){
            return
        }
        if (!shouldShowPronunciationTip()){
            return
        }
        if (!cardViewModel.isNoTipLeft){
            cardViewModel.showTipNumber = 0
            Log.d("","")
            return
        }
        Log.d("","")

        val layoutManager = binding.rvFunction.layoutManager
        val linearLayoutManager:LinearLayoutManager = (layoutManager as? LinearLayoutManager) ?: return

        // 第一个可见项
        val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
        val firstChild: View? = linearLayoutManager.findViewByPosition(firstVisibleItemPosition)
        firstChild ?: return

        ReciteSettings.getInstance().isSimpleCardPhoneticTipped = true
        showGuidePronunciationTip = true


        val location = IntArray(2)
        firstChild!!.getLocationOnScreen(location)
        val x = location[0] + firstChild!!.width / 2
        val y = location[1] + firstChild!!.height + ScreenUtils2.dp2px(15f)

        if (tv != null) {
            (parent as ViewGroup).removeView(tv)
            tv = null
        }
        tv = InFlowTipView(context)
        tv!!.id = R.id.id_learn_in_flow_tip_view
        tv!!.showTip("\ud83d\ude09 独创真人纠音，地道口语脱口而出!", x, y, false)
        (parent as ViewGroup).addView(tv)
        tv?.playEnterAnimation(x, y)

        cardViewModel.showTipNumber = ++cardViewModel.showTipNumber
        Log.d("","")

    }


    /**
     * 展示释义提示
     */
    private fun showMeaningViewTip() {
        if (showGuidePronunciationTip){
            return
        }
        if (!shouldShowMeaningTip()){
            return
        }
        if (!cardViewModel.isNoTipLeft){
            cardViewModel.showTipNumber = 0
            Log.d("","需要下次再展示: meaning tip")
            return
        }
        Log.d("","")
        showGuidePronunciationTip = true
        var meaningTippedNewCount = ReciteSettings.getInstance().simpleCardMeaningTippedNewCount
        meaningTippedNewCount += 1
        ReciteSettings.getInstance().simpleCardMeaningTippedNewCount = meaningTippedNewCount
        if (meaningTippedNewCount == 1) {
            ReciteSettings.getInstance().isSimpleCardMeaningTippedNew = true
        }

        val meaningView = binding.meaningView.root

        val location = IntArray(2)
        meaningView.getLocationOnScreen(location)
        val x = location[0] + meaningView.width / 2
        val y = location[1] + meaningView.height + ScreenUtils2.dp2px(15f)

        if (tv != null) {
            (parent as ViewGroup).removeView(tv)
            tv = null
        }
        tv = InFlowTipView(context)
        tv!!.id = R.id.id_learn_in_flow_tip_view
        tv!!.showTip("按常用度排序，真题考过的词义已加粗，重点记忆", x, y, false)
        tv!!.setOnCustomClickListener {
            ReciteSettings.getInstance().isSimpleCardMeaningTippedNew = true
        }
        (parent as ViewGroup).addView(tv)
        tv?.playEnterAnimation(x, y)

        cardViewModel.showTipNumber = ++cardViewModel.showTipNumber
        Log.d("","展示：meaning tip ")

    }


    /**
     * 显示进度
     */
    private fun showNormalProgress() {
        val allCount = QuestionTypes.countEnabledTypes(parentSimpleCardViewModel.isReview)
        if (allCount > 1) {
            val doneState = question?.mBaseWord?.getQuestionDoneState() ?: 0
            val doneCount = QuestionState.countSetTypes(doneState, parentSimpleCardViewModel.isReview)

            //设置数量
            binding?.normalQuestionProgress?.visibility = View.VISIBLE
            if (ReciteSettings.getInstance().learnMode == 1) {
                binding?.normalQuestionProgress?.applyDarkMode()
            }else{
                binding?.normalQuestionProgress?.applyLightMode()

            }

            binding?.normalQuestionProgress?.updateProgress(
                QuestionTypes.countEnabledTypes(parentSimpleCardViewModel.isReview),
                doneCount
            )

            //显示掌握度评估提示
            if (doneCount == 1
                && allCount >= 2
                && ReciteSettings.getInstance().isEvaluateDailyGuideShown
            ) {
                //关闭提示
                ReciteSettings.getInstance().disableEvaluateDailyGuide()
                //显示tips
                val text = "" + doneCount + "" + (allCount - doneCount) + ""
                val s = SpannableString(text)
                val colorSpan = ForegroundColorSpan(Color.parseColor(""))

                s.setSpan(colorSpan, 2, 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                tips.showTips(context, binding.questionProgressView!!, s, 14f)
            } else {
                tips.hideTips()
            }
        } else {
            tips.hideTips()
        }
    }



    companion object {

        private fun onSentenceTtsClick(host: SimpleCardView2, ctx: PlanWord, item: PictureExampleList.PictureExample, view: View) {
            val ttsUrl = WordUtils.buildWordAudioUrl(
                ctx.getWord(),
                item.exampleEn,
                4
            )
            host.binding.layoutSentence.imgTts.play(ttsUrl)
        }

        private fun onSentencePlayClick(host: SimpleCardView2, ctx: PlanWord, item: ExampleItem2?, view: View) {
            TrackingHelper.trackEvent("shorthand_sentence_click", "position", "play")
            host.readSentence(ctx, item)
        }

        private fun onSentenceMoreClick(host: SimpleCardView2, view: View) {
            if (!ClickThrottle.isWithinInterval()) {
                // 弹出更多例句
                val data = host.pairData
                val fm = host.fragmentManager
                if (data != null && fm != null) {
                    val dialog = MoreSentenceDialog.newInstanceWithMeaning(data.first.mBaseWord, "")
                    dialog?.show(fm, "MoreSentenceDialog")
                }
            }
        }
    }
}
