/*
 * Shows the global settings screen as a vertical list of expandable module groups handled by
 * GlobalSettingAdapter, with a logout button in the footer. initView reads the intent extras,
 * builds the group list, copies the extras into a Bundle for the adapter, and then opens the group
 * that matches the requested tab tag. Companion fields keep a snapshot of several learning
 * settings. updateSettingToRemote uploads only when current values differ from that snapshot, then
 * refreshes the snapshot on success or restores the settings through revertChange on failure.
 * onSync attaches a listener that removes itself once the sync ends, and onDestroy reports tone,
 * speed and word-card analytics and detaches that listener.
 */
package com.zenritec.recite.ui.mine.activity

import app.analytics.TrackingHelper
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenritec.recite.LearnApp
import com.zenritec.recite.R
import com.zenritec.recite.base.kt.BaseVMActivity
import com.zenritec.recite.cache.DataAccess
import com.zenritec.recite.cache.UserSettingsManager
import com.zenritec.recite.course.extensions.toWebView
import com.zenritec.recite.databinding.ActivitySettingBinding
import com.zenritec.recite.ui.mine.activity.LoginActivity
import com.zenritec.recite.ui.learn.evaluate.EventLogger
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer
import com.zenritec.recite.ui.mine.adapter.GlobalSettingAdapter
import app.learn.model.ModuleGroup
import app.learn.model.ModuleOption
import com.zenritec.recite.utils.ReciteSettings
import com.zenritec.recite.utils.ResourceUtils
import com.zenritec.recite.utils.ToastHelper
import com.zenritec.recite.utils.UserSession
import com.zenritec.recite.utils.UserSettings
import com.zenritec.recite.utils.extensions.wordCardDropOn
import com.torlalin.enviornment.utils.LogUtil
import app.lifecycle.AutoDisposeUtils
import app.navigation.ActivityLauncher
import app.learn.flow.ReviewPlanManager
import com.zenritec.recite.base.rx.RxSchedulers
import task.callback.TaskCallbackAdapter

/**
 * 设置
 */
class GlobalSettingActivity : BaseVMActivity<ActivitySettingBinding, SettingVM>() {

    private var inFlow = false
    /**
     * Index of the group last clicked or auto-expanded. expandItemCollapseOther collapses this
     * index before it expands a new target, and it starts at 0.
     */
    private var selectPosition = 0
    /**
     * When true, initSettingsData puts the read group between listen and dark mode. This shifts
     * the index of every later group by one.
     */
    private var showReadModule = false
    private var openTag: String? = null
    /**
     * Null until initAdapter runs in initView, so every later refresh goes through a safe call.
     */
    private var adapter: GlobalSettingAdapter? = null
    /**
     * The list built by initSettingsData. It is passed to the adapter and searched by module code
     * when a tab is auto-expanded.
     */
    private var settingBeans: List<ModuleGroup>? = null
    /**
     * Holds one of the TAG_* constants from the "selectTag" extra. It chooses which group opens on
     * entry, and null or empty leaves all groups collapsed.
     */
    private var mTabTag: String? = null
    private var learnFlow = 0
    /**
     * Carries the intent extras to the adapter so that its child panels can read them.
     */
    private var bundle: Bundle? = null

    private var fromGlobalReview = false
    //是否来自螺旋复习阶段
    private var fromSpiralLearn: Boolean = false
    private var logoutTv: TextView? = null
    private var belongType = 0

    //防止多次点击
    private var logouted = false
    /**
     * Records whether the word-card switch was on (value above 0) when the screen was created.
     * onDestroy compares this with the current value.
     */
    private var initWordCardDropOn = false

