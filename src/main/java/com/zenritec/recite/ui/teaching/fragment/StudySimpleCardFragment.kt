/*
 * Shows one word as a scrolling card and wires the top bar and bottom collect/next buttons around
 * it. Card data comes from one of two paths. In the first, learnInfo is already set when the view
 * is created, so onViewCreated builds the list and the bottom bar. In the second,
 * PrimaryWordCardViewModel.wordInfoLiveData emits a WordInfo, which doToWordInfoLiveData wraps
 * into a fresh LearnInfo before rebuilding the list and choosing between top bar and bottom bar.
 * The flow and pageFrom fields, read from the arguments, steer margins, visible controls and what
 * the next button does; pause and destroy events are forwarded to SimpleCardAdapter so its media
 * can stop.
 */
package com.zenritec.recite.ui.teaching.fragment

import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import app.analytics.TrackingHelper
import app.learn.LearnInfo
import app.learn.LearnQuestion
import app.learn.LearningSegment
import app.navigation.ActivityLauncher
import app.recite.event.PageType
import app.question.PlanWord
import question.Word
import collect2.CollectManager
import dormetia.DormeTiaItem
import dormetia.DormeTiaSide
import menu.MenuItem
import com.torlalin.enviornment.utils.DensityUtils

import com.zenritec.recite.R
import com.zenritec.recite.base.BaseActivity
import com.zenritec.recite.databinding.FragmentStudySimpleCardBinding
import com.zenritec.recite.net.bean.primary.MediaMore
import com.zenritec.recite.net.bean.primary.Step
import com.zenritec.recite.net.bean.primary.WordInfo
import com.zenritec.recite.share.dialog.LearnShareDialogHelper
import com.zenritec.recite.ui.teaching.adapter.SimpleCardPictureVideoAdapter
import com.zenritec.recite.ui.learn.evaluate.EventLogger
import com.zenritec.recite.ui.learn.plan.adapter.PlanItemDecoration
import com.zenritec.recite.ui.mine.widget.PronounceDialog
import com.zenritec.recite.ui.teaching.PracticeRoomActivity
import com.zenritec.recite.ui.teaching.PrimaryUtils
import com.zenritec.recite.ui.teaching.StrengthenPracticeActivity
import com.zenritec.recite.ui.teaching.adapter.SimpleCardAdapter
import com.zenritec.recite.ui.teaching.bean.LearnResult
import com.zenritec.recite.ui.teaching.view.ShowPicDetailDialog
import com.zenritec.recite.ui.teaching.viewmodel.PrimaryWordCardViewModel
import com.zenritec.recite.ui.teaching.viewmodel.StrengthenViewModel
import com.zenritec.recite.utils.ResourceUtils
import com.zenritec.recite.utils.ScreenUtil
import com.zenritec.recite.widget.dialog.popup.CommonPopupWindow
import com.torlalin.enviornment.utils.LogUtil
import com.torlalin.enviornment.utils.ScreenUtils2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import throttle.ClickThrottle

/**
 * 卡片
 */
class StudySimpleCardFragment : BaseLearningFragment() {

    /**
     * Assigned in generateRootView; every other method dereferences it, so none of them may run
     * before the root view has been generated.
     */
    private lateinit var binding: FragmentStudySimpleCardBinding
    /**
     * Set only by initBottomView: true when called from aboutTopOrBottom, false when called from
     * onViewCreated. nextClick reads it to choose between handing control to the host activity and
     * reporting a LearnResult.
     */
    var isStren = false

    /**
     * Filled only in the flow 10000 branch of aboutTopOrBottom, from a background coroutine, and
     * only when the word has a localWord. feedback returns early while it is null, so in every
     * other flow the feedback menu item does nothing.
     */
    private var mLearnCache: PlanWord? = null
    /**
     * Replaced on each doInfo call and kept so that the lifecycle callbacks can forward pause and
     * destroy to the current adapter.
     */
    private var simpleCardAdapter: SimpleCardAdapter? = null
    /**
     * Read from "key_flow" in initView and defaults to -1. It picks the list's top margin, which
     * bars appear, whether nextClick reports a result (only at -1) and whether landscape adds the
     * side keys (only at -1).
     */
    var flow = -1
    /**
     * Read from "key_page_from"; handed to the adapter and compared with
     * PageType.PRIMARY_WORD_LIST.code in doInfo.
     */
    var pageFrom = -1

