/*
 * Shows a vertically paged feed of word videos, one page per swipe, playing each page's video or,
 * when the item has no video URL, reading the word aloud through the shared TTS player. The start
 * position, request and word list are read from the VideoBrushIntentParam holder; the view model
 * loads items, and the observers hand them to VideoBrushAdapter with the first item appended at
 * the end so swiping past the last page wraps to the start. Page changes flow from the
 * PagerSnapHelper through RecyclerViewPageChangeListenerHelper into onPageSelect, which pauses
 * every player, starts the new page and updates the progress label, while snap changes ask the
 * view model for resources that are later merged into items still lacking one. mCurrentPosition
 * holds the shown adapter index and mCurrentPlayerPosition the page last started, reset to -1
 * whenever playback must restart.
 */
package com.zenritec.recite.ui.learn.videobrush

import app.analytics.TrackingHelper
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.zenritec.recite.R
import com.zenritec.recite.base.kt.BaseVMActivity
import com.zenritec.recite.course.extensions.DebounceClickListener
import com.zenritec.recite.course.extensions.addSystemWindowInsetToMargin
import com.zenritec.recite.databinding.ActivityVideoBrushWordBinding
import com.zenritec.recite.ui.learn.evaluate.PlayerController
import com.zenritec.recite.ui.learn.evaluate.VideoControllerManager
import com.zenritec.recite.ui.learn.videobrush.adapter.VideoBrushAdapter
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer
import com.zenritec.recite.ui.speech.view.RecyclerViewPageChangeListenerHelper
import com.zenritec.recite.utils.ScreenUtil
import com.zenritec.recite.utils.ToastHelper
import com.zenritec.recite.utils.WordUtils
import com.zenritec.recite.widget.video.PWPlayerView
import com.torlalin.enviornment.rxbus.Subscribe
import com.torlalin.enviornment.rxbus.ThreadMode
import com.torlalin.enviornment.utils.LogUtil
import app.event.WordCollectEvent
import app.util.fn.ItemClickListener
import app.navigation.ActivityLauncher
import app.recite.event.ActionType
import app.recite.event.PageType
import app.recite.event.WordEvent
import app.welnorex.WelnoRexUploader

class VideoBrushWordActivity : BaseVMActivity<ActivityVideoBrushWordBinding, VideoBrushWordViewModel>() {
    /**
     * Read once, on first access, from the shared holder; it sets the first scroll target, the
     * guide page and the first progress label.
     */
    private val position by lazy { VideoBrushIntentParam.getBrushingWordPosition() }
    /**
     * Falls back to initRequest when videoBrushRequest is null; if both are null,
     * getBrushWordItems finishes the activity.
     */
    private val request by lazy { VideoBrushIntentParam.videoBrushRequest ?: VideoBrushIntentParam.initRequest }
    private val words by lazy { VideoBrushIntentParam.currentWordWrappers }

    /**
     * Stays true until a non-empty item list arrives, so reload knows whether to repeat the first
     * fetch or call loadMore.
     */
    private var needLoadFirstData: Boolean = true

    override fun createBinding(inflater: LayoutInflater?, group: ViewGroup?): ActivityVideoBrushWordBinding {
        // Inflates with the activity's own layoutInflater; the inflater and group arguments are
        // not used.
        return ActivityVideoBrushWordBinding.inflate(layoutInflater)
    }

    private fun adjustLayout() {
        // On tablets the guide view is narrowed to the content width; onConfigurationChanged runs
        // this again.
        if (ScreenUtil.isPadDevice()) {
            binding.vGuideView.layoutParams.width = ScreenUtil.getContentWidth()
        }
    }

    /**
     * initRv must run before observe, because the observers and playRunnable use the lateinit
     * adapter, player manager and layout manager it creates.
     */
    override fun onBindingCreated(savedInstanceState: Bundle?) {
        super.onBindingCreated(savedInstanceState)
        adjustLayout()
        initTitle()
        initRv()
        getBrushWordItems()
        observe()
        initStatusView()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        adjustLayout()
    }

    private lateinit var brushAdapter: VideoBrushAdapter
    private lateinit var playerManager: VideoControllerManager
    private lateinit var llLayoutManager: LinearLayoutManager
    private lateinit var mSnapHelper: PagerSnapHelper
    private lateinit var pageSnapListener: RecyclerViewPageChangeListenerHelper

    /**
     * Tapping a page toggles its video, or reads the word again when it has no video URL.
     */
    private val brushItemClickEvent = ItemClickListener<VideoBrushItem> { item, _ ->
        togglePlay(item)
    }

