package com.zenritec.recite.ui.learnnew.simplemcard2

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.util.Pair
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import card.CardCallback
import app.ui.media.CardTypeTag
import com.zenritec.recite.R
import com.zenritec.recite.course.extensions.addItemDecorationOnce
import com.zenritec.recite.databinding.SimpleCardView2Binding
import com.zenritec.recite.ui.learn.bean.MnemonicItem
import com.zenritec.recite.ui.learnnew.learn.viewmodel.SimpleCardViewModel
import com.zenritec.recite.ui.learnnew.simplemcard.LearnProgressTips
import com.zenritec.recite.ui.learnnew.simplemcard.SentenceTipView
import com.zenritec.recite.ui.learnnew.simplemcard.SimpleCardHost
import com.zenritec.recite.utils.ScreenUtil
import com.zenritec.recite.widget.PhoneticLayout
import com.torlalin.enviornment.rxbus.Subscribe
import com.torlalin.enviornment.rxbus.ThreadMode
import com.torlalin.enviornment.utils.GsonUtils
import event.ChangeTypeEvent
import app.recite.model.ExampleItem2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.fn.ItemClickListener
import app.player3.PlaybackCallback
import app.question.Question
import io.reactivex.disposables.Disposable
import app.model2.MeaningCardTab
import app.model2.MeaningCardTabInfo
import app.review.model.Word

/**
 * JvmOverloads emits the (Context) and (Context, AttributeSet) constructors, so the view can be
 * built in code or inflated from XML.
 */
class SimpleCardView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), SimpleCardHost, CardCallback {

    private lateinit var lifecycleOwner: LifecycleOwner

    lateinit var binding: SimpleCardView2Binding

    private var tips = LearnProgressTips()

    private val tabInfoList = mutableListOf<MeaningCardTabInfo>()

    private var wordTop: Int? = null
    private var pairData: Pair<Question, ExampleItem2>? = null
    var isInChangingLayout: Boolean = false

    var forceDark: Boolean = false

    var totalMeaningAndSentenceHeight = 0

    private var wordExtraInfo: Word? = null

    private var isGoingToHide = false
    override fun isGoingToHide() = isGoingToHide

    /**
     * Created on first use and then reused for every later question.
     */
    private val cardResourceAdapterDelegate = lazy {
        SimpleCardResourceAdapter()
    }
    private val cardResourceAdapter: SimpleCardResourceAdapter
        get() = cardResourceAdapterDelegate.value

    private val horizontalItemDecorationDelegate = lazy {
        HorizontalSpacingItemDecoration(
            context.resources.getDimensionPixelOffset(R.dimen.gapHorizontal4),
            context.resources.getDimensionPixelOffset(R.dimen.gapHorizontal0)
        );
    }
    private val horizontalItemDecoration: HorizontalSpacingItemDecoration
        get() = horizontalItemDecorationDelegate.value

    private val calculatorDelegate = lazy {
        TextHeightCalculator(context)
    }

    val calculator: TextHeightCalculator
        get() = calculatorDelegate.value


    private lateinit var cardViewModel: SimpleCardViewModel

    private lateinit var parentSimpleCardViewModel: ParentSimpleCardViewModel

    private var nextQuestion: Question? = null
    var subscribe: Disposable? = null
    var dis: Disposable? = null

    var currentExampleEnIsOldExam: Boolean? = null

    private lateinit var horizontalItemClickEvent: ItemClickListener<MnemonicItem>

    lateinit var observer: Observer<Pair<Question, ExampleItem2>>

    private var showMeaningViewTip = false

    private var showGuidePronunciationTip = false

    private var exampleCn: String? = null
    private var exampleEnLabeled: String? = null
    var tv: SentenceTipView? = null

    var currentExampleEn: String? = null

    companion object

    private lateinit var wordListener: PhoneticLayout.TtsListenerStub

    private fun removeTab(z: MeaningCardTab) {
        // Removes every entry for this tab, not just the first.
        tabInfoList.removeIf { t ->
            t.tab == z
        }
    }

    private fun adjustWordMeaningMarginTop() {
        ScreenUtil.getScreenHeight()
    }

    private fun shouldModifySentenceScrollHeight(): Boolean {
        val exampleEnLabeled = this.exampleEnLabeled
        // A null labelled sentence is passed on as a null builder. The check is true only when the
        // combined height is strictly above the max height.
        return getSentenceAndMeaningHeight(
            exampleEnLabeled?.let { getEnSentenceBuilder(it) },
            exampleCn
        ) > getShallMaxHeight()
    }

    // Guide type 2 belongs to the meaning view tip
    private fun shouldShowMeaningTip(): Boolean {
        return cardViewModel.getGuideType() == 2 && !cardViewModel.isGuideShown()
    }

    // Guide type 4 belongs to the pronunciation tip
    private fun shouldShowPronunciationTip(): Boolean {
        return cardViewModel.getGuideType() == 4 && !cardViewModel.isGuideShown()
    }

    /**
     * Must be called before initResourceItems or onChangeTypeEvent; both launch in this owner's
     * lifecycleScope and throw if lifecycleOwner is still unset.
     */
    fun initOwner(lifecycleOwner: LifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner
    }

    override fun reset() {
    }

    /**
     * Throws if wordListener has not been assigned yet.
     */
    fun monitorWordRead(): PlaybackCallback {
        return wordListener
    }

    override fun nextQues(question: Question) {
        nextQuestion = question
    }


    private fun initResourceItems(question: Question) {
        lifecycleOwner.lifecycleScope.launch {
            val items =
                parentSimpleCardViewModel.getAllMnemonicItems(question)
            // The shared list is cleared and then refilled, so it ends up holding exactly this
            // question's items rather than adding them to the last card's.
            parentSimpleCardViewModel.currentItems.clear()
            parentSimpleCardViewModel.currentItems.addAll(items)
            Log.d("LLLLL==", GsonUtils.toJsonSafe(items))
            binding.rvFunction.run {
                // Called each time a question loads; adding the decoration only once keeps the
                // item spacing from stacking.
                addItemDecorationOnce(horizontalItemDecoration)
                layoutManager =
                    LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                cardResourceAdapter.run {
                    setItemClickEvent(horizontalItemClickEvent)
                    adapter = this
                    updateAll(items)
                }
            }
        }

    }

    // Reloads the extra word info off the main thread, then refreshes the tabs on it
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeTypeEvent(event: ChangeTypeEvent) {
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // With no pair data or no base word, nothing is loaded and the tabs stay as they are.
            val baseWord = pairData?.first?.mBaseWord ?: return@launch
            // A null result leaves wordExtraInfo and the tabs unchanged.
            parentSimpleCardViewModel.getWordExtraInfoSuspend(baseWord)?.run {
                wordExtraInfo = this
                // The lookup runs on Dispatchers.IO, so loadTab is moved back to the main thread,
                // where the views are touched.
                withContext(Dispatchers.Main) {
                    loadTab(this@run)
                }
            }
        }
    }

    /**
     * Only stores the value; nothing is laid out here.
     */
    override fun setMarginTop(i: Int) {
        wordTop = i
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun scrollTabToTop(cardTypeTag: CardTypeTag?) {
        TextUtils.equals(cardTypeTag!!.cardType, "simpleCard")
    }

    val meaningHeight
        get() = binding.meaningView.getRoot().getNewSimpleMeaningViewHeight()
}