    /**
     * Flows 10000 and 10001 drop the list's bottom margin and mask and get no bottom buttons; only
     * 10000 also shows and wires the full top bar. Any other flow goes to initBottomView with
     * isStren true, and 0 or FLOW_PRACTICE_ROOM (2) also get a top bar with only the cancel
     * button. Example: flow -1 shows no top bar and sets isStren to true.
     */
    private fun aboutTopOrBottom(info: WordInfo) {
        when (flow) {
            10000, 10001 -> {
                (binding.recylerview.layoutParams as RelativeLayout.LayoutParams).bottomMargin = 0
                binding.viewMask.visibility = View.GONE
                if (flow == 10000) {
                    binding.layoutTopBar.root.visibility = View.VISIBLE
                    val layoutParams = binding.layoutTopBar.root.layoutParams as RelativeLayout.LayoutParams
                    val layParams =  binding.layoutTopBar.imgCancel.layoutParams as ConstraintLayout.LayoutParams
                    // Cancel is inset by 32dp and the bar is pushed down by the status bar height
                    // so it does not sit under the status bar.
                    layParams.leftMargin = ScreenUtils2.dp2px(32f)
                    layoutParams.topMargin = ScreenUtils2.getStatusBarHeight(null)
                    binding.layoutTopBar.root.findViewById<ImageView>(R.id.img_cancel).setOnClickListener {
                        activity?.finish()
                    }
                    binding.layoutTopBar.collect.setOnClickListener {
                        // Reads the word from learnInfo at click time; doToWordInfoLiveData has
                        // just set it from the same info. The click is ignored while detached from
                        // an activity or when there is no localWord.
                        val localWord = learnInfo?.question?.word?.localWord
                        if (activity != null && localWord != null) {
                            TrackingHelper.uploadEventWithParams(
                                "primary_word_details_click", mapOf(Pair("position", "star"))
                            )
                            // The button's current collected state is passed in so toggleCollect
                            // can flip it.
                            CollectManager.toggleCollect(activity as BaseActivity, binding.layoutTopBar.collect, binding.layoutTopBar.collect.getCollectedState(), false, localWord)
                        }
                    }
                    binding.layoutTopBar.collect.setCollectResIds(R.drawable.icon_study_collect_light, R.drawable.icon_tools_collect)
                    binding.layoutTopBar.imgShare.setOnClickListener {
                        // Shares info.localWord through the host BaseActivity's
                        // supportFragmentManager.
                        val baseActivity = context as BaseActivity
                        LearnShareDialogHelper.getInstance().shareMeaningCard(
                            baseActivity,
                            baseActivity.supportFragmentManager,
                            info.localWord
                        )
                    }
                    binding.layoutTopBar.ivMore.setOnClickListener {
                        val params: HashMap<String, String> = HashMap()
                        params["page_source"] = "word_page"
                        showMoreMenu()
                    }
                    // fillWithWord runs on Dispatchers.Default, so mLearnCache is written off the
                    // main thread. Only the view update is switched back to Main, and
                    // lifecycleScope cancels the work if the fragment is destroyed.
                    lifecycleScope.launch(Dispatchers.Default) {
                        PrimaryUtils.fillWithWord(info)
                        val localWord = info.localWord
                        if (localWord != null) {
                            mLearnCache = PlanWord(localWord)
                        }
                        withContext(Dispatchers.Main) {
                            binding.layoutTopBar.collect.setWord(info.word)
                        }
                    }
                }
            }
            else -> {
                if (flow == 0 || flow == FLOW_PRACTICE_ROOM) {
                    binding.layoutTopBar.root.visibility = View.VISIBLE
                    val layoutParams = binding.layoutTopBar.root.layoutParams as RelativeLayout.LayoutParams
                    val layParams =  binding.layoutTopBar.imgCancel.layoutParams as ConstraintLayout.LayoutParams
                    layParams.leftMargin = ScreenUtils2.dp2px(32f)
                    layoutParams.topMargin = ScreenUtils2.getStatusBarHeight(null)
                    binding.layoutTopBar.root.findViewById<ImageView>(R.id.img_cancel).setOnClickListener {
                        activity?.finish()
                    }
                    // Only the cancel button stays usable in these flows; collect, more and share
                    // are hidden.
                    binding.layoutTopBar.collect.visibility = View.GONE
                    binding.layoutTopBar.ivMore.visibility = View.GONE
                    binding.layoutTopBar.imgShare.visibility = View.GONE
                }
                // Every flow outside 10000/10001 gets the bottom buttons in strengthen mode,
                // whatever the top bar shows.
                initBottomView(info.localWord, true)
            }
        }
    }

