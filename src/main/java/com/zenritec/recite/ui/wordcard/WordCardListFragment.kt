/*
 * Shows one kind of word-card list (hot, favourites, root or leveled reading, picked by the "type"
 * argument) in three linked views: a big-card ViewPager2, a small-card strip and a four-column
 * grid. The parent ParentViewModel's stateLive switches between them, with 0 meaning big cards and
 * any other value the grid. Card lists arrive from the parent view model or ListViewModel LiveData
 * and go through observeFavor (hot and favourites) or observeRootList (root and leveled reading).
 * Both refill the shared `cards` list and all three adapters. RxBus handlers and a global unlock
 * callback then patch single cards in place and refresh the like, share and flip buttons.
 */
package com.zenritec.recite.ui.wordcard

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.get
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.torlalin.enviornment.rxbus.RxBus
import util2.Callback2
import app.util.fn.ItemClickListener
import app.calrovik.model.CardCatalog
import app.calrovik.model.CalroVikTheme
import app.calrovik.model.WordCardCategory
import cardevent.BuyCardEvent
import cardevent.FavouriteChangedEvent
import cardevent.CardFallEvent
import app.card2.CardKey
import cardevent.ShareEvent
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenritec.recite.LearnApp
import com.zenritec.recite.R
import com.zenritec.recite.base.kt.BaseVMFragment
import com.zenritec.recite.base.kt.getViewModel
import com.zenritec.recite.course.common.EventObserver
import com.zenritec.recite.course.common.message.GlobalCallbackManager
import com.zenritec.recite.course.extensions.findColor
import com.zenritec.recite.course.extensions.setBg
import com.zenritec.recite.course.question.dialog.QuestionBottomDialogHelper
import com.zenritec.recite.course.widget.GridEvenSpaceItemDecoration
import com.zenritec.recite.databinding.FragmentWordCardListBinding
import com.zenritec.recite.share.dialog.CommonShareDialog
import com.zenritec.recite.ui.teaching.widget.color
import com.zenritec.recite.ui.vip.UserRightProvider
import com.zenritec.recite.ui.wordcard.adapter.BigWordCardAdapter
import com.zenritec.recite.ui.wordcard.adapter.BottomWordCardAdapter
import com.zenritec.recite.ui.wordcard.adapter.WordCardGridAdapter
import com.zenritec.recite.ui.wordcard.adapter.WordCardIndexAdapter
import com.zenritec.recite.ui.wordcard.bean.WordCard
import com.zenritec.recite.ui.wordcard.primary.LeveledReadingFilterManager
import com.zenritec.recite.ui.wordcard.vm.ListViewModel
import com.zenritec.recite.ui.wordcard.vm.ParentViewModel
import com.zenritec.recite.ui.wordcard.vm.WordCardListShareViewModel
import com.zenritec.recite.ui.wordcard.widget.FlipAnimLayout
import com.zenritec.recite.utils.NumberFormatUtils
import com.zenritec.recite.utils.ViewUtils
import com.zenritec.recite.widget.ListActionBarListener
import com.zenritec.recite.widget.dialog.popup.CommonPopupWindow
import com.zenritec.recite.widget.headerdecoration.GroupHeaderDecoration
import com.torlalin.enviornment.rxbus.Subscribe
import com.torlalin.enviornment.utils.DeepCopyUtils
import com.torlalin.enviornment.utils.NetworkUtils2
import com.torlalin.enviornment.utils.ScreenUtils
import com.torlalin.enviornment.utils.ScreenUtils2
import app.credit2.CreditManager
import header.WordCardHeaderInfoProvider
import menu.MenuItem
import app.lifecycle.AutoDisposeUtils
import share.ShareHelper
import app.analytics.TrackingHelper
import transformer.BottomCardPageTransformer
import java.lang.ref.WeakReference

/**
 * The `cards` list drives everything: a position in it is the same position in the big pager and
 * the small strip. The grid uses the same order only for ROOT and LEVELED_READING. For HOT and
 * LIKE it holds a reversed copy, so grid updates either look cards up by cardId or mirror the
 * index.
 */
class WordCardListFragment : BaseVMFragment<FragmentWordCardListBinding, ListViewModel>() {

    companion object {
        /**
         * The enum's `value` is stored under "type". The `type` property reads it back and uses it
         * as an index into WordCardType.values(), so each value must equal its constant's ordinal.
         * A missing argument falls back to index 0.
         */
        fun newInstance(type: WordCardType):WordCardListFragment{
            val f = WordCardListFragment()
            val b = Bundle().apply {
                putInt("type",type.value)
            }
            f.arguments = b
            return f
        }
    }

    /**
     * Grid clicks hand the grid's current list to this view model right before BigCardDialog opens
     * with a grid position.
     */
    private val sharedViewModel: WordCardListShareViewModel by getViewModel(WordCardListShareViewModel())
    private val type by lazy {
        val index = arguments?.getInt("type", 0) ?: 0
        WordCardType.values()[index]
    }
    /**
     * Scoped to the parent fragment, so sibling list fragments share it. It holds the big/grid
     * mode (stateLive), the per-type data LiveData and the autoPos flag read in
     * selectLatestLikeItem.
     */
    private val parentVM: ParentViewModel by viewModels({ requireParentFragment() })
    var unlockDialog: BottomSheetDialog? = null //整个页面共用一个

    private var bigAdapter = BigWordCardAdapter()
    private var gridAdapter = WordCardGridAdapter()
    private var bottomAdapter = BottomWordCardAdapter()
    /**
     * This fragment's own copy of the displayed cards. It is cleared and refilled on every list
     * load, appended to or removed from by onFavorEvent, and patched in place by the buy, fall and
     * share handlers.
     */
    private val cards = mutableListOf<WordCard>()
    private var indexAdapter: WordCardIndexAdapter? = null
    private var spaceDecoration: GridEvenSpaceItemDecoration? = null

    private var headerDecoration: GroupHeaderDecoration<WordCard>? = null
    /**
     * An index into `cards`. The grid is scrolled to this position when it is shown and after a
     * selection, and onPageSelected updates it.
     */
    private var gridCurSelected = 0

    var mState = 0

    /**
     * Set to true when the small strip's scroll state becomes idle and to false on any other
     * scroll state.
     */
    var mCallbackOnIdle = false
    /**
     * Holds the index chosen after a favourite is removed in onFavorEvent.
     */
    var mCurSelectedPosition: Int = -1
    var mCallbackInFling = false

    /**
     * The strip child that the LinearSnapHelper reported as snapped the last time scrolling went
     * idle. It is null if no child was found.
     */
    var mCurSelectedView: View? = null



