/*
 * Shows a word's meanings as rows of a part-of-speech label and meaning text, splitting long
 * meanings at full-width semicolons so each row tries to fit on one line. When the activity's
 * SimpleCardViewModel emits a question sentence, the observers in initData take its base word and
 * call preCalculateHeight. That call rebuilds showList through convertShowList and
 * splitMeaningAddToList, then measures unattached rows to predict the view's height.
 * renderMeaningView later inflates the real rows from that same showList and may schedule
 * ShowTipRunnable to float a one-time guide tip in the parent view.
 */
package com.zenritec.recite.ui.learnnew.simplemcard

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Rect
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.question.PlanWord
import app.reading.TextMeasureUtils
import com.zenritec.recite.R
import com.zenritec.recite.base.BaseActivity
import com.zenritec.recite.course.extensions.findColor
import com.zenritec.recite.databinding.SimpleMCardMeaningItemBinding
import com.zenritec.recite.ui.learnnew.learn.viewmodel.SimpleCardViewModel
import com.zenritec.recite.ui.learnnew.question.QuestionAPiOptionsRepository
import com.zenritec.recite.ui.learnnew.simplemcard2.ParentSimpleCardViewModel
import com.zenritec.recite.utils.ReciteSettings
import com.zenritec.recite.utils.ResourceUtils
import com.zenritec.recite.utils.ScreenUtil
import com.zenritec.recite.utils.ViewUtils
import com.zenritec.recite.utils.extensions.decorateMeaningsWithTagId
import com.zenritec.recite.utils.extensions.isTextbookOnlyDefinitions
import com.torlalin.enviornment.utils.LogUtil
import com.torlalin.enviornment.utils.ScreenUtils2
import io.reactivex.disposables.Disposable