    /**
     * The order matters: the extras must be read before initBundle copies them, the list must
     * exist before initAdapter hands it over, and expansion comes last because it needs both the
     * list and the adapter.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setLayoutTypeNormal()
        getIntentData()
        // Each long press on the title adds one to the counter. On exactly the third press it
        // opens DebugActivity and schedules a reset to zero 1000 ms later. Returning true consumes
        // the long press.
        binding.titleBar.setTitleLongClickListener { view ->
            mLongClickCount++
            if (mLongClickCount == LONG_CLICK_COUNT_CHECK_DEBUG_INFO) {
                DebugActivity.start(this@GlobalSettingActivity)
                mHandler.removeCallbacks(mClearClickCntRunnable)
                mHandler.postDelayed(mClearClickCntRunnable, 1000)
            }
            true
        }
        binding.titleBar.setLeftImageClickListener { v -> onBackPressed() }
        binding.titleBar.setTitle(ResourceUtils.getString2(R.string.global_title))
        settingBeans = initSettingsData()
        val layoutManager = LinearLayoutManager(this@GlobalSettingActivity, RecyclerView.VERTICAL, false)
        binding.recycler.setLayoutManager(layoutManager)
        bundle = initBundle()
        adapter = initAdapter(bundle!!)
        expandItemCollapseOther()
    }

    /**
     * Reports a "setting_show" event with position "general", and snapshots the word-card switch
     * for onDestroy. Each change to teenModel redraws all cells; onResume triggers that change
     * through freshTeenModel.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //统计设置页展示数据
        val mapParam = HashMap<String, Any?>()
        mapParam["position"] = "general"
        TrackingHelper.uploadEventWithParams("setting_show", mapParam)
        initWordCardDropOn = (wordCardDropOn > 0)
        viewModel.teenModel.observe(this) {
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Defaults apply when an extra is absent: belong type 1, learn flow 0, every flag false, and
     * both tags null.
     */
    private fun getIntentData() {
        val intent = intent
        mTabTag = intent.getStringExtra("selectTag")
        openTag = intent.getStringExtra("select_open_tag")
        inFlow = intent.getBooleanExtra("select_in_flow", false)
        belongType = intent.getIntExtra("select_belong_type", 1)
        learnFlow = intent.getIntExtra("select_learnFlow", 0)
        fromSpiralLearn = intent.getBooleanExtra("select_from_spiral_learn", false)
        fromGlobalReview = intent.getBooleanExtra("select_from_global_review", false)
    }


    /**
     * 背单词
     * 随身听
     * 阅读
     * 深色模式
     * 通用
     * 个人信息收集清单、第三方信息共享清单、推荐管理
     */
    private fun initSettingsData(): List<ModuleGroup> {
        // Groups with positive module codes 1 to 5 are settings panels whose codes match the tags
        // in expandItemCollapseOther. The codes -1 to -3 mark the three legal entries, which are
        // built with isSingle set and open web pages when clicked. The final order is learn,
        // listen, optional read, dark mode, general, then the legal entries, so general sits at
        // index 4 while read is hidden.
        val moduleGroupList = ArrayList<ModuleGroup>()
        //------------------背单词---------------------------
        val learn = builderSettingBean("背单词",
            R.drawable.icon_setup_learn,
            false,
            2)
        //------------------随身听---------------------------
        val listen = builderSettingBean("随身听",
            R.drawable.icon_setup_listen,
            false,
            3)
        //------------------阅读（不要了）---------------------------
        val read = builderSettingBean("阅读",
            R.drawable.icon_setup_read,
            false,
            4)
        //------------------深色模式----------------------------
        val darkStyle = builderSettingBean("深色模式",
            R.drawable.icon_setup_style,
            false,
            5)
        //------------------通用----------------------------
        val general = builderSettingBean("通用",
            R.drawable.icon_setup_general,
            false,
            1)

        // The five-argument overload sets isSingle to true for each legal entry.
        val personalBean = builderSettingBean(
            "个人信息收集清单",
            R.drawable.ic_personal_info_legal,
            false,
            -1,
            true
        )

        val sdkShareBean = builderSettingBean(
            "第三方信息共享清单",
            R.drawable.ic_sdk_share_legal,
            false,
            -2,
            true
        )

        val recommendBean = builderSettingBean(
            "推荐管理",
            R.drawable.ic_recommend_managment_legal,
            false,
            -3,
            true
        )

        //首先显示背单词，其次，随身听，然后阅读，深色模式，通用。
        moduleGroupList.add(learn)
        moduleGroupList.add(listen)
        if (showReadModule) {
            moduleGroupList.add(read)
        }
        moduleGroupList.add(darkStyle)
        moduleGroupList.add(general)

        moduleGroupList.add(personalBean)
        moduleGroupList.add(sdkShareBean)
        moduleGroupList.add(recommendBean)

        return moduleGroupList
    }

