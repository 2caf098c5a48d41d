/*
 * A full-screen dialog that pages through the word cards held by the parent WordCardListFragment's
 * shared view model, and lets the user flip, like, share and unlock them. initView takes the card
 * list from the parent, initVP wires the pager, adapter and bottom buttons, and the ListViewModel
 * LiveData observers write each result back into the WordCard objects and refresh the controls.
 * Purchases and favourite changes are broadcast over RxBus, and a CardKey RxBus event marks a card
 * as acquired. The unlockDialog field is shared by the VIP-right subscription, the unlock click
 * and the card-status observer, so at most one unlock sheet is tracked at a time. onCreateView
 * must inflate binding before initView runs, and cards must be set before initVP, because both use
 * cards!!.
 */
package com.zenritec.recite.ui.wordcard

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.get
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.analytics.TrackingHelper
import app.util.fn.ItemClickListener
import util2.Callback2
import cardevent.BuyCardEvent
import app.card2.CardKey
import cardevent.FavouriteChangedEvent
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenritec.recite.LearnApp
import com.zenritec.recite.R
import com.zenritec.recite.R.id as ViewIds
import com.zenritec.recite.bookdetail.ClassPairLookup
import com.zenritec.recite.course.common.EventObserver
import com.zenritec.recite.course.common.message.GlobalCallbackManager
import com.zenritec.recite.course.extensions.DebounceClickListener
import com.zenritec.recite.course.extensions.fragmentExtraWithDefault
import com.zenritec.recite.course.question.dialog.QuestionBottomDialogHelper
import com.zenritec.recite.databinding.DialogWordCardBigBinding
import com.zenritec.recite.share.dialog.CommonShareDialog
import com.zenritec.recite.ui.teaching.middle.question.buyVip
import com.zenritec.recite.ui.vip.UserRightProvider
import com.zenritec.recite.ui.wordcard.adapter.BigWordCardAdapter
import com.zenritec.recite.ui.wordcard.bean.WordCard
import com.zenritec.recite.ui.wordcard.vm.ListViewModel
import com.zenritec.recite.ui.wordcard.vm.WordCardListShareViewModel
import com.zenritec.recite.ui.wordcard.widget.FlipAnimLayout
import com.zenritec.recite.utils.NumberFormatUtils
import com.zenritec.recite.utils.ToastHelper
import com.zenritec.recite.widget.dialog.common.BaseDialog
import com.torlalin.enviornment.rxbus.Subscribe
import app.credit2.CreditManager
import com.torlalin.enviornment.rxbus.RxBus
import app.lifecycle.AutoDisposeUtils
import share.CrashReportingShareCallback
import share.ShareHelper
import app.recite.model.UserRightInfo

class BigCardDialog : BaseDialog() {

    companion object {

        /**
         * Stores the starting page under the "currentIndex" argument key, which the delegate below
         * reads back, falling back to 0 when the argument is absent.
         */
        fun newInstance(currentIndex: Int = 0): BigCardDialog {
            val msgDialog = BigCardDialog()
            val args = Bundle()
            args.putInt("currentIndex", currentIndex)
            msgDialog.arguments = args
            return msgDialog
        }
    }

    private val currentIndex by fragmentExtraWithDefault("currentIndex", 0)

    /**
     * Scoped to this dialog fragment, so its LiveData results reach only the observers registered
     * in initView.
     */
    private val viewModel: ListViewModel by viewModels()

    private val adapter = BigWordCardAdapter(false)

    /**
     * Null until initView copies it from the shared view model; most methods dereference it with
     * !!, so using them before then, or without that parent, throws.
     */
    private var cards: List<WordCard>? = null

    lateinit var binding: DialogWordCardBigBinding

    private var shareViewModel: WordCardListShareViewModel? = null

