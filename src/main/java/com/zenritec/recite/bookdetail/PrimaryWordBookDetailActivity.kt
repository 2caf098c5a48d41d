/*
 * Shows the words of one word book, or of one practice-room unit, in a list, using the book bean
 * and a video-brush flag taken from the launching Intent. Other features are sticky unit headers,
 * a side index bar, an English/Chinese/both display switch, a bulk edit mode for collecting or
 * exporting words, and a bottom button that starts or switches the study plan. The activity asks
 * PrimaryViewModel for the words and plans, then reacts to its LiveData. Words fill the adapter,
 * header decoration and index bar. Check changes refresh rows and the operation bar. The editing
 * flag swaps the bars, and the plan decides the bottom button. While video brushing is on, a
 * callback kept in GlobalCallbackManager's shared map lets VideoBrushWordActivity move this list
 * to the word it shows, and it is removed again on destroy.
 */
package com.zenritec.recite.bookdetail

import app.analytics.TrackingHelper
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import util2.Callback2
import collect2.CollectManager
import com.zenritec.recite.R
import com.zenritec.recite.base.kt.BaseVMActivity
import com.zenritec.recite.bookdetail.bean.WordShowType
import com.zenritec.recite.bookdetail.vm.PrimaryViewModel
import com.zenritec.recite.course.common.message.GlobalCallbackManager

import com.zenritec.recite.course.extensions.DebounceClickListener
import com.zenritec.recite.course.extensions.activityExtra
import com.zenritec.recite.course.extensions.activityExtraWithDefault
import com.zenritec.recite.databinding.ActivityPrimaryWordBookBinding
import com.zenritec.recite.ui.learn.bean.WordBookInfo
import com.zenritec.recite.ui.learn.plan.PlanManager
import com.zenritec.recite.ui.learn.videobrush.VideoBrushIntentParam
import com.zenritec.recite.ui.learn.videobrush.VideoBrushWordActivity
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer
import com.zenritec.recite.ui.vip.UserRightProvider
import com.zenritec.recite.utils.ScreenUtil
import com.zenritec.recite.utils.ToastHelper
import com.zenritec.recite.utils.WordUtils
import com.zenritec.recite.widget.WordOperateLayout
import com.zenritec.recite.widget.dialog.common.BaseDialog
import com.zenritec.recite.widget.dialog.common.SelectDialog
import com.zenritec.recite.widget.headerdecoration.GroupHeaderDecoration
import com.zenritec.recite.widget.headerdecoration.GroupHeaderDecorationTouchListener
import com.zenritec.recite.widget.indexbar.WordModuleUnitAdapter
import com.torlalin.enviornment.utils.LogUtil
import com.torlalin.enviornment.utils.ScreenUtils
import app.recite.event.PageType
import app.header.group.UnitHeaderProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util.fn.ItemClickListener
import app.navigation.ActivityLauncher
import app.dialog.item.ShowTypePopup
import ui.toast.CustomToast
import com.torlalin.enviornment.utils.DensityUtils
import app.word.WordItem

class PrimaryWordBookDetailActivity : BaseVMActivity<ActivityPrimaryWordBookBinding, PrimaryViewModel>() {

    /**
     * Assigned in initRV. Anything that touches it, such as adjustLayout at the end of initView
     * and the observers in initData, must run after initRV.
     */
    private lateinit var wordAdapter: WordBookListAdapter

    /**
     * Read under the same key that start() writes. It is nullable, but reloadData, initData,
     * gotoDetails and the bottom-button paths use !!, so launching without it throws there.
     */
    private val detailBean by activityExtra<WordBookInfo>("key_book_bean")
    /**
     * Defaults to false when the extra is absent. It controls the export button, how a tap on an
     * expanded row behaves, the video brush callback and the extra list padding.
     */
    private val showVideoBrush by activityExtraWithDefault("video_brush", false)


    /**
     * Created on first use in initRV. Its data, active flag and header provider are set again on
     * every words emission, so headers stay aligned with the adapter rows.
     */
    private val groupHeaderDecoration by lazy { GroupHeaderDecoration<WordItem>(this) }

