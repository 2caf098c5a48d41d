/*
 * Shows a book's units in a horizontal pager and, below it, a two-column grid of exercises for the
 * unit that is selected. The parent fragment's GymTabViewModel supplies the book id, plan info and
 * plan name. A new book id loads the book summary, whose unit list fills the pager and picks the
 * starting page. Each selected unit then loads its exercise summary, which is regrouped into
 * headed sections for the grid. Data observers are attached only after the pager first has a
 * nonzero width. The fields curBookUnit, curClickType, curClickProcess and restartPending carry
 * state from a click to the later restart result or to a retry.
 */
package com.zenritec.recite.ui.learn.detail.review.gymtab

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.analytics.TrackingHelper
import app.learn.ExerciseItem
import app.learn.MultiItem
import app.learn.TitleItem
import app.navigation.ActivityLauncher
import app.word.model.UnitItem

import com.zenritec.recite.LearnApp
import com.zenritec.recite.R
import com.zenritec.recite.base.kt.BaseVMFragment
import com.zenritec.recite.base.kt.EmptyViewModel
import com.zenritec.recite.databinding.FragmentPracticeRoomHomeBinding
import com.zenritec.recite.net.bean.primary.PracticeRoomHomeResponse
import com.zenritec.recite.net.bean.primary.UnitInfoResponse
import com.zenritec.recite.ui.learn.bean.WordBookInfo
import com.zenritec.recite.ui.teaching.PrimaryUtils
import com.zenritec.recite.ui.teaching.adapter.PracticeRoomHomeContentAdapter
import com.zenritec.recite.ui.teaching.adapter.UnitViewPageAdapter
import com.zenritec.recite.ui.teaching.viewmodel.PracticeRoomHomeViewModel
import com.zenritec.recite.utils.ConstraintBuilder
import com.zenritec.recite.utils.ScreenUtil
import com.zenritec.recite.utils.ToastHelper
import androidx.viewpager2.widget.ViewPager2

import com.torlalin.enviornment.utils.NetworkUtils2
import com.torlalin.enviornment.utils.ScreenUtils

import transformer.UnitPageTransformer
import com.torlalin.enviornment.utils.ScreenUtils2

/**
 * Fragment whose own view model is an EmptyViewModel; it reads data from a parent-scoped
 * GymTabViewModel and a fragment-scoped PracticeRoomHomeViewModel, and it handles unit taps from
 * the pager adapter.
 */