    private val itemLikeClickEvent = ItemClickListener<VideoBrushItem> { item, _ ->
        viewModel.toggleLike(item)
        // The third tracking value is chosen from isMediaFavouriteStatus as read just after
        // toggleLike is called.
        TrackingHelper.trackEvent("spscpage_dz_click",
                "dzdz",
                if (item.resource?.isMediaFavouriteStatus == true) "qxdz" else "dz"
        )
    }

    private val itemDetailClickEvent = ItemClickListener<VideoBrushItem> { item, _ ->
        TrackingHelper.uploadEvent3("spscpage_ckxj_click")
        // Items with a primaryWord open word-book learning by book id and wordBookItemId; all
        // others open the word by its text and the book's share code.
        if (item.primaryWord != null) {
            val groupId = VideoBrushIntentParam.getBookDetail()?.first ?: ""
            val wordId = item.primaryWord.wordBookItemId.toString()
            val sourceType = PageType.PRIMARY_WORD_LIST.code.toInt()
            ActivityLauncher.openWordBookLearning(this, groupId, wordId, sourceType)
        } else {
            val wordString = item.word.word
            val shareCode = VideoBrushIntentParam.getBookDetail()?.first ?: ""
            val type = VideoBrushIntentParam.getBookDetail()?.second ?: 1
            // A book type of 1, which is also the default when there is no book detail, maps to 1;
            // any other type maps to 3.
            val fromNightType =
                if (type == 1) {
                    1
                } else {
                    3
                }
            val sourceType = PageType.PAGE_BOOK_DETAIL.code.toInt()
            ActivityLauncher.openWordLearningBelong(this, wordString, shareCode, fromNightType, sourceType)
        }
    }

