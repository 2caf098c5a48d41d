/*
 * Shows one tab of a book's word list inside a pager hosted by NormalContextArticleActivity, and
 * lets the user select words, mark or unmark them as familiar, collect, delete and export them.
 * The activity-scoped WordBookViewModel supplies the book data and signals readiness. Each time it
 * does, this fragment takes the list for its tab type and hands it to its own
 * WordBookListViewModel. That view model filters and sorts the list and publishes the result,
 * which updateList pushes into the adapter, the group-header decoration and the index bar.
 * Selection changes come back through updateListItemLiveData; from there the count is reported to
 * the shared NormalContextArticleViewModel under this fragment's index, where it is checked
 * against the activity's word maximum. Batch actions send at most the first 2000 selected words
 * per request.
 */
package com.zenritec.recite.contextarticle

import app.navigation.ActivityLauncher
import app.analytics.TrackingHelper
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.lifecycle.AutoDisposeUtils
import collect2.CollectManager
import com.zenritec.recite.LearnApp
import com.zenritec.recite.R
import com.zenritec.recite.base.BaseActivity
import com.zenritec.recite.base.kt.BaseVMFragment
import com.zenritec.recite.bookdetail.Conf
import com.zenritec.recite.bookdetail.WordBookListAdapter
import com.zenritec.recite.bookdetail.BookDetailTab
import com.zenritec.recite.bookdetail.WordsExportPdfActivity
import com.zenritec.recite.bookdetail.vm.WordBookListViewModel
import com.zenritec.recite.bookdetail.vm.WordBookViewModel
import com.zenritec.recite.cache.WordListRepository
import com.zenritec.recite.contextarticle.vm.NormalContextArticleViewModel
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
import com.zenritec.recite.widget.ListActionBarListener
import com.zenritec.recite.widget.WordOperateLayout
import com.zenritec.recite.widget.dialog.common.SelectDialog
import com.zenritec.recite.widget.dialog.popup.CommonPopupWindow
import com.zenritec.recite.widget.headerdecoration.GroupHeaderDecoration
import com.zenritec.recite.widget.headerdecoration.GroupHeaderDecorationTouchListener
import com.zenritec.recite.widget.indexbar.IndexBarView
import com.zenritec.recite.widget.swipemenu.SwipeMenuLayout
import com.torlalin.enviornment.utils.CollectionUtils
import com.torlalin.enviornment.utils.ScreenUtils
import com.torlalin.enviornment.utils.DensityUtils
import app.util.fn.ItemClickListener
import app.review.LifeWord
import menu.MenuItem
import app.recite.event.PageType
import com.zenritec.recite.base.rx.RxSchedulers
import ui.toast.CustomToast
import question.Word
import app.api.BannerApi
import app.word.WordItem
import java.util.LinkedList
import kotlin.math.min

/**
 * One instance exists per tab. It is built through newInstance so that the "tab_info" and "index"
 * arguments are present.
 */
class NormalContextArticleFragment : BaseVMFragment<FragmentWordBookDetailBinding, WordBookListViewModel>() {
    /**
     * Read from the "tab_info" argument. When the argument is absent, it falls back to a tab of
     * type 0.
     */
    internal val tabInfo by fragmentExtraWithDefault("tab_info", BookDetailTab(0))
    /**
     * Shared with the other tabs of the same activity, so its LiveData events (delete, mark,
     * cancel mark) reach every tab. That is why the observers below compare the sender's tab type
     * with their own.
     */
    internal val parentViewModel by activityViewModels<WordBookViewModel>()
    /**
     * Activity-scoped store of per-tab selected counts and their total. The selection limit is
     * checked against its totalCount.
     */
    private val normalContextViewModel by activityViewModels<NormalContextArticleViewModel>()
    /**
     * Lazy because requireContext is only valid once the fragment is attached.
     */
    private val groupHeaderDecoration by lazy { GroupHeaderDecoration<WordItem>(requireContext()) }
    /**
     * Assigned in initRv. adjustLayout runs before initRv during initView, so it must check
     * isInitialized before touching the adapter.
     */
    internal lateinit var wordAdapter: WordBookListAdapter
    /**
     * Last list taken from the parent view model for this tab. It is replaced on every dataReady
     * event.
     */
    private var words: List<WordItem>? = null
    /**
     * Position of this tab within the host, used as the key in putCount and updateSelectWords. It
     * stays -1 until initData reads the argument.
     */
    private var index: Int = -1

    /**
     * Detail taps from the adapter open the learning page for that word.
     */
    private val itemDetailClickEvent = ItemClickListener<WordItem> { item, position ->
        gotoDetails(item)
    }

