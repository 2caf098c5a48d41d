/*
 * Shows the words in LearnWordCache.newWords as a grouped list and lets the user check them, one
 * row or one whole group at a time, up to a maximum from getMinMaxSelectCount. Checks go through
 * PrimaryViewModel.checkItems. Its updateListItemLiveData then refreshes the affected rows and
 * copies checkedWordIds.size into the base viewModel.selectCount. getContainerBinding must run
 * before initRV, which reads childBinding and is the only place wordAdapter is assigned. Taps on a
 * row's detail open a learning page, chosen by the book type from getDetailBeanInfo.
 */
package com.zenritec.recite.contextarticle

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.navigation.ActivityLauncher
import app.recite.event.PageType
import app.util.fn.ItemClickListener
import app.word.WordItem
import app.word.store.LearnWordCache
import com.zenritec.recite.R
import com.zenritec.recite.bookdetail.WordBookListAdapter
import com.zenritec.recite.bookdetail.vm.PrimaryViewModel
import com.zenritec.recite.bookdetail.vm.PrimaryViewModelFactory
import com.zenritec.recite.databinding.ActivityContextArticleBinding
import com.zenritec.recite.databinding.FragmentIntelligentWordListBinding
import com.zenritec.recite.ui.learn.bean.WordBookInfo
import com.zenritec.recite.utils.ToastHelper
import com.zenritec.recite.utils.constant.ConfigConstants
import com.zenritec.recite.widget.headerdecoration.GroupHeaderDecoration
import com.zenritec.recite.widget.headerdecoration.GroupHeaderDecorationTouchListener

/**智能选词*/
class IntelligentWordListCustomActivity : CustomBaseActivity() {
    companion object {
        /**
         * Extra key under which start puts the WordBookInfo.
         */
        const val BOOK_BEAN_KEY = "key_book_bean"
        @JvmStatic
        fun start(context: Context, bookBean: WordBookInfo) {
            val intent = Intent(context, IntelligentWordListCustomActivity::class.java)
            intent.putExtra(BOOK_BEAN_KEY, bookBean)
            context.startActivity(intent)
        }
    }

    private lateinit var childBinding: FragmentIntelligentWordListBinding

    /**
     * Created lazily with PrimaryViewModelFactory(true); ViewModelProvider keeps the same instance
     * across configuration changes of this activity.
     */
    private val primaryViewModel by lazy { ViewModelProvider(this, PrimaryViewModelFactory(true)).get(PrimaryViewModel::class.java) }

    /**
     * One instance serves both the item decoration and the header touch listener, so taps hit the
     * same groups that are drawn.
     */
    private val groupHeaderDecoration by lazy { GroupHeaderDecoration<WordItem>(this) }
    private lateinit var wordAdapter: WordBookListAdapter