    /**
     * Bound to this dialog's lifecycle through AutoDispose. Each VIP-info emission goes to
     * showUnlockDialog, and errors are only printed.
     */
    private fun initUserRightObservable() {
        UserRightProvider.getInstance()
            .vipInfoObservable
            .`as`(AutoDisposeUtils.bindLifecycle(this))
            .subscribe(this::showUnlockDialog, { it.printStackTrace() })
    }

    /**
     * Set while an unlock sheet exists and cleared by its dismiss listener or its actions, so
     * isShowing checks elsewhere can decide whether to open another.
     */
    var unlockDialog: BottomSheetDialog? = null

    /**
     * Acts only when the user now has the VIP role and an unlock sheet is already showing. It
     * dismisses that sheet and opens the VIP version priced from viewModel.currentCard, using 0
     * when no card is stored.
     */
    private fun showUnlockDialog(userRightInfo: UserRightInfo) {
        if (UserRightProvider.getInstance().hasVipRole()) {
            unlockDialog?.takeIf { it.isShowing }?.run {
                unlockDialog?.dismiss()

                unlockDialog = QuestionBottomDialogHelper().buildBuyWordCardBottomDialog(
                        binding.root.context,
                        (viewModel.currentCard?.price ?: 0),
                        CreditManager.getUserPointAmount(),
                        centerAction = {
                            TrackingHelper.trackEvent("light_word_card_window_click", "position", "unlock_all")
                            viewModel.unlockAll()
                            viewModel.currentCard = null
                            unlockDialog = null
                        }
                    )
                // Clearing the field on dismiss keeps the isShowing guards from seeing a closed
                // sheet.
                unlockDialog?.setOnDismissListener { unlockDialog = null }
                unlockDialog?.show()

                TrackingHelper.trackEvent("light_word_card_window_show", "type", "vip")
            }
        }
    }

