/*
 * Shows the words of one word book inside the context-article screen and lets the user pick words
 * for the shared bottom panel or collect them. initData asks PrimaryViewModel for the book detail.
 * Each list it emits fills the adapter, the unit header decoration and the index bar. Each
 * selection update refreshes the changed rows, the operate bar and the shared selectCount. The
 * observers use wordAdapter, which initRV assigns, so initView's setup must finish before the
 * first words arrive.
 */
package com.zenritec.recite.contextarticle

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import collect2.CollectManager
import com.zenritec.recite.R
import com.zenritec.recite.bookdetail.WordBookListAdapter
import com.zenritec.recite.bookdetail.bean.WordShowType
import com.zenritec.recite.bookdetail.vm.PrimaryViewModel
import com.zenritec.recite.bookdetail.vm.PrimaryViewModelFactory
import com.zenritec.recite.contextarticle.vm.ContextArticleBottomViewModel
import com.zenritec.recite.course.extensions.activityExtra
import com.zenritec.recite.databinding.ActivityContextArticleBinding
import com.zenritec.recite.databinding.FragmentPrimaryWordBookBinding
import com.zenritec.recite.ui.learn.bean.WordBookInfo
import com.zenritec.recite.utils.ScreenUtil
import com.zenritec.recite.utils.ToastHelper
import com.zenritec.recite.widget.WordOperateLayout
import com.zenritec.recite.widget.headerdecoration.GroupHeaderDecoration
import com.zenritec.recite.widget.headerdecoration.GroupHeaderDecorationTouchListener
import com.zenritec.recite.widget.indexbar.WordModuleUnitAdapter
import contentassist.CAStatus
import app.recite.event.PageType
import app.header.group.UnitHeaderProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util.fn.ItemClickListener
import app.navigation.ActivityLauncher
import app.plan.StudyPlan
import ui.toast.CustomToast
import com.torlalin.enviornment.utils.DensityUtils
import app.word.WordItem

/**
 * Fills the container of the base activity's context-article layout. Selection, collecting and
 * recommendations go through PrimaryViewModel, while the show type, selection count and generation
 * results go through the base viewModel.
 */
class PrimaryWordCustomActivity : CustomBaseActivity() {

    companion object {
        /**
         * Intent extra key for the word book; activityExtra reads it back under the same string.
         */
        const val bookBeanKey = "key_book_bean"
        const val planKey = "key_plan"

        /**
         * Puts both extras that detailBean and plan read. Later code dereferences both with !!, so
         * starting this activity any other way must still supply them.
         */
        @JvmStatic
        fun launch(context: Context, bookBean: WordBookInfo, plan: StudyPlan) {
            val intent = Intent(context, PrimaryWordCustomActivity::class.java)
            intent.putExtra(bookBeanKey, bookBean)
            intent.putExtra(planKey, plan)
            context.startActivity(intent)
        }
    }

    /**
     * The delegate objects are kept as fields so the by-properties below can read from them
     * lazily.
     */
    private val detailBeanExtra = activityExtra<WordBookInfo>(bookBeanKey)
    private val planExtra = activityExtra<StudyPlan>(planKey)

    private val detailBean by detailBeanExtra
    private val plan by planExtra

    /**
     * Lazily created once and shared by the RecyclerView item decoration and its header touch
     * listener. Each new word list replaces its data and header provider.
     */
    private val groupHeaderDecoration: GroupHeaderDecoration<WordItem> by lazy {
        GroupHeaderDecoration<WordItem>(this)
    }

    /**
     * Scoped to this activity through ViewModelProvider, so the selection state in checkedWordIds
     * lives as long as that scope.
     */
    private val primaryViewModel: PrimaryViewModel by lazy {
        ViewModelProvider(this, PrimaryViewModelFactory(true))[PrimaryViewModel::class.java]
    }

    /**
     * Assigned in initRV; any observer that fires before that would fail on the uninitialized
     * property.
     */
    private lateinit var wordAdapter: WordBookListAdapter

    private val itemDetailClickListener =
        ItemClickListener<WordItem> { item, position -> openWordDetail(item, position) }

    /**
     * Uses the book id, the item's wordBookItemId as a string, and the page type code converted to
     * Int.
     */
    private fun openWordDetail(item: WordItem, position: Int) {
        ActivityLauncher.openWordBookLearning(
            this, detailBean!!.id,
            item.primaryWord.wordBookItemId.toString(),
            PageType.PRIMARY_WORD_LIST.code.toInt()
        )
    }