    /**
     * Tab id given to VideoBrushIntentParam. Callbacks whose pair's first value differs from it
     * are ignored.
     */
    private val tabType = 4

    /**
     * Only renderBtn sets it to true. The editing observer reads it, so leaving edit mode brings
     * the bottom bar back only if renderBtn had chosen to show it.
     */
    private var showBtn = false


    companion object {

        private const val FLOW = "flow"

        /**
         * Value of WordBookInfo.flow for a practice-room unit. It shows the unit info as the
         * title, uses the pen icon, turns off group headers and the index bar, and drops the
         * export choice in the operation bar.
         */
        const val FLOW_PRACTICE_ROOM = 1

        private const val KEY_BOOK_BEAN = "key_book_bean"

        private const val INTENT_PARAM_SHOW_VIDEO_BRUSH = "video_brush"


        /**
         * Puts the bean and flag under the same keys the property delegates read.
         */
        @JvmStatic
        fun start(context: Context, bookBean: WordBookInfo, showVideoBrush: Boolean = false) {
            val intent = Intent(context, PrimaryWordBookDetailActivity::class.java)
            intent.putExtra(KEY_BOOK_BEAN, bookBean)
            intent.putExtra(INTENT_PARAM_SHOW_VIDEO_BRUSH, showVideoBrush)
            context.startActivity(intent)
        }
    }

    override fun createBinding(inflater: LayoutInflater?, parent: ViewGroup?): ActivityPrimaryWordBookBinding {
        // Calls the generated binding's static inflate(LayoutInflater) by reflection, with the
        // activity's own layoutInflater. The inflater and parent arguments are not used.
        return ActivityPrimaryWordBookBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityPrimaryWordBookBinding
    }

    override fun createViewModel(): PrimaryViewModel {
        return PrimaryViewModel()
    }


    /**
     * initRV runs before adjustLayout, because adjustLayout calls wordAdapter.notifyDataSetChanged
     * on pad devices.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        binding.iconBack.setOnClickListener { finish() }

        // A practice-room unit puts its unit info in the left title and uses the pen icon. Any
        // other book shows its name in the centred title.
        detailBean?.let {
            if (it.flow == FLOW_PRACTICE_ROOM) {
                binding.tvTitle.text = it.unitInfo
                binding.imgEditWord.setImageResource(R.drawable.icon_word_collection_edit_pen)
            } else {
                binding.tvTitleCenter.text = it.name
            }
        }


        initRV()

        initOperationBar()

        initVideoBrush()

        binding.imgEditWord.setOnClickListener(DebounceClickListener(View.OnClickListener {
            // Tracks the bulk-edit click only when entering edit mode (value false). A null value,
            // before any emission, is not tracked. switchEdit then toggles the mode either way.
            if (viewModel.editingLiveData.value == false) {
                TrackingHelper.trackEvent(
                    "book_click",
                    "type",
                    "book",
                    "position",
                    "bulk"
                )
            }

            viewModel.switchEdit()
        }))



        // 切换中英文
        binding.imgShowSwitch.setOnClickListener(DebounceClickListener(View.OnClickListener {
            showEnCnSwitchDialog()
        }))


        // 按钮区域点击事件
        binding.tvBtn.setOnClickListener(DebounceClickListener(View.OnClickListener {

            TrackingHelper.trackEvent(
                "book_click",
                "type",
                "book",
                "position",
                "learn"
            )

            // && binds tighter than ||, so this reads: there is no current plan, or the book has a
            // plan whose plan_id equals the current one. For example, current plan 5 and book plan
            // 5 goes straight on without a dialog, and so does a null current plan.
            if (viewModel.getCurrentPlan() == null || viewModel.getBookPlan() != null && viewModel.getCurrentPlan()!!.plan_id == viewModel.getBookPlan()!!.plan_id) {
                // 如果没有正在学习的词书 / 或者  目前的词书为正在学习的词书
                if (viewModel.getBookPlan() != null && viewModel.getBookPlan()!!.isBlocking) {
                    changeReciteBook()
                } else {
                    PlanManager.downloadAndShowBook(this, detailBean, false, false)
                }
                return@OnClickListener
            }

            // Another book is being studied, so replacing it needs confirmation first.
            val text = "将在学词书更换为《${detailBean!!.name}》"
            val dialog = SelectDialog.Builder().setContent(text)
                .setOnPositive(BaseDialog.DialogAction {
                    // On confirm, no plan means downloading the book. A blocking or done plan is
                    // restarted through changeReciteBook, and any other plan also leads to
                    // downloading the book.
                    when {
                        viewModel.getBookPlan() == null -> PlanManager.downloadAndShowBook(this, detailBean, false, false)
                        viewModel.getBookPlan()!!.isBlocking -> changeReciteBook()
                        viewModel.getBookPlan()!!.isDone -> changeReciteBook()

                        else -> {
                            PlanManager.downloadAndShowBook(this, detailBean, false, false)
                        }
                    }
                })
                .create()

            dialog.show(supportFragmentManager)

        }))

        adjustLayout()


    }


    /**
     * Repeats the two requests from initData without registering the observers again.
     */
    override fun reloadData() {
        viewModel.getBookDetail(detailBean!!.id, detailBean!!.practiceRoomUnitId)
        viewModel.checkPlans(detailBean!!)
    }

