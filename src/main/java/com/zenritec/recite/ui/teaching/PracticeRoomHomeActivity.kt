/*
 * Shows one book's units as a horizontally paged strip, and the selected unit's exercises as a
 * two-column grid under section titles. initData reads the intent extras, records the book as
 * primary and asks the view model for the book summary. The unitInfo observer fills the pager, and
 * selecting a page stores primaryUnitId and loads that unit's exercise summary, which the
 * roomHomeData observer turns into grid items. Tapping an exercise either opens an evaluation
 * screen, opens the practice room directly, or first resets the exercise and opens the practice
 * room from the restartResult observer. viewModel is created in initView and dereferenced with !!
 * in initData, so initView has to run first.
 */
package com.zenritec.recite.ui.teaching

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.learn.ExerciseItem
import app.learn.MultiItem
import app.learn.TitleItem
import app.navigation.ActivityLauncher
import app.word.model.UnitItem
import com.zenritec.recite.LearnApp
import com.zenritec.recite.R
import com.zenritec.recite.base.BaseActivity
import com.zenritec.recite.databinding.ActivityPracticeRoomHomeBinding
import com.zenritec.recite.ui.learn.bean.WordBookInfo
import com.zenritec.recite.ui.teaching.adapter.PracticeRoomHomeContentAdapter
import com.zenritec.recite.ui.teaching.adapter.UnitViewPageAdapter
import com.zenritec.recite.ui.teaching.viewmodel.PracticeRoomHomeViewModel
import com.zenritec.recite.utils.ConstraintBuilder
import com.zenritec.recite.utils.ScreenUtil
import com.zenritec.recite.utils.ToastHelper
import androidx.viewpager2.widget.ViewPager2
import com.torlalin.enviornment.utils.NetworkUtils2
import com.torlalin.enviornment.utils.ScreenUtils
import app.analytics.TrackingHelper
import com.zenritec.recite.bookdetail.util.WordExportPageTransform
import java.util.HashMap
import com.torlalin.enviornment.utils.ScreenUtils2

class PracticeRoomHomeActivity : BaseActivity(), UnitViewPageAdapter.OnItemClickListener {

    /**
     * Set by the pager's onPageSelected callback; every place that needs a unit id falls back to 1
     * while this is null.
     */
    var selectedUnit: UnitItem? = null
    private var viewModel: PracticeRoomHomeViewModel? = null
    private lateinit var binding: ActivityPracticeRoomHomeBinding
    /**
     * Stays -1 until an exercise is tapped. It is kept in a field so the restartResult observer
     * and retry code 2 can reopen the same exercise type after an asynchronous reset.
     */
    private var exerciseType: Int = -1
    /**
     * Forced to 0 when the tapped exercise has status 3, because that path resets the exercise
     * before opening it.
     */
    private var finishCount: Int = 0 //当前已经完成的个数
    /**
     * Holds the on-screen y of the selected page's tv_unit, measured once and only while it is
     * still -1; the scroll listener divides by it.
     */
    var unitTitleY: Int = -1 //用于外部随着滚动变化透明度
    private var unitPageAdapter: UnitViewPageAdapter? = null
    private var contentAdapter: PracticeRoomHomeContentAdapter? = null
    /**
     * Read from the key_book_id extra; calls that need a String receive an empty string when it is
     * null.
     */
    private var bookId: String? = null
    private var practiceRoomDetail: WordBookInfo? = null

    /**
     * Sends the unit id to the view model as a string; the result comes back through roomHomeData,
     * not as a return value.
     */
    fun loadUnitData(unitId: Int) {
        viewModel!!.loadExerciseSummary(bookId ?: "", unitId.toString())
    }

    /**
     * Marks the detail bean with the chosen unit, flow 1 and the selected unit's name before
     * launching the word book detail screen. If no bean arrived in the intent, the launcher is
     * given null.
     */
    fun openWordList(selectUnitId: Int) {
        practiceRoomDetail?.let {
            it.practiceRoomUnitId = selectUnitId
            it.flow = 1
            it.unitInfo = selectedUnit?.unit
        }
        ActivityLauncher.openWordBookDetail(this, practiceRoomDetail, true)
        val trackingParams = HashMap<String, Any?>()
        TrackingHelper.uploadEventWithParams("primary_word_list_show", trackingParams)
    }