    /*** 自动打开当前一级分类并收起其他分类 */
    private fun expandItemCollapseOther() {
        // A null or empty tag returns before anything is collapsed. Every group was created
        // unselected, so all stay collapsed.
        if (TextUtils.isEmpty(mTabTag)) {
            return
        }
        // The previous selection is collapsed first, so at most one group is left open by this
        // method.
        adapter?.collapse(selectPosition)
        // Tags with no mapping, TAG_SPEECH among them, return here after the collapse, so nothing
        // ends up expanded.
        val selectModuleType = when(mTabTag) {
            TAG_GENERAL -> 1
            TAG_LEARN -> 2
            TAG_LISTEN -> 3
            TAG_READ -> 4
            TAG_DIS_MODE -> 5
            else -> return
        }
        // 查询目标索引
        var targetIndex = -1
        // return@forEachIndexed only ends the current lambda call and the loop keeps going. Module
        // codes are unique in the list, so the single match is kept. For example, TAG_DIS_MODE
        // maps to 5, which is found at index 2 while read is hidden, so expand(2) runs.
        settingBeans?.forEachIndexed { index, moduleGroup ->
            if(moduleGroup.module == selectModuleType) {
                targetIndex = index
                return@forEachIndexed
            }
        }
        // This happens when the tag names a group that is not in the list, such as TAG_READ while
        // the read group is hidden.
        if(targetIndex < 0) {
            return
        }
        selectPosition = targetIndex
        adapter?.expand(targetIndex)
    }

    /**
     * Counts title long presses. mClearClickCntRunnable, posted on mHandler, sets it back to zero.
     */
    @Volatile
    private var mLongClickCount = 0
    private val LONG_CLICK_COUNT_CHECK_DEBUG_INFO = 3
    private val mClearClickCntRunnable = Runnable { mLongClickCount = 0 }

    /**
     * Each group gets exactly one child ModuleOption whose moduleType equals the group's module
     * code, so the adapter can pick the child panel by that code. Expanded state starts equal to
     * isSelected.
     */
    private fun builderSettingBean(
        title: String,
        selectDrawable: Int,
        isSelected: Boolean,
        module: Int
    ): ModuleGroup {
        val group = ModuleGroup()
        group.title = title
        group.selectDrawable = selectDrawable
        group.module = module
        group.isSelected = isSelected
        group.moduleList = ArrayList()
        val childModule = ModuleOption()
        childModule.moduleType = group.module
        group.moduleList.add(childModule)
        group.setExpanded(isSelected) //选中时展开
        return group
    }

    /**
     * Builds the same one-child group as the four-argument overload and also stores isSingle.
     */
    private fun builderSettingBean(
        title: String,
        selectDrawable: Int,
        isSelected: Boolean,
        module: Int,
        isSingle: Boolean
    ): ModuleGroup {
        val group = ModuleGroup()
        group.title = title
        group.selectDrawable = selectDrawable
        group.module = module
        group.isSelected = isSelected
        group.moduleList = ArrayList()
        val childModule = ModuleOption()
        childModule.moduleType = group.module
        group.moduleList.add(childModule)
        group.setExpanded(isSelected) //选中时展开
        group.isSingle = isSingle
        return group
    }

