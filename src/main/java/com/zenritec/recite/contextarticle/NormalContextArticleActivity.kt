/*
 * Shows a word book in four ViewPager tabs and builds the word lists used to generate a context
 * article. The launcher puts a WordBookInfo into the intent. initView copies it into
 * WordBookViewModel, builds the tabs and starts the observers, and initData loads either a
 * collection or a book. Tab pages report their picks through updateSelectWords into selectedMap.
 * getSelectWords or getRecommendWords then fill toLearn and toReview, which the overridden getters
 * return. After a successful generate result, the counts and selections are reset. Every bus event
 * reloads the book data.
 */
package com.zenritec.recite.contextarticle

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.event.HintBean
import app.event.TypedIdHolder
import app.event.EmptyBean9
import app.event.WordCollectEvent
import com.zenritec.recite.R
import com.zenritec.recite.bookdetail.BookDetailTab
import com.zenritec.recite.bookdetail.bean.WordShowType
import com.zenritec.recite.bookdetail.vm.WordBookViewModel
import com.zenritec.recite.contextarticle.vm.NormalContextArticleViewModel
import com.zenritec.recite.course.extensions.activityExtra
import com.zenritec.recite.databinding.ActivityContextArticleBinding
import com.zenritec.recite.databinding.LayoutNormalContextBinding
import com.zenritec.recite.db.learn.word.BaseWord
import com.zenritec.recite.ui.learn.bean.WordBookInfo
import com.zenritec.recite.utils.TimeUtils
import com.zenritec.recite.utils.ScreenUtil
import com.torlalin.enviornment.rxbus.Subscribe
import com.torlalin.enviornment.rxbus.ThreadMode
import com.torlalin.enviornment.utils.LogUtil
import com.torlalin.enviornment.utils.KeyboardUtils
import app.word.WordItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.random.Random
import contentassist.CAStatus
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import kotlin.ranges.coerceAtLeast

class NormalContextArticleActivity : CustomBaseActivity() {

    companion object {

        /**
         * Intent key written by launch and read back by the activityExtra delegate of
         * bookDetailBean.
         */
        private const val KEY_BOOK_BEAN = "key_book_bean"

        @JvmStatic
        fun launch(context: Context, bookBean: WordBookInfo) {
            val intent = Intent(context, NormalContextArticleActivity::class.java)
            intent.putExtra(KEY_BOOK_BEAN, bookBean)
            context.startActivity(intent)
        }

        @JvmStatic
        fun start(context: Context, bookBean: WordBookInfo) {
            launch(context, bookBean)
        }
    }

    /**
     * Assigned in getContainerBinding, which must run before initView, because initTabs and
     * adjustLayout read it.
     */
    private lateinit var childBinding: LayoutNormalContextBinding
    private lateinit var tabs: List<BookDetailTab>
    private lateinit var viewpagerAdapter: NormalContextArticleAdapter


    val bookDetailBean: WordBookInfo? by activityExtra(KEY_BOOK_BEAN)

    /**
     * Tab type, not position, to open after layout; the post block in initTabs skips the switch
     * while it stays negative.
     */
    private var entryTab = -1

    /**
     * Filled only by generateArticleWordLists, which resets both to empty at its start; returned
     * as-is by getWordsToLearnList and getWordsToReviewList.
     */
    private var toLearn : List<WordItem> = emptyList()
    private var toReview : List<WordItem> = emptyList()


    override fun getContainerBinding(): ViewBinding {
        // Inflated with attachToParent false into the container of the activity binding; the
        // caller of this hook decides where it is attached.
        childBinding =
            LayoutNormalContextBinding.inflate(
                layoutInflater,
                (binding as ActivityContextArticleBinding).container, false
            )
        return childBinding
    }


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        myViewModel.showVideoBrush = true
        bookDetailBean?.let {
            myViewModel.bookDetailBean = it
        }

        // 初始化 viewpager 和 tab
        initTabs()
        // Later code can rely on a non-null name after this.
        if (bookDetailBean!!.name == null)
            bookDetailBean!!.name = ""
        adjustLayout()

