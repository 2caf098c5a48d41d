/*
 * Shows one tab of a review plan: a list of words to review, a popup for choosing how each word is
 * shown (English, Chinese or both), each word's collect state and an optional re-review button.
 * initView creates the collect ViewModel and the adapter. initData then picks this tab's word list
 * out of the activity-shared ReviewPlansViewModel and hands it to the fragment's own ViewModel.
 * Each new word list refreshes the adapter, starts a batch collect-state lookup and rewrites the
 * title count. Show-mode choices go through viewModel.setSelectType and come back through the
 * selectType observer. A global callback registered under a class-based key reloads the words and
 * is removed on destroy.
 */
package com.zenritec.recite.ui.learnnew.review

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.review.ReviewingWord
import app.navigation.ActivityLauncher
import app.event.WordCollectEvent
import app.util.fn.ItemClickListener
import util2.Callback2
import app.lifecycle.AutoDisposeUtils

import com.zenritec.recite.R
import com.zenritec.recite.base.kt.BaseVMFragment
import com.zenritec.recite.bookdetail.bean.WordShowType
import com.zenritec.recite.course.common.EventObserver
import com.zenritec.recite.course.common.message.GlobalCallbackManager
import com.zenritec.recite.course.extensions.DebounceClickListener
import com.zenritec.recite.course.extensions.setColor
import com.zenritec.recite.ui.teaching.widget.color
import com.zenritec.recite.course.extensions.fragmentExtra
import com.zenritec.recite.databinding.FragmentReviewPlanBinding
import com.zenritec.recite.databinding.LearnSummaryPopupBinding
import com.zenritec.recite.ui.learnnew.review.adapter.ReviewAdapter
import com.zenritec.recite.ui.learnnew.viewmodel.CollectViewModel
import com.zenritec.recite.ui.search.SearchWordActivity
import com.torlalin.enviornment.rxbus.Subscribe
import com.torlalin.enviornment.rxbus.ThreadMode

import com.torlalin.enviornment.utils.DensityUtils

import app.analytics.TrackingHelper

class ReviewPlansFragment : BaseVMFragment<FragmentReviewPlanBinding, ReviewPlansFragmentViewModel>()  {

    /**
     * Shared with the host activity; its wordsList holds one word list per tab, indexed by the tab
     * position.
     */
    private val mainViewModel: ReviewPlansViewModel by activityViewModels()
    /**
     * Read from the arguments; only the tracking in onResume uses it, while requestWords reads the
     * argument again itself.
     */
    private val tabIndex: Int? by fragmentExtra(KEY_INDEX)

    private lateinit var collectViewModel: CollectViewModel

