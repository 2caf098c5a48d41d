/*
 * Shows one word book's words in a tab pager and lets the user edit them, switch between English,
 * Chinese or both, share, rename, add words, delete the book, and start or switch a study plan
 * from the bottom button. Launch extras are read through property delegates and copied into
 * WordBookViewModel in initView. initData loads either a collect book (type 3) or a regular book,
 * then LiveData observers drive the edit icon, the display-mode icon, the pager refresh and the
 * bottom bar through renderBtn. Event-bus subscribers reload the view model's data or retitle the
 * page. The showType observer calls into the adapter that initTabs creates.
 */
package com.zenritec.recite.bookdetail

import app.analytics.TrackingHelper
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import app.collect.CollectBook
import com.zenritec.recite.R
import com.zenritec.recite.base.kt.BaseVMActivity
import com.zenritec.recite.bookdetail.bean.WordShowType
import com.zenritec.recite.bookdetail.dialog.WordBookShareDialogHelper
import com.zenritec.recite.bookdetail.vm.WordBookViewModel
import com.zenritec.recite.cache.WordListRepository
import com.zenritec.recite.commonconfig.CommonConfigRepository
import com.zenritec.recite.course.common.EventObserver

import com.zenritec.recite.course.extensions.DebounceClickListener
import com.zenritec.recite.course.extensions.activityExtra
import com.zenritec.recite.course.extensions.activityExtraWithDefault
import com.zenritec.recite.course.extensions.padTvSize
import com.zenritec.recite.databinding.ActivityWordBookDetailBinding
import com.zenritec.recite.ui.learn.bean.WordBookInfo
import com.zenritec.recite.ui.learn.plan.PlanManager
import com.zenritec.recite.ui.learn.videobrush.VideoBrushIntentParam
import com.zenritec.recite.utils.ScreenUtil
import com.zenritec.recite.utils.ToastHelper
import com.zenritec.recite.widget.dialog.common.SelectDialog
import com.zenritec.recite.widget.dialog.popup.CommonPopupWindow
import com.torlalin.enviornment.rxbus.Subscribe
import com.torlalin.enviornment.rxbus.ThreadMode
import com.torlalin.enviornment.utils.CollectionUtils
import com.torlalin.enviornment.utils.KeyboardUtils
import com.torlalin.enviornment.utils.NetworkUtils2
import com.tencent.bugly.crashreport.CrashReport
import app.event.EmptyBean9
import app.event.HintBean
import app.event.TypedIdHolder
import app.event.WordCollectEvent
import app.event.WordListChangedEvent
import menu.MenuItem
import app.navigation.ActivityLauncher
import app.dialog.item.ShowTypePopup
import com.zenritec.recite.base.rx.RxSchedulers
import share.ShareHelper
import app.share.ShareUtils

class WordBookDetailActivity : BaseVMActivity<ActivityWordBookDetailBinding, WordBookViewModel>() {

    /**
     * Set to true by renderBtn when a learn button should appear. The editing observer reads it so
     * that leaving edit mode brings the bottom bar back only if renderBtn allowed it.
     */
    private var showBtn = false

    /**
     * Book passed by start() under INTENT_PARAM_WORD_BOOK_DETAIL. Most of the screen dereferences
     * it with !!, so launching without this extra throws.
     */
    private val bookDetailBean: WordBookInfo? by activityExtra(INTENT_PARAM_WORD_BOOK_DETAIL)

    /**
     * When true, initTabs uses tab type 4 in place of tab type 0 as the first page.
     */
    private val showToday: Boolean by activityExtraWithDefault(INTENT_PARAM_SHOW_TODAY, false)

    private lateinit var viewpagerAdapter: WordsPagerAdapter

    private lateinit var tabs: List<BookDetailTab>

    /**
     * Holds the share-success dialog so that a new share result does not open a second copy while
     * one is still showing.
     */
    private var sharedDialog: Dialog? = null

