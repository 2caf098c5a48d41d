/*
 * Shows the intermediate page that sits before a practice, unit test, past-exam drill or
 * article-reading session, and lets the user continue, start a free trial or go to purchase. The
 * flow constant read from the arguments picks the title, icon, loading call, click handler and
 * tracking keys. The fragment shares FreeTrialViewModel with its host activity and rebuilds the
 * page from that view model's LiveData: trialStatus decides which buttons show, and unitUnlocked
 * moves on to the next step. loadData runs first during setup and again whenever the user's rights
 * change, whether the change comes from the rights observable or the event-bus subscription.
 */
package com.zenritec.recite.ui.teaching.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProviders
import app.analytics.TrackingHelper
import app.navigation.ActivityLauncher
import app.recite.model.UserRightInfo
import com.zenritec.recite.LearnApp
import com.zenritec.recite.R
import com.zenritec.recite.base.BaseFragment
import com.zenritec.recite.commonconfig.fusionrewards.FusionRewardsRepository
import com.zenritec.recite.commonconfig.fusionrewards.FusionRewardsScene
import com.zenritec.recite.commonconfig.fusionrewards.url
import com.zenritec.recite.course.extensions.DebounceClickListener
import com.zenritec.recite.course.extensions.mediumBold
import com.zenritec.recite.databinding.FragmentLayoutFreeTrialBinding
import com.zenritec.recite.ui.teaching.viewmodel.FreeTrialViewModel
import com.zenritec.recite.ui.teaching.viewmodel.loadTrialStatus
import com.zenritec.recite.ui.vip.UserRightProvider
import com.zenritec.recite.utils.ScreenUtil
import com.zenritec.recite.utils.ToastHelper
import com.torlalin.enviornment.rxbus.Subscribe
import com.torlalin.enviornment.rxbus.ThreadMode
import com.torlalin.enviornment.utils.NetworkUtils2
import app.lifecycle.AutoDisposeUtils

class FreeTrialFragment : BaseFragment() {

    /**
     * Filled from KEY_UNIT_ID in initView; getLong returns 0 when the key is missing, and the
     * elvis gives 0 when there are no arguments.
     */
    var unitId: Long? = null
    var bookId: String? = null
    var planId: String? = null
    /**
     * Item ids passed as a Serializable list; the practice flow needs them for both loading and
     * starting the session.
     */
    var idList: ArrayList<Long>? = null
    private var freeTrialViewModel: FreeTrialViewModel? = null
    /**
     * Selects which of the four page variants is shown, and is read again on every click and
     * reload.
     */
    var flow: Int = FLOW_PRACTICE

    private lateinit var binding: FragmentLayoutFreeTrialBinding

    /**
     * Returns -1 because generateRootView supplies the root from view binding instead of a layout
     * resource.
     */
    override fun getRootViewResource(): Int = -1