    /**
     * Runs from initView and again on every configuration change, so each step must give the same
     * result when repeated.
     */
    fun adjustLayout() {

        // On tablets, the guideline and the horizontal padding of the scroll content cap the
        // layout at the content width.
        if (ScreenUtil.isPadDevice()) {
            val rootView = mRootView as ConstraintLayout
            val guidelineRes = R.id.v_guide_line
            val guidLineWidth =
                Math.min(ScreenUtil.getContentWidth(), ScreenUtils.getScreenWidth())
            //约束控制
            val constraintBuilder =
                ConstraintBuilder(rootView)
            constraintBuilder.beginBuild()
                .setGuideline(guidelineRes, guidLineWidth)
                .applyOriginal()


            binding.rlScrollContent.setPadding(ScreenUtil.getHorizontalOffset(), 0, ScreenUtil.getHorizontalOffset(), 0)
        }

        // ViewPager2 keeps its pages in an inner RecyclerView at child 0. Padding it on both sides
        // centres a page about 105dp wide and leaves its neighbours visible. Example: with a width
        // of 1080px and 105dp = 315px, the padding is (1080 - 315) / 2 = 382px per side.
        val recycler = binding.viewPage.getChildAt(0) as RecyclerView
        val padding =
            ((Math.min(ScreenUtil.getContentWidth(), ScreenUtils.getScreenWidth()) - ScreenUtils2.dpToPxFloat(this, 105)) / 2).toInt()
        recycler.setPadding(padding, 0, padding, 0)
        // Without this, the neighbouring pages would be clipped at the padding edge instead of
        // drawn inside it.
        recycler.clipToPadding = false
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_practice_room_home
    }