    /**
     * Tab type to open first. It stays -1 when start() was given a negative value, because that
     * extra is then not written.
     */
    private val entryTab: Int by activityExtraWithDefault(INTENT_PARAM_ENTRY_TAB, -1)

    /**
     * Nullable because it comes straight from the intent. initView maps a missing value to false.
     */
    private val showVideoBrush by activityExtra<Boolean>(INTENT_PARAM_SHOW_VIDEO_BRUSH)

    private val dialogHelper by lazy {
        WordBookShareDialogHelper()
    }

    override fun createBinding(
        inflate: LayoutInflater?,
        parent: ViewGroup?
    ): ActivityWordBookDetailBinding {
        // Both parameters are ignored, and the activity's own layoutInflater inflates the binding.
        return ActivityWordBookDetailBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): WordBookViewModel {
        return WordBookViewModel()
    }

    override fun initView(saveInstanceState: Bundle?) {
        super.initView(saveInstanceState)
        viewModel.showVideoBrush = showVideoBrush ?: false
        // The view model keeps its own reference, and later code such as the learn button and
        // onResume reads viewModel.bookDetailBean.
        viewModel.bookDetailBean = bookDetailBean!!

        // The tabs and pager adapter must exist before any showType change reaches the observer
        // set up in initData, because that observer calls viewpagerAdapter.
        initTabs()

        binding.iconBack.setOnClickListener {
            finish()
        }

        // Normalises a null name to empty so the length check below cannot fail.
        if (bookDetailBean!!.name == null) bookDetailBean!!.name = ""
        val length = bookDetailBean!!.name.length
        // Titles longer than 14 characters get two lines at 16sp. For example, a 15-character name
        // wraps, while a 14-character name stays on one line at 18sp.
        if (length > 14) {
            binding.tvTitleCenter.maxLines = 2
            binding.tvTitleCenter.textSize = 16f
        } else {
            binding.tvTitleCenter.maxLines = 1
            binding.tvTitleCenter.textSize = 18f
        }

        binding.tvTitleCenter.text = bookDetailBean?.name

        // 编辑
        binding.imgEditWord.setOnClickListener(DebounceClickListener({
            // Tab 0's list is the one checked for emptiness, whichever page is currently selected.
            val bookList = viewModel.getBookList(0)
            // 单词数量大于0时才能进入编辑模式
            if (bookList == null || bookList.isEmpty()) return@DebounceClickListener
            // Logs the bulk-edit click only when editing is currently off, that is when entering
            // edit mode. It does not log when leaving edit mode or when the value is still null.
            if (viewModel.editingLiveData.value == false) {
                TrackingHelper.trackEvent(
                    "book_click",
                    "type",
                    if (Conf.isTodayLearnType(bookDetailBean!!)) "book" else "list",
                    "position",
                    "bulk"
                )
            }
            viewModel.switchEdit()
        }))

        binding.imgShowSwitch.setOnClickListener(DebounceClickListener({
            showEnCnSwitchDialog()
        }))

        // 更多
        if (bookDetailBean != null) {
            // The more-menu button is visible only for type 3 books.
            binding.imgDalviRixMenuLeft.visibility =
                if (3 == bookDetailBean!!.type) View.VISIBLE else View.GONE
            binding.imgDalviRixMenuLeft.setOnClickListener(DebounceClickListener({
                showMenu()
                TrackingHelper.trackEvent(
                    "book_click",
                    "type",
                    if (Conf.isTodayLearnType(bookDetailBean!!)) "book" else "list",
                    "position",
                    "more"
                )
            }))
        }

        // 底部操作按钮
        binding.tvBtn.setOnClickListener(DebounceClickListener({
            TrackingHelper.trackEvent(
                "book_click",
                "type",
                if (Conf.isTodayLearnType(bookDetailBean!!)) "book" else "list",
                "position",
                "learn"
            )
            // Checks the word count stored on the book info, not the loaded list.
            if (viewModel.bookDetailBean.wordCount == 0) {
                ToastHelper.showMessage(this@WordBookDetailActivity, "单词本里还没有添加单词哦")
                return@DebounceClickListener
            }
            val currentPlan = viewModel.currentPlan
            val bookPlan = viewModel.bookPlan

            // The change dialog appears only when a current plan exists and this book has no plan
            // or a plan with a different plan_id. With no current plan, or the same plan_id, the
            // code falls through to the direct path below.
            if (!(currentPlan == null || (bookPlan != null && TextUtils.equals(
                    currentPlan.plan_id,
                    bookPlan.plan_id
                )))
            ) {
                // Captured when the button is tapped, so the dialog's positive action uses the
                // list as it stood then.
                val bookList = viewModel.getBookList(0)

                var contentText =
                    "将在学词书更换为《${viewModel.bookDetailBean.name}》"
                // Type 3 books use the word-book wording. Every other type uses the course-book
                // wording.
                if (viewModel.bookDetailBean.type == 3) {
                    contentText =
                        "将在学单词本更换为《${viewModel.bookDetailBean.name}》"
                }

                SelectDialog.Builder()
                    .setContent(contentText)
                    .setOnPositive {
                        // Re-read at confirm time. A plan that is blocking or done is switched to
                        // directly, and any other case opens the create-plan dialog with the words
                        // of tab 0's list.
                        var currentBookPlan = viewModel.bookPlan
                        if (currentBookPlan != null && (currentBookPlan.isBlocking || currentBookPlan.isDone)) {
                            //当前单词本有学习计划，并且是学习中或已完成状态，则直接修改正在学习的单词本
                            changeReciteBook()
                        } else if (viewModel.bookDetailBean.type == 3 && !CollectionUtils.isEmpty(bookList)) {
                            PlanManager.showCreatePlanDialog(
                                this@WordBookDetailActivity,
                                viewModel.bookDetailBean,
                                bookList.mapTo(ArrayList()) { it.word }
                            )
                        } else {
                            PlanManager.showCreatePlanDialog(
                                this@WordBookDetailActivity,
                                viewModel.bookDetailBean,
                                bookList.mapTo(ArrayList()) { it.word }
                            )
                        }
                    }
                    .create().show(supportFragmentManager)

                return@DebounceClickListener
            }

            // Reached when there is no current plan or this book's plan is the current one.
            val bookList = viewModel.getBookList(0)

            // A blocking plan is started right away without a confirmation dialog. Otherwise a new
            // plan is offered for the tab 0 words.
            if (bookPlan != null && bookPlan.isBlocking) {
                changeReciteBook()
                return@DebounceClickListener
            }

            if (viewModel.bookDetailBean.type == 3 && !CollectionUtils.isEmpty(bookList)) {
                PlanManager.showCreatePlanDialog(
                    this@WordBookDetailActivity,
                    viewModel.bookDetailBean,
                    bookList.mapTo(ArrayList()) { it.word }
                )
                return@DebounceClickListener
            }
            PlanManager.showCreatePlanDialog(
                this@WordBookDetailActivity,
                viewModel.bookDetailBean,
                bookList.mapTo(ArrayList()) { it.word }
            )
        }))
        // Applied here for the first layout and again from onConfigurationChanged.
        adjustLayout()
        startObserve()
    }

