/*
 * Shows one tab of a word book's word list, and lets the user filter, sort, group and edit the
 * words that an activity-scoped WordBookViewModel loads for all tabs. Data moves from
 * parentViewModel.getBookList into this tab's WordBookListViewModel. Its
 * filterAndSortResultLiveData then feeds updateList, which refreshes the adapter, group headers,
 * index bar, counts and empty view. Batch actions from the operation bar call remote APIs and
 * report back to the parent view model, so sibling tabs can refresh through its LiveData events,
 * while this tab removes the affected items locally. Video-brush navigation is linked through a
 * callback kept in GlobalCallbackManager while the fragment lives.
 */
package com.zenritec.recite.bookdetail

import app.analytics.TrackingHelper
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.BannerApi
import util2.Callback2
import collect2.CollectManager
import com.zenritec.recite.LearnApp
import com.zenritec.recite.R
import com.zenritec.recite.base.BaseActivity
import com.zenritec.recite.base.kt.BaseVMFragment
import com.zenritec.recite.bookdetail.vm.WordBookListViewModel
import com.zenritec.recite.bookdetail.vm.WordBookViewModel
import com.zenritec.recite.cache.WordListRepository
import com.zenritec.recite.course.common.message.GlobalCallbackManager
import com.zenritec.recite.course.extensions.DebounceClickListener
import com.zenritec.recite.course.extensions.fragmentExtraWithDefault
import com.zenritec.recite.databinding.FragmentWordBookDetailBinding
import com.zenritec.recite.ui.learn.videobrush.VideoBrushIntentParam
import com.zenritec.recite.ui.learn.videobrush.VideoBrushWordActivity
import com.zenritec.recite.ui.learnnew.strategy.MasterWordManager
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer
import com.zenritec.recite.ui.vip.UserRightProvider
import com.zenritec.recite.utils.MasterDialogs
import com.zenritec.recite.utils.ScreenUtil
import com.zenritec.recite.utils.ToastHelper
import com.zenritec.recite.utils.WordUtils
import com.zenritec.recite.utils.constant.ConfigConstants
import com.zenritec.recite.widget.ListActionBarListener
import com.zenritec.recite.widget.WordOperateLayout
import com.zenritec.recite.widget.dialog.common.SelectDialog
import com.zenritec.recite.widget.dialog.popup.CommonPopupWindow
import com.zenritec.recite.widget.headerdecoration.GroupHeaderDecoration
import com.zenritec.recite.widget.headerdecoration.GroupHeaderDecorationTouchListener
import com.zenritec.recite.widget.indexbar.IndexBarView
import com.zenritec.recite.widget.swipemenu.SwipeMenuLayout
import com.torlalin.enviornment.utils.CollectionUtils
import com.torlalin.enviornment.utils.LogUtil
import com.torlalin.enviornment.utils.ScreenUtils
import app.lifecycle.AutoDisposeUtils
import app.recite.event.PageType
import app.util.fn.ItemClickListener
import menu.MenuItem
import app.navigation.ActivityLauncher
import question.Word
import app.review.LifeWord
import com.zenritec.recite.base.rx.RxSchedulers
import ui.toast.CustomToast
import com.torlalin.enviornment.utils.DensityUtils
import app.word.WordItem

/**
 * One instance exists per tab. tabInfo.tabType picks which of the parent's lists it shows, which
 * empty message it uses and which operation-bar layout it gets.
 */