    /**
     * Calls the generated binding's static inflate(inflater, parent, attachToParent) through
     * reflection, with attachToParent false. This is the same call as
     * FragmentWordCardListBinding.inflate(inflater, container, false), and the fragment framework
     * attaches the returned root itself.
     */
    override fun createBinding(inflater: LayoutInflater?, container: ViewGroup?): FragmentWordCardListBinding {
        return FragmentWordCardListBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, container, false) as FragmentWordCardListBinding
    }

    override fun createViewModel(): ListViewModel {
        return ListViewModel()
    }

    /**
     * Sends "2nd_floor_show" with a type label for each enum constant. It is called from onResume,
     * so every return to this page counts as a show.
     */
    private fun anisShow() {
        val params = HashMap<String, Any>()
        val typeName = when (type) {
            WordCardType.HOT -> {"hot"}
            WordCardType.LIKE -> {"like"}
            WordCardType.ROOT -> {"root"}
            WordCardType.LEVELED_READING -> {"class_reading"}
        }
        params["type"] = typeName
        TrackingHelper.uploadEventWithParams("2nd_floor_show", params)

    }


    override fun onResume() {
        super.onResume()
        // Runs before selectLatestLikeItem, so the tracking event is sent even when no reselection
        // is pending.
        anisShow()
        selectLatestLikeItem()
    }


    /**
     * Chooses the ListViewModel loader for this fragment's type. reloadData, which the error
     * view's retry button calls, routes through here.
     */
    private fun getData() {
        when (type) {
            WordCardType.HOT -> {
                viewModel.getHotList()
            }
            WordCardType.LIKE -> {
                viewModel.getFavoriteList()
            }
            WordCardType.ROOT -> {
                viewModel.getRootList()
            }
            WordCardType.LEVELED_READING -> {
                viewModel.getLeveledReadingList()
            }
        }
    }

    override fun reloadData() {
        getData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // setVisibleOrInvisible keeps the action bar's layout space when hidden. Only ROOT and
        // LEVELED_READING show it, because only they have filter and sort menus.
        ViewUtils.setVisibleOrInvisible(
            binding.listActionBar,
            type == WordCardType.ROOT || type == WordCardType.LEVELED_READING
        )
        initBigCardRV()
        initSmallCardRV()
        initGridRV()
        initErrorView()
    }

    private fun initBigCardRV() {
        // In landscape the ViewPager2's inner RecyclerView (child 0) gets 320dp of side padding
        // with clipToPadding off, so neighbouring pages show in the padding. offscreenPageLimit 1
        // keeps those neighbours laid out so they can be seen.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.mainRv.getChildAt(0).apply {
                (this as RecyclerView).setPadding(
                    ScreenUtils2.dp2px(320f).toInt(),
                    0,
                    ScreenUtils2.dp2px(320f).toInt(),
                    0
                )
                this.clipToPadding = false
            }
            binding.mainRv.offscreenPageLimit = 1
        }
        (binding.mainRv[0] as? RecyclerView)?.clipChildren = false
        binding.mainRv.adapter = bigAdapter
        // Clears the current card and forgets any old dialog before asking the view model for the
        // tapped card's status. The cardStatusLiveData observer in initData then builds a new
        // unlock dialog.
        bigAdapter.unLockClickEvent = ItemClickListener { item, p ->
            viewModel.currentCard = null
            unlockDialog = null
            viewModel.findCardStatus(item)
        }
        binding.mainRv.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Keeps the strip, the like and share counts, the heart style and the bottom buttons
            // in step with the big page p. It returns early on an empty list so cards[p] is never
            // read.
            override fun onPageSelected(p: Int) {
                if (cards.isEmpty()) {
                    return
                }
                gridCurSelected = p
                toastTest("mainRv PageSelected p=$p")
                // Moving the strip here means strip taps, which move mainRv, also land back on the
                // strip through this callback.
                binding.bottomVpLayout.setCurrentItem(p, true)
                // 更新like、share数量
                binding.tvLike.post {
                    // The runnable runs later, after `cards` may have been replaced, so it checks
                    // the bounds again before reading cards[p].
                    if (cards.isNotEmpty() && p < cards.size) {
                        binding.tvLike.text = NumberFormatUtils.formatCount(cards[p].favouriteCount)
                    }
                }
                binding.tvLike.setTextColor(
                    resources.getColor(
                        if (cards[p].isFavourite) {
                            R.color.color_card_like_red
                        } else {
                            R.color.color_text_title_main_light
                        }
                    )
                )
                binding.tvLike.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    if (cards[p].isFavourite) {
                        R.drawable.icon_heart_red
                    } else {
                        R.drawable.icon_heart_black
                    },
                    0,
                    0,
                    0
                )
                binding.tvShare.post {
                    if (cards.isNotEmpty() && p < cards.size) {
                        binding.tvShare.text = NumberFormatUtils.formatCount(cards[p].shareCount)
                    }
                }

                // The flip, share and like buttons appear only for cards the user has acquired. In
                // grid mode showBottomButtons hides them anyway.
                if (bigAdapter.data[p].isAcquired) {
                    showBottomButtons(true)
                } else {
                    showBottomButtons(false)
                }
                // The show event is sent only in big-card mode and only for acquired cards, so
                // swipes over locked cards are not counted.
                if (parentVM.stateLive.value == 0) {
                    // 大卡状态下已解锁的卡片上报展示
                    if (bigAdapter.data[p].isAcquired) {
                        wordCardShowStatistics()
                    }
                }
            }
        })
        // Scales each page around its centre by 1 - 0.2 × |position|. The current page (position
        // 0) stays at 1.0, a neighbour at ±1 shrinks to 0.8, and a page halfway through a swipe is
        // at 0.9.
        binding.mainRv.setPageTransformer { page, position ->
            page.pivotX = page.width / 2F
            page.pivotY = page.height / 2F
            val scale = 1 - 0.2f * Math.abs(position)
            page.scaleX = scale
            page.scaleY = scale
        }

        binding.tvFlip.setOnClickListener { // 翻转
            // 解锁后显示翻转、分享、收藏
            if (!bigAdapter.data[binding.mainRv.currentItem].isAcquired) {
                return@setOnClickListener
            }
            (binding.mainRv[0] as? RecyclerView)?.findViewHolderForAdapterPosition(binding.mainRv.currentItem)?.itemView?.findViewById<FlipAnimLayout?>(
                R.id.flip_anim_layout
            )?.flip()
            wordCardClickStatistics("overturn")
        }
        binding.tvShare.setOnClickListener { // 分享
            // The share object uses the app name as both title and content and the front image as
            // the picture. The last argument, 1, is passed as the builder expects.
            val bigCard = bigAdapter.data[binding.mainRv.currentItem]
            val shareObject = ShareHelper.createShareObjectWithoutContent(
                LearnApp.getInstance().getString(R.string.app_name),
                LearnApp.instance.getString(R.string.app_name),
                null,
                null,
                bigCard.imageFront,
                1
            )

            // When the card asks for it, the xhs fields get an empty title and content and both
            // the front and back images.
            if (bigCard.needXhsShare()) {
                shareObject.xhsTitle = ""
                shareObject.xhsContent = ""
                shareObject.xhsShareImgPath = listOf(bigCard.imageFront, bigCard.imageBack)
            }
            val builder = CommonShareDialog.ShareDialogBuilder(requireActivity())
            builder.shareUiStyle = 5
            // The builder is configured with share UI style 5, and its result is cast to
            // ShareWordCardDialog. Any other dialog type would throw ClassCastException here.
            val shareDialog = builder.setShareObjectAndStyle(shareObject)
                .showXhs(bigCard.needXhsShare())
                .setShareEvent("root_card")
                .setShareChannelClickListener{}
                .setShareCloseListener (ShareCountListener(this,bigCard))
                .build() as ShareWordCardDialog
            // The bundle is built only when the dialog has no arguments yet, and marginTop, cardId
            // and cardType go only into that new bundle. marginTop is mainRv.top plus 84dp plus
            // the status bar height. For example, top 100px, 84dp at density 3 (252px) and a 72px
            // status bar give 424.
            val bundle = shareDialog.arguments ?: Bundle().apply {
                // 计算弹窗距顶部的距离
                var h = binding.mainRv.top + TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    84f,
                    Resources.getSystem().displayMetrics
                ).toInt()
                h += ScreenUtils2.getStatusBarHeight(context)
                putInt("marginTop",h)
                putString("cardId",bigCard.cardId)
                putInt("cardType",bigCard.cardType)
            }
            shareDialog.arguments = bundle
            shareDialog.show(childFragmentManager, "ShareWordCardDialog")
            wordCardClickStatistics("share")
        }
        binding.tvLike.setOnClickListener { // 收藏
            val card = bigAdapter.data[binding.mainRv.currentItem]
            // The current favourite flag is passed along so the view model can toggle it. The
            // resultCountLiveData observer in initData then changes the count and heart of
            // whatever card is current at that moment.
            viewModel.likeCard(card.cardId, card.isFavourite)
            wordCardClickStatistics("like")

        }

    }

    /**
     * A nested class, so it holds no hidden reference to the fragment. It copies the card's id and
     * type and reaches the fragment only through a WeakReference, so an open share dialog does not
     * keep a destroyed fragment alive.
     */
    class ShareCountListener(f: WordCardListFragment, card: WordCard) : CommonShareDialog.ShareDialogCloseListener {
        val cardId: String = card.cardId
        val cardType: Int = card.cardType
        val weakRefThis: WeakReference<WordCardListFragment> = WeakReference(f)

        override fun onClose(shareChannel: Int) {
            // Channel -1 is ignored. Any other channel is reported through toastTest.
            if (shareChannel == -1) {
                return
            }
            weakRefThis.get()?.toastTest("share closed channel=$shareChannel cardId=$cardId cardType=$cardType")
        }

    }


    private fun initErrorView() {
        with(binding.layoutError) {
            iconError.setImageResource(R.drawable.icon_net_error_light)

            // Retry reloads only this fragment's type through reloadData → getData.
            svErrorRetry.setOnClickListener {
                reloadData()
            }
            val retryColor = "#FFFFFF"
            // A "#" is added first if missing. If parsing still fails, runCatching falls back to
            // 0, which is a fully transparent colour.
            svErrorRetry.setTextColor(
                runCatching {
                    Color.parseColor(if (!retryColor.startsWith("#")) "#$retryColor" else retryColor)
                }.getOrDefault(0)
            )

            svErrorRetry.setBg(R.drawable.bg_retry_button_white)
            svBack.visibility = View.GONE
            svDesc.setTextColor("#99FFFFFF".color(svDesc.findColor(R.color.color_text_grey_lv2)))
            // The text is chosen from the connection state at setup time. showErrorLayout picks it
            // again each time the error view is shown.
            svDesc.text =
                if (NetworkUtils2.isConnected()) "服务器开小差了..." else "网络连接异常，请检查网络设置"
        }
    }


    private fun initGridRV() {
        binding.gridRv.apply {
            // Four columns. The gap is (screenWidth − 4 × 71dp − 2 × 14dp) / 4, with each dp value
            // truncated to whole pixels before multiplying. At 1080px and density 3: (1080 − 852 −
            // 84) / 4 = 36px.
            layoutManager = GridLayoutManager(this@WordCardListFragment.context, 4)
            val space =
                (ScreenUtils.getScreenWidth() - TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    71f,
                    Resources.getSystem().displayMetrics
                ).toInt() * 4 - TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    14f,
                    Resources.getSystem().displayMetrics
                ).toInt() * 2) / 4
            spaceDecoration = GridEvenSpaceItemDecoration(
                space,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    14f,
                    Resources.getSystem().displayMetrics
                ).toInt()
            )
            // Inserted at index 0 so the header decoration for ROOT and LEVELED_READING can go at
            // index 1 after it. observeRootList later gives this decoration the header's groups.
            addItemDecoration(spaceDecoration!!, 0)
        }
        if (type == WordCardType.ROOT || type == WordCardType.LEVELED_READING) {
            // Group headers appear only for the two types whose grid keeps the `cards` order. The
            // header provider builds the header info for the grouped cards.
            headerDecoration = GroupHeaderDecoration<WordCard>(requireContext(), 4, 1)
                .also {
                    it.headerInfoProvider = WordCardHeaderInfoProvider()
                    it.active = true
                    it.attachToRecyclerView(binding.gridRv)
                }
            binding.gridRv.addItemDecoration(headerDecoration!!, 1)
        }
        gridAdapter.setItemClickEvent { item, position: Int ->
            sharedViewModel.replaceCards(gridAdapter.data)
            val dialog = BigCardDialog.newInstance(
                position
            )
            dialog.show(childFragmentManager, "BigCardDialog")
        }
        binding.gridRv.adapter = gridAdapter
        initIndexView()
    }

    private fun initIndexView() {
        // Only ROOT gets the index bar. A click scrolls the grid so the given position sits at the
        // top (offset 0).
        if (type != WordCardType.ROOT) {
            return
        }
        indexAdapter = WordCardIndexAdapter()
        indexAdapter?.onIndexClick = { index ->
            binding.gridRv.layoutManager.let {
                if (it is GridLayoutManager) {
                    it.scrollToPositionWithOffset(index, 0)
                }
            }
        }
        binding.indexBar.run {
            setIndexAdapter(indexAdapter!!)
        }
    }

    private fun initSmallCardRV() {
        binding.bottomVpLayout.adapter = bottomAdapter
        bottomAdapter.setItemClickEvent { item, p ->
            val cardP = cards.indexOfFirst { it.cardId == item.cardId }
            if (cardP >= 0) {
                binding.mainRv.setCurrentItem(cardP, true)
            }
        }
        val smallRv = binding.bottomVpLayout.getChildAt(0) as RecyclerView
        context?.let {
            // The side padding is (screenWidth − 40dp) / 2, so the first and last small cards can
            // sit in the centre. At 1080px and density 3 that is (1080 − 120) / 2 = 480px on each
            // side.
            val horizontalPadding = ((ScreenUtils.getScreenWidth(it) - ScreenUtils2.dpToPxFloat(it, 40)) / 2).toInt()
            smallRv.setPadding(horizontalPadding, 0, horizontalPadding, 0)
            smallRv.clipToPadding = false
        }
        val couSnap = LinearSnapHelper()
        // ViewPager2 already installs its own snap helper as the fling listener.
        // SnapHelper.attachToRecyclerView throws IllegalStateException if a fling listener is set,
        // so it is cleared first.
        smallRv.onFlingListener = null
        couSnap.attachToRecyclerView(smallRv)
        smallRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // When scrolling stops, the snapped child's adapter position is found and the
                // strip's scales are reset around it. If there is no snap view or position, it
                // returns without resetting.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mCallbackOnIdle = true
                    mCurSelectedView = couSnap.findSnapView(recyclerView.layoutManager)
                    val snapView = mCurSelectedView ?: return
                    val position = recyclerView.layoutManager?.getPosition(snapView) ?: return
                    // 停止滚动时校正各卡片缩放
                    bottomVpLayoutItemScaleReset(position)
                } else {
                    mCallbackOnIdle = false
                }
            }
        })
        // This transformer handles the strip's scaling while it scrolls.
        // bottomVpLayoutItemScaleReset corrects the scales once it is idle.
        binding.bottomVpLayout.setPageTransformer(BottomCardPageTransformer())
    }

    override fun initData() {
        initUserRightObservable()

        // 注册全局解锁回调，页面销毁时移除
        val callback = Callback2<Unit> { notifyUnlockAll() }
        val callbackKey = WordCardListFragment::class.java.name + Unit::class.java.name
        if (GlobalCallbackManager.cachedMap[callbackKey] == null) {
            GlobalCallbackManager.cachedMap[callbackKey] = ArrayDeque<Any>()
        }
        (GlobalCallbackManager.cachedMap[callbackKey] as? ArrayDeque<Any>)?.add(callback)
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    (GlobalCallbackManager.cachedMap[callbackKey] as? ArrayDeque<Any>)?.remove(callback)
                }
            }
        })


        //默认获取大卡列表， 在父Fragment处理
        parentVM.stateLive.value = 0
        parentVM.stateLive.observe(this@WordCardListFragment) {
            // Grid mode hides the pager and the strip and scrolls the grid after layout (post) to
            // gridCurSelected. It hides the action buttons and shows ROOT's index bar only when
            // there are cards.
            if (it == null || it != 0) {
                binding.mainRv.visibility = View.GONE
                binding.gridRvContainer.visibility = View.VISIBLE
                binding.gridRv.post{
                    binding.gridRv.layoutManager.let {
                        if (it is GridLayoutManager) {
                            it.scrollToPositionWithOffset(gridCurSelected, 0)
                        }
                    }
                }
                binding.bottomVpLayout.visibility = View.GONE
                showBottomButtons(false)

                if (type == WordCardType.ROOT ) {
                    if (cards.isNotEmpty()) {
                        binding.indexBar.visibility = View.VISIBLE
                    }
                }
            } else {
                // Back in big mode the buttons follow the current card's acquired flag, with a
                // bounds check on currentItem. The posted requestTransform makes both pagers
                // re-run their transformers once they are visible again.
                binding.mainRv.visibility = View.VISIBLE
                binding.gridRvContainer.visibility = View.GONE
                binding.bottomVpLayout.visibility = View.VISIBLE
                if (cards.isNotEmpty()) {
                    if(binding.mainRv.currentItem >= 0 && binding.mainRv.currentItem < cards.size) {
                        showBottomButtons(cards[binding.mainRv.currentItem].isAcquired)
                    }
                } else {
                    showBottomButtons(false)
                }
                binding.indexBar.visibility = View.GONE
                binding.bottomVpLayout.post {
                    binding.mainRv.requestTransform()
                    binding.bottomVpLayout.requestTransform()
                }
            }
        }

        when (type) {

            WordCardType.HOT -> {
                parentVM.hotCards.observe(this) {
                    if (it == null) {
                        // A null list from the parent means loading failed. Everything is cleared
                        // and the error view is shown.
                        resetAndShowError()
                        return@observe
                    }
                    // cardInfo must be set before observeFavor, because observeFavor reads its
                    // selected card id to choose the starting card.
                    viewModel.cardInfo = parentVM.hotData
                    observeFavor(it)
                }
            }

            WordCardType.LIKE -> {
                parentVM.favorCards.observe(this){
                    if (it == null) {
                        resetAndShowError()
                        return@observe
                    }
                    viewModel.cardInfo = parentVM.favorData
                    observeFavor(it)
                }
            }

            WordCardType.ROOT -> {
                parentVM.rootData.observe(this) {
                    if (it == null) {
                        resetAndShowError()
                        return@observe
                    }
                    // The selected filter is stored so observeRootList can read its selected card
                    // id, and the tag id is stored for the action-bar label and statistics.
                    viewModel.selectedFilter = it
                    val id = it.getSelectedTagId()
                    viewModel.rootTagId = id
                    // A currentIndex of 0 means no category filter. Otherwise only cards whose
                    // calroVikType equals it are kept. Null cards become an empty list, which
                    // shows the empty view.
                    val result =
                        if (WordCardManager.instance.currentIndex != 0) it.cards?.filter { card ->
                            card.calroVikType == WordCardManager.instance.currentIndex
                        } else it.cards
                    observeRootList(result ?: emptyList())
                }
            }
            WordCardType.LEVELED_READING -> {
                parentVM.leveledReadingData.observe(this) { newbook ->
                    if(newbook == null) {
                        resetAndShowError()
                        return@observe
                    }
                    // 分类，级别
                    viewModel.categoryFilter = newbook
                    // Once the leveled-reading filter has left its initial state, a card must
                    // match both the chosen tagId and the chosen categoryId.
                    val result =
                        if (LeveledReadingFilterManager.notInitialStatus()) newbook.cards?.filter { card ->
                            card.tagId ==  LeveledReadingFilterManager.tagId && card.categoryId == LeveledReadingFilterManager.categoryId
                        } else newbook.cards
                    observeRootList(result ?: emptyList())
                }
            }
        }
        viewModel.cardInfoLiveData.observe(this) {
            // This path fills the favourite-style list without setting cardInfo, so the selection
            // uses whatever cardInfo was last stored.
            val cards = it.cards
            observeFavor(cards ?: emptyList())
        }
        viewModel.cardListLiveData.observe(this) {
            observeRootList(it)
        }
        viewModel.rootCardsLiveData.observe(this) {
            observeRootList(it)
        }
        viewModel.loadingLiveData.observe(this) {
            if (it) {
                showLoadingDialog()
            } else {
                hiddenLoadingDialog()
            }
        }
        // view model control the error data
        viewModel.errorLiveData.observe(this) {
            if (it) {
                resetAndShowError()
            }
        }
        viewModel.resultCountLiveData.observe(this) {
            // Applies to the card current at delivery time. A positive result adds 1 and sets
            // favourite. A negative one subtracts 1, never below 0 (0 with −1 stays 0), and clears
            // it. Zero changes nothing and posts no event.
            val card = bigAdapter.data[binding.mainRv.currentItem]
            if (it > 0) {
                card.favouriteCount += 1
                card.isFavourite = true
                binding.tvLike.text = NumberFormatUtils.formatCount(card.favouriteCount)
                binding.tvLike.setTextColor(resources.getColor(R.color.color_card_like_red))
                binding.tvLike.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.icon_heart_red,
                    0,
                    0,
                    0
                )
            } else if (it < 0) {
                card.favouriteCount = (card.favouriteCount - 1).coerceAtLeast(0)
                card.isFavourite = false
                binding.tvLike.text = NumberFormatUtils.formatCount(card.favouriteCount)
                binding.tvLike.setTextColor(resources.getColor(R.color.color_text_title_main_light))
                binding.tvLike.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_heart_black,0,0,0)
            }
            if(it != 0)
            // Broadcast over RxBus so list fragments that receive FavouriteChangedEvent can add,
            // remove or refresh the card through onFavorEvent.
            RxBus.getDefault().post(FavouriteChangedEvent(it > 0, card))
        }

        viewModel.buyWithPointsLiveData.observe(this){
            // Only the first card with a matching id is updated. The grid item is looked up by id
            // because the grid's order and objects may differ from `cards`.
            cards.forEachIndexed { i, item->
                if(item.cardId == it.card.cardId){
                    item.isAcquired = true
                    bigAdapter.notifyItemChanged(i)
                    gridAdapter.data.find { card -> card.cardId == item.cardId }?.let {
                        it.isAcquired = true
                        gridAdapter.notifyItemChanged(it)
                    }
                    bottomAdapter.notifyItemChanged(item)
                    toastTest("buyCardLiveData.observe p=$i")
                    showBottomButtons(true)
                    return@observe
                }
            }
        }
        // Starting tag: the last theme whose getSelectedTagId() is true wins. The starting
        // category is taken only when currentIndex is non-zero.
        WordCardManager.instance.getThemes().forEach {
            if (it.getSelectedTagId()) {
                viewModel.rootTagId = it.tagId
            }
        }
        if (WordCardManager.instance.currentIndex != 0) {
            viewModel.rootFilterId = WordCardManager.instance.currentIndex
        }
        viewModel.refreshEvent.observe(this) { }
        viewModel.cardStatusLiveData.observe(this, EventObserver { status ->
            if (unlockDialog != null && unlockDialog?.isShowing == true) {
                return@EventObserver
            }
            unlockDialog = QuestionBottomDialogHelper().buildBuyWordCardBottomDialog(
                binding.root.context,
                status.point?.cost?.toInt() ?: 0,
                status.point?.remainAmount?.toInt() ?: 0,
                status.vip ?: false,
                rightBtnAction = {
                    unlockDialog?.dismiss()
                    toastTest("point unlock cost=${status.point?.cost}")
                },
                centerAction = {
                    unlockDialog?.dismiss()
                    toastTest("vip unlock vip=${status.vip}")
                },
                leftBtnAction = { unlockDialog?.dismiss() }
            )
            // Clearing the field on dismiss lets the next status event build a fresh dialog.
            unlockDialog?.setOnDismissListener { unlockDialog = null }
            unlockDialog?.show()
            TrackingHelper.trackEvent(
                "light_word_card_window_show",
                "type",
                if (status.vip == true) "vip" else "no_vip"
            )
        })
        viewModel.selectedIdLiveData.observe(this) { id->
            handleLikeAndHotSelectedItem(id?: "")
        }

    }

    /**
     * With no cards it shows the empty view. Otherwise it jumps the pager, strip and grid to the
     * card with this id without animation, or to the last card if none matches. Then it refreshes
     * the counts and transforms and shows buttons only in big mode for acquired cards.
     * coerceAtMost keeps the final lookup inside the list.
     */
    private fun handleLikeAndHotSelectedItem(id:String){
        if (cards.isEmpty()) {
            showEmptyView(true)
            showErrorLayout(false)
            ViewUtils.setVisibleOrInvisible(
                binding.listActionBar,
                type == WordCardType.ROOT || type == WordCardType.LEVELED_READING
            )
            showBottomButtons(false)
            return
        }
        var position = cards.indexOfFirst { it.cardId == id }
        if(position >= 0){
            binding.mainRv.setCurrentItem(position,false)
            binding.bottomVpLayout.setCurrentItem(position,false)
            gridCurSelected = position
            binding.gridRv.post{
                binding.gridRv.layoutManager.let {
                    if (it is GridLayoutManager) {
                        it.scrollToPositionWithOffset(gridCurSelected, 0)
                    }
                }
            }
        }else{
            gridCurSelected = cards.size - 1
            binding.mainRv.setCurrentItem(gridCurSelected,false)
            binding.gridRv.post{
                binding.gridRv.layoutManager.let {
                    if (it is GridLayoutManager) {
                        it.scrollToPositionWithOffset(gridCurSelected, 0)
                    }
                }
            }
            binding.bottomVpLayout.setCurrentItem(gridCurSelected,false)
        }
        binding.bottomVpLayout.post {
            binding.mainRv.requestTransform()
            binding.bottomVpLayout.requestTransform()
        }
        updateShareLike()
        showEmptyView(false)
        showErrorLayout(false)
        showBottomButtons(parentVM.stateLive.value == 0 && cards[binding.mainRv.currentItem.coerceAtMost(cards.size - 1)].isAcquired)
    }

    /**
     * The child whose index among the strip's attached views equals i gets full size, and every
     * other attached child gets 0.8. It is posted so it runs after any pending layout.
     */
    fun bottomVpLayoutItemScaleReset(i:Int){
        val smallRv = binding.bottomVpLayout.getChildAt(0) as RecyclerView
        smallRv.post {
            for (j in 0 until smallRv.childCount) {
                val cur = smallRv.getChildAt(j)
                cur?.let {
                    if (j == i) {
                        it.scaleX = 1f
                        it.scaleY = 1f
                    } else {
                        it.scaleX = 0.8f
                        it.scaleY = 0.8f
                    }
                }
            }
        }
    }

    // 初始化排序下拉框
    private fun initActionBar() {
        // The label is "共N张" with N from the big adapter's size, plus the current category and tag
        // names, falling back to "全部" or "". For HOT and LIKE the bar is hidden instead. The
        // filter button opens the category menu and the sort button opens the tag menu.
        binding.listActionBar.setTextColor(resources.getColor(R.color.color_ffffff))
        when (type) {
            WordCardType.ROOT -> {
                binding.listActionBar.setData(
                    "共${bigAdapter.data.size}张",
                    WordCardManager.instance.getCategory(viewModel.rootFilterId)?.name
                        ?: "全部",
                    WordCardManager.instance.getTheme(viewModel.rootTagId)?.name
                        ?: ""
                )
            }
            WordCardType.LEVELED_READING -> {
                binding.listActionBar.setData(
                    "共${bigAdapter.data.size}张",
                    LeveledReadingFilterManager.getCurrentSelectedCardCategory().name,
                    LeveledReadingFilterManager.getCurrentSelectedTag()?.name ?: ""
                )
            }
            else -> {
                binding.listActionBar.visibility = View.INVISIBLE
            }
        }
        binding.listActionBar.listener = object : ListActionBarListener {
            override fun onFilterClick(v: View) {
                showTypeDialog(v)
            }

            override fun onSortClick(v: View) {
                showTagDialog(v)
            }
        }
    }

    private fun showTypeDialog(v: View) {
        // The current choice is drawn in the highlight colour and the rest in the normal title
        // colour. HOT and LIKE produce an empty menu, so no popup opens.
        val menuList = mutableListOf<MenuItem>()
        when (type) {
            WordCardType.ROOT -> {
                WordCardManager.instance.getCategories().forEach {
                    menuList.add(
                        MenuItem(
                            -1,
                            it.name,
                            14,
                            if (it.type == viewModel.rootFilterId) R.color.color_6060e8 else R.color.color_text_title_main_light,
                            View.OnClickListener { v -> showTypeDialogRoot(it, v) })
                    )
                }
            }
            WordCardType.LEVELED_READING -> {
                LeveledReadingFilterManager.getConvertedCategories().forEach {
                    menuList.add(
                        MenuItem(
                            -1,
                            it.name,
                            14,
                            if (it.categoryId == LeveledReadingFilterManager.categoryId) R.color.color_6060e8 else R.color.color_text_title_main_light,
                            View.OnClickListener { v -> showTypeDialogLeveled(it, v) })
                    )
                }
            }
            else -> {}
        }
        if (menuList.size > 0) {
            val commonPopupWindow = CommonPopupWindow()
            commonPopupWindow.showMenuOfType(v, menuList, false, 1)
            commonPopupWindow.mContainerView.setBackgroundResource(R.drawable.common_pop_left_light)
        }
    }

    /**
     * The parameter `type` hides the fragment's `type` here. Choosing the category that is already
     * active does nothing. Otherwise the view model filters the list and the label is updated
     * right away.
     */
    private fun showTypeDialogRoot(type: WordCardCategory, v: View) {
        if (type.type != viewModel.rootFilterId) {
            viewModel.filterRootList(type.type)
            binding.listActionBar.setFilterText(type.name)
        }
    }

    /**
     * Re-querying happens only when another category is chosen. The label text is changed before
     * the filtered list comes back.
     */
    private fun showTypeDialogLeveled(item: CardCatalog.CardCategory, v: View) {
        if (item.categoryId != LeveledReadingFilterManager.categoryId) {
            viewModel.filterLeveledReadingList(item)
            binding.listActionBar.setFilterText(item.name)
        }
    }

    private fun showTagDialog(v: View) {
        // Built the same way as the category menu, but it lists themes for ROOT and
        // LeveledReadingFilterManager tags for leveled reading. The active one is highlighted.
        val menuList = mutableListOf<MenuItem>()
        when (type) {
            WordCardType.ROOT -> {
                WordCardManager.instance.getThemes().forEach {
                    menuList.add(
                        MenuItem(
                            -1,
                            it.name,
                            14,
                            if (it.tagId == viewModel.rootTagId) R.color.color_6060e8 else R.color.color_text_title_main_light,
                            View.OnClickListener { v -> showTagDialogFor(it, v) })
                    )
                }
            }
            WordCardType.LEVELED_READING -> {
                LeveledReadingFilterManager.tags.forEach {
                    menuList.add(
                        MenuItem(
                            -1,
                            it.name,
                            14,
                            if (it.tagId == LeveledReadingFilterManager.tagId) R.color.color_6060e8 else R.color.color_text_title_main_light,
                            View.OnClickListener { v -> showTagDialogLeveled(it, v) })
                    )
                }
            }
            else -> {}
        }
        if (menuList.size > 0) {
            val commonPopupWindow = CommonPopupWindow()
            commonPopupWindow.showMenuOfType(v, menuList, false, 1)
            commonPopupWindow.mContainerView.setBackgroundResource(R.drawable.common_pop_left_light)
        }
    }

    /**
     * Selecting the active theme does nothing. Otherwise the root list is queried again for the
     * new tag and the sort label shows its name.
     */
    private fun showTagDialogFor(theme: CalroVikTheme, v: View) {
        if (theme.tagId != viewModel.rootTagId) {
            viewModel.queryRootList(theme.tagId)
            binding.listActionBar.setSortText(theme.name)
        }
    }

    /**
     * The leveled-reading list is queried again only for a tag other than the active one.
     */
    private fun showTagDialogLeveled(tag: CardCatalog.CardTag, v: View) {
        if (tag.tagId != LeveledReadingFilterManager.tagId) {
            viewModel.queryLeveledReadingList((tag.tagId))
            binding.listActionBar.setSortText(tag.name)
        }
    }

    /**
     * The subscription is disposed with this fragment's lifecycle. When VIP status arrives while
     * an unlock dialog is open, the old dialog is replaced by one built from the current card's
     * price and the user's point balance. Errors are only printed.
     */
    private fun initUserRightObservable() {
        UserRightProvider.getInstance().vipInfoObservable
            .`as`(AutoDisposeUtils.bindLifecycle(this))
            .subscribe(
                {
                    if (UserRightProvider.getInstance()
                            .hasVipRole()
                    ) { // vip用户且解锁弹窗正在展示时，关闭原有弹窗再重开一个新的弹窗
                        if (unlockDialog != null && unlockDialog!!.isShowing) {
                            unlockDialog?.dismiss()
                            unlockDialog = QuestionBottomDialogHelper().buildBuyWordCardBottomDialog(
                                binding.root.context,
                                viewModel.currentCard?.price ?: 0,
                                CreditManager.getUserPointAmount(),
                                leftBtnAction = { unlockDialog?.dismiss() }
                            )
                            unlockDialog?.setOnDismissListener { unlockDialog = null }
                            unlockDialog?.show()
                            TrackingHelper.trackEvent(
                                "light_word_card_window_show",
                                "type",
                                "vip"
                            )
                        }
                    }
                },
                { it.printStackTrace() }
            )
    }

    @Subscribe
    fun onBuyCardEvent(event: BuyCardEvent) {
        // Only the first card with a matching id is updated. Grid items are matched by id. The
        // three action buttons become VISIBLE in big mode and GONE otherwise, unlike
        // showBottomButtons, which uses INVISIBLE.
        cards.forEachIndexed { i, item->
            if(item.cardId == event.wordCard.cardId){
                cards[i].isAcquired = true
                bigAdapter.notifyItemChanged(i)
                gridAdapter.data.find { card->card.cardId == item.cardId }?.let {
                    it.isAcquired = true
                    gridAdapter.notifyItemChanged(it)
                }
                bottomAdapter.notifyItemChanged(item)
                toastTest("onBuyCardEvent")
                // 更新页面底部的 翻转、分享、收藏图标
                val tabIcons = arrayOf(binding.tvFlip,binding.tvShareLayout,binding.tvLikeLayout)
                tabIcons.forEach {
                    it.visibility = if(parentVM.stateLive.value == 0) View.VISIBLE else View.GONE
                }
                return
            }
        }
    }

    @Subscribe
    fun onBuyCardIdEvent(event: CardKey) {
        // Cards are matched by id, and unknown ids are ignored. The adapters are notified with the
        // card objects rather than positions.
        val card = cards.find { it.cardId == event.cardId } ?: return
        card.isAcquired = true
        bigAdapter.notifyItemChanged(card)
        gridAdapter.data.find { it.cardId == event.cardId }?.let {
            it.isAcquired = true
            gridAdapter.notifyItemChanged(it)
        }
        bottomAdapter.notifyItemChanged(card)
        toastTest("onBuyCardIdEvent")
        showBottomButtons(true)
    }

    @Subscribe
    fun onCardFallEvent(event: CardFallEvent) {
        // 条件为 根牌
        if (type == WordCardType.ROOT && event.wordCard.cardType == 1) {
            cards.forEachIndexed { i, item->
                if(item.cardId == event.wordCard.cardId){
                    cards[i].isAcquired = true
                    bigAdapter.notifyItemChanged(i)
                    gridAdapter.notifyItemChanged(i)
                    bottomAdapter.notifyItemChanged(i)
                    toastTest("onCardFallEvent p=$i")
                    binding.mainRv.setCurrentItem(i,false)
                }
            }
        }
    }

    @Subscribe
    fun onFavorEvent(event: FavouriteChangedEvent) {
        // The LIKE list adds or removes cards. Other lists only refresh the matching card's counts
        // and heart.
        if (type == WordCardType.LIKE) {
            if (event.isFavourite) {
                event.wordCard.let {
                    // The card goes at the end of `cards` and the big adapter but at the front of
                    // the reversed grid. With [A,B] and grid [B,A], adding C gives [A,B,C] and
                    // grid [C,B,A].
                    cards.add(it)
                    showEmptyView(false)
                    if (parentVM.stateLive.value == 0) {
                        showBottomButtons(true)
                    } else {
                        showBottomButtons(false)
                    }
                    bigAdapter.insertItem(bigAdapter.data.size,event.wordCard)
                    gridAdapter.data.add(0,event.wordCard)
                    gridAdapter.notifyDataSetChanged()
                    bottomAdapter.updateAll(cards)
                    toastTest("onFavorEvent cards size=${cards.size}")
                }
            } else {
                // Loops over a snapshot so removeAt does not disturb the loop.
                cards.toList().forEachIndexed { i, item ->
                    if (item.cardId == event.wordCard.cardId) {
                        cards.removeAt(i)
                        if(cards.isEmpty()){
                            showEmptyView(true)
                            showBottomButtons(false)
                        }
                        bigAdapter.data.removeAt(i)
                        bigAdapter.notifyDataSetChanged()
                        // `cards` has already shrunk, so cards.size − i is the removed card's
                        // reversed grid index. With [A,B,C] and grid [C,B,A], removing B (i = 1)
                        // leaves size 2, and 2 − 1 = 1, which is B in the grid.
                        gridAdapter.removeAt(cards.size - i)
                        bottomAdapter.removeAt(i)

                        // Stays at the same index unless the last card was removed, in which case
                        // it moves to the new last one. Removing index 2 of 3 gives 1.
                        val nextIndex = if (i >= cards.size) cards.size - 1 else i
                        mCurSelectedPosition = nextIndex
                        binding.mainRv.setCurrentItem(nextIndex, false)
                        binding.bottomVpLayout.setCurrentItem(nextIndex, true)
                        updateShareLike()
                        bottomVpLayoutItemScaleReset(nextIndex)
                        toastTest("onFavorEvent removeAt p=$i curP=$mCurSelectedPosition")
                    }
                }
            }
        } else {
            cards.forEachIndexed { i, item ->
                if (item.cardId == event.wordCard.cardId) {
                    if(binding.mainRv.currentItem == i) {
                        binding.tvLike.text = NumberFormatUtils.formatCount(event.wordCard.favouriteCount)
                        binding.tvLike.setTextColor(resources.getColor(if(event.wordCard.isFavourite) R.color.color_card_like_red else R.color.color_text_title_main_light))
                        binding.tvLike.setCompoundDrawablesRelativeWithIntrinsicBounds(if(event.wordCard.isFavourite) R.drawable.icon_heart_red else R.drawable.icon_heart_black,0,0,0)
                    }

                    // The event's card object replaces the stored one, so later reads see its
                    // counts and flags.
                    cards[i] = event.wordCard
                    // For HOT the same reversed mapping as on removal applies: with 5 cards, card 0
                    // is grid item 4 and card 4 is grid item 0. ROOT and LEVELED_READING keep the order.
                    val gi = if (type == WordCardType.ROOT || type == WordCardType.LEVELED_READING) i else cards.size-i-1
                    gridAdapter.data[gi] = event.wordCard
                    gridAdapter.notifyItemChanged(gi)
                    bottomAdapter.notifyItemChanged(i)
                    toastTest("onFavorEvent notifyItemChanged p=$i")
                }
            }
        }
        // Set whichever list received the event. The LIKE fragment uses this flag the next time it
        // resumes to reselect its favourite card.
        parentVM.autoPos = ParentViewModel.AutoPos(WordCardType.LIKE,true)
    }

    @Subscribe
    fun onShareEvent(event: ShareEvent) {
        // Refreshes the share count of the matching card. The visible label changes only when that
        // card is the current page, and the grid index uses the same reversed mapping for HOT and
        // LIKE.
        cards.forEachIndexed { i, item ->
            if (item.cardId == event.wordCard.cardId) {
                cards[i] = event.wordCard
                if(binding.mainRv.currentItem == i) {
                    binding.tvShare.text = NumberFormatUtils.formatCount(event.wordCard.shareCount)
                }
                bigAdapter.notifyItemChanged(i)
                val gi = if (type == WordCardType.ROOT || type == WordCardType.LEVELED_READING) i else cards.size - i - 1
                gridAdapter.data[gi] = event.wordCard
                gridAdapter.notifyItemChanged(gi)
                bottomAdapter.notifyItemChanged(i)
                toastTest("onShareEvent notifyItemChanged p=$i")
            }
        }
    }

    fun toLastItem(position: Int) {
        // Skipped when the view binding is gone, for example once the view has been destroyed.
        if (!isBindingNull()) {
            binding.mainRv.setCurrentItem(position, false)
        }
    }

    private fun showErrorLayout(isShow: Boolean) {
        with(binding.layoutError) {
            root.visibility = if (isShow) View.VISIBLE else View.GONE
            // 填写错误文字
            svDesc.text = if (NetworkUtils2.isConnected()) "服务器开小差了..." else "网络连接异常，请检查网络设置"
        }
    }

    /**
     * Shows the error view and empties `cards` and all three adapters. That means no stale card
     * can be indexed by a later page or button callback.
     */
    private fun resetAndShowError() {
        showErrorLayout(true)
        showEmptyView(false)
        cards.clear()
        showBottomButtons(false)
        binding.listActionBar.visibility = View.INVISIBLE
        gridAdapter.clearAll()
        bigAdapter.clearAll()
        bottomAdapter.clearAll()
    }


    private fun wordCardShowStatistics() {
        val params = HashMap<String, Any>()
        // LIKE sends no show event. ROOT picks one of two type labels depending on whether
        // rootTagId equals 52.
        if (type == WordCardType.HOT) {
            params["type"] = "hot"
            params["source"] = "2nd_floor"
            TrackingHelper.uploadEventWithParams(
                "word_card_show",
                params
            )
        } else if (type == WordCardType.LEVELED_READING) {
            params["type"] = "oxford"
            params["source"] = "2nd_floor"
            TrackingHelper.uploadEventWithParams(
                "word_card_show",
                params
            )
        } else if (type == WordCardType.ROOT) {
            if (viewModel.rootTagId == 52) {
                params["type"] = "kaoyan"
            } else {
                params["type"] = "siji"
            }
            params["source"] = "2nd_floor"
            TrackingHelper.uploadEventWithParams(
                "word_card_show",
                params
            )
        }
    }


    /**
     * Unlike the show event this is always sent. For LIKE it carries no "type" key, only source
     * and position.
     */
    private fun wordCardClickStatistics(position: String) {
        val params = HashMap<String, Any>()
        if (type == WordCardType.HOT) {
            params["type"] = "hot"
        } else if (type == WordCardType.LEVELED_READING) {
            params["type"] = "oxford"
        } else if (type == WordCardType.ROOT) {
            if (viewModel.rootTagId == 52) {
                params["type"] = "kaoyan"
            } else {
                params["type"] = "siji"
            }
        }
        params["source"] = "2nd_floor"
        params["position"] = position
        TrackingHelper.uploadEventWithParams(
            "word_card_click",
            params
        )
    }


    private fun observeRootList(result: List<WordCard>) {

        // The big pager and the strip share `cards`. The posted requestTransform re-applies page
        // scaling after the adapters have laid out the new list.
        cards.clear()
        cards.addAll(result)
        bottomAdapter.updateAll(cards)
        bigAdapter.updateAll(cards)
        binding.mainRv.post {
            binding.mainRv.requestTransform()
            binding.bottomVpLayout.requestTransform()
        }
        if (type != WordCardType.ROOT && type != WordCardType.LEVELED_READING) {
            // HOT and LIKE get a reversed copy from DeepCopyUtils for the grid, so changes to grid
            // items do not go through `cards`. That is why other handlers patch the grid
            // separately.
            gridAdapter.updateAll(DeepCopyUtils.deepCopy(ArrayList(result)).apply {
                // 倒序排列
                this.reverse()
            })
        } else {
            gridAdapter.updateAll(cards)
        }
        // The header groups are worked out from `cards` and handed to the spacing decoration so
        // the gaps line up around the headers.
        headerDecoration?.mData = cards
        spaceDecoration?.groups = headerDecoration?.getGroups()

        if (result.isNotEmpty()) {
            showEmptyView(false)
            showErrorLayout(false)
            // Only ROOT and LEVELED_READING have a preferred card id, taken from their filter. Any
            // other id is "", which matches nothing, so selection falls back to index 0.
            val id = when (type) {
                WordCardType.ROOT -> {
                    viewModel.selectedFilter?.getSelectedCardId() ?: ""
                }
                WordCardType.LEVELED_READING -> {
                    viewModel.categoryFilter?.getSelectedCardId() ?: ""
                }
                else -> ""
            }

            val selectedItem = cards.indexOfFirst {
                it.cardId == id
            }
            if (selectedItem < 0) {
                gridCurSelected = 0
                binding.mainRv.setCurrentItem(0,false)
            } else {
                binding.mainRv.setCurrentItem(selectedItem,false)
                gridCurSelected = selectedItem
                binding.gridRv.post{
                    binding.gridRv.layoutManager.let {
                        if (it is GridLayoutManager) {
                            it.scrollToPositionWithOffset(gridCurSelected, 0)
                        }
                    }
                }
            }
            // The index bar appears only when the ROOT list is loaded while the grid is already
            // showing. The stateLive observer handles the later switches.
            if ((parentVM.stateLive.value == 1) && (type == WordCardType.ROOT)) {
                binding.indexBar.visibility = View.VISIBLE
            }
            if(binding.mainRv.currentItem >= 0 && binding.mainRv.currentItem < cards.size) {
                binding.bottomVpLayout.setCurrentItem(binding.mainRv.currentItem, false)
                binding.tvShare.text = NumberFormatUtils.formatCount(cards[binding.mainRv.currentItem].shareCount)
                binding.tvLike.text = NumberFormatUtils.formatCount(cards[binding.mainRv.currentItem].favouriteCount)

                binding.tvLike.setTextColor(resources.getColor(if(cards[binding.mainRv.currentItem].isFavourite) R.color.color_card_like_red else R.color.color_text_title_main_light))
                binding.tvLike.setCompoundDrawablesRelativeWithIntrinsicBounds(if(cards[binding.mainRv.currentItem].isFavourite) R.drawable.icon_heart_red else R.drawable.icon_heart_black,0,0,0)
            }
            // Clamps currentItem to the last index in case the pager still points past the end of
            // a shorter list.
            val p = if(binding.mainRv.currentItem >= cards.size) cards.size - 1 else binding.mainRv.currentItem
            showBottomButtons(parentVM.stateLive.value == 0 && cards[p].isAcquired)
        } else {
            showEmptyView(true)
            showBottomButtons(false)
            showErrorLayout(false)
            binding.listActionBar.visibility = View.INVISIBLE
        }

        // Set after both branches, so ROOT and LEVELED_READING show the bar even when their list
        // is empty, and other types hide it.
        binding.listActionBar.visibility =
            if (type == WordCardType.ROOT || type == WordCardType.LEVELED_READING) View.VISIBLE else View.INVISIBLE
        initActionBar() //数量改变时，其他条件还需要更新
        // The index bar receives the same list as the grid for ROOT. For other types indexAdapter
        // is null and this does nothing.
        indexAdapter?.setCards(cards)
        indexAdapter?.notifyDataSetChanged()
    }

    /**
     * Marks every card acquired. The grid's items are set separately because for HOT and LIKE they
     * are copies, not the `cards` objects.
     */
    private fun notifyUnlockAll() {
        cards.forEach {
            it.isAcquired = true
        }
        bigAdapter.notifyDataSetChanged()
        bottomAdapter.notifyDataSetChanged()
        gridAdapter.data.forEach {
            it.isAcquired = true
        }
        gridAdapter.notifyDataSetChanged()
        binding.bottomVpLayout.post{
            binding.mainRv.requestTransform()
            binding.bottomVpLayout.requestTransform()
        }
        toastTest("onBuyCardIdEvent")
        showBottomButtons(true)
    }
    //收藏列表
    private fun observeFavor(result: List<WordCard>) {
        // The big pager and the strip show `cards` in order, and the grid gets a reversed copy for
        // HOT and LIKE.
        cards.clear()
        cards.addAll(result)
        bigAdapter.updateAll(cards)
        // 网格中的收藏卡片倒序显示
        if (type != WordCardType.ROOT && type != WordCardType.LEVELED_READING) {
            gridAdapter.updateAll(DeepCopyUtils.deepCopy(ArrayList(result)).apply {
                // 倒序排列
                this.reverse()
            })
        } else {
            gridAdapter.updateAll(result)
        }
        bottomAdapter.updateAll(cards)

        // Starts on cardInfo's selected card, otherwise the last card, otherwise "" for an empty
        // list. The value goes through selectedIdLiveData, whose observer in initData runs
        // handleLikeAndHotSelectedItem.
        var selectedCardId = viewModel.cardInfo?.getSelectedCardId() ?: cards.lastOrNull()?.cardId ?: ""
        viewModel.selectedIdLiveData.value = selectedCardId
    }

    fun updateShareLike() {
        // Returns without changes when currentItem is outside `cards`.
        if (binding.mainRv.currentItem >= cards.size || binding.mainRv.currentItem<0 || binding.mainRv.currentItem >= cards.size ) return
        val card = cards[binding.mainRv.currentItem]
        binding.tvShare.text = NumberFormatUtils.formatCount(card.shareCount)
        binding.tvLike.text = NumberFormatUtils.formatCount(card.favouriteCount)
        binding.tvLike.setTextColor(
            resources.getColor(
                if (card.isFavourite) R.color.color_card_like_red
                else R.color.color_text_title_main_light
            )
        )
        binding.tvLike.setCompoundDrawablesRelativeWithIntrinsicBounds(
            if (card.isFavourite) R.drawable.icon_heart_red
            else R.drawable.icon_heart_black, 0, 0, 0
        )
    }

    /**
     * Runs only on the LIKE page and only when onFavorEvent set the flag for it. needDo is then
     * cleared so the favourite selection is fetched only once.
     */
    private fun selectLatestLikeItem() {
        val k:ParentViewModel.AutoPos = parentVM.autoPos
        if (k.page == type && type == WordCardType.LIKE && k.needDo) {
            viewModel.getFavoriteSelectedId()
            parentVM.autoPos.needDo = false
        }
    }

    private fun showBottomButtons(show: Boolean) {
        // In grid mode the buttons stay hidden whatever `show` says. INVISIBLE keeps their layout
        // space.
        if (parentVM.stateLive.value != 0) {
            binding.tvLikeLayout.visibility = View.INVISIBLE
            binding.tvFlip.visibility = View.INVISIBLE
            binding.tvShareLayout.visibility = View.INVISIBLE
        } else {
            binding.tvLikeLayout.visibility = if (show) View.VISIBLE else View.INVISIBLE
            binding.tvFlip.visibility = if (show) View.VISIBLE else View.INVISIBLE
            binding.tvShareLayout.visibility = if (show) View.VISIBLE else View.INVISIBLE
        }

    }

    /**
     * The LIKE list gets its own tip text. Other types keep the tip already in the layout.
     */
    private fun showEmptyView(isShow: Boolean) {
        with(binding.emptyView) {
            root.visibility = if (isShow) View.VISIBLE else View.GONE
            svEmptyIcon.setImageResource(R.drawable.icon_empty_light)
            svEmptyTip.visibility = if (isShow) View.VISIBLE else View.GONE
            svEmptyIcon.visibility = if (isShow) View.VISIBLE else View.GONE
            svEmptyTip.setTextColor("#99FFFFFF".color(svEmptyTip.findColor(R.color.color_text_grey_lv2)))
            svActionContainer.visibility = View.GONE
            if (type == WordCardType.LIKE) {
                svEmptyTip.text = "快去收藏你的第一张单词卡片吧！"
            }
        }
    }

    fun getSharedDataViewModel(): WordCardListShareViewModel {
        return sharedViewModel
    }

    fun checkToLast() {

    }

    fun toastTest(info: String) {
    }
}