    override fun generateRootView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewGroup {
        binding = FragmentLayoutFreeTrialBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The flow must be read before the when below and before loadData, because both branch on
        // it.
        flow = arguments?.getInt(KEY_FLOW, FLOW_PRACTICE) ?: FLOW_PRACTICE
        unitId = arguments?.getLong(KEY_UNIT_ID, 0) ?: 0
        planId = arguments?.getString(KEY_PLAN_ID)
        bookId = arguments?.getString(KEY_BOOK_ID)
        @Suppress("UNCHECKED_CAST")
        idList = arguments?.getSerializable(KEY_ITEM_IDS) as ArrayList<Long>?
        binding.statusLayout.setBackViewVisibility(View.GONE)
        binding.statusLayout.setOnRetryListener {
            loadData()
        }
        // Scoped to baseActivity rather than to this fragment, so the host activity and this page
        // share one FreeTrialViewModel instance.
        freeTrialViewModel = ViewModelProviders.of(baseActivity).get(FreeTrialViewModel::class.java)
        when {
            flow == FLOW_PRACTICE -> {
                // Practice later dereferences planId, unitId and idList with !! in loadData, so
                // missing arguments end the activity here instead.
                if (unitId == null || idList == null || planId == null) {
                    activity?.finish()
                    return
                }
                binding.titleBar.setTitle("智能加强练")
                binding.titleBar.setTitleColorRes(R.color.color_text_title_main_light)
                binding.titleBar.setLeftImageResource(R.drawable.icon_back_btn_light)
                binding.ivUnitTesting.setImageResource(R.drawable.icon_strengthen)
            }
            flow == FLOW_TRUE_QUESTION_DRILL -> {
                binding.titleBar.setTitle("真题演练")
                binding.titleBar.setTitleColorRes(R.color.color_text_title_main_light)
                binding.titleBar.setLeftImageResource(R.drawable.icon_back_btn_light)
                binding.ivUnitTesting.setImageResource(R.drawable.icon_unit_testing)
                // The drill and article flows take the unit label from the UNIT_INFO argument; the
                // practice and unit-test flows get it later from the unitInfo LiveData.
                binding.tvUnit.text = arguments?.getString(UNIT_INFO)
            }
            flow == FLOW_ARTICLE_READING -> {
                binding.titleBar.setTitle("文章阅读")
                binding.titleBar.setTitleColorRes(R.color.color_text_title_main_light)
                binding.titleBar.setLeftImageResource(R.drawable.icon_back_btn_light)
                binding.ivUnitTesting.setImageResource(R.drawable.icon_article_reading)
                binding.tvUnit.text = arguments?.getString(UNIT_INFO)
            }
            else -> {
                if (unitId == null) {
                    activity?.finish()
                    return
                }
                binding.titleBar.setTitle("单元测")
                binding.titleBar.setTitleColorRes(R.color.color_text_title_main_light)
                binding.titleBar.setLeftImageResource(R.drawable.icon_back_btn_light)
                binding.ivUnitTesting.setImageResource(R.drawable.icon_unit_testing)
            }
        }
        // Right state: 2 = can continue, 1 = free trial available, 0 = needs purchase
        freeTrialViewModel!!.trialStatus.observe(this) {
            when {
                it == 0 -> {
                    // Elvis binds tighter than &&, so this is (openStatus ?: false) && flow is
                    // neither article nor drill. For example, openStatus true with FLOW_PRACTICE
                    // gives true, which hides confirm and shows the unlock layout and the small
                    // buy icon.
                    val canShowFusion = FusionRewardsRepository.getConfigOrDefault().openStatus ?: false
                            && flow != FLOW_ARTICLE_READING && flow != FLOW_TRUE_QUESTION_DRILL
                    binding.confirm.isVisible = canShowFusion.not()
                    binding.layoutUnlock.isVisible = canShowFusion
                    binding.ivBuyNowSmall.isVisible = canShowFusion
                    // The background is set even when confirm is hidden, so it is already correct
                    // if a later status shows the button again.
                    binding.confirm.setBackgroundResource(R.drawable.btn_free_trial_no_right)
                    if (canShowFusion) {
                        TrackingHelper.trackEvent(getAnisShowKey(), "button", "buy")
                        TrackingHelper.trackEvent(getAnisShowKey(), "button", "fission")
                    } else {
                        TrackingHelper.trackEvent(getAnisShowKey(), "button", "buy")
                    }
                }
                it == 1 -> {
                    TrackingHelper.trackEvent(getAnisShowKey(), "button", "free_trial")
                    binding.confirm.isVisible = true
                    binding.confirm.setBackgroundResource(R.drawable.btn_free_trial_available)
                    binding.layoutUnlock.isVisible = false
                    binding.ivBuyNowSmall.isVisible = false
                }
                it == 2 -> {
                    TrackingHelper.trackEvent(getAnisShowKey(), "button", "next")
                    binding.confirm.isVisible = true
                    binding.confirm.setBackgroundResource(R.drawable.btn_free_trial_continue)
                    binding.layoutUnlock.isVisible = false
                    binding.ivBuyNowSmall.isVisible = false
                }
            }
        }
        // Registered with an empty body; nothing on this page reacts to detailInfo.
        freeTrialViewModel!!.detailInfo.observe(this) {}

        // Confirm dispatches by flow. A flow outside the four listed constants matches no branch
        // and the tap does nothing.
        binding.confirm.setOnClickListener {
            when (flow) {
                FLOW_PRACTICE -> {
                    onStrengthenClick()
                }
                FLOW_UNIT_TESTING -> {
                    onUnitTestingClick()
                }
                FLOW_TRUE_QUESTION_DRILL -> {
                    onTrueQuestionDrillClick()
                }
                FLOW_ARTICLE_READING -> {
                    onArticleReadingClick()
                }
            }
        }
        binding.tvUnlock.mediumBold()
        // The button text comes from the remote rewards config and falls back to the literal only
        // when buttonText is null.
        binding.tvUnlock.text = FusionRewardsRepository.getConfigOrDefault().buttonText ?: "免费解锁"
        // Only reachable for practice and unit testing, because canShowFusion keeps the unlock
        // layout hidden for drill and article flows. The debounce wrapper drops rapid repeat taps.
        binding.layoutUnlock.setOnClickListener(DebounceClickListener({
            when (flow) {
                FLOW_PRACTICE -> {
                    TrackingHelper.trackEvent("primary_strengthen_middle_page_click", "type", "fission")
                    ActivityLauncher.openWebViewTitle(
                        context,
                        FusionRewardsScene.STRENGTHEN_PRACTICE.url(),
                        false
                    )
                }
                FLOW_UNIT_TESTING -> {
                    TrackingHelper.trackEvent("primary_unit_exam_middle_page_click", "type", "fission")
                    ActivityLauncher.openWebViewTitle(
                        context,
                        FusionRewardsScene.UNIT_TEST.url(),
                        false
                    )
                }
                else -> {}
            }
        }))
        // Same handlers as confirm for practice and unit testing, so the small buy icon follows
        // the current trialStatus too.
        binding.ivBuyNowSmall.setOnClickListener(DebounceClickListener({
            when (flow) {
                FLOW_PRACTICE -> {
                    onStrengthenClick()
                }
                FLOW_UNIT_TESTING -> {
                    onUnitTestingClick()
                }
                else -> {}
            }
        }))
        // Only shows the dialog; it is dismissed in the unitUnlocked observer, so a load that
        // never posts to unitUnlocked leaves it open.
        freeTrialViewModel!!.loading.observe(this) {
            if (it) {
                showLoadingDialog()
            }
        }

        freeTrialViewModel!!.tips.observe(this) {
            binding.costTime.text = it
        }
        freeTrialViewModel!!.unitInfo.observe(this) {
            binding.tvUnit.text = it
        }
        // Toggles the status layout between its error view and hidden; the retry listener set
        // earlier calls loadData again.
        freeTrialViewModel!!.success.observe(this) {
            if (!it) {
                binding.statusLayout.showError()
            } else {
                binding.statusLayout.hide()
            }
        }
        // Posted after a free-trial start or unlock attempt. On true, unit testing goes to
        // toUnitNext and every other flow goes to toStrengthen. On false, a toast appears only
        // when the device is offline.
        freeTrialViewModel!!.unitUnlocked.observe(this) {
            hiddenLoadingDialog()
            if (it) {
                if (flow == FLOW_UNIT_TESTING) {
                    toUnitNext()
                } else {
                    toStrengthen()
                }
            } else {
                if (!NetworkUtils2.isConnected()) {
                    ToastHelper.showNetworkError()
                }
            }
        }
        // Loading starts only after all observers are attached, so the first results reach the
        // views.
        loadData()
        initUserRightObservable()
        adjustPad()
    }