    /**
     * The requests start before the observers attach. LiveData hands its latest value to an
     * observer once it becomes active, so an early result is not lost.
     */
    override fun initData() {
        viewModel.getBookDetail(detailBean!!.id, detailBean!!.practiceRoomUnitId)
        viewModel.checkPlans(detailBean!!)

        viewModel.loadingLiveData.observe(this) {
            showLoading(it)
        }
        viewModel.errorLiveData.observe(this) {
            showErrorView()
        }
        viewModel.wordsLiveData.observe(this) { words ->
            showContent()
            // Headers appear only outside the practice-room flow. The decoration gets the same
            // list as the adapter, so header ranges match adapter positions.
            groupHeaderDecoration.active = detailBean!!.flow != FLOW_PRACTICE_ROOM
            groupHeaderDecoration.mData = words
            groupHeaderDecoration.headerInfoProvider = UnitHeaderProvider()
            wordAdapter.updateAll(words)
            // The index bar is rebuilt from the adapter's data after every update.
            initIndexBar()
        }
        // A null list means every row changed; otherwise only the listed positions are redrawn.
        viewModel.updateListItemLiveData.observe(this) { posList ->
            if (posList == null) {
                wordAdapter.notifyDataSetChanged()
            } else {
                posList.forEach {
                    wordAdapter.notifyItemChanged(it)
                }
            }
            // Refreshes the operation bar from the checked ids.
            binding.rlOperate.setTipText(viewModel.checkedWordIds.size)
            binding.rlOperate.setWidgetEnabled(viewModel.checkedWordIds.isNotEmpty())
            // Select-all shows as on only when every row is checked. For example, 30 of 30 gives
            // true, while 0 of 0 gives false because of the > 0 test.
            binding.rlOperate.setSelectAllStatus(viewModel.checkedWordIds.size > 0 && viewModel.checkedWordIds.size == wordAdapter.data.size)
        }
        // Forwards the flag to switchEditing and shows the operation bar only while editing.
        // Export is hidden while editing or when video brushing is off.
        viewModel.editingLiveData.observe(this) {
            viewModel.switchEditing(it)
            binding.rlOperate.visibility = if (it) View.VISIBLE else View.GONE
            binding.btnExport.visibility = if (it || !showVideoBrush) View.GONE else View.VISIBLE

            detailBean?.let { bean ->
                if (bean.flow == FLOW_PRACTICE_ROOM) {
                    binding.imgEditWord.setImageResource(if (it) R.drawable.icon_word_collection_edit_selected else R.drawable.icon_word_collection_edit_pen)
                } else {
                    binding.imgEditWord.setImageResource(if (it) R.drawable.icon_word_collection_edit_selected else R.drawable.icon_word_collection_edit)
                }
            } ?: run {
                binding.imgEditWord.setImageResource(if (it) R.drawable.icon_word_collection_edit_selected else R.drawable.icon_word_collection_edit)
            }

            // The bottom bar is hidden while editing, and also when renderBtn never set showBtn.
            binding.bottomBar.visibility = if (it || !showBtn) View.GONE else View.VISIBLE
        }
        // Writes the new show type into every loaded item, then redraws all rows.
        viewModel.showTypeLiveData.observe(this) {
            for (word in wordAdapter.data) {
                word.showType = it
            }
            wordAdapter.notifyDataSetChanged()
        }
        // The bottom button depends on both plans, so each plan emission renders it again.
        viewModel.bookPlanLiveData.observe(this) {
            renderBtn()
        }
    }