    /**
     * Does nothing while learnInfo is null. Items go in a fixed order: the word itself, then a
     * MediaMore entry when the card has medias or a non-empty example video URL, then every
     * wordCard.datas element. Example: a word with 2 medias and 3 datas yields 5 items: word,
     * MediaMore, then the 3 datas.
     */
    private fun doInfo() {
        if (learnInfo != null) {
            // Outside the word-list page, the collect icon is constrained to the left of the more
            // button; on the word-list page, the share button is shown instead.
            if (PageType.PRIMARY_WORD_LIST.code != pageFrom) {
                (binding.layoutTopBar.collect.layoutParams as ConstraintLayout.LayoutParams).rightToLeft = R.id.iv_more
            } else {
                binding.layoutTopBar.imgShare.visibility = View.VISIBLE
            }
            val simpleCardAdapter = SimpleCardAdapter(pageFrom)
            this.simpleCardAdapter = simpleCardAdapter
            // A tapped picture opens ShowPicDetailDialog at that index, but only while the
            // fragment still has a context.
            simpleCardAdapter.onShowPicListener = SimpleCardPictureVideoAdapter.ItemClickListener { projects, index ->
                context?.run {
                    ShowPicDetailDialog(projects, index).show(
                        childFragmentManager,
                        "ShowPicDetailDialog"
                    )
                }
            }
            simpleCardAdapter.flow = flow
            val list: ArrayList<Any?> = ArrayList()
            if (learnInfo!!.question.word != null) {
                list.add(learnInfo!!.question.word)
            }
            if (learnInfo!!.question.word?.wordCard?.medias?.isNotEmpty() == true
                || learnInfo!!.question.word?.exampleVideo?.videoUrl?.isNotEmpty() == true
            ) {
                val moreData = MediaMore()
                moreData.exampleVideo = learnInfo!!.question.word?.exampleVideo
                moreData.medias = learnInfo!!.question.word?.wordCard?.medias
                moreData.localWord = learnInfo!!.question.word?.localWord
                list.add(moreData)
            }
            //将数据给adapter
            learnInfo!!.question.word?.wordCard?.datas?.let { list.addAll(it) }

            // Every element must be a MultiItemEntity for the adapter to resolve its item type;
            // the generic cast does not check elements one by one.
            simpleCardAdapter.setList(list as List<com.chad.library.adapter.base.entity.MultiItemEntity>)
            // Decoration and layout manager are added only on the first call, while no adapter is
            // set, so repeated calls do not stack spacing; the adapter itself is swapped on every
            // call.
            if (binding.recylerview.adapter == null) {
                val planItemDecoration = PlanItemDecoration(
                    ScreenUtil.getDimenPx(R.dimen.simple_card_item_space),
                    ScreenUtil.getDimenPx(R.dimen.simple_card_item_space_bottom)
                )
                binding.recylerview.addItemDecoration(planItemDecoration)
                binding.recylerview.layoutManager = LinearLayoutManager(context)
            }
            binding.recylerview.adapter = simpleCardAdapter
        }
    }

    /**
     * Replaces learnInfo with a new LearnInfo built from an empty LearningSegment and Step plus a
     * question holding info. It then rebuilds the list first, since aboutTopOrBottom reads
     * learnInfo in its click handlers. Each emission re-registers all listeners.
     */
    fun doToWordInfoLiveData(info: WordInfo) {
        val question = LearnQuestion()
        question.word = info
        val step = Step()
        learnInfo = LearnInfo(LearningSegment(), step, question)
        doInfo()
        aboutTopOrBottom(info)
    }