    /**
     * Runs only when supportPad() is true, and is repeated on each orientation change. The confirm
     * width is set from the screen's content height, and the icon size comes from the
     * free_trial_middle_image dimensions.
     */
    private fun adjustPad() {
        if (supportPad().not()) return
        binding.confirm.updateLayoutParams<ViewGroup.LayoutParams> {
            width = ScreenUtil.getContentHeight()
        }
        binding.ivUnitTesting.updateLayoutParams<ViewGroup.LayoutParams> {
            width = resources.getDimensionPixelSize(R.dimen.free_trial_middle_image_width)
            height = resources.getDimensionPixelSize(R.dimen.free_trial_middle_image_height)
        }
    }

    override fun orientationLandscape() {
        super.orientationLandscape()
        adjustPad()
    }

    override fun orientationPortrait() {
        super.orientationPortrait()
        adjustPad()
    }

    /**
     * Reloads on every emission of the VIP info stream and also when it fails. AutoDispose ends
     * the subscription with this fragment's lifecycle.
     */
    private fun initUserRightObservable() {
        val compositeSubscription = UserRightProvider.getInstance().vipInfoObservable
        compositeSubscription.`as`(AutoDisposeUtils.bindLifecycle(this))
            .subscribe({
                loadData()
            }, { loadData() })
    }