class WordBookDetailFragment :
    BaseVMFragment<FragmentWordBookDetailBinding, WordBookListViewModel>() {

    companion object {
        /**
         * Stores the tab under "tab_info" as a Serializable, the same key tabInfo reads back. A
         * fragment built without this method falls back to BookDetailTab(0).
         */
        fun newInstance(tabInfo: BookDetailTab) : WordBookDetailFragment{
            return WordBookDetailFragment().also {
                val bundle = Bundle()
                bundle.putSerializable("tab_info", tabInfo)
                it.arguments = bundle
            }
        }
    }

    /**
     * Assigned in initRv. The initData observers use it, so they must not fire before initView has
     * run. adjustLayout runs before initRv, which is why it checks isInitialized.
     */
    internal lateinit var wordAdapter: WordBookListAdapter
    /**
     * Holds the last list taken from the parent when dataReady fired.
     */
    private var words: List<WordItem>? = null
    internal val tabInfo: BookDetailTab by fragmentExtraWithDefault("tab_info", BookDetailTab(0))
    /**
     * Shared by every tab in the host activity, so an event posted by one tab reaches all of them.
     * The observers below compare the pair's first value with this tab's type to skip the tab's
     * own events.
     */
    internal val parentViewModel: WordBookViewModel by activityViewModels()

    override fun initData() {
        //监听数据变化和观察
        parentViewModel.dataReady.observe(this) {
            viewModel.initTabInfo(tabInfo, parentViewModel.bookDetailBean, parentViewModel.bookPlan)
            initActionBar()
            words = parentViewModel.getBookList(tabInfo.tabType)
            // An empty list skips sorting and hides the action bar. A non-empty list first gives
            // every item the parent's current showType, then goes through doFilterAndSort, whose
            // result reaches updateList via filterAndSortResultLiveData.
            if (words?.isEmpty() == true) {
                showEmptyView(true)
                binding.listActionBar.visibility = View.GONE
                viewModel.updateAllWords(words!!)
                wordAdapter.updateAll(words)
            } else {
                words!!.forEach { v -> v.showType = parentViewModel.showType }
                showEmptyView(false)
                viewModel.updateAllWords(words!!)
                // Calls the view model directly rather than the fragment's doFilterAndSort, so the
                // first load does not open the loading dialog.
                viewModel.doFilterAndSort()
            }
        }

        parentViewModel.dataError.observe(this){
            // On a load failure the empty view switches to a network-error state. Its retry hands
            // the host activity to parentViewModel.refreshData.
            binding.storeEmptyView.root.visibility = View.VISIBLE
            binding.storeEmptyView.root.showNetError {
                parentViewModel.refreshData(requireActivity() as BaseActivity)
            }
        }

        //监听是否开启编辑的变化
        parentViewModel.editingLiveData.observe(this) {
            // Editing mode is global across tabs. Each tab toggles its checkboxes and operation
            // bar, then re-evaluates the export button because video brush is hidden while
            // editing.
            viewModel.switchEditing(it)
            binding.rlOperate.visibility = if (it) View.VISIBLE else View.GONE
            hideOrShowExport()
        }
        parentViewModel.showTypeLiveData.observe(this) {
            // A display-mode switch rewrites showType on every loaded row and redraws the whole
            // list, since each row depends on it.
            wordAdapter.data.forEach { item -> item.showType = it }
            wordAdapter.notifyDataSetChanged()
        }

        //更新整个列表或者某几项
        viewModel.updateListItemLiveData.observe(this) { positions ->
            if (positions == null) {
                // A null payload means the whole list must be filtered and sorted again, as posted
                // after a sort change. A list of positions only redraws those rows.
                doFilterAndSort()
            } else {
                positions.forEach { pos ->
                    wordAdapter.notifyItemChanged(pos)
                }
            }
            // Operation bar counts follow checkedWordIds. Select-all shows as on only when
            // something is checked and the count equals the adapter size: 5 checked of 5 rows
            // gives true, 0 of 0 gives false.
            binding.rlOperate.setTipText(viewModel.checkedWordIds.size)
            binding.rlOperate.setWidgetEnabled(viewModel.checkedWordIds.isNotEmpty())
            binding.rlOperate.setSelectAllStatus(viewModel.checkedWordIds.size > 0 && viewModel.checkedWordIds.size == wordAdapter.data.size)
        }
        parentViewModel.deleteWordsLiveData.observe(this) {
            // The tab that made the deletion has already updated itself, so only the other tabs
            // react, and they reload from the parent only when the book's type is 3.
            if (it.first == tabInfo.tabType) {
                return@observe
            }
            if (3 == parentViewModel.bookDetailBean.type) {
                updateListFromParent()
            }
        }
        parentViewModel.markWordsLiveData.observe(this) {
            if (it.first == tabInfo.tabType) {
                return@observe
            }
            // The familiar tab (type 3) reloads its full list from the parent to pick up newly
            // marked words. The learned and unlearned tabs (1 and 2) just drop the marked words,
            // wrapping each LifeWord as a WordItem. Other tabs ignore the event.
            if (tabInfo.tabType == 3) {
                //标为熟词后从其他地方过来对源进行更新
                updateListFromParent()
            } else if (tabInfo.tabType == 1 || tabInfo.tabType == 2) {
                val list = it.second.map { lifeWord -> WordItem(lifeWord) }
                viewModel.deleteItems(list)
            }
        }

        parentViewModel.cancelMarkLiveData.observe(this) {
            if (it.first == tabInfo.tabType) {
                return@observe
            }
            // Every other tab reloads from the parent when familiar marks are cancelled, whatever
            // its type.
            updateListFromParent()
        }

        viewModel.filterAndSortResultLiveData.observe(this){
            // Before a new result is shown, reports a null brushing position for this tab and
            // clears isItemClicked on every item. This way no row keeps a highlight tied to the
            // previous order.
            VideoBrushIntentParam.addOrUpdateTabBrushingWord(tabInfo.tabType,null)
            it.forEach { wordItem->
                wordItem.isItemClicked = false
            }
            updateList(it)
            hiddenLoadingDialog()
        }

        parentViewModel.bottomBarVisibleLiveData.observe(this){
            // Moves the export button up by the value DensityUtils.applyDimension(1, 80f) returns,
            // truncated to whole pixels, while the parent's bottom bar is visible. Otherwise the
            // shift is reset to 0.
            binding.btnExport.translationY=if(it) -DensityUtils.applyDimension(1, 80f).toInt().toFloat() else 0f
        }

        viewModel.exportRequestLiveData.observe(this){
            // A non-null request opens WordsExportPdfActivity with 0 as the third argument, and a
            // null one shows a toast. Either way the loading dialog opened by showExportDialog is
            // closed.
            if(it != null){
                WordsExportPdfActivity.start(requireContext(),it,0)
            }else{
                ToastHelper.showSafely("")
            }
            hiddenLoadingDialog()
        }
    }

    private fun updateListFromParent() {
        // Used after events from sibling tabs. It re-reads this tab's list from the parent, and
        // the result returns to updateList through filterAndSortResultLiveData.
        viewModel.updateAllWords(parentViewModel.getBookList(tabInfo.tabType))
        doFilterAndSort()
    }

    private fun updateList(items:List<WordItem>){
        // A null header info switches the group decoration off rather than removing it. A non-null
        // one is installed and activated.
        val headerInfo = viewModel.getHeaderInfo()
        groupHeaderDecoration.mData = items
        if (headerInfo == null) {
            groupHeaderDecoration.active = false
        } else {
            groupHeaderDecoration.headerInfoProvider = headerInfo
            groupHeaderDecoration.active = true
            // Re-added only when the list has no decoration, because showEmptyView removes it
            // whenever the list becomes empty.
            if (binding.rvWords.itemDecorationCount == 0) {
                binding.rvWords.addItemDecoration(groupHeaderDecoration)
            }
        }
        wordAdapter.updateAll(items)
        binding.listActionBar.setLeftText("共${items.size}")
        if(items.isNotEmpty()){
            binding.listActionBar.visibility = View.VISIBLE
        }else{
            // With no items, the action bar is hidden only on the familiar tab or when the
            // parent's list for this tab is empty. A tab whose current filter simply matches
            // nothing keeps its filter and sort controls visible.
            if(tabInfo.tabType==3 || parentViewModel.listIsEmpty(tabInfo.tabType)){
                binding.listActionBar.visibility = View.GONE
            }
        }
        // The index bar gets each displayed item's Word in display order, so its letters match
        // adapter positions.
        showIndexBar(viewModel.getCurrentSortType(),binding.indexBar,items.map { wordItem -> wordItem.word },binding.rvWords.layoutManager as LinearLayoutManager)
        hideOrShowExport()

        if(items.isEmpty()){
            showEmptyView(true)
        }else{
            showEmptyView(false)
        }
    }

    private fun showIndexBar(sortType:Int,indexBarView: IndexBarView?,wordList:List<Word>,linearLayoutManager: LinearLayoutManager){
        // The letter index bar shows only for sort types 9 and 1 with a non-empty word list.
        // Touching the bar clears the decoration's cached header rects so they do not outlive the
        // jump.
        if((sortType!=9 && sortType!=1) || indexBarView==null || CollectionUtils.isEmpty(wordList)){
            indexBarView?.visibility=View.GONE
        }else{
            indexBarView.visibility=View.VISIBLE
            indexBarView.setLayoutManager(linearLayoutManager).setNeedRealIndex(true).setSourceData(wordList).invalidate()
            indexBarView.setIndexBarListener {
                groupHeaderDecoration.clearRectMap()
            }
        }
    }

    private fun hideOrShowExport() {
        // tvExport is always hidden here, so btnExport ends up visible exactly when tvVideoBrush
        // is. That requires the parent's video-brush flag, editing off and at least one adapter
        // row.
        binding.tvExport.visibility = View.GONE
        binding.tvVideoBrush.visibility = if (parentViewModel.showVideoBrush && parentViewModel.editingLiveData.value != true && !wordAdapter.data.isEmpty()) View.VISIBLE else View.GONE
        binding.btnExport.visibility =
            if (binding.tvExport.visibility==View.VISIBLE || binding.tvVideoBrush.visibility==View.VISIBLE) View.VISIBLE else View.GONE
    }


    private fun initActionBar() {
        // The sort label is blank when there is at most one sort option. The filter label is the
        // current filter name.
        binding.listActionBar.setSortText(
            if(viewModel.sortList.size<=1) "" else viewModel.currentSortName()
        )
        var filter=viewModel.currentFilterName()
        var showFilter=""
        if(filter.isNotEmpty()){
            showFilter=filter
        }
        binding.listActionBar.setFilterText(showFilter)
        binding.listActionBar.listener = (object : ListActionBarListener {
            override fun onFilterClick(view: View) {
                showFilterDialog(view)
            }

            override fun onSortClick(view: View) {
                showSortDialog(view)
            }
        })
    }

    private fun showSortDialog(view: View) {
        // Builds one menu entry per sort option and highlights the entry whose index equals
        // currentSortId. The ids stored are list indexes, not sort values.
        val sortItems = mutableListOf<MenuItem>()
        viewModel.sortList.forEachIndexed { index, sort ->
            sortItems.add(
                MenuItem(-1, tabInfo.getTabDescription(sort), 14, if(index == viewModel.currentSortId) R.color.color_6060e8 else R.color.color_text_title_main,
                    View.OnClickListener {
                        if (index != viewModel.currentSortId) { //有变化再更新数据
                            viewModel.currentSortId = index
                            binding.listActionBar.setSortText(viewModel.currentSortName())
                            // A sort change clears all checks and posts null. The
                            // updateListItemLiveData observer turns that null into a full
                            // doFilterAndSort with the loading dialog.
                            viewModel.clearAllWordChecked()
                            viewModel.updateListItemLiveData.value = null
                        }
                        // Tracking runs on every tap, changed or not. Tab types 0 to 3 map to
                        // named positions and any other type reports as "today".
                        TrackingHelper.trackEvent("order_click", "type",if (Conf.isTodayLearnType(parentViewModel.bookDetailBean)) "book" else "list", "position",when(tabInfo.tabType){0->"all"
                            1->"learned"
                            2->"will_learn"
                            3->"familiar"
                            else->"today"
                        },"order","")
                    })
            )
        }
        // The popup opens only when there is at least one option.
        if(sortItems.size>0){
            CommonPopupWindow().showMenuOfType(view, sortItems, false, 1)
        }
    }


    private fun showFilterDialog(view: View) {
        val filterItems = mutableListOf<MenuItem>()
        viewModel.filterList.forEachIndexed { index, filterId ->
            filterItems.add(
                MenuItem(-1, tabInfo.getTabNameAt(filterId), 14, if(index == viewModel.currentFilterId) R.color.color_6060e8 else R.color.color_text_title_main,
                    View.OnClickListener {
                        // A filter change calls doFilterAndSort directly and makes the parent
                        // leave editing mode, which reaches every tab through editingLiveData.
                        // Checks are not cleared here as they are for sorting.
                        if (index != viewModel.currentFilterId) {
                            viewModel.currentFilterId = index
                            binding.listActionBar.setFilterText(viewModel.currentFilterName())
                            doFilterAndSort()
                            parentViewModel.turnOffEdit()
                        }
                        TrackingHelper.trackEvent("screen_click", "type",if (Conf.isTodayLearnType(parentViewModel.bookDetailBean)) "book" else "list", "position",when(tabInfo.tabType){0->"all"
                            1->"learned"
                            2->"will_learn"
                            3->"familiar"
                            else->"today"
                        },"screen","")
                    })
            )
        }
        if(filterItems.size>0){
            CommonPopupWindow().showMenuOfType(view, filterItems, false, 1)
        }
    }

    /**
     * Shows a two-entry menu anchored at tvExport. The first entry opens export with the current
     * request and 4 as the third argument. The second builds a request from the parent's tab-0
     * list, and that request arrives through exportRequestLiveData, whose observer closes the
     * loading dialog shown here.
     */
    private fun showExportDialog() {
        val exportItems = listOf(
            MenuItem(-1, "", 14, R.color.color_text_title_main, View.OnClickListener {
                WordsExportPdfActivity.start(requireContext(), viewModel.generateExportRequest(), 4)
                TrackingHelper.trackEvent("export_click", "position", "today_today")
            }),
            MenuItem(-1, "", 14, R.color.color_text_title_main, View.OnClickListener {
                viewModel.generateAllExportRequest(parentViewModel.getBookList(0))
                TrackingHelper.trackEvent("export_click", "position", "today_all")
                showLoadingDialog()
            })
        )
        CommonPopupWindow().showMenuOfType(binding.tvExport, exportItems, false, 1)
    }

    private fun doFilterAndSort(){
        // The loading dialog opened here is closed by the filterAndSortResultLiveData observer
        // when the result arrives.
        showLoadingDialog()
        viewModel.doFilterAndSort()
    }

    private fun showEmptyView(b: Boolean) {
        if(b){
            // The empty message depends on both Conf.isTodayLearnType and the tab. For other
            // books, tab 0 shows the collect-empty view with the book id and word count. Tab types
            // outside 0 to 4 set no message.
            if(Conf.isTodayLearnType(parentViewModel.bookDetailBean)){
                when (tabInfo.tabType) {
                    0 -> binding.storeEmptyView.root.showCommonEmpty("","")
                    1 -> binding.storeEmptyView.root.showCommonEmpty("这里展示你学过的单词","学过的单词会自动加入复习规划，快去学习叭~")
                    2 -> binding.storeEmptyView.root.showCommonEmpty("这里展示你未学过的单词","当前词单中的单词已全部完成学习，真棒！")
                    3 -> binding.storeEmptyView.root.showCommonEmpty("这里只展示你标熟的单词","标熟的单词不会再安排复习计划")
                    4 -> binding.storeEmptyView.root.showCommonEmpty("这里展示今天要学习的单词","")
                }
            }else{
                when (tabInfo.tabType) {
                    0 -> binding.storeEmptyView.root.showCollectEmpty(parentViewModel.bookDetailBean.id,parentViewModel.bookWordCount())
                    1 -> binding.storeEmptyView.root.showCommonEmpty("这里展示你学过的单词","当前词单中的单词已全部完成学习，真棒！")
                    2 -> binding.storeEmptyView.root.showCommonEmpty("这里展示你未学过的单词","当前词单中的单词已全部完成学习，真棒！")
                    3 -> binding.storeEmptyView.root.showCommonEmpty("这里只展示你标熟的单词","标熟的单词不会再安排复习计划")
                    4 -> binding.storeEmptyView.root.showCommonEmpty("这里展示今天要学习的单词","")
                }
            }
            // The header decoration is taken off while the list is empty, and updateList adds it
            // back for a grouped result.
            binding.rvWords.removeItemDecoration(groupHeaderDecoration)
        }else{
            binding.storeEmptyView.root.visibility=View.GONE
        }
    }

    /**
     * Sends a per-tab export tracking event. Tab types outside 0 to 4 send none.
     */
    private fun dadianExport() {
        val type = if(Conf.isTodayLearnType(parentViewModel.bookDetailBean)) "" else ""
        when (tabInfo.tabType) {
            0 -> TrackingHelper.trackEvent("adult_all_export_click", "type", type)
            1 -> TrackingHelper.trackEvent("adult_learnt_export_click", "type", type)
            2 -> TrackingHelper.trackEvent("adult_unlearn_export_click", "type", type)
            3 -> TrackingHelper.trackEvent("adult_mastered_export_click", "type", type)
            4 -> TrackingHelper.trackEvent("adult_today_export_click", "type", type)
        }
    }

    /**
     * adjustLayout runs before initRv, hence its adapter guard. initOperationBar reads the
     * parent's book and plan, and initVideoBrush registers the cross-screen callback.
     */
    override fun initView(savedInstanceState: Bundle?) {
        adjustLayout()
        initRv()
        initOperationBar()
        initVideoBrush()
    }

    private fun adjustLayout() {
        // On pad devices the guide view's width is set to the content height, and the adapter is
        // rebound if it already exists.
        if (ScreenUtil.isPadDevice() && context != null) {
            val p = binding.vGuideLine.layoutParams
            p.width = ScreenUtil.getContentHeight()
            binding.vGuideLine.layoutParams = p
            if (::wordAdapter.isInitialized) {
                wordAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reapplies the pad layout after rotation or other configuration changes.
        adjustLayout()
    }

    override fun onResume() {
        super.onResume()
        // Reports a page view every time the tab resumes. Tab 4 reports "today" and unknown types
        // report "0".
        TrackingHelper.trackEvent("book_show", "type", if (Conf.isTodayLearnType(parentViewModel.bookDetailBean)) "book" else "list",
            "position", when (tabInfo.tabType) {
                0 -> "all"
                1 -> "learned"
                2 -> "will_learn"
                3 -> "familiar"
                4 -> "today"
                else -> "0"
            })
    }

    /**
     * Calls the binding class's static inflate(LayoutInflater, ViewGroup, boolean) through
     * reflection with attachToParent false. The null receiver works because the method is static.
     */
    override fun createBinding(inflater: LayoutInflater?, group: ViewGroup?): FragmentWordBookDetailBinding {
        return FragmentWordBookDetailBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, group, false) as FragmentWordBookDetailBinding
    }

    override fun createViewModel(): WordBookListViewModel {
        // Each fragment gets its own list view model, unlike the activity-scoped parent.
        return WordBookListViewModel()
    }

    /**
     * Detail-click handler passed to the adapter. It ignores the position.
     */
    private val itemDetailClickEvent = ItemClickListener<WordItem> { item, position ->
        gotoDetails(item)
    }

    /**
     * Opens the word's learning page within this book, passing 1 as the belong type for books of
     * type 1 and 3 for all others.
     */
    private fun gotoDetails(item: WordItem) {
        ActivityLauncher.openWordLearningBelong(
            requireContext(), item.word.word, parentViewModel.bookDetailBean.id,
            if (parentViewModel.bookDetailBean.type == 1) 1 else 3, PageType.PAGE_BOOK_DETAIL.code
        )
    }

    /**
     * Lazy so requireContext runs only once the fragment is attached. The one instance is added by
     * initRv, removed by showEmptyView and re-added by updateList.
     */
    private val groupHeaderDecoration: GroupHeaderDecoration<WordItem> by lazy {
        GroupHeaderDecoration(requireContext())
    }

    private fun initRv() {
        val rv = binding.rvWords
        rv.addItemDecoration(groupHeaderDecoration)
        // The adapter's first flag is false only on tab 4. The second follows the parent's
        // video-brush flag.
        wordAdapter = WordBookListAdapter(tabInfo.tabType!=4,parentViewModel.showVideoBrush)
            .setOnItemDetailClickEvent(itemDetailClickEvent)
        rv.layoutManager = LinearLayoutManager(requireContext())
        rv.adapter = wordAdapter

        //顶部点击选中
        rv.addOnItemTouchListener(
            GroupHeaderDecorationTouchListener(rv, groupHeaderDecoration,
                object : GroupHeaderDecorationTouchListener.OnHeaderClickListener {
                    override fun onHeaderClick(f: Pair<Int, Int>?, b: Boolean) {
                        f?.let {
                            // A header tap yields a first-to-last position pair, and the whole
                            // range is set to the opposite of b. For example, (3, 6) with b false
                            // checks positions 3, 4, 5 and 6.
                            viewModel.checkItems((f.first..f.second).toList(), !b)
                        }
                    }
                })
        )

        wordAdapter.setItemClickEvent(ItemClickListener { data, position ->
            if (data.isEditing) {
                // In editing mode a tap only toggles that row's check, and the view model posts
                // the positions to redraw.
                viewModel.checkItems(listOf(position), data.isChecked.not())
            } else {
                // Outside editing, the tapped position is recorded as this tab's brushing word
                // before the row state changes.
                VideoBrushIntentParam.addOrUpdateTabBrushingWord(tabInfo.tabType, position)
                // A tap on an expanded row moves the clicked mark to it when video brush is on,
                // and otherwise opens details. A collapsed row is expanded first and, with video
                // brush, becomes the clicked row while the others are told to drop their mark.
                if (data.isExpanded) {
                    if (parentViewModel.showVideoBrush) {
                        if (!data.isItemClicked) {
                            data.isItemClicked = true
                            wordAdapter.notifyItemChanged(position)
                            wordAdapter.notifyOtherItemsUnClicked(data, position)
                        }
                    } else {
                        gotoDetails(data)
                    }
                } else {
                    data.isExpanded = true
                    if (parentViewModel.showVideoBrush) {
                        data.isItemClicked = true
                    }
                    wordAdapter.notifyItemChanged(position)
                    if (parentViewModel.showVideoBrush) {
                        wordAdapter.notifyOtherItemsUnClicked(data, position)
                    }
                }
                // Every non-editing tap plays the word's audio, including the tap that opens
                // details.
                playItemAudio(data, position)
            }
        })

        // Swipe-menu action for one row. A mastered word goes to the unmark flow and any other
        // word to the mark flow, both with fromWordItem true. The open swipe menu closes right
        // away, before the dialog is answered.
        wordAdapter.masterListener = { position ->
            if(wordAdapter.data[position].isMastered){
                doUnFamiliar(true,listOf(wordAdapter.data[position]))
            }else{
                doFamiliar(true,listOf(wordAdapter.data[position]))
            }
            SwipeMenuLayout.closeOpenedMenu()
        }
    }

    private fun initVideoBrush(){
        // Debounced. Hands this tab's current adapter rows and the book's id and type to
        // VideoBrushIntentParam.setRequest.
        binding.tvVideoBrush.setOnClickListener (DebounceClickListener {
            TrackingHelper.trackEvent("cibiaopage_spsc_click", "vip", if (UserRightProvider.getInstance().hasVipRole())"yes" else "")
            VideoBrushIntentParam.setRequest(tabInfo.tabType,wordAdapter.data,parentViewModel.bookDetailBean.id,parentViewModel.bookDetailBean.type,binding.tvVideoBrush.context)
        })
        val callback2=Callback2<Pair<Int,Int>> {
            // The video brush screen calls this with (tab type, index). Events for other tabs, or
            // arriving while video brush is off, are ignored, and indexes outside the adapter data
            // are dropped.
            if (!parentViewModel.showVideoBrush || it.first != tabInfo.tabType) return@Callback2
            val wordItem=if(it.second>=0 && it.second<wordAdapter.data.size) wordAdapter.data[it.second] else null
            if(wordItem!=null){
                wordItem.isItemClicked = true
                wordItem.isExpanded = true
                // The index picks the item from adapter data, and getItemPosition then gives its
                // adapter position. A result of -1 skips scrolling and redraw.
                val position = wordAdapter.getItemPosition(wordItem)
                if(position!=-1){
                    (binding.rvWords.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position,ScreenUtils.getScreenHeight(LearnApp.getInstance().applicationContext)/3)
                    wordAdapter.notifyItemChanged(position)
                    wordAdapter.notifyOtherItemsUnClicked(wordItem, position)
                }
            }
        }
        // 回调按 页面类名+参数类名 缓存在全局回调表中
        val key = VideoBrushWordActivity::class.java.name + Pair::class.java.name
        // Creates the shared deque for this key on first use. Every tab fragment appends its own
        // callback to the same deque.
        if (GlobalCallbackManager.cachedMap[key] == null) {
            GlobalCallbackManager.cachedMap[key] = ArrayDeque<Callback2<Pair<Int, Int>>>()
        }
        @Suppress("UNCHECKED_CAST")
        (GlobalCallbackManager.cachedMap[key] as? ArrayDeque<Callback2<Pair<Int, Int>>>)?.add(callback2)
        // Removing the callback on ON_DESTROY keeps the global deque from holding callbacks that
        // capture this fragment's views and adapter.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    @Suppress("UNCHECKED_CAST")
                    (GlobalCallbackManager.cachedMap[key] as? ArrayDeque<Callback2<Pair<Int, Int>>>)?.remove(callback2)
                }
            }
        })
    }

    private fun initOperationBar() {
        val book = parentViewModel.bookDetailBean
        // Book type 3, whether the plan is the current adult one, and the tab type together pick
        // one of nine operation-bar layouts. The plan only counts if it is current, belongs to
        // this book, and has belong type 1 or one that isModelFour accepts.
        val isWordBelongType3 = 3 == book.type
        val plan = parentViewModel.currentPlan
        val isWordBelongAdultCurrent =
            (plan != null && plan.is_current == 1 && plan.belong_id == book.id && (plan.belong_type == 1 || ConfigConstants.BelongTypes.isModelFour(
                plan.belong_type))
                    )
        // Tabs 0 to 2 share one layout set, while tabs 3 and 4 each have their own. Any other tab
        // type leaves the bar's type unset.
        when (tabInfo.tabType) {
            0, 1, 2 -> {
                if (isWordBelongType3) {
                    binding.rlOperate.setType(116)
                } else {
                    if(isWordBelongAdultCurrent){
                        binding.rlOperate.setType(115)
                    }else{
                        binding.rlOperate.setType(121)
                    }
                }
            }
            3 -> {
                if (isWordBelongType3) {
                    binding.rlOperate.setType(114)
                } else {
                    if(isWordBelongAdultCurrent){
                        binding.rlOperate.setType(113)
                    }else{
                        binding.rlOperate.setType(119)
                    }
                }
            }
            4 -> {
                if (isWordBelongType3) {
                    binding.rlOperate.setType(118)
                } else {
                    if(isWordBelongAdultCurrent){
                        binding.rlOperate.setType(117)
                    }else{
                        binding.rlOperate.setType(123)
                    }
                }
            }
            else -> {
            }
        }

        binding.rlOperate.setOnSelectListener(object : WordOperateLayout.OnWordOperateListener {
            override fun onSelectChanged(isSelectAll: Boolean) {
                // The select-all toggle checks or unchecks every row through the view model. The
                // mode callbacks below take no action in this fragment.
                viewModel.checkAll(isSelectAll)
            }

            override fun onReset() {
            }

            override fun onConfirmMode() {
            }

            override fun onMasterMode() {
            }

            override fun onDeleteMode() {
            }

            override fun onMaterConfirmed() {
                // When getCheckedItems returns null, confirming does nothing.
                viewModel.getCheckedItems()?.let{
                    doFamiliar(false, it)
                }

            }

            override fun onCancelMaterConfirmed() {
                viewModel.getCheckedItems()?.let{
                    doUnFamiliar(false, it)
                }
            }

            override fun onCollectMode() {
            }

            override fun onCollectConfirmed() {
                TrackingHelper.trackEvent("book_click","type",if (Conf.isTodayLearnType(parentViewModel.bookDetailBean)) "book" else "list",
                    "position","home")
                // Returns early when getCheckedItems is null, so no request is sent.
                val dzWords = viewModel.getCheckedItems()?:return
                var words= dzWords.map {
                    it.word
                }
                var isBeyond=false
                // One collect request carries at most 2000 words. For example, 2500 checked words
                // send the first 2000 and set isBeyond.
                if(words.size>2000){
                    words = words.subList(0,2000)
                    isBeyond=true
                }
                CollectManager.collectWordList(
                    requireContext(), words
                ) { success, data ->
                    if (success) {
                        // Over the cap, only the first 2000 checked items are unchecked, the list
                        // scrolls to position 2000 and editing stays on so the rest can be sent
                        // next. Otherwise every checked item is unchecked and editing ends.
                        // refreshCheckStatus then syncs the counts.
                        if(isBeyond){
                            viewModel.getCheckedItems()!!.subList(0,2000).forEach {
                                it.isChecked = false
                            }
                            binding.rvWords.scrollToPosition(2000)
                            CustomToast(requireContext(), Gravity.BOTTOM,DensityUtils.applyDimension(1, 100F).toInt(),"已将前2000词收藏","单次最多操作2000词").show()
                        }else{
                            viewModel.getCheckedItems()!!.forEach {
                                it.isChecked = false
                            }
                            ToastHelper.showSafely("")
                            parentViewModel.turnOffEdit()
                        }
                        viewModel.refreshCheckStatus()
                    }
                    // Hides the loading dialog whether or not the collect succeeded.
                    hiddenLoadingDialog()
                }
            }

            override fun onCopyRemoveMode() {
            }

            override fun onStarMode() {
            }

            override fun onExportConfirmed() {
                LogUtil.debug("")
                // The tab type is passed as the third argument, unlike the fixed 4 in
                // showExportDialog and the 0 in the exportRequestLiveData observer.
                WordsExportPdfActivity.start(requireContext(),viewModel.generateExportRequest(),tabInfo.tabType)
                dadianExport()
            }

            override fun onDeleteConfirmed() {
                TrackingHelper.trackEvent("book_click","type",if (Conf.isTodayLearnType(parentViewModel.bookDetailBean)) "book" else "list",
                    "position","delete")
                // Delete also caps at 2000 words and asks for confirmation first. The capped list
                // is both what is sent and what the parent is told about.
                viewModel.getCheckedItems()?.let {
                    val words = it.map {wordItem->
                        wordItem.word
                    }
                    var isBeyond=false
                    var deleteWords=words
                    if(words.size>2000){
                        deleteWords=words.subList(0,2000)
                        isBeyond=true
                    }

                    SelectDialog.Builder().setContent("确认将所选单词从列表中删除？").apply {
                        setOnPositive {
                            showLoadingDialog()
                            // Runs on an IO thread and returns to the main thread. On success the
                            // parent posts deleteWordsLiveData for sibling tabs, and this tab
                            // removes either the first 2000 checked items or all of them.
                            WordListRepository.getInstance().deleteWordsFromCollect(book.id,deleteWords).compose(RxSchedulers.ioToMain()).subscribe({
                                hiddenLoadingDialog()
                                if (it != null && it.isStatusOK) {
                                    SwipeMenuLayout.closeOpenedMenu()
                                    parentViewModel.deleteWords(tabInfo.tabType,deleteWords)
                                    if(isBeyond){
                                        viewModel.deleteItems(viewModel.getCheckedItems()!!.subList(0,2000))
                                        CustomToast(requireContext(), Gravity.BOTTOM,DensityUtils.applyDimension(1, 100F).toInt(),"已将前2000词删除","单次最多操作2000词").show()
                                    }else{
                                        viewModel.deleteCheckedItems()
                                        ToastHelper.showMessage(requireContext(),"")
                                        parentViewModel.turnOffEdit()
                                    }
                                } else {
                                    // A non-OK response shows the server error, while a thrown
                                    // error shows the network-error toast.
                                    ToastHelper.showResponseError(it)
                                }
                                hiddenLoadingDialog()
                            }, { throwable: Throwable? ->
                                hiddenLoadingDialog()
                                ToastHelper.showNetworkErrorFor(requireContext())
                            })
                        }
                    }.create().show(childFragmentManager)


                }
            }
        })

        hideOrShowExport()
    }


    /**
     * The reminder name is set only for the single-row swipe path. The 2000 cap and the LifeWord
     * list are built inside the positive callback, with known, listen and speak each set to 1.
     */
    private fun doFamiliar(fromWordItem: Boolean, words: List<WordItem>) {
        TrackingHelper.trackEvent("book_click","type",if (Conf.isTodayLearnType(parentViewModel.bookDetailBean)) "book" else "list",
            "position","familiar")
        SelectDialog.Builder()
            .setContent("单词将标记为熟词，不再安排学习以及复习，是否确认？")
            .setSubContent("标熟单词可在已标熟下查看")
            .setNegativeText("")
            .setPositiveText("")
            .apply {
                if (fromWordItem) {
                    setWithReminderName("add_to_master_new")
                }
                setOnPositive {
                    showLoadingDialog()
                    val isBeyond=words.size>2000
                    val finalWords=if(isBeyond){
                        words.subList(0,2000)
                    }else{
                        words
                    }
                    val list = finalWords.map { wordItem->
                        LifeWord(wordItem.word).apply {
                            this.known = 1
                            this.listen =  1
                            this.speak =  1
                        }
                    }
                    // The subscription is bound to the activity lifecycle, and doFinally hides the
                    // loading dialog on success, error and disposal.
                    BannerApi.addMasterWords(list)
                        .compose(RxSchedulers.ioToMain())
                        .doFinally { hiddenLoadingDialog() }
                        .`as`(AutoDisposeUtils.bindLifecycle(requireActivity()))
                        .subscribe({
                            if (it?.isStatusOK == true) {
                                // The parent is told first, so the familiar tab reloads and the
                                // learned and unlearned tabs drop the words. This tab then removes
                                // them locally.
                                parentViewModel.markWords(tabInfo.tabType, list)
                                if(isBeyond){
                                    // Over the cap, this removes the first 2000 of the currently
                                    // checked items rather than the words argument, then scrolls
                                    // to position 2000 while editing stays on.
                                    viewModel.deleteItems(viewModel.getCheckedItems()!!.subList(0,2000))
                                    binding.rvWords.scrollToPosition(2000)
                                    CustomToast(requireContext(), Gravity.BOTTOM,DensityUtils.applyDimension(1, 100F).toInt(),"已将前2000词标为熟词","单次最多操作2000词").show()
                                }else{
                                    viewModel.deleteItems(words)
                                    ToastHelper.showSafely("标为熟词成功")
                                    //标熟成功，完成后立刻退出编辑状态，并且刷新词表
                                    parentViewModel.turnOffEdit()
                                }
                            } else {
                                // A non-OK response shows the message returned in the response.
                                ToastHelper.showSafely(it?.msg)
                            }
                        }, {
                            ToastHelper.showNetworkError()
                        })
                }
            }
            .setOnNegative {
            }.create()
            .show(childFragmentManager)

    }


    /**
     * Unlike doFamiliar, the 2000 cap and the request list are computed before the dialog opens,
     * and the loading dialog shows only once the request subscribes.
     */
    private fun doUnFamiliar(fromWordItem: Boolean, words: List<WordItem>) {
        TrackingHelper.trackEvent("book_click","type",if (Conf.isTodayLearnType(parentViewModel.bookDetailBean)) "book" else "list",
            "position","cancel_familiar")
        val isBeyond=words.size>2000
        val finalWords=if(isBeyond){
            words.subList(0,2000)
        }else{
            words
        }
        val requestWords = finalWords.map { wordItem->
            wordItem.word
        }
        MasterDialogs.createRemoveFromMasterDialog(
            fromWordItem, {
                MasterWordManager.resolveCancelMasterWord(requestWords)
                    .doOnSubscribe { showLoadingDialog() }
                    .doFinally { hiddenLoadingDialog() }
                    .`as`(AutoDisposeUtils.bindLifecycle(requireActivity()))
                    .subscribe({
                        if (it?.isStatusOK == true) {
                            ToastHelper.showSafely("取消标熟成功")
                            // The parent's cancelMarkLiveData makes every other tab reload its
                            // list from the parent.
                            parentViewModel.cancelMarkWords(tabInfo.tabType,requestWords)
                            if(isBeyond){
                                viewModel.deleteItems(viewModel.getCheckedItems()!!.subList(0,2000))
                                binding.rvWords.scrollToPosition(2000)
                                CustomToast(requireContext(), Gravity.BOTTOM,DensityUtils.applyDimension(1, 100F).toInt(),"已将前2000词取消标熟","单次最多操作2000词").show()
                            }else{
                                viewModel.deleteItems(words)
                                ToastHelper.showSafely("取消标熟成功")
                                //取消标熟成功，完成后立刻退出编辑状态，刷新词表
                                parentViewModel.turnOffEdit()
                            }
                        } else {
                            ToastHelper.showSafely(it?.msg)
                        }
                    }, {
                        ToastHelper.showNetworkError()
                    })
            }, {

            }
        ).show(childFragmentManager)
    }

    private fun playItemAudio(data: WordItem, position: Int) {
        // The shared focus player stops the previous word before the tapped word's audio URL
        // starts, so taps on different rows do not play on top of each other.
        TTSAudioPlayer.getFocusPlayer().stopIfPlaying()
        TTSAudioPlayer.getFocusPlayer().playUrlAllowOffline(WordUtils.getWordAudioUrl(data.word, 0))
    }


}