        // Runs after initTabs because the showType observer calls viewpagerAdapter, which is
        // lateinit.
        startObserver()
    }

    override fun initData() {
        super.initData()

        // 加载数据
        // 收藏夹
        if (3 == bookDetailBean!!.type) {
            myViewModel.loadCollect(this, bookDetailBean!!)
        } else {
            myViewModel.loadBook(this, bookDetailBean!!)
        }
    }


    /**
     * Merges the picks of every tab, drops null entries and keeps one item per word text. It then
     * builds toLearn and toReview from the other pools with these words excluded.
     */
    override fun getSelectWords(): List<WordItem>? {
        val words = selectedMap.values.filterNotNull().flatten().distinctBy { it.word?.word }
        generateArticleWordLists(words)

        return selectedMap.values.filterNotNull().flatten().distinctBy { it.word.word }
    }

    /**
     * Returns without changes when config is null. Otherwise it splits a random total from
     * wordMin..wordMax 4:4:2 into wrong, today-learned and other words, and moves any shortfall
     * forward through adjustNumbers before picking at random.
     */
    override fun getRecommendWords() {
        // word_min, word_max
        val config = viewModel.config ?: return
        val (a, b, c) = generateThreeParts(config.wordMin, config.wordMax)

        val wrongList = getWrongWords()
        val todayList = getTodayLearned()
        val otherList = getOtherWords()

        val finNums = adjustNumbers(a, b, c, wrongList.size, todayList.size, otherList.size)
        val x = finNums.first
        val y = finNums.second
        val z = finNums.third

        val target = x + y + z

        var randomWords = pickRandomWords(wrongList, x) +
                pickRandomWords(todayList, y) +
                pickRandomWords(otherList, z)
        // The three pools can overlap, since list 1 feeds all of them, so one word may be picked
        // twice and must be removed here.
        randomWords = randomWords.distinctBy { it.word.word }

        // The top-up draws from otherList again and can repeat words already chosen, so after the
        // dedupe the list may still be shorter than target.
        if (randomWords.size < target) {
            val missingCount = target - randomWords.size
            val unselected = pickRandomWords(otherList, missingCount)
            randomWords = (unselected + randomWords).distinctBy { it.word.word }
        }

        // 初始化分组，用于学习和复习
        generateArticleWordLists(randomWords)

        viewModel.toLearnWords.value = toLearn
        viewModel.toReviewWords.value = toReview

        // Every recommended item is switched to bilingual display before it is published.
        viewModel.recommendWords.value = randomWords.apply { forEach { it.showType = WordShowType.BOTH_EN_AND_CN } }
    }

    /**
     * Selections keyed by tab position; a null value counts as no selection and is skipped by
     * filterNotNull.
     */
    private val selectedMap : MutableMap<Int, List<WordItem>?> = mutableMapOf()

    fun updateSelectWords(position: Int, words: List<WordItem>?) {
        selectedMap[position] = words
    }

    // 调整 tab 宽度
    private fun adjustLayout() {
        if (ScreenUtil.isPadDevice()) {
            val layoutParams = childBinding.smartTabLayout.layoutParams
            layoutParams.width = ScreenUtil.getContentWidth()
            childBinding.smartTabLayout.layoutParams = layoutParams
        }
    }

    private fun pickRandomWords(words: List<WordItem>, count: Int): List<WordItem> {
        // Returns at most count items in random order, and an empty list for an empty pool or a
        // non-positive count.
        if (words.isEmpty() || count <= 0) return emptyList()
        return words.shuffled().take(minOf(count, words.size))
    }

    /**
     * Takes from primary first and fills the rest from secondary. For example, with 2 primary
     * words and count 5 it returns those 2 plus 3 from secondary. Dedupe by word text can make the
     * result shorter than count.
     */
    private fun pickWords(primary: List<WordItem>, secondary: List<WordItem>, count: Int): List<WordItem> {
        if (primary.isEmpty() && secondary.isEmpty() || count <= 0) return emptyList()
        val selected = primary.shuffled().take(minOf(count, primary.size))
        val remaining = count - selected.size
        val fallback = if (remaining > 0) secondary.shuffled().take(remaining) else emptyList()
        return (selected + fallback).distinctBy { it.word.word }
    }


    /**
     * Moves any unmet part forward: a shortfall in wrong words is added to today's share, and
     * today's shortfall to the other share. For a=4, b=4, c=2 with sizes 1, 5, 3: x=1, yTarget=7,
     * y=5, zTarget=4, z=3. A shortfall in z is dropped.
     */
    fun adjustNumbers(a: Int, b: Int, c: Int, wrongSize: Int, todaySize: Int, otherSize: Int): Triple<Int, Int, Int> {
        val x = minOf(a, wrongSize)
        val yTarget = b + (a - x).coerceAtLeast(0)
        val y = minOf(yTarget, todaySize)

        val zTarget = c + (yTarget - y).coerceAtLeast(0)
        val z = minOf(zTarget, otherSize)

        return Triple(x, y, z)
    }

    // 列表 1 中非今日学习的词，加上列表 2、3 的词
    private fun getOtherWords(): List<WordItem> {
        val unselectedUnlearned = myViewModel.getBookList(1).filter { !it.isTodayLearn() }
        val unlearned = myViewModel.getBookList(2)
        val error = myViewModel.getBookList(3)
        return (unselectedUnlearned + unlearned + error)
    }

    // 今天学习的
    private fun getTodayLearned(): List<WordItem> {
        // create_time is read through a cast to BaseWord and formatted as a dotted date, then
        // compared as text with today's date.
        val down =  myViewModel.getBookList(1).filter { isSameDaySafe(TimeUtils.formatDotDate((it.word as BaseWord).create_time)) }
        return down
    }

    // 错词
    private fun getWrongWords(): List<WordItem> {
        // Only lists 1 and 2 are searched for words with a wrong record.
        val error = myViewModel.getBookList(1) + myViewModel.getBookList(2)
        return error.filter { it.hasWrong() }
    }


    private fun initTabs() {
        // Tab order is by type 4, 1, 2, 3, so a tab's position differs from its type; the adapter
        // receives this same list.
        tabs = listOf(
            BookDetailTab(4),
            BookDetailTab(1),
            BookDetailTab(2),
            BookDetailTab(3)
        )

        viewpagerAdapter = NormalContextArticleAdapter(supportFragmentManager, tabs)

        childBinding.viewpager.adapter = viewpagerAdapter
        // Each tab label uses the word_store_tab layout, whose tv_tab_info view setTabTextStyle
        // later restyles.
        childBinding.smartTabLayout.setCustomTabView { container: ViewGroup, position: Int, _: PagerAdapter? ->
            val v =
                LayoutInflater.from(this@NormalContextArticleActivity)
                    .inflate(R.layout.word_store_tab, container, false)
            val tvInfo = v.findViewById<TextView>(R.id.tv_tab_info)
            tvInfo.text = tabs[position].getTabName()
            v
        }
        childBinding.smartTabLayout.setViewPager(childBinding.viewpager)

        // Setting the limit to the tab count keeps every page alive while the user switches tabs.
        childBinding.viewpager.offscreenPageLimit = tabs.size
        childBinding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // 字体加粗处理
                setTabTextStyle(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // 布局完成后设置 tab 样式，并切到入口 tab
        childBinding.viewpager.post {
            setTabTextStyle(0)
            if (entryTab >= 0) {
                // Maps the tab type to its position, falling back to the first tab when no tab has
                // that type.
                childBinding.viewpager.currentItem = tabs.indexOfFirst { entryTab == it.tabType }.let {
                    if (it == -1) 0 else it
                }
            }
        }

    }


    /**
     * The selected tab gets the title colour and fake bold, and every other tab gets the
     * unselected colour with bold cleared.
     */
    private fun setTabTextStyle(position: Int) {
        for (i in tabs.indices) {
            val `view` = childBinding.smartTabLayout.getTabAt(i)
            val tabTextView = `view`.findViewById<TextView>(R.id.tv_tab_info)
            val paint = tabTextView.paint
            if (position == i) {
                tabTextView.setTextColor(
                    ContextCompat.getColor(
                        this@NormalContextArticleActivity,
                        R.color.color_text_title_main
                    )
                )
                paint.isFakeBoldText = true
            } else {
                tabTextView.setTextColor(
                    ContextCompat.getColor(
                        this@NormalContextArticleActivity,
                        R.color.collect_detail_unselected_text
                    )
                )
                paint.isFakeBoldText = false
            }
        }
    }

    /**
     * Created through ViewModelProvider on this activity, so it lives with the activity's
     * ViewModelStore.
     */
    private val myViewModel: WordBookViewModel by lazy {
        ViewModelProvider(this)[WordBookViewModel::class.java]
    }

    private val normalContextViewMode: NormalContextArticleViewModel by viewModels()


    private fun startObserver() {
        // 观察展示类型,改变上下展示
        viewModel.wordShowType.observe(this) {
            LogUtil.debug("wordShowType: $it")
            when (it) {
                WordShowType.ONLY_EN -> {
                    myViewModel.showType = WordShowType.ONLY_EN
                }

                WordShowType.ONLY_CN -> {
                    myViewModel.showType = WordShowType.ONLY_CN
                }

                WordShowType.BOTH_EN_AND_CN -> {
                    myViewModel.showType = WordShowType.BOTH_EN_AND_CN
                }

                else -> {
                }
            }
        }

        // 显示类型变化后刷新页面
        myViewModel.showTypeLiveData.observe(this) {
            viewpagerAdapter.notifyDataSetChanged()
        }

        // 同步选中数量到底部栏
        normalContextViewMode.totalCountData.observe(this) {
            viewModel.selectCount.value = it
        }

        // A successful result starts a new round: the sequence advances, the per-tab and total
        // counts go to zero, and the stored selections are dropped.
        viewModel.generateResult.observe(this) { it ->
            it?.apply {
                if (state == CAStatus.SUCCESS.value) {
                    normalContextViewMode.nextSequence()
                    normalContextViewMode.clearCounts()
                    normalContextViewMode.setTotalCount(0)
                    selectedMap.clear()
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Re-applies the tab width, since the content width can change with orientation.
        super.onConfigurationChanged(newConfig)
        adjustLayout()
    }

    override fun onResume() {
        super.onResume()
        KeyboardUtils.hideKeyboard(this)
    }


    /**
     * All four bus handlers do the same thing and reload the book data on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateCollectImgState(event: WordCollectEvent) {
        myViewModel.refreshData(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateLearnStateChange(event: HintBean) {
        myViewModel.refreshData(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateWordOperate(event: TypedIdHolder) {
        myViewModel.refreshData(this)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateLearnStateChange(event: EmptyBean9) {
        // 刷新数据
        myViewModel.refreshData(this)
    }

    // 获取未学习的词
    fun getUnlearnedWords() = myViewModel.getBookList(2)

    /**
     * Gives 0 when no config is loaded yet.
     */
    fun getWordMax() = viewModel.config?.wordMax ?: 0

    /**
     * Both today's lists come from list 4, split by the learn and review flags.
     */
    fun getTodayLearnWords() : List<WordItem> {
        val todayLearnWords = myViewModel.getBookList(4).filter { it.isTodayLearn() }
        return todayLearnWords
    }

    fun getTodayReviewWords() : List<WordItem> {
        val todayReviewWords = myViewModel.getBookList(4).filter { it.isTodayReview() }
        return todayReviewWords
    }

    fun getWordsToReview() : List<WordItem> {
        val words = myViewModel.getBookList(1).filter { !it.isMastered() }
        return words
    }

    /**
     * Builds two disjoint article lists, each with 3 to 5 words by default, from pools that
     * exclude the user's words. When one list ends below its minimum, the other is topped up to a
     * random 6 to 8 words. Because the top-up draws only on words not yet used, one list can still
     * end up short.
     */
    fun generateArticleWordLists(userSelected: List<WordItem>, minLearn: Int = 3, maxLearn: Int = 5, minReview: Int = 3, maxReview: Int = 5) {
        toLearn = listOf()
        toReview = listOf()

        // STEP 0: 初始数据准备
        val selectedSet = userSelected.map { it.word?.word }.toSet()

        // 今日复习词
        val todayReviewWords = getTodayReviewWords().filter { it.word.word !in selectedSet }
        // 待复习词
        val reviewWords = getWordsToReview().filter { it.word.word !in selectedSet && it.word.word !in todayReviewWords.map { w -> w.word.word } }
        // 今日学习待复习词
        val todayLearnWords = getTodayLearnWords().filter { it.word.word !in selectedSet && it.word.word !in reviewWords.map { w -> w.word.word } && !it.isMastered() }
        // 其他词备用
        val unlearnedWords = getUnlearnedWords().filter { it.word.word !in selectedSet && it.word.word !in todayLearnWords.map { w -> w.word.word } }


        // STEP 1: 生成复习词和学习词列表
        val learnCount = (minLearn..maxLearn).random()
        val reviewCount = (minReview..maxReview).random()

        // Today's reviews come first, and the review pool covers the rest.
        toReview = pickWords(todayReviewWords, reviewWords, reviewCount)
        // 去掉已进入 toReview 的词
        val learnCandidates = todayLearnWords.filter { it.word.word !in toReview.map { w -> w.word.word } }
        val unlearnedCandidates = unlearnedWords.filter { it.word.word !in toReview.map { w -> w.word.word } }
        toLearn = pickWords(learnCandidates, unlearnedCandidates, learnCount)


        // STEP 2: 记录已选入的词
        val toLearnWordSet = toLearn.map { it.word.word }.toSet()
        var toReviewWordSet = toReview.map { it.word.word }.toSet()


        // STEP 3: toLearn 少于最少学习数时，把 toReview 补到 6-8 个
        val totalTargetCount = (6..8).random()
        var moreWordCount = (minLearn - toLearn.size).coerceAtLeast(0)


        // Example: toLearn has 1 word (below 3), toReview has 4, and the target is 7, so up to 3
        // unused today's reviews are added, then more reviews if needed. toReview holds at most 5
        // here, so the take count stays positive.
        if (moreWordCount > 0) {
            // STEP 3-1：先看 todayReviewWords
            val newTodayReviews = todayReviewWords
                .filter { it.word.word !in selectedSet && it.word.word !in toReviewWordSet && it.word.word !in toLearnWordSet }
            toReview = (toReview + newTodayReviews.shuffled().take(totalTargetCount - toReview.size))
            toReviewWordSet = toReview.map { it.word.word }.toSet()

            // STEP 3-2：再从 reviewWords 补充
            if (toReview.size < totalTargetCount) {
                val additionalReview = reviewWords
                    .filter { it.word.word !in selectedSet && it.word.word !in toReviewWordSet && it.word.word !in toLearnWordSet }
                    .shuffled()
                    .take(totalTargetCount - toReview.size)
                toReview = (toReview + additionalReview)
            }
        }


        // toReview 少于最少复习数时，把 toLearn 补到 6-8 个
        moreWordCount = (minReview - toReview.size).coerceAtLeast(0)

        if (moreWordCount > 0) {
            // STEP 3-1：先从今日学习词补充
            val newTodayREvies = learnCandidates
                .filter { it.word.word !in selectedSet && it.word.word !in toLearnWordSet && it.word.word !in toReviewWordSet }
            toLearn = (toLearn + newTodayREvies.shuffled().take(totalTargetCount - toLearn.size))
            // This local set shadows the outer one so that the next filter also excludes words
            // added just above.
            val toLearnWordSet = toLearn.map { it.word.word }.toSet()

            // STEP 3-2：再从未学习词补充
            if (toLearn.size < totalTargetCount) {
                val additionalReview = unlearnedCandidates
                    .filter { it.word.word !in selectedSet && it.word.word !in toLearnWordSet && it.word.word !in toReviewWordSet }
                    .shuffled()
                    .take(totalTargetCount - toLearn.size)
                toLearn = (toLearn + additionalReview)
            }
        }


        // STEP 4: 去重确保没重复
        toLearn = toLearn.distinctBy { it.word.word }
        toReview = toReview.distinctBy { it.word.word }
    }

    // 是不是今天
    fun isSameDaySafe(dateTimeString: String?): Boolean {
        return try {
            if (dateTimeString.isNullOrBlank()) return false
            val inputFormat = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
            val inputDate = dateTimeString
            val today = inputFormat.format(Date())
            inputDate == today
        } catch (e: Exception) {
            false
        }
    }


    /**
     * Picks a total n in min..max, splits it 4:4:2 and rounds by largest remainder so the parts
     * sum to n. For n=7 the raw shares are 2.8, 2.8 and 1.4, giving 2, 2, 1; the remainder of 2
     * goes to the two .8 parts, giving 3, 3, 1.
     */
    fun generateThreeParts(wordMin: Int, wordMax: Int): Triple<Int, Int, Int> {
        val min = wordMin.coerceAtLeast(0)
        // Both bounds are clamped, so a negative min becomes 0 and a max below min becomes min.
        val max = wordMax.coerceAtLeast(min)
        val n = Random.nextInt(min, max + 1) // 只确定总量落在范围内

        val weights = listOf(4, 4, 2)
        val totalWeight = weights.sum()

        val rawValues = weights.map { (it * n).toDouble() / totalWeight }

        val intParts = rawValues.map { it.toInt() }.toMutableList()
        var remainder = n - intParts.sum()

        // The sort is stable, so tied fractions receive the extra unit in index order.
        val fractionalParts = rawValues.mapIndexed { i, v -> i to (v - v.toInt()) }
            .sortedByDescending { it.second }

        for ((i, _) in fractionalParts) {
            if (remainder > 0) {
                intParts[i] += 1
                remainder--
            } else break
        }

        return Triple(intParts[0], intParts[1], intParts[2])
    }


    /**
     * Returns the lists from the last generateArticleWordLists call, or empty before any call.
     */
    override fun getWordsToLearnList() : List<WordItem> {
        return toLearn
    }

    override fun getWordsToReviewList() : List<WordItem> {
        return toReview
    }


}