    /**
     * Each flow calls its own view-model loader. The practice branch relies on the null check in
     * initView, and unit testing issues two loads: the exam and the plan info for the same unit.
     */
    private fun loadData() {
        if (flow == FLOW_PRACTICE) {
            freeTrialViewModel!!.observeStrengthenStatus(planId!!, unitId!!, idList!!)
        } else if (flow == FLOW_TRUE_QUESTION_DRILL) {
            freeTrialViewModel!!.loadTrialStatus(unitId ?: 0, bookId ?: "")
        } else if (flow == FLOW_ARTICLE_READING) {
            freeTrialViewModel!!.loadArticleReadingInfo(unitId ?: 0, bookId ?: "")
        } else {
            freeTrialViewModel!!.loadUnitExam(unitId!!, bookId ?: "")
            freeTrialViewModel!!.loadUnitPlanInfo(unitId!!, planId)
        }
    }

    /**
     * Each of these four methods republishes learnInfoList through learnInfoListLiveData. Because
     * the view model is scoped to the activity, any observer of that LiveData in the activity sees
     * the hand-off.
     */
    fun toArticleReading() {
        freeTrialViewModel!!.learnInfoListLiveData.value = freeTrialViewModel!!.learnInfoList
    }

    fun toStrengthen() {
        freeTrialViewModel!!.learnInfoListLiveData.value = freeTrialViewModel!!.learnInfoList
    }

    fun toUnitNext() {
        freeTrialViewModel!!.learnInfoListLiveData.value = freeTrialViewModel!!.learnInfoList
    }

    fun toTrueQuestionDrill() {
        freeTrialViewModel!!.learnInfoListLiveData.value = freeTrialViewModel!!.learnInfoList
    }

    /**
     * Returns early while trialStatus has no value yet. A value other than 0, 1 or 2 matches no
     * branch, so the event is uploaded with an empty map.
     */
    private fun onStrengthenClick() {
        val stateBean = freeTrialViewModel?.trialStatus?.value ?: return
        val map = hashMapOf<String, Any>()
        when (freeTrialViewModel?.trialStatus?.value) {
            2 -> {
                toStrengthen()
                map["type"] = "next"
            }
            1 -> {
                // Both ids are checked, but idList is still dereferenced with !!; the practice
                // guard in initView is what keeps it non-null.
                if (planId != null && unitId != null) {
                    // Starting the trial posts its result to unitUnlocked, whose observer then
                    // calls toStrengthen on true.
                    freeTrialViewModel!!.startStrengthen(planId!!, unitId!!, idList!!)
                } else {
                    ToastHelper.showSafely("数据异常，请退出重试")
                }
                map["type"] = "free_trial"
            }
            0 -> {
                // Opens the purchase page under the shared H5URL base; business_source tells that
                // page which feature the user came from.
                ActivityLauncher.openWebViewTitle(
                    baseActivity,
                    LearnApp.AppUrls.H5URL + "h5/app/sale-vip-center/index.html?business_source=strengthen",
                    false
                )
                map["type"] = "buy"
            }
        }
        // The click key is fixed per flow, and the map carries which action was taken: next,
        // free_trial or buy.
        TrackingHelper.uploadEventWithParams("primary_strengthen_middle_page_click", map)
    }

    private fun onUnitTestingClick() {
        val stateBean = freeTrialViewModel?.trialStatus?.value ?: return
        val map = hashMapOf<String, Any>()
        when (freeTrialViewModel?.trialStatus?.value) {
            2 -> {
                toUnitNext()
                map["type"] = "next"
            }
            1 -> {
                if (planId != null && unitId != null) {
                    // The free-trial exam load also needs bookId; a null bookId is sent as an
                    // empty string.
                    freeTrialViewModel!!.loadFreeTrialExam(unitId!!, planId!!, bookId ?: "")
                } else {
                    ToastHelper.showSafely("数据异常，请退出重试")
                }
                map["type"] = "free_trial"
            }
            0 -> {
                ActivityLauncher.openWebViewTitle(
                    baseActivity,
                    LearnApp.AppUrls.H5URL + "h5/app/sale-vip-center/index.html?business_source=unit_exam",
                    false
                )
                map["type"] = "buy"
            }
        }
        TrackingHelper.uploadEventWithParams("primary_unit_exam_middle_page_click", map)
    }

