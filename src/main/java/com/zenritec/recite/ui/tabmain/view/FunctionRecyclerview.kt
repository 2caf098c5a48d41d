/*
 * A horizontal strip of home-screen entrance buttons, backed by an EntranceAdapter that
 * renderFunctionView builds on its first call and refills on every call. A tap passes a throttle
 * and an identity check, then branches on the item's type string. Type "10" signs in with a reward
 * animation, or opens a web page once signed in. Type "0" removes itself. Every other type goes
 * through toPageByType. A long press opens a popup menu that moves the item to the front and saves
 * the new order. While attached to a window the view listens on RxBus for a ShowCollectEvent,
 * which highlights the type "3" entry. dispatchTouchEvent decides whether the parent or this list
 * gets each drag.
 */
package com.zenritec.recite.ui.tabmain.view

import app.analytics.TrackingHelper
import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torlalin.enviornment.rxbus.RxBus
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.zenritec.recite.R
import com.zenritec.recite.course.extensions.addItemDecorationOnce
import com.zenritec.recite.course.extensions.toWebView
import com.zenritec.recite.ui.collect.WordListActivity
import com.zenritec.recite.ui.guide.widget.model.GuideHighlightBuilder
import com.zenritec.recite.ui.guide.widget.model.HighLight
import com.zenritec.recite.ui.guide.widget.model.RelativeGuide
import com.zenritec.recite.ui.learn.bean.WordBookInfo
import com.zenritec.recite.ui.learn.evaluate.EventLogger
import com.zenritec.recite.ui.learnnew.learn.widget.StrokeTextView
import com.zenritec.recite.ui.learnnew.oblelin.landing.ObleLinLandingActivity
import com.zenritec.recite.ui.tabmain.adapter.EntranceAdapter
import com.zenritec.recite.ui.tabmain.extend.HorizontalSpaceItemDecoration
import com.zenritec.recite.ui.teaching.IdentityIntercept
import com.zenritec.recite.ui.vip.UserRightProvider
import com.zenritec.recite.utils.AnimUtils
import com.zenritec.recite.utils.AppSettings
import com.zenritec.recite.utils.ReciteSettings
import com.zenritec.recite.utils.ResourceUtils
import com.zenritec.recite.utils.ToastHelper
import com.zenritec.recite.utils.constant.ConfigConstants
import com.zenritec.recite.widget.dialog.popup.CommonPopupWindow
import com.torlalin.enviornment.rxbus.Subscribe
import com.torlalin.enviornment.rxbus.ThreadMode
import com.torlalin.enviornment.utils.CollectionUtils
import com.torlalin.enviornment.utils.ScreenUtils2
import com.torlalin.enviornment.utils.StringUtils
import app.config5.AppConfig
import app.credit2.CreditManager
import entrance.AttendanceEvent
import app.home.feed.EntranceItem
import events.ShowCollectEvent
import app.guide.GuideBuilder
import kotlin.jvm.JvmOverloads
import kotlin.math.abs
import app.link.LinkConfigManager
import menu.MenuItem
import app.navigation.ActivityLauncher
import app.plan.StudyPlan
import app.lifecycle.AutoDisposeUtils
import com.torlalin.enviornment.utils.DensityUtils
import throttle.ClickThrottle