    override fun initData() {
        super.initData()
        primaryViewModel.loadingLiveData.observe(this) { isLoading ->
            showLoading(isLoading)
        }

        primaryViewModel.errorLiveData.observe(this) { error ->
            showErrorView()
        }


        // A null list means refresh every row, otherwise only the listed positions. Either way the
        // selected count is then taken from checkedWordIds.
        primaryViewModel.updateListItemLiveData.observe(this) { positions ->
            run {
                if (positions == null)
                    wordAdapter.notifyDataSetChanged()
                else
                    positions.forEach {
                        wordAdapter.notifyItemChanged(it)
                    }
            }
            viewModel.selectCount.value = primaryViewModel.checkedWordIds.size
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initRV()
        // The same list fills the adapter and gives the count in the manual-select label.
        val words = LearnWordCache.newWords
        wordAdapter.updateAll(words)
        // Hides base-layout controls this screen does not use.
        binding!!.ivHistory.visibility = View.GONE
        binding!!.ivShowSwitch.visibility = View.GONE
        binding!!.tvMaxMinWordTip.visibility = View.GONE
        binding!!.tvAutoSelect.visibility = View.GONE
        binding!!.tvManualSelect.text = String.format(getString(R.string.generate_context_article_by_checked_words), words.size)
    }


    fun initRV() {
        val rv = childBinding.rvWords
        rv.addItemDecoration(groupHeaderDecoration)
        wordAdapter = WordBookListAdapter(false, true)
                .setOnItemDetailClickEvent(itemDetailClickListener)
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = wordAdapter
        rv.addOnItemTouchListener(
                GroupHeaderDecorationTouchListener(
                        rv,
                        groupHeaderDecoration,
                        object : GroupHeaderDecorationTouchListener.OnHeaderClickListener {
                            override fun onHeaderClick(headerRange: Pair<Int, Int>?, checked: Boolean) {
                                headerRange?.let {
                                    // The second value of the pair is the maximum; !! throws if
                                    // the base returns no pair.
                                    val maxWordCount = getMinMaxSelectCount()!!.second
                                    val checkedCount = primaryViewModel.checkedWordIds.size
                                    // `checked` is the header's current state and the tap sets
                                    // !checked. Checking more is refused once the limit is
                                    // reached, but unchecking always goes through.
                                    if (checkedCount >= maxWordCount && !checked) {
                                        ToastHelper.showSafely(String.format(getString(R.string.reached_limit), maxWordCount))
                                        return
                                    }
                                    val (start, end) = headerRange
                                    // The range is inclusive. When checking, values already in
                                    // checkedWordIds are dropped so only new ones count against
                                    // the limit.
                                    val ids = (start..end).toMutableList()
                                    if (!checked) ids.removeAll(primaryViewModel.checkedWordIds)
                                    // when checking, take no more ids than the group holds and the limit still allows
                                    val rest = if (checked) ids else ids.subList(0, minOf(ids.size, maxWordCount - checkedCount))
                                    // Example: max 10, 8 checked, group 3..7 with none checked;
                                    // ids has 5 entries, so subList(0, min(5, 2)) gives [3, 4] and
                                    // the total becomes 10. Unchecking passes the whole range.
                                    primaryViewModel.checkItems(rest, !checked)
                                }
                            }
                        })
        )
        // Row taps only toggle while the item is in editing mode, under the same limit rule as
        // header taps.
        wordAdapter.setItemClickEvent { wordItem, pos ->
            if (wordItem.isEditing) {
                val maxWordCount = getMinMaxSelectCount()!!.second
                val checkedCount = primaryViewModel.checkedWordIds.size
                if (checkedCount >= maxWordCount && !wordItem.isChecked) {
                    ToastHelper.showSafely(String.format(getString(R.string.reached_limit), maxWordCount))
                    return@setItemClickEvent
                }
                primaryViewModel.checkItems(listOf(pos), !wordItem.isChecked)
            }
        }
    }

    /**
     * Model-four book types open word-book learning by the primary word's itemId. Other types open
     * the word's belong page, with source 1 for type 1 and 3 otherwise.
     */
    private val itemDetailClickListener = ItemClickListener<WordItem>{ wordItem, _ ->
        getDetailBeanInfo()?.let { info ->
            if(ConfigConstants.BelongTypes.isModelFour(info.type)) {
                ActivityLauncher.openWordBookLearning(
                    this,
                    getDetailBeanInfo()?.id,
                    wordItem.primaryWord.itemId.toString(),
                    PageType.PRIMARY_WORD_LIST.code.toInt())
            } else {
                val source = if (info.type == 1) 1 else 3
                val from = PageType.PAGE_BOOK_DETAIL.code
                ActivityLauncher.openWordLearningBelong(
                    this,
                    wordItem.word.word,
                    info.id,
                    source,
                    from.toInt()
                )
            }
        }
    }

    /**
     * The learn, review and selected lists all come from LearnWordCache's new-word lists.
     */
    override fun getWordsToLearnList(): List<WordItem> {
        return LearnWordCache.newToLearnWords
    }

    override fun getWordsToReviewList(): List<WordItem> {
        return LearnWordCache.newToReviewWords
    }

    override fun getSelectWords(): List<WordItem>? {
        return LearnWordCache.newWords
    }

    override fun getRecommendWords() {
        TODO("Not yet implemented")
    }

    override fun getContainerBinding(): ViewBinding {
        // Inflated with the base container as layout parent but not attached to it here.
        childBinding =
            FragmentIntelligentWordListBinding.inflate(layoutInflater, binding!!.container, false)
        return childBinding
    }
}