    /**
     * The footer is inflated with no parent and then attached through addFooterView.
     */
    private fun initAdapter(bundle: Bundle): GlobalSettingAdapter {
        val mAdapter = GlobalSettingAdapter(this, bundle)
        mAdapter.setList(settingBeans)
        binding.recycler.setAdapter(mAdapter)
        //设置底部
        val footerView = LayoutInflater.from(this)
            .inflate(R.layout.layout_setting_footer, null)

        logoutTv = footerView.findViewById<TextView?>(R.id.tv_logout)
        logoutTv!!.setOnClickListener(View.OnClickListener { v ->
            if (!logouted) {
                logouted = true
                handleLogout()
                TrackingHelper.uploadEvent3("setting_general_sign_out_click")
            }
        })
        mAdapter.addFooterView(footerView)
        // The adapter reports the clicked group and its position. Only the legal codes -1, -2 and
        // -3 open a web page here; any other code passes through the when with no action.
        mAdapter.setGlobalItemClickListener { node, expanded, position ->
            selectPosition = position
            LogUtil.debug("selectPosition = " + selectPosition)
            // The cast and the web view calls sit inside try, so an exception, including a node
            // that is not a ModuleGroup, is printed instead of ending the click handler.
            try {
                //法务清单三项点击后打开网页
                when((node as ModuleGroup).module) {
                    -1 -> {
                        toWebView("https://data.legal.example/third/usersystem/index.html#/personalInformationCollectionList")
                    }
                    -2 -> {
                        toWebView("https://legal.example/third/usersystem/index.html#/sdkShareList")
                    }
                    -3 -> {
                        toWebView("https://legal.example/third/usersystem/index.html#/recommend")
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return mAdapter
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_global_setting
    }

    /**
     * Calls the generated static inflate(LayoutInflater) through reflection. It uses the
     * activity's own layoutInflater and ignores both parameters.
     */
    override fun createBinding(inflater: LayoutInflater?, group: ViewGroup?): ActivitySettingBinding {
        // 通过反射调用 ActivitySettingBinding.inflate(LayoutInflater)
        return ActivitySettingBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivitySettingBinding
    }

    override fun createViewModel(): SettingVM {
        return SettingVM()
    }

    /**
     * Copies every stored extra except fromSpiralLearn into the Bundle, using the same keys as the
     * intent.
     */
    private fun initBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString("select_open_tag", openTag)
        bundle.putBoolean("select_in_flow", inFlow)
        bundle.putInt("select_belong_type", belongType)
        bundle.putInt("select_learnFlow", learnFlow)
        bundle.putBoolean("select_from_global_review", fromGlobalReview)
        return bundle
    }

    /**
     * Redraws all cells so values changed on other screens show up. freshTeenModel then refreshes
     * the value that the onCreate observer watches.
     */
    override fun onResume() {
        super.onResume()
        //通知cell刷新。
        adapter?.notifyDataSetChanged()
        viewModel.freshTeenModel()
    }

    /**
     * The logout request runs on the io scheduler and its result arrives on the main thread. The
     * loading dialog appears on subscribe and is hidden on success or failure. On success the
     * listener is detached and the login screen opens, unless LoginActivity is already current. On
     * failure a toast appears and logouted is cleared so the button works again.
     */
    private fun handleLogout() {
        DataAccess.logout()
            .compose(RxSchedulers.ioToMain())
            .doOnSubscribe { showLoadingDialog() }
            .doFinally { hiddenLoadingDialog() }
            .subscribe(
                { apiResponse ->
                    if (LearnApp.getInstance().getCurrentActivity() !is LoginActivity) {
                        DataAccess.removeListener(listener)
                        ActivityLauncher.openLoginDefault(this@GlobalSettingActivity)
                    }
                },
                { throwable ->
                    ToastHelper.showSafely("退出失败，请重试")
                    logouted = false
                }
            )
    }

    /**
     * Stops any playing TTS audio. For a logged-in user it reports the tone as accent_sex:
     * phoneticType 2 with phoneticSex 1 gives "american_man", and any other pair of values falls
     * back to "eng" or "woman". Speed index 1 maps to "0.8", 3 maps to "1.2", and any other value
     * maps to "1.0".
     */
    override fun onDestroy() {
        super.onDestroy()
        TTSAudioPlayer.getPlainPlayer().stopIfPlaying()
        if (UserSession.isLoggedIn()) {
            //英式，美式
            val accent = if (ReciteSettings.getInstance().phoneticType == 2)
                "american"
            else
                "eng"
            //男生，女生
            val sex = if (UserSettings.getInstance().phoneticSex == 1) "man" else "woman"
            //统计设置页
            val map = HashMap<String, Any>().apply {
                put("tone", "${accent}_${sex}")
            }
            TrackingHelper.uploadEventWithParams("settings_tone_save", map)
            //播放速度 慢速，正常，快速
            val speed = when (UserSettings.getInstance().speedModeIndex) {
                1 -> "0.8"
                3 -> "1.2"
                else -> "1.0"
            }
            EventLogger.trackWithParam(
                "speed", speed, "settings_speed_save"
            )
        }
        //统计是否关闭弹卡开关
        if (initWordCardDropOn && wordCardDropOn < 1) {
            EventLogger.trackWithParam("source", "setting", "close_word_card_show")
        }
        // Detaches the sync listener in case a sync started by onSync is still running when the
        // screen closes.
        DataAccess.removeListener(listener)
    }

    /**
     * Success, error and cancel each remove this listener, so its messages appear once per onSync.
     * onTip is ignored, and cancel leaves the loading dialog as it is.
     */
    private val listener: TaskCallbackAdapter = object : TaskCallbackAdapter() {
        override fun onSuccess() {
            hiddenLoadingDialog()
            ToastHelper.showSafely("数据同步成功")
            DataAccess.removeListener(this)
        }

        override fun onError(code: Int, msg: String?, error: Throwable?) {
            hiddenLoadingDialog()
            ToastHelper.showSafely("数据同步失败")
            DataAccess.removeListener(this)
        }

        override fun onTip(code: Int, msg: CharSequence?) {
        }

        override fun onCancel() {
            DataAccess.removeListener(this)
        }
    }

    /**
     * The listener is registered before the sync starts, so a quick result is not missed. The sync
     * is started with argument 3.
     */
    fun onSync() {
        showLoadingDialog()
        DataAccess.addListener(listener)
        DataAccess.startSync(3)
    }

    /**
     * Returns true when the learn state, the subjective flag or the extra daily count differs from
     * the companion snapshot. Only these three values are compared.
     */
    private fun checkNeedNetUpdateChanged(): Boolean {
        return originLearnMethod != ReviewPlanManager.getLearnState()
                || originReviewIsSubjective != ReciteSettings.getInstance().isSubjectiveLearnEnabled
                || originEveryDayExtraLearnCount != UserSettings.getInstance().extraLearningCount
    }

    /**
     * Writes all five snapshot values back into the settings stores, then has the adapter refresh
     * the displayed settings.
     */
    fun revertChange() {
        UserSettings.getInstance().learnWordMethod = originLearnMethod
        ReciteSettings.getInstance().setSubjectiveLearnEnabled(originReviewIsSubjective)
        UserSettings.getInstance().extraLearningCount = originEveryDayExtraLearnCount
        UserSettings.getInstance().reviewCountLimitText = originEveryPeriodReviewCount
        ReciteSettings.getInstance().setReviewLearningOnly(originReviewScope)
        //刷新
        adapter?.refreshSettings()
    }

    /**
     * When the three tracked values changed, the upload is bound to this activity's lifecycle
     * through AutoDispose. The dialog is shown on subscribe and hidden on finish. Success moves
     * the snapshot to the new values, so a later call with no further change skips the upload.
     * Failure shows a retry toast and restores the snapshot through revertChange.
     */
    fun updateSettingToRemote() {
        if (checkNeedNetUpdateChanged()) {
            UserSettingsManager.getInstance().createUploadSettingsObservable()
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe { showLoadingDialog() }
                .doFinally { hiddenLoadingDialog() }
                .`as`(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(
                    {
                        //更新完，响应结果后 重置原始数据
                        originLearnMethod = ReviewPlanManager.getLearnState()
                        originReviewIsSubjective = ReciteSettings.getInstance().isSubjectiveLearnEnabled
                        originEveryDayExtraLearnCount = UserSettings.getInstance().extraLearningCount
                    }
                ) {
                    ToastHelper.showNetworkErrorRetry()
                    revertChange()
                }
        } else {
            //不需要更新网络时，也给服务端 保底传一次默认设置
            UserSettingsManager.getInstance().uploadDefaultSettings()
        }
    }

    /**
     * These settings snapshots are set when the class is first loaded, so they are shared by every
     * instance of this screen in the process. After that, only a successful upload or direct
     * assignment changes them. The TAG_* values are matched against the "selectTag" extra.
     */
    companion object {
        //首次进入全局设置时，当前的定制的值
        @JvmField
        var originLearnMethod = ReviewPlanManager.getLearnState()
        @JvmField
        var originReviewIsSubjective = ReciteSettings.getInstance().isSubjectiveLearnEnabled
        @JvmField
        var originEveryDayExtraLearnCount = UserSettings.getInstance().extraLearningCount
        @JvmField
        var originEveryPeriodReviewCount: String? = UserSettings.getInstance().reviewCountLimitText
        @JvmField
        var originReviewScope = ReciteSettings.getInstance().isReviewLearningOnly

        @JvmField
        val TAG_GENERAL = "setting_tag_general"
        @JvmField
        val TAG_LEARN = "setting_tag_learn"
        @JvmField
        val TAG_LISTEN = "setting_tag_listen"
        @JvmField
        val TAG_SPEECH = "setting_tag_speech"
        @JvmField
        val TAG_READ = "setting_tag_read"
        @JvmField
        val TAG_DIS_MODE = "setting_tag_dis_mode"
        @JvmField
        val OPEN_GENERAL_PRONUNCIATION = "open_general_pronunciation" //通用播音进门
        @JvmField
        val OPEN_LEARN_QUESTION = "open_learn_question" //背单词选择题进门
        @JvmField
        val OPEN_REVIEW_SETTING = "open_review_setting" //回顾推进方式
    }
}