    override fun initData() {
        // Records this book as primary, after saving the previous primary book id for the unit
        // restore further down.
        bookId = intent.getStringExtra("key_book_id")
        // Records this book as the primary one; the unit restore in the unitInfo observer compares
        // against the book that was primary before it.
        val previousPrimaryBookId = LearnApp.getInstance().primaryBookId
        LearnApp.getInstance().primaryBookId = bookId

        val _tempBookId = bookId ?: ""
        val trackingParams = HashMap<String, Any?>()
        trackingParams["bookID"] = _tempBookId
        TrackingHelper.uploadEventWithParams("primary_gym_home_show", trackingParams)

        // Any extra that is not a WordBookInfo is ignored, and practiceRoomDetail then stays null.
        val bean = intent.getSerializableExtra("key_practice_room_detail_bean")
        if (bean is WordBookInfo) {
            practiceRoomDetail = bean
        }

        bookId?.let {
            viewModel!!.loadBookSummary(it)
        }

        // The emitted int decides what a retry reloads: 0 reloads the book summary, 1 reloads the
        // selected unit's summary, and 2 resets the current exercise type again.
        viewModel!!.requestErrorState.observe(this) { int ->
            binding.statusLayout.showError()
            binding.statusLayout.setOnRetryListener {
                // Taps arriving when the status layout is not shown are dropped, so a stale
                // listener cannot start a reload.
                if (binding.statusLayout.visibility != View.VISIBLE) {
                    return@setOnRetryListener
                }
                when (int) {
                    0 -> {
                        //单元内容为空重新获取单元内容
                        bookId?.let { viewModel!!.loadBookSummary(it) }
                    }
                    1 -> {
                        //重新获取单元数据
                        loadUnitData(selectedUnit?.unitId ?: 1)
                    }
                    2 -> {
                        viewModel!!.restartExercise(bookId ?: "", selectedUnit?.unitId ?: 1, exerciseType)
                    }
                }
            }
        }

        viewModel!!.unitInfo.observe(this) {
            // The status layout is hidden before the null checks, so even an empty result clears
            // the loading or error view.
            binding.statusLayout.hide()
            it ?: return@observe
            val units = it.units ?: return@observe
            // Keeps every unit page attached. The value is clamped to at least 1 because
            // ViewPager2 rejects 0.
            binding.viewPage.setOffscreenPageLimit(maxOf(units.size, 1))
            unitPageAdapter?.setData(units)
            unitPageAdapter?.notifyDataSetChanged()

            // Returns to the last used unit only when this is the book that was primary before and
            // a unit id was stored. The non-animated setCurrentItem fires onPageSelected, which
            // loads that unit; if no unit id matches, the pager stays where it is.
            if (bookId == previousPrimaryBookId && LearnApp.instance.primaryUnitId != 0) {
                for (index in units.indices) {
                    if (units[index].unitId == LearnApp.instance.primaryUnitId) {
                        binding.viewPage.setCurrentItem(index, false)
                        break
                    }
                }
            }
        }

        // Sorts the exercises into three buckets by type code, then emits each non-empty bucket
        // after its title item. The section order is therefore fixed, while server order is kept
        // within a section. Example: types [10, 3, 1] produce title, 1, title, 3, title, 10. Type
        // codes outside 1 to 11 are dropped.
        viewModel!!.roomHomeData.observe(this) {
            binding.statusLayout.hide()
            val data = it
            val items: MutableList<MultiItem> = ArrayList()

            val phudaoItem: MutableList<ExerciseItem> = ArrayList()
            val jichuItem: MutableList<ExerciseItem> = ArrayList()
            val tifenItem: MutableList<ExerciseItem> = ArrayList()

            data?.exercises?.forEach { exercise ->
                val exerciseItem = ExerciseItem()
                when (exercise.type) {
                    1 -> {
                        exerciseItem.exercise = exercise
                        exerciseItem.title = resources.getString(R.string.word_sparring)
                        exerciseItem.resId = R.drawable.word_sparring
                        exerciseItem.typeText = "说"
                        phudaoItem.add(exerciseItem)
                    }

                    2 -> {
                        exerciseItem.exercise = exercise
                        exerciseItem.title = resources.getString(R.string.sentence_sparring)
                        exerciseItem.resId = R.drawable.sentence_sparring
                        exerciseItem.typeText = "说"
                        phudaoItem.add(exerciseItem)
                    }

                    3 -> {
                        exerciseItem.exercise = exercise
                        exerciseItem.title = resources.getString(R.string.voice_select_interpretation)
                        exerciseItem.resId = R.drawable.voice_select_interpretation
                        exerciseItem.typeText = "听"
                        jichuItem.add(exerciseItem)
                    }

                    4 -> {
                        exerciseItem.exercise = exercise
                        exerciseItem.title = resources.getString(R.string.english_select_interpretation)
                        exerciseItem.resId = R.drawable.english_select_interpretation
                        exerciseItem.typeText = "读"
                        jichuItem.add(exerciseItem)
                    }

                    5 -> {
                        exerciseItem.exercise = exercise
                        exerciseItem.title = resources.getString(R.string.phrase_practice)
                        exerciseItem.resId = R.drawable.phrase_practice
                        exerciseItem.typeText = "写"
                        jichuItem.add(exerciseItem)
                    }

                    6 -> {
                        exerciseItem.exercise = exercise
                        exerciseItem.title = resources.getString(R.string.sentence_practice)
                        exerciseItem.resId = R.drawable.sentence_practice
                        exerciseItem.typeText = "写"
                        jichuItem.add(exerciseItem)
                    }

                    7 -> {
                        exerciseItem.exercise = exercise
                        exerciseItem.title = resources.getString(R.string.chinese_select_word)
                        exerciseItem.resId = R.drawable.chinese_select_word
                        exerciseItem.typeText = "写"
                        jichuItem.add(exerciseItem)
                    }

                    8 -> {
                        exerciseItem.exercise = exercise
                        exerciseItem.title = resources.getString(R.string.combination_pinyin)
                        exerciseItem.resId = R.drawable.combination_pinyin
                        exerciseItem.typeText = "写"
                        jichuItem.add(exerciseItem)
                    }

                    9 -> {
                        exerciseItem.exercise = exercise
                        exerciseItem.title = resources.getString(R.string.spelled_all_dictation)
                        exerciseItem.resId = R.drawable.spelled_all_dictation
                        exerciseItem.typeText = "写"
                        jichuItem.add(exerciseItem)
                    }

                    10 -> {
                        exerciseItem.exercise = exercise
                        exerciseItem.title = resources.getString(R.string.true_question_drill)
                        exerciseItem.resId = R.drawable.true_question_drill
                        exerciseItem.typeText = "测"
                        tifenItem.add(exerciseItem)
                    }

                    11 -> {
                        exerciseItem.exercise = exercise
                        exerciseItem.title = resources.getString(R.string.article_reading)
                        exerciseItem.resId = R.drawable.article_reading
                        exerciseItem.typeText = "读"
                        tifenItem.add(exerciseItem)
                    }
                }
            }
            // A section with no exercises gets no title row.
            if (phudaoItem.size > 0) {
                val item = TitleItem()
                item.title = "外教陪练"
                items.add(item)
                items.addAll(phudaoItem)
            }
            if (jichuItem.size > 0) {
                val item = TitleItem()
                item.title = "基础训练"
                items.add(item)
                items.addAll(jichuItem)
            }
            if (tifenItem.size > 0) {
                val item2 = TitleItem()
                item2.title = "提分训练"
                items.add(item2)
                items.addAll(tifenItem)
            }
            // The list is rebuilt and replaced in full on every emission.
            contentAdapter?.setNewInstance(items)
            contentAdapter?.notifyDataSetChanged()
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        binding = ActivityPracticeRoomHomeBinding.bind(mRootView)

        binding.titleText.text = intent.getStringExtra("key_book_name")
        binding.statusLayout.setBackViewVisibility(View.GONE)
        adjustLayout()

        // Stable ids let the pager keep the same page views across the notifyDataSetChanged calls
        // made from the unitInfo observer.
        unitPageAdapter = UnitViewPageAdapter(this)
        unitPageAdapter!!.setHasStableIds(true)
        unitPageAdapter!!.itemClickListener = this
        binding.viewPage.setAdapter(unitPageAdapter)
        binding.viewPage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            // Runs on every selection, including the programmatic ones from the restore and from
            // onItemClick. Each run saves the unit as primary and reloads its exercise summary.
            override fun onPageSelected(position: Int) {
                selectedUnit = unitPageAdapter?.units?.get(position)
                val unitId = selectedUnit?.unitId
                unitId?.let {
                    LearnApp.getInstance().primaryUnitId = unitId
                    loadUnitData(unitId)
                }


                // Posted so the inner RecyclerView's children are laid out before they are
                // inspected. It shows the count label on the child matched with the selected
                // position and hides the label on the others.
                binding.viewPage.post {
                    val recycle = binding.viewPage.getChildAt(0) as RecyclerView
                    val childCount = recycle.childCount
                    for ((index, i) in (0 until childCount).withIndex()) {
                        val child = recycle.getChildAt(i)
                        if (child != null) {
                            val tv_count = child.findViewById<AppCompatTextView>(R.id.tv_count)
                            val tv_unit = child.findViewById<AppCompatTextView>(R.id.tv_unit)
                            if (tv_count != null) {
                                if (index == position) {
                                    tv_count.visibility = View.VISIBLE
                                    if (unitTitleY == -1) {
                                        val _tv_unit = tv_unit
                                        // A second post waits until tv_unit has a position; after
                                        // that, unitTitleY is not measured again.
                                        _tv_unit.post {
                                            val locations = IntArray(2)
                                            _tv_unit.getLocationOnScreen(locations)
                                            unitTitleY = locations[1]
                                        }
                                    }
                                } else {
                                    tv_count.visibility = View.GONE
                                }
                            }
                        }
                    }
                }
            }
        })
        // The transformer runs on each page as the pager scrolls.
        binding.viewPage.setPageTransformer(WordExportPageTransform())