    /**
     * Acts only while the item is in editing mode. Unchecking is always allowed, but checking is
     * refused at the upper bound from getMinMaxSelectCount. For example, with a bound of 50 and 50
     * words checked, tapping an unchecked word only shows the limit toast, while tapping a checked
     * one unchecks it.
     */
    private fun toggleItemChecked(item: WordItem, position: Int) {
        when {
            item.isEditing -> {
                val maxAllowed = getMinMaxSelectCount()?.second!!
                if (primaryViewModel.checkedWordIds.size >= maxAllowed && !item.isChecked) {
                    ToastHelper.showSafely(String.format(getString(R.string.reached_limit), maxAllowed))
                } else {
                    primaryViewModel.checkItems(listOf(position), !item.isChecked)
                }
            }
        }
    }

    /**
     * On pad devices, gives the operate bar and the word list the same left and right margins. It
     * runs from initView and again on every configuration change.
     */
    fun adjustLayout() {
        if (ScreenUtil.isPadDevice()) {
            val rlOperateLayoutParams = childBinding.rlOperate.layoutParams as ConstraintLayout.LayoutParams
            rlOperateLayoutParams.leftMargin = ScreenUtil.getVerticalOffset()
            rlOperateLayoutParams.rightMargin = ScreenUtil.getVerticalOffset()

            val rvWordsLayoutParams = childBinding.rvWords.layoutParams as ConstraintLayout.LayoutParams
            rvWordsLayoutParams.leftMargin = ScreenUtil.getVerticalOffset()
            rvWordsLayoutParams.rightMargin = ScreenUtil.getVerticalOffset()
        }
    }

    private lateinit var childBinding: FragmentPrimaryWordBookBinding

    /**
     * Inflates without attaching (false), so the base activity decides how the view joins the
     * container. The cast requires binding to be an ActivityContextArticleBinding.
     */
    override fun getContainerBinding(): ViewBinding {
        childBinding = FragmentPrimaryWordBookBinding.inflate(
            layoutInflater,
            (binding as ActivityContextArticleBinding).container,
            false
        )
        return childBinding
    }

    /**
     * The pending delayed hide of the index bar. It is cancelled on every scroll state change, so
     * only the latest idle period can hide the bar.
     */
    var hideIndexJob: Job? = null

    /**
     * Kept so initIndexBar can remove the old listener. It rebuilds on every word list emission,
     * and without the removal the listeners would pile up.
     */
    private var indexScrollListener: RecyclerView.OnScrollListener? = null

    override fun initData() {
        super.initData()
        // Starts in English-only display; the wordShowType observer below applies later changes.
        viewModel.setWordShowType(WordShowType.ONLY_EN)
        primaryViewModel.getBookDetail(detailBean!!.id, detailBean!!.practiceRoomUnitId)
        primaryViewModel.checkPlans(detailBean!!)
        primaryViewModel.loadingLiveData.observe(this) { loading -> showLoading(loading) }
        primaryViewModel.errorLiveData.observe(this) { showErrorView() }
        primaryViewModel.wordsLiveData.observe(this) { wordInfos ->
            showContent()
            // Headers are shown unless the book's flow is 1, which is the same case where
            // scrolling never reveals the index bar.
            groupHeaderDecoration.active = detailBean!!.flow != 1
            groupHeaderDecoration.mData = wordInfos
            groupHeaderDecoration.headerInfoProvider = UnitHeaderProvider()
            wordAdapter.updateAll(wordInfos)
            initIndexBar()
        }
        // A null list of positions means everything may have changed, so the whole list is
        // redrawn. Otherwise only the listed rows are redrawn.
        primaryViewModel.updateListItemLiveData.observe(this) { pI ->
            if (pI == null) {
                wordAdapter.notifyDataSetChanged()
            } else {
                pI.forEach { position -> wordAdapter.notifyItemChanged(position) }
            }
            childBinding.rlOperate.setTipText(primaryViewModel.checkedWordIds.size)
            val allEnable = primaryViewModel.checkedWordIds.isNotEmpty()
            childBinding.rlOperate.setWidgetEnabled(allEnable)
            // The size > 0 check keeps an empty list from counting as all selected, since 0 == 0
            // would otherwise be true.
            val selectAll =
                primaryViewModel.checkedWordIds.size > 0 && primaryViewModel.checkedWordIds.size == wordAdapter.data.size
            childBinding.rlOperate.setSelectAllStatus(selectAll)
            // Publishes the count to the shared bottom view model, so the panel outside this list
            // sees the same selection size.
            viewModel.selectCount.value = primaryViewModel.checkedWordIds.size
        }

        (viewModel as ContextArticleBottomViewModel).wordShowType.observe(this) {
            // Every item gets the new show type, and the whole list is redrawn, because each row's
            // text depends on it.
            wordAdapter.data.forEach { word ->
                word.showType = it
            }
            wordAdapter.notifyDataSetChanged()
        }

        (viewModel as ContextArticleBottomViewModel).generateResult.observe(this) {
            // After a successful generation the current selection is cleared
            if (it != null && it.state == CAStatus.SUCCESS.value) {
                // The ids are cleared directly rather than through checkItems, so the count and
                // each changed row are updated by hand here.
                primaryViewModel.checkedWordIds.clear()
                viewModel.selectCount.value = 0
                wordAdapter.data.forEachIndexed { index, wordItem ->
                    if (wordItem.isChecked) {
                        wordItem.isChecked = false
                        wordAdapter.notifyItemChanged(index)
                    }
                }
            }
        }
    }