    /**
     * Two entries, feedback then change-pronounce, shown by showMoreMenu under the more button.
     */
    private fun getMenuList(): List<MenuItem> {
        val items = mutableListOf<MenuItem>()
        val feedbackItem = MenuItem(
            R.drawable.icon_feedback,
            ResourceUtils.getString2(R.string.content_feedback), View.OnClickListener { feedback() }
        )
        val pronounceItem = MenuItem(
            R.drawable.icon_meaning_card_setting,
            ResourceUtils.getString2(R.string.change_pronounce),
            View.OnClickListener {
                onSettingIconClick()
            }
        )
        items.add(feedbackItem)
        items.add(pronounceItem)
        return items
    }

    /**
     * 初始化底部操作UI
     */
    private fun initBottomView(word: Word?, isStren: Boolean) {

        // Remembered for nextClick, which runs later from the button's click listener.
        this.isStren = isStren

        binding.ivClickCollect.visibility = View.VISIBLE
        binding.ivClickNext.visibility = View.VISIBLE
        binding.ivClickCollect.setResIdsAndShowUncollected(
            R.drawable.bg_summary_un_collect,
            R.drawable.bg_summary_collected
        )
        // The exposure event is logged only for the non-strengthen path, which is entered from
        // onViewCreated.
        if (!isStren) {
            EventLogger.trackWithParam(
                "page", "word_detail", "primary_learn_link_show"
            )
        }
        binding.ivClickNext.setOnClickListener {
            nextClick()
        }
        binding.ivClickCollect.setOnClickListener {
            // Uses the word captured when the bar was set up, not learnInfo at click time; nothing
            // happens without an activity or a word.
            if (activity != null && word != null) {
                TrackingHelper.uploadEventWithParams(
                    "primary_word_details_click", mapOf(Pair("position", "star"))
                )
                CollectManager.toggleCollect(activity as BaseActivity, binding.ivClickCollect, binding.ivClickCollect.getCollectedState(), false, word)
            }
        }
        // The button is bound to a word only when both word and its word field are non-null.
        word?.word?.let {
            binding.ivClickCollect.setWord(it)
        }
    }

    /**
     * Builds dormeTiaCount items that share one layout and listener, and gives the same list to
     * both the left and right panels. Only called with 1, in landscape, when flow is -1.
     */
    private fun initDormeTia(dormeTiaCount: Int) {
        val dormeTiaList = mutableListOf<DormeTiaItem>()
        for (index in 0 until dormeTiaCount) {
            val dormeTiaItem = DormeTiaItem(
                listener = {

                },
                layoutRes = R.layout.item_fast_key_green
            )
            dormeTiaList.add(dormeTiaItem)
        }
        binding.vLeftDormeTia.root.setData2(
            dormeTiaList,
            DormeTiaSide.Left,
            Color.parseColor("#80B6B6CB")
        )
        binding.vRightDormeTia.root.setData2(
            dormeTiaList,
            DormeTiaSide.Right,
            Color.parseColor("#80B6B6CB")
        )

        //监听fastKey的touch事件
        binding.vLeftDormeTia.root.postDelayed({
            // After a 150 ms delay the panels have had time to create their rows; if row 0 still
            // does not exist, the safe call skips it. Each touch on row 0 is fed to ivClickNext so
            // the key can drive the next button's own click handling; returning false lets the row
            // keep its own handling. Rows after 0 get no listener.
            binding.vLeftDormeTia.dormeTiaRv.getChildAt(0)?.setOnTouchListener { view, motionEvent ->
                motionEvent?.let {
                    binding.ivClickNext.onTouchEvent(motionEvent)
                }
                false
            }
            binding.vRightDormeTia.dormeTiaRv.getChildAt(0)?.setOnTouchListener { view, motionEvent ->
                motionEvent?.let {
                    binding.ivClickNext.onTouchEvent(motionEvent)
                }
                false
            }
        }, 150)
    }