    /**
     * Drill variant of the handler: status 2 hands off via toTrueQuestionDrill, and status 1
     * starts the free trial through loadFreeTrialGym with the flow passed along.
     */
    private fun onTrueQuestionDrillClick() {
        val stateBean = freeTrialViewModel?.trialStatus?.value ?: return
        val map = hashMapOf<String, Any>()
        when (freeTrialViewModel?.trialStatus?.value) {
            2 -> {
                toTrueQuestionDrill()
                map["type"] = "next"
            }
            1 -> {
                if (unitId == null) {
                    ToastHelper.showSafely("数据异常，请退出重试")
                } else {
                    // Unlike the article handler, bookId is dereferenced with !! here rather than
                    // defaulted.
                    freeTrialViewModel!!.loadFreeTrialGym(unitId!!, bookId!!, flow)
                }
                map["type"] = "free_trial"
            }
            0 -> {
                ActivityLauncher.openWebViewTitle(
                    baseActivity,
                    LearnApp.AppUrls.H5URL + "h5/app/sale-vip-center/index.html?business_source=primary_gym_exam",
                    false
                )
                map["type"] = "buy"
            }
        }
        TrackingHelper.uploadEventWithParams("primary_gym_exam_middle_page_click", map)
    }

    /**
     * Article variant of the handler: it shares loadFreeTrialGym with the drill flow, and the flow
     * argument keeps the two apart.
     */
    private fun onArticleReadingClick() {
        val stateBean = freeTrialViewModel?.trialStatus?.value ?: return
        val map = hashMapOf<String, Any>()
        when (freeTrialViewModel?.trialStatus?.value) {
            2 -> {
                toArticleReading()
                map["type"] = "next"
            }
            1 -> {
                if (unitId == null) {
                    ToastHelper.showSafely("数据异常，请退出重试")
                } else {
                    freeTrialViewModel!!.loadFreeTrialGym(unitId!!, bookId ?: "", flow)
                }
                map["type"] = "free_trial"
            }
            0 -> {
                ActivityLauncher.openWebViewTitle(
                    baseActivity,
                    LearnApp.AppUrls.H5URL + "h5/app/sale-vip-center/index.html?business_source=primary_gym_article_read",
                    false
                )
                map["type"] = "buy"
            }
        }
        // Article reading reports under the primary_gym_strengthen click key, matching its show
        // key in getAnisShowKey.
        TrackingHelper.uploadEventWithParams("primary_gym_strengthen_middle_page_click", map)
    }


    /**
     * Maps the flow to the show-event key used whenever trialStatus changes. Flows outside the
     * four handled ones fall to the final branch.
     */
    private fun getAnisShowKey(): String {
        return if (flow == FLOW_PRACTICE) {
            "primary_strengthen_middle_page_show"
        } else if (flow == FLOW_UNIT_TESTING) {
            "primary_unit_exam_middle_page_show"
        } else if (flow == FLOW_TRUE_QUESTION_DRILL) {
            "primary_gym_exam_middle_page_show"
        } else if (flow == FLOW_ARTICLE_READING) {
            "primary_gym_strengthen_middle_page_show"
        } else {
            ""
        }
    }

    /**
     * Argument keys and flow codes shared with whoever builds this fragment's arguments. Only
     * FLOW_PRACTICE, FLOW_UNIT_TESTING, FLOW_TRUE_QUESTION_DRILL and FLOW_ARTICLE_READING have
     * branches in this fragment.
     */
    companion object {
        const val TAG = "FreeTrialFragment"
        const val KEY_FLOW = "key_flow"
        const val KEY_PLAN_ID = "key_plan_id"
        const val KEY_UNIT_ID = "key_unit_id"
        const val KEY_BOOK_ID = "key_book_id"
        const val KEY_ITEM_IDS = "key_item_ids"
        const val FLOW_MAIN = -1
        const val FLOW_PRACTICE = 0
        const val FLOW_UNIT_TESTING = 1
        const val FLOW_TRUE_QUESTION_DRILL = 10
        const val FLOW_ARTICLE_READING = 11
        const val FLOW_BOOK_CARD = 10000
        const val FLOW_DICTIONARY_CARD = 10001
        const val UNIT_INFO = "unit_info"
    }

    /**
     * Event-bus handler that runs on the main thread and reloads on any rights change. This
     * overlaps with the observable in initUserRightObservable, so one change can trigger two
     * reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserRightChanged(userRightInfo: UserRightInfo) {
        loadData()
    }
}