    fun initIndexBar() {
        // A new index adapter is built from the adapter's current data on each emission. A click
        // scrolls so that the target position sits at the top with offset 0.
        childBinding.indexBar.setIndexAdapter(
            WordModuleUnitAdapter(wordAdapter.data).apply {
                onIndexClick = { index ->
                    (childBinding.rvWords.layoutManager as LinearLayoutManager)
                        .scrollToPositionWithOffset(index, 0)
                }
            })
        indexScrollListener?.let { childBinding.rvWords.removeOnScrollListener(it) }
        indexScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Any drag or fling shows the bar (except when flow is 1) and cancels a pending
                // hide.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    if (detailBean?.flow != 1) {
                        childBinding.indexBar.visibility = View.VISIBLE
                    }
                    hideIndexJob?.cancel()
                } else {
                    hideIndexJob?.cancel()
                    // Hide the index bar once scrolling has been idle for a while
                    hideIndexJob = lifecycleScope.launch {
                        delay(2000)
                        childBinding.indexBar.visibility = View.GONE
                    }
                }
            }
        }.also { childBinding.rvWords.addOnScrollListener(it) }
    }

    fun initOperationBar() {
        childBinding.rlOperate.setType(117)
        childBinding.rlOperate.setOnSelectListener(object : WordOperateLayout.OnWordOperateListener {
            override fun onSelectChanged(isSelected: Boolean) {
                primaryViewModel.checkAll(isSelected)
            }

            // The remaining modes have no effect on this screen.
            override fun onCollectMode() {}

            // Sends at most the first 2000 checked words. For example, with 2500 checked, 2000 are
            // sent. On success those 2000 are unchecked, the list scrolls to position 2000, a
            // custom toast appears and edit mode stays on, so the remaining 500 can be collected
            // next. With 2000 or fewer, all are unchecked, a success toast shows and edit mode is
            // turned off.
            override fun onCollectConfirmed() {
                val activityRef = this@PrimaryWordCustomActivity
                val checkedWordsData =
                    primaryViewModel.getCheckedItems().map { it.word }
                // At most 2000 words are collected in one request
                var showCollectTips = false
                val wordsToSend =
                    if (checkedWordsData.size > 2000) {
                        showCollectTips = true
                        checkedWordsData.subList(0, 2000)
                    } else {
                        checkedWordsData
                    }
                CollectManager.collectWordList(activityRef, wordsToSend) { success, _ ->
                    if (success) {
                        if (showCollectTips) {
                            primaryViewModel.getCheckedItems().subList(0, 2000).forEach {
                                it.isChecked = false
                            }
                            childBinding.rvWords.scrollToPosition(2000)
                            CustomToast(
                                activityRef,
                                Gravity.BOTTOM,
                                DensityUtils.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    100f
                                ).toInt(),
                                "已将前2000词收藏",
                                "单次最多操作2000词"
                            ).show()
                        } else {
                            primaryViewModel.getCheckedItems().forEach {
                                it.isChecked = false
                            }
                            ToastHelper.showSafely("收藏成功")
                            primaryViewModel.turnOffEdit()
                        }
                        // Runs in both success branches, after the items' isChecked flags were
                        // changed directly on the objects.
                        primaryViewModel.refreshCheckStatus()
                    }
                    // Runs whether or not the collect succeeded.
                    hiddenLoadingDialog()
                }
            }

            override fun onStarMode() {}

            override fun onCopyRemoveMode() {}

            override fun onMasterMode() {}

            override fun onCancelMaterConfirmed() {}

            override fun onDeleteMode() {}

            override fun onConfirmMode() {}

            override fun onReset() {}

            override fun onMaterConfirmed() {}

            override fun onDeleteConfirmed() {}

            override fun onExportConfirmed() {}
        })
    }

    fun initRV() {
        childBinding.rvWords.apply {
            // The decoration is attached before the adapter, and the same instance is passed to
            // the touch listener so that header hit tests match what is drawn.
            addItemDecoration(groupHeaderDecoration)
            wordAdapter =
                WordBookListAdapter(
                    false,
                    true
                ).setOnItemDetailClickEvent(itemDetailClickListener)
            layoutManager = LinearLayoutManager(this@PrimaryWordCustomActivity)
            adapter = wordAdapter
            addOnItemTouchListener(
                GroupHeaderDecorationTouchListener(
                    this,
                    groupHeaderDecoration,
                    object :
                        GroupHeaderDecorationTouchListener.OnHeaderClickListener {
                        // A null range (no header hit) does nothing. isChecked describes the
                        // group's current state, and the items are set to its inverse: a checked
                        // group is unchecked as a whole range, while selecting is limited by the
                        // remaining capacity.
                        override fun onHeaderClick(range: Pair<Int, Int>?, isChecked: Boolean) {
                            range?.let {
                                val activityRef = this@PrimaryWordCustomActivity
                                val indexesToToggle = mutableListOf<Int>()
                                if (isChecked) {
                                    indexesToToggle.addAll(it.first..it.second)
                                } else {
                                    val maxAllowed = activityRef.getMinMaxSelectCount()?.second!!
                                    val alreadySelected = activityRef.primaryViewModel.checkedWordIds.size
                                    val noSelectFirstWordPosition = it.first..it.second
                                    // When the limit is already reached, this shows the toast and
                                    // returns from onHeaderClick without changing anything.
                                    if (alreadySelected >= maxAllowed) {
                                        ToastHelper.showSafely(
                                            String.format(
                                                activityRef.getString(R.string.reached_limit),
                                                maxAllowed
                                            )
                                        )
                                        return
                                    }
                                    val list = noSelectFirstWordPosition.toMutableList()
                                    list.removeAll(activityRef.primaryViewModel.checkedWordIds)
                                    // This is the remaining capacity. For example, with a bound of
                                    // 100, 95 already selected and 20 candidate positions, only
                                    // the first 5 candidates are selected.
                                    val maxCanSelect = maxAllowed - alreadySelected
                                    indexesToToggle.addAll(
                                        list.subList(
                                            0,
                                            minOf(
                                                list.size,
                                                maxCanSelect
                                            )
                                        )
                                    )
                                }
                                activityRef.primaryViewModel.checkItems(
                                    indexesToToggle,
                                    !isChecked
                                )
                            }
                        }
                    })
            )
        }

        // A row tap toggles selection, while the detail click set above opens the word.
        wordAdapter.setItemClickEvent(ItemClickListener<WordItem> { model, position ->
            toggleItemChecked(model, position)
        })
    }

    /**
     * The margins are adjusted first, then the list and adapter are built, then the operate bar
     * listener is attached.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        adjustLayout()
        initRV()
        initOperationBar()
    }

    /**
     * Reapplies the pad margins after configuration changes that this activity handles itself.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        adjustLayout()
    }

    /**
     * Collects the flow in lifecycleScope and pushes each emitted value into the shared
     * recommendWords. It needs plan to be present.
     */
    override fun getRecommendWords() {
        lifecycleScope.launch {
            primaryViewModel.getRecommendWords(plan!!.plan_id).collect {
                viewModel.recommendWords.value = it
            }
        }
    }

    /**
     * Returns the currently checked items, read from the view model rather than from the adapter.
     */
    override fun getSelectWords() : List<WordItem>{
        return primaryViewModel.getCheckedItems();
    }
}