class SimpleMeaningView @JvmOverloads constructor(
    context: Context,
    rawAttrs: AttributeSet? = null
): LinearLayout(context, rawAttrs), SimpleCardInitializer {
    // 释义在item卡片上每个的textsize
    val MEANING_TEXT_SIZE: Int = 16

    /**
     * Disposed in initData and again when the view is detached from the window.
     */
    var disposable: Disposable? = null
    /**
     * Set only through initOwner; initData checks isInitialized first, so leaving it unset just
     * skips the second observer.
     */
    private lateinit var lifecycleOwner: LifecycleOwner
    var showList : List<Pair<String, CharSequence>>? = null  // 待展示的数组

    /**
     * Word whose meanings are shown; while it is null, preCalculateHeight returns 0 and leaves
     * showList untouched, so the non-null assertions in convertShowList are never reached.
     */
    var baseWord: PlanWord? = null
    /**
     * Stays null when the context is not a BaseActivity; renderMeaningView then treats
     * showPosState as 0, so no tip is scheduled.
     */
    private var mSimpleCardViewModel: SimpleCardViewModel? = null
    /**
     * Assigned only when the context is a BaseActivity; only ShowTipRunnable reads it, and that
     * runnable is posted only when the other view model exists.
     */
    private lateinit var parentSimpleCardViewModel: ParentSimpleCardViewModel   //是每个简单卡模式中共享的viewModel

    var fragmentManager: FragmentManager? = null

    /**
     * One reusable runnable, so removeCallbacks in onHide and onDetachedFromWindow can cancel
     * whichever post is pending.
     */
    private var showTipRunnable: ShowTipRunnable = ShowTipRunnable()
    var tabLayoutNeedOffsetY = 0  // 移动tabLayout 当前需要偏移的Y,也就是释义(如果存在)的高度,这里外部访问的是newest，就是最新值
    /**
     * Predicted height from preCalculateHeight, refreshed on each question sentence only by the
     * observer tied to lifecycleOwner.
     */
    var meaningNewViewHeight = 0

    init {
        if (context is BaseActivity) {
            // Both view models come from the activity scope, so they are shared with other views
            // in the same activity rather than owned by this view.
            mSimpleCardViewModel = ViewModelProviders.of(context as BaseActivity).get(
                SimpleCardViewModel::class.java)
            parentSimpleCardViewModel = ViewModelProviders.of(context as BaseActivity).get(
                ParentSimpleCardViewModel::class.java)
        }
    }

    /**
     * Floating tip view added to this view's parent, not to this view, so removeAllViews in
     * renderMeaningView leaves it alone; onShow and ShowTipRunnable remove it explicitly.
     */
    var tv: InFlowTipView? = null

    override fun initData(fragmentManager: FragmentManager) {
        this.fragmentManager = fragmentManager

        val newCardViewModel = ViewModelProviders.of(ViewUtils.getAppCompatActivity(context)).get(
            SimpleCardViewModel::class.java
        )
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
        // Without a view tree lifecycle owner no observer is added here, and tabLayoutNeedOffsetY
        // then changes only through getNewestTabLayoutNeedOffsetY.
        findViewTreeLifecycleOwner()?.let { lifeCycle ->
            newCardViewModel.questionSentenceLiveData.observe(lifeCycle) {
                baseWord = it.first.mBaseWord

                // Offset is the predicted meaning height plus the tab's top margin, e.g. 120 px of
                // rows plus a 16 px margin gives 136.
                tabLayoutNeedOffsetY = (preCalculateHeight() + ResourceUtils.getDimension2(R.dimen.meaning_card_tab_margin_top_to_meaning)).toInt()
            }
        }
        // This second observer recomputes showList on each emission as well, so with both
        // observers active the split and measuring work runs twice per sentence.
        if (this::lifecycleOwner.isInitialized) {
            newCardViewModel.questionSentenceLiveData.observe(lifecycleOwner) {
                baseWord = it.first.mBaseWord
                meaningNewViewHeight = preCalculateHeight()
            }
        }
    }


    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Rebuilds rows from the existing showList without recomputing it, so split widths still
        // reflect the earlier screen until preCalculateHeight runs again.
        renderMeaningView()
    }

    fun onShow() {
        // Takes any leftover tip out of the parent before re-rendering and clears tv, so
        // ShowTipRunnable starts without a stale tip.
        tv?.run {
            (this@SimpleMeaningView.parent as ViewGroup?)?.removeView(this)
            tv = null
        }
        renderMeaningView()
    }

    fun onHide() {
        // Cancels a tip still waiting on its 500 ms delay; a tip already shown stays until onShow
        // or hideTipView.
        removeCallbacks(showTipRunnable)
    }

    fun setMeaningViewVisbleAndAlpha(alpha: Float) {
        setAlpha(alpha)
        // Zero alpha becomes GONE, so the view also stops taking layout space; any other value,
        // even 0.01, makes it VISIBLE.
        visibility = if (alpha == 0.0f) View.GONE else VISIBLE
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Releases the subscription and drops the pending tip so the runnable cannot run after the
        // view has left the window.
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
        removeCallbacks(showTipRunnable)
    }

    // 将释义按行宽拆分后，返回待展示的(词性, 释义)列表
    private fun convertShowList(): List<Pair<String, CharSequence>> {
        val realShowList = ArrayList<Pair<String, CharSequence>>()
        // learnMode 1 selects white, any other value the main title colour; the resolved colour is
        // handed to decorateMeaningsWithTagId for the text it builds.
        val color = if (ReciteSettings.getInstance().learnMode == 1) {
            R.color.white_ffffff
        } else {
            R.color.color_text_title_main
        }

        // Last argument is false only for a word whose tagId is in the primary and secondary
        // school tag set while isTextbookOnlyDefinitions() is true; otherwise it is true.
        val map = baseWord!!.decorateMeaningsWithTagId(
                fragmentManager, findColor(color),
                !QuestionAPiOptionsRepository.tagsOfPrimaryAndSecondarySchool.contains(baseWord!!.tagId.toString()) ||
                !isTextbookOnlyDefinitions()
            )
            for ((key, value) in map) {
                val meaningCharacter = key
                val meaningContent: CharSequence = value
                // Inflated with this as parent but not attached, so the root gets
                // LinearLayout.LayoutParams that adjustFontSize can cast while the row stays out
                // of the hierarchy; it exists only to measure the label.
                val meaningItemBinding = SimpleMCardMeaningItemBinding.inflate(
                    LayoutInflater.from(context), this, false
                )
                adjustFontSize(meaningItemBinding)

                if (TextUtils.isEmpty(meaningCharacter)) {
                    meaningItemBinding.tvCharacter.visibility = GONE
                }
                meaningItemBinding.tvCharacter.text = meaningCharacter
                meaningItemBinding.tvMeaningContent.text = meaningContent

                meaningItemBinding.tvCharacter.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec( 0, MeasureSpec.UNSPECIFIED))
                // Available width is content width minus label width, the label's right margin and
                // the margin on both sides, e.g. 1000 - 60 - 20 - 2×30 = 860 px.
                val margin = ResourceUtils.getDimension2(R.dimen.simple_meaning_margin).toInt()
                // 这里为了计算方便，分割按一行计算
                val maxWith = ScreenUtil.getContentWidth() - meaningItemBinding.tvCharacter.measuredWidth - ResourceUtils.getDimension2(R.dimen.simple_meaning_character_marginRight).toInt() - margin * 2
                splitMeaningAddToList(meaningCharacter, meaningContent, realShowList, maxWith)
        }

        return realShowList
    }


    // 按分号切割，尽量塞满一行，剩余部分继续递归切割
    private fun splitMeaningAddToList(
        meaningCharacter: String,
        meaningContent: CharSequence,
        realShowList: MutableList<Pair<String, CharSequence>>,
        maxWith: Int
    ) {
        // Only the full-width semicolon is a split point; text without one is kept whole even if
        // it wraps over several lines.
        val lastIndex = meaningContent.lastIndexOf("；")
        if (lastIndex == -1) {
            realShowList.add(Pair(meaningCharacter, meaningContent))
        } else {
            var valueSplit = meaningContent
            var preIndex = lastIndex
            var currentIndex = lastIndex
            // The whole text is measured first; if it already fits on one line the loop is skipped
            // and it is added unchanged.
            var lineCount = TextMeasureUtils.measureLineCount(meaningContent, ScreenUtils2.dp2px(MEANING_TEXT_SIZE.toFloat()).toFloat(), 0f, 0f, maxWith)
            // Each pass cuts at the last remaining semicolon and remeasures, stopping when the
            // prefix fits on one line or no semicolon is left; in the second case the text before
            // the first semicolon is used even if it still wraps. preIndex keeps the cut of the
            // accepted prefix.
            while (lineCount > 1 && currentIndex != -1) {
                // For "A；B；C" spanning two lines, the first pass cuts at the second semicolon to
                // "A；B"; if that fits, the row becomes "A；B" and the recursion continues with "C".
                valueSplit = meaningContent.subSequence(0, currentIndex)
                lineCount = TextMeasureUtils.measureLineCount(valueSplit, ScreenUtils2.dp2px(MEANING_TEXT_SIZE.toFloat()).toFloat(), 0f, 0f, maxWith)
                preIndex = currentIndex
                currentIndex = valueSplit.lastIndexOf("；")
            }
            realShowList.add(Pair(meaningCharacter, valueSplit))
            // The remainder starts one past the cut, which drops the semicolon itself, and is
            // split again recursively, so every resulting row repeats the same part-of-speech
            // label.
            if (!TextUtils.equals(meaningContent, valueSplit)) {
                val valueLeft = meaningContent.subSequence(preIndex + 1, meaningContent.length)
                splitMeaningAddToList(meaningCharacter, valueLeft as SpannableStringBuilder, realShowList, maxWith)
            }
        }
    }

    /**
     * Set once the tip has been scheduled, so later renders of this instance skip scheduling
     * unless the flag is reset from outside.
     */
    var hasCheckTip = false
    private fun renderMeaningView() {
        // Rows from an earlier render are dropped so re-rendering does not duplicate them.
        this.removeAllViews()
        val textColor: Int
        val dashColor: Int
        if (ReciteSettings.getInstance().learnMode == 1) {
            textColor = ResourceUtils.getColor(R.color.white_ffffff_alpha_80)
            // dashColor holds a resource id for setDashColor, while textColor holds a resolved
            // colour int.
            dashColor = R.color.white_ffffff_alpha_60
        } else {
            textColor = ResourceUtils.getColor(R.color.color_text_title_main_alpha_80)
            dashColor = R.color.simple_card_dash_color
        }
        showList?.forEach {
            val meaningCharacter = it.first
            val meaningContent = it.second
            // Rows are attached here, unlike in the measuring passes.
            val meaningItemBinding = SimpleMCardMeaningItemBinding.inflate(
                LayoutInflater.from(context), this, true
            )
            adjustFontSize(meaningItemBinding)

            meaningItemBinding.tvMeaningContent.setTextColor(textColor)
            meaningItemBinding.tvMeaningContent.setDashColor(dashColor)
            meaningItemBinding.tvCharacter.setTextColor(textColor)
            // A transparent highlight keeps tapped link spans from flashing a colour;
            // LinkMovementMethod below makes those spans clickable.
            meaningItemBinding.tvMeaningContent.highlightColor = Color.TRANSPARENT
            if (TextUtils.isEmpty(meaningCharacter)) {
                meaningItemBinding.tvCharacter.visibility = GONE
            }
            meaningItemBinding.tvCharacter.text = meaningCharacter
            meaningItemBinding.tvMeaningContent.text = meaningContent

            // A missing view model counts as state 0, which never schedules the tip.
            val showPosState = mSimpleCardViewModel?.showPosState ?: 0

            meaningItemBinding.tvMeaningContent.movementMethod = LinkMovementMethod.getInstance()
            // Only the first row rendered while showPosState is 2 gets the tip; the 500 ms delay
            // lets that row be laid out first, since the runnable reads its Layout.
            if (!hasCheckTip && showPosState == 2) {
                hasCheckTip = true
                showTipRunnable.textView = (meaningItemBinding.tvMeaningContent)
                postDelayed(showTipRunnable, 500L)
            }
        }

    }

    /**
     * Places a guide tip under the first line of the row stored in textView, and returns silently
     * as soon as any check below fails.
     */
    open inner class ShowTipRunnable: Runnable {
        var textView: TextView? = null
        override fun run() {
            if (this.textView == null) {
                return
            }
            // No tip is shown when the shared parent view model marks the card as a new simple
            // card.
            if (parentSimpleCardViewModel.isNewSimpleCard) {
                return
            }
            // Index where the second line begins; single-line text or a missing layout gives 0 and
            // ends the run, so the tip appears only for rows that wrap.
            val lineStart = textView!!.layout?.takeIf { it.lineCount > 1 }?.getLineStart(1) ?: 0
            if (lineStart <= 0) {
                return
            }

            val viewOnScreenLocation = IntArray(2)
            textView!!.getLocationOnScreen(viewOnScreenLocation)
            // A row that sits above the top edge of the screen is skipped.
            if (viewOnScreenLocation[1] < 0) {
                return
            }

            // Tip x is the row's screen x plus half the gap between its first character and the
            // start of its second line, e.g. x 40 with offsets 0 and 300 gives 190.
            val firstChartLeft = textView!!.layout?.getPrimaryHorizontal(0) ?: 0f
            val secondLineStartLeft = textView!!.layout?.getSecondaryHorizontal(lineStart) ?: 0f
            // 提示的横坐标：首字符与第二行起点距离的一半
            val leftChartWidth = viewOnScreenLocation[0] + ((secondLineStartLeft - firstChartLeft) / 2).toInt()

            val rect = Rect()
            textView!!.layout?.run {
                getLineBounds(0, rect)
            }
            // top is this view's top within its parent, shifted up by the status bar and 50 dp;
            // the tip goes one first-line height plus 15 dp lower, e.g. 400 - 60 - 150 + 50 + 45 =
            // 285 px.
            val topTextView = top -  ScreenUtils2.getStatusBarHeight(context) - ScreenUtils2.dp2px(50f)
            val topEnter = topTextView + rect.height() + ScreenUtils2.dp2px(15f)
            var showPosState: Int = 0
            mSimpleCardViewModel?.run {
                showPosState = this.showPosState
            }
            // State is read again at run time because it may have changed during the delay.
            if (showPosState == 2) {
                if (mSimpleCardViewModel != null) {
                    // Shown only while the view model reports no tip shown and isNoTipLeft is
                    // true; when isNoTipLeft is false, showTipNumber is reset to 0 instead.
                    if (!mSimpleCardViewModel!!.isTipShown) {
                        mSimpleCardViewModel?.apply {
                            if (isNoTipLeft) {
                                // Persisted count of times this guide was shown; the first showing
                                // also sets isSimpleCardMeaningTippedNew.
                                val count = ReciteSettings.getInstance().simpleCardMeaningTippedNewCount + 1
                                ReciteSettings.getInstance().simpleCardMeaningTippedNewCount = count
                                if (count == 1) {
                                    // 第一次引导
                                    ReciteSettings.getInstance().isSimpleCardMeaningTippedNew = true
                                }
                                // Any earlier tip is removed before a new one is created, so this
                                // view keeps at most one tip in its parent.
                                if (tv != null) {
                                    (parent as ViewGroup).removeView(tv!!)
                                }
                                tv = InFlowTipView(textView!!.context)
                                tv!!.id = R.id.id_learn_in_flow_tip_view
                                tv!!.showTip(
                                    "按常用度排序，真题考过的词义已加粗，重点记忆",
                                    leftChartWidth,
                                    topEnter,
                                    false
                                )
                                (parent as ViewGroup).addView(tv)
                                // The enter animation starts from the same point passed to
                                // showTip.
                                tv!!.playEnterAnimation(leftChartWidth.toFloat() * 1.0f, topEnter.toFloat() * 1.0f)
                                // Tapping the tip marks the guide as seen in settings.
                                tv!!.setOnCustomClickListener {
                                    ReciteSettings.getInstance().isSimpleCardMeaningTippedNew = true
                                }

                                // Counts this showing on the view model; the value is logged
                                // below.
                                showTipNumber = showTipNumber + 1
                                showTipNumber = showTipNumber

                                LogUtil.error("关闭例句 =${showTipNumber}")

                            } else {
                                showTipNumber = 0
                                LogUtil.error("关闭例句 设置=${showTipNumber}")
                            }
                        }
                    }
                }


            }

        }
    }

    // 获取最新的tabLayout需要偏移的高度
    fun getNewestTabLayoutNeedOffsetY() : Int {
        // Recomputes the offset instead of returning the cached field, so the value matches the
        // current baseWord; this also rebuilds showList.
        tabLayoutNeedOffsetY = (preCalculateHeight() + ScreenUtil.getDimenPx(R.dimen.meaning_card_tab_margin_top_to_meaning))
        return tabLayoutNeedOffsetY
    }

    fun getNewSimpleMeaningViewHeight() : Int {
        // Returns the predicted height without caching it; like the offset getter, it rebuilds
        // showList.
        return preCalculateHeight()
    }

    // 预计算高度
    private fun preCalculateHeight() : Int{

        if (baseWord == null) {
            return 0
        }

        // showList is replaced here as a side effect, and renderMeaningView later draws from it,
        // so the rendered rows match the measured ones.
        showList = convertShowList()
        // Sum starts at the vertical padding and adds each row's content height plus its top and
        // bottom margins, e.g. padding 0 and two 40 px rows with 12 px bottom margins gives 104;
        // label height is not counted.
        var totalHeight: Int = paddingTop + paddingBottom
        showList?.forEach {
            val meaningCharacter = it.first
            val meaningContent: CharSequence = it.second
            val meaningItemBinding = SimpleMCardMeaningItemBinding.inflate(
                LayoutInflater.from(context), this, false
            )


            if (TextUtils.isEmpty(meaningCharacter)) {
                meaningItemBinding.tvCharacter.visibility = GONE
            }
            adjustFontSize(meaningItemBinding)
            meaningItemBinding.tvCharacter.text = meaningCharacter
            meaningItemBinding.tvMeaningContent.text = meaningContent

            meaningItemBinding.tvCharacter.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec( 0, MeasureSpec.UNSPECIFIED))
            val margin = ResourceUtils.getDimension2(R.dimen.simple_meaning_margin).toInt()
            // 这里为了计算方便，分割按一行计算
            val maxWith = ScreenUtil.getContentWidth() - meaningItemBinding.tvCharacter.measuredWidth - ResourceUtils.getDimension2(R.dimen.simple_meaning_character_marginRight).toInt()- margin * 2
            // Content is measured at exactly the available width so its wrapping matches the real
            // row; height is unconstrained.
            meaningItemBinding.tvMeaningContent.measure(MeasureSpec.makeMeasureSpec(maxWith, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            val itemHeight = meaningItemBinding.tvMeaningContent.measuredHeight
            totalHeight += itemHeight + (meaningItemBinding.root.layoutParams as LayoutParams).topMargin + (meaningItemBinding.root.layoutParams as LayoutParams).bottomMargin
        }

        return totalHeight
    }

    /**
     * Only hides the tip; tv keeps its reference and stays in the parent until onShow removes it.
     */
    fun hideTipView() {
        tv?.visibility = View.GONE
    }

    /**
     * Both theme hooks are empty; colours are instead chosen from learnMode on every render.
     */
    override fun applyNormalTheme() {
    }

    override fun applyDarkTheme() {
    }

    fun initOwner(lifecycleOwner: LifecycleOwner) {
        // Must be called before initData, because initData registers the lifecycleOwner observer
        // only when this is already set.
        this.lifecycleOwner = lifecycleOwner
    }

    /**
     * Label and content both take the same dimension-resource size, applied in pixels.
     */
    private fun adjustFontSize(binding: SimpleMCardMeaningItemBinding) {
        binding.tvCharacter.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            ScreenUtil.getDimenFloat(R.dimen.simple_card_meaning_character_size)
        )
        binding.tvMeaningContent.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            ScreenUtil.getDimenFloat(R.dimen.simple_card_meaning_character_size)
        )
        // The cast relies on layout params from inflation with a LinearLayout parent, which every
        // call here provides; preCalculateHeight counts the bottom margin set here.
        val layoutParams = binding.root.layoutParams as LinearLayout.LayoutParams
        layoutParams.bottomMargin = ScreenUtil.getDimenPx(R.dimen.simple_card_meaning_item_margin_bottom)
        binding.root.layoutParams = layoutParams
    }
}