    private fun startObserve() {
        viewModel.shareLoading.observe(this) {
            showLoading(it)
        }
        // Share errors are observed but produce no UI here.
        viewModel.shareError.observe(this) {
        }
        // EventObserver wraps each share response, so the dialog is built per event and not again
        // for a value already handled.
        viewModel.shareResponse.observe(this, EventObserver {
            // Also true when no dialog has been built yet, because a null dialog gives a null
            // isShowing, which is not true.
            if (sharedDialog?.isShowing != true) {
                sharedDialog = dialogHelper.buildWordBookSharedSuccessDialog(
                    this,
                    it.tokenText
                ) {
                    TrackingHelper.trackEvent("word_list_copy_window_click")

                    // Only the token text and the trailing type argument carry data. The five
                    // leading strings are passed empty.
                    val shareObject = ShareHelper.createShareObject(
                        "",
                        "",
                        "",
                        "",
                        "",
                        null,
                        it.tokenText,
                        2
                    )
                    shareObject.setThirdParty(0)
                    ShareHelper.share(this,
                        shareObject,
                        object : ShareHelper.ShareCallback {
                            override fun onShareCancelled2(shareType: Int, channel: Int) {
                            }

                            override fun onShareFailed2(
                                shareType: Int,
                                errCode: String?,
                                channel: Int
                            ) {
                                // A failure message points to installing WeChat when it is
                                // missing, and otherwise asks the user to retry.
                                if (!ShareUtils.isWeChatInstalled(this@WordBookDetailActivity)) {
                                    ToastHelper.showSafely("你还没有安装微信,请安装后重试")
                                } else {
                                    ToastHelper.showSafely("分享失败,请稍后重试")
                                }
                            }

                            override fun onShareSucceeded(shareType: Int, channel: Int) {
                            }

                            override fun onShareException(throwable: Exception) {
                                // Exceptions from the share flow are reported to Bugly and not
                                // shown to the user.
                                CrashReport.postCatchedException(throwable)
                            }
                        })
                }
                sharedDialog?.show()
                TrackingHelper.trackEvent("word_list_copy_window_show")
            }
        })
    }