    /**
     * ClickThrottle drops repeat taps. In strengthen mode, StrengthenPracticeActivity reports the
     * pending answer on the last item when lastLearnResult exists and otherwise moves to the
     * question container; PracticeRoomActivity always moves on; any other host does nothing beyond
     * the event. Outside strengthen mode, a LearnResult is reported through operate only when flow
     * is -1, and the link-click event is logged in every case.
     */
    private fun nextClick() {
        if (ClickThrottle.isWithinInterval()) {
            return
        }
        TrackingHelper.uploadEventWithParams(
            "primary_word_details_click", mapOf(Pair("position", "next"))
        )
        if (isStren) {
            if (activity is StrengthenPracticeActivity) {
                LogUtil.debug("activity is StrengthenPracticeActivity")
                val activityLaunch = activity as StrengthenPracticeActivity
                // The model is scoped to the activity, so it holds the same progress the activity
                // sees.
                val model =
                    ViewModelProviders.of(baseActivity).get(StrengthenViewModel::class.java)
                if (model.isLastItem()) { //如果是最后一项
                    if (model.lastLearnResult != null) {
                        model.reportCurrentAnswerIfHas()
                    } else {
                        activityLaunch.toQuestionContainer()
                    }
                } else {
                    activityLaunch.toQuestionContainer()
                }

            } else if ((activity is PracticeRoomActivity)) {
                (activity as PracticeRoomActivity).toQuestionContainer()
            }
        } else {
            val result = LearnResult()
            if (learnInfo != null) {
                result.addResult(
                    segment as LearningSegment,
                    step as Step,
                    learnInfo as LearnInfo,
                    0,
                    null,
                    null
                )
            }
            if (flow == -1) {
                operate?.reportCurrentAnswer(result, learnInfo)
            }
            EventLogger.trackWithParam(
                "source", "word_detail", "primary_learn_link_click"
            )
        }

    }

    /**
     * Logs the icon click, then opens PronounceDialog on the host BaseActivity's fragment manager.
     */
    private fun onSettingIconClick() {
        TrackingHelper.uploadEvent3("study_set_up_icon_click")
        val pronounceDialog = PronounceDialog()
        val baseActivity = context as BaseActivity
        pronounceDialog.show(baseActivity.supportFragmentManager)
    }

    /**
     * Pops the menu anchored to the more button with a 9dp offset.
     */
    private fun showMoreMenu() {
        val commonPopupWindow = CommonPopupWindow()
        commonPopupWindow.showPopup(
            binding.layoutTopBar.ivMore, getMenuList(), false,1,ScreenUtils2.dp2px(9f)
        )
    }

    /**
     * 跳转反馈页
     */
    fun feedback() {
        // Without mLearnCache there is no word to report, so neither the page nor the event is
        // sent.
        if (mLearnCache == null) {
            return
        }
        ActivityLauncher.openFeedback(context, 3, mLearnCache)
        val params = HashMap<String, Any>()
        params["page_source"] = "word_page"
        TrackingHelper.uploadEventWithParams(
            "feedback_click",
            params
        )
    }