    private fun initVideoBrush() {

        binding.btnExport.visibility = if (showVideoBrush) View.VISIBLE else View.GONE


        // Hands the tab type, the whole word list, the book id (or "-1") and the book type (or -1)
        // to VideoBrushIntentParam together with this activity.
        binding.tvVideoBrush.setOnClickListener(DebounceClickListener(View.OnClickListener {
            TrackingHelper
                .trackEvent(
                    "cibiaopage_spsc_click",
                    "vip",
                    if (UserRightProvider.getInstance().hasVipRole()) "yes" else "no"
                )
            VideoBrushIntentParam.setRequest(
                tabType, wordAdapter.data,
                detailBean?.id ?: "-1",
                detailBean?.type ?: -1,
                this
            )
        }))

        // Receives Pair(tab, position) from the video brush screen. It does nothing when brushing
        // is off, when the tab differs or when the position is outside the loaded list.
        val callback = Callback2<Pair<Int, Int>> {
            if (!showVideoBrush) return@Callback2
            if (it.first != tabType) return@Callback2
            val wordItem: WordItem?
            val position = it.second
            if (position >= 0 && position < wordAdapter.data.size) {
                wordItem = wordAdapter.data[position]
            } else {
                wordItem = null
            }
            if (wordItem != null) {
                // Marks the word clicked and expanded, then scrolls so its row sits one third of
                // the screen height below the top. For example, a 2400 px screen gives an 800 px
                // offset. It then redraws the row and clears the clicked state of the other rows.
                wordItem.isItemClicked = true
                wordItem.isExpanded = true
                val pos = wordAdapter.getItemPosition(wordItem)
                if (pos != -1) {
                    (binding.rvWords.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(pos, ScreenUtils.getScreenHeight(this@PrimaryWordBookDetailActivity) / 3)
                    wordAdapter.notifyItemChanged(pos)
                    wordAdapter.notifyOtherItemsUnClicked(wordItem, pos)
                    wordItem to pos
                }
            }
        }
        // The key joins the two class names. The deque is created only once and is shared, so each
        // living instance of this activity adds its own callback to it.
        if (GlobalCallbackManager.cachedMap[VideoBrushWordActivity::class.java.name + Pair::class.java.name] == null) {
            GlobalCallbackManager.cachedMap[VideoBrushWordActivity::class.java.name + Pair::class.java.name] =
                ArrayDeque<Callback2<Pair<Int, Int>>>()
        }

        // If the map holds something other than an ArrayDeque under this key, the as? cast gives
        // null and the callback is not added.
        @Suppress("UNCHECKED_CAST")
        (GlobalCallbackManager.cachedMap[VideoBrushWordActivity::class.java.name + Pair::class.java.name]
                as? ArrayDeque<Any?>)?.add(callback)

        // On destroy this instance's callback is removed, and the key is dropped once no callbacks
        // remain, so a destroyed activity is not called back.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {

                @Suppress("UNCHECKED_CAST")
                (GlobalCallbackManager.cachedMap[VideoBrushWordActivity::class.java.name + Pair::class.java.name]
                        as? ArrayDeque<Callback2<Pair<Int, Int>>>)?.let { deque ->
                    deque.remove(callback)
                    if (deque.size == 0) {
                        GlobalCallbackManager.cachedMap.remove(VideoBrushWordActivity::class.java.name + Pair::class.java.name)
                    }
                }
            }
        })

    }

    /**
     * Stops whatever the focus player is playing before starting this word's audio. Playback
     * allows an offline copy, and 0 is passed as the second argument to getWordAudioUrl.
     */
    private fun playItemAudio(wordItem: WordItem, position: Int) {
        TTSAudioPlayer.getFocusPlayer().stopIfPlaying()
        TTSAudioPlayer.getFocusPlayer().playUrlAllowOffline(WordUtils.getWordAudioUrl(wordItem.word, 0))
    }

    private fun showEnCnSwitchDialog() {
        // The popup is anchored to the switch button and opens on the current showType. Each
        // choice sets viewModel.showType and tracks which option was picked.
        val popup = ShowTypePopup(this, binding.imgShowSwitch, viewModel.showType).apply {
            onCnSelected = {
                viewModel.showType = WordShowType.ONLY_CN
                TrackingHelper
                    .trackEvent(
                        "book_click",
                        "type",
                        "book",
                        "position",
                        "chinese_only"
                    )
            }
            onEngSelected = {
                viewModel.showType = WordShowType.ONLY_EN
                TrackingHelper
                    .trackEvent(
                        "book_click",
                        "type",
                        "book",
                        "position",
                        "english_only"
                    )
            }
            onBothSelected = {
                viewModel.showType = WordShowType.BOTH_EN_AND_CN
                TrackingHelper
                    .trackEvent(
                        "book_click",
                        "type",
                        "book",
                        "position",
                        "show_all"
                    )
            }
        }
        // The popup view has to be created before showAsDropDown.
        popup.createPopupView()
        popup.showAsDropDown()
    }

    /**
     * Holds the pending delayed hide of the index bar, so a new scroll can cancel it.
     */
    var hideIndexJob: Job? = null


    /**
     * Opens the learning page for the item whose detail area was clicked; the position is not
     * needed.
     */
    private val itemDetailClickEvent = ItemClickListener<WordItem> { item, pos ->
        gotoDetails(item)
    }

    private fun initRV() {
        with(binding.rvWords) {
            addItemDecoration(groupHeaderDecoration)
            wordAdapter = WordBookListAdapter(false, showVideoBrush)
                .setOnItemDetailClickEvent(itemDetailClickEvent)
            layoutManager = LinearLayoutManager(this@PrimaryWordBookDetailActivity)
            adapter = wordAdapter


            // A header tap checks or unchecks its whole unit. For example, headerPosition (10, 14)
            // passes positions 10 to 14 inclusive, with the opposite of isHeaderStick.
            addOnItemTouchListener(GroupHeaderDecorationTouchListener(this, groupHeaderDecoration,
                object : GroupHeaderDecorationTouchListener.OnHeaderClickListener {
                    override fun onHeaderClick(headerPosition: Pair<Int, Int>?, isHeaderStick: Boolean) {
                        headerPosition?.let {
                            viewModel.checkItems((headerPosition.first..headerPosition.second).toList(), !isHeaderStick)
                        }
                    }
                }))

            // 一下是adapter的事件
            wordAdapter.setItemClickEvent(ItemClickListener<WordItem> { item, pos ->
                if (item.isEditing) {
                    viewModel.checkItems(listOf(pos), !item.isChecked)
                } else {
                    // Records the tapped position as the tab's current brushing word. Then an
                    // expanded row is marked clicked once when brushing, or opens its details when
                    // not. A collapsed row is expanded and, when brushing, also marked clicked.
                    // Audio plays on every tap outside edit mode.
                    VideoBrushIntentParam.addOrUpdateTabBrushingWord(tabType, pos)
                    if (item.isExpanded) {
                        // 已展开 需要根据模式分别处理
                        if (showVideoBrush) {
                            if (!item.isItemClicked) {
                                item.isItemClicked = true
                                wordAdapter.notifyItemChanged(pos)
                                wordAdapter.notifyOtherItemsUnClicked(item, pos)
                            }
                        } else {
                            gotoDetails(item)
                        }

                    } else {
                        // 展开当前单词
                        item.isExpanded = true
                        if (showVideoBrush) {
                            item.isItemClicked = true
                        }
                        wordAdapter.notifyItemChanged(pos)

                        if (showVideoBrush) {
                            wordAdapter.notifyOtherItemsUnClicked(item, pos)
                        }
                    }
                    playItemAudio(item, pos)

                }
            }
            )
        }
    }


    /**
     * Passes the book id, the item's wordBookItemId as a string and the page type code as an Int.
     */
    private fun gotoDetails(wordItem: WordItem) {
        ActivityLauncher.openWordBookLearning(this, detailBean!!.id,
                wordItem.primaryWord.wordBookItemId.toString(), PageType.PRIMARY_WORD_LIST.code.toInt())
    }

    private fun initOperationBar() {

        // Starts as true and becomes false for a practice-room unit. Each plan emission then and-s
        // it with is_current == 1. Because the captured flag keeps its value, once it turns false
        // it stays false for the activity's life.
        var showExport = true

        detailBean?.let {
            if (it.flow == FLOW_PRACTICE_ROOM) {
                showExport = false
            }
        }

        viewModel.bookPlanLiveData.observe(this) {
            showExport = showExport
                .and(viewModel.getBookPlan()?.is_current == 1)
            binding.rlOperate.setType(if (showExport) 117 else 123)
        }

        // Only select-all, collect and export do anything here; the other callbacks are empty.
        binding.rlOperate.setOnSelectListener(object : WordOperateLayout.OnWordOperateListener {
            override fun onDeleteConfirmed() {
            }

            override fun onCancelMaterConfirmed() {
            }

            override fun onMaterConfirmed() {
            }

            override fun onReset() {
            }

            override fun onSelectChanged(isSelected: Boolean) {
                viewModel.checkAll(isSelected)
            }

            override fun onDeleteMode() {
            }

            override fun onCopyRemoveMode() {
            }

            override fun onMasterMode() {
            }

            override fun onCollectMode() {
            }

            override fun onCollectConfirmed() {
                // At most 2000 words go out per collect call. For example, with 2500 checked words
                // the first 2000 are sent. On success those 2000 are unchecked, the list scrolls
                // to adapter position 2000, a toast explains the limit, and edit mode stays on so
                // the other 500 can be collected next.
                val words = viewModel.getCheckedItems()
                var wordStrings = words.map {
                    it.word
                }
                var moreThan2k = false
                if (wordStrings.size > 2000) {
                    wordStrings = wordStrings.subList(0, 2000)
                    moreThan2k = true
                }
                val that = this@PrimaryWordBookDetailActivity
                CollectManager.collectWordList(that, wordStrings) { success, _ ->
                    if (success) {
                        if (moreThan2k) {
                            viewModel.getCheckedItems().subList(0, 2000).forEach {
                                it.isChecked = false
                            }
                            that.binding.rvWords.scrollToPosition(2000)
                            val toast = CustomToast(
                                    that,
                                    Gravity.BOTTOM,
                                    DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100f).toInt(),
                                    "已将前2000词收藏",
                                    "单次最多操作2000词"
                            )
                            toast.show()
                        } else {
                            // Under the limit, all checked words are unchecked, a success toast
                            // shows and edit mode is turned off.
                            viewModel.getCheckedItems().forEach {
                                it.isChecked = false
                            }
                            ToastHelper.showSafely("收藏成功")
                            viewModel.turnOffEdit()
                        }
                        viewModel.refreshCheckStatus()
                    }
                    // The loading dialog is hidden whether or not collecting succeeded.
                    that.hiddenLoadingDialog()
                }
            }

            override fun onStarMode() {
            }

            override fun onConfirmMode() {
            }

            // Starts the PDF export screen with a request built by the view model from this book
            // bean, passing 0 as the third argument.
            override fun onExportConfirmed() {
                LogUtil.debug("")
                TrackingHelper.trackEvent("primary_export_click")
                detailBean?.let {
                    this@PrimaryWordBookDetailActivity.let { it1 ->
                        WordsExportPdfActivity.start(it1,
                                viewModel.generateExportRequest(it),
                                0
                        )
                    }
                }

            }

        })
    }

    private fun initIndexBar() {

        binding.indexBar.apply {
            // The index adapter reads the current adapter data. Clicking an entry scrolls that
            // position to the top of the list with offset 0.
            setIndexAdapter(
                    WordModuleUnitAdapter(wordAdapter.data).apply {
                        onIndexClick = {
                            (binding.rvWords.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(it, 0)
                        }
                    })
        }


        // While scrolling, the bar shows (except for practice-room units) and any pending hide is
        // cancelled. When the list goes idle, the bar hides after 2 seconds. The job runs in
        // lifecycleScope, so it is cancelled when the activity is destroyed.
        binding.rvWords.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        hideIndexJob?.cancel()
                        hideIndexJob = lifecycleScope.launch {
                            delay(2000)
                            binding.indexBar.visibility = View.GONE
                        }
                    }
                    else -> {
                        if (detailBean?.flow != FLOW_PRACTICE_ROOM) {
                            binding.indexBar.visibility = View.VISIBLE
                        }

                        hideIndexJob?.cancel()
                    }
                }
            }
        })
    }

    private fun changeReciteBook() {
        // Restarts the book's existing plan and hides the loading dialog in the completion
        // callback. The !! relies on callers having checked that a book plan exists.
        PlanManager.startPlan(this, viewModel.getBookPlan()!!) {
            hiddenLoadingDialog()
        }
    }


    override fun fullScreen(): Boolean {
        return false
    }

    private fun renderBtn() {
        // The book is the one being studied when both plans have the same plan_id and a current
        // plan exists; then no bottom button is shown. If both are null, the ids match but the
        // null test sends it to the else branch.
        if ((viewModel.getCurrentPlan()?.plan_id == viewModel.getBookPlan()?.plan_id) && viewModel.getCurrentPlan() != null) {
            binding.bottomBar.visibility = View.GONE
            binding.tvBtn.visibility = View.GONE
        } else {


            if (viewModel.getBookPlan() != null) {
                // A done plan shows the bar for learning again, and a blocking plan shows it for
                // learning. A plan that is neither leaves the bar and showBtn as they were. The
                // tracked type is "list" when Conf.isTodayLearnType is false, otherwise "book".
                if (viewModel.getBookPlan()!!.isDone) {
                    binding.bottomBar.visibility = View.VISIBLE // 学习完毕 次页面只有切换词书的功能
                    TrackingHelper.trackEvent("book_show",
                            "type", if (!Conf.isTodayLearnType(detailBean!!))
                        "list" else "book",
                            "position", "learn_again")

                    showBtn = true

                } else if (viewModel.getBookPlan()!!.isBlocking) {
                    binding.bottomBar.visibility = View.VISIBLE
                    TrackingHelper.trackEvent("book_show",
                            "type", if (!Conf.isTodayLearnType(detailBean!!))
                        "list" else "book",
                            "position", "learn")

                    showBtn = true
                }
            } else {

                TrackingHelper.trackEvent("book_show",
                        "type", if (!Conf.isTodayLearnType(detailBean!!))
                    "list" else "book",
                        "position", "learn")
                binding.bottomBar.visibility = View.VISIBLE

                showBtn = true
            }

            // Lifts the export button by 80 dp while the bottom button is shown, and leaves it in
            // place otherwise.
            binding.btnExport.translationY =
                if (showBtn) -DensityUtils.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80f).toInt().toFloat() else 0f

            // Bottom padding of the list is 160 dp when both the button and video brushing are on,
            // and 100 dp otherwise. It is converted with the system display metrics.
            binding.rvWords.setPadding(
                binding.rvWords.paddingLeft,
                binding.rvWords.paddingTop,
                binding.rvWords.paddingRight,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    if (showBtn && showVideoBrush) {
                        160f
                    } else {
                        100f
                    },
                    Resources.getSystem().displayMetrics
                )
                    .toInt()
            )
        }
    }

    private fun adjustLayout() {
        // On pad devices the guideline width is set to the content height and rows are redrawn.
        // This runs from initView and again on every configuration change.
        if (ScreenUtil.isPadDevice()) {
            binding.vGuideLine.layoutParams.width = ScreenUtil.getContentHeight()
            wordAdapter.notifyDataSetChanged()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        adjustLayout()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared VideoBrushIntentParam state once this screen is gone.
        VideoBrushIntentParam.reset()
    }

}