        // The view model has to exist before initData registers its observers.
        viewModel = ViewModelProviders.of(this).get(PracticeRoomHomeViewModel::class.java)
        binding.rvContent.layoutManager = GridLayoutManager(this, 2)
        contentAdapter = PracticeRoomHomeContentAdapter()
        binding.rvContent.adapter = contentAdapter
        // A second callback that keeps the horizontal line under the units between the first and
        // last attached pages while scrolling.
        binding.viewPage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                if (binding.viewPage.getChildAt(0) is RecyclerView) {
                    val recyclerView = binding.viewPage.getChildAt(0) as RecyclerView
                    val locations1 = IntArray(2)
                    val locations2 = IntArray(2)
                    val viewHolderForAdapterPosition = recyclerView.getChildAt(0)
                    viewHolderForAdapterPosition.getLocationInWindow(locations1)
                    val viewHolderForAdapterPosition1 = recyclerView.getChildAt(recyclerView.childCount - 1)
                    viewHolderForAdapterPosition1.getLocationInWindow(locations2)
                    //计算横线的位置
                    val startMargin = if (locations1[0] >= -100) locations1[0] + 100 else 0
                    val endMargin =
                        if (locations2[0] < ScreenUtils.getScreenWidth() - 100) ScreenUtils.getScreenWidth() - 100 - locations2[0] else 0
                    val layoutParams = binding.unitBgLine.layoutParams as RelativeLayout.LayoutParams
                    layoutParams.leftMargin = startMargin
                    layoutParams.rightMargin = endMargin
                    binding.unitBgLine.layoutParams = layoutParams
                }
            }
        })

        // Without a connection, the click only shows a toast and nothing is opened or tracked.
        contentAdapter!!.setOnItemClickListener { baseQuickAdapter, view, position ->
            if (!NetworkUtils2.isConnected()) {
                ToastHelper.showNetworkError()
                return@setOnItemClickListener
            }
            val item = baseQuickAdapter.getItem(position)
            if (item is ExerciseItem) {
                // Types 1 and 2 open the evaluation screen with modes 6 and 7 respectively; every
                // other type goes to the practice room.
                if (item.exercise?.type == 1) {
                    ActivityLauncher.openEvaluateBook(this, 6, item.exercise?.bookId.toString(), item.exercise?.unitId ?: 0)
                } else if (item.exercise?.type == 2) {
                    ActivityLauncher.openEvaluateBook(this, 7, item.exercise!!.bookId.toString(), item.exercise!!.unitId)
                } else {
                    exerciseType = item.exercise?.type ?: 1
                    finishCount = if (item.exercise?.status == 3) 0 else item.exercise?.finishCount ?: 0
                    // 状态为 3 时先重置练习，再进入练习
                    if (item.exercise?.status == 3) {
                        viewModel?.restartExercise(bookId ?: "", selectedUnit?.unitId ?: 1, exerciseType)
                    } else {
                        ActivityLauncher.openPracticeRoom(
                            this,
                            bookId,
                            selectedUnit?.unitId ?: 1,
                            exerciseType,
                            finishCount,
                            selectedUnit?.unit
                        )
                    }
                }
                // Sent for every exercise click that passes the network check, whichever screen
                // was opened.
                val trackingParams = HashMap<String, Any?>()
                trackingParams["type"] = PrimaryUtils.getEventType(item.exercise?.type ?: 0)
                TrackingHelper.uploadEventWithParams("primary_gym_practise_click", trackingParams)
            }
        }
        // Completes the reset path by launching the practice room with the exerciseType and
        // finishCount saved at click time.
        viewModel?.restartResult?.observe(this) {
            binding.statusLayout.hide()
            ActivityLauncher.openPracticeRoom(
                this,
                bookId,
                selectedUnit?.unitId ?: 1,
                exerciseType,
                finishCount,
                selectedUnit?.unit
            )
        }
        // Fades the title background in as the page scrolls toward the unit title, with the title
        // height reduced by 80dp. Example: with unitTitleY 600 and 80dp = 240px, a scrollY of 180
        // gives alpha 0.5, and a scrollY of 500 gives 1.39, which is capped to 1.
        binding.svScrollContent.setOnScrollChangeListener { v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            var percent = scrollY / (unitTitleY - ScreenUtils2.dpToPxFloat(this, 80)).toFloat()
            if (percent > 1) {
                percent = 1f
            }
            binding.vTitleBg.alpha = percent
        }
        setLayoutTypeTop()
    }


    /**
     * Re-runs the width calculations because the screen width changes after rotation or a resize.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        adjustLayout()
    }


    /**
     * A tap on the page that is already centred opens its word list; a tap on any other page only
     * scrolls to it, and onPageSelected then loads that unit.
     */
    override fun onItemClick(unit: UnitItem?, view: View?, position: Int) {

        if (binding.viewPage.currentItem == position) {
            unit?.let {
                openWordList(it.unitId)
            }

        } else {
            binding.viewPage.setCurrentItem(position, true)
        }

        val trackingParams = HashMap<String, Any?>()
        TrackingHelper.uploadEventWithParams("primary_gym_unit_click", trackingParams)
    }

    /**
     * Refreshes the selected unit's exercise summary each time the screen comes back to the
     * foreground. On the first resume selectedUnit is still null, so nothing is loaded here.
     */
    override fun onResume() {
        super.onResume()


        selectedUnit?.let {
            loadUnitData(it.unitId)
        }
    }
}