    /**
     * Inflated without attaching to container; the base class adds the returned root itself.
     */
    override fun generateRootView(inflater: LayoutInflater, container: ViewGroup?): ViewGroup {
        binding = FragmentStudySimpleCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Arguments are read before the margin is set because flow chooses it: 0 uses the status bar
     * plus the practice margin, 10001 uses 0, and anything else uses the status bar plus the
     * normal margin. Example: a 24px status bar with a 40px dimen gives a top margin of 64px. The
     * model is activity-scoped, so a WordInfo posted by the activity reaches this observer.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        val model =
            ViewModelProviders.of(baseActivity).get(
                PrimaryWordCardViewModel::class.java
            )
        if (arguments != null) {
            pageFrom = requireArguments().getInt("key_page_from", -1)
            flow = requireArguments().getInt("key_flow", -1)
        }
        val layoutParams = binding.recylerview.layoutParams as RelativeLayout.LayoutParams
        when (flow) {
            0 -> {
                val topMargin =
                    ScreenUtil.getDimenPx(R.dimen.simple_card_item_recylerview_practice_top_margin)
                layoutParams.topMargin = ScreenUtils2.getStatusBarHeight(null) + topMargin
            }
            10001 -> {
                layoutParams.topMargin = 0
            }
            else -> {
                val topMargin = ScreenUtil.getDimenPx(R.dimen.simple_card_item_recylerview_top_margin)
                layoutParams.topMargin = ScreenUtils2.getStatusBarHeight(null) + topMargin
            }
        }
        if (flow != 10001) {
            binding.root.setBackgroundResource(R.drawable.bg_summary_top)
        }
        // A WordInfo without localWord is first filled on Dispatchers.Default and then shown on
        // Main; one that already has it is shown at once.
        model?.wordInfoLiveData?.observe(this) { info ->
            if (info.localWord == null) {
                lifecycleScope.launch(Dispatchers.Default) {
                    PrimaryUtils.fillWithWord(info)
                    withContext(Dispatchers.Main) {
                        doToWordInfoLiveData(info)
                    }
                }
            } else {
                doToWordInfoLiveData(info)
            }
        }
        // On pads, the content width is set to ScreenUtil.getContentHeight() and the current
        // orientation's layout is applied once.
        if (supportPad()) {
            binding.clContentContainer.layoutParams.width = ScreenUtil.getContentHeight()
            val orientation: Int = resources.configuration.orientation
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                orientationLandscape()
            } else {
                orientationPortrait()
            }
        }
    }

    /**
     * Only the pad content width is recomputed here.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (supportPad()) {
            binding.clContentContainer.layoutParams.width = ScreenUtil.getContentHeight()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Lets the adapter release whatever its items hold once the view is gone.
        simpleCardAdapter?.onDestoryView()
    }

    override fun onPause() {
        super.onPause()
        // Stops adapter media when the fragment leaves the foreground.
        simpleCardAdapter?.onPause()
    }

    override fun onStop() {
        super.onStop()
        // Both onPause and onStop call the adapter's onPause, so it can run twice in a row.
        simpleCardAdapter?.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Covers the path where learnInfo was set before the view existed; the bottom bar is built
        // in non-strengthen mode.
        doInfo()
        if (learnInfo != null) {
            val word = learnInfo?.question?.word
            initBottomView(word?.localWord, false)
        }
    }

    /**
     * Landscape shows both side panels, rebinds items and shrinks the buttons from 80 to 63 units;
     * the side keys are added only when flow is -1.
     */
    override fun orientationLandscape() {
        binding.vLeftDormeTia.root.visibility = View.VISIBLE
        binding.vRightDormeTia.root.visibility = View.VISIBLE
        simpleCardAdapter?.notifyDataSetChanged()
        binding.ivClickCollect.layoutParams.width =
            DensityUtils.applyDimension(1, 63f).toInt()
        binding.ivClickCollect.layoutParams.height =
            DensityUtils.applyDimension(1, 63f).toInt()
        binding.ivClickNext.layoutParams.height =
            DensityUtils.applyDimension(1, 63f).toInt()
        if (flow == -1) {
            initDormeTia(1)
        }
    }

    /**
     * The side panels are only hidden here, not cleared, and the buttons return to 80 units.
     */
    override fun orientationPortrait() {
        super.orientationPortrait()
        binding.vLeftDormeTia.root.visibility = View.GONE
        binding.vRightDormeTia.root.visibility = View.GONE
        simpleCardAdapter?.notifyDataSetChanged()
        binding.ivClickCollect.layoutParams.width =
            DensityUtils.applyDimension(1, 80f).toInt()
        binding.ivClickCollect.layoutParams.height =
            DensityUtils.applyDimension(1, 80f).toInt()
        binding.ivClickNext.layoutParams.height =
            DensityUtils.applyDimension(1, 80f).toInt()
    }

    /**
     * When a pager hides this page, adapter media is paused; becoming visible resumes nothing
     * here.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (!isVisibleToUser) {
            simpleCardAdapter?.onPause()
        }
    }

    companion object {
        const val TAG = "StudySimpleCardFragment"
        /**
         * Compared with flow in aboutTopOrBottom to give the practice room a cancel-only top bar.
         */
        const val FLOW_PRACTICE_ROOM = 2
    }

}