class PrimaryGymFragment : BaseVMFragment<FragmentPracticeRoomHomeBinding, EmptyViewModel>(),
    UnitViewPageAdapter.OnItemClickListener {
    /**
     * Assigned in initView; the !! uses in getExerciseSummary and observeDatas depend on initView
     * having run first.
     */
    private var practiceRoomHomeViewModel: PracticeRoomHomeViewModel? = null
    private var practiceRoomHomeContentAdapter: PracticeRoomHomeContentAdapter? = null

    /**
     * Resolved against the parent fragment, so this fragment reads the plan info, book id and plan
     * name that the parent holds, not values of its own.
     */
    private val parentViewModel by viewModels<GymTabViewModel>(ownerProducer = { requireParentFragment() })
    /**
     * Set by the planInfo observer and changed in place by toWordBookDetail; stays null until
     * planInfo emits.
     */
    private var detailBean: WordBookInfo? = null
    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
    }

    private var unitViewPageAdapter: UnitViewPageAdapter? = null

    /**
     * Set from belongId; requests that need it pass an empty string while it is still null.
     */
    private var bookId: String? = null

    /**
     * Has an effect only on pad devices. It places the bottom guideline at the smaller of the
     * content height and the screen height, then pads the scroll content on the left and right by
     * ScreenUtil.getVerticalOffset().
     */
    fun adjustLayout() {
        if (ScreenUtil.isPadDevice()) {
            val constraintLayout = binding.root as ConstraintLayout
            val bottomGuideline =
                ScreenUtil.getContentHeight().coerceAtMost(ScreenUtils.getScreenHeight())
            ConstraintBuilder(constraintLayout).beginBuild()
                .setGuideline(R.id.v_guide_line, bottomGuideline)
                .applyOriginal()
            binding.rlScrollContent.setPadding(
                ScreenUtil.getVerticalOffset(),
                0,
                ScreenUtil.getVerticalOffset(),
                0
            )
        }
    }


    /**
     * Wires the views, the pager callbacks, the view model, the grid and the click handling in
     * that order. Data observers are not attached here; updatePageView attaches them after the
     * first layout that has a real width.
     */
    override fun initView(savedInstanceState: Bundle?) {
        val titleBarLayoutParams = binding.titleBar.layoutParams as ConstraintLayout.LayoutParams
        // The top margin equals the status bar height, so the title bar starts below the status
        // bar.
        titleBarLayoutParams.topMargin = ScreenUtils2.getStatusBarHeight(null)
        binding.statusLayout.setBackViewVisibility(View.GONE)
        // With no context the adapter stays null, and every later ?. call on it does nothing.
        unitViewPageAdapter = context?.let { UnitViewPageAdapter(it) }
        unitViewPageAdapter?.setHasStableIds(true)
        unitViewPageAdapter?.itemClickListener = this
        binding.viewPage.setAdapter(unitViewPageAdapter)
        adjustLayout()
        // Local width cache captured by the listener below, which runs on every global layout pass
        // of the pager.
        var mLastRvWidth = 0
        binding.viewPage.viewTreeObserver.addOnGlobalLayoutListener {
            if (binding.viewPage.measuredWidth > 0 && binding.viewPage.measuredWidth != mLastRvWidth) {
                //防止重复回调，只有在宽度发生变化时才更新
                mLastRvWidth = binding.viewPage.measuredWidth
                updatePageView()
            }
        }

        // On each page change this stores the new unit, writes its id to LearnApp so it can be
        // restored later, and requests that unit's exercises. After the pager lays out, it shows
        // the count label only on the selected page.
        binding.viewPage.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                Log.d("EEEE==", position.toString())
                curBookUnit = unitViewPageAdapter?.units?.get(position)
                curBookUnit?.unitId?.let {
                    LearnApp.getInstance().currentUnitId = it
                    getExerciseSummary(it)
                }
                // Posted so that it runs after the pager has laid out its children; the child
                // index i is matched against the page position.
                binding.viewPage.post {
                    val mRecyclerView =
                        binding.viewPage.getChildAt(0) as RecyclerView
                    val childCount = mRecyclerView.childCount
                    for (i in 0 until childCount) {
                        val itemView = mRecyclerView.getChildAt(i)
                        if (itemView != null) {
                            val tvCount =
                                itemView.findViewById<AppCompatTextView>(R.id.tv_count)
                            val tv_unit=itemView.findViewById<AppCompatTextView>(R.id.tv_unit)
                            if (tvCount != null) {
                                if (i == position) {
                                    tvCount?.visibility =
                                        View.VISIBLE
                                    // unitTop is measured only once, from the label of the first
                                    // page shown selected; the scroll listener uses it as the fade
                                    // distance.
                                    if(unitTop==-1) {
                                        tv_unit.post { val array = IntArray(2)
                                            tv_unit.getLocationOnScreen(array)
                                            unitTop = array[1]
                                        }
                                    }
                                } else {
                                    tvCount?.visibility =
                                        View.GONE
                                }
                            }
                        }
                    }
                }
            }
        })
        binding.viewPage.setPageTransformer(UnitPageTransformer())
        // Scoped to this fragment, so its LiveData lives as long as this fragment does.
        practiceRoomHomeViewModel =
            ViewModelProviders.of(this)
                .get(
                    PracticeRoomHomeViewModel::class.java
                )
        binding.rvContent.setLayoutManager(
            GridLayoutManager(
                context, 2
            )
        )
        practiceRoomHomeContentAdapter =
            PracticeRoomHomeContentAdapter()
        binding.rvContent.setAdapter(practiceRoomHomeContentAdapter)
        // Updates the background line's margins on every scroll frame. Example with the pager at
        // x=0 and 1000px wide: a first child at x=40 gives start 40+100-0=140, and one at x=-150
        // gives 0. A last child at x=700 gives end 1000-100-700=200, and one at x=950 gives 0.
        binding.viewPage.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                val loc0 = IntArray(2)
                val loc1 = IntArray(2)
                val loc2 = IntArray(2)
                if (binding.viewPage.getChildAt(0) is RecyclerView) {

                    val recyclerView = binding.viewPage.getChildAt(0) as RecyclerView
                    val childAt = recyclerView.getChildAt(0)
                    // Returns when no page has been laid out yet, so the margins are left
                    // unchanged.
                    childAt?.getLocationInWindow(loc0) ?: return
                    binding.viewPage.getLocationInWindow(loc1)
                    recyclerView.getChildAt(recyclerView.childCount - 1).getLocationInWindow(loc2)
                    //根据首尾单元的位置调整背景线的左右边距
                    val start = if (loc0[0] >= -100) {
                        loc0[0] + 100 - loc1[0]
                    } else {
                        0
                    }
                    val end =
                        if (loc2[0] < loc1[0] + binding.viewPage.measuredWidth - 100) loc1[0] + binding.viewPage.measuredWidth - 100 - loc2[0] else 0

                    val layoutParams =
                        binding.unitBgLine.getLayoutParams() as RelativeLayout.LayoutParams
                    layoutParams.leftMargin = start
                    layoutParams.rightMargin = end
                    binding.unitBgLine.setLayoutParams(layoutParams)
                }
            }
        })
        // Taps are ignored while offline, and title rows are ignored because only ExerciseItem is
        // handled. Type 1 and type 2 go straight to openEvaluateBook with 6 and 7. Any other type
        // goes to the practice room, and a finished exercise (status 3) is first restarted on the
        // server.
        practiceRoomHomeContentAdapter!!.setOnItemClickListener { adapter, view, position ->
                if (!NetworkUtils2.isConnected()) {
                    ToastHelper.showNetworkErrorRetry()
                    return@setOnItemClickListener
                }

                val multiItem = adapter.getItem(position)
                if (multiItem is ExerciseItem) {
                    val exercise = multiItem.exercise

                    if (exercise != null && exercise.type == 1) {
                        ActivityLauncher.openEvaluateBook(
                            baseActivity,
                            6,
                            exercise.bookId.toString(),
                            exercise.unitId
                        )
                    } else if (exercise != null && exercise.type == 2) {
                        ActivityLauncher.openEvaluateBook(
                            baseActivity,
                            7,
                            exercise.bookId.toString(),
                            exercise.unitId
                        )
                    } else {
                        // Example: type 4, status 3 and finishCount 12 give curClickType 4 and
                        // curClickProcess 0, then a restartExercise request. With status 1 the
                        // progress would be 12 and the room opens at once. A null exercise falls
                        // back to type 1 and progress 0.
                        curClickType = exercise?.type ?: 1
                        curClickProcess = if (exercise != null && exercise.status == 3) {
                            0
                        } else {
                            exercise?.finishCount ?: 0
                        }


                        if (exercise != null && exercise.status == 3) {
                            // Set before the request, so the restartResult observer knows the
                            // result follows a tap here. It stays true if the request fails, so a
                            // retry's result still opens the room.
                            restartPending = true
                            practiceRoomHomeViewModel?.restartExercise(
                                bookId ?: "",
                                curBookUnit?.unitId ?: 1,
                                curClickType
                            )
                        } else {
                            ActivityLauncher.openPracticeRoom(
                                baseActivity,
                                bookId,
                                curBookUnit?.unitId ?: 1,
                                curClickType,
                                curClickProcess,
                                curBookUnit?.unit
                            )
                        }
                    }
                    // Logged for every exercise tap after routing, with the type mapped by
                    // PrimaryUtils.getEventType, or 0 when there is no exercise.
                    val paramsMap = java.util.HashMap<String, Any>()
                    paramsMap["type"] = PrimaryUtils.getEventType(exercise?.type?:0)
                    TrackingHelper.uploadEventWithParams(
                        "primary_gym_practise_click",
                        paramsMap
                    )
                }
        }
        // Opens the practice room with the type and progress saved at tap time. Clearing
        // restartPending makes each tap lead to at most one launch.
        practiceRoomHomeViewModel?.restartResult?.observe(this) {
            if (!restartPending) return@observe
            restartPending = false
            binding.statusLayout.hide()
            ActivityLauncher.openPracticeRoom(
                baseActivity,
                bookId,
                curBookUnit?.unitId ?: 1,
                curClickType,
                curClickProcess,
                curBookUnit?.unit
            )
        }
        // Fades the title background in as content scrolls up toward the unit label. Example:
        // unitTop 600 and 80dp of 240px give a distance of 360, so scrollY 180 gives alpha 0.5,
        // and scrollY 400 gives 1.11, which is capped at 1.
        binding.svScrollContent.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val fl =scrollY/(unitTop-ScreenUtils2.dpToPxFloat(baseActivity,80)).toFloat()
            binding.vTitleBg.alpha = if(fl>1.0f) 1.0f else fl
        })
    }

    /**
     * Placeholder view model for the base class; the real data comes from the two view models
     * above.
     */
    override fun createViewModel(): EmptyViewModel {
        return EmptyViewModel();
    }

    /**
     * The selected unit, set by onPageSelected and by the unitInfo observer, and read for unit ids
     * on taps and retries. Requests fall back to unit id 1 while it is null.
     */
    var curBookUnit: UnitItem? = null

    /**
     * Screen y of the selected page's unit label; -1 means it has not been measured yet.
     */
    var unitTop = -1

    /**
     * Exercise type of the last tap; stays -1 until a tap, and is reused by the restart retry.
     */
    private var curClickType=-1

    private var curClickProcess=0

    private var restartPending = false

    /**
     * Keeps observeDatas from registering its observers more than once when the width changes
     * again.
     */
    private var dataObserved = false

    /**
     * Tapping the page that is already centred opens its word list. Tapping any other page scrolls
     * to it, which goes through onPageSelected and loads that unit's exercises. The tap is logged
     * in both cases.
     */
    override fun onItemClick(unitItem: UnitItem?, view: View?, position: Int) {
        if (binding.viewPage.currentItem == position) {
            unitItem?.unitId?.let { toWordBookDetail(it) }
        } else {
            binding.viewPage.setCurrentItem(position, true)
        }
        TrackingHelper.uploadEventWithParams(
            "primary_gym_unit_click",
            java.util.HashMap<String, Any>()
        )
    }

    /**
     * Changes the shared detailBean in place before passing it on. If planInfo has not emitted
     * yet, these changes are skipped and null is passed to openWordBookDetail.
     */
    fun toWordBookDetail(practiceRoomUnitId: Int) {

        detailBean?.practiceRoomUnitId = practiceRoomUnitId
        detailBean?.flow = 1
        detailBean?.unitInfo = curBookUnit?.unit
        ActivityLauncher.openWordBookDetail(baseActivity, detailBean, true)
        TrackingHelper.uploadEventWithParams(
            "primary_word_list_show",
            java.util.HashMap<String, Any>()
        )
    }

    /**
     * The result comes back through roomHomeData, and a failure comes back through
     * requestErrorState with code 1.
     */
    fun getExerciseSummary(unitId: Int) {
        practiceRoomHomeViewModel!!.loadExerciseSummary(bookId ?: "", unitId.toString())
    }

    /**
     * Runs once from updatePageView, so the pager padding is set before units are bound.
     */
    private fun observeDatas() {

        parentViewModel.planInfo.observe(this) {
            detailBean = it
        }

        // Each book id emitted logs a show event and reloads the book summary, which comes back
        // through unitInfo.
        parentViewModel.belongId.observe(this) {
            this.bookId = it
            val paramsMap = java.util.HashMap<String, Any>()
            paramsMap["bookID"] = bookId ?:""
            TrackingHelper.uploadEventWithParams(
                "primary_gym_home_show",
                paramsMap
            )
            practiceRoomHomeViewModel?.loadBookSummary(it)
        }

        parentViewModel.planName.observe(this){
            binding.tvWordBookName.setText(it)
        }

        // The code identifies the request that failed: 0 reloads the book summary, 1 reloads the
        // current unit's exercises, and 2 repeats the last restart. Each error replaces the retry
        // listener, so only the latest failure is retried, and only while the status layout is
        // showing.
        practiceRoomHomeViewModel!!.requestErrorState.observe(this) {
            binding.statusLayout.showError()
            binding.statusLayout.setOnRetryListener {
                    if (binding.statusLayout.visibility != View.VISIBLE) {
                        return@setOnRetryListener
                    }
                    when (it) {
                        0 -> {
                            bookId?.let { it1 ->
                                practiceRoomHomeViewModel!!.loadBookSummary(
                                    it1
                                )
                            }
                        }

                        1 -> {
                            getExerciseSummary(
                                curBookUnit?.unitId ?: 1
                            )
                        }

                        2 -> {
                            practiceRoomHomeViewModel!!.restartExercise(
                                bookId ?: "",
                                curBookUnit?.unitId ?: 1,
                                curClickType
                            )
                        }

                        else -> {}
                    }
                }
        }

        // Keeping all pages attached, with a limit equal to the unit count, lets the post loop
        // below reach every page. An empty list uses -1, ViewPager2's default limit.
        practiceRoomHomeViewModel!!.unitInfo.observe(
            this
        ) { unitInfoResponse: UnitInfoResponse? ->
            binding.statusLayout.hide()
            unitInfoResponse?.units?.let { units ->
                binding.viewPage.setOffscreenPageLimit(
                    if (units.isNotEmpty()
                    )
                        units.size
                    else
                        -1
                )
                unitViewPageAdapter?.setData(units)
                unitViewPageAdapter?.notifyDataSetChanged()
                //根据已经学习到的单元进行定位
                var mPosition = 0
                // The last unit is restored only when this is the same book as before; otherwise
                // the first unit is chosen. Example: currentUnitId 42 found at index 3 gives
                // mPosition 3.
                if(bookId==LearnApp.getInstance().currentBookId) {
                    for (i in units.indices) {
                        if (units[i].unitId == LearnApp.getInstance().currentUnitId) {
                            mPosition = i
                            break
                        }
                    }
                }
                LearnApp.getInstance().currentBookId=bookId
                binding.viewPage.setCurrentItem(mPosition, false)
                // An empty list gives null here, so no exercise request is sent.
                curBookUnit=units.getOrNull(mPosition)
                curBookUnit?.unitId?.let {
                    LearnApp.getInstance().currentUnitId=it
                    getExerciseSummary(it)
                }
                // Same count-label pass as in onPageSelected, applied to the restored position.
                binding.viewPage.post {
                    val mRecyclerView =
                        binding.viewPage.getChildAt(0) as RecyclerView
                    val childCount = mRecyclerView.childCount
                    for (i in 0 until childCount) {
                        val itemView = mRecyclerView.getChildAt(i)
                        if (itemView != null) {
                            val tvCount =
                                itemView.findViewById<AppCompatTextView>(R.id.tv_count)
                            val tv_unit=itemView.findViewById<AppCompatTextView>(R.id.tv_unit)
                            if (tvCount != null) {
                                if (i == mPosition) {
                                    tvCount?.visibility =
                                        View.VISIBLE
                                    if(unitTop==-1) {
                                        tv_unit.post { val array = IntArray(2)
                                            tv_unit.getLocationOnScreen(array)
                                            unitTop = array[1]
                                        }
                                    }
                                } else {
                                    tvCount?.visibility =
                                        View.GONE
                                }
                            }
                        }
                    }
                }
            }
        }
        // Sorts exercises by type into three groups: types 1 and 2, types 3 to 9, and types 10 and
        // 11. Any other type is dropped, and each group keeps the response order.
        practiceRoomHomeViewModel!!.roomHomeData.observe(
            this
        ) { practiceRoomHomeResponse: PracticeRoomHomeResponse? ->
            binding.statusLayout.hide()
            val mulList: MutableList<MultiItem> = ArrayList()
            val practiceList: MutableList<ExerciseItem> =
                ArrayList()
            val extendList: MutableList<ExerciseItem> =
                ArrayList()
            val testList: MutableList<ExerciseItem> = ArrayList()
            // A null response or a null exercise list leaves the grid empty.
            practiceRoomHomeResponse?.exercises?.let {
                for (type1 in it) {
                    val exerciseItem = ExerciseItem()
                    when (type1.type) {

                        1 -> {
                            exerciseItem.exercise = type1
                            exerciseItem.title = resources.getString(R.string.word_sparring)
                            exerciseItem.resId = R.drawable.word_sparring
                            exerciseItem.typeText = "说"
                            practiceList.add(exerciseItem)
                        }

                        2 -> {
                            exerciseItem.exercise = type1
                            exerciseItem.title =
                                resources.getString(R.string.sentence_sparring)
                            exerciseItem.resId = R.drawable.sentence_sparring
                            exerciseItem.typeText = "说"
                            practiceList.add(exerciseItem)
                        }

                        3 -> {
                            exerciseItem.exercise = type1
                            exerciseItem.title =
                                resources.getString(R.string.voice_select_interpretation)
                            exerciseItem.resId = R.drawable.voice_select_interpretation
                            exerciseItem.typeText = "听"
                            extendList.add(exerciseItem)
                        }

                        4 -> {
                            exerciseItem.exercise = type1
                            exerciseItem.title =
                                resources.getString(R.string.english_select_interpretation)
                            exerciseItem.resId = R.drawable.english_select_interpretation
                            exerciseItem.typeText = "读"
                            extendList.add(exerciseItem)
                        }

                        5 -> {
                            exerciseItem.exercise = type1
                            exerciseItem.title = resources.getString(R.string.phrase_practice)
                            exerciseItem.resId = R.drawable.phrase_practice
                            exerciseItem.typeText = "写"
                            extendList.add(exerciseItem)
                        }

                        6 -> {
                            exerciseItem.exercise = type1
                            exerciseItem.title = resources.getString(R.string.sentence_practice)
                            exerciseItem.resId = R.drawable.sentence_practice
                            exerciseItem.typeText = "写"
                            extendList.add(exerciseItem)
                        }

                        7 -> {
                            exerciseItem.exercise = type1
                            exerciseItem.title =
                                resources.getString(R.string.chinese_select_word)
                            exerciseItem.resId = R.drawable.chinese_select_word
                            exerciseItem.typeText = "写"
                            extendList.add(exerciseItem)
                        }

                        8 -> {
                            exerciseItem.exercise = type1
                            exerciseItem.title = resources.getString(R.string.combination_pinyin)
                            exerciseItem.resId = R.drawable.combination_pinyin
                            exerciseItem.typeText = "写"
                            extendList.add(exerciseItem)
                        }

                        9 -> {
                            exerciseItem.exercise = type1
                            exerciseItem.title =
                                resources.getString(R.string.spelled_all_dictation)
                            exerciseItem.resId = R.drawable.spelled_all_dictation
                            exerciseItem.typeText = "写"
                            extendList.add(exerciseItem)
                        }

                        10 -> {
                            exerciseItem.exercise = type1
                            exerciseItem.title =
                                resources.getString(R.string.true_question_drill)
                            exerciseItem.resId = R.drawable.true_question_drill
                            exerciseItem.typeText = "测"
                            testList.add(exerciseItem)
                        }

                        11 -> {
                            exerciseItem.exercise = type1
                            exerciseItem.title =
                                resources.getString(R.string.article_reading)
                            exerciseItem.resId = R.drawable.article_reading
                            exerciseItem.typeText = "读"
                            testList.add(exerciseItem)
                        }

                        else -> {}
                    }
                }
            }
            // Each non-empty group gets a title row in front of it, in a fixed group order.
            // Example: types [3,1,10,4] give title, 1, title, 3, 4, title, 10.
            if (practiceList.size > 0) {
                val category = TitleItem()
                category.title = "外教陪练"
                mulList.add(category)
                mulList.addAll(practiceList)
            }
            if (extendList.size > 0) {
                val category = TitleItem()
                category.title = "基础训练"
                mulList.add(category)
                mulList.addAll(extendList)
            }
            if (testList.size > 0) {
                val category = TitleItem()
                category.title = "提分训练"
                mulList.add(category)
                mulList.addAll(testList)
            }
            // Replaces the grid's whole list with the regrouped items.
            practiceRoomHomeContentAdapter?.setNewInstance(mulList)
            practiceRoomHomeContentAdapter?.notifyDataSetChanged()
        }
    }



    /**
     * Calls the binding's static inflate(LayoutInflater, ViewGroup, boolean) through reflection.
     * The null receiver works because the method is static, and passing false keeps the root
     * unattached to the container.
     */
    override fun createBinding(
        inflater: LayoutInflater?,
        container: ViewGroup?
    ): FragmentPracticeRoomHomeBinding {
        return FragmentPracticeRoomHomeBinding::class.java
            .getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.java
            )
            .invoke(
                null,
                inflater,
                container,
                false
            ) as FragmentPracticeRoomHomeBinding
    }

    /**
     * Pads the pager's inner list so that a 105dp page sits centred, with its neighbours drawn in
     * the padding because clipping is off. Example: width 1080 with 105dp at 315px gives
     * (1080-315)/2 = 382.5, which is truncated to 382.
     */
    fun updatePageView() {
        val recyclerView = binding.viewPage.getChildAt(0) as RecyclerView
        Log.d("dbg2222", "binding.viewPage.measuredWidth" + binding.viewPage.measuredWidth)
        val padding = ((binding.viewPage.measuredWidth - ScreenUtils2.dpToPxFloat(baseActivity, 105)) / 2).toInt()

        recyclerView.setPadding(padding, 0, padding, 0)
        recyclerView.setClipToPadding(false)
        // The first call with a real width also attaches the data observers.
        if (!dataObserved) {
            dataObserved = true
            observeDatas()
        }
    }
}