    private fun adjustLayout() {
        if (ScreenUtil.isPadDevice()) {
            // 指定tab的固定宽度

            val layoutParams = binding.smartTabLayout.layoutParams

            // On pad devices the tab strip width is set to the value returned by
            // ScreenUtil.getContentHeight().
            layoutParams.width = ScreenUtil.getContentHeight()

            binding.smartTabLayout.layoutParams = layoutParams
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Runs again after each configuration change so the pad tab width is recomputed.
        adjustLayout()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared video brush parameters when this screen is destroyed.
        VideoBrushIntentParam.reset()
    }

    override fun fullScreen(): Boolean {
        return false
    }

    override fun initData() {
        val bookBean = bookDetailBean!!
        // Type 3 books load through loadCollect and all other types through loadBook. onNewIntent
        // repeats the same choice.
        if (3 == bookBean.type) {
            viewModel.loadCollect(this, bookDetailBean!!)
        } else {
            viewModel.loadBook(this, bookDetailBean!!)
        }

        viewModel.editingLiveData.observe(this, androidx.lifecycle.Observer {
            // The icon reflects edit mode. The bottom bar shows only when editing is off and
            // renderBtn has set showBtn.
            binding.imgEditWord.setImageResource(if (it) R.drawable.icon_word_collection_edit_selected else R.drawable.icon_word_collection_edit)
            binding.bottomBar.visibility =
                if (it == false && showBtn) View.VISIBLE else View.GONE
        })

        viewModel.dataReady.observe(this, androidx.lifecycle.Observer {
            // Each data-ready signal recomputes the bottom button from the freshly loaded lists
            // and plans.
            renderBtn()
        })

        viewModel.showTypeLiveData.observe(this, androidx.lifecycle.Observer {
            if (it == WordShowType.ONLY_CN) {
                binding.imgShowSwitch.setImageResource(R.drawable.img_cn_dark)
            } else if (it == WordShowType.ONLY_EN) {
                binding.imgShowSwitch.setImageResource(R.drawable.img_eng_dark)
            } else {
                binding.imgShowSwitch.setImageResource(R.drawable.img_both_dark)
            }

            // Rebuilds the pages so that word rows re-render in the new display mode.
            viewpagerAdapter.notifyDataSetChanged()
        })
    }

    private fun initTabs() {
        // Tab types are positional. With showToday, tab type 4 replaces tab type 0 at index 0, and
        // types 1 to 3 stay the same.
        tabs = if (showToday) {
            listOf(
                BookDetailTab(4),
                BookDetailTab(1),
                BookDetailTab(2),
                BookDetailTab(3)
            )
        } else {
            listOf(
                BookDetailTab(0),
                BookDetailTab(1),
                BookDetailTab(2),
                BookDetailTab(3)
            )
        }
        viewpagerAdapter =
            WordsPagerAdapter(supportFragmentManager, tabs)
        binding.viewpager.adapter = viewpagerAdapter

        //tab layout
        binding.smartTabLayout.setCustomTabView { container, position, _ ->
            val tabView =
                LayoutInflater.from(this).inflate(
                    R.layout.word_store_tab, container, false
                )
            val tabTitle: TextView = tabView.findViewById(R.id.tv_tab_info)
            tabTitle.text = tabs[position].getTabName()
            tabView
        }
        binding.smartTabLayout.setViewPager(binding.viewpager)
        // A limit equal to the tab count (4) keeps every page alive, so switching tabs does not
        // recreate fragments.
        binding.viewpager.offscreenPageLimit = tabs.size

        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                setTabTextStyle(position)
                // Any page change leaves edit mode, so an edit never spans tabs.
                viewModel.turnOffEdit()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // Posted so it runs after the rest of this setup has finished. It styles tab 0 first, and
        // a jump to another page then restyles through onPageSelected.
        binding.viewpager.post {
            setTabTextStyle(0)
            if (entryTab >= 0) {
                // Maps the entry tab type to its index. For example, entryTab 2 selects index 2,
                // while entryTab 0 with showToday true is not found (-1) and falls back to 0.
                binding.viewpager.currentItem = tabs.indexOfFirst {
                    entryTab == it.tabType
                }.takeIf { it >= 0 } ?: 0
            }
        }
    }


    private fun setTabTextStyle(position: Int) {
        // Walks every tab so that exactly the selected one is bold in the main title color and the
        // rest use the unselected color.
        for (index in 0 until tabs.size) {
            val tv = binding.smartTabLayout.getTabAt(index)
                .findViewById<View>(R.id.tv_tab_info) as TextView
            tv.padTvSize(16f)
            val paint = tv.paint
            if (position == index) {
                tv.setTextColor(ContextCompat.getColor(this, R.color.color_text_title_main))
                paint.isFakeBoldText = true
            } else {
                tv.setTextColor(ContextCompat.getColor(this, R.color.collect_detail_unselected_text))
                paint.isFakeBoldText = false
            }
        }
    }

    private fun showEnCnSwitchDialog() {
        val switchView: ImageView = binding.imgShowSwitch
        // The popup starts with the current showType. Each choice writes viewModel.showType and
        // logs a click with its own position label.
        val popup = ShowTypePopup(this, switchView, viewModel.showType)

        popup.onCnSelected = {
            viewModel.showType = WordShowType.ONLY_CN
            TrackingHelper.trackEvent(
                "book_click",
                "type",
                if (Conf.isTodayLearnType(bookDetailBean!!)) "book" else "list",
                "position", "chinese_only"
            )

        }
        popup.onEngSelected = {
            viewModel.showType = WordShowType.ONLY_EN
            TrackingHelper.trackEvent(
                "book_click",
                "type",
                if (Conf.isTodayLearnType(bookDetailBean!!)) "book" else "list",
                "position",
                "english_only"
            )
        }
        popup.onBothSelected = {
            viewModel.showType = WordShowType.BOTH_EN_AND_CN
            TrackingHelper.trackEvent(
                "book_click",
                "type",
                if (Conf.isTodayLearnType(bookDetailBean!!)) "book" else "list",
                "position",
                "show_all"
            )
        }

        popup.createPopupView()
        popup.showAsDropDown()
    }

    private fun showMenu() {

        // Read once when the menu opens. It picks the greyed delete icon and color for a book
        // whose plan is in progress.
        val isDoing = viewModel.bookPlan?.isDoing ?: false

        val drawableRes: Int =
            if (isDoing) R.drawable.icon_word_collect_delete_doing else R.drawable.icon_word_collect_delete

        val colorRefs: Int =
            if (isDoing) R.color.collect_detail_delete_text else R.color.colo_fa645f

        // Remaining capacity. For example, a maximum of 500 with 500 words gives 0, which disables
        // the add-word entry.
        val availableWordCount =
            CommonConfigRepository.addingWordsConfig.getMaxWordCapacity() - viewModel.bookWordCount()
        val isAddWordDisable = availableWordCount <= 0

        // True when the book has no words, and then it selects the disabled share icon and faded
        // text.
        val shareEnable = viewModel.bookWordCount() <= 0

        val menus = listOf<MenuItem>(
            MenuItem(if (shareEnable) R.drawable.icon_book_detail_share_menu_disable else R.drawable.icon_book_detail_share_menu,
                "分享",
                14,
                if (shareEnable) R.color.color_text_title_main_alpha_30 else R.color.color_text_title_main,
                {
                    // The word count is checked again at tap time. A share request is sent only
                    // for a non-empty id, and its result arrives through the shareResponse
                    // observer.
                    if (viewModel.bookWordCount() <= 0) {
                        showToast("添加单词后再分享吧~")
                    } else if (!bookDetailBean?.id.isNullOrEmpty()) {
                        viewModel.share(bookDetailBean!!.id)
                    }
                }
            ),
            MenuItem(R.drawable.book_detail_edit, "编辑名称", 14, R.color.color_text_title_main, {
                // Opens the rename screen. The new name comes back through onWordListUpdate.
                bookDetailBean!!.let {
                    ActivityLauncher.openEditWordList(this, it.id, it.coverUrl)
                }
                TrackingHelper.trackEvent(
                    "book_click",
                    "type",
                    if (Conf.isTodayLearnType(bookDetailBean!!)) "book" else "list",
                    "position", "edit_name"
                )
            }),
            MenuItem(
                if (isAddWordDisable) R.drawable.icon_add_word_pop_disable else R.drawable.icon_add_word_pop,
                "添加单词",
                14,
                if (isAddWordDisable) R.color.color_text_title_main_disable else R.color.color_text_title_main,
                {

                    TrackingHelper.trackEvent(
                        "book_click",
                        "type",
                        if (Conf.isTodayLearnType(bookDetailBean!!)) "book" else "list",
                        "position", "add"
                    )
                    // Uses the value computed when the menu opened, not a fresh count.
                    if (isAddWordDisable) {
                        ToastHelper.showSafely("单词本可添加词量已达上限")
                    } else {
                        val wordCount = viewModel.bookWordCount()
                        ActivityLauncher.openAddWord(
                            this,
                            bookDetailBean!!.id, wordCount
                        )
                    }
                }),
            MenuItem(
                drawableRes,
                "删除单词本",
                14,
                colorRefs,
                {
                    //删除单词本
                    val isDoing =
                        viewModel.bookPlan?.isDoing ?: false
                    // isDoing is re-read when the entry is tapped, so a book that started studying
                    // after the menu opened is still refused.
                    if (isDoing) {
                        ToastHelper.showSafely("学习中的单词本无法删除")
                    } else {
                        val list = ArrayList<CollectBook>()
                        // The delete call takes a list, so this single book is converted and
                        // wrapped in a one-item list.
                        val collectBook = WordBookInfo.convert2Collect(bookDetailBean!!)
                        list.add(collectBook)
                        val wordCount = bookDetailBean!!.wordCount
                        // The confirmation text quotes the book name and its stored word count,
                        // and warns that deletion cannot be undone.
                        SelectDialog.Builder()
                            .setTitle("确定删除吗？")
                            .setContent(
                                buildString {
                                    append("“")
                                    append(bookDetailBean!!.name)
                                    append("”")
                                    append("已收藏")
                                    append(wordCount)
                                    append("个单词，删除操作无法撤回")
                                }
                            )
                            .setNegativeText("取消")
                            .setPositiveText("确认")
                            .setOnPositive {
                                // The delete runs on the IO scheduler and its result is handled on
                                // the main thread. On success the screen closes through
                                // onBackPressed.
                                WordListRepository.getInstance()
                                    .deleteWordListBooksAsync(list)
                                    .compose(RxSchedulers.ioToMain())
                                    .subscribe({ response ->
                                        if (response != null && response.isStatusOK) {
                                            ToastHelper.showSafely("单词本删除成功")
                                            onBackPressed()
                                        } else if (response != null && !TextUtils.isEmpty(
                                                response.msg
                                            )
                                        ) {
                                            // A server message is shown when there is one. With
                                            // neither success nor a message, a generic network
                                            // error is shown.
                                            ToastHelper.showSafely(response.msg)
                                        } else {
                                            ToastHelper.showNetworkError()
                                        }
                                    }, { fail ->
                                        if (!NetworkUtils2.isConnected()) {
                                            ToastHelper.showNetworkError()
                                        } else {
                                            ToastHelper.showSafely(fail.message)
                                        }
                                    })
                            }
                            .create().show(supportFragmentManager)
                        // This click is logged when the confirmation dialog opens, whether or not
                        // the deletion is confirmed.
                        TrackingHelper.trackEvent(
                            "book_click",
                            "type",
                            if (Conf.isTodayLearnType(
                                    bookDetailBean!!
                                )
                            ) "book" else "list",
                            "position",
                            "cancel_list"
                        )
                    }
                })
        )
        CommonPopupWindow().showMenuOfType(
            binding.imgDalviRixMenuLeft,
            menus,
            false,
            1
        )
    }

    private fun renderBtn() {
        // 判断当前是否有足够的单词量
        val bookList = viewModel.getBookList(0)
        // An empty tab 0 list hides the bar and button and leaves showBtn untouched.
        if (bookList == null || bookList.isEmpty()) {
            binding.bottomBar.visibility = View.GONE
            binding.tvBtn.visibility = View.GONE
            return
        }

        val bookBean = bookDetailBean!!
        val currentBookPlan = viewModel.currentBookPlan

        //如果不是单日计划，则判断当前是否有学习计划
        if (!Conf.isTodayLearnType(bookBean) && (currentBookPlan != null && currentBookPlan.belong_type == 4)
        ) {
            binding.bottomBar.visibility = View.GONE
            binding.tvBtn.visibility = View.GONE
            return
        }
        val currentPlan = viewModel.currentPlan
        // Hides the button when this book's plan is already the current one. The trailing null
        // check stops two missing plans from matching through equal null ids.
        if (currentPlan?.plan_id == viewModel.bookPlan?.plan_id && viewModel.currentPlan != null) {
            binding.bottomBar.visibility = View.GONE
            binding.tvBtn.visibility = View.GONE
            return
        }

        //底部按钮样式赋值
        val bookPlanBean = viewModel.bookPlan

        // Done plans show the learn-again state, and blocking plans or a missing plan show learn.
        // A plan that is neither done nor blocking changes neither the bar nor showBtn here.
        if (bookPlanBean != null) {
            if (bookPlanBean.isDone) {
                binding.bottomBar.visibility = View.VISIBLE
                TrackingHelper.trackEvent(
                    "book_show",
                    "type",
                    if (Conf.isTodayLearnType(bookBean)) "book" else "list",
                    "position", "learn_again"
                )
                showBtn = true
            } else if (bookPlanBean.isBlocking) {
                binding.bottomBar.visibility = View.VISIBLE
                TrackingHelper.trackEvent(
                    "book_show",
                    "type",
                    if (Conf.isTodayLearnType(bookBean)) "book" else "list",
                    "position",
                    "learn"
                )
                showBtn = true
            }
        } else {
            TrackingHelper.trackEvent(
                "book_show",
                "type",
                if (Conf.isTodayLearnType(bookBean)) "book" else "list",
                "position",
                "learn"
            )
            binding.bottomBar.visibility = View.VISIBLE
            showBtn = true
        }
        // Passes the final flag to the view model, including a true left over from an earlier
        // call.
        viewModel.setBottomBarVisible(showBtn)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Only an intent carrying should_refresh set to true reloads the data. Any other new
        // intent is ignored.
        if (!intent.getBooleanExtra("should_refresh", false)) {
            return
        }

        val bookBean = bookDetailBean!!
        if (3 == bookBean.type) {
            viewModel.loadCollect(this, bookDetailBean!!)
        } else {
            viewModel.loadBook(this, bookDetailBean!!)
        }
    }

    override fun onResume() {
        super.onResume()
        KeyboardUtils.hideNavigationBar(this)


        // Logs each resume as empty or word, based on the stored word count.
        TrackingHelper.trackEvent(
            "wordbook_show",
            "state",
            if (viewModel.bookDetailBean.wordCount == 0) "empty" else "word"
        )

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWordListUpdate(event: WordListChangedEvent) {
        val name = event.name
        // Null or empty names are ignored, so the title is never cleared. Other names use the same
        // 14-character rule as initView.
        if (name.isNullOrEmpty()) {
            return
        }
        binding.tvTitleCenter.text = name
        if (name.length > 14) {
            binding.tvTitleCenter.maxLines = 2
            binding.tvTitleCenter.textSize = 16f
        } else {
            binding.tvTitleCenter.maxLines = 1
            binding.tvTitleCenter.textSize = 18f
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateLearnStateChange(event: HintBean) {
        // Every learn-state, collect and word-operation event handled below simply reloads the
        // view model's data.
        viewModel.refreshData(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateLearnStateChange(event: EmptyBean9) {
        viewModel.refreshData(this)
    }

    private fun changeReciteBook() {

        // Every caller in this class checks that bookPlan is non-null before calling. The
        // completion callback only hides the loading dialog.
        val bookPlan = viewModel.bookPlan!!
        PlanManager.startPlan(this, bookPlan) {
            hiddenLoadingDialog()
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateCollectImgState(event: WordCollectEvent) {
        viewModel.refreshData(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateWordOperate(event: TypedIdHolder) {
        viewModel.refreshData(this)
    }

    companion object {
        const val INTENT_PARAM_BOOK_ID = "book_id"
        const val INTENT_PARAM_WORD_BOOK_DETAIL = "word_book_detail"
        const val INTENT_PARAM_BOOK_TYPE = "book_type"
        const val INTENT_PARAM_ENTRY_TAB = "entry_tab"
        const val INTENT_PARAM_TAB_INFO = "tab_info"
        const val INTENT_PARAM_SHOW_TODAY = "show_today"
        private const val INTENT_PARAM_SHOW_VIDEO_BRUSH = "video_brush"

        @JvmStatic
        fun start(
            context: Context,
            bookBean: WordBookInfo,
            showToday: Boolean = false,
            entryTab: Int = -1,
            showVideoBrush: Boolean
        ) {
            // The book, the showToday flag and the video brush flag are always written. The entry
            // tab is written only when it is zero or more, so the activity otherwise reads its -1
            // default.
            context.startActivity(Intent(context, WordBookDetailActivity::class.java).apply {
                putExtra(INTENT_PARAM_WORD_BOOK_DETAIL, bookBean)
                putExtra(INTENT_PARAM_SHOW_TODAY, showToday)
                putExtra(
                    INTENT_PARAM_SHOW_VIDEO_BRUSH,
                    showVideoBrush
                )
                if (entryTab >= 0) {
                    putExtra(INTENT_PARAM_ENTRY_TAB, entryTab)
                }
            })
        }
    }

}