class FunctionRecyclerview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    /**
     * One-time setup flag for renderFunctionView; once true, the layout manager, decoration and
     * adapter are never created again.
     */
    private var init = false
    /**
     * Assigned only inside the first renderFunctionView call, which is why showCollectGuide checks
     * isInitialized before using it.
     */
    private lateinit var manager: LinearLayoutManager
    /**
     * Coordinates of the ACTION_DOWN; every ACTION_MOVE measures its total displacement from this
     * point, not from the previous move.
     */
    private var startX = 0f
    private var startY = 0f

    /**
     * Public lateinit, created in the first renderFunctionView. The listeners and resetFirstItemUI
     * read it without checking, so they must not run before that call.
     */
    lateinit var functionAdapter: EntranceAdapter

    /**
     * Builds the one-entry menu shown for a sortable item; the listener passed in is the
     * move-to-front action run when the entry is tapped.
     */
    private fun getMasterWordMenuList(listener: View.OnClickListener): List<MenuItem> {
        val list: MutableList<MenuItem> = ArrayList()
        list.add(MenuItem(
            R.drawable.icon_top,
            ResourceUtils.getString2(R.string.learn_top),
            listener
        ))
        return list
    }

    /**
     * Same single label as getMasterWordMenuList, but with a different icon plus the extra
     * arguments 12 and R.color.tv_menu_unClick_color. Its caller passes an empty listener, so
     * tapping the entry does nothing.
     */
    private fun getUnEnableMenuList(listener: View.OnClickListener): List<MenuItem> {
        val list: MutableList<MenuItem> = ArrayList()
        list.add(
            MenuItem(
                R.drawable.icon_top_unenable,
                ResourceUtils.getString2(R.string.learn_top),
                12,
                R.color.tv_menu_unClick_color,
                listener
            )
        )
        return list
    }

    /**
     * Splits each gesture between this horizontal list and a scrolling parent. Example: a move
     * 30px sideways and 10px down keeps the gesture here, while 5px sideways and 20px down
     * releases it to the parent.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // A null event skips the direction logic and goes straight to RecyclerView.
        if (ev == null) {
            return super.dispatchTouchEvent(ev)
        }
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                //父控件不得拦截事件
                startX = ev.x
                startY = ev.y
                // Blocking the parent at ACTION_DOWN stops it from taking the gesture before the
                // first ACTION_MOVE has decided the direction.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE ->{
                val deltaX = abs(ev.x - startX)
                val deltaY = abs(ev.y - startY)
                // Equal deltas fail this strict test, so a perfectly diagonal drag stays with this
                // list.
                if (deltaY > deltaX) {
                    // 纵向滑动，使得事件交给父控件
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    // 横向滑动，使得事件交给当前控件
                    parent.requestDisallowInterceptTouchEvent(true)
                }
            }
        }
        // Every branch falls through to RecyclerView's own dispatch, so scrolling and item clicks
        // are still handled here after the parent has been told whether it may intercept.
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Registering on attach and unregistering on detach means onShowCollect is only delivered
     * while the view is in a window.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        RxBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        RxBus.getDefault().unregister(this)
    }

    /**
     * Finds the first adapter item of type "3" and gets its cell from the layout manager. It then
     * shows a cancelable guide that highlights the cell's entrance_bg view as a rounded rectangle,
     * with layout_collect_guide placed above it. If no such item exists, or its cell is not
     * currently laid out (for example scrolled off screen), nothing is shown. The view's context
     * must be an Activity for the cast below.
     */
    private fun showCollectGuide() {
        // A ShowCollectEvent can arrive before renderFunctionView has run; without this guard,
        // reading functionAdapter would throw.
        if (!this::functionAdapter.isInitialized){
            return
        }
        // Runs the lookup in a later main-thread message rather than inside the event callback.
        post(
            Runnable {
                var findPos = -1
                for ((index, bean) in functionAdapter.data.withIndex()) {
                    if (bean.type != "3") {
                        continue
                    }
                    findPos = index
                    break
                }
                if (findPos < 0) {
                    return@Runnable;
                }
                if (!this::manager.isInitialized){
                    return@Runnable
                }
                // findViewByPosition returns null for any position that has no attached child at
                // this moment.
                val view = manager.findViewByPosition(findPos)
                if (view == null) {
                    return@Runnable
                }
                val target = view.findViewById<View>(R.id.entrance_bg)
                val activity = context as Activity
                val builder =
                    GuideBuilder(activity)
                builder.label = "collect_guide"
                builder.cancelable = true
                val highlightBuilder = GuideHighlightBuilder().addHighlight(
                    target,
                    HighLight.Shape.ROUND_RECTANGLE,
                    ScreenUtils2.dp2px(12f),
                    ScreenUtils2.dp2px(5f),
                    object : RelativeGuide(R.layout.layout_collect_guide, Gravity.TOP) {
                        override fun offsetMargin(
                            marginInfo: RelativeGuide.MarginInfo,
                            viewGroup: ViewGroup?,
                            highlightView: View?
                        ) {
                            // The base class computes the margins first, and only then is the left
                            // margin shifted.
                            super.offsetMargin(marginInfo, viewGroup, highlightView)
                            //与目标位置左边距再偏移40dp
                            marginInfo.leftMargin = marginInfo.leftMargin - ScreenUtils2.dp2px(40f)
                        }
                    }
                )
                builder.pages.add(highlightBuilder)
                builder.build().show()
            })
    }

    /**
     * Shows the greyed-out menu anchored at the long-pressed cell. When the popup closes, it
     * clears isUnEnableUI on list[pos] and redraws that cell, undoing the flag that
     * onItemLongClick set on item 0.
     */
    private fun showUnEnablePopwindow(anchorView: View, list: List<EntranceItem>, pos: Int) {

        CommonPopupWindow().apply {

            backgroundResId = R.drawable.style_center_up
            backgroundResIdDown = R.drawable.style_center_down

            dismissListener = object : android.widget.PopupWindow.OnDismissListener {
                override fun onDismiss() {
                    list[pos].isUnEnableUI = false
                    functionAdapter.notifyItemChanged(pos)
                }
            }
            // Show the menu
            showMenuOfType(anchorView, getUnEnableMenuList(View.OnClickListener { }), true, 3)
        }
    }

    /**
     * Dismiss-side counterpart of the long-press marking. It clears isUnEnableUI only when item 0
     * is type "10", and it expects the data list to hold at least one item.
     */
    private fun resetFirstItemUI() {
        if (functionAdapter.data[0].type == "10") {
            functionAdapter.data[0].isUnEnableUI = false
            functionAdapter.notifyItemChanged(0)
        }
    }


    /**
     * Installs the horizontal layout on the first call only. Every call then replaces the
     * adapter's contents, re-registers both listeners and issues one full refresh. The listeners
     * are replaced each time, so tap routing always uses the plans and haveCollMaster from the
     * latest call.
     */
    fun renderFunctionView(
        dataList: MutableList<EntranceItem>,
        plans: List<StudyPlan>?,
        haveCollMaster: Int
    ) {
        if (!init) {
            init = true
            // Horizontal and not reversed, so index 0 is the leftmost cell and "front" in the
            // move-to-front logic means left.
            manager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // The 4dp, 4dp and 14dp values are converted to pixels and truncated by toInt(). At
            // density 3.0 they become 12, 12 and 42 px; at 2.625, 4dp is 10.5 and becomes 10.
            addItemDecorationOnce(
                HorizontalSpaceItemDecoration(
                    HorizontalSpaceItemDecoration.Spacing(
                        DensityUtils.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            4f
                        ).toInt(),
                        DensityUtils.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            4f
                        ).toInt(),
                        DensityUtils.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            14f
                        ).toInt()
                    )
                )
            )
            functionAdapter = EntranceAdapter()
            layoutManager = manager
            adapter = functionAdapter
        }

        // The adapter's own list is cleared and refilled in place. No notification is sent here;
        // the single notifyDataSetChanged at the end covers it.
        functionAdapter.data.clear();
        functionAdapter.data.addAll(dataList);

        //点击事件
        functionAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                //防连点
                if (ClickThrottle.isWithinInterval()) {
                    return
                }
                if (IdentityIntercept.interceptIfNeeded(context)) {
                    return
                }
                // For type "10" the path depends on registration state. When not registered, it
                // signs in and animates the reward on the tapped cell. When registered, it logs an
                // event and opens a web page.
                if (functionAdapter.data[position].type == "10") {
                    if (!CreditManager.isRegistered()) {
                        // The sign-in result is bound to this view through AutoDisposeUtils before
                        // subscribing. Both callbacks run with the clicked cell's view captured.
                        CreditManager.signIn().`as`(AutoDisposeUtils.bindLifecycle(this@FunctionRecyclerview))
                            .subscribe({ response ->
                            if (response.isStatusOK) {
                                CreditManager.getUserRegistration().setRegistered(true)
                                val lottieAnimationView: LottieAnimationView =
                                    view.findViewById(R.id.v_attendance_lottie)
                                val tv_get_number: StrokeTextView =
                                    view.findViewById(R.id.tv_get_number)
                                val checkInStatus = CreditManager.getUserRegistration()
                                if (checkInStatus != null) {
                                    // The shown text is award plus addl followed by a space. For
                                    // example, 5 and 3 give "8 ", a sum of 0 gives a single space,
                                    // and a null status gives the fixed " +10 ".
                                    if ((checkInStatus.awardValue + checkInStatus.addlValue) == 0) {
                                        tv_get_number.text = " "
                                    } else {
                                        tv_get_number.text =
                                            StringBuilder("").append(checkInStatus.awardValue + checkInStatus.addlValue)
                                                .append(" ").toString()
                                    }
                                } else {
                                    tv_get_number.text = " +10 "
                                }
                                lottieAnimationView.visibility = View.VISIBLE
                                tv_get_number.visibility = View.VISIBLE
                                lottieAnimationView.playAnimation()
                                val decelerateInterpolator =
                                    AnimUtils.DECELERATE_INTERPOLATOR
                                // Three animations on the number run together. The first is a lift
                                // of 3dp and back, played in sequence. The second scales X through
                                // 0, 1, 0.7 and Y through 0.5, 1, 0.7. The third takes alpha
                                // through 0, 1, 1, 1, 0, so the number fades in, holds, then
                                // disappears.
                                val animatorSetAll2 = AnimUtils.playTogether(
                                    AnimUtils.playSequentially(
                                        AnimUtils.createFloatAnimator(
                                            tv_get_number,
                                            "translationY",
                                            200,
                                            200,
                                            decelerateInterpolator,
                                            ScreenUtils2.dpToPxFloat(-3f)
                                        ),
                                        AnimUtils.createFloatAnimator(
                                            tv_get_number,
                                            "translationY",
                                            0,
                                            500,
                                            decelerateInterpolator,
                                            0f
                                        )
                                    ),
                                    AnimUtils.createFloatAnimator(
                                        tv_get_number,
                                        "scaleX",
                                        200,
                                        550,
                                        decelerateInterpolator,
                                        0f,
                                        1f,
                                        0.7f
                                    ),
                                    AnimUtils.createFloatAnimator(
                                        tv_get_number,
                                        "scaleY",
                                        200,
                                        550,
                                        decelerateInterpolator,
                                        0.5f,
                                        1f,
                                        0.7f
                                    ),
                                    AnimUtils.createFloatAnimator(
                                        tv_get_number,
                                        "alpha",
                                        200,
                                        400,
                                        AnimUtils.ACCELERATE_DECELERATE_INTERPOLATOR,
                                        0f,
                                        1f,
                                        1f,
                                        1f,
                                        0f
                                    )
                                )
                                animatorSetAll2.start()

                                // The listener is added after start(). onAnimationStart is empty
                                // anyway, and the end is reported on a later frame, so it is still
                                // received.
                                animatorSetAll2.addListener(object : Animator.AnimatorListener {

                                    override fun onAnimationStart(animation: Animator) {

                                    }

                                    // Replaces the tapped item with a fresh EntranceItem of the
                                    // same type and isPrimary flag, so the cell redraws in its
                                    // signed-in form. The type is checked again because the list
                                    // may have changed during the animation.
                                    override fun onAnimationEnd(animation: Animator) {
                                        val size = functionAdapter.data.size
                                        if (functionAdapter.data[position].type == "10") {
                                            functionAdapter.data[position] = EntranceItem.createBy(
                                                functionAdapter.data[position].type,
                                                functionAdapter.data[position].isPrimary
                                            )
                                            functionAdapter.notifyItemChanged(position)
                                        }

                                        // The settings flag is cleared before posting, so
                                        // AttendanceEvent goes out at most once across sign-ins.
                                        if (ReciteSettings.getInstance().isTipSignInHome) {
                                            ReciteSettings.getInstance()
                                                .setTipSignInHome(false)
                                            RxBus.getDefault().post(AttendanceEvent())
                                        }

                                    }

                                    override fun onAnimationCancel(animation: Animator) {

                                    }

                                    override fun onAnimationRepeat(animation: Animator) {

                                    }
                                })
                            } else {
                                // A non-OK status and a request error show the same retry toast.
                                // Registration is not marked, so the next tap tries to sign in
                                // again.
                                ToastHelper.showNetworkErrorRetry()
                            }
                        }, {
                            ToastHelper.showNetworkErrorRetry()
                        })
                    } else {
                        TrackingHelper.uploadEvent3("points_my_click")
                        context?.apply {
                            toWebView("https://mall.example/h5/app/rewards-mall/index.html", false)
                        }
                    }
                } else if (functionAdapter.data[position].type == "0") {
                    //移除
                    EventLogger.trackWithParam("position", "close", "home_button_click")
                    // The size check runs after the tracking call, so an out-of-range position is
                    // still logged but changes nothing.
                    if (functionAdapter.data.size <= position) {
                        return
                    }
                    // The order saved here is computed from the list before the tapped item is
                    // removed.
                    ReciteSettings.getInstance()
                        .setEntranceOrder(EntranceItem.convert2EntranceOrder(functionAdapter.data))
                    functionAdapter.removeAt(position)
                    functionAdapter.notifyItemRangeChanged(functionAdapter.data.size - 1, 1)

                } else {
                    //跳转按钮
                    if (position < functionAdapter.data.size) {
                        val entranceModuleBean: EntranceItem = functionAdapter.data[position]
                        toPageByType(entranceModuleBean.type, haveCollMaster, plans)
                    }
                }
            }

        })

        //长按进入排序
        functionAdapter.setOnItemLongClickListener(object : OnItemLongClickListener {
            // If item 0 is type "10", it is marked isUnEnableUI first, whatever was pressed.
            // Returning false leaves the long press unconsumed, so Android still delivers the
            // normal click on release. Returning true suppresses that click.
            override fun onItemLongClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ): Boolean {
                if (functionAdapter.data[0].type == "10") {
                    functionAdapter.data[0].isUnEnableUI = true
                    functionAdapter.notifyItemChanged(0)
                }
                if (functionAdapter.data[position].type == "10") {//积分商城不参与排序
                    showUnEnablePopwindow(view, functionAdapter.data, position)
                    return false
                }
                if (functionAdapter.data[position].type == "0") {//关闭不参与排序
                    return false
                }

                CommonPopupWindow().apply {
                    backgroundResId = R.drawable.style_center_up
                    backgroundResIdDown = R.drawable.style_center_down
                    dismissListener = object : android.widget.PopupWindow.OnDismissListener {
                        override fun onDismiss() {
                            resetFirstItemUI()
                        }
                    }
                    // Show the menu
                    showMenuOfType(
                        view,
                        getMasterWordMenuList(View.OnClickListener {
                            // Maps the item type to a tracking value. Type "1", and any type not
                            // listed, leaves it empty, so no event is sent.
                            val paramBuilder: MutableMap<String, Any> =
                                HashMap<String, Any>()
                            var button = ""
                            when (functionAdapter.data[position].type) {
                                "2" -> {//语言锦囊
                                    button = "lifestorage"
                                }

                                "3" -> {//单词本
                                    button = "notebook"
                                }
                                "6" -> {//速过模式
                                    button = "speed"
                                }
                                "1" -> {//背单词
                                    button = ""
                                }
                            }
                            if (!TextUtils.isEmpty(button)) {
                                paramBuilder["button"] = button
                                //埋点
                                TrackingHelper.uploadEventWithParams(
                                    "home_mainIconTop_click",
                                    paramBuilder
                                )
                            }
                            //置顶
                            var startPosition =
                                0; //积分商城固定在首位，如果有积分商城，那就从1开始
                            if (functionAdapter.data[0].type == "10") {
                                startPosition = 1
                            }
                            val removeAt: EntranceItem =
                                functionAdapter.data.removeAt(position)
                            functionAdapter.data.add(startPosition, removeAt)
                            // The order is saved after the move but before any trailing type "0"
                            // item is dropped below.
                            ReciteSettings.getInstance()
                                .setEntranceOrder(
                                    EntranceItem.convert2EntranceOrder(functionAdapter.data)
                                )
                            functionAdapter.notifyItemMoved(position, startPosition)
                            functionAdapter.notifyItemRangeChanged(
                                startPosition,
                                (position + 1) - startPosition
                            )
                            // After any pin, a type "0" item at the end of the list is removed
                            // from the adapter.
                            if (functionAdapter.data.get(functionAdapter.data.size - 1).type == "0") {
                                functionAdapter.remove(functionAdapter.data.get(functionAdapter.data.size - 1))
                                functionAdapter.notifyItemRangeChanged(
                                    functionAdapter.data.size - 1,
                                    1
                                )
                            }
                        }),
                        true,
                        3
                    )
                }
                return true
            }
        })

        // One full refresh covers both the replaced data and the newly set listeners.
        functionAdapter.notifyDataSetChanged()
    }

    //跳转路由
    private fun toPageByType(type: String, haveCollMaster: Int, plans: List<StudyPlan>?) {
        var logKey = ""
        val firstPlan = plans?.firstOrNull()
        if (firstPlan != null) {
            logKey = if (firstPlan.belong_type == 4) "primary" else "total"
        }
        when (type) {
            "2" -> {//语言锦囊
                ActivityLauncher.openLifeWord(context, "from_jingang")
                val paramBuilder: MutableMap<String, Any> = HashMap()
                paramBuilder["position"] = "card_lifestorage"
                TrackingHelper.uploadEventWithParams("home_button_click", paramBuilder)
            }

            "3" -> {//单词本
                EventLogger.trackWithParam("position", "notebook", "home_button_click")
                TrackingHelper.trackEvent("home_wordbook_click","type", logKey)

                WordListActivity.start(context)
            }

            "1" -> {//背单词
                EventLogger.trackWithParam("position", "", "home_button_click")
                // A null plans list does nothing here; an empty list is passed on and handled by
                // toNextActivity.
                if (plans != null) {
                    toNextActivity(plans)
                }
            }

            "6" -> {//速过模式
                val paramBuilder: MutableMap<String, Any> = HashMap()
                paramBuilder["position"] = "speed"
                TrackingHelper.uploadEventWithParams("home_button_click", paramBuilder)
                ActivityLauncher.openSpeedBrushEntrance(context)
            }

            "9" -> {
                val paramBuilder: MutableMap<String, Any> = HashMap()
                paramBuilder["position"] = "card_listen"
                TrackingHelper.uploadEventWithParams("home_button_click", paramBuilder)

                //听力模式的
                ActivityLauncher.openListenWords(context)
            }

            "12" -> {//听写模式
                val paramBuilder: MutableMap<String, Any> = HashMap()
                paramBuilder["position"] = "listen_write_word"
                TrackingHelper.uploadEventWithParams("home_button_click", paramBuilder)
                ActivityLauncher.openLearningDictation(context)
            }
            "13" -> {//拍照批改
                EventLogger.trackWithParam("position", "photograph_correct", "home_button_click")
                ObleLinLandingActivity.start(context)
            }
            "11" -> {//组队
                val paramBuilder: MutableMap<String, Any> = HashMap()
                paramBuilder["position"] = ""
                // The "vip" parameter is "yes" for VIP users and empty otherwise.
                if (UserRightProvider.getInstance().hasVipRole()) {
                    paramBuilder["vip"] = "yes"
                } else {
                    paramBuilder["vip"] = ""
                }
                TrackingHelper.uploadEventWithParams("home_button_click", paramBuilder)

                // The cached link config takes precedence. A non-empty teamActivityPage is stored
                // in AppSettings and opened, so later taps without a cache fall back to that
                // stored URL. A cached config with an empty page opens nothing, even when a stored
                // URL exists.
                val linkConfig :AppConfig? =  LinkConfigManager.getCachedData()

                if(linkConfig==null){
                    if(!TextUtils.isEmpty(AppSettings.getInstance().getMakeTeamEnterUrl())){
                       ActivityLauncher.openWebViewDefault(context,AppSettings.getInstance().getMakeTeamEnterUrl())
                    }
                }else{
                    if(!TextUtils.isEmpty(linkConfig!!.teamActivityPage)){
                        AppSettings.getInstance().setMakeTeamEnterUrl(linkConfig.teamActivityPage)
                        ActivityLauncher.openWebViewDefault(context, linkConfig.teamActivityPage)
                    }
                }
            }
            "15" -> {//文章讲解
                TrackingHelper.uploadEvent3("home_text_click")
                // onItemClick already ran this check, so this call only matters when another
                // caller reaches this branch.
                if (!IdentityIntercept.interceptIfNeeded(context)) {
                    val url: String? = ReciteSettings.getInstance().textNeizhiUrl
                    if (url != null) {
                        ActivityLauncher.openWebViewTitleText(context, url, false, false)

                        val userNew: String? =
                            ReciteSettings.getInstance().textNeizhiNew
                        // The used flag is set unless the stored value is exactly "new". For
                        // example, null or "old" set it, and "new" does not. Nothing happens when
                        // the URL is null.
                        if (StringUtils.isEmpty(userNew) || "new" != userNew) {
                            AppSettings.getInstance().setTextNeizhiUsed(true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the first plan decides the screen. A plan that passes isModelFour opens the tab with
     * that plan's id, name and converted book info. Any other plan, or an empty list, opens
     * openVideoSubjectTabTwo.
     */
    private fun toNextActivity(plans: List<StudyPlan>) {
        val isStudyAvailable: Boolean = CollectionUtils.isEmpty(plans).not()
        if (isStudyAvailable) {
            val studyPlan: StudyPlan = plans[0]
            if (ConfigConstants.BelongTypes.isModelFour(studyPlan.belong_type)) {
                ActivityLauncher.openVideoSubjectTabDefault(
                    context,
                    studyPlan.belong_id,
                    studyPlan.name,
                    WordBookInfo.convertByPlan(plans[0])
                )
            } else {
                ActivityLauncher.openVideoSubjectTabTwo(context)
            }
            return
        } else {
            ActivityLauncher.openVideoSubjectTabTwo(context)
        }
    }

    /**
     * Delivered on the main thread, so the guide is built on the UI thread, and only while the
     * view is attached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowCollect(showCollectEvent: ShowCollectEvent) {
        showCollectGuide()
    }


}