    private fun initVP() {
        binding.vpCards.adapter = adapter
        // The result of the purchase comes back through buyWithPointsLiveData, observed in
        // initView.
        adapter.onBuyResult = { _, policy ->
            viewModel.buyCard(policy.cardId, policy.price)
        }

        // Closes and forgets any open sheet first, then asks for the card's status. The reply
        // reaches the cardStatusLiveData observer, whose isShowing guard therefore does not block
        // the new sheet.
        adapter.unLockClickEvent = ItemClickListener { policy, _ ->
            viewModel.currentCard = null

            unlockDialog?.takeIf { it.isShowing }?.dismiss()
            unlockDialog = null

            viewModel.findCardStatus(policy)
        }

        adapter.updateAll(cards!!)

        // The flip, like and share controls are shown only for acquired cards, and the counts are
        // refreshed for each newly selected page.
        binding.vpCards.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.btnFlip.isVisible = cards!![position].isAcquired
                binding.tvLikeLayout.isVisible = cards!![position].isAcquired
                binding.tvShareLayout.isVisible = cards!![position].isAcquired
                refreshButtomButtons(position)
            }
        })

        // Each page is scaled from its centre by 1 - |position| * 0.2: the centred page (0) stays
        // at 1.0, a half-swiped page (0.5) at 0.9 and a neighbour (±1) at 0.8.
        binding.vpCards.setPageTransformer { page, position ->
            page.pivotX = page.width / 2.0f
            page.pivotY = page.height / 2.0f
            val scaleFactor = 0.2f
            val scale = 1 - kotlin.math.abs(position) * scaleFactor
            page.scaleX = scale
            page.scaleY = scale
        }

        (binding.vpCards[0] as RecyclerView).clipChildren = false

        // The jump is not animated. For index 0 the bottom buttons are filled directly here, while
        // other indices rely on the page-change callback registered above.
        binding.vpCards.setCurrentItem(currentIndex, false)
        if (currentIndex == 0) {
            refreshButtomButtons(0)
        }

        // The pager's first child is its internal RecyclerView. The current page's holder is
        // looked up there and its FlipAnimLayout flipped, and nothing happens if that holder is
        // not laid out.
        binding.btnFlip.setOnClickListener {
            (binding.vpCards[0] as? RecyclerView)?.findViewHolderForAdapterPosition(binding.vpCards.currentItem)?.itemView?.findViewById<FlipAnimLayout>(ViewIds.flip_anim_layout)
                ?.flip()
        }

        // Debounced. The current favourite state is passed so the view model can toggle it, and
        // the outcome arrives as a signed count in resultCountLiveData.
        binding.tvLike.setOnClickListener(DebounceClickListener {
            val card = cards!![binding.vpCards.currentItem]
            viewModel.likeCard(card.cardId, card.isFavourite)
        })

        binding.tvShare.setOnClickListener(DebounceClickListener {
            showShareDialog()
        })
    }

    /**
     * 刷新卡片底部按钮
     * @param cIndex 当前卡片的位置
     */
    private fun refreshButtomButtons(cIndex: Int) {
        // Any failure, such as a null list or an index out of range, is printed and leaves the
        // buttons as they were.
        try {
            binding.tvLike.text = NumberFormatUtils.formatCount(cards!![cIndex].favouriteCount)
            binding.tvLike.setTextColor(
                resources.getColor(
                    if (cards!![cIndex].isFavourite) R.color.color_card_like_red else R.color.white_ffffff
                )
            )
            binding.tvLike.setCompoundDrawablesRelativeWithIntrinsicBounds(
                if (cards!![cIndex].isFavourite) R.drawable.icon_heart_red else R.drawable.icon_heart_black,
                0,
                0,
                0
            )
            // Tinting the drawable needs API 23 or later; on older devices only the drawable and
            // text colour change.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                binding.tvLike.compoundDrawableTintList =
                    resources.getColorStateList(if (!cards!![cIndex].isFavourite) R.color.white_ffffff else R.color.color_card_like_red)
            }

            binding.tvShare.text = NumberFormatUtils.formatCount(cards!![cIndex].shareCount)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showShareDialog() {
        val card = cards!![binding.vpCards.currentItem]

        // The app name serves as both title and content, and the card's front image is the shared
        // picture.
        val shareObj = ShareHelper.createShareObjectWithoutContent(
            LearnApp.getInstance().getString(R.string.app_name)
            , LearnApp.instance.getString(R.string.app_name)
            , null
            , null
            , card.imageFront
            , 1
        )

        // For these cards the titles are left empty and both card faces are passed as images.
        if (card.needXhsShare()) {
            shareObj.setXhsTitle("")
            shareObj.setXhsContent("")
            shareObj.setXhsShareImgPath(listOf(card.imageFront, card.imageBack))
        }

        // The builder's result is cast to ShareWordCardDialog, which throws if the builder
        // produces another type.
        val dialog =
            CommonShareDialog.ShareDialogBuilder(requireActivity())
                .apply { shareUiStyle = 5 }
                .showXhs(card.needXhsShare())
                .setShareObjectAndStyle(shareObj)
                .setShareEvent("root_card")
                .setShareChannelClickListener { _ -> }
                .setAdapterShareCallback(object : CrashReportingShareCallback() {
                    // On success the share is reported, and the local count is incremented and
                    // shown without re-reading the card from the server.
                    override fun onShareSucceeded(shareChannel: Int, shareType: Int) {
                        viewModel.shareReport(card.cardId)
                        card.shareCount = card.shareCount + 1
                        binding.tvShare.text = NumberFormatUtils.formatCount(card.shareCount)
                    }

                    override fun onShareCancelled2(shareChannel: Int, shareType: Int) {
                    }

                    override fun onShareFailed2(shareChannel: Int, errorMsg: String?, shareType: Int) {
                    }
                }).build() as ShareWordCardDialog
        // These extras are supplied only when the built dialog has no arguments yet. marginTop
        // passes the close button's top offset.
        dialog.arguments = dialog.arguments ?: Bundle().apply {
            putInt("marginTop", binding.ivClose.top)
            putString("cardId", card.cardId)
            putInt("cardType", card.cardType)
        }

        // Uses the child fragment manager, so the share dialog belongs to this dialog.
        dialog.show(childFragmentManager, "ShareWordCardDialog")
    }

    override fun getAnimId(): Int {
        return R.style.center_dialog_anim
    }

    override fun getStyle(): Int {
        return R.style.Dialog
    }

    /**
     * Runs from onCreateView after inflation. If the parent is not a WordCardListFragment, cards
     * stays null and initVP throws at cards!!.
     */
    override fun initView() {
        shareViewModel = (parentFragment as? WordCardListFragment)?.getSharedDataViewModel()

        cards = shareViewModel?.cards
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        initVP()
        initUserRightObservable()

        // The sign gives the outcome: positive means liked, negative unliked, zero no change. On
        // unlike the count is kept at or above 0, so a count of 0 stays 0. The card updated is the
        // one on the current page.
        viewModel.resultCountLiveData.observe(this) {
            val card = (adapter.data[binding.vpCards.currentItem] as WordCard)
            when {
                it > 0 -> {
                    card.favouriteCount = card.favouriteCount + 1
                    card.isFavourite = true

                    binding.tvLike.text = (NumberFormatUtils.formatCount(card.favouriteCount))
                    binding.tvLike.setTextColor(resources.getColor(R.color.color_card_like_red))
                    binding.tvLike.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.icon_heart_red,
                        0,
                        0,
                        0
                    )
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        binding.tvLike.compoundDrawableTintList =
                            resources.getColorStateList(R.color.color_card_like_red, null)
                    }
                }

                it < 0 -> {
                    card.favouriteCount = (card.favouriteCount - 1).coerceAtLeast(0)
                    card.isFavourite = false
                    binding.tvLike.text = (NumberFormatUtils.formatCount(card.favouriteCount))
                    binding.tvLike.setTextColor(resources.getColor(R.color.white_ffffff))
                    binding.tvLike.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.icon_heart_black,
                        0,
                        0,
                        0
                    )
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        binding.tvLike.compoundDrawableTintList =
                            resources.getColorStateList(R.color.white_ffffff, null)
                    }
                }
            }

            // Other screens are notified only when the state actually changed.
            if (it != 0) {
                RxBus.getDefault().post(FavouriteChangedEvent(it > 0, card))
            }
        }

        // Marks the bought card as acquired, rebinds its page, posts BuyCardEvent, reveals the
        // controls and refreshes the buttons for that index. return@observe stops after the first
        // matching id.
        viewModel.buyWithPointsLiveData.observe(this) {
            cards?.forEachIndexed { index, c ->
                if (c.cardId == it.card.cardId) {
                    c.isAcquired = true
                    adapter.notifyItemChanged(index)

                    RxBus.getDefault().post(BuyCardEvent(c))
                    listOf(binding.btnFlip, binding.tvLikeLayout, binding.tvShareLayout).forEach { v ->
                        v.isVisible = true
                    }
                    refreshButtomButtons(index)

                    return@observe
                }
            }
        }

        // The guard drops a status reply while a sheet is open. The left action stores the card as
        // currentCard before opening the VIP purchase, so showUnlockDialog can price the follow-up
        // sheet once VIP rights arrive. The right action buys the single card, falling back to an
        // empty id and cost 0.
        viewModel.cardStatusLiveData.observe(this, EventObserver {

            if (unlockDialog?.isShowing == true) return@EventObserver

            unlockDialog = QuestionBottomDialogHelper().buildBuyWordCardBottomDialog(
                binding.root.context,
                it.point?.cost?.toInt() ?: 0,
                it.point?.remainAmount?.toInt() ?: 0,
                it.vip ?: false,
                leftBtnAction = {
                    TrackingHelper.trackEvent("light_word_card_window_click", "position", "no_vip_unlock_all")
                    viewModel.currentCard = it.card
                    context?.let { ctx -> buyVip(ctx, "all_word_card_unlocked") }
                },
                rightBtnAction = {
                    TrackingHelper.trackEvent("light_word_card_window_click", "position", "unlock_single")
                    viewModel.buyCard(it.card?.cardId ?: "", it.point?.cost?.toInt() ?: 0)
                    viewModel.currentCard = null
                    unlockDialog = null
                },
                centerAction = {
                    TrackingHelper.trackEvent("light_word_card_window_click", "position", "vip_unlock_all")
                    viewModel.unlockAll()
                    viewModel.currentCard = null
                    unlockDialog = null
                }
            )

            unlockDialog?.setOnDismissListener {
                unlockDialog = null
            }
            unlockDialog?.show()

            // The show event records whether the reply reported VIP.
            TrackingHelper.trackEvent("light_word_card_window_show", "type", if (it.vip ?: false) "vip" else "no_vip")
        })

        // Fires after an unlock-all. Every card is marked acquired and the whole adapter rebound,
        // then the controls are revealed and the current page's buttons refreshed.
        viewModel.refreshEvent.observe(this) {
            ToastHelper.showSafely("已解锁全部单词串记卡")

            cards?.forEach { card ->
                card.isAcquired = true
            }
            adapter.notifyDataSetChanged()

            listOf(binding.btnFlip, binding.tvLikeLayout, binding.tvShareLayout).forEach { v ->
                v.isVisible = true
            }
            refreshButtomButtons(binding.vpCards.currentItem)

            // Notify the callbacks registered for WordCardListFragment with a Unit result
            val callbacks = ClassPairLookup.lookupByClassPair(
                WordCardListFragment::class.java,
                StringBuilder(),
                Unit::class.java,
                GlobalCallbackManager.cachedMap
            ) as? ArrayDeque<*>
            // Each entry is cast to Callback2<Unit>, which throws for another type. A lookup
            // result that is not an ArrayDeque leaves callbacks null, so none are called.
            callbacks?.forEach {
                @Suppress("UNCHECKED_CAST")
                (it as Callback2<Unit>).onCallback(Unit)
            }
        }

        // A tap on the background closes the dialog, as ivClose does.
        binding.root.setOnClickListener {
            dismiss()
        }
    }

    /**
     * RxBus handler. The buttons are refreshed for the matching card's index, or for the current
     * page when no card matches or cards is null.
     */
    @Subscribe
    fun onBuyCardIdEvent(event: CardKey) {
        val index = cards
            ?.indexOfFirst {
                it.cardId == event.cardId
            }
            ?.takeIf { it >= 0 }
            ?: binding.vpCards.currentItem

        listOf(binding.btnFlip, binding.tvLikeLayout, binding.tvShareLayout).forEach { v ->
            v.isVisible = true
        }

        refreshButtomButtons(index)

        // The card is marked acquired after the buttons are refreshed, and the card object itself
        // is passed to the adapter's notifyItemChanged.
        cards?.run {
            this.firstOrNull {
                it.cardId == event.cardId
            }?.let {
                it.isAcquired = true
                adapter.notifyItemChanged(it)
            }
        }
    }

    /**
     * binding must be assigned before initView, which reads it throughout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogWordCardBigBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    /**
     * No layout resource is given here; the content view comes from onCreateView.
     */
    override fun getContentViewResourceId(): Int {
        return 0
    }

    /**
     * Makes the window fill the screen, centred, with the background dimmed to 0.6. The !! calls
     * throw if this runs before the dialog and its window exist.
     */
    override fun setDisplay() {
        val window = dialog!!.window!!
        val attr = window.attributes
        attr.width = ViewGroup.LayoutParams.MATCH_PARENT
        attr.height = ViewGroup.LayoutParams.MATCH_PARENT
        attr.gravity = Gravity.CENTER
        attr.dimAmount = 0.6f
        dialog!!.window!!.attributes = attr
    }
}