    private fun initRv() {
        binding.rv.apply {
            playerManager = VideoControllerManager()
            // firstShowGuidePosition is -1, meaning no guide, when the stored guide time falls on
            // today; otherwise the guide is shown on the start page.
            brushAdapter = VideoBrushAdapter(
                    playerManager,
                    firstShowGuidePosition = if (isToday(getVideoBrushGuideTime())) -1 else position
            )
                    .setOnItemLikeClickEvent(itemLikeClickEvent)
                    .setOnItemDetailClickEvent(itemDetailClickEvent)
            brushAdapter.setOnClickEvent(brushItemClickEvent)

            llLayoutManager = LinearLayoutManager(this@VideoBrushWordActivity)
            layoutManager = llLayoutManager
            // PagerSnapHelper makes each fling settle on exactly one item, which is what gives the
            // one-video-per-page swipe.
            mSnapHelper = PagerSnapHelper()
            mSnapHelper.attachToRecyclerView(this)
            adapter = brushAdapter

            pageSnapListener = RecyclerViewPageChangeListenerHelper(
                    mSnapHelper,
                    object : RecyclerViewPageChangeListenerHelper.OnPageChangeListener{
                        override fun onPageScrolled(recyclerView: RecyclerView, position: Int, positionOffsetPixels: Int) {
                        }

                        override fun onPageScrollStateChanged(recyclerView: RecyclerView, state: Int) {
                        }

                        // Each new snap position asks the view model for more resources, using the
                        // request the holder returns for that position; that request may be null.
                        override fun onSnapPositionChanged(snapPosition: Int) {
                            viewModel.updateBrushWords(
                                    VideoBrushIntentParam.getRequestOrNull(snapPosition)
                            )
                        }

                        override fun onPageSelected(position: Int) {
                            this@VideoBrushWordActivity.onPageSelect(position)
                        }
                    }
            )

            addOnScrollListener(pageSnapListener)

            addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
                override fun onChildViewAttachedToWindow(view: View) {
                }

                // When a page scrolls off screen and its player is visible, the PlayerController
                // stored under tag -1 is rewound.
                override fun onChildViewDetachedFromWindow(view: View) {
                    val player = view.findViewById<PWPlayerView>(R.id.evaluate_player)
                    if (player.visibility == View.VISIBLE) {
                        (player.getTag(-1) as PlayerController?)?.rewind()
                    }
                }
            })
        }
    }

    private fun initStatusView() {
        binding.statusLayout.apply {
            setBackViewVisibility(View.GONE)
            // Retry goes through reload, which chooses between a first fetch and loadMore.
            setOnRetryListener {
                reload()
            }
        }
    }

    private fun initTitle() {
        // The title bar is pushed below the status bar by the top system inset.
        binding.titleContainer.addSystemWindowInsetToMargin(top = true)

        binding.titleBack.setOnClickListener(DebounceClickListener(View.OnClickListener {
            onBackPressed()
        }))

        // 第一次进入
        binding.tvProgress.text = "${(position + 1)}/${words.size}"

        // Only the view model state flips here; the coverCnMeaning observer changes the icon and
        // updates the pages.
        binding.ivToogleCn.setOnClickListener(DebounceClickListener(View.OnClickListener {
            viewModel.toggleCoverSwitch()
        }))
    }

    private fun getBrushWordItems() {
        // Without a request there is nothing to load, so the screen closes at once.
        if (request == null) {
            finish()
            return
        }
        viewModel.getBrushWords(request!!, words)
    }

    private fun observe() {
        viewModel.loading.observe(this, ::showLoading)
        // Only true shows the error view; false leaves the current view as it is.
        viewModel.error.observe(this, {
            if (it) {
                binding.statusLayout.showError()
            }
        })
        viewModel.brushWordsItems.observe(this, {
            // An empty or null list counts as an error and leaves needLoadFirstData true, so retry
            // fetches from the start again.
            if (it.isNullOrEmpty()) {
                binding.statusLayout.showError()
                return@observe
            }
            needLoadFirstData = false
            binding.statusLayout.hide()

            var finalData: MutableList<VideoBrushItem> = it

            /* 为了实现无限滑动
                如果一个集合有两项或两项以上，则将第一项添加至最后一项 */
            if (finalData.size > 1) {
                // For example [A, B, C] becomes [A, B, C, A]; onPageSelect treats reaching the
                // extra A at index 3 as finishing the round and jumps back to index 0.
                finalData.add(finalData.first())
            }

            brushAdapter.updateAll(finalData)

            // The start page is scrolled to first; playRunnable then runs 100 ms later and reads
            // the snapped view to find the page that is actually showing.
            scrollToPosition(position)
            binding.rv.postDelayed(playRunnable, 100)
        })

        viewModel.itemLikeResult.observe(this) {
            // The pair's second value is the previous like state, so the adapter receives its
            // negation along with the first value.
            val wasLiked = it!!.second
            brushAdapter.notifyItemLike(!wasLiked, it!!.first, mCurrentPosition)
        }

        viewModel.coverCnMeaning.observe(this) {
            // true means the meaning is covered, giving the hide icon and the tracking value
            // "hide".
            val event = if (it!!) "hide" else "show"
            TrackingHelper.trackEvent("spscpage_msqh_click", "moshi", event)
            binding.ivToogleCn.setImageResource(
                    if (it!!) { R.drawable.icon_video_brush_hide_cn } else { R.drawable.icon_video_brush_show_cn }
            )
            brushAdapter.notifyCoverCnMeaning(it!!, mCurrentPosition)
        }

        viewModel.updatedResources.observe(this) {
            // A null result shows the error view and pauses everything, which also resets
            // mCurrentPlayerPosition to -1.
            if (it == null) {
                binding.statusLayout.showError()
                findPlayer2Pause()
                return@observe
            }
            binding.statusLayout.hide()
            // findPlayerToPlay returns early when this page is already the playing one, so
            // playback only restarts after a reset such as findPlayer2Pause.
            findPlayerToPlay(mCurrentPosition, true)
            val updatedResources = it
            var originIndex = Pair(-1, -1)
            var filterIndex = Pair(-1, -1)

            val currentList = brushAdapter.data
            val originList = mutableListOf<VideoBrushItem>()

            // Lists longer than 30 items are searched only from 10 before to 20 after the current
            // page. With 50 items at position 40, 40 + 20 ≥ 50, so originIndex is (30, 49) and
            // filterIndex (0, 10), wrapping to the start; at position 5 originIndex is (0, 25).
            if (currentList.size > 30) {
                if (mCurrentPosition + 20 >= currentList.size) {
                    originIndex = Pair((mCurrentPosition - 10).coerceAtLeast(0), currentList.size - 1)
                    filterIndex = Pair(0, mCurrentPosition + 20 - currentList.size)
                } else {
                    originIndex = Pair((mCurrentPosition - 10).coerceAtLeast(0), mCurrentPosition + 20)
                }
            } else {
                // Lists of 30 or fewer are searched whole; an empty list gives (0, -1), which the
                // -1 check below skips.
                originIndex = Pair(0, currentList.size - 1)
            }

            if (originIndex.first != -1 && originIndex.second != -1) {
                originList.addAll(currentList.subList(originIndex.first, originIndex.second + 1))
            }
            if (filterIndex.first != -1 && filterIndex.second != -1) {
                originList.addAll(currentList.subList(filterIndex.first, filterIndex.second + 1))
            }

            val words = updatedResources

            // Each returned resource fills every windowed item with the same word text and no
            // resource yet, and that item is rebound; items that already have a resource are left
            // alone.
            words.forEach { word ->
                // 计算 app 中那些没有资源 video 的item
                val missResourceItems = originList.filter {
                    it.word.word == word.word && it.resource == null
                }
                missResourceItems.forEach {itemIt ->
                    itemIt.resource = word
                    brushAdapter.notifyItemChanged(itemIt)
                }
            }
        }

        viewModel.pendingCollectWords.observe(this) {
            // Only the first adapter item with matching text is marked; a word missing from
            // collectedMap counts as not collected.
            it!!.forEach { word ->
                val item = brushAdapter.data.find { item -> item.word.word == word }
                item?.let {itemIt ->
                    itemIt.hasCollectStatusSet = true
                    itemIt.hasCollected = viewModel.collectedMap[word] ?: false
                    brushAdapter.notifyItemChanged(itemIt)
                }
            }
        }
    }

    /**
     * Adapter index of the page on screen; the observers, back handling and lifecycle callbacks
     * all read it.
     */
    private var mCurrentPosition: Int = 0

    /**
     * Clears the playing position so the next findPlayerToPlay is not skipped, cancels any pending
     * resume and delayed playRunnable, pauses all players and stops TTS.
     */
    private fun findPlayer2Pause() {
        mCurrentPlayerPosition = -1
        brushAdapter.setNeedResume(-1)
        playerManager.pauseAll(true)
        binding.rv.removeCallbacks(playRunnable)
        TTSAudioPlayer.getFocusPlayer().stopIfPlaying()
    }

    /**
     * Takes the current page from the snapped view; with no snap view nothing changes. It only
     * plays while RESUMED, so a late callback after onPause starts nothing.
     */
    private val playRunnable = Runnable {
        val snapView = mSnapHelper.findSnapView(llLayoutManager)
        snapView ?: return@Runnable
        mCurrentPosition = llLayoutManager.getPosition(snapView)
        updateProgress(mCurrentPosition)
        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
            findPlayerToPlay(mCurrentPosition, true)
        }
    }

    /**
     * -1 means no page has been started since the last reset.
     */
    private var mCurrentPlayerPosition = -1

    private fun findPlayerToPlay(position: Int, isResume: Boolean) {
        // child is null when the page's view is not attached yet, and then no controller is found.
        val item: VideoBrushItem? = brushAdapter.getItemOrNull(position)
        val child = llLayoutManager.findViewByPosition(position)

        // Repeated calls for the page already playing do nothing.
        if (mCurrentPlayerPosition == position) {
            return
        }
        mCurrentPlayerPosition = position

        val player = child?.findViewById<PWPlayerView>(R.id.evaluate_player)
        val playerController = player?.getTag(-1) as PlayerController?

        if (playerController == null) {
            LogUtil.debug("didn't find player")
        }

        // Only items whose resource has a non-empty entryTestUrl play video; all others fall back
        // to the word audio.
        val needPlay = !item?.resource?.entryTestUrl.isNullOrEmpty()

        if (needPlay) {
            TTSAudioPlayer.getFocusPlayer().stopIfPlaying()
            // With no controller yet, the position is recorded through setNeedResume and user
            // pause is cleared instead of playing directly.
            if (playerController == null) {
                playerManager.setUserPaused(false)
                brushAdapter.setNeedResume(position)
            } else {
                playerManager.playController(playerController, isResume)
            }
        } else {
            readAudio(item)
        }
    }

    /**
     * Lets the guide be dismissed at most once per activity instance.
     */
    private var notifiedGuideInvisible: Boolean = false

    fun onPageSelect(index: Int) {
        if (isFinishing) {
            return
        }
        var newIndex = index
        // Compared against the raw index, before any wrap remapping.
        val changePage = mCurrentPosition != index

        if (brushAdapter.itemCount > 1) {
            // With [A, B, C, A], selecting index 3 jumps to 0, updates the listener's selected
            // position, clears the player position so A plays again, shows a toast and rebinds
            // every page.
            if (index == brushAdapter.itemCount - 1) {
                // 滚动至最后一页 || 滚动至第一页
                // 根据真实数据索引应对指向真实首页
                newIndex = 0
                scrollToPosition(0)
                pageSnapListener.setSelectedPosition(0)
                mCurrentPlayerPosition = -1
                ToastHelper.showSafely("你已经刷完一遍喽")
                brushAdapter.notifyDataSetChanged()
            }
        }

        if (changePage) {
            if (!notifiedGuideInvisible) {
                // The first page change while the guide is due records today's time and rebinds
                // the page at index.
                if (!isToday(getVideoBrushGuideTime())) {
                    setVideoBrushGuideTime(System.currentTimeMillis())
                    brushAdapter.notifyItemChanged(index)
                }
                notifiedGuideInvisible = true
            }
            findPlayer2Pause()
            findPlayerToPlay(newIndex, true)
            if (brushAdapter.data.size > 0) {
                // Logs the word at index - 1, or at 0 when index is 0; selecting index 3 in [A, B,
                // C, A] logs C.
                val item = brushAdapter.data[if (index > 0) index - 1 else 0]
                WelnoRexUploader.uploadLog2(
                        WordEvent.generateNormalWord(item.word.word, ActionType.ACTION_VIEW_WORD_VIDEO.code)
                )
            }
        }
        // Stored after remapping, so the wrap page is recorded as 0.
        mCurrentPosition = newIndex
        updateProgress(newIndex)
    }

    private fun updateProgress(position: Int) {
        // For example index 0 with three words shows "1/3".
        binding.tvProgress.text = "${position + 1}/${words.size}"
    }

    private fun readAudio(item: VideoBrushItem?) {
        item ?: return
        // Plays the word's audio URL through the shared focus player, which allows offline
        // playback.
        val url = WordUtils.buildWordAudioUrl(item.word.word, item.word.word, 0)
        TTSAudioPlayer.getFocusPlayer().playUrlAllowOffline(url)
    }

    private fun reload() {
        // Before any items have loaded, retry repeats the first fetch; after that it loads more.
        if (needLoadFirstData) {
            getBrushWordItems()
        } else {
            viewModel.loadMore()
        }
    }

    private fun togglePlay(item: VideoBrushItem) {
        // 如果有原生视频资源
        if (!item.resource?.entryTestUrl.isNullOrEmpty()) {
            playerManager.togglePlayPause()
        } else {
            readAudio(item)
        }
    }

    override fun onBackPressed() {
        // Logs the current page's word, then tells the holder which position to return to before
        // closing.
        brushAdapter.getItemOrNull(mCurrentPosition)?.apply {
            this.word?.word?.let {
                WelnoRexUploader.uploadLog2(
                        WordEvent.generateNormalWord(it, ActionType.ACTION_VIEW_WORD_VIDEO.code)
                )
            }
        }
        VideoBrushIntentParam.backToList(mCurrentPosition)
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // Stops TTS, calls resumeCurrent on the manager and cancels a pending playRunnable so
        // nothing starts while paused.
        TTSAudioPlayer.getFocusPlayer().stopIfPlaying()
        playerManager.resumeCurrent()
        binding.rv.removeCallbacks(playRunnable)
    }

    override fun onResume() {
        super.onResume()
        // Before data arrives the adapter is empty and mCurrentPosition is 0, so this returns
        // without playing.
        if (mCurrentPosition >= brushAdapter.itemCount) {
            return
        }
        val item = brushAdapter.getItemOrNull(mCurrentPosition)
        if (!item?.resource?.entryTestUrl.isNullOrEmpty()) {
            playerManager.autoplayCurrent()
        } else {
            readAudio(item)
        }
    }

    /**
     * Runs on the main thread for each WordCollectEvent and passes the word's new collect state to
     * the adapter along with the current page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateCollectImgState(event: WordCollectEvent) {
            brushAdapter.notifyCollect(
                    event.word,
                    event.collected,
                    mCurrentPosition
            )
    }

    private fun scrollToPosition(position: Int) {
        binding.rv.scrollToPosition(position)
    }

    override fun onDestroy() {
        // Releases every player and resets the holder's index after the screen is destroyed.
        super.onDestroy()
        playerManager.releaseAll()
        VideoBrushIntentParam.resetIndex()
    }

    override fun createViewModel(): VideoBrushWordViewModel {
        return VideoBrushWordViewModel()
    }

    companion object {
        fun start(context: Context?) {
            // A null context is ignored; the intent carries no extras, so every parameter must
            // already be set in VideoBrushIntentParam.
            context?.apply {
                this.startActivity(Intent(this, VideoBrushWordActivity::class.java))
            }
        }
    }
}