    companion object {
        /**
         * The bundle keys must match what is read back: fragmentExtraWithDefault uses "tab_info",
         * and initData uses arguments.getInt("index"). BookDetailTab is stored with
         * putSerializable.
         */
        fun newInstance(tabInfo: BookDetailTab, index: Int): NormalContextArticleFragment {
            val fragment = NormalContextArticleFragment()
            val bundle = Bundle()
            bundle.putSerializable("tab_info", tabInfo)
            bundle.putInt("index", index)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createBinding(
        inflater: LayoutInflater?,
        container: ViewGroup?
    ): FragmentWordBookDetailBinding {
        // Invokes the binding's generated static inflate(LayoutInflater, ViewGroup, boolean)
        // reflectively, passing false so the view is not attached to container here. The cast
        // fails if the method's return type changes.
        return FragmentWordBookDetailBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, container, false) as FragmentWordBookDetailBinding
    }

    override fun createViewModel(): WordBookListViewModel {
        return WordBookListViewModel()
    }

    /**
     * On phones this returns at once. On pads the guide line's width is set to
     * ScreenUtil.getContentHeight(), and the list is redrawn so its items pick up the new width.
     * Because onConfigurationChanged calls this too, the width is recomputed after rotation.
     */
    private fun adjustLayout() {
        if (!ScreenUtil.isPadDevice()) {
            return
        }
        context?.let {
            val params = binding.vGuideLine.layoutParams
            params.width = ScreenUtil.getContentHeight()
            binding.vGuideLine.layoutParams = params
            // On the first call from initView, initRv has not yet created the adapter.
            if (::wordAdapter.isInitialized) {
                wordAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Asks for confirmation, then marks the checked words as familiar on the server. Only the
     * first 2000 items are sent. For example, with 2500 checked, 2000 LifeWord objects are posted,
     * and familiarSuccess unchecks those 2000, leaving 500 still selected. checkAll is true only
     * when called from the swipe-menu master action, and it attaches the "add_to_master_new"
     * reminder name to the dialog.
     */
    private fun doFamiliar(checkAll: Boolean, checkedIds: List<WordItem>) {
        // Throws if the parent has not loaded the book detail yet.
        val detailBean = parentViewModel.bookDetailBean!!
        TrackingHelper.trackEvent(
            "book_click", "type", if (Conf.isTodayLearnType(detailBean))
                "book"
            else
                "list", "position", "familiar"
        )
        val builder = SelectDialog.Builder()
            .setContent("单词将标记为熟词，不再安排学习以及复习，是否确认？")
            .setSubContent("标熟单词可在已标熟下查看")
            .setNegativeText("")
            .setPositiveText("")
        if (checkAll) {
            builder.setWithReminderName("add_to_master_new")
        }
        builder.setOnPositive {
            showLoadingDialog()
            // This local list shadows the words field; only this local list is sent.
            val words = LinkedList<LifeWord>()
            // at most 2000 words are handled at once
            val lastPage = checkedIds.size > 2000
            val finalList = if (lastPage){
                checkedIds.subList(0, 2000)
            } else {
                checkedIds
            }
            // Each word is sent as a LifeWord with known, listen and speak all set to 1.
            for (word in finalList) {
                val lifeWord = LifeWord(word.word)
                lifeWord.known = 1
                lifeWord.listen = 1
                lifeWord.speak = 1
                words.add(lifeWord)
            }
            // The request runs on the io scheduler with its result delivered on the main thread.
            // doFinally hides the loader on both success and error. The subscription is bound to
            // the activity's lifecycle, not the fragment's. On error the trace is only printed,
            // and the selection is left as it was.
            BannerApi.addMasterWords(words)
                .compose(RxSchedulers.ioToMain())
                .doFinally { hiddenLoadingDialog() }
                .`as`(AutoDisposeUtils.bindLifecycle(requireActivity()))
                .subscribe({
                    familiarSuccess(lastPage, checkedIds)
                }, {
                    it.printStackTrace()
                })
        }
        builder.setOnNegative {

        }
        builder.create().show(childFragmentManager)
    }

    /**
     * Because the request is bound to the activity, the result can arrive after this fragment has
     * been removed. The isAdded and isDetached check stops binding and requireContext from being
     * used then.
     */
    private fun familiarSuccess(
        lastPage: Boolean,
        checkedIds: List<WordItem>
    ) {
        if (!isAdded || isDetached) {
            return
        }
        familiarResult(lastPage, checkedIds)
    }

    private fun familiarResult(
        lastPage: Boolean,
        checkedIds: List<WordItem>
    ) {
        // Uncheck only the 2000 words that were sent. Then scroll to position 2000, the first item
        // of the remaining batch, so the user can continue, and show a custom toast 100dp above
        // the bottom edge.
        if (lastPage) {
            for (word in checkedIds.subList(0, 2000)) {
                word.isChecked = false
            }
            binding.rvWords.scrollToPosition(2000)
            CustomToast(
                requireContext(),
                Gravity.BOTTOM,
                DensityUtils.applyDimension(1, 100f).toInt(),
                "已标熟前2000词",
                "单次最多操作2000词"
            ).show()
        } else {
            // The whole selection was handled, so it is cleared and edit mode is turned off
            // through the parent, which every tab observes.
            for (word in checkedIds) {
                word.isChecked = false
            }
            ToastHelper.showSafely("")
            parentViewModel.turnOffEdit()
        }
        // Runs in both branches, after the isChecked flags have been changed directly on the
        // items.
        viewModel.refreshCheckStatus()
    }

    /**
     * Shows the loader before filtering. The filterAndSortResultLiveData observer hides it again
     * when the result arrives.
     */
    private fun doFilterAndSort() {
        showLoadingDialog()
        viewModel.doFilterAndSort()
    }

    override fun initData() {

        // Runs on every parent data load, including a reload after a network error. It
        // re-initialises the tab info, the action bar and the word list each time.
        parentViewModel.dataReady.observe(this) {
            viewModel.initTabInfo(tabInfo, parentViewModel.bookDetailBean, parentViewModel.bookPlan)
            initActionBar()
            words = parentViewModel.getBookList(tabInfo.tabType)
            // For an empty tab, the empty view is shown and the action bar is hidden. The empty
            // list is still passed on so the adapter drops any previous items.
            if (words?.isEmpty() == true) {
                showEmptyView(true)
                binding.listActionBar.visibility = View.GONE
                viewModel.updateAllWords(words!!)
                wordAdapter.updateAll(words)
            } else {
                // Each item takes the parent's current display type before filtering, so new items
                // match what showTypeLiveData last set.
                for (word in words!!) {
                    word.showType = parentViewModel.showType
                }
                showEmptyView(false)
                viewModel.updateAllWords(words!!)
                // This calls the view model directly, so no loader is shown here. The sorted
                // result arrives through filterAndSortResultLiveData.
                viewModel.doFilterAndSort()
                viewModel.switchEditing(true)
            }
        }
        // Bundle.getInt returns 0 when arguments exist but the key is missing. -1 is used only
        // when there are no arguments at all.
        index = arguments?.getInt("index") ?: -1
        parentViewModel.dataError.observe(this) {
            binding.storeEmptyView.root.visibility = View.VISIBLE
            // The retry asks the parent to reload with the host activity, which must be a
            // BaseActivity or the cast throws.
            binding.storeEmptyView.root.showNetError {
                parentViewModel.refreshData(requireActivity() as BaseActivity)
            }
        }
        // Edit mode is driven by the parent, so all tabs switch together. The operation bar is
        // visible only while editing.
        parentViewModel.editingLiveData.observe(this) {
            viewModel.switchEditing(it)
            binding.rlOperate.visibility = if (it)
                View.VISIBLE
            else
                View.GONE
            hideOrShowExport()
        }
        // The display type is copied onto every adapter item, then the whole list is rebound.
        parentViewModel.showTypeLiveData.observe(this) {
            for (item in wordAdapter.data) {
                item.showType = it
            }
            wordAdapter.notifyDataSetChanged()
        }
        // A null payload means the whole list must be filtered and sorted again. Otherwise the
        // payload holds the adapter positions whose check state changed, and only those are
        // rebound.
        viewModel.updateListItemLiveData.observe(this) {
            if (it == null) {
                doFilterAndSort()
            } else {
                for (pos in it) {
                    wordAdapter.notifyItemChanged(pos)
                }
            }
            binding.rlOperate.setTipText(viewModel.checkedWordIds.size)
            binding.rlOperate.setWidgetEnabled(viewModel.checkedWordIds.isNotEmpty())
            // Select-all is shown only when every adapter item is checked. With 5 items and 5
            // checked it is on. With 0 items and 0 checked it stays off because of the size > 0
            // guard.
            binding.rlOperate.setSelectAllStatus(viewModel.checkedWordIds.size > 0 && viewModel.checkedWordIds.size == wordAdapter.data.size)
            // Publishes this tab's count under its index; the shared totalCount is what the
            // selection limit checks use. The activity also receives the checked items directly.
            normalContextViewModel.putCount(index, viewModel.checkedWordIds.size)
            (activity as? NormalContextArticleActivity)?.updateSelectWords(index, viewModel.getCheckedItems())
        }

        // A deletion made in another tab reloads this tab from the parent, but only for books of
        // type 3. The tab that deleted has already removed the items itself in onDeleteConfirmed.
        parentViewModel.deleteWordsLiveData.observe(this) {
            if (it.first != tabInfo.tabType && 3 == parentViewModel.bookDetailBean.type) {
                updateListFromParent()
            }
        }

        // Words marked in another tab: tab type 3 reloads its whole list from the parent. Tab
        // types 1 and 2 remove the marked words, wrapped as new WordItem objects, and other tab
        // types do nothing.
        parentViewModel.markWordsLiveData.observe(this) {
            if (it.first != tabInfo.tabType) {
                if (tabInfo.tabType == 3) {
                    //熟词中
                    updateListFromParent()
                } else if (tabInfo.tabType == 1 || tabInfo.tabType == 2) {
                    //已学习或未学习中
                    viewModel.deleteItems(it.second.map { WordItem(it) })
                }
            }
        }
        // Unmarking in another tab always reloads this tab from the parent.
        parentViewModel.cancelMarkLiveData.observe(this) {
            if (it.first != tabInfo.tabType) {
                updateListFromParent()
            }
        }

        // A new filter or sort result clears the remembered brushing word for this tab and the
        // clicked highlight on every item, so no stale highlight survives a reorder.
        viewModel.filterAndSortResultLiveData.observe(this) {
            VideoBrushIntentParam.addOrUpdateTabBrushingWord(tabInfo.tabType, null)
            // 刷新item上刷词点击状态
            for (item in it) {
                item.isItemClicked = false
            }
            updateList(it)
            hiddenLoadingDialog()
        }

        // While the parent's bottom bar is visible, the export button is lifted 80dp so the bar
        // does not cover it.
        parentViewModel.bottomBarVisibleLiveData.observe(this) {
             binding.btnExport.translationY = if (it) {
                 -DensityUtils.applyDimension(1, 80f).toInt().toFloat()
             } else {
                 0f
             }
        }

        // Answer to showExportAll. A non-null request opens the PDF export in mode 0, and a null
        // one shows a toast. Both paths hide the loader that showExportAll started.
        viewModel.exportRequestLiveData.observe(this) {
            if (it != null) {
                WordsExportPdfActivity.start(requireContext(), it, 0)
            } else {
                ToastHelper.showSafely("")
            }
            hiddenLoadingDialog()
        }
        // Any emission clears this tab's whole selection. Only items that were checked are
        // rebound. The lambda's index is the adapter position and shadows the field.
        normalContextViewModel.sequenceData.observe(this) {
            viewModel.checkedWordIds.clear()

            // The isChecked flags are cleared directly on the items here, and only the changed
            // rows are redrawn.
            wordAdapter.data.forEachIndexed { index, wordItem ->
                if (wordItem.isChecked) {
                    wordItem.isChecked = false
                    wordAdapter.notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * adjustLayout must tolerate the adapter not existing yet, because initRv runs after it.
     */
    override fun initView(savedInstanceState: Bundle?) {
        adjustLayout()
        initRv()
        initOperationBar()
        initVideoBrush()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        adjustLayout()
    }

    /**
     * The sort label stays blank when the view model has at most one sort option. The listener is
     * reassigned on every dataReady event.
     */
    private fun initActionBar() {
        binding.listActionBar.setSortText(if (viewModel.sortList.size <= 1) "" else viewModel.currentSortName())
        val filterName = viewModel.currentFilterName()
        binding.listActionBar.setFilterText(if (filterName.isNotEmpty()) "" + filterName else "")
        binding.listActionBar.listener = (object : ListActionBarListener {
            override fun onSortClick(anchorView: View) {
                showSortDialog(anchorView)
            }

            override fun onFilterClick(anchorView: View) {
                showFilterDialog(anchorView)
            }
        })
    }

    /**
     * Picks the operation bar's type code from the tab type and whether the book is of type 3; for
     * example, tab type 3 in a type 3 book gives 114. For tab types outside 0 to 4, setType is not
     * called.
     */
    private fun initOperationBar() {
        // The book detail is captured once here and used later for the book id in the delete
        // request.
        val bean = parentViewModel.bookDetailBean!!
        when (tabInfo.tabType) {
            0, 1, 2 ->
                binding.rlOperate.setType(if (3 == parentViewModel.bookDetailBean!!.type)
                    116
                else
                    115)
            3 ->
                binding.rlOperate.setType(if (3 == parentViewModel.bookDetailBean!!.type)
                    114
                else
                    113)
            4 ->
                binding.rlOperate.setType(if (3 == parentViewModel.bookDetailBean!!.type)
                    118
                else
                    117)
        }

        binding.rlOperate.setOnSelectListener(object : WordOperateLayout.OnWordOperateListener {
            override fun onMasterMode() {

            }

            override fun onCollectMode() {

            }

            override fun onExportConfirmed() {

            }

            override fun onStarMode() {

            }

            override fun onCopyRemoveMode() {

            }

            override fun onConfirmMode() {

            }

            override fun onDeleteMode() {

            }

            // Select-all and clear-all are handled by the view model, and the result comes back
            // through updateListItemLiveData.
            override fun onSelectChanged(isAll: Boolean) {
                viewModel.checkAll(isAll)
            }

            // Collects the checked words, with the same 2000-word cap as the familiar actions. A
            // null result from getCheckedItems ends the action silently.
            override fun onCollectConfirmed() {
                TrackingHelper.trackEvent(
                    "book_click", "type", if (Conf.isTodayLearnType(parentViewModel.bookDetailBean!!))
                        "book"
                    else
                        "list", "position", "home"
                )
                val checkedItems = viewModel.getCheckedItems() ?: return
                var list = checkedItems.map { it.word }
                val lastPage = list.size > 2000
                if(lastPage) {
                    list = list.subList(0, 2000)
                }

                // The callback reads getCheckedItems again rather than using checkedItems, so it
                // reflects the selection at the time of the result.
                CollectManager.collectWordList(
                    requireContext(),
                    list
                ) { success, _ ->
                    if (success) {
                        if (lastPage) {
                            for (item in viewModel.getCheckedItems()!!.subList(0, 2000)) {
                                item.isChecked = false
                            }
                            // Scrolls to position 2000, the first item left unhandled, as
                            // familiarResult does.
                            binding.rvWords.scrollToPosition(2000)
                            CustomToast(
                                requireContext(),
                                Gravity.BOTTOM,
                                DensityUtils.applyDimension(1, 100f).toInt(),
                                "已将前2000词收藏",
                                "单次最多操作2000词"
                            ).show()
                        } else {
                            for (item in viewModel.getCheckedItems()!!) {
                                item.isChecked = false
                            }
                            ToastHelper.showSafely("")
                            parentViewModel.turnOffEdit()
                        }
                        viewModel.refreshCheckStatus()
                    }
                    // Runs whether or not the collect succeeded.
                    hiddenLoadingDialog()
                }
            }

            // Deletes the checked words from the book's collection after a confirmation dialog,
            // sending at most the first 2000.
            override fun onDeleteConfirmed() {
                TrackingHelper.trackEvent(
                    "book_click", "type", if (Conf.isTodayLearnType(parentViewModel.bookDetailBean!!))
                        "book"
                    else
                        "list", "position", "delete"
                )
                val checkedItems = viewModel.getCheckedItems() ?: return
                var list = checkedItems.map { it.word }
                val lastPage = list.size > 2000
                if(lastPage) {
                    list = list.subList(0, 2000)
                }

                SelectDialog.Builder()
                    .setContent("确认将所选单词从列表中删除？")
                    .setOnPositive {
                        showLoadingDialog()
                        // Unlike the familiar requests, this subscription is not bound to a
                        // lifecycle, so its callbacks call requireContext directly.
                        WordListRepository.getInstance()
                            .deleteWordsFromCollect(bean.id, list)
                            .compose(RxSchedulers.ioToMain())
                            .subscribe({
                                hiddenLoadingDialog()
                                // Only a non-null response with an OK status counts as success.
                                // Anything else shows the server's error.
                                if (it != null && it.isStatusOK) {
                                    SwipeMenuLayout.closeOpenedMenu()
                                    // Tells the parent which tab deleted, so the other tabs can
                                    // reload in their deleteWordsLiveData observer while this one
                                    // removes items locally.
                                    parentViewModel.deleteWords(tabInfo.tabType, list)
                                    if (lastPage) {
                                        // Removes the first 2000 checked items from this tab's
                                        // list, matching what was sent. The rest stay checked.
                                        viewModel.deleteItems(viewModel.getCheckedItems()!!.subList(0, 2000))
                                        CustomToast(
                                            requireContext(),
                                            Gravity.BOTTOM,
                                            DensityUtils.applyDimension(1, 100f).toInt(),
                                            "已将前2000词删除",
                                            "单次最多操作2000词"
                                        ).show()
                                    } else {
                                        viewModel.deleteCheckedItems()
                                        ToastHelper.showMessage(requireContext(), "")
                                        parentViewModel.turnOffEdit()
                                    }
                                } else {
                                    ToastHelper.showResponseError(it)
                                }
                                hiddenLoadingDialog()
                            }, {
                                hiddenLoadingDialog()
                                ToastHelper.showNetworkErrorFor(requireContext())
                            })
                    }
                    .create().show(childFragmentManager)
            }

            override fun onReset() {

            }

            // Both familiar actions from the operation bar pass checkAll as false, so no reminder
            // name is attached.
            override fun onMaterConfirmed() {
                viewModel.getCheckedItems()?.let {
                    doFamiliar(false, it)
                }
            }

            override fun onCancelMaterConfirmed() {
                viewModel.getCheckedItems()?.let {
                    doUnFamiliar(false, it)
                }
            }
        })
        hideOrShowExport()
        // The debounce listener ignores rapid repeat taps. For a special tab in a book that is not
        // a today-learn type, a choice menu is shown. Otherwise export starts at once with the
        // current request, in mode 4 for special tabs and mode 0 otherwise.
        binding.tvExport.setOnClickListener(DebounceClickListener{
            if(tabInfo.isSpecialTab() && !Conf.isTodayLearnType(parentViewModel.bookDetailBean!!) ){
                showExportDialog()
            } else {
                WordsExportPdfActivity.start(
                    requireContext(),
                    viewModel.generateExportRequest(),
                    if(tabInfo.isSpecialTab())
                        4
                    else
                        0
                )
                TrackingHelper.trackEvent("export_click", "position", "all")
            }
        })
    }

    /**
     * Mirrors doFamiliar for removing the familiar mark. The cap is applied before the dialog, and
     * the first 2000 items are converted to Word objects.
     */
    private fun doUnFamiliar(checkAll: Boolean, checkedIds: List<WordItem>) {
        TrackingHelper.trackEvent(
            "book_click", "type", if (Conf.isTodayLearnType(parentViewModel.bookDetailBean!!))
                "book"
            else
                "list", "position", "cancel_familiar"
        )
        val lastPage = checkedIds.size > 2000
        val words: List<Word> = if (lastPage) {
            checkedIds.subList(0, 2000).map { it.word }
        } else {
            checkedIds.map { it.word }
        }
        // The loader appears on subscribe and is hidden in doFinally. The request is bound to the
        // activity's lifecycle, and an error is only printed.
        MasterDialogs.createRemoveFromMasterDialog(checkAll, {
            MasterWordManager.resolveCancelMasterWord(words)
                .doOnSubscribe { showLoadingDialog() }
                .doFinally { hiddenLoadingDialog() }
                .`as`(AutoDisposeUtils.bindLifecycle(requireActivity()))
                .subscribe({
                    unFamiliarSuccess(checkedIds, lastPage)
                }, {
                    it.printStackTrace()
                })
        }, {}).show(childFragmentManager)
    }

    /**
     * Guarded against a detached fragment for the same reason as familiarSuccess. Unlike
     * familiarResult, the lastPage branch does not scroll the list.
     */
    private fun unFamiliarSuccess(
        checkedIds: List<WordItem>,
        lastPage: Boolean
    ) {
        if (!isAdded || isDetached) {
            return
        }
        if (lastPage) {
            for (item in checkedIds.subList(0, 2000)) {
                item.isChecked = false
            }
            CustomToast(
                requireContext(),
                Gravity.BOTTOM,
                DensityUtils.applyDimension(1, 100f).toInt(),
                "已将前2000词取消标熟",
                "单次最多操作2000词"
            ).show()

        } else {
            for (item in checkedIds) {
                item.isChecked = false
            }
            ToastHelper.showSafely("")
            parentViewModel.turnOffEdit()
        }
        viewModel.refreshCheckStatus()
    }

    /**
     * 隐藏导出按钮
     */
    private fun hideOrShowExport(){
        // Called after edit-mode changes, operation-bar setup and every list update. Each time,
        // the button is set to GONE.
        binding.btnExport.visibility = View.GONE
    }

    /**
     * Two-entry menu: the first exports the current tab's request in mode 4, and the second builds
     * a request from all of the book's words.
     */
    private fun showExportDialog() {
        val items = listOf(
            MenuItem(-1, "", 14, R.color.color_text_title_main) {
                showExportToday(it)
            },
            MenuItem(-1, "", 14, R.color.color_text_title_main) {
                showExportAll(it)
            }
        )
        CommonPopupWindow().showMenuOfType(binding.tvExport, items, false, 1)
    }

    private fun showExportToday(view: View) {
        WordsExportPdfActivity.start(
            requireContext(),
            viewModel.generateExportRequest(),
            4,
        )
        TrackingHelper.trackEvent("export_click", "position", "today_today")
    }

    /**
     * Uses the parent's list for tab type 0. The request arrives later through
     * exportRequestLiveData, whose observer opens the export and hides this loader.
     */
    private fun showExportAll(view: View) {
        viewModel.generateAllExportRequest(parentViewModel.getBookList(0))
        TrackingHelper.trackEvent("export_click", "position", "today_all")
        showLoadingDialog()
    }
    /**
     * Menu entries are keyed by position in filterList, not by filter type. The current one is
     * drawn in color_6060e8. When the list is empty, no popup appears.
     */
    private fun showFilterDialog(anchorView: View) {
        val items = arrayListOf<MenuItem>()
        viewModel.filterList.forEachIndexed { index, type ->
            items.add(MenuItem(-1, tabInfo.getTabNameAt(type), 14,
                if (index == viewModel.currentFilterId) R.color.color_6060e8 else R.color.color_text_title_main) {
                filterItemClick(index, it)
            })
        }
        if (items.size > 0) {
            CommonPopupWindow().showMenuOfType(anchorView, items, false, 1)
        }
    }

    /**
     * Choosing the current filter again skips re-filtering and keeps edit mode. Choosing a new one
     * re-filters and turns edit mode off for all tabs. Tracking runs in both cases.
     */
    private fun filterItemClick(index: Int, anchorView: View) {
        if (index != viewModel.currentFilterId) {
            viewModel.currentFilterId = index
            binding.listActionBar.setFilterText("" + viewModel.currentFilterName())
            doFilterAndSort()
            parentViewModel.turnOffEdit()
        }

        //统计
        val bookDetail = parentViewModel.bookDetailBean!!
        TrackingHelper.trackEvent(
            "screen_click", "type", if (Conf.isTodayLearnType(bookDetail))
                "book"
            else
                "list", "position", when (tabInfo.tabType) {
                0 -> "all"
                1 -> "learned"
                2 -> "will_learn"
                3 -> "familiar"
                else -> "today"
            }, "screen", when (viewModel.getCurrentFilterType()) {
                0 -> ""
                1 -> ""
                2 -> ""
                3 -> ""
                4 -> ""
                5 -> ""
                else -> ""
            }
        )
    }

    /**
     * Books of type 1 pass 1 as the source kind, and every other book type passes 3.
     */
    private fun gotoDetails(item: WordItem) {
        val context = requireContext()
        ActivityLauncher.openWordLearningBelong(
            context,
            item.word.word,
            parentViewModel.bookDetailBean.id,
            if (parentViewModel.bookDetailBean.type == 1)
                1
            else
                3,
            PageType.PAGE_BOOK_DETAIL.code
        )
    }

    /**
     * The header decoration is added here. showEmptyView removes it, and updateList adds it back
     * only when the list has no decorations.
     */
    private fun initRv() {
        binding.rvWords.addItemDecoration(groupHeaderDecoration)
        // The first adapter flag is false only for tab type 4.
        wordAdapter = WordBookListAdapter(tabInfo.tabType != 4, parentViewModel.showVideoBrush).setOnItemDetailClickEvent(itemDetailClickEvent)
        binding.rvWords.layoutManager = LinearLayoutManager(requireContext())
        binding.rvWords.adapter = wordAdapter
        // 单字母选择
        binding.rvWords.addOnItemTouchListener(GroupHeaderDecorationTouchListener(binding.rvWords,
            groupHeaderDecoration,
            object : GroupHeaderDecorationTouchListener.OnHeaderClickListener {
                // isSelect true means the tapped group is to be unchecked, since checkItems
                // receives !isSelect. The limit is checked only when selecting. Example: wordMax
                // 50, 45 selected, header range 10..29 with 3 already checked; that leaves 17
                // candidates, of which the first min(5, 17) = 5 are checked.
                override fun onHeaderClick(headerRange: Pair<Int, Int>?, isSelect: Boolean) {
                    //检测是否超过限制
                    headerRange?.let {
                        // If the host is not NormalContextArticleActivity, the maximum is 0, so
                        // any selection is refused.
                        val wordMax = (activity as? NormalContextArticleActivity)?.getWordMax() ?: 0
                        val selectedCount = normalContextViewModel.totalCount.value ?: 0
                        if (selectedCount >= wordMax && !isSelect) {
                            val text = getString(R.string.reached_limit).format(wordMax)
                            ToastHelper.showSafely(text)
                            return
                        }
                        var indexList: List<Int> = (it.first .. it.second).toList()
                        if (!isSelect) {
                            val unSelectIndexList = mutableListOf<Int>()
                            indexList.forEach { i ->
                                if (!viewModel.checkedWordIds.contains(i)) {
                                    unSelectIndexList.add(i)
                                }
                            }
                            indexList = unSelectIndexList.subList(0, min(wordMax - selectedCount, unSelectIndexList.size))
                        }
                        viewModel.checkItems(indexList, !isSelect)
                    }
                }
            }))

        // The limit check runs before the editing check. At the limit, taps on unchecked items are
        // refused even when the list is not in edit mode. In edit mode a tap toggles the item.
        // Otherwise, the first tap on an item expands it, and a later tap either highlights it for
        // video brushing or opens the details.
        wordAdapter.setItemClickEvent ( ItemClickListener<WordItem> { item, index ->
            val wordMax = (activity as? NormalContextArticleActivity)?.getWordMax() ?: 0
            if ((normalContextViewModel.totalCount.value ?: 0) >= wordMax && !item.isChecked) {
                val text = getString(R.string.reached_limit).format(wordMax)
                ToastHelper.showSafely(text)
                return@ItemClickListener
            }
            if (item.isEditing) {
                viewModel.checkItems(listOf(index), !item.isChecked)
                return@ItemClickListener
            }
            // Records this position as the tab's current brushing word, so the video brush page
            // can start from it.
            VideoBrushIntentParam.addOrUpdateTabBrushingWord(tabInfo.tabType, index)
            if(item.isExpanded) {
                if (parentViewModel.showVideoBrush) {
                    if (!item.isItemClicked) {
                        item.apply { isItemClicked = true }
                        wordAdapter.notifyItemChanged(index)
                        // 进行刷词的词将除自己外的item置为未点击
                        wordAdapter.notifyOtherItemsUnClicked(item, index)
                    }
                } else {
                    gotoDetails(item)
                }
            } else {
                // 点击后词置为展开
                item.apply {
                    isExpanded = true
                    if (parentViewModel.showVideoBrush) {
                        isItemClicked = true
                    }
                }
                wordAdapter.notifyItemChanged(index)
                if (parentViewModel.showVideoBrush) {
                    // 刷词点击后将除自己外的item置为未点击
                    wordAdapter.notifyOtherItemsUnClicked(item, index)
                }
            }
            
            // The word is read aloud on every non-editing tap that gets past the limit check.
            playItemAudio(item, index)
        })
        // Swipe-menu action on a single row: it removes the familiar mark when the word is
        // mastered, and adds it otherwise. checkAll is true, which attaches the reminder name in
        // doFamiliar.
        wordAdapter.masterListener = {
            if (wordAdapter.data[it].isMastered) {
                doUnFamiliar(true, listOf(wordAdapter.data[it]))
            } else {
                doFamiliar(true, listOf(wordAdapter.data[it]))
            }
            SwipeMenuLayout.closeOpenedMenu()
        }
    }

    /**
     * The button hands the whole adapter list and the book id and type to
     * VideoBrushIntentParam.setRequest. The callback receives (tab type, position) from
     * VideoBrushWordActivity and reacts only for this tab while video brushing is enabled.
     */
    private fun initVideoBrush() {
        with(binding.tvVideoBrush) {
            setOnClickListener(DebounceClickListener {
                TrackingHelper.trackEvent(
                    "cibiaopage_spsc_click",
                    "vip", if (UserRightProvider.getInstance().hasVipRole()) "yes" else ""
                )
                VideoBrushIntentParam.setRequest(
                    tabInfo.tabType,
                    wordAdapter.data,
                    parentViewModel.bookDetailBean.id,
                    parentViewModel.bookDetailBean.type,
                    context
                )
            })
        }
        // 刷词页面切换单词时，在列表中定位并展开该单词
        GlobalCallbackManager.addCallback<VideoBrushWordActivity, Pair<Int, Int>>(this) {
            if (parentViewModel.showVideoBrush && it.first == tabInfo.tabType) {
                // Positions outside the adapter's data are ignored.
                val item = if (it.second >= 0 && it.second < wordAdapter.data.size) {
                    wordAdapter.data[it.second]
                } else {
                    null
                }
                if (item != null) {
                    item.isItemClicked = true
                    item.isExpanded = true
                    val itemPosition = wordAdapter.getItemPosition(item)
                    // scrollToPositionWithOffset measures the offset from the top, so the item
                    // settles one third of the screen height down.
                    if (itemPosition != -1) {
                        (binding.rvWords.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
                            itemPosition,
                            ScreenUtils.getScreenHeight(LearnApp.getInstance().applicationContext) / 3
                        )
                        wordAdapter.notifyItemChanged(itemPosition)
                        wordAdapter.notifyOtherItemsUnClicked(item, itemPosition)
                        item to itemPosition
                    }
                }
            }
        }
    }

    /**
     * Any word already playing is stopped first, so taps do not overlap audio.
     */
    private fun playItemAudio(item: WordItem, index: Int) {
        TTSAudioPlayer.getFocusPlayer().stopIfPlaying()
        TTSAudioPlayer.getFocusPlayer().playUrlAllowOffline(WordUtils.getWordAudioUrl(item.word, 0))
    }

    /**
     * Reloads this tab's list from the parent, then filters and sorts it with the loader shown.
     */
    private fun updateListFromParent() {
        viewModel.updateAllWords(parentViewModel.getBookList(tabInfo.tabType))
        doFilterAndSort()
    }

    /**
     * The group headers are active only when the view model supplies header info. The decoration
     * is re-added when showEmptyView has removed it.
     */
    private fun updateList(words: List<WordItem>) {
        val headerInfo = viewModel.getHeaderInfo()
        groupHeaderDecoration.mData = words
        if (headerInfo == null) {
            groupHeaderDecoration.active = false
        } else {
            groupHeaderDecoration.headerInfoProvider = headerInfo
            groupHeaderDecoration.active = true
            if (binding.rvWords.itemDecorationCount == 0) {
                binding.rvWords.addItemDecoration(groupHeaderDecoration)
            }
        }
        wordAdapter.updateAll(words)
        binding.listActionBar.setLeftText("共" + words.size + "")
        // An empty result hides the action bar only for tab type 3 or when the parent's list for
        // this tab is empty. Otherwise the bar keeps its previous visibility.
        if (words.isNotEmpty()) {
            binding.listActionBar.visibility = View.VISIBLE
        } else if (tabInfo.tabType == 3 || parentViewModel.listIsEmpty(tabInfo.tabType)) {
            binding.listActionBar.visibility = View.GONE
        }
        showIndexBar(viewModel.getCurrentSortType(), binding.indexBar, words.map { it.word }, binding.rvWords.layoutManager as LinearLayoutManager)
        hideOrShowExport()
        showEmptyView(words.isEmpty())
    }

    /**
     * Unlike filterItemClick, changing the sort does not turn off edit mode. Tracking runs even
     * when the same entry is chosen again.
     */
    private fun sortItemClick(index: Int, anchorView: View) {
        if (index != viewModel.currentSortId) {
            viewModel.currentSortId = index
            binding.listActionBar.setSortText(viewModel.currentSortName())
            doFilterAndSort()
        }

        //统计
        val bookDetail = parentViewModel.bookDetailBean!!
        TrackingHelper.trackEvent(
            "order_click", "type", if (Conf.isTodayLearnType(bookDetail))
                "book"
            else
                "list", "position", when (tabInfo.tabType) {
                0 -> "all"
                1 -> "learned"
                2 -> "will_learn"
                3 -> "familiar"
                else -> "today"
            }, "order", when (viewModel.getCurrentSortType()) {
                0, 9, 10, 12 -> ""
                1 -> ""
                2 -> ""
                3 -> ""
                5 -> ""
                7 -> ""
                8 -> ""
                11 -> ""
                else -> ""
            }
        )
    }

    /**
     * Built like the filter menu: entries are keyed by position in sortList, and the current one
     * is highlighted.
     */
    private fun showSortDialog(anchorView: View) {
        val items = arrayListOf<MenuItem>()
        viewModel.sortList.forEachIndexed { index, type ->
            items.add(MenuItem(-1,
                tabInfo.getTabDescription(type),
                14,
                if (index == viewModel.currentSortId) R.color.color_6060e8 else R.color.color_text_title_main) {
                sortItemClick(index, it)
            })
        }
        if (items.isNotEmpty()) {
            CommonPopupWindow().showMenuOfType(anchorView, items, false, 1)
        }
    }

    /**
     * The empty message depends on whether the book is a today-learn type and on the tab type. Tab
     * type 0 in other books shows the collect empty state with the book id and word count. The
     * header decoration is removed so no group headers are drawn over the empty view.
     */
    private fun showEmptyView(visible: Boolean) {
        if (!visible) {
            binding.storeEmptyView.root.visibility = View.GONE
            return
        }
        if (Conf.isTodayLearnType(parentViewModel.bookDetailBean)) {
            when (tabInfo.tabType) {
                0 -> {
                    binding.storeEmptyView.root.showCommonEmpty("", "")
                }
                1 -> {
                    binding.storeEmptyView.root.showCommonEmpty("这里展示你学过的单词", "学过的单词会自动加入复习规划，快去学习叭~")
                }
                2 -> {
                    binding.storeEmptyView.root.showCommonEmpty("这里展示你未学过的单词", "当前词单中的单词已全部完成学习，真棒！")
                }
                3 -> {
                    binding.storeEmptyView.root.showCommonEmpty("这里只展示你标熟的单词", "标熟的单词不会再安排复习计划")
                }
                4 -> {
                    binding.storeEmptyView.root.showCommonEmpty("这里展示今天要学习的单词", "")
                }
            }
        }else {
            when (tabInfo.tabType) {
                0 -> {
                    binding.storeEmptyView.root.showCollectEmpty(parentViewModel.bookDetailBean.id, parentViewModel.bookWordCount())
                }
                1 -> {
                    binding.storeEmptyView.root.showCommonEmpty("这里展示你学过的单词", "当前词单中的单词已全部完成学习，真棒！")
                }
                2 -> {
                    binding.storeEmptyView.root.showCommonEmpty("这里展示你未学过的单词", "当前词单中的单词已全部完成学习，真棒！")
                }
                3 -> {
                    binding.storeEmptyView.root.showCommonEmpty("这里只展示你标熟的单词", "标熟的单词不会再安排复习计划")
                }
                4 -> {
                    binding.storeEmptyView.root.showCommonEmpty("这里展示今天要学习的单词", "")
                }
            }
        }
        binding.rvWords.removeItemDecoration(groupHeaderDecoration)
    }

    /**
     * The index bar appears only for sort types 1 and 9 with a non-empty list. Jumping through it
     * clears the decoration's cached header rectangles, so they are measured again.
     */
    private fun showIndexBar(
        sortType: Int,
        indexBar: IndexBarView?,
        words: List<Word>,
        llm: LinearLayoutManager
    ) {
        val showIndex = sortType == 9 || sortType == 1
        indexBar?.run {
            if (showIndex && !CollectionUtils.isEmpty(words)) {
                visibility = View.VISIBLE
                setLayoutManager(llm)
                    .setNeedRealIndex(true)
                    .setSourceData(words)
                    .invalidate()
                setIndexBarListener {
                    groupHeaderDecoration.clearRectMap()
                }
            } else {
                visibility = View.GONE
            }
        }
    }

    /**
     * Reports the page as shown on every resume. Tab types outside 0 to 4 are labelled "0".
     */
    override fun onResume() {
        super.onResume()
        //统计
        TrackingHelper.trackEvent(
            "book_show", "type", if (Conf.isTodayLearnType(parentViewModel.bookDetailBean))
                "book"
            else
                "list", "position", when (tabInfo.tabType) {
                0 -> "all"
                1 -> "learned"
                2 -> "will_learn"
                3 -> "familiar"
                4 -> "today"
                else -> "0"
            }
        )
    }
}