    private fun initTitle() {
        binding.apply {
            ivTop.setOnClickListener(DebounceClickListener(View.OnClickListener {
                // A new popup and binding are inflated on every click, with no parent attached.
                val binding2 = LearnSummaryPopupBinding.inflate(LayoutInflater.from(ivTop.context), null, false)
                val window = PopupWindow(binding2.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                window.isOutsideTouchable = true
                window.inputMethodMode = PopupWindow.INPUT_METHOD_NOT_NEEDED
                window.isFocusable = true
                window.showAsDropDown(ivTop, DensityUtils.applyDimension(1, 19f).toInt(), 0)
                val bgViews = listOf(binding2.ivShowEng, binding2.ivShowCn,binding2.ivBoth)
                val textViews = listOf(binding2.tvShowEng, binding2.tvShowCn,binding2.tvBoth)
                // Falls back to ONLY_EN while the adapter is still null.
                val type = reviewAdapter?.getShowType() ?: WordShowType.ONLY_EN

                binding2.ivShowEng.setImageResource(R.drawable.img_show_en)
                binding2.ivShowCn.setImageResource(R.drawable.img_show_cn)
                binding2.ivBoth.setImageResource(R.drawable.img_show_both)
                // Resets all three labels to the default colour so that only the current mode ends
                // up highlighted.
                textViews.forEach {
                    it.setColor(R.color.color_text_title_main)
                }
                // type.type is used as an index into both lists, so it must fall within 0..2 and
                // follow the order English, Chinese, both; any other value throws.
                bgViews[type.type].setImageResource(type.activeIcon)
                textViews[type.type].setColor(type.activeTextColor)
                binding2.llShowEngLayout.setOnClickListener(DebounceClickListener(View.OnClickListener {
                    window.dismiss()
                    // Only records the choice; the adapter and the top icon are updated in the
                    // selectType observer.
                    viewModel.setSelectType(WordShowType.ONLY_EN)
                }))
                binding2.llShowCnLayout.setOnClickListener(DebounceClickListener(View.OnClickListener {
                    window.dismiss()
                    viewModel.setSelectType(WordShowType.ONLY_CN)
                }))
                binding2.llBothLayout.setOnClickListener(DebounceClickListener(View.OnClickListener {
                    window.dismiss()
                    viewModel.setSelectType(WordShowType.BOTH_EN_AND_CN)
                }))
            }))
            tvReReview.setOnClickListener(DebounceClickListener(View.OnClickListener {
                ActivityLauncher.openReviewTime(requireContext(), 1048576, 0L)
                TrackingHelper.trackEvent("reviewagain_button_click")
            }))
        }
    }

    private fun observe() {
        // distinctUntilChanged drops an emitted list equal to the previous one, so the adapter
        // update, the collect lookup and the title are not redone. updateListItemCollectState uses
        // the lateinit collectViewModel, so no words may arrive before initView has set it.
        viewModel.words.distinctUntilChanged().observe(this) {
            reviewAdapter?.updateAll(it)
            updateListItemCollectState(it)
            setUpTitle(it)
        }
        // When invoked through GlobalCallbackManager, reloads this tab's words.
        val wordShowTypeSelectCallback = Callback2<Unit> { requestWords() }
        // 以“类名 + 参数类型名”为键登记全局回调
        val callbackKey = ReviewPlansFragment::class.java.name + Unit::class.java.name
        // The deque is created on first use; every fragment instance appends its own callback
        // under the same key, so several tabs can be registered at once.
        if (GlobalCallbackManager.cachedMap[callbackKey] == null) {
            GlobalCallbackManager.cachedMap[callbackKey] = ArrayDeque<Callback2<Unit>>()
        }
        (GlobalCallbackManager.cachedMap[callbackKey] as? ArrayDeque<Callback2<Unit>>)?.add(wordShowTypeSelectCallback)
        // Removing on ON_DESTROY stops the shared deque from keeping this fragment's callback
        // after it is destroyed; the observer then unregisters itself.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    (GlobalCallbackManager.cachedMap[callbackKey] as? ArrayDeque<*>)?.remove(wordShowTypeSelectCallback)
                    source.lifecycle.removeObserver(this)
                }
            }
        })
        viewModel.showReReview.observe(this) {
            if (it) {
                setUpReReview()
            } else {
                binding.tvReReview.visibility = View.GONE
            }
        }
        viewModel.selectType.observe(this, EventObserver {
            reviewAdapter?.notifyShowType(it)
            binding.ivTop.setImageResource(it.enterIcon)
        })
    }

    private fun requestWords() {
        // If arguments are null nothing happens. The first-day flag is set even when wordsList has
        // no entry at this index, since getOrNull then just skips the load.
        arguments?.getInt( KEY_INDEX)?.let {
            viewModel.setIsFirstDay(it)
            mainViewModel.wordsList.value?.getOrNull(it)?.let { words ->
                viewModel.getWordList(words)
            }
        }
    }

    private fun setUpReReview() {
        binding.apply {
            // showReReview can emit true more than once; the count check keeps the decoration from
            // being stacked.
            if (rvWord.itemDecorationCount == 0) {
                rvWord.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                        super.getItemOffsets(outRect, view, parent, state)
                        // Only the last adapter position gets the extra bottom offset, leaving
                        // space under the list while tvReReview is shown.
                        if (parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1) {
                            outRect.bottom = DensityUtils.applyDimension(1, 72f).toInt()
                        }
                    }
                })
            }
            tvReReview.visibility = View.VISIBLE
        }
        TrackingHelper.trackEvent("reviewagain_button_show")
    }

    private fun setUpTitle(words:List<ReviewingWord>) {
        // takeIf turns an empty filter result into null, which sends the title to the plain count.
        val validWords = words.filter {
            it.isMasteredFirstDay
        }.takeIf {
            it.isNotEmpty()
        }
        // Example: 10 words with 4 mastered on the first day shows "10/4词" when isFirstDay is
        // true, and "10词" otherwise or when none are mastered.
        val text = if (validWords != null) {
            if (viewModel.isFirstDay()) {
                "${words.size}/${validWords.size}词"
            } else {
                "${words.size}词"
            }
        } else {
            "${words.size}词"
        }
        binding.tvTop.text = text
    }

    /**
     * 更新词列表的收藏状态
     */
    private fun updateListItemCollectState(words: List<ReviewingWord>) {
        // The subscription is bound to this fragment's lifecycle; errors are only printed, so the
        // collect icons stay as they were.
        collectViewModel.batchCheckWordCollected(words.map { it.getWord() }).`as`(AutoDisposeUtils.bindLifecycle(this)).subscribe({
            it.consumeIfOk { result ->
                reviewAdapter?.notifyCollectState(java.util.concurrent.ConcurrentHashMap(result.wordCollectedList.orEmpty().associate { w -> w.word to (w.collected == 1) }))
            }
        }, {
            it.printStackTrace()
        })
    }


    override fun createViewModel(): ReviewPlansFragmentViewModel {
        // Creates the ViewModel by reflection through its no-argument constructor.
        return Class.forName(ReviewPlansFragmentViewModel::class.java.name).newInstance() as ReviewPlansFragmentViewModel
    }

    override fun createBinding(layoutInflater: LayoutInflater?, viewGroup: ViewGroup?): FragmentReviewPlanBinding {
        // Calls the binding's static inflate(inflater, parent, false) by reflection, so the view
        // is not attached to the parent here.
        return FragmentReviewPlanBinding::class.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType).invoke(null, layoutInflater, viewGroup, false) as FragmentReviewPlanBinding
    }

    /**
     * Stays null until initView runs; every use is null-safe, so calls made earlier are silently
     * skipped.
     */
    private var reviewAdapter: ReviewAdapter? = null

    override fun initData() {
        super.initData()
        // requestWords runs before the observers are registered; LiveData still delivers the
        // latest value to a newly active observer.
        requestWords()
        observe()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Scoped to this fragment, not to the activity.
        collectViewModel = ViewModelProviders.of(this).get(CollectViewModel::class.java)
        initTitle()
        binding.rvWord.apply {
            layoutManager = LinearLayoutManager(requireContext())
            val wordAdapter = ReviewAdapter()
            wordAdapter.setOnClickEvent(wordItemClickEvent)
            reviewAdapter = wordAdapter
            adapter = wordAdapter
        }
    }

    override fun onResume() {
        super.onResume()
        // Tabs 0 to 4 map to fixed names and a null index counts as 0; any other index is sent as
        // its number, for example 7 becomes "7".
        val planTabType = when(tabIndex ?:0) {
            0 -> "today"
            1 -> "tomorrow"
            2 -> "thirdday"
            3 -> "fourthday"
            4 -> "fifthday"
            else ->{
                (this.tabIndex ?:1).toString()
            }
        }
        TrackingHelper.uploadEventWithParams("reviewplan_show", mapOf("type" to planTabType))
    }

    /**
     * 监听点击子词条事件
     */
    private val wordItemClickEvent = ItemClickListener<ReviewingWord> { item, position ->
            reviewAdapter?.itemClickHandler(item, position) {
                // The adapter decides how the click is handled and invokes this lambda to open the
                // search screen for the word.
                SearchWordActivity.launch(context, it.word, -1)
            }
    }

    // 词条收藏图标
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateCollectImgState(event: WordCollectEvent) {
        // Updates the icon of a single word when a collect change is posted, on the main thread.
        reviewAdapter?.notifyItemCollectState(event.word, event.collected)
    }

    companion object {
        private const val KEY_INDEX = "KEY_INDEX"
        /**
         * The index is stored under KEY_INDEX; tabIndex and requestWords both read it from there.
         */
        fun newInstance2(index:Int) = ReviewPlansFragment().apply {
            arguments = Bundle().apply {
                putInt(KEY_INDEX, index)
            }
        }
    }

}
